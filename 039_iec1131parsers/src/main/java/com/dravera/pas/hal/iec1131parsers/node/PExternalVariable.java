/*
 * Abstract base for external variable nodes: a name token child plus three kinds of cross-links
 * that are not children. As an ITypeReference, its setType keeps the type's reference list in
 * step. It links to a global PVariable declaration and adds itself to that declaration's
 * back-reference list. It also holds the back-references from PVariableReference nodes that point
 * at it.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PExternalVariable extends TextNode implements ITypeReference
{
    TTkIdentifier name;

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
        // Example: after setType(A) then setType(B), A's list no longer holds this and B's holds
        // it once; calling setType(B) again removes and re-adds it, still once.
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

    private PVariable globalDecl;

    public PVariable getGlobalDecl()
    {
        return this.globalDecl;
    }

    /**
     * Links this node to the given one and records this node in that one's back references.
     */
    public void setGlobalDecl(PVariable node)
    {
        // The instanceof tests double as null checks, so a null old or new declaration skips its
        // list update.
        if(this.globalDecl instanceof PVariable)
        {
            this.globalDecl.getGlobalDeclRef().remove(this);
        }
        this.globalDecl = node;
        if(node instanceof PVariable && !node.getGlobalDeclRef().contains(this))
        {
            node.getGlobalDeclRef().add(this);
        }
    }

    private final ArrayList<PVariableReference> externalVariableRef = new ArrayList<PVariableReference>();

    /**
     * The nodes that were linked to this one (see their setters); kept by those setters.
     */
    public ArrayList<PVariableReference> getExternalVariableRef()
    {
        return this.externalVariableRef;
    }

    /**
     * Clears only this side; the referring nodes keep their links here.
     */
    public void clearExternalVariableRef()
    {
        this.externalVariableRef.clear();
    }
}
