/*
 * Phases of a game screen; a touch turns GameWin into GameCleared after the last level.
 */
package com.brirarix.llk;

public enum State {
	Running, Paused, GameOver, GameWin, GameCleared
}
