/*
 * Builds the objects and enum values of the configuration model through the EMF factory protocol.
 * Generic callers reach create, createFromString and convertToString. Each of these switches on
 * the classifier ID of an EClass or EDataType and forwards to one typed method per classifier, and
 * typed callers can call those methods directly. init gets the shared factory from the EMF package
 * registry and falls back to a fresh instance. The case numbers in the three switches must stay in
 * step with the classifier IDs the package assigns, or the wrong type of object comes back.
 */
package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.CommMode;
import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.CompareStatus;
import com.dravera.pas.motion.common.model.ConfigurationModelFactory;
import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.ConnectionSettings;
import com.dravera.pas.motion.common.model.Connector;
import com.dravera.pas.motion.common.model.ControllerMotionCapability;
import com.dravera.pas.motion.common.model.DIS3OnlineData;
import com.dravera.pas.motion.common.model.DISOnlineData;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.DriveMotionCapability;
import com.dravera.pas.motion.common.model.DriveParamaterSaveType;
import com.dravera.pas.motion.common.model.DriveParameter;
import com.dravera.pas.motion.common.model.ErrorLog;
import com.dravera.pas.motion.common.model.EthernetConnectionSettings;
import com.dravera.pas.motion.common.model.FirmwareVersion;
import com.dravera.pas.motion.common.model.InterfaceDevice;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.MotionTask;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.NetworksContainer;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.common.model.RS232ConnectionSettings;
import com.dravera.pas.motion.common.model.SDriveCard;
import com.dravera.pas.motion.common.model.SyncFlagType;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ConfigurationModelFactoryImpl extends EFactoryImpl implements ConfigurationModelFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static ConfigurationModelFactory init() {
		// The lookup is wrapped so that a failing registry call, or a failed cast to
		// ConfigurationModelFactory, cannot stop start-up; the exception is logged and the method
		// still returns a usable factory.
		try {
			// Asks the registry for the factory held under the model's namespace URI, so callers
			// share the instance the package set up instead of each making their own.
			ConfigurationModelFactory theConfigurationModelFactory = (ConfigurationModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/motion/model/1.0.0");
			if (theConfigurationModelFactory != null) {
				return theConfigurationModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when the registry has no factory for the URI or the lookup threw. This instance
		// goes only to the caller and nothing here registers it, so a later init call repeats the
		// lookup.
		return new ConfigurationModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ConfigurationModelFactoryImpl() {
		super();
	}

	/**
	 * Maps the classifier ID of eClass to the matching typed create method, so an EClass with ID 9
	 * yields a new MotionDeviceImpl. An ID with no case, such as the data type IDs 22 to 27 that
	 * createFromString handles, ends in an IllegalArgumentException naming the class.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 1: return createDriveMotionCapability();
			case 2: return createControllerMotionCapability();
			case 3: return createDriveParameter();
			case 4: return createSDriveCard();
			case 5: return createMotionTask();
			case 6: return createError();
			case 7: return createErrorLog();
			case 8: return createFirmwareVersion();
			case 9: return createMotionDevice();
			case 10: return createPMC();
			case 11: return createNetworksContainer();
			case 12: return createNetworkNode();
			case 13: return createInterfaceDevice();
			case 14: return createDISOnlineData();
			case 15: return createDIS3OnlineData();
			case 16: return createConnectionSettings();
			case 17: return createRS232ConnectionSettings();
			case 18: return createEthernetConnectionSettings();
			case 19: return createCommunicationCapability();
			// createStringToStringMap is declared to return Map.Entry, so its result needs a cast
			// to fit this method's EObject return type; the cast holds only while
			// StringToStringMapImpl is an EObject.
			case 20: return (EObject)createStringToStringMap();
			case 21: return createMotionDeviceModule();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Turns a literal into a value for the six enum data types with IDs 22 to 27. For example, a
	 * DeviceType literal goes to createDeviceTypeFromString. Any other ID, including the object
	 * classes that create handles, throws IllegalArgumentException.
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 22:
				return createDriveParamaterSaveTypeFromString(eDataType, initialValue);
			case 23:
				return createCompareStatusFromString(eDataType, initialValue);
			case 24:
				return createDeviceTypeFromString(eDataType, initialValue);
			case 25:
				return createCommModeFromString(eDataType, initialValue);
			case 26:
				return createConnectorFromString(eDataType, initialValue);
			case 27:
				return createSyncFlagTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Reverse of createFromString for the same six IDs, dispatching on the same classifier
	 * numbers.
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 22:
				return convertDriveParamaterSaveTypeToString(eDataType, instanceValue);
			case 23:
				return convertCompareStatusToString(eDataType, instanceValue);
			case 24:
				return convertDeviceTypeToString(eDataType, instanceValue);
			case 25:
				return convertCommModeToString(eDataType, instanceValue);
			case 26:
				return convertConnectorToString(eDataType, instanceValue);
			case 27:
				return convertSyncFlagTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed create method constructs the concrete Impl class and returns it through the model
	 * interface. It sets no fields, so the new object carries whatever defaults its Impl class
	 * gives it.
	 */
	@Override
	public DriveMotionCapability createDriveMotionCapability() {
		DriveMotionCapabilityImpl driveMotionCapability = new DriveMotionCapabilityImpl();
		return driveMotionCapability;
	}

	@Override
	public ControllerMotionCapability createControllerMotionCapability() {
		ControllerMotionCapabilityImpl controllerMotionCapability = new ControllerMotionCapabilityImpl();
		return controllerMotionCapability;
	}

	@Override
	public DriveParameter createDriveParameter() {
		DriveParameterImpl driveParameter = new DriveParameterImpl();
		return driveParameter;
	}

	@Override
	public SDriveCard createSDriveCard() {
		SDriveCardImpl sDriveCard = new SDriveCardImpl();
		return sDriveCard;
	}

	@Override
	public MotionTask createMotionTask() {
		MotionTaskImpl motionTask = new MotionTaskImpl();
		return motionTask;
	}

	/**
	 * Names the model's Error type in full because a plain Error would resolve to java.lang.Error.
	 */
	@Override
	public com.dravera.pas.motion.common.model.Error createError() {
		ErrorImpl error = new ErrorImpl();
		return error;
	}

	@Override
	public ErrorLog createErrorLog() {
		ErrorLogImpl errorLog = new ErrorLogImpl();
		return errorLog;
	}

	@Override
	public FirmwareVersion createFirmwareVersion() {
		FirmwareVersionImpl firmwareVersion = new FirmwareVersionImpl();
		return firmwareVersion;
	}

	@Override
	public MotionDevice createMotionDevice() {
		MotionDeviceImpl motionDevice = new MotionDeviceImpl();
		return motionDevice;
	}

	@Override
	public PMC createPMC() {
		PMCImpl pmc = new PMCImpl();
		return pmc;
	}

	@Override
	public NetworksContainer createNetworksContainer() {
		NetworksContainerImpl networksContainer = new NetworksContainerImpl();
		return networksContainer;
	}

	@Override
	public NetworkNode createNetworkNode() {
		NetworkNodeImpl networkNode = new NetworkNodeImpl();
		return networkNode;
	}

	@Override
	public InterfaceDevice createInterfaceDevice() {
		InterfaceDeviceImpl interfaceDevice = new InterfaceDeviceImpl();
		return interfaceDevice;
	}

	@Override
	public DISOnlineData createDISOnlineData() {
		DISOnlineDataImpl disOnlineData = new DISOnlineDataImpl();
		return disOnlineData;
	}

	@Override
	public DIS3OnlineData createDIS3OnlineData() {
		DIS3OnlineDataImpl dis3OnlineData = new DIS3OnlineDataImpl();
		return dis3OnlineData;
	}

	@Override
	public ConnectionSettings createConnectionSettings() {
		ConnectionSettingsImpl connectionSettings = new ConnectionSettingsImpl();
		return connectionSettings;
	}

	@Override
	public RS232ConnectionSettings createRS232ConnectionSettings() {
		RS232ConnectionSettingsImpl rs232ConnectionSettings = new RS232ConnectionSettingsImpl();
		return rs232ConnectionSettings;
	}

	@Override
	public EthernetConnectionSettings createEthernetConnectionSettings() {
		EthernetConnectionSettingsImpl ethernetConnectionSettings = new EthernetConnectionSettingsImpl();
		return ethernetConnectionSettings;
	}

	@Override
	public CommunicationCapability createCommunicationCapability() {
		CommunicationCapabilityImpl communicationCapability = new CommunicationCapabilityImpl();
		return communicationCapability;
	}

	/**
	 * Not an interface override, but the path create uses for classifier ID 20; it yields a
	 * Map.Entry with String key and value.
	 */
	public Map.Entry<String, String> createStringToStringMap() {
		StringToStringMapImpl stringToStringMap = new StringToStringMapImpl();
		return stringToStringMap;
	}

	@Override
	public MotionDeviceModule createMotionDeviceModule()
	{
		MotionDeviceModuleImpl moduleConfiguration = new MotionDeviceModuleImpl();
		return moduleConfiguration;
	}

	/**
	 * Each createXFromString method delegates to the enum's static get lookup. A null result is
	 * turned into an IllegalArgumentException naming both the bad literal and the data type, so an
	 * unknown literal never reaches the model as null.
	 */
	public DriveParamaterSaveType createDriveParamaterSaveTypeFromString(EDataType eDataType, String initialValue) {
		DriveParamaterSaveType result = DriveParamaterSaveType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Each convertXToString method ignores eDataType and maps null to null, so an unset enum
	 * attribute converts without error; any other value gives its toString text. A round trip
	 * works only if that text is accepted by the matching get lookup.
	 */
	public String convertDriveParamaterSaveTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CompareStatus createCompareStatusFromString(EDataType eDataType, String initialValue) {
		CompareStatus result = CompareStatus.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCompareStatusToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public DeviceType createDeviceTypeFromString(EDataType eDataType, String initialValue) {
		DeviceType result = DeviceType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertDeviceTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public CommMode createCommModeFromString(EDataType eDataType, String initialValue) {
		CommMode result = CommMode.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertCommModeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Connector createConnectorFromString(EDataType eDataType, String initialValue) {
		Connector result = Connector.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertConnectorToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public SyncFlagType createSyncFlagTypeFromString(EDataType eDataType, String initialValue) {
		SyncFlagType result = SyncFlagType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertSyncFlagTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * Casts the package that EFactoryImpl holds for this factory; the cast succeeds only when the
	 * factory is attached to a ConfigurationModelPackage.
	 */
	@Override
	public ConfigurationModelPackage getConfigurationModelPackage() {
		return (ConfigurationModelPackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static ConfigurationModelPackage getPackage() {
		// Reads the package from the static eINSTANCE field, so it needs no factory instance.
		return ConfigurationModelPackage.eINSTANCE;
	}

}
