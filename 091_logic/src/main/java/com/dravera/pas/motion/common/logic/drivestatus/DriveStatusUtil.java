package com.dravera.pas.motion.common.logic.drivestatus;

import com.dravera.pas.motion.common.logic.drivestatus.IDriveStatus.DriveStatusFlag;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
 * 
 * Utility class containing helper methods for all aspects of the drive status.
 *
 */
public class DriveStatusUtil {

	private DriveStatusUtil() {
		initFlagInfos();
	}

	private static DriveStatusUtil instance = null;
	
	public synchronized static DriveStatusUtil getInstance()
	{
		if(instance == null)
			instance = new DriveStatusUtil();
		return instance;
	}
		
	
	/**
	 * Static map filled by the constructor; entries exist only after getInstance() has run once,
	 * so getDriveFlagInfo and getDriveCommandForStatusFlag must be reached through the instance.
	 */
	private static Map<DriveStatusFlag, DriveStatusFlagInfo> flagInfoMap = new HashMap<DriveStatusFlag, DriveStatusFlagInfo>();
	
	/**
	 * Each entry must match the Parameter/Word/BitIndex noted on the enum constant; flags absent
	 * here resolve to UNKNOWN.
	 */
	private static void initFlagInfos(){
		
		flagInfoMap.put(DriveStatusFlag.AmplifierReady, new DriveStatusFlagInfo("STATUS", 0, IDriveStatus.STATUS_WORD0_BITINDEX_AMPLIFIER_READY));
		flagInfoMap.put(DriveStatusFlag.Active,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_DRIVE_ACTIVE));
		flagInfoMap.put(DriveStatusFlag.InPosition,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_IN_POSITION));
		flagInfoMap.put(DriveStatusFlag.HardwareEnableHigh,  new DriveStatusFlagInfo("STATUS", 0, IDriveStatus.STATUS_WORD0_BITINDEX_HARDWARE_ENABLE_HIGH));
		flagInfoMap.put(DriveStatusFlag.HomingInprogress,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_HOMING_IN_PROGRESS));
		flagInfoMap.put(DriveStatusFlag.JogModeRunning,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_JOG_MODE_RUNNING));
		flagInfoMap.put(DriveStatusFlag.PositionLatchedNegativeEdge,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_POSITION_LATCHED_NEGATIVE));
		flagInfoMap.put(DriveStatusFlag.PositionLatchedPositiveEdge,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_POSITION_LATCHED_POSITIVE));
		flagInfoMap.put(DriveStatusFlag.ReferencePointSet,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_REFERENCE_POINT_SET));
		flagInfoMap.put(DriveStatusFlag.ReferenceSwitchOccupied,  new DriveStatusFlagInfo("STATUS", 4, IDriveStatus.STATUS_WORD4_BITINDEX_REFERENCE_SWITCH_OCCUPIED));
		flagInfoMap.put(DriveStatusFlag.SoftwareEnableSet,  new DriveStatusFlagInfo("STATUS", 0, IDriveStatus.STATUS_WORD0_BITINDEX_SOFTWARE_ENABLE_SET));
		
		flagInfoMap.put(DriveStatusFlag.ConfigModifiedSinceDump,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_CONFIG_MODIFIED_SINCE_DUMP));		
		flagInfoMap.put(DriveStatusFlag.ConfigurationUnsaved,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_CONFIGURATION_UNSAVED));
		flagInfoMap.put(DriveStatusFlag.HardwareReset,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_HARDWARE_RESET));
		flagInfoMap.put(DriveStatusFlag.OutputStageEnabled,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_OUTPUT_STAGE_ENABLED));
		flagInfoMap.put(DriveStatusFlag.ReadyForOperation,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_READY_FOR_OPERATION));
		flagInfoMap.put(DriveStatusFlag.SafetyRelaisASActive,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_SAFETY_RELAIS_AS_ACTIVE));
		flagInfoMap.put(DriveStatusFlag.SaveAndColdstartRequired,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_SAVE_AND_COLDSTART_REQUIRED));
		flagInfoMap.put(DriveStatusFlag.ServiceFunctionActive,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_SERVICE_FUNCTION_ACTIVE));
		flagInfoMap.put(DriveStatusFlag.SlotExpansionCardAvailable,  new DriveStatusFlagInfo("STAT", 0, IDriveStatus.STAT_BITINDEX_SLOT_EXPANSION_CARD_AVAILABLE));
		

		flagInfoMap.put(DriveStatusFlag.ASSTOEnable,  new DriveStatusFlagInfo("DRVSTAT", 0, IDriveStatus.DRVSTAT_BITINDEX_AS_STO_ENABLE));
		
	}
	
	/**
	 * Gets a value for a status flag (or bit) inside a drive status value as a byte (word) as long
	 * @param val   The status word
	 * @param bitIndex The index of the bit inside the status word
	 * @return the value as boolean
	 */
	public boolean getBitByIndexAsBoolean(long val, int bitIndex){
		
		// Bit 3 gives mask 8; with val 13 (binary 1101), 13 & 8 == 8, so the result is true.
		// Math.pow is exact for powers of two in range.
		long mask = (long)Math.pow(2d, bitIndex);
		
		// Comparing with the mask rather than nonzero is equivalent for a single-bit mask.
		return (val & mask) == mask;
		
	}

	/**
	 * Gets the drive instance command (parameter name) for a status flag (or bit) inside a drive instance
	 * @param	flag the requested flag
	 * @return	the drive command
	 */
	public String getDriveCommandForStatusFlag(DriveStatusFlag flag){
		
		String result = null; 
		DriveStatusFlagInfo info = flagInfoMap.get(flag);
		if (info != null){
			result = info.getDriveParameter();
		}
		
		// An unmapped flag yields "" rather than null, so callers can pass it on without a null
		// check.
		if (result == null) {
			result = "";
		}
		
		return result;
	}
	
	/**
	  * Gets the DriveStatusFlagInfo for a status flag (or bit)	
	  * @param	flag the requested flag
	  * @return the info object for the flag
	  */
    public DriveStatusFlagInfo getDriveFlagInfo(DriveStatusFlag flag){	
    	 
    	return flagInfoMap.get(flag);
    	 
     }
	
    /**
	  * Splits a status value string into words (long values) by managing hexadecimal values.	
	  * @param	val status value in form of a single string with spaces to separate words.
	  * @return list of the word values as long
	  */
	public List<Long> splitWords(String val){
	   List<Long> result = new ArrayList<Long>();
	   
	   // The input must not be null; trim() throws on null.
	   val = val.trim();
	   if(!val.isEmpty()){
		   // Splits on single whitespace characters, so double spaces produce empty tokens; these
		   // fail to parse, are logged, and are skipped.
		   String[] _words = val.split("\\s");
		   for (int i=0; i< _words.length; i++){
			   int radix = 10;
			   String v = _words[i];
			   // A leading "H" marks hexadecimal: "H1F" parses as 31, while "1F" without the
			   // prefix fails in radix 10.
			   if (v.startsWith("H")){
				   v = v.substring(1);
				   radix=16;
			   }
			   try {
				   result.add(new Long  (Long.parseLong(v, radix)));
			   } catch (NumberFormatException ex){
				   // A failed token is logged as a warning and skipped, leaving no placeholder in
				   // the list.
				   MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.logic", ex.getMessage() ));
			   }
		   }
	   }
	   
	   return result;
	}
}
