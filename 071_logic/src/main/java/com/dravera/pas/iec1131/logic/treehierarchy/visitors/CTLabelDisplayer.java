package com.dravera.pas.iec1131.logic.treehierarchy.visitors;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFormalFuncCallIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFuncLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeNodeNameGetter;

/**
 * Visitor that builds the call-tree label: the node name, then " : instance()" for function block
 * calls or "()" for function calls.
 */
public class CTLabelDisplayer extends AnalysisAdapter {
	/**
	 * the label got
	 */
	private StringBuilder _label = new StringBuilder();

	/**
	 * constructor
	 */
	public CTLabelDisplayer() {
	}

	/**
	 * reset the state of the visitor to reuse it
	 */
	public void reset() {
		// The builder only ever appends, so it must be replaced between nodes or labels would run
		// together.
		_label = new StringBuilder();
	}

	/**
	 * return the label
	 */
	public String geLabel() {
		return _label.toString();
	}

	/**
	 * case AFunctionblockPou Sets the Fb name
	 * 
	 * @param node the node to analyse
	 */
	public void caseAFunctionblockPou(AFunctionblockPou node) {
		setLabelCallNode(node);
	}

	/**
	 * case AFunctionElem Sets the Function name
	 * 
	 * @param node the node to analyse
	 */
	public void caseAFunctionElem(AFunctionElem node) {
		setLabelCallNode(node);
	}

	/**
	 * case AFbInvocationStatement Set the Fb call name
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseAFbInvocationStatement(AFbInvocationStatement node) {
		setLabelCallNode(node);
		// The cast assumes the function block name is a plain variable reference; any other
		// reference type throws ClassCastException.
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);
	}

	/**
	 * case ACalIlOperation Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseACalIlOperation(ACalIlOperation node) {
		setLabelCallNode(node);
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);

	}

	/**
	 * case ACalcIlOperation Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseACalcIlOperation(ACalcIlOperation node) {
		setLabelCallNode(node);
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);
	}

	/**
	 * case ACalcnIlOperation Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseACalcnIlOperation(ACalcnIlOperation node) {
		setLabelCallNode(node);
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);
	}

	/**
	 * case ANonFormalCalcIlOperation Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node) {
		setLabelCallNode(node);
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);
	}

	/**
	 * case ANonFormalCalcnIlOperation Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node) {
		setLabelCallNode(node);
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);
	}

	/**
	 * case ANonFormalCalIlOperation Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node) {
		setLabelCallNode(node);
		AVariableReference ref = (AVariableReference) node.getFbName();
		appendFBCall(ref);
	}

	/**
	 * case AFunctionIlOperation Set the function instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseAFunctionIlOperation(AFunctionIlOperation node) {
		setLabelCallNode(node);
		appendFunCall();
	}

	/**
	 * case AFunctionExpression Set the Function instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseAFunctionExpression(AFunctionExpression node) {
		setLabelCallNode(node);
		appendFunCall();
	}

	/**
	 * case AFormalFuncCallIlOperation Set the function instance
	 * 
	 * @param node the node to analyse
	 */
	@Override
	public void caseAFormalFuncCallIlOperation(AFormalFuncCallIlOperation node) {
		setLabelCallNode(node);
		appendFunCall();
	}

	/**
	 * case ACalLDNode Set the fb instance
	 * 
	 * @param node the node to analyse
	 */
	public void caseACalLDNode(ACalLDNode node) {
		setLabelCallNode(node);
		// variable reference
		if (node.getVarref() instanceof AOperandIdable) {
			AOperandIdable idable = (AOperandIdable) node.getVarref();
			// operand
			if (idable.getOperand() instanceof AVariableOperand) {
				AVariableReference varref = (AVariableReference) ((AVariableOperand) idable
						.getOperand()).getVariableReference();
				if (varref != null && varref.getName() != null) {
					appendFBCall(varref);
				}
			}
		}

	}

	/**
	 * case AFuncLDNode Set the function instance
	 * 
	 * @param node the node to analyse
	 */
	public void caseAFuncLDNode(AFuncLDNode node) {
		setLabelCallNode(node);
		appendFunCall();
	}
	
	public void caseAPouElem(APouElem node) {
		setLabelCallNode(node);
	}

	/**
	 * case AProgramPou Set the POU name
	 * 
	 * @param node the node to analyse
	 */
	public void caseAProgramPou(AProgramPou node) {
		setLabelCallNode(node);
	}

	/**
	 * set the label from the call node
	 * 
	 * @param node the TextNode to work on
	 */
	private void setLabelCallNode(TextNode node) {

		CallTreeNodeNameGetter visitor = new CallTreeNodeNameGetter();
		node.apply(visitor);

		_label.append(visitor.getName());
	}

	/**
	 * append fb Call
	 * 
	 * @param varref the variable reference
	 */
	private void appendFBCall(AVariableReference varref) {
		// Example: a node named "TON" with instance "t1" gives the label "TON : t1()".
		_label.append(" : " + varref.getName().getText() + "()");
	}

	/**
	 * appendFunCall
	 */
	private void appendFunCall() {
		_label.append("()");
	}
}
