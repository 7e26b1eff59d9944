/*
 * Checked exception for compiler failures that carries a message, a cause, or both, so callers
 * must catch or declare it.
 */
package com.dravera.ssp.compiler.common.errors;

public class CompilerException extends Exception {


	private static final long serialVersionUID = -8615325179796739978L;

	public CompilerException() {
		
	}
	public CompilerException(String s, Throwable e) {
		super(s, e);
	}
	public CompilerException(String s) {
		super(s);
	}
	
	public CompilerException(Throwable e) {
		super(e);
	}
	
	
	
	
}
