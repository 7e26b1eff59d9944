/*
 * Turns the collected result data into at most one tracing category for display, so the view shows
 * a tracing node only when there are matches.
 */
package com.dravera.pas.tracing.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.Collections;
import java.util.List;

public class TracingCrossReferenceProvider implements ICrossReferenceService {

	public List<ICrossReferenceCategory> getCrossReferenceUIResults(List<ICrossReferenceResultData> dataObjects){
		for(ICrossReferenceResultData dataObject : dataObjects) {
			// Only the first tracing result with matches is used. hasContents queries the tracing
			// controller here, and results from other providers are skipped.
			if(dataObject instanceof TracingCrossReferenceResultData && dataObject.hasContents()) {
				return Collections.<ICrossReferenceCategory>singletonList(new TracingCrossReferenceCategory(dataObject));
			}
		}
		return Collections.emptyList();
	}

}
