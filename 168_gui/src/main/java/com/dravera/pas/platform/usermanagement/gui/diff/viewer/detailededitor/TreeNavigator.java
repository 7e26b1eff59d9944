/*
 * Adds nothing of its own and reuses the project compare's navigator on a user management tree
 * viewer.
 */
package com.dravera.pas.platform.usermanagement.gui.diff.viewer.detailededitor;

import com.dravera.pas.platform.gui.compare.internal.project.ProjectCompareTree;

import org.eclipse.jface.viewers.TreeViewer;

/**
 * Moves between the changed entries of a user management compare tree, as the project compare
 * does.
 */
public class TreeNavigator extends ProjectCompareTree.TreeNavigator {

	public TreeNavigator(TreeViewer tree) {
		super(tree);
	}
}
