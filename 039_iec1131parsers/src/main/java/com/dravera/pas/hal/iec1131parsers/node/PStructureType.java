/*
 * Abstract base for structure type nodes: a name token plus an ordered list of element
 * declarations, all owned as children. It is a type only, not a reference, so it collects in
 * typeRef the references that resolve to it but has no type of its own. The element list is null
 * until an element is added or a non-empty list is set. setStructElementDeclaration replaces the
 * whole list, while the add methods append one node at a time and skip nodes already present.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PStructureType extends TextNode implements IType
{
    TTkIdentifier name;
    /**
     * Null instead of empty; an empty list passed to the setter brings back null.
     */
    LinkedList<PStructElementDeclaration> structElementDeclaration = null;

    public TTkIdentifier getName()
    {
        return this.name;
    }

    public void setName(TTkIdentifier node)
    {
        if(this.name != null)
        {
            this.name.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.name = node;
    }

    public LinkedList<PStructElementDeclaration> getStructElementDeclaration()
    {
        return this.structElementDeclaration;
    }

    /**
     * Casts every element while copying, so a foreign element type throws before the current list
     * is cleared. If the field was null, it has already become an empty list by then.
     */
    public void setStructElementDeclaration(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.structElementDeclaration = null;
            return;
        }
        if(this.structElementDeclaration == null)
        {
            this.structElementDeclaration = new LinkedList<PStructElementDeclaration>();
        }
        // Copy first: the argument may be the live list from getStructElementDeclaration and would
        // be emptied by clear.
        List<PStructElementDeclaration> copy = new LinkedList<PStructElementDeclaration>();
        for(Object o : list)
        {
            copy.add((PStructElementDeclaration) o);
        }
        this.structElementDeclaration.clear();
        this.structElementDeclaration.addAll(copy);
        for(PStructElementDeclaration e : this.structElementDeclaration)
        {
            // Only a different parent is asked to drop the node; every element then gets this as
            // its parent.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addStructElementDeclaration(PStructElementDeclaration node)
    {
        if(this.structElementDeclaration == null)
        {
            this.structElementDeclaration = new LinkedList<PStructElementDeclaration>();
        }
        // A node already listed is left in place and not moved or appended again.
        if(this.structElementDeclaration.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.structElementDeclaration.add(node);
    }

    public void addAllStructElementDeclaration(Collection<? extends PStructElementDeclaration> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterate over a copy because each add asks the old parent to remove the node, and that
        // parent may own c.
        for(PStructElementDeclaration e : new LinkedList<PStructElementDeclaration>(c))
        {
            addStructElementDeclaration(e);
        }
    }

    private String typeName;
    private final ArrayList<ITypeReference> typeRef = new ArrayList<ITypeReference>();

    /**
     * The name set for this type, else the declared name.
     */
    @Override
    public String getTypeName()
    {
        if(this.typeName != null)
        {
            return this.typeName;
        }
        // Example: with no explicit name and a name token reading AXIS_DATA, returns AXIS_DATA;
        // without a token, returns null.
        TTkIdentifier name = declaredName();
        return name == null ? null : name.getText();
    }

    @Override
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    TTkIdentifier declaredName()
    {
        return getName();
    }

    @Override
    public TextNode getNode()
    {
        return this;
    }

    /**
     * The nodes whose type is this one.
     */
    @Override
    public ArrayList<ITypeReference> getTypeRef()
    {
        return this.typeRef;
    }

    /**
     * Empties the list only; the references still hold this node as their type.
     */
    @Override
    public void clearTypeRef()
    {
        this.typeRef.clear();
    }
}
