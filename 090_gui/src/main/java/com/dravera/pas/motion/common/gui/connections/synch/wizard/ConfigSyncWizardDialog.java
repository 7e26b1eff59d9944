package com.dravera.pas.motion.common.gui.connections.synch.wizard;

import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWithDevicePage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.ASyncWizardPage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadOptionsPage;
import com.dravera.pas.motion.common.gui.connections.synch.wizard.pages.AUploadDownloadResultPage;
import com.dravera.pas.motion.common.gui.extwizard.PASmotionWizardDialog;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;

/**
 * 
 * An extension of {@linkplain PASmotionWizardDialog} to ensure that all works
 * as expected
 * 
 */
public class ConfigSyncWizardDialog extends PASmotionWizardDialog {

	/**
	 * The dialog opens on the active shell at a fixed 800 x 600 size.
	 */
	public ConfigSyncWizardDialog(AConfigSyncWizard<?> newWizard) {
		super(GUIUtils.getActiveShell(), newWizard, INITIAL_DIALOG_SIZE);
	}

	public static final Point INITIAL_DIALOG_SIZE = new Point(800, 600);

	/**
	 * Creates a modal dialog for the given wizard.
	 */
	public static ConfigSyncWizardDialog createDialog(AConfigSyncWizard<?> wizard) {
		ConfigSyncWizardDialog dialog = new ConfigSyncWizardDialog(wizard);
		// Application modal with only close, title and border, so the dialog cannot be resized or
		// minimised.
		dialog.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.BORDER | SWT.APPLICATION_MODAL);
		return dialog;
	}

	/**
	 * 
	 * @see org.eclipse.jface.wizard.WizardDialog#getProgressMonitor()
	 */
	@Override
	public IProgressMonitor getProgressMonitor() {
		return super.getProgressMonitor();
	}

	/**
	 * Sets the option to whether this component can be cancelled or not
	 * 
	 * @param cancelable
	 */
	public void setCancelable(boolean cancelable) {
		// Only enables or disables cancel; the button must exist already, or this throws.
		Button button = super.getButton(IDialogConstants.CANCEL_ID);
		button.setEnabled(cancelable);
	}

	/**
	 * Returns the {@linkplain AUploadDownloadOptionsPage} available on this
	 * wizard
	 */
	public AUploadDownloadOptionsPage<?> getUploadDownloadOptionsPage() {
		// These lookups rely on the pages being registered under the wizard's page name constants;
		// a missing page gives null, a wrong type fails the cast.
		return (AUploadDownloadOptionsPage<?>) getWizard().getPage(AConfigSyncWizard.UPLOADDOWNLOADOPTIONSPAGENAME);
	}

	/**
	 * Returns the {@linkplain AUploadDownloadResultPage} available on this
	 * wizard
	 */
	public AUploadDownloadResultPage<?> getUploadDownloadResultPage() {
		return (AUploadDownloadResultPage<?>) getWizard().getPage(AConfigSyncWizard.UPLOADDOWNLOADRESULTSPAGENAME);
	}

	/**
	 * Returns the {@linkplain ASyncWithDevicePage} available on this wizard
	 */
	public ASyncWithDevicePage<?> getSyncWithDevicePage() {
		return (ASyncWithDevicePage<?>) getWizard().getPage(AConfigSyncWizard.SYNCWITHDEVICEPAGENAME);
	}

	/**
	 * Ensures that the cancel button is disabled when the result step is
	 * shown.
	 */
	@Override
	public void updateButtons() {
		// Runs after the superclass so its button state is overridden: on the result page cancel
		// is always off.
		super.updateButtons();
		if (getCurrentPage() instanceof AUploadDownloadResultPage<?>) {
			setCancelable(false);
		}
	}

	/** 
	 * Hides the back button.
	 */
	@Override
	protected Button getButton(int id) {
		// Every lookup of the back button hides it, matching pages that return no previous page.
		Button button = super.getButton(id);

		if (button != null && id == IDialogConstants.BACK_ID) {
			button.setVisible(false);
		}
		
		return button;
	}
	
	@Override
	public AConfigSyncWizard<?> getWizard() {
		return (AConfigSyncWizard<?>) super.getWizard();
	}

	/**
	 * Delegates exceptions to wizard
	 * 
	 * @param e
	 */
	public void handleException(Exception e) {
		this.getWizard().handleException(e);
	}

	/**
	 * Delegates the call to wizard to show the message in Error.
	 * 
	 * @param message
	 * @param canContinue
	 */
	public void showError(String message, boolean canContinue) {
		this.getWizard().showError(message, canContinue);
	}

	/**
	 * Delegates the display of the result image to the current page.
	 */
	public void displaySyncDeviceResultImage(String syncResultImage) {
		ASyncWizardPage<?> page = (ASyncWizardPage<?>) getCurrentPage();
		page.displaySyncDeviceResultImage(syncResultImage);
	}

	/**
	 * Returning false keeps the shell close event from being handled by this dialog.
	 */
	protected boolean canHandleShellCloseEvent() {
		return false;
	}
}
