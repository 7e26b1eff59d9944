package com.dravera.pas.motion.safetycard.common.gui.connections.sync.wizard;

import com.dravera.pas.motion.common.gui.controls.DownloadFSSafetyInformationDialog;
import com.dravera.pas.motion.safetycard.common.gui.SafetyCardSafetyPreferencesPage;

import java.util.concurrent.Callable;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * Download condition check for the sync wizard: shows the safety information
 * dialog before a download, if the safety preference asks for it.
 */
public class SafetyCheckCanDownloadCallable implements Callable<Boolean>
{
	private Shell _shell;
	/**
	 * Preference key that controls whether the safety dialog prompt is shown.
	 */
	public static final String KEY = "shouldShowSafetyDialogPrompt";
	
	public SafetyCheckCanDownloadCallable(Shell shell)
	{
		_shell = shell;
	}
	
	/**
	 * If the safety dialog should be shown, the DownloadFSSafety dialog is started.
	 * Returns true if the user confirmed (also with "never show again"), false otherwise.
	 *  
	 * If the dialog should not show, then simply return true.
	 */
	@Override
	public Boolean call() throws Exception
	{
		boolean shouldContinue = false;
		if (shouldPromptDialog())
		{
			DownloadFSSafetyInformationDialog dlSafetyCheck = new DownloadFSSafetyInformationDialog(_shell);
			int retCode = dlSafetyCheck.getReturnCode();
			// The preference is updated before deciding, so "never show again" is saved even
			// though the result is computed afterwards.
			updatePrefsForSafeDialog(retCode);
			// Only these two return codes allow the download. 5921 is the
			// confirm-and-never-show-again result, and any other code blocks it.
			shouldContinue = (retCode == 32) || (retCode == 5921);
		}
		else
		{
			shouldContinue = true;
		}
		return shouldContinue;
	}

	/**
	 * Indicates whether the safety dialog should prompt and show to user. 
	 * @return true if the dialog should be shown
	 */
	private static boolean shouldPromptDialog()
	{
		return SafetyCardSafetyPreferencesPage
				.shouldShowSafetyDialog();
	}
	
	/**
	 * If the result code is the 'never show again' status, disable the preference setting for the prompt.
	 * @param retCode
	 */
	private static void updatePrefsForSafeDialog(int retCode)
	{
		if (retCode == 5921) setSuppressSafetyWarningDialog();
	}
	
	/**
	 * Disables the safety prompt in the preference store.
	 */
	private static  void setSuppressSafetyWarningDialog()
	{
		IPreferenceStore prefs = PlatformUI.getPreferenceStore();
		// Stores false in the workbench preference store, so later calls to shouldPromptDialog
		// skip the dialog.
		prefs.setValue(KEY, false);
	}
}
