/*
 * Builds, once, a black layout holding the game's buffered render view and hands that layout to
 * the UI manager on request.
 */
package telravan.framework.game.ui;

import android.graphics.Color;
import android.widget.RelativeLayout;

import telravan.framework.main.MainManager;

public class GameUI {
	private static GameUI instance=null;
	protected MainManager main_manager;
	protected GameBufferedView buffered_render_view;
	protected RelativeLayout main_layout;
	/**
	 * Later calls ignore their arguments and return the first instance; getInstance returns null
	 * until this has run.
	 */
	public static GameUI createInstance(MainManager main_manager,int buff_w,int buff_h){
		if(instance==null){
			instance=new GameUI(main_manager,buff_w,buff_h);
		}
		return instance;
	}
	public static GameUI getInstance(){
		return instance;
	}
	protected GameUI(MainManager main_manager,int buff_w,int buff_h){
		this.main_manager=main_manager;
		init_buff_size(buff_w,buff_h);
	}
	/**
	 * Runs inside the constructor, so the layout and view exist before the instance is returned.
	 */
	protected void init_buff_size(int buff_w,int buff_h){
		main_layout=new RelativeLayout(main_manager.getMain_app());
		main_layout.setBackgroundColor(Color.BLACK);
		buffered_render_view=new GameBufferedView(main_manager, buff_w, buff_h);
		main_layout.addView(buffered_render_view);
	}
	public RelativeLayout getMain_layout() {
		return main_layout;
	}
	public GameBufferedView getBuffered_render_view() {
		return buffered_render_view;
	}
	/**
	 * Does nothing while the layout is unset.
	 */
	public void query_set_main_layout(){
		if(main_layout!=null){
			main_manager.getUIManager().query_set_root_layout(main_layout);
		}
	}

}
