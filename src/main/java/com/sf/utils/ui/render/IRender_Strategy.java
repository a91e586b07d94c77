package com.sf.utils.ui.render;

/***
 * 
 * 渲染策略
 *  
 *
 */
public interface IRender_Strategy 
{	

	
	/**
	 * 渲染
	 * Render
	 */
	void render();
}
