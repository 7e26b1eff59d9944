/*
 * Wizard page that lets a new project optionally take Ethernet or serial connection settings. A
 * leading checkbox gates the inherited connection widgets. When it is unchecked, the widgets start
 * disabled, validation only clears errors, and completeness is whatever the parent reports. When
 * it is checked, at least one connection type must also be selected. Toggling it resets both
 * composites to defaults and re-applies the default selection. Listeners are attached only by
 * addListenersToWidgets, which must run after createControl because it uses the buttons created
 * there.
 */
package com.dravera.pas.motion.common.application.gui.wizards;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.wizard.AConnectionSettingsPage;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;

/**
 * The wizard page setting the connection details used by the new project
 *
 */
public class CreateProjectFromConnectionSettingsPage extends AConnectionSettingsPage
{
	/**
	 * Null until createControl runs; isPageComplete, getConnectionSettings and validatePage all
	 * read it.
	 */
	private Button _createFromIPCheckBoxButton;
		
	public CreateProjectFromConnectionSettingsPage(int style)
	{
		super(Messages.ProjectWizard_CreateNewProject_Label, style);
		setTitle(Messages.ProjectWizard_Title);
		setDescription(Messages.ProjectWizard_CreateNewProject_Label);
	}
	
	@Override
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		addCreateCheckButton(composite);
		Group group = new Group(composite, SWT.NONE);
		group.setLayout(new GridLayout());
		// The parent builds its connection widgets inside this group, which sits after the
		// checkbox in the page composite.
		super.createControl(group);
		// The widgets start disabled to match the checkbox, which starts unselected.
		setWidgetsEnabled(false);
		setControl(composite);	
	}

	private void restoreDefualtSettings()
	{
		_serialSettingsComposite.populateCompositeDefaults();
		_ethernetSettingsComposite.populateCompositeDefaults();
	}

	private void restoreDefaultSelectionState(boolean createCheckboxEenabled)
	{
		// Passes false, then the checkbox state three times, to enableConnectionComposites, then
		// selects the Ethernet box so Ethernet is the default choice.
		enableConnectionComposites(false,createCheckboxEenabled, createCheckboxEenabled,createCheckboxEenabled);
		_ethernetConnectionCheckBoxButton.setSelection(true);
	}

	private void addCreateCheckButton(Composite composite)
	{
		_createFromIPCheckBoxButton = new Button(composite, SWT.CHECK);
		_createFromIPCheckBoxButton.setText(Messages.ProjectWizardScanNetworkCheckButton);
		_createFromIPCheckBoxButton.setSelection(false);
		
		@SuppressWarnings("all")
		MotionCoreLogic motionCoreLogic = MotionCoreLogic.getInstance();
		// With a device already online, the checkbox is disabled so creation from settings cannot
		// be chosen, and an information message says why.
		if(motionCoreLogic.isAnyDeviceConnected())
		{
			_createFromIPCheckBoxButton.setEnabled(false);
			setMessage(Messages.ProjectWizard_AlreadyOnlineMessage, WizardPage.INFORMATION);
		}
	}
	
	@Override
	public boolean isPageComplete()
	{
		boolean isComplete = super.isPageComplete();
		// Example: the parent reports complete, the checkbox is on, and neither Ethernet nor
		// serial is selected, so the result is false; with the checkbox off, the parent's result
		// stands.
		if (isComplete && _createFromIPCheckBoxButton.getSelection())
		{
			isComplete = _ethernetConnectionCheckBoxButton.getSelection()
					|| _serialConnectionCheckBoxButton.getSelection();
		}
		return isComplete;
	}
	
	public ConnectionSettings getConnectionSettings()
	{
		ConnectionSettings connectionSettings = null;
		// Ethernet details are taken whenever the create checkbox is on; a selected serial box
		// then replaces them, and if neither condition holds the result is null.
		if (_createFromIPCheckBoxButton.getSelection())
		{
			connectionSettings=_ethernetSettingsComposite.getConnectionsDetails();
		}
		if (_serialConnectionCheckBoxButton.getSelection())
		{
			connectionSettings=_serialSettingsComposite.getConnectionsDetails();
		}
		return connectionSettings;
	}
	
	protected boolean getCreateFromSettingsCheckboxStatus()
	{
		return _createFromIPCheckBoxButton.getSelection();
	}
	
	private class CreateProjectCheckButtonListener implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			boolean enabled = _createFromIPCheckBoxButton.getSelection();
			restoreDefualtSettings();
			restoreDefaultSelectionState(enabled);
			updateWizard();			
		}
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		// Refreshing first lets the wizard buttons match the current selections when the page is
		// shown or hidden.
		updateWizard();
		super.setVisible(visible);		
	}
	
	private class CheckButtonListener implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			// Each composite's enabled state follows its own checkbox, and then the wizard state
			// is refreshed.
			_ethernetSettingsComposite.setEnabled(_ethernetConnectionCheckBoxButton.getSelection());
			_serialSettingsComposite.setEnabled(_serialConnectionCheckBoxButton.getSelection());
			updateWizard();
		}
	}
	
	public void addListenersToWidgets()
	{
		_createFromIPCheckBoxButton.addListener(SWT.Selection, new CreateProjectCheckButtonListener());
		_ethernetConnectionCheckBoxButton.addListener(SWT.Selection, new CheckButtonListener());
		_serialConnectionCheckBoxButton.addListener(SWT.Selection, new CheckButtonListener());
	}
	
	@Override
	protected void validatePage()
	{
		// With the checkbox off, no connection fields are checked; any stale error is cleared and
		// the buttons are updated.
		if(_createFromIPCheckBoxButton.getSelection())
		{
			super.validatePage();
		}
		else
		{
			setErrorMessage(null);
			updateWizardButtons();
		}
	}
}
