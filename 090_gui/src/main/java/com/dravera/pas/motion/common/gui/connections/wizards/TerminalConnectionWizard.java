package com.dravera.pas.motion.common.gui.connections.wizards;

import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.TerminalConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Wizard to allow user to select terminal connection settings and perform e.g.
 * connection to device. Wizard contains only the options page allowing user to
 * select desired connection settings.
 * 
 */
public class TerminalConnectionWizard extends AMotionConnectionWizard {

	// we have one options page on
	// this wizard
	private TerminalConnectionSettingsOptionsPage _optionsPage = null;

	// name of options page
	protected static final String OPTIONS_PAGE_NAME = Messages.ConnectionSettingsOptionsPage_TITLE;

	// object holding initial data for wizard
	private TerminalConnectionWizardLauncher _launcher;

	/**
	 * Standard constructor accepting TerminalConnectionWizardLauncher object
	 * holding initial data for pages.
	 * 
	 * @param launcher
	 */
	public TerminalConnectionWizard(TerminalConnectionWizardLauncher launcher) {
		super();
		_launcher = launcher;
		setWizardWindowTitle();
		setWizardDefaultPageImage();
		setNeedsProgressMonitor(true);
		_optionsPage = new TerminalConnectionSettingsOptionsPage(OPTIONS_PAGE_NAME, this);
	}

	/*******************************************************************************
	 * GUI methods
	 *******************************************************************************/

	/**
	 * Sets the title of the wizard.
	 * 
	 */
	private void setWizardWindowTitle() {
		setWindowTitle(Messages.ConnectionSettingsWizard_TITLE);
	}

	/*******************************************************************************
	 * Overridden inherited methods from AMotionConnectionWizard
	 *******************************************************************************/

	@Override
	protected AConnectionSettingsOptionsPage getOptionsPage() {
		return _optionsPage;
	}

	/**
	 * Adds terminal connection settings options page to the wizard.
	 */
	public void addPages() {
		addPage(_optionsPage);
	}

	/**
	 * Returns the options page as previous page for any page other than the options page.
	 */
	@Override
	public IWizardPage getPreviousPage(IWizardPage page) {
		IWizardPage prevPage = null;
		// Only the options page has no previous page; this wizard adds no other pages, so the back
		// step is never taken.
		if (!page.equals(_optionsPage)) {
			prevPage = _optionsPage;
		}
		return prevPage;
	}

	/*******************************************************************************
	 * Connection Model methods
	 *******************************************************************************/

	/**
	 * Attempts to close the wizard as if the finish button has been pressed. We
	 * return TRUE to indicate successful finish if the connection settings could be
	 * stored and the connection to the device succeeded, otherwise false.
	 */
	public boolean performFinish() {
		MotionLogger.getLog().log(new Status(IStatus.INFO, "com.dravera.pas.motion.common.gui", "Finish pressed on TerminalConnectionWizard"));
		boolean canFinish = false;
		boolean canStore = storeActiveConnectionSettingsInPreferences();
		boolean isConnected = false;
		// The settings are read back from preferences after storing, so the top preference is
		// taken to be the one just stored.
		ConnectionSettings cs = new ConnectionsHistoryManager().getTopPreferenceConnectionSettings();

		if (canStore) {
			// Finish succeeds only if storing and connecting both succeed; a failure keeps the
			// wizard open.
			isConnected = _launcher.runConnectProgress(cs, getContainer(), this);
			canFinish = isConnected;
		}
		return canFinish;
	}

	@Override
	public boolean canFinish() {
		boolean canFinish = false;
		WizardPage p = (WizardPage) getContainer().getCurrentPage();
		if (p != null) {
			// Unlike the device wizard, error messages are not checked here; page completeness
			// alone decides.
			canFinish = p.isPageComplete();
		}
		return canFinish;
	}

}
