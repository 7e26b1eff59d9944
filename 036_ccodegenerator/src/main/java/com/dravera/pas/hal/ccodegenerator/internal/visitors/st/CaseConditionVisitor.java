/*
 * One visitor per label. The label kind selects the case method, which builds a parenthesised C
 * comparison from the selector text and the C value the literal recogniser gives for the label's
 * constant, name or bounds. Each apply replaces the condition rather than appending to it, and any
 * other node leaves it empty.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.st;

import com.dravera.pas.hal.ccodegenerator.internal.mapping.st.STOperators;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.CValueFromLiteralRecognizer;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.Node;

/**
 * Applied to one label of a CASE element: the C condition comparing the selector (held in its
 * temporary variable) with the label: a value, an enumeration value or a range lo..hi.
 */
public class CaseConditionVisitor extends AnalysisAdapter {

	private final STInstructionsTranslatorVisitor translator;
	private final String selector;
	private String condition = ""; //$NON-NLS-1$

	public CaseConditionVisitor(STInstructionsTranslatorVisitor translator, String selector) {
		this.translator = translator;
		this.selector = selector;
	}

	public String getCondition() {
		return condition;
	}

	/** The translator the CASE statement is translated by. */
	public STInstructionsTranslatorVisitor getTranslator() {
		return translator;
	}

	@Override
	public void caseANumericCaseCondition(ANumericCaseCondition node) {
		// Example: selector "sel" and a label whose recognised value is v give "(sel == v)"; the
		// spaces come from the operator text.
		condition = "(" + selector + STOperators.EQUAL.get() + value(node.getConstant()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void caseAEnumCaseCondition(AEnumCaseCondition node) {
		condition = "(" + selector + STOperators.EQUAL.get() + value(node.getName()) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public void caseASubrangeCaseCondition(ASubrangeCaseCondition node) {
		// A subrange of any other node class leaves the condition as it was.
		if (node.getSubrange() instanceof ASubrange) {
			ASubrange range = (ASubrange) node.getSubrange();
			// Both bounds are inclusive: "((sel >= lo) && (sel <= hi))". The selector text appears
			// twice, so it is read twice by the generated C.
			condition = "((" + selector + STOperators.GTE.get() + value(range.getLowerBound()) + ")" //$NON-NLS-1$ //$NON-NLS-2$
					+ STOperators.AND.get() + "(" + selector + STOperators.LTE.get() + value(range.getUpperBound()) + "))"; //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static String value(Node node) {
		// A new recogniser per value; for a null node nothing is applied and the recogniser's
		// initial value is returned.
		CValueFromLiteralRecognizer recognizer = new CValueFromLiteralRecognizer();
		if (node != null) {
			node.apply(recognizer);
		}
		return recognizer.getValue();
	}
}
