/*
 * Creates instances of the concrete Modbus model classes and converts the model's four enumeration
 * data types to and from text, choosing the branch by the classifier ID that ModbusPackage assigns
 * to each EClass or EDataType. The static init first asks the global EMF package registry for a
 * factory already registered under the Modbus namespace URI, and builds a new one only if none is
 * found or the lookup throws. The generic create, createFromString and convertToString methods are
 * what EMF's reflective code calls; each hands off to a typed create method or to an enum lookup,
 * and any classifier without a case is rejected with IllegalArgumentException.
 */
package com.dravera.pas.modbus.model.impl;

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
import com.dravera.pas.modbus.model.TCPConnection;
import com.dravera.pas.modbus.model.UDPConnection;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ModbusFactoryImpl extends EFactoryImpl implements ModbusFactory {

	/**
	 * Prefers the registered factory, so callers share the instance the package was built with. A
	 * failed lookup is logged, not rethrown. In both the failure case and the nothing-registered
	 * case the result is a fresh factory that this method does not put into the registry.
	 */
	public static ModbusFactory init() {
		try {
			// The cast assumes that whatever is registered under eNS_URI implements ModbusFactory;
			// a ClassCastException here is caught by the handler below like any other lookup
			// failure.
			ModbusFactory theModbusFactory = (ModbusFactory)EPackage.Registry.INSTANCE.getEFactory(ModbusPackage.eNS_URI);
			if (theModbusFactory != null) {
				return theModbusFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModbusFactoryImpl();
	}

	public ModbusFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Only concrete classes have a case. Connection and RawConnection are declared abstract in
		// ModbusPackageImpl, so passing either of their EClasses lands in the default branch and
		// throws.
		switch (eClass.getClassifierID()) {
			case ModbusPackage.MODBUS_CONFIGURATION: return createModbusConfiguration();
			case ModbusPackage.MODBUS_CONNECTION: return createModbusConnection();
			case ModbusPackage.MODBUS_CLIENT_SETTINGS: return createModbusClientSettings();
			case ModbusPackage.TCPCONNECTION: return createTCPConnection();
			case ModbusPackage.UDPCONNECTION: return createUDPConnection();
			case ModbusPackage.MODBUS_DATA_ACCESS: return createModbusDataAccess();
			case ModbusPackage.MODBUS_SERVER_TABLE: return createModbusServerTable();
			case ModbusPackage.MODBUS_SERVER_RANGE: return createModbusServerRange();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Each enum case parses the text with the enum's static get(String), which yields null for
		// text that matches no literal. That null is turned into an IllegalArgumentException
		// naming both the value and the datatype, so a bad stored value fails when loaded instead
		// of being kept as null.
		switch (eDataType.getClassifierID()) {
			case ModbusPackage.MODBUS_FUNCTION_CODES: {
				ModbusFunctionCodes result = ModbusFunctionCodes.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return result;
			}
			case ModbusPackage.RAW_COMMUNICATION_TYPES: {
				RawCommunicationTypes result = RawCommunicationTypes.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return result;
			}
			case ModbusPackage.MODBUS_REGISTER_RANGES: {
				ModbusRegisterRanges result = ModbusRegisterRanges.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return result;
			}
			case ModbusPackage.MODBUS_SERVER_RANGES: {
				ModbusServerRanges result = ModbusServerRanges.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// All four enums share one branch because toString of an EMF enum literal gives the
		// literal text that createFromString parses back. A null value stays null rather than
		// becoming the text "null".
		switch (eDataType.getClassifierID()) {
			case ModbusPackage.MODBUS_FUNCTION_CODES:
			case ModbusPackage.RAW_COMMUNICATION_TYPES:
			case ModbusPackage.MODBUS_REGISTER_RANGES:
			case ModbusPackage.MODBUS_SERVER_RANGES:
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * The typed create methods only construct the Impl object and set nothing themselves, so a new
	 * object holds whatever its own constructor and field initializers give it.
	 */
	@Override
	public ModbusConfiguration createModbusConfiguration() {
		ModbusConfigurationImpl modbusConfiguration = new ModbusConfigurationImpl();
		return modbusConfiguration;
	}

	@Override
	public ModbusConnection createModbusConnection() {
		ModbusConnectionImpl modbusConnection = new ModbusConnectionImpl();
		return modbusConnection;
	}

	@Override
	public ModbusClientSettings createModbusClientSettings() {
		ModbusClientSettingsImpl modbusClientSettings = new ModbusClientSettingsImpl();
		return modbusClientSettings;
	}

	@Override
	public TCPConnection createTCPConnection() {
		TCPConnectionImpl tCPConnection = new TCPConnectionImpl();
		return tCPConnection;
	}

	@Override
	public UDPConnection createUDPConnection() {
		UDPConnectionImpl uDPConnection = new UDPConnectionImpl();
		return uDPConnection;
	}

	@Override
	public ModbusDataAccess createModbusDataAccess() {
		ModbusDataAccessImpl modbusDataAccess = new ModbusDataAccessImpl();
		return modbusDataAccess;
	}

	@Override
	public ModbusServerTable createModbusServerTable() {
		ModbusServerTableImpl modbusServerTable = new ModbusServerTableImpl();
		return modbusServerTable;
	}

	@Override
	public ModbusServerRange createModbusServerRange() {
		ModbusServerRangeImpl modbusServerRange = new ModbusServerRangeImpl();
		return modbusServerRange;
	}

	/**
	 * The cast relies on this factory having been given to ModbusPackageImpl, whose constructor
	 * passes the factory to EPackageImpl; getEPackage returns the package that owns the factory.
	 */
	@Override
	public ModbusPackage getModbusPackage() {
		return (ModbusPackage)getEPackage();
	}
} // ModbusFactoryImpl
