package com.dravera.pas.tracing.model;

/**
 * Trace rule comparison
 * 
 */
public interface TRComparison extends TRObject	{
	/**
	 * Returns the left hand operand
	 * 
	 * @return the left hand operand
	 */
	public TROperand getLeftHandOperand();
	
	/**
	 * Sets the left hand operand
	 * 
	 * @param leftHandOperand
	 * 				the left hand operand
	 */
	public void setLeftHandOperand(TROperand leftHandOperand);
	
	/**
	 * Returns the right hand operand
	 * 
	 * @return the right hand operand
	 */
	public TROperand getRightHandOperand();
	
	/**
	 * Sets the right hand operand
	 * 
	 * @param rightHandOperand
	 * 				the right hand operand
	 */
	public void setRightHandOperand(TROperand rightHandOperand);
	
	/**
	 * Returns the compare operator of the comparison
	 * 
	 * @return the compare operator 
	 */
	public CompareOperator getCompareOperator();
	
	/**
	 * Sets the compare operator of the comparison
	 * 
	 * @param compareOperator
	 * 				the compare operator 
	 */
	public void setCompareOperator(CompareOperator compareOperator);
	
	/**
	 * Returns the type of the comparison
	 * 
	 * @return the type of the comparison
	 */
	public Boolean getType();
	
	/**
	 * Sets the type of the comparison
	 * 
	 * @param type
	 * 				the type of the comparison
	 */
	public void setType(Boolean type);
	
	/**
	 * Returns the parent trace rule
	 * 
	 * @return the parent trace rule
	 */
	public TraceRule getTraceRule();
}
