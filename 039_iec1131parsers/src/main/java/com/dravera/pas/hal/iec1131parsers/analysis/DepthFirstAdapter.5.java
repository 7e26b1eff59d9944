package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

/**
 * Walks the tree depth first. Each case method calls the node's in hook, applies this visitor to
 * the children in order, then calls the out hook. Override the in and out hooks to act on nodes.
 * Override a case method only to change the order or the set of children visited.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Every child visit checks this flag first, so setting it to true in any hook skips all
     * remaining children at every level. In and out hooks of nodes already entered still run. It
     * is protected, so a subclass can set it. This class only reads it and never resets it, so an
     * adapter that has been stopped stays stopped if it is reused.
     */
    protected boolean _stopVisiting = false;

    /**
     * Visits an array specification depth first: in hook, each subrange in list order, then out
     * hook. The other case methods follow this same order.
     */
    @Override
    public void caseAFixedArraySpecification(AFixedArraySpecification node)
    {
        this.inAFixedArraySpecification(node);
        // A null or empty subrange list visits no children, but the in and out hooks still run.
        // The size test also avoids building an empty array.
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            // The children are copied into a fresh array before the walk. A visitor can then add,
            // remove or replace this node's subranges during the walk without upsetting the loop.
            // Such changes are only seen on a later visit.
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            // The flag is tested before each child. With three subranges, if the flag is set while
            // the first is visited, the second and third are skipped.
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        // This runs even when visiting stopped partway, so every in hook is matched by its out
        // hook. A subclass keeping stack-like state in the hooks stays balanced.
        this.outAFixedArraySpecification(node);
    }

    /**
     * The hooks fall back to defaultIn and defaultOut. A subclass can handle every node kind there
     * at once and override one specific hook only where that kind needs different handling.
     */
    public void inALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.defaultIn(node);
    }

    /**
     * Called after the children, including when visiting stopped partway.
     */
    public void outALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.inALfixedArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outALfixedArraySpecification(node);
    }

    public void inAStringArraySpecification(AStringArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAStringArraySpecification(AStringArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node)
    {
        this.inAStringArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outAStringArraySpecification(node);
    }

    public void inAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.inAWideStringArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outAWideStringArraySpecification(node);
    }

    public void inATimeArraySpecification(ATimeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outATimeArraySpecification(ATimeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node)
    {
        this.inATimeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outATimeArraySpecification(node);
    }

    public void inATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        this.inATimeOfDayArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outATimeOfDayArraySpecification(node);
    }

    public void inADateArraySpecification(ADateArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outADateArraySpecification(ADateArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseADateArraySpecification(ADateArraySpecification node)
    {
        this.inADateArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outADateArraySpecification(node);
    }

    public void inADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        this.inADateAndTimeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outADateAndTimeArraySpecification(node);
    }

    public void inAWordArraySpecification(AWordArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAWordArraySpecification(AWordArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node)
    {
        this.inAWordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outAWordArraySpecification(node);
    }

    public void inADwordArraySpecification(ADwordArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outADwordArraySpecification(ADwordArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node)
    {
        this.inADwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outADwordArraySpecification(node);
    }

    public void inALwordArraySpecification(ALwordArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outALwordArraySpecification(ALwordArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        this.inALwordArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outALwordArraySpecification(node);
    }

    public void inAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * This is the only array kind here with a child besides its subranges. The order is in hook,
     * subranges, element type, out hook.
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        this.inAUsertypeArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        // The element type is visited after all subranges. It is skipped if the flag was set
        // before this node or by one of its subranges. A null type is passed over without error.
        if(node.getType() != null && !_stopVisiting) {
            node.getType().apply(this);
        }
        this.outAUsertypeArraySpecification(node);
    }

    public void inASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        this.inASafeBoolArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeBoolArraySpecification(node);
    }

    public void inASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        this.inASafeByteArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeByteArraySpecification(node);
    }

    public void inASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        this.inASafeIntArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeIntArraySpecification(node);
    }

    public void inASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        this.inASafeLintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeLintArraySpecification(node);
    }

    public void inASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        this.inASafeUlintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUlintArraySpecification(node);
    }

    public void inASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        this.inASafeDintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeDintArraySpecification(node);
    }

    public void inASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        this.inASafeUdintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUdintArraySpecification(node);
    }

    public void inASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        this.inASafeSintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeSintArraySpecification(node);
    }

    public void inASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        this.inASafeUsintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUsintArraySpecification(node);
    }

    public void inASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        this.inASafeUintArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeUintArraySpecification(node);
    }

    public void inASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        this.inASafeRealArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeRealArraySpecification(node);
    }

    public void inASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        this.inASafeLrealArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeLrealArraySpecification(node);
    }

    public void inASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        this.inASafeFixedArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeFixedArraySpecification(node);
    }

    public void inASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        this.defaultOut(node);
    }

    /**
     * Same walk as the fixed case: in hook, subranges while not stopped, out hook.
     */
    @Override
    public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        this.inASafeLfixedArraySpecification(node);
        if(node.getSubranges() != null && node.getSubranges().size() > 0) {
            PSubrange[] temp = node.getSubranges().toArray(new PSubrange[node.getSubranges().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++) {
                (temp[i]).apply(this);
            }
        }
        this.outASafeLfixedArraySpecification(node);
    }

    public void inASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        this.defaultIn(node);
    }

    public void outASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        this.defaultOut(node);
    }

}
