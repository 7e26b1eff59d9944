/*
 * Lets an instance initializer be handed any IAstWalker without knowing its concrete class.
 */
package com.dravera.ssp.compiler.frontend.interfaces;

public interface IInstanceInitializer {
	
	public void acceptWalker(IAstWalker walker);

}
