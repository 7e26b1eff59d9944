/*
 * Holds an ordered list of if branches and prints them one after another at the same indent, so
 * the branches' own text forms the whole chain. Branches are appended by addBranch, which creates
 * the list on first use.
 */
package com.dravera.ssp.compiler.frontend.model.icr.code.statements;

import com.dravera.ssp.compiler.frontend.model.icr.code.AICRStatement;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.IfBranchICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IIcrBaseWalker;

import java.util.ArrayList;
import java.util.List;

public class IfStatementICR extends AICRStatement {

    /**
     * Null until the first addBranch, so toString and removeBranch need at least one branch added
     * first.
     */
    List<IfBranchICR> branches;

    /**
     * Creates a IfStatement with given kirCodeNumber.
     *
     * @param kirCodeNumber the kirCodeNumber
     */
    public IfStatementICR(long kirCodeNumber) {
        super(kirCodeNumber);
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public String toString(int indentLevel) {
        StringBuilder sb = new StringBuilder();
        // Branch order is output order.
        for (IfBranchICR branch : branches) {
            sb.append(branch.toString(indentLevel));
        }
        return sb.toString();
    }

    public void addBranch(IfBranchICR branch) {
        if (branches == null) {
            branches = new ArrayList<IfBranchICR>();
        }
        branches.add(branch);
    }

    public List<IfBranchICR> getBranches() {
        return branches;
    }

    public void removeBranch(IfBranchICR b) {
        // Removes the first branch equal to b; does nothing if it is absent.
        branches.remove(b);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void acceptWalker(IIcrBaseWalker walker) {
        walker.traverseIfStatementICR(this);
    }
}
