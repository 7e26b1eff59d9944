/*
 * Saves the EMF resource that holds a given object by running the save as a GMF transactional
 * command on the workspace editing domain, executed through the workspace operation history. The
 * save always uses the options from getSaveOptions, which ask for UTF-8 encoding. Any failure is
 * logged and rethrown unchecked, so callers do not have to handle checked exceptions.
 */
package com.dravera.pas.sspbuildsystem.logic.util;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.Activator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class EMFSerializer {
	private static final String UTF_8 = "UTF-8";
	
	/**
	 * The resource is read from the object before the command is built, so the save targets
	 * whichever resource held the object at the time of the call.
	 */
	public static void serialiseExistingSemanticResource(EObject object) {
		final Resource resource = object.eResource();
		// The empty list means the command declares no affected files; the label is only the
		// command's display name.
		AbstractTransactionalCommand cmd = new AbstractTransactionalCommand( getDomain(), "Creating device resource", Collections.EMPTY_LIST ) {
			@Override
			protected CommandResult doExecuteWithResult( IProgressMonitor monitor, IAdaptable info ) throws ExecutionException {
				try {
					resource.save( getSaveOptions() );
				} catch( IOException e ) {
					ExceptionLogger.logException(e);
					// The IOException is wrapped unchecked because doExecuteWithResult may declare
					// only ExecutionException.
					throw new RuntimeException( e );
				}
				return CommandResult.newOKCommandResult();
			}
		};
		try { // run as an GMF command
			// Running the command through the history makes the save happen inside a transaction
			// on the domain from getDomain.
			getOperationHistory().execute( cmd, new NullProgressMonitor(), null );
		} catch( ExecutionException e ) {
			ExceptionLogger.logException(e);
			Activator.getLogger().error(e.getMessage(),e);
			// Only the localized message is carried into the new exception, not the cause, so the
			// stack trace is kept only in the two log calls above.
			throw new RuntimeException( e.getLocalizedMessage() );
		}
	}


	private static IOperationHistory getOperationHistory() {
		return PlatformTransactionUtils.getWorkspaceOperationHistory();
	}


	/**
	 * Get the EditingDomain 
	 * 
	 */
	private static TransactionalEditingDomain getDomain() {
		return PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain();
	}


	/**
	 * A new mutable map is built on each call, so callers may add their own options without
	 * affecting other saves.
	 */
	public static Map getSaveOptions() {
		Map saveOptions = new HashMap();
		saveOptions.put( "ENCODING", UTF_8 ); //$NON-NLS-N$
		return saveOptions;
	}

}
