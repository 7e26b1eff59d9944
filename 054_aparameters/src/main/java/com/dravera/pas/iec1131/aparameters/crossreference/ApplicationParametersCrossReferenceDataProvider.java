/*
 * Turns a cross-reference request into application-parameters result data. It answers with at most
 * one result, which wraps the request itself; the parameters are only looked up later, when that
 * result's contents are read.
 */
package com.dravera.pas.iec1131.aparameters.crossreference;

import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.Collections;
import java.util.List;

public class ApplicationParametersCrossReferenceDataProvider implements ICrossReferenceDataService {

	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(CrossReferenceBean paramBean) {
		List<Link.Domain> domains = paramBean.getApplicableDomains();
		// A null domain list counts as applying to every domain; only a non-null list without
		// IEC1131 gives no result.
		if (domains != null && !domains.contains(Link.Domain.IEC1131)) {
			return Collections.emptyList();
		}
		return Collections.<ICrossReferenceResultData>singletonList(new ApplicationParametersCrossReferenceResultData(
				paramBean));
	}

}
