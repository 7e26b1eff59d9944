/*
 * Only MultiInstanceTreeNode elements that wrap a TInterfaceInstance are inspected; every other
 * element, including other node classes, is kept.
 */
package com.dravera.pas.pmulti.logic.locationInfo;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * The filter of the PI variable selection for a location information in a multi program: of the
 * interfaces of the program's instance tree only those of its input and output blocks (the program's
 * process image) are shown; all other nodes pass.
 */
public class PITMultiLocInfoPIVarFilter extends ViewerFilter
{
    @Override
    public boolean select(Viewer viewer, Object parentElement, Object element)
    {
        if (element instanceof MultiInstanceTreeNode)
        {
            Object innerNode = ((MultiInstanceTreeNode) element).getNode();
            if (innerNode instanceof TInterfaceInstance)
            {
                BlockInterface blockInterface = ((TInterfaceInstance) innerNode).getBlockInterface();
                // An interface with no BlockInterface, or one not attached to a block, gives a
                // null block and is hidden, because instanceof is false for null.
                AbstractBlock block = blockInterface == null ? null : blockInterface.getBlock();
                // For example, an interface of an InputMulti block is shown, while one of an
                // aspect block is hidden.
                return block instanceof InputMulti || block instanceof OutputMulti;
            }
        }
        return true;
    }
}
