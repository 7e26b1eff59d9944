/*
 * Describes the Modbus model to EMF. It gives a classifier ID for every class and enum and a
 * feature ID for every attribute and reference, provides getters for their metaobjects, and holds
 * those metaobjects as constants in Literals. Feature IDs count from the end of the inherited
 * features, so a subclass's own features start at its parent's FEATURE_COUNT and sibling classes
 * reuse the same numbers. The shared instance eINSTANCE comes from ModbusPackageImpl.init(), and
 * Literals reads every metaobject from it. Changing a feature therefore means keeping the ID
 * constants, the getters and the Literals entries in the same order.
 */
package com.dravera.pas.modbus.model;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * The <b>Package</b> of the Modbus engineering model: the configuration of a controller's Modbus
 * connections (Modbus TCP client/server, raw TCP and UDP) and its Modbus server table.
 */
public interface ModbusPackage extends EPackage {
	/**
	 * The name, namespace URI and prefix that identify this package and its elements in serialized
	 * models.
	 */
	String eNAME = "model";
	String eNS_URI = "http://www.dravera.com/pas/modbus/model/1.0.0";
	String eNS_PREFIX = "modbus";

	/**
	 * The single package instance, built by ModbusPackageImpl.init() when this interface is first
	 * initialized.
	 */
	ModbusPackage eINSTANCE = com.dravera.pas.modbus.model.impl.ModbusPackageImpl.init();

	/**
	 * Classifier IDs 0 to 9 are the model classes and 10 to 13 are the enums.
	 */
	int MODBUS_CONFIGURATION = 0;
	/**
	 * The configuration extends ChildSideOfReference, so its own features start after that type's
	 * features: connections at +0 and the server table at +1. The controller has no ID because it
	 * is not a feature.
	 */
	int MODBUS_CONFIGURATION__CONNECTIONS = FrameworkPackage.CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT + 0;
	int MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE = FrameworkPackage.CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT + 1;
	/**
	 * Where the features of any subclass of the configuration would start.
	 */
	int MODBUS_CONFIGURATION_FEATURE_COUNT = FrameworkPackage.CHILD_SIDE_OF_REFERENCE_FEATURE_COUNT + 2;

	int CONNECTION = 1;
	/**
	 * Connection extends both PObject and IMVariable, so its first ID is the PObject count plus
	 * the IMVariable count, with PBASE_OBJECT_FEATURE_COUNT taken off once. Calling that base B,
	 * the name is B, the cycle time is B+1 and the multicast source IP is B+14.
	 */
	int CONNECTION__CONNECTION_NAME = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int CONNECTION__CONNECTION_CYCLE_TIME = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;
	int CONNECTION__LOCAL_PORT = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 3;
	int CONNECTION__PARTNER_IP = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 4;
	int CONNECTION__PARTNER_PORT = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 5;
	int CONNECTION__SERVER_MODE = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 6;
	int CONNECTION__TIMEOUT_ENABLED = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 7;
	int CONNECTION__TIMEOUT_VALUE = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 8;
	int CONNECTION__BROADCAST_RECEPTION_ENABLED = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 9;
	int CONNECTION__LOOPBACK_RECEPTION_ENABLED = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 10;
	int CONNECTION__MULTICAST_RECEPTION_ENABLED = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 11;
	int CONNECTION__MULTICAST_DESTINATION_IP = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 12;
	int CONNECTION__MULTICAST_GROUP_IP = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 13;
	int CONNECTION__MULTICAST_SOURCE_IP = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 14;
	/**
	 * B+15, the first ID free for subclasses of Connection. The two read-only getters of
	 * Connection have no feature ID.
	 */
	int CONNECTION_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 15;

	int MODBUS_CONNECTION = 2;
	/**
	 * ModbusConnection's features continue after Connection's, from the unit ID at
	 * CONNECTION_FEATURE_COUNT, that is B+15, up to the client settings at B+20.
	 */
	int MODBUS_CONNECTION__UNIT_ID = CONNECTION_FEATURE_COUNT + 0;
	int MODBUS_CONNECTION__KEEP_ALIVE_ENABLED = CONNECTION_FEATURE_COUNT + 1;
	int MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL = CONNECTION_FEATURE_COUNT + 2;
	int MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT = CONNECTION_FEATURE_COUNT + 3;
	int MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS = CONNECTION_FEATURE_COUNT + 4;
	int MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS = CONNECTION_FEATURE_COUNT + 5;
	/**
	 * B+21; no feature ID here is counted from it.
	 */
	int MODBUS_CONNECTION_FEATURE_COUNT = CONNECTION_FEATURE_COUNT + 6;

	int MODBUS_CLIENT_SETTINGS = 3;
	/**
	 * Client settings extend PObject only, so the function code and the two data access references
	 * start right after POBJECT_FEATURE_COUNT.
	 */
	int MODBUS_CLIENT_SETTINGS__FUNCTION_CODE = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;
	int MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;
	int MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;
	int MODBUS_CLIENT_SETTINGS_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;

	int RAW_CONNECTION = 4;
	/**
	 * RawConnection also starts at CONNECTION_FEATURE_COUNT, so RAW_CONNECTION__COMMUNICATION_TYPE
	 * and MODBUS_CONNECTION__UNIT_ID share the number B+15. A feature ID is unique only within one
	 * class and its ancestors.
	 */
	int RAW_CONNECTION__COMMUNICATION_TYPE = CONNECTION_FEATURE_COUNT + 0;
	int RAW_CONNECTION__RECEIVE_IN_SEQUENCE = CONNECTION_FEATURE_COUNT + 1;
	int RAW_CONNECTION__SEND_ONLY_IF_MODIFIED = CONNECTION_FEATURE_COUNT + 2;
	int RAW_CONNECTION__TRANSMISSION_DATA_ACCESS = CONNECTION_FEATURE_COUNT + 3;
	int RAW_CONNECTION__RECEPTION_DATA_ACCESS = CONNECTION_FEATURE_COUNT + 4;
	int RAW_CONNECTION_FEATURE_COUNT = CONNECTION_FEATURE_COUNT + 5;

	int TCPCONNECTION = 5;
	/**
	 * TCP and UDP connections each add one feature after RawConnection's five, so
	 * ALLOW_RECEIVE_SHORT and TIME_TO_LIVE are both B+20.
	 */
	int TCPCONNECTION__ALLOW_RECEIVE_SHORT = RAW_CONNECTION_FEATURE_COUNT + 0;
	int TCPCONNECTION_FEATURE_COUNT = RAW_CONNECTION_FEATURE_COUNT + 1;

	int UDPCONNECTION = 6;
	int UDPCONNECTION__TIME_TO_LIVE = RAW_CONNECTION_FEATURE_COUNT + 0;
	int UDPCONNECTION_FEATURE_COUNT = RAW_CONNECTION_FEATURE_COUNT + 1;

	int MODBUS_DATA_ACCESS = 7;
	/**
	 * Uses the same PObject-plus-IMVariable base B as Connection, matching ModbusDataAccess's two
	 * supertypes: the address is at B and the length at B+1.
	 */
	int MODBUS_DATA_ACCESS__ADDRESS = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int MODBUS_DATA_ACCESS__LENGTH = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int MODBUS_DATA_ACCESS_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	int MODBUS_SERVER_TABLE = 8;
	/**
	 * The table's two update rate attributes come first. The six range references follow in the
	 * order 0Read, 0Write, 1Read, 3Read, 4Read, 4Write, which is the same order as RANGES in
	 * PAS_updateModbusServerRangeAll.
	 */
	int MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED = FrameworkPackage.POBJECT_FEATURE_COUNT + 0;
	int MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE = FrameworkPackage.POBJECT_FEATURE_COUNT + 1;
	int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ = FrameworkPackage.POBJECT_FEATURE_COUNT + 2;
	int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE = FrameworkPackage.POBJECT_FEATURE_COUNT + 3;
	int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ = FrameworkPackage.POBJECT_FEATURE_COUNT + 4;
	int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ = FrameworkPackage.POBJECT_FEATURE_COUNT + 5;
	int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ = FrameworkPackage.POBJECT_FEATURE_COUNT + 6;
	int MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE = FrameworkPackage.POBJECT_FEATURE_COUNT + 7;
	int MODBUS_SERVER_TABLE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + 8;

	int MODBUS_SERVER_RANGE = 9;
	/**
	 * A server range numbers its start register and length from the same base B as Connection.
	 */
	int MODBUS_SERVER_RANGE__START_REGISTER = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 0;
	int MODBUS_SERVER_RANGE__LENGTH = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 1;
	int MODBUS_SERVER_RANGE_FEATURE_COUNT = FrameworkPackage.POBJECT_FEATURE_COUNT + InterfaceModelPackage.IM_VARIABLE_FEATURE_COUNT - FrameworkPackage.PBASE_OBJECT_FEATURE_COUNT + 2;

	/**
	 * Classifier IDs of the four enums; 10 is ModbusFunctionCodes.
	 */
	int MODBUS_FUNCTION_CODES = 10;
	int RAW_COMMUNICATION_TYPES = 11;
	int MODBUS_REGISTER_RANGES = 12;
	int MODBUS_SERVER_RANGES = 13;

	/**
	 * Each getter returns the metaobject for the class or feature with the matching ID constant
	 * above, and the getters are grouped by class in the same order as the IDs.
	 */
	EClass getModbusConfiguration();
	EReference getModbusConfiguration_Connections();
	EReference getModbusConfiguration_ModbusServerTable();

	/**
	 * Connection's attribute getters list the same fifteen features as CONNECTION__CONNECTION_NAME
	 * to CONNECTION__MULTICAST_SOURCE_IP, in that order.
	 */
	EClass getConnection();
	EAttribute getConnection_ConnectionName();
	EAttribute getConnection_ConnectionCycleTime();
	EAttribute getConnection_AutoCalcCycleTimeEnabled();
	EAttribute getConnection_LocalPort();
	EAttribute getConnection_PartnerIP();
	EAttribute getConnection_PartnerPort();
	EAttribute getConnection_ServerMode();
	EAttribute getConnection_TimeoutEnabled();
	EAttribute getConnection_TimeoutValue();
	EAttribute getConnection_BroadcastReceptionEnabled();
	EAttribute getConnection_LoopbackReceptionEnabled();
	EAttribute getConnection_MulticastReceptionEnabled();
	EAttribute getConnection_MulticastDestinationIP();
	EAttribute getConnection_MulticastGroupIP();
	EAttribute getConnection_MulticastSourceIP();

	EClass getModbusConnection();
	EAttribute getModbusConnection_UnitID();
	EAttribute getModbusConnection_KeepAliveEnabled();
	EAttribute getModbusConnection_KeepAliveInterval();
	EAttribute getModbusConnection_KeepAliveTimeout();
	EAttribute getModbusConnection_DataBlockingCombinedRequests();
	EReference getModbusConnection_ModbusClientSettings();

	EClass getModbusClientSettings();
	EAttribute getModbusClientSettings_FunctionCode();
	EReference getModbusClientSettings_TransmissionDataAccess();
	EReference getModbusClientSettings_ReceptionDataAccess();

	/**
	 * RawConnection has a metaobject here, although ModbusFactory has no create method for it.
	 */
	EClass getRawConnection();
	EAttribute getRawConnection_CommunicationType();
	EAttribute getRawConnection_ReceiveInSequence();
	EAttribute getRawConnection_SendOnlyIfModified();
	EReference getRawConnection_TransmissionDataAccess();
	EReference getRawConnection_ReceptionDataAccess();

	EClass getTCPConnection();
	EAttribute getTCPConnection_AllowReceiveShort();

	EClass getUDPConnection();
	EAttribute getUDPConnection_TimeToLive();

	EClass getModbusDataAccess();
	EAttribute getModbusDataAccess_Address();
	EAttribute getModbusDataAccess_Length();

	EClass getModbusServerTable();
	EAttribute getModbusServerTable_AutoUpdateRateEnabled();
	EAttribute getModbusServerTable_UpdateRateValue();
	EReference getModbusServerTable_ModbusServerRange0Read();
	EReference getModbusServerTable_ModbusServerRange0Write();
	EReference getModbusServerTable_ModbusServerRange1Read();
	EReference getModbusServerTable_ModbusServerRange3Read();
	EReference getModbusServerTable_ModbusServerRange4Read();
	EReference getModbusServerTable_ModbusServerRange4Write();

	EClass getModbusServerRange();
	EAttribute getModbusServerRange_StartRegister();
	EAttribute getModbusServerRange_Length();

	/**
	 * Metaobjects of the four enums, matching classifier IDs 10 to 13.
	 */
	EEnum getModbusFunctionCodes();
	EEnum getRawCommunicationTypes();
	EEnum getModbusRegisterRanges();
	EEnum getModbusServerRanges();

	/**
	 * Returns the factory that creates this package's classes.
	 */
	ModbusFactory getModbusFactory();

	/**
	 * Holds each metaobject as a constant, so code can name, for example, CONNECTION__LOCAL_PORT
	 * without calling a getter. All of them are read from eINSTANCE when Literals is first used,
	 * so the package is built by then.
	 */
	interface Literals {
		EClass MODBUS_CONFIGURATION = eINSTANCE.getModbusConfiguration();
		EReference MODBUS_CONFIGURATION__CONNECTIONS = eINSTANCE.getModbusConfiguration_Connections();
		EReference MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE = eINSTANCE.getModbusConfiguration_ModbusServerTable();
		EClass CONNECTION = eINSTANCE.getConnection();
		EAttribute CONNECTION__CONNECTION_NAME = eINSTANCE.getConnection_ConnectionName();
		EAttribute CONNECTION__CONNECTION_CYCLE_TIME = eINSTANCE.getConnection_ConnectionCycleTime();
		EAttribute CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED = eINSTANCE.getConnection_AutoCalcCycleTimeEnabled();
		EAttribute CONNECTION__LOCAL_PORT = eINSTANCE.getConnection_LocalPort();
		EAttribute CONNECTION__PARTNER_IP = eINSTANCE.getConnection_PartnerIP();
		EAttribute CONNECTION__PARTNER_PORT = eINSTANCE.getConnection_PartnerPort();
		EAttribute CONNECTION__SERVER_MODE = eINSTANCE.getConnection_ServerMode();
		EAttribute CONNECTION__TIMEOUT_ENABLED = eINSTANCE.getConnection_TimeoutEnabled();
		EAttribute CONNECTION__TIMEOUT_VALUE = eINSTANCE.getConnection_TimeoutValue();
		EAttribute CONNECTION__BROADCAST_RECEPTION_ENABLED = eINSTANCE.getConnection_BroadcastReceptionEnabled();
		EAttribute CONNECTION__LOOPBACK_RECEPTION_ENABLED = eINSTANCE.getConnection_LoopbackReceptionEnabled();
		EAttribute CONNECTION__MULTICAST_RECEPTION_ENABLED = eINSTANCE.getConnection_MulticastReceptionEnabled();
		EAttribute CONNECTION__MULTICAST_DESTINATION_IP = eINSTANCE.getConnection_MulticastDestinationIP();
		EAttribute CONNECTION__MULTICAST_GROUP_IP = eINSTANCE.getConnection_MulticastGroupIP();
		EAttribute CONNECTION__MULTICAST_SOURCE_IP = eINSTANCE.getConnection_MulticastSourceIP();
		EClass MODBUS_CONNECTION = eINSTANCE.getModbusConnection();
		EAttribute MODBUS_CONNECTION__UNIT_ID = eINSTANCE.getModbusConnection_UnitID();
		EAttribute MODBUS_CONNECTION__KEEP_ALIVE_ENABLED = eINSTANCE.getModbusConnection_KeepAliveEnabled();
		EAttribute MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL = eINSTANCE.getModbusConnection_KeepAliveInterval();
		EAttribute MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT = eINSTANCE.getModbusConnection_KeepAliveTimeout();
		EAttribute MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS = eINSTANCE.getModbusConnection_DataBlockingCombinedRequests();
		EReference MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS = eINSTANCE.getModbusConnection_ModbusClientSettings();
		EClass MODBUS_CLIENT_SETTINGS = eINSTANCE.getModbusClientSettings();
		EAttribute MODBUS_CLIENT_SETTINGS__FUNCTION_CODE = eINSTANCE.getModbusClientSettings_FunctionCode();
		EReference MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS = eINSTANCE.getModbusClientSettings_TransmissionDataAccess();
		EReference MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS = eINSTANCE.getModbusClientSettings_ReceptionDataAccess();
		EClass RAW_CONNECTION = eINSTANCE.getRawConnection();
		EAttribute RAW_CONNECTION__COMMUNICATION_TYPE = eINSTANCE.getRawConnection_CommunicationType();
		EAttribute RAW_CONNECTION__RECEIVE_IN_SEQUENCE = eINSTANCE.getRawConnection_ReceiveInSequence();
		EAttribute RAW_CONNECTION__SEND_ONLY_IF_MODIFIED = eINSTANCE.getRawConnection_SendOnlyIfModified();
		EReference RAW_CONNECTION__TRANSMISSION_DATA_ACCESS = eINSTANCE.getRawConnection_TransmissionDataAccess();
		EReference RAW_CONNECTION__RECEPTION_DATA_ACCESS = eINSTANCE.getRawConnection_ReceptionDataAccess();
		EClass TCPCONNECTION = eINSTANCE.getTCPConnection();
		EAttribute TCPCONNECTION__ALLOW_RECEIVE_SHORT = eINSTANCE.getTCPConnection_AllowReceiveShort();
		EClass UDPCONNECTION = eINSTANCE.getUDPConnection();
		EAttribute UDPCONNECTION__TIME_TO_LIVE = eINSTANCE.getUDPConnection_TimeToLive();
		EClass MODBUS_DATA_ACCESS = eINSTANCE.getModbusDataAccess();
		EAttribute MODBUS_DATA_ACCESS__ADDRESS = eINSTANCE.getModbusDataAccess_Address();
		EAttribute MODBUS_DATA_ACCESS__LENGTH = eINSTANCE.getModbusDataAccess_Length();
		EClass MODBUS_SERVER_TABLE = eINSTANCE.getModbusServerTable();
		EAttribute MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED = eINSTANCE.getModbusServerTable_AutoUpdateRateEnabled();
		EAttribute MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE = eINSTANCE.getModbusServerTable_UpdateRateValue();
		/**
		 * The server table references, in the same range order as their feature IDs.
		 */
		EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ = eINSTANCE.getModbusServerTable_ModbusServerRange0Read();
		EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE = eINSTANCE.getModbusServerTable_ModbusServerRange0Write();
		EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ = eINSTANCE.getModbusServerTable_ModbusServerRange1Read();
		EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ = eINSTANCE.getModbusServerTable_ModbusServerRange3Read();
		EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ = eINSTANCE.getModbusServerTable_ModbusServerRange4Read();
		EReference MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE = eINSTANCE.getModbusServerTable_ModbusServerRange4Write();
		EClass MODBUS_SERVER_RANGE = eINSTANCE.getModbusServerRange();
		EAttribute MODBUS_SERVER_RANGE__START_REGISTER = eINSTANCE.getModbusServerRange_StartRegister();
		EAttribute MODBUS_SERVER_RANGE__LENGTH = eINSTANCE.getModbusServerRange_Length();
		EEnum MODBUS_FUNCTION_CODES = eINSTANCE.getModbusFunctionCodes();
		EEnum RAW_COMMUNICATION_TYPES = eINSTANCE.getRawCommunicationTypes();
		EEnum MODBUS_REGISTER_RANGES = eINSTANCE.getModbusRegisterRanges();
		EEnum MODBUS_SERVER_RANGES = eINSTANCE.getModbusServerRanges();
	}
} // ModbusPackage
