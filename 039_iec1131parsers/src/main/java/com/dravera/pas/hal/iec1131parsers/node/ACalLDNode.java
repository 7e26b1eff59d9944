/*
 * Call node in a ladder-diagram network: a node identifier, a variable reference and a type
 * reference (both PIdable), plus input and output lists. Every child is linked to this node as
 * parent through its setter. The two PIdable slots share a type, so replaceChild and removeChild
 * tell them apart only by which field holds the node. Empty input or output lists are stored as
 * null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ACalLDNode extends PLDNode
{
    /**
     * Because the varref and typeref slots have the same type, moving one node between them goes
     * through removeChild.
     */
    private PIdable _varref_;
    private PIdable _typeref_;

    public ACalLDNode()
    {
        // Constructor
    }

    public ACalLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _varref_,
        @SuppressWarnings("hiding") PIdable _typeref_,
        @SuppressWarnings("hiding") List<?> _inputs_,
        @SuppressWarnings("hiding") List<?> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setVarref(_varref_);

        setTyperef(_typeref_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        return new ACalLDNode(
            cloneNode(this.nodeId),
            cloneNode(this._varref_),
            cloneNode(this._typeref_),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseACalLDNode(this);
    }

    public PIdable getVarref()
    {
        return this._varref_;
    }

    /**
     * Example: setTyperef(n) where n is the current varref sees n's parent is this node, calls
     * removeChild(n), which clears varref, then stores n as typeref.
     */
    public void setVarref(PIdable node)
    {
        if(this._varref_ != null)
        {
            this._varref_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._varref_ = node;
    }

    public PIdable getTyperef()
    {
        return this._typeref_;
    }

    public void setTyperef(PIdable node)
    {
        if(this._typeref_ != null)
        {
            this._typeref_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._typeref_ = node;
    }

    @Override
    public String toString()
    {
        // The output is joined in the order node id, varref, typeref, inputs, outputs.
        return ""
            + toString(this.nodeId)
            + toString(this._varref_)
            + toString(this._typeref_)
            + toString(this.inputs)
            + toString(this.outputs);
    }

    /**
     * Single slots are compared by identity, first nodeId, then varref, then typeref; the lists
     * are then searched by equals.
     */
    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this._varref_ == child)
        {
            this._varref_ = null;
            return;
        }

        if(this._typeref_ == child)
        {
            this._typeref_ = null;
            return;
        }

        // Removing the last input or output leaves null rather than an empty list.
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

        if(this._varref_ == oldChild)
        {
            setVarref((PIdable) newChild);
            return;
        }

        if(this._typeref_ == oldChild)
        {
            setTyperef((PIdable) newChild);
            return;
        }

        if(this.inputs != null)
        {
            // The replacement keeps its position: an input at index 1 is replaced at index 1.
            int index = this.inputs.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
                    this.inputs.set(index, (PInput) newChild);
                    if(newChild.parent() != null && newChild.parent() != this)
                    {
                        newChild.parent().removeChild(newChild);
                    }
                    newChild.parent(this);
                }
                else
                {
                    // A null replacement drops the input, and a list emptied this way becomes
                    // null.
                    this.inputs.remove(index);
                    if(this.inputs.isEmpty())
                    {
                        this.inputs = null;
                    }
                }
                oldChild.parent(null);
                return;
            }
        }

        if(this.outputs != null)
        {
            // Outputs get the same positional replacement as inputs.
            int index = this.outputs.indexOf(oldChild);
            if(index != -1)
            {
                if(newChild != null)
                {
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

        // Reached when the node is in none of the five slots.
        throw new RuntimeException("Not a child.");
    }
}
