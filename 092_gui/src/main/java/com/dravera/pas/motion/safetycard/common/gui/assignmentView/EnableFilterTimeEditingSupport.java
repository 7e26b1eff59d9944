/*
 * Provides checkbox editing of the filter-time-enabled flag for input rows. canEdit requires
 * MaintenanceAccess on the card that owns the IO, and getValue reads the current flag. setValue
 * applies a SetEnableFilterTimeModifier through EMFResourceModifier without undo or redo support,
 * and then refreshes the viewer.
 */
package com.dravera.pas.motion.safetycard.common.gui.assignmentView;

import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.AEMFModifier;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetEnableFilterTimeModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPermissions;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCardIO;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;

/**
 * Editing support to enable or disable the filter time for the safety card io.
 *
 */
public class EnableFilterTimeEditingSupport extends EditingSupport {

	private TableViewer _tableViewer;

	public EnableFilterTimeEditingSupport(TableViewer viewer) {
		super(viewer);
		_tableViewer = viewer;
	}

	@Override
	protected CellEditor getCellEditor(Object o) {
		CheckboxCellEditor checkboxCellEditor = new CheckboxCellEditor(null, SWT.CHECK);

		return checkboxCellEditor;
	}

	@Override
	protected boolean canEdit(Object o) {
		// Rows that are not SafetyCardIO are never editable.
		boolean canEdit = false;

		if (o instanceof SafetyCardIO) {
			SafetyCardIO cardIO = (SafetyCardIO) o;
			SafetyCard safetyCard = SafetyCardConfigUtil.getSafetyCard(cardIO);
			canEdit = SafetyCardPermissions.MaintenanceAccess.hasPermission(safetyCard);
		}
		return canEdit;
	}

	@Override
	protected Object getValue(Object o) {
		boolean value = false;

		if (o instanceof SafetyCardIO) {
			SafetyCardIO card = (SafetyCardIO) o;

			// Returned as a boolean because the checkbox cell editor works with Boolean values.
			value = card.isFilterTimeEnabled();
		}

		return value;
	}

	@Override
	protected void setValue(Object element, Object value) {
		if (element != null && element instanceof SafetyCardIO) {
			// CheckboxCellEditor supplies a Boolean, so this unboxing matches the value getValue
			// returned.
			boolean val = (Boolean) value;
			SafetyCardIO io = (SafetyCardIO) element;

			AEMFModifier mod = getModifier(io, val);
			try {
				EMFResourceModifier.modifyWithoutUndoRedoSupport(mod);
			} catch (ExecutionException e) {
				MotionLogger.logError(e);
			}
		}

		// Refreshed in every case, so the label provider reads the flag again and shows the stored
		// state.
		_tableViewer.refresh();

	}

	/**
	 * Kept as a separate public method, so a subclass can supply a different modifier for the same
	 * edit.
	 */
	public AEMFModifier getModifier(SafetyCardIO io, boolean val) {
		return new SetEnableFilterTimeModifier(io, val);
	}
}
