package com.dravera.pas.platform.lib.model.search;

/**
 * The class <code>LibSearchData</code> simply contains and handles the search objects
 */
public class LibSearchData {
	/**
	 * Holds the value to search for, with its type being one of the LibrarySearchTypes constants.
	 */
	private Object _searchObject;
	private int _searchType;
	/**
	 * Identifies the property to match against. Nothing here checks the id or the type; the caller
	 * interprets both.
	 */
	private int _propertyId;

	/**
	 * The constructor for the class <code>LibSearchData</code>
	 *
	 * @param searchData
	 * @param type
	 * @param propId
	 */
	public LibSearchData(Object searchData, int type, int propId) {
		// The object is stored as given, without copying or checking for null.
		_searchObject = searchData;
		_searchType = type;
		_propertyId = propId;
	}
	
	/**
	 * returns, which type the data has, which was searched for
	 *
	 * @return int
	 */
	public int getSearchType() {
		return _searchType;
	}

	/**
	 * returns the search data object
	 *
	 * @return {@link Object}
	 */
	public Object getSearchObject() {
		return _searchObject;
	}

	/**
	 * returns the property id of the property which should be searched for
	 *
	 * @return int
	 */
	public int getPropertyId() {
		return _propertyId;
	}
}
