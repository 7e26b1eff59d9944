/*
 * Abstract base for a block of type declarations kept as an ordered child list, null until one is
 * added or a non-empty list is set. The setter replaces everything, and the add methods append one
 * declaration at a time, skipping nodes already present.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PTypeBlock extends TextNode
{
    LinkedList<PTypeDecl> typeDecl = null;

    public LinkedList<PTypeDecl> getTypeDecl()
    {
        return this.typeDecl;
    }

    /**
     * Null or empty resets the list to null; otherwise elements are cast, copied, swapped in and
     * reparented to this block.
     */
    public void setTypeDecl(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.typeDecl = null;
            return;
        }
        if(this.typeDecl == null)
        {
            this.typeDecl = new LinkedList<PTypeDecl>();
        }
        // Copy first because the argument may be the live list from getTypeDecl, which clear would
        // empty.
        List<PTypeDecl> copy = new LinkedList<PTypeDecl>();
        for(Object o : list)
        {
            copy.add((PTypeDecl) o);
        }
        this.typeDecl.clear();
        this.typeDecl.addAll(copy);
        for(PTypeDecl e : this.typeDecl)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addTypeDecl(PTypeDecl node)
    {
        if(this.typeDecl == null)
        {
            this.typeDecl = new LinkedList<PTypeDecl>();
        }
        // A declaration already listed stays where it is and is not appended twice.
        if(this.typeDecl.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.typeDecl.add(node);
    }

    public void addAllTypeDecl(Collection<? extends PTypeDecl> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterate over a copy because each add asks the old parent to remove the node, and that
        // parent may own c.
        for(PTypeDecl e : new LinkedList<PTypeDecl>(c))
        {
            addTypeDecl(e);
        }
    }
}
