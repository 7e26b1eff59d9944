/*
 * Checks that the variable attached to each ladder-diagram coil and contact element resolves to a
 * boolean type, reporting LD_BOOL_ELEMENT_INCORRECT_TYPE otherwise. Visiting an LD node dispatches
 * to one of the case methods, each of which hands the node's idable to the inherited processNode,
 * which resolves its type and adds an error unless it is bool. Incremental rechecks go through
 * setErrorsFromCollection, which clears old errors and re-visits only the LD nodes that own
 * changed variable references.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.typechecking;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.ACoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANOCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ANTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APTSCLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ARSCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASCoilLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Class to check the boolean behaviour of the parameters of
 * the coil.
 */
public class LDContactCoilTypeChecker extends AssignmentIsBooleanTypeChecker
{    
    public LDContactCoilTypeChecker(AstController i_astCtrler)
    {
        super(i_astCtrler);
    }

    @Override
    protected ErrorCodes getErrorCode()
    {
        return ErrorCodes.LD_BOOL_ELEMENT_INCORRECT_TYPE;
    }

    /**
     * Set the errors from changed VarRefs collection.
     */
    @Override
    public void setErrorsFromCollection()
    {
        // For each changed reference, climb to its enclosing LD node and its idable LD node; the
        // old error is cleared first so a reference whose type is now bool loses its stale error,
        // then the node is re-visited to add the error again if the type is still wrong.
        for(PVariableReference varRef : _astCtrler.getDecorationManager().getChangedVarRefs())
        {
            TextNode ldNode = Utilities.ReverseUpToPLDNode(varRef);
            PIdable idableNode = Utilities.ReverseUpToPIdableLDNode(varRef);
            
            if(idableNode != null)
            {
                this.removeError(idableNode, getErrorCode());
            }
            
            // A reference that sits outside any LD node yields null here and is skipped.
            if(ldNode != null)
            {
                ldNode.apply(this);
            }
        }
    }
    
    /**
     * Every coil and contact case below works the same way: no error is set when the idable is
     * null or its type cannot be resolved.
     */
    public void caseACoilLDNode(ACoilLDNode i_node)
    {
        processNode(i_node.getIdable());
    }
    
    public void caseANCoilLDNode(ANCoilLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseARSCoilLDNode(ARSCoilLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseASCoilLDNode(ASCoilLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseAPTSCCoilLDNode(APTSCCoilLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseANTSCCoilLDNode(ANTSCCoilLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseANOCLDNode(ANOCLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseANCCLDNode(ANCCLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseANTSCLDNode(ANTSCLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    public void caseAPTSCLDNode(APTSCLDNode i_node)
    {
        processNode(i_node.getIdable());
    }

    /**
     * SFC diagram bodies are not descended into, so LD elements inside them are not checked by
     * this visitor.
     */
    @Override
    public void caseASfcDiagramBody(ASfcDiagramBody i_node)
    {
        //No traversing of SFC diagram bodies
    }
}
