/*
 * A composite that shows one tree row per editor, with the editor's title image and title, above
 * an empty two-column button row aligned to the end.
 */
package com.dravera.pas.platform.interaspect.services.util;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IEditorPart;

public class ConnectionsCompositeForSaveAll extends Composite {

	public ConnectionsCompositeForSaveAll(Composite parent, int style, Collection<IEditorPart> conns) {
		super(parent, style);
		// Set before init because init reads the editors; the collection must be non-null, since
		// it is iterated directly.
		this._editors = conns;
		init(this);
	}

	/**
	 * This null initializer runs right after super(), before the constructor body, so it does not
	 * undo the assignment made there.
	 */
	public Collection<IEditorPart> _editors = null;

	private void init(Composite parent) {

		Composite comp = parent;

		comp.setLayout(new GridLayout(1, true));

		// tree for the editors
		Tree tableTree = new Tree(comp, SWT.BORDER);

		// Data section for the body tree
		GridData gd = new GridData(GridData.FILL_BOTH);

		tableTree.setLayoutData(gd);
		tableTree.setHeaderVisible(false);
		tableTree.setLinesVisible(false);

		// body tree
		Iterator<IEditorPart> iterator = _editors.iterator();
		while (iterator.hasNext()) {
			IEditorPart part = iterator.next();
			TreeItem tti = new TreeItem(tableTree, SWT.NONE);
			tti.setImage(part.getTitleImage());
			tti.setText(part.getTitle());
		}

		// composite for selection buttons

		Composite buttonComp = new Composite(comp, SWT.LEFT);
		GridData gd2 = new GridData();

		gd2.horizontalAlignment = SWT.END;
		buttonComp.setLayout(new GridLayout(2, true));
		buttonComp.setLayoutData(gd2);

		buttonComp.pack();

		comp.pack();
	}

}
