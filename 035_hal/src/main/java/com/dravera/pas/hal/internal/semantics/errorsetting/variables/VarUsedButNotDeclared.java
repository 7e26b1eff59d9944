/*
 * Reports variable references that resolve to no declaration, calls whose callee is not a function
 * block instance, and SFC steps whose variable is not a valid step variable, attaching each error
 * to the reference node. Work starts in setErrorsFromCollection, which visits each changed
 * variable reference, or the whole POU call around it, with this visitor. Call nodes in IL, LD, ST
 * and SFC bodies send their callee through checkFBDeclared, which clears older FB errors and then
 * has createFBUndefinedError pick the code and form for the language. A single type resolver is
 * shared and reset between uses, and the SFC diagram body fills the valid step variables before
 * its steps are visited.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.sfc.SFCValidStepPVariableGetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.ACalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ACalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ACalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.ALabelIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStepSfcNode;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.AVariableOperand;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PIlParam;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.hal.types.CompositeTypeConstants;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class VarUsedButNotDeclared extends ErrorSetter{
/**
 * Reused by every FB check; it is reset before each type recognition and after each iteration, so
 * results from one resolution never leak into the next.
 */
private UserDefinedResolver _udr;

/**
 * Stays null until an SFC diagram body is visited; each diagram body then replaces it with that
 * diagram's valid step variables.
 */
List<PVariable> _validStepVars = null;

@Override
public void setErrorsFromCollection(){
	// A reference inside a POU call is handled by visiting the whole call, so the callee and all
	// its parameters are checked together; a call holding several changed references is visited
	// once per reference.
	for(PVariableReference varRef: _astCtrler.getDecorationManager().getChangedVarRefs()){
		//references inside a POU call are rechecked with the whole call
		TextNode pouCall = Utilities.getContainingPOUCall(varRef);
		if(pouCall != null){
			pouCall.apply(this);
			continue;
		}
		varRef.apply(this);
	}
}

public VarUsedButNotDeclared(AstController astCtrler) {
	super(astCtrler);
	_udr = new UserDefinedResolver(astCtrler);
}

/**
 * Clears the shared resolver once a traversal ends, so the next traversal starts with no leftover
 * type information.
 */
@Override
protected void postIterate(){
	super.postIterate();
	_udr.resetValues();
}
	
/**
 * An empty body stops the traversal from descending into type declarations.
 */
@Override
public void caseATypesElem(ATypesElem node){
	//type declarations are not checked here
}



@Override
public void caseAVariableReference(AVariableReference node){
	// A reference bound to a declared variable, an external variable, an enumerated value or a
	// struct element counts as declared, and a VAR_NOT_DEFINED left by an earlier pass is removed;
	// otherwise a new error is attached.
	if( (node.getVariable() != null && 
			(node.getVariable() != null || 
			Utilities.getContainingElem(node.getVariable()) == 
			Utilities.getContainingElem(node))) ||
			node.getExternalVariable() != null || 
			node.getEnumeratedValueRef() != null ||
			node.getStructElemRef() != null
			){
		//remove error in all valid cases
		removeError(node, ErrorCodes.VAR_NOT_DEFINED);
		return;
	}
	createUndefinedLocalVarError(node);
}


@Override
public void caseAFbInvocationStatement(AFbInvocationStatement node){
	ParserType pType;
	// Invocations under an SFC node or parameter get the SFC error form and all others the ST
	// form; the callee is cast, so it must be an AVariableReference.
	if(Utilities.ReverseUpToPSfcNodeOrParameter(node) != null){
		pType = ParserType.SFC;
	} else {
		pType = ParserType.ST;
	}
	checkFBDeclared((AVariableReference)node.getFbName(), pType);
	
	LinkedList<PParamAssignment> paMings = (LinkedList<PParamAssignment>)node.getParameters();
	if(paMings == null){
		return;
	}
	// Arguments are visited after the callee so undeclared variables used as arguments are
	// reported as well.
	for(PParamAssignment elementB: paMings){
		elementB.apply(this);
	}
}


private void checkFBDeclared(AVariableReference node,ParserType parserType){
	// The ST/IL and LD error codes are cleared first so an error from an earlier check never lingers.
	removeError(node, ErrorCodes.VAR_NOT_DEFINED_FB);
	removeError(node, ErrorCodes.VAR_NOT_DEFINED_FB_STL);
	removeError(node, ErrorCodes.VAR_NOT_DEFINED_FB_LD);
	

	// Nothing is reported without a name, since every error form needs the name as its argument.
	if(node.getName() == null){
		return;
	}
	if(node.getVariable() == null && node.getExternalVariable() == null){
		createFBUndefinedError(node, parserType);
		return;
	}
	
	// A local callee must be a user-defined variable whose resolved aggregate type is
	// FUNCTION_BLOCK; a user-defined variable with no type information passes unreported.
	if(node.getVariable() != null){
		if(!(node.getVariable() instanceof AUserDefinedVariable)){
			createFBUndefinedError(node, parserType);
		}
		else{
		if(node.getVariable().getType() != null){
			_udr.resetValues();
			node.getVariable().getType().recogniseType(_udr);
			if(_udr.getAggregateTypeName().compareTo
					(CompositeTypeConstants.FUNCTION_BLOCK) != 0){
				createFBUndefinedError(node, parserType);
			}
		}
		}
	}
	// An external callee of another kind is reported only when it carries a type; if both a local
	// and an external variable are linked, each is checked and two errors can result.
	if(node.getExternalVariable() != null){
		if(!(node.getExternalVariable() instanceof 
				AUserDefinedExternalVariable)){
			if(node.getExternalVariable().getType() != null){
				createFBUndefinedError(node, parserType);
			}
		}
		else{
		if(node.getExternalVariable().getType() != null){
			_udr.resetValues();
			node.getExternalVariable().getType().recogniseType(_udr);	
			if(_udr.getAggregateTypeName().compareTo
					(CompositeTypeConstants.FUNCTION_BLOCK) != 0){
				createFBUndefinedError(node, parserType);
			}
		}
		}
	}
}
	
private void createFBUndefinedError( AVariableReference node,
		ParserType parserType){
	List<String> args = new ArrayList<>();
	args.add(node.getName().getText());
	TextPosition  tp = 
			Utilities.createTextPositionFromNode(node.getName());
	TextError ex;
	PIdable parentCG;
	// IL gets a plain positioned error; ST gets the STL code, tied to the enclosing graphical
	// node's id in a graphical language; LD gets an id-only error with no position; SFC uses the
	// plain FB code with id and position; other parser types add nothing.
	switch(parserType){
	case IL:
		node.addError(new TextError(ErrorCodes.VAR_NOT_DEFINED_FB,
				args,tp));
		break;
	case ST :
		if(Utilities.isGraphLanguage(node)){
			parentCG = Utilities.ReverseUpToPIdableLDNode
					(node);
			ex = new IdableTextError (
					ErrorCodes.VAR_NOT_DEFINED_FB_STL,
					args, parentCG.getNodeId().getText());
			((IdableTextError)ex).setPosition(tp);
		} else {
			ex = new TextError
					(ErrorCodes.VAR_NOT_DEFINED_FB_STL,
							args, tp);
		}
		node.addError(ex);
		break;
	case LD :
		parentCG = Utilities.ReverseUpToPIdableLDNode(node);
		ex = new IdableTextError(ErrorCodes.VAR_NOT_DEFINED_FB_LD,
			args, parentCG.getNodeId().getText());
		node.addError(ex);
		break;
	case SFC :
		parentCG = Utilities.ReverseUpToPIdableLDNode(node);
		ex = new IdableTextError
					(ErrorCodes.VAR_NOT_DEFINED_FB,
							args, parentCG.getNodeId().getText());
		((IdableTextError)ex).setPosition(tp);
		node.addError(ex);
		break;
	default: break;
	}
}
	
@Override
public void caseACalcIlOperation(ACalcIlOperation node){
	// IL calls check their callee with the IL error form, then visit each parameter for undeclared
	// variables.
	checkFBDeclared((AVariableReference)node.getFbName(), ParserType.IL);
	
	List<PIlParam> paMings = node.getIlParam();
	if(paMings == null){
		return;
	}
	for(PIlParam elementB: paMings){
		elementB.apply(this);
	}
}

@Override
public void caseACalcnIlOperation(ACalcnIlOperation node){
	checkFBDeclared((AVariableReference)node.getFbName(), ParserType.IL);
	
	List<PIlParam> paMings = node.getIlParam();
	if(paMings == null){
		return;
	}
	for(PIlParam elementB: paMings){
		elementB.apply(this);
	}
}

@Override
public void caseACalIlOperation(ACalIlOperation node){
	checkFBDeclared((AVariableReference)node.getFbName(), ParserType.IL);
	
	List<PIlParam> paMings = node.getIlParam();
	if(paMings == null){
		return;
	}
	for(PIlParam elementB: paMings){
		elementB.apply(this);
	}
}

@Override
public void caseACalLDNode(ACalLDNode node){
	// Only a call whose operand is a plain variable reference is checked; any other shape returns
	// without an error.
	if(!(node.getVarref() instanceof AOperandIdable)){
		return;
	}
	
	AOperandIdable idable = (AOperandIdable)node.getVarref();
	// The cast through Object lets the instanceof test compile whatever the declared return type
	// of getOperand is.
	if(!((Object)idable.getOperand() instanceof AVariableOperand)) {
		return;
	}
	
	PVariableReference pVarRef = ((AVariableOperand)(Object)idable.getOperand()).getVariableReference();
	if(!(pVarRef instanceof AVariableReference)){
		return;
	}
	checkFBDeclared((AVariableReference)pVarRef, ParserType.LD);
}

@Override
public void caseASfcDiagramBody(ASfcDiagramBody node){
//collect all valid step variables
	SFCValidStepPVariableGetter vsg = new SFCValidStepPVariableGetter();
	// Step variables must be collected before super visits the steps, because caseAStepSfcNode
	// looks them up in this list.
	node.apply(vsg);
	_validStepVars = vsg.getAllValidStepVars();
	super.caseASfcDiagramBody(node);
}

/**
 * Reports a step whose variable is not among the valid step variables.
 */
@Override
public void caseAStepSfcNode(AStepSfcNode node){
	AVariableReference pvar;
	// The step's idable must be an ALabelIdable; a step without a variable reference returns
	// early, so its children are not visited either.
	pvar = (AVariableReference)((ALabelIdable)node.getIdable()).getVarRef();
	if(pvar == null){
		return;
	}
	// Membership is tested on the resolved variable object, and the error carries only the step's
	// node id, with no text position.
	if(!_validStepVars.contains(pvar.getVariable())){
		String nodeId = node.getIdable().getNodeId().getText();
		pvar.addError(new IdableTextError(ErrorCodes.SFC_STEP_VAR_NOT_DECLARED,
				Collections.singletonList(pvar.getName().getText()),nodeId));
	}
super.caseAStepSfcNode(node);
}

private void createUndefinedLocalVarError(AVariableReference errorAttachNode){
	//no error without a name
	if(errorAttachNode.getName() == null){
		return;
	}

	List<String> args = new ArrayList<>();
	args.add(errorAttachNode.getName().getText());
	
	// Inside a graphical node the error is tied to that node's id and gets a text position only
	// when it also lies under an SFC node or parameter; elsewhere a plain error at the name's
	// position is used.
	if(Utilities.ReverseUpToPIdableLDNode(errorAttachNode) != null){
		PIdable parentCG;
		parentCG = Utilities.ReverseUpToPIdableLDNode(errorAttachNode);
		IdableTextError ex = new IdableTextError
				(ErrorCodes.VAR_NOT_DEFINED, args, 
						parentCG.getNodeId().getText());
		if(Utilities.ReverseUpToPSfcNodeOrParameter(errorAttachNode) != null){
			ex.setPosition(Utilities.createTextPositionFromNode
					(errorAttachNode.getName()));
		}
		errorAttachNode.addError(ex);
	} else {
		TextError ex;
		TextPosition  tp = Utilities.createTextPositionFromNode
				(errorAttachNode.getName());
		ex = new TextError(ErrorCodes.VAR_NOT_DEFINED, args, tp);
		errorAttachNode.addError(ex);
	}
}

}
