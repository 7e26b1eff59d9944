/*
 * A background search query that can be run again. run clears the single, lazily created result
 * and compiles the search text as a literal pattern. It then asks the extension manager for the
 * findings of all domains over the query's own copy of the scope. Each finding that has an object
 * is wrapped in a PasSearchMatch and added to the result. The copy constructor gives a new query
 * with the same settings but its own result.
 */
package com.dravera.pas.platform.gui.internal.search;

import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.regex.Pattern;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.search.ui.ISearchQuery;
import org.eclipse.search.ui.ISearchResult;

/**
 * Searches a text in the model objects of the given scope, which holds projects or single nodes
 * of the project tree. Every domain registered for the text search looks into its own objects;
 * their findings become the matches of the result.
 */
public class PasTextSearchQuery implements ISearchQuery {

	private final String searchText;

	private final boolean caseSensitive;

	private final Collection<PObject> scope;

	private TextSearchResults result;

	/**
	 * @param searchText the text to look for
	 * @param caseSensitive whether upper and lower case must match
	 * @param scope the projects or nodes to search in; null searches nothing
	 */
	public PasTextSearchQuery(String searchText, boolean caseSensitive, Collection<PObject> scope) {
		// A null text is stored as an empty one, so later calls never receive null.
		this.searchText = searchText == null ? "" : searchText; //$NON-NLS-1$
		this.caseSensitive = caseSensitive;
		// The scope is copied, so later changes to the caller's collection leave it unchanged.
		this.scope = scope == null ? new ArrayList<PObject>() : new ArrayList<PObject>(scope);
	}

	/**
	 * A new query for the same text, case setting and scope, used to run the search again.
	 */
	public PasTextSearchQuery(PasTextSearchQuery query) {
		this(query.searchText, query.caseSensitive, query.scope);
	}

	public IStatus run(IProgressMonitor monitor) throws OperationCanceledException {
		TextSearchResults searchResult = (TextSearchResults) getSearchResult();
		// Matches from an earlier run of this same query are removed first, so running it again
		// does not double them.
		searchResult.removeAll();

		// In case-insensitive mode, UNICODE_CASE makes the matching fold non-ASCII letters as
		// well.
		int flags = caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
		// quote makes the text literal: for example, "a.b" matches only "a.b" and not "axb".
		Pattern pattern = Pattern.compile(Pattern.quote(searchText), flags);

		if (monitor != null) {
			monitor.beginTask(getLabel(), IProgressMonitor.UNKNOWN);
		}
		try {
			Collection<SearchInformation> matches = TextSearchExtManager.getInstance()
					.getMatchesfromAllDomains(searchText, pattern, scope, caseSensitive, monitor);
			// Cancellation is checked only after all domains have returned; their findings are
			// then discarded.
			if (monitor != null && monitor.isCanceled()) {
				throw new OperationCanceledException();
			}
			for (SearchInformation match : matches) {
				// Findings that are null or have no object are skipped, because PasSearchMatch
				// needs the object.
				if (match != null && match.getObject() != null) {
					searchResult.addMatch(new PasSearchMatch(match));
				}
			}
		} finally {
			// The monitor is finished in every case, including cancellation and errors.
			if (monitor != null) {
				monitor.done();
			}
		}
		return Status.OK_STATUS;
	}

	public String getLabel() {
		return PASMessages.TextSearchDialog_LABEL_TextSearch;
	}

	public boolean canRerun() {
		return true;
	}

	public boolean canRunInBackground() {
		return true;
	}

	public synchronized ISearchResult getSearchResult() {
		// Created on the first request and reused for every run of this instance.
		if (result == null) {
			result = new TextSearchResults(this);
		}
		return result;
	}

	public String getSearchText() {
		return searchText;
	}

	public boolean isCaseSensitive() {
		return caseSensitive;
	}

	public Collection<PObject> getScope() {
		return scope;
	}
}
