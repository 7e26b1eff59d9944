/*
 * Wraps a single PSection as a tree node and keeps the child's parent link in step with the field.
 * setVarSection is the one place that attaches a section. It unlinks the previous section, pulls
 * the new one out of any former parent, then links it here, and both the constructor and
 * replaceChild go through it. clone builds a copy through the constructor from cloneNode's result,
 * so the copy becomes that section's parent. apply hands the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AGlobalDeclarationsElem extends PElem
{
    private PSection _varSection_;

    public AGlobalDeclarationsElem()
    {
        // Constructor
    }

    public AGlobalDeclarationsElem(
        @SuppressWarnings("hiding") PSection _varSection_)
    {
        // Constructor
        setVarSection(_varSection_);

    }

    @Override
    public Object clone()
    {
        return new AGlobalDeclarationsElem(
            cloneNode(this._varSection_));
    }

    /**
     * The switch is cast to Analysis, so passing any other Switch throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGlobalDeclarationsElem(this);
    }

    public PSection getVarSection()
    {
        return this._varSection_;
    }

    public void setVarSection(PSection node)
    {
        // Clearing the old section's parent first means a replaced section no longer points back
        // at this node.
        if(this._varSection_ != null)
        {
            this._varSection_.parent(null);
        }

        if(node != null)
        {
            // Removing the node from its previous parent stops one section from being held by two
            // nodes; without this step the old parent would still list it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varSection_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varSection_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varSection_ == child)
        {
            this._varSection_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varSection_ == oldChild)
        {
            setVarSection((PSection) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
