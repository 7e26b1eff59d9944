package com.dravera.pas.hal.iec1131parsers.node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Base for SFC graph nodes; the graph links are separate from the owned children inputs and
 * outputs.
 */
public abstract class PSfcNode extends TextNode
{
    /**
     * Graph links are not parent ownership; the lists stay null until the first link is made.
     */
    protected List<PSfcNode> nodeOutputs;
    protected List<PSfcNode> nodeInputs;
    protected TTkIdentifier nodeId;
    /**
     * Owned children; null stands for an empty list.
     */
    LinkedList<PInput> inputs = null;
    LinkedList<POutput> outputs = null;
/**
 *  Adds a node and establishes a link between the node and this as sfc graph node links are bidirectional.
 * 
 * @param node node which should be connected to this node as output.
 */
	public void addNodeOutput(PSfcNode node)
    {
		// Null is ignored; a duplicate is not added again and not linked back again.
		if(node != null)
		{
			if(nodeOutputs == null)
			{
				nodeOutputs = new ArrayList<PSfcNode>(1);
				nodeOutputs.add(node);
				// The reverse link goes through the private method so it does not call back into
				// addNodeInput and loop.
				node.linkNodeInput(this);
			}
			else if(!nodeOutputs.contains(node))
			{
				nodeOutputs.add(node);
				node.linkNodeInput(this);
			}
		}
    }

	/**
	 *  Adds a node and establishes a link between the node and this as sfc graph node links are bidirectional.
	 * 
	 * @param node node which should be connected to this node as input.
	 */
	public void addNodeInput(PSfcNode node)
    {
		if(node != null)
		{
			if(nodeInputs == null)
			{
				nodeInputs = new ArrayList<PSfcNode>(1);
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
	 * Registers the node as input of the sfc graph node. This should only be called from addNodeOutput as sfc graph node links are bidirectional.
	 * @param node node which should be connected to this node as input.
	 */
	private void linkNodeInput(PSfcNode node)
    {
		// Records only this side; the caller has already added the other.
		if(node != null)
		{
			if(nodeInputs == null)
			{
				nodeInputs = new ArrayList<PSfcNode>(1);
				nodeInputs.add(node);			
			}
			else if(!nodeInputs.contains(node))
			{
				nodeInputs.add(node);
			}
		}
    }

	/**
	 * Registers the node as output of the sfc graph node. This should only be called from addNodeInput as sfc graph node links are bidirectional.
	 * @param node node which should be connected to this node as output.
	 */
	private void linkNodeOutput(PSfcNode node)
    {
		if(node != null)
		{
			if(nodeOutputs == null)
			{
				nodeOutputs = new ArrayList<PSfcNode>(1);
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
	public List<PSfcNode> getNodeOutputs()
    {
    	return nodeOutputs;
    }
    
    public List<PSfcNode> getNodeInputs()
    {
    	return nodeInputs;
    }
    
    public TTkIdentifier getNodeId()
    {
        return this.nodeId;
    }

    public void setNodeId(TTkIdentifier node)
    {
        if(this.nodeId != null)
        {
            this.nodeId.setParent(null);
        }

        if(node != null)
        {
            if(node.parent() != null)
            {
                node.parent().removeChild(node);
            }

            node.setParent(this);
        }

        this.nodeId = node;
    }

    public LinkedList<PInput> getInputs()
    {
        return this.inputs;
    }

    public void setInputs(List<PInput> list)
    {
        // Null or empty clears inputs to null; the old elements keep their parent links.
        if ((list!=null) && (list.size()>0)) {
            if (this.inputs==null) this.inputs = new LinkedList<PInput>();
            this.inputs.clear();
            this.inputs.addAll(list);
            // Each element is taken from its former parent so it is owned only here.
            for(PInput e : this.inputs)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            this.inputs = null;
        }
    }

    public void addInputs(PInput node)
    {
        if (this.inputs == null) 
            this.inputs = new LinkedList<PInput>();
        // A node already present is not added twice.
        if (this.inputs.contains(node)) return;
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.setParent(this);
        this.inputs.add(node);
    }

    public void addAllInputs(Collection<? extends PInput> collection) {
        if (collection==null) return;

        if (this.inputs == null) 
            this.inputs = new LinkedList<PInput>();
        // Elements are appended first and then reparented; those already owned here are skipped.
        this.inputs.addAll(collection);

        for(PInput e : this.inputs) {
            if (e.parent() != this) {
                if(e.parent() != null) {
                    e.parent().removeChild(e);
                }
                e.setParent(this);
            }
        }

    }

    public LinkedList<POutput> getOutputs()
    {
        return this.outputs;
    }

    public void setOutputs(List<POutput> list)
    {
        // Null or empty clears outputs to null.
        if ((list!=null) && (list.size()>0)) {
            if (this.outputs==null) this.outputs = new LinkedList<POutput>();
            this.outputs.clear();
            this.outputs.addAll(list);
            for(POutput e : this.outputs)
            {
                if(e.parent() != null)
                {
                    e.parent().removeChild(e);
                }

                e.setParent(this);
            }
        } else {
            this.outputs = null;
        }
    }

    public void addOutputs(POutput node)
    {
        if (this.outputs == null) 
            this.outputs = new LinkedList<POutput>();
        // Adding the same output twice is a no-op.
        if (this.outputs.contains(node)) return;
        if(node.parent() != null)
        {
            node.parent().removeChild(node);
        }

        node.setParent(this);
        this.outputs.add(node);
    }

    public void addAllOutputs(Collection<? extends POutput> collection) {
        if (collection==null) return;

        if (this.outputs == null) 
            this.outputs = new LinkedList<POutput>();
        // Appended first, then reparented unless already owned here.
        this.outputs.addAll(collection);

        for(POutput e : this.outputs) {
            if (e.parent() != this) {
                if(e.parent() != null) {
                    e.parent().removeChild(e);
                }
                e.setParent(this);
            }
        }

    }

}
