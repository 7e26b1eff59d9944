package com.dravera.pas.motion.common.gui.connections.wizards;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.connections.dialogs.ConnectProgressRunnable;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.IConnectionSettingsWizardPage;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.connections.ConnectionsHistoryManager;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Represents the abstract connection settings wizard.
 */
public abstract class AMotionConnectionWizard extends Wizard {

	/**
	 * Sets some default image on all wizard pages.
	 */
	protected void setWizardDefaultPageImage()
	{
		// set default image for all wizard pages
		ImageDescriptor desc = Activator.imageDescriptorFromPlugin("com.dravera.pas.motion.common.gui", "images/ConnectionWizard/settings_small.png"); //$NON-NLS-1$ //$NON-NLS-2$
		setDefaultPageImageDescriptor(desc);
	}

	/**
	 * Refreshes the wizard after a connection attempt was made.
	 * 
	 * The connectRunnable represents the actual runnable
	 * required to connect to the device it has current state information;
	 * this method is intended to provide feedback to the user on this basis.
	 * 
	 * @param connectRunnable the connection runnable.
	 */
	public void refreshWizardPostConnectionAttempt(ConnectProgressRunnable connectRunnable) {
		// punch a message into the current wizard page
		Message connectMsg = connectRunnable.getLaunchAttemptMessage();
		// Only a non-null attempt message replaces the page message, so an earlier message stays
		// visible otherwise.
		if (connectMsg != null) 
		{
			setCurrentPageMessage(connectMsg);
		}

		// refresh the options page
		if (getOptionsPage() != null)
			getOptionsPage().refreshHistoryTable();
		
		// refresh button enablements
		getContainer().updateButtons();

	}

	/**
	 * Sets a new message for the current wizard page based on the provided message.
	 * 
	 * @param msg The new message.
	 */
	public void setCurrentPageMessage(Message msg) {
		if (msg != null)
		{
			// Assumes every current page is a WizardPage; another page type makes this cast throw
			// ClassCastException.
			WizardPage page = (WizardPage)getContainer().getCurrentPage();
			page.setMessage(msg.getMessage(), msg.getMessageType());
		}
	}


	/**
	 * Stores the connection settings in the preferences.
	 * 
	 * @return *true* if everything went OK, otherwise *false*.
	 */
	protected boolean storeActiveConnectionSettingsInPreferences() {
		boolean canFinish = false;

		// obtain the connection details for the page that is currently active
		IConnectionSettingsWizardPage page = (IConnectionSettingsWizardPage)getContainer().getCurrentPage();
		ConnectionSettings cs = null;
		// With no current page nothing is stored and false is returned, so finishing is refused.
		if (page != null)
		{
			cs = page.getConnectionDetails();
			if (cs == null)
			{
				// Message type 2 is passed for a settings page that returned no details, and
				// finishing is refused.
				Message msg = new Message(Messages.ConnectionSettingsWizard_CANNOT_STORE
						,2);
				setCurrentPageMessage(msg);
				canFinish = false;
			}
			else
			{
				// store the connection details and finish
				storeConnectionSettingsInPreferences(cs);
				canFinish = true;
			}
		}
		return canFinish;
	}

	/**
	 * Helper that can be used by various wizards and alike to store a connection setting in the preferences.
	 * 
	 * Should only be called if the connection presumably is working!
	 * 
	 * @param cs The connection settings to store.
	 */
	public static void storeConnectionSettingsInPreferences(ConnectionSettings cs)
	{
		// A new manager per call; the stored entry becomes the most recently used preference.
		ConnectionsHistoryManager mgr = new ConnectionsHistoryManager();
		mgr.setMostRecentlyUsedPreference(mgr.createPreferenceString(cs));
	}


	/**
	 * Instructs the Wizard to refresh the options page with the new connection settings,
	 * including any changes to the default settings.
	 */
	public void refreshOptionsPageWithNewConnectionSettings() {
		// Unlike refreshWizardPostConnectionAttempt, no null check, so subclasses must return a
		// page here.
		getOptionsPage().refreshHistoryTable();
	}

	/**
	 * @return The options page of this wizard.
	 */
	protected abstract AConnectionSettingsOptionsPage getOptionsPage();

}
