/*
 * Command handler that opens the Profibus editor for the first element of the current tree
 * selection. execute logs the selection as a user action before checking what it holds. It opens
 * the editor only when that first element is a Profibus configuration. The handler returns null in
 * every case.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.handlers.HandlerUtil;

public class OpenProfibusEditorHandler extends AbstractHandler
{
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(OpenProfibusEditorHandler.class);
    }

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException{
        // A selection that is not a TreeSelection, including a null one, is skipped because
        // instanceof is false.
        if (HandlerUtil.getCurrentSelection(event) instanceof TreeSelection){
            TreeSelection selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Opening profibus module editor: " + selection);

            // Only the first selected element is examined, so in a multi-selection the other
            // elements are ignored even when they are configurations.
            if (ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(selection.getFirstElement())){
                ProfibusDomainLogic.openProfibusPageEditor((ProfibusConfiguration) selection.getFirstElement());
            }
        }
        return null;
    }
}
