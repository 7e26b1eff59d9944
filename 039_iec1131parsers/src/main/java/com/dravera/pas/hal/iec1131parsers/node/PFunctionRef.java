/*
 * Abstract base for a function reference: a function-name token child plus a cross-link to the
 * AFunctionVarSection it resolves to. Setting that link takes this node out of the old section's
 * back-reference list and adds it once to the new section's.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PFunctionRef extends TextNode
{
    TTkIdentifier functionName;

    public TTkIdentifier getFunctionName()
    {
        return this.functionName;
    }

    public void setFunctionName(TTkIdentifier node)
    {
        if(this.functionName != null)
        {
            this.functionName.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.functionName = node;
    }

    private AFunctionVarSection functionDefinition;

    public AFunctionVarSection getFunctionDefinition()
    {
        return this.functionDefinition;
    }

    /**
     * Links this node to the given one and records this node in that one's back references.
     */
    public void setFunctionDefinition(AFunctionVarSection node)
    {
        // The instanceof checks also reject null, so clearing the link only removes this node from
        // the old list.
        if(this.functionDefinition instanceof AFunctionVarSection)
        {
            this.functionDefinition.getFunctionDefinitionRef().remove(this);
        }
        this.functionDefinition = node;
        if(node instanceof AFunctionVarSection && !node.getFunctionDefinitionRef().contains(this))
        {
            node.getFunctionDefinitionRef().add(this);
        }
    }
}
