/*
 * Opens the mapping editor when a MappingNode is double-clicked in the project tree. isHandled
 * accepts exactly MappingNode instances; open, for such a node, logs a user action, builds an
 * editor input from the node's project and opens it in the active page, returning true only when
 * that call succeeds. The action-delegate methods are empty, so all the work happens through the
 * double-click path.
 */
package com.dravera.pas.platform.interaspect.mapping.project.tree;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.platform.interaspect.mapping.gui.Activator;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.input.ICMMappingEditorInput;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Creates an Action Listener to be called on double click of a mapping node in the project tree
 *
 */
public class MappingNodeLauncherAction implements IDoubleClickOpenEditor, IActionDelegate {

    private static Logger logger;

    /**
     * Returns the logger for this class
     *
     * @return the logger
     */
    public static Logger getLogger() {
        // Created on first use and then cached in the static field.
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(MappingNodeLauncherAction.class);
        }
        return logger;
    }

    @Override
    public boolean isHandled(Object pasObject) {
        return (pasObject instanceof MappingNode);
    }

    @Override
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data) throws CoreException {
        // no configuration needed i.e. nothing to do
    }

    @Override
    public boolean open(Object pasObject) {
        if (pasObject instanceof MappingNode) {
            // Logged at a custom level looked up by name; Level.toLevel falls back to DEBUG when
            // no level of that name exists.
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening IO Mapping Editor");
            MappingNode mappingNode = (MappingNode) pasObject;
            ICMMappingEditorInput input = new ICMMappingEditorInput(mappingNode.getProject());
            // Outside a running workbench nothing is opened and false is returned.
            if (PlatformUI.isWorkbenchRunning()) {
                try {
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().openEditor(input,
                            "com.dravera.pas.platform.interaspect.mapping.gui");
                    return true;
                } catch (PartInitException e) {
                    ExceptionLogger.logException((Exception) e);
                    Activator.getLogger().error(e.getMessage(), e);
                    throw new RuntimeException(e);
                }
            }
        }
        return false;
    }

    @Override
    public void run(IAction action) {
        // Nothing to do here: the popup action only registers the double click's opener.
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection) {
        // Nothing to do here.
    }

}
