/*
 * Gathers the interface-model variables of an EthernetIP configuration, renames them after the
 * assembly instance and module slot that hold them, and publishes the top-level ones to the
 * project's interface service. setIMName_EnrichValidbits first computes every new name into a map,
 * hands the whole map to EthipEditUtil, and only then calls syncInterfaceModel and the integrity
 * check, so the published interfaces already carry the new names. The collecting methods treat the
 * first io point of each module as its top-level variable and add that point's subvariables when a
 * flat list is needed. The string helpers split a name built by calculateNewName back into its
 * device, assembly, slot and data parts.
 */
package com.dravera.pas.ethip.edit;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariable;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;

public class EthipIMUtils {

	/**
	 * Prefix of the third dotted name segment, which getAssemblyNumber strips to leave the
	 * instance number.
	 */
	private static final String A_OBJ = "AObj";

	private EthipIMUtils() {

	}

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EthipIMUtils.class);
	}

	/**
	 * Assert.isNotNull throws on a null configuration before any work starts.
	 */
	public static void setIMName_EnrichValidbits(EthipConfiguration ethipConfiguration) {
		Assert.isNotNull(ethipConfiguration);

		// The flat list holds subvariables too, so each of them gets its own name in the map.
		List<IMInterface> allEthipIMInterfaces = EthipIMUtils.getAllIMInterfaces(ethipConfiguration);
		Map<IMInterface, String> workToDo = new HashMap<>();
		for (IMInterface imInterface : allEthipIMInterfaces) {
			String newName = calculateNewName(imInterface);
			workToDo.put(imInterface, newName);
		}

		EthipEditUtil.setIMNamesAccross(ethipConfiguration, workToDo);

		syncInterfaceModel(ethipConfiguration);

		// check that everything is fine
		EthipModelUtils.modelIntegrityCheck(ethipConfiguration);
	}

	/**
	 * Publishes the configuration's interfaces to the project's interface connection model, whose
	 * interfaces the mapping editor shows.
	 */
	public static void syncInterfaceModel(EthipConfiguration ethipConfiguration) {
		// take the top-level IM list and enrich it with validbits and extensions
		List<IMInterface> allTopLevelEthipIMInterfaces = EthipIMUtils.getIMInterfacesUnflattened(ethipConfiguration);
		// Validity bits and extensions are appended to this same list in place, so the sync call
		// below receives them along with the top-level variables.
		enrichWithValidityBits(ethipConfiguration, allTopLevelEthipIMInterfaces);
		IAMServicesControllerImpl.getInstance(ethipConfiguration).sync(allTopLevelEthipIMInterfaces, AspectId.ETHERNETIP_ASPECT_ID,
				ethipConfiguration.getId());
	}

	/**
	 * Builds
	 * "<device>.EthernetIP.AObj<instance>.VirtualModule<slot>.<InputData|OutputData><index>"; for
	 * example a leaf subvariable named "[3]" whose module sits at position 1 of input assembly 100
	 * on device "D1" gives "D1.EthernetIP.AObj100.VirtualModule1.InputData[3]".
	 */
	private static String calculateNewName(IMInterface imInterface) {
		String instanceNumber = null;
		String moduleIndex = "";
		String ioData = "";
		String ioIndex = "";
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(imInterface);
		// The cast throws ClassCastException if the interface is not an EthipIMVariable.
		EthipIMVariable ethipIMVariable = (EthipIMVariable) imInterface;
		// Only leaf variables whose name contains "[" contribute a suffix, and their whole name is
		// appended; a top-level io point with subvariables gets none.
		if (ethipIMVariable.getSubVariables().size() <= 0) {  // no subvariables in list
			if (ethipIMVariable.getName().contains("[")) {
				ioIndex = ethipIMVariable.getName();
			}
		}


		// find the EthipConfiguration of the iminterface
		String deviceName = EthipModelUtils.getDeviceName(ethipIMVariable);
		// The configuration is reached through the device name in the variable's project rather
		// than through its containment.
		ISSPDevice device = EthipModelUtils.getDeviceByName(pasProject, deviceName);
		EthipConfiguration config = EthipModelUtils.getEthipConfiguration(device);

		// get instance number
		if (ethipIMVariable.isInput()) {
			// The input assembly holding the variable's module is used; the first one otherwise.
			if (config.getStInputAssemblyList().size() > 0) {
				// Defaults to the first assembly; the loop switches to the one listing the
				// variable's parent (a top-level io point's module) or its grandparent (a
				// subvariable's module).
				StInputAssembly inAssembly = config.getStInputAssemblyList().get(0);
				for (StInputAssembly candidate : config.getStInputAssemblyList()) {
					if (candidate.getInputModuleList().contains(ethipIMVariable.getParent())
							|| candidate.getInputModuleList().contains(ethipIMVariable.getParent().getParent())) {
						inAssembly = candidate;
						break;
					}
				}
				instanceNumber = Integer.toString(inAssembly.getInstanceNbr());
				// get module position
				EList<EthipModule> moduleList = inAssembly.getInputModuleList();
				// The parent is tried first for top-level io points, the grandparent for
				// subvariables; if neither is listed, moduleIndex stays "" and the slot part of
				// the name is empty.
				if (moduleList.contains(ethipIMVariable.getParent())) {
					int modIndex = moduleList.indexOf(ethipIMVariable.getParent());
					moduleIndex = Integer.toString(modIndex);	
				}
				else if (moduleList.contains(ethipIMVariable.getParent().getParent())) {
					int modIndex = moduleList.indexOf(ethipIMVariable.getParent().getParent());
					moduleIndex = Integer.toString(modIndex);	
				}
				// get data point name
				ioData = "InputData";
			}
		} else if (ethipIMVariable.isOutput() && config.getStOutputAssemblyList().size() > 0) {
			// Output assemblies are chosen with the same parent-then-grandparent rule, falling
			// back to the first one.
			StOutputAssembly outAssembly = config.getStOutputAssemblyList().get(0);
			for (StOutputAssembly candidate : config.getStOutputAssemblyList()) {
				if (candidate.getOutputModuleList().contains(ethipIMVariable.getParent())
						|| candidate.getOutputModuleList().contains(ethipIMVariable.getParent().getParent())) {
					outAssembly = candidate;
					break;
				}
			}
			instanceNumber = Integer.toString(outAssembly.getInstanceNbr());
			// get module position
			EList<EthipModule> moduleList = outAssembly.getOutputModuleList();
			if (moduleList.contains(ethipIMVariable.getParent())) {
				int modIndex = moduleList.indexOf(ethipIMVariable.getParent());
				moduleIndex = Integer.toString(modIndex);
			}
			else if (moduleList.contains(ethipIMVariable.getParent().getParent())) {
				int modIndex = moduleList.indexOf(ethipIMVariable.getParent().getParent());
				moduleIndex = Integer.toString(modIndex);	
			}
			// getDataPointName
			ioData = "OutputData";
		}

		// Empty pieces are still joined by their dots, so the name keeps five segments for the
		// parsing helpers below.
		return String.format("%s.EthernetIP.AObj%s.VirtualModule%s.%s%s", deviceName, instanceNumber, moduleIndex,
				ioData, ioIndex); 
	}

	/**
	 * One entry per module, the first io point only: all input modules in assembly order, then all
	 * output modules; a module with no io points makes get(0) throw IndexOutOfBoundsException.
	 */
	public static List<IMInterface> getIMInterfacesUnflattened(EthipConfiguration ethipConfiguration) {
		List<IMInterface> imVariableList = new ArrayList<>();

		for (StInputAssembly stInAssembly : ethipConfiguration.getStInputAssemblyList()) {
			for (EthipModule module : stInAssembly.getInputModuleList()) {
				imVariableList.add((IMInterface) module.getIoPoints().get(0) );
			}
		}

		for (StOutputAssembly stOutAssembly : ethipConfiguration.getStOutputAssemblyList()) {
			for (EthipModule module : stOutAssembly.getOutputModuleList()) {
				imVariableList.add((IMInterface) module.getIoPoints().get(0) );
			}
		}

		return imVariableList;
	}

	/**
	 * Flat variant: each module's top-level io point is followed directly by its subvariables.
	 */
	public static List<IMInterface> getAllIMInterfaces(EthipConfiguration ethipConfiguration) {
		List<IMInterface> imVariableList = new ArrayList<>();

		for (StInputAssembly stInAssembly : ethipConfiguration.getStInputAssemblyList()) {
			for (EthipModule module : stInAssembly.getInputModuleList()) {
				imVariableList.add((IMInterface) module.getIoPoints().get(0) );
				imVariableList.addAll(((EthipIOPoint)module.getIoPoints().get(0)).getSubVariables() );
			}
		}

		for (StOutputAssembly stOutAssembly : ethipConfiguration.getStOutputAssemblyList()) {
			for (EthipModule module : stOutAssembly.getOutputModuleList()) {
				imVariableList.add((IMInterface) module.getIoPoints().get(0) );
				imVariableList.addAll(((EthipIOPoint)module.getIoPoints().get(0)).getSubVariables() );
			}
		}

		return imVariableList;
	}

	/**
	 * Same flat expansion for a single module.
	 */
	public static List<IMInterface> getAllIMInterfaces(EthipModule module) {
		List<IMInterface> imVariableList = new ArrayList<>();
		imVariableList.add((IMInterface) module.getIoPoints().get(0) );
		imVariableList.addAll(((EthipIOPoint)module.getIoPoints().get(0)).getSubVariables() );
		return imVariableList;
	}

	/**
	 * Same flat expansion over a caller-supplied module list, keeping its order.
	 */
	public static List<IMInterface> getAllIMInterfaces(List<EthipModule> modules) {
		List<IMInterface> imVariableList = new ArrayList<>();
		for (EthipModule module : modules) {
			imVariableList.add((IMInterface) module.getIoPoints().get(0));
			imVariableList.addAll(((EthipIOPoint)module.getIoPoints().get(0)).getSubVariables() );
		}
		return imVariableList;
	}

	/**
	 * Validity bits come only from input assemblies; the set drops duplicates among them and the
	 * extensions, and since HashSet order is unspecified, the order of the appended entries is not
	 * stable between calls.
	 */
	private static void enrichWithValidityBits(EthipConfiguration ethipConfiguration, List<IMInterface> imVariableList) {
		Set<IMInterface> validbitSet = new HashSet<>();
		for (StInputAssembly in : ethipConfiguration.getStInputAssemblyList()) {
			validbitSet.add(in.getValidbit());
		}

		for (IMInterface imInterface : imVariableList) {
			// The EMF class check keeps only abstract variables, the ones that carry extensions.
			if (InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().isInstance(imInterface)) {
				validbitSet.addAll(((IMAbstractVariable) imInterface).getExtensions());
			}
		}

		imVariableList.addAll(validbitSet);
	}

	/**
	 * Unlike the methods above, returns every io point of the module and no subvariables.
	 */
	public static List<IMInterface> getIMInterfaces(EthipModule ethipModule) {

		List<IMInterface> imVariableList = new ArrayList<>();

		// get io points
		EList<EthipIOPoint> ioPointList = ethipModule.getIoPoints();
		for (EthipIOPoint ethipIOPoint : ioPointList) {
			// io points are added through the raw list type
			((List) imVariableList).add(ethipIOPoint);
		}
		return imVariableList;
	}

	/**
	 * For "D1.EthernetIP.AObj100.VirtualModule1.InputData[3]" returns "D1"; a name with no dot
	 * comes back whole.
	 */
	public static String getDeviceName(String interfaceName) {
		String[] split = interfaceName.split("\\.");
		return split[0];
	}

	/**
	 * For the example name returns "100"; a name with fewer than three segments throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String getAssemblyNumber(String interfaceName) {
		String[] split = interfaceName.split("\\.");
		String assemblyPart = split[2];
		return assemblyPart.replace(A_OBJ, "");
	}

	/**
	 * For the example name returns "1".
	 */
	public static String getVirtualSlot(String interfaceName) {
		String[] split = interfaceName.split("\\.");
		String slotPart = split[3];
		return slotPart.replace("VirtualModule", "");
	}

	/**
	 * For the example name returns "InputData[3]", so any index suffix stays attached to the data
	 * name.
	 */
	public static String getDataName(String interfaceName) {
		String[] split = interfaceName.split("\\.");
		return split[4];
	}

}
