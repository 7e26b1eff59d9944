package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ABoolExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.AIsExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ANotExtensible;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeDateVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeLrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeRealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeTodVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASafeUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

/**
 * Walks each node's children depth-first in a fixed order, calling the in hook before the children
 * and the out hook after them. Subclasses override the in and out hooks to act on a node, or a
 * case method to change which children are visited and in what order.
 */
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Once a subclass hook sets this to true, every remaining child visit is skipped, both in the
     * current case method and in the enclosing ones. The out hooks still run, so every node that
     * got an in call also gets its out call.
     */
    protected boolean _stopVisiting = false;

    /**
     * Pre-order hook. It runs before any child of the node is visited.
     */
    public void inASafeUintVariable(ASafeUintVariable node)
    {
        defaultIn(node);
    }

    /**
     * Post-order hook. It runs after the children, even when _stopVisiting cut the child walk
     * short.
     */
    public void outASafeUintVariable(ASafeUintVariable node)
    {
        defaultOut(node);
    }

    /**
     * Children are visited in this order: var names, initial value, location prefix, extensions,
     * extensible, extension-of. Reordering these steps changes the order in which a subclass hook
     * sees the children.
     */
    @Override
    public void caseASafeUintVariable(ASafeUintVariable node)
    {
        inASafeUintVariable(node);
        // A null or empty name list is skipped entirely. The stop flag is checked in the loop
        // condition rather than here, so a stop set in inASafeUintVariable still keeps every name
        // from being visited.
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            // The loop runs over an array copy of the list, so a visitor that edits the node's
            // name list during apply does not disturb this loop.
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        // Optional children are null when absent. Each one is visited only if it is present and no
        // stop has been requested.
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        // Handled like the name list: an array snapshot, with the stop flag checked before every
        // element.
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        // Called unconditionally, even after a stop, so in and out calls stay paired.
        outASafeUintVariable(node);
    }

    public void inASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUdintVariable(ASafeUdintVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeUdintVariable(ASafeUdintVariable node)
    {
        inASafeUdintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeUdintVariable(node);
    }

    public void inASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultIn(node);
    }

    public void outASafeUlintVariable(ASafeUlintVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeUlintVariable(ASafeUlintVariable node)
    {
        inASafeUlintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeUlintVariable(node);
    }

    public void inASafeFixedVariable(ASafeFixedVariable node)
    {
        defaultIn(node);
    }

    public void outASafeFixedVariable(ASafeFixedVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeFixedVariable(ASafeFixedVariable node)
    {
        inASafeFixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeFixedVariable(node);
    }

    public void inASafeLfixedVariable(ASafeLfixedVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLfixedVariable(ASafeLfixedVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeLfixedVariable(ASafeLfixedVariable node)
    {
        inASafeLfixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeLfixedVariable(node);
    }

    public void inASafeRealVariable(ASafeRealVariable node)
    {
        defaultIn(node);
    }

    public void outASafeRealVariable(ASafeRealVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeRealVariable(ASafeRealVariable node)
    {
        inASafeRealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeRealVariable(node);
    }

    public void inASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultIn(node);
    }

    public void outASafeLrealVariable(ASafeLrealVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeLrealVariable(ASafeLrealVariable node)
    {
        inASafeLrealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeLrealVariable(node);
    }

    public void inASafeDateVariable(ASafeDateVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateVariable(ASafeDateVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeDateVariable(ASafeDateVariable node)
    {
        inASafeDateVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeDateVariable(node);
    }

    public void inASafeTodVariable(ASafeTodVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTodVariable(ASafeTodVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeTodVariable(ASafeTodVariable node)
    {
        inASafeTodVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeTodVariable(node);
    }

    public void inASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeDateAndTimeVariable(ASafeDateAndTimeVariable node)
    {
        inASafeDateAndTimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeDateAndTimeVariable(node);
    }

    public void inASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeTimeVariable(ASafeTimeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Same child order, snapshot iteration and stop handling as caseASafeUintVariable.
     */
    @Override
    public void caseASafeTimeVariable(ASafeTimeVariable node)
    {
        inASafeTimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getInitialValue() != null && !_stopVisiting)
            node.getInitialValue().apply(this);
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
        outASafeTimeVariable(node);
    }

    public void inASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultIn(node);
    }

    public void outASafeREdgeVariable(ASafeREdgeVariable node)
    {
        defaultOut(node);
    }

    /**
     * Unlike the other safe variable cases, this one visits no initial value. The order is names,
     * location prefix, extensions, extensible, extension-of.
     */
    @Override
    public void caseASafeREdgeVariable(ASafeREdgeVariable node)
    {
        inASafeREdgeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        // Directly follows the names, because this node has no initial value step.
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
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

    /**
     * Like the rising-edge case, this one visits no initial value. The order is names, location
     * prefix, extensions, extensible, extension-of.
     */
    @Override
    public void caseASafeFEdgeVariable(ASafeFEdgeVariable node)
    {
        inASafeFEdgeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier temp[] = (TTkIdentifier[])node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
            node.getLocationPrefix().apply(this);
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension temp[] = (PExtension[])node.getExtension().toArray(new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
                temp[i].apply(this);

        }
        if(node.getExtensible() != null && !_stopVisiting)
            node.getExtensible().apply(this);
        if(node.getExtensionOf() != null && !_stopVisiting)
            node.getExtensionOf().apply(this);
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
     * The only child is the start index, which is visited if it is present and no stop has been
     * requested.
     */
    @Override
    public void caseAIsExtensible(AIsExtensible node)
    {
        inAIsExtensible(node);
        if(node.getStartIndex() != null && !_stopVisiting)
            node.getStartIndex().apply(this);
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
     * This node has no children, so only the in and out hooks run. They run even if a stop was
     * already requested.
     */
    @Override
    public void caseANotExtensible(ANotExtensible node)
    {
        inANotExtensible(node);
        outANotExtensible(node);
    }

    /**
     * This class declares no case method for ABoolExternalVariable, so nothing here calls this
     * hook or outABoolExternalVariable.
     */
    public void inABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultIn(node);
    }

    public void outABoolExternalVariable(ABoolExternalVariable node)
    {
        defaultOut(node);
    }

}
