package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ABoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedValueRef;
import com.dravera.pas.hal.iec1131parsers.node.AFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ARealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintSubrangeSpecInit;
import com.dravera.pas.hal.iec1131parsers.node.ASintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASubrange;
import com.dravera.pas.hal.iec1131parsers.node.ATimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWideStringArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PEnumeratedValue;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Depth-first tree walker that visits the children of each node in reverse order
 * and stops descending once _stopVisiting is set.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once set, this stops any further descent into children, but the in/out hooks of the node
     * being left and of all its ancestors still run as the recursion unwinds. Nothing in this
     * class clears it, so an adapter used for a second apply() starts with it still set unless a
     * subclass resets it.
     */
    protected boolean _stopVisiting  =  false;

    @Override
    public void caseASafeIntSubrangeSpecInit(ASafeIntSubrangeSpecInit node)
    {
        // The in hook always runs, even when _stopVisiting is already set. Only the descent into
        // children is guarded.
        this.inASafeIntSubrangeSpecInit(node);
        // A missing subrange and a set stop flag both skip the child. outASafeIntSubrangeSpecInit
        // still runs in both cases.
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        // This runs even when the stop flag was set while visiting the subrange, so out-hooks can
        // rely on being paired with in-hooks.
        this.outASafeIntSubrangeSpecInit(node);
    }

    /**
     * Hook run before the children are visited. It delegates to defaultIn, so overriding defaultIn
     * affects every node type that is not overridden individually.
     */
    public void inASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    /**
     * Hook run after the children, or straight after the in hook when there are none or visiting
     * has stopped.
     */
    public void outASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeSintSubrangeSpecInit(ASafeSintSubrangeSpecInit node)
    {
        this.inASafeSintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeSintSubrangeSpecInit(node);
    }

    public void inASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeDintSubrangeSpecInit(ASafeDintSubrangeSpecInit node)
    {
        this.inASafeDintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeDintSubrangeSpecInit(node);
    }

    public void inASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeLintSubrangeSpecInit(ASafeLintSubrangeSpecInit node)
    {
        this.inASafeLintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeLintSubrangeSpecInit(node);
    }

    public void inASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUsintSubrangeSpecInit(ASafeUsintSubrangeSpecInit node)
    {
        this.inASafeUsintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUsintSubrangeSpecInit(node);
    }

    public void inASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUintSubrangeSpecInit(ASafeUintSubrangeSpecInit node)
    {
        this.inASafeUintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUintSubrangeSpecInit(node);
    }

    public void inASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUdintSubrangeSpecInit(ASafeUdintSubrangeSpecInit node)
    {
        this.inASafeUdintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUdintSubrangeSpecInit(node);
    }

    public void inASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultIn(node);
    }

    public void outASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeUlintSubrangeSpecInit(ASafeUlintSubrangeSpecInit node)
    {
        this.inASafeUlintSubrangeSpecInit(node);
        if(node.getSubrange() != null && !this._stopVisiting)
        {
            node.getSubrange().apply(this);
        }
        this.outASafeUlintSubrangeSpecInit(node);
    }

    public void inASubrange(ASubrange node)
    {
        defaultIn(node);
    }

    public void outASubrange(ASubrange node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASubrange(ASubrange node)
    {
        // ASubrange has no list children, so its bounds are its only descent points.
        this.inASubrange(node);
        // The upper bound is visited before the lower bound, the reverse of source order. For a
        // range 1..10 a subclass sees the node for 10 first. If visiting the upper bound sets
        // _stopVisiting, the lower bound is never visited.
        if(node.getUpperBound() != null && !this._stopVisiting)
        {
            node.getUpperBound().apply(this);
        }
        if(node.getLowerBound() != null && !this._stopVisiting)
        {
            node.getLowerBound().apply(this);
        }
        this.outASubrange(node);
    }

    public void inAEnumeratedType(AEnumeratedType node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedType(AEnumeratedType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedType(AEnumeratedType node)
    {
        // The in hook may set _stopVisiting to skip this whole enumerated type while still
        // receiving the matching out hook.
        this.inAEnumeratedType(node);
        // Children go last-to-first: the initial value, then the name, then the enum values in
        // reversed order. A subclass that sets _stopVisiting while handling the initial value
        // therefore never sees the name or any value.
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        {
            // The children are copied before reversing so that Collections.reverse only ever
            // reorders this private list and never the one returned by getEnumValues(). The loop
            // then runs over a snapshot taken here, so a visit that adds or removes enum values on
            // this node does not change which elements this loop sees.
            List<PEnumeratedValue> copy = new ArrayList<PEnumeratedValue>(node.getEnumValues());
            Collections.reverse(copy);
            for(PEnumeratedValue e : copy)
            {
                // The flag is tested before each element, so an element whose visit sets
                // _stopVisiting still finishes, but every sibling after it is skipped. With values
                // [A, B, C], C is visited first. If B sets the flag, A is never visited.
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // This runs after a break from the loop as well, so it is reached even when only some
        // values were visited.
        this.outAEnumeratedType(node);
    }

    public void inAEnumeratedValue(AEnumeratedValue node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValue(AEnumeratedValue node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValue(AEnumeratedValue node)
    {
        this.inAEnumeratedValue(node);
        // This is the only child, so stopping here changes nothing but this node's subtree.
        if(node.getEnumValue() != null && !this._stopVisiting)
        {
            node.getEnumValue().apply(this);
        }
        this.outAEnumeratedValue(node);
    }

    public void inAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultIn(node);
    }

    public void outAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAEnumeratedValueRef(AEnumeratedValueRef node)
    {
        this.inAEnumeratedValueRef(node);
        // The value name is visited before the type it is qualified with.
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        if(node.getTypeRef() != null && !this._stopVisiting)
        {
            node.getTypeRef().apply(this);
        }
        this.outAEnumeratedValueRef(node);
    }

    public void inATypeReference(ATypeReference node)
    {
        defaultIn(node);
    }

    public void outATypeReference(ATypeReference node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATypeReference(ATypeReference node)
    {
        this.inATypeReference(node);
        // A null name is skipped silently. The in and out hooks run either way.
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        this.outATypeReference(node);
    }

    public void inAArrayType(AArrayType node)
    {
        defaultIn(node);
    }

    public void outAArrayType(AArrayType node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArrayType(AArrayType node)
    {
        // Setting _stopVisiting in inAArrayType skips both the spec and the name, but
        // outAArrayType still runs.
        this.inAArrayType(node);
        // The array spec init is visited before the type name, the reverse of source order.
        if(node.getArraySpecInit() != null && !this._stopVisiting)
        {
            node.getArraySpecInit().apply(this);
        }
        if(node.getName() != null && !this._stopVisiting)
        {
            node.getName().apply(this);
        }
        this.outAArrayType(node);
    }

    public void inAArraySpecInit(AArraySpecInit node)
    {
        defaultIn(node);
    }

    public void outAArraySpecInit(AArraySpecInit node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAArraySpecInit(AArraySpecInit node)
    {
        this.inAArraySpecInit(node);
        // The initial value is visited before the element specification, so subranges are reached
        // last within an array spec init.
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getSpecification() != null && !this._stopVisiting)
        {
            node.getSpecification().apply(this);
        }
        this.outAArraySpecInit(node);
    }

    public void inABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultIn(node);
    }

    public void outABoolArraySpecification(ABoolArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseABoolArraySpecification(ABoolArraySpecification node)
    {
        // The in hook runs before the list is copied, so changes it makes to the node's subranges
        // are reflected in what gets visited.
        this.inABoolArraySpecification(node);
        {
            // Same copy-and-reverse as for enumerated values. For ARRAY[1..2, 3..4] the subrange
            // 3..4 is visited before 1..2, and an empty subrange list just runs the in and out
            // hooks.
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                // A subrange that sets _stopVisiting prevents the subranges before it in source
                // order from being visited.
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // This runs whether the subrange list was fully walked, cut short, or empty.
        this.outABoolArraySpecification(node);
    }

    public void inAByteArraySpecification(AByteArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAByteArraySpecification(AByteArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteArraySpecification(AByteArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inAByteArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAByteArraySpecification(node);
    }

    public void inAIntArraySpecification(AIntArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAIntArraySpecification(AIntArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAIntArraySpecification(AIntArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inAIntArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAIntArraySpecification(node);
    }

    public void inALintArraySpecification(ALintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALintArraySpecification(ALintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALintArraySpecification(ALintArraySpecification node)
    {
        this.inALintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outALintArraySpecification(node);
    }

    public void inAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUlintArraySpecification(AUlintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUlintArraySpecification(AUlintArraySpecification node)
    {
        this.inAUlintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUlintArraySpecification(node);
    }

    public void inADintArraySpecification(ADintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADintArraySpecification(ADintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseADintArraySpecification(ADintArraySpecification node)
    {
        this.inADintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outADintArraySpecification(node);
    }

    public void inAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUdintArraySpecification(AUdintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUdintArraySpecification(AUdintArraySpecification node)
    {
        this.inAUdintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUdintArraySpecification(node);
    }

    public void inASintArraySpecification(ASintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASintArraySpecification(ASintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASintArraySpecification(ASintArraySpecification node)
    {
        this.inASintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outASintArraySpecification(node);
    }

    public void inAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUsintArraySpecification(AUsintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUsintArraySpecification(AUsintArraySpecification node)
    {
        this.inAUsintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUsintArraySpecification(node);
    }

    public void inAUintArraySpecification(AUintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUintArraySpecification(AUintArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAUintArraySpecification(AUintArraySpecification node)
    {
        this.inAUintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAUintArraySpecification(node);
    }

    public void inARealArraySpecification(ARealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outARealArraySpecification(ARealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseARealArraySpecification(ARealArraySpecification node)
    {
        this.inARealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outARealArraySpecification(node);
    }

    public void inALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALrealArraySpecification(ALrealArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALrealArraySpecification(ALrealArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inALrealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outALrealArraySpecification(node);
    }

    public void inAFixedArraySpecification(AFixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAFixedArraySpecification(AFixedArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAFixedArraySpecification(AFixedArraySpecification node)
    {
        this.inAFixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAFixedArraySpecification(node);
    }

    public void inALfixedArraySpecification(ALfixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALfixedArraySpecification(ALfixedArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseALfixedArraySpecification(ALfixedArraySpecification node)
    {
        this.inALfixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outALfixedArraySpecification(node);
    }

    public void inAStringArraySpecification(AStringArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAStringArraySpecification(AStringArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAStringArraySpecification(AStringArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inAStringArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAStringArraySpecification(node);
    }

    public void inAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAWideStringArraySpecification(AWideStringArraySpecification node)
    {
        this.inAWideStringArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outAWideStringArraySpecification(node);
    }

    public void inATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outATimeArraySpecification(ATimeArraySpecification node)
    {
        defaultOut(node);
    }

    @Override
    public void caseATimeArraySpecification(ATimeArraySpecification node)
    {
        // Same reversed, stop-aware subrange walk as caseABoolArraySpecification.
        this.inATimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for(PSubrange e : copy)
            {
                if(this._stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        this.outATimeArraySpecification(node);
    }
}
