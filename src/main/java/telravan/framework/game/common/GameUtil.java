package telravan.framework.game.common;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.sf.utils.ui.Graphics;

import java.util.Random;

import telravan.framework.ks.ConstKs;

/**
 * Drawing and number helpers shared by the animations, the scene and the game screens.
 */
public class GameUtil implements ConstKs {

	/** Height of an animation text piece, the size drawString is given for it. */
	public static int fontH = 12;

	private static final Random random = new Random();

	/** A random int in [0, n); 0 when n <= 0. */
	public static int getRandom(int n) {
		return n > 0 ? random.nextInt(n) : 0;
	}

	/**
	 * Kind of an animation clip: below 6409 an image, 6409 an outline rectangle, 6410..6665 a
	 * logic box (not drawn), 6666 a filled rectangle, from 6667 a text piece.
	 */
	public static int getResType(int res) {
		if (res < SEPARATE_FRAME) {
			return TYPE_IMG;
		} else if (res == SEPARATE_FRAME) {
			return TYPE_FRAME;
		} else if (res <= SEPARATE_LOGIC_END) {
			return TYPE_NULL;
		} else if (res == SEPARATE_RECT) {
			return TYPE_RECT;
		}
		return TYPE_TEXT;
	}

	/**
	 * Replaces a[0..n) in place by each value's rank: the largest gets 0, equal values rank by
	 * index.
	 */
	public static void orderNumbers(int[] a, int n) {
		int[] rank = new int[n];
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if (a[j] > a[i] || (a[j] == a[i] && j < i)) {
					rank[i]++;
				}
			}
		}
		System.arraycopy(rank, 0, a, 0, n);
	}

	/**
	 * The groups of a time for drawNumberArray: minutes, seconds and the fraction of a second in
	 * fraction_digits digits (2: hundredths).
	 */
	public static int[] getTimeToArray(long ms, int fraction_digits) {
		int fraction = (int) (ms % 1000);
		for (int i = fraction_digits; i < 3; i++) {
			fraction /= 10;
		}
		return new int[] { (int) (ms / 60000), (int) (ms / 1000 % 60), fraction };
	}

	public static void fillRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.fillRect(x, y, w, h);
	}

	public static void drawRect(Graphics g, int x, int y, int w, int h, int color) {
		g.setColor(color);
		g.drawRect(x, y, w, h);
	}

	/** Draws str filled at the given size; the shared paint's size is restored afterwards. */
	public static void drawString(Graphics g, String str, int x, int y, int color, int anchor, int size) {
		float txt_size = g.getPaint().getTextSize();
		g.getPaint().setStyle(Paint.Style.FILL);
		g.setTextSize(size);
		g.setColor(color);
		g.drawString(str, x, y, anchor);
		g.getPaint().setTextSize(txt_size);
	}

	/** Draws str filled in color with a 1 px outline in border_color, at the paint's current size. */
	public static void drawBorderString(Graphics g, String str, int x, int y, int color, int border_color, int anchor) {
		g.getPaint().setStyle(Paint.Style.FILL);
		g.setColor(border_color);
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (dx != 0 || dy != 0) {
					g.drawString(str, x + dx, y + dy, anchor);
				}
			}
		}
		g.setColor(color);
		g.drawString(str, x, y, anchor);
	}

	/**
	 * Draws glyphs from a strip bitmap (glyph i at x = i * char_w, the bitmap's height), space px
	 * apart. HCENTER centres the row on x, RIGHT ends it at x.
	 */
	public static void drawFonts(Graphics g, int x, int y, Bitmap img, int char_w, int[] glyphs, int space, int anchor) {
		int width = glyphs.length * (char_w + space) - space;
		if ((anchor & Graphics.HCENTER) != 0) {
			x -= width / 2;
		} else if ((anchor & Graphics.RIGHT) != 0) {
			x -= width;
		}
		for (int i = 0; i < glyphs.length; i++) {
			drawClip(g, img, x + i * (char_w + space), y, glyphs[i] * char_w, 0, char_w, img.getHeight(), 0);
		}
	}

	/** Draws the digits of value, zero-padded to min_length, with drawFonts. */
	public static void drawFonts_Number(Graphics g, int x, int y, Bitmap img, int char_w, int value, int min_length, int space, int anchor) {
		String digits = String.valueOf(Math.abs(value));
		while (digits.length() < min_length) {
			digits = "0" + digits;
		}
		int[] glyphs = new int[digits.length()];
		for (int i = 0; i < glyphs.length; i++) {
			glyphs[i] = digits.charAt(i) - '0';
		}
		drawFonts(g, x, y, img, char_w, glyphs, space, anchor);
	}

	/** Draws the source rectangle (sx, sy, w, h) of img at (x, y); the clip is left as it was. */
	public static void drawClip(Graphics g, Bitmap img, int x, int y, int sx, int sy, int w, int h, int trans) {
		if (w <= 0 || h <= 0) {
			return;
		}
		Canvas canvas = g.getCanvas();
		canvas.save();
		g.drawRegion(img, sx, sy, w, h, trans, x, y, 0);
		canvas.restore();
	}

	/** As drawClip, but only inside the caller's clip. */
	public static void drawClipM(Graphics g, Bitmap img, int x, int y, int sx, int sy, int w, int h, int trans) {
		if (w <= 0 || h <= 0) {
			return;
		}
		Canvas canvas = g.getCanvas();
		canvas.save();
		g.clipRect(x, y, w, h);
		canvas.drawBitmap(img, x - sx, y - sy, null);
		canvas.restore();
	}
}
