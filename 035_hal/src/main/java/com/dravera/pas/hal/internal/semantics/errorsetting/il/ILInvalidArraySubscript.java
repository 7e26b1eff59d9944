/*
 * Flags array subscripts whose index expressions are neither constants nor plain variables.
 * caseASubscripts checks each expression in a subscript list and passes every other kind to
 * createError. createError builds a node-id error for graphical languages and a position-based
 * text error otherwise. Array variable references and LD parameter assignments go explicitly to
 * the inherited handling. Statement bodies, global declarations, type elements and variable
 * sections have empty overrides, so this checker never looks inside them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AInLDParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ASubscripts;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedTypeSection;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableExpression;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

/**
 * Invalid array subscript check
 */
public class ILInvalidArraySubscript extends ErrorSetter
{

    /**
     * @param astCtrler
     */
    public ILInvalidArraySubscript( AstController astCtrler )
    {
        super( astCtrler );
    }

    /**
     * {@inheritDoc}
     *
     */
    public void caseASubscripts( ASubscripts node )
    {
        // A null or empty subscript list is not an error; the method returns before anything is
        // checked.
        if( node.getExprList() == null || node.getExprList().isEmpty() )
        {
            return;
        }
        for( PExpression expr : node.getExprList() )
        {
            // Constants and plain variable expressions are the only accepted kinds, so this branch
            // is empty. In a list such as [i, 3] both pass, while each expression of any other
            // PExpression type gets its own error. The expressions' children are not visited, so
            // nothing nested inside a rejected expression is checked here.
            if( ( expr instanceof AConstantExpression ) || ( expr instanceof AVariableExpression ) )
            {

            }
            else
            {
                createError( expr );
            }
        }
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void caseAArrayVariableReference( AArrayVariableReference node )
    {
        // Delegates unchanged to the inherited case method, so array references are walked as in
        // ErrorSetter.
        super.caseAArrayVariableReference( node );
    }

    /**
     * {@inheritDoc}
     *
     */
    @Override
    public void caseAInLDParamAssignment( AInLDParamAssignment node )
    {
        // Delegates unchanged to the inherited case method, so LD parameter assignments are walked
        // as in ErrorSetter.
        super.caseAInLDParamAssignment( node );
    }

    /**
     * createError
     * 
     * @param node
     */
    private void createError( TextNode node )
    {
        TextError err = null;
        // In a graphical language, the error is tied to the node id of the enclosing idable LD
        // node rather than to a text position.
        if( Utilities.isGraphLanguage( node ) )
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);
            err = new IdableTextError( ErrorCodes.INVALID_SUBSCRIPT, idable.getNodeId().getText() );
            // A text position is added as well only when the node lies under an SFC node or
            // parameter; other graphical errors carry only the id.
            if( Utilities.ReverseUpToPSfcNodeOrParameter( node ) != null )
            {
                TextPosition errPos = Utilities.createTextPositionFromNode( node );
                err.setPosition( errPos );
            }
            node.addError( err );
        }
        else
        {
            // In textual IL, the error is located only by the node's text position.
            TextPosition errPos = Utilities.createTextPositionFromNode( node );
            err = new TextError( ErrorCodes.INVALID_SUBSCRIPT, errPos );
            node.addError( err );
        }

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
    @Override
    public void caseAGlobalDeclarationsElem( AGlobalDeclarationsElem node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseATypesElem( ATypesElem node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    public void caseAUnrecognisedTypeSection( AUnrecognisedTypeSection node )
    {
        // do nothing
    }

    /**
     * {@inheritDoc}
     * 
     */
    public void caseAUnrecognisedVarSection( AUnrecognisedVarSection node )
    {
        // do nothing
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
}
