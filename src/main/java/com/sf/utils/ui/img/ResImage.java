package com.sf.utils.ui.img;

import android.content.Context;

import com.sf.utils.resource.BitmapUtil;

/***
 * 
 * 一个资源图片 
 * 
 */
public class  ResImage extends AbstractImage 
{
	/*-----------------------------------------------------------------------------
 	   Constructor
	-----------------------------------------------------------------------------*/
	

	/** 
	 * 构造函数 - 加载资源图片
	 * Contructor - Loading Resource Image
	 * @param resPath Resource Path 资源路径
	 */
	public ResImage(Context context,String resPath)
	{
		// The path is kept as given and also used to load the image; destroy() resets it to an
		// empty string.
		res_name = resPath;
		bitmap = BitmapUtil.createImage(context,res_name);
		type = IMAGE_TYPE_RESOURCE;
	}
}
