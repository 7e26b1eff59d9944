/*
 * Finds cross-reference target information for any object by asking the contributors registered at
 * its extension point, one by one in registry order. The first non-null bean is returned at once,
 * and later contributors are not asked. If a contributor throws, the error is logged and the next
 * one is tried. If none answers, the result is null. Access goes through a lazily created
 * singleton.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;

import java.util.List;

/**
 * This class is the entry point for other plugins
 * to obtain cross reference information for a link.
 */
public class CrossReferenceTargetService implements ICrossReferenceTargetService {
	public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.crossReferenceTargetProvider"; //$NON-NLS-1$
	
	private static CrossReferenceTargetService INSTANCE = null;
  	
	public static CrossReferenceTargetService getInstance(){
		if(INSTANCE == null) {
		    INSTANCE = new CrossReferenceTargetService();
		}
		return INSTANCE;
	}
	
	protected CrossReferenceTargetService() {
		//nop
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public CrossReferenceBean getCrossReferenceTargetInfo(Object object) {
		CrossReferenceBean bean = null;
		// The registry is read again on every call.
		ExtensionHelper helper = new ExtensionHelper(EXT_PT_LINK_RESOLVER_PROVIDER);
		List<ICrossReferenceTargetService> linkResolvers = helper.getList();
		for (ICrossReferenceTargetService resolver : linkResolvers) {
			try {
				bean = resolver.getCrossReferenceTargetInfo(object);
				if(bean != null) {
					return bean;
				}
			}catch (Exception e) {
				// A failing contributor counts as having no answer, so the search goes on.
				ExceptionLogger.logException(e);
			}
		}
		// Null here means that no contributor recognised the object.
		return null;
	}

}
