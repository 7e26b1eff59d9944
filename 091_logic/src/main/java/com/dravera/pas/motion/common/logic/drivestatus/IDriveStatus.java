package com.dravera.pas.motion.common.logic.drivestatus;

/**
 * 
 * Contains constants for the drive status and some enums for interpretation.
 *
 */
public interface IDriveStatus {

	/**
	 * UNKNOWN is the state when data is missing, too short or unmapped; it differs from FALSE.
	 */
	public enum FlagState {
		UNKNOWN,
		TRUE,
		FALSE
	}
	
	/**
	 * Enum for accessing certain bits in the status values of a drive instance.
	 *
	 */
	public enum DriveStatusFlag {
		/**
		 * Parameter=STAT Word=0 BitIndex=8
		 */
		ConfigurationUnsaved,
		/**
		 * Parameter=STAT Word=0 BitIndex=5
		 */
		HardwareReset,
		/**
		 * Parameter=STAT Word=0 BitIndex=0
		 */
		OutputStageEnabled,
		/**
		 * Parameter=STAT Word=0 BitIndex=10
		 */
		ConfigModifiedSinceDump,
		/**
		 * 	Parameter=STAT
		 * 	Word=0
		 * 	BitIndex=1
		 */
		ReadyForOperation,
		/**
		 * 	Parameter=STAT
		 * 	Word=0
		 * 	BitIndex=7
		 */
		SafetyRelaisASActive,
		/**
		 * 	Parameter=STAT
		 * 	Word=0
		 * 	BitIndex=6
		 */
		SaveAndColdstartRequired,
		/**
		 * 	Parameter=STAT
		 * 	Word=0
		 * 	BitIndex=3
		 */
		ServiceFunctionActive,
		/**
		 * 	Parameter=STAT
		 * 	Word=0
		 * 	BitIndex=9
		 */
		SlotExpansionCardAvailable,
		/**
		 * 	Parameter=STATUS
		 * 	Word=0
		 * 	BitIndex=3
		 */
		AmplifierReady,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=0
		 */
		Active,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=3
		 */
		InPosition,
		/**
		 * 	Parameter=STATUS
		 * 	Word=0
		 * 	BitIndex=0
		 */
		HardwareEnableHigh,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=5
		 */
		HomingInprogress,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=6
		 */
		JogModeRunning,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=7
		 */
		PositionLatchedNegativeEdge,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=4
		 */
		PositionLatchedPositiveEdge,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=1
		 */
		ReferencePointSet,
		/**
		 * 	Parameter=STATUS
		 * 	Word=4
		 * 	BitIndex=2
		 */
		ReferenceSwitchOccupied,
		/**
		 * 	Parameter=STATUS
		 * 	Word=0
		 * 	BitIndex=1
		 */
		SoftwareEnableSet,
		/**
		 * 	Parameter=DRVSTAT
		 * 	Word=0
		 * 	BitIndex=29
		 */
		ASSTOEnable
	}
	
	/**
	 * STATUS holds up to five words, indexes 0 to 4; the STATUS flags use words 0 and 4.
	 */
	public static final int STATUS_WORD_COUNT = 5;

	/**
	 * Word index 1 of STATUS is read as an error word: nonzero means an error is active.
	 */
	public static final int STATUS_ERROR_WORD_INDEX = 1;
	
	/**
	 * Bit indexes within STATUS word 0; a value n tests mask 2^n, so index 3 tests 8.
	 */
	public static final int STATUS_WORD0_BITINDEX_HARDWARE_ENABLE_HIGH = 0;
	public static final int STATUS_WORD0_BITINDEX_SOFTWARE_ENABLE_SET = 1;
	public static final int STATUS_WORD0_BITINDEX_AMPLIFIER_READY = 3;
	
	/**
	 * Bit indexes within STATUS word 4.
	 */
	public static final int STATUS_WORD4_BITINDEX_DRIVE_ACTIVE = 0;
	public static final int STATUS_WORD4_BITINDEX_REFERENCE_POINT_SET = 1;
	public static final int STATUS_WORD4_BITINDEX_REFERENCE_SWITCH_OCCUPIED = 2;
	public static final int STATUS_WORD4_BITINDEX_IN_POSITION = 3;
	public static final int STATUS_WORD4_BITINDEX_POSITION_LATCHED_POSITIVE = 4;
	public static final int STATUS_WORD4_BITINDEX_HOMING_IN_PROGRESS = 5;
	public static final int STATUS_WORD4_BITINDEX_JOG_MODE_RUNNING = 6;
	public static final int STATUS_WORD4_BITINDEX_POSITION_LATCHED_NEGATIVE = 7;
	
	/**
	 * Bit indexes within word 0 of STAT; they must stay consistent with the enum comments above.
	 */
	public static final int STAT_BITINDEX_OUTPUT_STAGE_ENABLED = 0;
	public static final int STAT_BITINDEX_READY_FOR_OPERATION = 1;
	public static final int STAT_BITINDEX_SERVICE_FUNCTION_ACTIVE = 3;
	public static final int STAT_BITINDEX_HARDWARE_RESET = 5;
	public static final int STAT_BITINDEX_SAVE_AND_COLDSTART_REQUIRED = 6;
	public static final int STAT_BITINDEX_SAFETY_RELAIS_AS_ACTIVE = 7;
	public static final int STAT_BITINDEX_CONFIGURATION_UNSAVED = 8;
	public static final int STAT_BITINDEX_SLOT_EXPANSION_CARD_AVAILABLE = 9;
	public static final int STAT_BITINDEX_CONFIG_MODIFIED_SINCE_DUMP = 10;
	
	/**
	 * Bit 29 of DRVSTAT word 0 gives mask 536870912, beyond 16 bits, so words are parsed as long.
	 */
	public static final int DRVSTAT_BITINDEX_AS_STO_ENABLE = 29;
}
