/*
 * Turns cross-reference result data into UI categories for the pasConnect interface. Entries of
 * any other result data type are skipped. The first pasConnect entry that has contents becomes the
 * single category in the returned list. When no entry qualifies, the list is empty.
 */
package com.dravera.pas.network.gui.pasconnectinterface.crossreference;

import com.dravera.pas.network.logic.pasconnectinterface.crossreference.PasconnectInterfaceCrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceCategory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceService;

import java.util.ArrayList;
import java.util.List;

public class PasconnectInterfaceCrossReferenceProvider implements ICrossReferenceService {

	@Override
	public List<ICrossReferenceCategory> getCrossReferenceUIResults(final List<ICrossReferenceResultData> dataObjects) {
		final List<ICrossReferenceCategory> objs= new ArrayList<ICrossReferenceCategory>();
		
		for (final ICrossReferenceResultData dataObj : dataObjects) {

			if(!(dataObj instanceof PasconnectInterfaceCrossReferenceResultData)) {
				continue;
			}
			
			final PasconnectInterfaceCrossReferenceResultData data= (PasconnectInterfaceCrossReferenceResultData)dataObj;
			
			if (data.hasContents()) {
				objs.add(new PasconnectInterfaceCrossReferenceCategory(data));
				// Returning here stops the scan, so later pasConnect entries with contents are
				// never wrapped and the list holds at most one category.
				return objs;
			}
		}
		return objs;
	}
}
