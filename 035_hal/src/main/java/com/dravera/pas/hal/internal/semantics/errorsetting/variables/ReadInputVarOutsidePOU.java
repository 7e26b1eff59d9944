package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEqLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AGtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ALoadIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALoadnotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ALtLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANeLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashSet;
import java.util.Set;

/**
 * Error setter that flags reads of function block input variables (and in/out variables outside of
 * calls) from another POU, by handing each variable reference to a VisitVarRef.
 */
public class ReadInputVarOutsidePOU extends ErrorSetter{

	private final boolean _debug = false;
	
	public ReadInputVarOutsidePOU(AstController ctrler) {
		super(ctrler);		
	}
	
	@Override
	public void setErrorsFromCollection() {
		/* The changedVarRefs contains the VariableReferences which were changed.
		 * For each of them we search up to the containing IL operation, ST statement or LD node
		 * and apply this ErrorSetter on it, so that all PVariableReferences of that node are visited.
		 * To prevent double errors, the visited nodes are collected in a set and each node is visited only once.
		 */
		
		Set<TextNode> checkedNodes = new HashSet<TextNode>();
		// Only changed variable references are scanned; each is walked up to its IL operation, ST
		// statement or LD node, and that whole node is visited.
		for (PVariableReference ref : _astCtrler.getDecorationManager().getChangedVarRefs()) {
			TextNode avoidDoubleSearch = Utilities.reverseUpToILOperationSTStatementORPLDNode(ref);
			// A null result means no such enclosing node exists, so the reference is skipped;
			// several references under one node trigger a single visit.
			if (avoidDoubleSearch != null && !checkedNodes.contains(avoidDoubleSearch)) {
				avoidDoubleSearch.apply(this);
				checkedNodes.add(avoidDoubleSearch);
			}
		}
		checkedNodes.clear();
	}
	
	/**
	 * Walks up from parentNode until an AFbInvocationStatement is reached or the parent is no
	 * longer a TextNode; returns null when the walk stops at a statements body, element or aspect.
	 */
	public TextNode getContainingFBCall(TextNode parentNode){
		TextNode currentNode = parentNode;
		//We Look for an FB
		//The FB Call Statements are not AStatements, so we must search (in the parents) until we hit an FB-statement
		//because this can be contained in a parameter we need to navigate up to get there
		while (currentNode.parent() instanceof TextNode && !(currentNode instanceof AFbInvocationStatement)){
			currentNode = (TextNode) currentNode.parent();
		}
		//a statements body, an element or an aspect is no FB call, so we return null for them
		if (currentNode instanceof AStatementsBody || currentNode instanceof PElem || currentNode instanceof AAspect){
			return null;
		}else{
			return currentNode;
		}
	}
	
	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
		super.caseAAssignmentStatement(node);	
	}
	
	public void caseASubscripts(ASubscripts node){
		// Subscripts are checked as plain reads (ioInCall false), so an in/out variable read
		// inside an index is flagged as well.
		node.apply(new VisitVarRef(this,false));
	}	
	
	
	
	@Override
	public void caseAVariableExpression(AVariableExpression node) {
		// This replaces the default traversal: only the variable reference is visited, by
		// VisitVarRef.
		node.getVariableReference().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseAForStatement(AForStatement node) {
		// Children are visited first, and then the loop list is checked for input reads.
		super.caseAForStatement(node);
		node.getForList().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseACaseStatement(ACaseStatement node) {
		super.caseACaseStatement(node);
		node.getExpression().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseAIfPart(AIfPart node) {
		super.caseAIfPart(node);
		node.getCond().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseAElsifPart(AElsifPart node) {
		super.caseAElsifPart(node);
		node.getCond().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseARepeatStatement(ARepeatStatement node) {
		super.caseARepeatStatement(node);
		node.getExpression().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseAWhileStatement(AWhileStatement node) {
		super.caseAWhileStatement(node);
		node.getExpression().apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		// super runs first so that nested nodes have already set their errors before the remover
		// runs below.
		super.caseAInputParamAssignment(node);
		
		//the value may add a second Error
		//in this case we need to delete the "this writes to an IN" error, because it is already
		//written by the one from the VisitVarRef
		//for this check and remove we need to add a Remover to the Error-Scanning.
		if (node.getValue() != null){
			// Removes errors set earlier on the value, so that the checks below leave at most one
			// error for a read.
			node.getValue().apply(new ErrorRemover(this));
		}
		
		
		// A plain variable as a call parameter is a read inside a call, so in/out variables are
		// allowed there (ioInCall true).
		if (node.getValue() instanceof AVariableExpression && node.getInp() != null && node.getInp().getVariable() != null){
			if (node.getPouParameterVarDecl() != null){
				node.getValue().apply(new VisitVarRef(this,true));
			}
		}else if ((node.getValue() instanceof PExpression) && (node.getInp() != null && node.getInp().getVariable() != null)){
			if (node.getPouParameterVarDecl() != null){
				node.getValue().apply(new VisitVarRef(this,true,true));
			}
		}
	}
	
	@Override
	public void caseALoadIlOperation(ALoadIlOperation node) {
		// The whole load operation is visited with ioInCall false; outside a call even in/out
		// reads are flagged.
		node.apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseALoadnotIlOperation(ALoadnotIlOperation node) {		
		node.apply(new VisitVarRef(this,false));
	}
	
	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		// The order is the same as for ST parameters: visit the children, remove earlier errors,
		// then check again as a read inside a call.
		super.caseAInputIlParam(node);
		
		if (node.getOperand() != null){			
			node.getOperand().apply(new ErrorRemover(this));			

			if (node.getInp() != null && node.getInp().getVariable() != null){
				// Only a direct variable operand bound to a declared parameter is rechecked; other
				// operands keep only the errors that were just removed.
				if ((node.getOperand() instanceof AVariableOperand)&& (node.getPouParameterVarDecl() != null)){
					((AVariableOperand)node.getOperand()).getVariableReference().apply(new VisitVarRef(this,true));
				}
			}
		}
	}

	@Override
	public void caseANOCLDNode(ANOCLDNode node) {
		processLDNode(node.getIdable());
	}
	
	@Override
	public void caseANCCLDNode(ANCCLDNode node) {
		processLDNode(node.getIdable());
	}
	
	@Override
	public void caseAPTSCLDNode(APTSCLDNode node) {
		processLDNode(node.getIdable());
	}
	
	@Override
	public void caseANTSCLDNode(ANTSCLDNode node) {
		processLDNode(node.getIdable());
	}
	
	@Override
	public void caseAGtLDNode(AGtLDNode node) {
		processLDNode(node.getFirstOperand());
		processLDNode(node.getSecondOperand());
	}
	
	@Override
	public void caseAGeLDNode(AGeLDNode node) {
		processLDNode(node.getFirstOperand());
		processLDNode(node.getSecondOperand());
	}
	
	@Override
	public void caseALtLDNode(ALtLDNode node) {
		processLDNode(node.getFirstOperand());
		processLDNode(node.getSecondOperand());
	}
	
	@Override
	public void caseALeLDNode(ALeLDNode node) {
		processLDNode(node.getFirstOperand());
		processLDNode(node.getSecondOperand());
	}
	
	@Override
	public void caseAEqLDNode(AEqLDNode node) {
		processLDNode(node.getFirstOperand());
		processLDNode(node.getSecondOperand());
	}
	
	@Override
	public void caseANeLDNode(ANeLDNode node) {
		processLDNode(node.getFirstOperand());
		processLDNode(node.getSecondOperand());
	}
	
	@Override
	public void caseAPrimeInputLDNode(APrimeInputLDNode node) {
		processLDNode(node.getIdable());
	}
	
	
	/**
	 * A null operand, or an idable that is not an AOperandIdable, is ignored without an error.
	 */
	private void processLDNode(PIdable pIdable){
		/*
		 * Like the IL load (see caseALoadIlOperation), only an operand
		 * which is a reference to a variable is checked.
		 */
		if (pIdable instanceof AOperandIdable){
			POperand operand = ((AOperandIdable)pIdable).getOperand();
			if (operand != null){
				checkOperand(operand);
			}
		}
	}
	
	private void checkOperand(POperand op){
		// Constants and other operand kinds cannot read an input variable, so only
		// AVariableOperand is visited.
		if (op instanceof AVariableOperand){
			op.apply(new VisitVarRef(this,false));
		}
	}


	
	
}
