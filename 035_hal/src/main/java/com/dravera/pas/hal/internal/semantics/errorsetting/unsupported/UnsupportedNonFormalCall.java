/*
 * Marks calls made without formal parameter assignments with
 * STATEMENT_UNSUPPORTED_NON_FORMAL_CALL. The three IL non-formal call operations and IL function
 * operations are flagged whenever they are visited. Function expressions and function block
 * invocation statements are flagged only when every parameter is an expression assignment with a
 * value. Each case runs the inherited handling before adding the error. Graphical code gets an
 * error keyed by the enclosing LD node's id, and textual code one with a source position. Empty
 * overrides keep the walk out of type and variable sections and LD diagram bodies.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ANonFormalCalcnIlOperation;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.Iterator;
import java.util.LinkedList;

public class UnsupportedNonFormalCall extends ErrorSetter
{

	
    public UnsupportedNonFormalCall(AstController ctrler)
    {
      super(ctrler);
    }
    
    @Override
    public void caseANonFormalCalcIlOperation(ANonFormalCalcIlOperation node)
    {
    	// The inherited case runs first, so its handling of this node is complete before the error
    	// is added.
    	super.caseANonFormalCalcIlOperation(node);
    	setUnsupportedNonFormalCall(node);
    }
    
    @Override
    public void caseANonFormalCalcnIlOperation(ANonFormalCalcnIlOperation node)
    {
    	super.caseANonFormalCalcnIlOperation(node);
    	setUnsupportedNonFormalCall(node);
    }
      
    @Override
    public void caseANonFormalCalIlOperation(ANonFormalCalIlOperation node)
    {
    	super.caseANonFormalCalIlOperation(node);
    	setUnsupportedNonFormalCall(node);
    }
    
    @Override
    public void caseAFunctionIlOperation(AFunctionIlOperation node)
    {
    	super.caseAFunctionIlOperation(node);
    	setUnsupportedNonFormalCall(node);

    }
    
    @Override
    public void caseAFunctionExpression(AFunctionExpression node)
    {
    	super.caseAFunctionExpression(node);
    	if(checkIfAllParamsAreInformal(node.getParameters()))
    	{
    		setUnsupportedNonFormalCall(node);
    	}
    }
    
    @Override
    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
    	super.caseAFbInvocationStatement(node);
    	if(checkIfAllParamsAreInformal(node.getParameters()))
    	{
    		setUnsupportedNonFormalCall(node);
    	}
    }
    
    /**
     * Counts parameters that are AExpressionParamAssignment with a non-null value, and returns
     * true only when that count equals the list size. For example, three parameters of which two
     * qualify gives 2 ≠ 3 and false. A null list returns false, while an empty list gives 0 == 0
     * and returns true.
     */
    private boolean checkIfAllParamsAreInformal(LinkedList<PParamAssignment> params)
    {
    	int nonFormal = 0;
    	if(params != null)
    	{
    		for(Iterator<PParamAssignment> it = params.iterator();it.hasNext();)
    		{
    			PParamAssignment param = it.next();
    			if(param instanceof AExpressionParamAssignment && ((AExpressionParamAssignment)param).getValue() != null)
    			{
    				nonFormal++;
    			}
    		}
    		if(nonFormal == params.size())
    		{
    			return true;
    		}
    		return false;
    	}
    	return false;
    }
    private void setUnsupportedNonFormalCall(TextNode curNode)
    {
    	TextPosition tp = null;
        TextError error = null;
    	// In graphical code the error is tied to the id text of the nearest PIdable LD node above
    	// curNode. It also gets a text position only when an SFC node or parameter lies above
    	// curNode; tp is not used in this branch.
    	if(Utilities.isGraphLanguage(curNode))
  	    {
  	    	PIdable node = Utilities.ReverseUpToPIdableLDNode(curNode);
  	    	error = new IdableTextError(ErrorCodes.STATEMENT_UNSUPPORTED_NON_FORMAL_CALL, node.getNodeId().getText());
  	    	if(Utilities.ReverseUpToPSfcNodeOrParameter(curNode) != null)
  	    	{
  	    		error.setPosition(Utilities.createTextPositionFromNode(curNode));
  	    	}
  	    }
    	else
    	{
		    // In textual code the error carries the position of the call node itself.
		    tp = Utilities.createTextPositionFromNode(curNode);
	        error = new TextError(ErrorCodes.STATEMENT_UNSUPPORTED_NON_FORMAL_CALL, tp);
			
    	}
      	curNode.addError(error);
    }
    
    
    
    
    
      
    /**
     * These bodies are empty and visit no children, so no call inside type sections, var sections,
     * unrecognised sections, global var sections or LD diagram bodies is flagged from a walk that
     * reaches them.
     */
    @Override
    public void caseATypesElem(ATypesElem node)
    {
      
    }
      
    @Override
    public void caseAVarSection(AVarSection node)
    {
      
    }
    
    public void caseAUnrecognisedVarSection(AUnrecognisedVarSection node)
    {
    }
    
    public void caseAUnrecognisedTypeSection(AUnrecognisedTypeSection node)
    {
    }
      
    @Override
    public void caseALDDiagramBody(ALDDiagramBody node)
    {
      
    }
    
    public void caseAGlobalVarSection(AGlobalVarSection node)
    {
    	
    }
}
