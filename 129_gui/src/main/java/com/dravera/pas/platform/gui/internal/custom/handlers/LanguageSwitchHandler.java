/*
 * Switches the tool's display language when the command carries a tool-language parameter. The
 * user confirms in a Restart/Cancel dialog, and only Restart changes the locale and then restarts
 * the workbench. Any exception is logged and shown to the user in an error dialog.
 */
package com.dravera.pas.platform.gui.internal.custom.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.internal.PASMessages;
import com.dravera.pas.platform.logic.util.LanguageSwitchHelper;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.PlatformUI;

public class LanguageSwitchHandler extends AbstractHandler {

	/**
	 * Key names for the tool and diagnostics locale settings, exposed for use by other classes.
	 */
	public static final String CURRENT_TOOL_LOCALE = "com.dravera.pas.platform.locale";
	
	public static final String CURRENT_DIAG_LOCALE = "com.dravera.pas.platform.locale.diagnostics";

	// command parameter
	private static final String TOOL_PARAMETER = "com.dravera.pas.platform.gui.language.tool";

	// command parameter
	private static final String DIAG_PARAMETER = "com.dravera.pas.platform.gui.language.diag";

	private static Logger _logger = null;

	public static Logger getLogger() {
		if (_logger == null) {
			_logger = PlatformCorePlugin.getLogger(LanguageSwitchHandler.class);
		}
		return _logger;
	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {

		// Without the tool parameter nothing happens and the command just returns null.
		String toolLanguage = event.getParameter(TOOL_PARAMETER);
		
		try {
			if (toolLanguage != null  ) {
				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Switching tool language to " + toolLanguage);				
				// Restart is button index 0 and also the default button.
				MessageDialog msgdialog = new MessageDialog(Display.getDefault().getActiveShell(), PASMessages.LanguageSwitchRestartDialog_TITLE, null,
					PASMessages.LanguageSwitchRestartDialog_MESSAGE_RestartNow, MessageDialog.QUESTION,
					new String[] { PASMessages.LanguageSwitchRestartDialog_BUTTON_Restart, PASMessages.LanguageSwitchRestartDialog_BUTTON_Cancel }, 0);

				int dialogResult = msgdialog.open();
				// Only index 0 (Restart) acts; Cancel or closing the dialog leaves the locale as
				// it was.
				if (dialogResult == 0) {
					// set tool language
					LanguageSwitchHelper.changeLocale(toolLanguage);					
					// The restart follows the locale change so the workbench comes back up with
					// the new language.
					PlatformUI.getWorkbench().restart();
				}
			} 
		} catch (Exception e) {
			// Errors from the locale change or restart are logged, printed, written to this
			// class's logger and then shown to the user.
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error(e.getMessage());
			displayErrorDialog(e.getLocalizedMessage());
		}
		
		return null;
	}

	/**
	 * Uses the current display's active shell, so it must run on the UI thread.
	 */
	private void displayErrorDialog(String message) {
		
		MessageDialog.openError(Display.getCurrent().getActiveShell(),
				PASMessages.LanguageSwitchFailureDialog_TITLE, message);

	}

}
