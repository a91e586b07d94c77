/*
 * Sizes itself to the given width and height whatever the measure specs say, and draws the text
 * over its fixed background colour.
 */
package com.madhouse.android.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Madhouse ad view: fetches no ad; it shows a plain solid placeholder with the
 * word "AD", width x height pixels.
 */
public class AdView extends View {
	private final int width;
	private final int height;
	private final Paint paint = new Paint();
	private AdListener listener;

	public AdView(Context context, AttributeSet attrs, int defStyle, String positionId,
			int height, int width, int animation, boolean debug) {
		super(context, attrs, defStyle);
		this.width = width;
		this.height = height;
		setBackgroundColor(Color.rgb(0, 96, 160));
	}

	public void setListener(AdListener listener) {
		this.listener = listener;
	}

	public AdListener getListener() {
		return listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setColor(Color.WHITE);
		paint.setTextSize(height / 2);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("AD", width / 2, height * 2 / 3, paint);
	}
}
