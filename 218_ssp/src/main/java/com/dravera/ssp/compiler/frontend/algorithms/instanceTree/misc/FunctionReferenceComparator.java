package com.dravera.ssp.compiler.frontend.algorithms.instanceTree.misc;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;

import java.util.Comparator;

/**
 * A comparator for ordering references with their full name.
 */
class FunctionReferenceComparator implements Comparator<IFunctionReference>
{

    /**
     * Compare the two objects
     * 
     * @param first The first object
     * @param second The second object
     * @return integer
     */
    @Override
    public int compare(IFunctionReference first, IFunctionReference second)
    {
        // Ordering ignores case, so names differing only in case compare equal and keep their
        // relative order, because Collections.sort is stable.
        return first.getReferencedInstanceName().compareToIgnoreCase(second.getReferencedInstanceName());
    }
}
