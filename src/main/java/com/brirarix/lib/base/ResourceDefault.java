/*
 * English fallback Resource with the same shape as the Chinese one: one eager singleton, a fixed
 * map from text id to label, and image names resolved under data/images/.
 */
package com.brirarix.lib.base;

import java.util.HashMap;
import java.util.Map;

public class ResourceDefault implements Resource {
	
	private static Resource resource = new ResourceDefault();

	public static final String IMAGE_DEFAULT_PATH = "data/images/";
	
	private Map<String,String> values = new HashMap<String,String>();
	
	private ResourceDefault(){
		values.put(LEVEL_STR, "Level");
		values.put(CHALLANGE_LEVEL, "Challange Level");
		values.put(CHALLANGE_IN_100SECONDS, "Challange In 100's");
		values.put(CHALLANGE_EVERY_7SECONDS, "Challange Every 7's");
		values.put(MENU_SOUND_ON, "Sound On");
		values.put(MENU_SOUND_OFF, "Sound Off");
		values.put(MENU_QUIT, "Quit");
		values.put(MENU_SEL_LEVEL, "Select Level");
	}
	
	public static Resource getInstance(){
		return resource;
	}

	@Override
	public String getImage(String image) {
		// For example, "bg.png" becomes "data/images/bg.png".
		return IMAGE_DEFAULT_PATH+image;
	}

	@Override
	public String getValue(String id) {
		// Returns null for an id that is not among the eight keys stored in the constructor.
		return values.get(id);
	}

}
