/*
 * Turns cross-reference result data into UI categories by asking every contributor registered at
 * its extension point. The same data list goes to each contributor in registry order. The
 * categories they return are joined into one new list, and a contributor that throws is logged and
 * skipped. Access goes through a lazily created singleton.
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
public class CrossReferenceService implements ICrossReferenceService {
	public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.crossReferenceProvider"; //$NON-NLS-1$
	
	private static CrossReferenceService INSTANCE = null;
  	
	public static CrossReferenceService getInstance(){
		if(INSTANCE == null) {
		    INSTANCE = new CrossReferenceService();
		}
		return INSTANCE;
	}
	
	protected CrossReferenceService() {
		//nop
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public List<ICrossReferenceCategory> getCrossReferenceUIResults(
			List<ICrossReferenceResultData> dataObjects) {
		List<ICrossReferenceCategory> refs = new ArrayList<ICrossReferenceCategory>();
		// The registry is read again on every call, not cached.
		ExtensionHelper helper = new ExtensionHelper(EXT_PT_LINK_RESOLVER_PROVIDER);
		List<ICrossReferenceService> linkResolvers = helper.getList();
		for (ICrossReferenceService resolver : linkResolvers) {
			try {
				List<ICrossReferenceCategory>objs = resolver.getCrossReferenceUIResults(dataObjects);
				// Null and empty results are both skipped, so only contributors that return
				// categories add to the output.
				if(objs != null && ! objs.isEmpty()) {
					refs.addAll(objs);
				}
			}catch (Exception e) {
				// Failures are both logged and printed to standard error, then the loop moves on
				// to the next contributor.
				ExceptionLogger.logException(e);
				e.printStackTrace();
			}
		}
		return refs;
	}

}
