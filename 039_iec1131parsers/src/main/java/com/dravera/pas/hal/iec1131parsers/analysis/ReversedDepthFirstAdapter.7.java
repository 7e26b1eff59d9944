package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayDefaultAssignment;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ABoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AByteQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADateTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADays;
import com.dravera.pas.hal.iec1131parsers.node.ADintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ADurationTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ADwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AFixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AFvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AHours;
import com.dravera.pas.hal.iec1131parsers.node.AIntQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AInterval;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALiteralStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.ALrealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ALwordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AMillisecs;
import com.dravera.pas.hal.iec1131parsers.node.AMinutes;
import com.dravera.pas.hal.iec1131parsers.node.ARealQualifier;
import com.dravera.pas.hal.iec1131parsers.node.ASeconds;
import com.dravera.pas.hal.iec1131parsers.node.ASintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayTimeLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATvalueBoolLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AUdintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUlintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AUsintQualifier;
import com.dravera.pas.hal.iec1131parsers.node.AVarStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.AWordQualifier;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Depth-first visitor that walks the syntax tree in reverse child order.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /** whether to stop visiting */
    protected boolean _stopVisiting = false;

    @Override
    public void caseAArrayDefaultAssignment(AArrayDefaultAssignment node)
    {
        // Only arrayInitElem is walked, and it is skipped when null or when the walk has been
        // stopped.
        inAArrayDefaultAssignment(node);
        // Every child visit checks _stopVisiting first. Once a hook sets it, no further children
        // are entered, but every node already entered still gets its out hook. Nothing in this
        // class clears the flag, so an instance stays stopped until a subclass resets it.
        if(node.getArrayInitElem() != null && !_stopVisiting)
        {
            node.getArrayInitElem().apply(this);
        }
        outAArrayDefaultAssignment(node);
    }

    /**
     * The in/out pairs only forward to defaultIn/defaultOut. Subclasses override a pair to react
     * to one node type, and the case method always runs in before the children and out after them.
     */
    public void inALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultIn(node);
    }

    public void outALiteralStructElemInit(ALiteralStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALiteralStructElemInit(ALiteralStructElemInit node)
    {
        // The in hook runs before any child, so setting _stopVisiting here skips all three
        // children while the out hook below still runs.
        inALiteralStructElemInit(node);
        // Children are visited last-to-first: initialValue, then paramName, then element. A null
        // child is skipped, so optional parts need no separate handling.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outALiteralStructElemInit(node);
    }

    public void inAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAEnumStructElemInit(AEnumStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumStructElemInit(AEnumStructElemInit node)
    {
        // This uses the same order as the literal form: initialValue, paramName, element.
        inAEnumStructElemInit(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAEnumStructElemInit(node);
    }

    public void inAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAArrayStructElemInit(AArrayStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayStructElemInit(AArrayStructElemInit node)
    {
        // This uses the same order as the literal form: initialValue, paramName, element.
        inAArrayStructElemInit(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAArrayStructElemInit(node);
    }

    public void inAVarStructElemInit(AVarStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAVarStructElemInit(AVarStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAVarStructElemInit(AVarStructElemInit node)
    {
        // This uses the same order as the literal form: initialValue, paramName, element.
        inAVarStructElemInit(node);
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAVarStructElemInit(node);
    }

    public void inAStructElemInit(AStructElemInit node)
    {
        defaultIn(node);
    }

    public void outAStructElemInit(AStructElemInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructElemInit(AStructElemInit node)
    {
        inAStructElemInit(node);
        {
            // The reversal is done on a copy, so the node's own sub-struct list keeps its order.
            // The loop also runs over the copy, so changes a hook makes to the node's list during
            // the walk don't change which elements are visited here.
            List copy = new ArrayList(node.getSubStruct());
            // For a sub-struct list [a, b, c] the visit order is c, b, a. An empty list visits
            // nothing and goes straight on to paramName and element.
            Collections.reverse(copy);
            // The stop check is part of the loop condition, so setting the flag inside one element
            // halts the rest of the list. Each element must be a PStructElemInit, or the cast
            // throws ClassCastException.
            for(java.util.Iterator i = copy.iterator(); i.hasNext() && !_stopVisiting;)
            {
                ((PStructElemInit) i.next()).apply(this);
            }
        }
        // The sub-structs are visited before paramName and element. This keeps the last-to-first
        // order used for the other struct-init cases.
        if(node.getParamName() != null && !_stopVisiting)
        {
            node.getParamName().apply(this);
        }
        if(node.getElement() != null && !_stopVisiting)
        {
            node.getElement().apply(this);
        }
        outAStructElemInit(node);
    }

    public void inAStructElemRef(AStructElemRef node)
    {
        defaultIn(node);
    }

    public void outAStructElemRef(AStructElemRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStructElemRef(AStructElemRef node)
    {
        inAStructElemRef(node);
        // name is the only child. A null name gives just the in and out hooks.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAStructElemRef(node);
    }

    public void inABoolLiteral(ABoolLiteral node)
    {
        defaultIn(node);
    }

    public void outABoolLiteral(ABoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolLiteral(ABoolLiteral node)
    {
        inABoolLiteral(node);
        // value is the only child. A null value gives just the in and out hooks.
        if(node.getValue() != null && !_stopVisiting)
        {
            node.getValue().apply(this);
        }
        outABoolLiteral(node);
    }

    public void inATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultIn(node);
    }

    public void outATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATvalueBoolLiteral(ATvalueBoolLiteral node)
    {
        // There are no children, so only the two hooks run and _stopVisiting has no effect on this
        // node.
        inATvalueBoolLiteral(node);
        outATvalueBoolLiteral(node);
    }

    public void inAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultIn(node);
    }

    public void outAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFvalueBoolLiteral(AFvalueBoolLiteral node)
    {
        // There are no children, so only the two hooks run and _stopVisiting has no effect on this
        // node.
        inAFvalueBoolLiteral(node);
        outAFvalueBoolLiteral(node);
    }

    public void inARealQualifier(ARealQualifier node)
    {
        defaultIn(node);
    }

    public void outARealQualifier(ARealQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealQualifier(ARealQualifier node)
    {
        inARealQualifier(node);
        // Each qualifier case walks its single child if it is present. The same pattern repeats
        // for every qualifier below.
        if(node.getReal() != null && !_stopVisiting)
        {
            node.getReal().apply(this);
        }
        outARealQualifier(node);
    }

    public void inALrealQualifier(ALrealQualifier node)
    {
        defaultIn(node);
    }

    public void outALrealQualifier(ALrealQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealQualifier(ALrealQualifier node)
    {
        inALrealQualifier(node);
        if(node.getLreal() != null && !_stopVisiting)
        {
            node.getLreal().apply(this);
        }
        outALrealQualifier(node);
    }

    public void inAFixedQualifier(AFixedQualifier node)
    {
        defaultIn(node);
    }

    public void outAFixedQualifier(AFixedQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFixedQualifier(AFixedQualifier node)
    {
        inAFixedQualifier(node);
        if(node.getFixed() != null && !_stopVisiting)
        {
            node.getFixed().apply(this);
        }
        outAFixedQualifier(node);
    }

    public void inALfixedQualifier(ALfixedQualifier node)
    {
        defaultIn(node);
    }

    public void outALfixedQualifier(ALfixedQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALfixedQualifier(ALfixedQualifier node)
    {
        inALfixedQualifier(node);
        if(node.getLfixed() != null && !_stopVisiting)
        {
            node.getLfixed().apply(this);
        }
        outALfixedQualifier(node);
    }

    public void inAIntQualifier(AIntQualifier node)
    {
        defaultIn(node);
    }

    public void outAIntQualifier(AIntQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntQualifier(AIntQualifier node)
    {
        inAIntQualifier(node);
        if(node.getInt() != null && !_stopVisiting)
        {
            node.getInt().apply(this);
        }
        outAIntQualifier(node);
    }

    public void inASintQualifier(ASintQualifier node)
    {
        defaultIn(node);
    }

    public void outASintQualifier(ASintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintQualifier(ASintQualifier node)
    {
        inASintQualifier(node);
        if(node.getSint() != null && !_stopVisiting)
        {
            node.getSint().apply(this);
        }
        outASintQualifier(node);
    }

    public void inADintQualifier(ADintQualifier node)
    {
        defaultIn(node);
    }

    public void outADintQualifier(ADintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintQualifier(ADintQualifier node)
    {
        inADintQualifier(node);
        if(node.getDint() != null && !_stopVisiting)
        {
            node.getDint().apply(this);
        }
        outADintQualifier(node);
    }

    public void inALintQualifier(ALintQualifier node)
    {
        defaultIn(node);
    }

    public void outALintQualifier(ALintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintQualifier(ALintQualifier node)
    {
        inALintQualifier(node);
        if(node.getLint() != null && !_stopVisiting)
        {
            node.getLint().apply(this);
        }
        outALintQualifier(node);
    }

    public void inAUsintQualifier(AUsintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUsintQualifier(AUsintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintQualifier(AUsintQualifier node)
    {
        inAUsintQualifier(node);
        if(node.getUsint() != null && !_stopVisiting)
        {
            node.getUsint().apply(this);
        }
        outAUsintQualifier(node);
    }

    public void inAUintQualifier(AUintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUintQualifier(AUintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintQualifier(AUintQualifier node)
    {
        inAUintQualifier(node);
        if(node.getUint() != null && !_stopVisiting)
        {
            node.getUint().apply(this);
        }
        outAUintQualifier(node);
    }

    public void inAUdintQualifier(AUdintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUdintQualifier(AUdintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintQualifier(AUdintQualifier node)
    {
        inAUdintQualifier(node);
        if(node.getUdint() != null && !_stopVisiting)
        {
            node.getUdint().apply(this);
        }
        outAUdintQualifier(node);
    }

    public void inAUlintQualifier(AUlintQualifier node)
    {
        defaultIn(node);
    }

    public void outAUlintQualifier(AUlintQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintQualifier(AUlintQualifier node)
    {
        inAUlintQualifier(node);
        if(node.getUlint() != null && !_stopVisiting)
        {
            node.getUlint().apply(this);
        }
        outAUlintQualifier(node);
    }

    public void inAByteQualifier(AByteQualifier node)
    {
        defaultIn(node);
    }

    public void outAByteQualifier(AByteQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteQualifier(AByteQualifier node)
    {
        inAByteQualifier(node);
        if(node.getByte() != null && !_stopVisiting)
        {
            node.getByte().apply(this);
        }
        outAByteQualifier(node);
    }

    public void inAWordQualifier(AWordQualifier node)
    {
        defaultIn(node);
    }

    public void outAWordQualifier(AWordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordQualifier(AWordQualifier node)
    {
        inAWordQualifier(node);
        if(node.getWord() != null && !_stopVisiting)
        {
            node.getWord().apply(this);
        }
        outAWordQualifier(node);
    }

    public void inADwordQualifier(ADwordQualifier node)
    {
        defaultIn(node);
    }

    public void outADwordQualifier(ADwordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordQualifier(ADwordQualifier node)
    {
        inADwordQualifier(node);
        if(node.getDword() != null && !_stopVisiting)
        {
            node.getDword().apply(this);
        }
        outADwordQualifier(node);
    }

    public void inALwordQualifier(ALwordQualifier node)
    {
        defaultIn(node);
    }

    public void outALwordQualifier(ALwordQualifier node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordQualifier(ALwordQualifier node)
    {
        inALwordQualifier(node);
        if(node.getLword() != null && !_stopVisiting)
        {
            node.getLword().apply(this);
        }
        outALwordQualifier(node);
    }

    public void inADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultIn(node);
    }

    public void outADurationTimeLiteral(ADurationTimeLiteral node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADurationTimeLiteral(ADurationTimeLiteral node)
    {
        inADurationTimeLiteral(node);
        // The components are visited before fullToken, so a listener sees the parts of the literal
        // before the whole token.
        if(node.getDuration() != null && !_stopVisiting)
        {
            node.getDuration().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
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

    @Override
    public void caseATimeOfDayTimeLiteral(ATimeOfDayTimeLiteral node)
    {
        inATimeOfDayTimeLiteral(node);
        // daytime is visited first and fullToken last.
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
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

    @Override
    public void caseADateTimeLiteral(ADateTimeLiteral node)
    {
        inADateTimeLiteral(node);
        // dateSpec is visited first and fullToken last.
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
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

    @Override
    public void caseADateAndTimeTimeLiteral(ADateAndTimeTimeLiteral node)
    {
        inADateAndTimeTimeLiteral(node);
        // The order is daytime, then dateSpec, then fullToken. A stop set while visiting daytime
        // skips both of the later children.
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getDateSpec() != null && !_stopVisiting)
        {
            node.getDateSpec().apply(this);
        }
        if(node.getFullToken() != null && !_stopVisiting)
        {
            node.getFullToken().apply(this);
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

    @Override
    public void caseAInterval(AInterval node)
    {
        inAInterval(node);
        // The order is millisecs, daytime, days, sign, so the sign is reached last. Any of the
        // four may be null, and a null part is skipped without affecting the others.
        if(node.getMillisecs() != null && !_stopVisiting)
        {
            node.getMillisecs().apply(this);
        }
        if(node.getDaytime() != null && !_stopVisiting)
        {
            node.getDaytime().apply(this);
        }
        if(node.getDays() != null && !_stopVisiting)
        {
            node.getDays().apply(this);
        }
        if(node.getSign() != null && !_stopVisiting)
        {
            node.getSign().apply(this);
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

    @Override
    public void caseADays(ADays node)
    {
        inADays(node);
        // fractionalPart is visited before day. A null fractional part still lets day be visited.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getDay() != null && !_stopVisiting)
        {
            node.getDay().apply(this);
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

    @Override
    public void caseAHours(AHours node)
    {
        inAHours(node);
        // fractionalPart is visited before hour, and either one may be null.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getHour() != null && !_stopVisiting)
        {
            node.getHour().apply(this);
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

    @Override
    public void caseAMinutes(AMinutes node)
    {
        inAMinutes(node);
        // fractionalPart is visited before min, and either one may be null.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getMin() != null && !_stopVisiting)
        {
            node.getMin().apply(this);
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

    @Override
    public void caseASeconds(ASeconds node)
    {
        inASeconds(node);
        // fractionalPart is visited before sec, and either one may be null.
        if(node.getFractionalPart() != null && !_stopVisiting)
        {
            node.getFractionalPart().apply(this);
        }
        if(node.getSec() != null && !_stopVisiting)
        {
            node.getSec().apply(this);
        }
        outASeconds(node);
    }

    /**
     * Only the hooks are declared here. There is no caseAMillisecs override in this class, so the
     * case method inherited from AnalysisAdapter is the one that runs for this node.
     */
    public void inAMillisecs(AMillisecs node)
    {
        defaultIn(node);
    }

    public void outAMillisecs(AMillisecs node)
    {
        defaultOut(node);
    }

}
