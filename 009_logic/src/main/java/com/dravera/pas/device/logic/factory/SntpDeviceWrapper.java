/*
 * Exposes a device's SNTP settings through ISntpDevice. Getters read the device's SNTP
 * configuration directly. Each setter wraps its single model write in a PASAbstractEMFOperation on
 * the editing domain of the device's project and hands it to runOperationWithSave, which executes
 * it and then saves the device's resource. Boolean flags are stored as the ints 1 and 0. The PC
 * and PMI checks are delegated to the registered IDDFService using the device's order number.
 */
package com.dravera.pas.device.logic.factory;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class SntpDeviceWrapper implements ISntpDevice {

	/**
	 * The wrapped model object; every getter and setter reads or writes its SNTP configuration
	 * directly, so the wrapper holds no state of its own.
	 */
	private Device _device;

	public SntpDeviceWrapper(Device device) {
		_device = device;
	}

	/**
	 * Stores the flag as 1 for true and 0 for false, which is the encoding isSNTPServer reads
	 * back.
	 */
	public void setAsSNTPServer(boolean isSNTPServer) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_device.getSntpConfiguration().setSntpServerEnabled(isSNTPServer ? 1 : 0);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	public void setAsSNTPClient(boolean isSNTPEnabled) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_device.getSntpConfiguration().setSntpClientEnabled(isSNTPEnabled ? 1 : 0);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	@Override
	public void setSNTPServerIP(String sntpServerIP) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// The server address is kept in the client IPv4 address attribute, the same one
				// getSNTPServerIP and setSntpClientIpv4Address use, so all three share one value.
				_device.getSntpConfiguration().setSntpClientIpv4Address(sntpServerIP);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	public void setSNTPPort(int sntpPort) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// Writes the same client port attribute as setSntpClientPort; getSNTPPort reads
				// back whichever setter ran last.
				_device.getSntpConfiguration().setSntpClientPort(sntpPort);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	@Override
	public boolean isSNTPServer() {
		// Only the exact value 1 counts as enabled; a raw value such as 2 written through
		// setSntpServerEnabled reads back as false.
		if (_device.getSntpConfiguration().getSntpServerEnabled() == 1) {
			return true;
		}
		return false;
	}

	public boolean isSNTPClient() {
		if (_device.getSntpConfiguration().getSntpClientEnabled() == 1) {
			return true;
		}
		return false;
	}

	public String getSNTPServerIP() {
		return _device.getSntpConfiguration().getSntpClientIpv4Address();
	}

	public int getSNTPPort() {
		return _device.getSntpConfiguration().getSntpClientPort();
	}

	public boolean isPC() {
		// The DDF service is looked up from the plugin registry on every call, Assert.isNotNull
		// throws an AssertionFailedException when it is not registered, and the device is
		// classified by its order number.
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPC(_device.getOrderNo());
	}

	public boolean isPMI() {
		IDDFService ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class.getName());
		Assert.isNotNull(ddfService);
		return ddfService.isPMIDevice(_device.getOrderNo());
	}

	@Override
	public String getName() {
		return _device.getName();
	}

	@Override
	public String getDeviceIpAddress() {
		return _device.getIpAddress();
	}

	public void setSntpClientPort(int clientPort) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_device.getSntpConfiguration().setSntpClientPort(clientPort);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	public void setSntpClientIpv4Address(String clientIPAddress) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_device.getSntpConfiguration().setSntpClientIpv4Address(clientIPAddress);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	/**
	 * Writes the raw int without mapping it to 0 or 1, unlike setAsSNTPClient.
	 */
	public void setSntpClientEnabled(int isSNTPClient) {
		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_device.getSntpConfiguration().setSntpClientEnabled(isSNTPClient);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	public void setSntpServerEnabled(int isSNTPServer) {

		IUndoableOperation operation = new PASAbstractEMFOperation(getTED(), "") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				_device.getSntpConfiguration().setSntpServerEnabled(isSNTPServer);
				return Status.OK_STATUS;
			}
		};
		runOperationWithSave(operation);
	}

	private TransactionalEditingDomain getTED() {
		// Resolved on each call from the project that owns the device, so every operation runs on
		// that project's editing domain.
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device).getTransactionalEditingDomain();
	}

	private void runOperationWithSave(final IUndoableOperation operation) {
		try {
			// An ExecutionException is logged and swallowed, and the device's resource is saved
			// afterwards in either case, so callers never see the failure.
			operation.execute(new NullProgressMonitor(), null);
		} catch (final ExecutionException e) {
			ExceptionLogger.logException(e);
		}
		PlatformLogicPlugin.getProjectManager().saveResourceOf(_device);
	}

}
