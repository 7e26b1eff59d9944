/*
 * Represents a fixed variable declaration with two lists and several single-child slots. The lists
 * are names and extensions; the single slots are an initial value held here, a location prefix, an
 * extensible marker and an extension-of reference, the rest being inherited. Lists are kept null
 * rather than empty: removeChild and replaceChild null a list when its last entry goes. Fields are
 * checked in declaration order, and both methods throw when no field holds the node. apply
 * dispatches to the Analysis case.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFixedVariable extends PVariable
{
    /**
     * Initial-value constant held by this class; null when the declaration has none.
     */
    private PConstant _initialValue_;

    public AFixedVariable()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so single children and list entries are attached to
     * this node as they are stored.
     */
    public AFixedVariable(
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
        // Lists and single children are cloned separately and passed in constructor order, giving
        // the copy its own children.
        return new AFixedVariable(
            cloneList(this.varNames),
            cloneNode(this._initialValue_),
            cloneNode(this.locationPrefix),
            cloneList(this.extension),
            cloneNode(this.extensible),
            cloneNode(this.extensionOf));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFixedVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Detaches the current constant, takes the new one out of its former parent, then parents and
     * stores it; null clears the slot.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // The former parent's removeChild drops its reference before this node takes
                // ownership.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        // Text is joined in field order, names first and extension-of last.
        return ""
            + toString(this.varNames)
            + toString(this._initialValue_)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    /**
     * Order matters only for speed and readability: list entries are removed from the list, single
     * slots are compared by identity, and the first match returns.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.varNames != null && this.varNames.remove(child))
        {
            // A names list emptied by this removal becomes null rather than empty.
            if (this.varNames.isEmpty())
            {
               this.varNames=null;
            }

            return;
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

        if(this.extension != null && this.extension.remove(child))
        {
            // The extension list follows the same rule: once empty it is set to null.
            if (this.extension.isEmpty())
            {
               this.extension=null;
            }

            return;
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

        throw new RuntimeException("Not a child.");
    }

    /**
     * List entries are swapped at their index, so declaration order is kept; single slots go
     * through their setters.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this.varNames != null)
            {
                int index = this.varNames.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this.varNames.set(index, (TTkIdentifier) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the name, and an emptied list becomes null.
                        oldChild.setParent(null);
                        this.varNames.remove(index);
                        if (this.varNames.isEmpty())
                        {
                           this.varNames=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.varNames = new LinkedList<>();
                this.varNames.add((TTkIdentifier) newChild);
                newChild.setParent(this);
            }
        }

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

        if(oldChild instanceof PExtension)
        {
            if(this.extension != null)
            {
                int index = this.extension.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this.extension.set(index, (PExtension) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild deletes the extension entry, and an emptied list becomes
                        // null.
                        oldChild.setParent(null);
                        this.extension.remove(index);
                        if (this.extension.isEmpty())
                        {
                           this.extension=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.extension = new LinkedList<>();
                this.extension.add((PExtension) newChild);
                newChild.setParent(this);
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

        throw new RuntimeException("Not a child.");
    }
}
