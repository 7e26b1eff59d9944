package com.dravera.pas.platform.linedrawing.internal.detailed.horizontal;

import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.GlobalNet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This class represents an unconstrained horizontal routing channel between two components. It will possible contain multiple
 * connections between multiple GlobalNets.
 */
public class UnConstrainedHorizontalChannel {
    private ArrayList<RoutingRequest> routingRequests = new ArrayList<RoutingRequest>();
    private double channelDensity = 0;
    private double _trueChannelDensity = 0;
    private int startY;
    private int endY;
    private int midPoint;
    private final int MAX_CHANNEL_DENSITY;
    private boolean checkMaxTrackWidthNotExceeded = false;
    private RoutingParameters parms;
    private HashSet<Integer> startPositionsOfLines = new HashSet<Integer>();
    private boolean routingsHaveBeenSucessful = true;
    private boolean _bAreAllConnectionsAtTop = true;
    private boolean _bAreAllConnectionsAtBottom = true;

    /**
     * Constructs a new channel
     *
     * @param pMinimumDistBetweenLine Minimum distance between lines
     * @param pYStart                 The top Y position of the channel
     * @param pYEnd                   The bottom Y position of the channel
     */
    public UnConstrainedHorizontalChannel(int pMinimumDistBetweenLine, int pYStart, int pYEnd) {
        this(pMinimumDistBetweenLine, pYStart, pYEnd, new RoutingParameters());
    }

    /**
     * Constructs a new channel
     *
     * @param pMinimumDistBetweenLine Minimum distance between lines
     * @param pYStart                 The top Y position of the channel
     * @param pYEnd                   The bottom Y position of the channel
     * @param pParms                  The routing parameters to use
     */
    public UnConstrainedHorizontalChannel(int pMinimumDistBetweenLine, int pYStart, int pYEnd, RoutingParameters pParms) {
        parms = pParms;
        startY = pYStart;
        endY = pYEnd;
        // For example a channel from 10 to 21 gives (11 / 2) + 10 = 15, because integer division
        // rounds down. New requests are handed this value as their middle position.
        midPoint = ((pYEnd - pYStart) / 2) + pYStart;
        // Usable track count is the number of minimum-distance steps that fit in the height, minus
        // one, because a track may not lie on either edge. For example a height of 50 with a
        // minimum distance of 10 gives 5 - 1 = 4 tracks. Integer division rounds down, and a zero
        // minimum distance throws ArithmeticException.
        MAX_CHANNEL_DENSITY = ((endY - startY) / pMinimumDistBetweenLine) - 1;
    }

    /**
     * Gets the channel density for this channel (the maximum number of signals that cross an vertical x line
     *
     * @return The channel density
     */
    public int getChannelDensity() {
        return (int) channelDensity;
    }

    /**
     * Returns true if the specified Y coordinate lies withing the range of Y coordinates for the current channel
     *
     * @param pYCoord The Y coordinate to check
     */
    public boolean containsYCoord(int pYCoord) {
        //Is this coordinate within the bounds of this channel
        if (pYCoord >= startY && pYCoord <= endY) {
            return true;
        }

        return false;
    }

    /**
     * Returns true if all routings of all nets have been successfully completed. Typically any non-success wil result in a channel density
     * being used that is not sufficient to route the channel.
     *
     * @return Is the channel routing successful
     */
    public boolean allRoutingsHaveBeenSucessFul() {
        return routingsHaveBeenSucessful;
    }

    /**
     * Returns true if the segment specified will fit in this channel.
     *
     * @param pGlobalNet The global net which is placing this segment
     * @param pXStart    The start position
     * @param pXEnd      The end position
     */
    public boolean canAddSegment(GlobalNet pGlobalNet, int pXStart, int pXEnd) {
        // This is a dry run with a MIDDLE hint. It builds the proposed requests and checks the
        // density without changing any state.
        PotentialRoutingRequests result = createNewPotentialRoutingRequests(pGlobalNet, pXStart, pXEnd, LOCATION_HINT.MIDDLE);

        NewDensityResult newDensity = calculateNewChannelDensity(result.getRequests(), result.getMergedRequest().getXStart());

        return newDensity.doesLineFit();
    }

    /**
     * Returns the location at which the segment has been added.
     *
     * @param pGlobalNet             The global net which is placing this segment
     * @param pXStart                The start position
     * @param pXEnd                  The end position
     * @param pLocationHintForSignal The hint about where the signal should be placed if possible
     */
    public IHorizontalChannelLocation addSegment(GlobalNet pGlobalNet, int pXStart, int pXEnd,
                                                 LOCATION_HINT pLocationHintForSignal) {
        PotentialRoutingRequests result = createNewPotentialRoutingRequests(pGlobalNet, pXStart, pXEnd, pLocationHintForSignal);

        NewDensityResult newDensity = calculateNewChannelDensity(result.getRequests(), result.getMergedRequest().getXStart());

        // On failure the channel is left exactly as it was, because all state changes happen after
        // this check.
        if (!newDensity.doesLineFit()) {
            return null;
        }

        routingRequests = result.getRequests();
        channelDensity = newDensity.getNewDensity();
        startPositionsOfLines.add(result.getMergedRequest().getXStart());

        // These flags can only be cleared, so they stay true only if every segment added so far
        // used TOP (or BOTTOM).
        if (pLocationHintForSignal != LOCATION_HINT.TOP) {
            _bAreAllConnectionsAtTop = false;
        }

        if (pLocationHintForSignal != LOCATION_HINT.BOTTOM) {
            _bAreAllConnectionsAtBottom = false;
        }

        // Any TOP or BOTTOM hint makes route widen the track count so that tracks are not spread
        // too far apart.
        if (pLocationHintForSignal != LOCATION_HINT.MIDDLE) {
            checkMaxTrackWidthNotExceeded = true;
        }

        return result.getMergedRequest().getLocation();
    }

    /**
     * Density is measured only at the x positions where lines start, not across the whole x range.
     * The requests passed in are the proposed set, so nothing is committed here.
     */
    private NewDensityResult calculateNewChannelDensity(ArrayList<RoutingRequest> copyRequests, int pStartPosOfNewLine) {
        int density = 0;

        // A new start position is counted as well as the recorded ones, because it is another x
        // line where density has to be checked. If the position is already recorded, the loop
        // below counts it.
        if (!startPositionsOfLines.contains(pStartPosOfNewLine)) {
            int noOfNetsCrossingCurrentPinPosition = 0;

            for (RoutingRequest request : copyRequests) {
                if (request.intersectsPoint(pStartPosOfNewLine)) {
                    noOfNetsCrossingCurrentPinPosition++;
                }
            }

            density = Math.max(noOfNetsCrossingCurrentPinPosition, density);
        }

        for (Integer xCoord : startPositionsOfLines) {
            int noOfNetsCrossingCurrentPinPosition = 0;

            for (RoutingRequest request : copyRequests) {
                if (request.intersectsPoint(xCoord)) {
                    noOfNetsCrossingCurrentPinPosition++;
                }
            }

            density = Math.max(noOfNetsCrossingCurrentPinPosition, density);
        }

        // A density of 0 is returned on failure, but callers check doesLineFit before reading it.
        if (density > MAX_CHANNEL_DENSITY) {
            return new NewDensityResult(0, false);
        }

        return new NewDensityResult(density, true);
    }

    private PotentialRoutingRequests createNewPotentialRoutingRequests(GlobalNet pGlobalNet, int pXStart, int pXEnd,
                                                                       LOCATION_HINT pLocationHint) {
        //Create copy of existing routing requests
        ArrayList<RoutingRequest> copyRequests = new ArrayList<RoutingRequest>();
        // A net has at most one request in the channel. A segment for a net that is already
        // present is merged into that net's request instead of being added as a second one.
        boolean requestWasMerged = false;

        RoutingRequest requestForCurrentNet = null;
        for (RoutingRequest request : routingRequests) {

            if (request.isRequestForNet(pGlobalNet)) { //Same Net so we need to merge  together
                // The merged request replaces the existing one only in the copy. The channel's own
                // list stays unchanged until addSegment commits the copy.
                request = request.createNewRoutingRequestWithSameNet(pXStart, pXEnd);
                requestForCurrentNet = request;
                requestWasMerged = true;
            }

            copyRequests.add(request);
        }

        if (!requestWasMerged) {
            requestForCurrentNet = new RoutingRequest(pGlobalNet, pXStart, pXEnd, pLocationHint, midPoint);
            copyRequests.add(requestForCurrentNet);
        }

        return new PotentialRoutingRequests(copyRequests, requestForCurrentNet);
    }

    private int calculateGap() {
        if (checkMaxTrackWidthNotExceeded) {
            // This is the lowest track count that keeps the spacing within the maximum allowed
            // distance. The real density is saved first so that routers still get the count that
            // was actually needed.
            double minChannelDensityAllowed = ((endY - startY) / parms.getMaxDistBetweenHorizontalTracks()) - 1;
            _trueChannelDensity = channelDensity;
            channelDensity = Math.max(minChannelDensityAllowed, channelDensity);
        }

        // Tracks are spaced evenly, and the +1 leaves a gap above the first track and below the
        // last. For example a height of 50 with 4 tracks gives a gap of 10, so the tracks sit at
        // startY+10 through startY+40.
        int gap = (int) ((endY - startY) / (channelDensity + 1));
        return gap;
    }

    public void route() {
        ArrayList<HorizontalTrack> horizontalTracks = new ArrayList<HorizontalTrack>();
        // calculateGap can raise channelDensity, so it must run before the track loop below uses
        // that value.
        int gap = calculateGap();
        int yCoord = startY + gap;

        // Tracks lie strictly inside the channel and never on startY or endY.
        for (int iTrackIndex = 0; iTrackIndex < channelDensity; iTrackIndex++) {
            horizontalTracks.add(new HorizontalTrack(yCoord));
            yCoord += gap;
        }

        ArrayList<RequestRouter> routerList = new ArrayList<RequestRouter>();

        Iterator<Integer> startPosIter = startPositionsOfLines.iterator();

        //Create a router for each x start position
        while (startPosIter.hasNext()) {
            Integer key = startPosIter.next();
            routerList.add(new RequestRouter(key, horizontalTracks, _bAreAllConnectionsAtTop,
                    _bAreAllConnectionsAtBottom, (int) _trueChannelDensity));
        }

        for (RoutingRequest req : routingRequests) {
            //Locate the matching router
            for (RequestRouter router : routerList) {
                // Each request goes to the first router that accepts it. If no router accepts a
                // request, it is not routed.
                if (router.addRequest(req)) {
                    break;
                }
            }
        }

        // Sorting sets the order in which routers claim tracks, so the order of the HashSet does
        // not affect the result.
        Collections.sort(routerList);

        for (RequestRouter router : routerList) {
            // One failure marks the whole channel as failed, but the remaining routers still run.
            if (!router.route()) {
                routingsHaveBeenSucessful = false;
            }
        }

        // The assert only fires when assertions are enabled. Otherwise the failure can only be
        // seen through allRoutingsHaveBeenSucessFul.
        assert (this.allRoutingsHaveBeenSucessFul()) : "Failed to route channel " + startY + "," + endY;
    }

    /**
     * Returns true if the specified network is specified on this channel
     *
     * @param pNet The network to check
     * @return <b>True</b> if already listed
     */
    public boolean doesAlreadyContainNetwork(GlobalNet pNet) {
        for (RoutingRequest req : routingRequests) {
            if (req.isRequestForNet(pNet)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The locations that a signal can connect to
     */
    public enum LOCATION_HINT {
        /** The top */
        TOP,

        /** The middle */
        MIDDLE,

        /** The bottom */
        BOTTOM
    }

    class PotentialRoutingRequests {
        private ArrayList<RoutingRequest> requests;
        private RoutingRequest mergedRequest;

        public PotentialRoutingRequests(ArrayList<RoutingRequest> requests, RoutingRequest mergedRequest) {
            this.requests = requests;
            this.mergedRequest = mergedRequest;
        }

        public final ArrayList<RoutingRequest> getRequests() {
            return requests;
        }


        public final RoutingRequest getMergedRequest() {
            return mergedRequest;
        }
    }

    class NewDensityResult {
        private int newDensity;
        private boolean canAddNewLine = false;

        public NewDensityResult(int pNewDensity, boolean pCanAddNewLine) {
            newDensity = pNewDensity;
            canAddNewLine = pCanAddNewLine;
        }

        protected final int getNewDensity() {
            return newDensity;
        }

        protected final boolean doesLineFit() {
            return canAddNewLine;
        }
    }

    public final int getEndY() {
        return endY;
    }

    public final int getStartY() {
        return startY;
    }
}
