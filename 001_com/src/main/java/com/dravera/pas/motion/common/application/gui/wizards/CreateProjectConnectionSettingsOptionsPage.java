package com.dravera.pas.motion.common.application.gui.wizards;

import com.dravera.pas.motion.common.application.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.connections.composites.EthernetSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.HistoryConnectionSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.composites.SerialSettingsComposite;
import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.logic.commlogic.MotionCoreLogic;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Connection options page whose settings only count when the "create from settings" checkbox is
 * ticked.
 */
public class CreateProjectConnectionSettingsOptionsPage extends AConnectionSettingsOptionsPage
{

	private Button _createFromSettingCheckBox;

	public CreateProjectConnectionSettingsOptionsPage(String pageName, AMotionConnectionWizard wizard)
	{
		super(pageName, wizard);
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		// The checkbox is added before super.createControl so it sits above the inherited
		// connection controls.
		addCreateCheckButton(composite);
		// Fills and grabs both directions, with the content anchored to the top.
		GridData gridData = new GridData(0,0,true,true);
		gridData.verticalAlignment = GridData.BEGINNING;
		gridData.grabExcessVerticalSpace = true;
		composite.setLayoutData(gridData);
		super.createControl(composite);
		setControl(composite);
		setMessage(DEFAULT_PAGE_MESSAGE);
	}
	
	private void addCreateCheckButton(Composite composite)
	{
		_createFromSettingCheckBox = new Button(composite, SWT.CHECK);
		_createFromSettingCheckBox.setText(Messages.ProjectWizardScanNetworkCheckButton);
		_createFromSettingCheckBox.setSelection(false);
		// Checkbox starts unticked, so the settings group stays disabled until the user opts in.
		_createFromSettingCheckBox.addListener(SWT.Selection, new NewProjectCheckButtonListener());
	}
	
	
	/**
	 * Checks to see if a device is already connected. If yes, disables the CheckBox, 
	 * and displays a warning message.
	 */
	@Override
	public void setVisible(boolean visible)
	{
		// setVisible may run before createControl, when the checkbox does not exist yet.
		if(_createFromSettingCheckBox != null)
		{
			@SuppressWarnings("all")
			MotionCoreLogic motionCoreLogic = MotionCoreLogic.getInstance();
			// With a device already online the checkbox is disabled, but an existing selection is
			// not cleared.
			if(motionCoreLogic.isAnyDeviceConnected())
			{
				_createFromSettingCheckBox.setEnabled(false);
				setMessage(Messages.ProjectWizard_AlreadyOnlineMessage, IMessageProvider.WARNING);
			}
		}
		super.setVisible(visible);
	}

	protected boolean getCreateFromSettingsCheckboxStatus()
	{
		// Only valid after createControl; before that the field is null.
		return _createFromSettingCheckBox.getSelection();
	}

	/**
	 * Override the createSettingsComposites function so we can use specific settings
	 * composites for handling the connection settings in this Wizard
	 */
	protected void createSettingsComposites()
	{
		// The cast throws ClassCastException if this page is used in any wizard other than
		// NewProjectWizard.
		NewProjectWizard wizard = (NewProjectWizard)getWizard();
		if (wizard != null)
		{
			// Fields are inherited; the parent creates them inside _displayGroup, which must
			// already exist.
			_historySettingsComposite = new HistoryConnectionSettingsComposite(_displayGroup, this);
	
			_ethernetSettingsComposite = new EthernetSettingsComposite(_displayGroup, this, false);
	
			_serialSettingsComposite = new SerialSettingsComposite(_displayGroup, this);
	
			// All composites are initially disabled until connection choice is made.
			_displayGroup.setEnabled(false);
			
			// Disable the controls of the composites until connection choice is made.
			enableAndDisableControls(false);
		}
	}

	public ConnectionSettings getConnectionSettings()
	{
		ConnectionSettings connectionSettings = this.getConnectionDetails();
		return connectionSettings;
	}


	/**
	 * Toggles the settings group with the checkbox and refreshes the wizard buttons.
	 */
	private class NewProjectCheckButtonListener implements Listener
	{
		@Override
		public void handleEvent(Event event)
		{
			boolean enabled = _createFromSettingCheckBox.getSelection();
			_displayGroup.setEnabled(enabled);
			enableAndDisableControls(enabled);
			updateButtons();
			// Errors from the settings only matter when they are in use, so unticking the box
			// clears them.
			if(!enabled)
				// Clean up error messages
				setErrorMessage(null);
		}
	}


	@Override
	public boolean isPageComplete()
	{
		boolean isComplete = true;
		// With the checkbox unticked the page counts as complete whatever the settings hold.
		if(_createFromSettingCheckBox.getSelection()) //if create project from settings
			isComplete = super.isPageComplete();
		return isComplete;
	}
	
	/**
	 * Overrides the parent method so that no default page message is set.
	 *
	 */
	public void setPageDefaultMessage()
	{
		//do nothing
	}
}
