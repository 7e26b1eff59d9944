/*
 * Resets a Profinet configuration by deleting all of its modules. The configuration must be the
 * first item of the selection list. After the user confirms, execute opens the Profinet editor for
 * the configuration and deletes the modules only if an editor part came back. It returns null when
 * no configuration is found or the editor fails to open, Boolean false when the user declines, and
 * Boolean true otherwise, even when the editor was null and nothing was deleted.
 */
package com.dravera.pas.profinet.ui.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetEditUtil;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.profinet.model.model.ProfinetPackage;
import com.dravera.pas.profinet.ui.action.OpenProfinetEditorAction;
import com.dravera.pas.profinet.ui.resources.Messages;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Handler class for resetting profinet configuration in the profinet editor. The main purpose of this class is to delete the modules in the ProfinetConfig
 */

public class ResetProfinetConfigurationHandler extends AbstractHandler {

    public ResetProfinetConfigurationHandler() {
        super();
    }

    /**
     * An instance field, so each handler instance fetches its own logger when it is constructed.
     */
    private final Logger LOGGER = PlatformCorePlugin.getLogger(ResetProfinetConfigurationHandler.class);

    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException {

        Object context = ((EvaluationContext) event.getApplicationContext()).getDefaultVariable();

        ProfinetConfiguration profinetConfig = null;
        if (context instanceof List) {
            List<?> list = (List<?>) context;
            if (!list.isEmpty()) {
                Object firstItem = list.get(0);

                // Only a directly selected configuration counts. Unlike delete, a selected device
                // is not resolved to its configuration.
                if (ProfinetPackage.eINSTANCE.getProfinetConfiguration().isInstance(firstItem)) {
                    profinetConfig = (ProfinetConfiguration) firstItem;
                }
            }
        }

        if (profinetConfig == null) {
            LOGGER.warn("ProfinetConfig was not found! this is a bad state, lets exit!");
            return profinetConfig;
        }

        String deviceName = ProfinetModelUtils.getDevice(profinetConfig).getName();

        // Uses the delete dialog title with the reset message, and blocks until the user answers.
        boolean result = MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), PASMessages.DeleteConfirmDialog_TITLE,
                Messages.ResetConfirmDialog_LABEL_ResetItemProfinetConfiguration);

        if (!result) {
            PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "User elected to not reset the profinet configuration on device: " + deviceName);
            // Autoboxed to Boolean false here, unlike the null returned for a missing
            // configuration.
            return result;
        }
        IEditorPart editor = null;
        try {
            // Modules are deleted only after this call returns an editor part, so a
            // PartInitException leaves the configuration untouched.
            editor = OpenProfinetEditorAction.openProfinetPageEditor(profinetConfig);
        } catch (PartInitException e) {
            ExceptionLogger.handledException("Failed to open!", e);
            return null;
        }
        if (editor != null) {
            ProfinetEditUtil.deleteModule(profinetConfig, profinetConfig.getModules());
        } else {
            LOGGER.warn("Could not open the editor for profinet.. skip and do nothing as this is not critical functionality.");
        }

        // Returns true also when the editor was null and no modules were deleted.
        return result;

    }

}
