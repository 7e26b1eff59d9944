package com.dravera.pas.platform.compliance.constants;

/**
 * Constants for compliance checklists
 */
public interface ComplianceChecklistsConstants {

	/** The key of the property for the required reaction time checklist value */
	String REQUIRED_REACTION_TIME_PROPERTY_KEY = "REQUIRED_REACTION_TIME";

	/** The key of the property for the auto-generated task cycle times detail */
	String TASK_CYCLE_TIMES_DATA_KEY = "TASK_CYCLE_TIMES_DATA_KEY";
	
	/** The suffix of the key of the compliance notes property */
	String NOTES_PROPERTY_KEY_SUFFIX = "_NOTES";
	
	/** The key of the property for the compliance rules sign-off author */
	String SIGNOFF_AUTHOR = "SIGNOFF_AUTHOR";
	
	/** The key of the property for the compliance rules sign-off date */
	String SIGNOFF_DATE = "SIGNOFF_DATE";
	
	/** The key of the property for the compliance rules sign-off FSCRC */
	String SIGNOFF_FSCRC = "SIGNOFF_FSCRC";
	
}
