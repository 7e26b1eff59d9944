/*
 * Reference node that can be resolved to a PVariable or a PExternalVariable; each setter keeps the
 * target's back-reference list in step with the link it stores.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
/**
 * Production node: the alternatives of this production extend it.
 */
public abstract class PVariableReference extends TextNode
{

    private PVariable variable;

    public PVariable getVariable()
    {
        return this.variable;
    }

    /**
     * Links this node to the given one and records this node in that one's back references.
     */
    public void setVariable(PVariable node)
    {
        // The instanceof test also skips null. Leaving the old target's list first, and adding
        // only when absent, keeps exactly one entry per reference, also when the same variable is
        // set again.
        if(this.variable instanceof PVariable)
        {
            this.variable.getVariableRef().remove(this);
        }
        this.variable = node;
        if(node instanceof PVariable && !node.getVariableRef().contains(this))
        {
            node.getVariableRef().add(this);
        }
    }

    private PExternalVariable externalVariable;

    public PExternalVariable getExternalVariable()
    {
        return this.externalVariable;
    }

    /**
     * Links this node to the given one and records this node in that one's back references.
     */
    public void setExternalVariable(PExternalVariable node)
    {
        // Same steps as setVariable, against the external variable's list.
        if(this.externalVariable instanceof PExternalVariable)
        {
            this.externalVariable.getExternalVariableRef().remove(this);
        }
        this.externalVariable = node;
        if(node instanceof PExternalVariable && !node.getExternalVariableRef().contains(this))
        {
            node.getExternalVariableRef().add(this);
        }
    }
}
