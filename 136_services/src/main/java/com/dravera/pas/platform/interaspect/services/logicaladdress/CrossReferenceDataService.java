/*
 * Collects cross-reference result data for one query bean by asking every contributor registered
 * at its extension point. Each call reads the registry again, calls each contributor in the order
 * returned, and joins their non-null lists into one new list. A contributor that throws is logged
 * and skipped, so the others still contribute. Access goes through a lazily created singleton.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is the entry point for other plugins
 * to obtain cross reference information for a link.
 */
public class CrossReferenceDataService implements ICrossReferenceDataService {
	public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.crossReferenceDataProvider"; //$NON-NLS-1$
	
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static CrossReferenceDataService INSTANCE = null;
  	
	public static CrossReferenceDataService getInstance(){
		if(INSTANCE == null) {
		    INSTANCE = new CrossReferenceDataService();
		}
		return INSTANCE;
	}
	
	/**
	 * Protected rather than private, so subclasses can still be created.
	 */
	protected CrossReferenceDataService() {
		//nop
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ICrossReferenceResultData> getCrossReferencesData(
			CrossReferenceBean paramBean) {
		
		List<ICrossReferenceResultData> refs = new ArrayList<ICrossReferenceResultData>();
		// The registry is read again on every query, so contributors installed later are picked up
		// without a restart.
		ExtensionHelper helper = new ExtensionHelper(EXT_PT_LINK_RESOLVER_PROVIDER);
		List<ICrossReferenceDataService> linkResolvers = helper.getList();
		for (ICrossReferenceDataService resolver : linkResolvers) {
			try {
				// A null result is ignored, and an empty one adds nothing. Results keep
				// contributor order, and duplicates between contributors are not removed.
				List<ICrossReferenceResultData>objs = resolver.getCrossReferencesData(paramBean);
				if(objs != null) {
					refs.addAll(objs);
				}
			}catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		return refs;
	}

}
