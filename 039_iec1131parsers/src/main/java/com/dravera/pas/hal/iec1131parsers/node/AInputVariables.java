/*
 * Holds a block of input variable declarations: an optional variable qualifier and an ordered list
 * of variable children, all linked back to this node as parent. setVarQualifier handles the single
 * slot, and setVariable, addVariable and addAllVariable handle the list. Each detaches a node from
 * its former parent before adopting it, so no node sits in two trees. An empty variable list is
 * stored as null, and removeChild and replaceChild keep that rule when they take out the last
 * variable. Both check the qualifier before the list and throw for any other node.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AInputVariables extends PVariables
{
    private PVarQualifier _varQualifier_;
    private LinkedList<PVariable> _variable_ = null;

    public AInputVariables()
    {
        // Constructor
    }

    public AInputVariables(
        @SuppressWarnings("hiding") PVarQualifier _varQualifier_,
        @SuppressWarnings("hiding") List<?> _variable_)
    {
        // Constructor
        setVarQualifier(_varQualifier_);

        setVariable(_variable_);

    }

    @Override
    public Object clone()
    {
        return new AInputVariables(
            cloneNode(this._varQualifier_),
            cloneList(this._variable_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInputVariables(this);
    }

    public PVarQualifier getVarQualifier()
    {
        return this._varQualifier_;
    }

    public void setVarQualifier(PVarQualifier node)
    {
        if(this._varQualifier_ != null)
        {
            this._varQualifier_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varQualifier_ = node;
    }

    public LinkedList<PVariable> getVariable()
    {
        return this._variable_;
    }

    public void setVariable(List<?> list)
    {
        // Old variables are orphaned before the new list is read, so any that are not in the new
        // list stay without a parent.
        if(this._variable_ != null)
        {
            for(PVariable e : this._variable_)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0)
        {
            this._variable_ = null;
            return;
        }
        if(this._variable_ == null)
        {
            this._variable_ = new LinkedList<PVariable>();
        }
        // Building the copy before clear lets setVariable(getVariable()) keep its contents. With
        // two variables, the copy holds both, the field is cleared, and both are added back and
        // re-adopted.
        List<PVariable> copy = new LinkedList<PVariable>();
        for(Object o : list)
        {
            copy.add((PVariable) o);
        }
        this._variable_.clear();
        this._variable_.addAll(copy);
        for(PVariable e : this._variable_)
        {
            // A variable whose parent is already this is not passed to removeChild, which would
            // take it out of this list during the loop.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addVariable(PVariable node)
    {
        if(this._variable_ == null)
        {
            this._variable_ = new LinkedList<PVariable>();
        }
        // A second addVariable with the same node returns early, leaving one entry.
        if(this._variable_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._variable_.add(node);
    }

    public void addAllVariable(Collection<? extends PVariable> c)
    {
        if(c == null)
        {
            return;
        }
        // Copying c first keeps the loop valid when c is another node's variable list, which
        // shrinks as each variable moves here.
        for(PVariable e : new LinkedList<PVariable>(c))
        {
            addVariable(e);
        }
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this._varQualifier_)
            + toString(this._variable_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._varQualifier_ == child)
        {
            this._varQualifier_ = null;
            return;
        }

        if(this._variable_ != null && this._variable_.remove(child))
        {
            if(this._variable_.isEmpty())
            {
                this._variable_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._varQualifier_ == oldChild)
        {
            setVarQualifier((PVarQualifier) newChild);
            return;
        }

        if(this._variable_ != null)
        {
            // indexOf finds the position, so the new variable takes the old one's place in
            // declaration order.
            int index = this._variable_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._variable_.set(index, (PVariable) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._variable_.remove(index);
                    if(this._variable_.isEmpty())
                    {
                        this._variable_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
