/*
 * Filters pmulti tree nodes for JFace viewers and IPITFilter callers alike; the viewer overload
 * forwards to the two-argument check.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.FunctionType;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the interface variables of IEC 61131 functions placed as blocks: a function keeps no
 * instance data, so its variables are not in the instance tree.
 */
public class MultiFunctionInterfaceVariableFilter extends ViewerFilter implements IPITFilter {

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {
		if (element instanceof IPlatformInstanceTreeNode
				&& ((IPlatformInstanceTreeNode) element).getNode() instanceof TInterfaceInstance) {
			BlockInterface blockInterface = ((TInterfaceInstance) ((IPlatformInstanceTreeNode) element).getNode())
					.getBlockInterface();
			// Only interfaces owned by an aspect block are tested. An interface with no
			// BlockInterface, or whose parent is another kind of block, is kept. An aspect block
			// of FunctionType has its interface nodes hidden, while any other aspect block type
			// keeps them.
			if (blockInterface != null && blockInterface.getParent() instanceof AspectBlock) {
				return !(((AspectBlock) blockInterface.getParent()).getType() instanceof FunctionType);
			}
		}
		return true;
	}

}
