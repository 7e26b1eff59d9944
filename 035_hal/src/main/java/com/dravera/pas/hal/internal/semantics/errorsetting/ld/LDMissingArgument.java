/*
 * Marks LD elements that lack a required operand, variable, function or label reference with a
 * missing-argument error keyed by the element's node id. A rung is walked by applying this visitor
 * to each of its LD nodes. Prime input and output nodes, IL and statement bodies, SFC bodies, and
 * declaration or type sections are skipped by empty overrides. Operand idables use the
 * _setErrorForCaL flag. caseAOperandIdable clears it, runs the inherited traversal, then reports
 * an error if the operand is absent or if caseAVariableReference set the flag meanwhile.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.ld;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.node.AFuncRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDRung;
import com.dravera.pas.hal.iec1131parsers.node.ALabelRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AOperandIdable;
import com.dravera.pas.hal.iec1131parsers.node.APrimeInputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.APrimeOutputLDNode;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarRefIdable;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PLDNode;

import java.util.LinkedList;

/**
 * An instruction is missing one or more arguments
 */
public class LDMissingArgument extends ErrorSetter
{

    /**
     * Set by caseAVariableReference when a reference has no name. Cleared at the start of each
     * caseAOperandIdable so a flag from an earlier operand cannot carry over to the next one.
     */
    private boolean _setErrorForCaL = false;

    /**
     * @param astCtrler
     */
    public LDMissingArgument( AstController astCtrler )
    {
        super( astCtrler );
    }

    /**
     * Prime input nodes and their children are not checked.
     * 
     */
    public void caseAPrimeInputLDNode( APrimeInputLDNode node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void caseALDRung( ALDRung node )
    {
        // Only the rung's LD node list is visited; other children of the rung are not.
        LinkedList<PLDNode> ldNodes = node.getLDNode();
        for( PLDNode ldNode : ldNodes )
        {
            ldNode.apply( this );
        }
    }

    /**
     * Prime output nodes and their children are not checked.
     *
     */
    public void caseAPrimeOutputLDNode( APrimeOutputLDNode node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAOperandIdable( AOperandIdable node )
    {
        // The flag is reset first so the result reflects only this operand's subtree.
        _setErrorForCaL = false;
        // The inherited traversal may reach caseAVariableReference, which is the only place the
        // flag is set.
        super.caseAOperandIdable( node );
        // Example: an operand whose variable reference has a null name sets the flag to true and
        // gets one error. A null operand gets an error whatever the flag holds.
        if( node.getOperand() == null || _setErrorForCaL )
        {
            // error
            createError( node );
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void caseAVariableReference( AVariableReference node )
    {
        // Only records the missing name; the error itself is raised by the enclosing
        // caseAOperandIdable. Outside an operand, the flag stays set until the next reset.
        if( node.getName() == null )
        {
            _setErrorForCaL = true;
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAVarRefIdable( AVarRefIdable node )
    {
        // Super is not called, so the children of a var-ref idable are not visited.
        if( node.getVariableReference() == null )
        {
            // error
            createError( node );
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    public void caseAFuncRefIdable( AFuncRefIdable node )
    {
        // Super is not called, so a present function reference is not descended into.
        if( node.getFunctionRef() == null )
        {
            // error
            createError( node );
        }
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseALabelRefIdable( ALabelRefIdable node )
    {
        // The label reference is read through the node's instance, not from the node itself.
        if( node.getInstance().getLabelRef() == null )
        {
            createError( node );
        }
    }

    /**
     * Adds a missing argument error to the node
     * 
     * @param node
     */
    private void createError( PIdable node )
    {
        // The error is located by the idable's node id, not by a text position.
        IdableTextError err = new IdableTextError( ErrorCodes.MISSING_ARGUMENT, node.getNodeId().getText() );
        node.addError( err );
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAVarSection( AVarSection node )
    {
        // do nothing
    }

    /**
     * Global variable sections are skipped like the other declaration sections.
     */
    public void caseAGlobalVarSection( AGlobalVarSection node )
    {
        // do nothing
    }

    /**
     * related to typedeclaration
     *
     */
    @Override
    public void caseATypeSection( ATypeSection node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAStatementsBody( AStatementsBody node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    public void caseAIlInstructionsBody( AIlInstructionsBody node )
    {
        // do nothing
    }

    /**
     * SFC bodies are skipped, and their children are not visited.
     */
    @Override
    public void caseASfcDiagramBody( ASfcDiagramBody node )
    {
        // do nothing
    }
}
