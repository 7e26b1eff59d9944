package com.dravera.pas.hwconfig.ui.internal.crossreference.extension.impl;

import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.ProcessImage;
import com.dravera.pas.hwconfig.model.Structure;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceDataService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceTargetService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * Converts the selected hardware elements to LogicalAddress.
 * 
 */
public class HwConfigCrossReferenceServiceTargetProvider implements
		ICrossReferenceTargetService {

	/**
	 * Builds a HARDWARE cross-reference bean for a module, IO point or structure; any other input
	 * gives null. A module is checked before the Structure and IOPoint branches.
	 */
	public CrossReferenceBean getCrossReferenceTargetInfo(Object cmdElement) {
		if (cmdElement != null
				&& (HwconfigPackage.eINSTANCE.getModule().isInstance(
						cmdElement) || HwconfigPackage.eINSTANCE
						.getIOPoint().isInstance(cmdElement) || HwconfigPackage.eINSTANCE
							.getStructure().isInstance(cmdElement)
				)) {
			IPasProject pasProject;
			CrossReferenceBean targetID = null;
			PBaseObject cmdObj = (PBaseObject) cmdElement;
			pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject(cmdObj);
			if (HwconfigPackage.eINSTANCE.getModule().isInstance(cmdElement)) {
				List<HwconfigIMVariable> allVariables = new ArrayList<HwconfigIMVariable>();

				EList<IOPoint> iopoints = HwconfigModelUtils
						.getIOPoints((Module) cmdObj);
				// A module without any IO point structure gives an empty list and no target.
				allVariables.addAll(getVariablesList(iopoints));
				if (allVariables.isEmpty()) {
					return null;
				}
				Link l = allVariables.get(0).getLink();
				List<Link> listLink = l.getElementsAsList();
				// The module-level link is built from the first four segments of the first
				// variable's link. The link therefore needs at least four segments, and every
				// variable in the module is assumed to share that prefix.
				Link topLevelLink = new Link(listLink.get(0) + "/"
						+ listLink.get(1) + "/" + listLink.get(2) + "/"
						+ listLink.get(3));
				String displayName = ((Module) cmdObj).getMetaData()
						.getModuleName();
				// A module is not itself ILinkable, so the wrapper supplies the derived link to
				// the bean.
				targetID = new CrossReferenceBean(new ModuleLinkableWrapper(
						topLevelLink),
						topLevelLink, ICrossReferenceDataService.CrossReferenceTargetIdentifier.HARDWARE,
						pasProject, displayName);
			} else if (cmdObj instanceof Structure) {
				Structure ioPoint = (Structure) cmdObj;
				// The first element returned is always the structure itself, so vars.get(0) is the
				// structure and its link names the target.
				List<HwconfigIMVariable> vars = getVariablesList(ioPoint);

				LinkResolverService service = LinkResolverService
						.getInstance();
				String displayName = service.getDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.USER_PRG, vars.get(0).getLink());
				targetID = new CrossReferenceBean(
						(ILinkable) vars.get(0), vars.get(0)
								.getLink(), ICrossReferenceDataService.CrossReferenceTargetIdentifier.HARDWARE,
						pasProject, displayName);
			} else if (cmdObj instanceof IOPoint) {
				IOPoint ioPoint = (IOPoint) cmdObj;
				// An IO point without structures yields an empty list and no target.
				List<HwconfigIMVariable> vars = getVariablesList(ioPoint);
				if (vars.isEmpty()) {
					return null;
				}

				LinkResolverService service = LinkResolverService
						.getInstance();
				String displayName = service.getDisplayableFormat(pasProject,
						ILinkResolver.DisplayFormat.USER_PRG, vars.get(0).getLink());
				targetID = new CrossReferenceBean(
						(ILinkable) vars.get(0), vars.get(0)
								.getLink(), ICrossReferenceDataService.CrossReferenceTargetIdentifier.HARDWARE,
						pasProject, displayName);
			}

			return targetID;
		}

		return null;
	}
	
	/**
	 * This class is a wrapper class used if an ILinkable is actually not a
	 * Link.
	 * 
	 *
	 */
	private class ModuleLinkableWrapper implements ILinkable {

		Link _link = null;

		public ModuleLinkableWrapper(Link link) {
			_link = link;
		}

		@Override
		public Link getLink() {
			return _link;
		}

	}

	/**
	 * Returns all the variable objects for a particular EList<IOPoint>
	 * 
	 * @param iopoints
	 *            EList<IOPoint>
	 * @return List of Variable objects
	 */
	private List<HwconfigIMVariable> getVariablesList(
			EList<IOPoint> iopoints) {
		List<HwconfigIMVariable> allVariables = new ArrayList<HwconfigIMVariable>();

		// iterate over iopoints
		for (IOPoint iopoint : iopoints) {
			EList<Structure> list = iopoint.getStructures();
			for (Structure structure : list) {
				// Order is the structure, then control, pii, pio and status variables. Callers
				// that take element 0 depend on the structure coming first.
				ProcessImage processImage = structure.getProcessImageAny();

				((List) allVariables).add(structure);
				allVariables.addAll(processImage.getControl());
				allVariables.addAll(processImage.getPii());
				allVariables.addAll(processImage.getPio());
				allVariables.addAll(processImage.getStatus());

			}
		}

		return allVariables;
	}

	/**
	 * Returns all the variable objects for a particular {@link Structure}
	 * 
	 * @param structure
	 *            {@link Structure}
	 * @return List of Variable objects
	 */
	private List<HwconfigIMVariable> getVariablesList(Structure structure) {
		List<HwconfigIMVariable> allVariables = new ArrayList<HwconfigIMVariable>();

		ProcessImage processImage = structure.getProcessImageAny();

		((List) allVariables).add(structure);
		allVariables.addAll(processImage.getControl());
		allVariables.addAll(processImage.getPii());
		allVariables.addAll(processImage.getPio());
		allVariables.addAll(processImage.getStatus());

		return allVariables;
	}

	/**
	 * Returns all the variable objects for a particular {@link IOPoint}
	 * 
	 * @param ioPoint
	 *            {@link IOPoint}
	 * @return List of Variable objects
	 */
	private List<HwconfigIMVariable> getVariablesList(IOPoint ioPoint) {
		List<HwconfigIMVariable> allVariables = new ArrayList<HwconfigIMVariable>();

		// iterate over the structures of the io point
		EList<Structure> list = ioPoint.getStructures();
		for (Structure structure : list) {
			ProcessImage processImage = structure.getProcessImageAny();

			((List) allVariables).add(structure);
			allVariables.addAll(processImage.getControl());
			allVariables.addAll(processImage.getPii());
			allVariables.addAll(processImage.getPio());
			allVariables.addAll(processImage.getStatus());
		}

		return allVariables;
	}

	/**
	 * Returns Map of the modules with IO of all HardwareDevices in the given Project.
	 * 
	 * @param project
	 *            as {@link Project} object
	 * @return Map of {@link Module}
	 * 
	 */
	private Map<String, Module> getModulesFromProject(Project project) {
		// Only modules whose device id reports IO are kept, keyed by module id. A later module
		// with an equal id replaces an earlier one.
		Map<String, Module> modulesMap = new HashMap<String, Module>();

		List<HardwareDevice> hardwareDevices = HwconfigModelUtils
				.getHardwareDevices(project);

		for (HardwareDevice device : hardwareDevices) {
			for (int i = 0; i < device.getDeviceParts().size(); i++) {
				// Every device part is cast to ModuleContainer, so any other part type throws
				// ClassCastException.
				EList<Module> mods = ((ModuleContainer) device.getDeviceParts()
						.get(i)).getModules();
				// Currently we are evaluating here all modules under all
				// containers.

				for (Module module : mods) {
					if (HwconfigDeviceIDUtils.hasIO(module.getMetaData()
							.getDeviceId())) {
						modulesMap.put(module.getId(), module);
					}
				}
			}
		}

		return modulesMap;
	}

	/**
	 * Returns All the IOPoints in the project
	 * 
	 * @param project
	 * @return Map of IOPoint by id
	 * 
	 */

	private Map<String, IOPoint> getIOPointsFromProject(Project project) {
		Map<String, IOPoint> ioPointsMap = new HashMap<String, IOPoint>();
		Collection<Module> modules = getModulesFromProject(project).values();
		for (Module module : modules) {
			// The cast assumes every module that has IO is an IOModule.
			EList<Input> inputs = ((IOModule) module).getInputs();
			for (Input input : inputs) {
				((Map) ioPointsMap).put(input.getId(), input);
			}
			EList<Output> outputs = ((IOModule) module).getOutputs();
			for (Output output : outputs) {
				((Map) ioPointsMap).put(output.getId(), output);
			}
		}
		return ioPointsMap;
	}
	

}
