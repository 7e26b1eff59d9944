package com.dravera.ssp.compiler.frontend.model.ast.code;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.frontend.interfaces.IAstWalker;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.IOperation;

/**
 * This interface is the base of all code language containers.
 */
public interface ICodeFrame
{
    /**
     * Contract for containers of operations that walkers traverse and to which operations can be
     * appended or inserted by position.
     */
    void clearList();

    void acceptWalker(IAstWalker walker);

    /**
     * Appends an operation.
     *
     * @param operation the operation to be appended
     */
    void appendOperation(IOperation operation)
        throws InternalCompilerException;

    /**
     * Inserts an operation.
     * @param insertAt Index for the operation to be inserted.
     * @param codeFrame the operation to be inserted
     */
    void insertOperationAt(int insertAt, IOperation codeFrame) throws InternalCompilerException;

    /**
     * Reports whether the frame holds any operations.
     */
    boolean hasEntries();

}
