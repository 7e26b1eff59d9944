package com.dravera.pas.hal.internal.semantics.errorsetting.il;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.node.ASfcDiagramBody;

/**
 * A jump (jmp) refers to a label, that does not exist
 */
public class JumpToUnknownLabel extends AJumpToUnknown
{

    /**
     * @param astCtrler
     */
    public JumpToUnknownLabel( AstController astCtrler )
    {
        super( astCtrler );
    }

    /**
     * Supplies the error code that the inherited unknown-jump check reports for a missing label.
     */
    @Override
    protected ErrorCodes getErrorCode()
    {
        return ErrorCodes.IL_UNKNOWN_LABEL;
    }

    /**
     * No errors for SFC elements in IL
     *
     */
    @Override
    public void caseASfcDiagramBody( ASfcDiagramBody node )
    {

    }

}
