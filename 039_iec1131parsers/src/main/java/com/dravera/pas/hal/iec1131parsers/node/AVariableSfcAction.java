/*
 * Concrete node whose two children, a node identifier and an idable, live in PSfcAction. It adds
 * cloning, visitor dispatch, text rendering and the child-removal hooks used when those children
 * move elsewhere.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

@SuppressWarnings("nls")
public final class AVariableSfcAction extends PSfcAction
{
    public AVariableSfcAction()
    {
        // Constructor
    }

    /**
     * The inherited setters detach each argument from its previous parent before adopting it.
     */
    public AVariableSfcAction(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _idable_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setIdable(_idable_);

    }

    @Override
    public Object clone()
    {
        // The copy is built through the constructor, so its cloned children are parented to it.
        return new AVariableSfcAction(
            cloneNode(this.nodeId),
            cloneNode(this.idable));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAVariableSfcAction(this);
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this.nodeId)
            + nodeToString(this.idable);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            // Replacement goes through the setters, so newChild must be a TTkIdentifier or a
            // PIdable respectively, or the cast throws.
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this.idable == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }
}
