/*
 * Supplies the cross reference service with at most one result for a request, the interface's, and
 * only when the request's domain filter allows it. The result does its own lookup when its
 * contents are asked for, so this call searches nothing.
 */
package com.dravera.pas.network.logic.pasconnectinterface.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * The cross references of the PASconnect interface domain: the interface's variables under the requested link.
 */
public class PasconnectInterfaceCrossReferenceDataProvider implements ICrossReferenceDataService {

	/**
	 * Adds the PASconnect result when no domain filter is given (null) or when the filter names PASCONNECT;
	 * otherwise the list is empty.
	 */
	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(final CrossReferenceBean paramBean) {
		List<Link.Domain> domains = paramBean.getApplicableDomains();
		List<ICrossReferenceResultData> objs = new ArrayList<ICrossReferenceResultData>();
		// A null domain list means no filter at all, while an empty list is not null and so yields
		// an empty result.
		if (domains == null || domains.contains(Link.Domain.PASCONNECT)) {
			objs.add(new PasconnectInterfaceCrossReferenceResultData(paramBean));
		}
		return objs;
	}
}
