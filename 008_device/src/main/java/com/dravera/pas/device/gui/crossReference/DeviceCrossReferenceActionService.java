/*
 * Handles the go-to-element cross-reference action for links in the device domain.
 * canPerformAction reports whether the link resolves without error. performAction resolves the
 * link again, then walks the contributions to the device sub-domain extension point in registry
 * order. It asks each one whether it owns the link and hands the first that does the device named
 * in the link and the link's domain part. No state is kept between calls; each call creates its
 * own resolver.
 */
package com.dravera.pas.device.gui.crossReference;

import com.dravera.pas.device.logic.logical.address.DeviceLinkResolver;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.references.actions.AbstractGoToElementAction;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.interfaces.ICrossReferenceActionService;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

public class DeviceCrossReferenceActionService implements ICrossReferenceActionService {

	/**
	 * Contributions to this extension point must supply a class attribute whose instance
	 * implements ISubDomainCrossReferenceGoTo.
	 */
	private static final String DEVICE_CROSS_REF_EXTENSION_POINT_ID = "com.dravera.pas.device.gui.SubDomainCrossReferenceGoTo";

	@Override
	public boolean canPerformAction(String id, Link link, IPasProject project) {
		// Action ids are compared ignoring case; any other domain or action id yields false.
		if (link.getDomain() == Link.Domain.DEVICE && id.equalsIgnoreCase(AbstractGoToElementAction.ACTION_ID)) {
			DeviceLinkResolver resolver = new DeviceLinkResolver();
			LinkResult result = resolver.resolve(project, link);
			// Only a link that resolves with no error counts as actionable.
			if (result.getError() == null)
				return true;
		}
		return false;

	}

	@Override
	public void performAction(String id, Link link, IPasProject project) {
		if (link.getDomain() == Link.Domain.DEVICE && id.equalsIgnoreCase(AbstractGoToElementAction.ACTION_ID)) {
			DeviceLinkResolver resolver = new DeviceLinkResolver();
			LinkResult result = resolver.resolve(project, link);
			if (result.getError() == null) {
				// Contributions are instantiated anew on every call through
				// createExecutableExtension.
				IExtensionRegistry registry = Platform.getExtensionRegistry();
				IConfigurationElement configElems[] = registry.getConfigurationElementsFor(DEVICE_CROSS_REF_EXTENSION_POINT_ID);

				for (IConfigurationElement elem : configElems) {
					try {
						final ISubDomainCrossReferenceGoTo subDomainAction = (ISubDomainCrossReferenceGoTo) elem.createExecutableExtension("class");
						if (subDomainAction.isLinkSubDomain(id, link, project)) {
							String deviceName = DeviceLinkResolverUtils.getDeviceName(link);
							Device device = DeviceServiceUtils.getDevice(project, deviceName);
							final String theId = id;
							subDomainAction.performCrossReferenceGoTo(theId, DeviceLinkResolverUtils.getDomainLink(link), device, project);
							// The first contribution that claims the link ends the loop, so later
							// contributions are not asked.
							break;
						}
					} catch (CoreException e1) {
						ExceptionLogger.logException(e1);
						PlatformCorePlugin.getLogger(DeviceCrossReferenceActionService.class).error("Error SubDomainCrossReferenceAction serices: " + e1.getMessage());
					}
				}
			}
		}
	}

}
