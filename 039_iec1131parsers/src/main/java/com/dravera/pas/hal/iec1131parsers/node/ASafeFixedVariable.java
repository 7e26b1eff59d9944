/*
 * Represents a variable declaration node in the syntax tree with a list of names, an optional
 * initial constant, a location prefix, a list of extensions, an extensible child and a variable
 * reference for extensionOf. The constructor sends every child through its setter, so each child
 * gets this node as parent and leaves any tree it was in before. When children move, removeChild
 * and replaceChild search the slots in one fixed order and throw if the node is in none of them.
 * Visitors reach the node through apply, which calls the Analysis case for this class.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASafeFixedVariable extends PVariable
{
    /**
     * The only child field declared here; the other five slots are inherited fields reached
     * through their setters. Null means there is no initial value.
     */
    private PConstant _initialValue_;

    public ASafeFixedVariable()
    {
        // Constructor
    }

    /**
     * Setter order matches the slot order used by clone and toString. Each setter re-parents its
     * argument, so a node passed in is taken out of its previous tree.
     */
    public ASafeFixedVariable(
        @SuppressWarnings("hiding") List<TTkIdentifier> _varNames_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<PExtension> _extension_,
        @SuppressWarnings("hiding") PExtensible _extensible_,
        @SuppressWarnings("hiding") PVariableReference _extensionOf_)
    {
        // Constructor
        setVarNames(_varNames_);

        setInitialValue(_initialValue_);

        setLocationPrefix(_locationPrefix_);

        setExtension(_extension_);

        setExtensible(_extensible_);

        setExtensionOf(_extensionOf_);

    }

    @Override
    public Object clone()
    {
        // Builds the copy from cloneNode and cloneList results, and the constructor's setters make
        // the new node their parent.
        return new ASafeFixedVariable(
            cloneList(this.varNames),
            cloneNode(this._initialValue_),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
    }

    /**
     * The switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASafeFixedVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Keeps parent links consistent in both directions. The old child loses its parent, and the
     * new one is first removed from its former parent so it never sits in two trees. Passing null
     * just empties the slot.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if(node != null)
        {
            // This must run before parent(this). After that call the node no longer reports its
            // former parent, so that parent would keep a reference to it.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        // The leading empty string forces String concatenation. Children are appended in
        // constructor order.
        return ""
            + toString(this.varNames)
            + toString(this._initialValue_)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    /**
     * Clears this node's reference to child and leaves the child's own parent link to the caller.
     * Slots are checked in the same order as in the constructor.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.varNames != null)
        {
            if(this.varNames.remove(child))
            {
                // A list that becomes empty is stored as null, so list fields here are either null
                // or non-empty.
                if(this.varNames.isEmpty())
                {
                    this.varNames = null;
                }
                return;
            }
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        if(this.locationPrefix == child)
        {
            this.locationPrefix = null;
            return;
        }

        if(this.extension != null)
        {
            if(this.extension.remove(child))
            {
                if(this.extension.isEmpty())
                {
                    this.extension = null;
                }
                return;
            }
        }

        if(this.extensible == child)
        {
            this.extensible = null;
            return;
        }

        if(this.extensionOf == child)
        {
            this.extensionOf = null;
            return;
        }

        // Reached only when child matches none of the six slots.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Swaps oldChild for newChild in whichever slot holds it. A null newChild deletes a list
     * element outright, while a single slot simply stores null through its setter.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if (oldChild instanceof TTkIdentifier && this.varNames != null)
        {
            int index = this.varNames.indexOf((TTkIdentifier)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof TTkIdentifier))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        // set returns the identifier it displaced, and that identifier is unlinked
                        // before newChild is adopted. Example: names [a, b], replacing b with c
                        // gives [a, c], and b's parent becomes null.
                        this.varNames.set(index, (TTkIdentifier)newChild).parent(null);
                        newChild.parent(this);
                    }
                }
                else
                {
                    // A null replacement removes the name at its index, and the list becomes null
                    // if it was the last one.
                    oldChild.parent(null);
                    this.varNames.remove(index);
                    if (this.varNames.isEmpty())
                    {
                        this.varNames = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof TTkIdentifier)
        {
            if (newChild != null)
            {
                this.varNames = new LinkedList<TTkIdentifier>();
                this.varNames.add((TTkIdentifier) newChild);
                newChild.parent(this);
            }
        }

        // Single-valued slots delegate to their setters, which also detach newChild from its old
        // parent. The cast throws ClassCastException if newChild has the wrong type.
        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this.locationPrefix == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if (oldChild instanceof PExtension && this.extension != null)
        {
            int index = this.extension.indexOf((PExtension)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof PExtension))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        this.extension.set(index, (PExtension)newChild).parent(null);
                        newChild.parent(this);
                    }
                }
                else
                {
                    // Deleting the last extension turns the field into null, not an empty list.
                    oldChild.parent(null);
                    this.extension.remove(index);
                    if (this.extension.isEmpty())
                    {
                        this.extension = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof PExtension)
        {
            if (newChild != null)
            {
                this.extension = new LinkedList<PExtension>();
                this.extension.add((PExtension) newChild);
                newChild.parent(this);
            }
        }

        if(this.extensible == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if(this.extensionOf == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        // Also reached when oldChild has a list's type but is not in that list and no later slot
        // holds it.
        throw new RuntimeException("Not a child.");
    }

}
