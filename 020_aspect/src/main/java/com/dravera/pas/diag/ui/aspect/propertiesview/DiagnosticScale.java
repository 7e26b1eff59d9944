/*
 * Wraps an SWT scale and a label in a one-column composite. The scale's selection is an index into
 * a copy of the priority list sorted by number, and the label shows the number and name of the
 * entry at that index. Every selection change, whether made by the user or through setPriority or
 * setPriorityList, updates the label.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diagnostic.model.PSRListItem;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;

/**
 * Chooses a priority on a scale over the project's priorities (number 1 at the left), showing the
 * chosen priority's name.
 */
public class DiagnosticScale extends Composite {

	private final Scale _scale;

	private final Label _nameLabel;

	/**
	 * An owned copy of the priorities, kept sorted ascending by number, so index 0 holds the
	 * lowest number.
	 */
	private List<PSRListItem> _priorities = new ArrayList<PSRListItem>();

	public DiagnosticScale(Composite parent, int style, List<PSRListItem> priorities) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		_scale = new Scale(this, SWT.HORIZONTAL);
		_scale.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_scale.setIncrement(1);
		_scale.setPageIncrement(1);
		_nameLabel = new Label(this, SWT.NONE);
		_nameLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		_scale.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				updateName();
			}
		});
		setPriorityList(priorities);
	}

	public void setPriorityList(List<PSRListItem> priorities) {
		_priorities = new ArrayList<PSRListItem>(priorities);
		_priorities.sort((a, b) -> Integer.compare(a.getNumber(), b.getNumber()));
		_scale.setMinimum(0);
		// Example: five priorities give the range 0..4. With one priority, or none, the range is
		// still 0..1, and an index past the list makes getPriority return null and leaves the
		// label empty.
		_scale.setMaximum(Math.max(1, _priorities.size() - 1));
		updateName();
	}

	/** selects the priority with the number */
	public void setPriority(int number) {
		// An unknown number leaves the current selection in place; the label is refreshed either
		// way.
		for (int i = 0; i < _priorities.size(); i++) {
			if (_priorities.get(i).getNumber() == number) {
				_scale.setSelection(i);
				break;
			}
		}
		updateName();
	}

	/** the selected priority, or null without priorities */
	public PSRListItem getPriority() {
		int index = _scale.getSelection();
		return index >= 0 && index < _priorities.size() ? _priorities.get(index) : null;
	}

	public void addSelectionListener(SelectionListener listener) {
		_scale.addSelectionListener(listener);
	}

	private void updateName() {
		PSRListItem priority = getPriority();
		_nameLabel.setText(priority == null ? "" //$NON-NLS-1$
				: priority.getNumber() + " " + DiagUtils.getInstance().getName(priority, PSRType.PRIORITY)); //$NON-NLS-1$
	}
}
