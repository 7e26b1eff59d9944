/*
 * Lazily created singleton that fans saveDataForPasServer out to every IPasServerProjectProvider
 * contributed to its extension point. Each provider's exception is logged and the loop moves on,
 * so one failing provider does not stop the others from saving.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

public class PasServerProjectService implements IPasServerProjectProvider {
	
	/**
	 * Extension point whose contributions are read as IPasServerProjectProvider instances.
	 */
	public static final String EXT_PT_LINK_RESOLVER_PROVIDER = "com.dravera.pas.platform.interaspect.services.logicaladdress.pasServerProjectProvider";
	private static PasServerProjectService INSTANCE = null;

	public static PasServerProjectService getInstance() {
		if (INSTANCE == null) {
			INSTANCE = new PasServerProjectService();
		}
		return INSTANCE;
	}

	protected PasServerProjectService() {
	}

	@Override
	public void saveDataForPasServer(IPasProject project) {
		List<IPasServerProjectProvider> linkResolvers = new ExtensionHelper(EXT_PT_LINK_RESOLVER_PROVIDER).getList();
		for (IPasServerProjectProvider resolver : linkResolvers) {
			try {
				resolver.saveDataForPasServer(project);
			} catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
	}
}
