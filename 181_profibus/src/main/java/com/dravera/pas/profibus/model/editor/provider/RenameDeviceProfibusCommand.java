/*
 * Refreshes Profibus interface names as an undoable, transactional GMF command on the project's
 * editing domain. On execution, it recomputes the interface names on the configuration. It then
 * hands the given interface list to the interaspect service controller for that configuration's
 * id.
 */
package com.dravera.pas.profibus.model.editor.provider;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class RenameDeviceProfibusCommand extends AbstractTransactionalCommand {
	private ProfibusConfiguration _profibusConfiguration;
	private List<IMInterface> _domainInterfaceList;

	public RenameDeviceProfibusCommand(ProfibusConfiguration profibusConfiguration, List<IMInterface> domainInterfaceList) {
		// The configuration must belong to a project the project manager can find, because the
		// editing domain is looked up from it at construction time.
		super(PlatformLogicPlugin.getProjectManager()
				.getPasProject(profibusConfiguration).getTransactionalEditingDomain(),
				"Rename ProfibusDomainObjects Interface Names", null);
		_profibusConfiguration = profibusConfiguration;
		_domainInterfaceList = domainInterfaceList;

	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Runs inside the command's write transaction, so changes to model objects here are
		// allowed and undoable.
		ProfibusDomainLogic.updateInterfaceNamesFor(_profibusConfiguration);
		IAMServicesControllerHelper.updateICMInterfaceBasedOn(_domainInterfaceList,
				_profibusConfiguration.getId(), IAMServicesControllerImpl.getInstance(_profibusConfiguration));

		return CommandResult.newOKCommandResult();
	}

}
