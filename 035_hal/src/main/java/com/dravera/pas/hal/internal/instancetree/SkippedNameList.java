package com.dravera.pas.hal.internal.instancetree;

import java.util.ArrayList;

/**
 * Fixed list of function block names
 *
 */
class SkippedNameList extends ArrayList<String> 
{
	/**
	 * Entries keep their exact spelling; any comparison against them is case sensitive unless the
	 * caller folds case.
	 */
	SkippedNameList()
	{
		add("FS_EmergencyStop");
		add("FS_OutputFBL");
		add("FS_SafetyGate");
	}
}
