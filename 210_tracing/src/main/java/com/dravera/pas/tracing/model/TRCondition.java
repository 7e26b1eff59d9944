package com.dravera.pas.tracing.model;

/**
 * Representation of a trace rule condition
 * 
 */
public interface TRCondition extends TRObject	{
	/**
	 * Returns the first trace rule comparison
	 * 
	 * @return the first trace rule comparison
	 */
	public TRComparison getFirstTRComparison();
	
	/**
	 * Sets the first trace rule comparison
	 * 
	 * @param firstTRComparison
	 * 				the first trace rule comparison
	 */
	public void setFirstTRComparison(TRComparison firstTRComparison);
	
	/**
	 * Returns the second trace rule comparison
	 * 
	 * @return the second trace rule comparison
	 */
	public TRComparison getSecondTRComparison();
	
	/**
	 * Sets the second trace rule comparison
	 * 
	 * @param secondTRComparison
	 * 				the second trace rule comparison
	 */
	public void setSecondTRComparison(TRComparison secondTRComparison);
	
	/**
	 * Returns the used complex compare operator
	 * 
	 * @return the used complex compare operator
	 */
	public ComplexCompareOp getComplexCompare();
	
	/**
	 * Sets the used complex compare operator
	 * 
	 * @param complexCompare
	 * 				the used complex compare operator
	 */
	public void setComplexCompare(ComplexCompareOp complexCompare);
	
	/**
	 * Returns the not condition
	 * 
	 * @return the not condition
	 */
	public Boolean getNotCondition();
	
	/**
	 * Sets the not condition
	 * 
	 * @param notCondition
	 * 				the not condition
	 */
	public void setNotCondition(Boolean notCondition);
	
	/**
	 * Returns parent trace rule of the condition
	 * 
	 * @return the parent trace rule
	 */
	@Override
	public TraceRule getParent();
}
