/*
 * Builds the diagnostic tree: six columns with name and enabled cell editors, a name validator, a
 * text filter over diagnostics, and a context menu registered with the page's site. The viewer is
 * also published as the selection provider and in the shared instance utils. refreshInput loads
 * the current project's diagnostic aspect. Cross-reference navigation adds the target diagnostic
 * to a set of ids that the filter always lets through, then selects the target. The shared viewer
 * reference is withdrawn on dispose.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeContentProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeLabelProvider;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.forms.editor.FormPage;

/**
 * The diagnostic tree of the diagnostic editor: the diagnostics of the current project with their
 * instances, filtered by the text of the filter field (diagnostics just pasted or created stay
 * visible). The tree's context menu is open for contributions under {@link #MENU_ID}.
 */
public class DiagnosticTableComposite extends Composite {

	/** id of the tree's context menu */
	public static final String MENU_ID = "com.dravera.pas.diag.ui.aspect.editors.diagnosticTree"; //$NON-NLS-1$

	/** column properties, in the order of the label provider's columns */
	public static final String[] COLUMN_PROPERTIES = { "Diagnostic", "DiagnosticID", "Priority", "Scope", "Text", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
			"Enabled" }; //$NON-NLS-1$

	/**
	 * One width per title, in column order; the loop indexes this array with the title index, so
	 * the two arrays must keep the same length.
	 */
	private static final int[] COLUMN_WIDTHS = { 300, 100, 120, 120, 300, 70 };

	private final FormPage _formPage;

	private final DiagnosticTreeViewer _treeViewer;

	private final Text _filterText;

	/**
	 * Ids are only added here and never removed, so a diagnostic shown once by navigation stays
	 * visible under any filter while this composite lives.
	 */
	private final Set<String> _allowableDiagnostics = new HashSet<String>();

	public DiagnosticTableComposite(Composite parent, int style, FormPage formPage, Text filterText) {
		super(parent, style);
		_formPage = formPage;
		_filterText = filterText;
		setLayout(new GridLayout());

		// Multiple selection and full-row selection are used, with scroll bars and a border.
		Tree tree = new Tree(this, SWT.MULTI | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
		tree.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
		String[] titles = { AspectMessages.getString("Diagnostic_Column_TITLE"), //$NON-NLS-1$
				AspectMessages.getString("DiagnosticID_Column_TITLE"), //$NON-NLS-1$
				AspectMessages.getString("Priority_COLUMN_TITLE"), //$NON-NLS-1$
				AspectMessages.getString("Scope_COLUMN_TITLE"), //$NON-NLS-1$
				AspectMessages.getString("diagnosticText_LABEL"), //$NON-NLS-1$
				AspectMessages.getString("Enabled_COLUMN_TITLE") }; //$NON-NLS-1$
		for (int i = 0; i < titles.length; i++) {
			TreeColumn column = new TreeColumn(tree, SWT.LEFT);
			column.setText(titles[i]);
			column.setWidth(COLUMN_WIDTHS[i]);
			column.setResizable(true);
		}

		_treeViewer = new DiagnosticTreeViewer(tree);
		_treeViewer.setContentProvider(new DiagnosticTreeContentProvider());
		_treeViewer.setLabelProvider(DiagnosticTreeLabelProvider.getInstance());
		_treeViewer.setColumnProperties(COLUMN_PROPERTIES);
		// Cell editors sit only in the name and enabled slots; the other columns get null and
		// cannot be edited.
		CellEditor[] editors = new CellEditor[COLUMN_PROPERTIES.length];
		TextCellEditor nameEditor = new TextCellEditor(tree);
		((Text) nameEditor.getControl()).setTextLimit(256);
		editors[DiagnosticTreeLabelProvider.NAME_COLUMN] = nameEditor;
		editors[DiagnosticTreeLabelProvider.ENABLED_COLUMN] = new CheckboxCellEditor(tree);
		_treeViewer.setCellEditors(editors);
		final DiagnosticTableCellModifier modifier = new DiagnosticTableCellModifier(this);
		// a new name must be a valid IEC 61131-3 name no other diagnostic of the POU has
		nameEditor.setValidator(value -> {
			// The validity flag is pushed into the cell modifier on every check, so the modifier
			// knows whether to accept the current name.
			String error = validateName(String.valueOf(value));
			modifier.setIsNameOk(error == null);
			return error;
		});
		nameEditor.addListener(new ICellEditorListener() {
			@Override
			public void applyEditorValue() {
				// An invalid name reaching apply is reported in an error dialog that shows the
				// validator's message.
				if (!nameEditor.isValueValid()) {
					MessageDialog.openError(getShell(), AspectMessages.Dialog_Title, nameEditor.getErrorMessage());
				}
			}

			@Override
			public void cancelEditor() {
			}

			@Override
			public void editorValueChanged(boolean oldValidState, boolean newValidState) {
			}
		});
		_treeViewer.addFilter(new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				// Only diagnostics are filtered; their instance children always pass, but they
				// disappear when their parent is filtered out.
				return matchesFilter(element);
			}
		});
		if (_filterText != null) {
			// Every keystroke in the filter field refreshes the whole tree, which re-runs the
			// filter.
			_filterText.addModifyListener(e -> _treeViewer.refresh());
		}

		MenuManager menuManager = new MenuManager(MENU_ID, MENU_ID);
		Menu menu = menuManager.createContextMenu(tree);
		tree.setMenu(menu);
		// Registering the menu with the site lets other code contribute actions under MENU_ID,
		// based on the viewer's selection.
		formPage.getSite().registerContextMenu(MENU_ID, menuManager, _treeViewer);
		formPage.getSite().setSelectionProvider(_treeViewer);

		// The latest composite always takes over the shared reference, replacing any earlier one.
		DiagnosticTreeInstanceUtils.getInstance().setTreeViewer(_treeViewer);
		refreshInput();
	}

	/** shows the diagnostic aspect of the current project */
	public void refreshInput() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		if (pasProject == null || !pasProject.isModelLoaded()) {
			_treeViewer.setInput(null);
			return;
		}
		DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(pasProject.getModel());
		// A new input is set only when the aspect object changes; otherwise refresh updates the
		// same tree without resetting it.
		if (_treeViewer.getInput() != aspect) {
			_treeViewer.setInput(aspect);
		} else {
			_treeViewer.refresh();
		}
	}

	private String validateName(String name) {
		A61131NameValidation validation = new A61131NameValidation();
		// The IEC 61131 name check runs first, and its error text is returned as is.
		if (!validation.isValid(name, true)) {
			return validation.getErrorText();
		}
		// The duplicate check runs only when a diagnostic is selected; for an instance, or with
		// nothing selected, a valid name is accepted.
		Object selected = ((IStructuredSelection) _treeViewer.getSelection()).getFirstElement();
		if (selected instanceof DiagnosticItem) {
			DiagnosticItem item = (DiagnosticItem) selected;
			DiagnosticAspect aspect = DiagPersistenceUtils.getDiagnosticsAspect(item);
			for (DiagnosticItem other : aspect.getDiagnosticItems()) {
				// A clash needs a case-insensitive name match on a different item with the same
				// POU address, where a null address matches only another null.
				if (other != item && name.equalsIgnoreCase(other.getName()) && (other.getPouLogicalAddress() == null
						? item.getPouLogicalAddress() == null : other.getPouLogicalAddress().equals(item.getPouLogicalAddress()))) {
					return AspectMessages.getString("DiagnosticRenameExistingName_ERROR_MESSAGE"); //$NON-NLS-1$
				}
			}
		}
		return null;
	}

	private boolean matchesFilter(Object element) {
		// Non-diagnostics, and a missing or disposed filter field, always pass the filter.
		if (!(element instanceof DiagnosticItem) || _filterText == null || _filterText.isDisposed()) {
			return true;
		}
		String filter = _filterText.getText().trim().toLowerCase();
		DiagnosticItem item = (DiagnosticItem) element;
		// The filter is trimmed and lowercased, so a field holding only spaces shows everything.
		if (filter.isEmpty() || _allowableDiagnostics.contains(item.getId())) {
			return true;
		}
		String name = GUIUtils.getDisplayName(item);
		return name != null && name.toLowerCase().contains(filter);
	}

	/** the diagnostic with the id stays visible whatever the filter says */
	public void addAllowableDiagnostic(String id) {
		_allowableDiagnostics.add(id);
	}

	public void selectDiagnosticInTree(DiagnosticItem item) {
		_treeViewer.refresh();
		// Refreshing first makes sure the item is in the tree before it is selected and revealed.
		_treeViewer.setSelection(new StructuredSelection(item), true);
	}

	/** shows the object found by a cross reference: a diagnostic or one of its instances */
	public void updateFromCrossReference(Object object) {
		refreshInput();
		if (object instanceof DiagnosticItem) {
			addAllowableDiagnostic(((DiagnosticItem) object).getId());
			selectDiagnosticInTree((DiagnosticItem) object);
		} else if (object instanceof DiagnosticTreeInstanceWrapper) {
			DiagnosticItem item = ((DiagnosticTreeInstanceWrapper) object).getParentDiagnosticItem();
			addAllowableDiagnostic(item.getId());
			// The parent is let through the filter, refreshed and expanded one level, so the
			// instance row exists before it is selected.
			_treeViewer.refresh();
			_treeViewer.expandToLevel(item, 1);
			_treeViewer.setSelection(new StructuredSelection(object), true);
		}
	}

	public DiagnosticTreeViewer getTreeViewer() {
		return _treeViewer;
	}

	public FormPage getFormPage() {
		return _formPage;
	}

	@Override
	public void dispose() {
		// The shared reference is cleared only if it still points at this viewer, so a viewer
		// registered later is left in place.
		if (DiagnosticTreeInstanceUtils.getInstance().getTreeViewer() == _treeViewer) {
			DiagnosticTreeInstanceUtils.getInstance().setTreeViewer(null);
		}
		super.dispose();
	}
}
