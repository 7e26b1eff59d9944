package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

/**
 * Builds the block-type descriptions for the FS cam and press operating-mode blocks. Each method
 * creates a fresh PilzBlockType and fills in its icons, version, interfaces, diagnostics and
 * parameter points, so every call returns a separate object the caller owns.
 */
public class SensorBlockFactory extends AbstractTypeFactory {

	private PilzBlockType createFS_CamEvaluationBlockType_v1_0_0(String versionNumber)
	{

		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_CamEvaluation1_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_CamEvaluation1_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/** safe CAMEvaluation input connection point*/
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "PressSafetyValve", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		// DynamicCam is the only input here with the fourth argument false. It is also STANDARD
		// rather than SAFE, unlike the other connection inputs.
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, false, "DynamicCam", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		
		/** CAMEvaluation input hardware point */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrunCam", "BOOL", InterfaceCategory.HARDWARE_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "RunUpCam", "BOOL", InterfaceCategory.HARDWARE_POINTS); //$NON-NLS-1$
		// Reset is STANDARD rather than SAFE and is a hardware point, while the cam signals beside
		// it are SAFE.
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",InterfaceCategory.HARDWARE_POINTS); //$NON-NLS-1$
		
		/** CAMEvaluation input non interface point */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "RunUpCam_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "OverrunCam_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT); //$NON-NLS-1$
		
		/** CAMEvaluation safe output connection point*/
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		
		
		/**Diagnostic points*/
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunCamOffError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunCamOnError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRunUpCamOffError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagRunUpCamOnError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

     	/**CAMEvaluation Input parameterpoint*/
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "DynamicCamOperation", "false", "BOOL"); //$NON-NLS-1$
		
		return pilzBlockType;

	}
	
	/**
	 * Parameter defaults are stored as strings, and each must parse as the type given after it:
	 * "false" for BOOL, digits for UINT. UINT is the IEC 16-bit unsigned type, so numeric defaults
	 * such as 1800 and 3500 must stay within 0 to 65535.
	 */
	private PilzBlockType createFS_CamControllerBlockType_v1_1_0(String versionNumber)
	{

		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		//FS Cam Controller 
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_CamController_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_CamController_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/**Input connection point*/
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "PressSafetyValve", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "ExternalDynamicCam", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	
     	/**Output connection point*/
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Reverse", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Overrun", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ActualStrokeSpeed", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StrokeSpeedDuringLastStroke", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	// The Cam outputs are added with the fourth argument false, like the diagnostics, while
     	// the other outputs pass true. Keep this flag as it is when copying these lines, because
     	// it separates these points from the main outputs.
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam1", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam2", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam3", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam4", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, false, "Cam5", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

     	/**Diagnostic points*/
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAngleError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOverrunTDCError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		/**Input parameters*/
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "RunUpPoint", "1800", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "TDC_SwitchOffPoint","3500", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam1Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam1End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam2Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam2End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam3Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam3End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam4Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam4End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam5Start", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Cam5End", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MaximumOverrunTDC", "100", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MaximumOverrun", "200", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "DisableCalculatedDynamicCam", "false", "BOOL"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "VariableSpeed", "false", "BOOL"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowSpeed", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowSpeedOverrun", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeed", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeedOverrun", "0", "UINT"); //$NON-NLS-1$

		return pilzBlockType;
	}
	
	/**
	 * Version 1.2.0 is not a superset of 1.1.0. It drops the Overrun output, the Cam1 to Cam5
	 * outputs, the per-cam start/end and overrun parameters and VariableSpeed. It adds
	 * StoppingDistance, StoppingTime, the stop diagnostics and the stop parameters. Code that
	 * reads interfaces by name must check the version before assuming a point exists.
	 */
	private PilzBlockType createFS_CamControllerBlockType_v1_2_0(String versionNumber)
	{
		
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		//FS Cam Controller 
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_CamController_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_CamController_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/**Input connection point*/
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "PressSafetyValve", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Angle", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "ExternalDynamicCam", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL",InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	
     	/**Output connection point*/
     	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Reverse", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StoppingDistance", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
        addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StoppingTime", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
       	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "StrokeSpeedDuringLastStroke", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ActualStrokeSpeed", "UINT", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

     	/**Diagnostic points*/
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStopWarning", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
    	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStopError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagAngleError", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$
     	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS); //$NON-NLS-1$

		/**Input parameters*/
     	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "RunUpPoint", "1800", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "DisableCalculatedDynamicCam", "false", "BOOL"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "LowSpeed", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeed", "0", "UINT"); //$NON-NLS-1$
		// The 1.1.0 parameter named TDC_SwitchOffPoint appears here as SwitchOffPoint with the
		// same default of 3500. Lookups by name therefore differ between versions.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchOffPoint","3500", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StopTolerance", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "HighSpeedStoppingDistance", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StopPoint", "0", "UINT"); //$NON-NLS-1$
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "ResponseTime", "0", "UINT"); //$NON-NLS-1$
	

		return pilzBlockType;
	}

	/**
	 * Version 1.0.0 reuses the 1.1.0 layout, so any change to the 1.1.0 method also changes what a
	 * 1.0.0 block type exposes. If the two versions ever need to differ, give 1.0.0 its own body
	 * first.
	 */
	private PilzBlockType createFS_CamControllerBlockType_v1_0_0(String versionNumber)
	{
		// version 1.0.0 has the same layout as version 1.1.0
		return createFS_CamControllerBlockType_v1_1_0(versionNumber);
		
	}
	
	/**
	 * The same type and interface names, such as Top, RunUp, Reset and Enable, appear on the cam
	 * blocks and on this block. Renaming one should be checked against the other factories.
	 */
	private PilzBlockType createFS_PressOperatingModesBlockType_v1_0_0(String versionNumber)
	{
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_PressOperatingMode_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_PressOperatingMode_16.png");
		pilzBlockType.setVersionNumber(versionNumber);
		
		/** PressOperatingModes Blocks Input Connection Point */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Activate", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Start", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	   	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Top", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	   	// RunUp and SafetyEnable pass false as the fourth argument, unlike the other SAFE inputs
	   	// of this block.
	   	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, false, "RunUp", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "StaticEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "StartEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, false, "SafetyEnable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	
	 	/** PressOperatingModes Blocks Input Non Interface Connection Point */
	 	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Stop", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT ); //$NON-NLS-1$
	  
	 	/** PressOperatingModes Blocks Input Hardware Point */
	 	addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS ); //$NON-NLS-1$
		
	 	/** PressOperatingModes Blocks Output Connection Point */
	 	addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  		
	 	/**PressOperatingModes Blocks Diagnosis Connection Point*/
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFunctionNotActive", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperatingModeChanged", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	  	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
  		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyEnableMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
 	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSafetyEnableMissingAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStartEnableMissingAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticEnableMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStaticEnableMissingAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$
	 	addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStopOperatedAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS ); //$NON-NLS-1$

	 	/**PressOperatingModes Blocks Parameter Points*/
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "OperatingMode", "1", "USINT"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartEnableOperation", "true", "BOOL"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "RunUpCamOperation", "false", "BOOL"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SingleStrokeProtectionOperation", "true", "BOOL"); //$NON-NLS-1$
	 	addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SafetyEnableOperation", "false", "BOOL"); //$NON-NLS-1$

		return pilzBlockType;
	}
	}
