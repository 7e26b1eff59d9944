package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EValidator;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.Diagnostician;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorListener;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerRow;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MenuDetectEvent;
import org.eclipse.swt.events.MenuDetectListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.part.CellEditorActionHandler;

/**
 * Base editing support for the editable columns of the equipment table. It supplies a text cell
 * editor with a validator, a cut/copy/paste/delete popup menu, and Enter-key navigation to the
 * next editable cell. Subclasses only provide the data type used for validation.
 */
public abstract class AbstractEquipIdEditingSupport extends EditingSupport {

	// viewer
	protected final TableViewer viewer;

	// equipment editor
	private final EquipIdEditor equipIDEditor;

	// the actionbar of the hwconfig editor
	protected final IActionBars actionBars;

	// cell editor handler allowing contributions to the handler
	protected CellEditorActionHandler cellEditorActionHandler;

	// saving the action for resetting later
	private Map<String, IAction> savedActions;

	// the cell editor built by the last getCellEditor call
	private TextCellEditor previousCellEditor;

	// icons
	// Cut
	private static final Image CUT_IMAGE = PlatformUI.getWorkbench().getSharedImages()
			.getImageDescriptor(ISharedImages.IMG_TOOL_CUT).createImage();
	// Copy
	private static final Image COPY_IMAGE = PlatformUI.getWorkbench().getSharedImages()
			.getImageDescriptor(ISharedImages.IMG_TOOL_COPY).createImage();
	// Paste
	private static final Image PASTE_IMAGE = PlatformUI.getWorkbench().getSharedImages()
			.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE).createImage();
	// Delete
	private static final Image DELETE_IMAGE = PlatformUI.getWorkbench().getSharedImages()
			.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE).createImage();

	/** the indices of the first and the last editable column */
	final int FIRST_COLUMN_INDEX = EquipIdEditor.Columns.EQUIP_ID.getIndex();
	/**
	 * Navigation wraps between these two indices, so any editable column added after MAPPING_VAR
	 * is never reached by Enter.
	 */
	final int LAST_COLUMN_INDEX = EquipIdEditor.Columns.MAPPING_VAR.getIndex();

	/**
	 * Create an editing support for the table of the equipment editor.
	 * 
	 * @param viewer        the table viewer of the equipment editor
	 * @param equipIDEditor the equipment editor
	 */
	public AbstractEquipIdEditingSupport(TableViewer viewer, EquipIdEditor equipIDEditor) {
		// The viewer is also kept in a field of its own, because the navigation and menu code here
		// need it as a TableViewer.
		super(viewer);
		this.viewer = viewer;
		this.equipIDEditor = equipIDEditor;
		this.actionBars = equipIDEditor.getHwconfigEditor().getEditorSite().getActionBars();
	}

	/**
	 * Returns the cell below, or at the end of a column the first row of the next column, wrapping
	 * from the last column back to the first. Cells in the mapping column are skipped unless they
	 * hold an editable digital IO-Point.
	 */
	public ViewerCell getNextEditableCellEditor(ViewerCell currentCell) {

		ViewerCell nextCell = null;
		// if there is a neighbour below, get it
		nextCell = currentCell.getNeighbor(ViewerCell.BELOW, false);
		// In case the neighbor below is null we wrap around to first/second cell in
		// first row
		if (nextCell == null) {
			// The next column is taken from the viewer's focus cell, not from currentCell, so the
			// result depends on where focus currently is.
			int newColumnIndex = viewer.getColumnViewerEditor().getFocusCell().getColumnIndex() + 1;
			if (newColumnIndex > LAST_COLUMN_INDEX) {
				// Wrap-around
				newColumnIndex = FIRST_COLUMN_INDEX;
			}
			// The first row is only needed when the bottom of a column is reached. The reflective
			// lookup throws if the table has no items.
			Object oFirstRow = getFirstRowOfTable();
			if (oFirstRow != null) {
				TableViewerRow firstRow = (TableViewerRow) oFirstRow;
				nextCell = firstRow.getCell(newColumnIndex);
			}
		}

		// If the table is empty, nextCell is still null when this line runs.
		if (nextCell.getColumnIndex() == EquipIdEditor.Columns.MAPPING_VAR.getIndex()) {
			// When MappingVar column is reached, it must only be a digital IO-Point
			final IOPointObject ioPoint = (IOPointObject) nextCell.getElement();
			if (canEdit(ioPoint) && ioPoint.isDigitalIOPoint()) {
				// Edit allowed and digital IO-Point, open edit control
				return nextCell;
			} else {
				// This check stops the recursion when no row qualifies, so the call below cannot
				// walk the column forever.
				if (!areAnyEditableMappingVars()) {
					// No IO-Point in the table is editable,
					// reset to beginning
					Object oFirstRow = getFirstRowOfTable();
					if (oFirstRow != null) {
						TableViewerRow firstRow = (TableViewerRow) oFirstRow;
						// When no mapping cell is editable, editing jumps back to the first
						// editable column of the first row.
						nextCell = firstRow.getCell(FIRST_COLUMN_INDEX);
					}
				} else {
					// There are IO-Points which are editable,
					// execute same method again (another neighbor below)
					nextCell = getNextEditableCellEditor(nextCell);
				}
			}
		}

		// return the next element
		return nextCell;
	}

	/**
	 * Determines if there are any editable mapping variable cells in the table
	 * 
	 * @return True if there is at least one editable digital IO-Point, otherwise
	 *         false
	 */
	private boolean areAnyEditableMappingVars() {
		// Every row's data is cast to IOPointObject, so all table items must carry that type.
		for (TableItem t : viewer.getTable().getItems()) {
			final IOPointObject ioPoint = (IOPointObject) t.getData();
			if (canEdit(ioPoint) && ioPoint.isDigitalIOPoint()) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Gets the first row of the given table viewer using reflection.
	 * 
	 * @return the first TableViewerRow of this viewer
	 */
	private Object getFirstRowOfTable() {
		try {
			// TableViewer has no public method that maps an item to its row, so the non-public
			// method is looked up by name. Renaming it in JFace turns this into a
			// RuntimeException.
			Method m = viewer.getClass().getDeclaredMethod("getViewerRowFromItem", Widget.class);
			m.setAccessible(true);
			Object oFirstRow = m.invoke(viewer, viewer.getTable().getItem(0));
			return oFirstRow;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected CellEditor getCellEditor(Object element) {

		// A new editor is built for each edit and the previous one is disposed. The global actions
		// are saved here and restored in focusLost, so every call must be paired with a focus loss.
		if (previousCellEditor != null) {
			previousCellEditor.dispose();
		}
		TextCellEditor textCellEditor = new TextCellEditor(viewer.getTable()) {
			// move on to the next editable cell after the value was applied
			@Override
			protected void handleDefaultSelection(SelectionEvent event) {
				// determine next cell
				ViewerCell nextCell = getNextEditableCellEditor(viewer.getColumnViewerEditor().getFocusCell());
				// call inherited method
				super.handleDefaultSelection(event);
				// activate next cell
				viewer.editElement(nextCell.getElement(), nextCell.getColumnIndex());
			}

			/**
			 * Called when the focus of the cell editor is lost
			 */
			@Override
			public void focusLost() {
				// Contributions are removed before the saved handlers are restored, so the
				// restored actions are not overwritten by the handler again.
				removeMenuItemContributions(this);
				// restore the saved (original) actions
				restoreSavedActions();
				super.focusLost();
			}
		};

		// Save the original (current) global action handlers which are reset when the
		// focus of this Cell editor is lost.
		saveCurrentActions();
		// Register the cell editor to contribute to the global menu action handler
		cellEditorActionHandler = new CellEditorActionHandler(actionBars);

		/*
		 * Set a data length validator
		 */
		DataLengthCellEditorValidator validator = new DataLengthCellEditorValidator();
		// An invalid value leaves the editor in an invalid state, and CellEditorListener reports
		// its message.
		textCellEditor.setValidator(validator);

		/*
		 * Add the CellEditorListener
		 */
		textCellEditor.addListener(new CellEditorListener(textCellEditor));

		// add text menu to the editor
		Text textEditor = (Text) textCellEditor.getControl();
		// The popup menu is rebuilt on every menu request, so the enablement of each item matches
		// the current selection and clipboard.
		addCopyPasteMenu(textEditor);

		// add the cell editor to the handler
		addMenuItemContributions(textCellEditor);
		previousCellEditor = textCellEditor;
		return textCellEditor;
	}

	@Override
	protected boolean canEdit(Object element) {
		// Editability depends only on the editor, never on the element. The mapping-column rule is
		// enforced by the navigation code instead.
		return equipIDEditor.isEditable();
	}

	/**
	 * Gets the data type.
	 *
	 * @return the data type
	 */
	protected abstract EDataType getDataType();

	/** The Class DataLengthCellEditorValidator. */
	protected final class DataLengthCellEditorValidator implements ICellEditorValidator {
		public String isValid(Object value) {

			// Non-string values, or a null data type, always count as valid.
			if (value instanceof String && getDataType() != null) {

				String vstring = (String) value;

				Map<Object, Object> context = new HashMap<Object, Object>();
				// The Diagnostician is registered both as label provider and as validator, so
				// messages use its value labels.
				context.put(EValidator.SubstitutionLabelProvider.class, Diagnostician.INSTANCE);
				context.put(EValidator.class, Diagnostician.INSTANCE);

				BasicDiagnostic diagnostics = new BasicDiagnostic("org.eclipse.emf.ecore", 0, EcorePlugin.INSTANCE
						.getString("_UI_DiagnosticRoot_diagnostic", new Object[] { Diagnostician.INSTANCE.getValueLabel(getDataType(), vstring) }),
						new Object[] { vstring, getDataType() });
				boolean valid = Diagnostician.INSTANCE.validate(getDataType(), vstring, diagnostics, context);

				if (!valid) {
					// Only the first child diagnostic is shown, even if several constraints fail.
					return diagnostics.getChildren().get(0).getMessage();
				} else {
					return null;
				}
			}
			return null;
		}
	}

	/**
	 * Listener listening on cell editor events. If the value is invalid, the
	 * validation error message is shown in the error manager of the editor.
	 */
	protected final class CellEditorListener implements ICellEditorListener {

		private final TextCellEditor textCellEditor;

		public CellEditorListener(TextCellEditor textCellEditor) {
			this.textCellEditor = textCellEditor;
		}

		@Override
		public void applyEditorValue() {
			equipIDEditor.getErrorManager().clearErrorMessages();
		}

		@Override
		public void cancelEditor() {
			equipIDEditor.getErrorManager().clearErrorMessages();
		}

		@Override
		public void editorValueChanged(boolean oldValidState, boolean newValidState) {
			String errorMessage = textCellEditor.getErrorMessage();
			if (!newValidState) {
				// Messages are cleared first so that only the current problem is shown, not one
				// per keystroke.
				equipIDEditor.getErrorManager().clearErrorMessages();
				equipIDEditor.getErrorManager().addErrorMessage(errorMessage, 3,
						errorMessage);
			} else {
				equipIDEditor.getErrorManager().clearErrorMessages();
			}
		}
	}

	/**
	 * Return the Edit menu so it can be shown. Implements the popup menu for the
	 * editable cells of this table
	 * 
	 * @param parent the Control that belongs to the edit popup menu.
	 * @return Menu The Edit menu with its sub menu items
	 */
	Menu getEditMenu(final Control parent, String textSelected) {
		Menu editMenu = new Menu(parent);

		// Cut
		final TextCopyAction cutAction = new TextCopyAction(textSelected);
		MenuItem cutItem = new MenuItem(editMenu, SWT.NONE);
		cutItem.setText(PluginTexts.EquipIDEditor_MENU_Cut);
		// Cut reuses a copy action only for its enablement check; the actual cut goes through the
		// Text control.
		cutItem.setEnabled(cutAction.isEnabled());
		cutItem.setImage(CUT_IMAGE);
		cutItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (cutAction.isEnabled()) {
					((Text) parent).cut();
				}
			}
		});

		// Copy
		final TextCopyAction copyAction = new TextCopyAction(textSelected);
		MenuItem copyItem = new MenuItem(editMenu, SWT.NONE);
		copyItem.setText(copyAction.getText());
		copyItem.setEnabled(copyAction.isEnabled());
		copyItem.setImage(COPY_IMAGE);
		copyItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (copyAction.isEnabled()) {
					copyAction.run();
				}
			}
		});

		// Paste
		final TextPasteAction pasteAction = new TextPasteAction(parent);
		MenuItem pasteItem = new MenuItem(editMenu, SWT.NONE);
		pasteItem.setText(pasteAction.getText());
		pasteItem.setEnabled(pasteAction.isEnabled());
		pasteItem.setImage(PASTE_IMAGE);
		pasteItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (pasteAction.isEnabled()) {
					pasteAction.run();
				}
			}
		});

		// Delete
		MenuItem deleteItem = new MenuItem(editMenu, SWT.NONE);
		deleteItem.setText(PluginTexts.EquipIDEditor_MENU_Delete);
		// Delete shares the enablement of Cut, but it clears the whole text, not just the
		// selection.
		deleteItem.setEnabled(cutAction.isEnabled());
		deleteItem.setImage(DELETE_IMAGE);
		deleteItem.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (cutAction.isEnabled()) {
					((Text) parent).setText(""); //$NON-NLS-1$
				}
			}
		});

		return editMenu;
	}

	/**
	 * Copy-Action.
	 */
	class TextCopyAction extends Action {

		/** local clipboard. */
		private final Clipboard _clipboard;

		/** text in the edit control which is copied into the clipboard. */
		private final String _selectedText;

		public TextCopyAction(final String selectedText) {
			// Each action opens its own Clipboard on the table's display. The copy action never
			// disposes it.
			_clipboard = new Clipboard(viewer.getTable().getDisplay());
			_selectedText = selectedText;
		}

		@Override
		public ImageDescriptor getImageDescriptor() {
			return PlatformUI.getWorkbench().getSharedImages()
					.getImageDescriptor(ISharedImages.IMG_TOOL_COPY);
		}

		@Override
		public ImageDescriptor getDisabledImageDescriptor() {
			return PlatformUI.getWorkbench().getSharedImages()
					.getImageDescriptor(ISharedImages.IMG_TOOL_COPY_DISABLED);
		}

		@Override
		public String getText() {
			return PluginTexts.EquipIDEditor_MENU_Copy;
		}

		@Override
		public boolean isEnabled() {
			if ((_selectedText != null) && (_selectedText.length() > 0)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void run() {
			if (isEnabled()) {
				// The text captured when the menu was built is copied, not the selection at run
				// time.
				_clipboard.setContents(new String[] { _selectedText }, new Transfer[] { TextTransfer.getInstance() });
			}
		}
	}

	/**
	 * Paste-Action.
	 */
	class TextPasteAction extends Action {

		/** local clipboard. */
		private final Clipboard _clipboard;

		/**
		 * the control whose text has to be updated with the content of the clipboard
		 */
		private final Control _controlToUpdate;

		public TextPasteAction(final Control controlToUpdate) {
			_clipboard = new Clipboard(viewer.getTable().getDisplay());
			_controlToUpdate = controlToUpdate;
		}

		@Override
		public ImageDescriptor getImageDescriptor() {
			return PlatformUI.getWorkbench().getSharedImages()
					.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE);
		}

		@Override
		public ImageDescriptor getDisabledImageDescriptor() {
			return PlatformUI.getWorkbench().getSharedImages()
					.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE_DISABLED);
		}

		@Override
		public String getText() {
			return PluginTexts.EquipIDEditor_MENU_Paste;
		}

		@Override
		public boolean isEnabled() {
			// The enablement check reads the clipboard, so calling it after run has disposed the
			// clipboard would fail.
			String textPasted = (String) _clipboard.getContents(TextTransfer.getInstance());
			if ((textPasted != null) && (textPasted.length() > 0)) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public void run() {
			try {
				if (isEnabled()) {
					if (_controlToUpdate instanceof Text) {
						Text editor = (Text) _controlToUpdate;
						editor.paste();
					}
				}
			} finally {
				// The clipboard is disposed after one run, whether the paste happened or not. This
				// action cannot be run twice.
				_clipboard.dispose();
			}
		}
	}

	boolean areStringsEqual(Object string1, Object string2) {
		// String.valueOf turns null into "null", so a null equals the literal text "null".
		// Whitespace at either end is ignored.
		String newValue = String.valueOf(string1).trim();
		String currentValue = String.valueOf(string2).trim();
		return currentValue.equals(newValue);
	}

	/**
	 * Add a cell editor to the action handler so that it can contribute to the menu
	 * and to the status line.
	 * 
	 * Clients should call this method when the focus enters the cell editor.
	 * 
	 * @param editor
	 *            The CellEditor to add
	 */
	void addMenuItemContributions(final CellEditor editor) {
		cellEditorActionHandler.addCellEditor(editor);
		actionBars.updateActionBars();
	}

	/**
	 * Remove a cell editor from the action handler so that it no longer
	 * contributes to the menu and to the status line.
	 * 
	 * Clients should call this method when the focus leaves the cell editor.
	 * 
	 * @param editor
	 *            The CellEditor to remove
	 */
	void removeMenuItemContributions(final CellEditor editor) {
		cellEditorActionHandler.removeCellEditor(editor);
		actionBars.updateActionBars();
	}

	/**
	 * Saves the global actions.
	 */
	protected void saveCurrentActions() {
		// Each call replaces the map, so only the handlers from the most recent getCellEditor call
		// are restored.
		savedActions = new HashMap<>();
		savedActions.put(ActionFactory.COPY.getId(), actionBars.getGlobalActionHandler(ActionFactory.COPY.getId()));
		savedActions.put(ActionFactory.PASTE.getId(), actionBars.getGlobalActionHandler(ActionFactory.PASTE.getId()));
		savedActions.put(ActionFactory.DELETE.getId(), actionBars.getGlobalActionHandler(ActionFactory.DELETE.getId()));
		savedActions.put(ActionFactory.SELECT_ALL.getId(),
				actionBars.getGlobalActionHandler(ActionFactory.SELECT_ALL.getId()));
		savedActions.put(ActionFactory.CUT.getId(), actionBars.getGlobalActionHandler(ActionFactory.CUT.getId()));
		savedActions.put(ActionFactory.FIND.getId(), actionBars.getGlobalActionHandler(ActionFactory.FIND.getId()));
		savedActions.put(ActionFactory.UNDO.getId(), actionBars.getGlobalActionHandler(ActionFactory.UNDO.getId()));
		savedActions.put(ActionFactory.REDO.getId(), actionBars.getGlobalActionHandler(ActionFactory.REDO.getId()));
	}

	/**
	 * Restore the saved actions.
	 */
	void restoreSavedActions() {
		// Handlers are restored even when they were null, which clears whatever the cell editor
		// handler had set.
		actionBars.setGlobalActionHandler(ActionFactory.COPY.getId(), savedActions.get(ActionFactory.COPY.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.PASTE.getId(), savedActions.get(ActionFactory.PASTE.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.DELETE.getId(), savedActions.get(ActionFactory.DELETE.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.SELECT_ALL.getId(),
				savedActions.get(ActionFactory.SELECT_ALL.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.CUT.getId(), savedActions.get(ActionFactory.CUT.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.FIND.getId(), savedActions.get(ActionFactory.FIND.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.UNDO.getId(), savedActions.get(ActionFactory.UNDO.getId()));
		actionBars.setGlobalActionHandler(ActionFactory.REDO.getId(), savedActions.get(ActionFactory.REDO.getId()));
	}

	/**
	 * Add an edit popup menu to TextEditor. This menu contains the Functions
	 * Cut,Copy,Paste,Delete.
	 * 
	 * @param textEditor
	 *            the edit control the popup of which is filled with actions.
	 * @return The text the menu is added to.
	 */
	protected Text addCopyPasteMenu(final Text textEditor) {
		textEditor.addMenuDetectListener(new MenuDetectListener() {
			@Override
			public void menuDetected(MenuDetectEvent e) {

				// Replace the menu of the text editor
				Menu menu = textEditor.getMenu();
				// The previous menu is disposed before it is replaced, so each request does not
				// leak a Menu.
				if (menu != null) {
					menu.dispose();
				}
				textEditor.setMenu(getEditMenu(textEditor, textEditor.getSelectionText()));
			}
		});
		return textEditor;
	}

}
