package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

/**
 * The y at which a horizontal line runs: fixed, or chosen when its channel is routed.
 */
public interface IHorizontalChannelLocation {

	/**
	 * @return the y of the line
	 */
	int getLocation();
}
