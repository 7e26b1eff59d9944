/*
 * Holds one SFC search hit: the program it was found in and the matcher describing the matched
 * element and offsets. The constructor tags it with the IEC1131 link domain and the sorter key, so
 * the search view orders these results with the sorter that SfcSearchHandler registers under that
 * key.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.search;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.visitors.SFCFindAndReplaceMatcher;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.search.SearchInformation;
import com.dravera.pas.platform.logicaladdress.model.Link;

public class SfcSearchResultCollector extends SearchInformation {

	private final SFCFindAndReplaceMatcher _match;
	public static final  String IEC1131_SFC_EDITOR_SEARCH_SORTER_KEY = "com.dravera.pas.iec1131.gui.search.iec1131.sfc.editor.search.sorter.key"; //$NON-NLS-1$
	
	public SfcSearchResultCollector(Program program, SFCFindAndReplaceMatcher match) {
		super(program, Link.Domain.IEC1131, IEC1131_SFC_EDITOR_SEARCH_SORTER_KEY);

		this._match = match;
	}

	public SFCFindAndReplaceMatcher getMatch() {
		return _match;
	}
}
