/*
 * String literal token whose value starts as an empty string. setValue routes every new value
 * through StringCache.intern, while the copy constructor takes the source's stored reference
 * directly.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

import com.dravera.ssp.compiler.common.tools.StringCache;

public class StringLiteral extends Literal {

	private static final long serialVersionUID = -8034800545494959027L;
	
	private String value;

	public StringLiteral() {
		value = "";
	}

	public StringLiteral(StringLiteral stringLit) {
		super(stringLit);
		this.value = stringLit.getValue();
	}

	public StringLiteral copy(){
		return new StringLiteral(this);
	}
	
	public void setValue(String value) {
		this.value = StringCache.intern(value);
	}
	
	public String getValue() {
		return this.value;
	}

	public String toString() {
		return "<string literal> " + this.value;
	}
	
}
