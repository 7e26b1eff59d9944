package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.PilzBlockType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

/**
 * Factory for sensor and safety block types (encoders, emergency stops, light curtains,
 * safety gates, two-hand controls and voting blocks) with their icons, interfaces,
 * diagnostics, attributes and parameter points.
 */
public class SensorBlockFactory extends AbstractTypeFactory {

	/**
	 * Builds the incremental encoder block type, version 1.2.0, as a new, unattached model object
	 * on every call. The caller supplies the version string, which is stored unchanged, so it
	 * should match the version in the method name.
	 */
	private PilzBlockType createFS_IncrementalEncoderBlockType_v1_2_0(String version) {
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_IncrementalEncoder2_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_IncrementalEncoder2_16.png");
		pilzBlockType.setVersionNumber(version);

		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "NewCounterValue", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		// SetCounter and ResetValueValid each have a matching SAFE "_Valid" input further down.
		// The name of each flag is the input name with "_Valid" appended.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "SetCounter", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "ResetValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		// InputData and OutputData use the structured types FS_I_INC and FS_O_INC and are the only
		// hardware points of this block. Every other input is a connection point or a validity
		// flag.
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData", "FS_I_INC", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "SetCounter_Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "ResetValueValid_Valid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		// InputData_Valid is STANDARD while the other validity flags of this block are SAFE. Its
		// category, NON_INTERFACE_CONNECTION_POINT, keeps it apart from the ordinary connection
		// points.
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "InputData_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "Value", "UDINT", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getOutputParams(), Safetytype.STANDARD, false, true, "OutputData", "FS_O_INC", InterfaceCategory.HARDWARE_POINTS);
		// ValueValid is the only SAFE output here. Value itself stays STANDARD, so the counter
		// value and its validity carry different safety types.
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "ValueValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		// The encoder diagnostics are STANDARD, whereas the diagnostics of the other blocks in
		// this factory are SAFE.
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagReadyForSet", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.STANDARD, false, false, "DiagSetCounterError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredSetReset", "true", "BOOL");
		// CounterRange is given as the text "32" and is typed USINT, so any value stored here must
		// fit an unsigned 8-bit integer, from 0 to 255. All parameter defaults are strings and are
		// interpreted only through the data type named in the last argument.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "CounterRange", "32", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "Inverse", "false", "BOOL");
		
		return pilzBlockType;
	}

	
	/**
	 * Creates the emergency stop block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_EmergencyStopBlockType_v1_1_0(String version) {
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_EStop_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_EStop_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Only InputNC1 is a hardware point. InputNC2 is a non-interface connection point, while
		// the light curtain exposes both channels as hardware points.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Each "_Valid" flag is named after the input it qualifies. If an input is renamed, its
		// flag name must change with it.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Attr */
		addAttribute(pilzBlockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");

		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0","TIME");
		// DelayTime defaults to "40" as a TIME value in the emergency stop, light curtain and
		// safety gate, and to "0" in the voting block. No time unit is given in the string.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
		// AutoReset and AutoStart default to false and MonitoredReset to true. The same set of
		// defaults repeats in the emergency stop, light curtain and safety gate blocks.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");
		
		return pilzBlockType;
	}

	/**
	 * Creates the light curtain block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_LightCurtainBlockType_v1_1_0(String version) {
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_LightCurtain_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_LightCurtain_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Both channels are hardware points here, which is the one interface difference from the
		// emergency stop apart from SwitchType.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		
		/* Attributes */
		addAttribute(pilzBlockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "3", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0","TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true","BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");
		
		return pilzBlockType;
	}

	/**
	 * Creates the safety gate block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_SafetyGateBlockType_v1_1_0(String version) {
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_SafetyGate_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_SafetyGate_16.png");
		pilzBlockType.setVersionNumber(version);

		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// The safety gate has three channels. Only Input1 and Reset are hardware points, and each
		// of the three inputs has its own validity flag.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input3_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagOperated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForReset", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagReadyForTest", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagSwitchError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Attributes */
		addAttribute(pilzBlockType.getTypeParameters(), "SIMULTANEITY_TIME_SELECTED", "false");
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "1", "USINT");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "SimultaneityTime", "0","TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "40", "TIME");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "MonitoredReset", "true", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoStart", "false", "BOOL");
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "StartupTest", "false", "BOOL");
		
		return pilzBlockType;
	}

	/**
	 * Creates the two hand control block type of version 1.0.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_TwoHandControlBlockType_v1_0_0(String version) {
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_2HandSwitch_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_2HandSwitch_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// Two-hand control uses one NC/NO pair per hand. All four contacts are SAFE hardware
		// points.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		// The validity flags list the NO contacts before the NC contacts, which is the reverse of
		// the input order above. The flags are matched to inputs by name, not by position.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonTooLate", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonsReleased", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "6", "USINT");
		
		return pilzBlockType;
	}
	
	/**
	 * Creates the two hand control block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_TwoHandControlBlockType_v1_1_0(String version) {
		// Version 1.1.0 keeps every interface of version 1.0.0 and adds the Deactivate input, its
		// validity flag, the DiagDeactivated diagnostic and the EnableDeactivationInput parameter.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_2HandSwitch_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_2HandSwitch_16.png");
		pilzBlockType.setVersionNumber(version);
		
		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2", "BOOL", InterfaceCategory.HARDWARE_POINTS);
		
		// Deactivate is inserted between the contacts and their validity flags, so the input order
		// differs from version 1.0.0 beyond the added entries.
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Deactivate", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Deactivate_Valid", "BOOL", InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNO2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC1_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "InputNC2_Valid", "BOOL",InterfaceCategory.NON_INTERFACE_CONNECTION_POINT);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonMissing", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonTooLate", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagButtonsReleased", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagDeactivated", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputNotValid", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		
		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "SwitchType", "6", "USINT");
		// EnableDeactivationInput defaults to false, so the new input starts switched off.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "EnableDeactivationInput", "false", "BOOL");
		
		return pilzBlockType;
	}
	
	
	/**
	 * Creates the voting 2oo3 block type of version 1.1.0
	 * 
	 * @param version
	 *            The fixed version number of the PILZ block type
	 * @return The PILZ block type.
	 */
	private PilzBlockType createFS_Voting2oo3BlockType_v1_1_0(String version) {
		// The voting block uses only connection points, with no hardware points and no validity
		// flags. It has one diagnostic, DiagInputError, unlike the multi-diagnostic sensor blocks.
		PilzBlockType pilzBlockType = PmultiFactory.eINSTANCE.createPilzBlockType();
		
		pilzBlockType.setLargeIcon("icons/wizban/newPalette_FS_Voting2oo3_24.png");
		pilzBlockType.setSmallIcon("icons/wizban/newPalette_FS_Voting2oo3_16.png");
		pilzBlockType.setVersionNumber(version);

		/* InParams */
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input1", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input2", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		addInterface(pilzBlockType.getInputParams(), Safetytype.SAFE, false, true, "Input3", "BOOL", InterfaceCategory.CONNECTION_POINTS);
		// Reset is STANDARD, as in the other blocks, while the three voted inputs are SAFE.
		addInterface(pilzBlockType.getInputParams(), Safetytype.STANDARD, false, true, "Reset", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* OutParams */
		addInterface(pilzBlockType.getOutputParams(), Safetytype.SAFE, false, true, "Enable", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Diagnostics */
		addInterface(pilzBlockType.getDiagnostics(), Safetytype.SAFE, false, false, "DiagInputError", "BOOL", InterfaceCategory.CONNECTION_POINTS);

		/* Parameters */
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.SAFE, "AutoReset", "false", "BOOL");
		// DelayTime here defaults to "0" and there is no MonitoredReset, AutoStart or StartupTest
		// parameter.
		addParameterPoint(pilzBlockType.getInputParameterPoints(), Safetytype.STANDARD, "DelayTime", "0", "TIME");

		return pilzBlockType;
	}

}
