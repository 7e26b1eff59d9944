package com.dravera.pas.hal.instancetree;

public interface IInstanceTree
{

    /**
     * Returns the instance tree.
     */
    IInstanceTreeNode getInstanceTree();
}
