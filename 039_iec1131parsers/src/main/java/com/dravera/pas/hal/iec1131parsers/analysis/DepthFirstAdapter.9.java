package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.ADoubleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRefExpression;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExpressionParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AInputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInvertedOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANotExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ASingleByteCharacterString;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.AUnaryNegateExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AXorExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;

/**
 * Walks the syntax tree depth first, visiting each node's children in order
 * until visiting is stopped.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
	
	/**
	 * Once a subclass sets this to true, every node not yet reached is skipped: each pending child
	 * check below fails. Nodes already entered still get their out call as the recursion unwinds,
	 * so in and out calls stay paired. Nothing in this class resets the flag, so a reused adapter
	 * stays stopped until a subclass clears it.
	 */
	protected boolean _stopVisiting = false;

	/**
	 * Pre-order entry, left subtree, right subtree, then post-order exit. The whole left subtree,
	 * including its out calls, finishes before the right subtree is entered. Every binary
	 * expression case below follows this same order.
	 */
	public void caseAPlusExpression(APlusExpression node)
    {
        inAPlusExpression(node);
        // A null child is skipped rather than applied. The stop flag is tested before each child,
        // so setting it while visiting the left side also skips the right side.
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        // This runs even when visiting was stopped during this node, or in its own in hook, so out
        // hooks must not assume the children were visited.
        outAPlusExpression(node);
    }

    /**
     * By default each in and out hook forwards to defaultIn or defaultOut. A subclass can override
     * those two to handle every node type at once, or override one specific hook.
     */
    public void inAMinusExpression(AMinusExpression node)
    {
        defaultIn(node);
    }

    public void outAMinusExpression(AMinusExpression node)
    {
        defaultOut(node);
    }

    public void caseAMinusExpression(AMinusExpression node)
    {
        inAMinusExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAMinusExpression(node);
    }

    public void inADivExpression(ADivExpression node)
    {
        defaultIn(node);
    }

    public void outADivExpression(ADivExpression node)
    {
        defaultOut(node);
    }

    public void caseADivExpression(ADivExpression node)
    {
        inADivExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outADivExpression(node);
    }

    public void inAMulExpression(AMulExpression node)
    {
        defaultIn(node);
    }

    public void outAMulExpression(AMulExpression node)
    {
        defaultOut(node);
    }

    public void caseAMulExpression(AMulExpression node)
    {
        inAMulExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAMulExpression(node);
    }

    public void inAModExpression(AModExpression node)
    {
        defaultIn(node);
    }

    public void outAModExpression(AModExpression node)
    {
        defaultOut(node);
    }

    public void caseAModExpression(AModExpression node)
    {
        inAModExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAModExpression(node);
    }

    public void inAPowerExpression(APowerExpression node)
    {
        defaultIn(node);
    }

    public void outAPowerExpression(APowerExpression node)
    {
        defaultOut(node);
    }

    public void caseAPowerExpression(APowerExpression node)
    {
        inAPowerExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAPowerExpression(node);
    }

    public void inAGTExpression(AGTExpression node)
    {
        defaultIn(node);
    }

    public void outAGTExpression(AGTExpression node)
    {
        defaultOut(node);
    }

    public void caseAGTExpression(AGTExpression node)
    {
        inAGTExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAGTExpression(node);
    }

    public void inAGTEExpression(AGTEExpression node)
    {
        defaultIn(node);
    }

    public void outAGTEExpression(AGTEExpression node)
    {
        defaultOut(node);
    }

    public void caseAGTEExpression(AGTEExpression node)
    {
        inAGTEExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAGTEExpression(node);
    }

    public void inALTExpression(ALTExpression node)
    {
        defaultIn(node);
    }

    public void outALTExpression(ALTExpression node)
    {
        defaultOut(node);
    }

    public void caseALTExpression(ALTExpression node)
    {
        inALTExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outALTExpression(node);
    }

    public void inALTEExpression(ALTEExpression node)
    {
        defaultIn(node);
    }

    public void outALTEExpression(ALTEExpression node)
    {
        defaultOut(node);
    }

    public void caseALTEExpression(ALTEExpression node)
    {
        inALTEExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outALTEExpression(node);
    }

    public void inAEqExpression(AEqExpression node)
    {
        defaultIn(node);
    }

    public void outAEqExpression(AEqExpression node)
    {
        defaultOut(node);
    }

    public void caseAEqExpression(AEqExpression node)
    {
        inAEqExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAEqExpression(node);
    }

    public void inANEqExpression(ANEqExpression node)
    {
        defaultIn(node);
    }

    public void outANEqExpression(ANEqExpression node)
    {
        defaultOut(node);
    }

    public void caseANEqExpression(ANEqExpression node)
    {
        inANEqExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outANEqExpression(node);
    }

    public void inAAndExpression(AAndExpression node)
    {
        defaultIn(node);
    }

    public void outAAndExpression(AAndExpression node)
    {
        defaultOut(node);
    }

    public void caseAAndExpression(AAndExpression node)
    {
        inAAndExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAAndExpression(node);
    }

    public void inAOrExpression(AOrExpression node)
    {
        defaultIn(node);
    }

    public void outAOrExpression(AOrExpression node)
    {
        defaultOut(node);
    }

    public void caseAOrExpression(AOrExpression node)
    {
        inAOrExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAOrExpression(node);
    }

    public void inAXorExpression(AXorExpression node)
    {
        defaultIn(node);
    }

    public void outAXorExpression(AXorExpression node)
    {
        defaultOut(node);
    }

    public void caseAXorExpression(AXorExpression node)
    {
        inAXorExpression(node);
        if(node.getL() != null && _stopVisiting == false)
        {
            node.getL().apply(this);
        }
        if(node.getR() != null && _stopVisiting == false)
        {
            node.getR().apply(this);
        }
        outAXorExpression(node);
    }

    public void inAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        defaultIn(node);
    }

    public void outAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        defaultOut(node);
    }

    /**
     * Unary nodes have a single operand, so entry, operand, exit is the whole walk.
     */
    public void caseAUnaryNegateExpression(AUnaryNegateExpression node)
    {
        inAUnaryNegateExpression(node);
        if(node.getExpression() != null && _stopVisiting == false)
        {
            node.getExpression().apply(this);
        }
        outAUnaryNegateExpression(node);
    }

    public void inANotExpression(ANotExpression node)
    {
        defaultIn(node);
    }

    public void outANotExpression(ANotExpression node)
    {
        defaultOut(node);
    }

    public void caseANotExpression(ANotExpression node)
    {
        inANotExpression(node);
        if(node.getExpression() != null && _stopVisiting == false)
        {
            node.getExpression().apply(this);
        }
        outANotExpression(node);
    }

    public void inAVariableExpression(AVariableExpression node)
    {
        defaultIn(node);
    }

    public void outAVariableExpression(AVariableExpression node)
    {
        defaultOut(node);
    }

    public void caseAVariableExpression(AVariableExpression node)
    {
        inAVariableExpression(node);
        if(node.getVariableReference() != null && _stopVisiting == false)
        {
            node.getVariableReference().apply(this);
        }
        outAVariableExpression(node);
    }

    public void inAConstantExpression(AConstantExpression node)
    {
        defaultIn(node);
    }

    public void outAConstantExpression(AConstantExpression node)
    {
        defaultOut(node);
    }

    public void caseAConstantExpression(AConstantExpression node)
    {
        inAConstantExpression(node);
        if(node.getConstant() != null && _stopVisiting == false)
        {
            node.getConstant().apply(this);
        }
        outAConstantExpression(node);
    }

    public void inAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        defaultOut(node);
    }

    public void caseAEnumeratedValueRefExpression(AEnumeratedValueRefExpression node)
    {
        inAEnumeratedValueRefExpression(node);
        if(node.getEnumeratedValueRef() != null && _stopVisiting == false)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAEnumeratedValueRefExpression(node);
    }

    public void inAFunctionExpression(AFunctionExpression node)
    {
        defaultIn(node);
    }

    public void outAFunctionExpression(AFunctionExpression node)
    {
        defaultOut(node);
    }

    /**
     * The function reference is visited before any parameter, and the parameters follow in list
     * order. An out hook can therefore rely on the function reference having been seen first,
     * unless visiting was stopped.
     */
    public void caseAFunctionExpression(AFunctionExpression node)
    {
        inAFunctionExpression(node);
        if(node.getFunctionRef() != null && _stopVisiting == false)
        {
            node.getFunctionRef().apply(this);
        }
        // The stop flag is not tested here but in the loop condition. Setting it during the
        // function reference means the loop runs zero times, and a null list is skipped entirely.
        if(node.getParameters() != null)
        {
            // Make a copy because the list may be modified
            Object temp[] = node.getParameters().toArray();
            // The loop walks the array snapshot, not the live list. Parameters added to the node
            // during the walk are not visited, and removed ones are still visited. The loop stops
            // before the next element once the flag is set, e.g. stopping at the second of four
            // parameters skips the third and fourth. Each element is cast to PParamAssignment, so
            // any other element type throws ClassCastException.
            for(int i = 0; i < temp.length && _stopVisiting == false; i++)
            {
                ((PParamAssignment) temp[i]).apply(this);
            }
        }
        outAFunctionExpression(node);
    }

    public void inAFunctionRef(AFunctionRef node)
    {
        defaultIn(node);
    }

    public void outAFunctionRef(AFunctionRef node)
    {
        defaultOut(node);
    }

    public void caseAFunctionRef(AFunctionRef node)
    {
        inAFunctionRef(node);
        if(node.getFunctionName() != null && _stopVisiting == false)
        {
            node.getFunctionName().apply(this);
        }
        outAFunctionRef(node);
    }

    public void inAInputParamAssignment(AInputParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInputParamAssignment(AInputParamAssignment node)
    {
        defaultOut(node);
    }

    /**
     * The parameter name side is visited before the assigned value. The two output assignment
     * cases below keep the same order.
     */
    public void caseAInputParamAssignment(AInputParamAssignment node)
    {
        inAInputParamAssignment(node);
        if(node.getInp() != null && _stopVisiting == false)
        {
            node.getInp().apply(this);
        }
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
        }
        outAInputParamAssignment(node);
    }

    public void inAOutputParamAssignment(AOutputParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAOutputParamAssignment(AOutputParamAssignment node)
    {
        defaultOut(node);
    }

    public void caseAOutputParamAssignment(AOutputParamAssignment node)
    {
        inAOutputParamAssignment(node);
        if(node.getOutp() != null && _stopVisiting == false)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
        }
        outAOutputParamAssignment(node);
    }

    public void inAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        defaultOut(node);
    }

    public void caseAInvertedOutputParamAssignment(AInvertedOutputParamAssignment node)
    {
        inAInvertedOutputParamAssignment(node);
        if(node.getOutp() != null && _stopVisiting == false)
        {
            node.getOutp().apply(this);
        }
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
        }
        outAInvertedOutputParamAssignment(node);
    }

    public void inAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        defaultIn(node);
    }

    public void outAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        defaultOut(node);
    }

    /**
     * Only the value is visited here, since this assignment form has no name child.
     */
    public void caseAExpressionParamAssignment(AExpressionParamAssignment node)
    {
        inAExpressionParamAssignment(node);
        if(node.getValue() != null && _stopVisiting == false)
        {
            node.getValue().apply(this);
        }
        outAExpressionParamAssignment(node);
    }

    public void inAVariableReference(AVariableReference node)
    {
        defaultIn(node);
    }

    public void outAVariableReference(AVariableReference node)
    {
        defaultOut(node);
    }

    /**
     * The name, the struct element reference and the enumerated value reference are each optional
     * and visited in that order. A reference may carry any subset of them, and absent ones are
     * skipped.
     */
    public void caseAVariableReference(AVariableReference node)
    {
        inAVariableReference(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        if(node.getStructElemRef() != null && _stopVisiting == false)
        {
            node.getStructElemRef().apply(this);
        }
        if(node.getEnumeratedValueRef() != null && _stopVisiting == false)
        {
            node.getEnumeratedValueRef().apply(this);
        }
        outAVariableReference(node);
    }

    public void inAArrayVariableReference(AArrayVariableReference node)
    {
        defaultIn(node);
    }

    public void outAArrayVariableReference(AArrayVariableReference node)
    {
        defaultOut(node);
    }

    /**
     * The base reference is visited before its subscripts. A subscript-handling hook can therefore
     * rely on the base having been processed, e.g. for a[i][j] the base a comes before the
     * subscript list i, j.
     */
    public void caseAArrayVariableReference(AArrayVariableReference node)
    {
        inAArrayVariableReference(node);
        if(node.getVariableReference() != null && _stopVisiting == false)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getSubscripts() != null && _stopVisiting == false)
        {
            node.getSubscripts().apply(this);
        }
        outAArrayVariableReference(node);
    }

    public void inASubVariableReference(ASubVariableReference node)
    {
        defaultIn(node);
    }

    public void outASubVariableReference(ASubVariableReference node)
    {
        defaultOut(node);
    }

    /**
     * Order is the base reference, then the field, then the foreign POU variable. Each is optional
     * and independently skipped when null.
     */
    public void caseASubVariableReference(ASubVariableReference node)
    {
        inASubVariableReference(node);
        if(node.getVariableReference() != null && _stopVisiting == false)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getField() != null && _stopVisiting == false)
        {
            node.getField().apply(this);
        }
        if(node.getForeignPouVar() != null && _stopVisiting == false)
        {
            node.getForeignPouVar().apply(this);
        }
        outASubVariableReference(node);
    }

    public void inAParamVariableReference(AParamVariableReference node)
    {
        defaultIn(node);
    }

    public void outAParamVariableReference(AParamVariableReference node)
    {
        defaultOut(node);
    }

    public void caseAParamVariableReference(AParamVariableReference node)
    {
        inAParamVariableReference(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAParamVariableReference(node);
    }

    public void inASubscripts(ASubscripts node)
    {
        defaultIn(node);
    }

    public void outASubscripts(ASubscripts node)
    {
        defaultOut(node);
    }

    /**
     * Subscript expressions are visited in list order, one per dimension, from the snapshot taken
     * here. Each element must be a PExpression or the cast throws.
     */
    public void caseASubscripts(ASubscripts node)
    {
        inASubscripts(node);
        // A null list is skipped. An empty list visits nothing, and the in and out hooks still
        // run.
        if(node.getExprList() != null)
        {
            // Make a copy because the list may be modified
            Object temp[] = node.getExprList().toArray();
            for(int i = 0; i < temp.length && _stopVisiting == false; i++)
            {
                ((PExpression) temp[i]).apply(this);
            }
        }
        outASubscripts(node);
    }

    public void inASingleByteCharacterString(ASingleByteCharacterString node)
    {
        defaultIn(node);
    }

    public void outASingleByteCharacterString(ASingleByteCharacterString node)
    {
        defaultOut(node);
    }

    /**
     * The character token is the only child, so this walk is entry, token, exit.
     */
    public void caseASingleByteCharacterString(ASingleByteCharacterString node)
    {
        inASingleByteCharacterString(node);
        if(node.getTkSingleByteCharacter() != null && _stopVisiting == false)
        {
            node.getTkSingleByteCharacter().apply(this);
        }
        outASingleByteCharacterString(node);
    }

    public void inADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        defaultIn(node);
    }

    public void outADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        defaultOut(node);
    }

    public void caseADoubleByteCharacterString(ADoubleByteCharacterString node)
    {
        inADoubleByteCharacterString(node);
        if(node.getTkDoubleByteCharacter() != null && _stopVisiting == false)
        {
            node.getTkDoubleByteCharacter().apply(this);
        }
        outADoubleByteCharacterString(node);
    }

    public void inAInputVariables(AInputVariables node)
    {
        defaultIn(node);
    }

    public void outAInputVariables(AInputVariables node)
    {
        defaultOut(node);
    }

    /**
     * The variable qualifier, when present, is visited before any variable in the list. The
     * variables then follow in list order from a snapshot, so edits to the list during the walk do
     * not change which variables are visited.
     */
    public void caseAInputVariables(AInputVariables node)
    {
        inAInputVariables(node);
        if(node.getVarQualifier() != null && _stopVisiting == false)
        {
            node.getVarQualifier().apply(this);
        }
        // As with the other lists, the stop flag is tested per element in the loop rather than
        // here. A flag set while visiting the qualifier therefore skips every variable.
        if(node.getVariable() != null)
        {
            // Make a copy because the list may be modified
            Object temp[] = node.getVariable().toArray();
            for(int i = 0; i < temp.length && _stopVisiting == false; i++)
            {
                ((PVariable) temp[i]).apply(this);
            }
        }
        outAInputVariables(node);
    }

    public void inAOrdinaryVariables(AOrdinaryVariables node)
    {
        defaultIn(node);
    }

    public void outAOrdinaryVariables(AOrdinaryVariables node)
    {
        defaultOut(node);
    }

}
