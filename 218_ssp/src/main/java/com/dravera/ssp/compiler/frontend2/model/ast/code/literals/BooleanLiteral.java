/*
 * Boolean literal token holding a primitive flag that defaults to false; both constructors set the
 * same subtype, and copy() makes a separate instance through the copy constructor.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

public class BooleanLiteral extends Literal {

	private static final long serialVersionUID = -1759343792836886427L;

	private boolean value;

	public BooleanLiteral() {
		this.value = false;
		setSubtype(1103);
	}

	public BooleanLiteral(BooleanLiteral booleanLit) {
		super(booleanLit);
		setSubtype(1103);
		this.value = booleanLit.getValue();
	}
	
	@Override
	public BooleanLiteral copy(){
		return new BooleanLiteral(this);
	}

	public void setValue(boolean value) {
		this.value = value;
	}

	public boolean getValue() {
		return this.value;
	}

	public String toString() {
		return "<boolean literal> " + this.value;
	}

}
