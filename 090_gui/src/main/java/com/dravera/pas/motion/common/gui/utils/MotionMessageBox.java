/*
 * Opens modal message and question dialogs and returns the user's choice as a boolean, a button
 * index or a boolean pair. Methods without a shell parameter take the active shell from GUIUtils,
 * and several force it active first so the dialog appears in front. Warning questions go to
 * LargeIconWarningDialog. The other boxes use SWT MessageBox or JFace MessageDialog, whose open()
 * returns the index of the pressed label.
 */
package com.dravera.pas.motion.common.gui.utils;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.MessageDialogWithToggle;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class MotionMessageBox {
	
	public static final int OK_PRESSED = 0;
	/**
	 * These values equal the indices of the array returned by
	 * showQuestionMessageWithOptionToNotShowAgain: index 0 holds whether OK was pressed and index
	 * 1 holds the toggle state.
	 */
	public static final int DONT_SHOW_AGAIN = 1;
	
	public static void showMessage(Shell shell, String message) {
		// This shell form shows an error icon, while showMessage(String) below shows an
		// information icon.
		showMessage(shell, message, SWT.ICON_ERROR);
	}
	
	public static void showMessage(Shell shell, String message, int style) {
		MessageBox messageBox = new MessageBox(shell, style);
		// The title is always Messages.MessageBoxTitle, whatever the style;
		// showMessageWithCustomTitle takes another title.
		messageBox.setText(Messages.MessageBoxTitle); 
		messageBox.setMessage(message);
		messageBox.open();
	}
	
	public static void showMessageWithCustomTitle(Shell shell, String message, int style, String title) {
		MessageBox messageBox = new MessageBox(shell, style);
		messageBox.setText(title); 
		messageBox.setMessage(message);
		messageBox.open();
	}
	
	public static boolean showQuestionMessage(String message) {
		Shell shell = GUIUtils.getActiveShell();
		shell.forceActive();
		// Returns true only when Yes is pressed.
		return MessageDialog.openQuestion(shell, Messages.PASdrive, message);
	}
	
	public static boolean showQuestionMessageCustomTitle(String message, String title) {
		Shell shell = GUIUtils.getActiveShell();
		shell.forceActive();
		return MessageDialog.openQuestion(shell, title, message);
	}
	
	public static boolean showQuestionMessageWithCustomTitle(String message, String title) {
		Shell shell = GUIUtils.getActiveShell();
		shell.forceActive();
		return MessageDialog.openQuestion(shell, title, message);
	}
	
	public static boolean showQuestionMessageWithLargeWarningIcon(
			String message) {
		return showQuestionMessageWithLargeWarningIcon(message, 0);
	}
	
	/** For OK button count down use seconds > 0 in countDownInSeconds */
	public static boolean showQuestionMessageWithLargeWarningIcon(
			String message, int countDownInSeconds) {
		// OK stays disabled during the countdown, so with countDownInSeconds at 5 the method can
		// return true no sooner than five seconds after opening. Cancel or any other result gives
		// false.
		boolean userPressedOkay = true;
		Shell shell = GUIUtils.getActiveShell();
		LargeIconWarningDialog dialog = new LargeIconWarningDialog(shell, Messages.PASdrive, message, countDownInSeconds);
		int buttonID = dialog.open();
		userPressedOkay = (buttonID == IDialogConstants.OK_ID);
		return userPressedOkay;
	}
	
	public static int showYesNoCancelWithLargeWarningIcon( final String message ) {
		final Shell shell = GUIUtils.getActiveShell();
		// Question mode with no countdown, so the result is IDialogConstants.YES_ID, NO_ID or
		// CANCEL_ID.
		final LargeIconWarningDialog dlg = new LargeIconWarningDialog(shell, Messages.PASdrive, message, true, 0 );

		return dlg.open();
	}
	
	public static void showMessage(String message) {
		showMessage(message, SWT.ICON_INFORMATION);
	}
	
	public static void showMessage(String message, int type) {
		Shell shell = GUIUtils.getActiveShell();
		shell.forceActive();
		MotionMessageBox.showMessage(shell, message, type) ;
	}
	
	/**
	 * 
	 * @param message shown in the message box
	 * @return true when "Retry" was push 
	 */
	public static boolean showRetryMessageBox(String message) {
		boolean retry = false;
		Shell shell = GUIUtils.getActiveShell();
		MessageBox messageBox = new MessageBox(shell, SWT.ICON_WARNING | SWT.RETRY | SWT.CANCEL);
        messageBox.setMessage(message);
        messageBox.setText(Messages.PASdrive);
        int reply = messageBox.open();
		// Only Retry gives true; any other reply gives false.
		retry = (SWT.RETRY == reply);
		return retry;
	}
	
	public static boolean[] showQuestionMessageWithOptionToNotShowAgain(String message, String preferenceID) {
		boolean docontinue = true;
		Shell shell = GUIUtils.getActiveShell();
		IPreferenceStore preferences = PlatformUI.getPreferenceStore();
		// The stored preference only sets the starting state of the checkbox and is not written
		// here. The caller must store returnValues[1] for the choice to persist.
		boolean toggleState = preferences.getBoolean(preferenceID);
		
		
		String[] dialogButtonLabels = new String[] { Messages.OK, Messages.CANCEL };
		String toggleMessage = Messages.Message_Do_Not_Show_Again;
		// Cancel, at label index 1, is the default button.
		MessageDialogWithToggle toggleMessageBox = new MessageDialogWithToggle(shell, 
				Messages.PASdrive, null, message, 
				MessageDialog.QUESTION, dialogButtonLabels, 1, 
				toggleMessage, toggleState);
		int returnValue = toggleMessageBox.open();
		// Only OK, at label index 0, continues; any other return value gives false.
		docontinue = (returnValue == 0);
		
		boolean returnValues[] = new boolean[2];
		returnValues[0] = docontinue;
		returnValues[1] = toggleMessageBox.getToggleState();
		
		return returnValues; 
	}
	
	/**
	 * 
	 * @param message shown in the message box
	 * @return Yes button has the result 0
	 */
	public static int showYesNoCancelMessageBox(String message) {
		return showYesNoCancelMessageBoxWithCustomTitle(message, Messages.PASdrive);
	}
	
	/**
	 * 
	 * @param message
	 * @param title
	 * @return OK button has the result 0
	 */
	public static int showOkCancelMessageBoxWithCustomTitle(String message, String title) {
		String[] options = new String[] { IDialogConstants.OK_LABEL, IDialogConstants.CANCEL_LABEL };
		// OK, at index 0, is the default button. The returned int is the index of the pressed
		// label, so 0 means OK and 1 means Cancel.
		MessageDialog dialog = new MessageDialog(GUIUtils.getActiveShell(), title, null, message, MessageDialog.QUESTION_WITH_CANCEL, options, 0);
		return dialog.open();
	}
	
	/**
	 * 
	 * @param message
	 * @param title
	 * @return Save button has the result 0
	 */
	public static int showSaveOrCancelMessageBox(String message, String title) {
		String[] options = new String[] { Messages.Dialog_Save, Messages.Dialog_Cancel };
		// Follows the same index rule: 0 for Save and 1 for Cancel.
		MessageDialog dialog = new MessageDialog(GUIUtils.getActiveShell(), title, null, message, MessageDialog.QUESTION, options, 0);
		return dialog.open();
	}
	
	/**
	 * 
	 * @param message
	 * @param title
	 * @return Yes button has the result 0
	 */
	public static int showYesNoCancelMessageBoxWithCustomTitle(String message, String title) {
		String[] options = new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL };
		// Returns 0 for Yes, 1 for No and 2 for Cancel, following the order of the options array.
		MessageDialog dialog = new MessageDialog(GUIUtils.getActiveShell(), title, null, message, MessageDialog.QUESTION_WITH_CANCEL, options, 0);
		return dialog.open();
	}
	
	/**
	 * Show a count down ProgressMonitorDialog
	 * @param message the message to be shown
	 * @param countDownTimeInSeconds the seconds
	 */
	public static void showCountDownDialog(String message, int countDownTimeInSeconds) {
		final Shell shell = GUIUtils.getActiveShell();
		try {
			IRunnableWithProgress runnableWithProgress = new WaitingRunnableWithProgress(countDownTimeInSeconds, message);
			// Passing true for fork runs the waiting task off the UI thread, and passing false for
			// cancelable hides the Cancel button. Both exceptions are only logged, so the caller
			// cannot tell whether the wait finished.
			new ProgressMonitorDialog(shell).run(true, false, runnableWithProgress);
		} catch (InvocationTargetException e) {
			MotionLogger.logError(e); 
		} catch (InterruptedException e) {
			MotionLogger.logError(e); 
		}
	}
	
	
}
