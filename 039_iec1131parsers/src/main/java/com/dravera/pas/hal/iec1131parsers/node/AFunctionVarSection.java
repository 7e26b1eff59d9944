package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFunctionVarSection extends PSection
{
    private PVariable _returnVariable_;
    private LinkedList<PVariables> _variables_ = null;

    public AFunctionVarSection()
    {
        // Constructor
    }

    public AFunctionVarSection(
        @SuppressWarnings("hiding") PVariable _returnVariable_,
        @SuppressWarnings("hiding") List<?> _comment_,
        @SuppressWarnings("hiding") List<?> _pragma_,
        @SuppressWarnings("hiding") List<?> _syntaxError_,
        @SuppressWarnings("hiding") List<?> _variables_)
    {
        // Constructor
        setReturnVariable(_returnVariable_);

        setComment(_comment_);

        setPragma(_pragma_);

        setSyntaxError(_syntaxError_);

        setVariables(_variables_);

    }

    @Override
    public Object clone()
    {
        // Only tree children are copied; functionDefinitionRef is not passed on, so the clone
        // starts with an empty list.
        return new AFunctionVarSection(
            cloneNode(this._returnVariable_),
            cloneList(this.comment),
            cloneList(this.pragma),
            cloneList(this.syntaxError),
            cloneList(this._variables_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionVarSection(this);
    }

    public PVariable getReturnVariable()
    {
        return this._returnVariable_;
    }

    public void setReturnVariable(PVariable node)
    {
        if(this._returnVariable_ != null)
        {
            this._returnVariable_.parent(null);
        }

        if(node != null)
        {
            // Taking the node from its previous parent first keeps a variable moved here from
            // staying in two trees.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._returnVariable_ = node;
    }

    public LinkedList<PVariables> getVariables()
    {
        return this._variables_;
    }

    public void setVariables(List<?> list)
    {
        // A null or empty list sets the field to null, so getVariables returns null rather than an
        // empty list.
        if((list == null) || list.size() <= 0)
        {
            this._variables_ = null;
            return;
        }
        if(this._variables_ == null)
        {
            this._variables_ = new LinkedList<PVariables>();
        }
        // Entries are copied before clear because list may be the field itself, as returned by
        // getVariables; clearing first would empty the source too.
        List<PVariables> copy = new LinkedList<PVariables>();
        for(Object o : list)
        {
            copy.add((PVariables) o);
        }
        this._variables_.clear();
        this._variables_.addAll(copy);
        for(PVariables e : this._variables_)
        {
            // Entries already owned by this node skip removeChild, which would otherwise take them
            // back out of the list being filled.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addVariables(PVariables node)
    {
        if(this._variables_ == null)
        {
            this._variables_ = new LinkedList<PVariables>();
        }
        // Adding a node that is already present does nothing, so each entry appears once when
        // added this way.
        if(this._variables_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._variables_.add(node);
    }

    public void addAllVariables(Collection<? extends PVariables> c)
    {
        if(c == null)
        {
            return;
        }
        // The copy protects the loop when c is another node's list, since detaching each entry
        // from that parent removes it from c.
        for(PVariables e : new LinkedList<PVariables>(c))
        {
            addVariables(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._returnVariable_)
            + toString(this.comment)
            + toString(this.pragma)
            + toString(this.syntaxError)
            + toString(this._variables_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._returnVariable_ == child)
        {
            this._returnVariable_ = null;
            return;
        }

        if(this.comment != null && this.comment.remove(child))
        {
            if(this.comment.isEmpty())
            {
                this.comment = null;
            }
            return;
        }

        if(this.pragma != null && this.pragma.remove(child))
        {
            if(this.pragma.isEmpty())
            {
                this.pragma = null;
            }
            return;
        }

        if(this.syntaxError != null && this.syntaxError.remove(child))
        {
            if(this.syntaxError.isEmpty())
            {
                this.syntaxError = null;
            }
            return;
        }

        if(this._variables_ != null && this._variables_.remove(child))
        {
            if(this._variables_.isEmpty())
            {
                this._variables_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._returnVariable_ == oldChild)
        {
            setReturnVariable((PVariable) newChild);
            return;
        }

        // Each list branch puts newChild at the old index so order is kept, or deletes the entry
        // when newChild is null; the old child is unlinked either way.
        if(this.comment != null)
        {
            int index = this.comment.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // When newChild is not a PComment the cast throws before set runs, so the list
                    // is left unchanged.
                    this.comment.set(index, (PComment) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.comment.remove(index);
                    if(this.comment.isEmpty())
                    {
                        this.comment = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.pragma != null)
        {
            int index = this.pragma.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.pragma.set(index, (PPragma) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.pragma.remove(index);
                    if(this.pragma.isEmpty())
                    {
                        this.pragma = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.syntaxError != null)
        {
            int index = this.syntaxError.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.syntaxError.set(index, (PSyntaxError) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.syntaxError.remove(index);
                    if(this.syntaxError.isEmpty())
                    {
                        this.syntaxError = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this._variables_ != null)
        {
            int index = this._variables_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._variables_.set(index, (PVariables) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._variables_.remove(index);
                    if(this._variables_.isEmpty())
                    {
                        this._variables_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        // Reached when oldChild is not the return variable and is in none of the four lists.
        throw new RuntimeException("Not a child.");
    }

    /**
     * The function's name: the name of its return variable.
     */
    public TTkIdentifier getName()
    {
        // Returns null when there is no return variable or it has no names; for a return variable
        // declared with names F and G, the result is the identifier F.
        PVariable returnVariable = getReturnVariable();
        if(returnVariable == null || returnVariable.getVarNames() == null || returnVariable.getVarNames().isEmpty())
        {
            return null;
        }
        return returnVariable.getVarNames().getFirst();
    }

    /**
     * Not a tree child: clone does not copy it, removeChild and replaceChild never touch it, and
     * the final field always holds the same list object.
     */
    private final ArrayList<PFunctionRef> functionDefinitionRef = new ArrayList<PFunctionRef>();

    /**
     * The nodes that were linked to this one (see their setters); kept by those setters.
     */
    public ArrayList<PFunctionRef> getFunctionDefinitionRef()
    {
        // The live list is returned, so changes made by callers are seen by this node.
        return this.functionDefinitionRef;
    }

    public void clearFunctionDefinitionRef()
    {
        // Empties the list in place, so references obtained from getFunctionDefinitionRef see the
        // change.
        this.functionDefinitionRef.clear();
    }
}
