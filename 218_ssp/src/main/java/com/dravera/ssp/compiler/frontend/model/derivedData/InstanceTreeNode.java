package com.dravera.ssp.compiler.frontend.model.derivedData;

import com.dravera.ssp.compiler.common.tools.StringCache;
import com.dravera.ssp.compiler.constants.EProtectionState;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTree;
import com.dravera.ssp.compiler.frontend.interfaces.instanceTree.IInstanceTreeBaseWalker;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Base node of the instance tree.
 */
public abstract class InstanceTreeNode implements IInstanceTree {
    protected LinkedList<InstanceTreeNode> children;
    /**
     * Set only by addNode on the parent; stays null for a root node.
     */
    private InstanceTreeNode parentNode = null;
    private String nodeName;
    private String typeName;
    private boolean channelAOnly = false;
    
    
    public InstanceTreeNode() {
        this.children = new LinkedList<>();
    }

    public void addNode(InstanceTreeNode node) {
        // Sets the back link before the add so the child and parent always agree; adding one node
        // to two parents leaves it listed in both.
        node.parentNode = this;
        this.children.add(node);
    }

    /**
     * Pou instance name or task name,...
     * @return Instance name
     */
    public String getNodeName() {
        return this.nodeName;
    }

    public void setNodeName(String name) {
        // Names are interned, so equal names share a single String instance.
        this.nodeName = StringCache.intern(name);
    }

    /**
     * @return Task node if available otherwise null
     */
    public TaskNode lookupTask(String taskName) {
        // The base node holds no tasks; ResourceNode overrides this to search its children.
        return null;
    }

    /**
     * Pou type name, resource target name,...
     * @return Type name
     */
    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = StringCache.intern(typeName);
    }

    /** Return the Iterator over the child nodes */
    @Override
    public Iterator<InstanceTreeNode> getChildNodeIterator() {
        // Live iterator; calling addNode while iterating breaks the iteration.
        return this.children.iterator();
    }

    /**
     * Get parent node
     */
    public InstanceTreeNode getParentNode() {
        return parentNode;
    }


    /**
     * Let the specified IInstancetree walker traverse through the tree structure (Pattern Visitor/Visitable)
     * @param walker
     */
    @Override
    public abstract void acceptWalker(IInstanceTreeBaseWalker walker);
    
    public void setChannelAOnly()
    {
        // One-way flag: there is no way to clear it once set.
        channelAOnly = true;
    }
    
    /**
     * @return TRUE only if the containing content has to be exported to channelA
     */
    public boolean isChannelAonly()
    {
        return channelAOnly;
    }
    
    /**
     * Protection state of the node; unprotected by default
     */
    public EProtectionState getProtectionState()
    {
        // Nodes other than PouNode always report unprotected.
        return EProtectionState.UNPROTECTED;
    }
    
}
