package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

/**
 * Represents a function reference.
 */
public interface IFunctionReference extends IInstanceConfigurationValue {
	
	/**
	 * Returns the name of the referenced instance.
	 * 
	 * @return the name of the referenced instance
	 */
	String getReferencedInstanceName();
	
	/**
	 * Returns the name of the referenced function.
	 * 
	 * @return the name of the referenced function
	 */
	String getFunctionRefName();

	/**
	 * Returns the task number in which the calling function is executed. The task number is initialized
	 * with {@code 0}. Referenced functions in the same task distribution with different task numbers must be
	 * initialized with a non-zero task numbers.
	 * 
	 * @return the task number in which the calling function is executed
	 */
	int getTaskNumber();
	
	/**
	 * Sets the task number in which the calling function is executed. 
	 * 
	 * @param taskNumber new value of the task number
	 */
	void setTaskNumber(int taskNumber);
	
}
