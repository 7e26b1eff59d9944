/*
 * Shows the fail-safe digital inputs of one hardware device as a table in which only the 24V, T0
 * and T1 test pulse columns can be edited through checkboxes. init builds the widgets in a fixed
 * order: the table, then the viewer, whose input fills the rows, and then the Select All buttons,
 * which are placed into the first row. The viewer's first element is a synthetic master control
 * row that is not part of the model. Changes go through the cell modifier, and the viewer
 * refreshes whenever the operation history reports an added, undone or redone operation in the
 * editor's undo context.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.input;

import com.dravera.pas.hwconfig.diagram.editor.IFSEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.fs.internal.FailsafePluginActivator;
import com.dravera.pas.hwconfig.fs.internal.common.HwconfigFSPagesUtils;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.TestPulseType;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.ArrayList;

import org.eclipse.core.commands.operations.IOperationHistoryListener;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.commands.operations.OperationHistoryEvent;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Editor for digital inputs FS relevant data.
 */
public class InputsFSEditor implements IFSEditor {

    /**
     * This enum defines all columns of the table.
     */
    public enum Columns {

        /**
         * Each constant holds its column index, its initial width in pixels and its header text;
         * the indices run 0 to 7 in declaration order, so an array built in declaration order
         * lines up with the table columns.
         */
        SLOT(0, 50, PluginTexts.GeneralFSEditor_COLUMN_Slot),
        
        MODULE(1, 150, PluginTexts.GeneralFSEditor_COLUMN_Module),

        INPUT(2, 60, PluginTexts.InputFSEditor_COLUMN_Input),

        CLAMP(3, 80, PluginTexts.GeneralFSEditor_COLUMN_Clamp),

        EQUIP_ID(4, 120, PluginTexts.GeneralFSEditor_COLUMN_EquipID),

        V24(5, 120, PluginTexts.InputFSEditor_COLUMN_24v),

        T0(6, 120, PluginTexts.InputFSEditor_COLUMN_T0),

        T1(7, 120, PluginTexts.InputFSEditor_COLUMN_T1)
        ;

        private int index;

        private int size;

        private String label;


        Columns(int index, int size, String label) {
            this.index = index;
            this.size = size;
            this.label = label;
        }


        public int getIndex() {
            return this.index;
        }


        public int getSize() {
            return this.size;
        }


        public String getLabel() {
            return this.label;
        }


        /**
         * Searches all constants in order and returns null if no column has this index, for
         * example 8.
         */
        public static Columns getColumnByIndex(int index) {
            for (Columns column : Columns.values()) {
                if (column.getIndex() == index) {
                    return column;
                }
            }
            return null;
        }


        /**
         * Compares the label exactly, case included, and returns null when no column matches.
         */
        public static Columns getColumnByLabel(String label) {
            for (Columns column : Columns.values()) {
                if (column.getLabel().equals(label)) {
                    return column;
                }
            }
            return null;
        }


        /**
         * Labels come out in declaration order, so position i holds the label of the column with
         * index i; the viewer uses these labels as its column property names.
         */
        public static String[] getColumnLabels() {
            ArrayList<String> columns = new ArrayList<String>();
            for (Columns column : Columns.values()) {
                columns.add(column.getLabel());
            }

            return columns.toArray(new String[columns.size()]);
        }

    }

    /**
     * Set only at the end of init, and read by getControl to decide whether the pane may be handed
     * out.
     */
    private boolean _isInitialized = false;

    /**
     * Synthetic Input placed as element 0 by the content provider; it is recognised by its name in
     * the selection listener and by row index 0 in the key listener.
     */
    private Input _masterCtrlRow;

    /**
     * Shared caption of all three Select All buttons.
     */
    private static final String SELECT_ALL;

    static {
        SELECT_ALL = PluginTexts.GeneralFSEditor_BUTTON_SelectAll;
    }

    private Table _table;

    private TableViewer _tableViewer;

    private FSDigitalInputsCellModifier _fsDigitalInputsCellModifier;

    private Button _selectAll24VButton;

    private Button _selectAllT0Button;

    private Button _selectAllT1Button;

    private Composite _tabpane;

    private HwconfigMultiPageEditor _hwconfigMultiPageEditor;


    /**
     * The call order matters: createButtons reads items[0] of the table, and that row exists only
     * after createTableViewer has set the input. The measure listener can fire during setInput,
     * before the buttons exist, which is why it checks them for null.
     */
    public void init(Composite compositeParent, HardwareDevice hardwareDevice, HwconfigMultiPageEditor hwconfigMultiPageEditor) {
        // CHECKSTYLE:OFF
        _hwconfigMultiPageEditor = hwconfigMultiPageEditor;

        this._tabpane = new Composite(compositeParent, SWT.NONE);
        this._tabpane.setLayout(new FillLayout());

        createTable();
        createTableViewer(hardwareDevice);
        createButtons();

        this._isInitialized = true;
        // CHECKSTYLE:ON
    }


    public void setWidgetsEditable(boolean editable) {
    }


    /**
     * Before init this logs an error and returns null. dispose does not reset the initialized
     * flag, so after dispose the pane field is returned, which is then null.
     */
    public Control getControl() {
        if (this._isInitialized) {
            return this._tabpane;
        }

        logNotInitialized();

        return null;
    }


    /**
     * Creates the table and all its columns.
     */
    private void createTable() {
        // SINGLE allows one selected row, which the key listener relies on when it checks for
        // exactly one selection; FULL_SELECTION lets a click anywhere in a row select it.
        int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;
        this._table = new Table(this._tabpane, style);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 4;
        this._table.setLayoutData(gridData);
        this._table.setLinesVisible(true);
        this._table.setHeaderVisible(true);

        // Each column is inserted at its enum index. Columns cannot be moved, so the index-based
        // cell editor array and the button positions keep matching the visible layout.
        for (Columns column : Columns.values()) {
        	TableColumn tableColumn;
        	
        	// Module names are left-aligned; every other column is centred.
        	if (column == Columns.MODULE) {
        		tableColumn = new TableColumn(this._table, SWT.LEFT, column.getIndex());
        	}
        	else {
        		tableColumn = new TableColumn(this._table, SWT.CENTER, column.getIndex());
        	}
            tableColumn.setText(column.getLabel());
            tableColumn.setResizable(true);
            tableColumn.setMoveable(false);
            tableColumn.setWidth(column.getSize());
        }

        this._table.addKeyListener(new NavigatorKeyListener());

        this._table.addSelectionListener(new TableItemSelectionListener());

        // MeasureItem fixes the row height and keeps the embedded buttons the same height as the
        // rows.
        this._table.addListener(SWT.MeasureItem, new InputsMeasureListener());
    }


    /**
     * Creates the table viewer for the table.
     * @param hwDevice
     *            The {@code HardwareDevice} which contains the digital input which should be shown.
     */
    private void createTableViewer(HardwareDevice hwDevice) {
        this._tableViewer = new TableViewer(this._table);
        this._tableViewer.setUseHashlookup(true);
        // The cell modifier receives these labels as property names, so it must match them against
        // the same Columns labels.
        this._tableViewer.setColumnProperties(Columns.getColumnLabels());

        // A null editor leaves that column read-only; only the three test pulse columns get
        // checkbox editors.
        CellEditor[] editors = new CellEditor[Columns.getColumnLabels().length];
        editors[Columns.SLOT.getIndex()] = null;
        editors[Columns.MODULE.getIndex()] = null;
        editors[Columns.INPUT.getIndex()] = null;
        editors[Columns.CLAMP.getIndex()] = null;
        editors[Columns.EQUIP_ID.getIndex()] = null;
        editors[Columns.V24.getIndex()] = new CheckboxCellEditor(this._table);
        editors[Columns.T0.getIndex()] = new CheckboxCellEditor(this._table);
        editors[Columns.T1.getIndex()] = new CheckboxCellEditor(this._table);

        this._tableViewer.setCellEditors(editors);
        this._fsDigitalInputsCellModifier = new FSDigitalInputsCellModifier(this._tableViewer);
        this._tableViewer.setCellModifier(this._fsDigitalInputsCellModifier);

        // Sorter, content provider and label provider are all set before setInput, so the first
        // population already uses them.
        this._tableViewer.setSorter(new InputPointSorter());
        this._tableViewer.setContentProvider(new FSDigitalInputContentProvider());
        this._tableViewer.setLabelProvider(new FSDigitalInputLabelProvider());

        // Created once per editor through the model factory and never added to the device.
        this._masterCtrlRow = HwconfigFactory.eINSTANCE.createInput();
        this._masterCtrlRow.setName("MASTER_CTRL_ROW"); //$NON-NLS-1$

        // Setting the input triggers inputChanged, which registers the history listener, and then
        // fills the table rows, including the master row.
        this._tableViewer.setInput(hwDevice);

        this._tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    }


    /**
     * Fixes the button itself into the table.
     */
    private void createButtons() {
        create24VSelectAllButton();
        createT0SelectAllButton();
        createT1SelectAllButton();
    }


    /**
     * The button is a child of the table and is laid over the 24V cell of the first row by a
     * TableEditor. A click sets the 24V test pulse on all inputs through the cell modifier.
     */
    private void create24VSelectAllButton() {
        Listener buttonListener = new Listener() {

            public void handleEvent(Event event) {
                InputsFSEditor.this._fsDigitalInputsCellModifier.executeSetAllDigitalInputTestPulses(TestPulseType.TESTPULSE_24V);
            }
        };

        this._selectAll24VButton = new Button(this._table, SWT.PUSH);
        this._selectAll24VButton.setText(SELECT_ALL);
        this._selectAll24VButton.addListener(SWT.Selection, buttonListener);

        TableEditor tableEditor = new TableEditor(this._table);
        // Button is stretched to the cell size
        tableEditor.grabHorizontal = true;

        TableItem[] items = this._table.getItems();

        // items[0] is never missing here, because getElements always returns at least the master
        // row.
        tableEditor.setEditor(this._selectAll24VButton, items[0], Columns.V24.getIndex());
    }


    /**
     * Same pattern as the 24V button, placed over the T0 cell of the first row and applying the T0
     * test pulse to every input.
     */
    private void createT0SelectAllButton() {
        Listener buttonListener = new Listener() {

            public void handleEvent(Event event) {
                InputsFSEditor.this._fsDigitalInputsCellModifier.executeSetAllDigitalInputTestPulses(TestPulseType.TESTPULSE_T0);
            }
        };

        this._selectAllT0Button = new Button(this._table, SWT.PUSH);
        this._selectAllT0Button.setText(SELECT_ALL);
        this._selectAllT0Button.addListener(SWT.Selection, buttonListener);

        TableEditor tableEditor = new TableEditor(this._table);
        // Button is stretched to the cell size
        tableEditor.grabHorizontal = true;

        TableItem[] items = this._table.getItems();

        tableEditor.setEditor(this._selectAllT0Button, items[0], Columns.T0.getIndex());
    }


    /**
     * Same pattern again for the T1 column and the T1 test pulse.
     */
    private void createT1SelectAllButton() {
        Listener buttonListener = new Listener() {

            public void handleEvent(Event event) {
                InputsFSEditor.this._fsDigitalInputsCellModifier.executeSetAllDigitalInputTestPulses(TestPulseType.TESTPULSE_T1);
            }
        };

        this._selectAllT1Button = new Button(this._table, SWT.PUSH);
        this._selectAllT1Button.setText(SELECT_ALL);
        this._selectAllT1Button.addListener(SWT.Selection, buttonListener);

        TableEditor tableEditor = new TableEditor(this._table);
        // Button is stretched to the cell size
        tableEditor.grabHorizontal = true;

        TableItem[] items = this._table.getItems();

        tableEditor.setEditor(this._selectAllT1Button, items[0], Columns.T1.getIndex());
    }


    /**
     * Logs an error message if this class isn't initialised.
     */
    private void logNotInitialized() {
        FailsafePluginActivator.getDefault().getLogger().error("You must initialise this class before calling other methods on it.");
    }


    /**
     * Supplies the rows and keeps the table in step with the undo history. It registers itself
     * with the shared operation history when a hardware device becomes the input and unregisters
     * when that input goes away or the viewer is disposed.
     */
    private final class FSDigitalInputContentProvider implements IStructuredContentProvider, IOperationHistoryListener {

        public void inputChanged(Viewer v, Object oldInput, Object newInput) {
            // The branches are exclusive: if the new input is a device, the listener is only added
            // and the old one is not removed. Removal happens only when the new input is null or
            // not a device.
            if ((newInput != null) && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(newInput)) {
                HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);
            }
            else if ((oldInput != null) && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(oldInput)) {
                HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
            }
        }


        public void dispose() {
            HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
        }


        /**
         * The master row comes first and the device's fail-safe inputs follow in their returned
         * order. For example, three inputs give an array of four, with inputs at positions 1 to 3;
         * a device without inputs still yields the master row alone.
         */
        public Object[] getElements(Object parent) {
            Assert.isNotNull(parent);
            Assert.isTrue(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(parent));

            Object[] fsInputs = HwconfigFSPagesUtils.getAllFSDigitalInputs((HardwareDevice) parent).toArray();
            Object[] elements = new Object[fsInputs.length + 1];
            elements[0] = InputsFSEditor.this._masterCtrlRow;

            if (fsInputs.length > 0) {
                System.arraycopy(fsInputs, 0, elements, 1, fsInputs.length);
            }

            return elements;
        }


        /**
         * History events can arrive on any thread, so the check runs synchronously on the display
         * thread. It refreshes only for added, undone or redone operations that carry this
         * editor's undo context, and refresh(true) also updates the labels of existing rows.
         */
        public void historyNotification(final OperationHistoryEvent event) {
            if (PlatformUI.isWorkbenchRunning()) {
                Display display = PlatformUI.getWorkbench().getDisplay();

                display.syncExec(new Runnable() {
                    public void run() {
                        IUndoableOperation iop = event.getOperation();

                        if (((event.getEventType() == OperationHistoryEvent.OPERATION_ADDED)
                                || (event.getEventType() == OperationHistoryEvent.UNDONE)
                                || (event.getEventType() == OperationHistoryEvent.REDONE))
                                && iop.hasContext(InputsFSEditor.this._hwconfigMultiPageEditor.getUndoContext())) {
                            InputsFSEditor.this._tableViewer.refresh(true);
                        }
                    }
                });
            }
        }
    }

    private final class NavigatorKeyListener implements KeyListener {

        /**
         * The space key steps the selected row to its next test pulse type. On an input row (index
         * above 0) only that input changes; on the master row (index 0) every input gets the type
         * that follows the master row's own current type.
         */
        public void keyPressed(KeyEvent e) {
            char space = ' ';

            if ((e.character == space) && (InputsFSEditor.this._table.getSelection().length == 1)) {
                Input fsDigitalInput = (Input) InputsFSEditor.this._table.getSelection()[0].getData();

                if (fsDigitalInput != null) {
                    int index = InputsFSEditor.this._table.getSelectionIndex();
                    if (index > 0) {
                        InputsFSEditor.this._fsDigitalInputsCellModifier.executeSetDigitalInputTestPulseType(getNextTestPulseType(fsDigitalInput.getTestPulse()), fsDigitalInput);
                    }
                    else if (index == 0) { // master control
                        InputsFSEditor.this._fsDigitalInputsCellModifier.executeSetAllDigitalInputTestPulses(getNextTestPulseType(fsDigitalInput.getTestPulse()));
                    }
                }
            }
        }


        /**
         * Steps the enum value by one and wraps at 3: value 0 becomes 1, 1 becomes 2, and 2
         * becomes 3, which is reset to 0. The cycle therefore covers exactly the values 0, 1 and
         * 2.
         */
        private TestPulseType getNextTestPulseType(TestPulseType testPulseType) {
            int i = testPulseType.getValue();
            
            if (++i == 3) {
                i = 0;
            }

            return TestPulseType.get(i);
        }


        public void keyReleased(KeyEvent e) {
        }
    }

    /**
     * Static because it needs no editor state; it forwards a row selection to the diagram editor
     * as a module selection.
     */
    private static final class TableItemSelectionListener implements SelectionListener {

        public void widgetDefaultSelected(SelectionEvent e) {
        }


        public void widgetSelected(SelectionEvent e) {
            if (HwconfigPackage.eINSTANCE.getInput().isInstance(e.item.getData())) {
                Input digitalInput = (Input) e.item.getData();

                // The master row has no module, so it is skipped; the name check ignores case.
                if (!"MASTER_CTRL_ROW".equalsIgnoreCase(digitalInput.getName())) { //$NON-NLS-1$
                    HwconfigDiagramEditorPlugin.getInstance().setModuleSelection(HwconfigModelUtils.getModule(digitalInput));
                }
            }
        }
    }

    private final class InputsMeasureListener implements Listener {

        /**
         * The row height is the font height plus 8 pixels, so a 15-pixel font gives 23-pixel rows.
         */
        public void handleEvent(Event event) {
            int fontHeight = event.gc.getFontMetrics().getHeight();
            int rowHeight = fontHeight + 8;

            event.height = rowHeight;

            // The buttons do not exist yet while the input is being set during init.
            if (InputsFSEditor.this._selectAll24VButton == null || InputsFSEditor.this._selectAllT0Button == null
                    || InputsFSEditor.this._selectAllT1Button == null) {
                return;
            }

            // Each button keeps its current width and only takes the row height, so it fills its
            // cell vertically.
            Point selectAll24VButtonSize = InputsFSEditor.this._selectAll24VButton.getSize();
            InputsFSEditor.this._selectAll24VButton.setSize(selectAll24VButtonSize.x, rowHeight);

            Point selectAllT0ButtonSize = InputsFSEditor.this._selectAllT0Button.getSize();
            InputsFSEditor.this._selectAllT0Button.setSize(selectAllT0ButtonSize.x, rowHeight);

            Point selectAllT1ButtonSize = InputsFSEditor.this._selectAllT1Button.getSize();
            InputsFSEditor.this._selectAllT1Button.setSize(selectAllT1ButtonSize.x, rowHeight);
        }
    }


    /**
     * Disposing the pane also disposes its child widgets, including the table and the buttons. The
     * fields are then cleared so no widget or model reference is held; the editor must not be used
     * again afterwards.
     */
    public void dispose() {
        this._tabpane.dispose();

        this._tabpane = null;
        this._masterCtrlRow = null;
        this._table = null;
        this._tableViewer = null;
        this._fsDigitalInputsCellModifier = null;
        this._selectAll24VButton = null;
        this._selectAllT0Button = null;
        this._selectAllT1Button = null;
        this._hwconfigMultiPageEditor = null;
    }
}
