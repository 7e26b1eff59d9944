/*
 * Returns as its location a fixed y given at construction, and toString prints just that number.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

/**
 * A fixed y: that of a connection end, or of a line laid straight from it.
 */
public class HorizontalChannelLocationDummy implements IHorizontalChannelLocation {
	private int location;

	public HorizontalChannelLocationDummy(int pLocation) {
		this.location = pLocation;
	}

	@Override
	public int getLocation() {
		return location;
	}

	@Override
	public String toString() {
		return Integer.toString(location);
	}
}
