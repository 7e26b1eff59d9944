/*
 * Specialises the device selection dialog for the SafetyNET p scheduling mode flag, using the
 * device's current flag as the starting tick. On OK, the flags are changed inside an EMF operation
 * on the project's editing domain, and each device's resource is then saved.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.network.online.internal.resources.Messages;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.swt.widgets.Shell;

/**
 * The SafetyNET p scheduling optimisation of a project's devices: a ticked device is scheduled for lower load,
 * the others for lower response time; OK stores the choice of every device.
 */
public class SnpModeSelectionDialog extends DeviceSelectionDialog {

	public SnpModeSelectionDialog(Shell parentShell, String title, IPasProject pasProject, boolean fromDownload) {
		super(parentShell, title, Messages.SnpModeSelectionDialog_MESSAGE, pasProject);
	}

	@Override
	protected boolean isSelected(Device device) {
		return device.isSnpSchedulingMode();
	}

	@Override
	protected void store(final List<Device> selected, final List<Device> notSelected) {
		try {
			// The change runs through the workspace operation history on the project's
			// transactional editing domain, because model writes on such a domain must happen
			// inside a write transaction.
			PlatformTransactionUtils.getWorkspaceOperationHistory().execute(
					new PASAbstractEMFOperation(getPasProject().getTransactionalEditingDomain(), "") { //$NON-NLS-1$
						@Override
						protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
							for (Device device : selected) {
								device.setSnpSchedulingMode(true);
							}
							for (Device device : notSelected) {
								device.setSnpSchedulingMode(false);
							}
							return Status.OK_STATUS;
						}
					}, null, null);
		} catch (ExecutionException e) {
			// A failed operation is only logged, and the saves below still run for every device.
			ExceptionLogger.logException(e);
		}
		// Every device in both lists is saved, whether or not its flag changed.
		for (Device device : selected) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		}
		for (Device device : notSelected) {
			PlatformLogicPlugin.getProjectManager().saveResourceOf(device);
		}
	}
}
