package com.dravera.pas.iec1131.logic.protection;

/**
 * Outcome kinds of a rules run. The comments on each give the layout of the data in
 * POUProtectionRulesResult.
 */
public enum POUProtectionRulesResultType {
	
	NO_ERROR,
	
	ANOTHER_TREE_REFERENCES_POU,                 //data is always a List<String>. the string tuples represent <ProtectedPouName, PouThatReferenced>
	ANOTHER_TREE_REFERENCES_READ_PROT,           // data is always a List<String> , the first will be the name of the DDT, the second entry will be the name of the Declaration referring to it.
	
	EXTERNAL_RULES_FAIL,                          //data is a single empty string
	EXTERNAL_RULES_FAIL_READ,
	
	ANOTHER_TREE_REFERENCES_DDT,                  //data is always a List<String> , the first will be the name of the DDT, the second entry will be the name of the Declaration referring to it.

	REFERENCES_GLOBAL_VARS,                       //data is the name of the POU referencing the global var
	
	HAS_HAL_ERRORS,
	/**
	 * Data is the certified block's name, then the name of the program that uses it.
	 */
	INSTANTIATES_CERTIFIED_BLOCKS,
	INSTANTIATES_LIBRARY_BLOCKS,
	VAR_NAME_TOO_LONG,
	/**
	 * Data is the name of the POU that contains the PI variable.
	 */
	HAS_PI_VARS,
	/**
	 * Data is the name of the POU being certified.
	 */
	CERTIFIED_NAME_TOO_LONG;




	
}
