package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;

public class DetailedRouter {
	
	private TrackAssignmentManager trackManager;
	private DetailedChannel channel;
	

	public DetailedRouter(DetailedChannel pChannel) {	
			this.channel = pChannel;
	}


	private void addNewTrackIfNecessaryToAvoidLinesCrossing(Row pRow){	
		// There is a chance that the horizontal line which will eventually connect two
		// pins will cross over a vertical line belonging to another network. If this is the case we will need to insert an extra vertical 

		if(!pRow.doBothPinsBelongToSameNet()){ /* if the pin is on the same row there is no need to consider adding vertical tracks to avoid lines crossing. 
		       													   Connections can be made directly between the two.         */

			if(this.channel.canChannelTakeMoreTracks(this.trackManager.getNumberOfTracks() + 1)){ // if we exceed a certain number of tracks the tracks get too close together
				// Runs only while one more track still keeps tracks far enough apart, so in a
				// crowded channel the crossing is left as is.
				IConnection connectionWhichNeedsToCrossLine = this.trackManager.getConnectionWhichNeedsToCrossLine(pRow);
				if(connectionWhichNeedsToCrossLine != null){	
					if(connectionWhichNeedsToCrossLine.getNet().shouldGetAsCloseToDestSideRegardLessOfExistingLines(pRow.getRowsYCoord(), connectionWhichNeedsToCrossLine.getInitialSideofChannel())){
						// do nothing - we are happy about the line cutting through other lines.
						// The problem occures now when we have more than two lines trying to cross each other.
						// As we don't create splits between the lines in order to preserve the horizontal structure of the design the lines will be lost.
					}
					else{
						this.trackManager.addNewTrackForConnection(connectionWhichNeedsToCrossLine);
					}
				}
			}
		}
		
	}

	/**
	 * Routes rows top to bottom. The track manager must be created before the loop because each
	 * row step relies on its track state.
	 */
	public void routeConnection() {
		
		// initialize our placement avoid separate lines crossing each other.
		this.trackManager = new TrackAssignmentManager(this.channel.calculateChannelDensity(), this.channel.getChannelWidth(), this.channel.getChannelXPos());
	
		boolean isFirstIter = true;
		for(Row row : this.channel.getRows()){
			if(isFirstIter){ // do not extend connection on first iteration
				isFirstIter = false;
				// The first row has nothing above it, so it only sets the start position and no
				// wires are extended.
				this.trackManager.initializeRowPosition(row.getRowsYCoord());				
			}
			else{
				this.trackManager.extendConnectionToNextRow(row);
			}
					
			// this updates the current network list and notices that a vertical line will cut across a
			// connection which should be attemped to be routed.
			// If this occurs we have to immediately jump to this horizontal line, connect it and then continue again.
			this.addNewTrackIfNecessaryToAvoidLinesCrossing(row);
			
			// makes all connections from current row. If this results in any horizontal splits they need to get registered
			IConnection connectionStillToBringIn = completeWiringForCurrentRow(row);
			
			if(connectionStillToBringIn != null){
				// The connection could not be brought in on an existing track, so a new track is
				// added for it.
				this.trackManager.bringInConnectionToRowByAddingNewTrack(connectionStillToBringIn);
			}
						
			// check to see if any split networks can be merged together with one lining from this row.
			// NOTE the current split network list does not get any new networks added from ANY spliting networks which happen after this point.
			// The splits created from connecting wires from the current row will be added to the list after.
			Jog splitNet = this.trackManager.getAnyRemainingSplitNet();
			if(splitNet != null){
				this.trackManager.mergeAnyBlockedSplitNet(splitNet);
			}			

		}
	}

	
	
	
	/**
	 * Order matters: conflicts between jogs are removed before any jog is collapsed.
	 */
	private void mergeSplitNets() {
		ArrayList<Jog> splitNets = this.trackManager.getSplitNets();
		SplitNetGraph netGraph = new SplitNetGraph(splitNets);
		netGraph.createConflictGraph();
		netGraph.removeConflicts();	
		
		for(Jog jog : splitNets){
			// Now that we have the correct list of horizontal connectors from our remaining split wires
			// merge them together by removing them from their current position and adding them back on the ends.			
			jog.colapseJog();
		}
	}

	
	/**
	 * Complete all wiring from current row
	 *
	 * 1) connect all pins that belong to the same network together
	 * 
	 * 2) raise all connections that can be lined up with the destination side pin position of this row.
	 * 3) lower any connection that can be connected to any destination side pin as we know that there are no more vertical nets left
	 * 
	 * 4) if all remaining split networks can be connected together - connect them
	 * 
	 * 5 ) if they cannot ( all tracks are swing on split network but cannot be connected to next row ) then start a new track and connect them back to the next row down.
	 * 6) remove all split network entries for which we have profiled 0 and which have no more valid connection points.
	 * 
	 * 
	 * @param pRow the row to complete
	 * @return the connection which still has to be brought into the row, or null
	 */
	public IConnection completeWiringForCurrentRow(Row pRow) {

		
		// check to see if pins will make connections to each other
		if(pRow.netHasConnectionForThisRowOnly()){
			// This has no effect on the split network list so we don't need to consider it
			IConnection left = pRow.getConnectionofLeftPin();
			IConnection right = pRow.getConnectionofRightPin();
			// Both pins on this row belong to one net, so both sides are expected to be set here
			// and are wired straight across with no track work.
			left.connectTo(right);
			
			return null;
		}
		else{ 
			
			IConnection connectionStillToBringIn = this.trackManager.bringInConnectionsFromCurrentRow(pRow);
			
			// Split nets are merged only after this row's connections are brought in, so jogs
			// created on this row are included.
			mergeSplitNets();
			
			// now that we have merged any split nets raise any remaining net it's highest possible position
			this.trackManager.raiseRisingAndLowerFallingNets();		
			
			return connectionStillToBringIn;
		}	
	}
}
