package com.sf.utils.ui.view;

import android.graphics.Canvas;

import com.sf.utils.IDestroyable;
import com.sf.utils.ui.Graphics;

/**
 * render_buffer fills an off-screen buffer and flush copies it to a Canvas; destroy comes from
 * IDestroyable.
 */
public interface IAbstractBufferedRenderView extends IDestroyable{
	/*
	 * Initialize Render Buffer
	 */
	void init_render_buffer(int viewport_w, int viewport_h);
	
	/*
	 * Request Render Buffered Content to The Buffer.
	 */
	void render_buffer();
	
	/*
	 * Flush Buffer-Based Drawing to View.
	 */
	void flush(Canvas canvas);
	
	

	/**
	 * Is Preloading Completed
	 * DO NOT render if false
	 * 是否初始化完毕 如果假 不渲染 
	 * @return
	 */
	boolean isReadyForRender();
	
	
	/**
	 * @return the g_buf
	 */
	Graphics getGraphics();
	
	
	/**
	 * @return the screen_mode
	 */
	int getScreen_mode();

	/**
	 * @param screen_mode the screen_mode to set
	 */
	void setScreen_mode(int screen_mode);

	/**
	 * @return the global_offset_x
	 */
	int getGlobal_offset_x();

	/**
	 * @return the global_offset_y
	 */
	int getGlobal_offset_y();


	/**
	 * @return the global_ratio
	 */
	float getGlobal_ratio();
	
	/**
	 * In AbstractBufferedRenderView, this is true only between attach to and detach from a window.
	 */
	boolean isVisible();
}
