/*
 * Builds and registers the Ecore metamodel for Modbus: ten EClasses with their attributes and
 * references, plus four enumerations, so that EMF can create, load, save and reflectively read
 * Modbus objects. Setup follows a fixed order inside init. The package is looked up or
 * constructed, the framework and interface-model packages are forced to initialize,
 * createPackageContents creates bare classifiers and features, and initializePackageContents wires
 * supertypes, types, bounds and enum literals. The package is then frozen and registered under its
 * namespace URI. The feature getters read each feature by its position in its class's own feature
 * list, so they depend on the creation order in createPackageContents.
 */
package com.dravera.pas.modbus.model.impl;

import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusClientSettings;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.model.ModbusConnection;
import com.dravera.pas.modbus.model.ModbusDataAccess;
import com.dravera.pas.modbus.model.ModbusFactory;
import com.dravera.pas.modbus.model.ModbusFunctionCodes;
import com.dravera.pas.modbus.model.ModbusPackage;
import com.dravera.pas.modbus.model.ModbusRegisterRanges;
import com.dravera.pas.modbus.model.ModbusServerRange;
import com.dravera.pas.modbus.model.ModbusServerRanges;
import com.dravera.pas.modbus.model.ModbusServerTable;
import com.dravera.pas.modbus.model.RawCommunicationTypes;
import com.dravera.pas.modbus.model.RawConnection;
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ModbusPackageImpl extends EPackageImpl implements ModbusPackage {
	/**
	 * These classifier handles are filled once, by createPackageContents. Until then the class
	 * getters return null and the feature getters throw NullPointerException, so nothing here is
	 * usable before init has run.
	 */
	private EClass modbusConfigurationEClass = null;
	private EClass connectionEClass = null;
	private EClass modbusConnectionEClass = null;
	private EClass modbusClientSettingsEClass = null;
	private EClass rawConnectionEClass = null;
	private EClass tCPConnectionEClass = null;
	private EClass uDPConnectionEClass = null;
	private EClass modbusDataAccessEClass = null;
	private EClass modbusServerTableEClass = null;
	private EClass modbusServerRangeEClass = null;
	private EEnum modbusFunctionCodesEEnum = null;
	private EEnum rawCommunicationTypesEEnum = null;
	private EEnum modbusRegisterRangesEEnum = null;
	private EEnum modbusServerRangesEEnum = null;

	/**
	 * The constructor is private, so instances come only from init. The superclass records the
	 * namespace URI and the factory held in ModbusFactory.eINSTANCE; getModbusFactory later
	 * returns that factory.
	 */
	private ModbusPackageImpl() {
		super(eNS_URI, ModbusFactory.eINSTANCE);
	}

	/**
	 * This static guard makes init build the package at most once per loaded class. It is set
	 * before the dependency packages are touched. A nested init call in that window gets whatever
	 * the registry holds at that moment and does not start a second build, because this package is
	 * registered only at the end.
	 */
	private static boolean isInited = false;

	public static ModbusPackage init() {
		// Every call after the first skips all building and returns the package through the
		// registry.
		if (isInited) return (ModbusPackage)EPackage.Registry.INSTANCE.getEPackage(ModbusPackage.eNS_URI);

		Object registeredModbusPackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// An instance already in the registry is reused only if it is exactly this class. Anything
		// else stored under the URI, such as a descriptor or a different EPackage, leads to a new
		// package that replaces it at registration.
		ModbusPackageImpl theModbusPackage = registeredModbusPackage instanceof ModbusPackageImpl ? (ModbusPackageImpl)registeredModbusPackage : new ModbusPackageImpl();

		isInited = true;

		// Calling eClass() on each dependency's eINSTANCE makes sure those packages are built and
		// registered. initializePackageContents fetches them from the registry to get PObject,
		// ChildSideOfReference and IMVariable as supertypes, so it needs them complete.
		FrameworkPackage.eINSTANCE.eClass();
		InterfaceModelPackage.eINSTANCE.eClass();

		// Creation must come before initialization, because initializePackageContents looks
		// features up by index in the lists that createPackageContents fills. freeze runs only
		// after both steps, marking the metamodel as finished.
		theModbusPackage.createPackageContents();
		theModbusPackage.initializePackageContents();
		theModbusPackage.freeze();

		// Registration comes last, so a lookup of the namespace URI through this path never
		// returns a half-built package.
		EPackage.Registry.INSTANCE.put(ModbusPackage.eNS_URI, theModbusPackage);
		return theModbusPackage;
	}

	@Override
	public EClass getModbusConfiguration() {
		return modbusConfigurationEClass;
	}

	@Override
	public EReference getModbusConfiguration_Connections() {
		// Feature getters index into getEStructuralFeatures, which holds only the features
		// declared on that class and not inherited ones. Index 0 is therefore the first reference
		// created for ModbusConfiguration in createPackageContents. Reordering either the creation
		// calls or these indices breaks the mapping silently, because the cast would then hand
		// back the wrong feature.
		return (EReference)modbusConfigurationEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModbusConfiguration_ModbusServerTable() {
		return (EReference)modbusConfigurationEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getConnection() {
		return connectionEClass;
	}

	@Override
	public EAttribute getConnection_ConnectionName() {
		// Connection's fifteen attributes sit at positions 0 to 14, in the same order as their
		// createEAttribute calls. For example, connectionName is created first and so is read from
		// index 0, while multicastSourceIP is created last and is read from index 14.
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getConnection_ConnectionCycleTime() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getConnection_AutoCalcCycleTimeEnabled() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getConnection_LocalPort() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getConnection_PartnerIP() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getConnection_PartnerPort() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getConnection_ServerMode() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getConnection_TimeoutEnabled() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getConnection_TimeoutValue() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getConnection_BroadcastReceptionEnabled() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getConnection_LoopbackReceptionEnabled() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getConnection_MulticastReceptionEnabled() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getConnection_MulticastDestinationIP() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getConnection_MulticastGroupIP() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getConnection_MulticastSourceIP() {
		return (EAttribute)connectionEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EClass getModbusConnection() {
		return modbusConnectionEClass;
	}

	@Override
	public EAttribute getModbusConnection_UnitID() {
		// Indices restart at 0 for ModbusConnection even though it extends Connection, because
		// only its own six features are in this list. unitID is 0 and the modbusClientSettings
		// reference is 5; the fifteen inherited Connection features are counted only in
		// getEAllStructuralFeatures.
		return (EAttribute)modbusConnectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModbusConnection_KeepAliveEnabled() {
		return (EAttribute)modbusConnectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getModbusConnection_KeepAliveInterval() {
		return (EAttribute)modbusConnectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getModbusConnection_KeepAliveTimeout() {
		return (EAttribute)modbusConnectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getModbusConnection_DataBlockingCombinedRequests() {
		return (EAttribute)modbusConnectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getModbusConnection_ModbusClientSettings() {
		// The reference comes after the five attributes because createEReference is called after
		// them, giving it index 5.
		return (EReference)modbusConnectionEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EClass getModbusClientSettings() {
		return modbusClientSettingsEClass;
	}

	@Override
	public EAttribute getModbusClientSettings_FunctionCode() {
		return (EAttribute)modbusClientSettingsEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getModbusClientSettings_TransmissionDataAccess() {
		return (EReference)modbusClientSettingsEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModbusClientSettings_ReceptionDataAccess() {
		return (EReference)modbusClientSettingsEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getRawConnection() {
		return rawConnectionEClass;
	}

	@Override
	public EAttribute getRawConnection_CommunicationType() {
		// RawConnection's own list holds three attributes at 0 to 2 followed by two data-access
		// references at 3 and 4. These references are separate features from the same-named ones
		// on ModbusClientSettings.
		return (EAttribute)rawConnectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getRawConnection_ReceiveInSequence() {
		return (EAttribute)rawConnectionEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getRawConnection_SendOnlyIfModified() {
		return (EAttribute)rawConnectionEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getRawConnection_TransmissionDataAccess() {
		return (EReference)rawConnectionEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getRawConnection_ReceptionDataAccess() {
		return (EReference)rawConnectionEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EClass getTCPConnection() {
		return tCPConnectionEClass;
	}

	@Override
	public EAttribute getTCPConnection_AllowReceiveShort() {
		// TCPConnection and UDPConnection each declare one feature of their own, so both read
		// index 0. Everything else they carry is inherited from RawConnection and Connection.
		return (EAttribute)tCPConnectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getUDPConnection() {
		return uDPConnectionEClass;
	}

	@Override
	public EAttribute getUDPConnection_TimeToLive() {
		return (EAttribute)uDPConnectionEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getModbusDataAccess() {
		return modbusDataAccessEClass;
	}

	@Override
	public EAttribute getModbusDataAccess_Address() {
		return (EAttribute)modbusDataAccessEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModbusDataAccess_Length() {
		return (EAttribute)modbusDataAccessEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getModbusServerTable() {
		return modbusServerTableEClass;
	}

	@Override
	public EAttribute getModbusServerTable_AutoUpdateRateEnabled() {
		return (EAttribute)modbusServerTableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModbusServerTable_UpdateRateValue() {
		return (EAttribute)modbusServerTableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getModbusServerTable_ModbusServerRange0Read() {
		// The six range references follow the two attributes, so they occupy indices 2 to 7 in the
		// order 0Read, 0Write, 1Read, 3Read, 4Read, 4Write. Only ranges 0 and 4 have a write slot,
		// so an index cannot be derived from the range number alone.
		return (EReference)modbusServerTableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getModbusServerTable_ModbusServerRange0Write() {
		return (EReference)modbusServerTableEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getModbusServerTable_ModbusServerRange1Read() {
		return (EReference)modbusServerTableEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getModbusServerTable_ModbusServerRange3Read() {
		return (EReference)modbusServerTableEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getModbusServerTable_ModbusServerRange4Read() {
		return (EReference)modbusServerTableEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getModbusServerTable_ModbusServerRange4Write() {
		return (EReference)modbusServerTableEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getModbusServerRange() {
		return modbusServerRangeEClass;
	}

	@Override
	public EAttribute getModbusServerRange_StartRegister() {
		return (EAttribute)modbusServerRangeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getModbusServerRange_Length() {
		return (EAttribute)modbusServerRangeEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EEnum getModbusFunctionCodes() {
		// Enum getters return the EEnum created in createPackageContents. Its literals exist only
		// after initializePackageContents has run.
		return modbusFunctionCodesEEnum;
	}

	@Override
	public EEnum getRawCommunicationTypes() {
		return rawCommunicationTypesEEnum;
	}

	@Override
	public EEnum getModbusRegisterRanges() {
		return modbusRegisterRangesEEnum;
	}

	@Override
	public EEnum getModbusServerRanges() {
		return modbusServerRangesEEnum;
	}

	@Override
	public ModbusFactory getModbusFactory() {
		// Returns the factory passed to the constructor, cast to the Modbus factory interface.
		return (ModbusFactory)getEFactoryInstance();
	}

	/**
	 * This per-instance guard makes createPackageContents run its body at most once, even if it is
	 * called again.
	 */
	private boolean isCreated = false;

	/**
	 * Each createEClass call starts a class, and each following createEAttribute or
	 * createEReference call appends a feature to that class under the given ModbusPackage ID
	 * constant. The call order decides the list index that the getters above read, so a new
	 * feature must be added here and in the getters at matching positions.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// ModbusConfiguration has only references: its connections and its server table.
		modbusConfigurationEClass = createEClass(MODBUS_CONFIGURATION);
		createEReference(modbusConfigurationEClass, MODBUS_CONFIGURATION__CONNECTIONS);
		createEReference(modbusConfigurationEClass, MODBUS_CONFIGURATION__MODBUS_SERVER_TABLE);

		// Connection receives its attributes here but no supertypes; every supertype link is added
		// later, in initializePackageContents.
		connectionEClass = createEClass(CONNECTION);
		createEAttribute(connectionEClass, CONNECTION__CONNECTION_NAME);
		createEAttribute(connectionEClass, CONNECTION__CONNECTION_CYCLE_TIME);
		createEAttribute(connectionEClass, CONNECTION__AUTO_CALC_CYCLE_TIME_ENABLED);
		createEAttribute(connectionEClass, CONNECTION__LOCAL_PORT);
		createEAttribute(connectionEClass, CONNECTION__PARTNER_IP);
		createEAttribute(connectionEClass, CONNECTION__PARTNER_PORT);
		createEAttribute(connectionEClass, CONNECTION__SERVER_MODE);
		createEAttribute(connectionEClass, CONNECTION__TIMEOUT_ENABLED);
		createEAttribute(connectionEClass, CONNECTION__TIMEOUT_VALUE);
		createEAttribute(connectionEClass, CONNECTION__BROADCAST_RECEPTION_ENABLED);
		createEAttribute(connectionEClass, CONNECTION__LOOPBACK_RECEPTION_ENABLED);
		createEAttribute(connectionEClass, CONNECTION__MULTICAST_RECEPTION_ENABLED);
		createEAttribute(connectionEClass, CONNECTION__MULTICAST_DESTINATION_IP);
		createEAttribute(connectionEClass, CONNECTION__MULTICAST_GROUP_IP);
		createEAttribute(connectionEClass, CONNECTION__MULTICAST_SOURCE_IP);

		modbusConnectionEClass = createEClass(MODBUS_CONNECTION);
		createEAttribute(modbusConnectionEClass, MODBUS_CONNECTION__UNIT_ID);
		createEAttribute(modbusConnectionEClass, MODBUS_CONNECTION__KEEP_ALIVE_ENABLED);
		createEAttribute(modbusConnectionEClass, MODBUS_CONNECTION__KEEP_ALIVE_INTERVAL);
		createEAttribute(modbusConnectionEClass, MODBUS_CONNECTION__KEEP_ALIVE_TIMEOUT);
		createEAttribute(modbusConnectionEClass, MODBUS_CONNECTION__DATA_BLOCKING_COMBINED_REQUESTS);
		createEReference(modbusConnectionEClass, MODBUS_CONNECTION__MODBUS_CLIENT_SETTINGS);

		modbusClientSettingsEClass = createEClass(MODBUS_CLIENT_SETTINGS);
		createEAttribute(modbusClientSettingsEClass, MODBUS_CLIENT_SETTINGS__FUNCTION_CODE);
		createEReference(modbusClientSettingsEClass, MODBUS_CLIENT_SETTINGS__TRANSMISSION_DATA_ACCESS);
		createEReference(modbusClientSettingsEClass, MODBUS_CLIENT_SETTINGS__RECEPTION_DATA_ACCESS);

		rawConnectionEClass = createEClass(RAW_CONNECTION);
		createEAttribute(rawConnectionEClass, RAW_CONNECTION__COMMUNICATION_TYPE);
		createEAttribute(rawConnectionEClass, RAW_CONNECTION__RECEIVE_IN_SEQUENCE);
		createEAttribute(rawConnectionEClass, RAW_CONNECTION__SEND_ONLY_IF_MODIFIED);
		createEReference(rawConnectionEClass, RAW_CONNECTION__TRANSMISSION_DATA_ACCESS);
		createEReference(rawConnectionEClass, RAW_CONNECTION__RECEPTION_DATA_ACCESS);

		// TCPConnection and UDPConnection are created with a single attribute each. They share
		// RawConnection's features through the supertype links added during initialization.
		tCPConnectionEClass = createEClass(TCPCONNECTION);
		createEAttribute(tCPConnectionEClass, TCPCONNECTION__ALLOW_RECEIVE_SHORT);

		uDPConnectionEClass = createEClass(UDPCONNECTION);
		createEAttribute(uDPConnectionEClass, UDPCONNECTION__TIME_TO_LIVE);

		modbusDataAccessEClass = createEClass(MODBUS_DATA_ACCESS);
		createEAttribute(modbusDataAccessEClass, MODBUS_DATA_ACCESS__ADDRESS);
		createEAttribute(modbusDataAccessEClass, MODBUS_DATA_ACCESS__LENGTH);

		modbusServerTableEClass = createEClass(MODBUS_SERVER_TABLE);
		createEAttribute(modbusServerTableEClass, MODBUS_SERVER_TABLE__AUTO_UPDATE_RATE_ENABLED);
		createEAttribute(modbusServerTableEClass, MODBUS_SERVER_TABLE__UPDATE_RATE_VALUE);
		createEReference(modbusServerTableEClass, MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_READ);
		createEReference(modbusServerTableEClass, MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE0_WRITE);
		createEReference(modbusServerTableEClass, MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE1_READ);
		createEReference(modbusServerTableEClass, MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE3_READ);
		createEReference(modbusServerTableEClass, MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_READ);
		createEReference(modbusServerTableEClass, MODBUS_SERVER_TABLE__MODBUS_SERVER_RANGE4_WRITE);

		modbusServerRangeEClass = createEClass(MODBUS_SERVER_RANGE);
		createEAttribute(modbusServerRangeEClass, MODBUS_SERVER_RANGE__START_REGISTER);
		createEAttribute(modbusServerRangeEClass, MODBUS_SERVER_RANGE__LENGTH);

		// The enums are created empty here; their literals are added in initializePackageContents.
		modbusFunctionCodesEEnum = createEEnum(MODBUS_FUNCTION_CODES);
		rawCommunicationTypesEEnum = createEEnum(RAW_COMMUNICATION_TYPES);
		modbusRegisterRangesEEnum = createEEnum(MODBUS_REGISTER_RANGES);
		modbusServerRangesEEnum = createEEnum(MODBUS_SERVER_RANGES);
	}

	private boolean isInitialized = false;

	/**
	 * This step is guarded like createPackageContents, so a second call does nothing. It expects
	 * createPackageContents to have run, because it reads every classifier field and feature index
	 * set there.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// These registry lookups return the dependency packages that init forced into being. The
		// Ecore package supplies the primitive types EString, EInt, EBoolean and EShort used for
		// the attributes below.
		FrameworkPackage theFrameworkPackage = (FrameworkPackage)EPackage.Registry.INSTANCE.getEPackage(FrameworkPackage.eNS_URI);
		InterfaceModelPackage theInterfaceModelPackage = (InterfaceModelPackage)EPackage.Registry.INSTANCE.getEPackage(InterfaceModelPackage.eNS_URI);
		EcorePackage theEcorePackage = (EcorePackage)EPackage.Registry.INSTANCE.getEPackage(EcorePackage.eNS_URI);

		// Supertype order matters, because EMF numbers inherited features supertype by supertype.
		// For Connection, ModbusDataAccess and ModbusServerRange, PObject's features come before
		// IMVariable's. ModbusConnection and RawConnection extend Connection, and TCP and UDP
		// extend RawConnection, so a TCPConnection carries the PObject and IMVariable features,
		// Connection's fifteen, RawConnection's five and its own one.
		modbusConfigurationEClass.getESuperTypes().add(theFrameworkPackage.getChildSideOfReference());
		connectionEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		connectionEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		modbusConnectionEClass.getESuperTypes().add(this.getConnection());
		modbusClientSettingsEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		rawConnectionEClass.getESuperTypes().add(this.getConnection());
		tCPConnectionEClass.getESuperTypes().add(this.getRawConnection());
		uDPConnectionEClass.getESuperTypes().add(this.getRawConnection());
		modbusDataAccessEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		modbusDataAccessEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());
		modbusServerTableEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		modbusServerRangeEClass.getESuperTypes().add(theFrameworkPackage.getPObject());
		modbusServerRangeEClass.getESuperTypes().add(theInterfaceModelPackage.getIMVariable());

		initEClass(modbusConfigurationEClass, ModbusConfiguration.class, "ModbusConfiguration", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Both references are containments (IS_COMPOSITE) that do not resolve proxies, so the
		// connections and the table are owned and saved by the configuration. The bounds 0 and -1
		// allow any number of connections, including none, kept ordered and without duplicates;
		// the table is optional and single.
		initEReference(getModbusConfiguration_Connections(), this.getConnection(), null, "connections", null, 0, -1, ModbusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusConfiguration_ModbusServerTable(), this.getModbusServerTable(), null, "modbusServerTable", null, 0, 1, ModbusConfiguration.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Connection is declared abstract, which is why the factory has no case for it.
		initEClass(connectionEClass, Connection.class, "Connection", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getConnection_ConnectionName(), theEcorePackage.getEString(), "connectionName", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_ConnectionCycleTime(), theEcorePackage.getEInt(), "connectionCycleTime", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// autoCalcCycleTimeEnabled is the one boolean here with a default literal, "true". The
		// other Connection attributes have no default literal except multicastSourceIP, so their
		// metamodel default is the default of their data type.
		initEAttribute(getConnection_AutoCalcCycleTimeEnabled(), theEcorePackage.getEBoolean(), "autoCalcCycleTimeEnabled", "true", 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_LocalPort(), theEcorePackage.getEInt(), "localPort", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_PartnerIP(), theEcorePackage.getEString(), "partnerIP", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_PartnerPort(), theEcorePackage.getEInt(), "partnerPort", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_ServerMode(), theEcorePackage.getEBoolean(), "serverMode", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_TimeoutEnabled(), theEcorePackage.getEBoolean(), "timeoutEnabled", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_TimeoutValue(), theEcorePackage.getEInt(), "timeoutValue", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_BroadcastReceptionEnabled(), theEcorePackage.getEBoolean(), "broadcastReceptionEnabled", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_LoopbackReceptionEnabled(), theEcorePackage.getEBoolean(), "loopbackReceptionEnabled", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_MulticastReceptionEnabled(), theEcorePackage.getEBoolean(), "multicastReceptionEnabled", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_MulticastDestinationIP(), theEcorePackage.getEString(), "multicastDestinationIP", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_MulticastGroupIP(), theEcorePackage.getEString(), "multicastGroupIP", null, 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getConnection_MulticastSourceIP(), theEcorePackage.getEString(), "multicastSourceIP", "0.0.0.0", 0, 1, Connection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusConnectionEClass, ModbusConnection.class, "ModbusConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModbusConnection_UnitID(), theEcorePackage.getEInt(), "unitID", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusConnection_KeepAliveEnabled(), theEcorePackage.getEBoolean(), "keepAliveEnabled", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusConnection_KeepAliveInterval(), theEcorePackage.getEInt(), "keepAliveInterval", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusConnection_KeepAliveTimeout(), theEcorePackage.getEInt(), "keepAliveTimeout", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusConnection_DataBlockingCombinedRequests(), theEcorePackage.getEBoolean(), "dataBlockingCombinedRequests", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The client settings are a single, optional containment, so they move or are deleted
		// along with the connection that owns them.
		initEReference(getModbusConnection_ModbusClientSettings(), this.getModbusClientSettings(), null, "modbusClientSettings", null, 0, 1, ModbusConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusClientSettingsEClass, ModbusClientSettings.class, "ModbusClientSettings", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// functionCode is typed by this package's own enum, so its saved text goes through the
		// factory's createFromString and convertToString.
		initEAttribute(getModbusClientSettings_FunctionCode(), this.getModbusFunctionCodes(), "functionCode", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The transmission and reception data accesses are two distinct 0..1 containments of the
		// same type. One client settings object can therefore own one of each, and a given data
		// access can sit in only one of the two slots.
		initEReference(getModbusClientSettings_TransmissionDataAccess(), this.getModbusDataAccess(), null, "transmissionDataAccess", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusClientSettings_ReceptionDataAccess(), this.getModbusDataAccess(), null, "receptionDataAccess", null, 0, 1, ModbusClientSettings.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// RawConnection is abstract, like Connection. Its two data-access references repeat the
		// names used on ModbusClientSettings but belong to RawConnection.
		initEClass(rawConnectionEClass, RawConnection.class, "RawConnection", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getRawConnection_CommunicationType(), this.getRawCommunicationTypes(), "communicationType", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRawConnection_ReceiveInSequence(), theEcorePackage.getEBoolean(), "receiveInSequence", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getRawConnection_SendOnlyIfModified(), theEcorePackage.getEBoolean(), "sendOnlyIfModified", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRawConnection_TransmissionDataAccess(), this.getModbusDataAccess(), null, "transmissionDataAccess", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getRawConnection_ReceptionDataAccess(), this.getModbusDataAccess(), null, "receptionDataAccess", null, 0, 1, RawConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(tCPConnectionEClass, TCPConnection.class, "TCPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getTCPConnection_AllowReceiveShort(), theEcorePackage.getEBoolean(), "allowReceiveShort", null, 0, 1, TCPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(uDPConnectionEClass, UDPConnection.class, "UDPConnection", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// timeToLive is a short with the default literal "1". It is the only EShort attribute in
		// the package.
		initEAttribute(getUDPConnection_TimeToLive(), theEcorePackage.getEShort(), "timeToLive", "1", 0, 1, UDPConnection.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusDataAccessEClass, ModbusDataAccess.class, "ModbusDataAccess", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModbusDataAccess_Address(), theEcorePackage.getEInt(), "address", null, 0, 1, ModbusDataAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusDataAccess_Length(), theEcorePackage.getEInt(), "length", null, 0, 1, ModbusDataAccess.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusServerTableEClass, ModbusServerTable.class, "ModbusServerTable", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModbusServerTable_AutoUpdateRateEnabled(), theEcorePackage.getEBoolean(), "autoUpdateRateEnabled", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusServerTable_UpdateRateValue(), theEcorePackage.getEInt(), "updateRateValue", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each register range of the server table is an optional single containment of a
		// ModbusServerRange. The table owns at most six ranges, one per slot.
		initEReference(getModbusServerTable_ModbusServerRange0Read(), this.getModbusServerRange(), null, "modbusServerRange0Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusServerTable_ModbusServerRange0Write(), this.getModbusServerRange(), null, "modbusServerRange0Write", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusServerTable_ModbusServerRange1Read(), this.getModbusServerRange(), null, "modbusServerRange1Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusServerTable_ModbusServerRange3Read(), this.getModbusServerRange(), null, "modbusServerRange3Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusServerTable_ModbusServerRange4Read(), this.getModbusServerRange(), null, "modbusServerRange4Read", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getModbusServerTable_ModbusServerRange4Write(), this.getModbusServerRange(), null, "modbusServerRange4Write", null, 0, 1, ModbusServerTable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(modbusServerRangeEClass, ModbusServerRange.class, "ModbusServerRange", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getModbusServerRange_StartRegister(), theEcorePackage.getEInt(), "startRegister", null, 0, 1, ModbusServerRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getModbusServerRange_Length(), theEcorePackage.getEInt(), "length", null, 0, 1, ModbusServerRange.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Literals are added in the order listed, and EMF keeps them in that order in
		// getELiterals. Each literal takes its name, value and text from the Java enum constant it
		// is built from.
		initEEnum(modbusFunctionCodesEEnum, ModbusFunctionCodes.class, "ModbusFunctionCodes");
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_COILS0X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_DISCRETE_INPUTS1X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_HOLDING_REGISTERS4X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_INPUT_REGISTERS3X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_SINGLE_COIL0X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_SINGLE_REGISTER4X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_MULTIPLE_COILS0X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.WRITE_MULTIPLE_REGISTERS4X);
		addEEnumLiteral(modbusFunctionCodesEEnum, ModbusFunctionCodes.READ_WRITE_MULTIPLE_REGISTERS4X);

		// RawCommunicationTypes gets three literals, which become the allowed values of
		// RawConnection's communicationType.
		initEEnum(rawCommunicationTypesEEnum, RawCommunicationTypes.class, "RawCommunicationTypes");
		addEEnumLiteral(rawCommunicationTypesEEnum, RawCommunicationTypes.TRANSMISSION);
		addEEnumLiteral(rawCommunicationTypesEEnum, RawCommunicationTypes.RECEPTION);
		addEEnumLiteral(rawCommunicationTypesEEnum, RawCommunicationTypes.TRANSMISSION_RECEPTION);

		// ModbusRegisterRanges lists six read and write combinations, the same set as the server
		// table's six range slots.
		initEEnum(modbusRegisterRangesEEnum, ModbusRegisterRanges.class, "ModbusRegisterRanges");
		addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ0X);
		addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.WRITE0X);
		addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ1X);
		addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ3X);
		addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.READ4X);
		addEEnumLiteral(modbusRegisterRangesEEnum, ModbusRegisterRanges.WRITE4X);

		// ModbusServerRanges has one literal for each of the four register ranges, without a read
		// or write split.
		initEEnum(modbusServerRangesEEnum, ModbusServerRanges.class, "ModbusServerRanges");
		addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_0X);
		addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_1X);
		addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_3X);
		addEEnumLiteral(modbusServerRangesEEnum, ModbusServerRanges.RANGE_4X);

		// createResource gives the package a resource under its namespace URI. References to this
		// metamodel from model files can then be resolved by that URI.
		createResource(eNS_URI);
	}
} // ModbusPackageImpl
