package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ADintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ALintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ASintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDaySimpleType;
import com.dravera.pas.hal.iec1131parsers.node.ATimeSimpleType;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;

// Visitor methods that walk simple-type and subrange nodes depth first.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Read only before each child visit and never set or cleared here. Once a subclass sets it,
     * the remaining children are skipped, but every case method still calls its out hook, so in
     * and out calls stay paired for nodes already entered. A reused adapter keeps skipping until a
     * subclass resets it.
     */
    protected boolean _stopVisiting = false;

    /**
     * The out hook runs after both children by default. Override it to act once the name and
     * initial value have been processed.
     */
    public void outATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Visiting order is: in hook, then the name, then the initial value, then the out hook. A type
     * declared without an initial value produces only the in hook, the name visit and the out
     * hook.
     */
    @Override
    public void caseATimeOfDaySimpleType(ATimeOfDaySimpleType node)
    {
        inATimeOfDaySimpleType(node);
        // The flag is tested before each child rather than once on entry. A hook fired while
        // visiting the name can therefore still keep the initial value from being walked.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        // An absent initial value is skipped here. Subclasses that need a default value must
        // supply it themselves in the out hook.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // This is called unconditionally, so it also runs when the flag was already set on entry
        // and no child was visited.
        outATimeOfDaySimpleType(node);
    }

    /**
     * Forwarding to defaultIn lets a subclass handle every node type in one place. A subclass can
     * still override this hook for date-and-time types only.
     */
    public void inADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as the other simple types: the name comes before the initial value. Both children
     * are guarded by a null test and by the flag.
     */
    @Override
    public void caseADateAndTimeSimpleType(ADateAndTimeSimpleType node)
    {
        inADateAndTimeSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outADateAndTimeSimpleType(node);
    }

    public void inATimeSimpleType(ATimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outATimeSimpleType(ATimeSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Overriding this case method instead of the in or out hooks replaces the child walk itself.
     * Any override must keep the flag checks for stopping to work under this type.
     */
    @Override
    public void caseATimeSimpleType(ATimeSimpleType node)
    {
        inATimeSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outATimeSimpleType(node);
    }

    public void inAFixedSimpleType(AFixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outAFixedSimpleType(AFixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Fixed-point types follow the same name-then-initial-value walk as the other simple types.
     */
    @Override
    public void caseAFixedSimpleType(AFixedSimpleType node)
    {
        inAFixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outAFixedSimpleType(node);
    }

    public void inALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The long fixed-point type has no extra children, so its walk matches the fixed-point case
     * above.
     */
    @Override
    public void caseALfixedSimpleType(ALfixedSimpleType node)
    {
        inALfixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outALfixedSimpleType(node);
    }

    public void inASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The safe variants have the same two optional children as the plain ones. Their traversal
     * differs only in which in and out hooks are called, so per-type behaviour belongs in those
     * hooks.
     */
    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        inASafeBoolSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeBoolSimpleType(node);
    }

    /**
     * The hooks default to defaultIn and defaultOut, like every other pair in this class.
     */
    public void inASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeByteSimpleType(ASafeByteSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeByteSimpleType(ASafeByteSimpleType node)
    {
        inASafeByteSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeByteSimpleType(node);
    }

    public void inASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeWordSimpleType(ASafeWordSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The name is always walked before the initial value, so a hook on the initial value can rely
     * on the name having been seen unless the flag stopped the walk.
     */
    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node)
    {
        inASafeWordSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeWordSimpleType(node);
    }

    public void inASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDwordSimpleType(ASafeDwordSimpleType node)
    {
        inASafeDwordSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDwordSimpleType(node);
    }

    public void inASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLwordSimpleType(ASafeLwordSimpleType node)
    {
        inASafeLwordSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLwordSimpleType(node);
    }

    public void inASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeIntSimpleType(ASafeIntSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Only the node-specific hooks differ from the safe boolean case.
     */
    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node)
    {
        inASafeIntSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeIntSimpleType(node);
    }

    public void inASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeSintSimpleType(ASafeSintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintSimpleType(ASafeSintSimpleType node)
    {
        inASafeSintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeSintSimpleType(node);
    }

    public void inASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDintSimpleType(ASafeDintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintSimpleType(ASafeDintSimpleType node)
    {
        inASafeDintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDintSimpleType(node);
    }

    public void inASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLintSimpleType(ASafeLintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintSimpleType(ASafeLintSimpleType node)
    {
        inASafeLintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLintSimpleType(node);
    }

    public void inASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The unsigned safe integer types use the same two-child walk.
     */
    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        inASafeUsintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUsintSimpleType(node);
    }

    public void inASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUintSimpleType(ASafeUintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintSimpleType(ASafeUintSimpleType node)
    {
        inASafeUintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUintSimpleType(node);
    }

    public void inASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintSimpleType(ASafeUdintSimpleType node)
    {
        inASafeUdintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUdintSimpleType(node);
    }

    public void inASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintSimpleType(ASafeUlintSimpleType node)
    {
        inASafeUlintSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeUlintSimpleType(node);
    }

    public void inASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeRealSimpleType(ASafeRealSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The safe real types visit the name first and then the initial value.
     */
    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node)
    {
        inASafeRealSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeRealSimpleType(node);
    }

    public void inASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLrealSimpleType(ASafeLrealSimpleType node)
    {
        inASafeLrealSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLrealSimpleType(node);
    }

    public void inASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDateSimpleType(ASafeDateSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The safe date and time types share the walk of their plain counterparts.
     */
    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node)
    {
        inASafeDateSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDateSimpleType(node);
    }

    public void inASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeOfDaySimpleType(ASafeTimeOfDaySimpleType node)
    {
        inASafeTimeOfDaySimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeTimeOfDaySimpleType(node);
    }

    public void inASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDateAndTimeSimpleType(ASafeDateAndTimeSimpleType node)
    {
        inASafeDateAndTimeSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeDateAndTimeSimpleType(node);
    }

    public void inASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeTimeSimpleType(ASafeTimeSimpleType node)
    {
        inASafeTimeSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeTimeSimpleType(node);
    }

    public void inASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * The safe fixed-point types have the same two optional children as the plain fixed-point
     * types.
     */
    @Override
    public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        inASafeFixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeFixedSimpleType(node);
    }

    public void inASafeLfixedSimpleType(ASafeLfixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedSimpleType(ASafeLfixedSimpleType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLfixedSimpleType(ASafeLfixedSimpleType node)
    {
        inASafeLfixedSimpleType(node);
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        outASafeLfixedSimpleType(node);
    }

    /**
     * Called before any child of the subrange type, including the spec init.
     */
    public void inASubrangeType(ASubrangeType node)
    {
        defaultIn(node);
    }

    public void outASubrangeType(ASubrangeType node)
    {
        defaultOut(node);
    }

    /**
     * This order differs from the simple types. The subrange spec init, which holds the bounds, is
     * visited before the name and the initial value. A hook that reads the bounds while handling
     * the name or initial value depends on this order.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
        inASubrangeType(node);
        // Each child is optional. A null child is skipped without calling any hook, so a subrange
        // with no spec init goes straight to the name.
        if(node.getSubrangeSpecInit() != null && !_stopVisiting)
        {
            node.getSubrangeSpecInit().apply(this);
        }
        // The flag is tested again here because a hook run inside the spec init may have set it.
        // In that case the name and initial value are not visited, but the out hook below still
        // runs.
        if(node.getName() != null && !_stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        // This runs even when visiting stopped part-way, so it may see a node whose children were
        // only partly walked.
        outASubrangeType(node);
    }

    public void inAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    /**
     * A subrange spec init has a single optional child, the subrange. Its in and out hooks
     * therefore bracket only that one visit.
     */
    @Override
    public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        inAIntSubrangeSpecInit(node);
        // When the flag is already set on entry, only the in and out hooks run and the subrange is
        // not visited.
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outAIntSubrangeSpecInit(node);
    }

    public void inASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    /**
     * The short integer spec init uses the same one-child walk as the int case.
     */
    @Override
    public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        inASintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outASintSubrangeSpecInit(node);
    }

    public void inADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    /**
     * The double integer spec init uses the same one-child walk.
     */
    @Override
    public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        inADintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outADintSubrangeSpecInit(node);
    }

    public void inALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    /**
     * The long integer spec init uses the same one-child walk.
     */
    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        inALintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outALintSubrangeSpecInit(node);
    }

    public void inAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    /**
     * The unsigned short integer spec init has the same single subrange child.
     */
    @Override
    public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        inAUsintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        outAUsintSubrangeSpecInit(node);
    }

    /**
     * Forwards to defaultIn like the other in hooks.
     */
    public void inAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

}
