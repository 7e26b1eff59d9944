package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;

/**
 * This class represents the enum type. It is basically a type with a namespace that holds the enum values.
 * 
 * @see TypeWithNamespace
 */
public class EnumType extends TypeWithNamespace {

	private static final long SERIAL_VERSION = 3854366199316449615L;

        /**
         * Constructor.
         */
	public EnumType() {
		// Fixed type code for enums; the values live in the inherited namespace.
		super(1005);
	}
        
        @Override
	public String toString() {
            Token t = new Token(getType());
            // Output is the token text followed by the namespace in angle brackets.
            return t.toString() + "<" + this.getNamespace().toString() + ">";
	}
}
