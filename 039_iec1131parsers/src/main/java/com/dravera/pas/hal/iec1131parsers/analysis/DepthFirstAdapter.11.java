package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.AArrayVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateAndTimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADateVariable;
import com.dravera.pas.hal.iec1131parsers.node.AEnumVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALfixedVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALrealVariable;
import com.dravera.pas.hal.iec1131parsers.node.ARealVariable;
import com.dravera.pas.hal.iec1131parsers.node.AStringVariable;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATimeVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATodVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUlintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUserDefinedVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

// Visit methods for the variable declaration node types, which walk each node's children
// and call their in and out hooks.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Shared stop switch for the whole walk. Once any hook sets it to true, every case method
     * below skips its remaining children but still calls its own out hook, so in and out calls
     * stay paired. Nothing in this class clears it, so it stays set for every later node this
     * adapter visits.
     */
    protected boolean _stopVisiting=false;
    /**
     * Children are visited in a fixed order: variable names, initial value, location prefix,
     * extensions, extensible, then extension-of. Subclasses that build state in the in and out
     * hooks can rely on this order.
     */
    @Override
    public void caseAUdintVariable(AUdintVariable node)
    {
        this.inAUdintVariable(node);
        // A null or empty name list skips the copy entirely. No name is visited and the walk moves
        // on to the next child.
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                // The loop runs over an array taken from the list before the first name is
                // visited, not over the live list, so the loop bounds are fixed here. For three
                // names the array has length 3, and indices 0 to 2 are visited unless the stop
                // switch is set part way.
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                // The switch is tested before each name, so a name whose hook sets it prevents
                // every later name and every later child of this node from being visited.
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // Each single child is optional. A null child is skipped without calling any hook, and the
        // stop switch is checked again before each one.
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        // This if does not test the stop switch; the loop condition does. When the switch is
        // already set, the array is still built but no extension is visited.
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                // Same copy-then-loop pattern as the names. An empty extension list is caught by
                // the size check and never reaches this line.
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        // Last child of the node. After it only the out hook remains.
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        // Runs even when the walk was stopped early, so every in hook on this node is matched by
        // an out hook.
        this.outAUdintVariable(node);
    }

    /**
     * Default in hook. An override runs before any child of the node is visited.
     */
    public void inAUlintVariable(AUlintVariable node)
    {
        this.defaultIn(node);
    }

    /**
     * Default out hook. An override runs after all children that were visited, and also after a
     * stopped walk.
     */
    public void outAUlintVariable(AUlintVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseAUlintVariable(AUlintVariable node)
    {
        this.inAUlintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAUlintVariable(node);
    }

    public void inARealVariable(ARealVariable node)
    {
        this.defaultIn(node);
    }

    public void outARealVariable(ARealVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseARealVariable(ARealVariable node)
    {
        this.inARealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outARealVariable(node);
    }

    public void inALrealVariable(ALrealVariable node)
    {
        this.defaultIn(node);
    }

    public void outALrealVariable(ALrealVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseALrealVariable(ALrealVariable node)
    {
        this.inALrealVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outALrealVariable(node);
    }

    public void inAFixedVariable(AFixedVariable node)
    {
        this.defaultIn(node);
    }

    public void outAFixedVariable(AFixedVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseAFixedVariable(AFixedVariable node)
    {
        this.inAFixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAFixedVariable(node);
    }

    public void inALfixedVariable(ALfixedVariable node)
    {
        this.defaultIn(node);
    }

    public void outALfixedVariable(ALfixedVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseALfixedVariable(ALfixedVariable node)
    {
        this.inALfixedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outALfixedVariable(node);
    }

    public void inADateVariable(ADateVariable node)
    {
        this.defaultIn(node);
    }

    public void outADateVariable(ADateVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseADateVariable(ADateVariable node)
    {
        this.inADateVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outADateVariable(node);
    }

    public void inATodVariable(ATodVariable node)
    {
        this.defaultIn(node);
    }

    public void outATodVariable(ATodVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseATodVariable(ATodVariable node)
    {
        this.inATodVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outATodVariable(node);
    }

    public void inADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.defaultIn(node);
    }

    public void outADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseADateAndTimeVariable(ADateAndTimeVariable node)
    {
        this.inADateAndTimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outADateAndTimeVariable(node);
    }

    public void inATimeVariable(ATimeVariable node)
    {
        this.defaultIn(node);
    }

    public void outATimeVariable(ATimeVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Same visiting order and stop rules as caseAUdintVariable.
     */
    @Override
    public void caseATimeVariable(ATimeVariable node)
    {
        this.inATimeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outATimeVariable(node);
    }

    public void inAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.defaultIn(node);
    }

    public void outAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Adds a user type child between the names and the initial value. Otherwise the order and stop
     * rules match caseAUdintVariable.
     */
    @Override
    public void caseAUserDefinedVariable(AUserDefinedVariable node)
    {
        this.inAUserDefinedVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // The user type is visited after every name and before the initial value. The numeric and
        // time variants visit no type child at all.
        if(node.getUserType() != null && !this._stopVisiting)
        {
            node.getUserType().apply(this);
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAUserDefinedVariable(node);
    }

    public void inAEnumVariable(AEnumVariable node)
    {
        this.defaultIn(node);
    }

    public void outAEnumVariable(AEnumVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Adds an anonymous type child between the names and the initial value. Otherwise the order
     * and stop rules match caseAUdintVariable.
     */
    @Override
    public void caseAEnumVariable(AEnumVariable node)
    {
        this.inAEnumVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // A hook on the anonymous type sees all names already visited, but not yet the initial
        // value.
        if(node.getAnonType() != null && !this._stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAEnumVariable(node);
    }

    public void inASubrangeVariable(ASubrangeVariable node)
    {
        this.defaultIn(node);
    }

    public void outASubrangeVariable(ASubrangeVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Adds an anonymous type child between the names and the initial value, as in
     * caseAEnumVariable.
     */
    @Override
    public void caseASubrangeVariable(ASubrangeVariable node)
    {
        this.inASubrangeVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        if(node.getAnonType() != null && !this._stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        if(node.getInitialValue() != null && !this._stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outASubrangeVariable(node);
    }

    public void inAArrayVariable(AArrayVariable node)
    {
        this.defaultIn(node);
    }

    public void outAArrayVariable(AArrayVariable node)
    {
        this.defaultOut(node);
    }

    /**
     * Array variables visit names, anonymous type, location prefix, extensions, extensible and
     * extension-of. No initial value child is visited here.
     */
    @Override
    public void caseAArrayVariable(AArrayVariable node)
    {
        this.inAArrayVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size()>0) 
        {
                TTkIdentifier varNames[] = node.getVarNames().toArray(new TTkIdentifier[node.getVarNames().size()]);
                for(int vars=0;vars<varNames.length && !this._stopVisiting;vars++)
                {
                        varNames[vars].apply(this);
                }
        }
        // After the anonymous type the walk goes straight to the location prefix, with no initial
        // value step in between.
        if(node.getAnonType() != null && !this._stopVisiting)
        {
            node.getAnonType().apply(this);
        }
        if(node.getLocationPrefix() != null && !this._stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size()>0) 
        {
                PExtension extension[] = node.getExtension().toArray(new PExtension[node.getExtension().size()]);
                for(int exts=0;exts<extension.length && !this._stopVisiting;exts++)
                {
                        extension[exts].apply(this);
                }
        }
        if(node.getExtensible() != null && !this._stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !this._stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        this.outAArrayVariable(node);
    }

    /**
     * Default in hook for string variables. An override runs before any child of the node.
     */
    public void inAStringVariable(AStringVariable node)
    {
        this.defaultIn(node);
    }

}
