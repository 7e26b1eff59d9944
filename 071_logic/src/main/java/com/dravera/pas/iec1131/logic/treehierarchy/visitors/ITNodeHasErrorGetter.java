/*
 * Decides, one parse-tree node at a time, whether that node should be flagged as erroneous. The
 * getter is applied to a node as an analysis and records the outcome in a single shared field.
 * Most case methods pass their node to one of three shared checkers: plain variables, external
 * variables or simple types. User types, array types and struct elements get an inline check, and
 * POUs, aspects, global blocks and several type nodes change nothing. The checks read the node's
 * own error markers, the errors on its resolved type's node and, for plain variables only, the POU
 * error collection given at construction. The flag only ever moves from null to ERROR, so callers
 * reuse an instance by calling reset(), applying it to the next node and then reading
 * hasErrorOf().
 */
package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes.Severity;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringType;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Collection;

/**
 * gets the error severity for a given tree node.
 * 
 * To get the result, the node is visited with this analysis; hasErrorOf()
 * then tells whether an error of the given severity was found.
 */
public class ITNodeHasErrorGetter extends AnalysisAdapter {
	/**
	 * Outcome of the checks since the last reset: null when nothing was found, otherwise
	 * Severity.ERROR, the only non-null value any method here assigns. No case method clears it,
	 * so one recorded error sticks until reset() is called.
	 */
	private Severity _errorSeverity;

	/**
	 * POU-level errors whose positions are compared against the text span of each plain variable
	 * node. A null value turns that comparison off, and an empty collection simply finds no match.
	 */
	private Collection<TextError> _POUErrs = null;

	/**
	 * Keeps the caller's collection reference rather than a copy, so its contents are read each
	 * time a plain variable is checked, not when the getter is built. The severity field starts as
	 * null, so a fresh instance reports no error without a reset() call.
	 */
	public ITNodeHasErrorGetter(Collection<TextError> pouErrors) {
		_POUErrs = pouErrors;
	}

	/**
	 * Needed between nodes when the instance is reused. Otherwise an ERROR recorded for an earlier
	 * node would still be reported for the next one, since nothing else sets the field back to
	 * null.
	 */
	public void reset() {
		_errorSeverity = null;
	}

	/**
	 * Answers true when the recorded outcome is exactly the given severity. Because only ERROR or
	 * null is ever recorded, asking for any other severity returns false. Asking with null returns
	 * true exactly when no error has been found since the last reset. For example, after a plain
	 * variable with a null type is visited, hasErrorOf(Severity.ERROR) is true and
	 * hasErrorOf(null) is false.
	 */
	public boolean hasErrorOf(Severity severity)
	{
		// Compares by reference with ==, which matches because the checks store the very same
		// Severity.ERROR constant that callers pass in.
		if (_errorSeverity == severity)
			return true;
		else
			return false;
	}

	/**
	 * Program, function block and function nodes all go to setAttributeForPOU, which does nothing.
	 * Applying the getter directly to a POU therefore leaves the outcome as it was, which is null
	 * after a reset.
	 */
	@Override
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		setAttributeForPOU(node);
	}

	@Override
	public void caseAFunctionElem(AFunctionElem node) {
		setAttributeForPOU(node);
	}

	/**
	 * Aspects and global variable blocks leave the outcome unchanged, and nothing here descends
	 * into the variables they contain.
	 */
	@Override
	public void caseAAspect(AAspect node) {
		// do nothing
	}

	@Override
	public void caseAGlobalVariables(AGlobalVariables node) {
		// do nothing
	}

	@Override
	public void caseAProgramPou(AProgramPou node) {
		setAttributeForPOU(node);
	}

	/**
	 * Shared check for the plain (non-external) variable kinds. It runs up to four tests in order
	 * and returns at the first that records ERROR: errors on the variable node itself, a null
	 * type, errors on the type's node, and any POU error whose position matches the variable's
	 * span. The node is cast to PVariable, so a caller passing any other node type would get a
	 * ClassCastException.
	 */
	private void getAttributeForVariable(TextNode node) {
		// A variable without an id is skipped entirely, leaving the outcome unchanged even if it
		// carries errors or has no type.
		if (node.getId() == null)
			return;
		
		// Errors on the variable node itself are tested first, with containsErrorOfSeverity. The
		// type step below uses hasErrorOfSeverity on the type's node instead.
		if (Utilities.containsErrorOfSeverity(((PVariable) node),
				Severity.ERROR))
		{
			_errorSeverity = Severity.ERROR;
			return;
		}

		// A variable with a null type counts as an error outright, unlike external variables,
		// where a null type leaves the outcome unchanged. The negated non-null test is simply a
		// null test.
		if (!(((PVariable)node).getType()!= null))
		{
			_errorSeverity = Severity.ERROR;
			return;
		}
			
		// check if varType is valid
		if (((PVariable) node).getType().getNode() != null
				&& Utilities.hasErrorOfSeverity(((PVariable) node).getType()
						.getNode(), Severity.ERROR)) {
			// The type's node is only inspected when it exists, so a type with a null node passes
			// this step and falls through to the POU error scan.
			_errorSeverity = Severity.ERROR;
			return;
		}

		// otherwise check if any POU error lies within the range of the node
		if (_POUErrs != null) {
			// The scan stops at the first matching error, so later errors are never examined. If
			// nothing matches, or the collection is empty, the outcome stays as it was.
			for (TextError error : _POUErrs) {
				// The span argument is built from node.getPos(), getLine(), getPosEnd() and
				// getLineEnd(), in that order, and a fresh TextPosition is created for every error
				// tested. The match itself is decided by isNodePosWithinRangeOfNode2 on the
				// error's position.
				if (error.getPosition().isNodePosWithinRangeOfNode2(
						new TextPosition(node.getPos(), node.getLine(), node
								.getPosEnd(), node.getLineEnd()))) {
					// The error's own severity is never read, so any matching POU error, whatever
					// its level, marks the variable as ERROR.
					_errorSeverity = Severity.ERROR;
					return;
				}
			}
		}
	}

	/**
	 * Empty hook shared by the three POU cases; any check added here applies to programs, function
	 * blocks and functions at once.
	 */
	private void setAttributeForPOU(TextNode node) {
		// POU nodes themselves are not checked
	}

	/**
	 * Each plain variable kind below passes its node unchanged to getAttributeForVariable,
	 * including the edge, array, subrange, enum and user-defined variables. A variable kind
	 * without its own override here falls back to the inherited adapter behaviour instead of this
	 * check.
	 */
	@Override
	public void caseABoolVariable(ABoolVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAByteVariable(AByteVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAArrayVariable(AArrayVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAFEdgeVariable(AFEdgeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAREdgeVariable(AREdgeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseALintVariable(ALintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseALwordVariable(ALwordVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASubrangeVariable(ASubrangeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseATimeVariable(ATimeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseATodVariable(ATodVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAUdintVariable(AUdintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAUintVariable(AUintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAUsintVariable(AUsintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAWordVariable(AWordVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAWideStringVariable(AWideStringVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseADateVariable(ADateVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseADintVariable(ADintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseADwordVariable(ADwordVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAEnumVariable(AEnumVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseARealVariable(ARealVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASintVariable(ASintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAStringVariable(AStringVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAIntVariable(AIntVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseALrealVariable(ALrealVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseAUlintVariable(AUlintVariable node) {
		getAttributeForVariable(node);
	}

	/**
	 * Shared check for external variable kinds, narrower than the plain variable check. It has no
	 * id test, accepts a null type and never reads the POU error collection, so only errors on the
	 * node itself or on its type's node set ERROR.
	 */
	private void getAttributeForExternalVariable(PExternalVariable node) {
		// Errors on the external variable node itself take precedence; the type is only examined
		// when the node is free of them.
		if (Utilities.containsErrorOfSeverity(node, Severity.ERROR)) {
			_errorSeverity = Severity.ERROR;
		} else {
			// check if varType is valid
			IType type = node.getType();
			// Both the type and its node must be present before hasErrorOfSeverity is asked. If
			// either is null the outcome stays unchanged, so an external variable with a null type
			// is not flagged by this step.
			if (type != null && type.getNode() != null
					&& Utilities.hasErrorOfSeverity(type.getNode(), Severity.ERROR)) {
				_errorSeverity = Severity.ERROR;
			}
		}
	}

	/**
	 * Every external variable kind in this class, both plain and safe, passes its node to
	 * getAttributeForExternalVariable.
	 */
	@Override
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAByteExternalVariable(AByteExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAWordExternalVariable(AWordExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAIntExternalVariable(AIntExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseALintExternalVariable(ALintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseARealExternalVariable(ARealExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASintExternalVariable(ASintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAStringExternalVariable(AStringExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseATodExternalVariable(ATodExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAUintExternalVariable(AUintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseADateExternalVariable(ADateExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseADateAndTimeExternalVariable(
			ADateAndTimeExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseADintExternalVariable(ADintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAUserDefinedExternalVariable(
			AUserDefinedExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseAWideStringExternalVariable(AWideStringExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	/**
	 * A user type reference is checked in three branches: errors on the node itself, then errors
	 * on the node behind the referenced user type, and otherwise an unresolved reference counts as
	 * an error. For instance, a reference whose getUserType() is non-null but whose getNode() is
	 * null ends in the last branch and records ERROR.
	 */
	@Override
	public void caseAUserType(AUserType node) {
		if (Utilities.containsErrorOfSeverity(node, Severity.ERROR)) {
			_errorSeverity = Severity.ERROR;
		} else if (node.getUserType() != null
				&& node.getUserType().getNode() != null) {
			// The referenced type's node is tested with containsErrorOfSeverity, the same test
			// used on the reference node itself.
			if (Utilities.containsErrorOfSeverity(node.getUserType().getNode(),	Severity.ERROR)) {
				_errorSeverity = Severity.ERROR;
			}
		} else {
			// Reached when getUserType() or its getNode() is null, with no error marker needed on
			// the node.
			_errorSeverity = Severity.ERROR;
		}
	}

	/**
	 * Array types are judged only by errors on their own node; nothing about the element type is
	 * examined here.
	 */
	@Override
	public void caseAArrayType(AArrayType node) {
		if (Utilities.containsErrorOfSeverity(node, Severity.ERROR)) {
			_errorSeverity = Severity.ERROR;
		}
	}

	/**
	 * Structure types leave the outcome unchanged. Errors inside a structure are only reported
	 * when an individual struct element declaration is given to the getter.
	 */
	@Override
	public void caseAStructureType(AStructureType node) {
		// do nothing
	}

	/**
	 * Each struct element is judged solely by the errors attached to its own declaration node; its
	 * type is not looked up.
	 */
	@Override
	public void caseASimpleStructElementDeclaration(
			ASimpleStructElementDeclaration node) {
		if (Utilities.containsErrorOfSeverity(node, Severity.ERROR)) {
			_errorSeverity = Severity.ERROR;
		}
	}

	/**
	 * Subrange and enumerated type nodes leave the outcome unchanged, even if errors are attached
	 * to them.
	 */
	@Override
	public void caseASubrangeType(ASubrangeType node) {
		// do nothing
	}

	@Override
	public void caseAEnumeratedType(AEnumeratedType node) {
		// do nothing
	}

	/**
	 * String and wide string types are not checked at all, unlike the elementary simple types,
	 * which are flagged when their type is null.
	 */
	@Override
	public void caseAStringType(AStringType node) {
		// do nothing
	}

	@Override
	public void caseAWideStringType(AWideStringType node) {
		// do nothing
	}

	/**
	 * Safe variable kinds are handled exactly like their plain counterparts. Each safe variable
	 * goes to getAttributeForVariable and each safe external variable goes to
	 * getAttributeForExternalVariable.
	 */
	@Override
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		getAttributeForExternalVariable(node);

	}

	@Override
	public void caseASafeByteVariable(ASafeByteVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeExternalVariable(
			ASafeDateAndTimeExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeDateVariable(ASafeDateVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeDintVariable(ASafeDintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeIntExternalVariable(ASafeIntExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeIntVariable(ASafeIntVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeLintVariable(ASafeLintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeLrealExternalVariable(ASafeLrealExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeRealVariable(ASafeRealVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeSintVariable(ASafeSintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeTimeExternalVariable(ASafeTimeExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		getAttributeForExternalVariable(node);

	}

	@Override
	public void caseASafeTodVariable(ASafeTodVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeUintVariable(ASafeUintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	@Override
	public void caseASafeWordVariable(ASafeWordVariable node) {
		getAttributeForVariable(node);
	}

	@Override
	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		getAttributeForExternalVariable(node);
	}

	/**
	 * All elementary simple types below, plain and safe, share processSimpleType, so a change
	 * there affects every one of them.
	 */
	@Override
	public void caseABoolSimpleType(ABoolSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Applies the same three-branch rule as caseAUserType to the simple type's resolved type.
	 * Errors on the node come first, then errors on the type's node, and a null type or null type
	 * node counts as ERROR. So a simple type whose getType() returns null is always flagged, even
	 * without any error marker.
	 */
	private void processSimpleType(PSimpleType node) {
		if (Utilities.containsErrorOfSeverity(node, Severity.ERROR)) {
			_errorSeverity = Severity.ERROR;
		} else if (node.getType() != null && node.getType().getNode() != null) {
			// The type's node is tested with containsErrorOfSeverity, whereas the variable
			// checkers use hasErrorOfSeverity for the same step.
			if (Utilities.containsErrorOfSeverity(node.getType().getNode(),
					Severity.ERROR)) {
				_errorSeverity = Severity.ERROR;
			}
		} else {
			// A simple type whose type or type node is null is reported as erroneous rather than
			// ignored.
			_errorSeverity = Severity.ERROR;
		}
	}

	@Override
	public void caseAIntSimpleType(AIntSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAByteSimpleType(AByteSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAWordSimpleType(AWordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADwordSimpleType(ADwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALwordSimpleType(ALwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASintSimpleType(ASintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADintSimpleType(ADintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALintSimpleType(ALintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUdintSimpleType(AUdintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUintSimpleType(AUintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUlintSimpleType(AUlintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseAUsintSimpleType(AUsintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADateSimpleType(ADateSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseALrealSimpleType(ALrealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseARealSimpleType(ARealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseATimeSimpleType(ATimeSimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Safe simple types follow the same rule as the plain ones; this getter has no check specific
	 * to safe types.
	 */
	@Override
	public void caseASafeBoolSimpleType(ASafeBoolSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeIntSimpleType(ASafeIntSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeByteSimpleType(ASafeByteSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeWordSimpleType(ASafeWordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDwordSimpleType(ASafeDwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLwordSimpleType(ASafeLwordSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeSintSimpleType(ASafeSintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDintSimpleType(ASafeDintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLintSimpleType(ASafeLintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUdintSimpleType(ASafeUdintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUintSimpleType(ASafeUintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUlintSimpleType(ASafeUlintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeUsintSimpleType(ASafeUsintSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDateSimpleType(ASafeDateSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeLrealSimpleType(ASafeLrealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeRealSimpleType(ASafeRealSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node) {
		processSimpleType(node);
	}

	@Override
	public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node) {
		processSimpleType(node);
	}

	/**
	 * Last of the simple type cases; like the rest, it only records ERROR and never clears an
	 * earlier result.
	 */
	@Override
	public void caseASafeTimeSimpleType(ASafeTimeSimpleType node) {
		processSimpleType(node);
	}
}
