/*
 * Supplies the segment-creation step of a horizontal line extension. The horizontal channel picks
 * the segment's y inside its free space, guided by a top, middle or bottom hint. Null is returned
 * when there is no channel or the channel cannot place the segment.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.LineSegment;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.UnConstrainedHorizontalChannel;

/**
 * Extends a route through a horizontal channel at a y the channel chooses: the line goes into the
 * channel's free (unconstrained) space, near the top, the middle or the bottom of its feed through
 * depending on where the end it is extended from lies.
 */
public class ConstrainedHorizontalLineExtender extends HorizontalLineExtender {

	public ConstrainedHorizontalLineExtender(GlobalConnection pGlobalConnection) {
		super(pGlobalConnection);
	}

	@Override
	protected LineSegment createLineSegment(HorizontalChannel pHChannel, int startPtX, int lastPointX, boolean bExtendLineFromFirstPoint,
			IHorizontalChannelLocation startPtY, IHorizontalChannelLocation lastPointY) {
		if (pHChannel == null) {
			return null;
		}
		// The hint comes from the y of the end being extended. A y at or above the feed through's
		// start gives TOP, a y at or below its end gives BOTTOM, and anything between gives
		// MIDDLE. For a feed through from 100 to 200, y 80 gives TOP and y 150 gives MIDDLE.
		int y = bExtendLineFromFirstPoint ? startPtY.getLocation() : lastPointY.getLocation();
		UnConstrainedHorizontalChannel.LOCATION_HINT hint = UnConstrainedHorizontalChannel.LOCATION_HINT.MIDDLE;
		if (y <= pHChannel.getEdge().getYStart()) {
			hint = UnConstrainedHorizontalChannel.LOCATION_HINT.TOP;
		} else if (y >= pHChannel.getEdge().getYEnd()) {
			hint = UnConstrainedHorizontalChannel.LOCATION_HINT.BOTTOM;
		}
		LineSegment segment = pHChannel.addSegment(getNet(), startPtX, lastPointX, hint);
		// A segment that came back without a horizontal location counts as a failure too.
		if (segment == null || segment.getHorizontalLocation() == null) {
			return null;
		}
		return segment;
	}
}
