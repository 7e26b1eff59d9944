package com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration;

import com.dravera.ssp.compiler.frontend.interfaces.IFrontendOutput;

import java.util.List;

/**
 * Represents a list of elements of an instance configuration that are required by the compiler or linker.
 *
 */
public interface IInstanceConfigurationList extends IFrontendOutput {

	/**
	 * Returns the list of pointers and their offset within the memory.
	 * 
	 * @return the list of pointers and their offset within the memory
	 */
	List<IExternalReference> getPointerOffsets();
	
	/**
	 * Returns the list of function references.
	 * 
	 * @return the list of function references
	 */
	List<IFunctionReference> getFunctionReference();
	
	/**
	 * Returns the list of constant initialization values.
	 * 
	 * @return the list of constant initialization values
	 */
	List<IVariableInitializer> getVariableInitializers();
	
}
