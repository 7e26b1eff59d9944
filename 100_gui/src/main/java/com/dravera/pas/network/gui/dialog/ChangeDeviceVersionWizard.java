/*
 * Applies the edits made on two wizard pages (order number and release cycle on the version page;
 * name, IP address, subnet mask, gateway and serial number on the name page) to an existing
 * device. performFinish first checks whether any value differs from the device. If one does, it
 * reads every value on the UI thread and runs ChangeDeviceTask in a forked, non-cancellable
 * progress dialog. That task updates the model, logs the user action and sends link refactoring,
 * change-device and objects-changed notifications. Once it succeeds, a queued UI runnable
 * refreshes the GUI and, for version or type changes, sends the device-version notifications.
 */
package com.dravera.pas.network.gui.dialog;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceNamePage;
import com.dravera.pas.device.gui.dialog.parts.ChangeDeviceVersionPage;
import com.dravera.pas.device.logic.controller.DeviceController;
import com.dravera.pas.device.logic.logical.address.DeviceLinkResolverUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.gui.internal.resources.Messages;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.dialogs.NoCancelButtonProgressMonitor;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.pasevent.custom.ChangeDeviceEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard to change the type, version, name and network settings of an existing device
 */
public class ChangeDeviceVersionWizard extends Wizard {

	/**
	 * Created in addPages, so performFinish and the change checks that read its selections need
	 * addPages to have run first.
	 */
	private ChangeDeviceVersionPage _changeDeviceVersionPage = null;

	/**
	 * Built with a reference to the version page, so both pages share the same device and
	 * selection state.
	 */
	private ChangeDeviceNamePage _changeDeviceNamePage = null;

	private Device _device;

	/**
	 * Used as a fixed path segment in both the old and new hardware-configuration links that are
	 * built for a type change.
	 */
	String PSS67 = "pss67"; //$NON-NLS-1$ -> no translation as pss67 is a product name

	public ChangeDeviceVersionWizard(Device device) {
		_device = device;
		setWindowTitle(Messages.ChangeDeviceWizard_LABEL_Title);
	}

	@Override
	public void addPages() {
		_changeDeviceVersionPage = new ChangeDeviceVersionPage(Messages.ChangeDeviceWizard_LABEL_Title, _device);
		addPage(_changeDeviceVersionPage);

		// The name page takes the version page as an argument, so this page must be created
		// second.
		_changeDeviceNamePage = new ChangeDeviceNamePage("XXX change device name XXX", _changeDeviceVersionPage, _device); //$NON-NLS-1$
		addPage(_changeDeviceNamePage);
	}

	@Override
	public boolean performFinish() {
		// When every field still matches the device, nothing is run and true is returned, so the
		// wizard simply closes.
		if (wasDeviceChanged()) {
			BusyIndicator.showBusy();
			try {

				Display display = Display.getCurrent();
				final Shell shell = display.getActiveShell();

				// Grab the device settings from the page selections
				String changeDeviceName = _changeDeviceNamePage.getDeviceName();
				// All selections are read here, before the task is forked, so the background
				// thread works only with these plain values.
				String changeDeviceIPAddress = _changeDeviceNamePage.getIPAddress();
				String changeDeviceSubnetMask = _changeDeviceNamePage.getSubnetMask();
				String changeDeviceGateway = _changeDeviceNamePage.getGatewayAddress();
				String changeDeviceSelectedOrderNumber = _changeDeviceVersionPage.getSelectedOrderNumber();
				Integer changeDeviceSelectedReleaseCycleNumber = _changeDeviceVersionPage.getSelectedReleaseCycleNumber();
				String changeDeviceSerialNo = _changeDeviceNamePage.getSerialNo();

				// Computed before the task runs, because the task renames the device; comparing
				// afterwards would always find equal names and the rename refresh would be
				// skipped.
				final boolean isRename = _device.getName().compareTo(changeDeviceName) != 0;
				final boolean isDeviceVersionChanged = isDeviceVersionChange();

				// change device type
				boolean isTypeChange = isDeviceTypeChange();

				try {
					// The Integer release cycle number is auto-unboxed into the task's int
					// parameter. A null selection would throw a NullPointerException here, and the
					// catch below would log and show it.
					IRunnableWithProgress task = new ChangeDeviceTask(_device, changeDeviceSelectedOrderNumber, changeDeviceSelectedReleaseCycleNumber,
							changeDeviceName, changeDeviceIPAddress, changeDeviceSerialNo, changeDeviceSubnetMask, changeDeviceGateway, isDeviceVersionChanged,
							isTypeChange);
					//wrap our ProgressMonitor
					NoCancelButtonProgressMonitor monitor = new NoCancelButtonProgressMonitor(shell);
					// The task runs in a forked thread and cannot be cancelled, because the model
					// change must not be left half-applied. Any exception is logged and shown to the
					// user, and the wizard stays open.
					monitor.run(true, false, task);

				} catch (Exception e) {
					// Because of this early return, the UI refresh below is queued only when the
					// task finished without an exception, and returning false keeps the wizard
					// open.
					ExceptionLogger.logException(e);
					// monitor.run wraps exceptions from the task in InvocationTargetException, so
					// the wrapped cause is shown to the user rather than the wrapper.
					Throwable cause = e instanceof InvocationTargetException ? ((InvocationTargetException) e).getTargetException() : e;
					MessageDialog.openError(shell, Messages.ChangeDeviceWizard_LABEL_Title, cause.toString());
					return false;
				}

				// asyncExec queues this work on the UI thread to run after performFinish returns,
				// once the model has already been changed.
				display.asyncExec(new Runnable() {
					@Override
					public void run() {
						final Logger logger = getLogger();
						logger.info("sending notifications and refreshing UI"); //$NON-NLS-1$

						DeviceController.refreshGUIPostDeviceChange(_device, isRename);

						// The extra notifications are sent only when the order number or release
						// cycle changed; a change to the name or network settings alone refreshes
						// through refreshGUIPostDeviceChange only.
						if (isDeviceVersionChanged || isTypeChange) {
							DeviceGUIPlugin.getDefault().notifyDeviceMutualExlusiveRefreshUI(_device);
							DeviceGUIPlugin.getDefault().notifyDeviceVersionUpdate(_device);
						}

						logger.info("Notifications sent and UI refresh complete"); //$NON-NLS-1$
					}
				});

			} finally {
				// Runs on every exit path, including the early return false, so the busy indicator
				// is always cleared.
				BusyIndicator.showFree();
			}
		}
		return true;
	}

	/**
	 * This method checks whether device was changed in any way and returns true or false accordingly.
	 *
	 */
	private boolean wasDeviceChanged() {
		// Fields are checked one at a time and the first difference returns true. For example, an
		// unchanged order number and release cycle with a new IP address still yields true at the
		// IP check.
		if (!_device.getOrderNo().equals(_changeDeviceVersionPage.getOrderNumber())) {
			return true;
		}
		// The selected release cycle is unboxed with intValue() and compared as an int with the
		// device's current value.
		if (_device.getReleaseCycleNumber() != _changeDeviceVersionPage.getSelectedReleaseCycleNumber().intValue()) {
			return true;
		}
		if (!_device.getDisplayName().equals(_changeDeviceNamePage.getDeviceName())) {
			return true;
		}
		if (!_device.getIpAddress().equals(_changeDeviceNamePage.getIPAddress())) {
			return true;
		}
		if (!_device.getSubnetMask().equals(_changeDeviceNamePage.getSubnetMask())) {
			return true;
		}
		if (!_device.getGatewayAddress().equals(_changeDeviceNamePage.getGatewayAddress())) {
			return true;
		}
		if (!_device.getSerialNo().equals(_changeDeviceNamePage.getSerialNo())) {
			return true;
		}
		return false;
	}

	/**
	 * This method checks whether the device version is changed and returns true or false accordingly.
	 *
	 */
	private boolean isDeviceVersionChange() {
		// A version change means only a different release cycle number; an order-number change is
		// reported separately by isDeviceTypeChange.
		if (_device.getReleaseCycleNumber() != _changeDeviceVersionPage.getSelectedReleaseCycleNumber().intValue()) {
			return true;
		}
		return false;
	}

	/**
	 * This method checks whether the device type is changed and returns true or false accordingly.
	 */
	private boolean isDeviceTypeChange() {
		// A type change means the order number text differs from the device's current order
		// number.
		if (_device.getOrderNo().compareTo(_changeDeviceVersionPage.getOrderNumber()) != 0) {
			return true;
		}

		return false;
	}

	/**
	 * Called from the task after the model change, so every value logged, including the firmware
	 * version, is the device's new state.
	 */
	private void logUserAction(Device changedDevice) {

		// Get necessary resources
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		// The firmware version is not stored on the device; it is looked up from the new order
		// number and release cycle through the DDF service.
		final String firmwareVersion = ddfService.getFirmwareVersion(changedDevice.getOrderNo(), changedDevice.getReleaseCycleNumber());

		// Log the change
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), String.format("Change Device Wizard changed device '%s' to --- ", changedDevice.getName())); //$NON-NLS-1$ //$NON-NLS-2$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device order no: " + changedDevice.getOrderNo()); //$NON-NLS-1$ //$NON-NLS-2$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device firmware version: " + firmwareVersion); //$NON-NLS-1$ //$NON-NLS-2$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device IP Address: " + changedDevice.getIpAddress()); //$NON-NLS-1$ //$NON-NLS-2$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device Serial Number: " + changedDevice.getSerialNo()); //$NON-NLS-1$ //$NON-NLS-2$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device Subnet Mask: " + changedDevice.getSubnetMask()); //$NON-NLS-1$ //$NON-NLS-2$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device Gateway IP Address: " + changedDevice.getGatewayAddress()); //$NON-NLS-1$
		getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Device Type: " + changedDevice.getDeviceType()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Static, so the anonymous UI runnable and the inner task can log without touching wizard
	 * state.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ChangeDeviceVersionWizard.class);
	}

	private static Logger getUserActionsLogger() {
		return PlatformCorePlugin.getUserActionsLogger();
	}

	// Updates the model and raises the change notifications
	private class ChangeDeviceTask implements IRunnableWithProgress {

		/**
		 * Every field is final and set once in the constructor, which holds a fixed snapshot of
		 * the UI selections for the forked thread.
		 */
		private final Device device;
		private final String changeDeviceName;
		private final String changeDeviceSelectedOrderNumber;
		private final Integer changeDeviceSelectedReleaseCycleNumber;
		private final String changeDeviceIPAddress;
		private final String changeDeviceSerialNo;
		private final String changeDeviceSubnetMask;
		private final String changeDeviceGateway;
		private final boolean isDeviceVersionChange;
		private final boolean isDeviceTypeChange;

		/**
		 * The release cycle arrives as an int and is boxed again into the Integer field.
		 */
		ChangeDeviceTask(Device device, String changeDeviceSelectedOrderNumber, int changeDeviceSelectedReleaseCycleNumber, String changeDeviceName,
				String changeDeviceIPAddress, String changeDeviceSerialNo, String changeDeviceSubnetMask, String changeDeviceGateway, boolean isDeviceVersionChange,
				boolean isDeviceTypeChange) {
			this.device = device;
			this.changeDeviceSelectedOrderNumber = changeDeviceSelectedOrderNumber;
			this.changeDeviceSelectedReleaseCycleNumber = changeDeviceSelectedReleaseCycleNumber;
			this.changeDeviceName = changeDeviceName;
			this.changeDeviceIPAddress = changeDeviceIPAddress;
			this.changeDeviceSubnetMask = changeDeviceSubnetMask;
			this.changeDeviceGateway = changeDeviceGateway;
			this.changeDeviceSerialNo = changeDeviceSerialNo;
			this.isDeviceVersionChange = isDeviceVersionChange;
			this.isDeviceTypeChange = isDeviceTypeChange;
		}

		@Override
		public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
			// The message is built from the device's name before the change.
			String message = NLS.bind(Messages.CHANGE_DEVICE_DELAY_MESSAGE, device.getName());
			getLogger().trace("updating model"); //$NON-NLS-1$
			// show modal progress indicator
			monitor.beginTask(message, IProgressMonitor.UNKNOWN);

			// find out if the device was renamed
			boolean isRename = device.getName().compareTo(changeDeviceName) != 0;

			// The old name and product class are captured before changeDeviceUtil mutates the
			// device, because the link notifications below need both the before and after values.
			String oldName = device.getName();
			String oldProductClass = device.getProductClass();
			// The IP67 check runs against the old product class, so the hardware-configuration
			// refactoring below depends on what the device was before the change.
			boolean isPSS67 = isPSS67(oldProductClass);
			DeviceController.changeDeviceUtil(device, changeDeviceSelectedOrderNumber, changeDeviceSelectedReleaseCycleNumber, changeDeviceName,
					changeDeviceIPAddress, changeDeviceSerialNo, isDeviceVersionChange, isDeviceTypeChange, changeDeviceGateway, changeDeviceSubnetMask);
			// log all the user action performed i.e. modifications to the existing device
			logUserAction(device);

			// raise the change in logical address system
			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
			// For a rename, a one-segment device link with the old name is reported as refactored
			// into one with the new name.
			if (isRename) {
				LinkBuilder linkBuilder = new LinkBuilder();
				linkBuilder.add(oldName, Link.Domain.DEVICE.getLinkClass());
				Link oldLink = linkBuilder.toLink();

				linkBuilder = new LinkBuilder();
				linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
				Link newLink = linkBuilder.toLink();
				PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);
			}

			// Both hardware-configuration links use the device's current (new) name and differ
			// only in their last segment, the old versus the new product class.
			if (isDeviceTypeChange && isPSS67) {
				LinkBuilder builder = new LinkBuilder();
				builder.addDomain(Link.Domain.DEVICE);
				builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
				builder.add(Link.Domain.HW_CONFIG.getLinkClass(), Link.Domain.HW_CONFIG.getLinkClass());
				builder.add("", PSS67); //$NON-NLS-1$
				builder.add("", oldProductClass); //$NON-NLS-1$
				Link oldLink = builder.toLink();
				builder = new LinkBuilder();
				builder.addDomain(Link.Domain.DEVICE);
				builder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
				builder.add(Link.Domain.HW_CONFIG.getLinkClass(), Link.Domain.HW_CONFIG.getLinkClass());
				builder.add("", PSS67); //$NON-NLS-1$
				builder.add("", device.getProductClass()); //$NON-NLS-1$
				Link newLink = builder.toLink();

				PlatformLinkNotifier.getInstance().notifyObjectRefactored(pasProject, Link.Domain.DEVICE, oldLink, newLink);

			}

			// Sent after the link refactorings, so listeners see the links already updated.
			if (isDeviceTypeChange) {
				// Send out a change device event
				PasNotifier.getInstance().sendEvent(new ChangeDeviceEvent(pasProject, DeviceLinkResolverUtils.getDeviceLink(device)));
			}
			// Sent for every change, so listeners on the device domain are told about the device
			// under its new name.
			LinkBuilder linkBuilder = new LinkBuilder(Link.Domain.DEVICE);
			linkBuilder.add(device.getName(), Link.Domain.DEVICE.getLinkClass());
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(pasProject, Link.Domain.DEVICE, Collections.singletonList(linkBuilder.toLink()));
			getLogger().trace("model updated!"); //$NON-NLS-1$
		}
	}

	/**
	 * Looks the service up by class here, while the other lookups in this file use the class name.
	 */
	private boolean isPSS67(String productClass) {
		final IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);
		return ddfService.isIP67Device(productClass);
	}
}
