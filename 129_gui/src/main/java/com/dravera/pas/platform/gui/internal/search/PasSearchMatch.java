/*
 * A search match whose element is the model object of the given search information, with offset
 * and length 0. It keeps that information for the results tree.
 */
package com.dravera.pas.platform.gui.internal.search;

import org.eclipse.search.ui.text.Match;

/**
 * A match of the text search. It is filed in the search result under the model object that
 * matched, and keeps the search information the domain handler gave for it, which opens the
 * match in its editor and gives its node in the results tree.
 */
public class PasSearchMatch extends Match {

	private final SearchInformation searchInformation;

	/**
	 * The information must not be null, because getObject is called on it right away.
	 */
	public PasSearchMatch(SearchInformation searchInformation) {
		// The matched object is a model object, not a text, so the match has no offset or length.
		super(searchInformation.getObject(), 0, 0);
		this.searchInformation = searchInformation;
	}

	public SearchInformation getSearchInformation() {
		return searchInformation;
	}
}
