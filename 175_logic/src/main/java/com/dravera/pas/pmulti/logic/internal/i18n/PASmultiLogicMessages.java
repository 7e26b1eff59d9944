/*
 * Holds the user-visible strings of the pmulti logic layer as public static String fields, which
 * Eclipse NLS fills from a properties bundle when the class is initialized. Validation,
 * connection, deployment, project-size and cross-reference code can read the fields directly.
 * Three final fields instead copy strings from the model plugin's message class. No method has to
 * be called first, because the static initializer at the end does the load before any outside
 * reader can reach a field.
 */
package com.dravera.pas.pmulti.logic.internal.i18n;

import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

import org.eclipse.osgi.util.NLS;

/**
 * Stores run-time strings. The intention of this class is to separate the
 * source code of the text and its stored location. It also allows you to
 * translate the strings/messages without requiring a recompile.
 */
public class PASmultiLogicMessages extends NLS {
    /**
     * The file where strings are located.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages";

    /**
     * NLS matches each non-final public static String field to the bundle key that has exactly the
     * same name. If a field is renamed and its key is not, the field gets NLS's missing-message
     * placeholder instead of real text.
     */
    public static String PASMULTI_VALIDATION_BLOCK_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE;
    public static String PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_VALID_SPLITTER_MESSAGE;

    /**
     * The match is case-sensitive. The keys for these fields must use the mixed-case spelling
     * exactly as declared, so changing the case in only the field or only the bundle breaks the
     * lookup for that message.
     */
    public static String PASMULTI_BlOCK_CONTAINS_ANY_TYPE;
    public static String PASMULTI_BLOCK_CONTAINS_UNSUPPORTED_TYPE;
    public static String PASMULTI_BlOCK_INPUT_INTERFACE_CONTAINS_ANY_TYPE;
    public static String PASMULTI_BlOCK_OUTPUT_INTERFACE_CONTAINS_ANY_TYPE;

    public static String PASMULTI_VALIDATION_BLOCK_DISCONNECTED_INPUT_MESSAGE;
    public static String PASMULTI_VALIDATION_BLOCK_DISCONNECTED_OUTPUT_MESSAGE;
    public static String PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_INPUT_MESSAGE;
    public static String PASMULTI_VALIDATION_BLOCK_INTERFACE_DISCONNECTED_OUTPUT_MESSAGE;
    public static String PASMULTI_VALIDATION_BLOCK_CONNECTED_TO_UNDEPLOYED_BLK_INPUT_MESSAGE;
    public static String PASMULTI_BLOCK_ERROR_MISSING_FROM_PROJECT_LIBRARY;
    /**
     * Fields with underscores and mixed case, such as this one, follow the same rule: the bundle
     * key is the field name verbatim, whatever its naming style.
     */
    public static String PASMULTI_BUILD_ERROR_SafeLadderPoints;
    public static String PASMULTI_BUILD_ERROR_ValidBlockDeploymentError;
    public static String PASMULTI_VALIDATION_DUPLICATE_NAME;
    public static String PASMULTI_VALIDATION_MISSING_INTERFACE_POINT;
    public static String PASMULTI_VALIDATION_SURPLUS_INTERFACE_POINT;
    public static String PASMULTI_VALIDATION_INVALID_INTERFACE_POINT;
    public static String PASMULTI_VALIDATION_NO_ELEMENT;
    public static String PASMULTI_VALIDATION_NOT_MULTI_VISIBLE;
    public static String PASMULTI_VALIDATION_SAFETY_TYPE_MISMATCH;
    public static String PASMULTI_VALIDATION_MISSING_DEPENDENCIES;
    public static String PASMULTI_VALIDATION_MISSING_INTERFACE;
    public static String PASMULTI_VALIDATION_OVER_500_VARIABLES;
    public static String PASMULTI_VALIDATION_TYPELESS_BLOCK;
    public static String PASMULTI_VALIDATION_MAX_PAGE_ROWS_EXCEEDED;
    public static String PASMULTI_VALIDATION_MAX_PAGE_COLUMNS_EXCEEDED;
    public static String PASMULTI_VALIDATION_NOT_REVIEWED;
    public static String PASMULTI_VALIDATION_NOT_REVIEWED_SINCE_CHANGE;
    public static String PASMULTI_VALIDATION_DATATYPE_HAS_ERRORS;
    public static String PASMULTI_VALIDATION_DATATYPE_MISSING;
    public static String PASMULTI_VALIDATION_DATATYPE_HAS_NESTED_TYPES;
    public static String PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_ERRORS;
    public static String PASMULTI_VALIDATION_LADDER_DATATYPE_MISSING;
    public static String PASMULTI_VALIDATION_LADDER_DATATYPE_HAS_NESTED_TYPES;

    public static String PASMULTI_GUI_LABEL;
    public static String PAS_CONSTANT_Application;
    public static String PASMULTI_RENAME_REFACTORING_COLLECTING_CHANGES_LABEL;
    public static String Build_SafetyFail;
    public static String Build_SafetyFail_LogMessage;

    public static String Default_PhysicalIO;

    public static String ConfirmWireStandardOutputToSafe;
    public static String WarnSafeOutputToStandard;
    public static String CannotConvertComplexToElementry;
    public static String ArraySizeMismatch;
    public static String ConfirmWithLoss;

    public static String DataTypesCannotBeConverted; 

    // Messages existing in model plugin
    public static final String COMPONENT_TYPES_TREE_LABEL = PASmultiModelMessages.COMPONENT_TYPES_TREE_LABEL;
    /**
     * These final fields are assigned by ordinary static initialization, which runs before the NLS
     * load in the static block below. NLS assigns only non-final fields, so their text comes from
     * the model plugin's class and not from this bundle. Reading that class's field first triggers
     * its own static initialization, and the value copied is whatever it holds once that finishes.
     */
    public static final String PROGRAMS_CONTAINER = PASmultiModelMessages.PROGRAMS_CONTAINER;
    public static final String PASMULTI_PROGRAM = PASmultiModelMessages.PASMULTI_PROGRAM;

    //For Connections
    public static String CannotConnectHardwareAndConnectionPoints;
    public static String CannotConnectHardwareAndHardwarePoints;
    public static String CanOnlyBeConnectedToHardwarePoint;
    public static String CannotConnectHardwarePointsToRail;
    public static String UserTypesMustBeIdentical;
    public static String CannotChangeFSSafetyType;
    public static String AllInputsMustConnectFirst;
    public static String InputMustBeLadderPoint;
    public static String CannotConnectMoreThanOneValidBlockToSameLadderPoint;
    public static String ExtensionVariableMayNotBeSafe;
    public static String CannotConnectParamPoints;
    public static String CannotConnectANYToPointRail;
    public static String CannotConnectEmptyPou;
    public static String CannotConnectANYToCompBlockTopDown;
    public static String CannotConnectANYToAspectBlockTopDown;
    public static String MultipleConnectInput;
    public static String Connection_MESSAGE_MismatchAnyType;
    public static String Connection_MESSAGE_MappedToIO;
    public static String Connection_MESSAGE_SameDataTypesCanBeConnected;
    public static String Connection_MESSAGE_DatatypesCannotBeConnected;
    public static String REAL_TO_SAFE_CONNECTION_INVALID;
    public static String SAFE_TO_REAL_CONNECTION_INVALID;

    /**
     * Each field here is independent. Removing a field from this class while its key stays in the
     * bundle only leaves an unused key, but removing a key while the field stays leaves the
     * placeholder text.
     */
    public static String REAL_ON_FS;
    public static String REAL_ON_FIRMWARE;
    public static String STL_ON_FIRMWARE;
    public static String CRC_ON_FIRMWARE;

    public static String PROJECTSIZE_NAME;
    public static String PROJECTSIZE_NUMBER_OF_BLOCKS;
    public static String PROJECTSIZE_NUMBER_OF_WIRED_CONNECTIONS;
    public static String PROJECTSIZE_NUMBER_OF_VARIABLES;
    public static String PROJECTSIZE_LONGEST_PATH;
    public static String PROJECTSIZE_DEEPEST_BLOCK;
    public static String PROJECTSIZE_NUMBER_OF_MAPPED_VARIABLES;
    public static String PROJECTSIZE_NUMBER_OF_UNMAPPED_VARIABLES;

    public static String PASMULTI_BLOCK_ERROR_INVALID_LATEST_VERSION_BLOCK;

    /**
     * Two fields declared on one line still map to two separate bundle keys, one for each field
     * name.
     */
    public static String CannotRemoveOutputs, CannotRemoveInputs;

    /**
     * Like the line above, this declares two fields, and each one needs its own key in the bundle.
     */
    public static String LinkResolver_UnresolvableAddressError, LinkResolver_TypeMismatchError;

    // Deployment Validation
    public static String DEPLOYMENT_VALIDATION_CANNOT_PARTIALLY_DEPLOY_ERROR;
    /**
     * Deployment-validation messages that come in variants, such as the SINGLE and MULTIPLE pair
     * or a name ending in 2, are distinct keys. Each variant must be present in the bundle and in
     * every translated copy of it.
     */
    public static String DEPLOYMENT_VALIDATION_LANGUAGE_NOT_SUPPORTED_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_LANGUAGE_NOT_SUPPORTED_BY_DEPLOYMENT;
    public static String DEPLOYMENT_VALIDATION_REAL_CANNOT_BE_DEPLOYED_TO_FS_RESOURCE;
    public static String DEPLOYMENT_VALIDATION_REAL_REQUIRES_MINIMUM_FIRMWARE;
    public static String DEPLOYMENT_VALIDATION_LONG_REQUIRES_MINIMUM_FIRMWARE;
    public static String DEPLOYMENT_VALIDATION_FIXED_REQUIRES_GEN2_DEVICE;
    public static String DEPLOYMENT_VALIDATION_FIXED_REQUIRES_GEN2_DEVICE2;
    public static String DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_REAL_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_REAL_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_REAL_REFERENCED_BY_DEPLOYMENT_SINGLE;
    public static String DEPLOYMENT_VALIDATION_REAL_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
    public static String DEPLOYMENT_VALIDATION_REAL_ON_COMPONENT_BLOCK_LADDER;
    public static String DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_LONG_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_BLOCK_CONTAINS_FIXED_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_LONG_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_BLOCK_REFERENCES_FIXED_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_LONG_REFERENCED_BY_DEPLOYMENT_SINGLE;
    public static String DEPLOYMENT_VALIDATION_LONG_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
    public static String DEPLOYMENT_VALIDATION_FIXED_REFERENCED_BY_DEPLOYMENT_SINGLE;
    public static String DEPLOYMENT_VALIDATION_FIXED_REFERENCED_BY_DEPLOYMENT_MULTIPLE;
    public static String DEPLOYMENT_VALIDATION_LONG_ON_COMPONENT_BLOCK_LADDER;
    public static String DEPLOYMENT_VALIDATION_FIXED_ON_COMPONENT_BLOCK_LADDER;
    public static String DEPLOYMENT_VALIDATION_BLOCK_CANNOT_BE_DEPLOYED_ON_MULTI_DEVICE_IN_RHS_TREE;

    /**
     * The length of a field name does not matter to the lookup, but the bundle key must repeat the
     * whole name exactly.
     */
    public static String DEPLOYMENT_VALIDATION_MULTI_PROGRAM_CONTAINING_UNSUPPORTED_BLOCKS_CANNOT_BE_DEPLOYED_ON_MULTI_DEVICE;

    public static String DEPLOYMENT_VALIDATION_GETCHECKSUM_NOT_SUPPORTED_BY_DEPLOYMENT;
    public static String DEPLOYMENT_VALIDATION_GETCHECKSUM_NOT_SUPPORTED_IN_RHS_TREE;

    public static String DEPLOYMENT_VALIDATION_UDP_BLOCKS_NOT_SUPPORTED_BY_DEPLOYMENT;
    public static String DEPLOYMENT_VALIDATION_UDP_BLOCKS_SUPPORTED_IN_RHS_TREE;
    public static String DEPLOYMENT_VALIDATION_NESTED_TYPES_USED_BUT_NOT_SUPPORTED;
    public static String DEPLOYMENT_VALIDATION_NESTED_TYPES_USED_BUT_NOT_SUPPORTED2;

    /**
     * Adding a new message takes two steps together: declare a non-final public static String
     * field here and add a key with the same name to the bundle.
     */
    public static String PASMULTI_MSG_TYPE_DECL_DUPLICATED;

    // Cross reference information
    public static String CROSS_REFERENCE_ACCESS_READ;
    /**
     * The cross-reference strings load in the same pass as the other fields, so they are available
     * as soon as any field of this class has been read.
     */
    public static String CROSS_REFERENCE_ACCESS_WRITE;
    public static String CROSS_REFERENCE_ACCESS_DECL;
    public static String CROSS_REFERENCE_LEFT_RAIL;
    public static String CROSS_REFERENCE_RIGHT_RAIL;

    public static String INPUTS_OUT_OF_SEQ;

    public static String ProtectMulti_Page_In_Error;
    public static String ProtectMulti_1131_has_Errors;

    public static String AT_LEAST_ONE_INPUT_WIRED;

    /**
     * A plain field holds null only until the static block runs. A read from another class
     * triggers class initialization first, so callers outside this class see the loaded text.
     */
    public static String Multi_Should_Remove_FSBraketestMonitoring;

    /** The name of the root node of the pmulti instance tree. */
    public static String INSTANCE_TREE_MULTI_ROOT;

    static {
        // Loads the bundle with BUNDLE_NAME as the base name, resolved through this class's class
        // loader. The variant chosen is the best match for the default locale. Each matching
        // non-final field is then assigned. A field with no key gets a placeholder string that
        // names the missing message instead of staying null.
        NLS.initializeMessages(BUNDLE_NAME, PASmultiLogicMessages.class);
    }
}
