/*
 * Answers a cross-reference request with at most one tracing result built around the request bean.
 * Whether that result has any matches is left to the result itself.
 */
package com.dravera.pas.tracing.gui.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

public class TracingCrossReferenceDataProvider implements ICrossReferenceDataService {

	public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean) {

		List<Link.Domain> domains = paramBean.getApplicableDomains();
		// A null domain list means no restriction, so a result is still returned; only a list
		// lacking IEC1131 yields an empty list.
		if(domains != null && !domains.contains(Link.Domain.IEC1131)) {
			return Collections.emptyList();
		}

		return Collections.<ICrossReferenceResultData>singletonList(new TracingCrossReferenceResultData(paramBean));
	}

}
