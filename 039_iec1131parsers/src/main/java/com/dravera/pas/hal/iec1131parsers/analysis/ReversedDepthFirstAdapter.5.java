package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayInitElem;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ADwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ALwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeIntArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLwordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeSintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUsintArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ASafeWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.ATimeOfDayArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.AWordArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
 * Visitors for array specification node types, which visit
 * their subranges in reverse order, plus the visitors for array init elements.
 */
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * This class only reads the flag and never resets it. Once it is true, every later case method
     * in the same walk still runs its in and out hooks but skips its children. It starts false, so
     * a fresh adapter visits everything.
     */
    protected boolean _stopVisiting = false;


    /**
     * Hooks default to defaultIn and defaultOut. Override them to act on this node type without
     * changing the traversal order.
     */
    public void inATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    public void outATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Replaces the inherited handling: in hook, then the subranges from last to first, then the
     * out hook.
     */
    @Override
    public void caseATimeOfDayArraySpecification(ATimeOfDayArraySpecification node)
    {
        inATimeOfDayArraySpecification(node);
        {
            // The loop walks a copy taken before any child is visited. A child visit that changes
            // the node's subrange list therefore cannot disturb this iteration, and reversing the
            // copy leaves the node's own list in source order.
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            // The last subrange is visited first. For ARRAY[1..3, 0..9] the walk visits 0..9 and
            // then 1..3, so pushing each visited range onto a stack leaves 1..3 on top.
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                // The flag is checked before each child rather than after it, so a child that sets
                // it still finishes its own visit. Only the siblings that would follow it are
                // skipped.
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        // The out hook runs even when the flag ended the loop early or the subrange list was
        // empty. Each in call is therefore always paired with one out call.
        outATimeOfDayArraySpecification(node);
    }



    public void inADateArraySpecification(ADateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADateArraySpecification(ADateArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same traversal as the time-of-day case: subranges from last to first, stopping when the flag
     * is set.
     */
    @Override
    public void caseADateArraySpecification(ADateArraySpecification node)
    {
        inADateArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outADateArraySpecification(node);
    }



    public void inADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseADateAndTimeArraySpecification(ADateAndTimeArraySpecification node)
    {
        inADateAndTimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outADateAndTimeArraySpecification(node);
    }



    public void inAWordArraySpecification(AWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAWordArraySpecification(AWordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseAWordArraySpecification(AWordArraySpecification node)
    {
        inAWordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outAWordArraySpecification(node);
    }



    public void inADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outADwordArraySpecification(ADwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseADwordArraySpecification(ADwordArraySpecification node)
    {
        inADwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outADwordArraySpecification(node);
    }



    public void inALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outALwordArraySpecification(ALwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseALwordArraySpecification(ALwordArraySpecification node)
    {
        inALwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outALwordArraySpecification(node);
    }



    public void inAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Replaces the inherited handling: in hook, then the element type, then the subranges from
     * last to first, then the out hook.
     */
    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node)
    {
        inAUsertypeArraySpecification(node);
        // The element type is visited before any subrange. It is skipped when absent or when the
        // flag is already set, for example by the in hook.
        if(node.getType() != null && !_stopVisiting)
        {
            node.getType().apply(this);
        }
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outAUsertypeArraySpecification(node);
    }



    public void inASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case. A safe element type adds no extra child
     * visit.
     */
    @Override
    public void caseASafeBoolArraySpecification(ASafeBoolArraySpecification node)
    {
        inASafeBoolArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeBoolArraySpecification(node);
    }



    public void inASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeByteArraySpecification(ASafeByteArraySpecification node)
    {
        inASafeByteArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeByteArraySpecification(node);
    }



    public void inASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeIntArraySpecification(ASafeIntArraySpecification node)
    {
        inASafeIntArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeIntArraySpecification(node);
    }



    public void inASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLintArraySpecification(ASafeLintArraySpecification node)
    {
        inASafeLintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLintArraySpecification(node);
    }



    public void inASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUlintArraySpecification(ASafeUlintArraySpecification node)
    {
        inASafeUlintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUlintArraySpecification(node);
    }



    public void inASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDintArraySpecification(ASafeDintArraySpecification node)
    {
        inASafeDintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDintArraySpecification(node);
    }



    public void inASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUdintArraySpecification(ASafeUdintArraySpecification node)
    {
        inASafeUdintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUdintArraySpecification(node);
    }



    public void inASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeSintArraySpecification(ASafeSintArraySpecification node)
    {
        inASafeSintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeSintArraySpecification(node);
    }



    public void inASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUsintArraySpecification(ASafeUsintArraySpecification node)
    {
        inASafeUsintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUsintArraySpecification(node);
    }



    public void inASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeUintArraySpecification(ASafeUintArraySpecification node)
    {
        inASafeUintArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeUintArraySpecification(node);
    }



    public void inASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeRealArraySpecification(ASafeRealArraySpecification node)
    {
        inASafeRealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeRealArraySpecification(node);
    }



    public void inASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLrealArraySpecification(ASafeLrealArraySpecification node)
    {
        inASafeLrealArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLrealArraySpecification(node);
    }



    public void inASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeFixedArraySpecification(ASafeFixedArraySpecification node)
    {
        inASafeFixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeFixedArraySpecification(node);
    }



    public void inASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLfixedArraySpecification(ASafeLfixedArraySpecification node)
    {
        inASafeLfixedArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLfixedArraySpecification(node);
    }



    public void inASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeTimeArraySpecification(ASafeTimeArraySpecification node)
    {
        inASafeTimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeTimeArraySpecification(node);
    }



    public void inASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeTimeOfDayArraySpecification(ASafeTimeOfDayArraySpecification node)
    {
        inASafeTimeOfDayArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeTimeOfDayArraySpecification(node);
    }



    public void inASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDateArraySpecification(ASafeDateArraySpecification node)
    {
        inASafeDateArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDateArraySpecification(node);
    }



    public void inASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDateAndTimeArraySpecification(ASafeDateAndTimeArraySpecification node)
    {
        inASafeDateAndTimeArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDateAndTimeArraySpecification(node);
    }



    public void inASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeWordArraySpecification(ASafeWordArraySpecification node)
    {
        inASafeWordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeWordArraySpecification(node);
    }



    public void inASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeDwordArraySpecification(ASafeDwordArraySpecification node)
    {
        inASafeDwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeDwordArraySpecification(node);
    }



    public void inASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultIn(node);
    }

    public void outASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        defaultOut(node);
    }

    /**
     * Same reversed traversal as the time-of-day case.
     */
    @Override
    public void caseASafeLwordArraySpecification(ASafeLwordArraySpecification node)
    {
        inASafeLwordArraySpecification(node);
        {
            List<PSubrange> copy = new ArrayList<PSubrange>(node.getSubranges());
            Collections.reverse(copy);
            for (PSubrange e : copy)
            {
                if (_stopVisiting) break;
                e.apply(this);
            }
        }
        outASafeLwordArraySpecification(node);
    }



    /**
     * No case method for this node type is defined here. These hooks run only when other code
     * calls them, and nothing in this class walks the element's children.
     */
    public void inAArrayInitElem(AArrayInitElem node)
    {
        defaultIn(node);
    }

    public void outAArrayInitElem(AArrayInitElem node)
    {
        defaultOut(node);
    }

}
