/*
 * A tree node of the PVariable kind made of a list of TTkIdentifier names, an optional PConstant
 * initial value, a PLocationPrefix, a list of PExtension entries, a PExtensible child and a
 * PVariableReference extensionOf child. Only the initial value is stored in this class; the rest
 * live in the base and are set through its setters. Every child's parent link points here, and
 * removeChild and replaceChild let another node's setter take a child away. Lists emptied by
 * removal are stored as null, and toString joins the children's text in constructor order.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASafeBoolVariable extends PVariable
{
    /**
     * The initial-value child is declared here rather than in the base, and clone, toString and
     * both child callbacks read this field directly.
     */
    private PConstant _initialValue_;

    public ASafeBoolVariable()
    {
        // Constructor
    }

    public ASafeBoolVariable(
        @SuppressWarnings("hiding") List<?> _varNames_,
        @SuppressWarnings("hiding") PConstant _initialValue_,
        @SuppressWarnings("hiding") PLocationPrefix _locationPrefix_,
        @SuppressWarnings("hiding") List<?> _extension_,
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
        // Children are cloned before they are passed in, so the constructor's setters, which
        // detach nodes from their current parent, take copies instead of this node's own children.
        return new ASafeBoolVariable(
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
        ((Analysis) sw).caseASafeBoolVariable(this);
    }

    public PConstant getInitialValue()
    {
        return this._initialValue_;
    }

    /**
     * Detaches the current value, removes node from any previous parent and then adopts it; null
     * simply clears the value. For example, moving a constant from variable A to B through
     * B.setInitialValue calls A.removeChild, which leaves A's value null.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.parent(null);
        }

        if(node != null)
        {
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
        return ""
            + toString(this.varNames)
            + toString(this._initialValue_)
            + toString(this.locationPrefix)
            + toString(this.extension)
            + toString(this.extensible)
            + toString(this.extensionOf);
    }

    /**
     * Tries each field in constructor order and stops at the first match, without touching the
     * child's parent link. List fields drop the entry and become null once empty, so removing the
     * only name leaves varNames null.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.varNames != null && this.varNames.remove(child))
        {
            if(this.varNames.isEmpty())
            {
                this.varNames = null;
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
            if(this.extension.isEmpty())
            {
                this.extension = null;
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
     * List fields are edited in place to keep their order. Single fields go through their setters,
     * which manage the parent links.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.varNames != null)
        {
            int index = this.varNames.indexOf(oldChild);
            if(index != -1)
            {
                // The replacement takes the old name's index, is detached from any other parent
                // and is adopted. The detach step is skipped when the replacement already belongs
                // here, so removeChild is never run on this node. A newChild that is not a
                // TTkIdentifier throws ClassCastException.
                if(newChild != null)
                {
                    this.varNames.set(index, (TTkIdentifier) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement removes the name, and the list becomes null if that name
                    // was the last one.
                    this.varNames.remove(index);
                    if(this.varNames.isEmpty())
                    {
                        this.varNames = null;
                    }
                }
                // In either case the old name is left without a parent.
                oldChild.parent(null);
                return;
            }
        }

        // setInitialValue does the work, which also orphans oldChild and re-parents newChild.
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

        if(this.extension != null)
        {
            int index = this.extension.indexOf(oldChild);
            if(index != -1)
            {
                // Extension entries get the same in-place handling as names, cast to PExtension.
                if(newChild != null)
                {
                    this.extension.set(index, (PExtension) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.extension.remove(index);
                    if(this.extension.isEmpty())
                    {
                        this.extension = null;
                    }
                }
                oldChild.parent(null);
                return;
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

        // Reached only when oldChild is in none of the six slots.
        throw new RuntimeException("Not a child.");
    }
}
