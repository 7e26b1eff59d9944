package com.dravera.pas.hal.iec1131parsers.analysis;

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
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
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
import com.dravera.pas.hal.iec1131parsers.node.AUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AUsintSubrangeSpecInit;

// Visits child nodes in reverse order; setting _stopVisiting skips the remaining children.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{

    /**
     * Once a subclass sets this, every child check in this class fails. The remaining children of
     * the current node, and of every node visited afterwards, are skipped. Nothing in this class
     * clears it. The in and out hooks still run, so out hooks must not assume that all children
     * were visited.
     */
    protected boolean _stopVisiting = false;

    /**
     * Same reverse order as every simple type below: the initial value before the name. Each child
     * is null-checked, so a node without an initial value only has its name visited.
     */
    @Override
    public void caseAFixedSimpleType(AFixedSimpleType node)
    {
        // Not overridden in this class, so this hook behaves as the superclass defines it. Like
        // the other in hooks, it fires before any child and ignores the stop flag.
        inAFixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        // The flag is read after the initial value has been visited, so a stop raised during that
        // visit suppresses the name.
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        // Called even when both children were skipped or absent.
        outAFixedSimpleType(node);
    }

    /**
     * The default hooks forward to defaultIn and defaultOut. A subclass can therefore override one
     * shared handler for every node type, or only the hook for this type.
     */
    public void inALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultIn(node);
    }

    public void outALfixedSimpleType(ALfixedSimpleType node)
    {
        defaultOut(node);
    }

    /**
     * Same shape as caseAFixedSimpleType. The safe-prefixed simple types that follow repeat it
     * line for line, so a change to visit order or to the stop check has to be made in each of
     * them to keep the traversal consistent.
     */
    @Override
    public void caseALfixedSimpleType(ALfixedSimpleType node)
    {
        inALfixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeBoolSimpleType(ASafeBoolSimpleType node)
    {
        inASafeBoolSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeBoolSimpleType(node);
    }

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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeWordSimpleType(ASafeWordSimpleType node)
    {
        inASafeWordSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeIntSimpleType(ASafeIntSimpleType node)
    {
        inASafeIntSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeUsintSimpleType(ASafeUsintSimpleType node)
    {
        inASafeUsintSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeRealSimpleType(ASafeRealSimpleType node)
    {
        inASafeRealSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeDateSimpleType(ASafeDateSimpleType node)
    {
        inASafeDateSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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

    @Override
    public void caseASafeFixedSimpleType(ASafeFixedSimpleType node)
    {
        inASafeFixedSimpleType(node);
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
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
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        outASafeLfixedSimpleType(node);
    }

    public void inASubrangeType(ASubrangeType node)
    {
        defaultIn(node);
    }

    public void outASubrangeType(ASubrangeType node)
    {
        defaultOut(node);
    }

    /**
     * Children are visited with the last declared first: initial value, then name, then subrange
     * spec. A subclass that sets the stop flag while handling the initial value never sees the
     * name or the spec of this node.
     */
    @Override
    public void caseASubrangeType(ASubrangeType node)
    {
        inASubrangeType(node);
        // A stop raised inside this visit also skips the name and spec below, not just deeper
        // nodes of the initial value.
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getName() != null && !_stopVisiting)
            node.getName().apply(this);
        // The flag is tested again here because visiting the initial value or the name may have
        // set it. The spec is the last child reached, so it is the first one lost when a stop is
        // raised.
        if(node.getSubrangeSpecInit() != null && !_stopVisiting)
            node.getSubrangeSpecInit().apply(this);
        // Runs whether or not the flag cut the children short, so the out hook always pairs with
        // the in hook above.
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
     * Spec-init nodes have a single child. The flag only decides whether the subrange is visited;
     * the in and out hooks always run.
     */
    @Override
    public void caseAIntSubrangeSpecInit(AIntSubrangeSpecInit node)
    {
        inAIntSubrangeSpecInit(node);
        // A null subrange is skipped silently, leaving only the in and out hooks for this node.
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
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

    @Override
    public void caseASintSubrangeSpecInit(ASintSubrangeSpecInit node)
    {
        inASintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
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

    @Override
    public void caseADintSubrangeSpecInit(ADintSubrangeSpecInit node)
    {
        inADintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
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

    @Override
    public void caseALintSubrangeSpecInit(ALintSubrangeSpecInit node)
    {
        inALintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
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

    @Override
    public void caseAUsintSubrangeSpecInit(AUsintSubrangeSpecInit node)
    {
        inAUsintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUsintSubrangeSpecInit(node);
    }

    public void inAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintSubrangeSpecInit(AUintSubrangeSpecInit node)
    {
        inAUintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUintSubrangeSpecInit(node);
    }

    public void inAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintSubrangeSpecInit(AUdintSubrangeSpecInit node)
    {
        inAUdintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUdintSubrangeSpecInit(node);
    }

    public void inAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintSubrangeSpecInit(AUlintSubrangeSpecInit node)
    {
        inAUlintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !_stopVisiting)
            node.getSubrange().apply(this);
        outAUlintSubrangeSpecInit(node);
    }

    /**
     * Forwards to defaultIn, like the other in hooks, so a subclass that only overrides defaultIn
     * still sees this node type.
     */
    public void inASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        defaultOut(node);
    }

}
