/*
 * Checks located variables for array types with too many accumulated dimensions and attaches
 * TYPE_UNSUPPORTED_MULTI_DIM_LOCATED to any that fail. Two kinds of located variable are checked:
 * array variables with an anonymous array type, and user-defined variables whose type is an array
 * with an array spec or is a structure. In both cases the type's node is walked by one shared
 * AccumulatedArrayRangeDetector, and any error is placed on the variable. Empty overrides stop a
 * tree walk at code sections, type, function and unrecognised elements, and the IO, temp, input,
 * output and external variable blocks. setErrorsFromCollection re-checks variables the decoration
 * manager reports as changed.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.unsupported;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.semantics.errorsetting.types.AccumulatedArrayRangeDetector;

public class UnsupportedLocatedMultiDimArray extends ErrorSetter
{

    /**
     * Its only use is as the second constructor argument of the detector; the method comments
     * describe the rule as applying from two dimensions up.
     */
    private static final int DIMENSIONS_EXCEEDED_NUMERIC = 2;
    /**
     * One detector lives as long as this setter and is reused for every variable, which is why
     * each check resets it first.
     */
    private AccumulatedArrayRangeDetector accumulatedArrayRangeDetector;

  
    public UnsupportedLocatedMultiDimArray (AstController ctrler)
    {
        super(ctrler);
        accumulatedArrayRangeDetector = new AccumulatedArrayRangeDetector(this._astCtrler,DIMENSIONS_EXCEEDED_NUMERIC);
    }
  
    /**
     * Does nothing when the changed-variable collection is null. Otherwise it applies this visitor
     * to each listed variable node directly, so the variable cases run even for variables that sit
     * inside blocks whose overrides are empty.
     */
    public void setErrorsFromCollection()
    {
        // Re-check all changed variables
        if(_astCtrler.getDecorationManager().getChangedVars() != null)
        {
            for(PVariable collVar : _astCtrler.getDecorationManager().getChangedVars())
            {
                // The old error is removed before the re-check because the check only ever adds
                // errors; without this, a variable that no longer breaks the rule would keep its
                // stale error.
                removeError(collVar,ErrorCodes.TYPE_UNSUPPORTED_MULTI_DIM_LOCATED);
                collVar.apply(this);
            }
        }
    }

    
    /***
     * Checks whether a multi-dimensional array is assigned to a located variable.
     * @param node
     */
    public void caseAArrayVariable(AArrayVariable node)
    {
        // A missing location prefix, anonymous type or array spec ends the check with no error.
        if (node.getLocationPrefix() != null)
        {
            if (node.getAnonType() != null)
            {
                if(node.getAnonType().getArraySpecInit() != null)
                {
                    // The detector walks the anonymous type's node, but the variable node is
                    // passed as the one that receives the error.
                    performMultiDimensionalErrorCheck(node.getAnonType().getNode(), node);
                }
                
            }
        }
      
    }
  
    
    /***
     * Checks whether a two-(or above)-dimensional array or a structure type is assigned to located variable.
     * @param node
     */
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        // A located variable whose type is null is skipped. An array type is checked only when it
        // has an array spec, a structure type is walked unconditionally, and any other type is
        // ignored.
        if(node.getLocationPrefix() != null)
        {
            if(node.getType() != null)
            {
                IType type = node.getType();
                if(type instanceof AArrayType)
                {
                    if(((AArrayType)type).getArraySpecInit() != null)
                    {
                        performMultiDimensionalErrorCheck(type.getNode(),node);
                    }
                }
                else if(type instanceof AStructureType)
                {
                    performMultiDimensionalErrorCheck(type.getNode(),node);
                }
            }
        }
    }
  
      
  
  
    /***
     * Performs the check for accumulated 2-dim array dimension specifications.
     * Sets an error if the check succeeds for the passed node.
     * @param typeNode
     * @param varNode
     */
    private void performMultiDimensionalErrorCheck(TextNode typeNode, TextNode varNode)
    {
        // Resetting before the walk keeps state from the previous variable's type out of this
        // result.
        accumulatedArrayRangeDetector.reset();
        typeNode.apply(accumulatedArrayRangeDetector);
        if (accumulatedArrayRangeDetector.isAccumulatedArrayDimensionsExceeded())
        {
            // The position comes from the variable node, so the error points at the declaration
            // rather than at where the type is written.
            TextPosition textPosition = Utilities.createTextPositionFromNode(varNode);
            varNode.addError(new TextError(ErrorCodes.TYPE_UNSUPPORTED_MULTI_DIM_LOCATED, textPosition));
        }

    }
  
  
  
  
  
  
    /**
     * These bodies visit no children, so when a walk reaches one of these nodes, nothing beneath
     * it is checked here.
     */
    @Override
    public void caseACodeSection(ACodeSection node)
    {
    }
  
    @Override
    public void caseATypesElem(ATypesElem node)
    {
    }
  
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node)
    {
    }
  
    @Override
    public void caseAFunctionElem(AFunctionElem node)
    {
    }
  
  
    @Override
    public void caseAIOVariables(AIOVariables node)
    {
    }
  
    @Override
    public void caseATempVariables(ATempVariables node)
    {
    }
  
    @Override
    public void caseAInputVariables(AInputVariables node)
    {
    }
  
    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
    }
  
  
    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
    }

}
