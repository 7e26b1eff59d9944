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
import com.dravera.pas.motion.common.model.MotionConfiguration;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.MotionTask;
import com.dravera.pas.motion.common.model.NetworkNode;
import com.dravera.pas.motion.common.model.NetworksContainer;
import com.dravera.pas.motion.common.model.PMC;
import com.dravera.pas.motion.common.model.RS232ConnectionSettings;
import com.dravera.pas.motion.common.model.SDriveCard;
import com.dravera.pas.motion.common.model.SyncFlagType;
import com.dravera.pas.motion.common.properties.propertiesmodel.PropertiesModelPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * This is the implementation class for the package.
 *
 */
public class ConfigurationModelPackageImpl extends EPackageImpl implements ConfigurationModelPackage{
	
	private EClass motionConfigurationEClass = null;

	private EClass driveMotionCapabilityEClass = null;

	private EClass controllerMotionCapabilityEClass = null;

	private EClass driveParameterEClass = null;

	private EClass sDriveCardEClass = null;

	private EClass motionTaskEClass = null;

	private EClass errorEClass = null;

	private EClass errorLogEClass = null;

	private EClass firmwareVersionEClass = null;

	private EClass motionDeviceEClass = null;

	private EClass pmcEClass = null;

	private EClass networksContainerEClass = null;

	private EClass networkNodeEClass = null;

	private EClass interfaceDeviceEClass = null;

	private EClass disOnlineDataEClass = null;

	private EClass dis3OnlineDataEClass = null;

	private EClass connectionSettingsEClass = null;

	private EClass rs232ConnectionSettingsEClass = null;

	private EClass ethernetConnectionSettingsEClass = null;

	private EClass communicationCapabilityEClass = null;

	private EClass stringToStringMapEClass = null;

	private EClass motionDeviceModuleEClass = null;

	private EEnum driveParamaterSaveTypeEEnum = null;

	private EEnum compareStatusEEnum = null;

	private EEnum deviceTypeEEnum = null;

	private EEnum commModeEEnum = null;

	private EEnum connectorEEnum = null;
	
	private EEnum syncFlagTypeEEnum = null;

	/**
	 * Creates an instance of the model <b>Package</b>.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ConfigurationModelPackageImpl() {
		// The namespace URI must stay identical to the one used in init() and
		// initializePackageContents(). Registry lookups and saved resources rely on that exact
		// string.
		super("http://www.dravera.com/pas/motion/model/1.0.0", ConfigurationModelFactory.eINSTANCE);
	}

	/**
	 * Flag indicating if the package contents have been initialized.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 */
	public static ConfigurationModelPackage init() {
		// Repeat calls return whatever the registry holds for this namespace URI, so every caller
		// shares one package instance, including a subclass or copy registered earlier.
		if (isInited) return (ConfigurationModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/motion/model/1.0.0");

		// Obtain or create and register package
		ConfigurationModelPackageImpl theConfigurationModelPackage = (ConfigurationModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/motion/model/1.0.0") 
																			instanceof ConfigurationModelPackageImpl ? 
																			EPackage.Registry.INSTANCE.get("http://www.dravera.com/pas/motion/model/1.0.0") 
																			: new ConfigurationModelPackageImpl());

		// The flag is set before the dependent packages are touched and before contents are built.
		// A dependent package that calls back into init() during its own setup then gets the
		// registry entry instead of starting a second build.
		isInited = true;

		// Obtain or create and register interdependencies
		EcorePackage.eINSTANCE.eClass();
		// Touching eINSTANCE forces the properties package to register itself.
		// initializePackageContents looks it up by namespace URI and needs it to be present.
		PropertiesModelPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theConfigurationModelPackage.createPackageContents();

		// Initialize created meta-data
		theConfigurationModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theConfigurationModelPackage.freeze();


		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.dravera.com/pas/motion/model/1.0.0", theConfigurationModelPackage);
		// The package is frozen before this point, so callers receive metadata that can no longer
		// be edited.
		return theConfigurationModelPackage;
	}


	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.MotionConfiguration <em>Motion Configuration</em>}'.
	 * @return the meta object for class '<em>Motion Configuration</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionConfiguration
	 */
	@Override
	public EClass getMotionConfiguration() {
		return motionConfigurationEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getSerialNumber <em>Serial Number</em>}'.
	 * @return the meta object for the attribute '<em>Serial Number</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionConfiguration#getSerialNumber()
	 * @see #getMotionConfiguration()
	 */
	@Override
	public EAttribute getMotionConfiguration_SerialNumber() {
		return (EAttribute)motionConfigurationEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getFirmwareVersion <em>Firmware Version</em>}'.
	 * @return the meta object for the containment reference '<em>Firmware Version</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionConfiguration#getFirmwareVersion()
	 * @see #getMotionConfiguration()
	 */
	@Override
	public EReference getMotionConfiguration_FirmwareVersion() {
		return (EReference)motionConfigurationEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getCpuSpeed <em>Cpu Speed</em>}'.
	 * @return the meta object for the attribute '<em>Cpu Speed</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionConfiguration#getCpuSpeed()
	 * @see #getMotionConfiguration()
	 */
	@Override
	public EAttribute getMotionConfiguration_CpuSpeed() {
		return (EAttribute)motionConfigurationEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionConfiguration#getBootLoaderVersion <em>Boot Loader Version</em>}'.
	 * @return the meta object for the attribute '<em>Boot Loader Version</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionConfiguration#getBootLoaderVersion()
	 * @see #getMotionConfiguration()
	 */
	@Override
	public EAttribute getMotionConfiguration_BootLoaderVersion() {
		return (EAttribute)motionConfigurationEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.DriveMotionCapability <em>Drive Motion Capability</em>}'.
	 * @return the meta object for class '<em>Drive Motion Capability</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability
	 */
	@Override
	public EClass getDriveMotionCapability() {
		return driveMotionCapabilityEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getDriveParameters <em>Drive Parameters</em>}'.
	 * @return the meta object for the containment reference list '<em>Drive Parameters</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getDriveParameters()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_DriveParameters() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getErrorLog <em>Error Log</em>}'.
	 * @return the meta object for the containment reference '<em>Error Log</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getErrorLog()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_ErrorLog() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotionTasks <em>Motion Tasks</em>}'.
	 * @return the meta object for the containment reference list '<em>Motion Tasks</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getMotionTasks()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_MotionTasks() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getSafetyCardOnlineData <em>Safety Card Online Data</em>}'.
	 * @return the meta object for the containment reference '<em>Safety Card Online Data</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getSafetyCardOnlineData()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_SafetyCardOnlineData() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getWizardData <em>Wizard Data</em>}'.
	 * @return the meta object for the containment reference '<em>Wizard Data</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getWizardData()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_WizardData() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMonitoredAsciiParameters <em>Monitored Ascii Parameters</em>}'.
	 * @return the meta object for the map '<em>Monitored Ascii Parameters</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getMonitoredAsciiParameters()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_MonitoredAsciiParameters() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorParamsSnapShot <em>Motor Params Snap Shot</em>}'.
	 * @return the meta object for the attribute '<em>Motor Params Snap Shot</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorParamsSnapShot()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EAttribute getDriveMotionCapability_MotorParamsSnapShot() {
		return (EAttribute)driveMotionCapabilityEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorTypeKey <em>Motor Type Key</em>}'.
	 * @return the meta object for the attribute '<em>Motor Type Key</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getMotorTypeKey()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EAttribute getDriveMotionCapability_MotorTypeKey() {
		return (EAttribute)driveMotionCapabilityEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the map '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getDriveCapabilities <em>Drive Capabilities</em>}'.
	 * @return the meta object for the map '<em>Drive Capabilities</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getDriveCapabilities()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EReference getDriveMotionCapability_DriveCapabilities() {
		return (EReference)driveMotionCapabilityEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DriveMotionCapability#getNumberOfAxis <em>Number Of Axis</em>}'.
	 * @return the meta object for the attribute '<em>Number Of Axis</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveMotionCapability#getNumberOfAxis()
	 * @see #getDriveMotionCapability()
	 */
	@Override
	public EAttribute getDriveMotionCapability_NumberOfAxis() {
		return (EAttribute)driveMotionCapabilityEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.ControllerMotionCapability <em>Controller Motion Capability</em>}'.
	 * @return the meta object for class '<em>Controller Motion Capability</em>'.
	 * @see com.dravera.pas.motion.common.model.ControllerMotionCapability
	 */
	@Override
	public EClass getControllerMotionCapability() {
		return controllerMotionCapabilityEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.DriveParameter <em>Drive Parameter</em>}'.
	 * @return the meta object for class '<em>Drive Parameter</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveParameter
	 */
	@Override
	public EClass getDriveParameter() {
		return driveParameterEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DriveParameter#getCommandText <em>Command Text</em>}'.
	 * @return the meta object for the attribute '<em>Command Text</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveParameter#getCommandText()
	 * @see #getDriveParameter()
	 */
	@Override
	public EAttribute getDriveParameter_CommandText() {
		return (EAttribute)driveParameterEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DriveParameter#getCommandValue <em>Command Value</em>}'.
	 * @return the meta object for the attribute '<em>Command Value</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveParameter#getCommandValue()
	 * @see #getDriveParameter()
	 */
	@Override
	public EAttribute getDriveParameter_CommandValue() {
		return (EAttribute)driveParameterEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DriveParameter#getSaveType <em>Save Type</em>}'.
	 * @return the meta object for the attribute '<em>Save Type</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveParameter#getSaveType()
	 * @see #getDriveParameter()
	 */
	@Override
	public EAttribute getDriveParameter_SaveType() {
		return (EAttribute)driveParameterEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.SDriveCard <em>SDrive Card</em>}'.
	 * @return the meta object for class '<em>SDrive Card</em>'.
	 * @see com.dravera.pas.motion.common.model.SDriveCard
	 */
	@Override
	public EClass getSDriveCard() {
		return sDriveCardEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.motion.common.model.SDriveCard#getErrorLog <em>Error Log</em>}'.
	 * @return the meta object for the reference '<em>Error Log</em>'.
	 * @see com.dravera.pas.motion.common.model.SDriveCard#getErrorLog()
	 * @see #getSDriveCard()
	 */
	@Override
	public EReference getSDriveCard_ErrorLog() {
		return (EReference)sDriveCardEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.SDriveCard#getSerialNumber <em>Serial Number</em>}'.
	 * @return the meta object for the attribute '<em>Serial Number</em>'.
	 * @see com.dravera.pas.motion.common.model.SDriveCard#getSerialNumber()
	 * @see #getSDriveCard()
	 */
	@Override
	public EAttribute getSDriveCard_SerialNumber() {
		return (EAttribute)sDriveCardEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.SDriveCard#getProductNumber <em>Product Number</em>}'.
	 * @return the meta object for the attribute '<em>Product Number</em>'.
	 * @see com.dravera.pas.motion.common.model.SDriveCard#getProductNumber()
	 * @see #getSDriveCard()
	 */
	@Override
	public EAttribute getSDriveCard_ProductNumber() {
		return (EAttribute)sDriveCardEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.SDriveCard#getSpeed <em>Speed</em>}'.
	 * @return the meta object for the attribute '<em>Speed</em>'.
	 * @see com.dravera.pas.motion.common.model.SDriveCard#getSpeed()
	 * @see #getSDriveCard()
	 */
	@Override
	public EAttribute getSDriveCard_Speed() {
		return (EAttribute)sDriveCardEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.MotionTask <em>Motion Task</em>}'.
	 * @return the meta object for class '<em>Motion Task</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionTask
	 */
	@Override
	public EClass getMotionTask() {
		return motionTaskEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionTask#getNumber <em>Number</em>}'.
	 * @return the meta object for the attribute '<em>Number</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionTask#getNumber()
	 * @see #getMotionTask()
	 */
	@Override
	public EAttribute getMotionTask_Number() {
		return (EAttribute)motionTaskEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionTask#getOrderString <em>Order String</em>}'.
	 * @return the meta object for the attribute '<em>Order String</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionTask#getOrderString()
	 * @see #getMotionTask()
	 */
	@Override
	public EAttribute getMotionTask_OrderString() {
		return (EAttribute)motionTaskEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.Error <em>Error</em>}'.
	 * @return the meta object for class '<em>Error</em>'.
	 * @see com.dravera.pas.motion.common.model.Error
	 */
	@Override
	public EClass getError() {
		return errorEClass;
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.ErrorLog <em>Error Log</em>}'.
	 * @return the meta object for class '<em>Error Log</em>'.
	 * @see com.dravera.pas.motion.common.model.ErrorLog
	 */
	@Override
	public EClass getErrorLog() {
		return errorLogEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.motion.common.model.ErrorLog#getErrors <em>Errors</em>}'.
	 * @return the meta object for the reference list '<em>Errors</em>'.
	 * @see com.dravera.pas.motion.common.model.ErrorLog#getErrors()
	 * @see #getErrorLog()
	 */
	@Override
	public EReference getErrorLog_Errors() {
		return (EReference)errorLogEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.FirmwareVersion <em>Firmware Version</em>}'.
	 * @return the meta object for class '<em>Firmware Version</em>'.
	 * @see com.dravera.pas.motion.common.model.FirmwareVersion
	 */
	@Override
	public EClass getFirmwareVersion() {
		return firmwareVersionEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getMainversion <em>Mainversion</em>}'.
	 * @return the meta object for the attribute '<em>Mainversion</em>'.
	 * @see com.dravera.pas.motion.common.model.FirmwareVersion#getMainversion()
	 * @see #getFirmwareVersion()
	 */
	@Override
	public EAttribute getFirmwareVersion_Mainversion() {
		return (EAttribute)firmwareVersionEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getSubversion <em>Subversion</em>}'.
	 * @return the meta object for the attribute '<em>Subversion</em>'.
	 * @see com.dravera.pas.motion.common.model.FirmwareVersion#getSubversion()
	 * @see #getFirmwareVersion()
	 */
	@Override
	public EAttribute getFirmwareVersion_Subversion() {
		return (EAttribute)firmwareVersionEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getSuffix <em>Suffix</em>}'.
	 * @return the meta object for the attribute '<em>Suffix</em>'.
	 * @see com.dravera.pas.motion.common.model.FirmwareVersion#getSuffix()
	 * @see #getFirmwareVersion()
	 */
	@Override
	public EAttribute getFirmwareVersion_Suffix() {
		return (EAttribute)firmwareVersionEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getTestVersion <em>Test Version</em>}'.
	 * @return the meta object for the attribute '<em>Test Version</em>'.
	 * @see com.dravera.pas.motion.common.model.FirmwareVersion#getTestVersion()
	 * @see #getFirmwareVersion()
	 */
	@Override
	public EAttribute getFirmwareVersion_TestVersion() {
		return (EAttribute)firmwareVersionEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.FirmwareVersion#getFirmwareString <em>Firmware String</em>}'.
	 * @return the meta object for the attribute '<em>Firmware String</em>'.
	 * @see com.dravera.pas.motion.common.model.FirmwareVersion#getFirmwareString()
	 * @see #getFirmwareVersion()
	 */
	@Override
	public EAttribute getFirmwareVersion_FirmwareString() {
		return (EAttribute)firmwareVersionEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.MotionDevice <em>Device</em>}'.
	 * @return the meta object for class '<em>Device</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice
	 */
	@Override
	public EClass getMotionDevice() {
		return motionDeviceEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.MotionDevice#getConnectionProperties <em>Connection Properties</em>}'.
	 * @return the meta object for the containment reference '<em>Connection Properties</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getConnectionProperties()
	 * @see #getMotionDevice()
	 */
	@Override
	public EReference getMotionDevice_ConnectionProperties() {
		return (EReference)motionDeviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.MotionDevice#getDriveMotionCapability <em>Drive Motion Capability</em>}'.
	 * @return the meta object for the containment reference '<em>Drive Motion Capability</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getDriveMotionCapability()
	 * @see #getMotionDevice()
	 */
	@Override
	public EReference getMotionDevice_DriveMotionCapability() {
		return (EReference)motionDeviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.MotionDevice#getControllerMotionCapability <em>Controller Motion Capability</em>}'.
	 * @return the meta object for the containment reference '<em>Controller Motion Capability</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getControllerMotionCapability()
	 * @see #getMotionDevice()
	 */
	@Override
	public EReference getMotionDevice_ControllerMotionCapability() {
		return (EReference)motionDeviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionDevice#getDeviceType <em>Device Type</em>}'.
	 * @return the meta object for the attribute '<em>Device Type</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getDeviceType()
	 * @see #getMotionDevice()
	 */
	@Override
	public EAttribute getMotionDevice_DeviceType() {
		return (EAttribute)motionDeviceEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionDevice#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getName()
	 * @see #getMotionDevice()
	 */
	@Override
	public EAttribute getMotionDevice_Name() {
		return (EAttribute)motionDeviceEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionDevice#getCommunicationMode <em>Communication Mode</em>}'.
	 * @return the meta object for the attribute '<em>Communication Mode</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getCommunicationMode()
	 * @see #getMotionDevice()
	 */
	@Override
	public EAttribute getMotionDevice_CommunicationMode() {
		return (EAttribute)motionDeviceEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionDevice#getDeviceId <em>Device Id</em>}'.
	 * @return the meta object for the attribute '<em>Device Id</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getDeviceId()
	 * @see #getMotionDevice()
	 */
	@Override
	public EAttribute getMotionDevice_DeviceId() {
		return (EAttribute)motionDeviceEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.MotionDevice#getCommunicationCapability <em>Communication Capability</em>}'.
	 * @return the meta object for the containment reference '<em>Communication Capability</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getCommunicationCapability()
	 * @see #getMotionDevice()
	 */
	@Override
	public EReference getMotionDevice_CommunicationCapability() {
		return (EReference)motionDeviceEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute list '{@link com.dravera.pas.motion.common.model.MotionDevice#getConnectors <em>Connectors</em>}'.
	 * @return the meta object for the attribute list '<em>Connectors</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDevice#getConnectors()
	 * @see #getMotionDevice()
	 */
	@Override
	public EAttribute getMotionDevice_Connectors() {
		return (EAttribute)motionDeviceEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.PMC <em>PMC</em>}'.
	 * @return the meta object for class '<em>PMC</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC
	 */
	@Override
	public EClass getPMC() {
		return pmcEClass;
	}

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.motion.common.model.PMC#getMotionDevices <em>Motion Devices</em>}'.
	 * @return the meta object for the reference list '<em>Motion Devices</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getMotionDevices()
	 * @see #getPMC()
	 */
	@Override
	public EReference getPMC_MotionDevices() {
		return (EReference)pmcEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.motion.common.model.PMC#getNetworksContainer <em>Networks Container</em>}'.
	 * @return the meta object for the containment reference '<em>Networks Container</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getNetworksContainer()
	 * @see #getPMC()
	 */
	@Override
	public EReference getPMC_NetworksContainer() {
		return (EReference)pmcEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.PMC#getId <em>Id</em>}'.
	 * @return the meta object for the attribute '<em>Id</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getId()
	 * @see #getPMC()
	 */
	@Override
	public EAttribute getPMC_Id() {
		return (EAttribute)pmcEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.PMC#getAuthor <em>Author</em>}'.
	 * @return the meta object for the attribute '<em>Author</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getAuthor()
	 * @see #getPMC()
	 */
	@Override
	public EAttribute getPMC_Author() {
		return (EAttribute)pmcEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.PMC#getVersion <em>Version</em>}'.
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getVersion()
	 * @see #getPMC()
	 */
	@Override
	public EAttribute getPMC_Version() {
		return (EAttribute)pmcEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.PMC#getCreationdate <em>Creationdate</em>}'.
	 * @return the meta object for the attribute '<em>Creationdate</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getCreationdate()
	 * @see #getPMC()
	 */
	@Override
	public EAttribute getPMC_Creationdate() {
		return (EAttribute)pmcEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.PMC#getComment <em>Comment</em>}'.
	 * @return the meta object for the attribute '<em>Comment</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getComment()
	 * @see #getPMC()
	 */
	@Override
	public EAttribute getPMC_Comment() {
		return (EAttribute)pmcEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.PMC#getModelVersion <em>Model Version</em>}'.
	 * @return the meta object for the attribute '<em>Model Version</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getModelVersion()
	 * @see #getPMC()
	 */
	@Override
	public EAttribute getPMC_ModelVersion() {
		return (EAttribute)pmcEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.motion.common.model.PMC#getMotionComponentsData <em>Motion Components Data</em>}'.
	 * @return the meta object for the reference list '<em>Motion Components Data</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getMotionComponentsData()
	 * @see #getPMC()
	 */
	@Override
	public EReference getPMC_MotionComponentsData() {
		return (EReference)pmcEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.motion.common.model.PMC#getModules <em>Modules</em>}'.
	 * @return the meta object for the reference list '<em>Modules</em>'.
	 * @see com.dravera.pas.motion.common.model.PMC#getModules()
	 * @see #getPMC()
	 */
	@Override
	public EReference getPMC_Modules() {
		return (EReference)pmcEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.NetworksContainer <em>Networks Container</em>}'.
	 * @return the meta object for class '<em>Networks Container</em>'.
	 * @see com.dravera.pas.motion.common.model.NetworksContainer
	 */
	@Override
	public EClass getNetworksContainer() {
		return networksContainerEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.motion.common.model.NetworksContainer#getNetworks <em>Networks</em>}'.
	 * @return the meta object for the containment reference list '<em>Networks</em>'.
	 * @see com.dravera.pas.motion.common.model.NetworksContainer#getNetworks()
	 * @see #getNetworksContainer()
	 */
	@Override
	public EReference getNetworksContainer_Networks() {
		return (EReference)networksContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.NetworkNode <em>Network Node</em>}'.
	 * @return the meta object for class '<em>Network Node</em>'.
	 * @see com.dravera.pas.motion.common.model.NetworkNode
	 */
	@Override
	public EClass getNetworkNode() {
		return networkNodeEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.motion.common.model.NetworkNode#getParent <em>Parent</em>}'.
	 * @return the meta object for the reference '<em>Parent</em>'.
	 * @see com.dravera.pas.motion.common.model.NetworkNode#getParent()
	 * @see #getNetworkNode()
	 */
	@Override
	public EReference getNetworkNode_Parent() {
		return (EReference)networkNodeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.motion.common.model.NetworkNode#getChildNetworkNodes <em>Child Network Nodes</em>}'.
	 * @return the meta object for the containment reference list '<em>Child Network Nodes</em>'.
	 * @see com.dravera.pas.motion.common.model.NetworkNode#getChildNetworkNodes()
	 * @see #getNetworkNode()
	 */
	@Override
	public EReference getNetworkNode_ChildNetworkNodes() {
		return (EReference)networkNodeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the reference '{@link com.dravera.pas.motion.common.model.NetworkNode#getDevice <em>Device</em>}'.
	 * @return the meta object for the reference '<em>Device</em>'.
	 * @see com.dravera.pas.motion.common.model.NetworkNode#getDevice()
	 * @see #getNetworkNode()
	 */
	@Override
	public EReference getNetworkNode_Device() {
		return (EReference)networkNodeEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.InterfaceDevice <em>Interface Device</em>}'.
	 * @return the meta object for class '<em>Interface Device</em>'.
	 * @see com.dravera.pas.motion.common.model.InterfaceDevice
	 */
	@Override
	public EClass getInterfaceDevice() {
		return interfaceDeviceEClass;
	}

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.motion.common.model.InterfaceDevice#getConnectionSettings <em>Connection Settings</em>}'.
	 * @return the meta object for the containment reference list '<em>Connection Settings</em>'.
	 * @see com.dravera.pas.motion.common.model.InterfaceDevice#getConnectionSettings()
	 * @see #getInterfaceDevice()
	 */
	@Override
	public EReference getInterfaceDevice_ConnectionSettings() {
		return (EReference)interfaceDeviceEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.InterfaceDevice#getCommunicationMode <em>Communication Mode</em>}'.
	 * @return the meta object for the attribute '<em>Communication Mode</em>'.
	 * @see com.dravera.pas.motion.common.model.InterfaceDevice#getCommunicationMode()
	 * @see #getInterfaceDevice()
	 */
	@Override
	public EAttribute getInterfaceDevice_CommunicationMode() {
		return (EAttribute)interfaceDeviceEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.InterfaceDevice#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.motion.common.model.InterfaceDevice#getName()
	 * @see #getInterfaceDevice()
	 */
	@Override
	public EAttribute getInterfaceDevice_Name() {
		return (EAttribute)interfaceDeviceEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.DISOnlineData <em>DIS Online Data</em>}'.
	 * @return the meta object for class '<em>DIS Online Data</em>'.
	 * @see com.dravera.pas.motion.common.model.DISOnlineData
	 */
	@Override
	public EClass getDISOnlineData() {
		return disOnlineDataEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DISOnlineData#getArtNo <em>Art No</em>}'.
	 * @return the meta object for the attribute '<em>Art No</em>'.
	 * @see com.dravera.pas.motion.common.model.DISOnlineData#getArtNo()
	 * @see #getDISOnlineData()
	 */
	@Override
	public EAttribute getDISOnlineData_ArtNo() {
		return (EAttribute)disOnlineDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DISOnlineData#getSerialNo <em>Serial No</em>}'.
	 * @return the meta object for the attribute '<em>Serial No</em>'.
	 * @see com.dravera.pas.motion.common.model.DISOnlineData#getSerialNo()
	 * @see #getDISOnlineData()
	 */
	@Override
	public EAttribute getDISOnlineData_SerialNo() {
		return (EAttribute)disOnlineDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DISOnlineData#getVersion <em>Version</em>}'.
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see com.dravera.pas.motion.common.model.DISOnlineData#getVersion()
	 * @see #getDISOnlineData()
	 */
	@Override
	public EAttribute getDISOnlineData_Version() {
		return (EAttribute)disOnlineDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.DIS3OnlineData <em>DIS3 Online Data</em>}'.
	 * @return the meta object for class '<em>DIS3 Online Data</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData
	 */
	@Override
	public EClass getDIS3OnlineData() {
		return dis3OnlineDataEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getStatus <em>Status</em>}'.
	 * @return the meta object for the attribute '<em>Status</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getStatus()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_Status() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getError <em>Error</em>}'.
	 * @return the meta object for the attribute '<em>Error</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getError()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_Error() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getIoStatus <em>Io Status</em>}'.
	 * @return the meta object for the attribute '<em>Io Status</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getIoStatus()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_IoStatus() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getVelocity <em>Velocity</em>}'.
	 * @return the meta object for the attribute '<em>Velocity</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getVelocity()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_Velocity() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getInternalPosition <em>Internal Position</em>}'.
	 * @return the meta object for the attribute '<em>Internal Position</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getInternalPosition()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_InternalPosition() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getExternalPosition <em>External Position</em>}'.
	 * @return the meta object for the attribute '<em>External Position</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getExternalPosition()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_ExternalPosition() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.DIS3OnlineData#getIntSigned <em>Int Signed</em>}'.
	 * @return the meta object for the attribute '<em>Int Signed</em>'.
	 * @see com.dravera.pas.motion.common.model.DIS3OnlineData#getIntSigned()
	 * @see #getDIS3OnlineData()
	 */
	@Override
	public EAttribute getDIS3OnlineData_IntSigned() {
		return (EAttribute)dis3OnlineDataEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.ConnectionSettings <em>Connection Settings</em>}'.
	 * @return the meta object for class '<em>Connection Settings</em>'.
	 * @see com.dravera.pas.motion.common.model.ConnectionSettings
	 */
	@Override
	public EClass getConnectionSettings() {
		return connectionSettingsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.ConnectionSettings#getName <em>Name</em>}'.
	 * @return the meta object for the attribute '<em>Name</em>'.
	 * @see com.dravera.pas.motion.common.model.ConnectionSettings#getName()
	 * @see #getConnectionSettings()
	 */
	@Override
	public EAttribute getConnectionSettings_Name() {
		return (EAttribute)connectionSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.ConnectionSettings#isFavourite <em>Favourite</em>}'.
	 * @return the meta object for the attribute '<em>Favourite</em>'.
	 * @see com.dravera.pas.motion.common.model.ConnectionSettings#isFavourite()
	 * @see #getConnectionSettings()
	 */
	@Override
	public EAttribute getConnectionSettings_Favourite() {
		return (EAttribute)connectionSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings <em>RS232 Connection Settings</em>}'.
	 * @return the meta object for class '<em>RS232 Connection Settings</em>'.
	 * @see com.dravera.pas.motion.common.model.RS232ConnectionSettings
	 */
	@Override
	public EClass getRS232ConnectionSettings() {
		return rs232ConnectionSettingsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getComPort <em>Com Port</em>}'.
	 * @return the meta object for the attribute '<em>Com Port</em>'.
	 * @see com.dravera.pas.motion.common.model.RS232ConnectionSettings#getComPort()
	 * @see #getRS232ConnectionSettings()
	 */
	@Override
	public EAttribute getRS232ConnectionSettings_ComPort() {
		return (EAttribute)rs232ConnectionSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getBaudRate <em>Baud Rate</em>}'.
	 * @return the meta object for the attribute '<em>Baud Rate</em>'.
	 * @see com.dravera.pas.motion.common.model.RS232ConnectionSettings#getBaudRate()
	 * @see #getRS232ConnectionSettings()
	 */
	@Override
	public EAttribute getRS232ConnectionSettings_BaudRate() {
		return (EAttribute)rs232ConnectionSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.RS232ConnectionSettings#getFlowControl <em>Flow Control</em>}'.
	 * @return the meta object for the attribute '<em>Flow Control</em>'.
	 * @see com.dravera.pas.motion.common.model.RS232ConnectionSettings#getFlowControl()
	 * @see #getRS232ConnectionSettings()
	 */
	@Override
	public EAttribute getRS232ConnectionSettings_FlowControl() {
		return (EAttribute)rs232ConnectionSettingsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings <em>Ethernet Connection Settings</em>}'.
	 * @return the meta object for class '<em>Ethernet Connection Settings</em>'.
	 * @see com.dravera.pas.motion.common.model.EthernetConnectionSettings
	 */
	@Override
	public EClass getEthernetConnectionSettings() {
		return ethernetConnectionSettingsEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings#getHost <em>Host</em>}'.
	 * @return the meta object for the attribute '<em>Host</em>'.
	 * @see com.dravera.pas.motion.common.model.EthernetConnectionSettings#getHost()
	 * @see #getEthernetConnectionSettings()
	 */
	@Override
	public EAttribute getEthernetConnectionSettings_Host() {
		return (EAttribute)ethernetConnectionSettingsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.EthernetConnectionSettings#getPort <em>Port</em>}'.
	 * @return the meta object for the attribute '<em>Port</em>'.
	 * @see com.dravera.pas.motion.common.model.EthernetConnectionSettings#getPort()
	 * @see #getEthernetConnectionSettings()
	 */
	@Override
	public EAttribute getEthernetConnectionSettings_Port() {
		return (EAttribute)ethernetConnectionSettingsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.CommunicationCapability <em>Communication Capability</em>}'.
	 * @return the meta object for class '<em>Communication Capability</em>'.
	 * @see com.dravera.pas.motion.common.model.CommunicationCapability
	 */
	@Override
	public EClass getCommunicationCapability() {
		return communicationCapabilityEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.CommunicationCapability#isSerialCapable <em>Serial Capable</em>}'.
	 * @return the meta object for the attribute '<em>Serial Capable</em>'.
	 * @see com.dravera.pas.motion.common.model.CommunicationCapability#isSerialCapable()
	 * @see #getCommunicationCapability()
	 */
	@Override
	public EAttribute getCommunicationCapability_SerialCapable() {
		return (EAttribute)communicationCapabilityEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.CommunicationCapability#isEthernetCapable <em>Ethernet Capable</em>}'.
	 * @return the meta object for the attribute '<em>Ethernet Capable</em>'.
	 * @see com.dravera.pas.motion.common.model.CommunicationCapability#isEthernetCapable()
	 * @see #getCommunicationCapability()
	 */
	@Override
	public EAttribute getCommunicationCapability_EthernetCapable() {
		return (EAttribute)communicationCapabilityEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.CommunicationCapability#isScanCapable <em>Scan Capable</em>}'.
	 * @return the meta object for the attribute '<em>Scan Capable</em>'.
	 * @see com.dravera.pas.motion.common.model.CommunicationCapability#isScanCapable()
	 * @see #getCommunicationCapability()
	 */
	@Override
	public EAttribute getCommunicationCapability_ScanCapable() {
		return (EAttribute)communicationCapabilityEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '<em>String To String Map</em>'.
	 * @return the meta object for class '<em>String To String Map</em>'.
	 * @see java.util.Map.Entry
	 * @model keyDataType="org.eclipse.emf.ecore.EString"
	 *        valueDataType="org.eclipse.emf.ecore.EString"
	 */
	@Override
	public EClass getStringToStringMap() {
		return stringToStringMapEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Key</em>}'.
	 * @return the meta object for the attribute '<em>Key</em>'.
	 * @see java.util.Map.Entry
	 * @see #getStringToStringMap()
	 */
	@Override
	public EAttribute getStringToStringMap_Key() {
		return (EAttribute)stringToStringMapEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link java.util.Map.Entry <em>Value</em>}'.
	 * @return the meta object for the attribute '<em>Value</em>'.
	 * @see java.util.Map.Entry
	 * @see #getStringToStringMap()
	 */
	@Override
	public EAttribute getStringToStringMap_Value() {
		return (EAttribute)stringToStringMapEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.motion.common.model.MotionDeviceModule <em>Motion Device Module</em>}'.
	 * @return the meta object for class '<em>Motion Device Module</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDeviceModule
	 */
	@Override
	public EClass getMotionDeviceModule() {
		return motionDeviceModuleEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.motion.common.model.MotionDeviceModule#getModuleName <em>Module Name</em>}'.
	 * @return the meta object for the attribute '<em>Module Name</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDeviceModule#getModuleName()
	 * @see #getMotionDeviceModule()
	 */
	@Override
	public EAttribute getMotionDeviceModule_ModuleName() {
		return (EAttribute)motionDeviceModuleEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.motion.common.model.MotionDeviceModule#getDevices <em>Devices</em>}'.
	 * @return the meta object for the reference list '<em>Devices</em>'.
	 * @see com.dravera.pas.motion.common.model.MotionDeviceModule#getDevices()
	 * @see #getMotionDeviceModule()
	 */
	@Override
	public EReference getMotionDeviceModule_Devices() {
		return (EReference)motionDeviceModuleEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.model.DriveParamaterSaveType <em>Drive Paramater Save Type</em>}'.
	 * @return the meta object for enum '<em>Drive Paramater Save Type</em>'.
	 * @see com.dravera.pas.motion.common.model.DriveParamaterSaveType
	 */
	@Override
	public EEnum getDriveParamaterSaveType() {
		return driveParamaterSaveTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.model.CompareStatus <em>Compare Status</em>}'.
	 * @return the meta object for enum '<em>Compare Status</em>'.
	 * @see com.dravera.pas.motion.common.model.CompareStatus
	 */
	@Override
	public EEnum getCompareStatus() {
		return compareStatusEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.model.DeviceType <em>Device Type</em>}'.
	 * @return the meta object for enum '<em>Device Type</em>'.
	 * @see com.dravera.pas.motion.common.model.DeviceType
	 */
	@Override
	public EEnum getDeviceType() {
		return deviceTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.model.CommMode <em>Comm Mode</em>}'.
	 * @return the meta object for enum '<em>Comm Mode</em>'.
	 * @see com.dravera.pas.motion.common.model.CommMode
	 */
	@Override
	public EEnum getCommMode() {
		return commModeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.model.Connector <em>Connector</em>}'.
	 * @return the meta object for enum '<em>Connector</em>'.
	 * @see com.dravera.pas.motion.common.model.Connector
	 */
	@Override
	public EEnum getConnector() {
		return connectorEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link com.dravera.pas.motion.common.model.SyncFlagType <em>Sync Flag Type</em>}'.
	 * @return the meta object for enum '<em>Sync Flag Type</em>'.
	 * @see com.dravera.pas.motion.common.model.SyncFlagType
	 */
	@Override
	public EEnum getSyncFlagType() {
		return syncFlagTypeEEnum;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * @return the factory that creates the instances of the model.
	 */
	@Override
	public ConfigurationModelFactory getConfigurationModelFactory() {
		return (ConfigurationModelFactory)getEFactoryInstance();
	}

	/**
	 * Flag indicating if the package contents have been created.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta objects for the package.
	 */
	public void createPackageContents() {
		// Calls after the first are ignored, so the getters keep returning the same EClass
		// objects.
		if(isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		motionConfigurationEClass = createEClass(0);
		// Features are appended in call order. That order is what each getter's get(n) index
		// refers to, so reordering these calls shifts every getter below it onto the wrong
		// feature.
		createEAttribute(motionConfigurationEClass, 0);
		createEReference(motionConfigurationEClass, 1);
		createEAttribute(motionConfigurationEClass, 2);
		createEAttribute(motionConfigurationEClass, 3);

		// The feature ids start at 4 because this class inherits the 4 features of
		// MotionConfiguration: 4 inherited plus 10 own gives ids 4 to 13. The getters still use
		// local indexes 0 to 9.
		driveMotionCapabilityEClass = createEClass(1);
		createEReference(driveMotionCapabilityEClass, 4);
		createEReference(driveMotionCapabilityEClass, 5);
		createEReference(driveMotionCapabilityEClass, 6);
		createEReference(driveMotionCapabilityEClass, 7);
		createEReference(driveMotionCapabilityEClass, 8);
		createEReference(driveMotionCapabilityEClass, 9);
		createEAttribute(driveMotionCapabilityEClass, 10);
		createEAttribute(driveMotionCapabilityEClass, 11);
		// The local index is 8 (12 minus 4 inherited). It matches
		// getDriveMotionCapability_DriveCapabilities().
		createEReference(driveMotionCapabilityEClass, 12);
		createEAttribute(driveMotionCapabilityEClass, 13);

		// This class declares no features of its own. It gets the four MotionConfiguration
		// features only through the supertype added in initializePackageContents.
		controllerMotionCapabilityEClass = createEClass(2);

		driveParameterEClass = createEClass(3);
		createEAttribute(driveParameterEClass, 0);
		createEAttribute(driveParameterEClass, 1);
		createEAttribute(driveParameterEClass, 2);

		sDriveCardEClass = createEClass(4);
		createEReference(sDriveCardEClass, 0);
		createEAttribute(sDriveCardEClass, 1);
		createEAttribute(sDriveCardEClass, 2);
		createEAttribute(sDriveCardEClass, 3);

		motionTaskEClass = createEClass(5);
		createEAttribute(motionTaskEClass, 0);
		createEAttribute(motionTaskEClass, 1);

		// The class has no features, so getError() is the only accessor for it.
		errorEClass = createEClass(6);

		errorLogEClass = createEClass(7);
		createEReference(errorLogEClass, 0);

		firmwareVersionEClass = createEClass(8);
		createEAttribute(firmwareVersionEClass, 0);
		createEAttribute(firmwareVersionEClass, 1);
		createEAttribute(firmwareVersionEClass, 2);
		createEAttribute(firmwareVersionEClass, 3);
		createEAttribute(firmwareVersionEClass, 4);

		motionDeviceEClass = createEClass(9);
		createEReference(motionDeviceEClass, 0);
		createEReference(motionDeviceEClass, 1);
		createEReference(motionDeviceEClass, 2);
		createEAttribute(motionDeviceEClass, 3);
		createEAttribute(motionDeviceEClass, 4);
		createEAttribute(motionDeviceEClass, 5);
		createEAttribute(motionDeviceEClass, 6);
		createEReference(motionDeviceEClass, 7);
		createEAttribute(motionDeviceEClass, 8);

		pmcEClass = createEClass(10);
		createEReference(pmcEClass, 0);
		createEReference(pmcEClass, 1);
		createEAttribute(pmcEClass, 2);
		createEAttribute(pmcEClass, 3);
		createEAttribute(pmcEClass, 4);
		createEAttribute(pmcEClass, 5);
		createEAttribute(pmcEClass, 6);
		createEAttribute(pmcEClass, 7);
		createEReference(pmcEClass, 8);
		createEReference(pmcEClass, 9);

		networksContainerEClass = createEClass(11);
		createEReference(networksContainerEClass, 0);

		networkNodeEClass = createEClass(12);
		createEReference(networkNodeEClass, 0);
		createEReference(networkNodeEClass, 1);
		createEReference(networkNodeEClass, 2);

		interfaceDeviceEClass = createEClass(13);
		createEReference(interfaceDeviceEClass, 0);
		createEAttribute(interfaceDeviceEClass, 1);
		createEAttribute(interfaceDeviceEClass, 2);

		disOnlineDataEClass = createEClass(14);
		createEAttribute(disOnlineDataEClass, 0);
		createEAttribute(disOnlineDataEClass, 1);
		createEAttribute(disOnlineDataEClass, 2);

		// feature ids of subclasses continue after the inherited features
		dis3OnlineDataEClass = createEClass(15);
		createEAttribute(dis3OnlineDataEClass, 3);
		createEAttribute(dis3OnlineDataEClass, 4);
		createEAttribute(dis3OnlineDataEClass, 5);
		createEAttribute(dis3OnlineDataEClass, 6);
		createEAttribute(dis3OnlineDataEClass, 7);
		createEAttribute(dis3OnlineDataEClass, 8);
		createEAttribute(dis3OnlineDataEClass, 9);

		connectionSettingsEClass = createEClass(16);
		createEAttribute(connectionSettingsEClass, 0);
		createEAttribute(connectionSettingsEClass, 1);

		// Both connection subclasses start at id 2 because ConnectionSettings contributes name and
		// favourite as ids 0 and 1.
		rs232ConnectionSettingsEClass = createEClass(17);
		createEAttribute(rs232ConnectionSettingsEClass, 2);
		createEAttribute(rs232ConnectionSettingsEClass, 3);
		createEAttribute(rs232ConnectionSettingsEClass, 4);

		// The ids repeat those of the RS232 class because the two are sibling subclasses. Each
		// numbers its own features after the same two inherited ones.
		ethernetConnectionSettingsEClass = createEClass(18);
		createEAttribute(ethernetConnectionSettingsEClass, 2);
		createEAttribute(ethernetConnectionSettingsEClass, 3);

		communicationCapabilityEClass = createEClass(19);
		createEAttribute(communicationCapabilityEClass, 0);
		createEAttribute(communicationCapabilityEClass, 1);
		createEAttribute(communicationCapabilityEClass, 2);

		stringToStringMapEClass = createEClass(20);
		createEAttribute(stringToStringMapEClass, 0);
		createEAttribute(stringToStringMapEClass, 1);

		// Classifier ids run 0 to 21 for classes. The enums continue the same sequence, so adding
		// a class here shifts every enum id.
		motionDeviceModuleEClass = createEClass(21);
		createEAttribute(motionDeviceModuleEClass, 0);
		createEReference(motionDeviceModuleEClass, 1);

		// Create enums
		driveParamaterSaveTypeEEnum = createEEnum(22);
		compareStatusEEnum = createEEnum(23);
		deviceTypeEEnum = createEEnum(24);
		commModeEEnum = createEEnum(25);
		connectorEEnum = createEEnum(26);
		syncFlagTypeEEnum = createEEnum(27);
	}

	/**
	 * Flag indicating if the package has been initialized.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// Later calls return at once. This matters because init() and external callers may both
		// reach this method.
		if(isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("model");
		setNsPrefix("com.dravera.pas.motion.model");
		setNsURI("http://www.dravera.com/pas/motion/model/1.0.0");

		// Obtain other dependent packages
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);
		// This lookup only succeeds because init() touched PropertiesModelPackage.eINSTANCE first.
		// Without that call the lookup returns null and the reference types taken from it below
		// fail.
		PropertiesModelPackage thePropertiesModelPackage = (PropertiesModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.dravera.com/pas/motion/common/properties/1.0.0");

		// Add supertypes to classes
		driveMotionCapabilityEClass.getESuperTypes().add(this.getMotionConfiguration());
		controllerMotionCapabilityEClass.getESuperTypes().add(this.getMotionConfiguration());
		// MotionDevice and PMC name EObject as an explicit supertype. The other classes get it
		// only implicitly.
		motionDeviceEClass.getESuperTypes().add(theEcorePackage.getEObject());
		pmcEClass.getESuperTypes().add(theEcorePackage.getEObject());
		dis3OnlineDataEClass.getESuperTypes().add(this.getDISOnlineData());
		rs232ConnectionSettingsEClass.getESuperTypes().add(this.getConnectionSettings());
		ethernetConnectionSettingsEClass.getESuperTypes().add(this.getConnectionSettings());

		// Initialize classes and features; add operations and parameters
		initEClass(motionConfigurationEClass, MotionConfiguration.class, "MotionConfiguration", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMotionConfiguration_SerialNumber(), theEcorePackage.getEString(), "serialNumber", null, 0, 1, MotionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Composite means the firmware version is owned by the configuration and saved inside it.
		// An object can have only one container, so assigning it elsewhere moves it.
		initEReference(getMotionConfiguration_FirmwareVersion(), this.getFirmwareVersion(), null, "firmwareVersion", null, 0, 1, MotionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMotionConfiguration_CpuSpeed(), theEcorePackage.getEString(), "cpuSpeed", null, 0, 1, MotionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMotionConfiguration_BootLoaderVersion(), theEcorePackage.getEString(), "bootLoaderVersion", null, 0, 1, MotionConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(driveMotionCapabilityEClass, DriveMotionCapability.class, "DriveMotionCapability", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// An upper bound of -1 means the list is unbounded; 0 is the lower bound, so an empty list
		// is valid.
		initEReference(getDriveMotionCapability_DriveParameters(), this.getDriveParameter(), null, "driveParameters", null, 0, -1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, so the error log is not written when the model is saved and comes back empty
		// after loading.
		initEReference(getDriveMotionCapability_ErrorLog(), this.getErrorLog(), null, "errorLog", null, 0, 1, DriveMotionCapability.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDriveMotionCapability_MotionTasks(), this.getMotionTask(), null, "motionTasks", null, 0, -1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDriveMotionCapability_SafetyCardOnlineData(), this.getDISOnlineData(), null, "safetyCardOnlineData", null, 0, 1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The type is plain EObject, so any model object may be stored as wizard data and is owned
		// here.
		initEReference(getDriveMotionCapability_WizardData(), ecorePackage.getEObject(), null, "wizardData", null, 0, 1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This map uses Ecore's own string-to-string entry class, while driveCapabilities below
		// uses this package's StringToStringMap. Both hold string keys and values, but the entries
		// are of different classes.
		initEReference(getDriveMotionCapability_MonitoredAsciiParameters(), theEcorePackage.getEStringToStringMapEntry(), null, "monitoredAsciiParameters", null, 0, -1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDriveMotionCapability_MotorParamsSnapShot(), theEcorePackage.getEString(), "motorParamsSnapShot", null, 0, 1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The feature name begins with a capital letter and is used as-is in serialized documents.
		// Renaming it breaks loading of existing files.
		initEAttribute(getDriveMotionCapability_MotorTypeKey(), theEcorePackage.getEString(), "MotorTypeKey", null, 0, 1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDriveMotionCapability_DriveCapabilities(), this.getStringToStringMap(), null, "driveCapabilities", null, 0, -1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default literal "1" means a new capability reports one axis until set.
		initEAttribute(getDriveMotionCapability_NumberOfAxis(), theEcorePackage.getEInt(), "numberOfAxis", "1", 0, 1, DriveMotionCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(controllerMotionCapabilityEClass, ControllerMotionCapability.class, "ControllerMotionCapability", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(driveParameterEClass, DriveParameter.class, "DriveParameter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDriveParameter_CommandText(), theEcorePackage.getEString(), "commandText", null, 0, 1, DriveParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDriveParameter_CommandValue(), theEcorePackage.getEString(), "commandValue", null, 0, 1, DriveParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDriveParameter_SaveType(), this.getDriveParamaterSaveType(), "saveType", null, 0, 1, DriveParameter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(sDriveCardEClass, SDriveCard.class, "SDriveCard", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite: the card only points to an error log held by another container, and the
		// name "ErrorLog" is capitalized as serialized.
		initEReference(getSDriveCard_ErrorLog(), this.getErrorLog(), null, "ErrorLog", null, 0, 1, SDriveCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSDriveCard_SerialNumber(), theEcorePackage.getEInt(), "serialNumber", null, 0, 1, SDriveCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSDriveCard_ProductNumber(), theEcorePackage.getEInt(), "ProductNumber", null, 0, 1, SDriveCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getSDriveCard_Speed(), theEcorePackage.getEInt(), "speed", null, 0, 1, SDriveCard.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(motionTaskEClass, MotionTask.class, "MotionTask", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMotionTask_Number(), theEcorePackage.getEInt(), "number", null, 0, 1, MotionTask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The default is the empty string rather than null, so an unset order string reads as "".
		initEAttribute(getMotionTask_OrderString(), theEcorePackage.getEString(), "orderString", "", 0, 1, MotionTask.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This is fully qualified so it does not resolve to java.lang.Error, which is implicitly
		// imported.
		initEClass(errorEClass, com.dravera.pas.motion.common.model.Error.class, "Error", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(errorLogEClass, ErrorLog.class, "ErrorLog", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite, so the errors listed here must be contained by some other object to be
		// saved with the model.
		initEReference(getErrorLog_Errors(), this.getError(), null, "Errors", null, 0, -1, ErrorLog.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(firmwareVersionEClass, FirmwareVersion.class, "FirmwareVersion", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getFirmwareVersion_Mainversion(), ecorePackage.getEString(), "mainversion", null, 0, 1, FirmwareVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFirmwareVersion_Subversion(), ecorePackage.getEString(), "subversion", null, 0, 1, FirmwareVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFirmwareVersion_Suffix(), ecorePackage.getEString(), "suffix", null, 0, 1, FirmwareVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFirmwareVersion_TestVersion(), ecorePackage.getEString(), "testVersion", null, 0, 1, FirmwareVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getFirmwareVersion_FirmwareString(), ecorePackage.getEString(), "firmwareString", null, 0, 1, FirmwareVersion.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// This declares the compare operation, returning a CompareStatus, on FirmwareVersion. The
		// single parameter is the version being compared against and may be null, since its lower
		// bound is 0.
		EOperation op = addEOperation(firmwareVersionEClass, this.getCompareStatus(), "compare", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getFirmwareVersion(), "firmwareVersion", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(motionDeviceEClass, MotionDevice.class, "MotionDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMotionDevice_ConnectionProperties(), thePropertiesModelPackage.getConnectionProperties(), null, "connectionProperties", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMotionDevice_DriveMotionCapability(), this.getDriveMotionCapability(), null, "driveMotionCapability", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMotionDevice_ControllerMotionCapability(), this.getControllerMotionCapability(), null, "controllerMotionCapability", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMotionDevice_DeviceType(), this.getDeviceType(), "deviceType", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMotionDevice_Name(), theEcorePackage.getEString(), "name", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient, so the communication mode is runtime state and is not written when the model
		// is saved.
		initEAttribute(getMotionDevice_CommunicationMode(), this.getCommMode(), "communicationMode", null, 0, 1, MotionDevice.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMotionDevice_DeviceId(), theEcorePackage.getEString(), "deviceId", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMotionDevice_CommunicationCapability(), this.getCommunicationCapability(), null, "communicationCapability", null, 0, 1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// This is a multi-valued enum attribute. With IS_UNIQUE, adding the same connector twice
		// is rejected.
		initEAttribute(getMotionDevice_Connectors(), this.getConnector(), "connectors", null, 0, -1, MotionDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(pmcEClass, PMC.class, "PMC", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Non-composite: the PMC refers to devices without owning them, and removing one here does
		// not delete the device.
		initEReference(getPMC_MotionDevices(), this.getMotionDevice(), null, "motionDevices", null, 0, -1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPMC_NetworksContainer(), this.getNetworksContainer(), null, "networksContainer", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPMC_Id(), theEcorePackage.getEInt(), "id", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPMC_Author(), theEcorePackage.getEString(), "author", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPMC_Version(), theEcorePackage.getEString(), "version", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPMC_Creationdate(), theEcorePackage.getEDate(), "creationdate", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPMC_Comment(), theEcorePackage.getEString(), "comment", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPMC_ModelVersion(), theEcorePackage.getEString(), "modelVersion", null, 0, 1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Transient and non-composite, so these objects are neither owned nor saved with the PMC.
		initEReference(getPMC_MotionComponentsData(), theEcorePackage.getEObject(), null, "motionComponentsData", null, 0, -1, PMC.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getPMC_Modules(), this.getMotionDeviceModule(), null, "modules", null, 0, -1, PMC.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networksContainerEClass, NetworksContainer.class, "NetworksContainer", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getNetworksContainer_Networks(), this.getNetworkNode(), null, "networks", null, 0, -1, NetworksContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(networkNodeEClass, NetworkNode.class, "NetworkNode", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// No opposite is declared (null), so setting parent does not update childNetworkNodes and
		// vice versa. Callers must keep both sides consistent.
		initEReference(getNetworkNode_Parent(), this.getNetworkNode(), null, "parent", null, 0, 1, NetworkNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The children are owned by their parent node, so removing a node removes its whole
		// subtree from the resource.
		initEReference(getNetworkNode_ChildNetworkNodes(), this.getNetworkNode(), null, "childNetworkNodes", null, 0, -1, NetworkNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getNetworkNode_Device(), this.getMotionDevice(), null, "device", null, 0, 1, NetworkNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(interfaceDeviceEClass, InterfaceDevice.class, "InterfaceDevice", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getInterfaceDevice_ConnectionSettings(), this.getConnectionSettings(), null, "connectionSettings", null, 0, -1, InterfaceDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDevice_CommunicationMode(), this.getCommMode(), "communicationMode", null, 0, 1, InterfaceDevice.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getInterfaceDevice_Name(), theEcorePackage.getEString(), "name", null, 0, 1, InterfaceDevice.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(disOnlineDataEClass, DISOnlineData.class, "DISOnlineData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDISOnlineData_ArtNo(), theEcorePackage.getEString(), "artNo", null, 0, 1, DISOnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDISOnlineData_SerialNo(), theEcorePackage.getEString(), "serialNo", null, 0, 1, DISOnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDISOnlineData_Version(), theEcorePackage.getEString(), "version", null, 0, 1, DISOnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(dis3OnlineDataEClass, DIS3OnlineData.class, "DIS3OnlineData", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDIS3OnlineData_Status(), theEcorePackage.getEString(), "status", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDIS3OnlineData_Error(), theEcorePackage.getEString(), "error", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDIS3OnlineData_IoStatus(), theEcorePackage.getEString(), "ioStatus", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDIS3OnlineData_Velocity(), theEcorePackage.getEString(), "velocity", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDIS3OnlineData_InternalPosition(), theEcorePackage.getEString(), "internalPosition", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDIS3OnlineData_ExternalPosition(), theEcorePackage.getEString(), "externalPosition", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDIS3OnlineData_IntSigned(), theEcorePackage.getEString(), "intSigned", null, 0, 1, DIS3OnlineData.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(connectionSettingsEClass, ConnectionSettings.class, "ConnectionSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnectionSettings_Name(), theEcorePackage.getEString(), "name", null, 0, 1, ConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnectionSettings_Favourite(), theEcorePackage.getEBoolean(), "favourite", null, 0, 1, ConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(rs232ConnectionSettingsEClass, RS232ConnectionSettings.class, "RS232ConnectionSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRS232ConnectionSettings_ComPort(), theEcorePackage.getEString(), "comPort", null, 0, 1, RS232ConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRS232ConnectionSettings_BaudRate(), theEcorePackage.getEInt(), "baudRate", null, 0, 1, RS232ConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRS232ConnectionSettings_FlowControl(), thePropertiesModelPackage.getFlowControl(), "flowControl", null, 0, 1, RS232ConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ethernetConnectionSettingsEClass, EthernetConnectionSettings.class, "EthernetConnectionSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getEthernetConnectionSettings_Host(), theEcorePackage.getEString(), "host", null, 0, 1, EthernetConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEthernetConnectionSettings_Port(), theEcorePackage.getEInt(), "port", null, 0, 1, EthernetConnectionSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(communicationCapabilityEClass, CommunicationCapability.class, "CommunicationCapability", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getCommunicationCapability_SerialCapable(), theEcorePackage.getEBoolean(), "serialCapable", null, 0, 1, CommunicationCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommunicationCapability_EthernetCapable(), theEcorePackage.getEBoolean(), "ethernetCapable", null, 0, 1, CommunicationCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getCommunicationCapability_ScanCapable(), theEcorePackage.getEBoolean(), "scanCapable", null, 0, 1, CommunicationCapability.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// The instance class is java.util.Map.Entry and not generated, so EMF builds these entries
		// dynamically. Entries with this key/value shape let containment lists be used as maps.
		initEClass(stringToStringMapEClass, Map.Entry.class, "StringToStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStringToStringMap_Key(), theEcorePackage.getEString(), "key", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStringToStringMap_Value(), theEcorePackage.getEString(), "value", null, 0, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(motionDeviceModuleEClass, MotionDeviceModule.class, "MotionDeviceModule", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The feature name is capitalized as serialized.
		initEAttribute(getMotionDeviceModule_ModuleName(), theEcorePackage.getEString(), "ModuleName", null, 0, 1, MotionDeviceModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMotionDeviceModule_Devices(), this.getMotionDevice(), null, "devices", null, 0, -1, MotionDeviceModule.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(driveParamaterSaveTypeEEnum, DriveParamaterSaveType.class, "DriveParamaterSaveType");
		// Literal order here fixes each literal's position in the EEnum. Reordering changes what
		// the enum metadata lists first.
		addEEnumLiteral(driveParamaterSaveTypeEEnum, DriveParamaterSaveType.NORMAL);
		addEEnumLiteral(driveParamaterSaveTypeEEnum, DriveParamaterSaveType.COMMENT);
		addEEnumLiteral(driveParamaterSaveTypeEEnum, DriveParamaterSaveType.DONTSAVE);

		initEEnum(compareStatusEEnum, CompareStatus.class, "CompareStatus");
		addEEnumLiteral(compareStatusEEnum, CompareStatus.EQUAL);
		addEEnumLiteral(compareStatusEEnum, CompareStatus.LOWER);
		addEEnumLiteral(compareStatusEEnum, CompareStatus.HIGHER);

		initEEnum(deviceTypeEEnum, DeviceType.class, "DeviceType");
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PRIMO16);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCPRIMOC);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCPRIMODRIVE2);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCPRIMODRIVE3);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCPROTEGOD);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCTENDODD4);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCTENDODD5);
		// UNKNOWN sits between concrete device types, so position says nothing about it being a
		// fallback.
		addEEnumLiteral(deviceTypeEEnum, DeviceType.UNKNOWN);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.GENERIC_DRIVE);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.PMCPRIMOMC);
		addEEnumLiteral(deviceTypeEEnum, DeviceType.GENERIC_STOBER_DRIVE);

		initEEnum(commModeEEnum, CommMode.class, "CommMode");
		addEEnumLiteral(commModeEEnum, CommMode.DISCONNECTED);
		addEEnumLiteral(commModeEEnum, CommMode.CONNECTION_NOT_PERMITTED);
		addEEnumLiteral(commModeEEnum, CommMode.CONNECTED);
		addEEnumLiteral(commModeEEnum, CommMode.ROUTED);

		initEEnum(connectorEEnum, Connector.class, "Connector");
		addEEnumLiteral(connectorEEnum, Connector.X5);
		addEEnumLiteral(connectorEEnum, Connector.NONE);

		initEEnum(syncFlagTypeEEnum, SyncFlagType.class, "SyncFlagType");
		addEEnumLiteral(syncFlagTypeEEnum, SyncFlagType.NONE);
		addEEnumLiteral(syncFlagTypeEEnum, SyncFlagType.READ);
		addEEnumLiteral(syncFlagTypeEEnum, SyncFlagType.WRITE);


		// Create resource
		createResource("http://www.dravera.com/pas/motion/model/1.0.0");
	}

}
