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
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ANotExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ARealExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeBoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeByteExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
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
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Visits children in reverse order; setting _stopVisiting ends the traversal early.
public class ReversedDepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Stops the traversal early once set. Every child visit and every list element checks it
     * first, so setting it from any hook skips all children not yet visited. The in and out hooks
     * of nodes already entered still run, so in and out calls stay paired. This class never sets
     * or clears the flag, so an instance that is reused after stopping keeps skipping until its
     * owner clears it.
     */
    protected boolean _stopVisiting = false;

    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        // The in hook runs even if the flag is already set on entry. In that case every child is
        // skipped and the out hook follows at once.
        inASafeTimeVariable(node);
        // Optional children are null when absent. A null child is skipped silently, and so is
        // every child once the flag is set.
        if(node.getExtensionOf() != null && _stopVisiting == false)
        {
            node.getExtensionOf().apply(this);
        }
        if(node.getExtensible() != null && _stopVisiting == false)
        {
            node.getExtensible().apply(this);
        }
        {
            // The list is copied before it is reversed. Reversing the node's own list in place
            // would reorder the tree's children. Iterating the copy also means that if a hook adds
            // or removes extensions during the loop, the loop neither fails nor changes order; it
            // still visits the original elements.
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for(PExtension e : copy)
            {
                // The flag is checked before each element, not once before the loop. This lets a
                // stop raised while visiting one extension skip the rest. With extensions [E1, E2,
                // E3], stopping inside E3 means E2 and E1 are never applied.
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        if(node.getLocationPrefix() != null && _stopVisiting == false)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getInitialValue() != null && _stopVisiting == false)
        {
            node.getInitialValue().apply(this);
        }
        {
            // Variable names are visited after every other child, from last to first. Names [A, B,
            // C] are applied as C, B, A. An empty name list visits nothing and goes straight to
            // the out hook.
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // The out hook runs on every path, including after a stop, so per-node state opened in the
        // in hook can always be closed here.
        outASafeTimeVariable(node);
    }

    /**
     * Default hooks forward to defaultIn and defaultOut. Override the typed hook to act on just
     * this node type. Override the default pair to act on every node.
     */
    public void inASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        // Child order is extension-of, extensible, extensions in reverse, location prefix, then
        // names in reverse. Reordering these steps changes the order in which hooks of subclasses
        // fire.
        inASafeREdgeVariable(node);
        if(node.getExtensionOf() != null && _stopVisiting == false)
        {
            node.getExtensionOf().apply(this);
        }
        if(node.getExtensible() != null && _stopVisiting == false)
        {
            node.getExtensible().apply(this);
        }
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for(PExtension e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // This type has no initial value step. After the location prefix, the visit goes straight
        // to the variable names.
        if(node.getLocationPrefix() != null && _stopVisiting == false)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            // Same reversed, stoppable walk over a copy as the other name lists. The node's own
            // list is left in its order.
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeREdgeVariable(node);
    }

    public void inASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        inASafeFEdgeVariable(node);
        if(node.getExtensionOf() != null && _stopVisiting == false)
        {
            node.getExtensionOf().apply(this);
        }
        if(node.getExtensible() != null && _stopVisiting == false)
        {
            node.getExtensible().apply(this);
        }
        {
            List<PExtension> copy = new ArrayList<PExtension>(node.getExtension());
            Collections.reverse(copy);
            for(PExtension e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        // As with the rising-edge variable, the falling-edge variable visits no initial value. Its
        // child order otherwise matches the time variable.
        if(node.getLocationPrefix() != null && _stopVisiting == false)
        {
            node.getLocationPrefix().apply(this);
        }
        {
            List<TTkIdentifier> copy = new ArrayList<TTkIdentifier>(node.getVarNames());
            Collections.reverse(copy);
            for(TTkIdentifier e : copy)
            {
                if (_stopVisiting)
                {
                    break;
                }
                e.apply(this);
            }
        }
        outASafeFEdgeVariable(node);
    }

    public void inAIsExtensible(AIsExtensible node)
    {
        defaultIn(node);
    }

    public void outAIsExtensible(AIsExtensible node)
    {
        defaultOut(node);
    }

    /**
     * The start index is the only child, and it may be null. Its in and out hooks run regardless.
     */
    @Override
    public void caseAIsExtensible(AIsExtensible node)
    {
        inAIsExtensible(node);
        if(node.getStartIndex() != null && _stopVisiting == false)
        {
            node.getStartIndex().apply(this);
        }
        outAIsExtensible(node);
    }

    public void inANotExtensible(ANotExtensible node)
    {
        defaultIn(node);
    }

    public void outANotExtensible(ANotExtensible node)
    {
        defaultOut(node);
    }

    /**
     * This node has no children, so its in and out hooks fire back to back. Setting the flag in
     * the in hook has no effect on this node.
     */
    @Override
    public void caseANotExtensible(ANotExtensible node)
    {
        inANotExtensible(node);
        outANotExtensible(node);
    }

    public void inABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultOut(node);
    }

    /**
     * For the simple-typed external variables, the name is the only child visited. Every scalar
     * type below follows this same shape.
     */
    @Override
    public void caseABoolExternalVariable(ABoolExternalVariable node)
    {
        inABoolExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outABoolExternalVariable(node);
    }

    public void inAByteExternalVariable(AByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outAByteExternalVariable(AByteExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseAByteExternalVariable(AByteExternalVariable node)
    {
        inAByteExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
        if(node.getName() != null && _stopVisiting == false)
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
     * The user type is visited before the name. A stop raised while visiting the type therefore
     * leaves the name unvisited.
     */
    @Override
    public void caseAUserDefinedExternalVariable(AUserDefinedExternalVariable node)
    {
        inAUserDefinedExternalVariable(node);
        if(node.getUserType() != null && _stopVisiting == false)
        {
            node.getUserType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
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

    @Override
    public void caseAEnumExternalVariable(AEnumExternalVariable node)
    {
        inAEnumExternalVariable(node);
        // The anonymous type comes first, then the name. A null anonymous type leaves only the
        // name to visit.
        if(node.getAnonType() != null && _stopVisiting == false)
        {
            node.getAnonType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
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

    @Override
    public void caseASubrangeExternalVariable(ASubrangeExternalVariable node)
    {
        inASubrangeExternalVariable(node);
        // Same order as the enum form: the anonymous subrange type, then the name.
        if(node.getAnonType() != null && _stopVisiting == false)
        {
            node.getAnonType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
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

    @Override
    public void caseAArrayExternalVariable(AArrayExternalVariable node)
    {
        inAArrayExternalVariable(node);
        // Same order as the enum form: the anonymous array type, then the name.
        if(node.getAnonType() != null && _stopVisiting == false)
        {
            node.getAnonType().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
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

    @Override
    public void caseAStringExternalVariable(AStringExternalVariable node)
    {
        inAStringExternalVariable(node);
        // The length is optional and is visited before the name. When it is null, only the name is
        // visited.
        if(node.getLength() != null && _stopVisiting == false)
        {
            node.getLength().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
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

    @Override
    public void caseAWideStringExternalVariable(AWideStringExternalVariable node)
    {
        inAWideStringExternalVariable(node);
        // Same shape as the plain string variable: the optional length first, then the name.
        if(node.getLength() != null && _stopVisiting == false)
        {
            node.getLength().apply(this);
        }
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outAWideStringExternalVariable(node);
    }

    public void inASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        defaultOut(node);
    }

    @Override
    public void caseASafeBoolExternalVariable(ASafeBoolExternalVariable node)
    {
        // Safe external variables follow the scalar pattern. Only the name is visited.
        inASafeBoolExternalVariable(node);
        if(node.getName() != null && _stopVisiting == false)
        {
            node.getName().apply(this);
        }
        outASafeBoolExternalVariable(node);
    }

    /**
     * Hooks for this type default to the shared defaultIn and defaultOut, like every other pair
     * here.
     */
    public void inASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultIn(node);
    }

    public void outASafeByteExternalVariable(ASafeByteExternalVariable node)
    {
        defaultOut(node);
    }

}
