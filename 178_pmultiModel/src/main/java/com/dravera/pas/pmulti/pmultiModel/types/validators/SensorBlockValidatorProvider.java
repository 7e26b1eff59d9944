package com.dravera.pas.pmulti.pmultiModel.types.validators;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.VersionRange;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AbsoluteEncoder_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AbsoluteEncoder_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AnalogueInputDual_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_AnalogueInputSingle_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_BurnerManagementSystem_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CamController_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CamEvaluation_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Cam_Validator_v1_0_0;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CounterDual_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_CycleModeLightCurtain_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_EmergencyStop_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_EnableSwitch_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_FootSwitch_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_IncrementalEncoder_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_IncrementalEncoder_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_LightCurtain_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_LimitValueMonitoringHighRange_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_LimitValueMonitoring_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_MSO_PITReader_KeyPad_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_MSO_PITReader_Visu_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Muting_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_OperatingModeSelectorSwitch_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_OutputFBL_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PSENcs_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PositionToAngle_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PositionToAngle_v1_2_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_PressOperatingModes_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Reset_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_SafeEthernetConnection_v1_0_1_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_SafetyGate_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_SafetyValve_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Scaling_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_ShiftPositionRange_v1_0_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_TwoHandControl_v1_1_0_Validator;
import com.dravera.pas.pmulti.pmultiModel.types.validators.impl.sensorblock.FS_Voting2oo3_v1_1_0_Validator;

/**
 * Diese Klasse liest die Versionsnummer eines Blocks aus und liefert, anhand dieser, die entsprechende Validator Klasse zurück.
 * 
 */
public class SensorBlockValidatorProvider {

	/**
	 * Diese Methode liest die Versionsnummer eines Blocks aus.
	 * 
	 * @param block Block auf welchem hier validiert wird
	 * @return Liefert die Klasse, die verantwortlich ist, ein Update auf den angegebenen Block anzuwenden.
	 */
	public static IBlockUpdateValidator getValidator(AbstractBlock block) {
		// Dispatch is by the type name; the version string is passed on but only the encoder and
		// position-to-angle lookups look at it.
		String versionNumber = block.getType().getVersionNumber();
		String validatorName = block.getType().getName();
		if (validatorName.equals("FS_EmergencyStop")) {
			return getFS_EmergencyStop_Validator(versionNumber);
		} else if (validatorName.equals("FS_OperatingModeSelectorSwitch")) {
			return getFS_OperatingModeSelectorSwitch_Validator(versionNumber);
		} else if (validatorName.equals("FS_TwoHandControl")) {
			return getFS_TwoHandControl_Validator(versionNumber);
		} else if (validatorName.equals("FS_SafeEthernetConnection")) {
			return getFS_SafeEthernetConnection_Validator(versionNumber);
		} else if (validatorName.equals("FS_PSENcs")) {
			return getFS_PSENcs_Validator(versionNumber);
		} else if (validatorName.equals("FS_PositionToAngle")) {
			return getFS_PositionToAngle_Validator(versionNumber);
		} else if (validatorName.equals("FS_CycleModeLightCurtain")) {
			return getFS_CycleModeLightCurtain_Validator(versionNumber);
		} else if (validatorName.equals("FS_LightCurtain")) {
			return getFS_LightCurtain_Validator(versionNumber);
		} else if (validatorName.equals("FS_SafetyValve")) {
			return getFS_SafetyValve_Validator(versionNumber);
		} else if (validatorName.equals("FS_Voting2oo3")) {
			return getFS_Voting2oo3_Validator(versionNumber);
		} else if (validatorName.equals("FS_CamEvaluation")) {
			return getFS_CamEvaluation_Validator(versionNumber);
		} else if (validatorName.equals("FS_SafetyGate")) {
			return getFS_SafetyGate_Validator(versionNumber);
		} else if (validatorName.equals("FS_OutputFBL")) {
			return getFS_OutputFBL_Validator(versionNumber);
		} else if (validatorName.equals("FS_CounterDual")) {
			return getFS_CounterDual_Validator(versionNumber);
		} else if (validatorName.equals("FS_FootSwitch")) {
			return getFS_FootSwitch_Validator(versionNumber);
		} else if (validatorName.equals("FS_CamController")) {
			return getFS_CamController_Validator(versionNumber);
		} else if (validatorName.equals("FS_Reset")) {
			return getFS_Reset_Validator(versionNumber);
		} else if (validatorName.equals("FS_EnableSwitch")) {
			return getFS_EnableSwitch_Validator(versionNumber);
		} else if (validatorName.equals("FS_Scaling")) {
			return getFS_Scaling_Validator(versionNumber);
		} else if (validatorName.equals("FS_Muting")) {
			return getFS_Muting_Validator(versionNumber);
		} else if (validatorName.equals("FS_LimitValueMonitoring")) {
			return getFS_LimitValueMonitoring_Validator(versionNumber);
		} else if (validatorName.equals("FS_LimitValueMonitoringHighRange")) {
			return getFS_LimitValueMonitoringHighRange_Validator(versionNumber);
		} else if (validatorName.equals("FS_PressOperatingModes")) {
			return getFS_PressOperatingModes_Validator(versionNumber);
		} else if (validatorName.equals("FS_ShiftPositionRange")) {
			return getFS_ShiftPositionRange_Validator(versionNumber);
		} else if (validatorName.equals("FS_AbsoluteEncoder")) {
			return getFS_AbsoluteEncoder_Validator(versionNumber);
		} else if (validatorName.equals("FS_AnalogueInputDual")) {
			return getFS_AnalogueInputDual_Validator(versionNumber);
		} else if (validatorName.equals("FS_AnalogueInputSingle")) {
			return getFS_AnalogueInputSingle_Validator(versionNumber);
		} else if (validatorName.equals("FS_IncrementalEncoder")) {
			return getFS_IncrementalEncoder_Validator(versionNumber);
		} else if (validatorName.equals("FS_BurnerManagementSystem")) {
			return getFS_BurnerManagementSystem_Validator(versionNumber);
		} else if (validatorName.equals("FS_Cam")) {
			return getFS_Cam_Validator(versionNumber);
		} else {
			// MSO PIT Reader Key Pad
			if (block.getBlockType() == 86) {
				return FS_MSO_PITReader_KeyPad_Validator.getInstance();
			// MSO PIT Reader Visu
			} else if (block.getBlockType() == 87) {
				return FS_MSO_PITReader_Visu_Validator.getInstance();
			}
			// The default validator is returned for any unknown type, so this method never returns
			// null.
			return SensorBlockValidator.getInstance();
		}
	}

	/**
	 * Liefert die Updateklasse für denen FS_Cam.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */

	private static SensorBlockValidator getFS_Cam_Validator(String versionNumber) {
		// Only one validator exists for this type, so the version number is ignored.
		return FS_Cam_Validator_v1_0_0.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_BurnerManagementSystem zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_BurnerManagementSystem_Validator(String versionNumber) {
		return FS_BurnerManagementSystem_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_IncrementalEncoder zurück.
	 * @param version Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_IncrementalEncoder_Validator(String version) {
		// The first range covers exactly version 1.1.0; the second is open upwards from 1.2.0, so
		// later versions reuse the 1.2.0 validator.
		VersionRange range110 = new VersionRange("1.1.0", "1.1.0");
		VersionRange range120 = new VersionRange("1.2.0", null);
		if (range110.contains(version)) {
			return FS_IncrementalEncoder_v1_1_0_Validator.getInstance();
		}
		else if (range120.contains(version)) {
			return FS_IncrementalEncoder_v1_2_0_Validator.getInstance();
		}
		// Versions below 1.1.0, or between 1.1.0 and 1.2.0, match neither range and make the whole
		// getValidator call throw.
		throw new IllegalArgumentException("Version does not exist");
	}

	/**
	 * Liefert die Updateklasse für denen FS_AnalogueInputSingle zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_AnalogueInputSingle_Validator(String versionNumber) {
		// The version number is ignored; every version of this type gets the 1.1.0 validator.
		return FS_AnalogueInputSingle_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_AnalogueInputDual zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_AnalogueInputDual_Validator(String versionNumber) {
		return FS_AnalogueInputDual_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_AbsoluteEncoder zurück.
	 * @param version Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_AbsoluteEncoder_Validator(String version) {
		// Same split as the incremental encoder: exactly 1.1.0, or 1.2.0 and above.
		VersionRange range110 = new VersionRange("1.1.0", "1.1.0");
		VersionRange range120 = new VersionRange("1.2.0", null);
		if(range110.contains(version))
		{
			return FS_AbsoluteEncoder_v1_1_0_Validator.getInstance();
		} 
		else if(range120.contains(version)) {
			return FS_AbsoluteEncoder_v1_2_0_Validator.getInstance();
		} 
		else {
			// Any other version, for example 1.0.0, throws instead of falling back to a default
			// validator.
			throw new IllegalArgumentException("Version does not exist");
		}
	}

	/**
	 * Liefert die Updateklasse für denen FS_ShiftPositionRange zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_ShiftPositionRange_Validator(String versionNumber) {
		return FS_ShiftPositionRange_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_PressOperatingModes zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_PressOperatingModes_Validator(String versionNumber) {
		return FS_PressOperatingModes_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_LimitValueMonitoringHighRange zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_LimitValueMonitoringHighRange_Validator(String versionNumber) {
		return FS_LimitValueMonitoringHighRange_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_LimitValueMonitoring zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_LimitValueMonitoring_Validator(String versionNumber) {
		return FS_LimitValueMonitoring_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_Muting zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_Muting_Validator(String versionNumber) {
		return FS_Muting_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_Scaling zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_Scaling_Validator(String versionNumber) {
		return FS_Scaling_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_EnableSwitch zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_EnableSwitch_Validator(String versionNumber) {
		return FS_EnableSwitch_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_Reset zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_Reset_Validator(String versionNumber) {
		return FS_Reset_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_CamController zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_CamController_Validator(String versionNumber) {
		// The version number is ignored; every version of this type gets the 1.2.0 validator.
		return FS_CamController_v1_2_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_FootSwitch zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_FootSwitch_Validator(String versionNumber) {
		return FS_FootSwitch_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_CounterDual zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_CounterDual_Validator(String versionNumber) {
		// The version number is ignored; every version of this type gets the 1.2.0 validator.
		return FS_CounterDual_v1_2_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_OutputFBL zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_OutputFBL_Validator(String versionNumber) {
		return FS_OutputFBL_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_SafetyGate zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_SafetyGate_Validator(String versionNumber) {
		return FS_SafetyGate_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_CamEvaluation zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_CamEvaluation_Validator(String versionNumber) {
		return FS_CamEvaluation_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_Voting2oo3 zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_Voting2oo3_Validator(String versionNumber) {
		return FS_Voting2oo3_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_SafetyValve zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_SafetyValve_Validator(String versionNumber) {
		return FS_SafetyValve_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_LightCurtain zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_LightCurtain_Validator(String versionNumber) {
		return FS_LightCurtain_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_CycleModeLightCurtain zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_CycleModeLightCurtain_Validator(String versionNumber) {
		return FS_CycleModeLightCurtain_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_PositionToAngle zurück.
	 * @param version Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_PositionToAngle_Validator(String version) {
		// Same split as the encoders: exactly 1.1.0, or 1.2.0 and above.
		VersionRange range110 = new VersionRange("1.1.0", "1.1.0");
		VersionRange range120 = new VersionRange("1.2.0", null);
		if(range110.contains(version))
		{
			return FS_PositionToAngle_v1_1_0_Validator.getInstance();
		} else if(range120.contains(version))
		{
			return FS_PositionToAngle_v1_2_0_Validator.getInstance();
		} else {
			// Any other version throws instead of falling back to a default validator.
			throw new IllegalArgumentException("Version does not exist");
		}
	}

	/**
	 * Liefert die Updateklasse für denen FS_PSENcs zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_PSENcs_Validator(String versionNumber) {
		return FS_PSENcs_v1_0_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_SafeEthernetConnection zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_SafeEthernetConnection_Validator(String versionNumber) {
		// The version number is ignored; every version of this type gets the 1.0.1 validator.
		return FS_SafeEthernetConnection_v1_0_1_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_TwoHandControl zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_TwoHandControl_Validator(String versionNumber) {
		return FS_TwoHandControl_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_OperatingModeSelectorSwitch zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_OperatingModeSelectorSwitch_Validator(String versionNumber) {
		return FS_OperatingModeSelectorSwitch_v1_1_0_Validator.getInstance();
	}

	/**
	 * Liefert die Updateklasse für denen FS_EmergencyStop zurück.
	 * @param versionNumber Versionsnummer des Blocks
	 * @return Liefert die Instanz der entsprechenden Klasse zurück
	 */
	private static SensorBlockValidator getFS_EmergencyStop_Validator(String versionNumber) {
		return FS_EmergencyStop_v1_1_0_Validator.getInstance();
	}
}
