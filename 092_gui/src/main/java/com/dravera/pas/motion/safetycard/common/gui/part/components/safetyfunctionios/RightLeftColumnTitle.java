package com.dravera.pas.motion.safetycard.common.gui.part.components.safetyfunctionios;

/**
 * This class contains the name of the right and left column of the table for
 * the safety I/O configuration.
 * 
 */
class RightLeftColumnTitle {

	/**
	 * This value contains the name of the right column of the table for the safety I/O configuration.
	 */
	private String _right;
	
	/**
	 * This value contains the name of the left column of the table for the safety I/O configuration.
	 */
	private String _left;

	/**
	 * The constructor of the {@link RightLeftColumnTitle}.
	 * @param right - the name of the right column of the table for the {@link RightLeftColumnTitle}.
	 * @param left - the name of the left column of the table for the {@link RightLeftColumnTitle}.
	 */
	public RightLeftColumnTitle(String right, String left) {
		// Both titles are stored as given; null is not checked here.
		_right = right;
		_left = left;
	}

	/**
	 * Returns the name of the right column of the table for the
	 * {@link RightLeftColumnTitle}.
	 * @return the name of the right column of the table for the
	 * 	{@link RightLeftColumnTitle}.
	 */
	public String getRight() {
		// Returns the right column title passed to the constructor, possibly null.
		return _right;
	}
	
	/**
	 * Returns the name of the left column of the table for the
	 * {@link RightLeftColumnTitle}.
	 * @return the name of the left column of the table for the
	 * 	{@link RightLeftColumnTitle}.
	 */
	public String getLeft() {
		return _left;
	}
	
}
