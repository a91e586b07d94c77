/*
 * Pushes the shared buffered view to screen on each render, only while it is visible.
 */
package telravan.framework.game.ui;

import com.sf.utils.ui.render.IRender_Strategy;

public class GameRenderStrategy implements IRender_Strategy {

	@Override
	public void render() {
		if(GameUI.getInstance().getBuffered_render_view().isVisible()){
			GameUI.getInstance().getBuffered_render_view().render_buffer();
		}
	}
	
}
