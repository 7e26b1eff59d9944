package com.dravera.pas.hal.instancetree;

import java.util.List;

public interface IInstanceTreeArrayNode extends IInstanceTreeNode
{
    /**
     * Returns array index.
     *
     * @return
     *         The array index
     */
    public List<Integer> getArrayIndex();
}
