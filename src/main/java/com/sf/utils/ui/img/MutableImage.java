package com.sf.utils.ui.img;

import android.graphics.Bitmap;

import com.sf.utils.ui.Graphics;

/***
 * 
 * a bitmap that can render content to it.
 * 
 */
public class MutableImage extends AbstractImage 
{	

	
	/*-----------------------------------------------------------------------------
	  Fields
	-----------------------------------------------------------------------------*/

	/** graphics object drawing onto the bitmap */
	private Graphics graphics;

	/*-----------------------------------------------------------------------------
 	   Constructor
	-----------------------------------------------------------------------------*/

	/** Constructor */
	public MutableImage(int width,int height)
	{
		// ARGB_8888 keeps an alpha channel, so drawing through graphics can leave transparent
		// pixels. Width and height must be positive, or createBitmap throws.
		bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		// graphics draws into this same bitmap, so it must not be used after destroy() recycles
		// it.
		graphics = new Graphics(bitmap);
		type = IMAGE_TYPE_MUTABLE;
	}


	/*-----------------------------------------------------------------------------
	  Function Method
	-----------------------------------------------------------------------------*/



	/** 
	 * @return the graphics
	 */
	public Graphics getGraphics() {
		return graphics;
	}	


}
