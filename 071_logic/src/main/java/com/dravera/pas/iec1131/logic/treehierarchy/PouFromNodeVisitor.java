/*
 * Finds the id of the element that owns an AST node: the visitor is applied to that node, and the
 * overridden case method for its kind walks up the parent() chain instead of descending into
 * children. Depending on the node kind, it looks for a PElem, PSection, APouElem,
 * AGlobalVarSection or ATypesElem and records that ancestor's id. Callers then read getPOUId,
 * isPOU and isGlobalVariable. The fields are never reset, so reusing an instance carries values
 * over from earlier nodes, and when several handled nodes are visited the last one that finds an
 * owner decides the id.
 */
package com.dravera.pas.iec1131.logic.treehierarchy;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PSection;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

/**
 * POU = Program Organization Unit
 */

@Deprecated
public class PouFromNodeVisitor extends DepthFirstAdapter {

	/**
	 * Starts empty and stays empty for node kinds with no handler here, or when the upward search
	 * finds no suitable ancestor, so getPOUId then returns an empty string.
	 */
	private String _pouId = "";
	/**
	 * Set only by the global branch of handleVariableNode; once true it stays true for the life of
	 * this instance.
	 */
	private boolean _isGlobalVariable = false;
	private boolean _isVariable = false;
	/**
	 * Set only by the function block, program and function element handlers; the section and type
	 * lookups leave it false even when they record an id.
	 */
	private boolean _isPou = false;
	
	/**
	 * Returns the id stored by the most recent handler that found an owner.
	 */
	public String getPOUId() {
		return _pouId;
	}

	public boolean isGlobalVariable() {
		return _isGlobalVariable;
	}

	public boolean isPOU() {
		return _isPou;
	}


	/**
	 * A function block counts as a POU only when its direct parent is an APouElem, whose id is
	 * taken; for any other parent neither field changes.
	 */
	public void caseAFunctionblockPou(AFunctionblockPou node){

		if (node.parent() instanceof APouElem)
		{
		_isPou = true;
		_pouId = ((APouElem) node.parent()).getId();
		}
	}

	/**
	 * Here the visited element is itself the owner, so its own id is used and no parent check is
	 * made.
	 */
	public void caseAFunctionElem(AFunctionElem node){
	_isPou = true;
	_pouId = node.getId();
	}

	/**
	 * Assumes exactly four levels between the function reference and its section; if the ancestor
	 * at that depth is not a PSection nothing is recorded, and _isPou is never touched because the
	 * id comes from a section.
	 */
	public void caseAFunctionExpression(AFunctionExpression node){
		if(node.getFunctionRef().parent().parent().parent().parent() instanceof PSection){
			PSection section = (PSection) node.getFunctionRef().parent().parent().parent().parent();
			_pouId = section.getId();
		}
	}
	/**
	 * Same rule as the function block handler: only a direct APouElem parent supplies the id and
	 * sets _isPou.
	 */
	public void caseAProgramPou(AProgramPou node) {
		if (node.parent() instanceof APouElem)
		{
		_isPou = true;
		_pouId = ((APouElem) node.parent()).getId();
		}
	}

	/**
	 * Invocation statements are expected two levels below their section; the section id is stored
	 * without marking a POU.
	 */
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		if (node.parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent();
			_pouId = section.getId();
		}
	}

	/**
	 * Climbs from the function reference until a PSection or the root, so any nesting depth works,
	 * unlike the fixed-depth handlers; reaching the root leaves _pouId as it was.
	 */
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		Node parent = node.getFunctionRef().parent();
		while ((parent != null) && !(parent instanceof PSection))
		{
			parent = parent.parent();
		}

		if (parent != null)
		{
			_pouId = parent.getId();
		}

	}

	/**
	 * Same open-ended upward search as caseAFormalFuncCallIlOperation, starting from this
	 * operation's function reference.
	 */
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		Node parent = node.getFunctionRef().parent();
		while ((parent != null) && !(parent instanceof PSection))
		{
			parent = parent.parent();
		}

		if (parent != null)
		{
			_pouId = parent.getId();
		}

	}

	/**
	 * This handler and the five below expect the section at exactly the fourth ancestor of the
	 * operation node itself, not of a function reference; any other shape records nothing.
	 */
	public void caseACalIlOperation(ACalIlOperation node) {
		if (node.parent().parent().parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent().parent()
					.parent();
			_pouId = section.getId();
		}

	}

	public void caseACalcIlOperation(ACalcIlOperation node) {
		if (node.parent().parent().parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent().parent()
					.parent();
			_pouId = section.getId();
		}

	}

	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		if (node.parent().parent().parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent().parent()
					.parent();
			_pouId = section.getId();
		}

	}

	/**
	 * Identical fixed-depth lookup; a change to how these operations are nested must be mirrored
	 * in each of the six handlers, or their ids silently stay unchanged.
	 */
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		if (node.parent().parent().parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent().parent()
					.parent();
			_pouId = section.getId();
		}
	}

	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		if (node.parent().parent().parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent().parent()
					.parent();
			_pouId = section.getId();
		}
	}

	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		if (node.parent().parent().parent().parent() instanceof PSection) {
			PSection section = (PSection) node.parent().parent().parent()
					.parent();
			_pouId = section.getId();
		}
	}

	// local variables take the id of the containing element,
	// global variables the id of their global variable section
	private void handleVariableNode(PVariable node) {
		// A variable whose direct parent is not AGlobalVariables is treated as local; for example,
		// a BOOL declared in a program's variable block resolves to the id of that program's
		// PElem.
		if (!(node.parent() instanceof AGlobalVariables)) {
			_isVariable = true;
			Node astNode = node;
			// Stops at the first PElem ancestor or at the root; if the root is reached without a
			// PElem, the id stays as it was while _isVariable is still set.
			while (!(astNode instanceof PElem) && (astNode.parent() != null)) {
				astNode = astNode.parent();

			}

			if (astNode instanceof PElem) {
				_pouId = ((PElem) astNode).getId();
			}
			// Returning here keeps local variables out of the global handling below.
			return;
		}
		// For globals the id comes from the grandparent, and only if that is an AGlobalVarSection;
		// otherwise the global flag is set but no id is stored.
		_isGlobalVariable = true;
		Node astNode = node.parent();
		if (astNode.parent() instanceof AGlobalVarSection) {
			AGlobalVarSection globalDeclsNode = (AGlobalVarSection) astNode
					.parent();
			_pouId = globalDeclsNode.getId();
		}

	}

	/**
	 * Each typed variable handler below forwards to handleVariableNode, so all of them resolve ids
	 * the same way; a variable node kind without its own case method here is not resolved at all.
	 */
	public void caseABoolVariable(ABoolVariable node) {
		handleVariableNode(node);

	}

	public void caseAByteVariable(AByteVariable node) {
		handleVariableNode(node);
	}

	public void caseAArrayVariable(AArrayVariable node) {
		handleVariableNode(node);
	}

	public void caseAFEdgeVariable(AFEdgeVariable node) {
		handleVariableNode(node);
	}

	public void caseAREdgeVariable(AREdgeVariable node) {
		handleVariableNode(node);
	}

	public void caseALintVariable(ALintVariable node) {
		handleVariableNode(node);
	}

	public void caseALwordVariable(ALwordVariable node) {
		handleVariableNode(node);
	}

	public void caseASubrangeVariable(ASubrangeVariable node) {
		handleVariableNode(node);
	}

	public void caseATimeVariable(ATimeVariable node) {
		handleVariableNode(node);
	}

	public void caseATodVariable(ATodVariable node) {
		handleVariableNode(node);
	}

	public void caseAUdintVariable(AUdintVariable node) {
		handleVariableNode(node);
	}

	public void caseAUintVariable(AUintVariable node) {
		handleVariableNode(node);
	}

	public void caseAUsintVariable(AUsintVariable node) {
		handleVariableNode(node);
	}

	public void caseAWordVariable(AWordVariable node) {
		handleVariableNode(node);
	}

	public void caseAWideStringVariable(AWideStringVariable node) {
		handleVariableNode(node);
	}
	
	public void caseADateAndTimeVariable(ADateAndTimeVariable node) {
		handleVariableNode(node);
	}

	public void caseADateVariable(ADateVariable node) {
		handleVariableNode(node);
	}

	public void caseADintVariable(ADintVariable node) {
		handleVariableNode(node);
	}

	public void caseADwordVariable(ADwordVariable node) {
		handleVariableNode(node);
	}

	public void caseAEnumVariable(AEnumVariable node) {
		handleVariableNode(node);
	}

	public void caseARealVariable(ARealVariable node) {
		handleVariableNode(node);
	}

	public void caseASintVariable(ASintVariable node) {
		handleVariableNode(node);
	}

	public void caseAStringVariable(AStringVariable node) {
		handleVariableNode(node);
	}

	
	public void caseAIntVariable(AIntVariable node) {
		handleVariableNode(node);
	}

	public void caseAUserDefinedVariable(AUserDefinedVariable node) {
		handleVariableNode(node);
	}

	public void caseALrealVariable(ALrealVariable node) {
		handleVariableNode(node);
	}

	public void caseAUlintVariable(AUlintVariable node) {
		handleVariableNode(node);
	}

	/**
	 * The safe variants follow exactly the same local and global rules as the plain types above.
	 */
	public void caseASafeBoolVariable(ASafeBoolVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeByteVariable(ASafeByteVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeFEdgeVariable(ASafeFEdgeVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeREdgeVariable(ASafeREdgeVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeLintVariable(ASafeLintVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeLwordVariable(ASafeLwordVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeTimeVariable(ASafeTimeVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeTodVariable(ASafeTodVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeUdintVariable(ASafeUdintVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeUintVariable(ASafeUintVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeUsintVariable(ASafeUsintVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeWordVariable(ASafeWordVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeDateVariable(ASafeDateVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeDintVariable(ASafeDintVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeDwordVariable(ASafeDwordVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeRealVariable(ASafeRealVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeSintVariable(ASafeSintVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeIntVariable(ASafeIntVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeLrealVariable(ASafeLrealVariable node) {
		handleVariableNode(node);
	}

	public void caseASafeUlintVariable(ASafeUlintVariable node) {
		handleVariableNode(node);
	}

	/**
	 * Type declarations resolve to their nearest ATypesElem ancestor; if the root is reached
	 * first, _pouId keeps its previous value.
	 */
	private void handleStructElementNode(Node node) {

		try {
			while ((node != null) && !(node instanceof ATypesElem)) {
				node = node.parent();
			}

			if (node != null) {
				_pouId = ((ATypesElem) node).getId();
			}
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	/**
	 * Array type declarations reuse the struct element lookup, so they also resolve to the
	 * enclosing types element rather than to a POU.
	 */
	public void caseAArrayType(AArrayType node) {
		handleStructElementNode(node);
	}

	/**
	 * The struct element declarations here and below differ only in node kind; each one is
	 * resolved by the same ATypesElem search.
	 */
	public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
		handleStructElementNode(node);
	}

	public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
		handleStructElementNode(node);
	}

	public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
		handleStructElementNode(node);
	}

	public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
		handleStructElementNode(node);
	}

	public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
		handleStructElementNode(node);
	}

	public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {
		handleStructElementNode(node);
	}


}
