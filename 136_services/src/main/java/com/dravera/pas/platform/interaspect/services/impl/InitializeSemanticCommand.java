package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
	Command to initialize a new semantic resource. This
	command will add a toplevel element to a semantic model
	and save the resource.
 */
public class InitializeSemanticCommand extends AbstractTransactionalCommand {

	private Resource _semanticResource = null;
	private PBaseObject _pbaseObject = null;
	
	public InitializeSemanticCommand(Resource resource, TransactionalEditingDomain transactionalEditingDomain, PBaseObject pObject) {
		// The command affects no files, so the list of affected files is empty.
		super(transactionalEditingDomain, "Initialize semantic resource", Collections.EMPTY_LIST);
		
		Assert.isNotNull(resource);
		Assert.isNotNull(transactionalEditingDomain);
		Assert.isNotNull(pObject);
		
		_semanticResource = resource;
		_pbaseObject = pObject;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		// A resource gets only one top-level element, so one that already has contents is left as
		// it is.
		if (_semanticResource.getContents().size() == 0)
		{
			try 
			{
				_semanticResource.getContents().add(_pbaseObject);
				// The resource is saved unless the system property PROJ_PERSISTENCE is set to
				// something other than "true".
				String prjPersistence = System.getProperty("PROJ_PERSISTENCE");
				// Saving is on by default when the property is missing; "TRUE" also matches, since
				// case is ignored.
				if((prjPersistence == null) || (prjPersistence.compareToIgnoreCase("true") == 0) ){
				_semanticResource.save(getSaveOptions());
				}
			} 
			catch (Exception e)
			{
				// Failures are only logged; the command still reports OK, and the element stays
				// added even if saving failed.
				ExceptionLogger.logException(e);
				Activator.getLogger().error(e.getMessage(), e);
			}
		} 
		else
		{
			Activator.getLogger().warn("We should not be adding more than one toplevel elment to an xmi resource.");
		}
		// Returns OK in every case, including a non-empty resource or a failed save.
		return CommandResult.newOKCommandResult();
	}

	/**
	 * Compute the save options
	 * 
	 * @return the save options
	 */
	private static Map getSaveOptions()
	{
		Map saveOptions = new HashMap();
		// Sets the key "ENCODING"; the resource implementation decides whether it uses this key.
		saveOptions.put("ENCODING", "UTF-8"); //$NON-NLS-1$
		return saveOptions;
	}
	
	

}
