/*
 * A search result tied to one PasTextSearchQuery. Its label and tooltip are built from the query's
 * text and the current match count, and it has no image. Because the editor and file match
 * adapters are null, the search framework maps no match to an editor or file position.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.text.AbstractTextSearchResult;
import org.eclipse.search.ui.text.IEditorMatchAdapter;
import org.eclipse.search.ui.text.IFileMatchAdapter;

/**
 * The result of a text search: the matches found in the model objects of the searched projects.
 * The matches are not text positions in files, so the result offers no editor or file match
 * adapter; the domain handlers highlight the matches in their editors themselves.
 */
public class TextSearchResults extends AbstractTextSearchResult {

	private final PasTextSearchQuery query;

	public TextSearchResults(PasTextSearchQuery query) {
		this.query = query;
	}

	/**
	 * For example "'motor' - 3 Matches".
	 */
	public String getLabel() {
		int count = getMatchCount();
		// Only a count of exactly one uses the singular message. 0 and every other count use the
		// plural, for example "'motor' - 0 Matches".
		String matches = count == 1 ? PASMessages.TextSearchResult_VIEW_Match : PASMessages.TextSearchResult_VIEW_Matches;
		return "'" + query.getSearchText() + "' - " + count + " " + matches; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	public String getTooltip() {
		// The tooltip is the same text as the label.
		return getLabel();
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public ISearchQuery getQuery() {
		return query;
	}

	@Override
	public IEditorMatchAdapter getEditorMatchAdapter() {
		return null;
	}

	@Override
	public IFileMatchAdapter getFileMatchAdapter() {
		return null;
	}
}
