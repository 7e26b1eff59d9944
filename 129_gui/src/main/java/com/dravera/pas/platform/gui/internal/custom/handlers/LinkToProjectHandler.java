/*
 * Runs the link-to-project command: unless HandlerUtils refuses to let the active project be
 * deactivated, it shows a busy cursor and returns the result of MigrationHelper.linkToProject.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.gui.util.BusyIndicator;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class LinkToProjectHandler extends AbstractHandler implements IHandler {

    public Object execute(ExecutionEvent event) throws ExecutionException {
        try {
            // make sure it's ok to deactivate the current active project
            if (!HandlerUtils.isOkToDeactivateCurrentActiveProject()) {
                return null;
            }

            // show the busy cursor
            BusyIndicator.showBusy();

            return MigrationHelper.linkToProject();
        } finally {
            // This sits in the finally block, so it runs on every exit, including the early return
            // before showBusy and any exception.
            BusyIndicator.showFree();
        }
    }
}
