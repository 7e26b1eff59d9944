/*
 * Publishes the EMF metadata of the dis model package as one EPackage interface. Integer constants
 * give every class and enum a classifier ID, and give each structural feature and operation an ID
 * that is local to its class. Getter methods return the matching EClass, EAttribute, EReference,
 * EOperation and EEnum descriptors. The nested Literals interface caches those descriptors as
 * constants. Every descriptor comes from the single eINSTANCE object built by
 * DisPackageImpl.init(), so the first use of eINSTANCE or of Literals runs that initialization
 * before any descriptor is read. Many classes repeat another class's leading feature layout, so a
 * numeric feature ID means something only together with its own class.
 */
package com.dravera.pas.motion.safetycard.common.model.dis;

import com.dravera.pas.motion.safetycard.common.model.dis.impl.DisPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Because this extends EPackage, callers can also use the reflective EPackage API, such as
 * getEClassifiers, on eINSTANCE. Every int field below is implicitly public static final and a
 * compile-time constant, so the Java compiler copies its value into every caller. Changing a
 * number therefore means recompiling every module that uses it, not only this one.
 */
public interface DisPackage extends EPackage {
	
	/**
	 * Short package name. It is a String compile-time constant, so reading it, eNS_URI or
	 * eNS_PREFIX does not initialize this interface and does not run DisPackageImpl.init().
	 */
	String eNAME = "dis";

	/**
	 * Namespace URI that identifies the package. EMF registers packages and resolves serialized
	 * documents by this value, so documents saved under one URI no longer match if it is changed.
	 */
	String eNS_URI = "http://www.dravera.com/pas/motion/safetycard/common/model/dis/1.0.0";

	/**
	 * Namespace prefix that EMF uses as the XML namespace prefix when it serializes instances of
	 * this package.
	 */
	String eNS_PREFIX = "com.dravera.pas.motion.safetycard.common.model";

	/**
	 * Not a compile-time constant, so the first access to it triggers this interface's static
	 * initialization and the call to DisPackageImpl.init(). Every getter below is meant to be
	 * called on this one object, and each Literals field is read from it.
	 */
	DisPackage eINSTANCE = DisPackageImpl.init();

	/**
	 * Classifier IDs, the bare names such as this one, run from 0 to 79, and each value is used
	 * exactly once. Feature IDs restart at 0 in every class, and FEATURE_COUNT is one more than
	 * the highest feature ID; here IDs 0 and 1 give a count of 2. OPERATION_COUNT counts a class's
	 * operations in the same way.
	 */
	int EXTERNAL_DEVICE_SETTINGS = 0;
	int EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE = 0;
	int EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER = 1;
	int EXTERNAL_DEVICE_SETTINGS_FEATURE_COUNT = 2;
	int EXTERNAL_DEVICE_SETTINGS_OPERATION_COUNT = 0;
	
	/**
	 * Declared out of numeric order, which is harmless because only the value matters. CRC sits at
	 * 0 here, and the same slot 0 holds CRC in FEEDBACK_SETTINGS, MOTOR, RESET_SETTINGS,
	 * SAFETY_CARD_INFORMATION and the CRC-led containers. getICRC_Crc is the only getter for a CRC
	 * feature.
	 */
	int ICRC = 43;

	int ICRC__CRC = 0;

	int ICRC_FEATURE_COUNT = 1;

	int ICRC_OPERATION_COUNT = 0;

	/**
	 * Fixes the layout shared by the settings classes: CRC at 0, SAFETY_PARAMETERS_CONTAINER at 1
	 * and EDITOR_TYPE at 2. RESET_SETTINGS and SETPOINT_SETTINGS repeat it exactly, while MOTOR,
	 * REACTIVE_CURRENT_SETTINGS and UNIT_CONVERSION_SETTINGS repeat it and add AXIS_ID at 3. No
	 * getter names these three features for this class.
	 */
	int FEEDBACK_SETTINGS = 1;
	int FEEDBACK_SETTINGS__CRC = 0;
	int FEEDBACK_SETTINGS__SAFETY_PARAMETERS_CONTAINER = 1;
	int FEEDBACK_SETTINGS__EDITOR_TYPE = 2;
	int FEEDBACK_SETTINGS_FEATURE_COUNT = 3;
	int FEEDBACK_SETTINGS_OPERATION_COUNT = 0;	
	
	/**
	 * Both features are attributes, because getHardwareIOConfig_Type and
	 * getHardwareIOConfig_Address return EAttribute.
	 */
	int HARDWARE_IO_CONFIG = 2;
	int HARDWARE_IO_CONFIG__TYPE = 0;
	int HARDWARE_IO_CONFIG__ADDRESS = 1;
	int HARDWARE_IO_CONFIG_FEATURE_COUNT = 2;
	int HARDWARE_IO_CONFIG_OPERATION_COUNT = 0;
	
	/**
	 * NAME at 0 is repeated by SAFE_BOOLEAN, SAFE_INTEGER, SAFE_STRING, SAFE_OBJECT and
	 * SAFE_USER_DEFINABLE_PARAMETER, and each of those also keeps VALUE at 1.
	 * getSafeParameter_Name is the only getter for a NAME feature among them.
	 */
	int SAFE_PARAMETER = 3;	
	int SAFE_PARAMETER__NAME = 0;
	int SAFE_PARAMETER_FEATURE_COUNT = 1;
	int SAFE_PARAMETER_OPERATION_COUNT = 0;
	
	/**
	 * Adds AXIS_ID at 3. The only getter for an AXIS_ID feature is getIAxisRelatedElement_AxisID,
	 * where the ID is 0. Passing 0 to a Motor's reflective ID-based access would therefore address
	 * CRC, not AXIS_ID.
	 */
	int MOTOR = 4;
	
	int MOTOR__CRC = 0;
	int MOTOR__SAFETY_PARAMETERS_CONTAINER = 1;
	int MOTOR__EDITOR_TYPE = 2;
	int MOTOR__AXIS_ID = 3;
	int MOTOR_FEATURE_COUNT = 4;
	int MOTOR_OPERATION_COUNT = 0;
	
	/**
	 * Same three-feature layout as FEEDBACK_SETTINGS: CRC 0, parameter container 1, editor type 2,
	 * for a count of 3.
	 */
	int RESET_SETTINGS = 5;
	int RESET_SETTINGS__CRC = 0;
	int RESET_SETTINGS__SAFETY_PARAMETERS_CONTAINER = 1;
	int RESET_SETTINGS__EDITOR_TYPE = 2;
	int RESET_SETTINGS_FEATURE_COUNT = 3;	
	int RESET_SETTINGS_OPERATION_COUNT = 0;
	
	/**
	 * Here VALUE is an attribute (getSafeBoolean_Value returns EAttribute), unlike SAFE_OBJECT,
	 * where VALUE is a reference.
	 */
	int SAFE_BOOLEAN = 6;
	int SAFE_BOOLEAN__NAME = 0;
	int SAFE_BOOLEAN__VALUE = 1;
	int SAFE_BOOLEAN_FEATURE_COUNT = 2;
	int SAFE_BOOLEAN_OPERATION_COUNT = 0;
	
	/**
	 * Only the classifier ID is declared here. Its feature IDs follow the SAFE_STRING block
	 * further down.
	 */
	int SAFE_INTEGER = 7;

	int SAFE_STRING = 8;
	int SAFE_STRING__NAME = 0;

	/**
	 * VALUE at 1 is an attribute, as getSafeString_Value returns EAttribute.
	 */
	int SAFE_STRING__VALUE = 1;
	int SAFE_STRING_FEATURE_COUNT = 2;
	int SAFE_STRING_OPERATION_COUNT = 0;

	/**
	 * Feature block for SAFE_INTEGER (classifier 7). RANGE at 2 is a reference
	 * (getSafeInteger_Range returns EReference), so it links to another model object rather than
	 * holding a plain value. VALUE at 1 has no getter in this interface.
	 */
	int SAFE_INTEGER__NAME = 0;
	int SAFE_INTEGER__VALUE = 1;
	int SAFE_INTEGER__RANGE = 2;
	int SAFE_INTEGER_FEATURE_COUNT = 3;
	int SAFE_INTEGER_OPERATION_COUNT = 0;
	
	/**
	 * VALUE at 1 is a reference here (getSafeObject_Value returns EReference), while SAFE_BOOLEAN
	 * and SAFE_STRING hold VALUE as an attribute. Generic code that reads VALUE at ID 1 must check
	 * which kind of feature it got.
	 */
	int SAFE_OBJECT = 9;
	int SAFE_OBJECT__NAME = 0;
	int SAFE_OBJECT__VALUE = 1;
	int SAFE_OBJECT_FEATURE_COUNT = 2;
	int SAFE_OBJECT_OPERATION_COUNT = 0;
	
	/**
	 * IDs 0 to 2 repeat SAFE_INTEGER's NAME, VALUE and RANGE. USER_DEFINED_UNIT_CATEGORY is added
	 * at 3, so the count is 4.
	 */
	int SAFE_USER_DEFINABLE_PARAMETER = 10;
	int SAFE_USER_DEFINABLE_PARAMETER__NAME = 0;
	int SAFE_USER_DEFINABLE_PARAMETER__VALUE = 1;
	int SAFE_USER_DEFINABLE_PARAMETER__RANGE = 2;
	int SAFE_USER_DEFINABLE_PARAMETER__USER_DEFINED_UNIT_CATEGORY = 3;
	int SAFE_USER_DEFINABLE_PARAMETER_FEATURE_COUNT = 4;
	int SAFE_USER_DEFINABLE_PARAMETER_OPERATION_COUNT = 0;	
	
	/**
	 * Twenty features, IDs 0 to 19. Each has a getter returning EReference, so every feature of
	 * this class is a reference to another model object.
	 */
	int SAFETY_CARD = 11;
	int SAFETY_CARD__MOTOR_CONTAINER = 0;
	int SAFETY_CARD__INFORMATION = 1;
	int SAFETY_CARD__UNIT_WIZARD_DATA = 2;
	int SAFETY_CARD__SAFETY_CARD_SECURITY = 3;
	int SAFETY_CARD__SAFETY_CARD_IO_CONFIGS = 4;
	int SAFETY_CARD__FUNCTIONS_CONTAINER = 5;
	int SAFETY_CARD__CONNECTIONS_CONTAINER = 6;
	int SAFETY_CARD__FEEDBACK = 7;
	int SAFETY_CARD__RESET_SETTINGS = 8;
	int SAFETY_CARD__EXTERNAL_DEVICE_SETTINGS = 9;
	int SAFETY_CARD__WORKSPACE_SETTINGS = 10;
	int SAFETY_CARD__ERROR_STACK_CONTAINER = 11;
	int SAFETY_CARD__ONLINE_STATUS = 12;
	int SAFETY_CARD__REACTIVE_CURRENT_SETTINGS_CONTAINER = 13;
	int SAFETY_CARD__SETPOINT_SETTINGS = 14;
	int SAFETY_CARD__EDITOR_DATA = 15;
	int SAFETY_CARD__UNIT_CONTAINER = 16;
	int SAFETY_CARD__SAFETY_CARD_META_DATA = 17;
	int SAFETY_CARD__INDIVIDUAL_PROJECT_DATA = 18;
	/**
	 * SAFETY_CARD_META_DATA at 17 and SAFETY_CARD_META_DATA_CONTAINED at 19 are separate features
	 * with separate getters and separate target classifiers (60 and 62).
	 */
	int SAFETY_CARD__SAFETY_CARD_META_DATA_CONTAINED = 19;
	/**
	 * Highest feature ID 19 plus one. Any added feature must move this count along with it.
	 */
	int SAFETY_CARD_FEATURE_COUNT = 20;
	int SAFETY_CARD_OPERATION_COUNT = 0;
	/**
	 * Declared straight after SAFETY_CARD's counts but is its own classifier. All seven features
	 * have getters returning EAttribute.
	 */
	int SAFETY_CARD_DEVICE_DATA = 12;
	int SAFETY_CARD_DEVICE_DATA__IO_INFORMATION = 0;
	int SAFETY_CARD_DEVICE_DATA__ON_OFF_TEST = 1;
	int SAFETY_CARD_DEVICE_DATA__ORDER_NUMBER = 2;
	int SAFETY_CARD_DEVICE_DATA__NAME = 3;
	int SAFETY_CARD_DEVICE_DATA__FILTER_TIME = 4;
	int SAFETY_CARD_DEVICE_DATA__VENDOR = 5;
	int SAFETY_CARD_DEVICE_DATA__ACTIVE = 6;
	int SAFETY_CARD_DEVICE_DATA_FEATURE_COUNT = 7;
	int SAFETY_CARD_DEVICE_DATA_OPERATION_COUNT = 0;
	/**
	 * PASSWORD_CACHE and SAFETY_CARDS are references, while LAST_USED_PASSWORD_LEVEL is an
	 * attribute, judged by the return types of their getters.
	 */
	int SAFETY_CARD_CONFIG_CONTAINER = 13;
	int SAFETY_CARD_CONFIG_CONTAINER__PASSWORD_CACHE = 0;
	int SAFETY_CARD_CONFIG_CONTAINER__SAFETY_CARDS = 1;
	int SAFETY_CARD_CONFIG_CONTAINER__LAST_USED_PASSWORD_LEVEL = 2;
	int SAFETY_CARD_CONFIG_CONTAINER_FEATURE_COUNT = 3;
	int SAFETY_CARD_CONFIG_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * CRC keeps the slot 0 used by ICRC and has no getter of its own here. IDs 1 to 8 each have an
	 * EAttribute getter, for a count of 9.
	 */
	int SAFETY_CARD_INFORMATION = 14;
	int SAFETY_CARD_INFORMATION__CRC = 0;
	int SAFETY_CARD_INFORMATION__CARD_ID = 1;
	int SAFETY_CARD_INFORMATION__PASSWORD_LEVEL = 2;
	int SAFETY_CARD_INFORMATION__NAME = 3;
	int SAFETY_CARD_INFORMATION__ORDER_NUMBER = 4;
	int SAFETY_CARD_INFORMATION__SERIAL_NUMBER = 5;
	int SAFETY_CARD_INFORMATION__VERSION = 6;
	int SAFETY_CARD_INFORMATION__DEVICEID = 7;
	int SAFETY_CARD_INFORMATION__AXIS_COUNT = 8;
	int SAFETY_CARD_INFORMATION_FEATURE_COUNT = 9;
	int SAFETY_CARD_INFORMATION_OPERATION_COUNT = 0;
	/**
	 * Of its four features, only ONLINE_DATA (3) has a getter in this interface, and it returns
	 * EReference.
	 */
	int SAFETY_CARD_INTERFACE_DEVICE = 15;
	int SAFETY_CARD_INTERFACE_DEVICE__CONNECTION_SETTINGS = 0;
	int SAFETY_CARD_INTERFACE_DEVICE__COMMUNICATION_MODE = 1;
	int SAFETY_CARD_INTERFACE_DEVICE__NAME = 2;
	int SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA = 3;
	int SAFETY_CARD_INTERFACE_DEVICE_FEATURE_COUNT = 4;
	int SAFETY_CARD_INTERFACE_DEVICE_OPERATION_COUNT = 0;
	/**
	 * Classifier IDs in this run are declared apart from their feature blocks, which appear
	 * further down. SAFETY_FUNCTION_ADDITIONS (33) is also listed before
	 * SAFETY_FUNCTION_INFORMATION (32). Only the values count.
	 */
	int SAFETY_CARD_IOS_CONTAINER = 16;
	int SAFETY_CARD_PROJECT_DATA_CONTAINER = 17;
	int SAFETY_CARD_INTERFACE_DEVICE_CONTAINER = 18;
	int SAFETY_CARD_RANGE = 19;
	int SAFETY_FUNCTION_ADDITIONS = 33;
	int SAFETY_FUNCTION_INFORMATION = 32;
	int SAFETY_PARAMETER_MAP_ENTRY = 35;
	int SAFETY_PARAMETERS_CONTAINER = 34;
	int MONITORING_PARAMETERS_CONTAINER = 36;
	int TOLERANCE_PARAMETERS_CONTAINER = 37;
	/**
	 * IO is 20, and SAFETY_CARD_IO (21) and FUNCTION_IO (22) both repeat IO's six leading feature
	 * IDs before adding their own.
	 */
	int IO = 20;
	int SAFETY_CARD_IO = 21;
	int FUNCTION_IO = 22;
	int FUNCTION = 25;
	int FUNCTION_IO_CONTAINER = 26;
	int FUNCTION_CONTAINER = 27;
	/**
	 * Feature block for SAFETY_CARD_IOS_CONTAINER (16): CRC 0, then the IOS reference list at 1.
	 */
	int SAFETY_CARD_IOS_CONTAINER__CRC = 0;
	int SAFETY_CARD_IOS_CONTAINER__IOS = 1;
	int SAFETY_CARD_IOS_CONTAINER_FEATURE_COUNT = 2;
	int SAFETY_CARD_IOS_CONTAINER_OPERATION_COUNT = 0;
	int SAFETY_CARD_PROJECT_DATA_CONTAINER__CRC = 0;
	int SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS = 1;
	int SAFETY_CARD_PROJECT_DATA_CONTAINER_FEATURE_COUNT = 2;
	int SAFETY_CARD_PROJECT_DATA_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * This container has no CRC, so its single feature sits at 0.
	 */
	int SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES = 0;
	int SAFETY_CARD_INTERFACE_DEVICE_CONTAINER_FEATURE_COUNT = 1;
	int SAFETY_CARD_INTERFACE_DEVICE_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * MIN, MAX, RULE and DEFAULT are all attributes, going by the getter return types.
	 */
	int SAFETY_CARD_RANGE__MIN = 0;
	int SAFETY_CARD_RANGE__MAX = 1;
	int SAFETY_CARD_RANGE__RULE = 2;
	int SAFETY_CARD_RANGE__DEFAULT = 3;
	int SAFETY_CARD_RANGE_FEATURE_COUNT = 4;
	int SAFETY_CARD_RANGE_OPERATION_COUNT = 0;
	/**
	 * CRC is 3 in IO, not 0 as in ICRC, so ICRC__CRC must not be used as an ID on an IO. ID,
	 * EDITABLE and LOCATION have no getter here. FUNCTION, LOGICAL_FUNCTION and SAFETY_FUNCTION
	 * start with the same four slots.
	 */
	int IO__ID = 0;
	int IO__EDITABLE = 1;
	int IO__LOCATION = 2;
	int IO__CRC = 3;
	int IO__IO_TYPE = 4;
	int IO__IO_PORT_NAME = 5;
	int IO_FEATURE_COUNT = 6;
	int IO_OPERATION_COUNT = 0;
	/**
	 * IDs 0 to 5 mirror IO, and 6 to 16 are this class's own, giving 17. The eleven own features
	 * each have an EAttribute getter, including FILTER_TIME_MIN and FILTER_TIME_MAX beside
	 * FILTER_TIME.
	 */
	int SAFETY_CARD_IO__ID = 0;
	int SAFETY_CARD_IO__EDITABLE = 1;
	int SAFETY_CARD_IO__LOCATION = 2;
	int SAFETY_CARD_IO__CRC = 3;
	int SAFETY_CARD_IO__IO_TYPE = 4;
	int SAFETY_CARD_IO__IO_PORT_NAME = 5;
	int SAFETY_CARD_IO__IO_SYSTEM = 6;
	int SAFETY_CARD_IO__ADDRESS = 7;
	int SAFETY_CARD_IO__EQUIPMENT_ID = 8;
	int SAFETY_CARD_IO__LOCATION_DESCRIPTION = 9;
	int SAFETY_CARD_IO__POWER_FLOW = 10;
	int SAFETY_CARD_IO__ON_TEST = 11;
	int SAFETY_CARD_IO__OFF_TEST = 12;
	int SAFETY_CARD_IO__FILTER_TIME_ENABLED = 13;
	int SAFETY_CARD_IO__FILTER_TIME = 14;
	int SAFETY_CARD_IO__FILTER_TIME_MIN = 15;
	int SAFETY_CARD_IO__FILTER_TIME_MAX = 16;
	int SAFETY_CARD_IO_FEATURE_COUNT = 17;
	int SAFETY_CARD_IO_OPERATION_COUNT = 0;
	/**
	 * IDs 0 to 5 mirror IO, and 6 to 17 are this class's own, for a count of 18. Every own feature
	 * has a getter. FUNCTION_IO_DEPENDENCY_CONTAINER at 13 is the only reference among them.
	 */
	int FUNCTION_IO__ID = 0;
	int FUNCTION_IO__EDITABLE = 1;
	int FUNCTION_IO__LOCATION = 2;
	int FUNCTION_IO__CRC = 3;
	int FUNCTION_IO__IO_TYPE = 4;
	int FUNCTION_IO__IO_PORT_NAME = 5;
	int FUNCTION_IO__CONNECTED_IOI_DS = 6;
	int FUNCTION_IO__NAME_ID = 7;
	int FUNCTION_IO__IS_CONNECTION_REQUIRED = 8;
	int FUNCTION_IO__ACTIVE = 9;
	/**
	 * MIN_NO_CONNECTIONS and MAX_NO_CONNECTIONS are plain attributes. Nothing in this interface
	 * enforces a relation between them or against CONNECTED_IOI_DS.
	 */
	int FUNCTION_IO__MIN_NO_CONNECTIONS = 10;
	int FUNCTION_IO__MAX_NO_CONNECTIONS = 11;
	int FUNCTION_IO__POWER_FLOW = 12;
	int FUNCTION_IO__FUNCTION_IO_DEPENDENCY_CONTAINER = 13;
	int FUNCTION_IO__INTERNAL_MAPPING = 14;
	int FUNCTION_IO__IO_MAPPING_TYPE = 15;
	int FUNCTION_IO__INTERNAL_CONNECTED = 16;
	int FUNCTION_IO__DOWNLOAD_WHEN_INACTIVE = 17;
	int FUNCTION_IO_FEATURE_COUNT = 18;
	int FUNCTION_IO_OPERATION_COUNT = 0;
	/**
	 * Holds a single reference list of dependency entries. Each entry has KEY at 0 and VALUE at 1,
	 * and both are attributes, unlike SAFETY_PARAMETER_MAP_ENTRY, whose VALUE is a reference.
	 */
	int FUNCTION_IO_DEPENDENCY_CONTAINER = 23;
	int FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS = 0;
	int FUNCTION_IO_DEPENDENCY_CONTAINER_FEATURE_COUNT = 1;
	int FUNCTION_IO_DEPENDENCY_CONTAINER_OPERATION_COUNT = 0;
	int FUNCTION_IO_DEPENDENCY_ENTRY = 24;
	int FUNCTION_IO_DEPENDENCY_ENTRY__KEY = 0;
	int FUNCTION_IO_DEPENDENCY_ENTRY__VALUE = 1;
	int FUNCTION_IO_DEPENDENCY_ENTRY_FEATURE_COUNT = 2;
	int FUNCTION_IO_DEPENDENCY_ENTRY_OPERATION_COUNT = 0;
	/**
	 * IDs 0 to 3 match IO's first four. FUNCTION_IO_CONTAINER (4) and INFORMATION (5) are
	 * references, and 6 to 8 are attributes, for a count of 9.
	 */
	int FUNCTION__ID = 0;
	int FUNCTION__EDITABLE = 1;
	int FUNCTION__LOCATION = 2;
	int FUNCTION__CRC = 3;
	int FUNCTION__FUNCTION_IO_CONTAINER = 4;
	int FUNCTION__INFORMATION = 5;
	int FUNCTION__MAX_INSTANCES = 6;
	int FUNCTION__MIN_INSTANCES = 7;
	int FUNCTION__CREATION_INDEX = 8;
	int FUNCTION_FEATURE_COUNT = 9;
	/**
	 * Operation IDs use a triple underscore between class and operation. GET_FUNCTION_TYPE stays
	 * at 0 in LOGICAL_FUNCTION and SAFETY_FUNCTION, which put their own type operation at 1.
	 */
	int FUNCTION___GET_FUNCTION_TYPE = 0;
	int FUNCTION_OPERATION_COUNT = 1;
	int FUNCTION_IO_CONTAINER__FUNCTION_IOS = 0;
	int FUNCTION_IO_CONTAINER_FEATURE_COUNT = 1;
	int FUNCTION_IO_CONTAINER_OPERATION_COUNT = 0;
	int FUNCTION_CONTAINER__FUNCTIONS = 0;
	int FUNCTION_CONTAINER_FEATURE_COUNT = 1;
	int FUNCTION_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * NAME 0 and CATEGORY 1 are repeated by LOGICAL_FUNCTION_INFORMATION and
	 * SAFETY_FUNCTION_INFORMATION. Each of those adds FUNCTION_TYPE at 2 with its own getter.
	 */
	int FUNCTION_INFORMATION = 28;
	int FUNCTION_INFORMATION__NAME = 0;
	int FUNCTION_INFORMATION__CATEGORY = 1;
	int FUNCTION_INFORMATION_FEATURE_COUNT = 2;
	int FUNCTION_INFORMATION_OPERATION_COUNT = 0;
	/**
	 * Same nine features as FUNCTION, with the same IDs. It differs only in having a second
	 * operation, so its OPERATION_COUNT is 2.
	 */
	int LOGICAL_FUNCTION = 29;
	int LOGICAL_FUNCTION__ID = 0;
	int LOGICAL_FUNCTION__EDITABLE = 1;
	int LOGICAL_FUNCTION__LOCATION = 2;
	int LOGICAL_FUNCTION__CRC = 3;
	int LOGICAL_FUNCTION__FUNCTION_IO_CONTAINER = 4;
	int LOGICAL_FUNCTION__INFORMATION = 5;
	int LOGICAL_FUNCTION__MAX_INSTANCES = 6;
	int LOGICAL_FUNCTION__MIN_INSTANCES = 7;
	int LOGICAL_FUNCTION__CREATION_INDEX = 8;
	int LOGICAL_FUNCTION_FEATURE_COUNT = 9;
	int LOGICAL_FUNCTION___GET_FUNCTION_TYPE = 0;
	int LOGICAL_FUNCTION___GET_LOGICAL_FUNCTION_TYPE = 1;
	int LOGICAL_FUNCTION_OPERATION_COUNT = 2;
	int LOGICAL_FUNCTION_INFORMATION = 30;
	int LOGICAL_FUNCTION_INFORMATION__NAME = 0;
	int LOGICAL_FUNCTION_INFORMATION__CATEGORY = 1;
	int LOGICAL_FUNCTION_INFORMATION__FUNCTION_TYPE = 2;
	int LOGICAL_FUNCTION_INFORMATION_FEATURE_COUNT = 3;
	int LOGICAL_FUNCTION_INFORMATION_OPERATION_COUNT = 0;
	/**
	 * Extends FUNCTION's 0 to 8 with five more features. SAFETY_PARAMETERS_CONTAINER is 9 here,
	 * against 1 in FEEDBACK_SETTINGS and 0 in PARAMETER_MAP_HOLDER, and AXIS_ID is 10 here,
	 * against 3 in MOTOR.
	 */
	int SAFETY_FUNCTION = 31;
	int SAFETY_FUNCTION__ID = 0;
	int SAFETY_FUNCTION__EDITABLE = 1;
	int SAFETY_FUNCTION__LOCATION = 2;
	int SAFETY_FUNCTION__CRC = 3;
	int SAFETY_FUNCTION__FUNCTION_IO_CONTAINER = 4;
	int SAFETY_FUNCTION__INFORMATION = 5;
	int SAFETY_FUNCTION__MAX_INSTANCES = 6;
	int SAFETY_FUNCTION__MIN_INSTANCES = 7;
	int SAFETY_FUNCTION__CREATION_INDEX = 8;
	int SAFETY_FUNCTION__SAFETY_PARAMETERS_CONTAINER = 9;
	int SAFETY_FUNCTION__AXIS_ID = 10;
	int SAFETY_FUNCTION__ADDITIONS = 11;
	int SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER = 12;
	int SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER = 13;
	int SAFETY_FUNCTION_FEATURE_COUNT = 14;
	int SAFETY_FUNCTION___GET_FUNCTION_TYPE = 0;
	int SAFETY_FUNCTION___GET_SAFETY_FUNCTION_TYPE = 1;
	int SAFETY_FUNCTION_OPERATION_COUNT = 2;
	/**
	 * Feature block for SAFETY_FUNCTION_INFORMATION, whose classifier ID 32 was declared earlier.
	 */
	int SAFETY_FUNCTION_INFORMATION__NAME = 0;
	int SAFETY_FUNCTION_INFORMATION__CATEGORY = 1;
	int SAFETY_FUNCTION_INFORMATION__FUNCTION_TYPE = 2;
	int SAFETY_FUNCTION_INFORMATION_FEATURE_COUNT = 3;
	int SAFETY_FUNCTION_INFORMATION_OPERATION_COUNT = 0;
	/**
	 * Feature block for SAFETY_FUNCTION_ADDITIONS (33), with a single attribute.
	 */
	int SAFETY_FUNCTION_ADDITIONS__COMPONENT_TYPE = 0;
	int SAFETY_FUNCTION_ADDITIONS_FEATURE_COUNT = 1;
	int SAFETY_FUNCTION_ADDITIONS_OPERATION_COUNT = 0;
	/**
	 * MONITORING and TOLERANCE containers use the same feature name at 0.
	 * getSafetyParametersContainer_SafetyParameters is the only getter for it, and those two
	 * classes have only class getters.
	 */
	int SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS = 0;
	int SAFETY_PARAMETERS_CONTAINER_FEATURE_COUNT = 1;
	int SAFETY_PARAMETERS_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * Key/value pair: getSafetyParameterMapEntry_Key returns EAttribute and
	 * getSafetyParameterMapEntry_Value returns EReference.
	 */
	int SAFETY_PARAMETER_MAP_ENTRY__KEY = 0;
	int SAFETY_PARAMETER_MAP_ENTRY__VALUE = 1;
	int SAFETY_PARAMETER_MAP_ENTRY_FEATURE_COUNT = 2;
	int SAFETY_PARAMETER_MAP_ENTRY_OPERATION_COUNT = 0;
	int MONITORING_PARAMETERS_CONTAINER__SAFETY_PARAMETERS = 0;
	int MONITORING_PARAMETERS_CONTAINER_FEATURE_COUNT = 1;
	int MONITORING_PARAMETERS_CONTAINER_OPERATION_COUNT = 0;
	int TOLERANCE_PARAMETERS_CONTAINER__SAFETY_PARAMETERS = 0;
	int TOLERANCE_PARAMETERS_CONTAINER_FEATURE_COUNT = 1;
	int TOLERANCE_PARAMETERS_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * PASSWORD, PASSWORD_LEVEL and CACHE all have EAttribute getters.
	 */
	int SECURITY_DATA = 38;
	int SECURITY_DATA__PASSWORD = 0;
	int SECURITY_DATA__PASSWORD_LEVEL = 1;
	int SECURITY_DATA__CACHE = 2;
	int SECURITY_DATA_FEATURE_COUNT = 3;
	int SECURITY_DATA_OPERATION_COUNT = 0;
	/**
	 * IDs 0 to 3 repeat MOTOR's layout. UNITS_CALCULATOR at 4 is a reference, and this class has
	 * one operation, CALCULATE_USER_UNITS.
	 */
	int UNIT_CONVERSION_SETTINGS = 39;
	int UNIT_CONVERSION_SETTINGS__CRC = 0;
	int UNIT_CONVERSION_SETTINGS__SAFETY_PARAMETERS_CONTAINER = 1;
	int UNIT_CONVERSION_SETTINGS__EDITOR_TYPE = 2;
	int UNIT_CONVERSION_SETTINGS__AXIS_ID = 3;
	int UNIT_CONVERSION_SETTINGS__UNITS_CALCULATOR = 4;
	int UNIT_CONVERSION_SETTINGS_FEATURE_COUNT = 5;
	int UNIT_CONVERSION_SETTINGS___CALCULATE_USER_UNITS = 0;
	int UNIT_CONVERSION_SETTINGS_OPERATION_COUNT = 1;
	/**
	 * Five of the seven features (FUNCTION, FUNCTION_IO, SAFETY_CARD_IO, OTHER_FUNCTION,
	 * OTHER_FUNCTION_IO) have EReference getters. POWER_FLOW and TYPE have EAttribute getters.
	 */
	int CONNECTION = 40;
	int CONNECTION__FUNCTION = 0;
	int CONNECTION__FUNCTION_IO = 1;
	int CONNECTION__SAFETY_CARD_IO = 2;
	int CONNECTION__POWER_FLOW = 3;
	int CONNECTION__TYPE = 4;
	int CONNECTION__OTHER_FUNCTION = 5;
	int CONNECTION__OTHER_FUNCTION_IO = 6;
	int CONNECTION_FEATURE_COUNT = 7;
	int CONNECTION_OPERATION_COUNT = 0;
	/**
	 * Same CRC-then-list shape as MOTOR_CONTAINER and UNIT_CONTAINER: CRC at 0, CONNECTIONS at 1.
	 */
	int CONNECTIONS_CONTAINER = 41;
	int CONNECTIONS_CONTAINER__CRC = 0;
	int CONNECTIONS_CONTAINER__CONNECTIONS = 1;
	int CONNECTIONS_CONTAINER_FEATURE_COUNT = 2;
	int CONNECTIONS_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * No features, so FEATURE_COUNT is 0. Its two operations carry all of its metadata. The first
	 * operation's constant ends with its parameter types, Function and UnitConversionSettings.
	 */
	int UNITS_CONVERSION_MODEL_CALCULATOR = 42;
	int UNITS_CONVERSION_MODEL_CALCULATOR_FEATURE_COUNT = 0;
	int UNITS_CONVERSION_MODEL_CALCULATOR___GET_UNITS_CONVERSION_PROBLEM_DESCRIPTIONS__FUNCTION_UNITCONVERSIONSETTINGS = 0;
	int UNITS_CONVERSION_MODEL_CALCULATOR___REFRESH = 1;
	int UNITS_CONVERSION_MODEL_CALCULATOR_OPERATION_COUNT = 2;
	/**
	 * Five attributes, IDs 0 to 4. Operations 0 to 14 carry the names of EObject's reflective
	 * methods (eClass through eInvoke), which gives 15. This interface declares no getter for any
	 * of them.
	 */
	int SAFETY_CARD_WORKSPACE_SETTINGS = 44;
	int SAFETY_CARD_WORKSPACE_SETTINGS__PAGES = 0;
	int SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS = 1;
	int SAFETY_CARD_WORKSPACE_SETTINGS__ROWS = 2;
	int SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING = 3;
	int SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING = 4;
	int SAFETY_CARD_WORKSPACE_SETTINGS_FEATURE_COUNT = 5;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ECLASS = 0;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EIS_PROXY = 1;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ERESOURCE = 2;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ECONTAINER = 3;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ECONTAINING_FEATURE = 4;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ECONTAINMENT_FEATURE = 5;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ECONTENTS = 6;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EALL_CONTENTS = 7;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ECROSS_REFERENCES = 8;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EGET__ESTRUCTURALFEATURE = 9;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EGET__ESTRUCTURALFEATURE_BOOLEAN = 10;
	int SAFETY_CARD_WORKSPACE_SETTINGS___ESET__ESTRUCTURALFEATURE_OBJECT = 11;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EIS_SET__ESTRUCTURALFEATURE = 12;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EUNSET__ESTRUCTURALFEATURE = 13;
	int SAFETY_CARD_WORKSPACE_SETTINGS___EINVOKE__EOPERATION_ELIST = 14;
	int SAFETY_CARD_WORKSPACE_SETTINGS_OPERATION_COUNT = 15;
	/**
	 * ERROR_STACK_ENTRIES is a reference list, and REQUIRES_REFRESH is an attribute.
	 */
	int ERROR_STACK_CONTAINER = 45;
	int ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES = 0;
	int ERROR_STACK_CONTAINER__REQUIRES_REFRESH = 1;
	int ERROR_STACK_CONTAINER_FEATURE_COUNT = 2;
	int ERROR_STACK_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * Classifier IDs 46 to 51 come first in this run, and their feature blocks follow it.
	 */
	int ERROR_STACK_ENTRY = 46;
	int ONLINE_STATUS = 47;
	int REACTIVE_CURRENT_SETTINGS = 48;
	int SETPOINT_SETTINGS = 49;
	int LED = 50;
	int PARAMETER_MAP_HOLDER = 51;
	int PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER = 0;
	int PARAMETER_MAP_HOLDER_FEATURE_COUNT = 1;
	int PARAMETER_MAP_HOLDER_OPERATION_COUNT = 0;
	/**
	 * A single feature in the same slot 0 as PARAMETER_MAP_HOLDER. The only getter for a feature
	 * of this name is getParameterMapHolder_SafetyParametersContainer.
	 */
	int ERROR_STACK_ENTRY__SAFETY_PARAMETERS_CONTAINER = 0;
	int ERROR_STACK_ENTRY_FEATURE_COUNT = 1;
	int ERROR_STACK_ENTRY_OPERATION_COUNT = 0;
	/**
	 * Eight attributes, each with its own getter.
	 */
	int ONLINE_STATUS__STATUS_VALUE = 0;
	int ONLINE_STATUS__POS_VALUE = 1;
	int ONLINE_STATUS__ENC_VALUE = 2;
	int ONLINE_STATUS__FIRMWARE_VERSION = 3;
	int ONLINE_STATUS__DIG_IN_VALUE = 4;
	int ONLINE_STATUS__DIG_OUT_VALUE = 5;
	int ONLINE_STATUS__BUS_IN_VALUE = 6;
	int ONLINE_STATUS__BUS_OUT_VALUE = 7;
	int ONLINE_STATUS_FEATURE_COUNT = 8;
	int ONLINE_STATUS_OPERATION_COUNT = 0;
	/**
	 * Same four-slot layout as MOTOR: CRC, parameter container, editor type, and AXIS_ID at 3.
	 */
	int REACTIVE_CURRENT_SETTINGS__CRC = 0;
	int REACTIVE_CURRENT_SETTINGS__SAFETY_PARAMETERS_CONTAINER = 1;
	int REACTIVE_CURRENT_SETTINGS__EDITOR_TYPE = 2;
	int REACTIVE_CURRENT_SETTINGS__AXIS_ID = 3;
	int REACTIVE_CURRENT_SETTINGS_FEATURE_COUNT = 4;
	int REACTIVE_CURRENT_SETTINGS_OPERATION_COUNT = 0;
	/**
	 * Same three-slot layout as FEEDBACK_SETTINGS.
	 */
	int SETPOINT_SETTINGS__CRC = 0;
	int SETPOINT_SETTINGS__SAFETY_PARAMETERS_CONTAINER = 1;
	int SETPOINT_SETTINGS__EDITOR_TYPE = 2;
	int SETPOINT_SETTINGS_FEATURE_COUNT = 3;
	int SETPOINT_SETTINGS_OPERATION_COUNT = 0;
	/**
	 * COLOR and BLINKING are attributes. LED_COLOR (79) is a separate enum classifier, not this
	 * class.
	 */
	int LED__COLOR = 0;
	int LED__BLINKING = 1;
	int LED_FEATURE_COUNT = 2;
	int LED_OPERATION_COUNT = 0;
	/**
	 * Here EDITOR_TYPE is 1, because there is no CRC in front of the container. In the CRC-led
	 * classes the same feature name is 2, which shows that an ID always needs its class.
	 */
	int PARAMETER_EDITOR = 52;
	int PARAMETER_EDITOR__SAFETY_PARAMETERS_CONTAINER = 0;
	int PARAMETER_EDITOR__EDITOR_TYPE = 1;
	int PARAMETER_EDITOR_FEATURE_COUNT = 2;
	int PARAMETER_EDITOR_OPERATION_COUNT = 0;
	/**
	 * KEY is an attribute and VALUE a reference. EDITOR_DATA__AXIS_INFO_MAP is the reference that
	 * holds these entries.
	 */
	int AXIS_INFO_MAP_ENTRY = 53;
	int AXIS_INFO_MAP_ENTRY__KEY = 0;
	int AXIS_INFO_MAP_ENTRY__VALUE = 1;
	int AXIS_INFO_MAP_ENTRY_FEATURE_COUNT = 2;
	int AXIS_INFO_MAP_ENTRY_OPERATION_COUNT = 0;
	/**
	 * Eleven attributes, IDs 0 to 10, each with its own getter.
	 */
	int AXIS_INFO = 54;
	int AXIS_INFO__AXIS_LABEL = 0;
	int AXIS_INFO__MOTOR_POLE_NUMBER_HINT = 1;
	int AXIS_INFO__WITH_BRAKE_HINT = 2;
	int AXIS_INFO__MOTOR_TYPE_HINT = 3;
	int AXIS_INFO__POS_UNIT_NUMERATOR = 4;
	int AXIS_INFO__POS_UNIT_DENOMINATOR = 5;
	int AXIS_INFO__POS_UNIT_NAME = 6;
	int AXIS_INFO__POS_UNIT_DECIMAL = 7;
	int AXIS_INFO__MAX_VELOCITY = 8;
	int AXIS_INFO__MAX_ACC = 9;
	int AXIS_INFO__MAX_DEC = 10;
	int AXIS_INFO_FEATURE_COUNT = 11;
	int AXIS_INFO_OPERATION_COUNT = 0;
	/**
	 * AXIS_INFO_MAP is a reference. FSOE_SLAVE_ADDR_INFO and SYNC_FLAG are attributes.
	 */
	int EDITOR_DATA = 55;
	int EDITOR_DATA__AXIS_INFO_MAP = 0;
	int EDITOR_DATA__FSOE_SLAVE_ADDR_INFO = 1;
	int EDITOR_DATA__SYNC_FLAG = 2;
	int EDITOR_DATA_FEATURE_COUNT = 3;
	int EDITOR_DATA_OPERATION_COUNT = 0;
	/**
	 * CRC at 0 and the MOTORS list at 1. UNIT_CONTAINER below has the same shape.
	 */
	int MOTOR_CONTAINER = 56;
	int MOTOR_CONTAINER__CRC = 0;
	int MOTOR_CONTAINER__MOTORS = 1;
	int MOTOR_CONTAINER_FEATURE_COUNT = 2;
	int MOTOR_CONTAINER_OPERATION_COUNT = 0;
	int UNIT_CONTAINER = 57;
	int UNIT_CONTAINER__CRC = 0;
	int UNIT_CONTAINER__UNITS = 1;
	int UNIT_CONTAINER_FEATURE_COUNT = 2;
	int UNIT_CONTAINER_OPERATION_COUNT = 0;
	/**
	 * No CRC, so the REACTIVE_CURRENT_SETTINGS list sits at 0.
	 */
	int REACTIVE_CURRENT_SETTINGS_CONTAINER = 58;
	int REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS = 0;
	int REACTIVE_CURRENT_SETTINGS_CONTAINER_FEATURE_COUNT = 1;
	int REACTIVE_CURRENT_SETTINGS_CONTAINER_OPERATION_COUNT = 0;	
	
	/**
	 * AXIS_ID is 0 here but 3 in MOTOR, REACTIVE_CURRENT_SETTINGS and UNIT_CONVERSION_SETTINGS,
	 * and 10 in SAFETY_FUNCTION. This constant is valid only for this classifier.
	 */
	int IAXIS_RELATED_ELEMENT = 59;
	int IAXIS_RELATED_ELEMENT__AXIS_ID = 0;
	int IAXIS_RELATED_ELEMENT_FEATURE_COUNT = 1;
	int IAXIS_RELATED_ELEMENT_OPERATION_COUNT = 0;
	
	/**
	 * Two attributes, each with its own getter.
	 */
	int SAFETY_CARD_META_DATA = 60;
	int SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML = 0;
	int SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT  = 1;	
	int SAFETY_CARD_META_DATA_FEATURE_COUNT = 2;
	int SAFETY_CARD_META_DATA_OPERATION_COUNT = 0;	
	
	/**
	 * Six attributes, IDs 0 to 5, for a count of 6.
	 */
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA = 61;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__PROJECT_ID = 0;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__NAME = 1;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__AUTHOR = 2;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__DATE = 3;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__COMMENT = 4;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__TOOL_VERSION  = 5;	
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA_FEATURE_COUNT = 6;
	int SAFETY_CARD_INDIVIDUAL_PROJECT_DATA_OPERATION_COUNT = 0;
	
	/**
	 * A single attribute at 0.
	 */
	int SAFETY_CARD_META_DATA_CONTAINED = 62;
	int SAFETY_CARD_META_DATA_CONTAINED__DEC_IN_POS = 0;
	int SAFETY_CARD_META_DATA_CONTAINED_FEATURE_COUNT = 1;
	int SAFETY_CARD_META_DATA_CONTAINED_OPERATION_COUNT = 0;
	
	
	/**
	 * Classifier IDs 63 to 79 belong to the seventeen enums. Enums have literals rather than
	 * structural features or operations, so no FEATURE_COUNT or OPERATION_COUNT constants follow
	 * them. Each one has an EEnum getter and an EEnum Literals field.
	 */
	int PASSWORD_LEVEL = 63;
	
	
	int RESET_TRIGGER_SS1 = 64;
	
	
	int CLRFAULT_RESET = 65;
	

	int USER_DEFINED_UNIT_CATEGORY = 66;
	
	
	int BRAKE_TYPE = 67;

	int FEEDBACK_TYPE = 68;
	

	int MOTOR_TYPE = 69;
	
	int IO_TYPE = 70;
	
	int IO_SYSTEM = 71;
	
	
	int SAFETY_COMPONENT_TYPE = 72;
	
	
	int FUNCTION_CATEGORY = 73;	
	
	
	int SAFETY_FUNCTION_TYPE = 74;	
	
	
	int LOGICAL_FUNCTION_TYPE = 75;
	
	
	int EDITOR_TYPE = 76;	
	

	int CONNECTION_TYPE = 77;

	
	int SAFETY_CARD_ONLINE_STATUS = 78;
		
	
	int LED_COLOR = 79;
	
	
	/**
	 * The getters return descriptors held by the eINSTANCE implementation. A getter exists for
	 * every classifier but only for some features, so a feature without one must be found through
	 * its EClass, by name or by ID.
	 */
	EClass getExternalDeviceSettings();

	
	EAttribute getExternalDeviceSettings_ExternalBrake();

	
	EAttribute getExternalDeviceSettings_ExternalEncoder();

	
	/**
	 * Only the class getter exists. Its CRC, container and editor-type features are named only by
	 * getICRC_Crc, getParameterMapHolder_SafetyParametersContainer and
	 * getParameterEditor_EditorType.
	 */
	EClass getFeedbackSettings();

	
	EClass getHardwareIOConfig();

	
	EAttribute getHardwareIOConfig_Type();

	
	EAttribute getHardwareIOConfig_Address();
	
	
	EClass getSafeParameter();
	
	
	EAttribute getSafeParameter_Name();
	

	/**
	 * Class getter only. The AXIS_ID descriptor is named only by getIAxisRelatedElement_AxisID.
	 */
	EClass getMotor();
	

	EClass getResetSettings();
	

	EClass getSafeBoolean();

	
	EAttribute getSafeBoolean_Value();
	

	EClass getSafeInteger();
	

	/**
	 * Returns EReference, so the range is a separate object and not a stored number.
	 */
	EReference getSafeInteger_Range();

	
	EClass getSafeString();

	
	EAttribute getSafeString_Value();

	
	EClass getSafeObject();
	
	
	/**
	 * Returns EReference, unlike getSafeBoolean_Value and getSafeString_Value.
	 */
	EReference getSafeObject_Value();
	

	EClass getSafeUserDefinableParameter();
	
	
	EAttribute getSafeUserDefinableParameter_UserDefinedUnitCategory();
		

	/**
	 * All twenty feature getters that follow return EReference.
	 */
	EClass getSafetyCard();
	

	EReference getSafetyCard_MotorContainer();
	

	EReference getSafetyCard_Information();
	

	EReference getSafetyCard_UnitWizardData();
	

	EReference getSafetyCard_SafetyCardSecurity();
	

	EReference getSafetyCard_SafetyCardIOConfigs();
	

	EReference getSafetyCard_FunctionsContainer();
	

	EReference getSafetyCard_ConnectionsContainer();
	
	
	EReference getSafetyCard_Feedback();
	
	
	EReference getSafetyCard_ResetSettings();
	
	
	EReference getSafetyCard_ExternalDeviceSettings();
	
	
	EReference getSafetyCard_WorkspaceSettings();
	
	
	EReference getSafetyCard_ErrorStackContainer();
	

	EReference getSafetyCard_OnlineStatus();
	

	EReference getSafetyCard_ReactiveCurrentSettingsContainer();
	

	EReference getSafetyCard_SetpointSettings();
	

	EReference getSafetyCard_EditorData();
	

	EReference getSafetyCard_UnitContainer();
	
	
	EReference getSafetyCard_SafetyCardMetaData();
	

	EReference getSafetyCard_IndividualProjectData();

	
	EReference getSafetyCard_SafetyCardMetaDataContained();
	

	
	/**
	 * All seven feature getters of this class return EAttribute.
	 */
	EClass getSafetyCardDeviceData();
	

	EAttribute getSafetyCardDeviceData_IoInformation();
	

	EAttribute getSafetyCardDeviceData_OnOffTest();
	

	EAttribute getSafetyCardDeviceData_OrderNumber();

	
	EAttribute getSafetyCardDeviceData_Name();

	
	EAttribute getSafetyCardDeviceData_FilterTime();

	
	EAttribute getSafetyCardDeviceData_Vendor();

	
	EAttribute getSafetyCardDeviceData_Active();

	
	EClass getSafetyCardConfigContainer();
	

	EReference getSafetyCardConfigContainer_PasswordCache();
	

	EReference getSafetyCardConfigContainer_SafetyCards();
	

	EAttribute getSafetyCardConfigContainer_LastUsedPasswordLevel();

	
	EClass getSafetyCardInformation();
	

	EAttribute getSafetyCardInformation_CardID();

	
	EAttribute getSafetyCardInformation_PasswordLevel();

	
	EAttribute getSafetyCardInformation_Name();

	
	EAttribute getSafetyCardInformation_OrderNumber();

	
	EAttribute getSafetyCardInformation_SerialNumber();

	
	EAttribute getSafetyCardInformation_Version();
	
	
	EAttribute getSafetyCardInformation_Deviceid();
	
	
	EAttribute getSafetyCardInformation_AxisCount();

	
	/**
	 * getSafetyCardInterfaceDevice_OnlineData is the only feature getter for this class.
	 */
	EClass getSafetyCardInterfaceDevice();
		

	EReference getSafetyCardInterfaceDevice_OnlineData();
	
	
	/**
	 * Getters cover IDs 6 to 16. IDs 0 to 5 are named only by getIO_IoType and getIO_IoPortName,
	 * or by none.
	 */
	EClass getSafetyCardIO();
	

	EAttribute getSafetyCardIO_IoSystem();
	

	EAttribute getSafetyCardIO_Address();
	

	EAttribute getSafetyCardIO_EquipmentID();		

	EAttribute getSafetyCardIO_LocationDescription();

	
	EAttribute getSafetyCardIO_PowerFlow();

	
	EAttribute getSafetyCardIO_OnTest();

	
	EAttribute getSafetyCardIO_OffTest();

	
	EAttribute getSafetyCardIO_FilterTimeEnabled();

	
	EAttribute getSafetyCardIO_FilterTime();

	
	EAttribute getSafetyCardIO_FilterTimeMin();

	
	EAttribute getSafetyCardIO_FilterTimeMax();

	
	/**
	 * Getters cover all twelve own features, IDs 6 to 17.
	 */
	EClass getFunctionIO();
	

	EAttribute getFunctionIO_ConnectedIOIDs();
	

	EAttribute getFunctionIO_NameID();
	

	EAttribute getFunctionIO_IsConnectionRequired();
	

	EAttribute getFunctionIO_Active();

	
	EAttribute getFunctionIO_MinNoConnections();
	

	EAttribute getFunctionIO_MaxNoConnections();
	

	EAttribute getFunctionIO_PowerFlow();

	
	EReference getFunctionIO_FunctionIODependencyContainer();
	

	EAttribute getFunctionIO_InternalMapping();
	

	EAttribute getFunctionIO_IOMappingType();
	

	EAttribute getFunctionIO_InternalConnected();
	

	EAttribute getFunctionIO_DownloadWhenInactive();
	

	EClass getFunctionIODependencyContainer();
	

	EReference getFunctionIODependencyContainer_FunctionIODependencys();
	

	EClass getFunctionIODependencyEntry();
	

	EAttribute getFunctionIODependencyEntry_Key();
	

	EAttribute getFunctionIODependencyEntry_Value();

	
	EClass getFunction();

	
	EReference getFunction_FunctionIOContainer();	

	EReference getFunction_Information();
	

	EAttribute getFunction_MaxInstances();
	

	EAttribute getFunction_MinInstances();

	
	EAttribute getFunction_CreationIndex();	

	/**
	 * Returns the descriptor for operation ID 0, which LOGICAL_FUNCTION and SAFETY_FUNCTION also
	 * keep at 0.
	 */
	EOperation getFunction__GetFunctionType();	
	

	EClass getFunctionIOContainer();
	

	EReference getFunctionIOContainer_FunctionIOs();
	

	EClass getFunctionContainer();

	
	EReference getFunctionContainer_Functions();

	
	EClass getFunctionInformation();
	

	EAttribute getFunctionInformation_Name();
	

	EAttribute getFunctionInformation_Category();

	
	EClass getLogicalFunction();

	
	/**
	 * Operation ID 1 of LOGICAL_FUNCTION.
	 */
	EOperation getLogicalFunction__GetLogicalFunctionType();

	
	EClass getLogicalFunctionInformation();
	

	EAttribute getLogicalFunctionInformation_FunctionType();

	
	EClass getSafetyFunction();
	

	EReference getSafetyFunction_Additions();
	

	EReference getSafetyFunction_MonitoringParametersContainer();
	

	EReference getSafetyFunction_ToleranceParametersContainer();
	

	/**
	 * Operation ID 1 of SAFETY_FUNCTION.
	 */
	EOperation getSafetyFunction__GetSafetyFunctionType();

	
	EClass getSafetyCardIOsContainer();
	

	EReference getSafetyCardIOsContainer_Ios();
	

	EClass getSafetyCardProjectDataContainer();
	

	EReference getSafetyCardProjectDataContainer_SafetyCardConfigurations();
	

	EClass getSafetyCardInterfaceDeviceContainer();
	

	EReference getSafetyCardInterfaceDeviceContainer_SafetyCardInterfaceDevices();
	

	EClass getSafetyCardRange();
	

	EAttribute getSafetyCardRange_Min();
	

	EAttribute getSafetyCardRange_Max();
	

	EAttribute getSafetyCardRange_Rule();
	
	
	EAttribute getSafetyCardRange_Default();
	

	EClass getSafetyFunctionAdditions();
	

	EAttribute getSafetyFunctionAdditions_ComponentType();

	
	EClass getSafetyFunctionInformation();
	

	EAttribute getSafetyFunctionInformation_FunctionType();

	
	EClass getSafetyParameterMapEntry();
	

	EAttribute getSafetyParameterMapEntry_Key();
	

	EReference getSafetyParameterMapEntry_Value();

	
	EClass getSafetyParametersContainer();
	

	EReference getSafetyParametersContainer_SafetyParameters();
	

	/**
	 * Class getter only. The feature at 0 is named only by
	 * getSafetyParametersContainer_SafetyParameters. The same holds for the tolerance container.
	 */
	EClass getMonitoringParametersContainer();
	
	
	EClass getToleranceParametersContainer();

	
	/**
	 * Only IO_TYPE and IO_PORT_NAME have getters. The CRC at ID 3 is named only by getICRC_Crc,
	 * where its ID is 0.
	 */
	EClass getIO();	
	

	EAttribute getIO_IoType();	
		

	EAttribute getIO_IoPortName();
	
	
	EClass getSecurityData();
	

	EAttribute getSecurityData_Password();
	

	EAttribute getSecurityData_PasswordLevel();

	
	EAttribute getSecurityData_Cache();	
	
	
	EClass getUnitConversionSettings();	
	
	
	EReference getUnitConversionSettings_UnitsCalculator();
	
	
	/**
	 * Returns the descriptor of UNIT_CONVERSION_SETTINGS operation 0.
	 */
	EOperation getUnitConversionSettings__CalculateUserUnits();
	
	
	EClass getConnection();	
	

	EReference getConnection_Function();	
	

	EReference getConnection_FunctionIO();
	

	EReference getConnection_SafetyCardIO();
	

	EAttribute getConnection_PowerFlow();
	

	EAttribute getConnection_Type();

	
	EReference getConnection_OtherFunction();	
	

	EReference getConnection_OtherFunctionIO();	
	
	
	EClass getConnectionsContainer();	
	

	EReference getConnectionsContainer_Connections();

    /**
     * Returns the classifier that has no features and only two operations.
     */
    EClass getUnitsConversionModelCalculator();
    
    EOperation getUnitsConversionModelCalculator__GetUnitsConversionProblemDescriptions__Function_UnitConversionSettings();
    
    EOperation getUnitsConversionModelCalculator__Refresh();
    

	/**
	 * The CRC descriptor returned by getICRC_Crc is used at ID 0 in ICRC, and this interface gives
	 * no other CRC getter.
	 */
	EClass getICRC();
	
	
	EAttribute getICRC_Crc();
	
	
	EClass getSafetyCardWorkspaceSettings();
	

	EAttribute getSafetyCardWorkspaceSettings_Pages();
	

	EAttribute getSafetyCardWorkspaceSettings_Columns();
	

	EAttribute getSafetyCardWorkspaceSettings_Rows();
	

	EAttribute getSafetyCardWorkspaceSettings_ColumnSpacing();
	

	EAttribute getSafetyCardWorkspaceSettings_RowSpacing();
	

	EClass getErrorStackContainer();
	

	EReference getErrorStackContainer_ErrorStackEntries();
	

	EAttribute getErrorStackContainer_RequiresRefresh();

	
	/**
	 * Class getter only. Its single feature is named only by
	 * getParameterMapHolder_SafetyParametersContainer.
	 */
	EClass getErrorStackEntry();
	

	EClass getOnlineStatus();
	

	EAttribute getOnlineStatus_StatusValue();
	

	EAttribute getOnlineStatus_PosValue();

	
	EAttribute getOnlineStatus_EncValue();
	
	
	EAttribute getOnlineStatus_FirmwareVersion();
	
	
	EAttribute getOnlineStatus_DigInValue();
	
	
	EAttribute getOnlineStatus_DigOutValue();
	
	
	EAttribute getOnlineStatus_BusInValue();
	
	
	EAttribute getOnlineStatus_BusOutValue();	


	/**
	 * Class getter only. Its four features are named only through the ICRC, ParameterMapHolder,
	 * ParameterEditor and IAxisRelatedElement getters.
	 */
	EClass getReactiveCurrentSettings();


	EClass getSetpointSettings();


	EClass getLed();


	EAttribute getLed_Color();


	EAttribute getLed_Blinking();
	

	
	EClass getParameterMapHolder();
	

	EReference getParameterMapHolder_SafetyParametersContainer();
	

	/**
	 * getParameterEditor_EditorType names EDITOR_TYPE, which is ID 1 here but 2 in the CRC-led
	 * settings classes.
	 */
	EClass getParameterEditor();
	

	EAttribute getParameterEditor_EditorType();

	
	EClass getAxisInfoMapEntry();
	

	EAttribute getAxisInfoMapEntry_Key();
	

	EReference getAxisInfoMapEntry_Value();
	

	EClass getAxisInfo();
	

	EAttribute getAxisInfo_AxisLabel();
	

	EAttribute getAxisInfo_MotorPoleNumberHint();
	

	EAttribute getAxisInfo_WithBrakeHint();
	

	EAttribute getAxisInfo_MotorTypeHint();
	

	EAttribute getAxisInfo_PosUnitNumerator();	
	

	EAttribute getAxisInfo_PosUnitDenominator();
	

	EAttribute getAxisInfo_PosUnitName();
	
	
	EAttribute getAxisInfo_PosUnitDecimal();
	

	EAttribute getAxisInfo_MaxVelocity();
	

	EAttribute getAxisInfo_MaxAcc();
	

	EAttribute getAxisInfo_MaxDec();
	

	EClass getEditorData();
	

	EReference getEditorData_AxisInfoMap();
	

	EAttribute getEditorData_FsoeSlaveAddrInfo();
	

	EAttribute getEditorData_SyncFlag();

	
	EClass getMotorContainer();
	

	EReference getMotorContainer_Motors();
	

	EClass getUnitContainer();
	

	EReference getUnitContainer_Units();
	

	EClass getReactiveCurrentSettingsContainer();
	

	EReference getReactiveCurrentSettingsContainer_ReactiveCurrentSettings();
	

	/**
	 * Returns the classifier whose single AXIS_ID feature is placed at different IDs in MOTOR,
	 * REACTIVE_CURRENT_SETTINGS, UNIT_CONVERSION_SETTINGS and SAFETY_FUNCTION.
	 */
	EClass getIAxisRelatedElement();
	

	EAttribute getIAxisRelatedElement_AxisID();	

 	EClass getSafetyCardMetaData();

	EAttribute getSafetyCardMetaData_LegacyTransferXML();
	
	
	/**
	 * Descriptor for feature ID 1 of SAFETY_CARD_META_DATA.
	 */
	EAttribute getSafetyCardMetaData_Bug492_ImportOldSe6Project();


	EClass getSafetyCardIndividualProjectData();

	
	EAttribute getSafetyCardIndividualProjectData_ProjectID(); 


	EAttribute getSafetyCardIndividualProjectData_Name();
	

	EAttribute getSafetyCardIndividualProjectData_Author();


	EAttribute getSafetyCardIndividualProjectData_Date();
	

	EAttribute getSafetyCardIndividualProjectData_Comment();
	
	
	EAttribute getSafetyCardIndividualProjectData_ToolVersion();

	
	EClass getSafetyCardMetaDataContained();

	EAttribute getSafetyCardMetaDataContained_DecInPos();

	
	/**
	 * The EEnum getters match classifier IDs 63 to 79. EEnum.getEEnumLiteral can look up a literal
	 * by name or value on the returned descriptor.
	 */
	EEnum getBrakeType();

	
	EEnum getFeedbackType();

	
	EEnum getIOType();
	

	EEnum getIOSystem();	
	

	EEnum getMotorType();
	

	EEnum getPasswordLevel();
	

	EEnum getResetTriggerSS1();
	

	EEnum getCLRFAULT_Reset();
	
	
	EEnum getSafetyComponentType();	


	EEnum getFunctionCategory();	
	

	EEnum getSafetyFunctionType();	

	
	EEnum getLogicalFunctionType();

	
	EEnum getEditorType();

	
	EEnum getConnectionType();	
	
	
	EEnum getSafetyCardOnlineStatus();	
	

	EEnum getLEDColor();	
	

	EEnum getUserDefinedUnitCategory();
	
	
	/**
	 * Returns the factory paired with this package. Callers use it rather than constructing
	 * implementation classes directly.
	 */
	DisFactory getDisFactory();

	
	/**
	 * Holds the same descriptors as constants, and each field is filled on Literals' first use by
	 * calling the matching getter on eINSTANCE. Literals.X and eINSTANCE.getX() are therefore the
	 * same object. Only descriptors that have a getter appear here, so IDs such as IO__ID exist
	 * only as ints in the outer interface.
	 */
	interface Literals {
		
		/**
		 * The first field read runs eINSTANCE initialization if it has not run yet. These fields
		 * are not compile-time constants, so they cannot be switch case labels; code that switches
		 * on a classifier uses the int IDs with getClassifierID().
		 */
		EClass EXTERNAL_DEVICE_SETTINGS = eINSTANCE.getExternalDeviceSettings();

		
		EAttribute EXTERNAL_DEVICE_SETTINGS__EXTERNAL_BRAKE = eINSTANCE
				.getExternalDeviceSettings_ExternalBrake();

		
		EAttribute EXTERNAL_DEVICE_SETTINGS__EXTERNAL_ENCODER = eINSTANCE
				.getExternalDeviceSettings_ExternalEncoder();

		
		EClass FEEDBACK_SETTINGS = eINSTANCE.getFeedbackSettings();

		
		EClass HARDWARE_IO_CONFIG = eINSTANCE.getHardwareIOConfig();

		
		EAttribute HARDWARE_IO_CONFIG__TYPE = eINSTANCE
				.getHardwareIOConfig_Type();

		
		EAttribute HARDWARE_IO_CONFIG__ADDRESS = eINSTANCE
				.getHardwareIOConfig_Address();
		
		
		EClass SAFE_PARAMETER = eINSTANCE.getSafeParameter();
				
		
		EAttribute SAFE_PARAMETER__NAME = eINSTANCE.getSafeParameter_Name();
		

		EClass MOTOR = eINSTANCE.getMotor();
		

		EClass RESET_SETTINGS = eINSTANCE.getResetSettings();

		
		EClass SAFE_BOOLEAN = eINSTANCE.getSafeBoolean();
		

		EAttribute SAFE_BOOLEAN__VALUE = eINSTANCE.getSafeBoolean_Value();
		

		EClass SAFE_INTEGER = eINSTANCE.getSafeInteger();
		

		EReference SAFE_INTEGER__RANGE = eINSTANCE.getSafeInteger_Range();

		
		EClass SAFE_STRING = eINSTANCE.getSafeString();
	
		
		EAttribute SAFE_STRING__VALUE = eINSTANCE.getSafeString_Value();

		
		EClass SAFE_OBJECT = eINSTANCE.getSafeObject();
		
		
		EReference SAFE_OBJECT__VALUE = eINSTANCE.getSafeObject_Value();
		

		/**
		 * Descriptor of classifier 10, whose own getter covers only USER_DEFINED_UNIT_CATEGORY at
		 * ID 3.
		 */
		EClass SAFE_USER_DEFINABLE_PARAMETER = eINSTANCE.getSafeUserDefinableParameter();
		
		
		EAttribute SAFE_USER_DEFINABLE_PARAMETER__USER_DEFINED_UNIT_CATEGORY = eINSTANCE.getSafeUserDefinableParameter_UserDefinedUnitCategory();
		
		
		/**
		 * The twenty SAFETY_CARD reference literals that follow use the same order as their IDs 0
		 * to 19.
		 */
		EClass SAFETY_CARD = eINSTANCE.getSafetyCard();
		

		EReference SAFETY_CARD__MOTOR_CONTAINER = eINSTANCE
				.getSafetyCard_MotorContainer();
		

		EReference SAFETY_CARD__INFORMATION = eINSTANCE
				.getSafetyCard_Information();
		

		EReference SAFETY_CARD__UNIT_WIZARD_DATA = eINSTANCE
				.getSafetyCard_UnitWizardData();
		

		EReference SAFETY_CARD__SAFETY_CARD_SECURITY = eINSTANCE
				.getSafetyCard_SafetyCardSecurity();
		

		EReference SAFETY_CARD__SAFETY_CARD_IO_CONFIGS = eINSTANCE
				.getSafetyCard_SafetyCardIOConfigs();
		

		EReference SAFETY_CARD__FUNCTIONS_CONTAINER = eINSTANCE
				.getSafetyCard_FunctionsContainer();
		

		EReference SAFETY_CARD__CONNECTIONS_CONTAINER = eINSTANCE
				.getSafetyCard_ConnectionsContainer();
		
		
		EReference SAFETY_CARD__FEEDBACK = eINSTANCE
				.getSafetyCard_Feedback();

		
		EReference SAFETY_CARD__RESET_SETTINGS = eINSTANCE
				.getSafetyCard_ResetSettings();

		
		EReference SAFETY_CARD__EXTERNAL_DEVICE_SETTINGS = eINSTANCE
				.getSafetyCard_ExternalDeviceSettings();

		
		EReference SAFETY_CARD__WORKSPACE_SETTINGS = eINSTANCE
				.getSafetyCard_WorkspaceSettings();
		
		
		EReference SAFETY_CARD__ERROR_STACK_CONTAINER = eINSTANCE
				.getSafetyCard_ErrorStackContainer();


		EReference SAFETY_CARD__ONLINE_STATUS = eINSTANCE
				.getSafetyCard_OnlineStatus();


		EReference SAFETY_CARD__REACTIVE_CURRENT_SETTINGS_CONTAINER = eINSTANCE
				.getSafetyCard_ReactiveCurrentSettingsContainer();


		EReference SAFETY_CARD__SETPOINT_SETTINGS = eINSTANCE
				.getSafetyCard_SetpointSettings();


		EReference SAFETY_CARD__EDITOR_DATA = eINSTANCE
				.getSafetyCard_EditorData();


		EReference SAFETY_CARD__UNIT_CONTAINER = eINSTANCE
				.getSafetyCard_UnitContainer();
		
		
		EReference SAFETY_CARD__SAFETY_CARD_META_DATA = eINSTANCE
				.getSafetyCard_SafetyCardMetaData();


		EReference SAFETY_CARD__INDIVIDUAL_PROJECT_DATA = eINSTANCE
				.getSafetyCard_IndividualProjectData();
		
		
		EReference SAFETY_CARD__SAFETY_CARD_META_DATA_CONTAINED = eINSTANCE
				.getSafetyCard_SafetyCardMetaDataContained();
		

		/**
		 * Every feature literal of this class is an EAttribute.
		 */
		EClass SAFETY_CARD_DEVICE_DATA = eINSTANCE.getSafetyCardDeviceData();
		

		EAttribute SAFETY_CARD_DEVICE_DATA__IO_INFORMATION = eINSTANCE
				.getSafetyCardDeviceData_IoInformation();
		

		EAttribute SAFETY_CARD_DEVICE_DATA__ON_OFF_TEST = eINSTANCE
				.getSafetyCardDeviceData_OnOffTest();
		

		EAttribute SAFETY_CARD_DEVICE_DATA__ORDER_NUMBER = eINSTANCE
				.getSafetyCardDeviceData_OrderNumber();

		
		EAttribute SAFETY_CARD_DEVICE_DATA__NAME = eINSTANCE
				.getSafetyCardDeviceData_Name();

		
		EAttribute SAFETY_CARD_DEVICE_DATA__FILTER_TIME = eINSTANCE
				.getSafetyCardDeviceData_FilterTime();

		
		EAttribute SAFETY_CARD_DEVICE_DATA__VENDOR = eINSTANCE
				.getSafetyCardDeviceData_Vendor();

		
		EAttribute SAFETY_CARD_DEVICE_DATA__ACTIVE = eINSTANCE
				.getSafetyCardDeviceData_Active();

		
		EClass SAFETY_CARD_CONFIG_CONTAINER = eINSTANCE.getSafetyCardConfigContainer();
		

		EReference SAFETY_CARD_CONFIG_CONTAINER__PASSWORD_CACHE = eINSTANCE
				.getSafetyCardConfigContainer_PasswordCache();
		

		EReference SAFETY_CARD_CONFIG_CONTAINER__SAFETY_CARDS = eINSTANCE
				.getSafetyCardConfigContainer_SafetyCards();
		

		EAttribute SAFETY_CARD_CONFIG_CONTAINER__LAST_USED_PASSWORD_LEVEL = eINSTANCE
				.getSafetyCardConfigContainer_LastUsedPasswordLevel();

		
		EClass SAFETY_CARD_INFORMATION = eINSTANCE.getSafetyCardInformation();
		

		EAttribute SAFETY_CARD_INFORMATION__CARD_ID = eINSTANCE
				.getSafetyCardInformation_CardID();

		
		EAttribute SAFETY_CARD_INFORMATION__PASSWORD_LEVEL = eINSTANCE
				.getSafetyCardInformation_PasswordLevel();

		
		EAttribute SAFETY_CARD_INFORMATION__NAME = eINSTANCE
				.getSafetyCardInformation_Name();

		
		EAttribute SAFETY_CARD_INFORMATION__ORDER_NUMBER = eINSTANCE
				.getSafetyCardInformation_OrderNumber();

		
		EAttribute SAFETY_CARD_INFORMATION__SERIAL_NUMBER = eINSTANCE
				.getSafetyCardInformation_SerialNumber();

		
		EAttribute SAFETY_CARD_INFORMATION__VERSION = eINSTANCE
				.getSafetyCardInformation_Version();
		
		
		EAttribute SAFETY_CARD_INFORMATION__DEVICEID = eINSTANCE
				.getSafetyCardInformation_Deviceid();
		
		
		EAttribute SAFETY_CARD_INFORMATION__AXIS_COUNT = eINSTANCE
				.getSafetyCardInformation_AxisCount();

		
		EClass SAFETY_CARD_INTERFACE_DEVICE = eINSTANCE.getSafetyCardInterfaceDevice();
			

		EReference SAFETY_CARD_INTERFACE_DEVICE__ONLINE_DATA = eINSTANCE
				.getSafetyCardInterfaceDevice_OnlineData();
		
		
		/**
		 * Literals cover only SAFETY_CARD_IO's own features 6 to 16. Its inherited IO slots use
		 * the IO literals below or none.
		 */
		EClass SAFETY_CARD_IO = eINSTANCE.getSafetyCardIO();
		

		EAttribute SAFETY_CARD_IO__IO_SYSTEM = eINSTANCE.getSafetyCardIO_IoSystem();
		

		EAttribute SAFETY_CARD_IO__ADDRESS = eINSTANCE.getSafetyCardIO_Address();
	

		EAttribute SAFETY_CARD_IO__EQUIPMENT_ID = eINSTANCE
				.getSafetyCardIO_EquipmentID();
	
		
		EAttribute SAFETY_CARD_IO__LOCATION_DESCRIPTION = eINSTANCE
				.getSafetyCardIO_LocationDescription();

		
		EAttribute SAFETY_CARD_IO__POWER_FLOW = eINSTANCE
				.getSafetyCardIO_PowerFlow();

		
		EAttribute SAFETY_CARD_IO__ON_TEST = eINSTANCE.getSafetyCardIO_OnTest();

		
		EAttribute SAFETY_CARD_IO__OFF_TEST = eINSTANCE.getSafetyCardIO_OffTest();

		
		EAttribute SAFETY_CARD_IO__FILTER_TIME_ENABLED = eINSTANCE
				.getSafetyCardIO_FilterTimeEnabled();

		
		EAttribute SAFETY_CARD_IO__FILTER_TIME = eINSTANCE
				.getSafetyCardIO_FilterTime();

		
		EAttribute SAFETY_CARD_IO__FILTER_TIME_MIN = eINSTANCE
				.getSafetyCardIO_FilterTimeMin();

		
		EAttribute SAFETY_CARD_IO__FILTER_TIME_MAX = eINSTANCE
				.getSafetyCardIO_FilterTimeMax();

		
		/**
		 * Literals cover FUNCTION_IO's own features 6 to 17.
		 */
		EClass FUNCTION_IO = eINSTANCE.getFunctionIO();
		

		EAttribute FUNCTION_IO__CONNECTED_IOI_DS = eINSTANCE
				.getFunctionIO_ConnectedIOIDs();
		

		EAttribute FUNCTION_IO__NAME_ID = eINSTANCE
				.getFunctionIO_NameID();
		

		EAttribute FUNCTION_IO__IS_CONNECTION_REQUIRED = eINSTANCE
				.getFunctionIO_IsConnectionRequired();
		

		EAttribute FUNCTION_IO__ACTIVE = eINSTANCE
				.getFunctionIO_Active();

		
		EAttribute FUNCTION_IO__MIN_NO_CONNECTIONS = eINSTANCE
				.getFunctionIO_MinNoConnections();
		

		EAttribute FUNCTION_IO__MAX_NO_CONNECTIONS = eINSTANCE
				.getFunctionIO_MaxNoConnections();
		

		EAttribute FUNCTION_IO__POWER_FLOW = eINSTANCE
				.getFunctionIO_PowerFlow();

		
		EReference FUNCTION_IO__FUNCTION_IO_DEPENDENCY_CONTAINER = eINSTANCE
				.getFunctionIO_FunctionIODependencyContainer();

		
		EAttribute FUNCTION_IO__INTERNAL_MAPPING = eINSTANCE
				.getFunctionIO_InternalMapping();

		
		EAttribute FUNCTION_IO__IO_MAPPING_TYPE = eINSTANCE
				.getFunctionIO_IOMappingType();

		
		EAttribute FUNCTION_IO__INTERNAL_CONNECTED = eINSTANCE
				.getFunctionIO_InternalConnected();

		
		EAttribute FUNCTION_IO__DOWNLOAD_WHEN_INACTIVE = eINSTANCE
				.getFunctionIO_DownloadWhenInactive();

		
		EClass FUNCTION_IO_DEPENDENCY_CONTAINER = eINSTANCE.getFunctionIODependencyContainer();

		
		EReference FUNCTION_IO_DEPENDENCY_CONTAINER__FUNCTION_IO_DEPENDENCYS = eINSTANCE
				.getFunctionIODependencyContainer_FunctionIODependencys();

		
		EClass FUNCTION_IO_DEPENDENCY_ENTRY = eINSTANCE.getFunctionIODependencyEntry();

		
		EAttribute FUNCTION_IO_DEPENDENCY_ENTRY__KEY = eINSTANCE
				.getFunctionIODependencyEntry_Key();

		
		EAttribute FUNCTION_IO_DEPENDENCY_ENTRY__VALUE = eINSTANCE
				.getFunctionIODependencyEntry_Value();

		
		/**
		 * FUNCTION's operation literal follows its feature literals. LOGICAL_FUNCTION and
		 * SAFETY_FUNCTION get literals only for their own operations at ID 1.
		 */
		EClass FUNCTION = eINSTANCE.getFunction();

		
		EReference FUNCTION__FUNCTION_IO_CONTAINER = eINSTANCE
				.getFunction_FunctionIOContainer();
		

		EReference FUNCTION__INFORMATION = eINSTANCE.getFunction_Information();

		
		EAttribute FUNCTION__MAX_INSTANCES = eINSTANCE.getFunction_MaxInstances();
		
		
		EAttribute FUNCTION__MIN_INSTANCES = eINSTANCE.getFunction_MinInstances();
		

		EAttribute FUNCTION__CREATION_INDEX = eINSTANCE.getFunction_CreationIndex();
		

		EOperation FUNCTION___GET_FUNCTION_TYPE = eINSTANCE.getFunction__GetFunctionType();

		
		EClass FUNCTION_IO_CONTAINER = eINSTANCE.getFunctionIOContainer();
		

		EReference FUNCTION_IO_CONTAINER__FUNCTION_IOS = eINSTANCE
				.getFunctionIOContainer_FunctionIOs();

		
		EClass FUNCTION_CONTAINER = eINSTANCE.getFunctionContainer();

		
		EReference FUNCTION_CONTAINER__FUNCTIONS = eINSTANCE
				.getFunctionContainer_Functions();

		
		EClass FUNCTION_INFORMATION = eINSTANCE.getFunctionInformation();
		

		EAttribute FUNCTION_INFORMATION__NAME = eINSTANCE.getFunctionInformation_Name();		
		

		EAttribute FUNCTION_INFORMATION__CATEGORY = eINSTANCE
				.getFunctionInformation_Category();	
		
		
		/**
		 * Has no feature literals, because its features share FUNCTION's descriptors.
		 */
		EClass LOGICAL_FUNCTION = eINSTANCE.getLogicalFunction();

		
		EOperation LOGICAL_FUNCTION___GET_LOGICAL_FUNCTION_TYPE = eINSTANCE.getLogicalFunction__GetLogicalFunctionType();

		
		EClass LOGICAL_FUNCTION_INFORMATION = eINSTANCE.getLogicalFunctionInformation();
		

		EAttribute LOGICAL_FUNCTION_INFORMATION__FUNCTION_TYPE = eINSTANCE
				.getLogicalFunctionInformation_FunctionType();

		
		/**
		 * Literals are given only for ADDITIONS and the two parameter containers.
		 * SAFETY_PARAMETERS_CONTAINER and AXIS_ID have none under SAFETY_FUNCTION.
		 */
		EClass SAFETY_FUNCTION = eINSTANCE.getSafetyFunction();
		

		EReference SAFETY_FUNCTION__ADDITIONS = eINSTANCE.getSafetyFunction_Additions();
		

		EReference SAFETY_FUNCTION__MONITORING_PARAMETERS_CONTAINER = eINSTANCE
				.getSafetyFunction_MonitoringParametersContainer();
		

		EReference SAFETY_FUNCTION__TOLERANCE_PARAMETERS_CONTAINER = eINSTANCE
				.getSafetyFunction_ToleranceParametersContainer();
		

		EOperation SAFETY_FUNCTION___GET_SAFETY_FUNCTION_TYPE = eINSTANCE.getSafetyFunction__GetSafetyFunctionType();

		
		EClass SAFETY_CARD_IOS_CONTAINER = eINSTANCE.getSafetyCardIOsContainer();
		

		EReference SAFETY_CARD_IOS_CONTAINER__IOS = eINSTANCE
				.getSafetyCardIOsContainer_Ios();

		
		EClass SAFETY_CARD_PROJECT_DATA_CONTAINER = eINSTANCE.getSafetyCardProjectDataContainer();

		
		EReference SAFETY_CARD_PROJECT_DATA_CONTAINER__SAFETY_CARD_CONFIGURATIONS = eINSTANCE
				.getSafetyCardProjectDataContainer_SafetyCardConfigurations();

		
		EClass SAFETY_CARD_INTERFACE_DEVICE_CONTAINER = eINSTANCE.getSafetyCardInterfaceDeviceContainer();
		


		EReference SAFETY_CARD_INTERFACE_DEVICE_CONTAINER__SAFETY_CARD_INTERFACE_DEVICES = eINSTANCE
				.getSafetyCardInterfaceDeviceContainer_SafetyCardInterfaceDevices();

		
		EClass SAFETY_CARD_RANGE = eINSTANCE.getSafetyCardRange();
		
		
		EAttribute SAFETY_CARD_RANGE__MIN = eINSTANCE.getSafetyCardRange_Min();	
		
		
		EAttribute SAFETY_CARD_RANGE__MAX = eINSTANCE.getSafetyCardRange_Max();
		

		EAttribute SAFETY_CARD_RANGE__RULE = eINSTANCE.getSafetyCardRange_Rule();
		
		
		EAttribute SAFETY_CARD_RANGE__DEFAULT = eINSTANCE.getSafetyCardRange_Default();
		

		EClass SAFETY_FUNCTION_ADDITIONS = eINSTANCE.getSafetyFunctionAdditions();
		

		EAttribute SAFETY_FUNCTION_ADDITIONS__COMPONENT_TYPE = eINSTANCE
				.getSafetyFunctionAdditions_ComponentType();

		
		EClass SAFETY_FUNCTION_INFORMATION = eINSTANCE.getSafetyFunctionInformation();
		

		EAttribute SAFETY_FUNCTION_INFORMATION__FUNCTION_TYPE = eINSTANCE
				.getSafetyFunctionInformation_FunctionType();

		
		EClass SAFETY_PARAMETER_MAP_ENTRY = eINSTANCE.getSafetyParameterMapEntry();
		

		EAttribute SAFETY_PARAMETER_MAP_ENTRY__KEY = eINSTANCE.getSafetyParameterMapEntry_Key();
		

		EReference SAFETY_PARAMETER_MAP_ENTRY__VALUE = eINSTANCE
				.getSafetyParameterMapEntry_Value();

		
		EClass SAFETY_PARAMETERS_CONTAINER = eINSTANCE.getSafetyParametersContainer();
		

		EReference SAFETY_PARAMETERS_CONTAINER__SAFETY_PARAMETERS = eINSTANCE
				.getSafetyParametersContainer_SafetyParameters();
		

		/**
		 * The monitoring and tolerance containers have class literals only.
		 */
		EClass MONITORING_PARAMETERS_CONTAINER = eINSTANCE.getMonitoringParametersContainer();
		

		EClass TOLERANCE_PARAMETERS_CONTAINER = eINSTANCE.getToleranceParametersContainer();
		

		/**
		 * IO literals name only IO_TYPE and IO_PORT_NAME, not ID, EDITABLE, LOCATION or CRC.
		 */
		EClass IO = eINSTANCE.getIO();	
		

		EAttribute IO__IO_TYPE = eINSTANCE.getIO_IoType();	
		

		EAttribute IO__IO_PORT_NAME = eINSTANCE.getIO_IoPortName();
	
		
		EClass SECURITY_DATA = eINSTANCE.getSecurityData();
		

		EAttribute SECURITY_DATA__PASSWORD = eINSTANCE.getSecurityData_Password();
		

		EAttribute SECURITY_DATA__PASSWORD_LEVEL = eINSTANCE
				.getSecurityData_PasswordLevel();

		
		EAttribute SECURITY_DATA__CACHE = eINSTANCE.getSecurityData_Cache();	
		
		
		/**
		 * UNIT_CONVERSION_SETTINGS gets literals for its own reference and operation only. Slots 0
		 * to 3 use the shared ICRC, ParameterMapHolder, ParameterEditor and IAxisRelatedElement
		 * literals.
		 */
		EClass UNIT_CONVERSION_SETTINGS = eINSTANCE.getUnitConversionSettings();
			
		
		EReference UNIT_CONVERSION_SETTINGS__UNITS_CALCULATOR = eINSTANCE.getUnitConversionSettings_UnitsCalculator();
		
		
		EOperation UNIT_CONVERSION_SETTINGS___CALCULATE_USER_UNITS = eINSTANCE.getUnitConversionSettings__CalculateUserUnits();
		
		
		EClass CONNECTION = eINSTANCE.getConnection();
		

		EReference CONNECTION__FUNCTION = eINSTANCE.getConnection_Function();
		

		EReference CONNECTION__FUNCTION_IO = eINSTANCE.getConnection_FunctionIO();
		

		EReference CONNECTION__SAFETY_CARD_IO = eINSTANCE.getConnection_SafetyCardIO();
		

		EAttribute CONNECTION__POWER_FLOW = eINSTANCE.getConnection_PowerFlow();
		

		EAttribute CONNECTION__TYPE = eINSTANCE.getConnection_Type();
		

		EReference CONNECTION__OTHER_FUNCTION = eINSTANCE.getConnection_OtherFunction();
		

		EReference CONNECTION__OTHER_FUNCTION_IO = eINSTANCE.getConnection_OtherFunctionIO();
		

		EClass CONNECTIONS_CONTAINER = eINSTANCE.getConnectionsContainer();
		

		EReference CONNECTIONS_CONTAINER__CONNECTIONS = eINSTANCE.getConnectionsContainer_Connections();

        /**
         * The classifier with no features, followed by literals for its two operations.
         */
        EClass UNITS_CONVERSION_MODEL_CALCULATOR = eINSTANCE.getUnitsConversionModelCalculator();
        
        EOperation UNITS_CONVERSION_MODEL_CALCULATOR___GET_UNITS_CONVERSION_PROBLEM_DESCRIPTIONS__FUNCTION_UNITCONVERSIONSETTINGS = eINSTANCE.getUnitsConversionModelCalculator__GetUnitsConversionProblemDescriptions__Function_UnitConversionSettings();
        
        EOperation UNITS_CONVERSION_MODEL_CALCULATOR___REFRESH = eINSTANCE.getUnitsConversionModelCalculator__Refresh();
        

		/**
		 * ICRC__CRC is the CRC descriptor used by every CRC-bearing class, while the int IDs for
		 * that feature differ, as with 0 in ICRC and 3 in IO.
		 */
		EClass ICRC = eINSTANCE.getICRC();
		
		
		EAttribute ICRC__CRC = eINSTANCE.getICRC_Crc();
		
		
		EClass SAFETY_CARD_WORKSPACE_SETTINGS = eINSTANCE.getSafetyCardWorkspaceSettings();
		

		EAttribute SAFETY_CARD_WORKSPACE_SETTINGS__PAGES = eINSTANCE
				.getSafetyCardWorkspaceSettings_Pages();
		

		EAttribute SAFETY_CARD_WORKSPACE_SETTINGS__COLUMNS = eINSTANCE
				.getSafetyCardWorkspaceSettings_Columns();
		

		EAttribute SAFETY_CARD_WORKSPACE_SETTINGS__ROWS = eINSTANCE
				.getSafetyCardWorkspaceSettings_Rows();
		

		EAttribute SAFETY_CARD_WORKSPACE_SETTINGS__COLUMN_SPACING = eINSTANCE
				.getSafetyCardWorkspaceSettings_ColumnSpacing();
		

		EAttribute SAFETY_CARD_WORKSPACE_SETTINGS__ROW_SPACING = eINSTANCE
				.getSafetyCardWorkspaceSettings_RowSpacing();
		

		EClass ERROR_STACK_CONTAINER = eINSTANCE.getErrorStackContainer();
		

		EReference ERROR_STACK_CONTAINER__ERROR_STACK_ENTRIES = eINSTANCE
				.getErrorStackContainer_ErrorStackEntries();
		

		EAttribute ERROR_STACK_CONTAINER__REQUIRES_REFRESH = eINSTANCE
				.getErrorStackContainer_RequiresRefresh();

		
		/**
		 * No feature literal for ERROR_STACK_ENTRY.
		 * PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER is the only literal for a feature of
		 * that name.
		 */
		EClass ERROR_STACK_ENTRY = eINSTANCE.getErrorStackEntry();
		

		EClass ONLINE_STATUS = eINSTANCE.getOnlineStatus();
		

		EAttribute ONLINE_STATUS__STATUS_VALUE = eINSTANCE
				.getOnlineStatus_StatusValue();
		

		EAttribute ONLINE_STATUS__POS_VALUE = eINSTANCE.getOnlineStatus_PosValue();

		
		EAttribute ONLINE_STATUS__ENC_VALUE = eINSTANCE.getOnlineStatus_EncValue();
		
		
		EAttribute ONLINE_STATUS__FIRMWARE_VERSION = eINSTANCE.getOnlineStatus_FirmwareVersion();
		
		
		EAttribute ONLINE_STATUS__DIG_IN_VALUE = eINSTANCE.getOnlineStatus_DigInValue();
		
		
		EAttribute ONLINE_STATUS__DIG_OUT_VALUE = eINSTANCE.getOnlineStatus_DigOutValue();
		
		
		EAttribute ONLINE_STATUS__BUS_IN_VALUE = eINSTANCE.getOnlineStatus_BusInValue();
		
		
		EAttribute ONLINE_STATUS__BUS_OUT_VALUE = eINSTANCE.getOnlineStatus_BusOutValue();
		

		/**
		 * REACTIVE_CURRENT_SETTINGS and SETPOINT_SETTINGS get class literals only.
		 */
		EClass REACTIVE_CURRENT_SETTINGS = eINSTANCE.getReactiveCurrentSettings();


		EClass SETPOINT_SETTINGS = eINSTANCE.getSetpointSettings();


		EClass LED = eINSTANCE.getLed();


		EAttribute LED__COLOR = eINSTANCE.getLed_Color();


		EAttribute LED__BLINKING = eINSTANCE.getLed_Blinking();
		

		
		/**
		 * The container literal here is the only one for a SAFETY_PARAMETERS_CONTAINER feature in
		 * this interface.
		 */
		EClass PARAMETER_MAP_HOLDER = eINSTANCE.getParameterMapHolder();		


		EReference PARAMETER_MAP_HOLDER__SAFETY_PARAMETERS_CONTAINER = eINSTANCE
				.getParameterMapHolder_SafetyParametersContainer();
		

		EClass PARAMETER_EDITOR = eINSTANCE.getParameterEditor();
		

		EAttribute PARAMETER_EDITOR__EDITOR_TYPE = eINSTANCE
				.getParameterEditor_EditorType();

		
		EClass AXIS_INFO_MAP_ENTRY = eINSTANCE.getAxisInfoMapEntry();
		

		EAttribute AXIS_INFO_MAP_ENTRY__KEY = eINSTANCE.getAxisInfoMapEntry_Key();
		

		EReference AXIS_INFO_MAP_ENTRY__VALUE = eINSTANCE
				.getAxisInfoMapEntry_Value();

		
		EClass AXIS_INFO = eINSTANCE.getAxisInfo();
		

		EAttribute AXIS_INFO__AXIS_LABEL = eINSTANCE.getAxisInfo_AxisLabel();
		

		EAttribute AXIS_INFO__MOTOR_POLE_NUMBER_HINT = eINSTANCE
				.getAxisInfo_MotorPoleNumberHint();
		

		EAttribute AXIS_INFO__WITH_BRAKE_HINT = eINSTANCE
				.getAxisInfo_WithBrakeHint();
		

		EAttribute AXIS_INFO__MOTOR_TYPE_HINT = eINSTANCE
				.getAxisInfo_MotorTypeHint();
		

		EAttribute AXIS_INFO__POS_UNIT_NUMERATOR = eINSTANCE.getAxisInfo_PosUnitNumerator();	
		

		EAttribute AXIS_INFO__POS_UNIT_DENOMINATOR = eINSTANCE
				.getAxisInfo_PosUnitDenominator();
		

		EAttribute AXIS_INFO__POS_UNIT_NAME = eINSTANCE.getAxisInfo_PosUnitName();
		
		
		EAttribute AXIS_INFO__POS_UNIT_DECIMAL = eINSTANCE.getAxisInfo_PosUnitDecimal();
		

		EAttribute AXIS_INFO__MAX_VELOCITY = eINSTANCE.getAxisInfo_MaxVelocity();
		

		EAttribute AXIS_INFO__MAX_ACC = eINSTANCE.getAxisInfo_MaxAcc();
		

		EAttribute AXIS_INFO__MAX_DEC = eINSTANCE.getAxisInfo_MaxDec();
		

		EClass EDITOR_DATA = eINSTANCE.getEditorData();
		

		EReference EDITOR_DATA__AXIS_INFO_MAP = eINSTANCE.getEditorData_AxisInfoMap();
		

		EAttribute EDITOR_DATA__FSOE_SLAVE_ADDR_INFO = eINSTANCE
				.getEditorData_FsoeSlaveAddrInfo();
		

		EAttribute EDITOR_DATA__SYNC_FLAG = eINSTANCE.getEditorData_SyncFlag();

		
		EClass MOTOR_CONTAINER = eINSTANCE.getMotorContainer();
		

		EReference MOTOR_CONTAINER__MOTORS = eINSTANCE.getMotorContainer_Motors();
		

		EClass UNIT_CONTAINER = eINSTANCE.getUnitContainer();
		

		EReference UNIT_CONTAINER__UNITS = eINSTANCE.getUnitContainer_Units();
		

		EClass REACTIVE_CURRENT_SETTINGS_CONTAINER = eINSTANCE.getReactiveCurrentSettingsContainer();
	
		
		EReference REACTIVE_CURRENT_SETTINGS_CONTAINER__REACTIVE_CURRENT_SETTINGS = eINSTANCE
				.getReactiveCurrentSettingsContainer_ReactiveCurrentSettings();
		
		
		/**
		 * The only AXIS_ID literal. Reflective code should pass this descriptor rather than an
		 * int, because the int ID changes from class to class.
		 */
		EClass IAXIS_RELATED_ELEMENT = eINSTANCE.getIAxisRelatedElement();	
	
		
		EAttribute IAXIS_RELATED_ELEMENT__AXIS_ID = eINSTANCE.getIAxisRelatedElement_AxisID();	

 	    /**
 	     * Descriptor of classifier 60, with literals for its two attributes following.
 	     */
 	    EClass SAFETY_CARD_META_DATA = eINSTANCE.getSafetyCardMetaData();

	    EAttribute SAFETY_CARD_META_DATA__LEGACY_TRANSFER_XML  = eINSTANCE.getSafetyCardMetaData_LegacyTransferXML();
	    
	    EAttribute SAFETY_CARD_META_DATA__BUG492_IMPORT_OLD_SE6_PROJECT = eINSTANCE.getSafetyCardMetaData_Bug492_ImportOldSe6Project();


	    /**
	     * Descriptor of classifier 61. Its six attribute literals follow in ID order, 0 to 5.
	     */
	    EClass SAFETY_CARD_INDIVIDUAL_PROJECT_DATA = eINSTANCE.getSafetyCardIndividualProjectData();

	    
		EAttribute SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__PROJECT_ID  = eINSTANCE.getSafetyCardIndividualProjectData_ProjectID(); 


		EAttribute SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__NAME = eINSTANCE.getSafetyCardIndividualProjectData_Name();
		

		EAttribute SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__AUTHOR = eINSTANCE.getSafetyCardIndividualProjectData_Author();


		EAttribute SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__DATE = eINSTANCE.getSafetyCardIndividualProjectData_Date();
		

		EAttribute SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__COMMENT = eINSTANCE.getSafetyCardIndividualProjectData_Comment();
		

		EAttribute SAFETY_CARD_INDIVIDUAL_PROJECT_DATA__TOOL_VERSION = eINSTANCE.getSafetyCardIndividualProjectData_ToolVersion();
		

		
		EClass SAFETY_CARD_META_DATA_CONTAINED = eINSTANCE.getSafetyCardMetaDataContained();
		

		EAttribute SAFETY_CARD_META_DATA_CONTAINED__DEC_IN_POS  = eINSTANCE.getSafetyCardMetaDataContained_DecInPos();
		
		
		/**
		 * Enum literals come last. Each is an EEnum descriptor, and its named values come from
		 * that descriptor, not from int constants here.
		 */
		EEnum BRAKE_TYPE = eINSTANCE.getBrakeType();

		
		EEnum FEEDBACK_TYPE = eINSTANCE.getFeedbackType();

		
		EEnum IO_TYPE = eINSTANCE.getIOType();	
			

		EEnum IO_SYSTEM = eINSTANCE.getIOSystem();	
		

		EEnum MOTOR_TYPE = eINSTANCE.getMotorType();
		

		EEnum PASSWORD_LEVEL = eINSTANCE.getPasswordLevel();
		

		EEnum RESET_TRIGGER_SS1 = eINSTANCE.getResetTriggerSS1();		
		

		EEnum CLRFAULT_RESET = eINSTANCE.getCLRFAULT_Reset();
		
	
		EEnum SAFETY_COMPONENT_TYPE = eINSTANCE.getSafetyComponentType();
		

		EEnum FUNCTION_CATEGORY = eINSTANCE.getFunctionCategory();
		

		EEnum SAFETY_FUNCTION_TYPE = eINSTANCE.getSafetyFunctionType();

		
		EEnum LOGICAL_FUNCTION_TYPE = eINSTANCE.getLogicalFunctionType();	

	
		EEnum EDITOR_TYPE = eINSTANCE.getEditorType();
		

		EEnum CONNECTION_TYPE = eINSTANCE.getConnectionType();		
		

		EEnum SAFETY_CARD_ONLINE_STATUS = eINSTANCE.getSafetyCardOnlineStatus();		
			

		EEnum LED_COLOR = eINSTANCE.getLEDColor();		
				
		
		/**
		 * Last Literals field. It matches classifier 66, which is declared between CLRFAULT_RESET
		 * and BRAKE_TYPE in the int constants.
		 */
		EEnum USER_DEFINED_UNIT_CATEGORY = eINSTANCE.getUserDefinedUnitCategory();	

	}

}
