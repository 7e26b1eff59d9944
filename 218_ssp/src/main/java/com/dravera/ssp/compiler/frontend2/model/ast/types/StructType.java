/*
 * Namespace-bearing type created with type code 1151. It prints as the code rendered through
 * Token, followed by the namespace in angle brackets.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;

public class StructType extends TypeWithNamespace {

	private static final long SERIAL_VERSION = 3332085196115139053L;

        /**
         * Constructor.
         */
	public StructType() {
		super(1151);
	}

        @Override
	public String toString() {
            Token t = new Token(getType());
            return t.toString() + "<" + this.getNamespace().toString() + ">";
	}


}
