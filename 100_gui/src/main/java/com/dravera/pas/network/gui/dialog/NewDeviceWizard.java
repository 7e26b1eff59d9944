/*
 * Runs a two-page wizard that adds a new device to a given project: a type page for the order
 * number and release cycle, and a name page for the name and network settings. On finish it logs
 * the entries, creates the device through the ICreateEngDevice service, validates its network
 * markers and refreshes the project view. It then passes the new device to every contribution
 * registered at the newDeviceWizard extension point. A static flag stops the device from being
 * created again on later finish calls until dispose clears it, but the SNTP setup and saving of
 * the last selection run on every finish.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.dialog.parts.NewDeviceNamePage;
import com.dravera.pas.device.gui.dialog.parts.NewDeviceTypePage;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.network.gui.NetworkMarkerUtil;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ICreateEngDevice;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Composite;

/**
 * New device wizard to add new devices to an existing PAS project
 */
public class NewDeviceWizard extends Wizard implements INewDeviceWizard {

	private NewDeviceTypePage _newDeviceTypePage;

	private NewDeviceNamePage _newDeviceNamePage;

	private IPasProject _pasProject;

	/**
	 * Filled by setDeviceList, and this same list instance is passed to the type page.
	 */
	private List<String> _deviceList = new ArrayList<String>();

	/**
	 * Static, so it is shared by every instance of this wizard; it is set on the first finish and
	 * cleared only in dispose.
	 */
	private static boolean lockUIOnFinish = false;

	public NewDeviceWizard(IPasProject pasProject) {
		_pasProject = pasProject;
		setWindowTitle(Messages.Create_Device_TITLE);
		// The dialog settings are keyed by the localized window title, so setWindowTitle must run
		// first.
		IDialogSettings settings = new DialogSettings(getWindowTitle());
		setDialogSettings(settings);
		// The pages are created in the constructor rather than in addPages, so they can be linked
		// together: the name page gets the type page, and the type page caches the name page.
		_newDeviceTypePage = new NewDeviceTypePage(_pasProject);
		_newDeviceNamePage = new NewDeviceNamePage(_pasProject,_newDeviceTypePage);
		_newDeviceTypePage.cache2ndPageReference(_newDeviceNamePage);
	}

	@Override
	public void addPages() {
		addPage(_newDeviceTypePage);
		addPage(_newDeviceNamePage);
	}

	
	@Override
	public void createPageControls(Composite pageContainer) {
		// The device list is loaded before super.createPageControls, so the type page has every
		// order number from the DDF service when its controls are built; Assert throws if the
		// service is missing.
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		final List<String> allDeviceTypes = ddfService.getAllOrderNumbers();
		setDeviceList(allDeviceTypes);
		super.createPageControls(pageContainer);
	}

	@Override
	public IWizardPage getNextPage(IWizardPage page) {
		if (page instanceof NewDeviceNamePage) {
			_newDeviceTypePage.canFlipToNextPage();
		}
		return super.getNextPage(page);
	}

	public void setDeviceList(final List<String> deviceList) {
		// Clearing and refilling the list keeps the same instance the type page holds, rather than
		// replacing it.
		_deviceList.clear();
		_deviceList.addAll(deviceList);
		_newDeviceTypePage.setDeviceList(_deviceList);
	}

	@Override
	public void dispose() {
		super.dispose();
		// Clearing the static flag here lets the next wizard instance create a device again.
		lockUIOnFinish = false;
	}

	@Override
	public boolean canFinish() {
		// Finish is enabled only when both pages report complete.
		boolean canFinish = _newDeviceTypePage.isPageComplete() && _newDeviceNamePage.isPageComplete();
		return canFinish;
	}

	public boolean performFinish() {
		// On a second finish before dispose, the device is not created, logged or launched again,
		// but the SNTP step and saveLastCreatedDevice below still run.
		if (!lockUIOnFinish) {
			lockUIOnFinish = true;
			logUserAction();
			final IPasDevice pasDevice = createDevice();
			// The viewer is refreshed before the configurators are launched, so the new device is
			// already visible in the project view.
			ProjectViewManager.getCommonViewer().refresh();
			launchConfigurator(pasDevice);
		}
		
		// SNTP: Do the necessary configuration if an SNTP device is added
		if (_newDeviceTypePage.getSNTPValue()) {
			// The SNTP server is set on the active project, not on the project passed to the
			// constructor, using the IP address entered on the name page.
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin.getPASService(ISNTPConfiguration.class);			
			String _sntpIPAddress = _newDeviceNamePage.getDeviceCreationBean().getIpaddr();
			sntpConfigService.setLocalSNTPServer(pasProject, _sntpIPAddress);
			
		}		
		
		//save the last created device for the next run of the wizard
		_newDeviceTypePage.saveLastCreatedDevice();
		return true;
	}

	private IPasDevice createDevice() {
		IPasDevice newPasDevice = null;
		ICreateEngDevice createEngDeviceService = (ICreateEngDevice) PASServicePlugin.getPASService(ICreateEngDevice.class.getName());

		// get the selection of the page
		final String orderNumber = _newDeviceTypePage.getOrderNumber();
		final int releaseCycleNumber = _newDeviceTypePage.getReleaseCycleNumber();
		final String deviceName = _newDeviceNamePage.getDeviceCreationBean().getName();
		final String ipAddress = _newDeviceNamePage.getDeviceCreationBean().getIpaddr();
		final String serialNumber = _newDeviceNamePage.getDeviceCreationBean().getSerialNo();
		final String gatewayAddress = _newDeviceNamePage.getDeviceCreationBean().getGatewayAddr();
		final String subnetMask = _newDeviceNamePage.getDeviceCreationBean().getSubnetMask();
		// The service result is converted to IPasDevice, and that converted device is what
		// performFinish passes to the configurators.
		newPasDevice = createEngDeviceService.createSSPDevice(_pasProject, orderNumber, deviceName, releaseCycleNumber, ipAddress, serialNumber, gatewayAddress,
				subnetMask).convertToIPASDevice();
		
		// validate the network markers of the new device
		NetworkMarkerUtil.validateNetworkMarkersForDevice(DeviceServiceUtils.getDevice(deviceName), _pasProject);
		return newPasDevice;
	}

	private void logUserAction() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Finish button is pressed on New Device Wizard"); //$NON-NLS-1$ //$NON-NLS-2$
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Type of Device is " + _newDeviceTypePage.getOrderNumber()); //$NON-NLS-1$ //$NON-NLS-2$
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device Name: " + _newDeviceNamePage.getDeviceCreationBean().getName()); //$NON-NLS-1$ //$NON-NLS-2$
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "IP Address: " + _newDeviceNamePage.getDeviceCreationBean().getIpaddr()); //$NON-NLS-1$ //$NON-NLS-2$
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Subnet Mask: " + _newDeviceNamePage.getDeviceCreationBean().getSubnetMask()); //$NON-NLS-1$ 
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Gateway Address: " //$NON-NLS-1$
				+ _newDeviceNamePage.getDeviceCreationBean().getGatewayAddr());
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Serial Number: " + _newDeviceNamePage.getDeviceCreationBean().getSerialNo()); //$NON-NLS-1$ 
	}

	public Logger getLogger() {
		return PlatformCorePlugin.getLogger(NewDeviceWizard.class);
	}

	@Override
	public void launchConfigurator(final IPasDevice pasDevice) {
		// Each contribution to this extension point receives the new device in the order the
		// helper lists them; with no contributions, nothing is launched.
		final ExtensionHelper<INewDeviceWizard> extensionPointHelper = new ExtensionHelper<INewDeviceWizard>("com.dravera.pas.network.gui.newDeviceWizard");//$NON-NLS-1$
		final List<INewDeviceWizard> newDeviceWizardListeners = extensionPointHelper.getList();
		for (INewDeviceWizard newDeviceAction : newDeviceWizardListeners) {
			newDeviceAction.launchConfigurator(pasDevice);
		}
	}

}
