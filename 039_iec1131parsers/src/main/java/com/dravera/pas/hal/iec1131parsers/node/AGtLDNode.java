/*
 * A ladder node variant with two PIdable operands, in addition to the inherited node identifier
 * and the inherited inputs and outputs lists. Each operand setter unlinks the outgoing operand,
 * removes the incoming one from any other parent, and links it here. The constructor, clone and
 * replaceChild all rely on these setters. removeChild and replaceChild compare against the
 * identifier, the first operand, the second operand, then the two lists, and act on the first
 * match. The list fields stay either null or non-empty.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AGtLDNode extends PLDNode
{
    /**
     * Both operands may be null: the no-argument constructor leaves them unset, and removeChild or
     * a null replacement clears them.
     */
    private PIdable _firstOperand_;
    private PIdable _secondOperand_;

    public AGtLDNode()
    {
        // Constructor
    }

    public AGtLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _firstOperand_,
        @SuppressWarnings("hiding") PIdable _secondOperand_,
        @SuppressWarnings("hiding") List<?> _inputs_,
        @SuppressWarnings("hiding") List<?> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setFirstOperand(_firstOperand_);

        setSecondOperand(_secondOperand_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // The copy is built in constructor order: identifier, both operands, inputs, outputs.
        return new AGtLDNode(
            cloneNode(this.nodeId),
            cloneNode(this._firstOperand_),
            cloneNode(this._secondOperand_),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAGtLDNode(this);
    }

    public PIdable getFirstOperand()
    {
        return this._firstOperand_;
    }

    public void setFirstOperand(PIdable node)
    {
        // Unlinking the previous operand first keeps it from still pointing back here once it is
        // replaced.
        if(this._firstOperand_ != null)
        {
            this._firstOperand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._firstOperand_ = node;
    }

    public PIdable getSecondOperand()
    {
        return this._secondOperand_;
    }

    public void setSecondOperand(PIdable node)
    {
        if(this._secondOperand_ != null)
        {
            this._secondOperand_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // This step also lets a node move between operands. Calling setSecondOperand with
                // the current first operand makes removeChild clear _firstOperand_ before the node
                // is stored as the second.
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._secondOperand_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.nodeId)
            + toString(this._firstOperand_)
            + toString(this._secondOperand_)
            + toString(this.inputs)
            + toString(this.outputs);
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        // Operands are matched by reference. The matching field is set to null, and the child's
        // parent link is left as it is.
        if(this._firstOperand_ == child)
        {
            this._firstOperand_ = null;
            return;
        }

        if(this._secondOperand_ == child)
        {
            this._secondOperand_ = null;
            return;
        }

        // Removing the last input sets the list to null rather than leaving it empty.
        if(this.inputs != null && this.inputs.remove(child))
        {
            if(this.inputs.isEmpty())
            {
                this.inputs = null;
            }
            return;
        }

        if(this.outputs != null && this.outputs.remove(child))
        {
            if(this.outputs.isEmpty())
            {
                this.outputs = null;
            }
            return;
        }

        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._firstOperand_ == oldChild)
        {
            // Going through the setter makes the replacement leave its old parent and become this
            // node's child; null just clears the operand.
            setFirstOperand((PIdable) newChild);
            return;
        }

        if(this._secondOperand_ == oldChild)
        {
            setSecondOperand((PIdable) newChild);
            return;
        }

        if(this.inputs != null)
        {
            int index = this.inputs.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // A replacement input is stored at the old index, so the order of inputs is
                    // unchanged; it is then detached from any other parent.
                    this.inputs.set(index, (PInput) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // With a null replacement the input is dropped, and a list left empty becomes
                    // null.
                    this.inputs.remove(index);
                    if(this.inputs.isEmpty())
                    {
                        this.inputs = null;
                    }
                }
                // The replaced input is unlinked in both branches.
                oldChild.parent(null);
                return;
            }
        }

        if(this.outputs != null)
        {
            int index = this.outputs.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    // Outputs follow the same rules; a newChild that is not a POutput throws
                    // ClassCastException at the cast.
                    this.outputs.set(index, (POutput) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    this.outputs.remove(index);
                    if(this.outputs.isEmpty())
                    {
                        this.outputs = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        // Reached only when oldChild matches no field and appears in neither list.
        throw new RuntimeException("Not a child.");
    }
}
