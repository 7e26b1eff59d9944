package com.dravera.pas.pmulti.pmultiModel.types.util;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

public class SensorBlockFactory extends AbstractTypeFactory {

	/**
	 * Builds the burner management block type. Ports, diagnostics and parameters are appended in
	 * call order, so reordering these calls reorders the block's lists.
	 */
	private PilzBlockType createFS_BurnerManagementSystemBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_Burner_32.png");
		// Both icon sizes point to the same 32-pixel file here. The other block types use a
		// 24-pixel large icon and a 16-pixel small icon.
		result.setSmallIcon("icons/wizban/newPalette_Burner_32.png");
		// The version comes from the caller, not from the suffix in the method name, so the same
		// layout can be stamped with any version string.
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "StartBurner",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "StopBurner",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "SafetyChain1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "SafetyChain2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "SafetyChain3",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "AirPressure",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "MainFlame",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// IgnitionFlame is the only burner input that passes false as the fourth flag. Every other
		// input passes true, so keep this difference when copying lines.
		addInterface(result.getInputParams(), Safetytype.SAFE, false, false, "IgnitionFlame",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "MinimalFuelPressure",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "CompoundInPrepurgePosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "CompoundInIgnitionPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Reset is the only STANDARD input on this block. All the other inputs and outputs are
		// declared SAFE.
		addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Reset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Enable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "SafetyValve1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "SafetyValve2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "IgnitionValve",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "VentValve",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "IgnitionTransformer",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CombustionAirBlower",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CompoundToPrepurgePosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CompoundToIgnitionPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "CompoundToStartPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ControllerEnable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// The two step-number outputs are DINT. Every other output here is BOOL.
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ActualStepNumber",
				"DINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ErrorAtStepNumber",
				"DINT", InterfaceCategory.CONNECTION_POINTS);
		// Diagnosen
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAirPressureError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagBurnerStopped",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagCompoundError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFlameError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFuelPressureError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagResetError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyChain1Error",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyChain2Error",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyChain3Error",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStartStopButtonError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagTightnessControlError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "IndirectIgnition",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "MasterBurner",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "TightnessControl",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CommonFlameMonitoring",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "VentingViaVentValve",
	    		"true", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtSafetyChain2",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtSafetyChain3",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtAirPressureError",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "AutomaticRestartAtFlameError",
	    		"false", "BOOL");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SequenceWithCompoundController",
	    		"true", "BOOL");

		// DurationStartPosition defaults to 0, while every Steptime parameter has a non-zero
		// default.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "DurationStartPosition",
	    		"0", "INT");
		// The default step times add up to 141: 5+10+45+3+15+3+15+10+3+3+5+5+3+5+5+3+3. Changing
		// one default changes that total.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeRunupVentilator",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeToPurgePosition",
	    		"10", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimePrepurge",
	    		"45", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeVenting",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeTestAirPressure",
	    		"15", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeFilling",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeTestGasPressure",
	    		"15", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeToIgnitionPosition",
	    		"10", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimePreIgnition",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeFillBetweenValves",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeIgniteIgnitionFlame",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeStabilizeIgnitionFlame",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeIgniteMainFlame",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeStabilizeMainFlame",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeAfterBurn",
	    		"5", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimePostPurge",
	    		"3", "INT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "SteptimeRundownVentilator",
	    		"3", "INT");

		return result;
	}

	/**
	 * Builds the cycle-mode light curtain block type with one Enable output and three diagnostics.
	 */
	private PilzBlockType createFS_CycleModeLightCurtainBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_PressLightCurtain_24.png");
		result.setSmallIcon("icons/wizban/newPalette_PressLightCurtain_16.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Activate",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "LightCurtain",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "CycleReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "RunUp",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// On this block Reset is registered as a HARDWARE_POINTS port. On the burner and FBL
		// blocks it is a CONNECTION_POINTS port.
		addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Enable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Diagnosen
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagFunctionNotActive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagWaitingForCycle", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false,
				"DiagWaitingForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "OperatingMode",
	    		"1", "USINT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CycleMode",
	    		"1", "USINT");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "RunUpIntervention",
	    		"false", "BOOL");

		return result;
	}

	/**
	 * Builds the shift-position-range block type, with one UDINT input and one UDINT output.
	 */
	private PilzBlockType createFS_ShiftPositionRangeBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_SPS_24.png");
		result.setSmallIcon("icons/wizban/newPalette_SPS_16.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "ValueIn",
				"UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "ValueOut",
				"UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Type Parameter
		addAttribute(result.getTypeParameters(), "DATATYPE", "USINT");

		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "N",
	    		"7", "USINT");

		return result;
	}

	/**
	 * Builds the cam block type, which has one UDINT value input and one BOOL output.
	 */
	private PilzBlockType createFS_CamBlockType_v1_0_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_Cam_24.png");
		result.setSmallIcon("icons/wizban/newPalette_Cam_16.png");
		result.setVersionNumber(versionString);
		// Eingangsschnittstellen
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Value",
				"UDINT", InterfaceCategory.CONNECTION_POINTS);
		// Ausgangsschnittstellen
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Cam",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// Eingangsparameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CamStart",
	    		"0", InterfaceCategory.PARAMETERS, "UDINT");
		// CamStart and CamEnd both default to 0, so a freshly created block starts with the two
		// values equal.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "CamEnd",
	    		"0", InterfaceCategory.PARAMETERS, "UDINT");

		return result;
	}

	/**
	 * Builds version 1.1.0 of the feedback-loop monitoring block type. The suffix differs from the
	 * other builders, but the version number still comes from versionString.
	 */
	private PilzBlockType createFS_FBLMonitoringBlockType_v1_1_0(String versionString) {
		PilzBlockType result = PmultiFactory.eINSTANCE.createPilzBlockType();
		result.setLargeIcon("icons/wizban/newPalette_FS_OutputFBL_24.png");
		result.setSmallIcon("icons/wizban/newPalette_FS_OutputFBL_16.png");
		result.setVersionNumber(versionString);
		// Inputs
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "Input",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// The feedback loop inputs are HARDWARE_POINTS, while Input and Reset are connection
		// points.
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop1", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(result.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop2", "BOOL",
				InterfaceCategory.HARDWARE_POINTS);
		addInterface(result.getInputParams(), Safetytype.STANDARD, false, true, "Reset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Outputs
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Enable",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Output1 and Output2 pass false as the fourth flag, unlike Enable. Their _PI counterparts
		// below pass true and are hardware points.
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, false, "Output1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, false, "Output2",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Output1_PI",
				"BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(result.getOutputParams(), Safetytype.SAFE, false, true, "Output2_PI",
				"BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Diagnosen
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOnFBL1StuckAt1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOffFBL1StuckAt0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOnFBL1ChangedTo1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOffFBL1ChangedTo0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBL1NotInStartPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOnFBL2StuckAt1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchOffFBL2StuckAt0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOnFBL2ChangedTo1",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticOffFBL2ChangedTo0",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBL2NotInStartPosition",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(result.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFeedbackLoopNotValid",
				"BOOL", InterfaceCategory.CONNECTION_POINTS);

		// Parameter
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "FBL_TimeSwitchOn",
	    		"100", "TIME");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "FBL_TimeSwitchOff",
	    		"100", "TIME");
		addParameterPoint(result.getInputParameterPoints(), Safetytype.SAFE, "DisableMonitoringStaticOn",
	    		"false", "BOOL");
		// DisableMonitoringStaticOff is the only STANDARD parameter on this block. Its StaticOn
		// counterpart above is SAFE.
		addParameterPoint(result.getInputParameterPoints(), Safetytype.STANDARD, "DisableMonitoringStaticOff",
	    		"false", "BOOL");

		return result;
	}

}
