/*
 * Shared by ladder rung alternatives: one owned idable child and an ordered list of owned ladder
 * nodes. The node list is null until set or added. Its setter replaces the contents, while
 * addLDNode appends; both make this rung the parent of each node. The graph links between ladder
 * nodes are not touched here.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PLDRung extends TextNode
{
    PIdable idable;
    /**
     * This is null rather than empty when the rung has no nodes.
     */
    LinkedList<PLDNode> lDNode = null;

    public PIdable getIdable()
    {
        return this.idable;
    }

    public void setIdable(PIdable node)
    {
        if(this.idable != null)
        {
            this.idable.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.idable = node;
    }

    public LinkedList<PLDNode> getLDNode()
    {
        return this.lDNode;
    }

    public void setLDNode(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.lDNode = null;
            return;
        }
        if(this.lDNode == null)
        {
            this.lDNode = new LinkedList<PLDNode>();
        }
        // The copy is made before the clear, so a non-PLDNode element throws with the old nodes
        // intact, and passing getLDNode() itself still works.
        List<PLDNode> copy = new LinkedList<PLDNode>();
        for(Object o : list)
        {
            copy.add((PLDNode) o);
        }
        this.lDNode.clear();
        this.lDNode.addAll(copy);
        for(PLDNode e : this.lDNode)
        {
            // Nodes already owned by this rung are skipped, so this rung is not asked to remove a
            // child from the list being iterated.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addLDNode(PLDNode node)
    {
        if(this.lDNode == null)
        {
            this.lDNode = new LinkedList<PLDNode>();
        }
        // A node already in the rung is ignored; a null node fails at node.parent().
        if(this.lDNode.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.lDNode.add(node);
    }

    public void addAllLDNode(Collection<? extends PLDNode> c)
    {
        if(c == null)
        {
            return;
        }
        // It iterates a copy because moving a node may change c when c is another rung's list.
        for(PLDNode e : new LinkedList<PLDNode>(c))
        {
            addLDNode(e);
        }
    }
}
