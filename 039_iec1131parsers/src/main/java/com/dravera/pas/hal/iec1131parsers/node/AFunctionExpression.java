/*
 * Represents a function call inside an expression as a function reference plus an ordered list of
 * parameter assignments, and lets an Analysis visitor dispatch on it. Each setter and add method
 * moves a child out of its former parent before making this node its parent. The parameter list is
 * kept null instead of empty, so an argument-less call yields null from getParameters.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AFunctionExpression extends PExpression
{
    private PFunctionRef _functionRef_;
    /**
     * Null means no parameters. setParameters, removeChild and replaceChild all reset it to null
     * when it would be empty.
     */
    private LinkedList<PParamAssignment> _parameters_ = null;

    public AFunctionExpression()
    {
        // Constructor
    }

    public AFunctionExpression(
        @SuppressWarnings("hiding") PFunctionRef _functionRef_,
        @SuppressWarnings("hiding") List<?> _parameters_)
    {
        // Constructor
        setFunctionRef(_functionRef_);

        setParameters(_parameters_);

    }

    @Override
    public Object clone()
    {
        // The copy runs through the constructor's setters, so its parameters belong to the new
        // expression.
        return new AFunctionExpression(
            cloneNode(this._functionRef_),
            cloneList(this._parameters_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAFunctionExpression(this);
    }

    public PFunctionRef getFunctionRef()
    {
        return this._functionRef_;
    }

    /**
     * A reference taken from another node is removed there first, and the old reference here loses
     * its parent link.
     */
    public void setFunctionRef(PFunctionRef node)
    {
        if(this._functionRef_ != null)
        {
            this._functionRef_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._functionRef_ = node;
    }

    public LinkedList<PParamAssignment> getParameters()
    {
        return this._parameters_;
    }

    public void setParameters(List<?> list)
    {
        // Clearing parents first lets parameters that are kept in the new list be re-linked
        // without this node being asked to remove them from itself.
        if(this._parameters_ != null)
        {
            for(PParamAssignment e : this._parameters_)
            {
                e.parent(null);
            }
        }
        // A null or empty list leaves no parameters, and the earlier ones are already unlinked.
        if((list == null) || list.size() <= 0)
        {
            this._parameters_ = null;
            return;
        }
        if(this._parameters_ == null)
        {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        // The temporary copy keeps the input intact when it is the same object as _parameters_,
        // which clear() would otherwise empty. It also casts each entry, so a foreign element type
        // throws here.
        List<PParamAssignment> copy = new LinkedList<PParamAssignment>();
        for(Object o : list)
        {
            copy.add((PParamAssignment) o);
        }
        this._parameters_.clear();
        this._parameters_.addAll(copy);
        for(PParamAssignment e : this._parameters_)
        {
            // Only a parent other than this node is asked to drop the parameter.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addParameters(PParamAssignment node)
    {
        if(this._parameters_ == null)
        {
            this._parameters_ = new LinkedList<PParamAssignment>();
        }
        // A parameter equal to one already listed is skipped, so repeated calls do not duplicate
        // it.
        if(this._parameters_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._parameters_.add(node);
    }

    public void addAllParameters(Collection<? extends PParamAssignment> c)
    {
        if(c == null)
        {
            return;
        }
        // A snapshot is iterated because each addParameters call can shrink a source list owned by
        // another expression.
        for(PParamAssignment e : new LinkedList<PParamAssignment>(c))
        {
            addParameters(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._functionRef_)
            + toString(this._parameters_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._functionRef_ == child)
        {
            this._functionRef_ = null;
            return;
        }

        // A parameter removed by equals that empties the list turns the field back into null.
        if(this._parameters_ != null && this._parameters_.remove(child))
        {
            if(this._parameters_.isEmpty())
            {
                this._parameters_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._functionRef_ == oldChild)
        {
            setFunctionRef((PFunctionRef) newChild);
            return;
        }

        if(this._parameters_ != null)
        {
            int index = this._parameters_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // The replacement keeps the old index, so argument order is unchanged. It is
                    // then unlinked from a different parent and linked here.
                    this._parameters_.set(index, (PParamAssignment) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement deletes the entry instead. For example, a call with one
                    // parameter ends up with a null list.
                    this._parameters_.remove(index);
                    if(this._parameters_.isEmpty())
                    {
                        this._parameters_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        // The exception is thrown when oldChild is neither the function reference nor one of the
        // parameters.
        throw new RuntimeException("Not a child.");
    }
}
