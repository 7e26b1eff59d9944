/*
 * Collects a new device's name, type and serial numbers on a general page and its connection
 * choices on an options page, then on finish builds the device through MotionDeviceFactory,
 * applies the serial numbers and connection settings, and saves the connection properties
 * resource. Besides reporting completeness, canFinish also shows or hides the serial option on the
 * options page to match the chosen device type. Callers read the created device, the connect flag
 * and the connection settings through the getters after performFinish; before that these return
 * null.
 */
package com.dravera.pas.motion.common.gui.wizard;

import com.dravera.pas.motion.common.gui.connections.wizards.AMotionConnectionWizard;
import com.dravera.pas.motion.common.gui.connections.wizards.pages.AConnectionSettingsOptionsPage;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.DeviceConnectionUtils;
import com.dravera.pas.motion.common.gui.utils.MotionMessageBox;
import com.dravera.pas.motion.common.logic.MotionDeviceFactory;
import com.dravera.pas.motion.common.logic.connections.ConnectionSettingsHelper;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFUtils;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.terminal.ConnectionSettings;
import com.dravera.pas.motion.common.logic.util.CommunicationCapabilityHelper;
import com.dravera.pas.motion.common.model.CommunicationCapability;
import com.dravera.pas.motion.common.model.DeviceType;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.SWTException;

public class CreateNewDeviceWizard extends AMotionConnectionWizard {
	
	/** The section name of the wizard's dialog settings */
	public static final String DEVICE_TYPE_KEY = "DEVICE_TYPE_KEY";

	/** The project that this wizard belongs to */
	private MotionProject _project;

	/** Dialog settings for the wizard */
	private DialogSettings _dialogSettings;

	private NewDeviceGeneralPage _generalDetailsPage;

	private NewDeviceConnectionSettingsOptionsPage _connectionOptionsPage;
	private Boolean _optionPageConnectToDevice;
	private ConnectionSettings _optionPageConnectionsSettings;

	private MotionDevice _motionDevice;

	protected static final String OPTIONS_PAGE_NAME = Messages.New_Device_Wizard_ConnectionSettings_Title;
	
	public CreateNewDeviceWizard( MotionProject project) {
		super();
		_project = project;
		
		//Create and set the dialog settings
		_dialogSettings = new DialogSettings( DEVICE_TYPE_KEY);
		setWindowTitle(Messages.New_Device_Wizard_Title);
		setDialogSettings(_dialogSettings);
		// Finishing may take a while, so the wizard asks its container for a progress monitor.
		setNeedsProgressMonitor(true );
	}

	// Declare Pages
	public void addPages() {

		_generalDetailsPage = new NewDeviceGeneralPage(_project);
		_connectionOptionsPage = new NewDeviceConnectionSettingsOptionsPage(OPTIONS_PAGE_NAME, this);

		addPage(_generalDetailsPage);
		addPage(_connectionOptionsPage);
	}

	/**
	 * Also updates the visibility of the serial button according to the selected device type.
	 * 
	 * @return true if both pages are complete, false if not
	 */
	@Override
	public boolean canFinish() {
		boolean canFinish = super.canFinish();
		// The result depends only on the two pages: the general page is checked first, and the
		// options page only when the general page is complete.
		canFinish = _generalDetailsPage.isPageComplete();
		if (canFinish) {
			canFinish = _connectionOptionsPage.isPageComplete();
		}

		// Each call re-reads the device type now selected on the general page, so the serial
		// option on the options page follows any change of type.
		CommunicationCapability commCap = CommunicationCapabilityHelper
				.getCommunicationCapability(_generalDetailsPage.getDeviceType());
		boolean serialEnabled = commCap.isSerialCapable();
		_connectionOptionsPage.setSerialButtonVisible(serialEnabled);
		return canFinish;
	}

	/**
	 * Performs the wizard's finish task, which means creating the device with the user's specified settings
	 * 
	 * @return true if the device was successfully created false if not
	 */
	public boolean performFinish() {
		boolean performedFinish = true;
		try {
			//Create the motion device instance
			String deviceName = _generalDetailsPage.getDeviceName();
			String controllerSerialNumber = _generalDetailsPage.getControllerSerialNumber();
			String driveSerialNumber = _generalDetailsPage.getDriveSerialNumber();
			
			DeviceType deviceType = _generalDetailsPage.getDeviceType();

			MotionDeviceFactory factory = new MotionDeviceFactory();
			// The device exists from this point, so getDevice can return it even when a later step
			// fails.
			_motionDevice= factory.createMotionDevice(_project, deviceName, deviceType, ""); 

			MotionDeviceWrapper motionDeviceWrapper = new MotionDeviceWrapper(_motionDevice);

			// persistConnectionPreferences takes a list, so the single new device is wrapped in a
			// one-element list.
			List<MotionDevice> motionDevices = new ArrayList<MotionDevice>();
			motionDevices.add(_motionDevice);

			motionDeviceWrapper.setSerialNumber(controllerSerialNumber, driveSerialNumber);
			
			// Order matters: preferences are persisted, then the connection properties are filled
			// from the page details, then the settings are applied and activated, and only then is
			// the resource saved, so the saved file holds the updated properties.
			DeviceConnectionUtils.persistConnectionPreferences(motionDevices, _connectionOptionsPage, _connectionOptionsPage.getConnectionSettings());
			
			ConnectionSettingsHelper.updateConnectionProperties(_motionDevice, _connectionOptionsPage.getConnectionDetails() );
			ConnectionSettingsHelper.updateConnectionSettingsAndActivatePreference(_motionDevice, _connectionOptionsPage.getConnectionSettings());

			Resource connectionPropertiesResource = _motionDevice.getConnectionProperties().eResource();
			// A device whose connection properties belong to no resource is not saved here, and
			// finish still counts as successful.
			if(connectionPropertiesResource != null){
				try {
					connectionPropertiesResource.save(EMFUtils.getSaveOptions());
				} catch (IOException e) {
					MotionLogger.logError(e);
					MotionMessageBox.showMessage("Error Occured: "+e);
					// Returning here skips reading the options page below, so the connect flag and
					// settings getters keep their earlier values, which are null on a first run.
					return false;
				}
			}
			
		}catch (ExecutionException e) {
			// Only this case shows the permissions message to the user; SWT and other exceptions
			// are logged as warnings without any message box.
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui",e.getMessage(), e));
			MotionMessageBox.showMessage(Messages.New_Device_Wizard_Permissions_Error_Message);
			performedFinish = false;
		}
		catch (SWTException e) {
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui",e.getMessage(), e));
			performedFinish = false;
		}catch (Exception e) {
			MotionLogger.getLog().log(new Status(IStatus.WARNING, "com.dravera.pas.motion.common.gui",e.getMessage(), e));
			performedFinish = false;
		}

		// Runs after both success and the caught exceptions, so callers get the page state even
		// when creation failed.
		_optionPageConnectToDevice = _connectionOptionsPage.getConnectToDeviceCheckboxStatus();
		_optionPageConnectionsSettings = _connectionOptionsPage.getConnectionSettings();

		return performedFinish;
	}
	
	/**
	 * @return NewDeviceConnectionSettingsOptionsPage
	 */
	public NewDeviceConnectionSettingsOptionsPage getConnectionOptionsPage(){
		return _connectionOptionsPage;
	}
	
	
	public Boolean getConnectionOptionsPageConnectToDeviceCheckboxStatus(){
		return _optionPageConnectToDevice;
	}


	public ConnectionSettings getConnectionOptionsPageConnectionSettings() {
		return _optionPageConnectionsSettings;
	}


	/**
	 * @return The new device instance created by the Wizard or null if it was not created
	 */
	public MotionDevice getDevice() {
		// Non-null also after a failed finish if the factory call already succeeded.
		return _motionDevice;
	}
	
	
	@Override
	public IDialogSettings getDialogSettings() {
		// Returns the settings built in the constructor under the DEVICE_TYPE_KEY section.
		return _dialogSettings;
	}

	@Override
	protected AConnectionSettingsOptionsPage getOptionsPage() {
		// Hands the same options page instance to the base connection wizard.
		return _connectionOptionsPage;
	}
}
