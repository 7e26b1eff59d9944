/*
 * Holds an instruction-list parameter that assigns to an input. Its children are a variable
 * reference, an operand and an ordered list of instruction-list operations, all with parent links
 * to this node. setInp and setOperand follow one pattern: orphan the old child, remove the new one
 * from its former parent, then adopt it. setIlOperation, addIlOperation and addAllIlOperation
 * handle the operation list, which is stored as null when empty. removeChild and replaceChild
 * check the slots in a fixed order (inp, operand, then the list) and throw when none matches.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AInputIlParam extends PIlParam
{
    private PVariableReference _inp_;
    private POperand _operand_;
    /**
     * Null whenever there are no operations, never an empty list.
     */
    private LinkedList<PIlOperation> _ilOperation_ = null;

    public AInputIlParam()
    {
        // Constructor
    }

    public AInputIlParam(
        @SuppressWarnings("hiding") PVariableReference _inp_,
        @SuppressWarnings("hiding") POperand _operand_,
        @SuppressWarnings("hiding") List<?> _ilOperation_)
    {
        // Constructor
        setInp(_inp_);

        setOperand(_operand_);

        setIlOperation(_ilOperation_);

    }

    @Override
    public Object clone()
    {
        return new AInputIlParam(
            cloneNode(this._inp_),
            cloneNode(this._operand_),
            cloneList(this._ilOperation_));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAInputIlParam(this);
    }

    public PVariableReference getInp()
    {
        return this._inp_;
    }

    public void setInp(PVariableReference node)
    {
        if(this._inp_ != null)
        {
            this._inp_.parent(null);
        }

        if(node != null)
        {
            // Taking the node out of its former parent keeps it in one tree only. removeChild
            // there clears that parent's slot without touching the parent link, which the next
            // line sets.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._inp_ = node;
    }

    public POperand getOperand()
    {
        return this._operand_;
    }

    public void setOperand(POperand node)
    {
        if(this._operand_ != null)
        {
            this._operand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._operand_ = node;
    }

    public LinkedList<PIlOperation> getIlOperation()
    {
        return this._ilOperation_;
    }

    public void setIlOperation(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this._ilOperation_ = null;
            return;
        }
        if(this._ilOperation_ == null)
        {
            this._ilOperation_ = new LinkedList<PIlOperation>();
        }
        // Casting into a separate copy before clear lets the caller pass this field itself. A
        // non-operation element throws ClassCastException before the list is cleared.
        List<PIlOperation> copy = new LinkedList<PIlOperation>();
        for(Object o : list)
        {
            copy.add((PIlOperation) o);
        }
        this._ilOperation_.clear();
        this._ilOperation_.addAll(copy);
        for(PIlOperation e : this._ilOperation_)
        {
            // An element already parented here is left alone so that removeChild cannot delete it
            // from the list mid-loop.
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addIlOperation(PIlOperation node)
    {
        if(this._ilOperation_ == null)
        {
            this._ilOperation_ = new LinkedList<PIlOperation>();
        }
        // An operation already present is not added again, so this method never creates
        // duplicates.
        if(this._ilOperation_.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this._ilOperation_.add(node);
    }

    public void addAllIlOperation(Collection<? extends PIlOperation> c)
    {
        if(c == null)
        {
            return;
        }
        // The loop walks a copy of c because adding an operation detaches it from its old parent,
        // which may shrink c if c is that parent's list.
        for(PIlOperation e : new LinkedList<PIlOperation>(c))
        {
            addIlOperation(e);
        }
    }

    @Override
    public String toString()
    {
        // The text is the concatenation of the three child texts in slot order.
        return ""
            + toString(this._inp_)
            + toString(this._operand_)
            + toString(this._ilOperation_);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this._inp_ == child)
        {
            this._inp_ = null;
            return;
        }

        if(this._operand_ == child)
        {
            this._operand_ = null;
            return;
        }

        // Dropping the last operation returns the field to null.
        if(this._ilOperation_ != null && this._ilOperation_.remove(child))
        {
            if(this._ilOperation_.isEmpty())
            {
                this._ilOperation_ = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this._inp_ == oldChild)
        {
            // Delegating to the setter gives the new child the same detach-and-adopt handling as a
            // direct set, and orphans the old child.
            setInp((PVariableReference) newChild);
            return;
        }

        if(this._operand_ == oldChild)
        {
            setOperand((POperand) newChild);
            return;
        }

        if(this._ilOperation_ != null)
        {
            int index = this._ilOperation_.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this._ilOperation_.set(index, (PIlOperation) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this._ilOperation_.remove(index);
                    if(this._ilOperation_.isEmpty())
                    {
                        this._ilOperation_ = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
