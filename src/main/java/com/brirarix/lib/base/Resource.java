/*
 * Declares the text ids that locale implementations map to labels, plus the two lookups that each
 * locale provides.
 */
package com.brirarix.lib.base;

/**
 * 
 * 资源国际化<br>
 * 1.获取不同语言下的图片<br>
 * 2.获取不同语言下的文字<br>
 *
 */
public interface Resource {
	
	/**
	 * These are the map keys; getValue returns non-null only for ids that an implementation's
	 * constructor has stored.
	 */
	public static final String LEVEL_STR = "level";
	public static final String CHALLANGE_LEVEL = "challangeLevel";
	public static final String CHALLANGE_IN_100SECONDS = "challangeIn100Seconds";
	public static final String CHALLANGE_EVERY_7SECONDS = "challangeEvery7Seconds";
	public static final String MENU_SOUND_ON = "menuSoundOn";
	public static final String MENU_SOUND_OFF = "menuSoundOff";
	public static final String MENU_QUIT = "menuQuit";
	public static final String MENU_SEL_LEVEL = "menuSelLevel";

	/**
	 * 获取图片名称
	 * @param image 图片文件名，不包含路径
	 */
	String getImage(String image);

	/**
	 * 获取国际化的文字
	 * @param id	文字id
	 */
	String getValue(String id);

}
