package com.dravera.pas.tracing.model.visitors;

import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;
import com.dravera.pas.tracing.model.TraceRule;
import com.dravera.pas.tracing.model.util.TRModelSwitch;

/**
 * TraceRuleGetter visitor that will return the parent TraceRule of each
 * Object.
 */
public class TraceRuleGetterSwitch extends TRModelSwitch<TRObject> {

	private TraceRule _tRule = null;

	/**
	 * Default constructor.
	 * <pre>
	 * Use doSwitch on object to visit afterwards!
	 * </pre>
	 */
	public TraceRuleGetterSwitch() {
	}

	/**
	 * Each case overwrites the stored rule, so only the last visited object's rule is kept.
	 */
	@Override
	public TRObject caseTraceRule(TraceRule object) {
		_tRule = object;
		return object;
	}

	@Override
	public TRObject caseTRComparison(TRComparison object) {
		_tRule = object.getTraceRule();
		return object;
	}

	@Override
	public TRObject caseTRCondition(TRCondition object) {
		_tRule = object.getParent();
		return object;
	}

	@Override
	public TRObject caseTRVariable(TRVariable object) {
		// Assumes a variable is held directly by a TraceRule; any other container makes this cast
		// throw ClassCastException.
		_tRule = (TraceRule) object.eContainer();
		return object;
	}

	@Override
	public TRObject caseTROperand(TROperand object) {
		// Assumes an operand is held by a TRComparison; a different or null container causes a
		// ClassCastException or NullPointerException.
		_tRule = ((TRComparison) object.eContainer()).getTraceRule();
		return object;
	}

	/**
	 * Returns TraceRule of previously visited TRObject
	 * 
	 * @return TraceRule
	 */
	public TraceRule getTRule() {
		return _tRule;
	}

}
