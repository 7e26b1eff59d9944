package com.dravera.pas.platform.lib.model.search;

/**
 * The class <code>LibrarySearchTypes</code> is the class which holds all the
 * search types for library search functionalities
 */
public class LibrarySearchTypes {

	/**
	 * search by the property only
	 */
	public static final int PropertyMatchOnly = 1;

	/**
	 * search for a full match of an string
	 */
	public static final int FullStringMatch = 2;

	/**
	 * search for partial occurrence of a string
	 */
	public static final int PartialStringMatch = 3;

	/**
	 * search for integer matches
	 */
	public static final int IntegerMatch = 4;
	
	/**
	 * search for equality of dates
	 */
	public static final int DateMatch = 5;

}
