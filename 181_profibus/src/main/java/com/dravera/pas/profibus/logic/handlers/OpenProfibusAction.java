/*
 * Opens the Profibus configuration editor when a project-tree object is double-clicked. open
 * checks the object against the Profibus configuration model class, logs the attempt as a user
 * action, and passes the configuration to ProfibusDomainLogic. It reports success only when an
 * editor part comes back. isHandled returns false for every object, and the IActionDelegate
 * callbacks have empty bodies.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.IEditorPart;

/**
 * The Class OpenProfibusAction to open the profibus configuration editor.
 */
public class OpenProfibusAction implements IDoubleClickOpenEditor, IActionDelegate
{

    /**
     * Gets the logger.
     *
     * @return the logger
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(OpenProfibusAction.class);
    }

    @Override
    public boolean isHandled(Object classObject){
        // The answer is false whatever object is passed in.
        return false;
    }

    @Override
    public boolean open(Object classObject){
        // The EMF class check rejects null and any non-Profibus object, and both go to the else
        // branch, which returns false.
        if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(classObject)){
            ProfibusConfiguration pconfig = (ProfibusConfiguration) classObject;
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening profibus module editor: " + pconfig);

            IEditorPart editor = ProfibusDomainLogic.openProfibusPageEditor(pconfig);

            // The result is true only when openProfibusPageEditor returned an editor part, so a
            // null editor counts as a failed open.
            boolean isOpened = editor != null;
            return isOpened;
        }
        else{
            return false;
        }
    }

    @Override
    public void setInitializationData(IConfigurationElement config, String propertyName, Object data)
            throws CoreException{
        // Nothing to do here.
    }

    @Override
    public void run(IAction action){
        // Nothing to do here.
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection){
        // Nothing to do here.
    }

}
