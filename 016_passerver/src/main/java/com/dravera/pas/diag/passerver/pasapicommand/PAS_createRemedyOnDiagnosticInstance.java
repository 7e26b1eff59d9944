/*
 * Handles an online server API request that attaches a new remedy to a diagnostic of the active
 * project. startCommand walks every diagnostic item whose name matches, and for each of its
 * decider configs compares the type at the tail of the config's link with the requested instance.
 * That instance is either a prj:: namespace path resolved to a variable or a bare type name. Each
 * match calls addNewRemedy, which builds a remedy with location, responsibility, scope and text
 * and adds it to that config's remedy list inside an EMF operation. After any match the project's
 * resources are saved, and the outcome is returned in MethodResult and MethodMessage.
 */
package com.dravera.pas.diag.passerver.pasapicommand;

import com.dravera.pas.diag.passerver.Activator;
import com.dravera.pas.diag.ui.aspect.util.SaveUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.LocationInformation;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.diagnostic.model.Remedy;
import com.dravera.pas.diagnostic.model.RemedyList;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.utils.MappingUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

public class PAS_createRemedyOnDiagnosticInstance extends BasePASAPICommand
{

	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand#getCommandNamespace()
	 */
	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.online.createRemedyOnDiagnosticInstance"; //$NON-NLS-1$
	}

	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("Start createRemedyOnDiagnosticInstance :: startCommand () method."); //$NON-NLS-1$
		boolean varFound = false;
		boolean diagFound = false;
		Map<String, Object> methodResult = new HashMap<String, Object>();
		String diagnosticName = (String) getParamData().get("VarDiagName"); //$NON-NLS-1$
		String instancePath = (String) getParamData().get("VarInstancePath"); //$NON-NLS-1$

		// Get the project manager
		IProjectManager pManager = PlatformLogicPlugin.getProjectManager();
		// Get the active project
		Project project = pManager.getActiveProject();
		DiagnosticAspectImpl diagAspect = (DiagnosticAspectImpl) project.getChild(DiagnosticAspectImpl.class);
		// Get all the diagnostic items  
		EList<DiagnosticItem> dis = diagAspect.getDiagnosticItems();
		IMAbstractVariable foundVar = null;
		// There is no break, so every diagnostic with this name and every matching config within
		// it gets its own remedy; two matching configs mean two separate remedies.
		for (DiagnosticItem di : dis)
		{
			// Look for the diagnostic with the given name
			if (di.getName().contentEquals(diagnosticName))
			{
				diagFound = true;
				EList<DiagnosticInfoDeciderConfig> didcs = di.getDiagnosticInfoDeciderConfigs();
				for (DiagnosticInfoDeciderConfig didc : didcs)
				{
					Link address = new Link(didc.getId());
					// If a namespace is provided to locate the variable the search in
					// the PSWL for an instance of the given variable type. Otherwise use the provided instance path
					String type = address.getTail().getType();
					// A prj:: path is resolved to a variable, once per config, and that variable's
					// interface name is compared with the type. Any other path is compared with
					// the type directly, so a bare type name matches every config of that type.
					if (instancePath.startsWith("prj::"))//$NON-NLS-1$
					{
						foundVar = MappingUtils.getImVarFromNamespace(instancePath);
						if (foundVar != null)
						{
							// putAll keeps failure entries from an earlier call unless a later
							// call writes its own; a successful call adds nothing.
							if (foundVar.getInterfaceName().contentEquals(type))
							{
								// add the given remedy
								methodResult.putAll(addNewRemedy(diagAspect, didc));
								varFound = true;
							}
						}
					}
					else
					{
						if (instancePath.contentEquals(type))
						{
							methodResult.putAll(addNewRemedy(diagAspect, didc));
							varFound = true;
						}
					}
				}
			}
		}

		// A missing diagnostic is reported ahead of a missing variable; saving happens only when
		// at least one config matched.
		if (!diagFound)
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Failed to find diagnostic"); //$NON-NLS-1$
		}
		else if (!varFound)
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Failed to find variable"); //$NON-NLS-1$
		}
		else
		{
			// Mark that the variable details have been found
			// A failed responsibility or scope lookup inside addNewRemedy is kept here.
			if (!methodResult.containsKey("MethodResult")) //$NON-NLS-1$
			{
				methodResult.put("MethodResult", true); //$NON-NLS-1$
				methodResult.put("MethodMessage", ""); //$NON-NLS-1$//$NON-NLS-2$
			}
			
			// Save the resources
			try
			{
				// A failed save overwrites any earlier MethodResult with false, whether that was a
				// success or a lookup failure from addNewRemedy.
				PlatformLogicPlugin.getProjectManager().getActivePasProject().saveAllResources();
			}
			catch (IOException e)
			{
				ExceptionLogger.logException(e);
				methodResult.put("MethodResult", false); //$NON-NLS-1$
				methodResult.put("MethodMessage", "Failed to save after setting diagnostic instance details"); //$NON-NLS-1$
			}
		}
		Activator.getLogger().debug("End createRemedyOnDiagnosticInstance :: startCommand () method."); //$NON-NLS-1$

		return methodResult;
	}

	/**
	 * Returns an empty map on success, or failure entries when the responsibility or scope is not
	 * found. The remedy is attached in either case, just without the item that was not found.
	 */
	private Map<String, Object> addNewRemedy(DiagnosticAspect diagAspect, DiagnosticInfoDeciderConfig didc)
	{

		// Add a new remedy
		Map<String, Object> methodResult = new HashMap<String, Object>();
		final Remedy newRemedy = DiagnosticFactory.eINSTANCE.createRemedy();

		LocationInformation location;
		try
		{

			// Read the remedy location values
			location = DiagnosticFactory.eINSTANCE.createLocationInformation();
			// VarRemedyLocationType must be present; otherwise unboxing throws
			// NullPointerException, which the ExecutionException handler does not catch.
			location.setLocationInformationType((int) getParamData().get("VarRemedyLocationType"));//$NON-NLS-1$
			location.setDevice((String) getParamData().get("VarRemedyLocationDeviceName")); //$NON-NLS-1$
			location.setEquipmentID((String) getParamData().get("VarRemedyLocationEquipmentID")); //$NON-NLS-1$
			location.setLocationDescription((String) getParamData().get("VarRemedyLocationLocationDescription")); //$NON-NLS-1$
			location.setPhysicalLocation((String) getParamData().get("VarRemedyLocationPhysicalAddress")); //$NON-NLS-1$

			// The location is set by running the SaveUtils operation directly with a null monitor
			// and info. If it throws ExecutionException, the error is logged and the remedy goes
			// on without that location.
			SaveUtils.SetRemedyLocationOperation setLocationOper = new SaveUtils.SetRemedyLocationOperation(newRemedy, location);
			setLocationOper.execute(null, null);
				
	
		}
		catch (ExecutionException e1)
		{
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}

		boolean found = false;
		EList<PSRListItem> resps = diagAspect.getResponsibilities();
		for (PSRListItem r : resps)
		{

			// The first item whose number equals the requested one wins. The parameter is unboxed
			// on each pass, so it must be present whenever the list is non-empty.
			if (r.getNumber() == (int) getParamData().get("VarRemedyResponsibility")) //$NON-NLS-1$
			{
				newRemedy.setResponsibility(r);
				found = true;
				break;
			}
		}
		if (!found)
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Cannot find responsibility"); //$NON-NLS-1$
		}

		// Reset so that the scope search reports its own result, independent of the responsibility
		// search.
		found = false;
		EList<PSRListItem> scopes = diagAspect.getScopes();
		for (PSRListItem s : scopes)
		{
			if (s.getNumber() == (int) getParamData().get("VarRemedyScope")) //$NON-NLS-1$
			{
				newRemedy.setScope(s);
				found = true;
				break;
			}
		}

		if (!found)
		{
			methodResult.put("MethodResult", false); //$NON-NLS-1$
			methodResult.put("MethodMessage", "Cannot that scope"); //$NON-NLS-1$
		}
		// The text is set on the new remedy directly, outside any operation, before the remedy is
		// attached.
		newRemedy.setText((String) getParamData().get("VarRemedyText")); //$NON-NLS-1$

		// Attaching runs as an EMF operation on the workspace editing domain with an empty label.
		// doExecute returns OK even when the config's information has no remedy list, in which
		// case nothing is added.
		IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") //$NON-NLS-1$
		{
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
			{
				RemedyList remedyList = didc.getDiagnosticInformation().getRemedyList();
				if (remedyList != null)
				{
					remedyList.getRemedies().add(newRemedy);
				}
				return Status.OK_STATUS;
			}
		};

		try
		{
			// A failure here is only logged; methodResult does not reflect it, so startCommand can
			// still report success.
			operation.execute(null, null);
		}
		catch (ExecutionException ex)
		{
			ExceptionLogger.logException(ex);
			ex.printStackTrace();
		}
		return methodResult;
	}

	

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data)
	{
		// Not used
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data)
	{
		// Not used
		return null;
	}

}
