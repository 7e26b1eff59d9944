/*
 * Reports labels that are declared as jump targets but never referenced. For LD diagram bodies, IL
 * instruction bodies and unrecognised elements, it asks the controller's IL label collector proxy
 * for that body's labels. These come as a map from label name to the jump targets declared under
 * it. checklabelNotUsedRef walks every target and attaches an unused-label error from createError
 * to each target with an empty reference list. SFC bodies, type elements, global declarations and
 * statement bodies are skipped by empty overrides.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AIlInstructionsBody;
import com.dravera.pas.hal.iec1131parsers.node.ALDDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;
import com.dravera.pas.hal.iec1131parsers.node.AStatementsBody;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PJumpTarget;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A label is not used
 */
public class LabelNotUsed extends ErrorSetter
{

    /**
     * @param astCtrler
     */
    public LabelNotUsed( AstController astCtrler )
    {
        super( astCtrler );
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseALDDiagramBody( ALDDiagramBody node )
    {
        // Super is not called, so after the label check none of the body's children are visited by
        // this checker.
        HashMap<String, ArrayList<PJumpTarget>> labels = _astCtrler.getILLabelCollectorProxy().getLabelsFor( node );
        checklabelNotUsedRef( labels );
    }

    /**
     * {@inheritDoc}
     * 
     */
    public void caseAIlInstructionsBody( AIlInstructionsBody node )
    {
        HashMap<String, ArrayList<PJumpTarget>> labels = _astCtrler.getILLabelCollectorProxy().getLabelsFor( node );
        checklabelNotUsedRef( labels );
    }

    /**
     * {@inheritDoc}
     * 
     */
    @Override
    public void caseAUnrecognisedElem( AUnrecognisedElem node )
    {
        // Unrecognised elements get the same label lookup and check as LD and IL bodies.
        HashMap<String, ArrayList<PJumpTarget>> labels = _astCtrler.getILLabelCollectorProxy().getLabelsFor( node );
        checklabelNotUsedRef( labels );
    }

    /**
     * for each jump target check if it is referenced at all
     * 
     * @param labels
     */
    private void checklabelNotUsedRef( HashMap<String, ArrayList<PJumpTarget>> labels )
    {
        // Returns without error when the body has no label map.
        if( labels == null )
        {
            return;
        }
        Collection<ArrayList<PJumpTarget>> values = labels.values();
        if( values == null )
        {
            return;
        }
        // Each name maps to a list, so several targets declared with the same name are each
        // checked on their own.
        for( ArrayList<PJumpTarget> targets : values )
        {
            if( targets != null )
            {
                for( PJumpTarget jt : targets )
                {
                    if( jt != null )
                    {
                        // Only an existing but empty reference list counts as unused; a null list
                        // is not reported. Example: for the map {"L1": [t]} where t has zero
                        // references, t gets IL_UNUSED_LABEL with the argument "L1".
                        if( jt.getJumpTargetRef() != null && jt.getJumpTargetRef().size() == 0 )
                        {
                            // error
                            jt.addError( createError( jt.getLabel() ) );
                        }
                    }
                }
            }
        }
    }

    /**
     * @param label
     * @return {@link TextError}
     */
    private TextError createError( TTkIdentifier label )
    {
        TextError err = null;
        // The label text is the error's single argument, e.g. "L1".
        ArrayList<String> args = new ArrayList<String>();
        args.add( label.getText() );
        // In a graphical language, the error is tied to the node id of the enclosing idable LD
        // node.
        if( Utilities.isGraphLanguage( label ) )
        {
            PIdable idable = Utilities.ReverseUpToPIdableLDNode(label);
            err = new IdableTextError( ErrorCodes.IL_UNUSED_LABEL, args, idable.getNodeId().getText() );
            // A text position is added only when the label lies under an SFC node or parameter.
            if( Utilities.ReverseUpToPSfcNodeOrParameter( label ) != null )
            {
                TextPosition errPos = Utilities.createTextPositionFromNode( label );
                err.setPosition( errPos );
            }
        }
        else
        {
            // In a textual language, the error carries only the label's text position.
            TextPosition errPos = Utilities.createTextPositionFromNode( label );
            err = new TextError( ErrorCodes.IL_UNUSED_LABEL, args, errPos );
        }
        return err;
    }

    /**
     * SFC bodies are skipped, and their children are not visited.
     */
    @Override
    public void caseASfcDiagramBody( ASfcDiagramBody node )
    {
        // do nothing
    }

    /**
     * Type elements are skipped, and their children are not visited.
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
    public void caseAStatementsBody( AStatementsBody node )
    {
        // do nothing
    }

}
