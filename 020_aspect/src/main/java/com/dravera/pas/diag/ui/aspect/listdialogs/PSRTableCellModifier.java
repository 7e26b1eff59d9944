/*
 * Acts as the JFace cell modifier of a PSR table. canModify allows editing only the name column of
 * entries that have a parent and whose aspect lies in the active project. getValue feeds the cell
 * editor, and modify writes the name through PSRNameChanger, saves the aspect when the rename
 * succeeds, and refreshes the viewer.
 */
package com.dravera.pas.diag.ui.aspect.listdialogs;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider.PSRType;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diag.ui.aspect.util.priorscoperesp.PSRNameChanger;
import com.dravera.pas.diagnostic.model.PSRListItem;

import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Item;

/**
 * Edits the name column ("name") of the priority, scope and responsibility tables; the number
 * column is fixed.
 */
public class PSRTableCellModifier implements ICellModifier {

	private static final String NAME = "name"; //$NON-NLS-1$

	private static final String NUMBER = "number"; //$NON-NLS-1$

	private final TableViewer _viewer;

	private final PSRType _type;

	public PSRTableCellModifier(TableViewer viewer, PSRType type) {
		_viewer = viewer;
		_type = type;
	}

	@Override
	public boolean canModify(Object element, String property) {
		return NAME.equals(property) && element instanceof PSRListItem
				&& ((PSRListItem) element).getParent() != null
				&& ProjectUtils.isInActiveProject(DiagPersistenceUtils.getDiagnosticsAspect((PSRListItem) element));
	}

	@Override
	public Object getValue(Object element, String property) {
		PSRListItem item = (PSRListItem) element;
		// The number property returns the number as text; every other property returns the name
		// resolved for the table's type.
		if (NUMBER.equals(property)) {
			return Integer.toString(item.getNumber());
		}
		return DiagUtils.getInstance().getName(item, _type);
	}

	@Override
	public void modify(Object element, String property, Object value) {
		// JFace hands modify the table item rather than the model element, so the item's data is
		// unwrapped first.
		if (element instanceof Item) {
			element = ((Item) element).getData();
		}
		if (!(element instanceof PSRListItem) || !NAME.equals(property) || value == null) {
			return;
		}
		PSRListItem item = (PSRListItem) element;
		String newName = value.toString();
		// An unchanged name returns early and skips both the rename and the save.
		if (newName.equals(DiagUtils.getInstance().getName(item, _type))) {
			return;
		}
		if (PSRNameChanger.getInstance().modifyName(newName, item, false, _type)) {
			DiagPersistenceUtils.saveDiagnosticsAspect(item);
		}
		// The refresh runs even when the rename was refused, so the cell falls back to the stored
		// name.
		_viewer.refresh();
	}
}
