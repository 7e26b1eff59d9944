/*
 * Holds the unit wizard's visible texts as public static String fields, which the Eclipse NLS
 * class fills from a properties bundle when the class is first initialized. Each field name is
 * also its property key. Dialog labels, application names, error texts, button captions and unit
 * names are all read straight from these fields, and the key classes find them by reflection on
 * the field names.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.resources;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the bundle, which resolves to messages.properties in this package plus any
	 * locale variants. The field is private, so reflective reads from other classes cannot get its
	 * value.
	 */
	private static final String BUNDLE_NAME = "com.dravera.pas.motion.unitwizard.gui.dialogs.internal.resources.messages"; //$NON-NLS-1$

	/**
	 * Renaming a field without also renaming its property key leaves the field without its text
	 * from the bundle.
	 */
	public static String UnitWizardDialog_this_message;
	public static String UnitWizardDialog_this_title;
	public static String UnitWizardDialog_shell_text;
	public static String UnitWizardDialog_lblApplication_text;
	public static String UnitWizardDialog_lblPositionUnit_text;
	public static String UnitWizardDialog_grpConfiguration_text;
	public static String GearingComposite_this_text;
	public static String GearingComposite_optionNone_text;
	public static String GearingComposite_optionTurns_text;
	public static String GearingComposite_optionTeeth_text;
	public static String GearingComposite_lblMotor_text;
	public static String GearingComposite_lblLoad_text;
	public static String BeltComposite_lblNoteNo_text;
	public static String BeltComposite_inputDiameter2Label_text;
	public static String BeltComposite_inputDiameter1Label_text;
	public static String ScalingComposite_lblScaling_text;
	public static String ConveyorComposite_inputDiameterLabel_text;
	public static String DirectDriveLinearComposite_lblNoteForLinear_text;
	public static String DirectDriveLinearComposite_inputPolePairPitchLabel_text;
	public static String DirectDriveRotaryComposite_inputRelevantRadiusLabel_text;
	public static String DiskComposite_inputRadiusLabel_text;
	public static String GearBelt2Composite_inputTeeth2Label_text;
	public static String GearBelt2Composite_inputTeeth1Label_text;
	public static String GearBeltComposite_inputLengthLabel_text;
	public static String GearBeltComposite_inputTeethLabel_text;
	public static String GearBeltComposite_inputTeethTurnLabel_text;
	public static String LeadscrewComposite_inputLeadLabel_text;

	public static String Leadscrew;
	public static String Conveyor;
	public static String Belt;
	public static String Gear_Belt;
	public static String Gear_Belt_2;
	public static String Nip_Rolls;
	public static String Direct_Drive_Rotary;
	public static String Rack_and_Pinion;
	public static String Disk;
	public static String Direct_Drive_Linear;

	public static String Error;
	public static String Error_please_select_a_unit;
	public static String Error_unknown_application;
	public static String Error_invalid_double_value;
	public static String Error_invalid_value;
	public static String Error_unknown_value;
	public static String Error_SWT_Exception;
	public static String Error_OutOfRange;
	
	public static String ErrorLogger;
	public static String OK;
	public static String Cancel;
	public static String Unit_counts;
	public static String Unit_dm;
	public static String Unit_cm;
	public static String Unit_mm;
	public static String Unit_100um;
	public static String Unit_10um;
	public static String Unit_nm;
	public static String Unit_inch;
	public static String Unit_mils;
	/**
	 * The static block below must run before any field is read. Reading any field triggers class
	 * initialization, so it always runs first.
	 */
	public static String Unit_deg;	
	
	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private, so the class is used only through its static fields.
	 */
	private Messages() {
	}
}
