package com.dravera.pas.platform.linedrawing.internal.detailed;

import java.util.ArrayList;

/**
 * Base for connection anchors: keeps the ordered bend points of one wire, starting at the pin and
 * growing as the wire is extended row by row and onto a track.
 */
public abstract class AbstractConnectionArchor implements IConnection{

	private Net net;  // holds a reference to the network to which anchor belongs to.
	private ArrayList<Coord> points = new ArrayList<Coord>(); //list of points that wiring should follow.
	private int endRowYPosion; // this holds the y position of the current row the logical wiring is on
	private int endRowYPosionBeforeMoveBack;
	private Track endTrackPos; // as soon as there is one row left, the connection knows which track to use.
	private DetailedChannel.SideofChannel initialSideofChannel; // used to keep track of from which side the net originates.
	private int intermediateRowPosition; // when an edge is routed between non adjacent rows, this variable holds the position of the y vertical position.
	private boolean _bConnectionContainsVerticalWiring = false;

	public AbstractConnectionArchor(int pAnchorXPos, int pAnchorYPos, Net pNet, DetailedChannel.SideofChannel pInitialSideofChannel) {		
		endRowYPosion = pAnchorYPos;
		// Until the wiring is extended to another row, moving back or forward keeps it on the pin's row.
		intermediateRowPosition = pAnchorYPos;
		endRowYPosionBeforeMoveBack = pAnchorYPos;
		net = pNet;
		points.add(new Coord(pAnchorXPos, pAnchorYPos));
		this.initialSideofChannel = pInitialSideofChannel;
	}
	
	protected ArrayList<Coord> getArrayofPoints(){
		return this.points;
	}

	@Override
	public boolean belongToSameNet(IConnection otherConnection) {
		if(otherConnection.getNet() == this.getNet()){
			return true;
		}
		
		return false;
	}
	
	@Override
	public abstract IConnection connectTo(IConnection otherConnection);

	@Override
	public void moveBackToPreviousRow(){
		// get last point in points list and update its y coord to point to the intermediate y position
		Coord lastPoint = points.get(points.size()-1);
		// Mutates the last stored point in place, so the bend already recorded moves up to the
		// intermediate row instead of adding a new point.
		lastPoint.updateRowPosition(this.intermediateRowPosition);
		this.endRowYPosion = intermediateRowPosition;
	}
	
	@Override
	public void moveForward(){
		// Restores the row saved by extendConnectionToNextRow; a move back only changed
		// endRowYPosion, so this returns the wire to the target row.
		this.endRowYPosion = this.endRowYPosionBeforeMoveBack;
		addPoint();
	}

	
	@Override
	public void extendConnectionToSameRowAsConnection(IConnection pConnection){
		// The cast fails with ClassCastException if the other connection is not an
		// AbstractConnectionArchor.
		AbstractConnectionArchor other = (AbstractConnectionArchor) pConnection;
		extendConnectionToNextRow(other.endRowYPosion);
	}
	
	@Override
	public void extendConnectionToNextRow(int newRowYPos){	
			
		int gap = (newRowYPos - endRowYPosion);		
		// Java integer division truncates toward zero, so with rows at 10 and 15 the gap of 5
		// gives 12, and going from 15 to 10 gives 13.
		this.intermediateRowPosition = this.endRowYPosion + gap / 2; // an uneven gap is rounded towards the current row		
		
		this.endRowYPosion = newRowYPos;
		// Saved so that moveBackToPreviousRow followed by moveForward can return to this row.
		this.endRowYPosionBeforeMoveBack = this.endRowYPosion;
		this._bConnectionContainsVerticalWiring = true; 
		addPoint();
	}


	@Override
	public void extendConnectionToTrack(Track track) {
		this.endTrackPos = track;
		addPoint();
	}

	@Override
	public Net getNet() {
		return this.net;
	}
	


	/**
	 * True when the three points share an x or share a y, meaning the middle point is not a bend.
	 */
	protected boolean pointsAreOnSameLine(Coord pt1, Coord pt2, Coord pt3) {		
		if((pt1.getX() == pt2.getX() && pt2.getX() == pt3.getX())
				|| (pt1.getY() == pt2.getY() && pt2.getY() == pt3.getY())){
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean doesConnectionContainVerticalWiring(){
		return this._bConnectionContainsVerticalWiring;
	}
	
	protected void setConnectionContainsVerticalWiringTrue(){
		this._bConnectionContainsVerticalWiring = true;
	}

	private void addPoint() {
	
		boolean newPointIsOnDifferentLineThanLastTwoPoints = true;
		// Uses the current track as x; if no track has been assigned yet endTrackPos is null and
		// getX on this point will fail.
		Coord newPoint = new Coord(this.endTrackPos, this.endRowYPosion);
		
		// With only the pin point stored there is no earlier segment to merge with, so the new
		// point is always appended.
		if(points.size() > 1){
			
			Coord lastPoint = points.get(points.size() - 1);
			Coord secondLastPoint = points.get(points.size() - 2);
			  
			if(this.pointsAreOnSameLine(secondLastPoint, lastPoint, newPoint)){
				// Collinear with the last two points, so the middle point is replaced rather than
				// keeping a redundant bend.
				points.set(points.size() - 1, newPoint); // overwrite last point as it is on same line as next.
				newPointIsOnDifferentLineThanLastTwoPoints = false;
			}
		}
		
		if(newPointIsOnDifferentLineThanLastTwoPoints){
		    this.points.add(newPoint);
		}
	}
	
	/**
	 * A point whose x is either a fixed pixel value or read live from a Track, so points built on
	 * a track follow later changes to that track's x position.
	 */
	class Coord{
		private int yCoord;
		private Track xCoord;
		private int intXCoord;
		private boolean bUseTrackCoords = true;
		
		public Coord (int pX, int pY){
			this.bUseTrackCoords = false;
			intXCoord = pX;
			yCoord = pY;
		}
		
		public Coord (Track pX, int pY){
			yCoord = pY;
			xCoord = pX;
		}
		
		public int getX(){
			if(this.bUseTrackCoords){
				return xCoord.getXCoord();
			}
			else{
				return intXCoord;
			}
		}
		public int getY(){
			return yCoord;
		}
		
		@Override
		public String toString(){
			return "(" + this.getX() + "," + this.getY() + ")";
		}
		
		/**
		 * Compares current x and y only; hashCode is not overridden, so hash-based collections
		 * will not treat equal points as equal.
		 */
		@Override
		public boolean equals(Object pOther){
			if(!(pOther instanceof Coord)){
		return false;
			}
			Coord other = (Coord) pOther;
			if(other.getX() == this.getX() && other.getY() == this.getY()){
				return true;
			}
			return false;
		}

		public void updateRowPosition(int coord) {
			this.yCoord = coord;			
		}
	}

	@Override
	public DetailedChannel.SideofChannel getInitialSideofChannel() {
		return initialSideofChannel;
	}	
	

}
