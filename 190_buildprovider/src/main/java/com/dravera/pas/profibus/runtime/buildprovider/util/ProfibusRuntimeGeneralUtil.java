/*
 * Provides a non-throwing assertion for build code: a false condition logs the message and marks
 * the build failed, but execution continues afterwards.
 */
package com.dravera.pas.profibus.runtime.buildprovider.util;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

public class ProfibusRuntimeGeneralUtil {
	private ProfibusRuntimeGeneralUtil() {
	}

    public static void assertStrict(boolean condition, String errorMessage) {
        if(! condition) {
            PlatformCorePlugin.getLogger(ProfibusRuntimeGeneralUtil.class).error(errorMessage);           
            BuildManager.setHasBuildFailed();
        }
    }
}
