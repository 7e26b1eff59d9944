package com.dravera.pas.device.model.device.util;

import com.dravera.pas.device.model.device.ArrayAccessType;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.OPCServerType;
import com.dravera.pas.device.model.device.SntpConfiguration;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.util.EObjectValidator;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeUtil;
import org.eclipse.emf.ecore.xml.type.util.XMLTypeValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.device.model.device.DevicePackage
 * @generated
 */
@SuppressWarnings("restriction")
public class DeviceValidator extends EObjectValidator {
	/**
	 * The shared validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final DeviceValidator INSTANCE = new DeviceValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.dravera.pas.device.model.device";

	/**
	 * The number of generated diagnostic codes. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 * @generated
	 * @ordered
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * The cached base package validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected XMLTypeValidator xmlTypeValidator = XMLTypeValidator.INSTANCE;

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
	  return DevicePackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateDevice((Device)value, diagnostics, context);
			case 1:
				return validateDeviceConfigContainer((DeviceConfigContainer)value, diagnostics, context);
			case 2:
				return validateSntpConfiguration((SntpConfiguration)value, diagnostics, context);
			case 3:
				return validateStringToStringMap((Map.Entry<?, ?>)value, diagnostics, context);
			case 4:
				return validateOPCServerType((OPCServerType)value, diagnostics, context);
			case 5:
				return validateArrayAccessType((ArrayAccessType)value, diagnostics, context);
			case 6:
				return validateSerialNoString((String)value, diagnostics, context);
			case 7:
				return validateIpAddressString((String)value, diagnostics, context);
			case 8:
				return validateShortString((String)value, diagnostics, context);
			case 9:
				return validateLongString((String)value, diagnostics, context);
			case 10:
				return validateIEC1131CompliantString((String)value, diagnostics, context);
			case 11:
				return validateGatewayAddressString((String)value, diagnostics, context);
			case 12:
				return validateSubnetMaskString((String)value, diagnostics, context);
			case 13:
				return validateSecureSerialNoString((String)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.DEVICE}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateDevice(Device device, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(device, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.DEVICE_CONFIG_CONTAINER}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateDeviceConfigContainer(DeviceConfigContainer deviceConfigContainer, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(deviceConfigContainer, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.SNTP_CONFIGURATION}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSntpConfiguration(SntpConfiguration sntpConfiguration, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(sntpConfiguration, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.STRING_TO_STRING_MAP}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateStringToStringMap(Map.Entry<?, ?> stringToStringMap, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)stringToStringMap, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.OPC_SERVER_TYPE}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateOPCServerType(OPCServerType opcServerType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.ARRAY_ACCESS_TYPE}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateArrayAccessType(ArrayAccessType arrayAccessType, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.SERIAL_NO_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSerialNoString(String serialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateSerialNoString_Pattern(serialNoString, diagnostics, context);
		if (result || diagnostics != null) result &= validateSerialNoString_MaxLength(serialNoString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Pattern constraint of '<em>Serial No String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PatternMatcher [][] SERIAL_NO_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				  XMLTypeUtil.createPatternMatcher("[0-9]*")
			}
		};

	public boolean validateSerialNoString_Pattern(String serialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validatePattern(DevicePackage.Literals.SERIAL_NO_STRING, serialNoString, SERIAL_NO_STRING__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the MaxLength constraint of '<em>Serial No String</em>'.
	 * <!-- begin-user-doc -->
	 * Modify the property name or length in the if condition
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateSerialNoString_MaxLength(String serialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = serialNoString.length();
		boolean result = length <= 6;
		if (!result && diagnostics != null)
			reportCustomMaxLengthViolation(DevicePackage.Literals.SERIAL_NO_STRING, serialNoString, length, 6, diagnostics, context);
		return result;
	}
	
	/**
	 * Reports a max length violation of a serial number.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private void reportCustomMaxLengthViolation(EDataType eDataType, Object value, int length, int bound, DiagnosticChain diagnostics, Map<Object, Object> context) {
		diagnostics.add
		(createDiagnostic
			(Diagnostic.ERROR,
			DIAGNOSTIC_SOURCE,
			6,
			"MSG_Serial_Number_Invalid_Value_Entered",
			new Object[] { },
			new Object[] { value, eDataType, length, bound },
			context));
	}

	/**
	 * Validates the MaxLength constraint of '<em>Serial No String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSerialNoString_MaxLengthGen(String serialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = serialNoString.length();
		boolean result = length <= 6;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DevicePackage.Literals.SERIAL_NO_STRING, serialNoString, length, 6, diagnostics, context);
		return result;
	}
	
	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.IP_ADDRESS_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateIpAddressString(String ipAddressString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateIpAddressString_Pattern(ipAddressString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Pattern constraint of '<em>IP Address String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PatternMatcher [][] IP_ADDRESS_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)")
			}
		};

	public boolean validateIpAddressString_Pattern(String ipAddressString, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validatePattern(DevicePackage.Literals.IP_ADDRESS_STRING, ipAddressString, IP_ADDRESS_STRING__PATTERN__VALUES, diagnostics, context);
	}

	
	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.SHORT_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateShortString(String shortString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateShortString_MaxLength(shortString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the MaxLength constraint of '<em>Short String</em>'.
	 * <!-- begin-user-doc -->
	 * Modify the property name or length in the if condition
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateShortString_MaxLength(String shortString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = shortString.length();
		boolean result = length <= 256;
		if (!result && diagnostics != null)
			reportMaxLengthViolationLocal(DevicePackage.Literals.SHORT_STRING, shortString, length, 256, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>Short String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateShortString_MaxLengthGen(String shortString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = shortString.length();
		boolean result = length <= 256;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DevicePackage.Literals.SHORT_STRING, shortString, length, 256, diagnostics, context);
		return result;
	}
	
	
	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.LONG_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLongString(String longString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateLongString_MaxLength(longString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the MaxLength constraint of '<em>Long String</em>'.
	 * <!-- begin-user-doc -->
	 * Modify the property name or length in the if condition
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLongString_MaxLength(String longString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = longString.length();
		boolean result = length <= 1000;
		if (!result && diagnostics != null)
			reportMaxLengthViolationLocal(DevicePackage.Literals.LONG_STRING, longString, length, 1000, diagnostics, context);
		return result;
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>Long String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLongString_MaxLengthGen(String longString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = longString.length();
		boolean result = length <= 1000;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DevicePackage.Literals.LONG_STRING, longString, length, 1000, diagnostics, context);
		return result;
	}
	
	
	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.IEC1131_COMPLIANT_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIEC1131CompliantString(String iec1131CompliantString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateIEC1131CompliantString_Pattern(iec1131CompliantString, diagnostics, context);
		if (result || diagnostics != null) result &= validateIEC1131CompliantString_MaxLength(iec1131CompliantString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Pattern constraint of '<em>IEC1131 Compliant String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PatternMatcher [][] IEC1131_COMPLIANT_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher(".*")
			}
		};

	public boolean validateIEC1131CompliantString_Pattern(String iec1131CompliantString, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validatePattern(DevicePackage.Literals.IEC1131_COMPLIANT_STRING, iec1131CompliantString, IEC1131_COMPLIANT_STRING__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Validates the MaxLength constraint of '<em>IEC1131 Compliant String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateIEC1131CompliantString_MaxLength(String iec1131CompliantString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = iec1131CompliantString.length();
		boolean result = length <= 255;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DevicePackage.Literals.IEC1131_COMPLIANT_STRING, iec1131CompliantString, length, 255, diagnostics, context);
		return result;
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.GATEWAY_ADDRESS_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateGatewayAddressString(String gatewayAddressString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateGatewayAddressString_Pattern(gatewayAddressString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Pattern constraint of '<em>Gateway Address String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PatternMatcher [][] GATEWAY_ADDRESS_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)")
			}
		};

	public boolean validateGatewayAddressString_Pattern(String gatewayAddressString, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  return validatePattern(DevicePackage.Literals.GATEWAY_ADDRESS_STRING, gatewayAddressString, GATEWAY_ADDRESS_STRING__PATTERN__VALUES, diagnostics, context);
	}

	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.SUBNET_MASK_STRING}.
	 * <!-- begin-user-doc -->
	 * Subnet mask is a valid IP address whose bits are a run of 1s
	 * followed only by 0s.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateSubnetMaskString(String subnetMaskString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateSubnetMaskString_Pattern(subnetMaskString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Pattern constraint of '<em>Subnet Mask String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PatternMatcher [][] SUBNET_MASK_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)")
				
			}
		};

	public boolean validateSubnetMaskString_Pattern(String subnetMaskString, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  
	  if (validatePattern(DevicePackage.Literals.IP_ADDRESS_STRING, subnetMaskString, IP_ADDRESS_STRING__PATTERN__VALUES, diagnostics, context)) {
		  return validateSubnetMask(subnetMaskString, diagnostics, SUBNET_MASK_STRING__PATTERN__VALUES, context);
	  }
	  return false;
	  
	}
	
	/**
	 * Returns <code>true</code> if the given object fulfills all conditions of {@link DevicePackage.SECURE_SERIAL_NO_STRING}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateSecureSerialNoString(String secureSerialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean result = validateSecureSerialNoString_Pattern(secureSerialNoString, diagnostics, context);
		if (result || diagnostics != null) result &= validateSecureSerialNoString_MaxLength(secureSerialNoString, diagnostics, context);
		return result;
	}

	/**
	 * Validates the Pattern constraint of '<em>Secure Serial No String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final PatternMatcher [][] SECURE_SERIAL_NO_STRING__PATTERN__VALUES =
		new PatternMatcher [][] {
			new PatternMatcher [] {
				XMLTypeUtil.createPatternMatcher("\\d{1,5}-\\d{1,10}|\\s*")
			}
		};
	
	public boolean validateSecureSerialNoString_Pattern(String secureSerialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		  return validatePattern(DevicePackage.Literals.SECURE_SERIAL_NO_STRING, secureSerialNoString, SECURE_SERIAL_NO_STRING__PATTERN__VALUES, diagnostics, context);
	}
	
	/**
	 * Validates the MaxLength constraint of '<em>Secure Serial No String</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateSecureSerialNoString_MaxLength(String secureSerialNoString, DiagnosticChain diagnostics, Map<Object, Object> context) {
		int length = secureSerialNoString.length();
		// Including the dash
		boolean result = length <= 16;
		if (!result && diagnostics != null)
			reportMaxLengthViolation(DevicePackage.Literals.SECURE_SERIAL_NO_STRING, secureSerialNoString, length, 16, diagnostics, context);
		return result;
	}
	
	/**
	 * Returns <code>true</code> if the given string is a valid subnet mask.
	 * <!-- begin-user-doc -->
	 * Subnet mask is a valid IP address whose bits are a run of 1s
	 * followed only by 0s.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	private boolean validateSubnetMask(String subnetMaskString, DiagnosticChain diagnostics, 
			PatternMatcher [][] patterns, Map<Object, Object> context) {
		
		String subnetMaskArr[] = subnetMaskString.split("\\.");
		long parsedSubnetMask = parse(subnetMaskArr);
		PatternMatcher[] children = null;
		for (int j = 0; j < patterns.length; j++) {
			children = patterns[j];
		}
		if (parsedSubnetMask != -1) {

			int numberOfBitsInMask = 0;
			long subnetMask = parsedSubnetMask;
			// Count the leading 1 bits of the 32 bit mask
			while ((subnetMask & 0x80000000L) != 0) {
				numberOfBitsInMask++;
				subnetMask <<= 1;
			}

			// Based on counting the number of 1s, determine what the mask must inherently be.
			long temp = (0xFFFFFFFFL >> 32 - numberOfBitsInMask) << 32 - numberOfBitsInMask;

			// If the mask constructed through only matches that in question, it
			// was effectively the same.
			if (temp == parsedSubnetMask && !subnetMaskArr.equals(parsedSubnetMask)) {
				return true;
			} else if (diagnostics != null) {
				reportDataValuePatternViolation(DevicePackage.Literals.SUBNET_MASK_STRING, subnetMaskString, children, diagnostics, context);
			}
		} else if (diagnostics != null) {
			reportDataValuePatternViolation(DevicePackage.Literals.SUBNET_MASK_STRING, subnetMaskString, children, diagnostics, context);
		}
		
		return false;
		
	}
	
	
	/**
	 * Private method to parse the IP address
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private long parse(String ipAddress[]) {
		long integerIPAddress = -1;

		if (ipAddress.length == 4) {
			integerIPAddress = 0;

			for (int i = 0; i < 4; i++) {
				String ipNumberToTest = ipAddress[i];
				if (ipNumberToTest != null && !ipNumberToTest.isEmpty()) {
					int ipNumber = Integer.parseInt(ipNumberToTest);
					if (ipNumber < 0 || ipNumber > 255)
						return -1;

					integerIPAddress <<= 8;
					integerIPAddress |= ipNumber;
				} else {
					return -1;
				}
			}
		}
		return integerIPAddress;
	}
	
	
	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	 public ResourceLocator getResourceLocator() {
		return ContainerEditPlugin.getPlugin();
	}
	 
	 /**
	 * Reports an data value pattern violation when the data does not match the required pattern.
	 * <!-- begin-user-doc -->
	 *  <!-- end-user-doc -->
	 * @generated NOT 
	 */
	@Override
	protected void reportDataValuePatternViolation
	(
		EDataType eDataType,
		Object 	 value,
		PatternMatcher[] patterns,
		DiagnosticChain diagnostics,
		Map<Object, Object> context) {
		
			if (eDataType.equals(DevicePackage.Literals.SERIAL_NO_STRING)) {
				diagnostics.add
				(createDiagnostic
					(Diagnostic.ERROR,
					DIAGNOSTIC_SOURCE,
					9,
					"MSG_Serial_Number_Invalid_Character_Entered",
					new Object[] { },
					new Object[] { value, eDataType, patterns },
					context));
			} else if (eDataType.equals(DevicePackage.Literals.IP_ADDRESS_STRING)) {
				diagnostics.add
				(createDiagnostic
					(Diagnostic.ERROR,
					DIAGNOSTIC_SOURCE,
					9,
					"MSG_IPAddress_Invalid_Characters_Entered",
					new Object[] { value.toString() },
					new Object[] { value, eDataType, patterns },
					context));
			} else if (eDataType.equals(DevicePackage.Literals.SUBNET_MASK_STRING)) {
				diagnostics.add
				(createDiagnostic
					(Diagnostic.ERROR,
					DIAGNOSTIC_SOURCE,
					9,
					"MSG_Subnet_Mask_Invalid_Characters_Entered",
					new Object[] { value.toString() },
					new Object[] { value, eDataType, patterns },
					context));
			} else if (eDataType.equals(DevicePackage.Literals.GATEWAY_ADDRESS_STRING)) {
				diagnostics.add
				(createDiagnostic
					(Diagnostic.ERROR,
					DIAGNOSTIC_SOURCE,
					9,
					"MSG_Gateway_Invalid_Characters_Entered",
					new Object[] { value.toString() },
					new Object[] { value, eDataType, patterns },
					context));
			}
			else if (eDataType.equals(DevicePackage.Literals.SECURE_SERIAL_NO_STRING)) {
				diagnostics.add
				(createDiagnostic
					(Diagnostic.ERROR,
					DIAGNOSTIC_SOURCE,
					9,
					"MSG_Secure_Serial_Number_Invalid_Message",
					new Object[] { },
					new Object[] { value, eDataType, patterns },
					context));
			} else {
				super.reportDataValuePatternViolation(eDataType, value, patterns, diagnostics, context);		
			}
	}
	
	
	/**
	 * Reports an property max length violation when the length is greater then maximum allowable.
	 * <!-- begin-user-doc -->
	 *  <!-- end-user-doc -->
	 * @generated NOT 
	 */
	protected void reportMaxLengthViolationLocal
	(
		EDataType eDataType,
		Object 	 value,
		int 	 length,
		int 	 bound,
		DiagnosticChain diagnostics,
		Map<Object, Object> context) {
		
		diagnostics.add
		(createDiagnostic
			(Diagnostic.ERROR,
			DIAGNOSTIC_SOURCE,
			6,
			"MSG_UI_Properties_MustNotBeGreaterThan",
			new Object[] { Integer.toString(bound) },
			new Object[] { value, eDataType, length, bound },
			context));
	}

} //DeviceValidator
