/*
 * Namespace-bearing type created with type code 1140. Its text form renders the code through Token
 * and then appends the namespace between angle brackets.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;

/**
 * This class represents the program type.
 * 
 * @see TypeWithNamespace
 */
public class ProgramType extends TypeWithNamespace {

	private static final long SERIAL_VERSION = -426677474742572560L;

	/**
	 * Constructor.
	 */
	public ProgramType() {
		super(1140);
	}

        @Override
	public String toString() {
            Token t = new Token(getType());
            return t.toString() + "<" + this.getNamespace().toString() + ">";
	}

}
