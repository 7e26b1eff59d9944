/*
 * Handles an offline server API request that removes a process diagnostic, found by name among the
 * items of the active project's diagnostics aspect. The matching item is passed to a new
 * DeleteTreeItems, and the result map says whether an item with that name was found.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.util.DeleteTreeItems;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PAS_deleteDiagnostic extends BasePASAPICommand
{

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.offline.deleteDiagnostic"; //$NON-NLS-1$
	}

	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("Start PAS_deleteDiagnostic :: startCommand () method."); //$NON-NLS-1$
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String diagnosticName = (String) getParamData().get("DiagnosticName");//$NON-NLS-1$
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		Project project = pManager.getActiveProject();
		DiagnosticAspect diagAspect = DiagPersistenceUtils.getDiagnosticsAspect(project);
		EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();

		// The count is taken before deletion so the assertion below can check that exactly one
		// item went away; that check runs only when assertions are enabled.
		final int noOfDiagsBeforeDeletion = dis.size();

		DiagnosticItem forDeletion = null;
		// Search for delete item
		for (DiagnosticItem di : dis)
		{
			// There is no break, so with duplicate names the last matching item is the one passed
			// on.
			if (di.getName().contentEquals(diagnosticName))
			{
				forDeletion = di;
			}
		}

		if (forDeletion != null)
		{
			// Constructing DeleteTreeItems is the only deletion step here. The object is not kept,
			// and success is reported as soon as the constructor returns.
			new DeleteTreeItems(forDeletion);

			methodResult.put("MethodResult", true); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Deleted process diagnostic"); //$NON-NLS-1$

			assert diagAspect.getDiagnosticItems().size() == noOfDiagsBeforeDeletion - 1;
		}
		else
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Could not find diagnosticc"); //$NON-NLS-1$
		}
		Activator.getLogger().debug("End PAS_deleteDiagnostic :: startCommand () method."); //$NON-NLS-1$

		return methodResult;
	}

	/**
	 * Returns null; this command does all its work in startCommand.
	 */
	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		return null;
	}
}
