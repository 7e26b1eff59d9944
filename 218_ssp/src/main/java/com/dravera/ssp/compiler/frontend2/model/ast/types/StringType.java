package com.dravera.ssp.compiler.frontend2.model.ast.types;

import com.dravera.ssp.compiler.frontend2.ast.Token;
import com.dravera.ssp.compiler.frontend2.ast.Type;

public class StringType extends Type {

	private static final long SERIAL_VERSION = 762009978357809837L;
	
	/**
	 * String length. Defaults to 128.
	 */
	private long length = 128;

	/**
	 * The type code is chosen by the caller, unlike the other types here.
	 */
	public StringType(int type) {
		super(type);
	}
	
	/**
	 * @param length the length of the String-Literal
	 */
	public void setLength(long length) {
		this.length = length;
	}

	/**
	 * @return the length of the String-Literal
	 */
	public long getLength() {
		return length;
	}
        
        @Override
	public String toString() {
            Token t = new Token(getType());
            // Prints the token text then the length, for example "[128]" by default.
            return t.toString() + "[" + this.length + "]";
	}

}
