/*
 * Namespace-bearing type created with type code 1127 that also stores a return type. The namespace
 * and return type are both shown in its text form. The return type starts as null and is set
 * afterwards through setReturnType.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public class FunctionType extends TypeWithNamespace {

	private static final long SERIAL_VERSION = 5034863486194103533L;

	private Type returnType = null; 
	
        /**
         * Constructor.
         */
	public FunctionType() {
		super(1127);
	}
        
	/**
	 * @param resultType the return type
	 */
	public void setReturnType(final Type resultType) {
		this.returnType = resultType;
	}

	/**
	 * @return the resultType
	 */
	public Type getReturnType() {
		return returnType;
	}
	

        @Override
	public String toString() {
            Token t = new Token(getType());
             
            // Produces token<namespace -> return>. setReturnType must run first, because otherwise
            // returnType.toString() throws a NullPointerException.
            return t.toString() + "<" + this.getNamespace().toString() + " -> " + returnType.toString() + ">";
	}
}
