/*
 * Accepts routing requests at one y and keeps those it has accepted. A request is added only when
 * it overlaps none of another net's requests on the track, and it is then told its track.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import java.util.ArrayList;
import java.util.List;

/**
 * A y of an unconstrained horizontal channel on which lines are laid; lines of different nets on
 * one track may not overlap.
 */
public class HorizontalTrack {
	private int yCoord;
	private List<RoutingRequest> requests = new ArrayList<RoutingRequest>();

	public HorizontalTrack(int pYCoord) {
		this.yCoord = pYCoord;
	}

	/**
	 * Lays the request's line on this track if it overlaps no line of another net here.
	 * 
	 * @return true if the line was laid
	 */
	public boolean routeRequest(RoutingRequest pRequest) {
		for (RoutingRequest request : requests) {
			// Requests of the same net may overlap freely; the first clash with another net
			// rejects the request and changes nothing.
			if (!request.isRequestForSameNet(pRequest) && request.overlaps(pRequest)) {
				return false;
			}
		}
		requests.add(pRequest);
		pRequest.assignTrack(this);
		return true;
	}

	public int getYCoord() {
		return yCoord;
	}
}
