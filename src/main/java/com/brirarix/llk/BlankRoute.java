package com.brirarix.llk;

/**
 * The route between two tiles; {@link GridObject#isLink} fills in the blank cells between them.
 */
public class BlankRoute {

	public GridObject start;
	public GridObject end;
	/** The cells between start and end, in order from start. */
	DirectionPath[] path = new DirectionPath[0];

	public BlankRoute(GridObject start, GridObject end) {
		this.start = start;
		this.end = end;
	}

	public DirectionPath[] getpath() {
		return path;
	}

	public BlankRoute dismissing() {
		start.dismissing();
		end.dismissing();
		return this;
	}
}
