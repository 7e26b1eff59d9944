/*
 * Holds the children that every variable-declaration alternative shares: identifier tokens, a
 * location prefix, extensions, an extensible part and the reference to the variable this one
 * extends. Each setter or adder detaches the incoming node from its former parent before adopting
 * it, so a node sits in only one place of the tree. As an ITypeReference it keeps the resolved
 * type's reference list in step with its own type field. PVariableReference.setVariable fills
 * variableRef, and getExtensionVariableRef reads that list to find the variables that extend this
 * one.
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
public abstract class PVariable extends TextNode implements ITypeReference
{
    /**
     * Stays null until the first add. setVarNames with a null or empty list puts it back to null,
     * so callers of getVarNames must check for null rather than for an empty list.
     */
    LinkedList<TTkIdentifier> varNames = null;
    PLocationPrefix locationPrefix;
    /**
     * Follows the same null-until-used rule as varNames, kept by setExtension and addExtension.
     */
    LinkedList<PExtension> extension = null;
    PExtensible extensible;
    PVariableReference extensionOf;

    public LinkedList<TTkIdentifier> getVarNames()
    {
        return this.varNames;
    }

    /**
     * Every element is cast into a fresh list before the field is touched, so a non-TTkIdentifier
     * element throws ClassCastException and leaves the old list intact. Copying first also lets
     * getVarNames' own list be passed back in, since clearing the field would otherwise empty the
     * source. The existing list object is refilled, so a list fetched earlier sees the new
     * contents.
     */
    public void setVarNames(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.varNames = null;
            return;
        }
        if(this.varNames == null)
        {
            this.varNames = new LinkedList<TTkIdentifier>();
        }
        List<TTkIdentifier> copy = new LinkedList<TTkIdentifier>();
        for(Object o : list)
        {
            copy.add((TTkIdentifier) o);
        }
        this.varNames.clear();
        this.varNames.addAll(copy);
        // A node already owned by this one is not detached again; any other former parent gives it
        // up first.
        for(TTkIdentifier e : this.varNames)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * Appends at the end. A node already in the list (by equals) is ignored, so adding it twice
     * leaves one entry, and a null node throws NullPointerException.
     */
    public void addVarNames(TTkIdentifier node)
    {
        if(this.varNames == null)
        {
            this.varNames = new LinkedList<TTkIdentifier>();
        }
        if(this.varNames.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.varNames.add(node);
    }

    public void addAllVarNames(Collection<? extends TTkIdentifier> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates over a copy because detaching each node from its old parent may shrink c itself
        // when c is that parent's list.
        for(TTkIdentifier e : new LinkedList<TTkIdentifier>(c))
        {
            addVarNames(e);
        }
    }

    public PLocationPrefix getLocationPrefix()
    {
        return this.locationPrefix;
    }

    /**
     * The old child loses its parent, and the new one leaves its former parent and is adopted;
     * null simply empties the slot. setExtensible and setExtensionOf follow the same steps.
     */
    public void setLocationPrefix(PLocationPrefix node)
    {
        if(this.locationPrefix != null)
        {
            this.locationPrefix.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.locationPrefix = node;
    }

    public LinkedList<PExtension> getExtension()
    {
        return this.extension;
    }

    /**
     * Same copy-then-refill and reparenting steps as setVarNames, with PExtension as the element
     * type.
     */
    public void setExtension(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.extension = null;
            return;
        }
        if(this.extension == null)
        {
            this.extension = new LinkedList<PExtension>();
        }
        List<PExtension> copy = new LinkedList<PExtension>();
        for(Object o : list)
        {
            copy.add((PExtension) o);
        }
        this.extension.clear();
        this.extension.addAll(copy);
        for(PExtension e : this.extension)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * Same duplicate and detach rules as addVarNames.
     */
    public void addExtension(PExtension node)
    {
        if(this.extension == null)
        {
            this.extension = new LinkedList<PExtension>();
        }
        if(this.extension.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.extension.add(node);
    }

    public void addAllExtension(Collection<? extends PExtension> c)
    {
        if(c == null)
        {
            return;
        }
        for(PExtension e : new LinkedList<PExtension>(c))
        {
            addExtension(e);
        }
    }

    public PExtensible getExtensible()
    {
        return this.extensible;
    }

    public void setExtensible(PExtensible node)
    {
        if(this.extensible != null)
        {
            this.extensible.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.extensible = node;
    }

    public PVariableReference getExtensionOf()
    {
        return this.extensionOf;
    }

    /**
     * The reference becomes a child of this node, which is what lets getExtensionVariableRef
     * recognise an extension by its parent.
     */
    public void setExtensionOf(PVariableReference node)
    {
        if(this.extensionOf != null)
        {
            this.extensionOf.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.extensionOf = node;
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

    @Override
    public TextNode getNode()
    {
        return this;
    }

    /**
     * Filled and emptied by PVariableReference.setVariable, which adds a reference when it is
     * linked here and removes it when it is relinked elsewhere.
     */
    private final ArrayList<PVariableReference> variableRef = new ArrayList<PVariableReference>();

    /**
     * The nodes that were linked to this one (see their setters); kept by those setters.
     */
    public ArrayList<PVariableReference> getVariableRef()
    {
        return this.variableRef;
    }

    /**
     * Empties only this list; each reference's getVariable still returns this node afterwards.
     */
    public void clearVariableRef()
    {
        this.variableRef.clear();
    }

    private final ArrayList<PExternalVariable> globalDeclRef = new ArrayList<PExternalVariable>();

    /**
     * The nodes that were linked to this one (see their setters); kept by those setters.
     */
    public ArrayList<PExternalVariable> getGlobalDeclRef()
    {
        return this.globalDeclRef;
    }

    public void clearGlobalDeclRef()
    {
        this.globalDeclRef.clear();
    }

    /**
     * Removes the first equal entry; the reference's own link to this variable stays.
     */
    public void delVariableRef(PVariableReference reference)
    {
        this.variableRef.remove(reference);
    }

    /**
     * For an extension variable ("v (VALID) x : BOOL;"), the variable it extends (x), as the
     * reference naming it is resolved; null otherwise.
     */
    public PVariable getExtensionVariable()
    {
        // Null both when there is no extension reference and when that reference is not resolved
        // yet.
        return getExtensionOf() == null ? null : getExtensionOf().getVariable();
    }

    /**
     * For a variable that is extended, the extension variables declared for it (those whose
     * extension reference is resolved to this variable).
     */
    public ArrayList<PVariable> getExtensionVariableRef()
    {
        // Builds a fresh list on every call, so changing the result does not touch variableRef.
        ArrayList<PVariable> extensions = new ArrayList<PVariable>();
        for (PVariableReference reference : this.variableRef)
        {
            // A reference counts only when its parent is a variable whose extensionOf slot holds
            // that very object. For "v (VALID) x : BOOL;", x's variableRef holds v's reference r,
            // r.parent() is v and v.getExtensionOf() == r, so v is returned.
            if (reference.parent() instanceof PVariable
                    && ((PVariable) reference.parent()).getExtensionOf() == reference)
            {
                extensions.add((PVariable) reference.parent());
            }
        }
        return extensions;
    }
}
