/*
 * Represents a convergent SFC node in the parse tree. It holds an inherited node identifier,
 * inputs list and outputs list, plus an optional alternative token of its own. Children are
 * attached through setters that first pull a node out of its previous parent, so a child keeps a
 * single parent link. removeChild and replaceChild are the hooks that such setters call back into
 * on the old parent. Lists that become empty are set to null rather than kept empty. apply passes
 * the node to an Analysis visitor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AConvergentSfcNode extends PSfcNode
{
    /**
     * Optional token child; null when absent, and reset to null when removeChild finds it.
     */
    private TTkTrue _alternative_;

    public AConvergentSfcNode()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so a child still attached elsewhere is removed there
     * before it is parented to this node.
     */
    public AConvergentSfcNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") TTkTrue _alternative_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setAlternative(_alternative_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    @Override
    public Object clone()
    {
        // Deep copy: each child and list is cloned, and the copies go through the constructor so
        // they are parented to the new node rather than to this one.
        return new AConvergentSfcNode(
            cloneNode(this.nodeId),
            cloneNode(this._alternative_),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    /**
     * The switch must be an Analysis; any other Switch makes the cast throw ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAConvergentSfcNode(this);
    }

    public TTkTrue getAlternative()
    {
        return this._alternative_;
    }

    /**
     * Detaches the current token, takes the new one out of its old parent, then parents and stores
     * it; a null argument just clears the slot.
     */
    public void setAlternative(TTkTrue node)
    {
        if(this._alternative_ != null)
        {
            this._alternative_.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                // Without this the old parent would keep a reference to the token. If the old
                // parent is this node, its removeChild nulls the field, and the field is assigned
                // again below.
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this._alternative_ = node;
    }

    @Override
    public String toString()
    {
        // Joins the children's text in field order; the leading empty string makes the whole +
        // chain a string concatenation.
        return ""
            + toString(this.nodeId)
            + toString(this._alternative_)
            + toString(this.inputs)
            + toString(this.outputs);
    }

    /**
     * Matches single children by identity and tests fields in a fixed order, returning at the
     * first match; the child's own parent link is left to the caller.
     */
    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this._alternative_ == child)
        {
            this._alternative_ = null;
            return;
        }

        // These lists become null once they are empty, so each list is checked for null before
        // it is searched.
        if(this.inputs != null && this.inputs.remove(child))
        {
            if (this.inputs.isEmpty())
            {
               this.inputs=null;
            }

            return;
        }

        if(this.outputs != null && this.outputs.remove(child))
        {
            if (this.outputs.isEmpty())
            {
               this.outputs=null;
            }

            return;
        }

        // Reached when the node is neither a single child nor found in either list.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Single children are handed to their setters. List children are swapped at the same position,
     * or deleted when newChild is null.
     */
    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this._alternative_ == oldChild)
        {
            setAlternative((TTkTrue) newChild);
            return;
        }

        if(oldChild instanceof PInput)
        {
            if(this.inputs != null)
            {
                int index = this.inputs.indexOf((PInput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof PInput)
                        {
                            if(newChild.parent() != null)
                            {
                                // newChild is taken out of its old parent first. If that parent is
                                // this node and newChild sits in the same list, this removal
                                // shifts positions.
                                newChild.parent().removeChild(newChild);
                            }
                            oldChild.setParent(null);
                            // The index is therefore looked up again. With inputs [a, b, c],
                            // replacing c by a first removes a, giving [b, c]; the index of c
                            // drops from 2 to 1, and setting it yields [b, a].
                            index = this.inputs.indexOf((PInput) oldChild);
                            this.inputs.set(index, (PInput) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        // A null newChild means delete; an emptied list becomes null, matching
                        // removeChild.
                        oldChild.setParent(null);
                        this.inputs.remove(index);
                        if (this.inputs.isEmpty())
                        {
                           this.inputs=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.inputs = new LinkedList<>();
                this.inputs.add((PInput) newChild);
                newChild.setParent(this);
            }
        }

        if(oldChild instanceof POutput)
        {
            if(this.outputs != null)
            {
                int index = this.outputs.indexOf((POutput) oldChild);
                if(index != -1)
                {
                    if(newChild != null)
                    {
                        if(newChild instanceof POutput)
                        {
                            if(newChild.parent() != null)
                            {
                                newChild.parent().removeChild(newChild);
                            }
                            oldChild.setParent(null);
                            // Looked up again for the same reason as for inputs: the removal just
                            // above can shift the old child's position.
                            index = this.outputs.indexOf((POutput) oldChild);
                            this.outputs.set(index, (POutput) newChild);
                            newChild.setParent(this);
                        }
                    }
                    else
                    {
                        oldChild.setParent(null);
                        this.outputs.remove(index);
                        if (this.outputs.isEmpty())
                        {
                           this.outputs=null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                this.outputs = new LinkedList<>();
                this.outputs.add((POutput) newChild);
                newChild.setParent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
