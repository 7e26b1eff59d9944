/*
 * Decides whether a single contact is closed, for the rung colouring. The caller loads the operand
 * values with resetWithValues, dispatches the contact through doSwitch, and then reads
 * getEvaluatedGateState and isGateStateKnown. Results live in fields, and the case methods always
 * return null. One evaluator can be reused for many contacts because each reset clears the
 * previous result, and a node that matches no case leaves the state unknown.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.jung;

import com.dravera.pas.iec1131.debug.gui.powerflow.ld.rungcoloring.RCSimpleDataType;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.EQContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.GTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LTContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NEContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegatedContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NegativeTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.NormalContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PositiveTransitionContact;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;

import java.math.BigDecimal;
import java.util.List;

/**
 * Works out whether a contact is closed from the values of its operands: a normal contact is
 * closed by a value other than 0, a negated one by 0, a compare contact by the comparison of its
 * two operands. A transition contact is closed only for one cycle, which the sampled values do not
 * show, so it counts as open. Without all operand values the state is not known.
 */
public class GateStateEvaluator<T> extends LldSwitch<T>
{
	private List<GateVertexValue> _values;
	private boolean _evaluatedGateState;
	private boolean _known;

	/** Takes the operand values for the next evaluation. */
	public void resetWithValues(List<GateVertexValue> values)
	{
		_values = values;
		_evaluatedGateState = false;
		_known = false;
	}

	/** Whether the contact evaluated is closed. */
	public boolean getEvaluatedGateState()
	{
		return _evaluatedGateState;
	}

	/** Whether the last evaluation had all the values it needs. */
	public boolean isGateStateKnown()
	{
		return _known;
	}

	private Number getValue(int index)
	{
		// A null list and a missing operand index both count as a value that has not arrived yet.
		if (_values == null || _values.size() <= index)
		{
			return null;
		}
		return _values.get(index).getValue();
	}

	private boolean isFloat(int index)
	{
		// Callers check the value first, so here the list is non-null and the index exists.
		return _values.get(index).getSimpleDataType() != RCSimpleDataType.OTHER;
	}

	private T setState(boolean closed)
	{
		_evaluatedGateState = closed;
		_known = true;
		return null;
	}

	private T evaluateSingle(boolean negated)
	{
		Number value = getValue(0);
		if (value != null)
		{
			// Going through the decimal text tests exactly for zero without casting to a
			// primitive. A value of 0.0 gives signum 0, so a normal contact is open, while -3 or
			// 0.001 close it.
			boolean set = new BigDecimal(value.toString()).signum() != 0;
			setState(negated ? !set : set);
		}
		return null;
	}

	/**
	 * Compares the two operands: the sign of first minus second, or null without both values.
	 * Floating point operands are compared at the precision of their type.
	 */
	private Integer compare()
	{
		Number first = getValue(0);
		Number second = getValue(1);
		if (first == null || second == null)
		{
			return null;
		}
		if (isFloat(0) || isFloat(1))
		{
			boolean real = _values.get(0).getSimpleDataType() == RCSimpleDataType.REAL
					|| _values.get(1).getSimpleDataType() == RCSimpleDataType.REAL;
			// When either side is REAL, both are narrowed to float. A REAL 0.1 against an LREAL
			// 0.1 then gives 0.1f on both sides and compares equal, whereas as doubles 0.1 and
			// (double) 0.1f differ.
			double a = real ? first.floatValue() : first.doubleValue();
			double b = real ? second.floatValue() : second.doubleValue();
			// Double.compare also orders NaN above every number and -0.0 below 0.0.
			return Double.compare(a, b);
		}
		// Integer values are compared exactly: the longs 9007199254740993 and 9007199254740992
		// differ here, though they would be equal as doubles.
		return new BigDecimal(first.toString()).compareTo(new BigDecimal(second.toString()));
	}

	@Override
	public T caseNormalContact(NormalContact object)
	{
		return evaluateSingle(false);
	}

	@Override
	public T caseNegatedContact(NegatedContact object)
	{
		return evaluateSingle(true);
	}

	@Override
	public T casePositiveTransitionContact(PositiveTransitionContact object)
	{
		// The state is known as soon as the operand has a value, and it is always open.
		return getValue(0) == null ? null : setState(false);
	}

	@Override
	public T caseNegativeTransitionContact(NegativeTransitionContact object)
	{
		return getValue(0) == null ? null : setState(false);
	}

	@Override
	public T caseEQContact(EQContact object)
	{
		Integer c = compare();
		// Only the sign of c is used, so each compare contact maps it directly onto its relation;
		// a missing operand leaves the state unknown.
		return c == null ? null : setState(c == 0);
	}

	@Override
	public T caseNEContact(NEContact object)
	{
		Integer c = compare();
		return c == null ? null : setState(c != 0);
	}

	@Override
	public T caseGTContact(GTContact object)
	{
		Integer c = compare();
		return c == null ? null : setState(c > 0);
	}

	@Override
	public T caseGEContact(GEContact object)
	{
		Integer c = compare();
		return c == null ? null : setState(c >= 0);
	}

	@Override
	public T caseLTContact(LTContact object)
	{
		Integer c = compare();
		return c == null ? null : setState(c < 0);
	}

	@Override
	public T caseLEContact(LEContact object)
	{
		Integer c = compare();
		return c == null ? null : setState(c <= 0);
	}
}
