package com.dravera.ssp.compiler.frontend.algorithms.ast.semanticAnalysis;

import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.AssignmentStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.assignments.ParameterAssignment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.AParamVariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.CaseStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ExitStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ForStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfBranch;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.IfStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.RepeatStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.ReturnStatement;
import com.dravera.ssp.compiler.frontend.model.ast.code.st.WhileStatement;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;

/**
 * Detects whether the return value of an ST function is assigned
 * 
 */
public class STFunctionReturnValueVisitor extends StateControlledVisitor
{
    // flag to memorize, if a valid assignment to the return value variable has
    // been seen -> true
    boolean assigned       = false;
    // flag to memorize, if we are not interested in this branch any further,
    // this can be caused
    // by a return statement
    boolean assignIrrelevant = false;
    // flag to memorize, if an exit statement was discovered
    boolean exitSeen        = false;

    public STFunctionReturnValueVisitor()
    {
    }


    @Override
    public void actOnAssignmentStatementBegin( AssignmentStatement node )
    {
        // if we have already seen a return statement before, we do not have to take care on this assignment

        if( !this.assignIrrelevant )
        {
            VariableReference target = node.getTarget();

            // Only targets whose referenced variable is a Variable and whose symbol class is
            // RETURN_VALUE count, and only while no EXIT has been seen.
            if( (target.getReferencedVariable() instanceof Variable) && (target.getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE) && (!this.exitSeen) )
            {
                this.assigned = true;
                this.setState( VisitorStateEnum.COMPLETE );
            }
        }
    }


    @Override
    public void actOnParameterAssignmentBegin( ParameterAssignment node )
    {
        // if we have already seen a return statement before, we do not have to take care on this assignment
        if( !this.assignIrrelevant )
        {
            AParamVariableReference targetRef = node.getTarget();
            if( targetRef instanceof VariableReference )
            {
                // The referenced variable is dereferenced without a null check here, unlike in the
                // assignment case.
                if( (((VariableReference) targetRef).getReferencedVariable().getSymbolClass() == SymbolClassEnum.RETURN_VALUE) && (!this.exitSeen) )
                {
                    this.assigned = true;
                    this.setState( VisitorStateEnum.COMPLETE );
                }
            }
        }
    }


    @Override
    public void actOnIfStatementBegin( IfStatement node )
    {
        // this method must take care on nested IFs and CASEs.

        this.setState( VisitorStateEnum.NO_TRAVERSAL );

        // if we have seen a return statement, we should not go inside again
        if( !this.assignIrrelevant )
        {
            // an IF with a single branch cannot cover every path, but an EXIT in it still counts
            if( node.getContainedBranches().isEmpty() )
            {
                return;
            }

            boolean allBranchesAssigned = true; // is true as long as all branches contain assignment

            // we use a nested visitor to traverse into the branches, and combine results afterwards
            for( IfBranch branch : node.getContainedBranches() )
            {
                STFunctionReturnValueVisitor innerVisitor = newChildVisitor();
                branch.getStatementList().acceptWalker( innerVisitor );

                allBranchesAssigned &= innerVisitor.hasAssignment();
                this.exitSeen |= innerVisitor.exitSeen;
                // A RETURN in any branch marks the IF, but the else branch below clears it again
                // when the IF is not fully assigned.
                this.assignIrrelevant |= innerVisitor.isAssignIrrelevant();
            }
            // last branch is the else-branch, so checking for null expression is enough to check, if
            // we have an else branch
            boolean isElseAlwaysLastBranch = (null == node.getContainedBranches().get( node.getContainedBranches().size() - 1 ).getExpression());

            if( allBranchesAssigned && isElseAlwaysLastBranch )
            {
                // found that all branches are assigned to the return variable
                this.assigned = true;
                this.setState( VisitorStateEnum.COMPLETE );
            }
            else
            {
                // if some branch does not contain the assignment
                // we will continue searching
                // exitSeen is not reset
                this.assignIrrelevant = false;
            }
        }
    }


    /**
     * If we find an exitStatement, assignments after it are no longer counted
     */
    @Override
    public void actOnExitStatementBegin( ExitStatement node )
    {
        // remember the exit statement and stop visiting the rest of the statement
        this.exitSeen = true;
        this.setState( VisitorStateEnum.COMPLETE );
    }


    /**
     * If we find an returnStatement, we have seen, that an return statement is included in the statementList and we will never access this again.
     */
    @Override
    public void actOnReturnStatementBegin( ReturnStatement node )
    {
        // if we have found any returnStatement, we can stop visiting the rest of the statement
        this.assignIrrelevant = true;
        this.setState( VisitorStateEnum.COMPLETE );
    }


    @Override
    public void actOnCaseStatementBegin( CaseStatement node )
    {
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
        if( !this.assignIrrelevant )
        {
            boolean allBranchesAssigned = true; // is true as long as all branches contain asignment
            for( CaseBranch branch : node.getContainedBranches() )
            {
                // we use a nested visitor to traverse into the branches, and combine results afterwards
                STFunctionReturnValueVisitor innerVisitor = newChildVisitor();
                branch.getStatementList().acceptWalker( innerVisitor );

                allBranchesAssigned &= innerVisitor.hasAssignment();
                this.exitSeen |= innerVisitor.exitSeen;
                this.assignIrrelevant |= innerVisitor.isAssignIrrelevant();
            }
            // last branch is the else -branch
            CaseBranch lastBranch = node.getContainedBranches().get( node.getContainedBranches().size() - 1 );

            // A branch with neither values nor ranges is the ELSE branch.
            boolean isElseAlwaysLastBranch = (lastBranch.getContainedExpressions().isEmpty() && lastBranch.getContainedRanges().isEmpty());

            if( allBranchesAssigned && isElseAlwaysLastBranch )
            {
                // found that all branches are assigned to the return variable
                this.assigned = true;
                this.setState( VisitorStateEnum.COMPLETE );
            }
            else
            {
                // if some branch does not contain the assignment
                // we will continue searching
                // exitSeen is not reset
                this.assignIrrelevant = false;
            }
        }
    }


    @Override
    public void actOnRepeatStatementBegin( RepeatStatement node )
    {
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
        if( !this.assignIrrelevant )
        {
            // we can nest all other elements, because control will pass through
            // the structure at least one time.
            STFunctionReturnValueVisitor innerVisitor = newChildVisitor();
            node.getStatementList().acceptWalker( innerVisitor );
            // The body runs at least once, so an assignment or RETURN inside it holds for the
            // whole function.
            this.assignIrrelevant = innerVisitor.isAssignIrrelevant();

            if( innerVisitor.assigned )
            {
                this.assigned = true;
                this.setState( VisitorStateEnum.COMPLETE );
            }
        }
    }


    @Override
    public void actOnForStatementBegin( ForStatement node )
    {
        // this is a point where control could leave immediately -> NO_TRAVERSAL
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
    }


    @Override
    public void actOnWhileStatementBegin( WhileStatement node )
    {
        // this is a point where control could leave immediately -> NO_TRAVERSAL
        this.setState( VisitorStateEnum.NO_TRAVERSAL );
    }


    /**
     * gets a flag which indicates, that a RETURN_VALUE type variable was
     * assigned
     * 
     * @return true, if a valid assignment to the RETURN_VALUE variable has been
     *         discovered before returning control to caller
     */
    public boolean hasAssignment()
    {
        return this.assigned;
    }


    public boolean isAssignIrrelevant()
    {
        return this.assignIrrelevant;
    }

    /**
     * Child visitors start with all flags false. They do not inherit this visitor's exitSeen.
     */
    private static STFunctionReturnValueVisitor newChildVisitor()
    {
        STFunctionReturnValueVisitor nestedVisitor = new STFunctionReturnValueVisitor();
        return nestedVisitor;
    }

}
