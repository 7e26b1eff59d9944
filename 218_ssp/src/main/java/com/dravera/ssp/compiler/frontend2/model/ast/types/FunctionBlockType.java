/*
 * Namespace-bearing type created with type code 1128. Its text form is the code rendered through
 * Token, followed by the namespace inside angle brackets.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class FunctionBlockType extends TypeWithNamespace {

	private static final long SERIAL_VERSION = 2392818175483790726L;

        /**
         * Constructor.
         */
	public FunctionBlockType() {
		super(1128);
	}
        
        @Override
	public String toString() {
            Token t = new Token(getType());
            return t.toString() + "<" + this.getNamespace().toString() + ">";
	}

}
