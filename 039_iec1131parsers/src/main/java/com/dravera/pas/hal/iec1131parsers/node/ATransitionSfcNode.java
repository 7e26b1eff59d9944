/*
 * Adds an idable child to the node identifier and the input and output lists held by PSfcNode,
 * forming a tree node in the graph those lists describe. Setters from this class and from PSfcNode
 * re-parent every child they take. removeChild and replaceChild let a former parent give a child
 * up when it moves elsewhere. The graph links in nodeInputs and nodeOutputs are separate from
 * these tree children and are not touched by clone, toString, removeChild or replaceChild.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class ATransitionSfcNode extends PSfcNode
{
    /**
     * Declared here rather than inherited, because PSfcNode has no idable field; getIdable and
     * setIdable below own it.
     */
    private PIdable idable;

    public ATransitionSfcNode()
    {
        // Constructor
    }

    /**
     * Children are set through the PSfcNode setters in this order; a null or empty input or output
     * list is stored as null.
     */
    public ATransitionSfcNode(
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

    @Override
    public Object clone()
    {
        // The copy gets cloned nodeId, idable, inputs and outputs only; its graph link lists start
        // unset because the constructor never fills them.
        return new ATransitionSfcNode(
            cloneNode(this.nodeId),
            cloneNode(this.idable),
            cloneList(this.inputs),
            cloneList(this.outputs));
    }

    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseATransitionSfcNode(this);
    }

    public PIdable getIdable()
    {
        return this.idable;
    }

    public void setIdable(PIdable node)
    {
        // Only the parent link of the old idable is cleared; it is not removed from any other
        // structure.
        if(this.idable != null)
        {
            this.idable.setParent(null);
        }

        if(node != null)
        {
            // A node owned elsewhere is first removed through that parent's removeChild, so it is
            // never listed under two parents.
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.idable = node;
    }

    @Override
    public String toString()
    {
        return ""
            + nodeToString(this.nodeId)
            + nodeToString(this.idable)
            + listToString(this.inputs)
            + listToString(this.outputs);
    }

    @Override
    void removeChild(Node child)
    {
        // Remove child
        if(this.nodeId == child)
        {
            this.nodeId = null;
            return;
        }

        if(this.idable == child)
        {
            this.idable = null;
            return;
        }

        if(this.inputs != null && this.inputs.remove(child))
        {
            if (this.inputs.isEmpty()) this.inputs = null;
            return;
        }

        if(this.outputs != null && this.outputs.remove(child))
        {
            if (this.outputs.isEmpty()) this.outputs = null;
            return;
        }

        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }

    @Override
    void replaceChild(Node oldChild, Node newChild)
    {
        // Replace child
        if(this.nodeId == oldChild)
        {
            setNodeId((TTkIdentifier) newChild);
            return;
        }

        if(this.idable == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        // Inputs and outputs are matched by the old child's type; for a listed child, a non-null
        // replacement keeps its index while null removes it and nulls an emptied list.
        if (oldChild instanceof PInput) {
            if ( this.inputs != null ) {
                int i = this.inputs.indexOf((PInput)oldChild);
                if (i != -1) {
                    if (newChild != null) {
                        if (newChild instanceof PInput) {
                            this.inputs.set(i, (PInput)newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.inputs.remove(i);
                        if (this.inputs.isEmpty()) this.inputs = null;
                    }
                    return;
                }
            } else if (newChild != null) {
                this.inputs = new LinkedList<PInput>();
                this.inputs.add((PInput)newChild);
                newChild.setParent(this);
            }
        }

        if (oldChild instanceof POutput) {
            if ( this.outputs != null ) {
                int i = this.outputs.indexOf((POutput)oldChild);
                if (i != -1) {
                    if (newChild != null) {
                        if (newChild instanceof POutput) {
                            this.outputs.set(i, (POutput)newChild);
                            newChild.setParent(this);
                        }
                    } else {
                        oldChild.setParent(null);
                        this.outputs.remove(i);
                        if (this.outputs.isEmpty()) this.outputs = null;
                    }
                    return;
                }
            } else if (newChild != null) {
                this.outputs = new LinkedList<POutput>();
                this.outputs.add((POutput)newChild);
                newChild.setParent(this);
            }
        }

        // Reached when oldChild is in none of the slots.
        throw new RuntimeException("Not a child."); //$NON-NLS-1$
    }
}
