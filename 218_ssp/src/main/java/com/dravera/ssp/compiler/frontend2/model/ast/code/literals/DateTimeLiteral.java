/*
 * Numeric literal variant that reuses NumericLiteral's BigDecimal value and sign flag unchanged,
 * differing only in the type copy() returns and its toString label.
 */
package com.dravera.ssp.compiler.frontend2.model.ast.code.literals;

public class DateTimeLiteral extends NumericLiteral {

	private static final long serialVersionUID = -3455134397442862436L;

	public DateTimeLiteral() {
	}

	public DateTimeLiteral(DateTimeLiteral dateTimeLit) {
		super(dateTimeLit);
	}
	
	@Override
	public DateTimeLiteral copy(){
		return new DateTimeLiteral(this);
	}

	public String toString() {
		return "<date and time literal> " + this.getValue();
	}

}
