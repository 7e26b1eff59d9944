/*
 * Resets an Ethernet/IP configuration after the user confirms: it takes the first element of the
 * command context when it is an EthipConfiguration and opens it in its editor. It then removes the
 * assemblies through EthipEditUtil and calls deleteAssembly on the editor's selected form. Each
 * outcome is written to the user actions logger.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipEditUtil;
import com.dravera.pas.ethip.gui.action.OpenEthernetIPEditorAction;
import com.dravera.pas.ethip.gui.editor.EthipEditor;
import com.dravera.pas.ethip.gui.editor.EthipForm;
import com.dravera.pas.ethip.gui.resources.Messages;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;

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
 * This class implements the reset behavior for the selected EthernetIP-config
 *
 */
public class ResetEthernetIPConfigurationHandler extends AbstractHandler {

	/** Logger to get the log messages */
	private final Logger LOGGER = PlatformCorePlugin.getUserActionsLogger();

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// The default variable holds the selection as a List, and only its first element is
		// considered.
		final Object context = (((EvaluationContext) event.getApplicationContext()).getDefaultVariable());
		EthipConfiguration ec = null;
		if ( context instanceof List ) {
			final List<?> list = (List<?>) context;
			if ( !list.isEmpty() ) {
				final Object object = list.get(0);
				if ( EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(object) ) {
					ec = (EthipConfiguration) object;
				}
			}
		}
		// Returns null with no dialog when the context is not a List, is empty, or does not start
		// with a configuration.
		if ( ec == null ) {
			LOGGER.log(Level.toLevel("USER_ACTION"), "EthipConfig was not found! this is a bad state, lets exit!");
			return ec; // we bunk out here because we do not have a valid ethip config!
		}
		/** Device name, used for log file */
		final String deviceName = EthipModelUtils.getDevice(ec).getName();
		// The dialog reuses the delete dialog's title with a reset message, and openConfirm
		// returns true only for OK.
		final boolean result = MessageDialog.openConfirm(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), PASMessages.DeleteConfirmDialog_TITLE, Messages.ResetConfirmDialog_LABEL_ResetItemEthipConfiguration);
		if(result) {
		try {
			// The editor is opened first because its form is updated after the model; a null part
			// means the configuration has no workspace file, and then nothing is reset.
			final IEditorPart editorPart = OpenEthernetIPEditorAction.openEthipPageEditor(ec);
			if(editorPart != null){
			EthipEditUtil.deleteAssemblies(ec);
			final EthipEditor ethipEditor = (EthipEditor) editorPart;
			// These casts rely on the editor being opened with the Ethip editor id.
			final EthipForm ethipForm = (EthipForm) ethipEditor.getSelectedPage();
			ethipForm.deleteAssembly();
			}
			else{
				LOGGER.log(Level.toLevel("USER_ACTION"), "Could not open the editor for ethip.. skip and do nothing as this is not critical functionality.");
			}
			
		} catch (PartInitException e) {
			// A failed open is logged with its message only, and execute still returns true.
			LOGGER.log(Level.toLevel("USER_ACTION"), e.getMessage());
		}
		} else { 
			LOGGER.log(Level.toLevel("USER_ACTION"), "User elected to not reset the ethip configuration on device: " + deviceName);
			return result;
		}
		return result;
	}
}
