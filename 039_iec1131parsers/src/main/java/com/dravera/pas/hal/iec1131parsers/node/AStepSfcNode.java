/*
 * Represents one step of an SFC diagram as a syntax-tree node. It holds an identifier, an idable
 * child, an optional initial token, and lists of inputs, outputs and step actions, of which the
 * identifier and the inputs and outputs are inherited. Every way of attaching a child takes it out
 * of its former parent and adopts it here, and list slots are null whenever they would be empty.
 * Former parents reach this node through removeChild and replaceChild, which test the slots in
 * constructor order and throw if nothing matches. apply dispatches to the Analysis case for steps.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import com.dravera.pas.hal.iec1131parsers.analysis.Analysis;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("nls")
public final class AStepSfcNode extends PSfcNode
{
    /**
     * Holds the idable child, or null, and changes only through setIdable and removeChild.
     */
    private PIdable _idable_;
    /**
     * Null when no initial token is attached.
     */
    private TTkTrue _initial_;
    /**
     * Null stands for no step actions. Setters and removal store null rather than an empty list.
     */
    private LinkedList<PSfcAction> stepActions = null;

    public AStepSfcNode()
    {
        // Constructor
    }

    /**
     * Sets the slots in the same order that clone, toString and removeChild use. Each setter
     * detaches its argument from any earlier parent.
     */
    public AStepSfcNode(
        @SuppressWarnings("hiding") TTkIdentifier _nodeId_,
        @SuppressWarnings("hiding") PIdable _idable_,
        @SuppressWarnings("hiding") TTkTrue _initial_,
        @SuppressWarnings("hiding") List<PInput> _inputs_,
        @SuppressWarnings("hiding") List<POutput> _outputs_,
        @SuppressWarnings("hiding") List<PSfcAction> _stepActions_)
    {
        // Constructor
        setNodeId(_nodeId_);

        setIdable(_idable_);

        setInitial(_initial_);

        setInputs(_inputs_);

        setOutputs(_outputs_);

        setStepActions(_stepActions_);

    }

    @Override
    public Object clone()
    {
        // Rebuilds the step from cloned children in constructor order, and the setters make the
        // new step their parent.
        return new AStepSfcNode(
            cloneNode(this.nodeId),
            cloneNode(this._idable_),
            cloneNode(this._initial_),
            cloneList(this.inputs),
            cloneList(this.outputs),
            cloneList(this.stepActions));
    }

    /**
     * The switch must be an Analysis, or the cast throws ClassCastException.
     */
    @Override
    public void apply(Switch sw)
    {
        ((Analysis) sw).caseAStepSfcNode(this);
    }

    public PIdable getIdable()
    {
        return this._idable_;
    }

    /**
     * Unparents the current idable, removes node from its former parent, then adopts it. Null only
     * clears the slot.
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

    public TTkTrue getInitial()
    {
        return this._initial_;
    }

    /**
     * Same parent bookkeeping as setIdable for the initial token.
     */
    public void setInitial(TTkTrue node)
    {
        if(this._initial_ != null)
        {
            this._initial_.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this._initial_ = node;
    }

    /**
     * Returns the field itself, so changes made through it skip parent bookkeeping.
     */
    public LinkedList<PSfcAction> getStepActions()
    {
        return this.stepActions;
    }

    /**
     * Replaces all step actions. The old ones lose their parent, a null or empty argument leaves
     * the field null, and the new ones are adopted.
     */
    public void setStepActions(List<PSfcAction> list)
    {
        if (stepActions != null) {
            for(PSfcAction e : stepActions)
            {
                e.parent(null);
            }
        }
        if((list == null) || list.size() <= 0) {
            stepActions = null;
            return;
        }
        // The copy protects against list being the same list returned by getStepActions. Without
        // it, clear() would empty the argument before addAll. Example:
        // setStepActions(getStepActions()) on [a1, a2] keeps [a1, a2].
        LinkedList<PSfcAction> copy = new LinkedList<>(list);
        if (stepActions == null) {
            stepActions = new LinkedList<>();
        }
        stepActions.clear();
        stepActions.addAll(copy);
        // Old actions were already unparented above, so removeChild runs only for actions still
        // owned by another node.
        for(PSfcAction e : stepActions)
        {
            if(e.parent() != null)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    /**
     * An action already present is skipped, so it is never listed twice. Otherwise it leaves its
     * old parent and is appended.
     */
    public void addStepActions(PSfcAction node)
    {
        if (this.stepActions == null)
            this.stepActions = new LinkedList<>();
        if (stepActions.contains(node)) {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);

        this.stepActions.add(node);
    }

    /**
     * Adds all elements without checking for duplicates, then adopts every element whose parent is
     * not yet this step. A null collection is ignored.
     */
    public void addAllStepActions(Collection<? extends PSfcAction> c)
    {
        if (c == null)
            return;
        if (this.stepActions == null)
            this.stepActions = new LinkedList<>();
        this.stepActions.addAll(c);
        for(PSfcAction e:stepActions)
        {
            if(e.parent()!=this)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.parent(this);
            }
        }
    }

    @Override
    public String toString()
    {
        // Children are concatenated in slot order after the empty string.
        return ""
            + toString(this.nodeId)
            + toString(this._idable_)
            + toString(this._initial_)
            + toString(this.inputs)
            + toString(this.outputs)
            + toString(this.stepActions);
    }

    /**
     * Tries the single slots first, then inputs, outputs and step actions. It clears only this
     * node's reference to child, and a list emptied this way becomes null.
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

        if(this._idable_ == child)
        {
            this._idable_ = null;
            return;
        }

        if(this._initial_ == child)
        {
            this._initial_ = null;
            return;
        }

        if(this.inputs != null)
        {
            if(this.inputs.remove(child))
            {
                if(this.inputs.isEmpty())
                {
                    this.inputs = null;
                }
                return;
            }
        }

        if(this.outputs != null)
        {
            if(this.outputs.remove(child))
            {
                if(this.outputs.isEmpty())
                {
                    this.outputs = null;
                }
                return;
            }
        }

        if(this.stepActions != null)
        {
            if(this.stepActions.remove(child))
            {
                if(this.stepActions.isEmpty())
                {
                    this.stepActions = null;
                }
                return;
            }
        }

        throw new RuntimeException("Not a child.");
    }

    /**
     * Single slots delegate to their setters. The three list slots replace in place, or delete the
     * element when newChild is null.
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

        if(this._idable_ == oldChild)
        {
            setIdable((PIdable) newChild);
            return;
        }

        if(this._initial_ == oldChild)
        {
            setInitial((TTkTrue) newChild);
            return;
        }

        if (oldChild instanceof PInput && this.inputs != null)
        {
            int index = this.inputs.indexOf((PInput)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof PInput))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        oldChild.parent(null);
                        if (newChild.parent() != null)
                        {
                            newChild.parent().removeChild(newChild);
                        }
                        // The index is recomputed because removing newChild from its parent can
                        // shorten this list when newChild is already one of its inputs. Example:
                        // [i1, i2], replacing i2 with i1 removes i1 first, so i2 is at 0.
                        this.inputs.set(this.inputs.indexOf((PInput)oldChild), (PInput)newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    // A null newChild deletes the input, and an emptied list becomes null.
                    oldChild.parent(null);
                    this.inputs.remove(index);
                    if (this.inputs.isEmpty())
                    {
                        this.inputs = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof PInput)
        {
            if (newChild != null)
            {
                this.inputs = new LinkedList<PInput>();
                this.inputs.add((PInput) newChild);
                newChild.parent(this);
            }
        }

        // Outputs follow the same rules as inputs, including the recomputed index.
        if (oldChild instanceof POutput && this.outputs != null)
        {
            int index = this.outputs.indexOf((POutput)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof POutput))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        oldChild.parent(null);
                        if (newChild.parent() != null)
                        {
                            newChild.parent().removeChild(newChild);
                        }
                        this.outputs.set(this.outputs.indexOf((POutput)oldChild), (POutput)newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    oldChild.parent(null);
                    this.outputs.remove(index);
                    if (this.outputs.isEmpty())
                    {
                        this.outputs = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof POutput)
        {
            if (newChild != null)
            {
                this.outputs = new LinkedList<POutput>();
                this.outputs.add((POutput) newChild);
                newChild.parent(this);
            }
        }

        // Step actions follow the same rules, so replacing an action with one already in this list
        // shifts positions before set is called.
        if (oldChild instanceof PSfcAction && this.stepActions != null)
        {
            int index = this.stepActions.indexOf((PSfcAction)oldChild);

            if (index != -1)
            {

                if (newChild != null)
                {
                    if (!(newChild instanceof PSfcAction))
                    {
                        // newChild is of the wrong type and is ignored
                    }
                    else
                    {
                        oldChild.parent(null);
                        if (newChild.parent() != null)
                        {
                            newChild.parent().removeChild(newChild);
                        }
                        this.stepActions.set(this.stepActions.indexOf((PSfcAction)oldChild), (PSfcAction)newChild);
                        newChild.parent(this);
                    }
                }
                else
                {
                    oldChild.parent(null);
                    this.stepActions.remove(index);
                    if (this.stepActions.isEmpty())
                    {
                        this.stepActions = null;
                    }
                }
                return;
            }
        } else if (oldChild instanceof PSfcAction)
        {
            if (newChild != null)
            {
                this.stepActions = new LinkedList<PSfcAction>();
                this.stepActions.add((PSfcAction) newChild);
                newChild.parent(this);
            }
        }

        // No slot held oldChild.
        throw new RuntimeException("Not a child.");
    }

}
