/*
 * Syntax-tree body made of a list of SFC nodes held in one field. Each way of adding nodes first
 * takes them out of their former parent and then makes this body their parent. removeChild and
 * replaceChild are what those former parents receive, and they keep the list consistent and null
 * when it runs empty. apply hands the body to its Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASfcDiagramBody extends PBody
{
    /**
     * setSfcNodes, removeChild and replaceChild store null rather than an empty list.
     */
    private LinkedList<PSfcNode> sfcNodes = null;

    public ASfcDiagramBody()
    {
        // Constructor
    }

    public ASfcDiagramBody(
        @SuppressWarnings("hiding") List<PSfcNode> _sfcNodes_)
    {
        // Constructor
        setSfcNodes(_sfcNodes_);

    }

    @Override
    public Object clone()
    {
        return new ASfcDiagramBody(
            cloneList(this.sfcNodes));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASfcDiagramBody(this);
    }

    /**
     * Returns the field itself, so edits made through it bypass the parent bookkeeping done by the
     * setters.
     */
    public LinkedList<PSfcNode> getSfcNodes()
    {
        return this.sfcNodes;
    }

    /**
     * Replaces the whole list. Old nodes lose their parent, a null or empty argument leaves the
     * field null, and the remaining nodes are adopted in order.
     */
    public void setSfcNodes(List<PSfcNode> list)
    {
        if (sfcNodes != null) {
            for(PSfcNode e : sfcNodes)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0) {
            sfcNodes = null;
            return;
        }
        // The copy is taken before clear(). If list is the very list returned by getSfcNodes,
        // clearing would otherwise lose its elements. Example: passing getSfcNodes() holding [s1,
        // s2] still ends with [s1, s2].
        LinkedList<PSfcNode> copy = new LinkedList<>(list);
        if (sfcNodes == null) {
            sfcNodes = new LinkedList<>();
        }
        sfcNodes.clear();
        for(PSfcNode e : copy)
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
        sfcNodes.addAll(copy);
    }

    /**
     * Ignores a node already in the list, so repeated calls add it once. Otherwise the node is
     * detached from its old parent and appended.
     */
    public void addSfcNodes(PSfcNode node)
    {
        if (this.sfcNodes == null)
            this.sfcNodes = new LinkedList<>();
        if (sfcNodes.contains(node)) {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);

        this.sfcNodes.add(node);
    }

    /**
     * Appends every element with no duplicate check, then walks the whole list and adopts any
     * element whose parent is not yet this body. A null collection changes nothing.
     */
    public void addAllSfcNodes(Collection<? extends PSfcNode> c)
    {
        if (c == null)
            return;
        if (this.sfcNodes == null)
            this.sfcNodes = new LinkedList<>();
        this.sfcNodes.addAll(c);
        for(PSfcNode e:sfcNodes)
        {
            if(e.parent()!=this)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
            }
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.sfcNodes);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.sfcNodes != null)
        {
            // Once the last node is removed the list becomes null.
            if(this.sfcNodes.remove(child))
            {
                if(this.sfcNodes.isEmpty())
                {
                    this.sfcNodes = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (oldChild instanceof PSfcNode && this.sfcNodes != null)
        {
            int index = this.sfcNodes.indexOf((PSfcNode)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof PSfcNode))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        oldChild.parent(null);
                        if (newChild.parent() != null)
                        {
                            newChild.parent().removeChild(newChild);
                        }
                        // The index is looked up again because newChild.parent().removeChild can
                        // shrink this same list when newChild already belongs to it. Example: [A,
                        // B], replacing B with A removes A first, so B moves from index 1 to 0.
                        this.sfcNodes.set(this.sfcNodes.indexOf((PSfcNode)oldChild), (PSfcNode)newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    // A null newChild deletes the element, and a list left empty becomes null.
                    oldChild.parent(null);
                    this.sfcNodes.remove(index);
                    if (this.sfcNodes.isEmpty())
                    {
                        this.sfcNodes = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof PSfcNode)
        {
            if (newChild != null)
            {
                this.sfcNodes = new LinkedList<>();
                this.sfcNodes.add((PSfcNode) newChild);
                newChild.parent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }

}
