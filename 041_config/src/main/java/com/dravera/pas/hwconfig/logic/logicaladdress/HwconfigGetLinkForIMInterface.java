/*
 * Converts in both directions between a process image variable of the hardware configuration and
 * its logical address. getLink builds the link from the device name, then the module's SLID and
 * product class, then the variable's name and structure type. getIMInterface parses a device link,
 * finds the IO module whose SLID matches the module element, and returns that module's variable
 * with the matching name. Both methods return null when any part is missing. The two position
 * constants are shared with HwconfigLogicalAddressHelper, so every reader of the link agrees on
 * its layout.
 */
package com.dravera.pas.hwconfig.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.util.HwconfigIMModelUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

/**
 * The logical address (link) of the process image variables of a hardware configuration, and the
 * variable of a link: the device's hardware configuration sub-domain, the IO module by its SLID
 * and product class (as the module conversions rename it), then the variable by its name (its
 * entry of the module catalogue's namespace codex) and its structure type (the module type, _I_
 * for an input or _O_ for an output, and the data type), as the connections label
 * provider HwconfigIOMappingLabelProvider reads it, e.g.
 * device:-/PLC_1:DEVICE/hwconfig:hwconfig/&lt;slid&gt;:312200/I0:FS_DIG_I_SAFEBOOL.
 */
public class HwconfigGetLinkForIMInterface implements IGetLinkForIMInterface {

	/** Position of the module in the link behind the device name. */
	static final int MODULE_POSITION = 1;

	/** Position of the variable in the link behind the device name. */
	static final int VARIABLE_POSITION = 2;

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		// Only a variable of this model that is contained in a resource gets a link.
		if (!(imInterface instanceof HwconfigIMVariable) || imInterface.eResource() == null) {
			return null;
		}
		HwconfigIMVariable variable = (HwconfigIMVariable) imInterface;
		Module module = HwconfigModelUtils.getModule(variable);
		// Without a SLID or a variable name the module or variable element could not be built.
		if (!(module instanceof IOModule) || ((IOModule) module).getSlid() == null || variable.getName() == null) {
			return null;
		}
		Device device = HwconfigModelUtils.getDevice(HwconfigModelUtils.getHardwareDevice(module));
		// The device name heads the link, so without a device no link can start.
		if (device == null) {
			return null;
		}
		LinkBuilder builder = new LinkBuilder(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.HW_CONFIG));
		// Module element: the instance is the SLID and the type is the product class;
		// getIMInterface matches on the SLID alone.
		builder.add(((IOModule) module).getSlid(), module.getProductClass());
		// Safe variables get the prefix SAFE in front of the data type string, others the data
		// type string alone; e.g. if that string is BOOL, a safe variable gets SAFEBOOL.
		String type = (variable.getSafetytype() == Safetytype.SAFE ? "SAFE" : "") + DatatypeUtilities.getStringForDatatype(variable.getDatatype()); //$NON-NLS-1$ //$NON-NLS-2$
		builder.add(variable.getName(), String.format("%s_%s_%s", module.getMetaData().getModuleType().getLiteral(), //$NON-NLS-1$
				variable.isInput() ? "I" : "O", type)); //$NON-NLS-1$ //$NON-NLS-2$
		return builder.toLink();
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		// Only device-domain links with the hardware configuration sub-domain are read here.
		if (!fullLink.getDomain().equals(Link.Domain.DEVICE) || !DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(fullLink, Link.Domain.HW_CONFIG)) {
			return null;
		}
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
		HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDeviceFromParent(tuple.getDevice());
		Link[] elements = tuple.getDomainLink().getElements();
		// The module and variable are read at positions 1 and 2, so a sub-domain link with fewer
		// than three elements names no variable.
		if (hardwareDevice == null || elements.length <= VARIABLE_POSITION) {
			return null;
		}
		// Searches the modules of every container and stops at the first IO module whose SLID
		// matches.
		for (ModuleContainer container : hardwareDevice.getDeviceParts()) {
			for (Module module : container.getModules()) {
				if (module instanceof IOModule && elements[MODULE_POSITION].getInstance().equals(((IOModule) module).getSlid())) {
					for (IMInterface imInterface : HwconfigIMModelUtils.getAllIMInterfacesExcludingSelfFrom(module)) {
						if (imInterface instanceof HwconfigIMVariable
								&& elements[VARIABLE_POSITION].getInstance().equals(((HwconfigIMVariable) imInterface).getName())) {
							return imInterface;
						}
					}
					// The first SLID match settles the search: if that module has no variable of
					// this name, the result is null and no further module is tried.
					return null;
				}
			}
		}
		return null;
	}
}
