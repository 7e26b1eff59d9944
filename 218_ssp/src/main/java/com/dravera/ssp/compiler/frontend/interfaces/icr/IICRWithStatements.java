package com.dravera.ssp.compiler.frontend.interfaces.icr;

import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;

/**
 * Implementers of this interface also save statement lists. These lists can contain both ordinary statements
 * and {@link IICRWithStatements} objects.
 *
 */
public interface IICRWithStatements extends IICRNode {

    /**
     * Set the option, if the code numbers for this IICRWithStatements object
     * should be calculated or not.
     *
     * @param option the calculation option for the code numbers
     */
    public void setCodeNumbersOption(CodeNumbersOption option);


    /**
     * Appends one statement to this node's statement list.
     */
    public void addStatement(IICRStatement statement);


    /**
     * Nests a whole statement list.
     */
    public void addStatementList(StatementListICR statementList);


    /**
     * The list that holds the statements added above.
     */
    public StatementListICR getStatementList();

    /**
     * Possible values for the code number calculation option
     */
    public enum CodeNumbersOption {

        /**
         * IGNORE skips code number calculation for this node.
         */
        IGNORE,
        /**
         * EMIT calculates code numbers for this node.
         */
        EMIT
    }
}
