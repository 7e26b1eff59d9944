/*
 * Maps between a project's compatibility version and its SNp version in both directions, with 1
 * and 2 as the only results.
 */
package com.dravera.pas.network.logic.snpv2;

import com.dravera.pas.platform.logic.compatibility.ProjectCompatibilityManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * The SafetyNET p version of a project follows its compatibility version: compatibility 1 runs SNp V1, 2 runs SNp
 * V2.
 */
public class SNpVersionsManager {

	public static final Integer SNPV1 = Integer.valueOf(1);
	public static final Integer SNPV2 = Integer.valueOf(2);

	private SNpVersionsManager() {
	}

	public static int getCurrentSNpVersion(IPasProject project) {
		// Any compatibility version above 1 gives 2, so 3 also gives 2; 1 or less gives 1.
		return ProjectCompatibilityManager.getCurrentVersion(project).intValue() > 1 ? SNPV2.intValue() : SNPV1.intValue();
	}

	/**
	 * @return the project compatibility version that runs the given SNp version
	 */
	public static Integer getProjectCompatibilityVersion(int snpVersion) {
		// The inverse: any SNp version above 1 maps to compatibility 2, and anything else maps to
		// 1.
		return snpVersion > SNPV1.intValue() ? Integer.valueOf(2) : Integer.valueOf(1);
	}
}
