package com.dravera.pas.device.gui.compare.editor.tree;

/**
 * Enum for tree column types
 *
 */
public enum TreeColumnType {

	/** Name column */
	NAME("Name", 75),

	/** Value column */
	VALUE("Value", 25);

	/** The title shown on the GUI */
	private final String _title;

	/** Weight for the TreeColumnLayout */
	private final int _weight;

	/**
	 * Constructor
	 *
	 * @param title
	 * @param weight
	 */
	TreeColumnType(String title, int weight) {

		// The weight is relative to the other constants; NAME 75 and VALUE 25 add up to 100.
		_title = title;
		_weight = weight;
	}

	/**
	 * Get the title
	 *
	 * @return the title as String
	 */
	String getTitle() {
		return _title;
	}

	/**
	 * Get the weight
	 *
	 * @return the weight as int
	 */
	int getWeight() {
		return _weight;
	}
}
