/*
 * Flags array references whose subscript count does not match the array's declared dimension,
 * using the error code STATEMENT_INDEX_DECL_MISMATCH. setErrorsFromCollection re-checks only the
 * containing references of changed variable references. caseAArrayVariableReference compares
 * subscripts with declared subranges, or walks nested array references when no subranges are
 * found. caseASubVariableReference compares the array depth of a declaration, measured by
 * TypeDepthCounter, with the array levels of the reference. createError attaches at most one
 * mismatch error per containing reference, and isAlreadyInError checks for that error before
 * further checks or descent.
 */
package com.dravera.pas.hal.internal.semantics.errorsetting.statements;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.ErrorSetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.IdableTextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.extensions.TextPosition;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.nodeutils.ArrayVariableReferenceUtils;

import java.util.ArrayList;

/**
 * Checks that an array reference has the appropriate number of subscripts for
 * its declared array dimension. That is, if the reference is to an array within
 * an array variable, the sum of subscript subranges must be equal to the
 * declared dimension of the array. If the array variable is the declared array,
 * then the number of subscript terms must match that of the subranges in the
 * declaration.
 * 
 */
public class ArraySubscriptDimensionMismatch extends ErrorSetter {

    /**
     * Set the one instance of the astController (house-keeping).
     * 
     * @param astCtrler
     *            The ast controller
     */
    public ArraySubscriptDimensionMismatch(final AstController astCtrler) {
        super(astCtrler);
    }

    /**
     * @see com.dravera.pas.hal.ErrorSetter#setErrorsFromCollection()
     */
    @Override
    public void setErrorsFromCollection() {
        for (PVariableReference var : _astCtrler.getDecorationManager().getChangedVarRefs()) {
            // The check runs on the outermost containing reference, so a change deep inside an
            // expression re-checks the whole reference.
            TextNode foundNode = Utilities.reverseUpToContainingVarRef(var);
            if (foundNode != null) {
                // The old error is removed before the visit. Otherwise a stale error would stay
                // after the code was corrected, and isAlreadyInError would block both new checks
                // and descent.
                removeError(foundNode, ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH);
                foundNode.apply(this);
            }
        }
    }

    @Override
    public void caseAArrayVariableReference(AArrayVariableReference node) {
        PSubscripts subscripts = node.getSubscripts();

        // A reference with no subscripts is neither checked nor descended into, because this
        // return comes before the super call.
        if (subscripts == null || subscripts.getExprList().size() == 0) {
            return;
        }

        // A null result is handled as a dynamic entry, meaning no fixed subranges are known for
        // this reference.
        ArrayList subRanges = ArrayVariableReferenceUtils.getSubscriptSubranges(node,
                _astCtrler);

        if (subRanges != null) {
            // For example, a reference with one subscript to an array declared with two subranges
            // gives an error with parameters "1" and "2": the subscript count first, then the
            // subrange count.
            if (subRanges.size() != subscripts.getExprList().size()) {
                // subscript count does not match the declared subranges
                createError(node, subscripts.getExprList().size(), subRanges.size());
            }
        } else {
            // we have a dynamic entry:
            // and has more than 1 level this could mean a subscript mismatch.
            if (node.getVariableReference() instanceof AArrayVariableReference) {

                VariableRefTypeRetriever vartr = new VariableRefTypeRetriever(_astCtrler);

                node.apply(vartr);

                PVariableReference varRef = node;

                int levels = 0, arraysLevels = 0;

                // This walks from the outer reference inward through each nested array reference.
                // levels counts every step, and arraysLevels counts only the steps whose retrieved
                // array type is an AArrayType.
                while (varRef instanceof AArrayVariableReference) {
                    vartr.reset();
                    varRef.apply(vartr);

                    if (vartr.getArrayType() != null && vartr.getArrayType() instanceof AArrayType) {

                        arraysLevels++;
                    }

                    // After the loop, vartr holds the result for the innermost array reference,
                    // and the checks below read that result.
                    varRef = ((AArrayVariableReference) varRef).getVariableReference();
                    levels++;

                }

                // assumption for "not subranges"

                if (vartr.getArrayType() != null && vartr.getType() != null) {

                    // For example, a[1][2] where only one of its two levels resolves to an
                    // AArrayType gives levels 2 and arraysLevels 1, so the error is set with "2"
                    // and "1".
                    if (arraysLevels != levels) {

                        createError(node, levels, arraysLevels);
                    }
                } else if (vartr.getType() == null && vartr.getArrayType() != null) {

                    // The element type did not resolve while an array type did, so the nesting
                    // depth is reported against this reference's own subscript count.
                    createError(node, levels, subscripts.getExprList().size());
                }
            }
        }

        // only descend into the children while no mismatch error has been
        // set on the containing variable reference

        if (!isAlreadyInError(node)) {
            super.caseAArrayVariableReference(node);
        }
    }

    /**
     * This is true only when the containing reference of the node already has a mismatch error. It
     * stops both duplicate errors and descent into a reference that is already flagged.
     */
    private boolean isAlreadyInError(TextNode node) {
        TextNode foundNode = Utilities.reverseUpToContainingVarRef(node);
        if (foundNode != null) {
            return Utilities.hasErrorOfType(foundNode, ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH);
        }
        return false;
    }

    @Override
    public void caseASubVariableReference(ASubVariableReference node) {
        // Children are visited first, so any array references inside the prefix are checked before
        // the field access.
        super.caseASubVariableReference(node);

        PVariableReference varRef = node.getVariableReference();

        if (varRef instanceof AArrayVariableReference) {

            // The variable below comes from this descendant, and its declared type gives the
            // expected depth.
            PVariableReference var = Utilities
                    .getArrayDecendent((AArrayVariableReference) varRef);

            if (var != null) {

                VariableRefTypeRetriever vartr = new VariableRefTypeRetriever(
                        _astCtrler);

                var.apply(vartr);

                if (var.getVariable() != null
                        && var.getVariable().getType() != null) {

                    IType declType = var.getVariable().getType();

                    // in declaration:
                    // count number of anonymous array types...
                    TypeDepthCounter tdt = new TypeDepthCounter(this);

                    // The counter walks the declaration's type node, following user array types,
                    // and counts array type levels.
                    declType.getNode().apply(tdt);

                    int depth = tdt.getDepth();

                    if (vartr.getType() != null) {

                        int curDepth = 0;

                        // This counts the array levels actually written in the reference, in the
                        // same way as the dynamic branch of caseAArrayVariableReference.
                        while (varRef instanceof AArrayVariableReference) {

                            vartr.reset();

                            varRef.apply(vartr);

                            if (vartr.getArrayType() != null
                                    && vartr.getArrayType() instanceof AArrayType) {

                                curDepth++;
                            }

                            varRef = ((AArrayVariableReference) varRef).getVariableReference();
                        }

                        if (curDepth != depth) {
                            // The error goes on the prefix reference. The expected depth from the
                            // declaration comes first, then the written depth.
                            createError(node.getVariableReference(), depth, curDepth);
                        }

                        return;
                    }
                }
            }
        } else if (((node.getField() != null && node.getField().getErrors() == null)
                || (node.getForeignPouVar() != null && node.getForeignPouVar().getErrors() == null))
                && varRef instanceof AVariableReference) {

            // we have a variable reference ONLY
            // check declaration for array type
            PVariable var = ((AVariableReference) varRef).getVariable();
            // A field is accessed directly on a plain variable declared as an array, with no
            // subscripts. For example, x.f with x declared as ARRAY[1..5] OF some structure
            // reports "0" and "1".
            if (var != null && var.getType() instanceof AArrayType) {
                createError(node.getVariableReference(), 0, ((AArrayType) var.getType())
                        .getArraySpecInit().getSpecification().getSubranges().size());
            }
        }
    }

    /**
     * @param node
     * @param declLevel
     * @param refLevel
     */
    private void createError(PVariableReference node, int declLevel, int refLevel) {
        // the error is attached to the containing variable reference
        TextNode foundNode = Utilities.reverseUpToContainingVarRef(node);
        // If the containing reference is already in error, nothing is added, so each reference
        // carries at most one mismatch error.
        if (foundNode != null && !isAlreadyInError(foundNode)) {

            ArrayList<String> errParams = new ArrayList<String>();

            errParams.add(Integer.toString(declLevel));
            errParams.add(Integer.toString(refLevel));

            TextError error;
            TextPosition pos;
            // Array references are positioned at their subscripts, and all other references at the
            // node itself.
            TextNode textNode = node instanceof AArrayVariableReference ? ((AArrayVariableReference) node)
                    .getSubscripts() : node;

            if (Utilities.isGraphLanguage(node)) {

                // In graphical languages, the error is tied to the id of the enclosing LD node.
                PIdable idable = Utilities.ReverseUpToPIdableLDNode(node);

                error = new IdableTextError(ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH, errParams,
                        idable.getNodeId().getText());

                // An explicit text position is set only when the node lies under an SFC node or
                // parameter.
                if (Utilities.ReverseUpToPSfcNodeOrParameter(node) != null) {
                    ((IdableTextError) error).setPosition(Utilities
                            .createTextPositionFromNode(textNode));
                }
            } else {
                pos = Utilities.createTextPositionFromNode(textNode);
                error = new TextError(ErrorCodes.STATEMENT_INDEX_DECL_MISMATCH, errParams, pos);
            }

            foundNode.addError(error);
        }
    }
}
