/*
 * Transactional command that adds a given model object as a root of an EMF resource's contents,
 * within the editing domain's transaction. Execution reports OK unless the add throws. In that
 * case the failure is logged and rethrown as a RuntimeException. The logger is created lazily, on
 * first use.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.Collections;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * This command initalizes a the semantic resource
 */
public class InitializeSemanticCommand extends AbstractTransactionalCommand {
	
	private Resource semanticResource = null;
	
	/**
	 * Created on first use by getLogger, since only the error paths need it.
	 */
	private Logger logger = null;
	
	/**
	 * The object that becomes a root of the resource. If it already belongs to another resource,
	 * EMF moves it into this one.
	 */
	private EObject _p = null;
	
	private Logger getLogger()
	{
		if(this.logger == null)
		{
			this.logger = PlatformCorePlugin.getLogger(InitializeSemanticCommand.class);
		}
		return this.logger;
	}

	/**
	 * @param semanticResource
	 * @param domain
	 * @param p
	 */
	public InitializeSemanticCommand(Resource semanticResource, TransactionalEditingDomain domain, EObject p) {
		super(domain, "Initialize semantic resource", Collections.EMPTY_LIST);
		assert semanticResource != null;
		this.semanticResource = semanticResource;
		_p = p;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand#doExecuteWithResult(org.eclipse.core.runtime.IProgressMonitor, org.eclipse.core.runtime.IAdaptable)
	 */
	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// OK is returned even when the contents list was null and nothing was added, because that
		// case is only logged.
		initializeSemanticResource();
		return CommandResult.newOKCommandResult();
	}
	
	/**
	 * This method will add the initial model object to the contents 
	 * list of the semanticResource
	 */
	private void initializeSemanticResource(){
		// Assert.isNotNull throws for a null resource whatever the Java assertion setting is,
		// unlike the constructor's assert.
		Assert.isNotNull(this.semanticResource);	
		if(this.semanticResource.getContents() == null){
			getLogger().error("License:Attempt to initialize an empty resource");
		}
		else{
			try{		
				semanticResource.getContents().add(_p);
			}
			catch(Exception myException){
				ExceptionLogger.logException(myException);
				getLogger().error("InitialiseSemanticResource() failed", myException);
				// Rethrowing unchecked lets the failure escape doExecuteWithResult instead of
				// being turned into an error result.
				throw new RuntimeException(myException);
			}
		}
	}
}
