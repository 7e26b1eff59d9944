package com.dravera.pas.iec1131.migration.modbus;

import com.dravera.pas.iec1131.migration.icm.ICMMigrationUtils;
import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Utils class containing frequently used methods and attributes for Modbus
 * migration
 */
public class ModbusMigrationUtils {

	// URIs
	public static final String DATATYPES_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
	public static final String PLATFORM_URI = "http://www.dravera.com/pas/platform/model/1.0.0";
	public static final String MODBUS_URI = "http://www.dravera.com/pas/modbus/model/1.0.0";
	public static final String INTERFACE_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";

	// aspects of Modbus
	public static final int MODBUS_ASPECT_ID = 9;

	private static final String MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP = "MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP"; //$NON-NLS-1$
	public static final String SAVED_REGISTERS_MAP = "SAVED_REGISTERS_MAP"; //$NON-NLS-1$

	// save the icm interfaces during the migration of the interface model
	public static final String MODBUS_SAVED_ICMINTERFACES = "MODBUS_SAVED_ICMINTERFACES";

	/**
	 * The cast unboxes, so a feature missing from the object's class or a null value throws rather
	 * than yielding 0.
	 */
	public static int getRegistersLengthFromModbusDataAccess(EObject modbusDataAccess) {
		return (int) modbusDataAccess.eGet(modbusDataAccess.eClass().getEStructuralFeature("length"));
	}

	public static int getStartRegisterFromModbusDataAccess(EObject modbusDataAccess) {
		return (int) modbusDataAccess.eGet(modbusDataAccess.eClass().getEStructuralFeature("address"));
	}

	public static int getStartRegisterFromModbusServerRange(EObject modbusServerRange) {
		return (int) modbusServerRange.eGet(modbusServerRange.eClass().getEStructuralFeature("startRegister"));
	}

	public static int getRegistersLengthFromModbusServerRange(EObject modbusServerRange) {
		return (int) modbusServerRange.eGet(modbusServerRange.eClass().getEStructuralFeature("length"));
	}

	/**
	 * Registers match on both address and direction; the first match wins and null means none.
	 */
	public static EObject getRegister(int registerAddress, boolean isInput, EList<EObject> existingRegisters) {
		for (EObject register : existingRegisters) {
			int address = (int) register.eGet(register.eClass().getEStructuralFeature("address"));
			boolean input = (boolean) register.eGet(register.eClass().getEStructuralFeature("input"));

			if (address == registerAddress && input == isInput)
				return register;
		}
		return null;
	}

	/**
	 * 
	 * Modbus validity bit is attached to the producer as feature "validBit"
	 * 
	 * 
	 * @param context
	 * @param modbusProducer
	 * @return the validity Bit or null if there is no validity bit
	 */
	public static EObject getValidBitFromProducer(MigrationContext context, EObject modbusProducer) {
		EObject validBit = (EObject) modbusProducer.eGet(modbusProducer.eClass().getEStructuralFeature("validBit"));

		return validBit;

	}

	/**
	 * The modbusProducer argument is not read; a new, empty extension is returned each call.
	 */
	private static EObject createValidityBit(MigrationContext context, EObject modbusProducer) {
		EPackage destModbusPackage = context.getDestinationPackage(ModbusMigrationUtils.MODBUS_URI);

		EClass destModbusExtensionClassifier = (EClass) destModbusPackage.getEClassifier("ModbusIMVariableExtension");

		EObject destModbusExtension = destModbusPackage.getEFactoryInstance().create(destModbusExtensionClassifier);

		return destModbusExtension;
	}

	/**
	 * setValidBit for migrated modbus register. Since migrated Register are still
	 * in EMF only not in DM
	 * 
	 * @param context
	 * @param allRegisters
	 * @param validBit
	 */
	public static void setValidityBit(MigrationContext context, List<EObject> allRegisters, EObject validBit) {
		// A null valid bit leaves all registers unchanged.
		if (validBit != null) {
			String validBitInterfaceName = (String) validBit
					.eGet(validBit.eClass().getEStructuralFeature("interfaceName"));
			List<EObject> extendedFrom = (List<EObject>) validBit
					.eGet(validBit.eClass().getEStructuralFeature("extendedFrom"));
			List<String> savedInterfaceNames = getRemovedExtendedFromRegisters(context, validBitInterfaceName);

			// if registers of the extension were saved, rebuild extendedFrom from the
			// registers with the saved interface names
			if (savedInterfaceNames != null) {
				// extendedFrom is rebuilt only when names were saved for this extension; the
				// interfaceName-to-register lookup takes the first register per name, and names
				// with no register are dropped.
				extendedFrom.clear();
				for (String interfaceName : savedInterfaceNames) {
					for (EObject register : allRegisters) {
						String foundInterfaceName = (String) register
								.eGet(register.eClass().getEStructuralFeature("interfaceName"));

						if (interfaceName.equals(foundInterfaceName)) {
							extendedFrom.add(register);
							break;
						}
					}
				}
			}

		}
	}

	/**
	 * The editorId is taken from ModbusConfig
	 * 
	 * @param context
	 * @param object
	 * @return
	 */
	public static String getEditorIDFromModbusDestObject(MigrationContext context, EObject object) {
		EPackage destModbusPackage = context.getDestinationPackage(ModbusMigrationUtils.MODBUS_URI);

		EClass modbusConfigEClass = (EClass) destModbusPackage.getEClassifier("ModbusConfiguration");

		// Walks up the containment chain until the ModbusConfiguration is reached; an object
		// outside one ends in a NullPointerException at the root.
		if (object.eClass().equals(modbusConfigEClass)) {

			return (String) object.eGet(modbusConfigEClass.getEStructuralFeature("id"));
		} else {
			return ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, object.eContainer());
		}

	}

	/**
	 * save all removed registers from the ModbusRegisterContainer
	 * 
	 * Nothing is saved if registersToRemove is empty
	 * 
	 * @param context
	 * @param destRegisterContainer modbus register container from which the
	 *                              registers were removed
	 * @param registersToRemove     the registers (full part of them) should be
	 *                              saves for the later restore
	 */
	public static void saveRemovedRegisters(MigrationContext context, EObject destRegisterContainer,
			List<EObject> registersToRemove) {

		// An empty list leaves any earlier entry for this container untouched.
		if (registersToRemove.isEmpty())
			return;

		@SuppressWarnings("unchecked")
		Map<String, List<EObject>> map = (Map<String, List<EObject>>) context.getMigratorDataMap()
				.get(MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP);

		if (map == null) {
			map = new HashMap<String, List<EObject>>();
			context.getMigratorDataMap().put(MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP, map);
		}

		// A second call for the same container id replaces the earlier saved list.
		map.put(ICMMigrationUtils.getID(destRegisterContainer), registersToRemove);
	}

	/**
	 * saves all the registers (including shared if they are defined in this
	 * register container
	 * 
	 * @param context
	 * @param destRegisterContainer
	 * @param registersToSave
	 */
	public static void saveALLRegisters(MigrationContext context, EObject destRegisterContainer,
			List<EObject> registersToSave) {

		if (registersToSave.isEmpty())
			return;

		@SuppressWarnings("unchecked")
		LinkedHashMap<String, LinkedHashSet<EObject>> map = (LinkedHashMap<String, LinkedHashSet<EObject>>) context
				.getMigratorDataMap().get(SAVED_REGISTERS_MAP);

		if (map == null) {
			map = new LinkedHashMap<String, LinkedHashSet<EObject>>();
			context.getMigratorDataMap().put(SAVED_REGISTERS_MAP, map);
		}

		// Copying into a LinkedHashSet drops duplicates and keeps the given order.
		LinkedHashSet<EObject> set = new LinkedHashSet<EObject>();
		set.addAll(registersToSave);

		map.put(ICMMigrationUtils.getID(destRegisterContainer), set);
	}

	/**
	 * get the register from the saved Registers map by address
	 * 
	 * @param context
	 * @param destRegisterContainer
	 * @param registerAddress
	 * @return existing register otherwise null
	 */
	public static EObject getRegisterFromSavedMap(MigrationContext context, EObject destRegisterContainer,
			int registerAddress, boolean isInput) {

		@SuppressWarnings("unchecked")
		Map<String, List<EObject>> map = (Map<String, List<EObject>>) context.getMigratorDataMap()
				.get(MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP);

		// Returns null if saveRemovedRegisters never stored a map or no list was
		// saved for this container.
		if (map == null)
			return null;
		List<EObject> savedRegisters = map.get(ICMMigrationUtils.getID(destRegisterContainer));
		if (savedRegisters == null)
			return null;

		for (EObject savedRegister : savedRegisters) {
			if ((int) savedRegister.eGet(savedRegister.eClass().getEStructuralFeature("address")) == registerAddress
					&& (boolean) savedRegister.eGet(savedRegister.eClass().getEStructuralFeature("input")) == isInput) {

				// A fresh destination object is returned, not the saved one, so the saved register
				// stays in its place.
				return getNewObject(context, savedRegister);
			}
		}

		return null;
	}

	/**
	 * Copies every feature by name into a new object of the same class name from the destination
	 * package of the same namespace URI.
	 */
	private static EObject getNewObject(MigrationContext context, EObject savedObject) {

		EPackage icmPackage = context.getDestinationPackage(ModbusMigrationUtils.INTERFACE_URI);

		String eClassName = savedObject.eClass().getName();
		String ePackageURI = savedObject.eClass().getEPackage().getNsURI();

		EPackage destPackage = context.getDestinationPackage(ePackageURI);

		EObject newObject = destPackage.getEFactoryInstance()
				.create((EClass) destPackage.getEClassifier(eClassName));

		for (EStructuralFeature feature : newObject.eClass().getEAllStructuralFeatures()) {
			Object featureValue = savedObject
					.eGet(savedObject.eClass().getEStructuralFeature(feature.getName()));
			// Enum literals must be swapped for the destination enum's literal of the same name;
			// the interface model package is tried first, then the Modbus package.
			if (featureValue instanceof EEnumLiteral) {
				EEnum featureType = (EEnum) icmPackage.getEClassifier(feature.getEType().getName());

				if (featureType == null) {
					EPackage modbusPackage = context.getDestinationPackage(ModbusMigrationUtils.MODBUS_URI);
					featureType = (EEnum) modbusPackage.getEClassifier(feature.getEType().getName());
				}
				EEnumLiteral literalToAdd = featureType.getEEnumLiteral(((EEnumLiteral) featureValue).getName());
				featureValue = literalToAdd;
			}

			// datatypes are recreated in the destination model
			if (feature.getName().equals("datatype")) {
				featureValue = ICMMigrationUtils.createDatatype(context, (EObject) featureValue);
			}

			newObject.eSet(feature, featureValue);
		}
		return newObject;

	}

	/**
	 * save the icm interfaces, because they will moved into the interfaceModelRoot
	 * during the InterfaceModelMigration
	 * 
	 * @param context
	 */
	public static void saveICMInterfaces(MigrationContext context) {
		@SuppressWarnings("unchecked")
		List<EObject> list = (List<EObject>) context.getMigratorDataMap().get(MODBUS_SAVED_ICMINTERFACES);

		if (list == null) {
			list = new ArrayList<EObject>();
			context.getMigratorDataMap().put(MODBUS_SAVED_ICMINTERFACES, list);
		}

		EPackage srcIMPackage = context.getSourcePackage(ModbusMigrationUtils.INTERFACE_URI);

		EStructuralFeature srcIMInterfacesFeature = ((EClass) srcIMPackage.getEClassifier("InterfaceModelRoot"))
				.getEStructuralFeature("interfaces");

		Collection<EObject> instancesOfIMRoot = context.getMigrationCopier().getTrackedOwners(srcIMInterfacesFeature);

		for (EObject imRoot : instancesOfIMRoot) {
			// Only the first tracked root is saved; clearing first discards interfaces from any
			// earlier call.
			list.clear();

			@SuppressWarnings("unchecked")
			Collection<EObject> interfaces = (Collection<EObject>) imRoot.eGet(srcIMInterfacesFeature);

			list.addAll(interfaces);
			break;
		}
	}

	public static List<EObject> getSavedICMInterfaces(MigrationContext context) {
		@SuppressWarnings("unchecked")
		List<EObject> list = (List<EObject>) context.getMigratorDataMap().get(MODBUS_SAVED_ICMINTERFACES);

		// Returns null when nothing was saved yet.
		return (list != null ? list : null);
	}

	/**
	 * Keys for lists kept in the migrator data map across migration steps.
	 */
	private static final Object MODBUS_SAVED_R2INTERFACENAMES = "MODBUS_SAVED_R2INTERFACENAMES";
	private static final Object MODBUS_SAVED_R2DISPLAYNAMES = "MODBUS_SAVED_R2DISPLAYNAMES";
	private static final Object MODBUS_SAVED_R2REFERENCEDEXEC = "MODBUS_SAVED_R2REFERENCEDEXEC";
	private static final Object MODBUS_SAVED_EXTENDEDFROMREGISTERS = "MODBUS_SAVED_EXTENDEDFROMREGISTERS";

	/**
	 * remember all interfaceNames from R2, to check the names with R3 at check for
	 * duplications
	 * 
	 * @param context
	 * @param interfaceName
	 */
	public static void addInterfaceNameSetInR2(MigrationContext context, String interfaceName) {
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) context.getMigratorDataMap().get(MODBUS_SAVED_R2INTERFACENAMES);
		if (list == null) {
			list = new ArrayList<String>();
			context.getMigratorDataMap().put(MODBUS_SAVED_R2INTERFACENAMES, list);
		}
		list.add(interfaceName);

	}

	/**
	 * remember all displayNames from R2, to check the names with R3 at check for
	 * duplications
	 * 
	 * @param context
	 * @param displayName
	 */
	public static void addDisplayNameSetInR2(MigrationContext context, String displayName) {
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) context.getMigratorDataMap().get(MODBUS_SAVED_R2DISPLAYNAMES);
		if (list == null) {
			list = new ArrayList<String>();
			context.getMigratorDataMap().put(MODBUS_SAVED_R2DISPLAYNAMES, list);
		}
		list.add(displayName);

	}

	public static boolean isInSavedR2DisplayNameList(MigrationContext context, String displayName) {
		@SuppressWarnings("unchecked")
		List<String> savedDisplayNames = (List<String>) context.getMigratorDataMap().get(MODBUS_SAVED_R2DISPLAYNAMES);
		if (savedDisplayNames != null) {
			return savedDisplayNames.contains(displayName);
		} else {
			return false;
		}
	}

	public static boolean isInSavedR2InterfaceNameList(MigrationContext context, String interfaceName) {
		@SuppressWarnings("unchecked")
		List<String> savedInterfaceName = (List<String>) context.getMigratorDataMap()
				.get(MODBUS_SAVED_R2INTERFACENAMES);
		if (savedInterfaceName != null) {
			return savedInterfaceName.contains(interfaceName);
		} else {
			return false;
		}
	}

	/**
	 * remember all interfaceNames of Register which were referenced from exec or
	 * used by an aspect
	 * 
	 * @param context
	 * @param interfaceName
	 */
	public static void addReferencedExecSetInR2(MigrationContext context, String interfaceName) {
		@SuppressWarnings("unchecked")
		List<String> list = (List<String>) context.getMigratorDataMap().get(MODBUS_SAVED_R2REFERENCEDEXEC);
		if (list == null) {
			list = new ArrayList<String>();
			context.getMigratorDataMap().put(MODBUS_SAVED_R2REFERENCEDEXEC, list);
		}
		list.add(interfaceName);
	}

	/**
	 * 
	 * @param context
	 * @param interfaceName
	 * @return true if the register with the interface name is in the list of
	 *         registers that were referenced from Exec or used by an aspect
	 */
	public static boolean isInSavedR2ReferencedExecList(MigrationContext context, String interfaceName) {
		@SuppressWarnings("unchecked")
		List<String> savedInterfaceName = (List<String>) context.getMigratorDataMap()
				.get(MODBUS_SAVED_R2REFERENCEDEXEC);
		if (savedInterfaceName != null) {
			return savedInterfaceName.contains(interfaceName);
		} else {
			return false;
		}
	}

	/**
	 * remember the interface names of the registers the extension is extended
	 * from, unless they were already saved for this extension
	 * 
	 * @param context
	 * @param extension the extension whose extendedFrom registers are saved
	 */
	public static void saveRemovedExtendedFromRegisters(MigrationContext context, EObject extension) {
		@SuppressWarnings("unchecked")
		Map<String, List<String>> map = (Map<String, List<String>>) context.getMigratorDataMap()
				.get(MODBUS_SAVED_EXTENDEDFROMREGISTERS);
		if (map == null) {
			map = new HashMap<String, List<String>>();
			context.getMigratorDataMap().put(MODBUS_SAVED_EXTENDEDFROMREGISTERS, map);
		}

		String extensionInterfaceName = (String) extension
				.eGet(extension.eClass().getEStructuralFeature("interfaceName"));
		// The first save for an extension wins, so later calls after its extendedFrom has changed
		// do not overwrite the names.
		if (!map.containsKey(extensionInterfaceName)) {
			List<String> allExtendedFromInterfaceName = new ArrayList<String>();
			List<EObject> allExtendedFrom = (List<EObject>) extension
					.eGet(extension.eClass().getEStructuralFeature("extendedFrom"));

			for (EObject register : allExtendedFrom) {
				String interfaceName = (String) register
						.eGet(register.eClass().getEStructuralFeature("interfaceName"));
				allExtendedFromInterfaceName.add(interfaceName);
			}

			map.put(extensionInterfaceName, allExtendedFromInterfaceName);
		}

	}

	private static List<String> getRemovedExtendedFromRegisters(MigrationContext context,
			String extensionInterfaceName) {
		@SuppressWarnings("unchecked")
		Map<String, List<String>> map = (Map<String, List<String>>) context.getMigratorDataMap()
				.get(MODBUS_SAVED_EXTENDEDFROMREGISTERS);
		// null means nothing was saved for this extension, which setValidityBit treats as leaving
		// extendedFrom alone.
		if (map != null && map.containsKey(extensionInterfaceName)) {
			return map.get(extensionInterfaceName);
		}
		return null;
	}
}
