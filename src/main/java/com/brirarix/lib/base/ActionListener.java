/*
 * Callback that receives any number of string parameters, as invoked by ExtendActionUtils.
 */
package com.brirarix.lib.base;

public interface ActionListener {
	void doAction(String ...params);
}
