package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.internal.i18n.PASmultiModelMessages;

/**
 * Builds block-type definitions for sensor and actuator function blocks; each private method
 * returns a fresh, unattached PilzBlockType whose interface lists are filled through the helpers
 * inherited from AbstractTypeFactory.
 */
public class SensorBlockFactory extends AbstractTypeFactory
{
	/**
	 * Enable-switch block: two normally-closed inputs with validity flags and a reset produce one
	 * safe Enable output, plus five diagnostic flags.
	 */
	private PilzBlockType createFS_EnableSwitchBlockType_v1_1_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_EnableSwitch_24.png");
	    blockType.setSmallIcon("icons/wizban/newPalette_EnableSwitch_16.png");
	    blockType.setVersionNumber(version);
	    
	    // Only InputNC1 is a hardware point; InputNC2, Reset and both validity inputs are
	    // non-interface connection points, so only the first channel is listed under
	    // HARDWARE_POINTS.
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    // Reset is the one STANDARD input here; every other input, output and diagnostic is SAFE.
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    // Diagnostics pass false for the fourth flag where inputs and the Enable output pass true,
	    // so the two groups are set up differently by addInterface.
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

	    // The type parameter is stored as the string "false", not a boolean; attributes and
	    // parameter points alike carry their values as text.
	    addAttribute(blockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");
	    
	    
	    // Parameter defaults are text read according to the last argument's type name: "1" as
	    // USINT, "40" as TIME, "true" as BOOL.
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");    	    
	    // Time parameters are STANDARD while switch type and the reset and start options are SAFE,
	    // matching the split used for the Reset input.
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0", "TIME");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");    	    	    	    
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "true", "BOOL");    	    	    
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "false", "BOOL");
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");    	    	    
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");    	    	    
	    	    	    
	    return blockType;
	  }
	
	/**
	 * Operating-mode selector: eight inputs map to eight OpMode outputs, with two switch-error
	 * diagnostics and one switchover time.
	 */
	private PilzBlockType createFS_OperatingModeSelectorSwitchBlockType_v1_1_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_ModeSwitch_24.png");
	    blockType.setSmallIcon("icons/wizban/newPalette_ModeSwitch_16.png");
	    blockType.setVersionNumber(version);
	    
	    // Input1 to Input3 are hardware points and Input4 to Input8 are not, so only the first
	    // three positions are listed under HARDWARE_POINTS.
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input4", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input5", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input6", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input7", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Input8", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    
	    // OpMode1 to OpMode3 pass true for the fourth flag and OpMode4 to OpMode8 pass false, the
	    // same three-to-five split as the inputs.
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "OpMode1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "OpMode2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "OpMode3", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode4", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode5", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode6", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode7", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OpMode8", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError0", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError1", "BOOL", InterfaceCategory.CONNECTION_POINTS);

	    // Here SwitchType is a fixed type attribute set to "9", while the enable switch exposes
	    // SwitchType as an editable parameter point.
	    addAttribute(blockType.getTypeParameters(), "SwitchType", "9");
	    // TIME_RANGE_TYPE holds the name of the time parameter added below; changing one without
	    // the other breaks the link between them.
	    addAttribute(blockType.getTypeParameters(), "TIME_RANGE_TYPE", "SwitchoverTime");
	    // The translated label comes from the message bundle, so it follows the UI locale while
	    // the key above stays fixed.
	    addAttribute(blockType.getTypeParameters(), "TIME_RANGE_TYPE_TRANSLATED_VALUE", PASmultiModelMessages.SWITCH_OVER_TIME);

        // Default switchover time is "1000" in TIME units.
        addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SwitchoverTime", "1000", "TIME");
		     	     
	    return blockType;
	  }
	
	/**
	 * Safety-valve block controlling two valves, with feedback loops and their validity flags; its
	 * icons are .gif files where the other blocks use .png.
	 */
	private PilzBlockType createFS_SafetyValveBlockType_v1_0_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_SafetyValve_24.gif");
	    blockType.setSmallIcon("icons/wizban/newPalette_SafetyValve_16.gif");
	    blockType.setVersionNumber(version);
	    
	    // On1 and On2 are plain connection points, while feedback loops and Reset are hardware
	    // points, the opposite of the switch blocks where the request inputs are hardware.
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "On1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "On2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    // Reset is STANDARD yet, unlike in the enable switch, is listed as a hardware point.
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "FeedbackLoop2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
	    
	    // Each valve has two outputs: the _PI output is a hardware point with the fourth flag
	    // true, and the plain one is a connection point with it false.
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Valve1_PI", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Valve2_PI", "BOOL", InterfaceCategory.HARDWARE_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Valve1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Valve2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBL0to1AtValveOn", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBLOpenAtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBLStuck0AtOff", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagFBLStuck1AtStart", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOnBothValves", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagValveNotControlled", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    
	    // ValveType defaults to "3" as USINT; both monitoring times default to "50" TIME and are
	    // STANDARD like the other time parameters.
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "ValveType", "3", "USINT");    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "FBLActiveAtValveOn", "false", "BOOL");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SwitchOnMonitoringTOn", "50", "TIME");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "SwitchOffMonitoringTOff", "50", "TIME");    	    	    
	    
	    return blockType;
	  }

	/**
	 * Dual-channel counter: two UDINT values with validity flags are compared, producing Enable, a
	 * delta, speed, and over/underflow and standstill states.
	 */
	private PilzBlockType createFS_CounterDualBlockType_v1_1_0(String version)
	  {
	    final PilzBlockType blockType = PmultiFactory.eINSTANCE.createPilzBlockType();
	    blockType.setLargeIcon("icons/wizban/newPalette_FS_CounterDual1_24.png");
	    blockType.setSmallIcon("icons/wizban/newPalette_FS_CounterDual1_16.png");
	    blockType.setVersionNumber(version);
	    
	    // Value1 and Value2 are STANDARD while their validity flags are SAFE, so the safety class
	    // differs within each channel.
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Value1", "UDINT", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Value1Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Value2", "UDINT", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Value2Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    // Offset is the one SAFE input of type UDINT; the other SAFE inputs are BOOL.
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Offset", "UDINT", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "NoDriveMonitoring", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "Drive", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.SAFE, false, true, "DriveValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    
	    // Enable is the only output passing true for the fourth flag; the measured outputs all
	    // pass false.
	    addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "DeltaValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "OverFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Speed", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "StandStill", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "UnderFlow", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(blockType.getOutputParams(), Safetytype.SAFE, false, false, "Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);

	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagDriveError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagParameterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagStandStillError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    addInterface(blockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagToleranceExceeded", "BOOL", InterfaceCategory.CONNECTION_POINTS);
	    

	    
	    // CounterRange defaults to "32" as USINT and Scale to "1" as UINT.
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32", "USINT");    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "Scale", "1", "UINT");    	    	    	    
	    addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "Reverse", "false", "BOOL"); 
		// AutoReset defaults to false and MonitoredReset to true here, the reverse of the enable
		// switch defaults.
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL"); 	   
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL"); 
		// Tolerance, the thresholds and their times all default to "0"; the time values are
		// STANDARD and the thresholds SAFE.
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "Tolerance", "0", "UINT"); 
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "ToleranceTime", "0", "TIME"); 
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "ThresholdStandstill", "0", "UINT"); 	   	   
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.SAFE, "ThresholdDrive", "0", "UINT"); 	   		
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "StandStillTime", "0", "TIME"); 		
		addParameterPoint(blockType.getInputParameterPoints(), Safetytype.STANDARD, "DriveTime", "0", "TIME"); 					
	    	    
	    return blockType;
	  }
	
}
