/*
 * Plays a frame animation once over a fixed rectangle. Each draw call adds the frame delta to
 * stateTime, derives the frame index by dividing by frameDuration, and draws that frame rotated
 * about the rectangle's centre. Once the index passes the last frame, isOver is set and stays
 * true, so later calls draw nothing.
 */
package com.brirarix.llk;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Frame animation drawn once at a fixed position.
 */
public class Animation2 {
	public static final int ANIMATION_LOOPING = 0;
	public static final int ANIMATION_NONLOOPING = 1;
	final float frameDuration;

	final TextureRegion[] keyFrames;

	int frameCount;
	
	float stateTime = 0;
	
	boolean isOver;
	
	int scaleX = 1;
	int scaleY = 1;
	
	float drawX;
	float drawY;
	int width;
	int height;
	int rotation;
	
	public Animation2(float frameDuration, TextureRegion[] keyFrames, float drawX,float drawY,int width,int height) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
		this.frameCount = keyFrames.length;
		
		this.drawX = drawX;
		this.drawY = drawY;
		this.width = width;
		this.height = height;
	}
	
	public Animation2(float frameDuration, TextureRegion[] keyFrames, float drawX,float drawY,int width,int height,int rotation) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
		this.frameCount = keyFrames.length;
		this.drawX = drawX;
		this.drawY = drawY;
		this.width = width;
		this.height = height;
		this.rotation = rotation;
	}
	
	private int getNextFrameNumber(){
		// Truncating division picks the frame: with frameDuration 0.1 and stateTime 0.25 the index
		// is 2; with three frames, stateTime 0.3 gives 3, which exceeds 2 and marks the animation
		// over.
		int frameNO = (int)(stateTime / frameDuration);
		if(frameNO > frameCount -1){
			isOver = true;
		}
		
		return frameNO;
	}
	
	public void draw(float deltaTime,SpriteBatch batcher) {
		stateTime = stateTime + deltaTime;
		int frameNO = getNextFrameNumber();
		if(!isOver){
			// The origin is width/2, height/2 in integer division, so rotation turns about the
			// centre, rounded down for odd sizes.
			batcher.draw(keyFrames[frameNO], drawX, drawY,	width/2, height/2, width,height, scaleX, scaleY, rotation);
		}
		//通过stateTime计算出当前播放帧
	}
}
