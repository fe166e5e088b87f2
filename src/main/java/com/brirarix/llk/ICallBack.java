/*
 * Single-method callback interface; implementers put their action in doAction.
 */
package com.brirarix.llk;

public interface ICallBack {
	void doAction();
}
