package com.dravera.pas.network.gui.pasconnectinterface.diffviewer;

/**
 * 
 * Dieses Enum stellen die jeweiligen Spaltennamen dar, welche im Diff Viewer angezeigt werden.
 * 
 */
public enum TreeColumnType {

	/**
	 * Weights are relative column widths: Name takes 75 of 100 parts of the tree width and Value
	 * 25.
	 */
	NAME("Name", 75), VALUE("Value", 25); //$NON-NLS-1$ //$NON-NLS-2$

	private final String _title;
	private final int _weight;

	private TreeColumnType(String title, int weight) {
		this._title = title;
		this._weight = weight;
	}

	String getTitle() {
		return _title;
	}

	int getWeight() {
		return _weight;
	}

}
