/*
 * Applies a partial update to a trace rule. The builder supplies the target rule plus optional new
 * values, and doExecute writes each non-null value and leaves the rest as they were. One operation
 * can therefore change any subset of the name, comment, timing values, conditions, storage option,
 * activation flag and reserved amount.
 */
package com.dravera.pas.tracing.control.operation;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.control.operation.builders.SetTraceRuleFieldsOperationBuilder;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class SetTraceRuleFieldsOperation extends NoUndoEMFOperation {

	private String name;
	private String comment;
	/**
	 * postInterval and preInterval feed the rule's post-tracing and pre-tracing times, even though
	 * their names differ from the setters.
	 */
	private Integer postInterval;
	private Integer preInterval;
	private Integer recordingInterval;
	private TRCondition startCondition;
	private TRCondition stopCondition;
	private StorageOptionType storageOption;
	private Boolean activated;
	/**
	 * The target rule must be non-null if any value below is non-null, because each write
	 * dereferences it.
	 */
	private TraceRule traceRule;
	private Integer reservedAmount;
	
	public SetTraceRuleFieldsOperation(SetTraceRuleFieldsOperationBuilder builder) {
		super(builder.getTransactionalEditingDomain(),"Set TraceRule Attribute/Fields Operation");
		
		traceRule = builder.getTraceRule();
		name = builder.getName();
		comment = builder.getComment();
		postInterval = builder.getPostInterval();
		preInterval = builder.getPreInterval();
		recordingInterval = builder.getRecordingInterval();
		startCondition = builder.getStartCondition();
		stopCondition = builder.getStopCondition();
		storageOption = builder.getStorageOption();
		activated = builder.getActivated();
		reservedAmount = builder.getReservedAmount();
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// Because null means unchanged, this operation cannot set a field to null. An empty string
		// for the name or comment is non-null and is written.
		if(name != null)
			traceRule.setName(name);
		
		if(comment != null)
			traceRule.setComment(comment);
		
		if(postInterval != null)
			traceRule.setPostTracingTime(postInterval);
		
		if(preInterval != null)
			traceRule.setPreTracingTime(preInterval);
		
		if(recordingInterval != null)
			traceRule.setRecordingInterval(recordingInterval);
		
		// Conditions are assigned as whole objects, replacing the rule's current start or stop
		// condition reference.
		if(startCondition != null)
			traceRule.setStartCondition(startCondition);
		
		if(stopCondition != null)
			traceRule.setStopCondition(stopCondition);
		
		if(storageOption != null)
			traceRule.setStorageOption(storageOption);
		
		// Wrapper types let false and 0 count as real values to write, distinct from null, which
		// means unchanged.
		if(activated != null)
			traceRule.setActivated(activated);
		
		if(reservedAmount != null)
			traceRule.setReservedAmount(reservedAmount);
		
		return Status.OK_STATUS;
	}

}
