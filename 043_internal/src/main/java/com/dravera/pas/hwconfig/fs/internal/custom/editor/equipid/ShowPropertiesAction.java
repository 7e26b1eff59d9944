/*
 * Action that opens the workbench view with id "com.dravera.pas.PropertySheet" on the active page,
 * shown with the GMF properties icon, tooltip and a localized menu label.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment2.ui.Messages;

import org.eclipse.gmf.runtime.emf.ui.properties.internal.EMFPropertiesPlugin;
import org.eclipse.gmf.runtime.emf.ui.properties.internal.l10n.EMFUIPropertiesMessages;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

final class ShowPropertiesAction extends Action {

    public ShowPropertiesAction() {
        super(Messages.Show_Properties_MENU, AbstractUIPlugin.imageDescriptorFromPlugin(EMFPropertiesPlugin.getPluginId(), "icons/property_page.gif"));
        setToolTipText(EMFUIPropertiesMessages.PropertyPageViewAction_tooltip);
    }

    @Override
    public void run() {
        try {
            // If the view fails to open, the PartInitException is only logged, so the action ends
            // without effect.
            PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("com.dravera.pas.PropertySheet");
        } catch (PartInitException e) {
            // Not critical code
            ExceptionLogger.handledException("Not critical code", e);
        }
    }

} // ShowPropertiesAction
