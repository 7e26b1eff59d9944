/*
 * Searches a parsed program tree for one identifier token at a given line, column and name, and
 * turns it into the variable declaration that token stands for. The inherited depth-first adapter
 * walks the tree. Each overridden case hook lets the inherited walk of its node run, then passes
 * that node's identifier tokens to checkNode. checkNode compares each token with the target and,
 * on a match, follows the token's parent to a PVariable, which it keeps in _var. Callers build the
 * visitor with the target, run it over a tree, and then read the result with getVar.
 */
package com.dravera.pas.iec1131.logic.refactoring;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.LinkedList;

/**
 * Only the declaration, reference and parameter node kinds overridden below take part in the
 * search. The adapter still walks any other node, but no token is ever checked there, so a name
 * whose token sits only in such a node is never found.
 */
public class VarGetterVisitor extends DepthFirstAdapter {

	/**
	 * Result of the search. It stays null until checkNode sees a matching token whose parent is
	 * one of the four kinds it resolves. Nothing ever resets it, so running the same instance over
	 * a second tree starts from the first run's result.
	 */
	private PVariable _var = null;
	/**
	 * The target line and column are compared for exact equality with a token's getLine and
	 * getPos. The caller must therefore pass coordinates in the same scheme the parser stored in
	 * the tokens, or nothing will match.
	 */
	private int _line;
	private int _pos;
	/**
	 * The target name is compared ignoring case, so a target of speed matches a token spelled
	 * SPEED or Speed at the same place. Because equalsIgnoreCase returns false for a null
	 * argument, a null target never matches anything.
	 */
	private String _nodeName;

	/**
	 * Only stores the target. No search happens until the visitor is applied to a tree, and the
	 * three values stay fixed for the visitor's lifetime.
	 */
	public VarGetterVisitor(int line, int pos, String nodeName) {
		_line = line;
		_pos = pos;
		_nodeName = nodeName;
	}

	/**
	 * Returns the possibly found variable.
	 */
	public PVariable getVar() {
		// A null result has several causes: no token matched, the matching token's parent was of a
		// kind checkNode does not resolve, or the reference it was followed through yielded null
		// itself.
		return _var;
	}

	/**
	 * Local Variables
	 */
	public void caseAArrayVariable(AArrayVariable node) {
		// The inherited walk of this node runs before the name check, so anything nested inside
		// the declaration is visited before its own names are tested. Most hooks below follow the
		// same order.
		super.caseAArrayVariable(node);
		// checkAllNames tests every name of a declaration that lists several identifiers, so any
		// one of them can be the target. It matches on the token at the target place, not on the
		// first name in the list.
		checkAllNames(node);
	}

	public void caseABoolVariable(ABoolVariable node) {
		super.caseABoolVariable(node);
		checkAllNames(node);
	}

	public void caseAFEdgeVariable(AFEdgeVariable node) {
		super.caseAFEdgeVariable(node);
		checkAllNames(node);
	}

	public void caseAREdgeVariable(AREdgeVariable node) {
		super.caseAREdgeVariable(node);
		checkAllNames(node);
	}

	public void caseAByteVariable(AByteVariable node) {
		super.caseAByteVariable(node);
		checkAllNames(node);
	}

	public void caseADwordVariable(ADwordVariable node) {
		super.caseADwordVariable(node);
		checkAllNames(node);
	}

	public void caseAIntVariable(AIntVariable node) {
		super.caseAIntVariable(node);
		checkAllNames(node);
	}

	public void caseALintVariable(ALintVariable node) {
		super.caseALintVariable(node);
		checkAllNames(node);
	}

	public void caseALrealVariable(ALrealVariable node) {
		super.caseALrealVariable(node);
		checkAllNames(node);
	}

	public void caseALwordVariable(ALwordVariable node) {
		super.caseALwordVariable(node);
		checkAllNames(node);
	}

	public void caseASintVariable(ASintVariable node) {
		super.caseASintVariable(node);
		checkAllNames(node);
	}

	public void caseAStringVariable(AStringVariable node) {
		super.caseAStringVariable(node);
		checkAllNames(node);
	}

	public void caseASubrangeVariable(ASubrangeVariable node) {
		// Unlike its siblings, this hook tests the names before the inherited walk. A match here
		// is recorded, and the stop flag raised, before the nested parts of the subrange
		// declaration are visited.
		checkAllNames(node);
		super.caseASubrangeVariable(node);
	}

	public void caseATimeVariable(ATimeVariable node) {
		super.caseATimeVariable(node);
		checkAllNames(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		super.caseAUdintVariable(node);
		checkAllNames(node);
	}

	public void caseAUintVariable(AUintVariable node) {
		super.caseAUintVariable(node);
		checkAllNames(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		super.caseAUlintVariable(node);
		checkAllNames(node);
	}

	public void caseAUsintVariable(AUsintVariable node) {
		super.caseAUsintVariable(node);
		checkAllNames(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		super.caseAWideStringVariable(node);
		checkAllNames(node);
	}

	/**
	 * Declarations of user-defined types go through the same name test as the built-in kinds, so a
	 * name declared with a derived type is found too.
	 */
	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		super.caseAUserDefinedVariable(node);
		checkAllNames(node);
	}

	public void caseAVariableReference(AVariableReference node) {
		super.caseAVariableReference(node);
		// A reference may lack a name token, and checkNode dereferences its argument, so the null
		// test keeps it from being handed null. If the token's parent is this reference, checkNode
		// returns the variable linked to it rather than the reference node.
		if (node.getName() != null)
			checkNode(node.getName());
	}

	public void caseAWordVariable(AWordVariable node) {
		super.caseAWordVariable(node);
		checkAllNames(node);
	}

	/**
	 * Standard Variables
	 */
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		// Same pattern as the hooks above: the inherited walk first, then every declared name is
		// tested against the target.
		super.caseADateAndTimeVariable(node);
		checkAllNames(node);
	}

	public void caseADateVariable(ADateVariable node) {
		super.caseADateVariable(node);
		checkAllNames(node);
	}

	public void caseADintVariable(ADintVariable node) {
		super.caseADintVariable(node);
		checkAllNames(node);
	}

	public void caseARealVariable(ARealVariable node) {
		super.caseARealVariable(node);
		checkAllNames(node);
	}

	public void caseATodVariable(ATodVariable node) {
		super.caseATodVariable(node);
		checkAllNames(node);
	}

	public void caseAFixedVariable(AFixedVariable node) {
		super.caseAFixedVariable(node);
		checkAllNames(node);
	}

	public void caseAFixedExternalVariable(AFixedExternalVariable node) {
		super.caseAFixedExternalVariable(node);
		// An external declaration carries a single name token, so only that token is checked. If
		// its parent is an external variable node, checkNode resolves it to the global declaration
		// rather than to the external entry itself.
		checkNode(node.getName());
	}

	public void caseALfixedVariable(ALfixedVariable node) {
		super.caseALfixedVariable(node);
		checkAllNames(node);
	}

	public void caseALfixedExternalVariable(ALfixedExternalVariable node) {
		super.caseALfixedExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * Safety Variables
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		// Safe-prefixed declaration kinds are searched exactly like the plain ones. A target in
		// one of them resolves to that declaration node, because its parent is a PVariable.
		super.caseASafeBoolVariable(node);
		checkAllNames(node);
	}

	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		super.caseASafeFEdgeVariable(node);
		checkAllNames(node);
	}

	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		super.caseASafeREdgeVariable(node);
		checkAllNames(node);
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		super.caseASafeByteVariable(node);
		checkAllNames(node);
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		super.caseASafeDateAndTimeVariable(node);
		checkAllNames(node);
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		super.caseASafeDateVariable(node);
		checkAllNames(node);
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		super.caseASafeDintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		super.caseASafeDwordVariable(node);
		checkAllNames(node);
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		super.caseASafeIntVariable(node);
		checkAllNames(node);
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		super.caseASafeLintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		super.caseASafeLrealVariable(node);
		checkAllNames(node);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		super.caseASafeLwordVariable(node);
		checkAllNames(node);
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		super.caseASafeRealVariable(node);
		checkAllNames(node);
	}

	public void caseASafeSintVariable(ASafeSintVariable node) {
		super.caseASafeSintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		super.caseASafeTimeVariable(node);
		checkAllNames(node);
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		super.caseASafeTodVariable(node);
		checkAllNames(node);
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		super.caseASafeUdintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeUintVariable(ASafeUintVariable node) {
		super.caseASafeUintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		super.caseASafeUlintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		super.caseASafeUsintVariable(node);
		checkAllNames(node);
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		super.caseASafeWordVariable(node);
		checkAllNames(node);
	}

	public void caseASafeFixedVariable(ASafeFixedVariable node) {
		super.caseASafeFixedVariable(node);
		checkAllNames(node);
	}

	/**
	 * These external forms sit among the declaration hooks rather than in the external block
	 * further down. They are handled the same way: one name token, resolved through its parent.
	 */
	public void caseASafeFixedExternalVariable(ASafeFixedExternalVariable node) {
		super.caseASafeFixedExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeLfixedVariable(ASafeLfixedVariable node) {
		super.caseASafeLfixedVariable(node);
		checkAllNames(node);
	}

	public void caseASafeLfixedExternalVariable(ASafeLfixedExternalVariable node) {
		super.caseASafeLfixedExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * Helper methods
	 */
	private void checkAllNames(PVariable node) {
		// getVarNames yields the identifier tokens of one declaration. A null list is skipped, so
		// a declaration without names is passed over instead of failing. An empty list simply runs
		// the loop zero times.
		LinkedList<TTkIdentifier> varNames = node.getVarNames();
		if (varNames != null)
			for (int i = 0; i < varNames.size(); i++)
				checkNode(varNames.get(i));
	}

	private void checkNode(TTkIdentifier node) {
		if ((node.getLine() == _line)
				&& (node.getPos() == _pos)
				&& (node.getText().equalsIgnoreCase(_nodeName))) {
			// The identifier token itself carries no declaration, so the answer is found through
			// its parent. A declaration node is the answer as is. A plain or parameter reference
			// is followed to the variable it is linked to. An external variable is followed to its
			// global declaration, so the caller gets the declaring variable rather than the
			// external alias.
			Node parent = node.parent();
			// A parent of any kind other than these four leaves _var unchanged. A matching token
			// in such a spot therefore yields no result, and the search goes on. A later matching
			// token overwrites _var, because the assignments do not test whether a result already
			// exists.
			if (parent instanceof PVariable)
				_var = (PVariable) parent;
			else if (parent instanceof AVariableReference)
				_var = ((AVariableReference) parent).getVariable();
			else if (parent instanceof AParamVariableReference)
				_var = ((AParamVariableReference) parent).getVariable();
			else if (parent instanceof PExternalVariable)
				_var = ((PExternalVariable) parent).getGlobalDecl();
		}

		// The inherited _stopVisiting flag is raised on every call once any result exists, not
		// only on the call that matched. How it shortens the rest of the walk is decided by the
		// adapter that owns it.
		if (_var != null)
			_stopVisiting = true;
	}

	/**
	 * parameters
	 */

	public void caseAInputParamAssignment(AInputParamAssignment node) {
		// Only a parameter reference on the input side is tested here, through its name token. If
		// that token's parent is the parameter reference, checkNode resolves it to the variable
		// the reference is linked to.
		super.caseAInputParamAssignment(node);
		PVariableReference varRef = node.getInp();
		if (varRef != null && varRef instanceof AParamVariableReference) {
			checkNode(((AParamVariableReference) varRef).getName());
		}
	}

	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		// Mirrors the input-side hook for the output parameter reference. Either side of a call
		// can be the target.
		super.caseAOutputParamAssignment(node);
		PVariableReference varRef = node.getOutp();
		if (varRef != null && varRef instanceof AParamVariableReference) {
			checkNode(((AParamVariableReference) varRef).getName());
		}
	}

	public void caseAInputIlParam(AInputIlParam node) {
		// The IlParam forms are handled exactly like the assignment forms above. A parameter name
		// at the target place is found whichever form the call uses.
		super.caseAInputIlParam(node);
		PVariableReference varRef = node.getInp();
		if (varRef != null && varRef instanceof AParamVariableReference) {
			checkNode(((AParamVariableReference) varRef).getName());
		}
	}

	public void caseAOutputIlParam(AOutputIlParam node) {
		// Same check for the output IlParam form. The inherited walk runs first, then the
		// parameter name token is tested.
		super.caseAOutputIlParam(node);
		PVariableReference varRef = node.getOutp();
		if (varRef != null && varRef instanceof AParamVariableReference) {
			checkNode(((AParamVariableReference) varRef).getName());
		}
	}

	/**
	 * External Variables
	 */
	public void caseAArrayExternalVariable(AArrayExternalVariable node) {
		// Each external hook tests only getName, which must be non-null because these hooks pass
		// it to checkNode without a guard. When that token's parent is an external variable node,
		// the match resolves to the global declaration behind it.
		super.caseAArrayExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseABoolExternalVariable(ABoolExternalVariable node) {
		super.caseABoolExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAByteExternalVariable(AByteExternalVariable node) {
		super.caseAByteExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseADateAndTimeExternalVariable(
			ADateAndTimeExternalVariable node) {
		super.caseADateAndTimeExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseADateExternalVariable(ADateExternalVariable node) {
		super.caseADateExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseADintExternalVariable(ADintExternalVariable node) {
		super.caseADintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseADwordExternalVariable(ADwordExternalVariable node) {
		super.caseADwordExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * Enumerated external declarations follow the same one-token check. The result is the global
	 * declaration, not the enumerated external entry.
	 */
	public void caseAEnumExternalVariable(AEnumExternalVariable node) {
		super.caseAEnumExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * No name check happens here because this node only groups external declarations. Each entry's
	 * own hook tests its name when the inherited walk reaches it, so overriding this method
	 * changes nothing about the search.
	 */
	public void caseAExternalVariables(AExternalVariables node) {
		super.caseAExternalVariables(node);
	}

	public void caseAIntExternalVariable(AIntExternalVariable node) {
		super.caseAIntExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseALintExternalVariable(ALintExternalVariable node) {
		super.caseALintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseALrealExternalVariable(ALrealExternalVariable node) {
		super.caseALrealExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseALwordExternalVariable(ALwordExternalVariable node) {
		super.caseALwordExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseARealExternalVariable(ARealExternalVariable node) {
		super.caseARealExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * The safe-prefixed external kinds follow the same rule as the plain ones: one name token,
	 * resolved to the global declaration when the parent is an external variable node.
	 */
	public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node) {
		super.caseASafeBoolExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeByteExternalVariable(ASafeByteExternalVariable node) {
		super.caseASafeByteExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeDateAndTimeExternalVariable(
			ASafeDateAndTimeExternalVariable node) {
		super.caseASafeDateAndTimeExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeDateExternalVariable(ASafeDateExternalVariable node) {
		super.caseASafeDateExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeDintExternalVariable(ASafeDintExternalVariable node) {
		super.caseASafeDintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node) {
		super.caseASafeDwordExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeLintExternalVariable(ASafeLintExternalVariable node) {
		super.caseASafeLintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node) {
		super.caseASafeLwordExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeRealExternalVariable(ASafeRealExternalVariable node) {
		super.caseASafeRealExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeSintExternalVariable(ASafeSintExternalVariable node) {
		super.caseASafeSintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeTodExternalVariable(ASafeTodExternalVariable node) {
		super.caseASafeTodExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeUdintExternalVariable(ASafeUdintExternalVariable node) {
		super.caseASafeUdintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeUintExternalVariable(ASafeUintExternalVariable node) {
		super.caseASafeUintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeUlintExternalVariable(ASafeUlintExternalVariable node) {
		super.caseASafeUlintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node) {
		super.caseASafeUsintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASafeWordExternalVariable(ASafeWordExternalVariable node) {
		super.caseASafeWordExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseASintExternalVariable(ASintExternalVariable node) {
		super.caseASintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAStringExternalVariable(AStringExternalVariable node) {
		super.caseAStringExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * Subrange externals use the ordinary walk-first order here, unlike the subrange declaration
	 * hook above, which tests its names before walking.
	 */
	public void caseASubrangeExternalVariable(ASubrangeExternalVariable node) {
		super.caseASubrangeExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseATimeExternalVariable(ATimeExternalVariable node) {
		super.caseATimeExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseATodExternalVariable(ATodExternalVariable node) {
		super.caseATodExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAUdintExternalVariable(AUdintExternalVariable node) {
		super.caseAUdintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAUintExternalVariable(AUintExternalVariable node) {
		super.caseAUintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAUlintExternalVariable(AUlintExternalVariable node) {
		super.caseAUlintExternalVariable(node);
		checkNode(node.getName());
	}

	/**
	 * User-defined external declarations are searched like the built-in kinds, so a reference to a
	 * global of a derived type still resolves to its declaration.
	 */
	public void caseAUserDefinedExternalVariable(
			AUserDefinedExternalVariable node) {
		super.caseAUserDefinedExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAUsintExternalVariable(AUsintExternalVariable node) {
		super.caseAUsintExternalVariable(node);
		checkNode(node.getName());
	}

	public void caseAWordExternalVariable(AWordExternalVariable node) {
		super.caseAWordExternalVariable(node);
		// Like every external hook, this one can only contribute a result when the name token's
		// coordinates and text all match the target passed to the constructor.
		checkNode(node.getName());
	}
}
