package com.dravera.pas.device.logic.logical.address;

import com.dravera.pas.device.logic.internal.resources.Messages;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import org.eclipse.core.runtime.Assert;
import org.eclipse.osgi.util.NLS;

public class DeviceLinkResolverUtils {

	/**
	 * This method parses a tuple containing the parent device and its domain
	 * specific address from a full device link.
	 * 
	 * @param pasProject
	 *            The project in which the device is looked up
	 * @param fullLink
	 *            The whole link including a device
	 * @return A newly created {@link DeviceDomainLogAddrTuple}
	 */
	public static DeviceDomainLogAddrTuple parseDomainLogAddrTuple(IPasProject pasProject, Link fullLink) {
		// The project is required because the device is looked up by name in it.
		Assert.isNotNull(pasProject);
		Assert.isNotNull(fullLink);

		// Element 1 holds the device instance name, the same position as
		// FULL_LINK_DEVICENAME_LINKPOSITION.
		String deviceName = fullLink.getElements()[1].getInstance();
		Device device = DeviceServiceUtils.getDevice(pasProject, deviceName);
		return new DeviceDomainLogAddrTuple(device, getDomainLink(fullLink), fullLink);
	}

	/**
	 * Fetches the link specified after the device name. Assumes that the
	 * provided {@link Link} belongs to the device domain.
	 * 
	 * @param fullLink
	 *            Some {@link Link}
	 * @return Domain specific link
	 */
	public static Link getDomainLink(Link fullLink) {
		Assert.isNotNull(fullLink);
		Assert.isTrue(fullLink.getDomain().equals(Link.Domain.DEVICE));
		
		// The head is removed twice, dropping the device domain and then the device name, so what
		// is left starts at the sub-domain.
		Link link = fullLink.removeHead();
		link = link.removeHead();
		
		return link;
	}
	
	/**
	 * Attach the given device address to the front of the given link.
	 * 
	 * @param device
	 * 			A device
	 * @param domainLink
	 * 			A abstract address that is not prepended with a device address
	 * @return A {@link Link}
	 */
	public static Link prependDeviceAddr(Device device, Link domainLink) {
		Assert.isNotNull(device);
		Assert.isNotNull(domainLink);
		Assert.isTrue(!domainLink.getElements()[IDeviceLinkConstants.SUB_DOMAIN_TYPE_LINKPOSITION].getInstance().equals(Link.Domain.DEVICE));
	
		// The resulting layout is device domain, device name, then the domain link's elements.
		// getDomainLink removes exactly these two leading parts.
		LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
		builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		builder.add(domainLink);
		return builder.toLink();
	}
	
	/**
	 * Constructs a link from a given device containing only the device name
	 * 
	 * @param device
	 * 				A device instance
	 * @return A {@link Link}
	 */
	public static Link getDeviceLink(Device device) {
		Assert.isNotNull(device);
		
		LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
		builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
		return builder.toLink();
	}

	/**
	 * Reads the type of the first element, so it expects a domain link, not a full device link.
	 */
	public static String getDeviceSubDomain(Link domainLink) {
		return domainLink.getHead().getType();
	}
	
	/**
	 * Fetches the name of a device contained in the given link
	 * 
	 * @param fullLink
	 * 				a link contained device specific information
	 * @return
	 * 			Name of device
	 */
	public static String getDeviceName(Link fullLink) {
		Assert.isNotNull(fullLink);
		Assert.isTrue(fullLink.getDomain().equals(Link.Domain.DEVICE));
		return fullLink.getElements()[IDeviceLinkConstants.FULL_LINK_DEVICENAME_LINKPOSITION].getInstance();
	}

	/**
	 * Creates an error result stating that the given link could not be
	 * resolved.
	 * 
	 * @param projectContext
	 *            The project context
	 * @param fullLink
	 *            The unresolvable link
	 * @return A {@link LinkResult} carrying the error message
	 */
	public static LinkResult generateGenericLinkResolutionError(IPasProject projectContext, Link fullLink) {
		// The error text shows the link in generic namespace form. The result carries no resolved
		// interface.
		String displayFormat = LinkResolverService.getInstance().getDisplayableFormat(projectContext, ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, fullLink);
		String displayError = NLS.bind(Messages.Device_LinkResolver_UnresolvableAddressError, displayFormat);
		return new LinkResult(fullLink, null, displayError);
	}

	/**
	 * This method checks whether the given {@link Link} is concerned with the
	 * given {@link Link.Domain}.
	 * 
	 * @param fullLink
	 *            Device specific link
	 * @param domain
	 *            Domain to be compared to
	 * @return true if device link has given sub domain, else false
	 */
	public static boolean isDeviceLinkWithSubDomainOf(Link fullLink, Link.Domain domain) {
		Assert.isNotNull(fullLink);
		Assert.isNotNull(domain);
		
		if (!fullLink.getDomain().equals(Link.Domain.DEVICE))
			return false;
		
		// The sub-domain is the type of the first element after the device name. A link that holds
		// only the device returns false.
		Link[] nextParts = getDomainLink(fullLink).getElements();
		if (nextParts.length > 0) {
			Link checkLink = nextParts[0];
			if (checkLink.getType() == null || checkLink.getType().isEmpty()) {
				return false;
			}
			String subdomain = checkLink.getType();
			// The comparison ignores case, the same way resolve checks the device link class.
			return domain.getLinkClass().equalsIgnoreCase(subdomain);
		}
		return false;
	}

	/**
	 * This method generates a device link containing a certain domain with the given device name
	 * @param deviceName
	 * 				Device name
	 * @param subDomain
	 * 				The sub-domain
	 *
	 * @return			The device link
	 */
	public static Link getDeviceLinkWithSubDomain(String deviceName, Link.Domain subDomain) {
		Assert.isNotNull(deviceName);
		Assert.isNotNull(subDomain);
		
		// The sub-domain's link class serves as both its instance and its type, for example a link
		// to all of that sub-domain under the device.
		LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
		linkBuilder.add(deviceName, Link.Domain.DEVICE.getLinkClass());
		linkBuilder.add(subDomain.getLinkClass(), subDomain.getLinkClass());
		return linkBuilder.toLink();
	}
}
