/*
 * A composite that shows a wrapped notice that dependent editors need saving, followed by a
 * bordered, scrollable list of their names.
 */
package com.dravera.pas.platform.interaspect.services.util;

import com.dravera.pas.platform.interaspect.services.internal.Messages;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DependentEditorsComposite extends Composite {

	public DependentEditorsComposite(Composite parent, int style, List<String> dependents) {
		super(parent, style);
		this._dependents = dependents;
		init(this);
	}

	private List<String> _dependents;

	private void init(Composite parent) {

		Composite comp = parent;

		// With null or empty dependents the composite stays blank, with no layout or children.
		if (_dependents == null || _dependents.isEmpty())
			return;

		comp.setLayout(new GridLayout(1, true));

		Label t = new Label(comp, SWT.WRAP);
		t.setText(Messages.MSG_DependentEditorsNeedSaving);
		t.setBackground(parent.getBackground());
		// The fixed width hint of 325 pixels, shared with the list below at 325 by 25, keeps the
		// notice and the list aligned.
		t.setLayoutData(new GridData(325, 50));
		t.pack();

		// Names are copied into an array in list order because the SWT list takes its items as a
		// String array.
		String[] strs = new String[_dependents.size()];

		int i = 0;
		Iterator<String> iterator = _dependents.iterator();
		while (iterator.hasNext()) {

			String name = iterator.next();
			strs[i++] = name;
		}

		org.eclipse.swt.widgets.List list = new org.eclipse.swt.widgets.List(comp,
				SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		list.setItems(strs);
		list.setLayoutData(new GridData(325, 25));
		list.pack();

		comp.pack();

	}

}
