/*
 * Reports an invalid index format error on each array reference whose indexed variable reference
 * is itself an array reference, attaching the error to that inner reference. Errors in
 * graph-language code carry the id of the nearest enclosing idable node, while text code gets a
 * position built from the subscripts. Declaration, variable section, type and unrecognised
 * elements are overridden with empty bodies, so the walk never enters them.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.syntax;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

public class ArrayInvalidIndexing extends ErrorSetter{
    public ArrayInvalidIndexing(AstController astController) {
        super(astController);
    }
    
    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        // Visiting the children first means nested array references are checked too, each
        // reporting at its own level.
        super.caseAArrayVariableReference(node);
        PVariableReference variableReference = node.getVariableReference();
        if (variableReference instanceof AArrayVariableReference) {
            // The error goes on the inner reference but uses the outer node's subscripts for its
            // id or position.
            createError(variableReference, node.getSubscripts());
        }
    }

    private void createError(PVariableReference variableReference, TextNode subScripts) {
        if (Utilities.isGraphLanguage(subScripts)) {
            // The error is tied to the id of the closest idable graph node above the subscripts,
            // not to the subscripts themselves.
            PIdable lowestIdable = Utilities.ReverseUpToPIdableLDNode(subScripts);
            IdableTextError error = new IdableTextError(
                    ErrorCodes.STATEMENT_INVALID_INDEX_FORMAT,
                    lowestIdable.getNodeId().getText());
            // A text position is set only when the subscripts lie under an SFC node or parameter.
            if (Utilities.ReverseUpToPSfcNodeOrParameter(subScripts) != null)
                error.setPosition(Utilities.createTextPositionFromNode(subScripts));
            variableReference.addError(error);
        } else {
            TextPosition position = Utilities.createTextPositionFromNode(subScripts);
            TextError error = new TextError(
                    ErrorCodes.STATEMENT_INVALID_INDEX_FORMAT,
                    position);
            variableReference.addError(error);
        }
    }   
    
    // override some case* method to avoid error reporting
    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {
        // do not report any global array index errors.
    }
    
    @Override
    public void caseAVarSection(AVarSection node) {
        // do not report any function/fb variable index errors.
    }
    
    @Override
    public void caseATypesElem(ATypesElem node) {
        // do not report any type index errors.
    }
    
    @Override
    public void caseAUnrecognisedElem(AUnrecognisedElem node) {
        // do not report any parser specific parts.
    }
}
