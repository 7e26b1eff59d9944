package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFixedVariable extends PVariable
{
    private PConstant _initialValue_;

    public AFixedVariable()
    {
        // Constructor
    }

    /**
     * The two lists pass through their setters. After removals empty them, the fields are null,
     * not empty lists.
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
        // Lists and single nodes are cloned, so the copy shares no nodes with this tree.
        return new AFixedVariable(
            cloneList(this._varNames_),
            cloneNode(this._initialValue_),
            cloneNode(this._locationPrefix_),
            cloneList(this._extension_),
            cloneNode(this._extensible_),
            cloneNode(this._extensionOf_));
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
     * Detaches the old value before adopting the new one. Null just clears it.
     */
    public void setInitialValue(PConstant node)
    {
        if(this._initialValue_ != null)
        {
            this._initialValue_.setParent(null);
        }

        if(node != null)
        {
            // A node may have only one parent, so it is removed from its old parent before being
            // attached here.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._initialValue_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varNames_)
            + toString(this._initialValue_)
            + toString(this._locationPrefix_)
            + toString(this._extension_)
            + toString(this._extensible_)
            + toString(this._extensionOf_);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this._varNames_.remove(child))
        {
            if (this._varNames_.isEmpty())
            {
               this._varNames_=null;
            }

            return;
        }

        if(this._initialValue_ == child)
        {
            this._initialValue_ = null;
            return;
        }

        if(this._locationPrefix_ == child)
        {
            this._locationPrefix_ = null;
            return;
        }

        // The same applies to _extension_, which is reached only if the child was not found among
        // the names.
        if(this._extension_.remove(child))
        {
            if (this._extension_.isEmpty())
            {
               this._extension_=null;
            }

            return;
        }

        if(this._extensible_ == child)
        {
            this._extensible_ = null;
            return;
        }

        if(this._extensionOf_ == child)
        {
            this._extensionOf_ = null;
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(oldChild instanceof TTkIdentifier)
        {
            if(this._varNames_ != null)
            {
                int index = this._varNames_.indexOf((TTkIdentifier) oldChild);
                if(index != -1)
                {
                    // A new element of the wrong type is silently ignored. Null deletes the
                    // element, and the list becomes null when it empties.
                    if(newChild != null)
                    {
                        if(newChild instanceof TTkIdentifier)
                        {
                            this._varNames_.set(index, (TTkIdentifier) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._varNames_.remove(index);
                        if (this._varNames_.isEmpty())
                        {
                           this._varNames_=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // With no list yet, the new name starts a one-element list. The checks continue
                // and end in a throw unless oldChild also matches a later field.
                this._varNames_ = new LinkedList<>();
                this._varNames_.add((TTkIdentifier) newChild);
                newChild.setParent(this);
            }
        }

        if(this._initialValue_ == oldChild)
        {
            setInitialValue((PConstant) newChild);
            return;
        }

        if(this._locationPrefix_ == oldChild)
        {
            setLocationPrefix((PLocationPrefix) newChild);
            return;
        }

        if(oldChild instanceof PExtension)
        {
            if(this._extension_ != null)
            {
                int index = this._extension_.indexOf((PExtension) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PExtension)
                        {
                            this._extension_.set(index, (PExtension) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this._extension_.remove(index);
                        if (this._extension_.isEmpty())
                        {
                           this._extension_=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // The same applies to extensions: the new element is added, and the method then
                // continues to the remaining checks.
                this._extension_ = new LinkedList<>();
                this._extension_.add((PExtension) newChild);
                newChild.setParent(this);
            }
        }

        if(this._extensible_ == oldChild)
        {
            setExtensible((PExtensible) newChild);
            return;
        }

        if(this._extensionOf_ == oldChild)
        {
            setExtensionOf((PVariableReference) newChild);
            return;
        }

        throw new RuntimeException("Not a child.");
    }
}
