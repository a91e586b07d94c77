/*
 * Opens raw resources as DataInputStreams, either by id or by name. Any failure, such as an
 * unknown name, yields null instead of an exception, so callers must check the result.
 */
package com.sf.utils.resource;

import android.content.Context;
import android.content.res.Resources;

import java.io.DataInputStream;

public class RawUtil implements ConstResource {
	public static DataInputStream getRawResourceStream(Context context,
			int res_id) {
		DataInputStream dis = null;
		Resources resource = context.getResources();
		try {
			dis = new DataInputStream(resource.openRawResource(res_id));
		} catch (Exception e) {
		}
		return dis;

	}

	public static DataInputStream getRawResourceStream(Context context,
			String res_name) {
		DataInputStream dis = null;
		Resources resource = context.getResources();
		try {
			// Lowercased before lookup, so "Song" resolves as raw/song.
			int res_id = resource.getIdentifier(
					(RESOURCE_RAW_PATH + res_name).toLowerCase(), null,
					context.getPackageName());
			dis = new DataInputStream(resource.openRawResource(res_id));
		} catch (Exception e) {
		}
		return dis;
	}
}
