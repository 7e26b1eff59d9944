package com.dravera.ssp.compiler.frontend2.model.instanceTree;

/**
 * This enumeration is used to control states while walking the tree.
 * 
 * 
 */
public enum EWalkerControl {
    /**
     * Flags that the default behavior buried into the tree walker is continued.
     */
    CONTINUE_WALKING,
    /**
     * Flags that the tree walker should skip the child nodes of the current node.
     */
    SKIP_CHILD_NODES,
    /**
     * Flags that the walker should stop walking.
     */
    STOP_WALKING,
    /**
     * Flags that the walking immediately has to be stopped.
     */
    STOP_IMMEDIATELY
}
