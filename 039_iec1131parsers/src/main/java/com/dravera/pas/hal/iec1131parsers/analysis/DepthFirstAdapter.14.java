package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordExternalVariable;

/**
 * Walks external-variable nodes depth first. For each node it calls that type's in hook, then
 * applies itself to each non-null child in a fixed order, then calls the type's out hook.
 * Subclasses override the in and out hooks, which by default forward to defaultIn and defaultOut,
 * to act on one node type without rewriting the traversal.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * When true, every case method below skips the children it has not yet visited but still runs
     * its in and out hooks, so each in call keeps its matching out call. The flag is read before
     * each child, not once per node. Setting it while the name is visited also skips the type or
     * length that follows. Nothing in this class writes or resets it, so once it is set every
     * later node still gets its hooks but no child visits.
     */
    protected boolean _stopVisiting = false;
    
    /**
     * The name is the only child here. It is skipped when it is null or when visiting has been
     * stopped, and the hooks run either way.
     */
    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node)
    {
        // Runs even when _stopVisiting is already true; only the child visits are suppressed.
        inABoolExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            // apply dispatches back into this adapter, so the name subtree is walked with the same
            // flag and the same overrides.
            node.getName().apply(this);
        }
        // Runs after the name subtree has been visited, so an override here sees the finished work
        // of the child visit.
        outABoolExternalVariable(node);
    }

    /**
     * Override point for work that must happen before the children of an AByteExternalVariable are
     * visited. The default only delegates to defaultIn.
     */
    public void inAByteExternalVariable(AByteExternalVariable node)
    {
        defaultIn(node);
    }

    /**
     * Runs after the children of an AByteExternalVariable, and also when their visit was skipped
     * because visiting had been stopped.
     */
    public void outAByteExternalVariable(AByteExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same name-only traversal as caseABoolExternalVariable. The remaining scalar cases below
     * repeat it with their own in and out hooks.
     */
    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node)
    {
        inAByteExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAByteExternalVariable(node);
    }

    public void inAWordExternalVariable(AWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAWordExternalVariable(AWordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWordExternalVariable(AWordExternalVariable node)
    {
        inAWordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAWordExternalVariable(node);
    }

    public void inADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADwordExternalVariable(ADwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADwordExternalVariable(ADwordExternalVariable node)
    {
        inADwordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADwordExternalVariable(node);
    }

    public void inALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALwordExternalVariable(ALwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALwordExternalVariable(ALwordExternalVariable node)
    {
        inALwordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALwordExternalVariable(node);
    }

    public void inAIntExternalVariable(AIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAIntExternalVariable(AIntExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntExternalVariable(AIntExternalVariable node)
    {
        inAIntExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAIntExternalVariable(node);
    }

    public void inASintExternalVariable(ASintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASintExternalVariable(ASintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintExternalVariable(ASintExternalVariable node)
    {
        inASintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASintExternalVariable(node);
    }

    public void inADintExternalVariable(ADintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADintExternalVariable(ADintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintExternalVariable(ADintExternalVariable node)
    {
        inADintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADintExternalVariable(node);
    }

    public void inALintExternalVariable(ALintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALintExternalVariable(ALintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintExternalVariable(ALintExternalVariable node)
    {
        inALintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALintExternalVariable(node);
    }

    public void inAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUsintExternalVariable(AUsintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintExternalVariable(AUsintExternalVariable node)
    {
        inAUsintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUsintExternalVariable(node);
    }

    public void inAUintExternalVariable(AUintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUintExternalVariable(AUintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintExternalVariable(AUintExternalVariable node)
    {
        inAUintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUintExternalVariable(node);
    }

    public void inAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUdintExternalVariable(AUdintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintExternalVariable(AUdintExternalVariable node)
    {
        inAUdintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUdintExternalVariable(node);
    }

    public void inAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUlintExternalVariable(AUlintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintExternalVariable(AUlintExternalVariable node)
    {
        inAUlintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAUlintExternalVariable(node);
    }

    public void inARealExternalVariable(ARealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outARealExternalVariable(ARealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealExternalVariable(ARealExternalVariable node)
    {
        inARealExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outARealExternalVariable(node);
    }

    public void inALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALrealExternalVariable(ALrealExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealExternalVariable(ALrealExternalVariable node)
    {
        inALrealExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALrealExternalVariable(node);
    }

    public void inAFixedExternalVariable(AFixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAFixedExternalVariable(AFixedExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFixedExternalVariable(AFixedExternalVariable node)
    {
        inAFixedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outAFixedExternalVariable(node);
    }

    public void inALfixedExternalVariable(ALfixedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outALfixedExternalVariable(ALfixedExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALfixedExternalVariable(ALfixedExternalVariable node)
    {
        inALfixedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outALfixedExternalVariable(node);
    }

    public void inADateExternalVariable(ADateExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADateExternalVariable(ADateExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateExternalVariable(ADateExternalVariable node)
    {
        inADateExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADateExternalVariable(node);
    }

    public void inATodExternalVariable(ATodExternalVariable node)
    {
        defaultIn(node);
    }

    public void outATodExternalVariable(ATodExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATodExternalVariable(ATodExternalVariable node)
    {
        inATodExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outATodExternalVariable(node);
    }

    public void inADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADateAndTimeExternalVariable(ADateAndTimeExternalVariable node)
    {
        inADateAndTimeExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outADateAndTimeExternalVariable(node);
    }

    public void inATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outATimeExternalVariable(ATimeExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeExternalVariable(ATimeExternalVariable node)
    {
        inATimeExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outATimeExternalVariable(node);
    }

    public void inAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * User-defined variables have two children, visited name first and then user type. The in hook
     * runs before both and the out hook after both.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        inAUserDefinedExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // The flag is checked again here. If visiting the name set _stopVisiting, the user type is
        // skipped even though it is present.
        if(node.getUserType() != null && !_stopVisiting)
        {
            node.getUserType().apply(this);
        }
        outAUserDefinedExternalVariable(node);
    }

    public void inAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAEnumExternalVariable(AEnumExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Name first, then the anonymous type. A null anon type is skipped, so the out hook can run
     * with only the name visited.
     */
    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node)
    {
        inAEnumExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // Checked separately from the name, so stopping during the name visit leaves the anonymous
        // type unvisited.
        if(node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        outAEnumExternalVariable(node);
    }

    public void inASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same two-child order as the enum case: name, then anonymous type, each guarded by its own
     * null and flag check.
     */
    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        inASubrangeExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        outASubrangeExternalVariable(node);
    }

    public void inAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAArrayExternalVariable(AArrayExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same two-child order as the enum case. The anonymous type subtree is entered only after the
     * name subtree has finished.
     */
    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        inAArrayExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getAnonType() != null && !_stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        outAArrayExternalVariable(node);
    }

    public void inAStringExternalVariable(AStringExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAStringExternalVariable(AStringExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Name first, then length. When the length is null, the node is walked like the scalar
     * variables, with only its name visited.
     */
    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node)
    {
        inAStringExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // Also skipped when the name visit set _stopVisiting, so an out hook override cannot
        // assume the length was visited.
        if(node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        outAStringExternalVariable(node);
    }

    public void inAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same name-then-length order and the same null handling as caseAStringExternalVariable, with
     * its own hooks.
     */
    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        inAWideStringExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getLength() != null && !_stopVisiting)
        {
            node.getLength().apply(this);
        }
        outAWideStringExternalVariable(node);
    }

    /**
     * The safe variants have the same in, out and default delegation as the plain types, so
     * overriding a plain hook does not affect its safe counterpart.
     */
    public void inASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * Name-only traversal, identical in order and stop handling to caseABoolExternalVariable.
     */
    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        // Runs even if visiting has already been stopped, keeping the in and out calls paired.
        inASafeBoolExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // Runs whether or not the name was visited.
        outASafeBoolExternalVariable(node);
    }

    public void inASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        inASafeByteExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeByteExternalVariable(node);
    }

    public void inASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeWordExternalVariable(ASafeWordExternalVariable node)
    {
        inASafeWordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeWordExternalVariable(node);
    }

    public void inASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordExternalVariable(ASafeDwordExternalVariable node)
    {
        inASafeDwordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeDwordExternalVariable(node);
    }

    public void inASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordExternalVariable(ASafeLwordExternalVariable node)
    {
        inASafeLwordExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeLwordExternalVariable(node);
    }

    public void inASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeIntExternalVariable(ASafeIntExternalVariable node)
    {
        inASafeIntExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeIntExternalVariable(node);
    }

    public void inASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintExternalVariable(ASafeSintExternalVariable node)
    {
        inASafeSintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeSintExternalVariable(node);
    }

    public void inASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintExternalVariable(ASafeDintExternalVariable node)
    {
        inASafeDintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeDintExternalVariable(node);
    }

    public void inASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintExternalVariable(ASafeLintExternalVariable node)
    {
        inASafeLintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeLintExternalVariable(node);
    }

    public void inASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintExternalVariable(ASafeUsintExternalVariable node)
    {
        inASafeUsintExternalVariable(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        outASafeUsintExternalVariable(node);
    }

}
