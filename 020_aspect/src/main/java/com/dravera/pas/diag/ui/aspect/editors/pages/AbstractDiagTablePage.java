/*
 * Base form page that builds an editable table from column arrays supplied by a subclass. It keeps
 * the diagnostic aspect of the current project in _diagAspect. A project-tree listener, registered
 * only while the page is active, reloads the aspect on the UI thread. The same listener updates
 * the editor tab image and tooltip, and refreshes the table when the page is active. Subclasses
 * provide cell editors, content providers and row filling. refresh fills rows, then enables the
 * table only when the aspect is in the active project and the edit feature expression holds.
 * dispose unregisters the listener and releases widgets and fields.
 */
package com.dravera.pas.diag.ui.aspect.editors.pages;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.ProjectUtils;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.impl.DiagnosticAspectImpl;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public abstract class AbstractDiagTablePage extends FormPage {

	/**
	 * Protected so subclasses can fill and read the table in their hooks.
	 */
	protected Table _table;

	private TableViewer _tableViewer;

	private ScrolledForm _scrolledForm;

	private FormToolkit _toolkit;

	/**
	 * Subclasses must set this array and the two below before createFormContent runs, all with the
	 * same length. Index i of each array describes column i: property, header text and width.
	 */
	protected String[] _columnPropertiesName;

	protected String[] _columnNames;

	protected int[] _columnSizes;

	/**
	 * Null when there is no current project or its model is not loaded. It is reloaded on
	 * construction, on activation and on each project-tree event.
	 */
	protected DiagnosticAspect _diagAspect;

	/**
	 * Created once in the constructor, added and removed as the page is activated and deactivated,
	 * and cleared in dispose.
	 */
	private Listener _projectListener;


	public AbstractDiagTablePage(FormEditor editor, String ID, String title) {
		super(editor, ID, title);
		updateDiagAspect();
		createListernerToProjectTree();
	}

	private void createListernerToProjectTree() {
		_projectListener = new Listener() {
			public void handleEvent(Event event) {
				// Deferred with asyncExec so the update runs later on the UI thread. Whether the
				// page is active is checked only when the runnable runs.
				Display.getDefault().asyncExec(new Runnable() {
					public void run() {

						updateDiagAspect();
						DiagnosticAspectEditor.refreshDiagnosticEditorTabImageAndTooltip(
								PlatformLogicPlugin.getProjectManager().getCurrentPasProject());

						// The aspect and tab image are updated even if the page is inactive; only
						// the table refresh depends on activation.
						if (isActive())
							refresh();
					}
				});
			}
		};
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.forms.editor.FormPage#setActive(boolean)
	 */
	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		// On activation this also reloads the aspect before refresh, so refresh works with the
		// current project's aspect.
		enableListeners(active);
		//the listeners have to be enabled before the refresh,
		//because the listener refresh too.
		if (active)
			refresh();
	}

	private void enableListeners(boolean active) {
		// if the current page is active then add the listeners
		if (active) {
			updateDiagAspect();
			GUIUtils.addListenersToProjectTree(_projectListener);
		} else
			GUIUtils.removeListenersFromProjectTree(_projectListener);
	}

	/**
	 * Final, so subclasses shape the page only through the abstract hooks called by createTable.
	 */
	public final void createFormContent(IManagedForm managedForm) {
		_scrolledForm = managedForm.getForm();
		_scrolledForm.setAlwaysShowScrollBars(false);
		_scrolledForm.setMinWidth(70);
		_toolkit = managedForm.getToolkit();
		createTable();
	}

	private final void createTable() {
		// For example, three names, three properties and two sizes throw here before any widget is
		// created.
		if ((_columnNames.length != _columnPropertiesName.length) || (_columnPropertiesName.length != _columnSizes.length)) {
			throw new RuntimeException("Usage in " + this.getClass().getName()
					+ " is incorrect!");
		}
		int tableStyle = SWT.FULL_SELECTION | SWT.V_SCROLL;

		Composite composite = _scrolledForm.getBody();
		composite.setLayout(new GridLayout());
		composite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		_table = _toolkit.createTable(composite, tableStyle);
		_table.setHeaderVisible(true);

		_table.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
		_tableViewer = new TableViewer(_table);

		for (int columnIndex = 0; columnIndex < _columnNames.length; columnIndex++) {
			TableColumn tableColumn = new TableColumn(_table, SWT.NONE);
			tableColumn.setWidth(_columnSizes[columnIndex]);
			tableColumn.setText(_columnNames[columnIndex]);
			tableColumn.setResizable(true);
			// Only the last column gets an explicit alignment; the others keep their creation
			// default.
			if (columnIndex == _columnNames.length - 1) {
				tableColumn.setAlignment(SWT.LEFT);
			}
		}
		createCellEditors();
		// Column properties let the cell editors and modifier identify columns by name. The editor
		// array must line up with these by index.
		_tableViewer.setColumnProperties(_columnPropertiesName);
		_tableViewer.setCellEditors(createCellEditors());
		_tableViewer.getTable().addListener(40, new PilzLookAndFeelTableListener());
		_scrolledForm.setContent(_table);

		// Content providers are attached only after columns, properties and editors are in place.
		addContentProviders();
	}

	protected abstract CellEditor[] createCellEditors();

	protected abstract void fillTable();

	protected abstract void addContentProviders();

	protected final TableViewer getTableViewer() {
		return _tableViewer;
	}

	protected final DiagnosticAspect getDiagnosticAspect() {
		return _diagAspect;
	}

	/**
	 * Rows are filled by the subclass first, then the table's enabled state is set, then the
	 * viewer is refreshed.
	 */
	protected final void refresh() {
		fillTable();
		boolean diagnosticsEnable = getDiagnosticsEnable();
		_table.setEnabled(diagnosticsEnable);
		_tableViewer.refresh();
	}

	private boolean getDiagnosticsEnable() {
		IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean isEnable = authenticationService.evaluateFeatureExpression(_diagAspect, "EDIT_FS_ST_PROJECT", false);

		// Editing is allowed only when both conditions hold; failing either disables the whole
		// table.
		if (ProjectUtils.isInActiveProject(_diagAspect) && isEnable) {
			return true;
		} else {
			return false;
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#dispose()
	 */
	@Override
	public void dispose() {
		// The listener is removed before the widgets are disposed.
		GUIUtils.removeListenersFromProjectTree(_projectListener);
		_projectListener = null;

		super.dispose();

		// These guards let dispose run even when the content was never created or the widgets are
		// already disposed.
		if (_table != null && !_table.isDisposed())
			_table.dispose();

		_table = null;
		_tableViewer = null;
		_toolkit = null;

		if (_scrolledForm != null && !_scrolledForm.isDisposed()) {
			_scrolledForm.dispose();
		}

		_scrolledForm = null;
		_columnPropertiesName = null;
		_columnNames = null;
		_columnSizes = null;
		_diagAspect = null;
	}

	private void updateDiagAspect() {
		IPasProject currentPasProject = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
		if (currentPasProject != null && currentPasProject.isModelLoaded()) {
			// The aspect is read from the loaded project model and cast to its implementation
			// class.
			_diagAspect = (DiagnosticAspectImpl) DiagPersistenceUtils.getDiagnosticsAspect(currentPasProject.getModel());
		} else {
			_diagAspect = null;
		}
	}

}
