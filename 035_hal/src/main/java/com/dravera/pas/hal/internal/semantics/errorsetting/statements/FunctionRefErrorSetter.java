/*
 * Checks each function call reference for a definition: when `getFunctionDefinition()` is null it
 * attaches a "function not declared" error naming the function, and otherwise removes that error.
 * It runs over the function references the decoration manager reports as changed, or when the
 * visitor reaches an `AFunctionRef` node. In graphical languages the error is keyed to the
 * enclosing idable node's id and gets a text position only inside an SFC node or parameter. In
 * textual languages it is placed at the function name token.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PFunctionRef;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;

import java.util.ArrayList;

public class FunctionRefErrorSetter extends ErrorSetter
{

    public FunctionRefErrorSetter(AstController ast)
    {
        super(ast);
    }


    @Override
    public void setErrorsFromCollection()
    {
        // Only references the decoration manager reports as changed are rechecked here, not every
        // call in the tree.
        for(PFunctionRef call : _astCtrler.getDecorationManager().getChangedFunctionRefs())
        {
            checkFunctionRef(call);
        }
    }
    
    @Override
    public void caseAFunctionRef(AFunctionRef node)
    {
        checkFunctionRef(node);
    }
    
    private void checkFunctionRef(PFunctionRef node)
    {
        // A null definition means the called name did not resolve to any declared function.
        if(node.getFunctionDefinition() == null)
        {
            ArrayList<String> parameters = new ArrayList<String>();
            // The function's name is the single message parameter of the error.
            parameters.add(node.getFunctionName().getText());
            if(Utilities.isGraphLanguage(node))
            {
                PIdable result = Utilities.ReverseUpToPIdableLDNode(node);
                IdableTextError newerror =new IdableTextError(ErrorCodes.STATEMENT_FUNCTION_NOT_DECLARED,parameters,result.getNodeId().getText());
                // Only inside an SFC node or parameter does the graphical error also carry a text
                // position, set at the function name.
                if(Utilities.ReverseUpToPSfcNodeOrParameter(node)!=null)
                {
                    newerror.setPosition(Utilities.createTextPositionFromNode(node.getFunctionName()));
                }
                node.addError(newerror);
            }
            else
            {   
                TextPosition localization = Utilities.createTextPositionFromNode(node.getFunctionName());
                node.addError(new TextError(ErrorCodes.STATEMENT_FUNCTION_NOT_DECLARED, parameters, localization));
            }
        }
        else
        {
            // A resolved call clears any not-declared error left from an earlier check, so a fixed
            // reference stops reporting it.
            removeError(node, ErrorCodes.STATEMENT_FUNCTION_NOT_DECLARED);
        }
    }
}
