/*
 * Reads the display metrics of the manager's application once, when the object is built. It stores
 * the screen size, its centre, the density and the DPI values in public fields, along with a
 * full-screen Rect; this class never reads them again.
 */
package com.sf.utils.sys;

import android.graphics.Rect;
import android.util.DisplayMetrics;

import com.sf.manager.IAbstractManager;

public class SysInfo {
	private IAbstractManager main_manager;
	public Rect rect_screen;
	public int screen_width;
	public int screen_height;
	public int screen_center_x;
	public int screen_center_y;
	public int screen_dpi;
	public float screen_density;
	public float screen_xdpi;
	public float screen_ydpi;
	
	public SysInfo(IAbstractManager main_manager){
		this.main_manager=main_manager;
		this.get_sys_info();
	}
	
	
	private void get_sys_info(){
		DisplayMetrics dm =main_manager.getMain_app().getResources().getDisplayMetrics();
		this.screen_width = dm.widthPixels;
		// Integer division truncates, so a width of 1081 gives a centre of 540.
		this.screen_center_x=this.screen_width/2;
		this.screen_height = dm.heightPixels;
		this.screen_center_y=this.screen_height/2;
		this.screen_dpi = dm.densityDpi;
		this.screen_density = dm.density;
		this.screen_xdpi = dm.xdpi;
		this.screen_ydpi = dm.ydpi;
		this.rect_screen=new Rect(0,0,this.screen_width,this.screen_height);
	}
}
