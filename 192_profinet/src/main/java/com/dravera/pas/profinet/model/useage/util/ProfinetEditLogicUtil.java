/*
 * Builds PROFINET model content. initProfinetConfiguration gives a new configuration a diagnostic
 * group and its cycle time settings. createAndAddProfinetModule resolves a module type name, then
 * appends the requested number of modules. createModule builds each one with names and
 * descriptions from static data, a fresh random SLID, and a single input or output data point of
 * scalar or array type.
 */
package com.dravera.pas.profinet.model.useage.util;

import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.services.AspectId;
import com.dravera.pas.profinet.custom.model.util.ProfinetDDFUtils;
import com.dravera.pas.profinet.custom.model.util.ProfinetModule;
import com.dravera.pas.profinet.custom.model.util.ProfinetStaticDataUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticEnum;
import com.dravera.pas.profinet.model.model.ProfinetDiagnosticGroup;
import com.dravera.pas.profinet.model.model.ProfinetFactory;
import com.dravera.pas.profinet.model.model.ProfinetIOPoint;
import com.dravera.pas.profinet.model.model.ProfinetModuleCCA;

import java.util.UUID;

/**
 * Creates the objects of a PROFINET configuration: a new configuration with its diagnostics and
 * the device's default cycle time, and virtual modules of a module type with their data point (an
 * array point for an array module type).
 */
public final class ProfinetEditLogicUtil {

	private ProfinetEditLogicUtil() {
	}

	/**
	 * Gives a new configuration one diagnostic element per diagnostic (all off), a calculated
	 * cycle time and, as the configured one, the device's default.
	 */
	public static void initProfinetConfiguration(ProfinetConfiguration configuration, Device device) {
		ProfinetDiagnosticGroup group = ProfinetFactory.eINSTANCE.createProfinetDiagnosticGroup();
		// The group gets exactly as many elements as ProfinetDiagnosticEnum has constants.
		for (int i = 0; i < ProfinetDiagnosticEnum.values().length; i++) {
			group.getProfinetDiagnostics().add(ProfinetFactory.eINSTANCE.createProfinetDiagnosticElement());
		}
		configuration.setDiagnosticGroup(group);
		// Automatic calculation is switched on even when a configured cycle time is set below.
		configuration.setCycleTimeAutoCalculated(true);
		// Without a device, or for one whose description lacks PROFINET support, the configured
		// cycle time is left as it was.
		if (device != null && ProfinetDDFUtils.deviceSupportsProfinet(device.getOrderNo(), device.getReleaseCycleNumber())) {
			// The default comes back as a number and is stored as its decimal string.
			configuration.setCycletime(String.valueOf(ProfinetDDFUtils.getEntityCycletimeDefault(device.getOrderNo(), device.getReleaseCycleNumber())));
		}
	}

	/**
	 * Appends the given number of modules of a module type ("IB", "IWA8") to the configuration.
	 *
	 * @throws IllegalArgumentException for a name that is no module type
	 */
	public static void createAndAddProfinetModule(ProfinetConfiguration configuration, String moduleType, int multiple) {
		ProfinetModule module = ProfinetModule.getEnumBasedOn(moduleType);
		if (module == null) {
			throw new IllegalArgumentException("Unknown PROFINET module type: " + moduleType); //$NON-NLS-1$
		}
		// A multiple of zero or less adds nothing. The type is checked before the loop, so an
		// unknown type throws even then.
		for (int i = 0; i < multiple; i++) {
			configuration.getModules().add(createModule(module));
		}
	}

	private static ProfinetModuleCCA createModule(ProfinetModule module) {
		String moduleName = module.getModuleName();
		ProfinetModuleCCA cca = ProfinetFactory.eINSTANCE.createProfinetModuleCCA();
		// The module name serves as both the object name and the slave name.
		cca.setName(moduleName);
		cca.setSlaveName(moduleName);
		cca.setSlaveDesc(ProfinetStaticDataUtils.getDatatypeString(moduleName));
		cca.setMasterName(ProfinetStaticDataUtils.getMasterName(moduleName));
		cca.setMasterDesc(ProfinetStaticDataUtils.getSlaveDescription(moduleName));
		// A random UUID gives each module its own SLID. Link resolution compares a link's module
		// instance against this SLID.
		cca.setSlid(UUID.randomUUID().toString());

		// Each module has exactly one point, named after its direction, and its input and output
		// flags are always opposite.
		String pointName = module.isInput() ? "InputData" : "OutputData"; //$NON-NLS-1$ //$NON-NLS-2$
		ProfinetIOPoint point = ProfinetFactory.eINSTANCE.createProfinetIOPoint();
		point.setName(pointName);
		point.setDisplayName(pointName);
		point.setAspectID(AspectId.PROFINET_ASPECT_ID);
		point.setInput(module.isInput());
		point.setOutput(!module.isInput());
		if (module.isArray()) {
			IfaceDataTypeArray arrayType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
			arrayType.setArrayType(DatatypeUtilities.getDatatypeForString(module.getDatatype()));
			// The array size is written as an inclusive range, so a module of 8 elements gets
			// [0..7].
			arrayType.getArraySize().add(String.format("[0..%s]", module.getNumberOfElements() - 1)); //$NON-NLS-1$
			point.setDatatype(arrayType);
		} else {
			point.setDatatype(DatatypeUtilities.getDatatypeForString(module.getDatatype()));
		}
		cca.setDatapoint(point);
		return cca;
	}
}
