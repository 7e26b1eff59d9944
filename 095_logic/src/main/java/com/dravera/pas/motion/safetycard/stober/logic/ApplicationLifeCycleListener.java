/*
 * Clears leftover state before startup: every workspace project is deleted first, then the
 * workspace snap files.
 */
package com.dravera.pas.motion.safetycard.stober.logic;

import com.dravera.pas.motion.common.logic.IApplicationLifeCycleListener;

public class ApplicationLifeCycleListener implements IApplicationLifeCycleListener {

    @Override
    public void preStartup() {
        ProjectCleanUp.cleanProjectsDirectory();
        WorkspaceCleanup.deleteWorkspaceSnapFiles();
    }
}
