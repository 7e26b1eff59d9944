/*
 * Ladder diagram node alternatives share this. It owns an identifier and lists of input and output
 * children through parent-fixing setters, and it also keeps a graph of links to other ladder nodes
 * that carries no ownership. Graph links are made in pairs. addNodeOutput records the target and
 * then calls linkNodeInput on it, and addNodeInput does the mirror image, so both ends agree. The
 * private link methods record only one side, which keeps the two public methods from calling each
 * other without end.
 */
package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Production node: the alternatives of this production extend it, and the children they all share are held here.
 */
public abstract class PLDNode extends TextNode
{
    TTkIdentifier nodeId;
    /**
     * These owned child lists are separate from the graph links below, and each is null until its
     * first element is set or added.
     */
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
        // Casting into a copy first means a bad element throws before anything is cleared, and
        // passing getInputs() itself is read before it is emptied.
        List<PInput> copy = new LinkedList<PInput>();
        for(Object o : list)
        {
            copy.add((PInput) o);
        }
        this.inputs.clear();
        this.inputs.addAll(copy);
        for(PInput e : this.inputs)
        {
            // An input already owned here is not removed from this node while its list is being
            // iterated.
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
        // An input already present keeps its position; a null node fails at node.parent().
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
        // The loop runs over a copy, since moving each input may change c when c belongs to
        // another node.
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
        // Same order as setInputs: cast and copy, then clear and refill, then adopt each output
        // not already owned here.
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

    /**
     * Graph links are not parent ownership; the lists stay null until the first link is made.
     */
    protected List<PLDNode> nodeOutputs;
    /**
     * These are the nodes that feed this one; the list is null until the first link.
     */
    protected List<PLDNode> nodeInputs;

/**
 *  Adds a node and establishes a link between the node and this as ld graph node links are bidirectional.
 * 
 * @param node node which should be connected to this node as output.
 */
	public void addNodeOutput(PLDNode node)
    {
		// Null is ignored; a duplicate is not added again and not linked back again.
		if(node != null)
		{
			// Example: a.addNodeOutput(b) leaves a.nodeOutputs as [b] and b.nodeInputs as [a]; a
			// later b.addNodeInput(a) finds a already listed and changes nothing.
			if(nodeOutputs == null)
			{
				nodeOutputs = new ArrayList<PLDNode>(1);
				nodeOutputs.add(node);
				// The reverse link goes through the private method so it does not call back into
				// addNodeInput and loop.
				node.linkNodeInput(this);
			}
			else if(!nodeOutputs.contains(node))
			{
				// Self links work too: a.addNodeOutput(a) puts a once in a's outputs and once in
				// a's inputs.
				nodeOutputs.add(node);
				node.linkNodeInput(this);
			}
		}
    }

	/**
	 *  Adds a node and establishes a link between the node and this as ld graph node links are bidirectional.
	 * 
	 * @param node node which should be connected to this node as input.
	 */
	public void addNodeInput(PLDNode node)
    {
		if(node != null)
		{
			if(nodeInputs == null)
			{
				// Example: c.addNodeInput(d) gives c.nodeInputs [d] and then d.nodeOutputs [c].
				nodeInputs = new ArrayList<PLDNode>(1);
				nodeInputs.add(node);
				// Mirrors addNodeOutput: record the link here, then the back-link on the other
				// node.
				node.linkNodeOutput(this);
			}
			else if(!nodeInputs.contains(node))
			{
				nodeInputs.add(node);
				node.linkNodeOutput(this);
			}
		}
    }

	/**
	 * Registers the node as input of the ld graph node. This should only be called from addNodeOutput as ld graph node links are bidirectional.
	 * @param node node which should be connected to this node as input.
	 */
	private void linkNodeInput(PLDNode node)
    {
		// Records only this side; the caller has already added the other.
		if(node != null)
		{
			// The contains check keeps this side free of duplicates even if the live list was
			// changed through getNodeInputs.
			if(nodeInputs == null)
			{
				nodeInputs = new ArrayList<PLDNode>(1);
				nodeInputs.add(node);			
			}
			else if(!nodeInputs.contains(node))
			{
				nodeInputs.add(node);
			}
		}
    }

	/**
	 * Registers the node as output of the ld graph node. This should only be called from addNodeInput as ld graph node links are bidirectional.
	 * @param node node which should be connected to this node as output.
	 */
	private void linkNodeOutput(PLDNode node)
    {
		// Same rule as linkNodeInput: the list is created on the first link and never gets the
		// same node twice through this path.
		if(node != null)
		{
			if(nodeOutputs == null)
			{
				nodeOutputs = new ArrayList<PLDNode>(1);
				nodeOutputs.add(node);			
			}
			else if(!nodeOutputs.contains(node))
			{
				nodeOutputs.add(node);
			}
		}
    }

	/**
	 * Returns the live list or null; changing it directly can break the two-way links.
	 */
	public List<PLDNode> getNodeOutputs()
    {
    	return nodeOutputs;
    }

    /**
     * Returns the same kind of live list as getNodeOutputs, or null before any input link exists.
     */
    public List<PLDNode> getNodeInputs()
    {
    	return nodeInputs;
    }
}
