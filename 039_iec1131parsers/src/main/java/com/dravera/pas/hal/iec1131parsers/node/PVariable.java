package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PVariable extends TextNode
{
    LinkedList<TTkIdentifier> varNames = null;
    PLocationPrefix locationPrefix;
    LinkedList<PExtension> extension = null;
    PExtensible extensible;
    PVariableReference extensionOf;

    public LinkedList<TTkIdentifier> getVarNames()
    {
        return this.varNames;
    }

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
        for(TTkIdentifier e : this.varNames)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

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
        for(TTkIdentifier e : new LinkedList<TTkIdentifier>(c))
        {
            addVarNames(e);
        }
    }

    public PLocationPrefix getLocationPrefix()
    {
        return this.locationPrefix;
    }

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
}
