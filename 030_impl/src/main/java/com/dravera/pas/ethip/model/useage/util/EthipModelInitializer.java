/*
 * Builds new EtherNet/IP model objects through EthipFactory and wires them together. An input
 * assembly is created with its valid bit already contained, and every input module added later
 * links its top I/O point to that valid bit in both directions; deleting modules drops the valid
 * bit side of that link before removing them. Each module is built from the
 * StaticEthipConfigProvider entry of its type, which decides between a single point and an array
 * point with one child point per element. Output assemblies have no valid bit, so their modules
 * are only created and added.
 */
package com.dravera.pas.ethip.model.useage.util;

import com.dravera.pas.platform.interaspect.services.AspectId;

import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider;
import com.dravera.pas.ethip.module.config.StaticEthipConfigProvider.ModuleConfig;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;
import java.util.UUID;

/**
 * Creates the objects of an EtherNet/IP configuration as the editor adds them: assemblies with
 * their valid bit, and modules of a module type with their I/O point (an array point holds one
 * I/O point per element).
 */
public final class EthipModelInitializer {

	/**
	 * The aspect of the EtherNet/IP I/O in the interface model, by which the mapping's EtherNet/IP
	 * filters, testers and label providers know it.
	 */
	private static final int FIELDBUS_ASPECT_ID = AspectId.ETHERNETIP_ASPECT_ID;

	/**
	 * Used alike as name, display name and interface name of the valid bit.
	 */
	private static final String VALID_BIT_NAME = "valid:x:0"; //$NON-NLS-1$

	private EthipModelInitializer() {
	}

	/**
	 * Creates a scanner output assembly (the adapter's input) with its valid bit.
	 */
	public static StInputAssembly createStInputAssembly(int instanceNbr) {
		StInputAssembly assembly = EthipFactory.eINSTANCE.createStInputAssembly();
		assembly.setInstanceNbr(instanceNbr);
		EthipIMVariableExtension validbit = EthipFactory.eINSTANCE.createEthipIMVariableExtension();
		// The valid bit is a Boolean input of the EtherNet/IP aspect, marked as a VALID extension.
		validbit.setAspectID(FIELDBUS_ASPECT_ID);
		validbit.setInput(true);
		validbit.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		validbit.setName(VALID_BIT_NAME);
		validbit.setDisplayName(VALID_BIT_NAME);
		validbit.setInterfaceName(VALID_BIT_NAME);
		validbit.setExtensionType(ExtensionType.VALID);
		// Setting it makes the assembly the valid bit's container.
		assembly.setValidbit(validbit);
		return assembly;
	}

	/**
	 * Creates a scanner input assembly (the adapter's output).
	 */
	public static StOutputAssembly createStOutputAssembly(int instanceNbr) {
		StOutputAssembly assembly = EthipFactory.eINSTANCE.createStOutputAssembly();
		assembly.setInstanceNbr(instanceNbr);
		return assembly;
	}

	/**
	 * Adds the given number of modules of a module type ("IW", or an array type with its size,
	 * "IWA16") to the assembly; the inputs of each module are extended with the assembly's valid
	 * bit.
	 */
	public static void createAndAddEthipModule(StInputAssembly assembly, String moduleType, int amount) {
		// Zero or a negative amount adds nothing.
		for (int i = 0; i < amount; i++) {
			EthipModule module = createEthipModule(moduleType, true);
			assembly.getInputModuleList().add(module);
			// Read inside the loop; an assembly without a valid bit still gets its modules, only
			// unlinked.
			EthipIMVariableExtension validbit = assembly.getValidbit();
			if (validbit != null) {
				// createEthipModule always adds exactly one top point, so index 0 exists; for an
				// array type only that top point is linked, not its element points.
				EthipIOPoint point = module.getIoPoints().get(0);
				// Both sides are filled: the point lists the valid bit among its extensions and
				// the valid bit lists the point in extendedFrom.
				point.getExtensions().add(validbit);
				validbit.getExtendedFrom().add(point);
			}
		}
	}

	/**
	 * Adds the given number of modules of a module type to the assembly.
	 */
	public static void createAndAddEthipModule(StOutputAssembly assembly, String moduleType, int amount) {
		for (int i = 0; i < amount; i++) {
			assembly.getOutputModuleList().add(createEthipModule(moduleType, false));
		}
	}

	/**
	 * Removes the modules from the assembly, and their inputs from its valid bit.
	 */
	public static void deleteEthipModuleFrom(StInputAssembly assembly, List<EthipModule> modules) {
		// Read once; without a valid bit the modules are simply removed.
		EthipIMVariableExtension validbit = assembly.getValidbit();
		for (EthipModule module : modules) {
			if (validbit != null) {
				// Only the module's top points are dropped from the valid bit's extendedFrom list.
				for (EthipIOPoint point : module.getIoPoints()) {
					validbit.getExtendedFrom().remove(point);
				}
			}
			// Removing a module that is not in the list changes nothing.
			assembly.getInputModuleList().remove(module);
		}
	}

	private static EthipModule createEthipModule(String moduleType, boolean input) {
		// The configuration of the type decides the datatype and whether the point is an array.
		ModuleConfig config = StaticEthipConfigProvider.getInstance().getConfig(moduleType);
		EthipModule module = EthipFactory.eINSTANCE.createEthipModule();
		module.setModuleName(moduleType);
		module.setName(moduleType);
		// A random UUID gives every module its own slid, even two of the same type.
		module.setSlid(UUID.randomUUID().toString());

		String pointName = input ? "InputData" : "OutputData"; //$NON-NLS-1$ //$NON-NLS-2$
		EthipIOPoint point = createIOPoint(pointName, input);
		if (config.isArray()) {
			IfaceDataTypeArray arrayType = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
			// The array point carries an array datatype whose element type comes from the
			// configured datatype string.
			arrayType.setArrayType(DatatypeUtilities.getDatatypeForString(config.getDatatype()));
			point.setDatatype(arrayType);
			// One child point per configured element; with zero elements the array point has no
			// children.
			for (int element = 0; element < config.getNumberOfElements(); element++) {
				// For element 3 of an input module the display name becomes InputData[3] here and
				// the name [3] in the next line.
				EthipIOPoint elementPoint = createIOPoint(pointName + "[" + element + "]", input); //$NON-NLS-1$ //$NON-NLS-2$
				// an element's own name is its index, which its interface name appends to the point's
				elementPoint.setName("[" + element + "]"); //$NON-NLS-1$ //$NON-NLS-2$
				elementPoint.setDatatype(DatatypeUtilities.getDatatypeForString(config.getDatatype()));
				point.getIoPoints().add(elementPoint);
				// Each element goes into both ioPoints and subVariables; the cast relies on an
				// EthipIOPoint being an IMAbstractVariable.
				point.getSubVariables().add((IMAbstractVariable) elementPoint);
			}
		} else {
			// A non-array type gives the point the configured datatype directly.
			point.setDatatype(DatatypeUtilities.getDatatypeForString(config.getDatatype()));
		}
		module.getIoPoints().add(point);
		return module;
	}

	private static EthipIOPoint createIOPoint(String name, boolean input) {
		EthipIOPoint point = EthipFactory.eINSTANCE.createEthipIOPoint();
		point.setName(name);
		point.setDisplayName(name);
		point.setAspectID(FIELDBUS_ASPECT_ID);
		point.setInput(input);
		// Output is always the inverse of input, so a point is never both or neither.
		point.setOutput(!input);
		return point;
	}
}
