/*
 * Subclasses GameScreen, handing the Game to its constructor and adding nothing.
 */
package com.brirarix.llk;

import com.brirarix.lib.base.Game;

public class ChallengeLevelGameScreen extends GameScreen{

		public ChallengeLevelGameScreen(Game game) {
			super(game);
		}
}
