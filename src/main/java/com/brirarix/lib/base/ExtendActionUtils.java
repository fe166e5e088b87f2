/*
 * Routes named extra actions to listeners kept by name in one static map. Registering again under
 * the same name replaces the earlier listener, and doExtraAction with an unregistered name does
 * nothing.
 */
package com.brirarix.lib.base;

import java.util.HashMap;
import java.util.Map;

public class ExtendActionUtils {
	public static final String OPENFEINT_ACTION = "openFeintAction";
	public static final String OPENFEINT_LEADERBORDS_ACTION = "openFeintLeaderBordsAction";
	public static final String MORE_GAME_ACTION = "moreGameAction";
	
	private static final Map<String, ActionListener> actions = new HashMap<String,ActionListener>();
	
	public static void doExtraAction(String action, String ... params) {
		ActionListener listener = actions.get(action);
		if(listener != null) listener.doAction(params);
	}
	
	public static void registerActionListener(String action, ActionListener listener) {
		actions.put(action, listener);
	}
	
}
