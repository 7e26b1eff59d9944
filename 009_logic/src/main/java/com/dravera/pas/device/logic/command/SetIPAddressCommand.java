/*
 * Defines an undoable command that changes a device's IP address and carries the change over to
 * settings that depend on it. First it records the old address and writes the new one. If SNTP is
 * enabled for the project and the device acts as SNTP server, it then updates the SNTP server
 * address. Finally it moves an OPC connection that still points at the old address. Execution
 * always reports OK.
 */
package com.dravera.pas.device.logic.command;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.pas.services.core.logic.interfaces.IOPCDeviceService;
import com.dravera.pas.services.core.logic.interfaces.ISNTPConfiguration;
import com.dravera.pas.services.core.logic.interfaces.ISntpDevice;
import com.dravera.pas.services.core.logic.interfaces.ISntpDeviceService;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * Setting device properties
 * 
 */
public class SetIPAddressCommand extends AbstractTransactionalCommand {

	private Device _device;
	private String _ipaddr;

	/**
	 * The constructor binds the command to the workspace editing domain. The address is stored
	 * without validation.
	 */
	public SetIPAddressCommand(Device device, String ipaddr) {
		super(
				TransactionalEditingDomain.Registry.INSTANCE
						.getEditingDomain(PlatformTransactionUtils.WORKSPACE_EDITING_DOMAIN_ID),
				"Set Address Details", null);
		this._device = device;
		this._ipaddr = ipaddr;
	}

	@Override
	protected CommandResult doExecuteWithResult(
			final IProgressMonitor progressMonitor, IAdaptable info)
			throws ExecutionException {

		// The old address is read before the write, because the OPC step below compares against
		// the value being replaced.
		String oldIP = _device.getIpAddress();
		
		_device.setIpAddress(_ipaddr);

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_device);

		// update any active Sntp-services
		ISntpDeviceService sntpService = (ISntpDeviceService) PASServicePlugin
				.getPASService(ISntpDeviceService.class);
		ISNTPConfiguration sntpConfigService = (ISNTPConfiguration) PASServicePlugin
				.getPASService(ISNTPConfiguration.class);

		// Both conditions must hold: SNTP must be switched on for the project, and the device must
		// be adaptable to an SNTP device. If either fails, the SNTP settings stay untouched.
		if (sntpConfigService.isSNTPEnabled(pasProject)
				&& sntpService.isAdaptableToSntpDevice(_device)) {

			ISntpDevice sntpDev = sntpService.adapt(_device);
			if (sntpDev.isSNTPServer()) {

				// The SNTP server IP takes the new address. The project's local server is then set
				// from the adapted device's own IP, which by this point reflects the new value.
				sntpDev.setSNTPServerIP(_ipaddr);
				sntpConfigService.setLocalSNTPServer(pasProject, sntpDev.getDeviceIpAddress());
			}

		}

		// update any referred OPC device
		IOPCDeviceService opcDeviceService = ((IOPCDeviceService) PASServicePlugin.getPASService(IOPCDeviceService.class));
		IOPCDevice pcDevice = opcDeviceService.getOPCDevice(PlatformLogicPlugin
				.getProjectManager().getPasProject(_device), _device.getName());

		if (pcDevice != null) {
			if (pcDevice.getOPCConnectionIPAddress() != null
					&& oldIP.equals(pcDevice.getOPCConnectionIPAddress())) {
				pcDevice.setOPCConnectionIPAddress(_ipaddr);
			}
		}
		
		return CommandResult.newOKCommandResult();
	}
}
