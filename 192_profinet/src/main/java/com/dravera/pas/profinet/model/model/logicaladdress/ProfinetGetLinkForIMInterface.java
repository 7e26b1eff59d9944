/*
 * Converts in both directions between a PROFINET IO point of a device's configuration and its
 * logical-address link. getLink walks up from the point to its module, configuration and device,
 * then appends one link segment for the module and one for the point. getIMInterface parses a
 * device link and finds the device's configuration. It then picks the module whose SLID matches
 * the module segment and returns its data point, or an array-element proxy of it when the link
 * carries an element index. Both directions return null as soon as any step fails.
 */
package com.dravera.pas.profinet.model.model.logicaladdress;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.model.model.IProfinetModule;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

/**
 * The logical address (link) of the PROFINET interfaces of a device, and the interface of a link:
 * the device's PROFINET sub-domain, the module by its SLID and module type, then the module's data
 * point by its name and data type, e.g. device:-/PNOZ_1:DEVICE/profinet:profinet/&lt;slid&gt;:IW/InputData:WORD;
 * an array element's link adds the element's index (see {@link ArrayIndexVarProxy#getLink()}).
 */
public class ProfinetGetLinkForIMInterface implements IGetLinkForIMInterface {

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		// An array-element proxy is handled only when its array is an IO point; the proxy builds
		// its own link.
		if (imInterface instanceof ArrayIndexVarProxy) {
			ArrayIndexVarProxy proxy = (ArrayIndexVarProxy) imInterface;
			return proxy.getArrayVar() instanceof ProfinetIOPoint ? proxy.getLink() : null;
		}
		if (!(imInterface instanceof ProfinetIOPoint)) {
			return null;
		}
		IProfinetModule module = ProfinetModelUtils.getProfinetModule(imInterface);
		// The module's SLID is the segment instance and the configuration leads to the device, so
		// a module of another kind, one with no SLID, or one not directly in a configuration gives
		// no link.
		if (!(module instanceof ProfinetModuleCCA) || ((ProfinetModuleCCA) module).getSlid() == null
				|| !(module.eContainer() instanceof ProfinetConfiguration)) {
			return null;
		}
		Device device = ProfinetModelUtils.getDevice((ProfinetConfiguration) module.eContainer());
		if (device == null) {
			return null;
		}
		LinkBuilder builder = new LinkBuilder(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFINET));
		builder.add(((ProfinetModuleCCA) module).getSlid(), module.getModuleName());
		ProfinetIOPoint point = (ProfinetIOPoint) imInterface;
		builder.add(point.getName(), DatatypeUtilities.getFullStringForDataType(point.getDatatype()));
		return builder.toLink();
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		// Only device links carrying a PROFINET sub-domain are handled; every other link gives
		// null.
		if (!fullLink.getDomain().equals(Link.Domain.DEVICE) || !DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(fullLink, Link.Domain.PROFINET)) {
			return null;
		}
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
		if (tuple.getDevice() == null) {
			return null;
		}
		ProfinetConfiguration configuration = ProfinetModelUtils.getProfinetConfiguration(tuple.getDevice());
		if (configuration == null) {
			return null;
		}
		Link[] elements = tuple.getDomainLink().getElements();
		Link moduleLink = ProfinetLogicalAddressHelper.getModule(elements);
		// The first module whose SLID matches wins, so if two modules share a SLID the later ones
		// are never reached.
		for (IProfinetModule module : configuration.getModules()) {
			if (module instanceof ProfinetModuleCCA && ProfinetLinkResolver.isLinkAssociatedToModule(moduleLink, ((ProfinetModuleCCA) module).getSlid())) {
				ProfinetIOPoint point = ((ProfinetModuleCCA) module).getDatapoint();
				Link element = ProfinetLogicalAddressHelper.getElement(elements);
				if (element == null) {
					return point;
				}
				try {
					// The element's instance is read as the array index; a non-numeric instance
					// gives null rather than an exception.
					return ArrayIndexVarProxiesFactory.getArrayProxyForIndex(point, Integer.parseInt(element.getInstance()));
				} catch (NumberFormatException e) {
					return null;
				}
			}
		}
		return null;
	}
}
