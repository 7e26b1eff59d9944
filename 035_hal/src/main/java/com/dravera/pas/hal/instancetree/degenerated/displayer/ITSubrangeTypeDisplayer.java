/*
 * Walks an AST and, at each subrange specification, records the base type name and evaluates the
 * lower and upper bound literals to BigInteger values. Each of the sixteen case methods only names
 * the base type and hands the node to set, which does the common work. When several subranges are
 * met, the last one wins; if none is met, all three values stay null.
 */
package com.dravera.pas.hal.instancetree.degenerated.displayer;

import com.dravera.pas.hal.astvisitors.LiteralValueGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrangeSpecInit;

import java.math.BigInteger;

/**
 * Reads the text shown for a subrange specification: the name of its base type and its bounds.
 */
public class ITSubrangeTypeDisplayer extends DepthFirstAdapter {
	/**
	 * Null until a subrange case runs.
	 */
	private String _type;
	/**
	 * Read from the subrange's lower bound through LiteralValueGetter; stays as it was when the
	 * node has no lower bound.
	 */
	private BigInteger _lowerBound;
	private BigInteger _upperBound;

	/**
	 * The name of the base type, null when no subrange was met.
	 */
	public String getType() {
		return _type;
	}

	public BigInteger getLowerBound() {
		return _lowerBound;
	}

	public BigInteger getUpperBound() {
		return _upperBound;
	}

	/**
	 * A node without a subrange, or a missing bound, leaves the matching field unchanged, so
	 * values from an earlier node can remain.
	 */
	private void set(String type, PSubrangeSpecInit node) {
		_type = type;
		if (node.getSubrange() != null) {
			// One getter serves both bounds; it is reset before the upper bound is read, so that
			// reading starts afresh.
			LiteralValueGetter getter = new LiteralValueGetter();
			if (node.getSubrange().getLowerBound() != null) {
				node.getSubrange().getLowerBound().apply(getter);
				_lowerBound = getter.getLiteralNumericValue();
			}
			getter.reset();
			if (node.getSubrange().getUpperBound() != null) {
				node.getSubrange().getUpperBound().apply(getter);
				_upperBound = getter.getLiteralNumericValue();
			}
		}
	}

	/**
	 * Overriding the case method replaces the adapter's default descent, so nothing below the
	 * subrange node is walked.
	 */
	@Override
	public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node) {
		set("DINT", node);
	}

	@Override
	public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node) {
		set("INT", node);
	}

	@Override
	public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node) {
		set("LINT", node);
	}

	@Override
	public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node) {
		set("SINT", node);
	}

	@Override
	public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node) {
		set("UDINT", node);
	}

	@Override
	public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node) {
		set("UINT", node);
	}

	@Override
	public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node) {
		set("ULINT", node);
	}

	@Override
	public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node) {
		set("USINT", node);
	}

	/**
	 * The safe variants report their own names with a SAFE prefix, distinct from the plain types.
	 */
	@Override
	public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node) {
		set("SAFEDINT", node);
	}

	@Override
	public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node) {
		set("SAFEINT", node);
	}

	@Override
	public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node) {
		set("SAFELINT", node);
	}

	@Override
	public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node) {
		set("SAFESINT", node);
	}

	@Override
	public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node) {
		set("SAFEUDINT", node);
	}

	@Override
	public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node) {
		set("SAFEUINT", node);
	}

	@Override
	public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node) {
		set("SAFEULINT", node);
	}

	/**
	 * Last of the safe variants; a new subrange node kind needs its own case here, or its type
	 * stays unset.
	 */
	@Override
	public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node) {
		set("SAFEUSINT", node);
	}
}
