/*
 * Keeps a static list of registered textures, atlases, fonts, sounds and music so that all of them
 * can be freed with one call. Each registry overload adds its argument and returns it, so an asset
 * can be created and registered in a single expression.
 */
package com.brirarix.lib.base;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

public class Resources {

	/**
	 * An unordered Array with an initial capacity of 20, which grows as needed; order does not
	 * matter because everything is disposed together.
	 */
	private static Array<Disposable> res = new Array<Disposable>(false, 20);
	
	public Resources(){}
	
	public static Texture registry(Texture t){
		// Only textures get configured here: linear filtering both ways and clamped edges, so
		// scaled sprites are smoothed and do not bleed at their borders.
		t.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		t.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
		res.add(t);
		return t;
	}
	
	public static TextureAtlas registry(TextureAtlas t){
		res.add(t);
		return t;
	}
	
	public static BitmapFont registry(BitmapFont t){
		res.add(t);
		return t;
	}
	
	public static Sound registry(Sound s){
		res.add(s);
		return s;
	}
	
	public static Music registry(Music m){
		res.add(m);
		return m;
	}
	
	public static void dispose(){
		Gdx.app.log("gamelib", "resources size:" + res.size);
		for(Disposable d: res) d.dispose();
		// The list is emptied after disposing so that a later dispose call does not free the same
		// assets again.
		res.clear();
		Gdx.app.log("gamelib", "Dispose all resources.");
	}
	
}
