package com.dravera.pas.iec1131.aparameters.control.operation;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This operation sets the given fields of the given parameter
 * @see ApplicationParameter.setValue(String)
 * @see ApplicationParameter.setComment(String)
 * @see ApplicationParameter.setFormatType(FormatTypes)
 * @see ApplicationParameter.setInstanceLink(Link)
 */
public class SetParametersFieldsOperation extends NoUndoEMFOperation {

	// the parameter whose fields should be set
	private ApplicationParameter parameter;

	// the given options and the associated fields set
	private Link instanceLink;
	
	/**
	 * A null field means the parameter keeps its current value; none of these fields can be used
	 * to clear a value to null.
	 */
	private String value;
	
	private String comment;
	
	private FormatTypes format;

	/**
	 * this operation constructor sets the fields previously given to the parameter
	 * @param domain - the editing domain
	 * @param parameter - the parameter to be affected
	 * @param instanceLink - the instance link to be set to, if not null
	 * @param value - the value to be set to, if not null
	 * @param comment - the comment to be set to, if not null
	 * @param format - the format to be set to, if not null
	 */
	public SetParametersFieldsOperation(
			TransactionalEditingDomain domain,
			ApplicationParameter parameter,
			Link instanceLink,
			String value,
			String comment,
			FormatTypes format) {
		super(domain, "Set Application Parameter Fields Operation");
		this.parameter = parameter;
		this.instanceLink = instanceLink;
		this.value = value;
		this.comment = comment;
		this.format = format;
	}

	/**
	 * Sets the non-null given fields on the parameter
	 * 
	 * @return Status.OK_STATUS
	 */
	@Override
	protected IStatus doExecute(IProgressMonitor pm, IAdaptable info)
			throws ExecutionException {

		// Only non-null fields are applied, so one operation can change any subset. An empty
		// string for value or comment is non-null and is written.
		if (instanceLink != null) {
			parameter.setInstanceLink(instanceLink);
		}
		if (value != null) {
			parameter.setValue(value);
		}
		if (comment != null) {
			parameter.setComment(comment);
		}
		if (format != null) {
			parameter.setFormatType(format);
		}

		// OK is returned even when every field was null and nothing changed.
		return Status.OK_STATUS;
	}
}
