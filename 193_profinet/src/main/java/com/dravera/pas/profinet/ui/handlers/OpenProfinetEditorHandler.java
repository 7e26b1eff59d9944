/*
 * Opens the Profinet editor when the Open command is run on a tree selection. execute logs a user
 * action first and then checks the selection type and its first element. The listener methods do
 * nothing, and isEnabled and isHandled return true, so all filtering happens in execute.
 */
package com.dravera.pas.profinet.ui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.ui.action.OpenProfinetEditorAction;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Handler class for opening Profinet configuration using command Open.
 */

public class OpenProfinetEditorHandler implements IHandler {
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(OpenProfinetEditorHandler.class);
    }

    @Override
    public void addHandlerListener(IHandlerListener handlerListener) {
        // Do nothing.
    }

    @Override
    public void dispose() {
        // Do nothing.
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {
        // Logged before any check, so each invocation is recorded even when no editor opens.
        PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening Profinet Editor");

        // Any other selection type, for example a structured selection that is not a tree, leaves
        // execute with no effect.
        if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection) {
            TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);

            // The first element must be a ChildSideOfReference, and it is then cast to
            // ProfinetConfiguration for the editor call.
            if (FrameworkPackage.eINSTANCE.getChildSideOfReference().isInstance(selection.getFirstElement())) {
                try {
                    OpenProfinetEditorAction.openProfinetPageEditor((ProfinetConfiguration) selection.getFirstElement());

                } catch (PartInitException e) {
                    // A failure to open the editor is only logged. execute still returns null and
                    // does not throw.
                    ExceptionLogger.logException(e);
                }
            }
        }
        return null;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isHandled() {
        return true;
    }

    @Override
    public void removeHandlerListener(IHandlerListener handlerListener) {
        // Do nothing.
    }
}
