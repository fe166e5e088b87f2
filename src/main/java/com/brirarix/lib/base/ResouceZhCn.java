/*
 * Chinese-locale Resource, built once as an eager singleton. It maps each text id to a Chinese
 * label and prefixes image names with the Chinese image folder.
 */
package com.brirarix.lib.base;

import java.util.HashMap;
import java.util.Map;

public class ResouceZhCn implements Resource {
	
	private static Resource resource = new ResouceZhCn();

	public static final String IMAGE_ZH_CN_PATH = "data/images_zh_cn/";
	
	private Map<String,String> values = new HashMap<String,String>();
	
	private ResouceZhCn(){
		values.put(LEVEL_STR, "关卡");
		values.put(CHALLANGE_LEVEL, "关卡解迷");
		values.put(CHALLANGE_IN_100SECONDS, "100秒挑战");
		values.put(CHALLANGE_EVERY_7SECONDS, "7秒连击");
		values.put(MENU_SOUND_ON, "启用声音");
		values.put(MENU_SOUND_OFF, "关闭声音");
		values.put(MENU_QUIT, "退出");
		values.put(MENU_SEL_LEVEL, "选择关卡");
	}
	
	public static Resource getInstance(){
		return resource;
	}

	@Override
	public String getImage(String image) {
		// For example, "bg.png" becomes "data/images_zh_cn/bg.png".
		return IMAGE_ZH_CN_PATH+image;
	}

	@Override
	public String getValue(String id) {
		// Returns null for any id that the constructor did not put in the map.
		return values.get(id);
	}

}
