/*
 * Picks the Chinese resource when the default locale's country is CN and the English one
 * otherwise, checking again on every call.
 */
package com.brirarix.lib.base;

import java.util.Locale;

public class ResourceFactory {
	
	private static Resource resource = null;

	public static Resource getResourceInstance(){
		String country = Locale.getDefault().getCountry();
		if("CN".equals(country)){
			resource = ResouceZhCn.getInstance();
		} else {
			resource = ResourceDefault.getInstance();
		}
		return resource;
	}
	
}
