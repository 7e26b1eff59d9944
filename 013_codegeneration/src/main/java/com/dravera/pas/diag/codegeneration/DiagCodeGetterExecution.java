/*
 * Sets a message SSPID on a diagnostic information model object as an undoable operation on a
 * transactional editing domain. The constructor only records the target object and the value.
 * Nothing in the model changes until the operation is executed.
 */
package com.dravera.pas.diag.codegeneration;

import com.dravera.pas.diagnostic.model.DiagnosticInformation;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

@SuppressWarnings("serial")
class DiagCodeGetterExecution extends PASAbstractEMFOperation{
	
	final DiagCodeGetter diagCodeGetter;
	
	private final DiagnosticInformation diagnosticInformation;
	private final String messageSSPID;
	
	DiagCodeGetterExecution(final DiagCodeGetter diagCodeGetter, final TransactionalEditingDomain ted , final String label , final DiagnosticInformation diagnosticInformation , final String messageSSPID){
		super(ted, label);
		this.diagCodeGetter = diagCodeGetter;
		this.diagnosticInformation = diagnosticInformation;
		this.messageSSPID = messageSSPID;
	}
	
	
	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

		// The write happens here rather than in the constructor, so building the operation leaves
		// the model untouched. The status is always OK, and the monitor is never consulted.
		diagnosticInformation.setMessageSSPID(messageSSPID);
       	return Status.OK_STATUS;
	}

}
