/*
 * Shared supertype for branching statements; it adds no state of its own.
 */
package com.dravera.ssp.compiler.frontend.model.ast.code.st;

public abstract class AConditionalStatement extends ABaseStatement{

	private static final long serialVersionUID = 6336921642798947666L;
	
}
