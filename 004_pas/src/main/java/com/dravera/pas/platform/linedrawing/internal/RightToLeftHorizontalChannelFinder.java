/*
 * Supplies the mirrored direction test for lines that run leftward from the from point.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.List;

/**
 * Finds the horizontal channels for a line running left from the from point.
 */
public class RightToLeftHorizontalChannelFinder extends HorizontalChannelFinder {

	public RightToLeftHorizontalChannelFinder(List<HorizontalChannel> pChannels, PilzPoint pFrom, PilzPoint pTo, GlobalNet pNet) {
		super(pChannels, pFrom, pTo, pNet);
	}

	@Override
	protected boolean isChannelOnTheWay(HorizontalChannel pChannel) {
		// The end channel must hold from.x and the start channel must end at or after to.x. For
		// example, with from at 300 and to at 50, a channel from 20–60 to 280–320 qualifies.
		return pChannel.getEndChannel().contains(from.x) && pChannel.getStartChannel().getChannelEndXPosition() >= to.x;
	}
}
