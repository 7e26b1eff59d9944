/*
 * A tree node of the PLDNode kind that holds a node id, a PIdable child and lists of inputs and
 * outputs, keeping each child's parent link pointed here. The constructor routes every value
 * through a setter, so a child already attached elsewhere is first detached from its old parent.
 * removeChild and replaceChild are the callbacks another node's setter uses when it takes one of
 * these children over. toString joins the children's text in the order id, idable, inputs,
 * outputs, and a list emptied by removal is stored as null.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ASCoilLDNode extends PLDNode
{
    /**
     * This is the only child declared in this class; nodeId, inputs and outputs are inherited from
     * the PLDNode base.
     */
    private PIdable _idable_;

    public ASCoilLDNode()
    {
        // Constructor
    }

    public ASCoilLDNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") List<?> _inputs_,
        @SuppressWarnings("hiding") List<?> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setIdable(_idable_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // Each child is copied before it is passed in. Passing the children themselves would let
        // the constructor's setters pull them out of this node, because setIdable removes a node
        // from its current parent.
        return new ASCoilLDNode(
            cloneNode(this.nodeId),
            cloneNode(this._idable_),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseASCoilLDNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * Keeps parent links consistent in three steps: the old child loses its parent, the new node
     * is removed from whatever parent holds it, and then it is adopted. Passing null only detaches
     * the current child. For example, moving an idable from node A to this one calls
     * A.removeChild, which nulls A's field, before this node's field is set.
     */
    public void setIdable(PIdable node)
    {
        if(this._idable_ != null)
        {
            this._idable_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._idable_ = node;
    }

    @Override
    public String toString()
    {
        return ""
            + toString(this.nodeId)
            + toString(this._idable_)
            + toString(this.inputs)
            + toString(this.outputs);
    }

    /**
     * Clears the first field or list that holds the child, then returns. It leaves the child's
     * parent link alone, because in the setters shown it is called just before the child gets a
     * new parent. A list left empty becomes null, so removing the only input leaves inputs null
     * rather than empty. Any node not held here throws.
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

        if(this._idable_ == child)
        {
            this._idable_ = null;
            return;
        }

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

    /**
     * Single-valued fields are replaced through their setters, which fix the parent links. List
     * entries are swapped in place so that they keep their position.
     */
    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._idable_ == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(this.inputs != null)
        {
            int index = this.inputs.indexOf(oldChild);
            if(index != -1)
            {
                // The new node takes the old one's index, then is detached from any other parent
                // and adopted. The parent() != this check avoids calling removeChild on this node
                // itself. A newChild that is not a PInput throws ClassCastException at the cast.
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
                    // A null replacement deletes the entry instead, and an emptied list becomes
                    // null, as in removeChild.
                    this.inputs.remove(index);
                    if(this.inputs.isEmpty())
                    {
                        this.inputs = null;
                    }
                }
                // In both branches the replaced node loses its parent link.
                oldChild.parent(null);
                return;
            }
        }

        if(this.outputs != null)
        {
            int index = this.outputs.indexOf(oldChild);
            if(index != -1)
            {
                // Outputs get the same in-place replacement as inputs, with entries cast to
                // POutput.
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

        throw new RuntimeException("Not a child.");
    }
}
