/*
 * Fixed limits and defaults for deployment configuration; only the default task interval is read
 * at runtime.
 */
package com.dravera.pas.platform.deployment2.legacy;

import org.eclipse.ui.PlatformUI;

public interface DeploymentConfigConstants {
	int MAX_61131_IDENTIFIER_SIZE = 60;

	int INTEGER_NOT_POPULATED = -1;
	
	// allowed range of task priority
	int TASK_PRIORITY_HIGHEST = 0;
	int TASK_PRIORITY_LOWEST = 15;

	String ERROR_KEY = "error"; //$NON-NLS-1$

	int TABLE_COMMENT_DISPLAY_SIZE = 60;
	
	int UNDEPLOYED_ST_INTERVAL_VALUE_HIGHEST = 2000000;
	int UNDEPLOYED_ST_INTERVAL_VALUE_LOWEST = 2;
	
	int UNDEPLOYED_SAFE_INTERVAL_VALUE_HIGHEST = 10000;
	int UNDEPLOYED_SAFE_INTERVAL_VALUE_LOWEST = 6;
	
	/**
	 * Read once, when the interface is first initialized; later changes to the taskInterval
	 * preference are not seen here.
	 */
	int INTERVAL_VALUE_DEFAULT = PlatformUI.getPreferenceStore().getInt("taskInterval"); //$NON-NLS-1$

}
