/*
 * Supplies the undoable operation run when a device is renamed. If the device carries a Profinet
 * configuration, the operation updates that configuration through ProfinetIMUtils and then saves
 * its resource, inside the project's transactional editing domain. Otherwise a no-op identity
 * command is returned. The configuration is looked up when the operation is built, not when it
 * runs.
 */
package com.dravera.pas.profinet.rename;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameServiceAdapter;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.edit.util.ProfinetIMUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;
import com.dravera.pas.services.core.logic.interfaces.ISSPDeviceService;
import com.dravera.pas.services.core.model.services.IPasDevice;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.gmf.runtime.common.core.command.IdentityCommand;

@SuppressWarnings("restriction")
public class ProfinetRenameHandler extends IPasDeviceRenameServiceAdapter
{

	@Override
	public IUndoableOperation getRenameOperation(IPasProject iPasProject, IPasDevice iPasDevice, String newName, boolean isRename)
	{
		ISSPDeviceService deviceService = (ISSPDeviceService) PASServicePlugin.getPASService(ISSPDeviceService.class);
		ISSPDevice sspDevice = deviceService.adaptWithAssertion(iPasDevice);

		final ProfinetConfiguration profinetConfig = (ProfinetConfiguration) sspDevice
				.getConfigurationOnDevice(ProfinetConfiguration.class);

		if (null != profinetConfig)
		{
			// Binds the update and save to the project's transactional editing domain, so the
			// model change goes through that domain's operation handling.
			return new PASAbstractEMFOperation(iPasProject.getTransactionalEditingDomain(), "update...")
			{
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
				{
					ProfinetIMUtils.updateProfinetConfiguration(profinetConfig);
					// Saving comes after the update, so the resource is written with the updated
					// configuration in the same execution.
					PlatformLogicPlugin.getProjectManager().saveResourceOf(profinetConfig);
					return Status.OK_STATUS;
				}
			};
		}
		else
		{
			// With no Profinet configuration there is nothing to update, so callers still get an
			// operation they can execute without checking for null.
			return IdentityCommand.INSTANCE;
		}
	}

}
