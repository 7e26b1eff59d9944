package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is responsible to get the cross references data for the mapping domain.
 */
public class MappingCrossReferenceDataProvider implements
		ICrossReferenceDataService {
	
	/**
	 * Adds the mapping result when no domain filter is given (null) or when the filter names
	 * MAPPING; otherwise it returns an empty list, never null.
	 */
	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(final CrossReferenceBean paramBean) {
		
		List<Link.Domain> providers = paramBean.getApplicableDomains();
		List<ICrossReferenceResultData> objs = new ArrayList<ICrossReferenceResultData>();
		//get data for mapping domain
		if (providers == null || providers.contains(Link.Domain.MAPPING)) {
			objs.add(new MappingCrossReferenceResultData(paramBean));
		}		
		return objs;
	}

}
