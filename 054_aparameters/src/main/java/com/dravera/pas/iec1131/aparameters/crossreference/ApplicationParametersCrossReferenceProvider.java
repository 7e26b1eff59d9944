/*
 * Picks, from the results gathered for a cross-reference search, the first application-parameters
 * result that has contents, and wraps it in a single category for display.
 */
package com.dravera.pas.iec1131.aparameters.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.Collections;
import java.util.List;

public class ApplicationParametersCrossReferenceProvider implements ICrossReferenceService {

	@Override
	public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects) {
		for (ICrossReferenceResultData dataObject : dataObjects) {
			if (dataObject instanceof ApplicationParametersCrossReferenceResultData) {
				// hasContents runs the parameter query, so results without matching parameters are
				// skipped; if none match, the list is empty.
				if (dataObject.hasContents()) {
					return Collections.<ICrossReferenceCategory>singletonList(
							new ApplicationParametersCrossReferenceCategory(dataObject));
				}
			}
		}
		return Collections.emptyList();
	}

}
