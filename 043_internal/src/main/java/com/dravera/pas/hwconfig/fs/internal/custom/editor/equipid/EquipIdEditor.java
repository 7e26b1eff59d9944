/*
 * Shows one hardware device's I/O points as an editable table for equipment IDs, location
 * descriptions, texts, comments and mapping variables, and turns table selections and clipboard
 * text into diagram selections, cross references and model commands. init builds the form in a
 * fixed order: filter combo and toolbar, then the table and its columns, then the content
 * provider, menus and editing support, then the first filter pass. updateTable removes the current
 * filter, installs the one for _currentLocationType and refreshes, and the combo listener,
 * setWidgetsEditable and init all go through it. The label provider colours cells from the shared
 * search cache and from _highlightedRow, which updateTableHighlight sets. Paste and copy work on
 * the current selection and map clipboard lines onto consecutive rows starting at the first
 * selected row.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.hwconfig.diagram.editor.IFS_SearchableEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.handlers.EquipIDSelectAllAction;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.lookandfeel.PilzColorEnum;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.references.actions.CrossReferenceAction;
import com.dravera.pas.platform.gui.references.utils.CrossReferenceController;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.SelectAllKeyListener;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnViewerEditor;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationEvent;
import org.eclipse.jface.viewers.ColumnViewerEditorActivationStrategy;
import org.eclipse.jface.viewers.FocusCellOwnerDrawHighlighter;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OwnerDrawLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TableViewerEditor;
import org.eclipse.jface.viewers.TableViewerFocusCellManager;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.swt.IFocusService;

@SuppressWarnings("restriction")
public class EquipIdEditor implements IFS_SearchableEditor {

	/**
	 * Describes the table columns: each constant holds its viewer column position, its initial
	 * pixel width and its header text. createTable inserts columns at these positions, and the
	 * label provider maps a cell's column index back to a constant, so an index here must equal
	 * the column's position in the table.
	 */
	public enum Columns {
		SLOT(0, 40, PluginTexts.GeneralFSEditor_COLUMN_Slot), //
		MODULE(1, 150, PluginTexts.GeneralFSEditor_COLUMN_Module), //
		TERMINAL(2, 110, PluginTexts.GeneralFSEditor_COLUMN_Clamp), //
		EQUIP_ID(3, 150, PluginTexts.GeneralFSEditor_COLUMN_EquipID), //
		LOCATION_DESC(4, 150, PluginTexts.EquipIDEditor_COLUMN_LocationDesc), //
		TEXT_FOR(5, 150, PluginTexts.EquipIDEditor_COLUMN_TextFor), //
		COMMENT(6, 150, PluginTexts.EquipIDEditor_COLUMN_Comment), //
		MAPPING_VAR(7, 150, PluginTexts.EquipIDEditor_COLUMN_AutoMapVar); //

		private int _index;

		private int _size;

		private String _label;

		private Columns(int iIndex, int iSize, String iLabel) {
			_index = iIndex;
			_size = iSize;
			_label = iLabel;
		}

		/**
		 * @return the index
		 */
		public int getIndex() {
			return _index;
		}

		/**
		 * @return the size
		 */
		public int getSize() {
			return _size;
		}

		/**
		 * @return the label
		 */
		public String getLabel() {
			return _label;
		}

		/**
		 * Returns the column with the given index, or null if there is none.
		 * 
		 * @param iIndex
		 * @return
		 */
		public static Columns getColumnByIndex(int iIndex) {
			// Linear search over all constants, so an index with no matching column, such as 8,
			// gives null rather than an exception.
			for (Columns c : Columns.values()) {
				if (c.getIndex() == iIndex) {
					return c;
				}
			}
			return null;
		}

		/**
		 * Returns an string array containing the column labels.
		 * 
		 * @return
		 */
		public static String[] getColumnLabels() {
			// Labels come out in declaration order, which is also index order, so position i of
			// the array is the header of column i; createTable uses the array as the viewer's
			// column properties.
			ArrayList<String> columns = new ArrayList<>();
			for (Columns c : Columns.values()) {
				columns.add(c.getLabel());
			}
			return columns.toArray(new String[columns.size()]);
		}
	}

	/**
	 * Row filters offered in the combo; EquipIdTableFilter builds one ViewerFilter per value.
	 */
	private enum LocationType {
		All, Modules, Clamps, DigitalClamps;
	}

	/**
	 * Combo entries in the same order as LocationType; addFilterCombo ties entry i to the value of
	 * the same position by using the label as a data key, so the four labels must differ from each
	 * other.
	 */
	private static final String[] LOCATION_TYPES = { PluginTexts.EquipIDEditor_LOCTYPE_All, //
			PluginTexts.EquipIDEditor_LOCTYPE_Modules, //
			PluginTexts.EquipIDEditor_LOCTYPE_Clamps,
			PluginTexts.EquipIDEditor_LOCTYPE_DigitalClamps, //
	};

	public static final String ID = "com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.EquipIdEditor";

	/**
	 * Owning editor; its site supplies the action bars for select-all, and the editing supports
	 * can reach it through getHwconfigEditor.
	 */
	protected HwconfigMultiPageEditor _hwconfigMultiPageEditor;

	private Composite _tabpane;
	private Combo _locationTypeCombo;
	private LocationTypeComboListener _locationTypeListener;
	/**
	 * Stays null until updateTable runs, which then sets All; afterwards it changes only through
	 * the combo listener.
	 */
	private LocationType _currentLocationType;

	public static Logger getLogger() {
		return PlatformCorePlugin.getLogger(EquipIdEditor.class);
	}

	/**
	 * Set only at the very end of init, so getControl and setWidgetsEditable treat a partly built
	 * editor as not yet there.
	 */
	private boolean _isInitialized = false;
	/**
	 * Read by the label provider to decide whether the mapping variable cell shows a lock image;
	 * changed through setWidgetsEditable.
	 */
	private boolean _canEdit = true;
	private Table _table;
	protected TableViewer _tableViewer;
	private FormToolkit _toolkit;
	private ScrolledForm _form;
	private EquipIdErrorManager _errorManager = null;
	private TableViewerColumn _equipIDColumn;
	private TableViewerColumn _locationDescColumn;
	private TableViewerColumn _commentColumn;
	private TableViewerColumn _textForColumn;
	private TableViewerColumn _mappingVarColumn;
	/**
	 * Shared select-all action, enabled only while the table has keyboard focus.
	 */
	private IAction selectAllAction;

	public EquipIdEditor() {
	}

	/**
	 * Creates the Equip ID Editor and initializes it
	 * 
	 * @param composite
	 * @param hardwareDevice
	 * @param hwconfigMultiPageEditor
	 */
	@Override
	public void init(Composite composite, HardwareDevice hardwareDevice, HwconfigMultiPageEditor hwconfigMultiPageEditor) {
		// Later steps read this field, since initTable takes the action bars from this editor's
		// site, so it must be stored first.
		_hwconfigMultiPageEditor = hwconfigMultiPageEditor;
		// Create a control
		_tabpane = new Composite(composite, SWT.NONE);
		_tabpane.setLayout(new FillLayout());
		// Create a toolkit
		_toolkit = new FormToolkit(_tabpane.getDisplay());
		// Create the form
		_form = _toolkit.createScrolledForm(_tabpane);
		_form.setText(PluginTexts.EquipIDEditor_TITLE);
		_form.getBody().setLayout(new GridLayout(2, false));
		_form.getBody().setBackgroundMode(SWT.INHERIT_FORCE);
		// Three-column row that holds the filter label, the filter combo and the toolbar, placed
		// above the table.
		Composite controlsComposite = new Composite(_form.getBody(), SWT.NONE);
		controlsComposite.setLayout(new GridLayout(3, false));
		addFilterCombo(controlsComposite);
		addActionButtons(controlsComposite);
		// createTable must come before initTable, because initTable attaches editing support to
		// the column fields that createTable fills in.
		createTable();
		initTable(hardwareDevice);
		// First filter pass; it also sets _currentLocationType to All because the combo has not
		// fired yet.
		updateTable();
		// Built after the table so it is attached to a form that already has its full content.
		_errorManager = new EquipIdErrorManager(_form);
		_isInitialized = true;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @returns the Control of the editor
	 */
	@Override
	public Control getControl() {
		// Before init has finished, or if init failed part way, no control is handed out; a
		// user-action log line is written instead and null returned.
		if (_isInitialized) {
			return _tabpane;
		}
		logNotInitialized();
		return null;
	}

	/**
	 * Creates the table
	 * 
	 */
	private void createTable() {

		// MULTI permits several selected rows, which copy, paste and the PI variable export work
		// on; FULL_SELECTION highlights whole rows.
		int style = SWT.MULTI | //
				SWT.H_SCROLL | //
				SWT.V_SCROLL | //
				SWT.BORDER | //
				SWT.HIDE_SELECTION | //
				SWT.FULL_SELECTION; //

		// The table sits in the form body, beside the controls composite in the body's two-column
		// grid.
		_tableViewer = new TableViewer(_form.getBody(), style);
		_tableViewer.setColumnProperties(Columns.getColumnLabels());
		_table = _tableViewer.getTable();
		GridData tableLayoutData = new GridData(GridData.FILL_BOTH);
		tableLayoutData.grabExcessVerticalSpace = true;
		tableLayoutData.horizontalSpan = 4;
		_table.setData("name", "EquipIdTable"); //$NON-NLS-1$ //$NON-NLS-2$
		_table.setLayoutData(tableLayoutData);
		_table.setLinesVisible(true);
		_table.setHeaderVisible(true);
		// Forwards each row selection to the diagram editor as a module selection.
		_table.addSelectionListener(new TableItemSelectionListener());

		/* Create the table viewer column slot */
		TableViewerColumn slotColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.SLOT.getIndex());
		// Each column gets its own label provider instance; all of them share this editor's state
		// such as _highlightedRow and _canEdit.
		slotColumn.setLabelProvider(new EquipIdLabelProvider());
		TableColumn column = slotColumn.getColumn();
		column.setText(Columns.SLOT.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.SLOT.getSize());

		/* Create the table viewer column type */
		TableViewerColumn typeColumn = new TableViewerColumn(_tableViewer, SWT.LEFT, Columns.MODULE.getIndex());
		typeColumn.setLabelProvider(new EquipIdLabelProvider());
		column = typeColumn.getColumn();
		column.setText(Columns.MODULE.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.MODULE.getSize());

		/* Create the table viewer column terminal */
		TableViewerColumn terminalColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.TERMINAL.getIndex());
		terminalColumn.setLabelProvider(new EquipIdLabelProvider());
		column = terminalColumn.getColumn();
		column.setText(Columns.TERMINAL.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.TERMINAL.getSize());

		/* Create the table viewer column equip ID */
		_equipIDColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.EQUIP_ID.getIndex());
		_equipIDColumn.setLabelProvider(new EquipIdLabelProvider());
		column = _equipIDColumn.getColumn();
		column.setText(Columns.EQUIP_ID.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.EQUIP_ID.getSize());

		/* Create the table viewer column location description */
		_locationDescColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.LOCATION_DESC.getIndex());
		_locationDescColumn.setLabelProvider(new EquipIdLabelProvider());
		column = _locationDescColumn.getColumn();
		column.setText(Columns.LOCATION_DESC.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.LOCATION_DESC.getSize());

		/* Create the table viewer column text for */
		_textForColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.TEXT_FOR.getIndex());
		_textForColumn.setLabelProvider(new EquipIdLabelProvider());
		column = _textForColumn.getColumn();
		column.setText(Columns.TEXT_FOR.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.TEXT_FOR.getSize());

		/* Create the table viewer column comment */
		_commentColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.COMMENT.getIndex());
		_commentColumn.setLabelProvider(new EquipIdLabelProvider());
		column = _commentColumn.getColumn();
		column.setText(Columns.COMMENT.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setWidth(Columns.COMMENT.getSize());

		/* Create the table viewer column mapping var */
		_mappingVarColumn = new TableViewerColumn(_tableViewer, SWT.CENTER, Columns.MAPPING_VAR.getIndex());
		_mappingVarColumn.setLabelProvider(new EquipIdLabelProvider());
		column = _mappingVarColumn.getColumn();
		column.setText(Columns.MAPPING_VAR.getLabel());
		column.setResizable(true);
		column.setMoveable(false);
		column.setAlignment(SWT.CENTER);
		column.setWidth(Columns.MAPPING_VAR.getSize());

		// Tracks a focused cell rather than only a row, and draws its highlight, so keyboard
		// traversal can move between single cells.
		TableViewerFocusCellManager focusCellManager = new TableViewerFocusCellManager(_tableViewer,
				new FocusCellOwnerDrawHighlighter(_tableViewer));

		// Editing opens on tab traversal, double click, Enter or a programmatic request, so a
		// single click only selects the row and the selection listener runs without opening an
		// editor.
		ColumnViewerEditorActivationStrategy actSupport = new ColumnViewerEditorActivationStrategy(_tableViewer) {
			@Override
			protected boolean isEditorActivationEvent(ColumnViewerEditorActivationEvent event) {
				return event.eventType == ColumnViewerEditorActivationEvent.TRAVERSAL || event.eventType == ColumnViewerEditorActivationEvent.MOUSE_DOUBLE_CLICK_SELECTION
						|| (event.eventType == ColumnViewerEditorActivationEvent.KEY_PRESSED && event.keyCode == SWT.CR)
						|| event.eventType == ColumnViewerEditorActivationEvent.PROGRAMMATIC;
			}
		};

		// Tab moves across the cells of a row and wraps within it, and vertical tabbing moves
		// between rows; keyboard activation lets the focused cell open its editor from the
		// keyboard.
		TableViewerEditor.create(_tableViewer, focusCellManager, actSupport, ColumnViewerEditor.TABBING_HORIZONTAL
				| ColumnViewerEditor.TABBING_CYCLE_IN_ROW | ColumnViewerEditor.TABBING_VERTICAL | ColumnViewerEditor.KEYBOARD_ACTIVATION);
	}

	/**
	 * Initializes the table new format where the input elements are
	 * IOPointObjects
	 */
	private void initTable(HardwareDevice hardwareDevice) {
		// The content provider gets this editor and turns the hardware device set as input below
		// into the row objects the label provider casts to IOPointObject.
		_tableViewer.setContentProvider(new EquipIDContentProvider(this));
		MenuManager menuManager = new MenuManager();
		Menu menu = menuManager.createContextMenu(_tableViewer.getTable());
		_tableViewer.getTable().setMenu(menu);
		// The menu is emptied and refilled on every opening, so the cross reference action is
		// built fresh and checks the selection as it is at that moment.
		menuManager.addMenuListener(new IMenuListener() {
			@Override
			public void menuAboutToShow(IMenuManager manager) {
				menuManager.removeAll();

				EquipIdCrossReferenceAction action = new EquipIdCrossReferenceAction();
				// The enabled state is computed before the action is added and written back after,
				// so the menu item reflects the single-selection and active-project check.
				boolean status = action.isEnabled();
				menuManager.add(action);
				action.setEnabled(status);

				menuManager.add(new ShowPropertiesAction());
			}
		});

		// Set after the content provider, since the viewer asks the provider for rows as soon as
		// it gets an input.
		_tableViewer.setInput(hardwareDevice);

		// Applies the shared look-and-feel background painting to every item before the label
		// provider draws it.
		_tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

		// Registers the table with the workbench focus service under a fixed id so focus-based
		// handlers can tell when this table is active; skipped if no service is found.
		IFocusService focusService = (IFocusService) PlatformUI.getWorkbench().getService(IFocusService.class);
		if (focusService != null) {
			focusService.addFocusTracker(_tableViewer.getControl(), "com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid.equipIdTable");
		}
		_table.addKeyListener(new SelectAllKeyListener(_tableViewer));

		// The select-all handler is installed on the owning editor's global action bars and starts
		// disabled, because the table does not have focus yet.
		final IActionBars actionBars = _hwconfigMultiPageEditor.getEditorSite().getActionBars();
		selectAllAction = new EquipIDSelectAllAction(_tableViewer);
		actionBars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), selectAllAction);
		selectAllAction.setEnabled(false);
		actionBars.updateActionBars();

		// Focus decides the select-all state: on gain the handler is installed again and enabled,
		// on loss it is disabled; updateActionBars makes each change visible at once.
		_table.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				selectAllAction.setEnabled(false);
				actionBars.updateActionBars();
			}

			@Override
			public void focusGained(FocusEvent e) {
				actionBars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(), selectAllAction);
				selectAllAction.setEnabled(true);
				actionBars.updateActionBars();
			}
		});

		// Each editable column has its own editing support, and each one gets this editor so it
		// can read isEditable and the error manager.
		_equipIDColumn.setEditingSupport(new EquipIdEquipIdEditingSupport(_tableViewer, this));
		_locationDescColumn.setEditingSupport(new EquipIdLocationDescriptionEditingSupport(_tableViewer, this));
		_commentColumn.setEditingSupport(new EquipIdCommentEditingSupport(_tableViewer, this));
		_textForColumn.setEditingSupport(new EquipIdTextForEditingSupport(_tableViewer, this));
		_mappingVarColumn.setEditingSupport(new EquipIdMappingVarEditingSupport(_tableViewer, this));
	}

	/**
	 * Label provider that both sets cell text and paints the lock image; one instance is created
	 * per column.
	 */
	private class EquipIdLabelProvider extends OwnerDrawLabelProvider {

		/**
		 * Loaded once per label provider instance and painted in mapping variable cells of rows
		 * that cannot be edited.
		 */
		final Image LOCKED_IMAGE = ContainerEditPlugin.INSTANCE.getBundledImage("gif/lock"); //$NON-NLS-1$

		/**
		 * {@inheritDoc }
		 */
		@Override
		public void update(ViewerCell cell) {
			// The element is the row's IOPointObject; the cell's column index picks which of its
			// values is shown.
			IOPointObject ioPoint = (IOPointObject) cell.getElement();
			Columns column = Columns.getColumnByIndex(cell.getColumnIndex());
			// Placeholder that each listed case overwrites; only the default branch would keep it.
			String text = "xyz"; //$NON-NLS-1$
			switch (column) {
			case SLOT:
				text = ioPoint.getSlot();
				break;
			case MODULE:
				text = ioPoint.getType();
				break;
			case TERMINAL:
				text = ioPoint.getTerminal();
				break;
			case EQUIP_ID:
				text = ioPoint.getEquipId();
				// Only the equipment ID, location description and text columns take part in
				// highlighting; the other columns keep the table's own background.
				highlightText(cell, ioPoint, column);
				break;
			case LOCATION_DESC:
				text = ioPoint.getLocDesc();
				highlightText(cell, ioPoint, column);
				break;
			case TEXT_FOR:
				text = ioPoint.getTextFor();
				highlightText(cell, ioPoint, column);
				break;
			case COMMENT:
				text = ioPoint.getComment();
				break;
			case MAPPING_VAR:
				text = ioPoint.getMappingVariable();
				break;
			default:
				break;
			}
			cell.setText(text);
		}

		private void highlightText(ViewerCell cell, IOPointObject ioPoint, Columns col) {
			// Chooses a background for one cell: grey if the shared search cache marks this object
			// and column for the current project, or if the row is _highlightedRow; otherwise
			// alternating stripes.
			IPasProject PasProject = PlatformLogicPlugin.getProjectManager().getPasProject(ioPoint.getEngReference());
			// The row index comes from finding the table item whose data is this very row object,
			// compared by identity, and then asking the table for that item's position.
			int rowIndex = _table
					.indexOf(Arrays.stream(_table.getItems()).filter(e -> ((TableItem) e).getData() == ioPoint).findFirst().get());
			if (DeviceSearchCache.INSTANCE.getFromSearchCache(PasProject, ioPoint.getEngReference().getId(), col)
					|| rowIndex == _highlightedRow) {
				cell.setBackground(PilzColorEnum.GREY_3.getAsColor());
			} else {

				// Stripes by row position: row 2 gets GREY_5 and row 3 gets white, so the colours
				// follow the visible order after filtering.
				Color color = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
				if (rowIndex % 2 == 0) {
					color = PilzColorEnum.GREY_5.getAsColor();
				}
				cell.setBackground(color);
			}
			// This runs on every highlighted cell update. The highlighted row is selected only
			// when the highlight changes, so a user selection stays as it is when these cells
			// repaint.
			try {
				// Colours the whole highlighted item and scrolls to the selection; the guard skips
				// the value -1 and any index past the last item, for example 12 when only 10 rows
				// remain after filtering.
				if (_table.getItemCount() > _highlightedRow && _highlightedRow != -1) {
					_table.getItem(_highlightedRow).setBackground(PilzColorEnum.GREY_3.getAsColor());
					_table.showSelection();
				}
			} catch (Exception e1) {
				// Exceptions from this painting step are only logged so that one bad row does not
				// stop the other cells from updating.
				ExceptionLogger.handledException("Problem with the table ignoring.", e1);
			}
		}

		@Override
		protected void measure(Event event, Object element) {

		}

		@Override
		protected void paint(Event event, Object element) {
			// Runs for every cell, but an image is drawn only in the mapping variable column of
			// rows that isEditable rejects.
			Columns column = Columns.getColumnByIndex(event.index);
			IOPointObject object = (IOPointObject) element;

			if (!isEditable(object) && column == Columns.MAPPING_VAR) {
				Image img = LOCKED_IMAGE;
				Rectangle bounds = ((TableItem) event.item).getBounds(event.index);
				Rectangle imgBounds = img.getBounds();
				// Centres the image in the cell: for a cell 150 wide and an image 16 wide the
				// offset is 150 / 2 - 16 / 2 = 67, so x is bounds.x + 67; a cell narrower than the
				// image gives a negative offset and the image starts at the left edge.
				bounds.width = bounds.width / 2 - imgBounds.width / 2;
				bounds.height = bounds.height / 2 - imgBounds.height / 2;
				int x = bounds.width > 0 ? bounds.x + bounds.width : bounds.x;
				int y = bounds.height > 0 ? bounds.y + bounds.height : bounds.y;
				event.gc.drawImage(img, x, y);
			}
		}

		/**
		 * A row counts as editable only when it is a digital I/O point and the editor as a whole
		 * is editable; every other row shows the lock.
		 */
		private boolean isEditable(IOPointObject object) {
			if (object.isDigitalIOPoint() && _canEdit) {
				return true;
			}
			return false;
		}
	}

	private static final class TableItemSelectionListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		/**
		 * {@inheritDoc }
		 */
		@Override
		public void widgetSelected(SelectionEvent e) {
			// Works out the diagram module for the selected row's model object: a module is used
			// as is, an I/O point or communication object gives its module, a device gives the
			// head module of its hardware device, and any other type leaves the diagram selection
			// alone.
			if (e.item.getData() instanceof IOPointObject) {
				IOPointObject ioPoint = (IOPointObject) e.item.getData();

				PObject pObject = ioPoint.getEngReference();

				if (pObject instanceof Module) {
					Module mod = (Module) pObject;
					HwconfigDiagramEditorPlugin.getInstance().setModuleSelection(mod);
				} else if (pObject instanceof IOPoint) {
					IOPoint io = (IOPoint) pObject;
					HwconfigDiagramEditorPlugin.getInstance().setModuleSelection(HwconfigModelUtils.getModule(io));
				} else if (pObject instanceof Device) {
					Device dev = (Device) pObject;
					HeadModule head = HwconfigModelUtils.getHeadModule(HwconfigModelUtils.getHardwareDeviceFromParent(dev));
					HwconfigDiagramEditorPlugin.getInstance().setModuleSelection(head);
				} else if (pObject instanceof Communication) {
					Communication communication = (Communication)pObject;
					HwconfigDiagramEditorPlugin.getInstance().setModuleSelection(HwconfigModelUtils.getModule(communication));
				}
			}
		}

	}

	/**
	 * Updates the table
	 */
	public void updateTable() {
		// Runs synchronously on the table's display thread, so callers on other threads wait until
		// the filter has been swapped and the rows refreshed.
		try {
			_tableViewer.getTable().getDisplay().syncExec(new Runnable() {

				@Override
				public void run() {

					// Removes every filter before adding one, so only one location filter is ever
					// applied.
					for (ViewerFilter filter : _tableViewer.getFilters()) {
						_tableViewer.removeFilter(filter);
					}
					if (_currentLocationType == null) {
						_currentLocationType = LocationType.All;
					}

					_tableViewer.addFilter(new EquipIdTableFilter().getFilter(_currentLocationType));

					// Refreshing with label updates repaints every row, which also updates the
					// lock images after an editable change and the highlight colours.
					_tableViewer.refresh(true);
				}
			});
		} catch (Throwable e2) {
			// Any failure in the refresh is reduced to this console line and not thrown on to the
			// caller.
			System.out.println("EquipIdEditor.updateTable()");
		}
	}

	/**
	 * Adds a combo
	 * 
	 * @param parent
	 */
	private void addFilterCombo(Composite parent) {
		// Label and read-only combo for the location filter; the read-only style limits the text
		// to the four listed entries.
		Label mappingTypeLabel = new Label(parent, SWT.NONE);
		mappingTypeLabel.setText(PluginTexts.EquipIDEditor_LABEL_LocationTypeFilter);

		_locationTypeCombo = new Combo(parent, SWT.DROP_DOWN | SWT.READ_ONLY);
		_locationTypeCombo.setItems(LOCATION_TYPES);
		// Each entry's label is the key for its LocationType, so the listener can turn the
		// selected text back into the enum value.
		_locationTypeCombo.setData(LOCATION_TYPES[0], LocationType.All);
		_locationTypeCombo.setData(LOCATION_TYPES[1], LocationType.Modules);
		_locationTypeCombo.setData(LOCATION_TYPES[2], LocationType.Clamps);
		_locationTypeCombo.setData(LOCATION_TYPES[3], LocationType.DigitalClamps);

		_locationTypeListener = new LocationTypeComboListener();
		_locationTypeCombo.addSelectionListener(_locationTypeListener);

		// Selecting by code does not send a selection event in SWT, so the listener does not run
		// here; updateTable later sets the matching All state itself.
		_locationTypeCombo.select(0);
	}

	private void addActionButtons(Composite parent) {
		// One push button that copies PI variable declarations for the selected rows, or for all
		// rows if none are selected.
		ToolBar bar = new ToolBar(parent, SWT.HORIZONTAL);

		ToolItem createPiVarsButton = new ToolItem(bar, SWT.PUSH);
		createPiVarsButton.setImage(PlatformUI.getWorkbench().getSharedImages().getImage("IMG_TOOL_COPY"));
		createPiVarsButton.setToolTipText(PluginTexts.EquipIDEditor_TOOLTIP_CreatePIVars);
		createPiVarsButton.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				copyPiVarsToClipboard();
			}
		});
	}

	private class EquipIdTableFilter {

		/**
		 * Maps each location type to a new filter instance; the default branch falls back to
		 * showing every row.
		 */
		public ViewerFilter getFilter(LocationType locType) {
			switch (locType) {
			case All:
				return getAllFilter();
			case Modules:
				return getModulesFilter();
			case Clamps:
				return getClampsFilter();
			case DigitalClamps:
				return getDigitalClampsFilter();
			default:
				return getAllFilter();
			}
		}

		private ViewerFilter getAllFilter() {
			return new ViewerFilter() {

				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					return true;
				}
			};
		}

		private ViewerFilter getModulesFilter() {
			return new ViewerFilter() {

				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					// Module rows are those whose model object is a Module or a Device.
					if (element != null && element instanceof IOPointObject) {
						IOPointObject ioPoint = (IOPointObject) element;
						PObject pObject = ioPoint.getEngReference();

						if (pObject instanceof Module || pObject instanceof Device) {
							return true;
						}
					}
					return false;
				}
			};
		}

		private ViewerFilter getClampsFilter() {
			return new ViewerFilter() {

				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					if (element != null && element instanceof IOPointObject) {
						IOPointObject ioPoint = (IOPointObject) element;
						PObject pObject = ioPoint.getEngReference();

						// Terminal rows are inputs, outputs and communication objects.
						if (pObject instanceof Input || pObject instanceof Output || pObject instanceof Communication) {
							return true;
						}
					}
					return false;
				}
			};
		}

		private ViewerFilter getDigitalClampsFilter() {
			return new ViewerFilter() {

				@Override
				public boolean select(Viewer viewer, Object parentElement, Object element) {
					if (element != null && element instanceof IOPointObject) {
						IOPointObject ioPoint = (IOPointObject) element;
						PObject pObject = ioPoint.getEngReference();

						// Digital terminal rows are I/O points whose module's device id passes any
						// of the four module-type checks, including the FS and ST digital checks.
						if (pObject instanceof IOPoint) {
							IOPoint clamp = (IOPoint) pObject;

							Module module = HwconfigModelUtils.getModule(clamp);

							if (HwconfigDeviceIDUtils.isFSDigitalIOModule(module.getMetaData().getDeviceId())
									|| HwconfigDeviceIDUtils.isSTDigitalIOModule(module.getMetaData().getDeviceId())
									|| HwconfigDeviceIDUtils.isFAUModule(module.getMetaData().getDeviceId())
									|| HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) {
								return true;
							}
						}
					}
					return false;
				}
			};
		}
	}

	private final class LocationTypeComboListener extends SelectionAdapter {

		/**
		 * The last location type that caused a refresh, used to skip a refresh when the same entry
		 * is picked again.
		 */
		private LocationType _previousLocationType;

		@Override
		public void widgetSelected(SelectionEvent e) {
			if (e.getSource() instanceof Combo) {

				// On the first event this takes the current type, which updateTable has already
				// set to All during init.
				if (_previousLocationType == null) {
					_previousLocationType = _currentLocationType;
				}

				Combo combo = (Combo) e.getSource();

				String selected = combo.getItem(combo.getSelectionIndex());
				// Example: picking the Modules entry looks up its label key and yields
				// LocationType.Modules.
				_currentLocationType = (LocationType) combo.getData(selected);

				PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
						"Changing Location type to " + _currentLocationType.name()); //$NON-NLS-1$

				// The choice is logged even when nothing changes; picking Modules twice logs twice
				// but refreshes only once.
				if (_previousLocationType == _currentLocationType) {
					return;
				}
				_previousLocationType = _currentLocationType;

				updateTable();
			}
		}
	}


	/**
	 * Puts the selected rows on the clipboard as text, each row's toString value appended in
	 * selection order; no separator is added between rows here.
	 */
	public void copySelectionToClipboard() {

		IStructuredSelection selection = (IStructuredSelection) _tableViewer.getSelection();
		StringBuilder builder = new StringBuilder();

		for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
			IOPointObject ioPoint = (IOPointObject) iterator.next();

			builder.append(ioPoint.toString());
		}

		Clipboard clipboard = new Clipboard(_tableViewer.getTable().getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();
		clipboard.setContents(new Object[] { builder.toString() }, new Transfer[] { textTransfer });

		// The clipboard holds native resources, so it is disposed right after use; the copied
		// contents stay available.
		clipboard.dispose();
	}

	/**
	 * Parses tab-separated clipboard lines into paste objects, matches them to consecutive table
	 * rows starting at the first selected row, and returns a compound command of the valid edits;
	 * it returns null when the clipboard is empty or when nothing could be applied.
	 */
	public CompoundCommand pasteSelectionFromClipboard() {

		Clipboard clipboard = new Clipboard(_tableViewer.getTable().getDisplay());
		Object contents = clipboard.getContents(TextTransfer.getInstance());
		clipboard.dispose();

		if (contents == null || contents.toString().isEmpty()) {
			return null;
		}

		List<EquipIdPasteObject> pasteObjects = new ArrayList<>();
		List<EquipIdPasteObject> invalidPasteObjects = new ArrayList<>();

		// Any run of CR and LF characters ends a line, so Windows and Unix line endings both work
		// and blank lines vanish; a leading empty piece from text that starts with a line break is
		// skipped below.
		String[] lines = contents.toString().split("[\\r\\n]+"); //$NON-NLS-1$
		for (String line : lines) {

			if (line.isEmpty()) {
				continue;
			}

			// The limit -1 keeps trailing empty fields, so a row whose last cells are blank still
			// counts as 5 or 8 tokens.
			String[] tokens = line.split("\\t", -1); //$NON-NLS-1$
			// Five tokens are the editable fields alone; eight are a full row with slot, module
			// and terminal in front. Any other count becomes an error entry for the results
			// dialog, for example 6 tokens from a line with one extra tab.
			if (tokens.length != 5 && tokens.length != 8) {
				ValidationResult result = new ValidationResult(false, NLS.bind(PluginTexts.EquipIDEditor_ERROR_ClipboardDataLength, "5/8", //$NON-NLS-1$
						tokens.length));
				EquipIdPasteObject pasteObject = new EquipIdPasteObject(result, tokens);
				invalidPasteObjects.add(pasteObject);
				continue;
			}

			EquipIdPasteObject pasteObject;
			// For a full row only the last five tokens are used: for "1\tM\tT\tE\tL\tX\tC\tV" the
			// paste object gets E, L, X, C and V, and the slot, module and terminal tokens are
			// ignored.
			if (tokens.length == 8) {
				pasteObject = new EquipIdPasteObject(tokens[3], tokens[4], tokens[5], tokens[6], tokens[7]);
			} else {
				pasteObject = new EquipIdPasteObject(tokens[0], tokens[1], tokens[2], tokens[3], tokens[4]);
			}

			pasteObjects.add(pasteObject);
		}

		if (!pasteObjects.isEmpty()) {

			// Pasting needs a selection; without one control falls through to the error dialogs at
			// the end.
			IStructuredSelection selection = (IStructuredSelection) _tableViewer.getSelection();
			if (selection.size() > 0) {

				ArrayList<IOPointObject> ioPointsToUpdate = new ArrayList<IOPointObject>();
				ArrayList<TableItem> itemsToUpdate = new ArrayList<TableItem>();

				IOPointObject selectedIOPoint = (IOPointObject) selection.getFirstElement();
				// Finds the row of the first selected object by comparing the slot, module and
				// terminal texts shown in each table item.
				int startIndex = getIndexOfIOPointObject(selectedIOPoint);

				if (startIndex == -1) {
					return null;
				}

				TableItem[] items = _table.getItems();
				// The target range is cut off at the end of the table: starting at row 3 with 5
				// paste objects in a 6-row table only rows 3, 4 and 5 are updated and the last two
				// paste objects are not used.
				int endIndex = startIndex + pasteObjects.size();
				if (endIndex > items.length) {
					endIndex = items.length;
				}
				// Gather all of the current selected cells up to the number of
				// copied cells.
				for (int i = startIndex; i < endIndex; i++) {
					itemsToUpdate.add(items[i]);
				}

				ioPointsToUpdate = getIOPointsForTableItems(itemsToUpdate);

				CompoundCommand updateCommand = new CompoundCommand("Paste Into EquipID Editor");

				for (int i = 0; i < ioPointsToUpdate.size(); i++) {

					EquipIdPasteObject pasteObject = pasteObjects.get(i);
					IOPointObject ioPoint = ioPointsToUpdate.get(i);
					// Each row checks its own paste object; on failure the slot, module and
					// terminal are attached so the dialog can show which row it was.
					pasteObject = ioPoint.validatePasteObject(pasteObject);

					if (!pasteObject.getValidationResult().isResult()) {
						pasteObject.setErrorLocationData(ioPoint.getSlot(), ioPoint.getType(), ioPoint.getTerminal());
						invalidPasteObjects.add(pasteObject);
					} else {
						updateCommand.append(pasteObject.getCommand());
					}
				}

				if (invalidPasteObjects.size() > 0) {
					displayPasteErrors(invalidPasteObjects);
				}
				// The command is returned even if every row failed and it holds no commands.
				return updateCommand;
			}
		}

		// Reached with no usable lines or no selection: line-count errors are listed if there were
		// any, otherwise a general paste error is shown.
		if (invalidPasteObjects.size() > 0) {
			displayPasteErrors(invalidPasteObjects);
		} else {
			displayError(PluginTexts.EquipIDEditor_DIALOG_ErrorPasteMessage);
		}
		return null;
	}

	/**
	 * Writes one declaration per selected digital row with a non-empty mapping variable, in IEC
	 * 61131-3 syntax: an FS input named ESTOP gives "ESTOP AT %I* : SAFEBOOL;", an ST output named
	 * LAMP gives "LAMP AT %Q* : BOOL;". Each line ends with CR LF.
	 */
	public void copyPiVarsToClipboard() {

		StringBuilder builder = new StringBuilder();
		// Without a selection all rows are used temporarily
		boolean selectionWasEmpty = _tableViewer.getSelection().isEmpty();
		if (selectionWasEmpty) {
			_tableViewer.getTable().selectAll();
		}
		IStructuredSelection selection = (IStructuredSelection) _tableViewer.getSelection();
		// The selection was read while all rows were selected, so clearing it again leaves the
		// user's empty selection as it was.
		if (selectionWasEmpty) {
			_tableViewer.getTable().deselectAll();
		}
		for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
			IOPointObject ioPoint = (IOPointObject) iterator.next();

			String mappingVariable = ioPoint.getMappingVariable();
			// Rows that are not digital, or whose mapping variable is null or empty, add nothing.
			if (ioPoint.isDigitalIOPoint() && mappingVariable != null && !mappingVariable.equals("")) { //$NON-NLS-1$
				if (ioPoint.isFSDigitalIOPoint()) {
					if (ioPoint.isInput()) {
						builder.append(mappingVariable + " AT %I* : SAFEBOOL;" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
					} else if (ioPoint.isOutput()) {
						builder.append(mappingVariable + " AT %Q* : SAFEBOOL;" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else if (ioPoint.isSTDigitalIOPoint()) {
					if (ioPoint.isInput()) {
						builder.append(mappingVariable + " AT %I* : BOOL;" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
					} else if (ioPoint.isOutput()) {
						builder.append(mappingVariable + " AT %Q* : BOOL;" + "\r\n"); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
		}

		// If no row produced a line the clipboard keeps its previous contents.
		if (builder.length() == 0) {
			return;
		}

		Clipboard clipboard = new Clipboard(_tableViewer.getTable().getDisplay());
		TextTransfer textTransfer = TextTransfer.getInstance();
		clipboard.setContents(new Object[] { builder.toString() }, new Transfer[] { textTransfer });

		clipboard.dispose();
	}

	private void displayPasteErrors(List<EquipIdPasteObject> invalidPasteObjects) {
		new EquipIdPasteResultsDialog(invalidPasteObjects).open();
	}

	/**
	 * Casts each item's data back to its row object, keeping the order of the items.
	 */
	private ArrayList<IOPointObject> getIOPointsForTableItems(ArrayList<TableItem> items) {
		ArrayList<IOPointObject> ioPoints = new ArrayList<IOPointObject>();
		for (TableItem item : items) {
			ioPoints.add((IOPointObject) item.getData());
		}
		return ioPoints;
	}

	/**
	 * Matches by displayed text, so it searches only rows that the current filter shows; returns
	 * -1 if none has the same slot, module and terminal.
	 */
	private int getIndexOfIOPointObject(IOPointObject ioPoint) {
		String ioSlot = ioPoint.getSlot();
		String ioType = ioPoint.getType();
		String ioTerminal = ioPoint.getTerminal();

		TableItem[] items = _table.getItems();
		for (int i = 0; i < items.length; i++) {
			TableItem item = items[i];
			String itemSlot = item.getText(Columns.SLOT.getIndex());
			String itemType = item.getText(Columns.MODULE.getIndex());
			String itemTerminal = item.getText(Columns.TERMINAL.getIndex());
			if (itemSlot.equals(ioSlot) && itemType.equals(ioType) && itemTerminal.equals(ioTerminal)) {
				return i;
			}
		}

		return -1;
	}

	private void displayError(String message) {
		MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), PluginTexts.EquipIDEditor_DIALOG_ErrorTitle,
				message);
	}

	/**
	 * 
	 * @return _errorManager
	 */
	EquipIdErrorManager getErrorManager() {
		return _errorManager;
	}

	/**
	 * Editor-wide edit flag, read by the editing supports and the lock painting.
	 */
	public boolean isEditable() {
		return _canEdit;
	}

	/**
	 * Before init has finished only the flag is stored; the updateTable call in init then uses it.
	 * After init the table is refreshed so lock images show the new state.
	 */
	public void setWidgetsEditable(boolean iEditable) {
		this._canEdit = iEditable;
		if (_isInitialized) {
			updateTable();
		}
	}

	private void logNotInitialized() {
		PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
				"Equip ID Editor not Initialized yet"); //$NON-NLS-1$
	}

	public HwconfigMultiPageEditor getHwconfigEditor() {
		return _hwconfigMultiPageEditor;
	}

	/**
	 * Clear all data structures on Editor close.
	 */
	public void dispose() {
		// Disposing the tab pane also disposes the form, combo, table and every other child
		// widget; the fields are then cleared so this object holds no widgets or model references.
		_tabpane.dispose();
		_tabpane = null;
		_hwconfigMultiPageEditor = null;
		_locationTypeCombo = null;
		_locationTypeListener = null;
		_currentLocationType = null;
		_table = null;
		_tableViewer = null;
		_toolkit = null;
		_form = null;
		_errorManager = null;
		_equipIDColumn = null;
		_locationDescColumn = null;
		_commentColumn = null;
		_textForColumn = null;
		_mappingVarColumn = null;
		selectAllAction = null;
	}

	/**
	 * Run the "show in cross reference view" command
	 * 
	 */
	private final class EquipIdCrossReferenceAction extends CrossReferenceAction {

		@Override
		public void run() {
			TableItem[] selections = _tableViewer.getTable().getSelection();
			if (selections.length == 1) {
				IOPointObject pointSelection = (IOPointObject) selections[0].getData();

				final PObject engReference = pointSelection.getEngReference();
				// Terminals get special handling: with more than one mapped structure the whole
				// module is shown, with exactly one that structure is used, and with none the
				// terminal itself; other model objects are passed on unchanged.
				if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(engReference)) {
					IOPoint terminal = (IOPoint) engReference;
					// When a terminal has several structures, the cross reference goes to the
					// whole module. With one structure it uses that structure, and with none it
					// uses the terminal itself.
					if (terminal.getStructures().size() > 1) {
						// show all terminal mappings
						CrossReferenceController.runCrossReference(HwconfigModelUtils.getModule(terminal));
					} else if (!terminal.getStructures().isEmpty()) {
						CrossReferenceController.runCrossReference(terminal.getStructures().get(0));
					} else {
						CrossReferenceController.runCrossReference(terminal);
					}
				} else {
					CrossReferenceController.runCrossReference(engReference);
				}
			}
		}

		@Override
		public boolean isEnabled() {
			boolean result = false;
			TableItem[] selections = _tableViewer.getTable().getSelection();
			if (selections.length == 1) {
				IOPointObject pointSelection = (IOPointObject) selections[0].getData();
				PObject engReference = pointSelection.getEngReference();
				result = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(engReference);
			}

			if (getLogger().isTraceEnabled()) {
				getLogger().trace("is enabled == " + result);//$NON-NLS-1$
			}
			return result;
		}

	}

	public void updateTableHighlight(Object io) {
		try {
			// Finds the first visible row whose object has the same unique key as the row object
			// derived from io; a row the filter hides is not found.
			_highlightedRow = _tableViewer.getTable()
					.indexOf(Arrays.stream(_tableViewer.getTable().getItems())
							.filter(
									e -> ((IOPointObject) ((TableItem) e).getData()).getUnique().equals(IOPointObject.get(io).getUnique()))
							.findFirst().get());
		} catch (NoSuchElementException e) {
			// With no matching row the highlight is cleared to -1, and the cause is logged as
			// handled.
			_highlightedRow = -1; // default highlighted row
			_tableViewer.refresh();
			ExceptionLogger.handledException("default highlighted row ", e);
		}
		// Selecting -1 is ignored by SWT, so a cleared highlight leaves the selection alone; the
		// refresh then repaints the cells so highlightText applies the new row.
		_tableViewer.getTable().select(_highlightedRow);
		_tableViewer.refresh();
	}

	/**
	 * Starts at 0, so the first row is drawn as highlighted until updateTableHighlight sets
	 * another row or clears it to -1.
	 */
	private int _highlightedRow = 0; // default highlighted row

}
