/*
 * Floating text that rises at 30 pixels per second, fades in, holds, then fades out over SHOW_TIME
 * seconds; the caller calls draw each frame and drops the popup once isDone returns true.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class PopInfo {

	final float SHOW_TIME = 1.8f;
	private float velocity = 30;
	private boolean fadeIn = true;
	private float elapsedTime = 0;
	private String info;
	private float x;
	private float y;
	private float alpha;

	public PopInfo(String info, float x, float y) {
		this.info = info;
		this.x = x;
		this.y = y;
		this.alpha = 0.5f;
	}

	public void draw(SpriteBatch batch, float deltaTime) {
		elapsedTime += deltaTime;
		y += velocity * deltaTime;
		// Fade-in covers the first SHOW_TIME / 8 = 0.225 s, with alpha capped at 1. Fade-out
		// starts at half time, 0.9 s, and reaches 0 at SHOW_TIME.
		if (elapsedTime < SHOW_TIME / 8) {
			// The increase grows with elapsed time: at 0.1 s, one frame adds 0.5 * 0.1 / 0.225,
			// about 0.22, on top of the starting 0.5.
			alpha += (0.5 * elapsedTime / (SHOW_TIME / 8));
			if (alpha > 1) {
				fadeIn = false;
				alpha = 1;
			}
		}else if(elapsedTime>=SHOW_TIME*0.5f){
			alpha -= (deltaTime / (SHOW_TIME / 2));
			if (alpha < 0) {
				alpha = 0;
			}
		}
		// font2 is shared, so its yellow colour and alpha are set again before every draw.
		Assets.font2.setColor(1, 1, 0, alpha);
		Assets.font2.draw(batch, info, x, y);
	}

	public boolean isDone() {
		return elapsedTime >= SHOW_TIME;
	}

}
