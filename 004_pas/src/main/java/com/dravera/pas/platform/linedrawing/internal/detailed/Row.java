/*
 * Holds a row's y and up to one connection per side. Helpers ask whether both sides share a net
 * and bring other wiring down to the row's y. updateYCoord moves the row, which also changes where
 * it sorts.
 */
package com.dravera.pas.platform.linedrawing.internal.detailed;

/**
 * A row of a detailed channel: the pins at (about) one y, at most one on each side. Rows sort top
 * to bottom.
 */
public class Row implements Comparable<Row> {
	private int yCoord;
	/**
	 * Null when the row has no pin on that side; doBothPinsBelongToSameNet checks both sides for
	 * null before comparing.
	 */
	private IConnection leftConnection;
	private IConnection rightConnection;

	public Row(int pYCoord) {
		this.yCoord = pYCoord;
	}

	public int getRowsYCoord() {
		return yCoord;
	}

	public void updateYCoord(int pYCoord) {
		this.yCoord = pYCoord;
	}

	public void assignLeftConnection(IConnection pConnection) {
		this.leftConnection = pConnection;
	}

	public void assignRightConnection(IConnection pConnection) {
		this.rightConnection = pConnection;
	}

	public IConnection getConnectionofLeftPin() {
		return leftConnection;
	}

	public IConnection getConnectionofRightPin() {
		return rightConnection;
	}

	public boolean doBothPinsBelongToSameNet() {
		return leftConnection != null && rightConnection != null && leftConnection.belongToSameNet(rightConnection);
	}

	/**
	 * True if the two pins of this row are the only pins of their net, so they are wired straight
	 * across.
	 */
	public boolean netHasConnectionForThisRowOnly() {
		// Requires both pins on one net; the count covers only the pins added through addPinToNet.
		return doBothPinsBelongToSameNet() && leftConnection.getNet().getNumberOfPins() == 2;
	}

	/**
	 * Brings the wiring of a track down to this row.
	 */
	public void extendConnectionToRow(IConnection pConnection) {
		pConnection.extendConnectionToNextRow(yCoord);
	}

	@Override
	public int compareTo(Row other) {
		// Integer.compare avoids the overflow that subtracting two y values could hit.
		return Integer.compare(yCoord, other.yCoord);
	}
}
