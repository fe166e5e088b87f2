/*
 * Slices equal-sized frames out of a sprite sheet texture, either along one row or one column from
 * a start point, or across a grid read row by row.
 */
package com.brirarix.lib.base;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureRegionUtils {
	
	public static TextureRegion[] getTextRegions(Texture frameTexture, int srcX, int srcY, boolean horizontal, int width, int height, int frameCount){
		TextureRegion[] frames = new TextureRegion[frameCount];
		int x = 0;
		int y = 0;
		for (int i = 0; i < frameCount; ++i) {
			if(horizontal){
				// Horizontal frames step right by width. With srcX 10 and width 32, frame 2 starts
				// at x 74; vertical frames step down by height in the same way.
				x = srcX+i*width;
				y = srcY;
			}else{
				x = srcX;
				y = srcY+i*height;
			}
			frames[i] = new TextureRegion(frameTexture, x, y, width, height);
		}
		return frames;
	}
	
	public static TextureRegion[] getTextRegions(Texture frameTexture, int srcX, int srcY, int width, int height, int frameCount, int rows, int cols){
		TextureRegion[] frames = new TextureRegion[frameCount];
		int index = 0;
		for (int i = 0; i < frameCount; ++i) {
			// Frames fill each row left to right before moving down. With cols 4, frame 5 lands in
			// row 1, column 1, that is at srcX+width, srcY+height.
			index = i/cols;
			int x = srcX+(i%cols)*width;
			int y = srcY+index*height;
			frames[i] = new TextureRegion(frameTexture, x, y, width, height);
		}
		return frames;
	}

}
