/*
 * Wraps a call-tree node and derives its label, image and name by applying visitors to that node's
 * AST node, and optionally records the POU the call belongs to. A label that comes back empty
 * falls back to the name. The name comes from the call-tree node itself, or from the AST when the
 * call-tree node holds none.
 */
package com.dravera.pas.iec1131.logic.treehierarchy.model;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.internal.calltree.CallTreeNodeNameGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.CTImageGetter;
import com.dravera.pas.iec1131.logic.treehierarchy.visitors.CTLabelDisplayer;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;

import org.eclipse.swt.graphics.Image;

/**
 * Platform instance tree representation for IEC1131
 */
public class IEC1131CallsTreeNode extends PlatformInstanceTreeNode
{
    /**
     * Set only by the two-argument constructor; otherwise getPOU returns null.
     */
    private POU _pou = null;
    
    public IEC1131CallsTreeNode()
    {
        // With no inner node, getName returns null.
        super(null);
    }
    
    public IEC1131CallsTreeNode(Object pou)
    {
        super(pou);
    }

    public IEC1131CallsTreeNode(Object ctNode, POU pou)
    {
        super(ctNode);
        _pou = pou;
    }

    public String getLabel()
    {
	    CTLabelDisplayer labelDisplayer = new CTLabelDisplayer();
        // The visitor walks the AST node and collects display text; if it finds nothing it yields
        // an empty string, which triggers the name fallback below.
        getASTNode().apply(labelDisplayer);
        String label = labelDisplayer.geLabel();
	    if (label.isEmpty()) 
	    {
	        label = getName();
	    }
        return label;
    }
    
    /**
     * Gets the assigned AST node.
     * 
     * @return The assigned AST node.
     */
    public Node getASTNode()
    {
        // Precondition: the inner node must be an ICallTreeNode, otherwise this cast throws
        // ClassCastException.
        return ((ICallTreeNode)_innerNode).getASTNode();
    }

    public Image getImage()
    {
        CTImageGetter imageGetter = new CTImageGetter(this);
        getASTNode().apply(imageGetter);
        Image image = imageGetter.geImage();
        return image;
    }

    @Override
    public String getName()
    {
        if (_innerNode == null)
        {
            return null;
        }
        
        String name = ((ICallTreeNode)_innerNode).getNodeName();
        // The visitor result is not stored back, so the AST is walked again on every call while
        // the call-tree node has no name.
        if (name == null)
        {
            // lazy name acquisition, get the name from AST node
            CallTreeNodeNameGetter nameDisplayer = new CallTreeNodeNameGetter();
            getASTNode().apply(nameDisplayer);
            return nameDisplayer.getName();
        }
        else
        {
            return name;
        }
    }

    /**
     * Gets the assigned POU.
     * 
     * @return The assigned POU.
     */
    public POU getPOU()
    {
        return _pou;
    }

    @Override
    public String toString()
    {
        // Tree widgets that render via toString show the same text as getLabel.
        return getLabel();
    }
}
