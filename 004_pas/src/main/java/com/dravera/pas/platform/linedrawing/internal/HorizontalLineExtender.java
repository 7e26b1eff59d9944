/*
 * Lays one horizontal segment of a global route into a horizontal channel, then walks the vertical
 * channels that channel overlaps and turns each one the line crosses into a route segment.
 * extendHorizontalLine places the segment and picks the walk direction from the end the line grows
 * from. It then sorts each vertical channel into a case with getPosition. The direction flag is
 * shared state read by the three iterator helpers, so it must be set before the iterator is
 * fetched. extendOnlyAsFarAsMidPoint makes getPosition treat a crossed channel that reaches the
 * route's midpoint x as the end channel.
 */
package com.dravera.pas.platform.linedrawing.internal;

import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.HorizontalChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.IHorizontalChannelLocation;
import com.dravera.pas.platform.linedrawing.internal.detailed.horizontal.LineSegment;

import java.util.ListIterator;

public class HorizontalLineExtender {

	/**
	 * BEFORE marks a channel ending left of the segment start and AFTER covers every remaining
	 * case; extendHorizontalLine has no case for either, so such channels add nothing to the
	 * route.
	 */
	private enum POSITION_TYPE {START, MIDDLE, END, BEFORE, AFTER};

	protected GlobalNet globalNet;
	protected GlobalNet getNet() {return globalNet;}
	private boolean isFirstPointInConnectionSource = false;			
	private boolean bExtendAsFarAsMidPoint = false;
	private int xMidPoint = 0;
	/**
	 * Set once any segment is placed and never cleared, so it reports whether any call on this
	 * instance succeeded.
	 */
	private boolean wasLineAddedToHorizontalChannel = false;
	/**
	 * Walk direction over the overlapped vertical channels; extendHorizontalLine reassigns it
	 * before fetching the iterator.
	 */
	private boolean shouldIterInReverseDir = true;

	public HorizontalLineExtender(GlobalConnection pGlobalConnection) {	
		globalNet = pGlobalConnection.getNet();
		isFirstPointInConnectionSource = pGlobalConnection.isFirstPointSource();
		// Midpoint x between the route's endpoints: first x 10 and last x 50 give (40)/2+10 = 30,
		// and swapping the points also gives 30, since (-40)/2 is -20.
		xMidPoint = (pGlobalConnection.getLastPoint().x - pGlobalConnection.getFirstPoint().x)/2 + pGlobalConnection.getFirstPoint().x;
	}

	public void extendOnlyAsFarAsMidPoint() {
		bExtendAsFarAsMidPoint = true;
	}

	public void extendOnlyAsFarAsPossible() {
		bExtendAsFarAsMidPoint = false;
	}

	protected LineSegment createLineSegment(HorizontalChannel pHChannel, int startPtX, int lastPointX, boolean bExtendLineFromFirstPoint, IHorizontalChannelLocation startPtY, 
			IHorizontalChannelLocation lastPointY) {
		// The segment takes the y of whichever endpoint the line grows from.
		IHorizontalChannelLocation yCoord = bExtendLineFromFirstPoint ? startPtY : lastPointY;
		return pHChannel.addSegmentAtLocation(startPtX, lastPointX, yCoord.getLocation(), globalNet);
	}
	
	private void increaseDensityOfChannel(DetailedChannel pChannel) {
		pChannel.turnOnMaxTrackWidth();	
	}

	/**
	 * Always false in this class, so the merge checks in extendHorizontalLine never stop the walk
	 * unless a subclass overrides this.
	 */
	protected boolean isConnectionMerged(int pVerticalChannelID, GlobalRoute pOtherRoute, GlobalCoord pOtherCoord) {
		return false;
	}

	
	private ListIterator<VerticalChannel> getChannelsWhichAreOverlapedByThisHChannel(HorizontalChannel pHChannel) {
		if (this.shouldIterInReverseDir)
			return pHChannel.getChannelIteratorWhichAreOverlapedByThisHChannelReverseDir();
		else
			return pHChannel.getChannelIteratorWhichAreOverlapedByThisHChannelFowardDir();
	}

	private boolean hasMoreChannels(ListIterator<VerticalChannel> pIterator) {
		if (this.shouldIterInReverseDir)
			return pIterator.hasPrevious();
		else
			return pIterator.hasNext();
	}

	private VerticalChannel getNextChannel(ListIterator<VerticalChannel> pIterator) {
		
		if (this.shouldIterInReverseDir) {
			if (pIterator.hasPrevious())
				return pIterator.previous();
			else
				return null;
		} else {
			if (pIterator.hasNext())
				return pIterator.next();
			else 
				return null;
		}
	}

	public boolean  extendHorizontalLine(boolean bExtendLineFromFirstPoint, GlobalRoute pGlobalRoute, HorizontalChannel pHChannel) {
		int lastPointX = pGlobalRoute.getLastPointX();
		int startPtX = pGlobalRoute.getFirstPointX();	
		int numberOfEndPointsConnected = 0;

		IHorizontalChannelLocation startPtY = pGlobalRoute.getFirstPointY();
		IHorizontalChannelLocation lastPointY = pGlobalRoute.getLastPointY();

		LineSegment segment = createLineSegment(pHChannel, startPtX, lastPointX, bExtendLineFromFirstPoint, startPtY, lastPointY);
		
		// A null segment means the channel took nothing, so no vertical channels are walked.
		if (segment == null)
			return false;
		else
			wasLineAddedToHorizontalChannel = true;
		
		IHorizontalChannelLocation yCoord = segment.getHorizontalLocation();

		boolean routeIsBeingExtendedFromTarConnectionSide = false;

		// Tar side means growing from the last point when the first point is the source, or from
		// the first point otherwise.
		if (isFirstPointInConnectionSource)
			routeIsBeingExtendedFromTarConnectionSide = !bExtendLineFromFirstPoint;
		else
			routeIsBeingExtendedFromTarConnectionSide = bExtendLineFromFirstPoint;

		shouldIterInReverseDir = !bExtendLineFromFirstPoint;

		ListIterator<VerticalChannel> iter = getChannelsWhichAreOverlapedByThisHChannel(pHChannel);
		while (hasMoreChannels(iter)) {
			VerticalChannel verticalChannel = getNextChannel(iter);
			GlobalCoord globalCoord = new GlobalCoord(verticalChannel.getDetailedChannel());

			switch (getPosition(segment.getXStart(), segment.getXEnd(), verticalChannel)) {
			// START: the segment start lies on an edge of this channel. If the start point is
			// inside the channel, a route segment from it to the channel's right edge is recorded
			// and counted; otherwise only the route's last point moves to that edge. In a reverse
			// walk this is the final channel, and the call succeeds only if both ends were
			// connected.
			case START:
				if (verticalChannel.contains(startPtX)) {
					globalCoord.addDummyCoord(startPtX, startPtY, isFirstPointInConnectionSource);
					globalCoord.addDummyCoord(verticalChannel.getChannelEndXPosition(), segment.getHorizontalLocation(), !isFirstPointInConnectionSource);
					if (!shouldIterInReverseDir) {
						if (routeIsBeingExtendedFromTarConnectionSide)
							if (isConnectionMerged(verticalChannel.getChannelID(), pGlobalRoute, globalCoord))
								return true; // Does not get added to list
					}

					pGlobalRoute.addSegmentToGlobalRoute(globalCoord, routeIsBeingExtendedFromTarConnectionSide, verticalChannel.getChannelID());
					numberOfEndPointsConnected++;

					// A start point exactly on the channel's right edge turns on max track width
					// for that channel.
					if (startPtX == verticalChannel.getChannelEndXPosition())
						increaseDensityOfChannel(verticalChannel.getDetailedChannel());

				} else {
					pGlobalRoute.updateLastPoint(verticalChannel.getChannelEndXPosition(), yCoord, verticalChannel.getDetailedChannel());
				}
				if (this.shouldIterInReverseDir)
					if (numberOfEndPointsConnected == 2)
						return true;
					else 
						return false;
				break;
			// MIDDLE: the channel lies strictly inside the segment, so the route crosses it from
			// edge to edge.
			case MIDDLE:
				globalCoord.addDummyCoord(verticalChannel.getChannelStartXPosition(), segment.getHorizontalLocation(), isFirstPointInConnectionSource);
				globalCoord.addDummyCoord(verticalChannel.getChannelEndXPosition(),  segment.getHorizontalLocation(),  !isFirstPointInConnectionSource);
				
				if (routeIsBeingExtendedFromTarConnectionSide)
					if (isConnectionMerged(verticalChannel.getChannelID(), pGlobalRoute, globalCoord))
						return true; // Does not get added to list
				pGlobalRoute.addSegmentToGlobalRoute(globalCoord, routeIsBeingExtendedFromTarConnectionSide, verticalChannel.getChannelID());
				break;
			// END: the segment end falls within the channel, or, in midpoint mode, a crossed
			// channel reaches xMidPoint. It mirrors START: either the end point is connected from
			// the channel's left edge, or the route's first point moves to that edge; a forward
			// walk ends here.
			case END:
				if (verticalChannel.contains(lastPointX)) {
					globalCoord.addDummyCoord(verticalChannel.getChannelStartXPosition(), segment.getHorizontalLocation(), isFirstPointInConnectionSource);
					globalCoord.addDummyCoord(lastPointX, lastPointY, !isFirstPointInConnectionSource);
					if (shouldIterInReverseDir)
						if (routeIsBeingExtendedFromTarConnectionSide)
							if (isConnectionMerged(verticalChannel.getChannelID(), pGlobalRoute, globalCoord))
								return true; // Does not get added to list

					pGlobalRoute.addSegmentToGlobalRoute(globalCoord, routeIsBeingExtendedFromTarConnectionSide, verticalChannel.getChannelID());
					numberOfEndPointsConnected++;

					if (lastPointX == verticalChannel.getChannelStartXPosition())
						increaseDensityOfChannel(verticalChannel.getDetailedChannel());

				} else {
					pGlobalRoute.updateFirstPoint(verticalChannel.getChannelStartXPosition(), yCoord, pHChannel.getMidPoint());

				}
				if (!shouldIterInReverseDir)
					if (numberOfEndPointsConnected == 2)
						return true;
					else 
						return false;
				break;

			} // end of switch 
		} // end of while
		return false;
	}
	
	/**
	 * The checks run in order, so START wins over END. With segment 10..50 and xMidPoint 30,
	 * channel 20..30 is MIDDLE, or END in midpoint mode since 30 >= 30; channel 40..60 is END;
	 * channel 0..5 is BEFORE.
	 */
	private POSITION_TYPE getPosition(int pStartX, int pEndPointX, VerticalChannel verticalChannel) {
		if (pStartX == verticalChannel.getChannelStartXPosition() || pStartX == verticalChannel.getChannelEndXPosition())
			return POSITION_TYPE.START;			
		else if (pEndPointX >= verticalChannel.getChannelStartXPosition() && pEndPointX <= verticalChannel.getChannelEndXPosition())
			return POSITION_TYPE.END;
		else if (pStartX < verticalChannel.getChannelStartXPosition() && pEndPointX > verticalChannel.getChannelEndXPosition()) {
			if (bExtendAsFarAsMidPoint && verticalChannel.getChannelEndXPosition() >= xMidPoint)
				return POSITION_TYPE.END;
			else
				return POSITION_TYPE.MIDDLE;
		}
		else if (pStartX > verticalChannel.getChannelEndXPosition())
			return POSITION_TYPE.BEFORE;
		else
			return POSITION_TYPE.AFTER;
	}

	protected final boolean isLineAddedToHorizontalChannel() {
		return this.wasLineAddedToHorizontalChannel;
	}
}
