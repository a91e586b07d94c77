/*
 * Steps an ActorKS of the ui animation frame by frame and checks how its frame and action ids are
 * brought back into range when another actor is swapped in.
 */
package telravan.framework.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import telravan.framework.game.manager.GameLogicManager;
import telravan.framework.main.GameHost;

/** An actor of the game's ui animation (actor 3: one action of 10 frames; actor 4: one of 1). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi")
public class ActorKSTest {

	@After
	public void tearDown() throws Exception {
		GameHost.reset();
	}

	@Test
	public void actionEndsOnItsLastFrameAndAnotherActorStartsAtItsFirst() {
		new GameHost();
		ActorKS actor = new ActorKS(GameLogicManager.ani_ui, 3);
		actor.setAction(0);
		// Until the last frame of actor 3's action, atActionEnd stays false.
		while (!actor.isEndFrame()) {
			assertFalse(actor.atActionEnd());
			actor.nextFrame();
		}
		assertTrue(actor.atActionEnd());
		actor.setActorID(4);
		// Actor 4's action has a single frame, so advancing wraps to frame 0.
		actor.nextFrame();
		assertEquals(0, actor.frameID);
		actor.setActorID(2);
		// Action 13 is set while actor 2 is current; actor 4 has no such action, so after the swap
		// nextFrame brings the action id back to 0.
		actor.setAction(13);
		actor.setActorID(4);
		actor.nextFrame();
		assertEquals(0, actor.actionID);
	}
}
