package com.dravera.pas.hal;

import com.dravera.pas.hal.errorhandling.ErrorCodes;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * This is a class that sets errors on a set of PElem objects, operating to a non-const object
 * Ast passed in
 */
public abstract class ErrorSetter extends DepthFirstAdapter  {

    //region Members
     /**
     * Astcontroller for this AST. To be used for post processing
     */
    public AstController _astCtrler = null;

    /**
     * The type of error opeartion performed. The default type is add_modify
     */
    protected ErrorManager.ErrorOpType _opType = ErrorManager.ErrorOpType.ADD_MODIFY_OP;

    //endregion Members

    protected ErrorSetter(AstController astController) {
        _astCtrler = astController;
    }

    /**
     * Hook called out before this tool iterates over the hal ast
     */
    protected void preIterate() {
    }

    /**
     * Hook called out after this tool finished iterating over the hal ast
     */
    protected void postIterate() {
    }

    /**
     * Hook for PElem level checks
     */
    protected void postIterate(PElem element) {
    }

    /**
     * Call this to iterate over all  elements in the collection, from which an ast can be constructed.
     *
     * @param pElems A collection of primary elements
     */
    void setErrors(Collection<PElem> pElems) {
        //Apply traversal on the elem
        for (PElem errorAdderElem : pElems) {
            // Each element is walked on its own with this same visitor, so state kept in fields
            // carries over from one element to the next unless clear() is called between runs.
            errorAdderElem.apply(this);
        }
    }

    /**
     * Call this method to run through the ast, RECURSIVELY from the ast root and apply the error setter on the ast elements
     */
    void setErrorsInAll() {
        // Both the root and its element list may be absent before a first parse; then nothing is
        // walked and no error is set or removed.
        if(_astCtrler.getAstRoot() != null && _astCtrler.getAstRoot().getElem() != null) {
            _astCtrler.getAstRoot().getElem().forEach(elements -> elements.apply(this));
        }
    }

    /**
     * Intended for adding errors incrementally on AST updates. Not implemented.
     */
    public void setErrorsFromCollection() {
        // Always throws, so callers must use setErrors or setErrorsInAll until this is overridden.
        throw new RuntimeException("Not implemented");
    }

    /**
     * Helper utility to remove errors of a particular type from a TextNode
     *
     * @param node The node to remove the errors from
     * @param errorToDelete The code of the errors to remove
     */
    public static void removeError(TextNode node, ErrorCodes errorToDelete) {
        if (node.getErrors() != null) {
            Iterator<TextError> errIter = node.getErrors().iterator();
            while (errIter.hasNext()) {
                TextError texterr = errIter.next();
                // valueOf throws IllegalArgumentException if a stored code string has no matching
                // ErrorCodes constant, which aborts the loop part way through.
                if (ErrorCodes.valueOf(texterr.getErrorCode()) == errorToDelete) {
                    // Removal goes through the iterator so the node's error list can be changed
                    // during the walk without a ConcurrentModificationException.
                    errIter.remove();
                }
            }
        }
    }

    /**
     * Helper utility to remove errors (Multiple) of a particular type from a TextNode
     *
     * @param node The node to remove the errors from
     * @param errorsToDelete The codes of the errors to remove
     */
    public static void removeError(TextNode node, Collection<ErrorCodes> errorsToDelete) {
        if (node.getErrors() != null) {
            Iterator<TextError> errIter = node.getErrors().iterator();
            while (errIter.hasNext()) {
                TextError texterr = errIter.next();
                // An empty collection removes nothing; a duplicate code in the collection has no
                // extra effect.
                if (errorsToDelete.contains(ErrorCodes.valueOf(texterr.getErrorCode()))) {
                    errIter.remove();
                }
            }
        }
    }

    /**
     * Helper utility to remove errors of a particular type from a TextNode
     *
     * @param node The node to remove the errors from
     * @param errorToDelete The code of the errors to remove
     * @param errorexpression Only errors whose params are all contained here are removed
     */
    public static void removeError(TextNode node, ErrorCodes errorToDelete, Collection<String> errorexpression) {
        // A null expression list removes nothing at all, unlike an empty one, which only matches
        // errors whose params are empty.
        if (node.getErrors() != null && errorexpression != null) {
            Iterator<TextError> errIter = node.getErrors().iterator();
            while (errIter.hasNext()) {
                TextError texterr = errIter.next();
                if (ErrorCodes.valueOf(texterr.getErrorCode()) == errorToDelete) {
                    //Only remove the error if the error expression also matches; the other errors remain untouched
                    if(errorexpression.containsAll(texterr.getParams())) {
                        errIter.remove();
                    }
                }
            }
        }
    }


    /**
     * Checks if an error has been deleted in the current update operation
     * @param errorToDelete The code of the error to check 
     * @return true if error existed before update, and this update is a delete, false otherwise
     */
    public boolean checkErrorExistsAndDeleteOp(ErrorCodes errorToDelete) {
        boolean isErrorDeleted = false;
        // Only a delete operation qualifies; with any other op type, or with no snapshot taken
        // before the update, the result is false.
        if(_opType == ErrorManager.ErrorOpType.DELETE_OP && _astCtrler.getErrorsBeforeUpdate() != null ) {
            Collection<ArrayList<TextError>> allErrors = _astCtrler.getErrorsBeforeUpdate().values();
            for(ArrayList<TextError> errList :allErrors) {
                for(TextError errorinTextNode: errList){
                   // Compares with getCode here, not getErrorCode as the removal helpers do.
                   if(errorinTextNode.getCode() == errorToDelete) {
                       isErrorDeleted = true;
                       break;
                   }
                }

                // Stops the outer loop too once a match is found, since one hit is enough.
                if(isErrorDeleted) {
                    break;
                }
            }


        }

        return isErrorDeleted;
    }

    /**
     * Helper to set the operation type
     * @param opType The type of operation to set
     */
    public void setOperationType(ErrorManager.ErrorOpType opType) {
        // The type stays set for later runs on this instance until it is set again; it starts as
        // ADD_MODIFY_OP.
        _opType = opType;
    }

    /**
     * Helper routine to clear members for the next operation
     */
    protected void clear() {
    }

}
