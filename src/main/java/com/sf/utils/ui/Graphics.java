/*
 * Wraps an Android Canvas and one shared Paint behind an anchor-based drawing API. Colour, text
 * size and text alignment live on that Paint, so each setting carries into later drawing calls.
 * Outline methods switch the Paint to STROKE and fill methods to FILL right before drawing,
 * overriding any style set through getPaint. setClip, drawRegion and fillBitmapTriangle replace
 * the canvas clip and leave it in place, while clipRect only narrows it.
 */
package com.sf.utils.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Typeface;

/** Imitate Java canvas **/

public class Graphics {

	/**
	 * Anchors are bit flags combined with OR. The text methods test only TOP, HCENTER, LEFT and
	 * RIGHT, so VCENTER, BOTTOM or BASELINE alone change neither y nor alignment.
	 */
	public static final int HCENTER = 1;	
	public static final int VCENTER            = 2;

	/**
	 * The logical left of the bounding rectangle of the text is
	 * placed at the specified anchor point.
	 *
	 * @see #drawChar
	 * @see #drawChars
	 * @see #drawString
	 * @see #drawSubstring
	 */
	public static final int LEFT                = 4;

	/**
	 * The logical right of the bounding rectangle of the text is
	 * placed at the specified anchor point.
	 *
	 * @see #drawChar
	 * @see #drawChars
	 * @see #drawString
	 * @see #drawSubstring
	 */
	public static final int RIGHT               = 8;

	/**
	 * The top of the text is placed at the specified anchor point.
	 *
	 * @see #drawChar
	 * @see #drawChars
	 * @see #drawString
	 * @see #drawSubstring
	 */
	public static final int TOP                 = 16;

	/**
	 * The baseline of the text is placed at the specified anchor point.
	 *
	 * @see #drawChar
	 * @see #drawChars
	 * @see #drawString
	 * @see #drawSubstring
	 */
	public static final int BASELINE            = 64;

	/**
	 * The bottom of the bounding box is placed at the specified anchor point.
	 */
	public static final int BOTTOM              = 32;

	/**
	 * Dotted stroke style.
	 */
	public static final int DOTTED              = 1;

	private Typeface typeface;
	/**
	 * Holds the colour from the last setter, which the getters read back. It is 0 until a setter
	 * runs, and setPaint does not update it.
	 */
	private int argbColor;
	private Canvas canvas;
	private Paint paint;
	
	private int gray;
	private int pixel;
	
	//transform
	public static final int TRANS_NONE = 0;
	public static final int TRANS_ROT90 = 5;
	public static final int TRANS_ROT180 = 3;
	public static final int TRANS_ROT270 = 6;
	public static final int TRANS_MIRROR = 2;
	public static final int TRANS_MIRROR_ROT180 =1; 
	public static final int TRANS_MIRROR_ROT90 = 7;
	public static final int TRANS_MIRROR_ROT270 = 4;
	
      //style
	public static final int SOLID = 0;
	
	public Graphics(Canvas _canvas) {
		this.canvas = _canvas;
		this.init();
	}

	/**
	 * The canvas draws straight into this bitmap's pixels, so the bitmap must be mutable.
	 */
	public Graphics(Bitmap bitmap) {
		this.canvas = new Canvas(bitmap);
		this.init();
	}

	public Canvas getCanvas(){
		return this.canvas;
	}
	
	private void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		typeface = Typeface.create("宋体", Typeface.NORMAL);
		paint.setTypeface(typeface);
		paint.setTextSize(18);
	}

	public Paint getPaint() {
		return paint;
	}

	/**
	 * Later colour, style and text calls act on the new Paint, but argbColor keeps its old value,
	 * so getColor can differ from the Paint's colour.
	 */
	public void setPaint(Paint paint) {
		this.paint = paint;
	}

	/**
	 * 
	 * @param x_src
	 *            The source area's x-coordinate of the top left corner
	 * @param y_src
	 *            The source area's y-coordinate of the top left corner
	 * @param width
	 *            width of the source area to be copied
	 * @param height
	 *            height of the source area to be copied
	 * @param x_dest
	 *            The destination's x-coordinate of the top-left corner
	 *            (reference point)
	 * @param y_dest
	 *            The destination's y-coordinate of the top-left corner
	 *            (reference point)
	 * @param anchor
	 *            Determines the reference point
	 */
	public void copyArea(int x_src, int y_src, int width, int height,
			int x_dest, int y_dest, int anchor) {

	}

	/**
	 * Android measures the angles in degrees, clockwise from three o'clock, and useCenter false
	 * draws only the curve.
	 */
	public void drawArc(int x, int y, int width, int height, int startAngle,
			int sweepAngle) {
		RectF oval = new RectF(x, y, x + width, y + height);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
	}

	/**
	 * drawText takes y as the baseline, so anchor 0 or a TOP bit moves y down by the text size:
	 * with size 18, a top at y=10 draws on baseline 28.
	 */
	public void drawChar(char character, int x, int y, int anchor) {
		String str = String.valueOf(character);
		if (anchor == 0) {
			y = (int) (y + this.paint.getTextSize());
			this.paint.setTextAlign(Paint.Align.LEFT);
		} else {
			if ((anchor & TOP) != 0) {
				y = (int) (y + this.paint.getTextSize());
			}
			// Changes alignment only for HCENTER, LEFT or RIGHT; otherwise the alignment from the
			// previous text call remains.
			this.setTextAnchor(anchor);
		}
		canvas.drawText(str, x, y, paint);
	}

	public void drawChars(char characters[], int offset, int length, int x,
			int y, int anchor) {
		if (anchor == 0) {
			y = (int) (y + this.paint.getTextSize());
			this.paint.setTextAlign(Paint.Align.LEFT);
		} else {
			if ((anchor & TOP) != 0) {
				y = (int) (y + this.paint.getTextSize());
			}
			this.setTextAnchor(anchor);
		}
		canvas.drawText(characters, offset, length, x, y, paint);
	}

	/*
	 * =====Custom Methods=====
	 */
	public void drawCenterImage(Bitmap img, Rect rect) {
		// For a rect at left 0 and 100 wide with a 40-wide image, x = 0 + (100 - 40) / 2 = 30. An
		// image larger than the rect gets a negative offset and overhangs both sides.
		int x = rect.left + (rect.width() - img.getWidth()) / 2;
		int y = rect.top + (rect.height() - img.getHeight()) / 2;
		this.drawImage(img, x, y, 0);
	}

	/**
	 * The anchor is ignored, so x and y are always the top-left. The null Paint keeps the shared
	 * colour and alpha off the image.
	 */
	public void drawImage(Bitmap img, int x, int y, int anchor) {
		canvas.drawBitmap(img, x, y, null);
	}
	
	public void drawImage(Bitmap img, Matrix matrix) {
		canvas.drawBitmap(img, matrix, null);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		canvas.drawLine(x1, y1, x2, y2, paint);
	}

	public void drawRect(int x, int y, int width, int height) {
		Rect rect = new Rect(x, y, x + width, y + height);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(rect, paint);
	}

	/**
	 * Builds one Matrix that moves the source rectangle to the origin, applies the transform about
	 * its centre and shifts it to xDest, yDest. A clip then limits output to the transformed box,
	 * and anchor is ignored.
	 */
	public void drawRegion(Bitmap src, int xSrc, int ySrc, int width, int height,
			int transform, int xDest, int yDest, int anchor) {
		
		Matrix matrix = new Matrix();  
		int bmp_w = width;  
		int bmp_h = height;  
		// Puts the region's top-left at the origin so the transforms below can pivot on (width /
		// 2, height / 2).
		matrix.setTranslate(-xSrc, -ySrc);  

		switch (transform) {  
			case TRANS_MIRROR_ROT180:   

				// Mirroring and then rotating by 180 maps (x, y) to (x, -y) about the centre,
				// which is a vertical flip.
				matrix.postScale(-1, 1, bmp_w / 2, bmp_h / 2);  
				matrix.postTranslate(-bmp_w / 2, -bmp_h / 2);  
				matrix.postRotate(180);  
				matrix.postTranslate(bmp_w / 2, bmp_h / 2);  
				break;   
	
			case TRANS_MIRROR:   
				matrix.postScale(-1, 1, bmp_w / 2, bmp_h / 2);  
				break;   
			case TRANS_ROT180:   
				matrix.postTranslate(-bmp_w / 2, -bmp_h / 2);  
				matrix.postRotate(180);  
				matrix.postTranslate(bmp_w / 2, bmp_h / 2);  
				break;   
			case TRANS_MIRROR_ROT270:   
				matrix.postScale(-1, 1, bmp_w / 2, bmp_h / 2);  
				matrix.postTranslate(-bmp_w / 2, -bmp_h / 2);  
				matrix.postRotate(270);  
				// A quarter turn makes the box height by width, so the shift back uses swapped
				// halves. Width 40 and height 20 centred span x -10..10 and y -20..20, and adding
				// (10, 20) gives 0..20 by 0..40.
				matrix.postTranslate(bmp_h / 2, bmp_w / 2);  
				width = bmp_h;  
				height = bmp_w;  
				break;   
	
			case TRANS_ROT90:   
				matrix.postTranslate(-bmp_w / 2, -bmp_h / 2);  
				matrix.postRotate(90);  
				matrix.postTranslate(bmp_h / 2, bmp_w / 2);  
				width = bmp_h;  
				height = bmp_w;  
				break;   
	
			case TRANS_ROT270:   
				matrix.postTranslate(-bmp_w / 2, -bmp_h / 2);  
				matrix.postRotate(270);  
				matrix.postTranslate(bmp_h / 2, bmp_w / 2);  
				width = bmp_h;  
				height = bmp_w;  
				break;

			case TRANS_MIRROR_ROT90:   
				matrix.postScale(-1, 1, bmp_w / 2, bmp_h / 2);  
				matrix.postTranslate(-bmp_w / 2, -bmp_h / 2);  
				matrix.postRotate(90);  
				matrix.postTranslate(bmp_h / 2, bmp_w / 2);  
				width = bmp_h;  
				height = bmp_w;  
				break;

			default:
				break;
        }
		matrix.postTranslate(xDest, yDest);

		// Without this clip, the rest of src would draw around the region. The clip stays in force
		// for later calls.
		this.setClip(xDest, yDest, width, height);
		canvas.drawBitmap(src, matrix, null);  
		
		
	}

	public void drawRGB(int[] rgbData, int offset, int scanlength, int x, int y,
			int width, int height, boolean processAlpha) {

	}

	public void drawRoundRect(int x, int y, int width, int height,
			int arcWidth, int arcHeight) {
		RectF rect = new RectF(x, y, x + width, y + height);
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRoundRect(rect, arcWidth, arcHeight, paint);
	}

	public void drawString(String str, int x, int y, int anchor) {
		if (anchor == 0) {
			y = (int) (y + this.paint.getTextSize());
			this.paint.setTextAlign(Paint.Align.LEFT);
		} else {
			if ((anchor & TOP) != 0) {
				y = (int) (y + this.paint.getTextSize());
			}
			this.setTextAnchor(anchor);
		}
		canvas.drawText(str, x, y, paint);
	}

	public void drawSubstring(String str, int offset, int len, int x, int y,
			int anchor) {
		if (anchor == 0) {
			y = (int) (y + this.paint.getTextSize());
			this.paint.setTextAlign(Paint.Align.LEFT);
		} else {
			if ((anchor & TOP) != 0) {
				y = (int) (y + this.paint.getTextSize());
			}
			this.setTextAnchor(anchor);
		}
		// end index is exclusive
		canvas.drawText(str, offset, offset + len, x, y, paint);
	}

	/**
	 * With FILL and useCenter false, the filled area lies between the arc and its chord, not a
	 * wedge to the centre.
	 */
	public void fillArc(int x, int y, int width, int height, int startAngle,
			int sweepAngle) {
		RectF oval = new RectF(x, y, x + width, y + height);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawArc(oval, startAngle, sweepAngle, false, paint);
	}

	public void fillRect(float x, float y, float width, float height) {
		RectF rect = new RectF(x, y, x + width, y + height);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRect(rect, paint);
	}
	
	public void fillRoundRect(float x, float y, int width, int height,
			int arcWidth, int arcHeight) {
		RectF rect = new RectF(x, y, x + width, y + height);
		paint.setStyle(Paint.Style.FILL);
		canvas.drawRoundRect(rect, arcWidth, arcHeight, paint);
	}
	
	public void drawTriangle(PointF p1,PointF p2,PointF p3){
		this.drawTriangle(p1.x,p1.y,p2.x,p2.y,p3.x,p3.y);
	}
	
	public void drawTriangle(float x1,float y1,float x2,float y2,float x3,float y3){
		 Path path=new Path();  
		 path.moveTo(x1, y1);
		 path.lineTo(x2, y2);
		 path.lineTo(x3,y3);
		 path.lineTo(x1,y1);
		 path.close();//形成封闭的路径  


		 paint.setStyle(Paint.Style.STROKE);
		 canvas.drawPath(path, paint);//画三角形 
	}
	
	public void fillTriangle(PointF p1,PointF p2,PointF p3){
		this.fillTriangle(p1.x,p1.y,p2.x,p2.y,p3.x,p3.y);
	}
	
	public void fillTriangle(float x1,float y1,float x2,float y2,float x3,float y3){
		 Path path=new Path();  
		 path.moveTo(x1, y1);
		 path.lineTo(x2, y2);
		 path.lineTo(x3,y3);
		 path.lineTo(x1,y1);
		 path.close();//形成封闭的路径  

		 paint.setStyle(Paint.Style.FILL);//充满  
		 canvas.drawPath(path, paint);//画三角形
		 
	}
	
	public void fillBitmapTriangle(Bitmap bmp,Matrix m,PointF p1,PointF p2,PointF p3){
		this.fillBitmapTriangle(bmp,m,p1.x,p1.y,p2.x,p2.y,p3.x,p3.y);
	}
	

	/**
	 * Replaces the canvas clip with the triangle, so only that part of the bitmap shows, and the
	 * clip stays afterwards. With no matrix, the bitmap's top-left sits at the first vertex.
	 */
	public void fillBitmapTriangle(Bitmap bmp,Matrix m,float x1,float y1,float x2,float y2,float x3,float y3){
		 Path path=new Path();  
		 path.moveTo(x1, y1);
		 path.lineTo(x2, y2);
		 path.lineTo(x3,y3);
		 path.lineTo(x1,y1);
		 path.close();//形成封闭的路径  
		 
		 canvas.clipPath(path,Region.Op.REPLACE);
		 
		 if(m==null){
			 canvas.drawBitmap(bmp, x1, y1, paint);
		 }else{
			 canvas.drawBitmap(bmp, m, paint);
		 }
		 
	}

	
	/**
	 * Components come from argbColor, the last setter value, not from the Paint.
	 */
	public int getBlueComponent() {
		return argbColor & 0x000000ff;
	}

	/**
	 * The clip getters read the canvas clip bounds each time; a triangle clip reports its bounding
	 * box.
	 */
	public int getClipHeight() {
		return canvas.getClipBounds().height();
	}

	public int getClipWidth() {
		return canvas.getClipBounds().width();
	}

	public int getClipX() {
		return canvas.getClipBounds().left;
	}

	public int getClipY() {
		return canvas.getClipBounds().top;
	}

	public int getColor() {
		return argbColor;
	}
	
	public int getRedComponent() {
		return (argbColor >> 16) & 0xff;
	}

	public int getGreenComponent() {
		return (argbColor >> 8) & 0xff;
	}

	/**
	 * REPLACE discards the current clip, unlike clipRect below, whose INTERSECT can only shrink
	 * it.
	 */
	public void setClip(int x, int y, int width, int height) {
		canvas
				.clipRect(new Rect(x, y, x + width, y + height),
						Region.Op.REPLACE);
	}
	
	public void clipRect(int x, int y, int width, int height) {
		canvas.clipRect(new Rect(x, y, x + width, y + height),
				Region.Op.INTERSECT);
	}

	/**
	 * A zero alpha byte counts as opaque, so 0x00FF0000 becomes 0xFFFF0000. A fully transparent
	 * colour needs the four-argument overload.
	 */
	public void setColor(int ARGB) {
		int alpha = ((ARGB >> 24) & 0xff);
		if (alpha == 0) {
			ARGB |= 0xff000000;
		}
		int red = ((ARGB >> 16) & 0xff);
		int green = ((ARGB >> 8) & 0xff);
		int blue = ((ARGB >> 0) & 0xff);
		argbColor = ((ARGB >> 0) & 0xffffffff);
		gray = grayVal(red, green, blue);
		paint.setColor(argbColor);
	}
	
	/**
	 * Any component outside 0..255 throws before any state changes. Alpha 0 stays transparent
	 * here.
	 */
	public void setColor(int alpha, int red, int green, int blue) {
		if (alpha < 0 || alpha > 255 || red < 0 || red > 255 || green < 0
				|| green > 255 || blue < 0 || blue > 255) {
			throw new IllegalArgumentException("Value out of range");
		}
		argbColor = (alpha << 24 | red << 16 | green << 8 | blue);
		gray = grayVal(red, green, blue);
		paint.setColor(argbColor);
	}

	public void setGrayScale(int value) {
		if (value < 0 || value > 255) {
			throw new IllegalArgumentException("Gray value out of range");
		}
		argbColor = 255 << 24 | value << 16 | value << 8 | value;
		gray = value;
		paint.setColor(argbColor);
	}


	public void setTextSize(int font_size) {
		this.paint.setTextSize(font_size);
	}
	
	/**
	 * The float width is truncated, so 37.8 pixels reports as 37.
	 */
	public int getTextWidth(String str){
		return (int) (this.paint.measureText(str));
	}
	
	/* =========================================================================
	* == Private Helpers
	* =========================================================================
	*/
	private int grayVal(int red, int green, int blue) {
		// The weights sum to 255 and the shift divides by 256, so white gives 65025 >> 8 = 254.
		return (red * 76 + green * 150 + blue * 29) >> 8;
	}

	/**
	 * HCENTER is checked first, so it wins over LEFT or RIGHT.
	 */
	private void setTextAnchor(int anchor) {
		if ((anchor & HCENTER) != 0) {
			this.paint.setTextAlign(Paint.Align.CENTER);
		} else if ((anchor & LEFT) != 0) {
			this.paint.setTextAlign(Paint.Align.LEFT);
		} else if ((anchor & RIGHT) != 0) {
			this.paint.setTextAlign(Paint.Align.RIGHT);
		}
	}
}
