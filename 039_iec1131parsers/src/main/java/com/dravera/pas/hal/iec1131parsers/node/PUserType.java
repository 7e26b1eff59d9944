/*
 * Abstract base for user type nodes with a name token, a reference to another type and a default
 * assignment as initial value, all owned as children. It is both a type, collecting its references
 * in typeRef, and a reference with its own resolved type via setType. The userType child is a
 * separate PTypeReference node with its own type link, and this node's type field is independent
 * of it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PUserType extends TextNode implements IType, ITypeReference
{
    TTkIdentifier name;
    PTypeReference userType;
    PDefaultAssignment initialValue;

    public TTkIdentifier getName()
    {
        return this.name;
    }

    /**
     * Releases the old name token, detaches the new one from its previous parent and adopts it;
     * null clears the name.
     */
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

    public PTypeReference getUserType()
    {
        return this.userType;
    }

    /**
     * Releases the old type reference child and adopts the new one; the resolved type that child
     * holds is left as it is.
     */
    public void setUserType(PTypeReference node)
    {
        if(this.userType != null)
        {
            this.userType.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.userType = node;
    }

    public PDefaultAssignment getInitialValue()
    {
        return this.initialValue;
    }

    /**
     * Same ownership steps, applied to the default assignment.
     */
    public void setInitialValue(PDefaultAssignment node)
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

    /**
     * Explicit name that overrides the name token while non-null.
     */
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
        // Example: with no explicit name and a name token reading VALVE_T, returns VALVE_T;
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
     * Empties the list only; the references still hold this node in their type field.
     */
    @Override
    public void clearTypeRef()
    {
        this.typeRef.clear();
    }

    private IType type;

    /**
     * The resolved type; setting it moves this reference from the old type's references to the
     * new one's.
     */
    @Override
    public IType getType()
    {
        return this.type;
    }

    @Override
    public void setType(IType type)
    {
        // Remove from the old type's list before switching; setting the same type again removes
        // this node and re-appends it at the end.
        if(this.type != null && this.type.getTypeRef() != null)
        {
            this.type.getTypeRef().remove(this);
        }
        this.type = type;
        if(type != null && type.getTypeRef() != null && !type.getTypeRef().contains(this))
        {
            type.getTypeRef().add(this);
        }
    }

}
