/*
 * Runs a timed splash-logo sequence as a small state machine. treat_logo moves the status from
 * LOGO_INIT through the splash states, showing each for at least SHOWTIME ms, then to LOGO_RELEASE
 * and LOGO_FINISH. draw_logo paints whatever the current status is. The caller must call both
 * repeatedly and check isFinished. Bitmaps load lazily and are cached by resource name;
 * show_next_logo preloads them, and clear_res drops the cache at release.
 */
package telravan.framework.logo;

import android.content.Context;
import android.graphics.Bitmap;

import com.sf.utils.resource.BitmapUtil;
import com.sf.utils.ui.Graphics;

import java.util.HashMap;

import telravan.framework.game.common.ConstGame;

public class LogoManager
{
	public static final int LOGO_INIT = 0;
	public static final int LOGO_SPLASH_1 = 1;
	public static final int LOGO_SPLASH_2 = 2;
	public static final int LOGO_SPLASH_3 = 3;
	public static final int LOGO_SPLASH_4 = 4;
	public static final int LOGO_SPLASH_5 = 5;
	public static final int LOGO_SPLASH_6 = 6;

	public static final int LOGO_RELEASE = 100;
	public static final int LOGO_FINISH = 101;

	/**
	 * Caps the splash states shown: with LOGO_SPLASH_2 only statuses 1 and 2 run before release.
	 */
	private static int logo_splash_num = LOGO_SPLASH_2;
	
	/** cached logo bitmaps */
	private HashMap<String, Bitmap> hm_logo_bmp;

	private int i_status;
	private Context context;
	
	/**
	 * Minimum time in milliseconds that each splash stays up, measured from time_ct, which
	 * show_next_logo sets.
	 */
	private final int SHOWTIME = 2500;
	private long time_ct = 0;

	/**
	 * Counts draw_logo calls during the second splash and drives its four-frame animation cycle.
	 */
	private int tmp_ct = 0;

	public LogoManager(Context context)
	{
		this.context = context;
		this.hm_logo_bmp = new HashMap<String, Bitmap>();
		i_status = LOGO_INIT;
	}
	

	/**
	 * If createImage returns null, the null is stored, and the next call misses the cache again
	 * and retries the load.
	 */
	private Bitmap get_logo_bmp(String res_name)
	{
		
		Bitmap bmp = hm_logo_bmp.get(res_name);
	
		if(bmp == null)
		{
			bmp = BitmapUtil.createImage(context, res_name);
			hm_logo_bmp.put(res_name, bmp);
		}
		
		return bmp;
	}

	void clear_res()
	{ 
		hm_logo_bmp.clear(); 
	}

	private void show_next_logo()
	{
		// Example: at status 2, next is 3, which is greater than 2, so the status jumps to
		// LOGO_RELEASE; status 3 is never set and time_ct is not reset.
		int next = i_status + 1;
		
		if(next > logo_splash_num)
		{
			i_status = LOGO_RELEASE;
			return;
		}
		
		switch(next)
		{
			case LOGO_SPLASH_1:
			{
				get_logo_bmp("logo_9th");
				
				break;
			}
			case LOGO_SPLASH_2:
			{
				get_logo_bmp("logo_sf_1");
				get_logo_bmp("logo_sf_2");
				
				break;
			}
		}
		
		i_status = next;
		
		time_ct = System.currentTimeMillis();
	}
	
	public boolean isFinished()
	{
		return (i_status == LOGO_FINISH);
	}
	
	public void treat_logo()
	{
		switch(i_status)
		{
			case LOGO_INIT:
			{ 
				show_next_logo();
				
				break;
			}
			case LOGO_RELEASE:
			{
				clear_res();
	
				i_status = LOGO_FINISH;
				
				break;
			}
			default:
			{
				if(System.currentTimeMillis() - time_ct > SHOWTIME)
				{
					show_next_logo();
				}
				
				break;
			}
			
		}
		
	}
	
	/**
	 * Four ints per piece: the source x,y inside the bitmap, then the clip width and height.
	 * spriteOffsets holds one x,y pair per piece, relative to the viewport centre.
	 */
	private int[] clipSizes = new int[]
	{
//offset	01		02 		03		04		05		06		07		08
		0, 0, 177, 63, 	177, 14, 	7, 10, 	177, 26, 	5, 8, 	177, 26, 	5, 8
		
	}; 
		
	private int[] spriteOffsets = new int[]{
					-91,-63,	-33,-59,	-37,-58,	-41,-58
	}; 
	
	
	public void draw_logo(Graphics g)
	{
		g.setColor(0xFFFFFF);
		// The fixed viewport area matches the GameUI size.
		g.fillRect(0, 0, ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT);
		
		switch(i_status)
		{
			case LOGO_SPLASH_1:
			{ 
				g.drawCenterImage(get_logo_bmp("logo_9th"), ConstGame.rect_viewport);
				
				break;
			}
			case LOGO_SPLASH_2:
			{
				tmp_ct++;
				
				Bitmap bmp = get_logo_bmp("logo_sf_2");

				g.setClip(
						spriteOffsets[0]+ConstGame.VIEWPORT_CENTER_X, 
						spriteOffsets[1]+ConstGame.VIEWPORT_CENTER_Y, 
						clipSizes[2], 
						clipSizes[3]);
				
				g.drawImage(
						bmp, 
						spriteOffsets[0]+ConstGame.VIEWPORT_CENTER_X, 
						spriteOffsets[1]+ConstGame.VIEWPORT_CENTER_Y, 
						20);
				
				// num cycles 1,2,3,4, so the loop adds 0 to 3 extra pieces; for example tmp_ct 5
				// gives 5&3 = 1, num 2, and only piece 1 is drawn.
				int num = 1 + (tmp_ct&0x3);
				
				for ( int i = 1; i < num; i++ )
				{
					g.setClip(
							spriteOffsets[i*2]+ConstGame.VIEWPORT_CENTER_X, 
							spriteOffsets[i*2+1]+ConstGame.VIEWPORT_CENTER_Y, 
							clipSizes[i*4+2], 
							clipSizes[i*4+3]);
					
					// The bitmap is shifted left and up by the piece's source offset, so its
					// region at (177,14) for piece 1 falls inside the 7x10 clip.
					g.drawImage(
							bmp, 
							spriteOffsets[i*2]+ConstGame.VIEWPORT_CENTER_X-clipSizes[i*4], 
							spriteOffsets[i*2+1]+ConstGame.VIEWPORT_CENTER_Y-clipSizes[i*4+1], 
							20);
				}
				 
				// Restores the full viewport clip so the following drawing is not cut to the last
				// piece.
				g.setClip(0, 0, ConstGame.VIEWPORT_WIDTH, ConstGame.VIEWPORT_HEIGHT);
				
				bmp = get_logo_bmp("logo_sf_1");
				g.drawImage(bmp, ConstGame.VIEWPORT_CENTER_X-bmp.getWidth()/2, 190, 20);
				
				break;
			}
		}
		
	}
	
}
