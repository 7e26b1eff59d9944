/*
 * Abstract base for enumerated type declarations. As a node it owns its enumerated values, a name
 * token and an optional initial-value reference as children. It also acts as an IType: it reports
 * a name, either one set explicitly or the text of the declared name, returns itself as its node,
 * and holds the ITypeReference nodes that point at it. That list is filled by the references' own
 * setType. The single-child and list setters keep parent links consistent the same way.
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
public abstract class PEnumeratedType extends TextNode implements IType
{
    LinkedList<PEnumeratedValue> enumValues = null;
    TTkIdentifier name;
    PEnumeratedValueRef initialValue;

    public LinkedList<PEnumeratedValue> getEnumValues()
    {
        return this.enumValues;
    }

    public void setEnumValues(List<?> list)
    {
        // An empty or null list sets the field to null. Non-empty input is cast into a copy first,
        // so a bad element throws before anything changes.
        if((list == null) || list.size() <= 0)
        {
            this.enumValues = null;
            return;
        }
        if(this.enumValues == null)
        {
            this.enumValues = new LinkedList<PEnumeratedValue>();
        }
        List<PEnumeratedValue> copy = new LinkedList<PEnumeratedValue>();
        for(Object o : list)
        {
            copy.add((PEnumeratedValue) o);
        }
        this.enumValues.clear();
        this.enumValues.addAll(copy);
        for(PEnumeratedValue e : this.enumValues)
        {
            // Skipping nodes already parented here avoids calling this node's own removeChild
            // while its list is being iterated.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addEnumValues(PEnumeratedValue node)
    {
        if(this.enumValues == null)
        {
            this.enumValues = new LinkedList<PEnumeratedValue>();
        }
        if(this.enumValues.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.enumValues.add(node);
    }

    public void addAllEnumValues(Collection<? extends PEnumeratedValue> c)
    {
        if(c == null)
        {
            return;
        }
        // A snapshot of c is iterated because addEnumValues may remove each value from the
        // collection's owner.
        for(PEnumeratedValue e : new LinkedList<PEnumeratedValue>(c))
        {
            addEnumValues(e);
        }
    }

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

    public PEnumeratedValueRef getInitialValue()
    {
        return this.initialValue;
    }

    public void setInitialValue(PEnumeratedValueRef node)
    {
        if(this.initialValue != null)
        {
            this.initialValue.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.initialValue = node;
    }

    private String typeName;
    private final ArrayList<ITypeReference> typeRef = new ArrayList<ITypeReference>();

    /**
     * The name set for this type, else the declared name.
     */
    @Override
    public String getTypeName()
    {
        // Example: with typeName unset and a name token whose text is X, the result is X; after
        // setTypeName("Y") it is Y; with neither set, it is null.
        if(this.typeName != null)
        {
            return this.typeName;
        }
        TTkIdentifier name = declaredName();
        return name == null ? null : name.getText();
    }

    @Override
    public void setTypeName(String typeName)
    {
        this.typeName = typeName;
    }

    /**
     * Package-private and non-final, so subclasses in this package can supply the name that
     * getTypeName falls back to; here it is the name child.
     */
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
     * Only empties this list; the references keep their own type field.
     */
    @Override
    public void clearTypeRef()
    {
        this.typeRef.clear();
    }
}
