/*
 * Manages one banner ad view held in a RelativeLayout that is added over the main activity's
 * content. Callers get the singleton through createInstance, then call init_ad_layout to build the
 * layout and the ad view. query_show_ad and query_hide_ad only set a flag and post a message
 * through the manager's message manager; show_ad and hide_ad change the views. remove_ad detaches
 * both views, and a later show_ad recreates the ad view and re-adds the layout.
 */
package telravan.framework.sm;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.madhouse.android.ads.AdListener;
import com.madhouse.android.ads.AdManager;
import com.madhouse.android.ads.AdView;
import com.sf.manager.IAbstractManager;

import telravan.framework.game.message.ConstUserMessage;

/**
 *   SM广告   <br>
 */
public class SmUtil implements AdListener {
	/**
	 * 单例
	 */
	private static SmUtil instance;
	
	private final String APP_ID = "YOUR_APP_ID";
	private final int AD_VIEW_WIDTH = 480;
	private final int AD_VIEW_HEIGHT = 72;
	
	private IAbstractManager main_manager;
	
	private AdView ad_view;
	
	private LayoutParams params_wrap;
	private RelativeLayout ad_layout;
	
	/**
	 * 是否已完成创建 ad_layout
	 */
	private boolean flag_ad_layout_inited = false;
	
	/**
	 * 是否准备 显示广告
	 */
	private boolean flag_ad_show = false;
	
	/**
	 * 广告位 置Y
	 */
	private int ad_view_pos_y = 0;
	
	
	private SmUtil(IAbstractManager mainManager) {
		this.main_manager = mainManager;
	}
	
	/**
	 * 创建单例
	 */
	public static SmUtil createInstance(IAbstractManager mainManager){

		// Only the first call's manager is kept; later calls return the existing instance and
		// ignore their argument.
		if (instance == null){
			instance = new SmUtil(mainManager);
		}	
				
		return instance;
	}
	
	
	/**
	 * 获取单例
	 * @return <strong>!!!注意 这里有可能还未实例化</strong>
	 */
	public static SmUtil getInstance(){		
		return instance;
	}
	
	public boolean isFlag_ad_show() {
		return flag_ad_show;
	}
	
	public void init_ad_layout(){
		try {
			AdManager.setApplicationId(main_manager.getMain_activity(), APP_ID);
			// Full width, height wrapping the ad; show_ad reuses these params when it adds the
			// layout.
			params_wrap = new LayoutParams(android.view.ViewGroup.LayoutParams.FILL_PARENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

			ad_layout = new RelativeLayout(main_manager.getMain_activity());
			
			ad_layout.setLayoutParams(params_wrap);
			ad_layout.setGravity(Gravity.CENTER_HORIZONTAL);

			// Set before init_ad_view, so show_ad still runs if ad view creation throws; if
			// setApplicationId or layout creation throws, the flag stays false and show_ad does
			// nothing.
			flag_ad_layout_inited = true;
			
			init_ad_view();
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private void init_ad_view(){
		try {
			// show_ad calls this on every show, and the null check means a new view is built only
			// after remove_ad cleared ad_view.
			if(ad_view == null){
			ad_view = new AdView(main_manager.getMain_activity(), null, 0,
                    "YOUR_AD_POSITION_ID", 60, AD_VIEW_WIDTH, 2, false);
			
			ad_layout.addView(ad_view);
			ad_view.setListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void query_show_ad(int pos_y){
		flag_ad_show = true;
		ad_view_pos_y = pos_y;
		// Only records the request and posts the message; the layout is not touched here.
		main_manager.getMessageManager().send_message(ConstUserMessage.USER_MSG_TYPE_ADD_AD_VIEW, null);
	}
	
	/**
	 * 显示 AD 
	 */
	public void show_ad(){
		try {
			// Nothing happens until init_ad_layout has succeeded.
			if(flag_ad_layout_inited){
				
				init_ad_view();
				
				// A view can have only one parent, so the layout is added only while it has none.
				if (!is_ad_layout_show()) {
					main_manager.getMain_activity().addContentView(ad_layout,
							params_wrap);
				}

				if(flag_ad_show){
					ad_layout.setVisibility(View.VISIBLE);
					// A non-negative pos_y becomes the top padding. A negative one pins the banner
					// to the bottom: on an 800-pixel-high screen the padding is 800 - 72 = 728.
					if (ad_view_pos_y >= 0) {
						ad_layout.setPadding(0, ad_view_pos_y, 0, 0);
					} else {
						ad_layout.setPadding(0, main_manager.getSys_info().screen_height
															- AD_VIEW_HEIGHT, 0, 0);
					}
				}else{
					ad_layout.setVisibility(View.GONE);
				}
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void query_hide_ad(){
		flag_ad_show = false;
		// Only clears the flag and posts the message; the layout is not touched here.
		main_manager.getMessageManager().send_message(ConstUserMessage.USER_MSG_TYPE_HIDE_AD_VIEW, null);
	}
	
	public void hide_ad(){
		 try {
			// The layout stays attached, so show_ad only has to make it visible again.
			ad_layout.setVisibility(View.GONE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 移除广告 (并不是隐藏) 
	 */
	public void remove_ad(){
		try {
			if(ad_view != null){
				// The listener is cleared first, so the detached view no longer calls back into
				// this object.
				ad_view.setListener(null);
				ViewGroup p = (ViewGroup)ad_view.getParent();
				if(p != null){
				p.removeView(ad_view);
				}
			}			
			// Clearing ad_view lets the next init_ad_view build a fresh view.
			ad_view = null;			
			
			ViewGroup p = (ViewGroup)ad_layout.getParent();
			if(p != null){
				p.removeView(ad_layout);					
			}		
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public boolean is_ad_layout_show(){
		ViewGroup p = null;
		try {
			// Before init_ad_layout the layout is null, and the caught exception leaves p null, so
			// the result is false.
			p = (ViewGroup)ad_layout.getParent();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return p != null;
	}
	
	@Override
	public void onAdEvent(AdView adview, int eventcode) {
		// Every event code falls into the empty default, so ad events are ignored.
		switch (eventcode) {
		default:
			break;
		}
	}

	@Override
	public void onAdFullScreenStatus(boolean isFullScreen) {
	}

}
