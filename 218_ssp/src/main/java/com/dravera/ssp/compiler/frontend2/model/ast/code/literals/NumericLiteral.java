package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

import java.math.BigDecimal;

public class NumericLiteral extends Literal {

	private static final long serialVersionUID = -230234565074273192L;

	private BigDecimal value;
	private boolean explicitSign = false;

	/**
	 * The default value is a BigDecimal built from the double 0.0.
	 */
	public NumericLiteral() {
		value = new BigDecimal(0.0);
	}

	public NumericLiteral(NumericLiteral numericLit) {
		super(numericLit);
		// The copy shares the same BigDecimal reference as the source.
		this.value = numericLit.getValue();
		this.explicitSign = numericLit.hasExplicitSign();
	}
	
	@Override
	public NumericLiteral copy(){
		return new NumericLiteral(this);
	}

	public void setValue(BigDecimal value) {
		this.value = value;
	}

	public BigDecimal getValue() {
		return this.value;
	}

	public void setExplicitSign(boolean explicitSign) {
		this.explicitSign = explicitSign;
	}

	public boolean hasExplicitSign() {
		return explicitSign;
	}

	public String toString() {
		return "<numeric literal> " + this.value;
	}

	/**
	 * Check if this literal is the same as another.
	 * 
	 * @param o
	 *            Literal to check against
	 * @return true if the value and explicit signedness are the same
	 */
	public boolean equals(NumericLiteral o) {
		if ((o == null) || !value.equals(o.value)
				|| (explicitSign != o.explicitSign)) {
			return false;
		}
		return true;
	}

	/**
	 * Check if this literal is the same as another.
	 * 
	 * @param o
	 *            Literal to check against
	 * @return true if the class and the value and explicit signedness are the
	 *         same
	 */
	@Override
	public boolean equals(Object o) {
		// The classes must match exactly, so a DateTimeLiteral never equals a NumericLiteral with
		// the same value. hashCode is not overridden alongside this method.
		if ((o == null) || (o.getClass() != this.getClass())
				|| !equals((NumericLiteral) o)) {
			return false;
		}
		return true;
	}

}
