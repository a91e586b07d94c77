package com.sf.utils.ui.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.sf.manager.IAbstractManager;
import com.sf.utils.sync.ProducerConsumerSyncObject;
import com.sf.utils.ui.Graphics;

/**
 * 
 * a View that can render directly to its buffer.
 * 
 */
public abstract class AbstractBufferedRenderView extends View implements IAbstractBufferedRenderView
{	

	
	/*-----------------------------------------------------------------------------
	  Constant
	-----------------------------------------------------------------------------*/
	
	/**	 Left Top */
	public final static int SCREEN_MODE_LT = 0x00;
	
	/**	 Center Align */
	public final static int SCREEN_MODE_CENTER = 0x01;

	/**	 Fit Width */
	public final static int SCREEN_MODE_FIT = 0x02;	
	
	/**	 Scaled by 1.5, Center Align */
	public final static int SCREEN_MODE_FIT_LARGE_SCREEN = 0x04;		
	
	/*-----------------------------------------------------------------------------
	  Data Field
	-----------------------------------------------------------------------------*/
	
	/** 同步对象 */
	private ProducerConsumerSyncObject sync_obj;	
	
	/** 主管理器 */
	private IAbstractManager main_manager = null;	
	
	/** 是否初始化完毕 */
	private   boolean inited = false;	
	
	/** 渲染buff区大小 */
	private int  buffer_width ;				// 渲染区长度
	private int  buffer_height;				// 渲染区高度
	
	/** 缓存渲染区 */
	private Graphics g_buf;					// Graphics Object of a Bitmap Buffer

	/** 渲染Bitmap对象 */	
	private Bitmap bmp_buf;	
	
	private Rect rect_scale;	
	
	/** 渲染模式 */
	private int screen_mode = SCREEN_MODE_LT;

	/** 可视区域的屏显框偏移量 */
	private  int global_offset_x = 0;	
	private  int global_offset_y = 0;	
	
	/** Ratio */
	private float global_ratio = 1f;		
	
	private boolean visible;
	/*-----------------------------------------------------------------------------
 	   Constructor
	-----------------------------------------------------------------------------*/
	
	/** 构造函数 */
	public AbstractBufferedRenderView(IAbstractManager main_manager,
			int viewport_w, int viewport_h)
	{
		// main_manager must be non-null, because it is dereferenced here.
		super(main_manager.getMain_app());
		this.main_manager = main_manager;
		this.sync_obj = new ProducerConsumerSyncObject();
		
		// buff init
		// 缓存渲染区
		init_render_buffer(viewport_w,viewport_h);		
	}


	/*-----------------------------------------------------------------------------
	  Function Method
	-----------------------------------------------------------------------------*/


	
	/**销毁*/
	public void destroy(){
			
		// 释放渲染缓存区
		release_render_buffer();
	}	    	

	////////////////////////////////////////////////////////////////////////////////
	//                                                                            //
	//					Buff Opertaion											  //
	//																			  //
	////////////////////////////////////////////////////////////////////////////////	
	/*
	 * @see com.sf.utils.ui.view.IAbstractBufferedRenderView#init_render_buffer(int, int)
	 */
	@Override
	public void init_render_buffer(int viewport_w, int viewport_h)
	{
		// 释放渲染缓存区
		release_render_buffer();				
		
		// 保存渲染大小
		buffer_width = viewport_w;
		buffer_height = viewport_h;
		
		// 缓存渲染占位
		bmp_buf = Bitmap.createBitmap(buffer_width, buffer_height, Bitmap.Config.ARGB_8888);
		
		// The buffer takes the screen dpi as its density, so Android does not rescale it for
		// density when it is drawn.
		bmp_buf.setDensity(main_manager.getSys_info().screen_dpi);
		
		// 设置绘图层
		g_buf = new Graphics(bmp_buf);
		// Anti-aliasing is off for everything drawn into the buffer.
		g_buf.getPaint().setAntiAlias(false);
			
		// 默认居中
		setScreen_mode(AbstractBufferedRenderView.SCREEN_MODE_CENTER);		
		
		// 已经初始化
		inited = true;	
	
	}	



	/**
	 * 释放渲染缓存区
	 */
	private void release_render_buffer()
	{	
		// 标记未初始化
		inited = false;	
			
		// References are only dropped here; the old bitmap is not recycled.
		bmp_buf = null;
		g_buf = null;
	}




	/**
	 * Is Preloading Completed
	 * DO NOT render if false
	 * 是否初始化完毕 如果假 不渲染 
	 * @return
	 */
	public boolean isReadyForRender(){
		// 非初始化完毕 
		// 还没有加入Parent
		return (inited && getParent() != null);
	}

	
	/*
	 * @see com.sf.utils.ui.view.IAbstractBufferedRenderView#render_buffer()
	 */
	@Override
	public void render_buffer()
	{	
		((View)getParent()).getVisibility();
		// visible is set on attach and cleared on detach, so nothing is produced while the view is
		// off the window.
		if(visible){
		synchronized (sync_obj){
			
			// If the last frame has not been consumed yet, this frame is skipped rather than
			// waited for.
			if (!sync_obj.isReadyForProduct()){
    			// 生产者锁阻塞中就返回
    			// return directly if producer is blocked now
				return;   				
    		}
			// 开始生产
			sync_obj.startProduct();
			
			// Product
			product_content();
			
			// 生产完毕 
			sync_obj.endProduct();		
			
			// When not ready, production is re-armed so that the next call draws again, because no
			// onDraw will consume this frame.
			if (isReadyForRender()){
				// 就绪 通知UI进行渲染
				// Ready for Render, Request Render.
				postInvalidate();
			}else{
				// 未就绪 保持阻塞
				// Not Render, Blocking Retry.
				sync_obj.setForProduct();
			}
			
		}
		}
		
	}
	

	
	
	
	////////////////////////////////////////////////////////////////////////////////
	//                                                                            //
	//                        Render                                      //
	//                                                                            //
	////////////////////////////////////////////////////////////////////////////////	
	
	@Override
	protected void onDraw(Canvas canvas) {
			
		flush(canvas);
		
	}		
	/*
	 * @see com.sf.utils.ui.view.IAbstractBufferedRenderView#flush(android.graphics.Canvas)
	 */
	@Override
	public void  flush(Canvas canvas)
	{
		synchronized (sync_obj){
			
			if (main_manager == null)
				return;
			
			// Re-arms production so that a frame produced before the view was ready is not left
			// waiting forever.
			if (!isReadyForRender()){
				// 未就绪 保持阻塞
				// Not Ready, Blocking Retry.
				sync_obj.setForProduct();
				return;
			}
			
			
    		// No new frame means nothing is drawn in this pass.
    		if (!sync_obj.isReadyForConsume()){
    			// 非就绪状态
    			// return directly if not for consume
				return;   		    			
    		}    		
    		
    		// 开始消耗
    		sync_obj.startConsume();
			
			// 渲染处理
			switch (screen_mode) {
			// 居中
			case SCREEN_MODE_CENTER:				
				// 绘制单次渲染Bitmap
				canvas.drawBitmap(bmp_buf, global_offset_x, global_offset_y, null);
				break;
				
			// The whole buffer is stretched to rect_screen, so the aspect ratio is not kept.
			case SCREEN_MODE_FIT:
				canvas.drawBitmap(bmp_buf, null, main_manager.getSys_info().rect_screen,null);
				break;					
				
			case SCREEN_MODE_LT:
				// 绘制单次渲染Bitmap
				canvas.drawBitmap(bmp_buf, 0, 0, null);
				break;		
				
			// rect_scale is set only by setScreen_mode(SCREEN_MODE_FIT_LARGE_SCREEN).
			case SCREEN_MODE_FIT_LARGE_SCREEN:
				canvas.drawBitmap(bmp_buf, null, rect_scale,null);						
				break;				

			}
			
			// 消耗结束
			// Consume end	
			sync_obj.endConsume();
			
		}		
		
	}			

	
	////////////////////////////////////////////////////////////////////////////////
	//                                                                            //
	//                         Sub-Class Implemented Interface                    //
	//                                                                            //
	//                                                                            //
	////////////////////////////////////////////////////////////////////////////////		
	
	
	/*
	 * Produce the content of current View.
	 * this method will be called in render_buffer().
	 * DO NOT CALL THIS METHOD MANUALLY.
	 * Draw the result to Graphics via getGraphics().
	 */
	protected abstract void product_content();


	/**
	 * @return the g_buf
	 */
	public Graphics getGraphics() {
		return g_buf;
	}


	


	/**
	 * @return the screen_mode
	 */
	public int getScreen_mode() {
		return screen_mode;
	}


	/**
	 * @param screen_mode the screen_mode to set
	 */
	public void setScreen_mode(int screen_mode) {
		this.screen_mode = screen_mode;
		
		// For a mode not listed here, the value is stored but the offsets and ratio stay
		// unchanged, and flush draws nothing.
		switch (screen_mode) {
		case SCREEN_MODE_LT:
			global_ratio = 1;
			global_offset_x = 0;
			global_offset_y = 0;						
			break;			
			
		case SCREEN_MODE_CENTER:
			// 计算偏移量 居中处理
			global_offset_x = (main_manager.getSys_info().rect_screen.width() - buffer_width) / 2;
			global_offset_y = (main_manager.getSys_info().rect_screen.height()- buffer_height) / 2;
			
			global_ratio = 1;
			break;
			
		case SCREEN_MODE_FIT:			
	 		global_offset_x = 0;
	 		global_offset_y = 0;	 		
	 		// This is float division. Example: 800 / 480 gives about 1.667. Only the width is
	 		// used, and the offsets stay 0.
	 		global_ratio = (float)main_manager.getSys_info().rect_screen.width()/ buffer_width;
			break;		
			
		case SCREEN_MODE_FIT_LARGE_SCREEN:		
			global_ratio = 1.5f;			
			// Example: a 480x320 buffer becomes 720x480. On a 800x480 screen that gives offset
			// (40, 0) and rect_scale (40, 0, 760, 480).
			int s_w = (int)(buffer_width * global_ratio);
			int s_h = (int)(buffer_height * global_ratio);				
			global_offset_x = (main_manager.getSys_info().rect_screen.width() - s_w ) / 2;
			global_offset_y = (main_manager.getSys_info().rect_screen.height()- s_h ) / 2;	
			rect_scale = new Rect(global_offset_x , global_offset_y, global_offset_x + s_w, global_offset_y + s_h);
			

			break;					
		
		}
	}


	/**
	 * @return the global_offset_x
	 */
	public int getGlobal_offset_x() {
		return global_offset_x;
	}


	/**
	 * @return the global_offset_y
	 */
	public int getGlobal_offset_y() {
		return global_offset_y;
	}


	/**
	 * @return the global_ratio
	 */
	public float getGlobal_ratio() {
		return global_ratio;
	}
	
	@Override
	protected void onAttachedToWindow() {
		// Re-arms production on attach, so the first render_buffer after attaching draws a frame.
		visible = true;
		synchronized (sync_obj){
	 		// 惰性锁
			sync_obj.setForProduct();
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		visible = false;
	}

	@Override
	public boolean isVisible() {
		return visible;
	}
	
}
