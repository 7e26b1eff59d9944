/*
 * Translates between an IMInterface of the EtherNet/IP aspect and its link, in both directions.
 * getLink walks up the containment from the interface to its assembly and writes one link element
 * per level, and getIMInterface reads those elements back and walks down the same levels. The two
 * must stay symmetric: every element type getLink writes (assembly type, validbit, module, io)
 * needs a branch in getIMInterface, or its links stop resolving. When the structure does not
 * match, both return null.
 */
package com.dravera.pas.ethip.logic.logicaladdress;

import com.dravera.pas.device.logic.logical.address.DeviceDomainLogAddrTuple;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IGetLinkForIMInterface;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The logical address (link) of the EtherNet/IP interfaces of a device, and the interface of a
 * link: the device's EtherNet/IP sub-domain, the scanner output (input) assembly by its instance
 * number, then its valid bit, or the module by its SLID, its I/O point by position and an array
 * element by index, e.g. device:-/PNOZ_1:DEVICE/ethernetip:ethernetip/100:inputassembly/&lt;slid&gt;:module/0:io.
 */
public class EthipGetLinkForIMInterface implements IGetLinkForIMInterface {

	/**
	 * These are the element types written into links and compared when links are parsed; changing
	 * one makes links built earlier stop matching.
	 */
	static final String INPUT_ASSEMBLY = "inputassembly"; //$NON-NLS-1$
	static final String OUTPUT_ASSEMBLY = "outputassembly"; //$NON-NLS-1$
	static final String VALIDBIT = "validbit"; //$NON-NLS-1$
	static final String MODULE = "module"; //$NON-NLS-1$
	static final String IO = "io"; //$NON-NLS-1$

	@Override
	public Link getLink(IPasProject project, IMInterface imInterface) {
		// An interface of another aspect, or one not held in any resource, gets no EtherNet/IP
		// link.
		if (imInterface.getAspectID() != AspectId.ETHERNETIP_ASPECT_ID || imInterface.eResource() == null) {
			return null;
		}
		// the path from the assembly down to the interface
		List<EObject> path = new ArrayList<EObject>();
		EObject step = imInterface;
		while (step != null && !(step instanceof EthipAssembly)) {
			// Inserting at index 0 keeps the path ordered from just below the assembly down to the
			// interface, e.g. [module, I/O point].
			path.add(0, step);
			step = step.eContainer();
		}
		// An interface outside any assembly, or an assembly not held directly by a configuration,
		// has no link.
		if (step == null || !(step.eContainer() instanceof EthipConfiguration)) {
			return null;
		}
		EthipAssembly assembly = (EthipAssembly) step;
		Device device = EthipModelUtils.getDevice((EthipConfiguration) assembly.eContainer());
		if (device == null) {
			return null;
		}
		LinkBuilder builder = new LinkBuilder(DeviceLinkResolverUtils.getDeviceLinkWithSubDomain(device.getName(), Link.Domain.ETHIP));
		// The assembly element is its instance number with the input or output type, e.g.
		// 100:inputassembly.
		builder.add(String.valueOf(assembly.getInstanceNbr()), assembly instanceof StInputAssembly ? INPUT_ASSEMBLY : OUTPUT_ASSEMBLY);
		for (EObject part : path) {
			if (part instanceof EthipModule) {
				builder.add(((EthipModule) part).getSlid(), MODULE);
			} else if (part instanceof EthipIOPoint && part.eContainer() instanceof EthipModule) {
				// An I/O point is addressed by its position in the module's list, so reordering
				// that list changes its link.
				builder.add(String.valueOf(((EthipModule) part.eContainer()).getIoPoints().indexOf(part)), IO);
			} else if (part instanceof EthipIOPoint && part.eContainer() instanceof EthipIOPoint) {
				// Nested I/O points, such as array elements, add one io element per level, each
				// holding the index within the parent point.
				builder.add(String.valueOf(((EthipIOPoint) part.eContainer()).getIoPoints().indexOf(part)), IO);
			} else if (assembly instanceof StInputAssembly && part == ((StInputAssembly) assembly).getValidbit()) {
				builder.add(VALIDBIT, VALIDBIT);
			} else {
				// Any other object on the path, such as an unknown container, means the interface
				// cannot be addressed.
				return null;
			}
		}
		return builder.toLink();
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link fullLink) {
		// Only device links whose sub-domain is EtherNet/IP are read; all others give null.
		if (!fullLink.getDomain().equals(Link.Domain.DEVICE) || !DeviceLinkResolverUtils.isDeviceLinkWithSubDomainOf(fullLink, Link.Domain.ETHIP)) {
			return null;
		}
		DeviceDomainLogAddrTuple tuple = DeviceLinkResolverUtils.parseDomainLogAddrTuple(project, fullLink);
		if (tuple.getDevice() == null) {
			return null;
		}
		EthipConfiguration configuration = DeviceServiceUtils.getConfigurationOnDevice(tuple.getDevice(), EthipConfiguration.class);
		// Element 1 names the assembly. As in the class example, element 0 is the sub-domain
		// element and is not examined here.
		Link[] elements = tuple.getDomainLink().getElements();
		if (configuration == null || elements.length < 2) {
			return null;
		}
		// Any type other than inputassembly selects the output assemblies.
		List<? extends EthipAssembly> assemblies = INPUT_ASSEMBLY.equals(elements[1].getType()) ? configuration.getStInputAssemblyList()
				: configuration.getStOutputAssemblyList();
		EObject current = null;
		for (EthipAssembly assembly : assemblies) {
			// The loop has no break, so when two assemblies share an instance number the last one
			// wins. An unknown number leaves current null, and the walk below is skipped.
			if (String.valueOf(assembly.getInstanceNbr()).equals(elements[1].getInstance())) {
				current = assembly;
			}
		}
		// Each remaining element steps one level down and must fit the object reached, e.g. io
		// after a module or an I/O point. A type that does not fit returns null, and a failed
		// lookup ends the loop with null.
		for (int i = 2; i < elements.length && current != null; i++) {
			Link element = elements[i];
			if (VALIDBIT.equals(element.getType()) && current instanceof StInputAssembly) {
				current = ((StInputAssembly) current).getValidbit();
			} else if (MODULE.equals(element.getType()) && current instanceof EthipAssembly) {
				current = findModule((EthipAssembly) current, element.getInstance());
			} else if (IO.equals(element.getType()) && current instanceof EthipModule) {
				current = at(((EthipModule) current).getIoPoints(), element);
			} else if (IO.equals(element.getType()) && current instanceof EthipIOPoint) {
				current = at(((EthipIOPoint) current).getIoPoints(), element);
			} else {
				return null;
			}
		}
		// A walk that stops at an object which is not an IMInterface, such as an assembly, gives
		// null.
		return current instanceof IMInterface ? (IMInterface) current : null;
	}

	private static EthipModule findModule(EthipAssembly assembly, String slid) {
		// Anything that is not an input assembly is cast to an output assembly.
		List<EthipModule> modules = assembly instanceof StInputAssembly ? ((StInputAssembly) assembly).getInputModuleList()
				: ((StOutputAssembly) assembly).getOutputModuleList();
		for (EthipModule module : modules) {
			// A module without a SLID never matches, so no link can reach it.
			if (module.getSlid() != null && module.getSlid().equals(slid)) {
				return module;
			}
		}
		return null;
	}

	private static EObject at(List<? extends EObject> objects, Link element) {
		try {
			// A non-numeric or out-of-range index gives null instead of an exception, e.g. "3" on
			// a list of two.
			int index = Integer.parseInt(element.getInstance());
			return index >= 0 && index < objects.size() ? objects.get(index) : null;
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
