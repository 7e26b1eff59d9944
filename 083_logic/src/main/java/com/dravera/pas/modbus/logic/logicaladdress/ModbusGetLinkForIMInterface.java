/*
 * Converts in both directions between Modbus interface objects and device links. Both directions
 * delegate to ModbusLinkResolver; each method returns null for input it does not handle.
 */
package com.dravera.pas.modbus.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

/**
 * Implementation to resolve IMInterfaces to LogicalAddresses and vice versa for
 * the Modbus Domain.
 */
public class ModbusGetLinkForIMInterface implements IGetLinkForIMInterface
{

	@Override
	public Link getLink(IPasProject project, IMInterface imRoot)
	{
		// Only interfaces whose aspect ID is 9 are handled; any other aspect yields null.
		if (imRoot.getAspectID() != 9)
		{
			// not modbus Domain aspect -> we do not know how to resolve those to link
			return null;
		}
		// A null address from the converter is passed on as a null link, not as an empty one.
		String logicalAddress = ModbusLinkResolver.convertToLinkAddress(imRoot);
		if (logicalAddress != null)
		{
			return new Link(logicalAddress);
		}
		return null;
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink)
	{
		// Both checks must pass: the primary domain must be DEVICE and the semantic domain MODBUS.
		// The device and the remaining domain part are then split off before resolving.
		if (fullLink.getDomain().equals(Link.Domain.DEVICE) && Link.Domain.MODBUS.equals(fullLink.getSemanticDomain()))
		{
		        final DeviceDomainLogAddrTuple deviceToContent = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
			return ModbusLinkResolver.resolveLinkToIMInterface(project, 
			                deviceToContent.getDevice(), 
			                deviceToContent.getDomainLink());
		}
		return null;
	}

}
