/*
 * Decides for each table row whether it is shown, reading the text field, the data type combo and
 * the dot-data button anew on every call. The viewer must therefore be refreshed after any of them
 * changes. A null or disposed widget counts as that criterion being off. Names and types are read
 * through the viewer's label provider, so the filter sees exactly the text the columns show.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs.tables.filters;

import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Text;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateIOMappingDialog;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiCombo;

/**
 * The filter of the I/O mapping dialog's point table, reading the dialog's widgets each time it
 * runs: the point's name (the table's first column) must match the filter text (case-insensitive,
 * '*' and '?' as wildcards, else "contains"), its data type (second column) must be the chosen one
 * (none chosen: any), and with "hide dot data" checked the members of structured points are
 * hidden (array elements stay).
 */
public class IOMappingDialogFilter extends ViewerFilter {

	private final Text filterText;
	private final MultiCombo dataTypeCombo;
	private final Button dotDataButton;
	private final CreateIOMappingDialog dialog;

	public IOMappingDialogFilter(Text filterText, MultiCombo dataTypeCombo, Button dotDataButton,
			CreateIOMappingDialog dialog) {
		this.filterText = filterText;
		this.dataTypeCombo = dataTypeCombo;
		this.dotDataButton = dotDataButton;
		this.dialog = dialog;
	}

	@Override
	public boolean select(Viewer viewer, Object parentElement, Object element) {
		// This test runs first because it needs no label text; the button only matters for
		// elements that isDotData accepts.
		if (isDotData(element) && dotDataButton != null && !dotDataButton.isDisposed() && dotDataButton.getSelection()) {
			return false;
		}
		String name = column(viewer, element, 0);
		String text = filterText == null || filterText.isDisposed() ? "" : filterText.getText().trim(); //$NON-NLS-1$
		// An empty or blank filter text lets every name through.
		if (!text.isEmpty() && !matches(name, text)) {
			return false;
		}
		String type = dataTypeCombo == null || dataTypeCombo.isDisposed() ? null : dataTypeCombo.getSelection();
		if (type != null && !type.isEmpty()) {
			String elementType = column(viewer, element, 1);
			// The shown type text must equal the selection ignoring case, with no wildcards; an
			// empty combo selection accepts any type.
			return elementType.equalsIgnoreCase(type);
		}
		return true;
	}

	/** A member of a structured point (not an array element). */
	private static boolean isDotData(Object element) {
		// Non-variables and array element proxies are never hidden. A variable is hidden only when
		// it has a parent that is not itself an array element proxy, so a member directly under an
		// array element is kept.
		if (!(element instanceof IMAbstractVariable)
				|| InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(element)) {
			return false;
		}
		IMAbstractVariable parent = ((IMAbstractVariable) element).getVariableParent();
		return parent != null && !InterfaceModelPackage.eINSTANCE.getArrayIndexVarProxy().isInstance(parent);
	}

	static boolean matches(String name, String filter) {
		String n = name == null ? "" : name.toLowerCase(); //$NON-NLS-1$
		String f = filter.toLowerCase();
		// Without wildcards this is a plain substring test; for example, filter pump matches
		// main_pump_1.
		if (f.indexOf('*') < 0 && f.indexOf('?') < 0) {
			return n.contains(f);
		}
		StringBuilder regex = new StringBuilder();
		// Each literal character is quoted, so regex metacharacters such as . or ( in the filter
		// match only themselves.
		for (char c : f.toCharArray()) {
			if (c == '*') {
				regex.append(".*"); //$NON-NLS-1$
			} else if (c == '?') {
				regex.append('.');
			} else {
				regex.append(Pattern.quote(String.valueOf(c)));
			}
		}
		// matches() requires the whole name to fit. *pump* matches main_pump_1, but p?mp does not,
		// since nothing in it covers main_ and _1.
		return Pattern.compile(regex.toString()).matcher(n).matches();
	}

	private static String column(Viewer viewer, Object element, int index) {
		IBaseLabelProvider provider = viewer instanceof StructuredViewer ? ((StructuredViewer) viewer).getLabelProvider() : null;
		String text = null;
		// A table label provider answers any column, while a plain label provider answers only
		// column 0. With a plain provider, column 1 therefore reads as the empty string.
		if (provider instanceof ITableLabelProvider) {
			text = ((ITableLabelProvider) provider).getColumnText(element, index);
		} else if (provider instanceof ILabelProvider && index == 0) {
			text = ((ILabelProvider) provider).getText(element);
		}
		return text == null ? "" : text; //$NON-NLS-1$
	}

	/** @return the dialog the filter belongs to */
	public CreateIOMappingDialog getDialog() {
		return dialog;
	}
}
