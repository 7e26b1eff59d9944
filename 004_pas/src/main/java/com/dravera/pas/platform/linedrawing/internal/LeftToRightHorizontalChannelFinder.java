/*
 * Supplies the direction test for lines that run rightward from the from point.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.List;

/**
 * Finds the horizontal channels for a line running right from the from point.
 */
public class LeftToRightHorizontalChannelFinder extends HorizontalChannelFinder {

	public LeftToRightHorizontalChannelFinder(List<HorizontalChannel> pChannels, PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		super(pChannels, pFrom, pTo, pNet);
	}

	@Override
	protected boolean isChannelOnTheWay(HorizontalChannel pChannel) {
		// The start channel must hold from.x and the end channel must begin at or before to.x, so
		// the crossed column lies wholly between the two points.
		return pChannel.getStartChannel().contains(from.x) && pChannel.getEndChannel().getChannelStartXPosition() <= to.x;
	}
}
