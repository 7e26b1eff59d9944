package com.dravera.pas.hal.iec1131parsers.analysis;
import com.dravera.pas.hal.iec1131parsers.node.AAssignmentStatement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseElement;
import com.dravera.pas.hal.iec1131parsers.node.ACaseStatement;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateSpec;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADaytime;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.AEnumCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.AExitStatement;
import com.dravera.pas.hal.iec1131parsers.node.AFbInvocationStatement;
import com.dravera.pas.hal.iec1131parsers.node.AForList;
import com.dravera.pas.hal.iec1131parsers.node.AForStatement;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AIfPart;
import com.dravera.pas.hal.iec1131parsers.node.AIfStatement;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ANilStatement;
import com.dravera.pas.hal.iec1131parsers.node.ANumericCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.APlusExpression;
import com.dravera.pas.hal.iec1131parsers.node.ARepeatStatement;
import com.dravera.pas.hal.iec1131parsers.node.AReturnStatement;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AWhileStatement;
import com.dravera.pas.hal.iec1131parsers.node.PCaseCondition;
import com.dravera.pas.hal.iec1131parsers.node.PCaseElement;
import com.dravera.pas.hal.iec1131parsers.node.PElsifPart;
import com.dravera.pas.hal.iec1131parsers.node.PParamAssignment;
import com.dravera.pas.hal.iec1131parsers.node.PStatement;

/**
 * Walks the syntax tree depth first, visiting children in source order. For each node kind it
 * calls the in hook, then each non-null child, then the out hook. Override in/out to act before or
 * after a node's subtree. Override a case method to change which children are walked or in what
 * order.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Set by a subclass to end the walk early. Every child visit below first checks this flag, so
     * once it is true no further child is entered. The in/out hooks of nodes already entered still
     * run, so each in call is matched by its out call. Nothing in this class clears the flag, so
     * it stays set for the rest of this adapter's use unless a subclass resets it.
     */
    protected boolean _stopVisiting = false;

    public void caseALwordQualifier(ALwordQualifier node)
    {
        // If the flag is already set on entry, the child is skipped, but both the in and out hooks
        // still fire for this node.
        inALwordQualifier(node);
        if(node.getLword() != null && !_stopVisiting)
        {
            node.getLword().apply(this);
        }
        outALwordQualifier(node);
    }

    /**
     * By default this forwards to defaultIn. A subclass can therefore override defaultIn to handle
     * every node kind in one place instead of overriding each in hook.
     */
    public void inADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultIn(node);
    }

    /**
     * By default this forwards to defaultOut, the common hook for all node kinds.
     */
    public void outADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultOut(node);
    }

    public void caseADurationTimeLiteral(ADurationTimeLiteral node)
    {
        inADurationTimeLiteral(node);
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDuration() != null && !_stopVisiting)
        {
            node.getDuration().apply(this);
        }
        outADurationTimeLiteral(node);
    }

    public void inATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        defaultOut(node);
    }

    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        inATimeOfDayTimeLiteral(node);
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        outATimeOfDayTimeLiteral(node);
    }

    public void inADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADateTimeLiteral(ADateTimeLiteral node)
    {
        defaultOut(node);
    }

    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        inADateTimeLiteral(node);
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        outADateTimeLiteral(node);
    }

    public void inADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        defaultOut(node);
    }

    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        inADateAndTimeTimeLiteral(node);
        // The full token is visited first, then the date, then the time of day. This order follows
        // the order of the parts in the literal.
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
        }
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        outADateAndTimeTimeLiteral(node);
    }

    public void inAInterval(AInterval node)
    {
        defaultIn(node);
    }

    public void outAInterval(AInterval node)
    {
        defaultOut(node);
    }

    public void caseAInterval(AInterval node)
    {
        inAInterval(node);
        // Any of sign, days, daytime and millisecs may be absent from an interval. Each is
        // null-checked separately, and the present ones are visited in this fixed order.
        if(node.getSign() != null && !_stopVisiting)
        {
            node.getSign().apply(this);
        }
        if(node.getDays() != null && !_stopVisiting)
        {
            node.getDays().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getMillisecs() != null && !_stopVisiting)
        {
            node.getMillisecs().apply(this);
        }
        outAInterval(node);
    }

    public void inADays(ADays node)
    {
        defaultIn(node);
    }

    public void outADays(ADays node)
    {
        defaultOut(node);
    }

    public void caseADays(ADays node)
    {
        inADays(node);
        if(node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
        }
        // The fractional part is optional. A null one is skipped, so a value without a fraction
        // visits only the whole-number child.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outADays(node);
    }

    public void inAHours(AHours node)
    {
        defaultIn(node);
    }

    public void outAHours(AHours node)
    {
        defaultOut(node);
    }

    public void caseAHours(AHours node)
    {
        inAHours(node);
        if(node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outAHours(node);
    }

    public void inAMinutes(AMinutes node)
    {
        defaultIn(node);
    }

    public void outAMinutes(AMinutes node)
    {
        defaultOut(node);
    }

    public void caseAMinutes(AMinutes node)
    {
        inAMinutes(node);
        if(node.getMin() != null && !_stopVisiting)
        {
            node.getMin().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outAMinutes(node);
    }

    public void inASeconds(ASeconds node)
    {
        defaultIn(node);
    }

    public void outASeconds(ASeconds node)
    {
        defaultOut(node);
    }

    public void caseASeconds(ASeconds node)
    {
        inASeconds(node);
        if(node.getSec() != null && !_stopVisiting)
        {
            node.getSec().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outASeconds(node);
    }

    public void inAMillisecs(AMillisecs node)
    {
        defaultIn(node);
    }

    public void outAMillisecs(AMillisecs node)
    {
        defaultOut(node);
    }

    public void caseAMillisecs(AMillisecs node)
    {
        inAMillisecs(node);
        if(node.getMillisec() != null && !_stopVisiting)
        {
            node.getMillisec().apply(this);
        }
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        outAMillisecs(node);
    }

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
        // Hour, minute and second are visited in that order. Any of them that is null is skipped.
        if(node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
        }
        if(node.getMinute() != null && !_stopVisiting)
        {
            node.getMinute().apply(this);
        }
        if(node.getSecond() != null && !_stopVisiting)
        {
            node.getSecond().apply(this);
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
        // The date parts are visited as year, month, day. This is the order in which they are
        // written in the literal.
        if(node.getYear() != null && !_stopVisiting)
        {
            node.getYear().apply(this);
        }
        if(node.getMonth() != null && !_stopVisiting)
        {
            node.getMonth().apply(this);
        }
        if(node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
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
        // The target reference is visited before the assigned expression, the same order as in the
        // source text.
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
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
        // The block name is visited before its parameters. Parameters are then visited in list
        // order.
        if(node.getFbName() != null && !_stopVisiting)
        {
            node.getFbName().apply(this);
        }
        // A null or empty list is skipped entirely. Unlike the single-child checks, this test does
        // not look at the stop flag, because the loop condition already does.
        if(node.getParameters() != null && node.getParameters().size() > 0)
        {
            // Children are visited from an array copy of the list rather than the live list. A
            // visitor that alters the parent's list during apply does not disturb this loop:
            // elements added meanwhile are not visited, and elements removed meanwhile still are.
            PParamAssignment temp[] = (PParamAssignment[])node.getParameters().toArray(new PParamAssignment[node.getParameters().size()]);
            // The stop flag is checked before each element, not only once before the loop. Setting
            // it while visiting one parameter skips the remaining ones.
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        inAIfStatement(node);
        // The IF part comes first, then each ELSIF in list order, then the ELSE statements. The
        // ELSE statements are a plain statement list, not a wrapped node, so no in/out hooks fire
        // around them as a group.
        if(node.getIfPart() != null && !_stopVisiting)
        {
            node.getIfPart().apply(this);
        }
        if(node.getElsifPart() != null && node.getElsifPart().size() > 0)
        {
            PElsifPart temp[] = (PElsifPart[])node.getElsifPart().toArray(new PElsifPart[node.getElsifPart().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getElseStatements() != null && node.getElseStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getElseStatements().toArray(new PStatement[node.getElseStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        inAWhileStatement(node);
        // The condition is visited before the body, matching source order.
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        // The body is visited before the UNTIL condition, matching source order. This is unlike
        // WHILE, where the condition comes first. Code that assumes conditions are always seen
        // before bodies will differ between the two loops.
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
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
        inAForStatement(node);
        // Order is loop variable, then the range list, then the body. A visitor collecting
        // definitions therefore sees the variable before any use in the body.
        if(node.getVariableReference() != null && !_stopVisiting)
        {
            node.getVariableReference().apply(this);
        }
        if(node.getForList() != null && !_stopVisiting)
        {
            node.getForList().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        inACaseStatement(node);
        // The selector expression is visited before any case element. ELSE statements come last,
        // after all elements, with no in/out hooks of their own.
        if(node.getExpression() != null && !_stopVisiting)
        {
            node.getExpression().apply(this);
        }
        if(node.getCaseElement() != null && node.getCaseElement().size() > 0)
        {
            PCaseElement temp[] = (PCaseElement[])node.getCaseElement().toArray(new PCaseElement[node.getCaseElement().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getElsePart() != null && node.getElsePart().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getElsePart().toArray(new PStatement[node.getElsePart().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
     * There are no children here. The in and out hooks still both fire, so a subclass can react to
     * this statement.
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
     * There are no children here. The in and out hooks are kept so that a subclass still sees the
     * node.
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
     * An empty statement has no children, but it still produces a matched in/out pair.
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

    public void caseAIfPart(AIfPart node)
    {
        inAIfPart(node);
        // The condition is visited before the guarded statements. A missing or empty statement
        // list is skipped without error.
        if(node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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

    public void caseAElsifPart(AElsifPart node)
    {
        inAElsifPart(node);
        // This follows the same order as the IF part: condition first, then statements.
        if(node.getCond() != null && !_stopVisiting)
        {
            node.getCond().apply(this);
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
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
        if(node.getFrom() != null && !_stopVisiting)
        {
            node.getFrom().apply(this);
        }
        if(node.getTo() != null && !_stopVisiting)
        {
            node.getTo().apply(this);
        }
        // The BY step is optional in the source. When it is absent this child is null and is
        // skipped, so only FROM and TO are visited.
        if(node.getBy() != null && !_stopVisiting)
        {
            node.getBy().apply(this);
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
        inACaseElement(node);
        // All conditions of an element are visited before its statements. For example, with labels
        // 1, 2..5 and three statements, the two conditions are visited first, then the three
        // statements.
        if(node.getCaseCondition() != null && node.getCaseCondition().size() > 0)
        {
            PCaseCondition temp[] = (PCaseCondition[])node.getCaseCondition().toArray(new PCaseCondition[node.getCaseCondition().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getStatements() != null && node.getStatements().size() > 0)
        {
            PStatement temp[] = (PStatement[])node.getStatements().toArray(new PStatement[node.getStatements().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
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

    public void caseANumericCaseCondition(ANumericCaseCondition node)
    {
        inANumericCaseCondition(node);
        if(node.getConstant() != null && !_stopVisiting)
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

    public void caseASubrangeCaseCondition(ASubrangeCaseCondition node)
    {
        inASubrangeCaseCondition(node);
        if(node.getSubrange() != null && !_stopVisiting)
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

    public void caseAEnumCaseCondition(AEnumCaseCondition node)
    {
        inAEnumCaseCondition(node);
        if(node.getName() != null && !_stopVisiting)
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

}
