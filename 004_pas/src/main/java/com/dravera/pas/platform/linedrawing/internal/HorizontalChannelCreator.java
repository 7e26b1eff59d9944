/*
 * Builds horizontal channels between neighbouring vertical channels: each feed through of channel
 * i becomes a channel to channel i+1. The list must be in left-to-right order, and feed throughs
 * must already be computed, or that column yields no channels.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the horizontal channels of a workspace: one for every feed through of a block column,
 * from the vertical channel left of the column to the one right of it.
 */
public class HorizontalChannelCreator {
	private List<VerticalChannel> channels;
	private WorkSpace workSpace;

	public HorizontalChannelCreator(List<VerticalChannel> pChannels, WorkSpace pWorkSpace) {
		this.channels = pChannels;
		this.workSpace = pWorkSpace;
	}

	public List<HorizontalChannel> createHorizontalChannels() {
		List<HorizontalChannel> result = new ArrayList<HorizontalChannel>();
		// The last vertical channel has no right neighbour, so its feed throughs are skipped. A
		// list of one channel or none yields an empty result.
		for (int index = 0; index + 1 < channels.size(); index++) {
			VerticalChannel channel = channels.get(index);
			for (VerticalEdgeCoordinate edge : channel.getFeedThroughs()) {
				result.add(new HorizontalChannel(workSpace, channel, channels.get(index + 1), edge));
			}
		}
		return result;
	}
}
