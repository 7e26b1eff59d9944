package com.dravera.ssp.compiler.frontend.model.icr.visitor.walkers;

import com.dravera.ssp.compiler.frontend.interfaces.icr.IICROperand;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRStatement;
import com.dravera.ssp.compiler.frontend.interfaces.icr.IICRWithStatements;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.AccumulatorICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.BinaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.operand.UnaryExpressionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.AssignStatementICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.statements.systemFunctions.SetDiagItemSystemFunctionICR;
import com.dravera.ssp.compiler.frontend.model.icr.code.withstatements.StatementListICR;
import com.dravera.ssp.compiler.frontend.model.icr.visitor.IcrStandardVisitor;

import java.util.ArrayList;

/**
 * Takes AssignStatementICR Accumulator-expressions backwards (from DIAG-System function to beginning of
 * statementlist), and replaces the Accumulator inside a following statement
 * with an assign accumulator's assign-operand.
 *
 * E.g.:
 *
 *              stat_1(0)  Accu := Too Low,
 *              stat_2(0)  Err := (Accu);
 * ==>
 *              (****)     Err := Too Low;
 */
public class DiagCodeOptimizer extends IcrStandardVisitor {

    @Override
    public void actOnStatementListICREnd(StatementListICR s) {
        // Code numbers are ignored for this list, because merged statements no longer line up one
        // to one with their numbers.
        s.setCodeNumbersOption(IICRWithStatements.CodeNumbersOption.IGNORE);

        //Marked statements will be deleted after this optimization
        //Why? If a sequence of AssignStatementICRs are optimized,
        //they have to be removed when finished iterating over the list
        ArrayList<IICRStatement> list = s.getStatementList().getRawList();

        for(int i = 0; i<list.size(); i++)
        {
            IICRStatement statement = list.get(i);

            if(statement instanceof SetDiagItemSystemFunctionICR)
            {
                //Traverse list backwards as long as AssignStatementICR and Accu producing
                ArrayList<AssignStatementICR> beforeAccumulators = new ArrayList<>();

                // Walks backwards from the diag call and collects the unbroken run of assignments
                // to an accumulator, nearest first; any other statement ends the run.
                for(int j = i-1; j>=0; j--){
                    boolean traversingSuccess = false;

                    IICRStatement lastStatement = list.get(j);

                    if(lastStatement instanceof AssignStatementICR){
                        AssignStatementICR assignStatement = (AssignStatementICR)lastStatement;
                        if(assignStatement.getResultOperand() instanceof AccumulatorICR){
                            //Can be optimized now
                            traversingSuccess = true;
                            beforeAccumulators.add(assignStatement);
                        }
                    }
                    if(!traversingSuccess){
                        //Optimize now
                        break;
                    }
                }

                SetDiagItemSystemFunctionICR errCodeAssignment = (SetDiagItemSystemFunctionICR)statement;

                // The diag call is patched even if no accumulator assignment precedes it; an empty
                // list leaves it unchanged.
                propagateAccumulators(errCodeAssignment, beforeAccumulators);
            }
        }
        removeMarkedStatements(s);
    }

    /**
     * The list runs nearest first, so element 0 must feed the diag item, and each later element
     * must feed the operand substituted in the previous step.
     */
    private void propagateAccumulators(SetDiagItemSystemFunctionICR diagItem, ArrayList<AssignStatementICR> accumulatorInputList) {
        int it = 0;
        IICROperand lastAssignOperand = null;

        for(AssignStatementICR assignStatement : accumulatorInputList)
        {
            AccumulatorICR acc = (AccumulatorICR)assignStatement.getResultOperand();
            IICROperand assignOp = assignStatement.getAssignOperand();

            // The first assignment is merged only if its accumulator is exactly the diag item's
            // input operand.
            if(it==0){
                //For this statement, check if result operand = accumulator of error code statement
                if(diagItem.getInOperand().equals(acc)){
                    //Patch accumulator ref to the assign operand and mark current accu for removal
                    IICROperand operand = assignOp;

                    diagItem.setAssignOperand(operand);
                    lastAssignOperand = assignOp;
                    // Marking means the assignment is deleted afterwards; its value now lives in
                    // the consumer.
                    assignStatement.setMarkForModification(true);
                }
            } else {
                //For this statement, substitute all occurences of the previous statement's accumulator
                //Substitution possible for BinaryExpressionICR and UnaryExpressionICR
                if(lastAssignOperand instanceof BinaryExpressionICR){
                    // Only direct accumulator operands of a unary or binary expression are
                    // substituted; deeper nesting or other operand kinds end the chain.
                    if(substituteInBinary((BinaryExpressionICR)lastAssignOperand, acc, assignOp)){
                        assignStatement.setMarkForModification(true);
                        lastAssignOperand = assignOp;
                    }
                }else if(lastAssignOperand instanceof UnaryExpressionICR) {
                    if(substituteInUnary((UnaryExpressionICR)lastAssignOperand, acc, assignOp)){
                        assignStatement.setMarkForModification(true);
                        lastAssignOperand = assignOp;
                    }
                }
            }
            // The chain stops at the first assignment that cannot be merged, so no later
            // assignment is removed while its result is still needed.
            if(!assignStatement.isMarkForModification()){
                break;
            }
            it++;
        }
    }

    private boolean substituteInUnary(UnaryExpressionICR unaryOperand, AccumulatorICR accumulatorToReplace, IICROperand substitution) {
        if(!(unaryOperand.getOperand() instanceof AccumulatorICR)){
            //Substitution only possible with accumulator operands!
            return false;
        }
        //Singular accumulator operand?
        if(unaryOperand.getOperand().equals(accumulatorToReplace)){
            unaryOperand.setOperand(substitution);
            return true;
        }
        return false;
    }

    private boolean substituteInBinary(BinaryExpressionICR binaryOperand, AccumulatorICR accumulatorToReplace, IICROperand substitution) {
        boolean bModified = false;

        //Chain of operands accumulato?
        if(binaryOperand.getLeftOperand() instanceof AccumulatorICR){
            // Both sides are checked, so an expression like Accu + Accu gets both occurrences
            // replaced.
            if(binaryOperand.getLeftOperand().equals(accumulatorToReplace)){
                binaryOperand.setLeftOperand(substitution);
                bModified = true;
            }
        }if(binaryOperand.getRightOperand() instanceof AccumulatorICR){
            if(binaryOperand.getRightOperand().equals(accumulatorToReplace)){
                binaryOperand.setRightOperand(substitution);
                bModified = true;
            }
        }
        return bModified;
    }

    /**
     * Deleted in a second pass so the list is not modified while it is being iterated.
     */
    private void removeMarkedStatements(IICRWithStatements s) {
        StatementListICR stats = s.getStatementList();
        if(stats!=null){
            ArrayList<IICRStatement> statementsTobeRemoved = new ArrayList<>();
            for(IICRStatement st : stats.getStatements()){
                if(st.isMarkForModification()){
                    statementsTobeRemoved.add(st);
                }
            }
            for(IICRStatement st : statementsTobeRemoved){
                stats.deleteStatement(st);
            }
        }
    }

}
