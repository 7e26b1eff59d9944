/*
 * Keeps the vertical tracks of one channel and the connections in them as routing moves down row
 * by row. Tracks start evenly spaced across the channel width and are respaced whenever one is
 * inserted. For each row, bringInConnectionsFromCurrentRow must run first: it resets the edge
 * indices and the split-net list, and it builds a new WiringPlacementChecker and
 * RisingFailingNetMover over the shared tracks vector. The jog, merge and rising/falling methods
 * then use those objects. A net that occupies two tracks is reported as a Jog, and
 * extendConnectionToNextRow carries every occupied track's connection into the next row.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

/** Records the assignment of connections to tracks within a Channel. It
 * is responsible for bringing in connections from the current row into the channel
 * and also raising rising nets and lowering falling ones whenever asked to do so
 */
public class TrackAssignmentManager {
    private static final int NO_FREE_TRACKS = -1;
    /**
     * Kept equal to tracks.size() by every insertion; the loops and the spacing formula use this
     * count, not the vector size.
     */
    private int numberOfTracks;
    private int channelXPos;
    private Vector<Track> tracks;
    /**
     * Index of the track holding the left pin's connection on the current row, or -1 when none; it
     * bounds the split-net search and marks edge wiring.
     */
    private int leftIndexOfEdgeConnection;
    private int rightIndexOfEdgeConnection;
    /**
     * Created only in bringInConnectionsFromCurrentRow, so it is null until that method has run
     * once.
     */
    private WiringPlacementChecker wiringPlacementChecker;
    private int currentRowYCoord;
    private RisingFailingNetMover risingFallingNetMover;
    /**
     * Nets found split by getSplitNets on the current row; a net in three tracks is added twice,
     * which contains() tolerates.
     */
    private ArrayList<Net> splitNets;
    private int channelWidth;

    public TrackAssignmentManager(int pNumberofTracks, int pChannelWidth, int pChannelXPos) {
        numberOfTracks = 0;
        tracks = new Vector<Track>();
        leftIndexOfEdgeConnection = -1;
        rightIndexOfEdgeConnection = -1;
        currentRowYCoord = 0;
        splitNets = new ArrayList<Net>();
        channelWidth = 0;
        numberOfTracks = pNumberofTracks;
        // Tracks sit at multiples of width/(n+1), so none touches the channel edges: width 100
        // with 4 tracks gives spacing 20 and offsets 20, 40, 60, 80 from channelXPos.
        int trackWidth = pChannelWidth / (pNumberofTracks+1);
        channelXPos=pChannelXPos;
        channelWidth = pChannelWidth;

        for (int xCoordOfTrack = 1; xCoordOfTrack <= pNumberofTracks; xCoordOfTrack++) {
            tracks.add(new Track(xCoordOfTrack*trackWidth+channelXPos));
        }
    }

    /**
     * Recomputes every x coordinate after an insertion changed the count, so spacing stays even;
     * with 5 tracks in width 100 the spacing drops from 20 to 16.
     */
    private void reIndexTracks()
    {
        int trackWidth = channelWidth / (numberOfTracks+1);
        for (int index=0; index<numberOfTracks; index++)
        {
            Track track = tracks.get(index);
            track.setXCoord((index+1)*trackWidth+channelXPos);
        }
    }

    /**
     * True only when the connection exists, its net's lowest pin position is at or past this row's
     * y, and the track at indx holds a different net; an empty track or the same net means no
     * crossing.
     */
    private boolean willNewConnectionNeedToCrossExistingNet(IConnection pConnection, Row pCurrentRow, int indx) {
        if (pConnection != null && tracks.size() > 0
               && pConnection.getNet().getLowestPinPosition() >= pCurrentRow.getRowsYCoord()) {
           if (tracks.get(indx).isEmpty()) {
               return false;
           }
           if (tracks.get(indx).doesTrackContainNet(pConnection.getNet())) {
               return false;
           }
           return true;
        }
        return false;
    }

    /**
     * The left pin is tested against the outermost left track and, only if it needs no crossing,
     * the right pin against the outermost right track. If the occupying net reports that avoiding
     * it is not worthwhile, null is returned instead.
     */
    public IConnection getConnectionWhichNeedsToCrossLine(Row pCurrentRow) {
        IConnection newConnection = null;

        if (willNewConnectionNeedToCrossExistingNet(pCurrentRow.getConnectionofLeftPin(), pCurrentRow, 0)) {
            newConnection = pCurrentRow.getConnectionofLeftPin();
            if (newConnection != null && !((Net) tracks.get(0).getConnection().getNet()).isItWorthAvoidingCrossingThisNetwork(pCurrentRow.getRowsYCoord(), newConnection)) {
                return null;
            }
        } else if (willNewConnectionNeedToCrossExistingNet(pCurrentRow.getConnectionofRightPin(), pCurrentRow, tracks.size() - 1)) {
            newConnection = pCurrentRow.getConnectionofRightPin();
            if (newConnection != null && !((Net) tracks.get(tracks.size() - 1).getConnection().getNet()).isItWorthAvoidingCrossingThisNetwork(pCurrentRow.getRowsYCoord(), newConnection)) {
                return null;
            }
        }
        return newConnection;
    }

    /**
     * Merges only when a horizontal wire between the jog's two track indices would overlap wiring
     * already placed; otherwise the split is left alone.
     */
    public void mergeAnyBlockedSplitNet(Jog splitNet) {
        if (splitNet == null) {
            return;
        } else {
            int iStartIndx = tracks.indexOf(splitNet.getFirstTrack());
            int iEndIndx = tracks.indexOf(splitNet.getLastTrack());

            if (!wiringPlacementChecker.willNewHorizontalWireOverlapWithExistingWiring(iStartIndx, iEndIndx)) {
                return;
            } else {
                Track to;
                Track from;

                // The track holding the current row's edge connection keeps its place and receives
                // the other one, so the pin's wiring to the edge is not disturbed.
                if (wasConnectionInTrackExtendedFromCurrentRow(splitNet.getLastTrack())) {
                    to = splitNet.getLastTrack();
                    from = splitNet.getFirstTrack();
                } else {
                    from = splitNet.getLastTrack();
                    to = splitNet.getFirstTrack();
                }

                to.moveConnectionToTrackWithByBackTracking(from);
            }
        }
    }

    /**
     * Inserts an empty track at the outer edge on the connection's starting side and respaces all
     * tracks; the connection itself is not assigned here.
     */
    public void addNewTrackForConnection(IConnection pConnectionToBringIn) {
        int newIndex;

        if (pConnectionToBringIn.getInitialSideofChannel() == DetailedChannel.SideofChannel.LEFT) {
            newIndex = 0;
        } else {
            newIndex = tracks.size();
        }

        Track newTrack = new Track(0);
        tracks.add(newIndex, newTrack);
        numberOfTracks++;
        reIndexTracks();
    }

    /**
     * The insertion index comes from the placement checker, nearest the center from the
     * connection's side, so that checker must exist for this row.
     */
    public void bringInConnectionToRowByAddingNewTrack(IConnection pConnectionToBringIn) {
        int newIndex;

        if (pConnectionToBringIn.getInitialSideofChannel() == DetailedChannel.SideofChannel.LEFT) {
            newIndex = wiringPlacementChecker.findIndexOfTrackFromLeftClosestToCenter();
        } else {
            newIndex = wiringPlacementChecker.findIndexOfTrackFromRightClosestToCenter();
        }

        Track newTrack = new Track(0);
        tracks.add(newIndex, newTrack);
        numberOfTracks++;
        reIndexTracks();

        // When the net's lowest pin lies above the current row, each other track holding the net
        // is stepped back one row and moved into the new track. The new track's connection is then
        // advanced again, so the net continues from the new track before the incoming connection
        // is assigned.
        if (pConnectionToBringIn.getNet().getLowestPinPosition() < currentRowYCoord) {
            for (Track track : tracks) {
                if ((track != newTrack) &&
                    (track.doesTrackContainNet(pConnectionToBringIn.getNet()))) {
                    track.getConnection().moveBackToPreviousRow();
                    track.moveConnectionToTrack(newTrack);
                }
            }
            newTrack.getConnection().moveForward();
        }
        newTrack.assignConnectionToTrack(pConnectionToBringIn);
    }

    /**
     * Scans only the first numberOfTracks entries, which equals the full vector while the count is
     * kept in step.
     */
    public boolean areThereAnyFreeTracks() {
        for (int iTrackIndex = 0; iTrackIndex < numberOfTracks; iTrackIndex++) {
            Track track = (Track) tracks.get(iTrackIndex);
            if (track.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public boolean isNetSplitForOnCurrentRow(Net pNet) {
        return splitNets.contains(pNet);
    }

    public int getStartIndexExcludingExistingWiring() {
        int startSearchFrom = 0;

        if (leftIndexOfEdgeConnection != -1) {
            startSearchFrom = leftIndexOfEdgeConnection;
        }
        return startSearchFrom;
    }

    public int getEndIndexExcludingExistingWiring() {
        int endSearchFrom = tracks.size() - 1;

        if (rightIndexOfEdgeConnection != -1) {
            endSearchFrom = rightIndexOfEdgeConnection;
        }
        return endSearchFrom;
    }

    /**
     * The result depends only on whether the track is empty; pNet is not consulted.
     */
    public boolean canNetMoveToTrack(int pTrackIndex, Net pNet) {
        return tracks.get(pTrackIndex).isEmpty();
    }

    public int getTrackIndex(Track pTrack) {
        return tracks.indexOf(pTrack);
    }

    /**
     * Inclusive scan from pStartIndx to pEndIndx, returning the first track holding the net or
     * null.
     */
    private Track findNextSplitNet(Net pNet, int pStartIndx, int pEndIndx) {
        for (int i = pStartIndx; i <= pEndIndx; i++) {
            Track track = tracks.get(i);
            if ((track.doesTrackContainNet(pNet))) {
                return track;
            }
        }
        return null;
    }

    /**
     * Compares by identity with the tracks at the recorded edge indices; -1 on either side skips
     * that side.
     */
    public boolean wasConnectionInTrackExtendedFromCurrentRow(Track pTrack) {
        if (((leftIndexOfEdgeConnection != -1) && (pTrack == tracks.get(leftIndexOfEdgeConnection))) ||
            ((rightIndexOfEdgeConnection != -1) && (pTrack == tracks.get(rightIndexOfEdgeConnection)))) {
            return true;
        }
        return false;
    }

    public void raiseRisingAndLowerFallingNets() {
        risingFallingNetMover.raiseRisingAndLowerFallingNets();
    }

    /**
     * The map keeps the first track seen for each net, left to right, so the first net found a
     * second time produces the Jog. For tracks A, B, A the result joins track 0 and track 2; if
     * every net occupies one track, null is returned.
     */
    public Jog getAnyRemainingSplitNet() {
        HashMap<Net,Track> map = new HashMap<Net,Track>();

        for (Track track : tracks) {
            if (!track.isEmpty()) {
                if (!map.containsKey(track.getConnection().getNet())) {
                    map.put(track.getConnection().getNet(), track);
                } else {
                    Track first = map.get(track.getConnection().getNet());
                    return new Jog((Track)first, (Track)track, currentRowYCoord, this, wiringPlacementChecker);
                }
            }
        }
        return null;
    }

    /**
     * Only the span between the edge connections is searched. Each occupied track is paired with
     * the next track of the same net to its right, so net A in tracks 1, 3 and 5 yields jogs (1,3)
     * and (3,5).
     */
    public ArrayList<Jog> getSplitNets() {
        ArrayList<Jog> jogsList = new ArrayList<Jog>();
        int startSearchFrom = 0;
        int endSearchFrom = tracks.size() - 1;

        if (leftIndexOfEdgeConnection != -1) {
            startSearchFrom = leftIndexOfEdgeConnection;
        }

        if (rightIndexOfEdgeConnection != -1) {
            endSearchFrom = rightIndexOfEdgeConnection;
        }

        for (int index = startSearchFrom; index <= endSearchFrom; index++) {
            Track currentTrack = tracks.get(index);

            if (!currentTrack.isEmpty()) {
                Track endTrack = findNextSplitNet(currentTrack.getConnection().getNet(), index + 1, endSearchFrom);

                if (endTrack != null) {
                    jogsList.add(new Jog(currentTrack, endTrack, currentRowYCoord, this, wiringPlacementChecker));
                    splitNets.add(currentTrack.getConnection().getNet());
                }
            }
        }
        return jogsList;
    }

    public void initializeRowPosition(int pPositionOfFirstRow) {
        currentRowYCoord = pPositionOfFirstRow;
    }

    /**
     * The current y advances before the connections move, so later calls in this row use the new
     * row's coordinate.
     */
    public void extendConnectionToNextRow(Row pNextRow) {
        currentRowYCoord = pNextRow.getRowsYCoord();

        for (Track track : tracks) {
             if (!track.isEmpty()) {
                 pNextRow.extendConnectionToRow(track.getConnection());
             }
        }
    }

    /**
     * Returns the first track from the left that is empty or already carries the same net, or -1
     * when every track holds another net.
     */
    private int getProposedConnectionFromLeft(IConnection pLeftConnection) {
        int proposedConnection = -1;

        for (int iTrackIndex = 0; iTrackIndex < numberOfTracks; iTrackIndex++) {
            Track track = tracks.get(iTrackIndex);
            if (track.isEmpty() || track.getConnection().belongToSameNet(pLeftConnection)) {
                proposedConnection = iTrackIndex;
                break;
            }
        }
        return proposedConnection;
    }

    private int getProposedConnectionFromRight(IConnection pRightConnection) {
        int proposedConnection = -1;

        for (int iTrackIndex = numberOfTracks - 1; iTrackIndex >= 0; iTrackIndex--) {
            Track track = tracks.get(iTrackIndex);
            if (track.isEmpty() || track.getConnection().belongToSameNet(pRightConnection)) {
                proposedConnection = iTrackIndex;
                break;
            }
        }
        return proposedConnection;
    }

    /**
     * Records the edge track and reserves horizontal wiring from track 0 up to it for the net, so
     * later overlap checks see that span as taken.
     */
    private void setLeftIndexOfEdgeConnection(int pIndex, Net pNet) {
        leftIndexOfEdgeConnection = pIndex;
        wiringPlacementChecker.placeHorizontalWiring(
               new TrackSegment(0, pIndex, pNet)
               );
    }

    /**
     * Mirror of the left case; the reserved span runs from pIndex to the last track.
     */
    private void setRightIndexOfEdgeConnection(int pIndex, Net pNet) {
        rightIndexOfEdgeConnection = pIndex;
        wiringPlacementChecker.placeHorizontalWiring(
               new TrackSegment(pIndex, numberOfTracks-1, pNet)
               );
    }

    /**
     * Assignment follows the checker's status. If both connections belong to one net, they share a
     * single track. If only one can enter, it is placed and the exception names the other.
     * Otherwise each takes its proposed track.
     */
    private void tryToAssignBothConnection(IConnection pLeftConnection, IConnection pRightConnection) throws UnableToBringPinInToChannelException {
        TrackAssignmentOverLapChecker checker = new TrackAssignmentOverLapChecker(pLeftConnection, pRightConnection, tracks);
        Track track = null;

        switch(checker.get_status()) {
        // Both edge indices point at the same track, so the left and right edge wiring reserve the
        // whole channel width for that net.
        case OVERLAP_WITH_FOR_SAME_NET:
           assert(checker.get_proposedLeftConnection() == checker.get_proposedRightConnection());
           track = (Track)tracks.get(checker.get_proposedLeftConnection());
           track.assignConnectionToTrack(pLeftConnection);
           track.assignConnectionToTrack(pRightConnection);
           setLeftIndexOfEdgeConnection(checker.get_proposedLeftConnection(), pLeftConnection.getNet());
           setRightIndexOfEdgeConnection(checker.get_proposedLeftConnection(), pRightConnection.getNet());
           break;
        // The preferred side is placed and its wiring reserved before the throw, so the row keeps
        // that partial assignment.
        case CANNOT_BRING_IN_BOTH_PINS:
           if (checker.shouldBringLeftConnection()) {
               track = (Track)tracks.get(checker.get_proposedLeftConnection());
               track.assignConnectionToTrack(pLeftConnection);
               setLeftIndexOfEdgeConnection(checker.get_proposedLeftConnection(), pLeftConnection.getNet());
               throw new UnableToBringPinInToChannelException(pRightConnection);
           } else {
               setRightIndexOfEdgeConnection(checker.get_proposedRightConnection(), pRightConnection.getNet());
               track = (Track)tracks.get(checker.get_proposedRightConnection());
               track.assignConnectionToTrack(pRightConnection);
               throw new UnableToBringPinInToChannelException(pLeftConnection);
           }
        // NO_OVERLAP: the left wiring runs from track 0 to the left track and the right wiring
        // from the right track to the last track, and these spans do not meet.
        default:
           track = (Track)tracks.get(checker.get_proposedLeftConnection());
           track.assignConnectionToTrack(pLeftConnection);
           track = (Track)tracks.get(checker.get_proposedRightConnection());
           track.assignConnectionToTrack(pRightConnection);
           setLeftIndexOfEdgeConnection(checker.get_proposedLeftConnection(), pLeftConnection.getNet());
           setRightIndexOfEdgeConnection(checker.get_proposedRightConnection(), pRightConnection.getNet());
           break;
        }
    }

    /**
     * An index of -1, meaning no free or same-net track, leaves the connection unassigned.
     */
    private void assignConnection(IConnection pConnection, int proposedConnectionIndex) {
        if (proposedConnectionIndex != -1) {
            Track track = tracks.get(proposedConnectionIndex);
            track.assignConnectionToTrack(pConnection);
        }
    }

    /* returns non-null connection side if a pin cannot be brought in */
    public IConnection bringInConnectionsFromCurrentRow(Row pCurrentRow) {
        // Returns the connection that could not be brought in, or null. Null also covers a
        // single-sided row where no track was found, because only the two-pin path reports
        // failure.
        IConnection pLeftConnection = pCurrentRow.getConnectionofLeftPin();
        IConnection pRightConnection = pCurrentRow.getConnectionofRightPin();

        int proposedConnectionIndex = 0;
        // Per-row state is reset here, and the checker and mover are rebuilt to reflect the
        // current tracks, count and row y; every other row operation relies on this having run
        // first.
        leftIndexOfEdgeConnection = -1;
        rightIndexOfEdgeConnection = -1;
        wiringPlacementChecker = new WiringPlacementChecker(this);
        risingFallingNetMover = new RisingFailingNetMover(numberOfTracks, tracks, currentRowYCoord, this, wiringPlacementChecker);
        splitNets = new ArrayList<Net>();
                    
        if ((pLeftConnection != null) && (pRightConnection != null)) {
            try {
                tryToAssignBothConnection(pLeftConnection, pRightConnection);
            }
            catch (UnableToBringPinInToChannelException e) {
               // no valid routing, the drawing needs to be finished.
            	MotionLogger.logInfo("EMF attempting to route before drawing is complete.", "com.dravera.pas.motion.common.logic");
                return e.getConnectionSide();
            }
        } else if (pLeftConnection != null) {
            proposedConnectionIndex = getProposedConnectionFromLeft(pLeftConnection);
            setLeftIndexOfEdgeConnection(proposedConnectionIndex, pLeftConnection.getNet());
            assignConnection(pLeftConnection, proposedConnectionIndex);
        } else if (pRightConnection != null) {
            proposedConnectionIndex = getProposedConnectionFromRight(pRightConnection);
            setRightIndexOfEdgeConnection(proposedConnectionIndex, pRightConnection.getNet());
            assignConnection(pRightConnection, proposedConnectionIndex);
        }
        return null;
    }

    public int getNumberOfTracks() {
        return numberOfTracks;
    }
    /**
     * Carries the pin connection that was left out, so bringInConnectionsFromCurrentRow can return
     * it to the caller.
     */
    class UnableToBringPinInToChannelException extends Exception {
		private static final long serialVersionUID = 1L;
		private IConnection connectionWhichCannotBeBroughtIn;

        public UnableToBringPinInToChannelException(IConnection pConnectionWhichCannotBeBroughtIn) {
            connectionWhichCannotBeBroughtIn = pConnectionWhichCannotBeBroughtIn;
        }

        public IConnection getConnectionSide() {
            return connectionWhichCannotBeBroughtIn;
        }
    }
}
