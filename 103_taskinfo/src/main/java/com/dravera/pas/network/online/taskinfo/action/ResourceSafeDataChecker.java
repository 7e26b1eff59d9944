package com.dravera.pas.network.online.taskinfo.action;

import com.dravera.pas.platform.deployment2.logic.PLCResource;

public class ResourceSafeDataChecker {
	
	
	/**
	 * Checks the given resource for safe data.
	 */
	public static boolean doesResourceContainSafeData(PLCResource resource){
		// Any FS resource counts as safe, whether or not its tasks have deployed nodes.
		return resource.isFS();
	}

}
