/*
 * Filters pmulti tree nodes for both JFace viewers and IPITFilter callers. The viewer overload
 * ignores the viewer and forwards to the two-argument check, which can only reject
 * interface-instance nodes.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * Hides the variables of the pmulti instance tree whose interface is missing from its block or
 * has no data type.
 */
public class MultiErrorVariableFilter extends ViewerFilter implements IPITFilter {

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
			if (blockInterface != null) {
				// Boolean.TRUE.equals treats a null missing flag as not missing. For example, an
				// interface with missing null and a data type set is kept, while one flagged
				// missing is hidden.
				return !Boolean.TRUE.equals(blockInterface.getMissing()) && blockInterface.getDatatype() != null;
			}
		}
		// Nodes of other kinds, and interfaces whose BlockInterface is null, are kept.
		return true;
	}

}
