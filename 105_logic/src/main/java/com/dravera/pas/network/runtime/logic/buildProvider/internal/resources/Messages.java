/*
 * Holds the build provider's user-facing texts as public static strings that Eclipse NLS fills
 * from a properties bundle. The static initializer runs once, on the first access to any field,
 * and assigns each field by reflection the value whose key equals its name. Callers then read the
 * fields directly. Nothing else in the class writes to them, so after initialization the fields
 * act as read-only shared state.
 */
package com.dravera.pas.network.runtime.logic.buildProvider.internal.resources;

import org.eclipse.osgi.util.NLS;

/**
 * Extending NLS gives access to initializeMessages; the class is never instantiated and has no
 * instance members.
 */
public class Messages extends NLS {
    /**
     * The class loader resolves this base name, so the bundle is a messages properties file in
     * this same package; NLS also looks for locale-suffixed variants of that file before falling
     * back to the plain one.
     */
    private static final String BUNDLE_NAME = "com.dravera.pas.network.runtime.logic.buildProvider.internal.resources.messages"; //$NON-NLS-1$
    
    /**
     * Every field below must stay public, static and non-final, because NLS assigns it by
     * reflection. Renaming a field without renaming the matching key leaves it holding the NLS
     * missing-message text instead of its own.
     */
    public static String NetworkBuildProvider_NoMappingsFound;
    public static String NetworkBuildProvider_GlobalVariableNotMapped;
    public static String NetworkBuildProvider_LocalVariableNotMapped;
    /**
     * The variable-not-mapped texts come as separate global, local and combined keys, each with
     * its own field, so the caller chooses which one to use.
     */
    public static String NetworkBuildProvider_VariableNotMapped_Combined;
    public static String NetworkBuildProvider_NoNetworkDefinitionFound;
    public static String NetworkBuildProvider_SIDValueGreaterThanRange;
    public static String NetworkBuildProvider_NoNetworkDevicesFound;
    public static String NetworkBuildProvider_DuplicateIPAddressesFound;
    public static String NetworkBuildProvider_EvalBoardWithLocalIPAddressFound;
    public static String NetworkBuildProvider_PASPCIPAddressNotFound;
    public static String NetworkBuildProvider_LocalhostPASPCIPAddressInUse;
    public static String NetworkBuildProvider_PASPCIPAddress;
    public static String NetworkBuildProvider_ExternalSettingsFile;
    public static String NetworkBuildProvider_ErrorPLCHasSameNameAsLocalRuntime;
    public static String NetworkBuildProvider_ErrorPASPCHasDifferentNameToLocalRuntime;
    public static String NetworkBuildProvider_ErrorPASPCHasDifferentIPAddressToLocalRuntime;
    /**
     * The Min and Max entries are distinct keys, and their order here has no effect, since NLS
     * matches by name only.
     */
    public static String NetworkBuildProvider_BuildFailed_NwSystemEntity_Min;
    public static String NetworkBuildProvider_BuildFailed_UnableToDetermineValue;
    public static String NetworkBuildProvider_BuildFailed_NwSystemEntity_Max;
    public static String NetworkBuildProvider_BuildFailed_TaskTimeMissing;
    public static String NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit;
    public static String NetworkBuildProvider_BuildFail_ConsistencyRangeCannotBeSplit;
    public static String NetworkBuildProvider_BuildFail_MaxNumSnetTxPdosExceeded;
    public static String NetworkBuildProvider_BuildFail_MaxNumSnetTxSpdosExceeded;
    public static String NetworkBuildProvider_BuildFail_MaxNumSnetRxPdosExceeded;
    public static String NetworkBuildProvider_BuildFail_MaxNumSnetRxSpdosExceeded;
    public static String NetworkBuildProvider_BuildFail_MaxNoOfConsumedShbsExceeded;
    public static String NetworkBuildProvider_BuildFail_ResourceTasksSameCycleTime;
    /**
     * Key names are case-sensitive, so a properties entry that differs only in case from a field
     * name is not applied to that field.
     */
    public static String NetworkBuildProvider_BuildMessage_CycleTime;
    public static String NetworkBuildProvider_BuildMessage_MinCycleTime;
    public static String NetworkBuildProvider_BuildMessage_MaxCycleTime;
    public static String NetworkBuildProvider_BuildMessage_FsHBTCycleTime;
    public static String NetworkBuildProvider_BuildFailed_SHBT;
    public static String NetworkBuildProvider_BuildMessage_MaxTransmissionDelayTime;
    public static String NetworkBuildProvider_BuildMessage_FSCycleTime;
    public static String NetworkBuildProvider_BuildMessage_STCycleTime;
    public static String NetworkBuildProvider_BuildMessage_External_TxSTCycleTime;
    public static String NetworkBuildProvider_BuildMessage_External_RxSTCycleTime;
    public static String NetworkBuildProvider_BuildMessage_External_TxFSCycleTime;
    public static String NetworkBuildProvider_BuildMessage_External_RxFSCycleTime;
    public static String NetworkBuildProvider_BuildMessage_CycleTime_Max;
    public static String NetworkBuildProvider_BuildMessage_CycleTime_Min;
    public static String NetworkBuildProvider_BuildMessage_FSCycleTime_Min;
    public static String NetworkBuildProvider_BuildMessage_FSCycleTime_Max;
    public static String NetworkBuildProvider_BuildMessage_STCycleTime_Max;
    public static String NetworkBuildProvider_BuildMessage_STCycleTime_Min;
    public static String NetworkBuildProvider_BuildMessage_External_TxFSCycleTime_OutOfRange;
    public static String NetworkBuildProvider_BuildMessage_External_RxFSCycleTime_OutOfRange;
    public static String NetworkBuildProvider_BuildMessage_External_TxSTCycleTime_OutOfRange;
    public static String NetworkBuildProvider_BuildMessage_External_RxSTCycleTime_OutOfRange;
    /**
     * Fields with the PASconnect and ProjectSize prefixes share this bundle with the
     * NetworkBuildProvider ones. The prefix is part of the key and is not stripped.
     */
    public static String PASconnectSchema_Cannot_Build_Message;
    public static String ProjectSize_NetworkGroup_Label;
    public static String ProjectSize_ReceivedPDO_Label;
    public static String ProjectSize_ReceivedPASconnectPDO_Label;
    public static String ProjectSize_BuildRequired;
    /**
     * This key mixes lower case with an upper-case suffix, and it must appear exactly this way in
     * the properties file.
     */
    public static String NetworkBuildProvider_Error_too_many_pdo_table_error_LABEL;
    public static String NetworkBuildProvider_BuildFailed_DeviceCycleTime;
    public static String NetworkBuildProvider_DeploymentErrorsBuildFailMessage;
    public static String NetworkBuildProvider_BuildWarning_ConsistencyRangeSplit_No_Parameters;
    public static String NetworkBuildProvider_WaitTimeInvalid;
    public static String NetworkBuildProvider_WaitTime;
    public static String NetworkBuildProvider_BuildWarning_Devices_Support_SNPv2_yet_are_SNPv1;
    public static String NetworkBuildProvider_BuildFailedDeviceDoesNotSupportSNPv2;
    public static String NetworkBuildProvider_BuildWarningMissingSNTPConfiguration;
    /**
     * Any argument substitution, for example through NLS.bind, happens where the text is used;
     * these fields hold the bundle text unchanged.
     */
    public static String PASconnect_PASconnectFileDoesNotExist;
    public static String PASconnect_PASProjectChanged;
    public static String PASconnect_PASProjectPropertyNotSet;
    public static String PASconnect_ExportFail_CorrectProjectErrors;
    public static String PASconnect_InvalidSchedulingConfiguration;
    public static String PASconnect_FSPdoSizeLimitExceeded;
    public static String PASconnect_STPdoSizeLimitExceeded;
    public static String PASconnect_BuildFailedPASconnectDeviceDoesNotSupport;
    public static String PASconnect_BuildFailed_Firmware_CompatibilityVersion;
    public static String PASconnect_BuildFailed_PneExport_CompatibilityVersion;
    public static String PASconnect_UnableToDeleteFile;
    public static String PASconnect_Dir_Inaccessible;
    public static String PASconnect_MappingSafetyLoopException;
    public static String PASconnect_InputConsistencyRangeName;
    public static String PASconnect_OutputConsistencyRangeName;
    /**
     * A properties key with no matching field here is not loaded into any field.
     */
    public static String NetworkBuildProvider_BuildFailedBindToHwPoolDeviceNotSupported;
    public static String NetworkBuildProvider_BuildFailedBindToHwPoolConfiguredKeyInvalid;
    public static String NetworkBuildProvider_BuildFailedNotAllDevicesCapableOfSupportingOpcUa;
    public static String NetworkBuildProvider_BuildFailedDeviceNotCapableOfOpcUaReadOnly;
    public static String NetworkBuildProvider_BuildFailedDeviceNotCapableOfSupportingOpcUaConfigurableArrayAccess;
    public static String PASconnect_UnsupportedDevice;
    public static String NetworkBuildProvider_BuildFailedBindToSDCardConfiguredPCNotSupported;
    public static String PASconnect_ExportFail_NoDevicesInProject;
    public static String NetworkBuildProvider_BuildFailed_UpDownloadBackupNotSupported;
    public static String NetworkBuildProvider_BuildFailed_UpDownloadBackupDeviceInvalid;
    /**
     * This is the last field of the list. Adding a new text needs both a field declared here and a
     * key of the same name in the bundle.
     */
    public static String PASconnect_ExportFail_ReverseCheckProblem;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * The constructor is private, so no instance is created; all texts are reached through the
     * static fields.
     */
    private Messages() {
    }
}
