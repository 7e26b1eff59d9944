package com.dravera.pas.hal.iec1131parsers.node;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PLDNode extends TextNode
{
    TTkIdentifier nodeId;
    LinkedList<PInput> inputs = null;
    LinkedList<POutput> outputs = null;

    public TTkIdentifier getNodeId()
    {
        return this.nodeId;
    }

    public void setNodeId(TTkIdentifier node)
    {
        if(this.nodeId != null)
        {
            this.nodeId.parent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.parent(this);
        }

        this.nodeId = node;
    }

    public LinkedList<PInput> getInputs()
    {
        return this.inputs;
    }

    public void setInputs(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.inputs = null;
            return;
        }
        if(this.inputs == null)
        {
            this.inputs = new LinkedList<PInput>();
        }
        List<PInput> copy = new LinkedList<PInput>();
        for(Object o : list)
        {
            copy.add((PInput) o);
        }
        this.inputs.clear();
        this.inputs.addAll(copy);
        for(PInput e : this.inputs)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addInputs(PInput node)
    {
        if(this.inputs == null)
        {
            this.inputs = new LinkedList<PInput>();
        }
        if(this.inputs.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.inputs.add(node);
    }

    public void addAllInputs(Collection<? extends PInput> c)
    {
        if(c == null)
        {
            return;
        }
        for(PInput e : new LinkedList<PInput>(c))
        {
            addInputs(e);
        }
    }

    public LinkedList<POutput> getOutputs()
    {
        return this.outputs;
    }

    public void setOutputs(List<?> list)
    {
        if((list == null) || list.size() <= 0)
        {
            this.outputs = null;
            return;
        }
        if(this.outputs == null)
        {
            this.outputs = new LinkedList<POutput>();
        }
        List<POutput> copy = new LinkedList<POutput>();
        for(Object o : list)
        {
            copy.add((POutput) o);
        }
        this.outputs.clear();
        this.outputs.addAll(copy);
        for(POutput e : this.outputs)
        {
            if(e.parent() != null && e.parent() != this)
            {
                e.parent().removeChild(e);
            }

            e.parent(this);
        }
    }

    public void addOutputs(POutput node)
    {
        if(this.outputs == null)
        {
            this.outputs = new LinkedList<POutput>();
        }
        if(this.outputs.contains(node))
        {
            return;
        }
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.parent(this);
        this.outputs.add(node);
    }

    public void addAllOutputs(Collection<? extends POutput> c)
    {
        if(c == null)
        {
            return;
        }
        for(POutput e : new LinkedList<POutput>(c))
        {
            addOutputs(e);
        }
    }
}
