/*
 * Reports writes to items that must not change: constants, input variables, literal and enum
 * operands, and non-variable expressions passed to in-out parameters. setErrorsFromCollection
 * takes the variable references the decoration manager lists as changed, climbs from each one to
 * its enclosing IL operation, ST statement or LD node, and runs this visitor over that subtree.
 * The case methods find the write target of each statement form and pass it to
 * checkIfVariableCanbeModified or checkOperand. Those checks call removeError with the codes in
 * _errorSet before adding a new error. Empty case methods stop the traversal from entering
 * declarations and some parameter forms.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableContext;
import com.dravera.pas.hal.astvisitors.VarContextGetter.VariableQualifier;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.astvisitors.VariableReferenceNameGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AConstantOperand;
import com.dravera.pas.hal.iec1131parsers.node.AEnumOperand;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANoutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOutputIlParam;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.AResetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASetIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStoreIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AStorenotIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableSfcAction;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.POperand;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * The class ReadOnlyItemWrittenTo is used to spot assignments of constants and
 * input parameters + enum and literals
 */
public class ReadOnlyItemWrittenTo extends ErrorSetter{
	/**
	 * The four codes this setter reports, used with removeError. The set stays empty until
	 * setErrorsFromCollection runs, so that call must come before any visiting. Later runs add the
	 * same codes again, and the HashSet ignores the duplicates.
	 */
	HashSet<ErrorCodes> _errorSet = new HashSet<>();
	
	/**
	 * The controller goes to ErrorSetter, which supplies the _astCtrler used in
	 * setErrorsFromCollection.
	 */
	public ReadOnlyItemWrittenTo(AstController astCtrler) {
		super(astCtrler);
	}

	@Override
	public void setErrorsFromCollection() {
		_errorSet.add(ErrorCodes.STATEMENT_CONSTANT_VAR_WRITTEN_TO);
		_errorSet.add(ErrorCodes.STATEMENT_INVALID_OP_LITERAL);
		_errorSet.add(ErrorCodes.STATEMENT_INVALID_OP_ENUM);
		_errorSet.add(ErrorCodes.STATEMENT_INPUT_WRITTEN_TO);
		PVariableReference varRef;
		// Ancestors already visited. In `a := b + c`, where a, b and c are all marked changed, all
		// three references climb to the same assignment, so that assignment is visited once
		// instead of three times.
		HashSet<TextNode> reversedTo = new HashSet<TextNode>();
		for (Iterator<PVariableReference> iterator = _astCtrler.getDecorationManager().getChangedVarRefs().iterator(); iterator.hasNext();) {
			varRef = (PVariableReference) iterator.next();
			TextNode parentLevel2 = Utilities.reverseUpToILOperationSTStatementORPLDNode(varRef); // performance boost: if it has already been visited, skip it
			// A null ancestor means the reference is outside any IL operation, ST statement or LD
			// node, and the reference is skipped.
			if (parentLevel2 != null && !reversedTo.contains(parentLevel2)) {
				parentLevel2.apply(this);
				reversedTo.add(parentLevel2);
			} 
		}
		reversedTo.clear();
	}
	
	@Override
	public void caseAAssignmentStatement(AAssignmentStatement node) {
		// The children are traversed before the left-hand target is checked, so nested nodes are
		// handled as well.
		super.caseAAssignmentStatement(node);
		if(node.getVariableReference()!=null){
			this.checkIfVariableCanbeModified(node.getVariableReference());
		}
	}
	
	@Override
	public void caseAInputParamAssignment(AInputParamAssignment node) {
		// There is no super call here, so nodes inside the argument are not visited. Only the
		// checks below apply.
		if(node.getValue()!=null){
			PVariableReference writtenRef = null;
			// Clears any earlier in-out error on the argument so that it can be re-evaluated.
			removeError(node.getValue(), ErrorCodes.STATEMENT_VAR_INOUT_WRITTEN_TO);
			
			if(node.getValue() instanceof AVariableExpression){
				writtenRef  = ((AVariableExpression)node.getValue()).getVariableReference();
				if(writtenRef !=null){
					// A variable argument is only read unless the parameter is in-out, so errors
					// carrying the four codes are cleared here. The in-out case below may set them
					// again.
					removeError(writtenRef, _errorSet);
				}
			}
			VarContextGetter ctxGetter = new VarContextGetter();
			if(node.getPouParameterVarDecl()!=null){
				// The context comes from the parent of the parameter declaration, the section that
				// declares it. Only an in-out parameter writes back to its argument.
				node.getPouParameterVarDecl().parent().apply(ctxGetter);
				if(node.getValue() instanceof AVariableExpression){
					if(writtenRef !=null){
						if(ctxGetter.getVariableContext()!=null && ctxGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)){
							this.checkIfVariableCanbeModified(writtenRef);
						}
					}
				}else{
					// A non-variable argument such as `x + 1` bound to an in-out parameter cannot
					// take the value written back. The error names the parameter.
					if(ctxGetter.getVariableContext()!=null && ctxGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)  && node.getInp()!=null && node.getInp() instanceof AParamVariableReference ){
						this.createNonVarExpressionWrittenTo(node.getValue(),(AParamVariableReference)node.getInp());
					}
				}
			}
		}
	}
	
	/**
	 * Graphical code gets an error keyed by the id of the enclosing LD node. It also gets a text
	 * position, but only when the node is under an SFC node or parameter. Textual code gets a
	 * positioned TextError.
	 */
	private void createNonVarExpressionWrittenTo(PExpression expression, AParamVariableReference variableRef){
		ArrayList<String> params = new ArrayList<String>();
		params.add(variableRef.getName().getText());
		TextPosition pos = Utilities.createTextPositionFromNode(expression);
		if(Utilities.isGraphLanguage(expression)){
			PIdable nodeId = Utilities.ReverseUpToPIdableLDNode(expression);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_VAR_INOUT_WRITTEN_TO,params , nodeId.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(expression)!=null){
				error.setPosition(pos);
			}
			expression.addError(error);
		}else{
			TextError error = new TextError(ErrorCodes.STATEMENT_VAR_INOUT_WRITTEN_TO,params ,pos);
			expression.addError(error);
		}
	}
	
	/**
	 * The target after `=>` receives the output value, so it must be writable. The inverted form
	 * below works the same way.
	 */
	@Override
	public void caseAOutputParamAssignment(AOutputParamAssignment node) {
		this.checkIfVariableCanbeModified(node.getValue());
	}

	@Override
	public void caseAInvertedOutputParamAssignment(
			AInvertedOutputParamAssignment node) {
		this.checkIfVariableCanbeModified(node.getValue());
	}
	
	/**
	 * The FOR control variable is assigned on every iteration, so it is checked like an assignment
	 * target.
	 */
	@Override
	public void caseAForStatement(AForStatement node) {
		super.caseAForStatement(node);
		if(node.getVariableReference()!=null){
			this.checkIfVariableCanbeModified(node.getVariableReference());
		}
	}
	
	/**
	 * The empty body keeps the traversal out of expression parameters.
	 */
	@Override
	public void caseAExpressionParamAssignment(AExpressionParamAssignment node) {
		
	}
	
	/**
	 * ST, STN, S and R all write their operand. A variable operand is checked for input or
	 * constant, and a literal or enum operand is an error by itself.
	 */
	@Override
	public void caseAStoreIlOperation(AStoreIlOperation node) {
		if(node.getOperand()!=null){
			checkOperand(node.getOperand());
		}
	}

	@Override
	public void caseAStorenotIlOperation(AStorenotIlOperation node) {
		if(node.getOperand()!=null){
			checkOperand(node.getOperand());
		}
	}
	
	@Override
	public void caseASetIlOperation(ASetIlOperation node) {
		if(node.getOperand()!=null){
			checkOperand(node.getOperand());
		}
	}
	
	@Override
	public void caseAResetIlOperation(AResetIlOperation node) {
		if(node.getOperand()!=null){
			checkOperand(node.getOperand());
		}
	}
	
	@Override
	public void caseAOutputIlParam(AOutputIlParam node) {
		if(node.getValue()!=null){
			checkIfVariableCanbeModified(node.getValue());
		}
	}
	
	@Override
	public void caseANoutputIlParam(ANoutputIlParam node) {
		if(node.getValue()!=null){
			checkIfVariableCanbeModified(node.getValue());
		}
	}
	
	/**
	 * Handles an IL call argument. A variable operand is checked only for an in-out parameter. Any
	 * other operand goes through checkOperand, again only for an in-out parameter, so a literal or
	 * enum argument is reported. With no operand but nested IL operations, the argument is an
	 * expression, which an in-out parameter cannot accept.
	 */
	@Override
	public void caseAInputIlParam(AInputIlParam node) {
		// This clearing runs even when there is no parameter declaration.
		if(node.getOperand()!=null && node.getOperand() instanceof AVariableOperand){
			this.removeError(((AVariableOperand)node.getOperand()).getVariableReference(), _errorSet);
		}
		if(node.getPouParameterVarDecl()!=null){
			VarContextGetter ctxGetter = new VarContextGetter();
			node.getPouParameterVarDecl().parent().apply(ctxGetter);
			if(node.getOperand()!=null){
				if(node.getOperand() instanceof AVariableOperand){
					 AVariableOperand vOp =  (AVariableOperand)node.getOperand();
					this.removeError(vOp.getVariableReference(), _errorSet);
					if(ctxGetter.getVariableContext()!=null && ctxGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)){
						this.checkIfVariableCanbeModified(vOp.getVariableReference());
					}
				}else{
					this.removeError(node.getOperand(), _errorSet);
					if(ctxGetter.getVariableContext()!=null && ctxGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)){
						this.checkOperand(node.getOperand());
					}
				}
			}else{
				// Requiring at least one IL operation makes sure setExpressionWrittenError has a
				// first and last operation to span.
				if(node.getPouParameterVarDecl()!=null && node.getIlOperation()!=null && node.getIlOperation().size()>0){
					this.removeError(node, _errorSet);
					this.removeError(node, ErrorCodes.STATEMENT_VAR_INOUT_WRITTEN_TO);
					// As in the other branches, a declaration whose parent yields no VarContext is
					// skipped.
					if(ctxGetter.getVariableContext()!=null && ctxGetter.getVariableContext().equals(VariableContext.IN_OUT_VAR)){
						this.setExpressionWrittenError(node.getIlOperation(),node);
					}
				}
			}
		}
	}
	
	/**
	 * The empty body keeps the traversal out of plain IL parameters.
	 */
	@Override
	public void caseAIlParam(AIlParam node) {
		
	}
	
	/**
	 * Each coil kind below, and the prime output, writes the operand of its AOperandIdable, so the
	 * operand goes to checkOperand. Other idable kinds are not checked.
	 */
	public void caseANCoilLDNode(ANCoilLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op = ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	public void caseANTSCCoilLDNode(ANTSCCoilLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op= ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	public void caseACoilLDNode(ACoilLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op = ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	public void caseASCoilLDNode(ASCoilLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op= ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	public void caseARSCoilLDNode(ARSCoilLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op = ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	public void caseAPTSCCoilLDNode(APTSCCoilLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op= ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	public void caseAPrimeOutputLDNode(APrimeOutputLDNode node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op = ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null) this.checkOperand(op);
		}
	}
	
	/**
	 * An SFC variable action writes its operand in the same way as a coil.
	 */
	public void caseAVariableSfcAction(AVariableSfcAction node){
		if(node.getIdable() instanceof AOperandIdable){
			POperand op = ((AOperandIdable)node.getIdable()).getOperand();
			if(op!=null)this.checkOperand(op);
		}
	}
	
	/**
	 * Checks if the variable can be modified i.e. if its type is not input and 
	 * if it is not constant
	 * @param node the variable reference being written to
	 */
	private void checkIfVariableCanbeModified(PVariableReference node){ 	
		// Errors from an earlier run are removed first, so each check either sets a fresh error or
		// leaves none.
		this.removeError(node, this._errorSet);
		VariableRefDeclWithRoleVisitor visitor = new VariableRefDeclWithRoleVisitor();
		node.apply(visitor);
		// The input error needs the found declaration to have the same id as the reference.
		// Otherwise, or when the variable is not an input, the CONSTANT qualifier is tested. A
		// matching input that is also constant gets only the input error.
		if(visitor.getVarContext() != null && visitor.getVarContext().equals(VariableContext.INPUT_VAR)
				&& visitor.getVariableDecl().getId() == node.getId()){
			this.createInputVarWrittenToError(node);
		}else if(visitor.getQualifiers() != null && visitor.getQualifiers().contains(VariableQualifier.CONSTANT)){
			this.setConstantWrittenError(node);
		}
	}
	
	/**
	 * Returns true only for a constant operand, after adding the literal error to it.
	 */
	private boolean checkIfLiteralWrittenTo(POperand op){
		boolean isLit = false;
		if(op instanceof AConstantOperand){
			this.createLiteralWrittenToError(op);
			isLit = true;
		}
		return isLit;
	}
	
	/**
	 * Returns true only for an enum operand, after adding the enum error to it.
	 */
	private boolean checkIfEnumWrittenTo(POperand op){
		boolean isEnum = false;
		if(op instanceof AEnumOperand){
			this.createEnumWrittenToError(op);
			isEnum = true;
		}
		return isEnum;
	}
	
	/**
	 * Checks run in order: variable, then literal, then enum. The empty block stops the enum test
	 * after a literal. Any other operand kind gets no error.
	 */
	private void checkOperand(POperand op){
		if(op instanceof AVariableOperand)
			this.checkIfVariableCanbeModified(((AVariableOperand)op).getVariableReference());
		else if(this.checkIfLiteralWrittenTo(op)){
		}else{
			this.checkIfEnumWrittenTo(op);		
		}
	}
	
	/**
	 * The name comes from VariableReferenceNameGetter and becomes the error parameter. Graphical
	 * code uses the enclosing LD node id and adds a position only under an SFC node or parameter.
	 */
	private void setConstantWrittenError(PVariableReference node){
		ArrayList<String> params = new ArrayList<String>();
		VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
		node.apply(nameGetter);
		params.add(nameGetter.getName().getText());
		if(Utilities.isGraphLanguage(node)){
			PIdable nodeID = Utilities.ReverseUpToPIdableLDNode(node);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_CONSTANT_VAR_WRITTEN_TO,params,nodeID.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(node)!=null){
				error.setPosition(Utilities.createTextPositionFromNode(node));
			}
			node.addError(error);
		}else{
			TextPosition pos = Utilities.createTextPositionFromNode(node);
			TextError error = new TextError(ErrorCodes.STATEMENT_CONSTANT_VAR_WRITTEN_TO,params,pos);
			node.addError(error);
		}
	}
	
	/**
	 * The position spans from the first to the last IL operation. For a list of three operations,
	 * that is from ops.get(0) to ops.get(2). The error goes on the parameter node and is always a
	 * TextError.
	 */
	private void setExpressionWrittenError(LinkedList<PIlOperation> ops, AInputIlParam node){
		ArrayList<String> params = new ArrayList<String>();
		params.add(((AParamVariableReference)node.getInp()).getName().getText());
		TextPosition pos = Utilities.createTextPositionFromNodes(ops.get(0), ops.get(ops.size()-1));
		TextError error = new TextError(ErrorCodes.STATEMENT_VAR_INOUT_WRITTEN_TO, params, pos);
		node.addError(error);
	}
	
	/**
	 * Literal errors carry no name parameter. The graphical and textual branches work as in
	 * setConstantWrittenError.
	 */
	private void createLiteralWrittenToError(TextNode node){
		if(Utilities.isGraphLanguage(node)){
			PIdable nodeId = Utilities.ReverseUpToPIdableLDNode(node);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_INVALID_OP_LITERAL, nodeId.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(node)!=null){
				error.setPosition(Utilities.createTextPositionFromNode(node));
			}
			node.addError(error);
		}else{
			TextPosition pos = Utilities.createTextPositionFromNode(node);
			TextError error = new TextError(ErrorCodes.STATEMENT_INVALID_OP_LITERAL, pos);
			node.addError(error);
		}
	}
	
	/**
	 * Enum errors have the same shape as literal errors, with only the code different.
	 */
	private void createEnumWrittenToError(TextNode node){
		if(Utilities.isGraphLanguage(node)){
			PIdable nodeId = Utilities.ReverseUpToPIdableLDNode(node);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_INVALID_OP_ENUM, nodeId.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(node)!=null){
				error.setPosition(Utilities.createTextPositionFromNode(node));
			}
			node.addError(error);
		}else{
			TextPosition pos = Utilities.createTextPositionFromNode(node);
			TextError error = new TextError(ErrorCodes.STATEMENT_INVALID_OP_ENUM, pos);
			node.addError(error);
		}
	}
	
	/**
	 * The same structure as setConstantWrittenError, with the input-written-to code.
	 */
	private void createInputVarWrittenToError(PVariableReference node){
		ArrayList<String> params = new ArrayList<String>();
		VariableReferenceNameGetter nameGetter = new VariableReferenceNameGetter();
		node.apply(nameGetter);
		params.add(nameGetter.getName().getText());
		if(Utilities.isGraphLanguage(node)){
			PIdable nodeId = Utilities.ReverseUpToPIdableLDNode(node);
			IdableTextError error = new IdableTextError(ErrorCodes.STATEMENT_INPUT_WRITTEN_TO,params, nodeId.getNodeId().getText());
			if(Utilities.ReverseUpToPSfcNodeOrParameter(node)!=null){
				error.setPosition(Utilities.createTextPositionFromNode(node));
			}
			node.addError(error);
		}else{
			TextPosition pos = Utilities.createTextPositionFromNode(node);
			TextError error = new TextError(ErrorCodes.STATEMENT_INPUT_WRITTEN_TO,params,pos);
			node.addError(error);
		}
	}
	
	/**
	 * This empty case and the section cases below keep the visitor out of declarations, so initial
	 * values and type definitions are never checked.
	 */
	@Override
	public void caseAVarSection(AVarSection node) {
	}
	
	@Override
	public void caseATypeSection(ATypeSection node) {
	}
	
	public void caseAGlobalVarSection(AGlobalVarSection node) {
	}
	
	public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node) {
	}
	
	public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node) {
	}
}
