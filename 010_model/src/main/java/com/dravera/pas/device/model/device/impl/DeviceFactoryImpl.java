/*
 * Builds the objects and converts the attribute values of an EMF device model. init returns the
 * factory registered in the global package registry under the model's namespace URI, or a new
 * unregistered instance when there is none or the lookup fails. create maps the class IDs 0 to 3
 * to new implementation objects. createFromString and convertToString map the data type IDs 4 to
 * 13 to per-type methods: two enumeration types look values up by string, and eight string types
 * delegate to the XML Schema string type. These ID tables must match the numbering in the model's
 * package.
 */
package com.dravera.pas.device.model.device.impl;

import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DeviceFactory;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.xml.type.XMLTypeFactory;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class DeviceFactoryImpl extends EFactoryImpl implements DeviceFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static DeviceFactory init() {
		try {
			// The lookup goes through the shared EPackage registry, so a factory registered
			// earlier under this URI is reused instead of being created again. If the registered
			// factory is not a DeviceFactory, the cast throws and the catch block handles it.
			DeviceFactory theDeviceFactory = (DeviceFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/device/container/device/1.0.0");
			if (theDeviceFactory != null) {
				return theDeviceFactory;
			}
		}
		catch (Exception exception) {
			// A failure is written to both the platform's exception log and Ecore's plugin log,
			// and init then falls through to the fallback below rather than propagating the error.
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		// This is reached when nothing is registered or the lookup threw. The new factory is not
		// put into the registry here, so each such call returns a separate instance.
		return new DeviceFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public DeviceFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch uses the numeric classifier ID, not the class name. For example, an EClass with
		// ID 2 yields a new SntpConfigurationImpl, while ID 4 or any other unknown ID throws
		// IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
			case 0: return createDevice();
			case 1: return createDeviceConfigContainer();
			case 2: return createSntpConfiguration();
			// createStringToStringMap is typed as Map.Entry, so its result is cast to EObject to
			// satisfy create's return type. The cast fails at runtime if the entry object is not
			// an EObject.
			case 3: return (EObject)createStringToStringMap();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// IDs 4 and 5 are enumeration types and 6 through 13 are string types; ID 0 to 3 here are
		// classes, not data types, so they throw.
		switch (eDataType.getClassifierID()) {
			case 4:
				return createOPCServerTypeFromString(eDataType, initialValue);
			case 5:
				return createArrayAccessTypeFromString(eDataType, initialValue);
			case 6:
				return createSerialNoStringFromString(eDataType, initialValue);
			case 7:
				return createIpAddressStringFromString(eDataType, initialValue);
			case 8:
				return createShortStringFromString(eDataType, initialValue);
			case 9:
				return createLongStringFromString(eDataType, initialValue);
			case 10:
				return createIEC1131CompliantStringFromString(eDataType, initialValue);
			case 11:
				return createGatewayAddressStringFromString(eDataType, initialValue);
			case 12:
				return createSubnetMaskStringFromString(eDataType, initialValue);
			case 13:
				return createSecureSerialNoStringFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		// Each case must pair with the same ID in createFromString, so that a value written with
		// convertToString and read back with createFromString round-trips to the same type.
		switch (eDataType.getClassifierID()) {
			case 4:
				return convertOPCServerTypeToString(eDataType, instanceValue);
			case 5:
				return convertArrayAccessTypeToString(eDataType, instanceValue);
			case 6:
				return convertSerialNoStringToString(eDataType, instanceValue);
			case 7:
				return convertIpAddressStringToString(eDataType, instanceValue);
			case 8:
				return convertShortStringToString(eDataType, instanceValue);
			case 9:
				return convertLongStringToString(eDataType, instanceValue);
			case 10:
				return convertIEC1131CompliantStringToString(eDataType, instanceValue);
			case 11:
				return convertGatewayAddressStringToString(eDataType, instanceValue);
			case 12:
				return convertSubnetMaskStringToString(eDataType, instanceValue);
			case 13:
				return convertSecureSerialNoStringToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Device createDevice() {
		// Each call returns a new, unshared instance; the same holds for the other create methods
		// below.
		DeviceImpl device = new DeviceImpl();
		return device;
	}

	@Override
	public DeviceConfigContainer createDeviceConfigContainer() {
		DeviceConfigContainerImpl deviceConfigContainer = new DeviceConfigContainerImpl();
		return deviceConfigContainer;
	}

	@Override
	public SntpConfiguration createSntpConfiguration() {
		SntpConfigurationImpl sntpConfiguration = new SntpConfigurationImpl();
		return sntpConfiguration;
	}

	public Map.Entry<String, String> createStringToStringMap() {
		StringToStringMapImpl stringToStringMap = new StringToStringMapImpl();
		return stringToStringMap;
	}

	public OPCServerType createOPCServerTypeFromString(EDataType eDataType, String initialValue) {
		// The enumerator is looked up by string. An unknown value, for example a misspelt literal,
		// gives null, which is turned into an IllegalArgumentException naming both the value and
		// the data type.
		OPCServerType result = OPCServerType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertOPCServerTypeToString(EDataType eDataType, Object instanceValue) {
		// A null value stays null instead of becoming the text "null". Any other value is written
		// with its toString, which createOPCServerTypeFromString then reads back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ArrayAccessType createArrayAccessTypeFromString(EDataType eDataType, String initialValue) {
		// This uses the same lookup-or-throw rule as the OPC server type, applied to
		// ArrayAccessType (ID 5).
		ArrayAccessType result = ArrayAccessType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertArrayAccessTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public String createSerialNoStringFromString(EDataType eDataType, String initialValue) {
		// The serial number text (ID 6) is handled by the XML string type with no check in this
		// method, so any text the XML string type accepts comes back as a String.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertSerialNoStringToString(EDataType eDataType, Object instanceValue) {
		// Serial numbers are written out through the same XML string type, which keeps reading and
		// writing symmetric.
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createIpAddressStringFromString(EDataType eDataType, String initialValue) {
		// IP address text (ID 7) is converted exactly like the serial number; nothing here
		// inspects its format.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertIpAddressStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createShortStringFromString(EDataType eDataType, String initialValue) {
		// Short strings (ID 8) are handled the same way; no length limit is applied in this
		// method.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertShortStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createLongStringFromString(EDataType eDataType, String initialValue) {
		// Long strings (ID 9) also go through the plain XML string conversion.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertLongStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createIEC1131CompliantStringFromString(EDataType eDataType, String initialValue) {
		// IEC 1131 compliant strings (ID 10) are not checked for that form here; they are
		// converted as plain XML strings.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertIEC1131CompliantStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createGatewayAddressStringFromString(EDataType eDataType, String initialValue) {
		// Gateway address text (ID 11) uses the same pass-through conversion as the IP address.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertGatewayAddressStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createSubnetMaskStringFromString(EDataType eDataType, String initialValue) {
		// Subnet mask text (ID 12) uses the same pass-through conversion as well.
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertSubnetMaskStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	public String createSecureSerialNoStringFromString(EDataType eDataType, String initialValue) {
		// Secure serial numbers (ID 13) are converted exactly like ordinary serial numbers (ID 6).
		return (String)XMLTypeFactory.eINSTANCE.createFromString(XMLTypePackage.Literals.STRING, initialValue);
	}

	public String convertSecureSerialNoStringToString(EDataType eDataType, Object instanceValue) {
		return XMLTypeFactory.eINSTANCE.convertToString(XMLTypePackage.Literals.STRING, instanceValue);
	}

	@Override
	public DevicePackage getDevicePackage() {
		// This returns the package this factory instance is attached to, cast to the device
		// package type; the cast throws if the factory is attached to some other package.
		return (DevicePackage)getEPackage();
	}

	@Deprecated
	public static DevicePackage getPackage() {
		// This reads the static package singleton instead of this instance's own package, so it
		// works without a factory instance.
		return DevicePackage.eINSTANCE;
	}

} //DeviceFactoryImpl
