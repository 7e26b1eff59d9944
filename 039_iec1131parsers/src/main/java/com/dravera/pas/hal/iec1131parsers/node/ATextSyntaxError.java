/*
 * Holds a syntax-error entry as a tree node with three children: a code identifier, an optional
 * list of parameter identifiers and a position identifier. Setters and add methods keep parent
 * links consistent by detaching a node from its old parent before adopting it. removeChild and
 * replaceChild are the hooks those old parents use when a child moves. setParams and removeChild
 * store null rather than an empty list. Visitors reach the node through apply, which forwards to
 * the matching Analysis case method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ATextSyntaxError extends PSyntaxError
{
    /**
     * Null means no parameters; setParams and removeChild store null here instead of leaving an
     * empty list.
     */
    private LinkedList<TTkIdentifier> params = null;
    private TTkIdentifier posId;

    public ATextSyntaxError()
    {
        // Constructor
    }

    /**
     * Each setter detaches its argument from any previous parent, so the passed nodes move into
     * this node rather than being shared with another.
     */
    public ATextSyntaxError(
        @SuppressWarnings("hiding") TTkIdentifier _code_,
        @SuppressWarnings("hiding") List<TTkIdentifier> _params_,
        @SuppressWarnings("hiding") TTkIdentifier _posId_)
    {
        // Constructor
        setCode(_code_);

        setParams(_params_);

        setPosId(_posId_);

    }

    @Override
    public Object clone()
    {
        // The copy is built through the full constructor, so its setters parent the cloned
        // children to the new node.
        return new ATextSyntaxError(
            cloneNode(this.code),
            cloneList(this.params),
            cloneNode(this.posId));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATextSyntaxError(this);
    }

    public LinkedList<TTkIdentifier> getParams()
    {
        return this.params;
    }

    public void setParams(List<TTkIdentifier> list)
    {
        if ((list!=null) && (list.size()>0)) {
            // Copying first matters when the caller passes the list returned by getParams:
            // clearing this.params would otherwise empty the source before addAll reads it.
            List<TTkIdentifier> copy = new LinkedList<TTkIdentifier>(list);
            if (this.params==null) this.params = new LinkedList<TTkIdentifier>();
            this.params.clear();
            this.params.addAll(copy);
            for(TTkIdentifier e : this.params)
            {
                // Skipping nodes already owned by this avoids calling this.removeChild, which
                // would remove the node from this.params while the loop is iterating over it.
                if(e.parent() != null && e.parent() != this)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            // A null or empty argument stores null.
            this.params = null;
        }
    }

    public void addParams(TTkIdentifier node)
    {
        if (this.params == null) 
            this.params = new LinkedList<TTkIdentifier>();
        // A node already in the list is ignored, so repeated calls add it once.
        if (this.params.contains(node)) return;
        // Detaching first also covers a node held in this node's code or posId slot, which
        // removeChild then sets to null.
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.setParent(this);
        this.params.add(node);
    }

    public void addAllParams(Collection<? extends TTkIdentifier> collection) {
        if (collection==null) return;

        if (this.params == null) 
            this.params = new LinkedList<TTkIdentifier>();
        // No contains check is made here, so a node already in the list is appended a second time.
        this.params.addAll(collection);

        for(TTkIdentifier e : this.params) {
            // The walk covers the whole list, but only nodes not yet owned by this are detached
            // from their old parent and re-parented.
            if (e.parent() != this) {
                if(e.parent() != null) {
                    e.parent().removeChild(e);
                }
                e.setParent(this);
            }
        }

    }

    public TTkIdentifier getPosId()
    {
        return this.posId;
    }

    public void setPosId(TTkIdentifier node)
    {
        // The outgoing posId only loses its parent link; passing the current posId again still
        // works, because its parent is null by the time it is checked, so it is simply
        // re-parented.
        if(this.posId != null)
        {
            this.posId.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.posId = node;
    }

    @Override
    public String toString()
    {
        // Concatenates code, params and posId in that order; null children are passed to
        // nodeToString and listToString as they are.
        return ""
            + nodeToString(this.code)
            + listToString(this.params)
            + nodeToString(this.posId);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.code == child)
        {
            this.code = null;
            return;
        }

        if(this.params != null && this.params.remove(child))
        {
            // Drops the emptied list so params stays null rather than empty.
            if (this.params.isEmpty()) this.params = null;
            return;
        }

        if(this.posId == child)
        {
            this.posId = null;
            return;
        }

        // Reached when the node is in none of the three slots.
        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.code == oldChild)
        {
            // Code and posId replacements go through their setters, which cast newChild to
            // TTkIdentifier and re-parent it.
            setCode((TTkIdentifier) newChild);
            return;
        }

        if (oldChild instanceof TTkIdentifier) {
            if ( this.params != null ) {
                int i = this.params.indexOf((TTkIdentifier)oldChild);
                if (i != -1) {
                    // For a listed child, a non-null replacement takes its index, keeping
                    // parameter order; a null one removes the entry, detaches the old child and
                    // nulls an emptied list.
                    if (newChild != null) {
                        if (newChild instanceof TTkIdentifier) {
                            this.params.set(i, (TTkIdentifier)newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.params.remove(i);
                        if (this.params.isEmpty()) this.params = null;
                    }
                    return;
                }
            } else if (newChild != null) {
                this.params = new LinkedList<TTkIdentifier>();
                this.params.add((TTkIdentifier)newChild);
                newChild.setParent(this);
            }
        }

        if(this.posId == oldChild)
        {
            setPosId((TTkIdentifier) newChild);
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }
}
