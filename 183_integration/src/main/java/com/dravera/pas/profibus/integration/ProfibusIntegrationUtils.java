/*
 * Shared helper that the command classes call after editing a Profibus configuration. It saves the
 * configuration's resource through the project manager. It then invalidates the SLIDToIndexCache
 * entry for the project and device, and notifies link listeners with the device's PROFIBUS
 * sub-domain link under the DEVICE domain.
 */
package com.dravera.pas.profibus.integration;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.SLIDToIndexCache;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.Collections;
import java.util.List;

public class ProfibusIntegrationUtils {
	
	/**
	 * Utility class, not to be instantiated.
	 */
	private ProfibusIntegrationUtils() {
	}

	/**
	 * The cache invalidation and the notification run only after saveResourceOf returns. The
	 * project found for the configuration supplies the name used as the cache key.
	 */
	public static void saveConfiguration(ProfibusConfiguration profibusConfiguration, String deviceName) {
		PlatformLogicPlugin.getProjectManager().saveResourceOf(profibusConfiguration);
		
		/* Section to forcefully inform local application and gui of the changes done. */
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
		// Invalidate cache
		SLIDToIndexCache.getInstance().invalidateCache(pasProject.getName(), deviceName, 12);
		// The delta holds just this one link, so listeners are told only about the device's
		// Profibus sub-domain.
		Link profibusLink = DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(deviceName, Link.Domain.PROFIBUS);
		List<Link> delta = Collections.singletonList(profibusLink);
		PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, delta);
	}
}
