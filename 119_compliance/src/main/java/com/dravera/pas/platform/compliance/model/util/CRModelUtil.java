/*
 * Runs compliance model edits through a TransactionalEditingDomain as NoUndoEMFOperation instances
 * rather than changing the lists directly. Each add method wraps a single list add in an anonymous
 * operation and passes it to executeOperation. executeOperation runs the operation and turns an
 * ExecutionException into an ERROR status.
 */
package com.dravera.pas.platform.compliance.model.util;

import com.dravera.pas.platform.compliance.model.CRuleContainer;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class CRModelUtil {

	/**
	 * The status from executeOperation is not passed back, so callers of either add method cannot
	 * see a failure.
	 */
	public static void addToParent(final PBaseObject baseObject, final PBaseObject childObject,
			TransactionalEditingDomain domain) {

		executeOperation(new NoUndoEMFOperation(domain, "Add Child to Project") { //$NON-NLS-1$
					protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
							throws ExecutionException {
						baseObject.getChildren().add(childObject);
						return Status.OK_STATUS;
					}
				});

	}

	public static void addEObjectToResourceContents(final CRuleContainer cRuleContainer, final Resource cRuleResource,
			TransactionalEditingDomain domain) {

		executeOperation(new NoUndoEMFOperation(domain, "Adding object to Resource Contents") { //$NON-NLS-1$

			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				cRuleResource.getContents().add(cRuleContainer);
				return Status.OK_STATUS;
			}
		});
	}

	public static IStatus executeOperation(IUndoableOperation operation) {
		IStatus result;
		try {
			// Executes with no progress monitor and no adaptable info. On success the operation's
			// own status is returned.
			result = operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			// The exception is logged first. The returned ERROR status carries the compliance
			// model plug-in id and the exception's localized message.
			result = new Status(IStatus.ERROR, "com.dravera.pas.platform.compliance.model", e.getLocalizedMessage()); //$NON-NLS-1$
		}
		return result;
	}

}
