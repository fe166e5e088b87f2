package com.brirarix.llk;

/**
 * Whether two tiles connect, and the route between them when they do.
 */
public class ConnectiveInfo {

	public static final ConnectiveInfo CANNOT_FIND = new ConnectiveInfo(false, null);

	private final boolean result;
	private final BlankRoute route;

	public ConnectiveInfo(boolean result, BlankRoute route) {
		this.result = result;
		this.route = route;
	}

	public boolean getResult() {
		return result;
	}

	public BlankRoute getRoute() {
		return route;
	}
}
