/*
 * Single-selection, case-insensitive list dialog whose entries come from QuickFixUtils, based on
 * the given POU, variable reference, variable class and expected generic type. The list is fixed
 * at construction, and getSelection reads the first result after the dialog closes.
 */
package com.dravera.pas.iec1131.gui.quickfix.dialogs;

import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.quickfix.QuickFixUtils;
import com.dravera.pas.iec1131.model.Program;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Chooser of the type of a variable being declared by a quick fix: the types that fit where the
 * variable is used (its class and the type the place expects), filtered as the user types.
 */
public class QuickFixVariableTypeDialog extends ElementListSelectionDialog {

	public QuickFixVariableTypeDialog(Shell parent, Program pou, PVariableReference varRef, String varClass,
			String genericTypeItShouldBe) {
		super(parent, new LabelProvider());
		setTitle(ResourceMessages.QUICKFIXDIALOG_VARIABLE_TYPE_LABEL);
		setMultipleSelection(false);
		setIgnoreCase(true);
		String[] types = QuickFixUtils.getTypesForDropDownBasedOnContext(pou, varRef, varClass, genericTypeItShouldBe);
		// A null list from QuickFixUtils becomes an empty array, so the dialog still opens, but
		// with nothing to pick.
		setElements(types != null ? types : new String[0]);
	}

	/**
	 * The type chosen, "" if none.
	 */
	public String getSelection() {
		Object result = getFirstResult();
		// Callers receive "" rather than null when there is no result.
		return result != null ? result.toString() : ""; //$NON-NLS-1$
	}
}
