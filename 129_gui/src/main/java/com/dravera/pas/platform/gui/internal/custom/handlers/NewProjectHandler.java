/*
 * Handles the new-project command by logging a USER_ACTION entry and then running a
 * NewProjectAction bound to the active workbench window. It always returns null.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.actions.NewProjectAction;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class NewProjectHandler extends AbstractHandler {

    private static Logger logger = null;

    /**
     * Creates the class logger on the first call and caches it in the static field; the null check
     * is not synchronized.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(NewProjectHandler.class);
        }
        return logger;
    }

    public Object execute(ExecutionEvent event) throws ExecutionException {
        // log the creation of a new project to the log file
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new project"); //$NON-NLS-1$ //$NON-NLS-2$

        // A new action is built on each execution, so it always targets the window that is active
        // at that moment.
        NewProjectAction newProjectAction = new NewProjectAction(PlatformUIPlugin.getDefault().getWorkbench()
                .getActiveWorkbenchWindow());
        newProjectAction.run();

        return null;
    }

}
