package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.model.instanceTable.InstanceNode;

import java.util.Comparator;

/**
 * This comparator is used to sort the nodes of the instance tree such that functions of the same name
 * are adjacent.
 */
class FunctionNameComparator implements Comparator<InstanceNode>
{

    @Override
    public int compare(InstanceNode first, InstanceNode second)
    {
        // Comparison ignores case by lowercasing both names, so "Foo" and "FOO" sort as equal and
        // end up next to each other.
        return first.getPouName().toLowerCase().compareTo(second.getPouName().toLowerCase());
    }
}
