/*
 * A syntax-tree node for a jump that holds an identifier, one PIdable child and optional lists of
 * inputs and outputs. Every child links back to this node as its parent. The constructor and
 * setters keep that link in step by first pulling an incoming node out of its earlier parent. The
 * earlier parent's removeChild is the hook for that step, and replaceChild lets other code swap or
 * drop a child in place. Lists are set to null rather than left empty once their last element
 * goes. apply hands the node to an Analysis visitor, and clone rebuilds it through the full
 * constructor.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AJumpSfcNode extends PSfcNode
{
    /**
     * The single PIdable child; null when none was given or after removeChild has dropped it.
     */
    private PIdable _idable_;

    public AJumpSfcNode()
    {
        // Constructor
    }

    /**
     * Each argument goes through its setter, so a child passed here is detached from any earlier
     * parent before this node adopts it; a null argument leaves that slot empty.
     */
    public AJumpSfcNode(
            @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
            @SuppressWarnings("hiding") PIdable _idable_,
            @SuppressWarnings("hiding") List<PInput> _inputs_,
            @SuppressWarnings("hiding") List<POutput> _outputs_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setIdable(_idable_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

    }

    /**
     * The copy is built through the full constructor, so whatever cloneNode and cloneList return
     * become children of the new node, not of this one.
     */
    @Override
    public Object clone()
    {
        return new AJumpSfcNode(
                cloneNode(this.nodeId),
                cloneNode(this._idable_),
                cloneList(this.inputs),
                cloneList(this.outputs));
    }

    /**
     * Double dispatch into the visitor; the cast throws ClassCastException when the Switch given
     * is not an Analysis.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAJumpSfcNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * The old child is unlinked, the new one is pulled out of its previous owner, and only then
     * linked and stored, so neither node is left pointing at the wrong parent.
     */
    public void setIdable(PIdable node)
    {
        if(this._idable_ != null)
        {
            this._idable_.parent(null);
        }

        if(node != null)
        {
            // A node can have only one parent, so its earlier owner is asked to drop it first;
            // that owner's removeChild clears the slot or list entry there.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            ((Node) node).parent(this);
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
     * Called when a child of this node is being adopted elsewhere; it only clears the slot and
     * leaves the child's parent link to the caller. Single fields are matched by identity, in
     * field order, and the first match wins.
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

        // List removal uses equals. The list becomes null once empty, so removing the only input
        // from a one-element list leaves inputs null, not an empty list.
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

        // Reached when the node is in no slot, for example when it has already been removed.
        throw new RuntimeException("Not a child.");
    }

    /**
     * Single slots delegate to their setters, which clear the slot when newChild is null; a
     * newChild of the wrong type fails the cast there.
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

        // For a list member, a null newChild deletes the entry and a PInput takes its place at the
        // same position.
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
                            oldChild.parent(null);
                            // newChild is detached from its old parent first. If that parent is
                            // this node, the list may shrink, which is why the index is looked up
                            // again. For inputs [a, b], replacing b with a removes a to give [b],
                            // then indexOf(b) is 0, and set gives [a].
                            if(newChild.parent() != null)
                            {
                                newChild.parent().removeChild(newChild);
                            }
                            this.inputs.set(this.inputs.indexOf((PInput) oldChild), (PInput) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        // Deleting mirrors removeChild, but the old child's parent link is cleared
                        // here as well because no setter runs afterwards.
                        oldChild.parent(null);
                        this.inputs.remove(index);
                        if(this.inputs.isEmpty())
                        {
                            this.inputs = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // No list yet: start one with the new child
                this.inputs = new LinkedList<>();
                this.inputs.add((PInput) newChild);
                newChild.parent(this);
            }
        }

        // The outputs list is handled with the same rules as inputs, using POutput as the type
        // check.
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
                            oldChild.parent(null);
                            if(newChild.parent() != null)
                            {
                                newChild.parent().removeChild(newChild);
                            }
                            this.outputs.set(this.outputs.indexOf((POutput) oldChild), (POutput) newChild);
                            newChild.parent(this);
                        }
                    }
                    else
                    {
                        oldChild.parent(null);
                        this.outputs.remove(index);
                        if(this.outputs.isEmpty())
                        {
                            this.outputs = null;
                        }
                    }
                    return;
                }
            }
            else if(newChild != null)
            {
                // No list yet: start one with the new child
                this.outputs = new LinkedList<>();
                this.outputs.add((POutput) newChild);
                newChild.parent(this);
            }
        }

        throw new RuntimeException("Not a child.");
    }
}
