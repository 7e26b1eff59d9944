package com.dravera.pas.motion.common.logic.safetyloop;

/**
 * Interface defining all {@link String} resources for the
 * external Safety Agent components.
 */
public interface ISafetyAgentNames {

	/** The safety agent name property. */
	String SAFETY_AGENT_NAME_PROPERTY = "safetyAgentName"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the units of
	 * the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyUnits = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyUnits"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the setpoint
	 * of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifySetpoint = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifySetpoint"; //$NON-NLS-1$

	/**
	 * Agent name for modifying the reactive current settings of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyReactiveCurrent = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyReactiveCurrent"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the reset
	 * settings of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyReset = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyReset"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the motor
	 * settings of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyMotorSettings = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyMotorSettings"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the encoder
	 * settings of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyEncoderSettings = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyEncoderSettings"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the I/O
	 * settings of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyIOSettings = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifyIOSettings"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the safety
	 * function settings of the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifySafetyFunction = "SafetyAgent_SafetyCardDataTxRuntimeToEng_ModifySafetyFunction"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for adding a new safety
	 * function to the engineering model.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_AddFunction = "SafetyAgent_SafetyCardDataTxRuntimeToEng_AddFunction"; //$NON-NLS-1$

	/**
	 * Agent name used for a runtime exception in the runtime-to-engineering transformation.
	 */
	String SafetyAgent_SafetyCardDataTxRuntimeToEng_RuntimeException = "SafetyAgent_SafetyCardDataTxRuntimeToEng_RuntimeException"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the units of
	 * the engineering data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyUnits = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyUnits"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the setpoint
	 * of the engineering data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifySetpoint = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifySetpoint"; //$NON-NLS-1$

	/**
	 * Agent name for modifying the reactive current settings of the engineering data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyReactiveCurrent = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyReactiveCurrent"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the reset
	 * settings of the engineering data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyReset = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyReset"; //$NON-NLS-1$

	/**
	 * Agent name for modifying the encoder settings of the engineering data model; note the name
	 * lacks the Settings suffix used on the runtime side.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyEncoder = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyEncoder"; //$NON-NLS-1$

	/**
	 * Agent name for modifying the motor settings of the engineering data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyMotor = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyMotor"; //$NON-NLS-1$

	/**
	 * Agent name for adding a safety function to the runtime data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_AddFunction = "SafetyAgent_SafetyCardDataTxEngToRuntime_AddFunction"; //$NON-NLS-1$

	/**
	 * Agent name for modifying a safety function; the runtime-to-engineering counterpart is named
	 * ModifySafetyFunction.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyFunction = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyFunction"; //$NON-NLS-1$

	/**
	 * Agent name for modifying the I/O settings of the engineering data model.
	 */
	String SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyIOSettings = "SafetyAgent_SafetyCardDataTxEngToRuntime_ModifyIOSettings"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for checksum creation or
	 * checks within the safety card project load logic.
	 */
	String SafetyAgent_SafetyCardProjectLoad_Modify_Checksum = "SafetyAgent_SafetyCardProjectLoad_Modify_Checksum"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for the file content of the
	 * safety card project load logic.
	 */
	String SafetyAgent_SafetyCardProjectLoad_Modify_FileContent = "SafetyAgent_SafetyCardProjectLoad_Modify_FileContent"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for converting the returned
	 * generated XML report for units conversion for the safety card into a
	 * required information.
	 */
	String SafetyAgent_SafetyCardConfigurationUnitsConversion = "SafetyAgent_SafetyCardConfigurationUnitsConversion"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the
	 * configuration file to download.
	 */
	String SafetyAgent_SafetyCardConfigurationDownload_Modify_Content = "SafetyAgent_SafetyCardConfigurationDownload_Modify_Content"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for checking checksum
	 * information of the configuration file to download.
	 */
	String SafetyAgent_SafetyCardConfigurationDownload_Modify_Checksum = "SafetyAgent_SafetyCardConfigurationDownload_Modify_Checksum"; //$NON-NLS-1$

	/**
	 * A second, separate agent name for checksum checks on the configuration file to download; its
	 * value differs from the one above only by the suffix.
	 */
	String SafetyAgent_SafetyCardConfigurationDownload_Modify_Checksum_02 = "SafetyAgent_SafetyCardConfigurationDownload_Modify_Checksum_02"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the
	 * configuration file to import.
	 */
	String SafetyAgent_SafetyCardConfigurationImport_Modify_FileContent = "SafetyAgent_SafetyCardConfigurationImport_Modify_FileContent"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for checking checksum
	 * information of the configuration file to import.
	 */
	String SafetyAgent_SafetyCardConfigurationImport_Modify_Checksum = "SafetyAgent_SafetyCardConfigurationImport_Modify_Checksum"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for modifying the uploaded
	 * configuration file.
	 */
	String SafetyAgent_SafetyCardConfigurationUpload_Modify_Content = "SafetyAgent_SafetyCardConfigurationUpload_Modify_Content"; //$NON-NLS-1$

	/**
	 * The safety agent name for the transformation for checking checksum
	 * information of the uploaded configuration file.
	 */
	String SafetyAgent_SafetyCardConfigurationUpload_Modify_Checksum = "SafetyAgent_SafetyCardConfigurationUpload_Modify_Checksum"; //$NON-NLS-1$
}
