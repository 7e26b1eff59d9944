/*
 * Holds a net's x span, its location hint and a location object: the public constructor orders the
 * ends and makes a fresh location, createNewRoutingRequestWithSameNet widens the span and passes
 * the same location on, and assignTrack sets the track that location then reads its y from.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.internal.GlobalNet;

/**
 * The line a net needs in an unconstrained horizontal channel, from x start to x end. Its location
 * is the y of the track it is laid on; until then (or if no track takes it) the channel's middle.
 * Requests merged from one net share one location, so every segment handed out for the net follows
 * the track finally chosen.
 */
public class RoutingRequest {
	private GlobalNet net;
	private int xStart;
	private int xEnd;
	private UnConstrainedHorizontalChannel.LOCATION_HINT locationHint;
	private RequestLocation location;

	public RoutingRequest(GlobalNet pNet, int pXStart, int pXEnd, UnConstrainedHorizontalChannel.LOCATION_HINT pLocationHint, int pMidPoint) {
		// The ends are sorted here, so xStart <= xEnd holds for every request and intersectsPoint
		// and overlaps compare them directly.
		this(pNet, Math.min(pXStart, pXEnd), Math.max(pXStart, pXEnd), pLocationHint, new RequestLocation(pMidPoint));
	}

	private RoutingRequest(GlobalNet pNet, int pXStart, int pXEnd, UnConstrainedHorizontalChannel.LOCATION_HINT pLocationHint,
			RequestLocation pLocation) {
		this.net = pNet;
		this.xStart = pXStart;
		this.xEnd = pXEnd;
		this.locationHint = pLocationHint;
		this.location = pLocation;
	}

	/**
	 * @return a request of the same net covering both this line and the given one
	 */
	public RoutingRequest createNewRoutingRequestWithSameNet(int pXStart, int pXEnd) {
		// Example: a request over (40,90) asked for (120,60) gives (40,120), keeping the old hint
		// and location.
		int start = Math.min(xStart, Math.min(pXStart, pXEnd));
		int end = Math.max(xEnd, Math.max(pXStart, pXEnd));
		return new RoutingRequest(net, start, end, locationHint, location);
	}

	public boolean isRequestForNet(GlobalNet pNet) {
		return net == pNet;
	}

	boolean isRequestForSameNet(RoutingRequest pOther) {
		return net == pOther.net;
	}

	/**
	 * True if the line covers the x (ends included).
	 */
	public boolean intersectsPoint(int pX) {
		return pX >= xStart && pX <= xEnd;
	}

	boolean overlaps(RoutingRequest pOther) {
		// Unlike LineSegment.overlaps, this relies on the ends being sorted already; touching ends
		// count as overlap.
		return xStart <= pOther.xEnd && pOther.xStart <= xEnd;
	}

	void assignTrack(HorizontalTrack pTrack) {
		location.track = pTrack;
	}

	public int getXStart() {
		return xStart;
	}

	public int getXEnd() {
		return xEnd;
	}

	public UnConstrainedHorizontalChannel.LOCATION_HINT getLocationHint() {
		return locationHint;
	}

	public IHorizontalChannelLocation getLocation() {
		return location;
	}

	private static class RequestLocation implements IHorizontalChannelLocation {
		private final int midPoint;
		private HorizontalTrack track;

		RequestLocation(int pMidPoint) {
			this.midPoint = pMidPoint;
		}

		@Override
		public int getLocation() {
			// The track is read on each call, so a y fetched after assignTrack follows the track's
			// current y coordinate.
			return track != null ? track.getYCoord() : midPoint;
		}
	}
}
