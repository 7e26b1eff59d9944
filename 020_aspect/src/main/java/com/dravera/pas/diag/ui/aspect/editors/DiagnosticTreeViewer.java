/*
 * A plain JFace tree viewer over the given tree; it adds no behavior of its own.
 */
package com.dravera.pas.diag.ui.aspect.editors;

import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.widgets.Tree;

/**
 * The tree of the diagnostic editor and the diagnostic wizards: diagnostics and their instances.
 */
public class DiagnosticTreeViewer extends TreeViewer {

	public DiagnosticTreeViewer(Tree tree) {
		super(tree);
	}
}
