package com.dravera.pas.hal.instancetree;

import java.util.List;

/**
 * Computes instance paths relative to a root set beforehand with setInstanceTreeRoot.
 */
public interface IInstancePathComputer
{
    /**
     * Set the tree on which this instance is to be used.
     *
     * @param rootNode
     *            - The root node of the instance tree
     */
    public void setInstanceTreeRoot(IInstanceTreeNode rootNode);

    /**
     * Returns the list of instance paths associated with given node.
     * The first elements in the list are those closest to the root element.
     * Ex: Global.x.y
     * 
     * @param node
     *            - The node for which the instance path is to be determined
     * 
     * @return The list of instance paths associated with given node The first elements in the list are those closest to the root element
     */
    public List<String> getInstancePath(IInstanceTreeNode node);
}
