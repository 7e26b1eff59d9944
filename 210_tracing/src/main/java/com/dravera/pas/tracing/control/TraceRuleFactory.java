/*
 * Builds a complete new trace rule in one call. createRule stamps the name, dates and author, then
 * attaches a start and a stop condition. createCondition fills each condition with two
 * comparisons, and createComparison gives each comparison its two operands. Ids are populated only
 * once that whole tree is in place.
 */
package com.dravera.pas.tracing.control;

import com.dravera.pas.platform.model.Utils;
import com.dravera.pas.tracing.model.TRComparison;
import com.dravera.pas.tracing.model.TRCondition;
import com.dravera.pas.tracing.model.TRModelFactory;
import com.dravera.pas.tracing.model.TRStopCondition;
import com.dravera.pas.tracing.model.TraceRule;

import java.util.Date;

/**
 * Makes new trace rules: a rule with its start and stop condition, each with its first and second
 * comparison and their empty operands, every object with an id of its own.
 */
public class TraceRuleFactory {

	/**
	 * Creates a trace rule of the given name with the model's default settings; it is not yet
	 * part of a project.
	 * 
	 * @param name
	 *            the name of the rule
	 * @return the new rule
	 */
	public TraceRule createRule(final String name) {
		final TRModelFactory factory = TRModelFactory.eINSTANCE;
		final TraceRule traceRule = factory.createTraceRule();
		traceRule.setName(name);
		// One instant serves both stamps, so a fresh rule's creation and last modification dates
		// are equal.
		final Date now = new Date();
		traceRule.setCreationDate(now);
		traceRule.setLastModificationDate(now);
		traceRule.setAuthor(System.getProperty("user.name")); //$NON-NLS-1$
		traceRule.setStartCondition(createCondition(factory.createTRStartCondition()));
		final TRStopCondition stopCondition = factory.createTRStopCondition();
		// A new stop condition keeps comparisons of its own and is not the start condition
		// negated; the controller's setNotOfStartCondition switches this on later.
		stopCondition.setNotOfStartCondition(Boolean.FALSE);
		traceRule.setStopCondition(createCondition(stopCondition));
		// Comes last so that the rule, its two conditions, their four comparisons and the eight
		// operands are all attached when ids are populated.
		Utils.populateNewIDs(traceRule);
		return traceRule;
	}

	private static TRCondition createCondition(final TRCondition condition) {
		condition.setFirstTRComparison(createComparison());
		condition.setSecondTRComparison(createComparison());
		return condition;
	}

	private static TRComparison createComparison() {
		final TRComparison comparison = TRModelFactory.eINSTANCE.createTRComparison();
		comparison.setLeftHandOperand(TRModelFactory.eINSTANCE.createTROperand());
		comparison.getLeftHandOperand().setOperand(TRConstants.EMPTY_STRING);
		comparison.setRightHandOperand(TRModelFactory.eINSTANCE.createTROperand());
		comparison.getRightHandOperand().setOperand(TRConstants.EMPTY_STRING);
		return comparison;
	}
}
