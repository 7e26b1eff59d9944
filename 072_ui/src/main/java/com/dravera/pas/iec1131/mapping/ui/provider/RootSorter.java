/*
 * Orders the top-level nodes under a project so the global-variables node comes before the
 * applications node. Any other element type fails the assertion.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;

import java.text.Collator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

public class RootSorter extends ViewerSorter
{

    public RootSorter()
    {
        super();
    }

    /**
     * @param collator
     */
    public RootSorter(final Collator collator)
    {
        super(collator);
    }

    /**
     * {@inheritDoc}
     *
     * @see ViewerSorter#compare(Viewer,Object,Object)
     */
    public int compare(final Viewer viewer, final Object e1, final Object e2)
    {
        int weight1 = 0;
        if (e1 instanceof GlobalVarNodeWrapper)
            weight1 = 2;
        else
        {
            Assert.isTrue(e1 instanceof AppsWrapper);
            weight1 = 1;
        }
        int weight2 = 0;
        if (e2 instanceof GlobalVarNodeWrapper)
            weight2 = 2;
        else
        {
            Assert.isTrue(e2 instanceof AppsWrapper);
            weight2 = 1;
        }
        // Global nodes weigh 2 and application nodes 1, and the heavier node sorts first; for
        // example, (global, applications) gives 1 - 2 = -1. Two nodes of the same kind compare as
        // 0.
        return weight2 - weight1;
    }

}
