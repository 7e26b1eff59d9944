/*
 * Decides which instance tree elements appear when choosing a variable for diagnostics. IEC 1131
 * nodes with a MULTI-domain link are always shown. Other nodes backed by an AST node are checked
 * with a diagnostics node filter and hidden when that filter marks them.
 */
package com.dravera.pas.iec1131.dataservices;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITDiagNodeFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * ViewerFilter to filter elements, which aren't interesting in the context
 * of variable for diagnostics.
 */
public class IEC1131VariableForDiagnosticsViewerFilter extends ViewerFilter {

	/**
	 * This one filter visitor is reused for every select call.
	 */
	private ITDiagNodeFilter _isSuitableNodeFilter;
	
	/** Constructor. */
	public IEC1131VariableForDiagnosticsViewerFilter() {
		super();
		_isSuitableNodeFilter = new ITDiagNodeFilter();
	}
			
	@Override
	public boolean select(final Viewer viewer, final Object parentElement, final Object element) {

		if (element instanceof IEC1131InstanceTreeNode) {
			final Link elementLink = ((IEC1131InstanceTreeNode)element).getLink();
			if (elementLink != null && elementLink.getDomain() == Link.Domain.MULTI) {
				return true;
			} else {
				final Object innerNode = ((IEC1131InstanceTreeNode)element).getNode();
				if (innerNode instanceof ITNode) {
					final Node astNode = ((ITNode)innerNode).getASTNode();
					if (astNode != null) {
						// The visitor keeps state between runs, so it must be reset before each
						// node is checked. Otherwise an earlier node's result would affect this
						// one.
						_isSuitableNodeFilter.reset();
						astNode.apply(_isSuitableNodeFilter);
						return !_isSuitableNodeFilter.isFiltered();
					}
				}
			}
		}
		// Elements that are not instance tree nodes, or that have no AST node, are kept.
		return true;
	}

}
