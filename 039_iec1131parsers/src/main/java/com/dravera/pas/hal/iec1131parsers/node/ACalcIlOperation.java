/*
 * Holds one syntax-tree node with a single fbName child and an optional list of PIlParam children,
 * and keeps every child's parent link pointing back at this node. Setters, add methods and
 * replaceChild all follow one rule: pull the incoming node out of its previous parent through
 * removeChild, then adopt it. The list field is either null or non-empty, so a null from
 * getIlParam means there are no parameters. Visitors reach the node through apply, which
 * dispatches to the Analysis case method.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACalcIlOperation extends PIlOperation
{
    private PVariableReference _fbName_;
    private LinkedList<PIlParam> _ilParam_ = null;

    public ACalcIlOperation()
    {
        // Constructor
    }

    /**
     * Assigns through the setters rather than the fields so that each given child leaves any
     * previous parent and is re-parented here; a null or empty list leaves the parameter list
     * null.
     */
    public ACalcIlOperation(
        @SuppressWarnings("hiding") PVariableReference _fbName_,
        @SuppressWarnings("hiding") List<?> _ilParam_)
    {
        // Constructor
        setFbName(_fbName_);

        setIlParam(_ilParam_);

    }

    @Override
    public Object clone()
    {
        // Passes the results of cloneNode and cloneList through the constructor, whose setters
        // then make the new node their parent.
        return new ACalcIlOperation(
            cloneNode(this._fbName_),
            cloneList(this._ilParam_));
    }

    /**
     * A Switch that is not an Analysis fails the cast with ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACalcIlOperation(this);
    }

    public PVariableReference getFbName()
    {
        return this._fbName_;
    }

    public void setFbName(PVariableReference node)
    {
        // The old child's parent is cleared first, so re-setting the current child finds no
        // parent, skips removeChild and simply adopts it again.
        if(this._fbName_ != null)
        {
            this._fbName_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._fbName_ = node;
    }

    public LinkedList<PIlParam> getIlParam()
    {
        return this._ilParam_;
    }

    public void setIlParam(List<?> list)
    {
        if(this._ilParam_ != null)
        {
            for(PIlParam e : this._ilParam_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._ilParam_ = null;
            return;
        }
        if(this._ilParam_ == null)
        {
            this._ilParam_ = new LinkedList<PIlParam>();
        }
        // Casting into a separate copy before clear keeps the elements when list is the very
        // object returned by getIlParam, which clear would otherwise empty.
        List<PIlParam> copy = new LinkedList<PIlParam>();
        for(Object o : list)
        {
            copy.add((PIlParam) o);
        }
        this._ilParam_.clear();
        this._ilParam_.addAll(copy);
        for(PIlParam e : this._ilParam_)
        {
            // Each element leaves its previous parent before adoption; the current elements were
            // orphaned above, so they pass through without a removeChild call.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addIlParam(PIlParam node)
    {
        if(this._ilParam_ == null)
        {
            this._ilParam_ = new LinkedList<PIlParam>();
        }
        // A node already in the list is ignored, so duplicates never enter; a null node fails with
        // NullPointerException at node.parent() below.
        if(this._ilParam_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._ilParam_.add(node);
    }

    public void addAllIlParam(Collection<? extends PIlParam> c)
    {
        if(c == null)
        {
            return;
        }
        // Iterates a snapshot because addIlParam calls removeChild on each element's old parent,
        // which changes c when c is another node's parameter list.
        for(PIlParam e : new LinkedList<PIlParam>(c))
        {
            addIlParam(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._fbName_)
            + toString(this._ilParam_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._fbName_ == child)
        {
            this._fbName_ = null;
            return;
        }

        // Emptying the list collapses it to null to keep the null-or-non-empty rule; the removed
        // child's parent link is left for the caller to reset.
        if(this._ilParam_ != null && this._ilParam_.remove(child))
        {
            if(this._ilParam_.isEmpty())
            {
                this._ilParam_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._fbName_ == oldChild)
        {
            setFbName((PVariableReference) newChild);
            return;
        }

        if(this._ilParam_ != null)
        {
            int index = this._ilParam_.indexOf(oldChild);
            if(index != -1)
            {
                // A null newChild deletes the entry instead of storing null; for example,
                // replacing the only parameter with null leaves _ilParam_ null.
                if(newChild != null)
                {
                    this._ilParam_.set(index, (PIlParam) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._ilParam_.remove(index);
                    if(this._ilParam_.isEmpty())
                    {
                        this._ilParam_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
