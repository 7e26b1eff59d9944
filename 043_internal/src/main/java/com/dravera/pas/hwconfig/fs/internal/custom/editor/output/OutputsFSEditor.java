package com.dravera.pas.hwconfig.fs.internal.custom.editor.output;

import com.dravera.pas.hwconfig.diagram.editor.IFSEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.fs.internal.FailsafePluginActivator;
import com.dravera.pas.hwconfig.fs.internal.common.HwconfigFSPagesUtils;
import com.dravera.pas.hwconfig.fs.internal.custom.editor.helper.FSDiagramUtils;
import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Output;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.ArrayList;
import java.util.List;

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
 * Editor page for all digital outputs of a failsafe device.
 */
public class OutputsFSEditor implements IFSEditor {

    /**
     * Indicate the check state of the Onn tests and Off tests checkboxes. Variables names are fit to the onTest column.
     */
    enum CheckedState {
        /** True, if all various elements (here digital outputs) are 'checked', here onTest.  */
        ALL_TRUE,

        /** True, if all various elements (here digital outputs) are 'not-checked', here onTest.  */
        ALL_FALSE,

        /** True, if (at least one) / more various elements (here digital outputs) are 'checked' than 'not checked', here onTest.  */
        MORE_TRUE,

        /** True, if (at least one) / more various elements (here digital outputs) are 'not checked' than 'checked', here onTest.  */
        MORE_FALSE;
    }

    /** Columns of the table */
    public enum Columns {
        /**
         * Each index must equal the enum's position, 0 to 6, because columns are inserted at that
         * index in order and the cell editor array is indexed by it.
         */
        SLOT(0, 50, PluginTexts.GeneralFSEditor_COLUMN_Slot),
        MODULE(1, 150, PluginTexts.GeneralFSEditor_COLUMN_Module),
        OUTPUT(2, 60, PluginTexts.OutputFSEditor_COLUMN_Ouput),
        CLAMP(3, 80, PluginTexts.GeneralFSEditor_COLUMN_Clamp),
        EQUIP_ID(4, 120, PluginTexts.GeneralFSEditor_COLUMN_EquipID),
        ON_TEST(5, 130, PluginTexts.OutputFSEditor_COLUMN_OnTest),
        OFF_TEST(6, 130, PluginTexts.OutputFSEditor_COLUMN_OffTest);

        private int index;
        private int size;
        private String label;

        /**
         * Size is the initial column width in pixels; label is both the header text and the viewer
         * column property.
         */
        private Columns(int index, int size, String label) {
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
         * Returns null when no column has the index, so callers must handle an index outside 0 to
         * 6.
         */
        public static Columns getColumnByIndex(int index) {
            for (Columns c : Columns.values()) {
                if (c.getIndex() == index) {
                    return c;
                }
            }

            return null;
        }

        /**
         * Matching is exact and case sensitive; returns null for an unknown label.
         */
        public static Columns getColumnByLabel(String label) {
            for (Columns c : Columns.values()) {
                if (c.getLabel().equals(label)) {
                    return c;
                }
            }

            return null;
        }

        /**
         * Labels come back in declaration order, which matches the index order, so this array can
         * serve as the viewer's column properties.
         */
        public static String[] getColumnLabels() {
            ArrayList<String> columns = new ArrayList<String>();

            for (Columns c : Columns.values()) {
                columns.add(c.getLabel());
            }

            return columns.toArray(new String[columns.size()]);
        }
    }

    /** Flag that indicates whether the editor is initialized properly or not. */
    private boolean _isInitialized = false;

    /** Output table row which acts as control over ALL RLs - not editable by user */
    private Output _masterCtrlRow;

    /** Static String for Toggle button */
    private static final String TOGGLE = PluginTexts.GeneralFSEditor_BUTTON_Toggle;

    /** UI - Table component, which contains all of the information for the failsafe outputs. */
    private Table _table;

    /** Table Viewer */
    private TableViewer _tableViewer;

    /** Cell modifier for the digital outputs */
    private FSDigitalOutputsCellModifier _fsDigitalOutputCellModifier;

    /** Indicates that the next pressed space will be on the first <code>CheckboxCellEditor</code>. */
    private boolean _isFirstCheckbox = true;

    /** Toggle button for all on tests */
    private Button _onTestButton;

    /** Toggle button for all off tests */
    private Button _offTestButton;

    /** Composite for outputs editor tab */
    private Composite _tabpane;

    /** The hardware device, tied to this editor*/
    private HardwareDevice _hardwareDevice;

    private HwconfigMultiPageEditor _hwconfigMultiPageEditor;

    /**
     * Initialize the composite with all of the widgets.
     */
    @Override
    public void init(Composite composite, HardwareDevice hardwareDevice, HwconfigMultiPageEditor hwconfigMultiPageEditor) {
        this._hwconfigMultiPageEditor = hwconfigMultiPageEditor;
        this._hardwareDevice = hardwareDevice;

        this._tabpane = new Composite(composite, SWT.NONE);
        this._tabpane.setLayout(new FillLayout());

        // The order matters: the viewer must be created and given its input before the buttons are
        // made, because the buttons are attached to the first table item, which exists only after
        // the content is loaded.
        this.createTable();
        this.createTableViewer();
        this.createButtons();

        // Set last, so getControl reports an uninitialized editor if any creation step above
        // throws.
        this._isInitialized = true; // Initialization finished.
    }

    /**
     * @return The binded control i.e. the currently edited composite.
     */
    @Override
    public Control getControl() {
        // Before init this logs an error and returns null instead of the composite.
        if (this._isInitialized) {
            return this._tabpane;
        } else {
            this.logNotInitialized();
        }

        return null;
    }

    /**
     * Create and initialize the table with all columns and firing events.
     */
    private void createTable() {
        // SINGLE selection is relied on by the space key handler, which acts only when exactly one
        // row is selected.
        int style = SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.HIDE_SELECTION | SWT.FULL_SELECTION;
        this._table = new Table(this._tabpane, style);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 4;

        this._table.setLayoutData(gridData);
        this._table.setLinesVisible(true);
        this._table.setHeaderVisible(true);

        // Create table columns and their properties
        for (Columns column : Columns.values()) {
            TableColumn tableColumn = null;

            // set alignment of specific columns
            if (column == Columns.MODULE) {
                // move to the left - special case
                tableColumn = new TableColumn(this._table, SWT.LEFT, column.getIndex());
            } else {
                // all alignments are default here - move to center
                tableColumn = new TableColumn(this._table, SWT.CENTER, column.getIndex());
            }
            // Set to the tableColumn what Columns-class has defined
            tableColumn.setText(column.getLabel());
            tableColumn.setResizable(true);
            // Columns stay fixed in place so that the visual position keeps matching each column's
            // index.
            tableColumn.setMoveable(false);
            tableColumn.setWidth(column.getSize());
        }

        // Set listeners
        this._table.addKeyListener(new NavigatorKeyListener());
        this._table.addSelectionListener(new TableItemSelectionListener());
        // Row height is driven by this listener so the toggle buttons in the first row fit inside
        // it.
        this._table.addListener(SWT.MeasureItem, new OutputsMeasureListener());
    }

    /**
     * Create a TableViewer for the table and initialize it.
     */
    private void createTableViewer() {
        this._tableViewer = new TableViewer(this._table);
        // Hash lookup speeds up element-to-item mapping on refresh.
        this._tableViewer.setUseHashlookup(true);
        // Column properties are the labels, so a property can be mapped back to its column with
        // getColumnByLabel.
        this._tableViewer.setColumnProperties(Columns.getColumnLabels());

        // Set cell editors
        CellEditor[] editors = new CellEditor[Columns.getColumnLabels().length];
        // Only the on-test and off-test columns get editors; a null editor leaves the other
        // columns read-only.
        editors[Columns.SLOT.getIndex()] = null;
        editors[Columns.MODULE.getIndex()] = null;
        editors[Columns.OUTPUT.getIndex()] = null;
        editors[Columns.CLAMP.getIndex()] = null;
        editors[Columns.EQUIP_ID.getIndex()] = null;
        editors[Columns.ON_TEST.getIndex()] = new CheckboxCellEditor(this._table);
        editors[Columns.OFF_TEST.getIndex()] = new CheckboxCellEditor(this._table);
        this._tableViewer.setCellEditors(editors);

        // set CellModifier
        this._fsDigitalOutputCellModifier = new FSDigitalOutputsCellModifier(this._tableViewer);
        this._tableViewer.setCellModifier(this._fsDigitalOutputCellModifier);
        this._tableViewer.setSorter(new OutputPointSorter());

        // Create a I/O-table row, that should act as master control over ALL RLs. This should not be
        // editable by the user and also shouldn't be stored in the model!
        this._masterCtrlRow = HwconfigFactory.eINSTANCE.createOutput();
        this._masterCtrlRow.setName("MASTER_CTRL_ROW");

        // Set content
        this._tableViewer.setContentProvider(new FSDigitalOutputContentProvider());
        this._tableViewer.setLabelProvider(new FSDigitalOutputLabelProvider());
        // Setting the input fills the table, with the control row as item 0, and registers the
        // content provider on the operation history.
        this._tableViewer.setInput(this._hardwareDevice);

        this._tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    }

    /**
     * Create the toggle buttons in the master control row of the table.
     */
    private void createButtons() {
        this.createOnTestButton();
        this.createOffTestButton();
    }

    /**
     * Create Button onto page and define its properties
     */
    private void createOnTestButton() {
        OnTestButtonListener buttonListener = new OnTestButtonListener(); // get Listener for onTest
        this._onTestButton = new Button(this._table, SWT.PUSH);
        this._onTestButton.setText(TOGGLE);
        this._onTestButton.addListener(SWT.Selection, buttonListener);
        TableEditor tableEditor = new TableEditor(this._table);
        tableEditor.grabHorizontal = true;
        tableEditor.grabVertical = true;

        TableItem[] items = this._table.getItems();
        // items[0] is the control row that getElements always places first, so the table has at
        // least one item even when the device has no outputs.
        tableEditor.setEditor(this._onTestButton, items[0], Columns.ON_TEST.getIndex());

    }

    /**
     * Create Button onto page and define its properties
     */
    private void createOffTestButton() {
        OffTestButtonListener buttonListener = new OffTestButtonListener(); // get Listener for offTest
        this._offTestButton = new Button(this._table, SWT.PUSH);
        this._offTestButton.setText(TOGGLE);
        this._offTestButton.addListener(SWT.Selection, buttonListener);
        TableEditor tableEditor = new TableEditor(this._table);
        tableEditor.grabHorizontal = true;
        tableEditor.grabVertical = true;

        TableItem[] items = this._table.getItems();
        // Same placement as the on-test button, in the off-test column of the control row.
        tableEditor.setEditor(this._offTestButton, items[0], Columns.OFF_TEST.getIndex());
    }

    /**
     * Custom measure listener to resize the rows slightly (with a fixed padding) for the checkbox editors.
     */
    private final class OutputsMeasureListener implements Listener {

        @Override
        public void handleEvent(Event event) {
            int fontHeight = event.gc.getFontMetrics().getHeight();
            // The row is the font height plus 8 pixels of padding; a 15 pixel font gives 23 pixel
            // rows.
            int rowHeight = fontHeight + 8; // 8 is the padding
            event.height = rowHeight;

            // The buttons do not exist yet while the input is being set during init.
            if (OutputsFSEditor.this._onTestButton == null || OutputsFSEditor.this._offTestButton == null) {
                return;
            }

            // Button height adjust (fit the row)
            Point onTestButtonSize = OutputsFSEditor.this._onTestButton.getSize();
            // Keeps the current width and stretches the buttons to the new row height so they fill
            // the control row.
            OutputsFSEditor.this._onTestButton.setSize(onTestButtonSize.x, rowHeight);
            Point offTestButtonSize = OutputsFSEditor.this._offTestButton.getSize();
            OutputsFSEditor.this._offTestButton.setSize(offTestButtonSize.x, rowHeight);
        }
    }

    /**
     * Button listener for the onTestButton
     */
    private class OnTestButtonListener implements Listener {

        /** Initialize the checked state of the onTest checkboxes */
        private CheckedState _lastCheckedState = CheckedState.ALL_TRUE;

        /**
         * Create a new instance of this and check its checked state.
         */
        public OnTestButtonListener() {
            // variable implementation to take more than TRUE or FALSE
            this._lastCheckedState = this.updateOnTestsCheckedState(this._lastCheckedState);
        }

        /**
         * The state is recounted from the model on every click, so edits made outside this button,
         * such as single checkbox changes or undo, are taken into account.
         */
        public void handleEvent(Event event) {
            this._lastCheckedState = this.updateOnTestsCheckedState(this._lastCheckedState);
            // From all checked, a click clears every on-test.
            if (this._lastCheckedState == CheckedState.ALL_TRUE) {
                // All onTest checkboxes are checked.
                // Uncheck all onTests.
                this._lastCheckedState = CheckedState.ALL_FALSE;
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOnTests(false);
            } else if (this._lastCheckedState == CheckedState.ALL_FALSE) {
                // No onTest checkbox is checked.
                // Check all onTests.
                this._lastCheckedState = CheckedState.ALL_TRUE;
                // From none checked, a click sets every on-test.
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOnTests(true);
            } else if (this._lastCheckedState == CheckedState.MORE_TRUE) {
                // At least one onTest checkbox is checked.
                // Uncheck all onTests.
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOnTests(false);
            } else {
                // Only MORE_FALSE can reach here, since the other three states are handled above.
                Assert.isTrue(this._lastCheckedState == CheckedState.MORE_FALSE);
                // At least one onTest checkbox is not checked.
                // Check all onTests.
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOnTests(true);
            }
        }

        /**
         * Update the onTest checked state.
         * 
         * @return Checked state.
         */
        private CheckedState updateOnTestsCheckedState(CheckedState lastCheckedState) {
            // The control row is never in this list, because it is added only by the content
            // provider.
            List<Output> existingFSDigitalOutputs = HwconfigFSPagesUtils.getAllFSDigitalOutputs(OutputsFSEditor.this._hardwareDevice);
            // counts total number of FS RLs, with reduction of Master CTRL ROW
            int noOfFSDigitalOutputs = existingFSDigitalOutputs.size() - 1;

            // set onTest true counter
            int onTestTrueCount = 0;
            // new variable of false counter -> column onTest
            int onTestFalseCount = 0;

            // Outputs that are not editable are counted as neither checked nor unchecked, so they
            // do not affect the state.
            for (Output fsDigitalOutputs : existingFSDigitalOutputs) {
                if (!"MASTER_CTRL_ROW".equalsIgnoreCase(fsDigitalOutputs.getName())) {
                    if (FSDiagramUtils.isEditable(fsDigitalOutputs)) {
                        if (fsDigitalOutputs.isOnTest()) {
                            onTestTrueCount++;
                        } else {
                            onTestFalseCount++;
                        }
                    }
                }
            }

            // No checked outputs, including an empty device, gives ALL_FALSE, so the next click
            // checks all.
            if (onTestTrueCount == 0) {
                return CheckedState.ALL_FALSE;
            } else if (onTestTrueCount == noOfFSDigitalOutputs) {
                return CheckedState.ALL_TRUE;
            } else if (onTestTrueCount >= onTestFalseCount) {
                return CheckedState.MORE_TRUE;
            } else {
                return CheckedState.MORE_FALSE;
            }
        }
    }

    /**
     * Button listener for the offTestButton
     */
    private class OffTestButtonListener implements Listener {

        /** Initialize the checked state of the offTest checkboxes */
        private CheckedState _lastCheckedState = CheckedState.ALL_TRUE;

        /**
         * Create a new instance of this and check its checked state.
         */
        public OffTestButtonListener() {
            // variable implementation to take more than TRUE or FALSE
            this._lastCheckedState = this.updateOffTestsCheckedState(this._lastCheckedState);
        }

        /**
         * As for on-tests, the state is recounted from the model before each toggle.
         */
        public void handleEvent(Event event) {
            this._lastCheckedState = this.updateOffTestsCheckedState(this._lastCheckedState);
            if (this._lastCheckedState == CheckedState.ALL_TRUE) {
                // All offTest checkboxes are checked.
                // Uncheck all offTests.
                this._lastCheckedState = CheckedState.ALL_FALSE;
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOffTests(false);
            } else if (this._lastCheckedState == CheckedState.ALL_FALSE) {
                // No offTest checkbox is checked.
                // Check all offTests.
                this._lastCheckedState = CheckedState.ALL_TRUE;
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOffTests(true);
            } else if (this._lastCheckedState == CheckedState.MORE_TRUE) {
                // At least one offTest checkbox is checked.
                // Uncheck all offTests.
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOffTests(false);
            } else {
                Assert.isTrue(this._lastCheckedState == CheckedState.MORE_FALSE);
                // At least one offTest checkbox is not checked.
                // Check all offTests.
                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOffTests(true);
            }

        }

        /**
         * Update the offTest checked state.
         * 
         * @return Checked state.
         */
        private CheckedState updateOffTestsCheckedState(CheckedState lastCheckedState) {
            List<Output> existingFSDigitalOutputs = HwconfigFSPagesUtils.getAllFSDigitalOutputs(OutputsFSEditor.this._hardwareDevice);
            // The count here is the full list size without any reduction.
            int noOfFSDigitalOutputs = existingFSDigitalOutputs.size();

            // set offTest true and false counters
            int OffTestTrueCount = 0;
            int OffTestFalseCount = 0;

            for (Output fsDigitalOutputs : existingFSDigitalOutputs) {
                if (!"MASTER_CTRL_ROW".equalsIgnoreCase(fsDigitalOutputs.getName())) {
                    if (FSDiagramUtils.isEditable(fsDigitalOutputs)) {
                        if (fsDigitalOutputs.isOffTest()) {
                            OffTestTrueCount++;
                        } else {
                            OffTestFalseCount++;
                        }
                    }
                }
            }

            // No checked outputs, including an empty device, gives ALL_FALSE.
            if (OffTestTrueCount == 0) {
                return CheckedState.ALL_FALSE;
            } else if (OffTestTrueCount == noOfFSDigitalOutputs) {
                return CheckedState.ALL_TRUE;
            } else if (OffTestTrueCount >= OffTestFalseCount) {
                return CheckedState.MORE_TRUE;
            } else {
                return CheckedState.MORE_FALSE;
            }
        }
    }

    @Override
    public void setWidgetsEditable(boolean editable) {
    }

    /** Helper method that will log if this editor page is used without being initialized properly. */
    private void logNotInitialized() {
        FailsafePluginActivator.getDefault().getLogger().error("You must initalize this class before calling other methods on it.");
    }

    /**
     * Selection Listener for Table Items
     */
    private final class TableItemSelectionListener implements SelectionListener {

        @Override
        public void widgetDefaultSelected(SelectionEvent e) {
            // nothing to do here
        }

        @Override
        public void widgetSelected(SelectionEvent e) {
            // Only rows whose data is an Output are handled; other data is ignored.
            if (HwconfigPackage.eINSTANCE.getOutput().isInstance(e.item.getData())) {
                Output digitalOutput = (Output) e.item.getData();

                // The control row has no parent module, so it does not change the module
                // selection.
                if (!"MASTER_CTRL_ROW".equalsIgnoreCase(digitalOutput.getName())) {
                    // Select parent module object on selection of I/O
                    HwconfigDiagramEditorPlugin.getInstance().setModuleSelection(HwconfigModelUtils.getModule(digitalOutput));
                }
                // Always reset first checkbox selection to true
                OutputsFSEditor.this._isFirstCheckbox = true;
            }
        }
    }

    /**
     * Content provider for the {@link #_tableViewer} which handles adding and removing of the model elements in Output Table.
     */
    private final class FSDigitalOutputContentProvider implements IStructuredContentProvider, IOperationHistoryListener {

        /**
         * Registers on the shared operation history when the input becomes a hardware device, and
         * unregisters when a device input is replaced by something else.
         */
        public void inputChanged(Viewer v, Object oldInput, Object newInput) {
            // add listener for commands
            if ((newInput != null) && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(newInput)) {
                HwconfigWEDUtils.getInstance().getOperationHistory().addOperationHistoryListener(this);
            } else if ((oldInput != null) && HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(oldInput)) {
                HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
            }
        }

        public void dispose() {
            // remove the listener for commands
            HwconfigWEDUtils.getInstance().getOperationHistory().removeOperationHistoryListener(this);
        }

        /**
         * The parent must be a non-null hardware device, otherwise the assertions fail.
         */
        public Object[] getElements(Object parent) {
            Assert.isNotNull(parent);
            Assert.isTrue(HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(parent));

            // Get all Digital Outputs from Hardware Device
            List<Output> existingFSDigitalOutputs = HwconfigFSPagesUtils.getAllFSDigitalOutputs((HardwareDevice) parent);

            // Copy the RLs to a new array to add the control row to it.
            Object[] digitalOutputs = existingFSDigitalOutputs.toArray();
            // Add 1 index more to the real RL number in order to add a control row
            Object[] digitalOutputsWithCtrlRow = new Object[digitalOutputs.length + 1];
            // Save the control row as the first entry.
            digitalOutputsWithCtrlRow[0] = OutputsFSEditor.this._masterCtrlRow;
            // Copy all other RLs behind the control row.
            if (digitalOutputs.length > 0) {
                System.arraycopy(digitalOutputs, 0, digitalOutputsWithCtrlRow, 1, digitalOutputs.length);
            }
            return digitalOutputsWithCtrlRow;
        }

        @Override
        public void historyNotification(final OperationHistoryEvent event) {
            // execute on GUI thread to update view
            if (PlatformUI.isWorkbenchRunning()) {
                Display display = PlatformUI.getWorkbench().getDisplay();
                // syncExec blocks the notifying thread until the refresh has run on the UI thread.
                display.syncExec(new Runnable() {

                    @Override
                    public void run() {
                        IUndoableOperation iop = event.getOperation();
                        // Only additions, undos and redos that belong to this editor's undo
                        // context refresh the table; operations from other editors are ignored.
                        if ((event.getEventType() == OperationHistoryEvent.OPERATION_ADDED || event.getEventType() == OperationHistoryEvent.UNDONE || event
                                .getEventType() == OperationHistoryEvent.REDONE) && iop.hasContext(OutputsFSEditor.this._hwconfigMultiPageEditor.getUndoContext())) {
                            OutputsFSEditor.this._tableViewer.refresh();
                        }
                    }
                });
            }
        }
    }

    /**
     * Class that listens for key pressed SPACE to trigger selection on checkboxes.
     */
    private final class NavigatorKeyListener implements KeyListener {

        @Override
        public void keyPressed(KeyEvent e) {
            // Space acts only when exactly one row is selected, and each press alternates between
            // the on-test and the off-test column.
            if (e.character == ' ' && OutputsFSEditor.this._table.getSelection().length == 1) {
                Output fsDigitalOutput = (Output) OutputsFSEditor.this._table.getSelection()[0].getData();

                if (fsDigitalOutput != null) {
                    // Index 0 is the control row, and indexes above 0 are real outputs.
                    int index = OutputsFSEditor.this._table.getSelectionIndex();

                    // Check if we have selected one specific RL!
                    if (index > 0) {
                        // Check if the current RL is editable.
                        if (FSDiagramUtils.isEditable(fsDigitalOutput)) {
                            // The first press toggles on-test and the second toggles off-test,
                            // then the cycle starts again.
                            if (OutputsFSEditor.this._isFirstCheckbox) {
                                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetDigitalOutputOnTest(!fsDigitalOutput.isOnTest(), fsDigitalOutput);
                                OutputsFSEditor.this._isFirstCheckbox = false;
                            } else {
                                OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetDigitalOutputOffTest(!fsDigitalOutput.isOffTest(),
                                        fsDigitalOutput);
                                // Always reset first checkbox selection to true
                                OutputsFSEditor.this._isFirstCheckbox = true;
                            }
                        }
                    }

                    // Check if we have selected the control row! Selected control row I/O and
                    // hit space to
                    // check/uncheck all of them
                    else if (index == 0) {
                        // For the control row, space sets every output to the opposite of the
                        // control row's own flag.
                        if (OutputsFSEditor.this._isFirstCheckbox) {
                            OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOnTests(!fsDigitalOutput.isOnTest());
                            OutputsFSEditor.this._isFirstCheckbox = false;
                        } else {
                            OutputsFSEditor.this._fsDigitalOutputCellModifier.executeSetAllDigitalOutputOffTests(!fsDigitalOutput.isOffTest());
                            // Always reset first checkbox selection to true
                            OutputsFSEditor.this._isFirstCheckbox = true;
                        }
                    }
                }
            }
        }

        @Override
        public void keyReleased(KeyEvent e) {
            // no need to implement any from here.
        }
    }

    /**
     * Disposing the composite also disposes its child widgets, the table and the buttons; the
     * fields are then cleared so they are not used after disposal.
     */
    @Override
    public void dispose() {
        // dispose the Composite
        this._tabpane.dispose();
        this._tabpane = null;

        this._masterCtrlRow = null;

        // dispose the table
        this._table = null;

        // dispose tableViewer
        this._tableViewer = null;

        // dispose the cellmodifier
        this._fsDigitalOutputCellModifier = null;

        this._onTestButton = null;
        this._offTestButton = null;

        this._hwconfigMultiPageEditor = null;
    }
}
