/*
 * Answers a cross-reference request with at most one result, a variable-watch entry, which is
 * added only when the request's applicable domains allow variable watch and its target domain is
 * IEC1131, MULTI or unset. The request bean goes unchanged into that result, and the result does
 * the actual lookup later.
 */
package com.dravera.pas.iec1131.debug.logic.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.Link.Domain;

import java.util.ArrayList;
import java.util.List;

public class DebugCrossReferenceDataProvider implements ICrossReferenceDataService {

	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean) {

		List<Domain> providers = paramBean.getApplicableDomains();
		Domain targetDomain = paramBean.getTargetDomain();

		List<ICrossReferenceResultData> objs = new ArrayList<>();
		// A null or empty domain list counts as no restriction; otherwise VARIABLE_WATCH must be
		// one of the listed domains.
		if ((providers == null || providers.isEmpty() || providers.contains(Link.Domain.VARIABLE_WATCH))
				&& (targetDomain == Domain.IEC1131 || targetDomain == Domain.MULTI || targetDomain == null)) {
			objs.add(new DebugCrossReferenceResultData(paramBean));
		}

		return objs;
	}

}
