/*
 * Abstract base for syntax error nodes that own one identifier token as their code.
 */
package com.dravera.pas.hal.iec1131parsers.node;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PSyntaxError extends TextNode
{
    TTkIdentifier code;

    public TTkIdentifier getCode()
    {
        return this.code;
    }

    /**
     * Releases the old token, moves the new one from its previous parent and adopts it; null
     * clears the code.
     */
    public void setCode(TTkIdentifier node)
    {
        if(this.code != null)
        {
            this.code.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.code = node;
    }
}
