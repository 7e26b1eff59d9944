/*
 * A two-page wizard that changes the firmware release, subnet mask and gateway of a list of
 * devices in one step. On finish, it acts only if the firmware page's selection differs from its
 * initial version or the address page reports a change. ChangeDeviceTask then applies the values
 * to each device and logs a user action per device. RefreshUIAndNotifyPAS then refreshes each
 * device's UI on the display thread and sends a single change notification for all of them to the
 * project. The second page is built from the first, so addPages must create them in that order.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceBasicPropsPage;
import com.dravera.pas.device.gui.dialog.parts.ChangeDevicesFirmwareVersionPage;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.Activator;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class ChangeDeviceBasicPropsWizard extends Wizard {
	private ChangeDevicesFirmwareVersionPage _changeDevicesFirmwareVersionPage = null;
	private ChangeDeviceBasicPropsPage _changeDeviceBasicPropsPage = null;

	private List<Device> _devices;

	/**
	 * The key starts with a percent sign, so the text is looked up in the bundle's localization;
	 * the same text is used for the window title and for both page titles.
	 */
	private final String CHANGE_DEVICES = Platform.getResourceString(Activator.getDefault().getBundle(),
			"%change_all_basic");

	public ChangeDeviceBasicPropsWizard(final List<Device> device) {
		this._devices = device;
		setWindowTitle(CHANGE_DEVICES);
	}

	@Override
	public void addPages() {
		// The basic properties page is given the firmware page, so the firmware page has to exist
		// first.
		this._changeDevicesFirmwareVersionPage = new ChangeDevicesFirmwareVersionPage(CHANGE_DEVICES, //
				this._devices);
		addPage(this._changeDevicesFirmwareVersionPage);
		this._changeDeviceBasicPropsPage = new ChangeDeviceBasicPropsPage(CHANGE_DEVICES, //
				this._changeDevicesFirmwareVersionPage, //
				this._devices);

		addPage(this._changeDeviceBasicPropsPage);
	}

	@Override
	public boolean performFinish() {
		// When nothing changed, the wizard closes without touching any device, because true is
		// returned in every case.
		if (wasPropertiesChanged()) {
			BusyIndicator.showBusy();
			try {
				// The display and shell are read here on the UI thread, before either task runs.
				final Display display = Display.getCurrent();

				final Shell shell = display.getActiveShell();

				final String changeDeviceSubnetMask = this._changeDeviceBasicPropsPage.getSubnetMask();
				final String changeDeviceGateway = this._changeDeviceBasicPropsPage.getGatewayAddress();
				// A null selection from the page would fail when ChangeDeviceTask unboxes it to an
				// int.
				final Integer changeDeviceSelectedReleaseCycleNumber = this._changeDevicesFirmwareVersionPage
						.getSelectedReleaseCycleNumber();
				try {
					final IRunnableWithProgress task = new ChangeDeviceTask(this._devices, //
							changeDeviceSelectedReleaseCycleNumber, //
							changeDeviceSubnetMask, //
							changeDeviceGateway);
					
					// Failures are logged and rethrown as unchecked exceptions, so the UI refresh
					// task runs only after the device changes succeed.
					new NoCancelButtonProgressMonitor(shell).run(true, false, task);
				} catch (final Exception e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}

				// RefreshUIAndNotifyPAS is also constructed here on the UI thread, which gives its
				// constructor a current display to capture.
				try {
					final IRunnableWithProgress taskUpdateUI = new RefreshUIAndNotifyPAS();
					new NoCancelButtonProgressMonitor(shell).run(true, false, taskUpdateUI);
				} catch (final Exception e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			} finally {
				// The busy indicator is released in a finally block, so it clears even when a task
				// throws.
				BusyIndicator.showFree();
			}
		}
		return true;
	}

	/**
	 * Writes seven entries at the USER_ACTION level; because it is called after the device is
	 * changed, the values logged are the device's new ones.
	 */
	private void logUserAction(final Device device) {
		final IDDFService ddfService = (IDDFService) PASServicePlugin
				.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);

		// The firmware version text comes from the DDF service, looked up by the device's order
		// number and release cycle number.
		final String firmwareVersion = ddfService
				.getFirmwareVersion(device.getOrderNo(), device.getReleaseCycleNumber());

		getUserActionsLogger()
				.log(Level.toLevel("USER_ACTION"), "Finish button is pressed on Change Device Wizard");
		getUserActionsLogger()
				.log(Level.toLevel("USER_ACTION"),
						"Device order no: " + device.getOrderNo());
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Device firmware version: " + firmwareVersion);
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Device name: " + device.getName());
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Device IP Address: " + device.getIpAddress());
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Device Subnet Mask: " + device.getSubnetMask());
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Device Gateway IP Address: " + device.getGatewayAddress());
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"),
				"Device Serial Number: " + device.getSerialNo());
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ChangeDeviceBasicPropsWizard.class);
	}

	private static Logger getUserActionsLogger() {
		return PlatformCorePlugin.getUserActionsLogger();
	}

	private class ChangeDeviceTask implements IRunnableWithProgress {
		private final List<Device> devices;
		private final Integer changeDeviceSelectedReleaseCycleNumber;
		private final String changeDeviceSubnetMask;
		private final String changeDeviceGateway;


		ChangeDeviceTask(final List<Device> devices, final int changeDeviceSelectedReleaseCycleNumber,
				final String changeDeviceSubnetMask, final String changeDeviceGateway) {
			this.devices = devices;
			this.changeDeviceSelectedReleaseCycleNumber = Integer.valueOf(changeDeviceSelectedReleaseCycleNumber);
			this.changeDeviceSubnetMask = changeDeviceSubnetMask;
			this.changeDeviceGateway = changeDeviceGateway;

		}

		public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			for (final Device device : this.devices) {

				// A selected release of 0 keeps each device's own release; for example, with 0
				// selected a device on release 5 stays on 5, while with 7 selected every device
				// gets 7.
				final int releaseNo = this.changeDeviceSelectedReleaseCycleNumber.intValue() == 0 ? //
						device.getReleaseCycleNumber()//
						: this.changeDeviceSelectedReleaseCycleNumber.intValue();

				// "..." marks an address left empty in the dialog: keep the device's own value
				final String gateWayAddress = this.changeDeviceGateway.equals("...") ? //
						device.getGatewayAddress()//
						: this.changeDeviceGateway;

				final String subnetAddress = this.changeDeviceSubnetMask.equals("...") ? //
						device.getSubnetMask()//
						: this.changeDeviceSubnetMask;

				final String message = NLS.bind(Messages.CHANGE_DEVICE_DELAY_MESSAGE, device.getName());
				getLogger().trace("updating model");

				monitor.beginTask(message, IProgressMonitor.UNKNOWN);
				// Name, IP address and serial number are passed back unchanged; the flag is true
				// only when the device's current version differs from the release it is being set
				// to.
				DeviceController.changeDeviceUtil( //
						device, device.getOrderNo(), //
						releaseNo, //
						device.getName(), //
						device.getIpAddress(), //
						device.getSerialNo(), //
						device.getVersion() != releaseNo,//
						false, gateWayAddress, subnetAddress);
				logUserAction(device);
				getLogger().trace("model updated!");
			}
			// One progress task is started per device and done is called once after the loop.
			monitor.done();
		}

	}

	/**
	 * Refreshes the UI of the changed devices and notifies PAS about them.
	 */
	private class RefreshUIAndNotifyPAS implements IRunnableWithProgress {

		final Display _display;

		RefreshUIAndNotifyPAS() {
			// Captures the display on the constructing thread, so that run can post the UI work to
			// that display from any thread.
			this._display = Display.getCurrent();
		}

		/**
		 * {@inheritDoc}
		 */
		public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			final List<Link> linksToNotify = new ArrayList<Link>();

			// The loop runs synchronously on the display thread, so the UI refresh happens there
			// and linksToNotify is complete before the notification below is sent.
			this._display.syncExec(new Runnable() {

				@Override
				public void run() {
					for (final Device device : ChangeDeviceBasicPropsWizard.this._devices) {
						getLogger().info("Sending notifications and refreshing UI");
						final String message = NLS.bind(Messages.REFRESH_DEVICE_DELAY_MESSAGE, device.getName());
						getLogger().trace("Change device basic properties - refreshing devices UI");
						monitor.beginTask(message, IProgressMonitor.UNKNOWN);
						DeviceController.refreshGUIPostDeviceChange(device, false);

						DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(device);
						DeviceGUIPlugin.getDefault().notifyDeviceVersionUpdate(device);
						// Each device gets one link in the device domain, keyed by its name.
						final LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
						linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
						linksToNotify.add(linkBuilder.toLink());
						getLogger().info("Change device basic properties - UI refresh complete.");
					}
				}
			});

			// The project is resolved from the first device only, so the list must not be empty,
			// and every device is notified under that project.
			final IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
					.getPasProject((EObject) ChangeDeviceBasicPropsWizard.this._devices.get(0));
			PlatformLinkNotifier.getInstance().notifyObjectsChanged( //
					pasProject, //
					Link.Domain.DEVICE, //
					linksToNotify);
			getLogger().info("Change device basic properties - PAS notified.");
			monitor.done();
		}

	}

	private boolean wasPropertiesChanged() {
		boolean retval;
		// A firmware selection that differs from the initial version is enough to count as a
		// change, so the address page is checked only when the firmware is unchanged.
		retval = this._changeDevicesFirmwareVersionPage.getInitialVersion() != this._changeDevicesFirmwareVersionPage
				.getSelectedReleaseCycleNumber().intValue();
		if (retval) {
			return true;
		}

		retval = this._changeDeviceBasicPropsPage.isIPsModified();

		if (retval) {
			return true;
		}
		return false;
	}

}
