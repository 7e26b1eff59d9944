/*
 * getLink and getIMInterface walk the same link shape in opposite directions. getLink climbs from
 * an interface to its module. It then writes the device's PROFIBUS sub-domain link, the F-module
 * and module elements, and one index element per level. getIMInterface parses a link's elements
 * and descends the configuration by the same indices. Valid bits are a separate, flat case on both
 * sides, and a target that cannot be placed gives null.
 */
package com.dravera.pas.profibus.logic.logicaladdress;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.ArrayList;
import java.util.List;

/**
 * The logical address (link) of the PROFIBUS interfaces of a device, and the interface of a link:
 * the device's PROFIBUS sub-domain, the module by its SLID and module type (in an F-module: the
 * F-module, then the submodule), then the module's input or output by its position, or an array
 * module's data area and its element by its index, each with its data type, as the mapping's
 * connections table and link oracle read them, e.g. .../profibus:profibus/&lt;slid&gt;:IW/0:WORD or
 * device:-/PNOZ_1:DEVICE/profibus:profibus/&lt;slid&gt;:IWA4/0:ARRAY [0..3] OF WORD/2:WORD;
 * a valid bit of the configuration by its position among the valid bits, e.g.
 * .../profibus:profibus/0:validbit.
 */
public class ProfibusGetLinkForIMInterface implements IGetLinkForIMInterface {

	/**
	 * Type of the element that marks a valid bit instead of a module; both directions use it.
	 */
	static final String VALIDBIT = "validbit"; //$NON-NLS-1$

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		// Only PROFIBUS interfaces that are model objects inside a resource get a link.
		if (imInterface.getAspectID() != AspectId.PROFIBUS_ASPECT_ID || !(imInterface instanceof PObject) || imInterface.eResource() == null) {
			return null;
		}
		if (imInterface.eContainer() instanceof ProfibusConfiguration && ((ProfibusConfiguration) imInterface.eContainer()).getValidBits().contains(imInterface)) {
			// a valid bit of the configuration, by its position among the valid bits
			ProfibusConfiguration configuration = (ProfibusConfiguration) imInterface.eContainer();
			Device device = ProfibusDomainLogic.getDevice(configuration);
			return device == null ? null : new LinkBuilder(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFIBUS))
					.add(String.valueOf(configuration.getValidBits().indexOf(imInterface)), VALIDBIT).toLink();
		}
		ProfibusModule module = ProfibusDomainLogic.getProfibusModule((PObject) imInterface);
		// A module without a SLID has no address element, so its interfaces get no link.
		if (module == null || module.getSlid() == null) {
			return null;
		}
		Device device = ProfibusDomainLogic.getDevice(ProfibusDomainLogic.getProfibusConfigurationFromPObject(module));
		if (device == null) {
			return null;
		}
		LinkBuilder builder = new LinkBuilder(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.PROFIBUS));
		// A submodule of an F-module is addressed through the F-module first, by its SLID and
		// module type.
		if (module.getParent() instanceof ProfibusFailsafeModule) {
			ProfibusFailsafeModule failsafeModule = (ProfibusFailsafeModule) module.getParent();
			builder.add(failsafeModule.getSlid(), failsafeModule.getModuleDefinition().getDpModuleName());
		}
		builder.add(module.getSlid(), module.getModuleDefinition().getDpModuleName());
		if (module.getModuleDefinition().isArray()) {
			// an array module's data area, whose elements are its inputs or outputs
			builder.add("0", DatatypeUtilities.getStringForDatatype(module.getDatatype())); //$NON-NLS-1$
		}
		// the path from the module down to the interface
		List<IMInterface> path = new ArrayList<IMInterface>();
		// Climbs from the interface to the module, collecting the steps top-down; for the module
		// itself the path is empty, and the link ends at the module or its data area.
		for (IMInterface step = imInterface; step != module; step = (IMInterface) step.eContainer()) {
			// Reaching something that is not an interface before the module means the interface
			// does not lie under it.
			if (!(step.eContainer() instanceof IMInterface)) {
				return null;
			}
			path.add(0, step);
		}
		for (IMInterface step : path) {
			String dataType = DatatypeUtilities.getStringForDatatype(((IMAbstractVariable) step).getDatatype());
			// A direct child of the module is looked up among the inputs, then among the outputs;
			// the third element of an IWA4 input array, for example, gives 2:WORD.
			if (step.eContainer() == module) {
				int input = module.getInputs().indexOf(step);
				builder.add(String.valueOf(input >= 0 ? input : module.getOutputs().indexOf(step)), dataType);
			} else {
				// Deeper levels use the step's position among its parent's sub-variables.
				builder.add(String.valueOf(((IMAbstractVariable) step.eContainer()).getSubVariables().indexOf(step)), dataType);
			}
		}
		return builder.toLink();
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		if (!fullLink.getDomain().equals(Link.Domain.DEVICE) || !DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(fullLink, Link.Domain.PROFIBUS)) {
			return null;
		}
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
		if (tuple.getDevice() == null) {
			return null;
		}
		ProfibusConfiguration configuration = ProfibusDomainLogic.getProfibusConfiguration(tuple.getDevice());
		Link[] elements = tuple.getDomainLink().getElements();
		// A link too short to name a tier-one element names no interface.
		if (configuration == null || elements.length <= ProfibusLogicalAddressHelper.TIER_ONE_MODULE_POSITION) {
			return null;
		}
		if (VALIDBIT.equals(ProfibusLogicalAddressHelper.getTierOneModule(elements).getType())) {
			// A valid-bit link must end right after its index element; anything longer is refused.
			return elements.length == ProfibusLogicalAddressHelper.TIER_TWO_MODULE_POSITION ? at(configuration.getValidBits(), elements[ProfibusLogicalAddressHelper.TIER_ONE_MODULE_POSITION]) : null;
		}
		IMInterface current = findModule(configuration.getModules(), ProfibusLogicalAddressHelper.getTierOneModule(elements));
		// Each pass descends one level; a failed lookup leaves current null, which ends the walk
		// with null.
		for (int i = ProfibusLogicalAddressHelper.TIER_TWO_MODULE_POSITION; i < elements.length && current != null; i++) {
			Link element = elements[i];
			// an F-module holds submodules, a module either inputs or outputs (an array module's
			// after its data area, which is the module itself)
			if (current instanceof ProfibusFailsafeModule) {
				current = findModule(((ProfibusFailsafeModule) current).getSubModules(), element);
			} else if (current instanceof ProfibusModule) {
				ProfibusModule module = (ProfibusModule) current;
				// For an array module, advancing i skips the data-area element; a link that ends
				// at the data area resolves to the module itself.
				if (module.getModuleDefinition().isArray() && ++i == elements.length) {
					break;
				}
				// A module with inputs is indexed among its inputs and otherwise among its
				// outputs, matching getLink.
				current = at(module.getInputs().isEmpty() ? module.getOutputs() : module.getInputs(), elements[i]);
			} else if (current instanceof IMAbstractVariable) {
				current = at(((IMAbstractVariable) current).getSubVariables(), element);
			} else {
				return null;
			}
		}
		return current;
	}

	/**
	 * Returns the first module, in list order, that ProfibusLinkResolver ties to the link element.
	 */
	private static ProfibusModule findModule(List<ProfibusModule> modules, Link moduleLink) {
		for (ProfibusModule module : modules) {
			if (ProfibusLinkResolver.isLinkAssociatedToModule(moduleLink, module)) {
				return module;
			}
		}
		return null;
	}

	/**
	 * An instance that is not a number, or is out of range, gives null; "4" in a list of four is
	 * an example.
	 */
	private static IMInterface at(List<? extends IMInterface> interfaces, Link element) {
		try {
			int index = Integer.parseInt(element.getInstance());
			return index >= 0 && index < interfaces.size() ? interfaces.get(index) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
