/*
 * Interface for a tree of instance nodes that exposes its child nodes through an iterator and
 * accepts a walker.
 */
package com.dravera.ssp.compiler.frontend.interfaces.instanceTree;

import com.dravera.ssp.compiler.frontend.model.derivedData.InstanceTreeNode;

import java.util.Iterator;

/**
 * Hauptschnittstelle zum darstellen des Flashbaums
 * 
 */
public interface IInstanceTree {

    public Iterator<InstanceTreeNode> getChildNodeIterator();

    public void acceptWalker(IInstanceTreeBaseWalker walker);

}
