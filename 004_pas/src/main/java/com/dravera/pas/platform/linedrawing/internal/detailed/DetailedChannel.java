package com.dravera.pas.platform.linedrawing.internal.detailed;

import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.AutoRouter;
import com.dravera.pas.platform.linedrawing.internal.utilities.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

public class DetailedChannel {
	
	/**
	 * Which edge of the channel a pin lies on: LEFT is at channelXPos, RIGHT at channelXPos plus
	 * the width.
	 */
	public enum SideofChannel {
		  LEFT,
		  RIGHT
		}
	
	private Hashtable<Integer, Net> nets = new Hashtable<Integer, Net>();
	private StringBuffer connectionsLog = new StringBuffer(); 
	private Hashtable<Integer, IConnectionResult> connectionResults = new Hashtable<Integer, IConnectionResult>();
	private ArrayList<Row> rowList = new ArrayList<Row>();
	private int channelWidth = 0;
	private int channelXPos = 0;
	private boolean maxTrackWidthSet = false;
	private RoutingParameters parms;
		
	/**
	 * getRows() sorts the Rows on its first call and sets this flag.
	 */
	private boolean isSorted = false; 
	
	
	
	

	public DetailedChannel(int pChannelXPos, int pWidth){
		this(pChannelXPos, pWidth, new RoutingParameters());
	}

	
	public DetailedChannel(int pChannelXPos, int pWidth, RoutingParameters pParms){
		this.channelWidth = pWidth;
		this.channelXPos = pChannelXPos;
		this.parms = pParms;
	}

	/**
	 * Determines if an additional track can be placed in this Channel based on the layout grid.
	 * The user can specify the width of each column in the layout grid.
	 * From this value we determine how close together we can place vertical tracks in each channel.
	 * If we get closer together than a certain amount (specified by minDistBetweenVerticalLineInDetailedRouter in
	 * RoutingParameters) we do not allow any more tracks.
	 * @param pProposedNumnerOfTracks number of tracks the channel would hold
	 * @return true if the tracks would still be far enough apart
	 */
	public boolean canChannelTakeMoreTracks(int pProposedNumnerOfTracks) {
		if(channelWidth > 0 && pProposedNumnerOfTracks > 0){
		    // Integer division: width 100 with 3 tracks gives 33, which must be strictly greater
		    // than the minimum distance.
		    int distBetweenLines = this.channelWidth / pProposedNumnerOfTracks;
		
		    if(distBetweenLines > parms.getMinDistBetweenVerticalLineInDetailedRouter()){
			    return true;
		    }
		    else{
		    	return false;
		    }
	    }
		else{
			return false;
		}
	}
	
	
	
	
	/**
	 * A channel has a min. required width which is calculated by the call to calculateChannelDensity()
	 * Once we know the min. required channel width we know that the user won't be able to reduce
	 * the channel size further.
	 * This method must be called whenever the min required channel width has been set based on the call
	 * to calculateChannelDensity() so that in following calls to calculateChannelDensity() channel density
	 * will  not be increased any further.
	 */
	public void turnOnMaxTrackWidth(){
		this.maxTrackWidthSet = true;
	}

	
	
	private boolean sourceAnchorHasNotYetBeenCreated(SideofChannel pXPosition, int pYPosition) {
        
		// The key packs the y position and side together: y shifted left one bit, low bit 1 for
		// RIGHT. y 7 gives 14 for LEFT and 15 for RIGHT, so both sides at one y stay distinct.
		int key = pYPosition << 1;
		
		if (pXPosition == SideofChannel.RIGHT){
	    	key = key | 1;		
		}
		
		if(nets.get(key) == null){
			return true;
		}
		else {
			return false;
		}
	}
	
	
	
	/**
	 * Returns the net keyed by pin y and side, creating and storing it on first use, so later
	 * calls for the same pin share one Net.
	 */
	private Net getNet(int pYPosition, SideofChannel pXPosition){
		int key = pYPosition << 1;

	    if (pXPosition == SideofChannel.RIGHT){
		    	key = key | 1;		
		}

	    Net net = nets.get(key);
	    
	    if(net == null){
	    	net = new Net(pYPosition);
	    	nets.put(key, net);
	    }
		
		return net;
	}
	
	/**
	 * Only the left pin is checked when present; the right pin is looked at only if there is no
	 * left pin. An empty row counts as no different net.
	 */
	private boolean doesRowContainDifferentNet(Row pRow, IConnection pConnection) {
		
		if(pRow.getConnectionofLeftPin() != null){
			return !pRow.getConnectionofLeftPin().belongToSameNet(pConnection);
		}
		else if(pRow.getConnectionofRightPin() != null){
			return !pRow.getConnectionofRightPin().belongToSameNet(pConnection);
		}
		else{
			return false;
		}
	}
	
	
	/**
	 * Finds a row this pin may share, or creates a new one, then attaches the anchor to the pin's
	 * side of that row. Reassigning a side replaces the connection already on that side.
	 */
	public void initialiseRowHolderForAnchor(PinCoordinate pCoord, IConnection anchor) {

		Row row = null; // A row with the same row position has not yet been found so assume target anchor y pos is different from all existing tracks
		for(Row r : this.rowList){
			if(canRowHoldPin(pCoord, r, anchor)){
				// Row y is kept at the smallest y of its pins so sorting by row position puts it
				// where its topmost pin is.
				r.updateYCoord(Math.min(r.getRowsYCoord(), pCoord.getYPos())); // if the row got create from an anchor which is not at the top it needs to be updated.
				row = r;
				break;
			}
		}
		
		if(row == null){ // row with y pos of new row not yet found so create it
			row = new Row(pCoord.getYPos());
			this.rowList.add(row);
		}
		
		if(pCoord.getSideofChannel() == SideofChannel.LEFT){
			row.assignLeftConnection(anchor);
		}
		else{
			row.assignRightConnection(anchor);
		}
		
	}

	/**
	 * A pin may join a row when the y matches exactly, or when its side is still free, the row is
	 * within the minimum horizontal spacing, and it belongs to a different net.
	 */
	private boolean canRowHoldPin(PinCoordinate pCoord, Row currentRow, IConnection anchor) {
		
		if(currentRow.getRowsYCoord() == pCoord.getYPos()){
			// the current row was specially constructed for the current pin cord.
			return true;
		}
		  
		if((pCoord.getSideofChannel() == SideofChannel.LEFT && currentRow.getConnectionofLeftPin() != null) 
				|| (pCoord.getSideofChannel() == SideofChannel.RIGHT && currentRow.getConnectionofRightPin() != null)){
			// already has a connection defined for current row so does not accept connection.
			return false;
		}
					
		if (Math.abs(currentRow.getRowsYCoord() - pCoord.getYPos()) < parms.getDetailedChannelminDistanceBetweenHorizontalLines()){
			// if the row is closer than the min. required distance between adjacent horizontal wires
			// check to see if they belong to the same net of not. if they do they continue if not we cannot plot the wire here.
			return this.doesRowContainDifferentNet(currentRow, anchor);
		}
		
		return false;
	}


	private int getAnchorXPos(SideofChannel pXPosition) {
		return (pXPosition == SideofChannel.LEFT) ? this.channelXPos : this.channelWidth + this.channelXPos;
	}

	/**
	 * Adds a new ConnectionSourceAnchor to the Channel.
	 * @param pXPosition side of the channel the pin is on
	 * @param pYPosition y position of the pin
	 * @return the created anchor
	 */
	public ConnectionSourceAnchor addSourceAnchorToChannel(SideofChannel pXPosition, int pYPosition) {	
		return addSourceAnchorToChannel(new PinCoordinate(pYPosition, pXPosition));				
	}
		
	/**
	 * Adds a new ConnectionSourceAnchor to the Channel.
	 * @param pPinCoord coordinate of the source pin
	 * @return the created anchor
	 */
	public ConnectionSourceAnchor addSourceAnchorToChannel(PinCoordinate pPinCoord) {	
		int xPos = getAnchorXPos(pPinCoord.getSideofChannel());
		Net net = getNet(pPinCoord.getYPos(), pPinCoord.getSideofChannel());		
		net.addPinToNet(pPinCoord);
		ConnectionSourceAnchor anchor = new ConnectionSourceAnchor(xPos, pPinCoord.getYPos(), net, pPinCoord.getSideofChannel());
		this.initialiseRowHolderForAnchor(pPinCoord, anchor);
		return anchor;		
	}				
	
	
	/**
	 * Adds a new ConnectionTargetAnchor to the Channel.
	 * @param targetPosX side of the channel the target pin is on
	 * @param pTargetY y position of the target pin
	 * @param pSourceY y position of the source pin
	 * @param sourcePosX side of the channel the source pin is on
	 * @return the created anchor
	 */
	public ConnectionTargetAnchor addTargetAnchorToChannel(SideofChannel targetPosX, int pTargetY, int pSourceY, SideofChannel sourcePosX) {
		return addTargetAnchorToChannel(new PinCoordinate(pTargetY, targetPosX), new PinCoordinate(pSourceY, sourcePosX));
	}

	
	
	/**
	 * Adds a new ConnectionTargetAnchor to the Channel.
	 * @param pTarget coordinate of the target pin
	 * @param pSource coordinate of the source pin
	 * @return the created anchor
	 */
	public ConnectionTargetAnchor addTargetAnchorToChannel(PinCoordinate pTarget, PinCoordinate pSource) {
		int xPos = getAnchorXPos(pTarget.getSideofChannel());
		// The net is looked up by the source pin's key, so source and target share one Net even
		// though the target has its own y and side.
		Net net = getNet(pSource.getYPos(), pSource.getSideofChannel()); // we can assume that the first pin creates the net so we make it with the source pins
		net.addPinToNet(pTarget);
		ConnectionTargetAnchor anchor = new ConnectionTargetAnchor(xPos, pTarget.getYPos(), net, pTarget.getSideofChannel());				
		this.initialiseRowHolderForAnchor(pTarget, anchor);
		int key = Utilities.generateHashKey(xPos, pTarget.getYPos());
		// Target anchors are stored by their pixel position so routing results can later be
		// fetched by getConnectionForTargetAnchor.
		this.connectionResults.put(key, (IConnectionResult) anchor);
		return anchor;							
	}
	

	public void addConnection(int pSourceX, int pSourceY, int pTargetX, int pTargetY) {
		
		if(AutoRouter.DEBUG) this.connectionsLog.append("(" + pSourceX + "," + pSourceY + "," + pTargetX + "," + pTargetY + ")" + "\n");
		int key = Utilities.generateHashKey(pTargetX, pTargetY);		
		// A target already has a result, so a repeated connection to it is ignored; only the first
		// source for a given target is used.
		if(connectionResults.get(key) != null){ // a connection has already been made for the current pin
			return;
		}		
		
		// Any x that does not equal channelXPos is treated as the right side.
		SideofChannel sourcePosX = (pSourceX == channelXPos) ? SideofChannel.LEFT : SideofChannel.RIGHT;
		SideofChannel targetPosX = (pTargetX == channelXPos) ? SideofChannel.LEFT : SideofChannel.RIGHT;
		
		if(sourceAnchorHasNotYetBeenCreated(sourcePosX, pSourceY)){
			addSourceAnchorToChannel(new PinCoordinate(pSourceY, sourcePosX));
		}
		
		// Add the target pin.
		// Because we have a line between two pins we can only create the line once.
		// As the target pin always follows the start pin we always add the connection object to the target pin
		addTargetAnchorToChannel(new PinCoordinate(pTargetY, targetPosX), new PinCoordinate(pSourceY, sourcePosX));
	}

	public List<PilzPoint> getConnectionForTargetAnchor(int pXPosition, int pYPosition) {

		int key = Utilities.generateHashKey(pXPosition, pYPosition);
		IConnectionResult result = connectionResults.get(key);

		if(result == null){
			// Any target that was never added through addConnection or addTargetAnchorToChannel
			// ends up here.
			throw new RuntimeException("Failed to route connection (" + pXPosition + "," + pYPosition + ")");
		}
		else{
			return result.getPointsList();
		}
	}
	

	
	public List<PilzPoint> getSplitNetPointsForTargetAnchor(int pXPosition, int pYPosition) {

		int key = Utilities.generateHashKey(pXPosition, pYPosition);
		IConnectionResult result = connectionResults.get(key);

		// Unlike getConnectionForTargetAnchor, an unknown target returns an empty list instead of
		// throwing.
		if(result == null){
			return new ArrayList<PilzPoint>();
		}
		else{
			return result.getSplitPoints();
		}
	}
	
	

	public Iterable<Row> getRows() {
		// Sorted only once; rows added after the first call are appended unsorted.
		if(!isSorted){
			isSorted = true;
			Collections.sort(rowList);
		}
		return this.rowList;
	}
	
	public Iterable<Net> getNets() {
		return this.nets.values();
	}


	public int getChannelWidth() {
		return this.channelWidth;
	}
	

	
	/**
	 * This method calculates how much horizontal space is actually needed based on
	 * how networks over lap each other.
	 * 
	 * Example
	 * If - - - - - - - - - - - denotes row 1 and row 2 respectively
	 *      indicates the horizontal connection of a network
	 * 
	 *      - - - - - - - - - - - network 1 ( switch ) 
	 *        - - - - - - - - - - - network 2 (target light)  
	 *     
	 * In this case both networks would need to run depth 0 only no matter how many networks are routed.
	 * 
	 * If the following was routed:
	 * 
	 *      - - - - - - - - - - - network 1 ( switch ) 
	 *        - - - - - - - - - - - network 2 (target light)  
	 *            - - - - - - - - network 3 (target light)  
	 *                - - - - - - network 4 (target light)  
	 *        - - - - - - - - - - - network 5 (target light)  
	 * 
	 * In this case four tracks would be required to be drawn. 
	 * 
	 * @return the number of tracks the channel needs
	 */
	public int calculateChannelDensity() {
		int channelDensity = 0;		
		for(Row row : this.getRows()){
			int noOfNetsCrossingCurrentPinPosition = 0;
			for(Net net : this.getNets()){
				// See method comments for details on following calculation			
				if(net.getLowestPinPosition() - parms.getDetailedChannelminDistanceBetweenHorizontalLines() <= row.getRowsYCoord()
						&& net.getHighestPinPosition() + parms.getDetailedChannelminDistanceBetweenHorizontalLines() >= row.getRowsYCoord() 
						&& (net.getLowestPinPosition() != net.getHighestPinPosition())){
			
					noOfNetsCrossingCurrentPinPosition++;
				}			
			}
			channelDensity = Math.max(noOfNetsCrossingCurrentPinPosition, channelDensity);
		}
		
		if(this.maxTrackWidthSet){ // set by turnOnMaxTrackWidth()
			// Once the width is fixed, density never drops below width / maxDist - 1: width 200
			// with max distance 50 gives at least 3 tracks.
			int minChannelDensityAllowed = (getChannelWidth() / parms.getMaxDistBetweenVerticalTracks()) - 1;
			channelDensity = Math.max(minChannelDensityAllowed, channelDensity);
		}
		
		return channelDensity;		
	}
	
	public int getChannelXPos() {
	
		return this.channelXPos;
	}

	
	@Override
	public String toString(){
		return "Connections " + this.connectionsLog.toString();
	}


	
}
