package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * A pin of a detailed channel: its y and the side of the channel it lies on.
 */
public class PinCoordinate {
	private int yPos;
	private DetailedChannel.SideofChannel side;

	public PinCoordinate(int pYPos, DetailedChannel.SideofChannel pSide) {
		this.yPos = pYPos;
		this.side = pSide;
	}

	public int getYPos() {
		return yPos;
	}

	public DetailedChannel.SideofChannel getSideofChannel() {
		return side;
	}
}
