package com.sf.utils.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;

import java.io.DataInputStream;

public class BitmapUtil implements ConstResource {
	/**
	 * 根据图像数据创建 Bitmap 图像
	 * 
	 * @param imgData
	 * @return 成功返回 Bitmap 图像,失败返回 null
	 */
	public static Bitmap createImage(byte[] imgData) {
		// imgData must not be null, since its length is read first.
		return BitmapFactory.decodeByteArray(imgData, 0, imgData.length);
	}

	/**
	 * 根据图像数据创建 Bitmap 图像
	 * 
	 * @param imgData
	 * @param offset
	 * @param length
	 * @return 成功返回 Bitmap 图像,失败返回 null
	 */
	public static Bitmap createImage(byte[] imgData, int offset, int length) {
		return BitmapFactory.decodeByteArray(imgData, offset, length);
	}

	/**
	 * 通过资源创建
	 * 
	 * @param res_id
	 */
	public static Bitmap createImage(Context context, int res_id) {
		return BitmapFactory.decodeResource(context.getResources(), res_id);
	}

	/**
	 * 通过资源名创建 Bitmap 图像
	 * 
	 * @param img_name
	 *            图像资源名
	 * @return 成功返回 Bitmap 图像, 失败返回 null
	 */
	public static Bitmap createImage(Context context, String img_name) {
		return BitmapFactory.decodeStream(getDrawableResourceStream(context,
				img_name));
	}

	/**
	 * 创建一个可编辑的图像
	 * 
	 * @return 成功返回 Bitmap 图像, 失败返回 null
	 */
	public static Bitmap createMutableImage(int width, int height) {
		// ARGB_8888 takes 4 bytes per pixel, so 100x100 needs 40,000 bytes.
		return Bitmap.createBitmap(width, height, Config.ARGB_8888);
	}

	/**
	 * 创建一个图像对象
	 * 
	 * @param argb
	 *            颜色数组
	 * @param width
	 *            宽度
	 * @param height
	 *            高度
	 * @param processAlpha
	 *            未使用
	 * @return 成功返回 Bitmap 图像, 失败返回 null
	 */
	public static Bitmap createRGBImage(int[] argb, int width, int height,
			boolean processAlpha) {
		return Bitmap.createBitmap(argb, width, height, Config.ARGB_8888);
	}

	/* 工具方法 */
	private static DataInputStream getDrawableResourceStream(Context context,
			String img_name) {
		DataInputStream dis = null;
		Resources resource = context.getResources();
		try {
			// Resource names carry no extension and are lowercase. For example, "Bg.PNG" becomes
			// "drawable/Bg.PNG", then "drawable/Bg", then "drawable/bg".
			int res_id = resource
					.getIdentifier(
							removeSuffix(
									ConstResource.RESOURCE_IMAGE_PATH
											+ img_name).toLowerCase(), null,
							context.getPackageName());
			dis = new DataInputStream(resource.openRawResource(res_id));
		} catch (Exception e) {
		}
		// Null when the resource cannot be found or opened.
		return dis;
	}

	private static String removeSuffix(String res_name) {
		String result = res_name;
		int index = res_name.lastIndexOf(".");
		// Only the last dot counts, so "a.b.png" becomes "a.b". A name with no dot is returned
		// unchanged.
		if (index > 0) {
			result = res_name.substring(0, index);
		}

		return result;
	}

}
