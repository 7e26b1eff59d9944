/*
 * Holds one ladder search hit, meaning the matched node and its rung number, for a program. The
 * program, the IEC1131 domain and the sorter key are passed to SearchInformation, so the search
 * view orders these hits with the ladder sorter registered under the same key.
 */
package com.dravera.pas.iec1131.gui.editor.ld.search;

import com.dravera.pas.iec1131.logic.ld.visitors.LDFindAndReplaceMatch;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class LadderSearchResultCollector extends SearchInformation {

	private final LDFindAndReplaceMatch match;
	private final int rungNumber;
	/**
	 * A constant defining the sorter key to use for the results of a search in a LD-POU 
	 */
	public static final String IEC1131_LADDER_EDITOR_SEARCH_SORTER_KEY = "com.dravera.pas.iec1131.gui.search.iec1131.ladder.editor.search.sorter.key";

	
	/**
	 * The Integer rung is unboxed into an int, so passing null throws NullPointerException.
	 */
	public LadderSearchResultCollector(Program program, LDFindAndReplaceMatch match, Integer rung) {
		super(program, Link.Domain.IEC1131, IEC1131_LADDER_EDITOR_SEARCH_SORTER_KEY);
		this.match = match;
		this.rungNumber = rung;
	}
	
	public LDFindAndReplaceMatch getMatch() {
		return match;
	}
	
	public int getRungNumber() {
		return rungNumber;
	}
}
