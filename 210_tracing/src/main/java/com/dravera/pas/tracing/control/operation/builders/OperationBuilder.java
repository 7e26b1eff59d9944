package com.dravera.pas.tracing.control.operation.builders;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TraceRule;

import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Builds an operation
 * 
 */
public abstract class OperationBuilder	{
	/*
	 * the transactional editing domain 
	 */
	protected TransactionalEditingDomain _transactionalEditingDomain;
	/*
	 * the trace rule object 
	 */
	protected TraceRule _traceRule;
	/*
	 * the trace rule condition object
	 */
	protected TRCondition _traceRuleCondition;
	/*
	 * the trace rule comparison object
	 */
	protected TRComparison _traceRuleComparison;
		
	/**
	 * Returns the transactional editing domain from the operation
	 * 
	 * @return the transactional editing domain
	 */
	public TransactionalEditingDomain getTransactionalEditingDomain(){
		// Each subclass constructor sets this field; no setter exists, so it stays as given there
		// for the builder's lifetime.
		return _transactionalEditingDomain;
	}
	
	/**
	 * Returns the trace rule condition object
	 * 
	 * @return the trace rule condition object
	 */
	public TRCondition getTraceRuleCondition(){
		// Only the condition builder sets this field; in the other builders it stays null.
		return _traceRuleCondition;
	}
	
	/**
	 * Returns the trace rule object
	 * 
	 * @return the trace rule object
	 */
	public TraceRule getTraceRule(){
		// Only the trace rule builder sets this field; the comparison and condition builders leave
		// it null and reach the rule through their own objects.
		return _traceRule;
	}
	
	/**
	 * Returns the trace rule comparison object
	 * 
	 * @return the trace rule comparison object
	 */
	public TRComparison getTraceRuleComparison(){
		// Only the comparison builder sets this field; in the other builders it stays null.
		return _traceRuleComparison;
	}
	
	/**
	 * Builds the correct operation
	 * 
	 * @return the operation
	 */
	abstract NoUndoEMFOperation build();
}
