/*
 * Shows the assignment view by its view ID through GUIUtils.showView when the command runs.
 */
package com.dravera.pas.motion.safetycard.common.gui.handler;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.e4.core.di.annotations.Execute;

/**
 * The Handler launches the assignment view.
 */
public class LaunchAssignmentView
{
    @Execute
    public void execute()
    {
        GUIUtils.showView("com.dravera.pas.motion.safetycard.common.gui.assignmentView");
    }
}
