/*
 * Works out, before anything is assigned, where a row's left and right pin connections would land
 * among a channel's tracks and whether both can be brought in. The constructor scans the track
 * list from each end, recording the first empty or same-net track and whether the opposite pin's
 * net was passed on the way. It then sets a Status for the caller to switch on; for
 * CANNOT_BRING_IN_BOTH_PINS, shouldBringLeftConnection picks the side to keep.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.List;

public class TrackAssignmentOverLapChecker {
    public static enum Status {OVERLAP_WITH_FOR_SAME_NET, CANNOT_BRING_IN_BOTH_PINS, NO_OVERLAP};

    private List <Track> _tracksList;
	private IConnection _leftConnection;
	private IConnection _rightConnection;
	
	private static int UNDEFINED = -1;
	private int _proposedLeftConnection = UNDEFINED;
	private int _proposedRightConnection = UNDEFINED;
	private boolean _doesLeftConnOverLapWithExistingRightConnNet = false;
	private boolean _doesRightConnOverLapWithExistingLeftConnNet = false;
    private Status _status = Status.NO_OVERLAP;
    
	public TrackAssignmentOverLapChecker(IConnection pLeftConnection, IConnection pRightConnection, List<Track> tracks) {
		_tracksList = tracks;
		_leftConnection = pLeftConnection;
		_rightConnection = pRightConnection;	
		calculateProposedMinimalTrackPositions();
	}
	
	/**
	 * A missing side fails first. Next, proposals that meet or cross (left index not below right)
	 * fail unless both pins share a net. Otherwise, if each pin's net was passed by the other
	 * side's scan, the wires would cross, with the same net exception; anything else stays
	 * NO_OVERLAP.
	 */
	private void calculateProposedMinimalTrackPositions() {
		calculateProposedConnectionFromLeft();
		calculateProposedConnectionFromRight();
			
		if (cannotBringInBothConnections()) {
			_status=Status.CANNOT_BRING_IN_BOTH_PINS;
		}
		else if (doesProposedHorizontalWiringOverlap()) {
			if (_leftConnection.belongToSameNet(_rightConnection)) {
			    _status=Status.OVERLAP_WITH_FOR_SAME_NET;
			}
			else {
			    _status=Status.CANNOT_BRING_IN_BOTH_PINS;
			}
		}
		else if (_doesRightConnOverLapWithExistingLeftConnNet && _doesLeftConnOverLapWithExistingRightConnNet) {
		    if (_leftConnection.belongToSameNet(_rightConnection)) {
                _status=Status.OVERLAP_WITH_FOR_SAME_NET;
		    }
		    else {
		        _status=Status.CANNOT_BRING_IN_BOTH_PINS;
		    }
		}
	}

	private boolean cannotBringInBothConnections() {
		if ((_proposedLeftConnection==UNDEFINED) || (_proposedRightConnection==UNDEFINED)) {
			return true;  // no empty free tracks at all
		}
		return false;
	}
	
	private boolean doesProposedHorizontalWiringOverlap() {
		if (_proposedLeftConnection>=_proposedRightConnection) { 
			return true; // overlaps completely or partly 
		}
		else {
			return false;
		}
	}
	
	/**
	 * Stops at the first empty or same-net track from the left; each occupied track passed on the
	 * way is checked for the right pin's net, which sets the crossing flag.
	 */
	private void calculateProposedConnectionFromLeft() {
		for (int iTrackIndex = 0; iTrackIndex < _tracksList.size(); iTrackIndex++) {			
			Track track = (Track) _tracksList.get(iTrackIndex);
						
			if (track.isEmpty()) {
				_proposedLeftConnection = iTrackIndex;
				break;
			}
			else if (track.getConnection().belongToSameNet(_leftConnection)) {
			    _proposedLeftConnection = iTrackIndex;			    
				break;
			}
			
			if (track.getConnection().belongToSameNet(_rightConnection) && !_doesRightConnOverLapWithExistingLeftConnNet) {
			    _doesRightConnOverLapWithExistingLeftConnNet=true;
			}
		}	
	}
		
	private void calculateProposedConnectionFromRight() {
		
		for (int iTrackIndex = _tracksList.size() - 1; iTrackIndex >= 0; iTrackIndex--) {			
			Track track = (Track) _tracksList.get(iTrackIndex);
						
			if (track.isEmpty()) {
				_proposedRightConnection = iTrackIndex;	
				break;
			} else if (track.getConnection().belongToSameNet(_rightConnection)) {
			    _proposedRightConnection = iTrackIndex;
				break;				
			}
			
			if (track.getConnection().belongToSameNet(_leftConnection) && !_doesLeftConnOverLapWithExistingRightConnNet) {
			    _doesLeftConnOverLapWithExistingRightConnNet=true;
			}
		}			
	}	
	
	public boolean shouldBringLeftConnection() {
		if (cannotBringInBothConnections()) {
			if (_proposedLeftConnection!=UNDEFINED) {
				return true; // first bring in left side
			}
			else {
			    return false; // second priority 
			}
		}
		else {		
		// Compares the left index with size minus right index, one more than the tracks right of
		// it. With 6 tracks, left 2 and right 3 each pass two tracks, and 2 < 3 favors the left.
		if (_proposedLeftConnection < (_tracksList.size() - _proposedRightConnection)) {
				return true; // first bring in left side
			}
			else {
			    return false; // second priority 
			}
		}
	}

    public final int get_proposedLeftConnection()
    {
        return _proposedLeftConnection;
    }

    public final int get_proposedRightConnection()
    {
        return _proposedRightConnection;
    }

    protected final Status get_status()
    {
        return _status;
    }
}
