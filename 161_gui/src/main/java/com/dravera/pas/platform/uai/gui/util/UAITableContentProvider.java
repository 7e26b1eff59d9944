/*
 * Turns a group into table rows and, as a side effect, registers each row's element names as
 * columns, so the columns exist only after the viewer has asked for the elements. Only the input
 * and its direct child groups are considered; deeper groups never become rows.
 */
package com.dravera.pas.platform.uai.gui.util;

import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Group;

import java.util.ArrayList;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of a UAI table are groups: the group given as input when it holds elements itself,
 * then each of its child groups that holds elements (a diagnostic log entry, for example). Each
 * element name becomes a column of the column controller.
 */
public class UAITableContentProvider implements IStructuredContentProvider {

	private final TableColumnController _columnController;

	public UAITableContentProvider(TableColumnController columnController) {
		_columnController = columnController;
	}

	public Object[] getElements(Object inputElement) {
		ArrayList<Group> rows = new ArrayList<Group>();
		if (inputElement instanceof Group) {
			Group input = (Group) inputElement;
			// The input comes first, so its element names take the lowest column indices.
			addRow(rows, input);
			if (input.getGroups() != null) {
				for (int i = 0; i < input.getGroups().size(); i++) {
					addRow(rows, (Group) input.getGroups().get(i));
				}
			}
		}
		return rows.toArray();
	}

	private void addRow(ArrayList<Group> rows, Group group) {
		// A group without elements adds neither a row nor columns, and a non-Group input gives an
		// empty array.
		if (group == null || group.getElements() == null || group.getElements().isEmpty()) {
			return;
		}
		rows.add(group);
		for (int i = 0; i < group.getElements().size(); i++) {
			_columnController.addColumn(((Element) group.getElements().get(i)).getName());
		}
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
