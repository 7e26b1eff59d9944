package com.dravera.pas.profibus.runtime.model;

import com.dravera.pas.profibus.runtime.model.impl.RuntimePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Metadata for this model. The int constants are class and feature ids used by reflective eGet,
 * eSet and notification switching. Each id has to equal the position of the feature that the
 * package implementation registers. Some ids are skipped: 15 and 16 for the configuration, and 7
 * to 10 for consumption and production. Leave those gaps and the existing numbers unchanged, and
 * keep each *_FEATURE_COUNT in step when you add a feature. Referring to eINSTANCE, or to a
 * Literals field, runs RuntimePackageImpl.init() once, and that call registers the package.
 */
public interface RuntimePackage extends EPackage
{
	/**
	 * Package name, used in generated metadata and not as a registry key.
	 */
	String eNAME = "model";

	/**
	 * Registry key for this package. Resources saved with the model record this namespace URI, so
	 * changing it stops existing files from resolving to these classes.
	 */
	String eNS_URI = "http://www.dravera.com/pas/profibus/runtime/model/1.0.0";

	/**
	 * Prefix written for this namespace when a resource is serialized.
	 */
	String eNS_PREFIX = "com.dravera.pas.profibus.runtime.model";

	/**
	 * The singleton instance of the package.
	 */
	RuntimePackage eINSTANCE = RuntimePackageImpl.init();

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeConfigurationImpl <em>Profibus Runtime Configuration</em>}' class.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION = 0;

	/**
	 * The feature id for the '<em><b>Entity Name</b></em>' feature.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__ENTITY_NAME = 0;

	/**
	 * The feature id for the '<em><b>Instance Name</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__INSTANCE_NAME = 1;

	/**
	 * The feature id for the '<em><b>Logical ID</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__LOGICAL_ID = 2;

	/**
	 * The feature id for the '<em><b>System Entity Type</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__SYSTEM_ENTITY_TYPE = 3;

	/**
	 * The feature id for the '<em><b>Number Of Channels Entity Runs On</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__NUMBER_OF_CHANNELS_ENTITY_RUNS_ON = 4;

	/**
	 * The feature id for the '<em><b>Parent Device</b></em>' container reference.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__PARENT_DEVICE = 5;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Boot Up Group</b></em>' container reference.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__ELEMENT_OF_DEVICE_MANAGER_BOOTUP_GROUP = 6;

	/**
	 * The feature id for the '<em><b>Device Manager Boot Up Group Ordering</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__DEVICE_MANAGER_BOOTUP_GROUP_ORDERING = 7;

	/**
	 * The feature id for the '<em><b>Element Of Device Manager Communications Group</b></em>' container reference.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__ELEMENT_OF_DEVICE_MANAGER_COMMUNICATIONS_GROUP = 8;

	/**
	 * The feature id for the '<em><b>Device Manager Communications Group Ordering</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__DEVICE_MANAGER_COMMUNICATIONS_GROUP_ORDERING = 9;

	/**
	 * The feature id for the '<em><b>Services</b></em>' reference list.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__SERVICES = 10;

	/**
	 * The feature id for the '<em><b>Device Application</b></em>' containment reference.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__DEVICE_APPLICATION = 11;

	/**
	 * The feature id for the '<em><b>Tasks</b></em>' containment reference list.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__TASKS = 12;

	/**
	 * The feature id for the '<em><b>Min Cycle Time</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__MIN_CYCLE_TIME = 13;

	/**
	 * The feature id for the '<em><b>Max Cycle Time</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__MAX_CYCLE_TIME = 14;

	/**
	 * The feature id for the '<em><b>Task Cycle Time Strategy</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__TASK_CYCLE_TIME_STRATEGY = 17;

	/**
	 * The feature id for the '<em><b>Modules</b></em>' containment reference list.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__MODULES = 18;

	/**
	 * The feature id for the '<em><b>Byte Swap</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__BYTE_SWAP = 19;

	/**
	 * The feature id for the '<em><b>Diagnostics</b></em>' containment reference.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS = 20;

	/**
	 * The feature id for the '<em><b>Rio Generic Configuration</b></em>' containment reference.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = 21;

	/**
	 * The number of structural features of the '<em>Profibus Runtime Configuration</em>' class.
	 */
	int PROFIBUS_RUNTIME_CONFIGURATION_FEATURE_COUNT = 22;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeModuleImpl <em>Profibus Runtime Module</em>}' class.
	 */
	int PROFIBUS_RUNTIME_MODULE = 1;

	/**
	 * The feature id for the '<em><b>Master Module Name</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME = 0;

	/**
	 * The feature id for the '<em><b>Octet1</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_MODULE__OCTET1 = 1;

	/**
	 * The feature id for the '<em><b>Octet2</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_MODULE__OCTET2 = 2;

	/**
	 * The feature id for the '<em><b>Octet3</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_MODULE__OCTET3 = 3;

	/**
	 * The feature id for the '<em><b>Slave Module Name</b></em>' attribute.
	 */
	int PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME = 4;

	/**
	 * The number of structural features of the '<em>Profibus Runtime Module</em>' class.
	 */
	int PROFIBUS_RUNTIME_MODULE_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl <em>Diagnostics</em>}' class.
	 */
	int DIAGNOSTICS = 2;

	/**
	 * The feature id for the '<em><b>Device Error</b></em>' attribute.
	 */
	int DIAGNOSTICS__DEVICE_ERROR = 0;

	/**
	 * The feature id for the '<em><b>Modulbus Error</b></em>' attribute.
	 */
	int DIAGNOSTICS__MODULBUS_ERROR = 1;

	/**
	 * The feature id for the '<em><b>St Snp Error</b></em>' attribute.
	 */
	int DIAGNOSTICS__ST_SNP_ERROR = 2;

	/**
	 * The feature id for the '<em><b>Invalid Data</b></em>' attribute.
	 */
	int DIAGNOSTICS__INVALID_DATA = 3;

	/**
	 * The feature id for the '<em><b>Device Warning</b></em>' attribute.
	 */
	int DIAGNOSTICS__DEVICE_WARNING = 4;

	/**
	 * The feature id for the '<em><b>Fs Forceing Active</b></em>' attribute.
	 */
	int DIAGNOSTICS__FS_FORCEING_ACTIVE = 5;

	/**
	 * The feature id for the '<em><b>Fs Snp Error</b></em>' attribute.
	 */
	int DIAGNOSTICS__FS_SNP_ERROR = 6;

	/**
	 * The feature id for the '<em><b>St Forcing Active</b></em>' attribute.
	 */
	int DIAGNOSTICS__ST_FORCING_ACTIVE = 7;

	/**
	 * The number of structural features of the '<em>Diagnostics</em>' class.
	 */
	int DIAGNOSTICS_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRioGenericConfigurationImpl <em>Profibus Rio Generic Configuration</em>}' class.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION = 3;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment
	 * reference list.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>Document Translation List</b></em>' containment reference list.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = 6;

	/**
	 * The feature id for the '<em><b>Cycle Time Ticker</b></em>' attribute.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER = 7;

	/**
	 * The number of structural features of the '<em>Profibus Rio Generic Configuration</em>' class.
	 */
	int PROFIBUS_RIO_GENERIC_CONFIGURATION_FEATURE_COUNT = 8;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusDocumentTranslationEntryImpl <em>Profibus Document Translation Entry</em>}' class.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY = 4;

	/**
	 * The feature id for the '<em><b>Id</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__ID = 0;

	/**
	 * The feature id for the '<em><b>Children</b></em>' containment
	 * reference list.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__CHILDREN = 1;

	/**
	 * The feature id for the '<em><b>Object Type</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__OBJECT_TYPE = 2;

	/**
	 * The feature id for the '<em><b>Name</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__NAME = 3;

	/**
	 * The feature id for the '<em><b>Creation Date</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__CREATION_DATE = 4;

	/**
	 * The feature id for the '<em><b>Last Modification Date</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__LAST_MODIFICATION_DATE = 5;

	/**
	 * The feature id for the '<em><b>External ID</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__EXTERNAL_ID = 6;

	/**
	 * The feature id for the '<em><b>Internal ID</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__INTERNAL_ID = 7;

	/**
	 * The feature id for the '<em><b>Chid</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__CHID = 8;

	/**
	 * The feature id for the '<em><b>Num Channels</b></em>' attribute.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__NUM_CHANNELS = 9;

	/**
	 * The number of structural features of the '<em>Profibus Document Translation Entry</em>' class.
	 */
	int PROFIBUS_DOCUMENT_TRANSLATION_ENTRY_FEATURE_COUNT = 10;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusConsumptionImpl <em>Profibus Consumption</em>}' class.
	 * @see com.dravera.pas.profibus.runtime.model.impl.ProfibusConsumptionImpl
	 * @see com.dravera.pas.profibus.runtime.model.impl.RuntimePackageImpl#getProfibusConsumption()
	 */
	int PROFIBUS_CONSUMPTION = 5;

	/**
	 * The feature id for the '<em><b>Parent Tasks</b></em>' container
	 * reference.
	 */
	int PROFIBUS_CONSUMPTION__PARENT_TASKS = 0;

	/**
	 * The feature id for the '<em><b>Dependents</b></em>' reference list.
	 */
	int PROFIBUS_CONSUMPTION__DEPENDENTS = 1;

	/**
	 * The feature id for the '<em><b>Dependees</b></em>' reference list.
	 */
	int PROFIBUS_CONSUMPTION__DEPENDEES = 2;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' reference list.
	 */
	int PROFIBUS_CONSUMPTION__ELEMENTS = 3;

	/**
	 * The feature id for the '<em><b>FSST</b></em>' attribute.
	 */
	int PROFIBUS_CONSUMPTION__FSST = 4;

	/**
	 * The feature id for the '<em><b>Scheduling Participant</b></em>' reference.
	 */
	int PROFIBUS_CONSUMPTION__SCHEDULING_PARTICIPANT = 5;

	/**
	 * The feature id for the '<em><b>Global node</b></em>' attribute.
	 */
	int PROFIBUS_CONSUMPTION__GLOBAL_NODE = 6;

	/**
	 * The feature id for the '<em><b>Consumption Name</b></em>' attribute.
	 */
	int PROFIBUS_CONSUMPTION__CONSUMPTION_NAME = 11;


	/**
	 * The feature id for the '<em><b>Grace Time</b></em>' attribute.
	 */
	int PROFIBUS_CONSUMPTION__GRACE_TIME = 12;


	/**
	 * The number of structural features of the '<em>Profibus Consumption</em>' class.
	 */
	int PROFIBUS_CONSUMPTION_FEATURE_COUNT = 13;

	/**
	 * The meta object id for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusProductionImpl <em>Profibus Production</em>}' class.
	 */
	int PROFIBUS_PRODUCTION = 6;

	/**
	 * The feature id for the '<em><b>Parent Tasks</b></em>' container
	 * reference.
	 */
	int PROFIBUS_PRODUCTION__PARENT_TASKS = 0;

	/**
	 * The feature id for the '<em><b>Dependents</b></em>' reference list.
	 */
	int PROFIBUS_PRODUCTION__DEPENDENTS = 1;

	/**
	 * The feature id for the '<em><b>Dependees</b></em>' reference list.
	 */
	int PROFIBUS_PRODUCTION__DEPENDEES = 2;

	/**
	 * The feature id for the '<em><b>Elements</b></em>' reference list.
	 */
	int PROFIBUS_PRODUCTION__ELEMENTS = 3;

	/**
	 * The feature id for the '<em><b>FSST</b></em>' attribute.
	 */
	int PROFIBUS_PRODUCTION__FSST = 4;

	/**
	 * The feature id for the '<em><b>Scheduling Participant</b></em>' reference.
	 */
	int PROFIBUS_PRODUCTION__SCHEDULING_PARTICIPANT = 5;

	/**
	 * The feature id for the '<em><b>Global node</b></em>' attribute.
	 */
	int PROFIBUS_PRODUCTION__GLOBAL_NODE = 6;

	/**
	 * The feature id for the '<em><b>Production Name</b></em>' attribute.
	 */
	int PROFIBUS_PRODUCTION__PRODUCTION_NAME = 11;

	/**
	 * The feature id for the '<em><b>Valid Time</b></em>' attribute.
	 */
	int PROFIBUS_PRODUCTION__VALID_TIME = 12;

	/**
	 * The number of structural features of the '<em>Profibus Production</em>' class.
	 */
	int PROFIBUS_PRODUCTION_FEATURE_COUNT = 14;

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration <em>Profibus Runtime Configuration</em>}'.
	 * 
	 * @return the meta object for class '<em>Profibus Runtime Configuration</em>'.
	 */
	EClass getProfibusRuntimeConfiguration();

	/**
	 * Returns the meta object for the reference list '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getModules <em>Modules</em>}'.
	 * 
	 * @return the meta object for the reference list '<em>Modules</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getModules()
	 * @see #getProfibusRuntimeConfiguration()
	 */
	EReference getProfibusRuntimeConfiguration_Modules();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#isByteSwap <em>Byte Swap</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Byte Swap</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#isByteSwap()
	 * @see #getProfibusRuntimeConfiguration()
	 */
	EAttribute getProfibusRuntimeConfiguration_ByteSwap();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getDiagnostics <em>Diagnostics</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Diagnostics</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getDiagnostics()
	 * @see #getProfibusRuntimeConfiguration()
	 */
	EReference getProfibusRuntimeConfiguration_Diagnostics();

	/**
	 * Returns the meta object for the containment reference '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getRioGenericConfiguration <em>Rio Generic Configuration</em>}'.
	 * 
	 * @return the meta object for the containment reference '<em>Rio Generic Configuration</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration#getRioGenericConfiguration()
	 * @see #getProfibusRuntimeConfiguration()
	 */
	EReference getProfibusRuntimeConfiguration_RioGenericConfiguration();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule <em>Profibus Runtime Module</em>}'.
	 * 
	 * @return the meta object for class '<em>Profibus Runtime Module</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule
	 */
	EClass getProfibusRuntimeModule();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getMasterModuleName <em>Master Module Name</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Master Module Name</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getMasterModuleName()
	 * @see #getProfibusRuntimeModule()
	 */
	EAttribute getProfibusRuntimeModule_MasterModuleName();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet1 <em>Octet1</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Octet1</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet1()
	 * @see #getProfibusRuntimeModule()
	 */
	EAttribute getProfibusRuntimeModule_Octet1();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet2 <em>Octet2</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Octet2</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet2()
	 * @see #getProfibusRuntimeModule()
	 */
	EAttribute getProfibusRuntimeModule_Octet2();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet3 <em>Octet3</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Octet3</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getOctet3()
	 * @see #getProfibusRuntimeModule()
	 */
	EAttribute getProfibusRuntimeModule_Octet3();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getSlaveModuleName <em>Slave Module Name</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Slave Module Name</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule#getSlaveModuleName()
	 * @see #getProfibusRuntimeModule()
	 */
	EAttribute getProfibusRuntimeModule_SlaveModuleName();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.Diagnostics <em>Diagnostics</em>}'.
	 * 
	 * @return the meta object for class '<em>Diagnostics</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics
	 */
	EClass getDiagnostics();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isDeviceError <em>Device Error</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Device Error</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isDeviceError()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_DeviceError();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isModulbusError <em>Modulbus Error</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Modulbus Error</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isModulbusError()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_ModulbusError();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isStSnpError <em>St Snp Error</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>St Snp Error</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isStSnpError()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_StSnpError();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isInvalidData <em>Invalid Data</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Invalid Data</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isInvalidData()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_InvalidData();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isDeviceWarning <em>Device Warning</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Device Warning</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isDeviceWarning()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_DeviceWarning();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isFsForceingActive <em>Fs Forceing Active</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Fs Forceing Active</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isFsForceingActive()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_FsForceingActive();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isFsSnpError <em>Fs Snp Error</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Fs Snp Error</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isFsSnpError()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_FsSnpError();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.Diagnostics#isStForcingActive <em>St Forcing Active</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>St Forcing Active</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.Diagnostics#isStForcingActive()
	 * @see #getDiagnostics()
	 */
	EAttribute getDiagnostics_StForcingActive();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration <em>Profibus Rio Generic Configuration</em>}'.
	 */
	EClass getProfibusRioGenericConfiguration();

	/**
	 * Returns the meta object for the containment reference list '{@link com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration#getDocumentTranslationList <em>Document Translation List</em>}'.
	 */
	EReference getProfibusRioGenericConfiguration_DocumentTranslationList();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration#getCycleTimeTicker <em>Cycle Time Ticker</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Cycle Time Ticker</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration#getCycleTimeTicker()
	 * @see #getProfibusRioGenericConfiguration()
	 */
	EAttribute getProfibusRioGenericConfiguration_CycleTimeTicker();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry <em>Profibus Document Translation Entry</em>}'.
	 */
	EClass getProfibusDocumentTranslationEntry();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getExternalID <em>External ID</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>External ID</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getExternalID()
	 * @see #getProfibusDocumentTranslationEntry()
	 */
	EAttribute getProfibusDocumentTranslationEntry_ExternalID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getInternalID <em>Internal ID</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Internal ID</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getInternalID()
	 * @see #getProfibusDocumentTranslationEntry()
	 */
	EAttribute getProfibusDocumentTranslationEntry_InternalID();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getChid <em>Chid</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Chid</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getChid()
	 * @see #getProfibusDocumentTranslationEntry()
	 */
	EAttribute getProfibusDocumentTranslationEntry_Chid();

	/**
	 * Returns the meta object for the attribute '{@link com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getNumChannels <em>Num Channels</em>}'.
	 * 
	 * @return the meta object for the attribute '<em>Num Channels</em>'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry#getNumChannels()
	 * @see #getProfibusDocumentTranslationEntry()
	 */
	EAttribute getProfibusDocumentTranslationEntry_NumChannels();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.ProfibusConsumption <em>Profibus Consumption</em>}'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusConsumption
	 */
	EClass getProfibusConsumption();

	/**
	 * Returns the meta object for class '{@link com.dravera.pas.profibus.runtime.model.ProfibusProduction <em>Profibus Production</em>}'.
	 * @see com.dravera.pas.profibus.runtime.model.ProfibusProduction
	 */
	EClass getProfibusProduction();

	/**
	 * Returns the factory that creates the instances of the model.
	 * 
	 * @return the factory that creates the instances of the model.
	 */
	RuntimeFactory getRuntimeFactory();

	/**
	 * Typed handles to the classes and features, taken from eINSTANCE when Literals is first
	 * loaded. Using them avoids hard-coded ids. Because they read RuntimePackage.eINSTANCE during
	 * class initialization, code running inside package initialization should not touch Literals
	 * before init() has finished building the metadata.
	 */
	interface Literals
	{
		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeConfigurationImpl <em>Profibus Runtime Configuration</em>}' class.
		 */
		EClass PROFIBUS_RUNTIME_CONFIGURATION = RuntimePackage.eINSTANCE.getProfibusRuntimeConfiguration();

		/**
		 * The meta object literal for the '<em><b>Modules</b></em>' reference
		 * list feature.
		 * 
		 */
		EReference PROFIBUS_RUNTIME_CONFIGURATION__MODULES = RuntimePackage.eINSTANCE.getProfibusRuntimeConfiguration_Modules();

		/**
		 * The meta object literal for the '<em><b>Byte Swap</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RUNTIME_CONFIGURATION__BYTE_SWAP = RuntimePackage.eINSTANCE.getProfibusRuntimeConfiguration_ByteSwap();

		/**
		 * The meta object literal for the '<em><b>Diagnostics</b></em>' reference
		 * feature.
		 */
		EReference PROFIBUS_RUNTIME_CONFIGURATION__DIAGNOSTICS = RuntimePackage.eINSTANCE.getProfibusRuntimeConfiguration_Diagnostics();

		/**
		 * The meta object literal for the '<em><b>Rio Generic Configuration</b></em>' reference
		 * feature.
		 * 
		 */
		EReference PROFIBUS_RUNTIME_CONFIGURATION__RIO_GENERIC_CONFIGURATION = RuntimePackage.eINSTANCE.getProfibusRuntimeConfiguration_RioGenericConfiguration();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRuntimeModuleImpl <em>Profibus Runtime Module</em>}' class.
		 */
		EClass PROFIBUS_RUNTIME_MODULE = RuntimePackage.eINSTANCE.getProfibusRuntimeModule();

		/**
		 * The meta object literal for the '<em><b>Master Module Name</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RUNTIME_MODULE__MASTER_MODULE_NAME = RuntimePackage.eINSTANCE.getProfibusRuntimeModule_MasterModuleName();

		/**
		 * The meta object literal for the '<em><b>Octet1</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RUNTIME_MODULE__OCTET1 = RuntimePackage.eINSTANCE.getProfibusRuntimeModule_Octet1();

		/**
		 * The meta object literal for the '<em><b>Octet2</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RUNTIME_MODULE__OCTET2 = RuntimePackage.eINSTANCE.getProfibusRuntimeModule_Octet2();

		/**
		 * The meta object literal for the '<em><b>Octet3</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RUNTIME_MODULE__OCTET3 = RuntimePackage.eINSTANCE.getProfibusRuntimeModule_Octet3();

		/**
		 * The meta object literal for the '<em><b>Slave Module Name</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RUNTIME_MODULE__SLAVE_MODULE_NAME = RuntimePackage.eINSTANCE.getProfibusRuntimeModule_SlaveModuleName();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.DiagnosticsImpl <em>Diagnostics</em>}' class.
		 */
		EClass DIAGNOSTICS = RuntimePackage.eINSTANCE.getDiagnostics();

		/**
		 * The meta object literal for the '<em><b>Device Error</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__DEVICE_ERROR = RuntimePackage.eINSTANCE.getDiagnostics_DeviceError();

		/**
		 * The meta object literal for the '<em><b>Modulbus Error</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__MODULBUS_ERROR = RuntimePackage.eINSTANCE.getDiagnostics_ModulbusError();

		/**
		 * The meta object literal for the '<em><b>St Snp Error</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__ST_SNP_ERROR = RuntimePackage.eINSTANCE.getDiagnostics_StSnpError();

		/**
		 * The meta object literal for the '<em><b>Invalid Data</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__INVALID_DATA = RuntimePackage.eINSTANCE.getDiagnostics_InvalidData();

		/**
		 * The meta object literal for the '<em><b>Device Warning</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__DEVICE_WARNING = RuntimePackage.eINSTANCE.getDiagnostics_DeviceWarning();

		/**
		 * The meta object literal for the '<em><b>Fs Forceing Active</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__FS_FORCEING_ACTIVE = RuntimePackage.eINSTANCE.getDiagnostics_FsForceingActive();

		/**
		 * The meta object literal for the '<em><b>Fs Snp Error</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__FS_SNP_ERROR = RuntimePackage.eINSTANCE.getDiagnostics_FsSnpError();

		/**
		 * The meta object literal for the '<em><b>St Forcing Active</b></em>' attribute
		 * feature.
		 */
		EAttribute DIAGNOSTICS__ST_FORCING_ACTIVE = RuntimePackage.eINSTANCE.getDiagnostics_StForcingActive();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusRioGenericConfigurationImpl <em>Profibus Rio Generic Configuration</em>}' class.
		 */
		EClass PROFIBUS_RIO_GENERIC_CONFIGURATION = RuntimePackage.eINSTANCE.getProfibusRioGenericConfiguration();

		/**
		 * The meta object literal for the '<em><b>Document Translation List</b></em>' reference list feature.
		 */
		EReference PROFIBUS_RIO_GENERIC_CONFIGURATION__DOCUMENT_TRANSLATION_LIST = RuntimePackage.eINSTANCE.getProfibusRioGenericConfiguration_DocumentTranslationList();

		/**
		 * The meta object literal for the '<em><b>Cycle Time Ticker</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_RIO_GENERIC_CONFIGURATION__CYCLE_TIME_TICKER = RuntimePackage.eINSTANCE.getProfibusRioGenericConfiguration_CycleTimeTicker();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusDocumentTranslationEntryImpl <em>Profibus Document Translation Entry</em>}' class.
		 */
		EClass PROFIBUS_DOCUMENT_TRANSLATION_ENTRY = RuntimePackage.eINSTANCE.getProfibusDocumentTranslationEntry();

		/**
		 * The meta object literal for the '<em><b>External ID</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__EXTERNAL_ID = RuntimePackage.eINSTANCE.getProfibusDocumentTranslationEntry_ExternalID();

		/**
		 * The meta object literal for the '<em><b>Internal ID</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__INTERNAL_ID = RuntimePackage.eINSTANCE.getProfibusDocumentTranslationEntry_InternalID();

		/**
		 * The meta object literal for the '<em><b>Chid</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__CHID = RuntimePackage.eINSTANCE.getProfibusDocumentTranslationEntry_Chid();

		/**
		 * The meta object literal for the '<em><b>Num Channels</b></em>' attribute
		 * feature.
		 */
		EAttribute PROFIBUS_DOCUMENT_TRANSLATION_ENTRY__NUM_CHANNELS = RuntimePackage.eINSTANCE.getProfibusDocumentTranslationEntry_NumChannels();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusConsumptionImpl <em>Profibus Consumption</em>}' class.
		 */
		EClass PROFIBUS_CONSUMPTION = RuntimePackage.eINSTANCE.getProfibusConsumption();

		/**
		 * The meta object literal for the '{@link com.dravera.pas.profibus.runtime.model.impl.ProfibusProductionImpl <em>Profibus Production</em>}' class.
		 */
		EClass PROFIBUS_PRODUCTION = RuntimePackage.eINSTANCE.getProfibusProduction();

	}

}
