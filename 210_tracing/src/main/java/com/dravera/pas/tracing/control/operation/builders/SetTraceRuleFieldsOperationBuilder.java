package com.dravera.pas.tracing.control.operation.builders;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.control.operation.SetTraceRuleFieldsOperation;
import com.dravera.pas.tracing.model.StorageOptionType;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Date;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Builds set trace fields operation
 * 
 */
public class SetTraceRuleFieldsOperationBuilder extends OperationBuilder{
	
	/*
	 * the trace rule name
	 */
	private String _name;
	/*
	 * the trace rule comment
	 */
	private String _comment;
	/*
	 * the post interval of the trace rule
	 */
	private Integer _postInterval;
	/*
	 * the pre interval of the trace rule
	 */
	private Integer _preInterval;
	/*
	 * the interval with which the trace points are recorded
	 */
	private Integer _recordingInterval;
	/*
	 * the start condition of the trace rule
	 */
	private TRCondition _startCondition;
	/*
	 * the stop condition of the trace rule
	 */
	private TRCondition _stopCondition;
	/*
	 * the storage option of the trace rule
	 */
	private StorageOptionType _storageOption;
	/*
	 * the activated status of the trace rule
	 */
	private Boolean _activated;
	/*
	 * the amount of reserved memory for the trace rule
	 */
	private Integer _reservedAmount;

	/**
	 * Creates an instance of this class
	 * 
	 * @param transactionalEditingDomain
	 * 				the transactional editing domain
	 * @param traceRule
	 * 				the trace rule
	 */
	public SetTraceRuleFieldsOperationBuilder(TransactionalEditingDomain transactionalEditingDomain, 
			TraceRule traceRule) {		
		// The trace rule must not be null, because build() stamps its date without a check. This
		// builder leaves the condition and comparison fields of the base class null.
		_transactionalEditingDomain  = transactionalEditingDomain;
		_traceRule = traceRule;
	}

	/**
	 * Sets the name of the trace rule
	 * 
	 * @param name
	 * 				the name of the trace rule
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setName(String name){
		// Setters accept null, and unset fields stay null; a null here can mean "not set" rather
		// than a value to write.
		_name = name;
		
		return this;
	}
	
	/**
	 * Sets the comment of the trace rule
	 * 
	 * @param comment
	 * 				the comment of the trace rule
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setComment(String comment){
		_comment = comment;
		
		return this;
	}
	
	/**
	 * Sets the post interval field
	 * 
	 * @param postInterval
	 * 				the post interval field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setPostInterval(Integer postInterval){
		// The pre, post and recording intervals and the reserved amount are Integer wrappers, so
		// null can be told apart from zero, and no range is checked here.
		_postInterval = postInterval;
		
		return this;
	}
	
	/**
	 * Sets the recording interval field
	 * 
	 * @param recordingInterval
	 * 				the recording interval field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setRecordingInterval(Integer recordingInterval){
		_recordingInterval = recordingInterval;
		
		return this;
	}
	
	/**
	 * Sets the pre interval field
	 * 
	 * @param preInterval
	 * 				the pre interval field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setPreInterval(Integer preInterval){
		_preInterval = preInterval;
		
		return this;
	}
	
	/**
	 * Sets the start condition field
	 * 
	 * @param startCondition
	 * 				the start condition field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setStartCondition(TRCondition startCondition){
		// The start and stop conditions are kept by reference; the builder does not copy them.
		_startCondition = startCondition;
		
		return this;
	}
	
	/**
	 * Sets the stop condition field
	 * 
	 * @param stopCondition
	 * 				the stop condition field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setStopCondition(TRCondition stopCondition){
		_stopCondition = stopCondition;
		
		return this;
	}
	
	/**
	 * Sets the storage option field
	 * 
	 * @param storageOption
	 * 				the storage option field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setStorageOption(StorageOptionType storageOption){
		_storageOption = storageOption;
		
		return this;
	}
	
	/**
	 * Sets the activated status of the trace rule
	 * 
	 * @param activated
	 * 				the activated field
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setActivated(Boolean activated){
		// Boolean wrapper, so null stays distinct from false.
		_activated = activated;
		
		return this;
	}
	
	/**
	 * Sets the amount of reserved memory
	 * 
	 * @param reservedAmount
	 * 				the amount of reserved memory
	 * @return this instance
	 */
	public SetTraceRuleFieldsOperationBuilder setReservedAmount(Integer reservedAmount){
		// No lower or upper bound is enforced on the amount here.
		_reservedAmount = reservedAmount;
		
		return this;
	}

	/**
	 * Returns the name of the trace rule
	 * 
	 * @return the name of the trace rule
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Returns the comment of the trace rule
	 * 
	 * @return the comment of the trace rule
	 */
	public String getComment() {
		return _comment;
	}

	/**
	 * Returns the post interval of the trace rule
	 * 
	 * @return the post interval of the trace rule
	 */
	public Integer getPostInterval() {
		return _postInterval;
	}

	/**
	 * Returns the pre interval of the trace rule
	 * 
	 * @return the pre interval of the trace rule
	 */
	public Integer getPreInterval() {
		return _preInterval;
	}

	/**
	 * Returns the recording interval of the trace rule
	 * 
	 * @return the recording interval of the trace rule
	 */
	public Integer getRecordingInterval() {
		return _recordingInterval;
	}

	/**
	 * Returns the start condition of the trace rule
	 * 
	 * @return the start condition of the trace rule
	 */
	public TRCondition getStartCondition() {
		return _startCondition;
	}

	/**
	 * Returns the stop condition of the trace rule
	 * 
	 * @return the stop condition of the trace rule
	 */
	public TRCondition getStopCondition() {
		return _stopCondition;
	}

	/**
	 * Returns the storage option of the trace rule
	 * 
	 * @return the storage option of the trace rule
	 */
	public StorageOptionType getStorageOption() {
		return _storageOption;
	}
	
	/**
	 * Returns the activated status of the trace rule
	 * 
	 * @return the activated status of the trace rule
	 */
	public Boolean getActivated() {
		return _activated;
	}
	
	/**
	 * Returns the amount of reserved memory
	 * 
	 * @return the amount of reserved memory
	 */
	public Integer getReservedAmount() {
		return _reservedAmount;
	}
	
	/**
	 * Builds the set trace fields operation
	 * 
	 * @return the set trace fields operation
	 */
	@Override
	public NoUndoEMFOperation build() {
		// The date is stamped at build time, outside the no-undo operation, so it changes even
		// when the operation is never executed; calling build() twice stamps the date twice.
		getTraceRule().setLastModificationDate(new Date());
		
		// The builder itself is handed to the operation, so setter calls after build() still
		// change what the operation reads.
		return new SetTraceRuleFieldsOperation(this);
	}

	
}
