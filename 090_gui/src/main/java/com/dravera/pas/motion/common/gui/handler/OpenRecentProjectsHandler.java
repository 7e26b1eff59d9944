/*
 * Command handler that passes the recent project's name and path, taken from the command
 * parameters, to RecentProjectsHandler to open it in the workspace.
 */
package com.dravera.pas.motion.common.gui.handler;

import com.dravera.pas.motion.common.gui.project.RecentProjectsHandler;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

/**
 * 
 * Command handler to open the selected recent project
 */
public class OpenRecentProjectsHandler extends AbstractHandler {

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        // Both values come from the command parameters and may be null if the invoking menu item
        // does not set them.
        String projectName = event.getParameter("project.name"); //$NON-NLS-1$
        String projectPath = event.getParameter("project.path"); //$NON-NLS-1$

        RecentProjectsHandler.openProjectInWorkspace(projectName, projectPath);

        return null;
    }

}
