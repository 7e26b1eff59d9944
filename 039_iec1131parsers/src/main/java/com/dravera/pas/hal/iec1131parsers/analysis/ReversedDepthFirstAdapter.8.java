package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AAndExpression;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADivExpression;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AGTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.AGTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.ALTEExpression;
import com.dravera.pas.hal.iec1131parsers.node.ALTExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinusExpression;
import com.dravera.pas.hal.iec1131parsers.node.AModExpression;
import com.dravera.pas.hal.iec1131parsers.node.AMulExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANEqExpression;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AOrExpression;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.APowerExpression;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/*
 * An adapter that visits syntax tree nodes and walks their children in reverse order.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    // When set, no further child nodes are visited.
    protected boolean _stopVisiting = false;

    /**
     * Every case method calls its in hook first and its out hook last, with no condition;
     * _stopVisiting only gates the children. Nothing in this class clears the flag. Once it is
     * set, every remaining child of every enclosing node is skipped, but each enclosing node still
     * gets its out call as the walk unwinds.
     */
    public void caseAMillisecs(AMillisecs node)
    {
        inAMillisecs(node);
        // Children are visited in the reverse of their declared order: the fractional part first,
        // then the millisec. A null child is skipped rather than applied.
        if (node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if (node.getMillisec() != null && !_stopVisiting)
        {
            node.getMillisec().apply(this);
        }
        outAMillisecs(node);
    }

    /**
     * The in and out hooks fall back to defaultIn and defaultOut. Overriding one of them replaces
     * that default for this node type only.
     */
    public void inADaytime(ADaytime node)
    {
        defaultIn(node);
    }

    public void outADaytime(ADaytime node)
    {
        defaultOut(node);
    }

    public void caseADaytime(ADaytime node)
    {
        inADaytime(node);
        // The time fields come in reverse order: second, then minute, then hour.
        if (node.getSecond() != null && !_stopVisiting)
        {
            node.getSecond().apply(this);
        }
        if (node.getMinute() != null && !_stopVisiting)
        {
            node.getMinute().apply(this);
        }
        if (node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        outADaytime(node);
    }

    public void inADateSpec(ADateSpec node)
    {
        defaultIn(node);
    }

    public void outADateSpec(ADateSpec node)
    {
        defaultOut(node);
    }

    public void caseADateSpec(ADateSpec node)
    {
        inADateSpec(node);
        // The date fields come in reverse order: day, then month, then year.
        if (node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
        }
        if (node.getMonth() != null && !_stopVisiting)
        {
            node.getMonth().apply(this);
        }
        if (node.getYear() != null && !_stopVisiting)
        {
            node.getYear().apply(this);
        }
        outADateSpec(node);
    }

    public void inAAssignmentStatement(AAssignmentStatement node)
    {
        defaultIn(node);
    }

    public void outAAssignmentStatement(AAssignmentStatement node)
    {
        defaultOut(node);
    }

    public void caseAAssignmentStatement(AAssignmentStatement node)
    {
        inAAssignmentStatement(node);
        // The right-hand expression is visited before the assigned variable reference, so a
        // visitor meets the value before the target.
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        if (node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAAssignmentStatement(node);
    }

    public void inAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultIn(node);
    }

    public void outAFbInvocationStatement(AFbInvocationStatement node)
    {
        defaultOut(node);
    }

    public void caseAFbInvocationStatement(AFbInvocationStatement node)
    {
        inAFbInvocationStatement(node);
        {
            // The list is copied before reversing, so the node's own parameter list keeps its
            // source order; Collections.reverse changes only the copy. Walking the copy also fixes
            // which parameters get visited. For parameters [a, b, c] the loop visits c, b, a, even
            // if visiting c removes b from the node's list.
            List<PParamAssignment> copy = new ArrayList<PParamAssignment>(
                    node.getParameters());
            Collections.reverse(copy);
            Iterator<PParamAssignment> it = copy.iterator();
            // The flag is rechecked before each element, so a visit that sets it ends the loop
            // right after that element. An empty list visits nothing and falls through to the next
            // child.
            while (it.hasNext() && !_stopVisiting)
            {
                ((PParamAssignment) it.next()).apply(this);
            }
        }
        // This check runs after the parameter loop, so a stop set while visiting any parameter
        // also skips the function block name. outAFbInvocationStatement still runs.
        if (node.getFbName() != null && !_stopVisiting)
        {
            node.getFbName().apply(this);
        }
        outAFbInvocationStatement(node);
    }

    public void inAIfStatement(AIfStatement node)
    {
        defaultIn(node);
    }

    public void outAIfStatement(AIfStatement node)
    {
        defaultOut(node);
    }

    public void caseAIfStatement(AIfStatement node)
    {
        // The whole if statement is walked back to front: the else statements last-to-first, then
        // the elsif parts last-to-first, then the if part. Inside each part the body statements
        // again come before the condition.
        inAIfStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getElseStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        {
            List<PElsifPart> copy = new ArrayList<PElsifPart>(
                    node.getElsifPart());
            Collections.reverse(copy);
            Iterator<PElsifPart> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PElsifPart) it.next()).apply(this);
            }
        }
        if (node.getIfPart() != null && !_stopVisiting)
        {
            node.getIfPart().apply(this);
        }
        outAIfStatement(node);
    }

    public void inAWhileStatement(AWhileStatement node)
    {
        defaultIn(node);
    }

    public void outAWhileStatement(AWhileStatement node)
    {
        defaultOut(node);
    }

    public void caseAWhileStatement(AWhileStatement node)
    {
        // The body statements are visited last-to-first, then the loop condition. A stop set
        // inside the body also skips the condition.
        inAWhileStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        outAWhileStatement(node);
    }

    public void inARepeatStatement(ARepeatStatement node)
    {
        defaultIn(node);
    }

    public void outARepeatStatement(ARepeatStatement node)
    {
        defaultOut(node);
    }

    public void caseARepeatStatement(ARepeatStatement node)
    {
        inARepeatStatement(node);
        // Here the condition is visited before the body, unlike the while statement, where the
        // body comes first. Swapping these two blocks would change the order that subclasses
        // observe, even though the tree stays the same.
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        {
            // Each call copies the statement list again, so nesting does not share state between
            // loops. For a body [s1, s2, s3] the order is s3, s2, s1.
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        outARepeatStatement(node);
    }

    public void inAForStatement(AForStatement node)
    {
        defaultIn(node);
    }

    public void outAForStatement(AForStatement node)
    {
        defaultOut(node);
    }

    public void caseAForStatement(AForStatement node)
    {
        // The body statements come last-to-first, then the for list, then the control variable
        // reference. The variable is therefore the last child seen.
        inAForStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getForList() != null && !_stopVisiting)
        {
            node.getForList().apply(this);
        }
        if (node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        outAForStatement(node);
    }

    public void inACaseStatement(ACaseStatement node)
    {
        defaultIn(node);
    }

    public void outACaseStatement(ACaseStatement node)
    {
        defaultOut(node);
    }

    public void caseACaseStatement(ACaseStatement node)
    {
        // The else statements come first, then the case elements last-to-first, then the selector
        // expression. The selector is therefore the last child seen.
        inACaseStatement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getElsePart());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        {
            List<PCaseElement> copy = new ArrayList<PCaseElement>(
                    node.getCaseElement());
            Collections.reverse(copy);
            Iterator<PCaseElement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PCaseElement) it.next()).apply(this);
            }
        }
        if (node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        outACaseStatement(node);
    }

    public void inAExitStatement(AExitStatement node)
    {
        defaultIn(node);
    }

    public void outAExitStatement(AExitStatement node)
    {
        defaultOut(node);
    }

    /**
     * This node has no children, so the flag has no effect here; in and out both always run.
     */
    public void caseAExitStatement(AExitStatement node)
    {
        inAExitStatement(node);
        outAExitStatement(node);
    }

    public void inAReturnStatement(AReturnStatement node)
    {
        defaultIn(node);
    }

    public void outAReturnStatement(AReturnStatement node)
    {
        defaultOut(node);
    }

    /**
     * As with the exit statement, there is nothing to descend into; only the two hooks run.
     */
    public void caseAReturnStatement(AReturnStatement node)
    {
        inAReturnStatement(node);
        outAReturnStatement(node);
    }

    public void inANilStatement(ANilStatement node)
    {
        defaultIn(node);
    }

    public void outANilStatement(ANilStatement node)
    {
        defaultOut(node);
    }

    /**
     * There are no children here either; in and out run back to back.
     */
    public void caseANilStatement(ANilStatement node)
    {
        inANilStatement(node);
        outANilStatement(node);
    }

    public void inAIfPart(AIfPart node)
    {
        defaultIn(node);
    }

    public void outAIfPart(AIfPart node)
    {
        defaultOut(node);
    }

    /**
     * The body statements come last-to-first, then the condition, so a part's condition is met
     * only after its whole body.
     */
    public void caseAIfPart(AIfPart node)
    {
        inAIfPart(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        outAIfPart(node);
    }

    public void inAElsifPart(AElsifPart node)
    {
        defaultIn(node);
    }

    public void outAElsifPart(AElsifPart node)
    {
        defaultOut(node);
    }

    /**
     * This uses the same order as the if part: the body last-to-first, then the condition.
     */
    public void caseAElsifPart(AElsifPart node)
    {
        inAElsifPart(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        if (node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        outAElsifPart(node);
    }

    public void inAForList(AForList node)
    {
        defaultIn(node);
    }

    public void outAForList(AForList node)
    {
        defaultOut(node);
    }

    public void caseAForList(AForList node)
    {
        inAForList(node);
        // The bounds are visited as by, to, from. A null bound is skipped, and the remaining
        // bounds are still visited.
        if (node.getBy() != null && !_stopVisiting)
        {
            node.getBy().apply(this);
        }
        if (node.getTo() != null && !_stopVisiting)
        {
            node.getTo().apply(this);
        }
        if (node.getFrom() != null && !_stopVisiting)
        {
            node.getFrom().apply(this);
        }
        outAForList(node);
    }

    public void inACaseElement(ACaseElement node)
    {
        defaultIn(node);
    }

    public void outACaseElement(ACaseElement node)
    {
        defaultOut(node);
    }

    public void caseACaseElement(ACaseElement node)
    {
        // The statements come last-to-first, then this element's case conditions last-to-first.
        // This element has no single-valued child, so both lists are always walked unless the flag
        // is set.
        inACaseElement(node);
        {
            List<PStatement> copy = new ArrayList<PStatement>(
                    node.getStatements());
            Collections.reverse(copy);
            Iterator<PStatement> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PStatement) it.next()).apply(this);
            }
        }
        {
            List<PCaseCondition> copy = new ArrayList<PCaseCondition>(
                    node.getCaseCondition());
            Collections.reverse(copy);
            Iterator<PCaseCondition> it = copy.iterator();
            while (it.hasNext() && !_stopVisiting)
            {
                ((PCaseCondition) it.next()).apply(this);
            }
        }
        outACaseElement(node);
    }

    public void inANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultIn(node);
    }

    public void outANumericCaseCondition(ANumericCaseCondition node)
    {
        defaultOut(node);
    }

    /**
     * There is a single child. If the flag is already set on entry, the constant is skipped but
     * both hooks still run.
     */
    public void caseANumericCaseCondition(ANumericCaseCondition node)
    {
        inANumericCaseCondition(node);
        if (node.getConstant() != null && !_stopVisiting)
        {
            node.getConstant().apply(this);
        }
        outANumericCaseCondition(node);
    }

    public void inASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultIn(node);
    }

    public void outASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        defaultOut(node);
    }

    /**
     * There is a single child. If the flag is already set, the subrange is skipped but both hooks
     * still run.
     */
    public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        inASubrangeCaseCondition(node);
        if (node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outASubrangeCaseCondition(node);
    }

    public void inAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultIn(node);
    }

    public void outAEnumCaseCondition(AEnumCaseCondition node)
    {
        defaultOut(node);
    }

    /**
     * There is a single child. If the flag is already set, the name is skipped but both hooks
     * still run.
     */
    public void caseAEnumCaseCondition(AEnumCaseCondition node)
    {
        inAEnumCaseCondition(node);
        if (node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAEnumCaseCondition(node);
    }

    public void inAPlusExpression(APlusExpression node)
    {
        defaultIn(node);
    }

    public void outAPlusExpression(APlusExpression node)
    {
        defaultOut(node);
    }

    /**
     * The right operand is visited before the left. For a + b the visitor meets b, then a. Every
     * binary expression case in this class keeps the same R-then-L order, so code relying on it
     * holds for all operators.
     */
    public void caseAPlusExpression(APlusExpression node)
    {
        inAPlusExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAPlusExpression(node);
    }

    public void inAMinusExpression(AMinusExpression node)
    {
        defaultIn(node);
    }

    public void outAMinusExpression(AMinusExpression node)
    {
        defaultOut(node);
    }

    public void caseAMinusExpression(AMinusExpression node)
    {
        inAMinusExpression(node);
        // For a - b, b is visited before a. Reordering these blocks changes only the visit order,
        // not the tree.
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAMinusExpression(node);
    }

    public void inADivExpression(ADivExpression node)
    {
        defaultIn(node);
    }

    public void outADivExpression(ADivExpression node)
    {
        defaultOut(node);
    }

    public void caseADivExpression(ADivExpression node)
    {
        inADivExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outADivExpression(node);
    }

    public void inAMulExpression(AMulExpression node)
    {
        defaultIn(node);
    }

    public void outAMulExpression(AMulExpression node)
    {
        defaultOut(node);
    }

    public void caseAMulExpression(AMulExpression node)
    {
        inAMulExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAMulExpression(node);
    }

    public void inAModExpression(AModExpression node)
    {
        defaultIn(node);
    }

    public void outAModExpression(AModExpression node)
    {
        defaultOut(node);
    }

    public void caseAModExpression(AModExpression node)
    {
        inAModExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAModExpression(node);
    }

    public void inAPowerExpression(APowerExpression node)
    {
        defaultIn(node);
    }

    public void outAPowerExpression(APowerExpression node)
    {
        defaultOut(node);
    }

    public void caseAPowerExpression(APowerExpression node)
    {
        inAPowerExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAPowerExpression(node);
    }

    public void inAGTExpression(AGTExpression node)
    {
        defaultIn(node);
    }

    public void outAGTExpression(AGTExpression node)
    {
        defaultOut(node);
    }

    /**
     * Comparisons follow the same right-then-left order: for a > b, b is visited before a.
     */
    public void caseAGTExpression(AGTExpression node)
    {
        inAGTExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAGTExpression(node);
    }

    public void inAGTEExpression(AGTEExpression node)
    {
        defaultIn(node);
    }

    public void outAGTEExpression(AGTEExpression node)
    {
        defaultOut(node);
    }

    public void caseAGTEExpression(AGTEExpression node)
    {
        inAGTEExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAGTEExpression(node);
    }

    public void inALTExpression(ALTExpression node)
    {
        defaultIn(node);
    }

    public void outALTExpression(ALTExpression node)
    {
        defaultOut(node);
    }

    public void caseALTExpression(ALTExpression node)
    {
        inALTExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outALTExpression(node);
    }

    public void inALTEExpression(ALTEExpression node)
    {
        defaultIn(node);
    }

    public void outALTEExpression(ALTEExpression node)
    {
        defaultOut(node);
    }

    public void caseALTEExpression(ALTEExpression node)
    {
        inALTEExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outALTEExpression(node);
    }

    public void inAEqExpression(AEqExpression node)
    {
        defaultIn(node);
    }

    public void outAEqExpression(AEqExpression node)
    {
        defaultOut(node);
    }

    public void caseAEqExpression(AEqExpression node)
    {
        inAEqExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAEqExpression(node);
    }

    public void inANEqExpression(ANEqExpression node)
    {
        defaultIn(node);
    }

    public void outANEqExpression(ANEqExpression node)
    {
        defaultOut(node);
    }

    public void caseANEqExpression(ANEqExpression node)
    {
        inANEqExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outANEqExpression(node);
    }

    public void inAAndExpression(AAndExpression node)
    {
        defaultIn(node);
    }

    public void outAAndExpression(AAndExpression node)
    {
        defaultOut(node);
    }

    /**
     * For a AND b, b is visited before a. The walk does not short-circuit: both operands are
     * visited unless the flag is set in between.
     */
    public void caseAAndExpression(AAndExpression node)
    {
        inAAndExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAAndExpression(node);
    }

    public void inAOrExpression(AOrExpression node)
    {
        defaultIn(node);
    }

    public void outAOrExpression(AOrExpression node)
    {
        defaultOut(node);
    }

    /**
     * For a OR b, b is visited first. Setting the flag while visiting b skips a, but
     * outAOrExpression still runs.
     */
    public void caseAOrExpression(AOrExpression node)
    {
        inAOrExpression(node);
        if (node.getR() != null && !_stopVisiting)
        {
            node.getR().apply(this);
        }
        if (node.getL() != null && !_stopVisiting)
        {
            node.getL().apply(this);
        }
        outAOrExpression(node);
    }

}
