/*
 * Holds one bitmap together with the resource path it came from and a type code; the
 * resource-loading and drawable-buffer subclasses fill these fields in their constructors, and
 * destroy releases the pixels.
 */
package com.sf.utils.ui.img;

import android.graphics.Bitmap;

/***
 * 
 * 抽象图片 
 * 
 */
public class  AbstractImage 
{	

	/**
	 * Type codes returned by getType: resource-loaded images use 1, drawable buffers use 2.
	 */
	public  static final int IMAGE_TYPE_RESOURCE = 1;
	public  static final int IMAGE_TYPE_MUTABLE = 2;
	
	
	/*-----------------------------------------------------------------------------
	  Data Field
	-----------------------------------------------------------------------------*/
	
	/**
	 * 图像数据 
	 */	
	protected Bitmap bitmap = null;	

	/**
	 * 资源名字 
	 */		
	protected String    res_name = "";			

	/**
	 * 类型 
	 */		
	protected int type;				

	
	/*-----------------------------------------------------------------------------
	  Function Method
	-----------------------------------------------------------------------------*/
	
	/**销毁*/
	public void destroy(){
		// The bitmap is set to null after recycling, so a second destroy call skips recycle.
		if(bitmap != null)
			bitmap.recycle();
		bitmap = null;
		res_name = "";
	}	


	/** 获取数据 
	 * @return  bitmap
	 */
	public Bitmap getBitmap() {
		// Returns null after destroy has run.
		return bitmap;
	}

	/** 
	 * @return Image Resouce Name
	 */
	public String getRes_name() {
		return res_name;
	}	

	/**获取类型*/
	public int getType(){
		return type;
	}	
}
