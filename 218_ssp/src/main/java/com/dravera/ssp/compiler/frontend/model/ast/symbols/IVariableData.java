package com.dravera.ssp.compiler.frontend.model.ast.symbols;

import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;

/**
 * Defines methods to modify a variables properties.
 */
public interface IVariableData {

	/**
	 * Sets the declared type for this variable.
	 * 
	 * @param declaredType The new declared type.
	 */
	void setDeclaredType(TypeReference declaredType);
	
	/**
	 * Assigns the specified initializer to this variable.
	 * 
	 * @param initializer The initializer to register.
	 */
	void setInitializer(ABaseInitializer initializer);

}
