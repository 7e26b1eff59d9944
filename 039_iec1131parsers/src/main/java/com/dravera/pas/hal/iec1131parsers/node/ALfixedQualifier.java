/*
 * A qualifier node wrapping a single TTkLfixed token as its child. setLfixed keeps the parent link
 * consistent by unlinking the old token and pulling the new one out of its earlier parent. The
 * child hooks act only on that slot, and apply dispatches to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class ALfixedQualifier extends PQualifier
{
    /**
     * The only child; null when absent.
     */
    private TTkLfixed lfixed;

    public ALfixedQualifier()
    {
        // Constructor
    }

    /**
     * The token goes through setLfixed, so it is detached from any former parent.
     */
    public ALfixedQualifier(
            @SuppressWarnings("hiding") TTkLfixed lfixed)
    {
        // Constructor
        setLfixed(lfixed);

    }

    @Override
    public Object clone()
    {
        return new ALfixedQualifier(
                cloneNode(this.lfixed));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseALfixedQualifier(this);
    }

    public TTkLfixed getLfixed()
    {
        return this.lfixed;
    }

    /**
     * The old token loses its parent link before the new one is taken from its earlier owner and
     * linked here.
     */
    public void setLfixed(TTkLfixed node)
    {
        if(this.lfixed != null)
        {
            this.lfixed.parent(null);
        }

        if(node != null)
        {
            // Asking the former parent to drop the token keeps it from appearing in two trees.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
        }

        this.lfixed = node;
    }

    @Override
    public String toString()
    {
        return ""
                + toString(this.lfixed);
    }

    /**
     * Clears the slot on an identity match and leaves the parent link to the caller; any other
     * node throws.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.lfixed == child)
        {
            this.lfixed = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Delegates to setLfixed, so null clears the token and a wrong type fails the cast.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.lfixed == oldChild)
        {
            setLfixed((TTkLfixed) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
