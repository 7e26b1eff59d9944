/*
 * Filters the pmulti tree of a POU folder view, answering JFace and IPITFilter calls through one
 * check. Only the root and its direct children are tested; deeper nodes always pass, so a kept
 * top-level instance shows its whole subtree. The folder's POU names are read from the
 * InstanceTreeController context on the first check that needs them and are then kept for the
 * filter's lifetime.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.iec1131.logic.treehierarchy.FolderBasedFilteringPOUCollector;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;

/**
 * pmulti instance tree of a POU folder: of the top level block instances only the aspect blocks
 * of the POUs in the folder (and its sub folders) the tree was opened for; below them everything.
 */
public class MultiFolderBasedFilter extends ViewerFilter implements IPITFilter {

	/** The upper-cased names of the folder's POUs, collected on first use. */
	private Set<String> _pouNames;

	private Set<String> getPouNames() {
		// When the context is not an IEC1131Container, the set stays empty but is still cached, so
		// every aspect block is then hidden.
		if (_pouNames == null) {
			_pouNames = new HashSet<String>();
			Object context = InstanceTreeController.getInstance().getContext(InstanceTreeController.VIEW_ID);
			if (context instanceof IEC1131Container) {
				for (ProgramImpl pou : new FolderBasedFilteringPOUCollector()
						.getAllChildrenFromFolders((IEC1131Container) context)) {
					_pouNames.add(pou.getName().toUpperCase(Locale.ENGLISH));
				}
			}
		}
		return _pouNames;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		return select(parentElement, element);
	}

	@Override
	public boolean select(Object parentElement, Object element) {
		if (!(element instanceof IPlatformInstanceTreeNode)) {
			return true;
		}
		IPlatformInstanceTreeNode node = (IPlatformInstanceTreeNode) element;
		// True for the root, which has no parent, and for nodes directly under it, such as a page
		// tree added to the MultiRootNode. A block one level further down is not top level.
		boolean topLevel = node.getParent() == null || node.getParent().getParent() == null;
		if (!topLevel || !(node.getNode() instanceof TBlockInstance)) {
			return true;
		}
		TBlockInstance instance = (TBlockInstance) node.getNode();
		if (instance.getAbstractBlock() instanceof AspectBlock) {
			AspectBlock block = (AspectBlock) instance.getAbstractBlock();
			// Names are compared upper-cased in Locale.ENGLISH, so a POU named Main matches a
			// folder entry MAIN whatever the default locale. A block with no POU is hidden.
			return block.getPOU() != null && getPouNames().contains(((Program) block.getPOU()).getName().toUpperCase(Locale.ENGLISH));
		}
		// Top-level block instances whose block is not an aspect block are always hidden.
		return false;
	}

}
