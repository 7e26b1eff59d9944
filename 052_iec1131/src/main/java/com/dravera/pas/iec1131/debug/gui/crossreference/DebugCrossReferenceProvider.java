/*
 * Turns the cross reference results into at most one watch lists category.
 */
package com.dravera.pas.iec1131.debug.gui.crossreference;

import com.dravera.pas.iec1131.debug.logic.crossreference.DebugCrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.Collections;
import java.util.List;

/**
 * The cross reference view's category of the watch lists a variable is in (the results of the
 * debug logic's cross reference data provider).
 */
public class DebugCrossReferenceProvider implements ICrossReferenceService {

	@Override
	public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects) {
		for (ICrossReferenceResultData dataObject : dataObjects) {
			// Only the first debug result that has contents is used. Results of other providers
			// and empty debug results are skipped, and later debug results are ignored.
			if (dataObject instanceof DebugCrossReferenceResultData && dataObject.hasContents()) {
				return Collections.<ICrossReferenceCategory>singletonList(new DebugCrossReferenceCategory(dataObject));
			}
		}
		// An empty list means the view shows no watch lists category.
		return Collections.emptyList();
	}
}
