/*
 * Adds nothing of its own; it hands both tree viewers to the project compare's synchronizer, which
 * keeps them in step.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer.detailededitor;

import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareTree;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Keeps selection, expansion and scrolling of the left and right user management compare trees in
 * step, as the project compare does.
 */
public class TreeSynchronizer extends ProjectCompareTree.TreeSynchronizer {

	public TreeSynchronizer(TreeViewer left, TreeViewer right) {
		super(left, right);
	}
}
