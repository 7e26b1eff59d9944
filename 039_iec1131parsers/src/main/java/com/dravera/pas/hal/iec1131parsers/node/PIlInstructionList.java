/*
 * Keeps the parts shared by IL instruction list alternatives: an ordered list of owned
 * instructions between a start token and an end token. The list is null until something is set or
 * added. The list setter replaces the whole contents, while the add methods append one node at a
 * time; every path makes this node the parent of each element.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PIlInstructionList extends TextNode
{
    /**
     * This stays null, not empty, when there are no instructions, so callers of the getter must
     * check for null.
     */
    LinkedList<PIlInstruction> ilInstruction = null;
    Token startOp;
    Token endOp;

    public LinkedList<PIlInstruction> getIlInstruction()
    {
        return this.ilInstruction;
    }

    public void setIlInstruction(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.ilInstruction = null;
            return;
        }
        if(this.ilInstruction == null)
        {
            this.ilInstruction = new LinkedList<PIlInstruction>();
        }
        // Elements are cast into a copy before the clear. A wrong element type then throws with
        // the old contents still in place, and passing this node's own list does not empty it
        // before it is read.
        List<PIlInstruction> copy = new LinkedList<PIlInstruction>();
        for(Object o : list)
        {
            copy.add((PIlInstruction) o);
        }
        this.ilInstruction.clear();
        this.ilInstruction.addAll(copy);
        for(PIlInstruction e : this.ilInstruction)
        {
            // Elements already owned here are skipped, so removeChild is not called on this node
            // while its own list is being iterated.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addIlInstruction(PIlInstruction node)
    {
        if(this.ilInstruction == null)
        {
            this.ilInstruction = new LinkedList<PIlInstruction>();
        }
        // Duplicates are found by equals and ignored; a null node fails at node.parent().
        if(this.ilInstruction.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.ilInstruction.add(node);
    }

    public void addAllIlInstruction(Collection<? extends PIlInstruction> c)
    {
        if(c == null)
        {
            return;
        }
        // It iterates over a copy because moving each element may change c when c is another
        // node's child list.
        for(PIlInstruction e : new LinkedList<PIlInstruction>(c))
        {
            addIlInstruction(e);
        }
    }

    public Token getStartOp()
    {
        return this.startOp;
    }

    /**
     * The tokens are owned too: the old one loses its parent, and a token taken from another node
     * is removed there first.
     */
    public void setStartOp(Token node)
    {
        if(this.startOp != null)
        {
            this.startOp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.startOp = node;
    }

    public Token getEndOp()
    {
        return this.endOp;
    }

    public void setEndOp(Token node)
    {
        if(this.endOp != null)
        {
            this.endOp.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.endOp = node;
    }
}
