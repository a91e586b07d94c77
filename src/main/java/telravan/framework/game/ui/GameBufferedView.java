/*
 * Draws each game frame into an off-screen buffer by handing its graphics to the game logic
 * manager, skipping the frame when the view is not ready or no logic manager exists.
 */
package telravan.framework.game.ui;

import com.sf.utils.ui.view.AbstractBufferedRenderView;

import telravan.framework.main.MainManager;

public class GameBufferedView extends AbstractBufferedRenderView {
	private MainManager main_manager;
	public GameBufferedView(MainManager main_manager,int viewport_w,int viewport_h){
		super(main_manager,viewport_w,viewport_h);
		this.main_manager=main_manager;
	}
	@Override
	protected void product_content() {
		if(isReadyForRender()){
			if(main_manager.getGame_logic_manager()!=null){
				main_manager.getGame_logic_manager().paint_logic(getGraphics());
			}
		}
	}

}
