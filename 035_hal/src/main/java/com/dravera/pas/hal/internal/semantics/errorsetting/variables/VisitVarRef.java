package com.dravera.pas.hal.internal.semantics.errorsetting.variables;

import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.astvisitors.VariableRefDeclWithRoleVisitor;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.FormalParameterCollector;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Visits variable references and sets the read-from-other-POU error. ioInCall permits in/out reads
 * inside a call, and potentialWarning allows a downgrade to a dependency warning.
 */
class VisitVarRef extends DepthFirstAdapter{
	
	private boolean _ioInCall = false;
	private boolean _potentalWarning = false;
	final ReadInputVarOutsidePOU pou;
	
	public VisitVarRef(ReadInputVarOutsidePOU pou, boolean ioInCall){
		this.pou = pou;
		_ioInCall = ioInCall;
	}
	
	public VisitVarRef(ReadInputVarOutsidePOU pou, boolean ioInCall, boolean potentialWarning){
		this.pou=pou;
		_ioInCall = ioInCall;
		_potentalWarning = potentialWarning;
	}
		
	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		
		// Children are visited first, so nested sub-references are checked before this one.
		super.caseASubVariableReference(node);
		if (node.getForeignPouVar() != null){
			// Both codes are removed first, so a revisit replaces the earlier result and never
			// adds a second error.
			ReadInputVarOutsidePOU.removeError(node.getForeignPouVar(), ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU);
			ReadInputVarOutsidePOU.removeError(node.getForeignPouVar(), ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU_DEP_WARNING);
			if (node.getForeignPouVar().getVariable() != null){
				VariableRefDeclWithRoleVisitor  referenceToAcconts = new VariableRefDeclWithRoleVisitor();
				node.getForeignPouVar().apply(referenceToAcconts);
				//read of an InputVar is always not allowed, read of InOutVar is only not allowed outside of calls
				if (referenceToAcconts.getVarContext().equals(VarContextGetter.VariableContext.INPUT_VAR) || (!_ioInCall && referenceToAcconts.getVarContext().equals(VarContextGetter.VariableContext.IN_OUT_VAR))){
					// Three parent() steps from the variable are expected to reach the declaring
					// AFunctionblockPou; any other structure throws a ClassCastException.
					String fbName = ((AFunctionblockPou)node.getForeignPouVar().getVariable().parent().parent().parent()).getTypeName();
					setInputVariableReadFromOutsidePou(node.getVariableReference(),(AVariableReference)node.getForeignPouVar(),fbName);
				}
			}
		}	
	}
	
	private void setInputVariableReadFromOutsidePou(PVariableReference resultNode,AVariableReference node, String varType) {
		/*
		 * Adds the error on the read input variable. The error texts are the name of the read variable
		 * and either the written variable (warning) or the type name of the function block (error).
		 */
		ErrorCodes errorMsg = _potentalWarning ? ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU_DEP_WARNING
				: ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU;
		List<String> textComponents = new ArrayList<String>();
		textComponents.add(node.getName().getText());
		
		if (_potentalWarning){
			//the resultNode should be AVariableReference on VisitVarRef(true,true)
			String resultText = ((AVariableReference)resultNode).getName().getText();
			
			// The warning can still become an error, depending on the enclosing FB call.
			errorMsg = checkForBothReadAndWriteInCall(resultText, node, errorMsg);
			if (errorMsg.equals(ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU_DEP_WARNING)){
				
				textComponents.add(resultText);//the variable that is written
				
			}else{
				//the warning became an error, so the function block type is shown in the message
				textComponents.add(varType);
			}
		}else{
			textComponents.add(varType);			
		}
		
		// In graphical languages the error is tied to the LD node id. In SFC it also gets a text
		// position, and in text languages it gets only the position.
		if (Utilities.isGraphLanguage(node)){
			PIdable iDable = Utilities.ReverseUpToPIdableLDNode(node);
			String rung = iDable.getNodeId().getText();
			
			IdableTextError idableError = new IdableTextError(errorMsg, textComponents, rung);
			if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null){
				//within SFC, the error additionally gets the text position of the node
				TextPosition textPosition = Utilities.createTextPositionFromNode(node);
				idableError.setPosition(textPosition);
			}
			
			node.addError(idableError);
		}else{
			TextPosition textPosition = Utilities.createTextPositionFromNode(node);
			TextError textError = new TextError(errorMsg, textComponents, textPosition);
			
			node.addError(textError);
		}		
	}
	
	
	
	/**
	 * Looks for the FB call containing the read variable. If the call is not on the written variable,
	 * or if the read variable is also an input parameter of that call, the error code is returned
	 * instead of the given one.
	 * 
	 * @param changedVarName name of the written variable
	 * @param avref the read variable
	 * @param reference the error code so far
	 * @return the resulting error code
	 */
	private ErrorCodes checkForBothReadAndWriteInCall(String changedVarName, AVariableReference avref, ErrorCodes reference) {
		ErrorCodes retVal= reference;
		// The read variable must lie inside an FB call for a change to be made; otherwise the
		// given code is returned unchanged.
		TextNode treeNode = pou.getContainingFBCall(avref) ;
		if (treeNode instanceof AFbInvocationStatement) {
			AFbInvocationStatement fb =(AFbInvocationStatement)treeNode;
			if (fb.getFbName() != null && fb.getFbName().getVariable() != null){
				//the call must be on the written variable
				if (!(((AVariableReference)fb.getFbName()).getName().getText().equalsIgnoreCase(changedVarName))){
					//another name was in the FB-call - warning cannot be set!
					retVal = ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU;
				}else{
					if (avref.getVariable() != null){
						//it is an error if the read variable is also one of the input parameters of the call
						FormalParameterCollector formalP = new FormalParameterCollector(pou._astCtrler);
						treeNode.apply(formalP);
						
						Collection<AParamVariableReference> inVars = formalP.getInputParams().keySet();
						
						Iterator<AParamVariableReference> it = inVars.iterator();
						boolean resultFound = false;
						// The loop stops at the first match, since a single match is enough.
						while(it.hasNext() && !(resultFound)){
							AParamVariableReference varref = it.next();
							if (varref.getName().getText().equalsIgnoreCase(avref.getName().getText())){
								resultFound = true;
							}
						}
						if (resultFound){
							retVal = ErrorCodes.VAR_FB_CANNOT_BE_READ_FROM_OTHER_POU;
						}
					}
				}
			}
		}
		return retVal;	
	}

}
