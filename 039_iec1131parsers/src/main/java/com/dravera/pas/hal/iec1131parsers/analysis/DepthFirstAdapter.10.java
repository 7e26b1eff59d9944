package com.dravera.pas.hal.iec1131parsers.analysis;

import com.dravera.pas.hal.iec1131parsers.node.ABoolVariable;
import com.dravera.pas.hal.iec1131parsers.node.AByteVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ADwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIntVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ALwordVariable;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.ASintVariable;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUdintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AUsintVariable;
import com.dravera.pas.hal.iec1131parsers.node.AWordVariable;
import com.dravera.pas.hal.iec1131parsers.node.PExtension;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

// Default depth-first visitor: visits the children of each node in turn,
// and calls the in/out hooks around them. Setting _stopVisiting ends the walk early.
public class DepthFirstAdapter extends AnalysisAdapter
{
    /**
     * Only read in this class; a subclass sets it to true to end the walk. It is tested just
     * before each child is visited, never before the in or out hooks. A case method that has
     * already started therefore still calls its out hook, so in and out calls stay paired even
     * after a stop.
     */
    protected boolean _stopVisiting = false;

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node)
    {
        // Called before any child and regardless of the flag, so a subclass sees every node whose
        // case method is entered.
        inAOrdinaryVariables(node);
        // The qualifier is visited before the variables, so hooks on the variables run after those
        // on the qualifier.
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        // A null or empty list means there are no children to visit; the out hook below still
        // runs.
        if(node.getVariable() != null && node.getVariable().size() > 0)
		{
            // The children are copied into an array before the loop. A visitor that replaces or
            // removes nodes in this list during the walk then does not disturb the iteration, and
            // the walk covers the list as it was when this node was entered.
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            // The flag is tested before every element, so setting it while visiting one element
            // skips all later elements of this list.
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        // Runs even when the walk was stopped part way through the children.
        outAOrdinaryVariables(node);
    }

    /**
     * The default hooks forward to defaultIn and defaultOut. Override these to act on a node
     * without changing how its children are walked.
     */
    public void inAExternalVariables(AExternalVariables node) {defaultIn(node);}

    public void outAExternalVariables(AExternalVariables node) {defaultOut(node);}

    /**
     * This follows the same order as the ordinary section, qualifier first and then elements. The
     * elements here are PExternalVariable rather than PVariable.
     */
    @Override
    public void caseAExternalVariables(AExternalVariables node)
    {
        // Called before any child and regardless of the flag.
        inAExternalVariables(node);
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        // A null or empty list of external variables is skipped; the out hook still runs.
        if(node.getExternalVariable() != null && node.getExternalVariable().size() > 0)
        {
            // Copied into an array before visiting, so changes to the list during the walk do not
            // affect this loop.
            PExternalVariable[] temp = (PExternalVariable[]) node.getExternalVariable().toArray(
                    new PExternalVariable[node.getExternalVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAExternalVariables(node);
    }

    public void inATempVariables(ATempVariables node) {defaultIn(node);}

    public void outATempVariables(ATempVariables node) {defaultOut(node);}

    /**
     * Only the variable list is visited; no qualifier child is walked for this section.
     */
    @Override
    public void caseATempVariables(ATempVariables node)
    {
        inATempVariables(node);
        // A null or empty variable list is skipped; the out hook still runs.
        if(node.getVariable() != null && node.getVariable().size() > 0)
		{
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        outATempVariables(node);
    }

    public void inAOutputVariables(AOutputVariables node) {defaultIn(node);}

    public void outAOutputVariables(AOutputVariables node) {defaultOut(node);}

    /**
     * Qualifier first, then the variables, with the same stop checks as the ordinary section.
     */
    @Override
    public void caseAOutputVariables(AOutputVariables node)
    {
        inAOutputVariables(node);
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null && node.getVariable().size() > 0)
        {
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAOutputVariables(node);
    }

    public void inAIOVariables(AIOVariables node) {defaultIn(node);}

    public void outAIOVariables(AIOVariables node) {defaultOut(node);}

    /**
     * Only the variable list is visited; no qualifier child is walked for this section.
     */
    @Override
    public void caseAIOVariables(AIOVariables node)
    {
        inAIOVariables(node);
        // A null or empty variable list is skipped; the out hook still runs.
        if(node.getVariable() != null && node.getVariable().size() > 0)
        {
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAIOVariables(node);
    }

    public void inAGlobalVariables(AGlobalVariables node) {defaultIn(node);}

    public void outAGlobalVariables(AGlobalVariables node) {defaultOut(node);}

    /**
     * Qualifier first, then the variables, with the same stop checks as the ordinary section.
     */
    @Override
    public void caseAGlobalVariables(AGlobalVariables node)
    {
        inAGlobalVariables(node);
        if(node.getVarQualifier() != null && !_stopVisiting)
        {
            node.getVarQualifier().apply(this);
        }
        if(node.getVariable() != null && node.getVariable().size() > 0)
        {
            PVariable[] temp = (PVariable[]) node.getVariable().toArray(new PVariable[node.getVariable().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        outAGlobalVariables(node);
    }

    public void inABoolVariable(ABoolVariable node) {defaultIn(node);}

    public void outABoolVariable(ABoolVariable node) {defaultOut(node);}

    /**
     * Children are visited in a fixed order: names, initial value, location prefix, extensions,
     * getExtensible(), then getExtensionOf(). Every sized variable case below uses the same order,
     * and a subclass that gathers state across hooks may depend on it, so change them together.
     */
    @Override
    public void caseABoolVariable(ABoolVariable node)
    {
        inABoolVariable(node);
        // Each declared name is visited in list order. A null or empty name list is skipped
        // without error.
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
		{
            // The names are copied into an array for the same reason as the variable lists: the
            // name list may change while it is being visited.
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        // Single optional children are skipped when absent or once the walk has been stopped.
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        // Extensions are copied before visiting, like the names, and the loop stops at the first
        // element after the flag is set.
        if(node.getExtension() != null && node.getExtension().size() > 0)
		{
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
		}
        // Visited only when present and the walk has not been stopped.
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        // The last child visited; its hooks run after all extensions of this variable.
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        // Reached in every case, so the out hook pairs with the in hook above.
        outABoolVariable(node);
    }

    public void inAByteVariable(AByteVariable node) {defaultIn(node);}

    public void outAByteVariable(AByteVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable: names, initial value, location
     * prefix, extensions, getExtensible(), getExtensionOf().
     */
    @Override
    public void caseAByteVariable(AByteVariable node)
    {
        inAByteVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAByteVariable(node);
    }

    public void inAWordVariable(AWordVariable node) {defaultIn(node);}

    public void outAWordVariable(AWordVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAWordVariable(AWordVariable node)
    {
        inAWordVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAWordVariable(node);
    }

    public void inADwordVariable(ADwordVariable node) {defaultIn(node);}

    public void outADwordVariable(ADwordVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseADwordVariable(ADwordVariable node)
    {
        inADwordVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outADwordVariable(node);
    }

    public void inALwordVariable(ALwordVariable node) {defaultIn(node);}

    public void outALwordVariable(ALwordVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseALwordVariable(ALwordVariable node)
    {
        inALwordVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outALwordVariable(node);
    }

    public void inAIntVariable(AIntVariable node) {defaultIn(node);}

    public void outAIntVariable(AIntVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAIntVariable(AIntVariable node)
    {
        inAIntVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAIntVariable(node);
    }

    public void inASintVariable(ASintVariable node) {defaultIn(node);}

    public void outASintVariable(ASintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseASintVariable(ASintVariable node)
    {
        inASintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outASintVariable(node);
    }

    public void inADintVariable(ADintVariable node) {defaultIn(node);}

    public void outADintVariable(ADintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseADintVariable(ADintVariable node)
    {
        inADintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outADintVariable(node);
    }

    public void inALintVariable(ALintVariable node) {defaultIn(node);}

    public void outALintVariable(ALintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseALintVariable(ALintVariable node)
    {
        inALintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outALintVariable(node);
    }

    public void inAUsintVariable(AUsintVariable node) {defaultIn(node);}

    public void outAUsintVariable(AUsintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAUsintVariable(AUsintVariable node)
    {
        inAUsintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAUsintVariable(node);
    }

    public void inAUintVariable(AUintVariable node) {defaultIn(node);}

    public void outAUintVariable(AUintVariable node) {defaultOut(node);}

    /**
     * Same child order and stop checks as caseABoolVariable.
     */
    @Override
    public void caseAUintVariable(AUintVariable node)
    {
        inAUintVariable(node);
        if(node.getVarNames() != null && node.getVarNames().size() > 0)
        {
            TTkIdentifier[] temp = (TTkIdentifier[]) node.getVarNames().toArray(
                    new TTkIdentifier[node.getVarNames().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getInitialValue() != null && !_stopVisiting)
        {
            node.getInitialValue().apply(this);
        }
        if(node.getLocationPrefix() != null && !_stopVisiting)
        {
            node.getLocationPrefix().apply(this);
        }
        if(node.getExtension() != null && node.getExtension().size() > 0)
        {
            PExtension[] temp = (PExtension[]) node.getExtension().toArray(
                    new PExtension[node.getExtension().size()]);
            for(int i = 0; i < temp.length && !_stopVisiting; i++)
            {
                temp[i].apply(this);
            }
        }
        if(node.getExtensible() != null && !_stopVisiting)
        {
            node.getExtensible().apply(this);
        }
        if(node.getExtensionOf() != null && !_stopVisiting)
        {
            node.getExtensionOf().apply(this);
        }
        outAUintVariable(node);
    }

    public void inAUdintVariable(AUdintVariable node) {defaultIn(node);}

    public void outAUdintVariable(AUdintVariable node) {defaultOut(node);}
}
