/*
 * An editable drop-down that shows and edits one data part of an Int32 drive parameter by letting
 * the user pick from a list of named values. load fills the combo once from an item provider,
 * keyed by the device and a parameter list name, so it should run before values are shown, because
 * combo indices are matched against _valueList. updateValueWidget reads the data part and selects
 * the item whose parameter string matches, or appends one extra item showing an empty or
 * unsupported raw value. Selection, Return, and focus loss all go through sendParamAndUpdateModel,
 * which forwards to the inherited send only when the selection differs from the last refresh.
 * translateToValue maps the current selection or typed text back to a string and writes it into
 * the data part.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.combo.DriveComboBoxItem;
import com.dravera.pas.motion.common.logic.combo.IDriveComboBoxItemProvider;
import com.dravera.pas.motion.common.logic.combo.xml.DriveComboBoxXMLItemProvider;
import com.dravera.pas.motion.common.logic.formatter.ComboItemFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;

/**
 * Combo item i always corresponds to _valueList entry i. When _userDefinedValue is non-null, one
 * extra item follows them at the end of the combo.
 */
public class Int32DataPartDriveComboBox extends AInt32DataPartEditDriveObserverControl implements ILoadableComponent {

    private Label _label;

    private Combo _value;

    // Indexing information
    private boolean _isIndexed;

    /**
     * Key passed to the item provider. It starts as the drive parameter name and only takes effect
     * on a load that finds the combo empty.
     */
    protected String _loadableParameterListName;

    /**
     * Items in combo order, so a combo selection index can be used directly as an index into this
     * list.
     */
    protected List<DriveComboBoxItem> _valueList;

    /**
     * Used by load only while _valueList is empty.
     */
    protected IDriveComboBoxItemProvider _itemProvider = new DriveComboBoxXMLItemProvider();

    /**
     * Raw data-part string that matched no item; null means the selection comes from _valueList.
     * While set, the combo carries exactly one trailing item that displays it.
     */
    protected String _userDefinedValue = null;

    private Label _unit;

    /**
     * Selection index taken at the end of the last widget refresh, compared against the current
     * index to suppress redundant sends.
     */
    private int _lastSelectedIndex = -1;

    /**
     * The layout and the zero-size composite are created first, so the composite is this control's
     * first child, ahead of the label, combo and unit.
     */
    public Int32DataPartDriveComboBox(Composite parent, int style, String labelText, String unitLabelText,
            UnitLabelType unitLabelType, String dpName, IInt32DataPartIndex byteIndex, boolean indexed) {
        super(parent, style, byteIndex);
        setUnitLabelType(unitLabelType);
        _valueList = new ArrayList<DriveComboBoxItem>();
        _isIndexed = indexed;
        initialiseCompositeAndLayout();
        GridLayout gl = (GridLayout) getLayout();
        gl.marginRight = -9;
        // The label is created only for non-empty text, and then spans two grid columns.
        if ((labelText != null) && (!labelText.isEmpty())) {
            _label = _toolkit.createLabel(this, labelText, SWT.NONE);
            GridData lblGD = new GridData(SWT.FILL, SWT.FILL, true, true);
            lblGD.horizontalSpan = 2;
            _label.setLayoutData(lblGD);
        }
        _value = new Combo(this, SWT.DROP_DOWN);
        GridData valGD = new GridData(SWT.FILL, SWT.FILL, true, true);
        _value.setLayoutData(valGD);

        boolean unitLabel = false;
        // A unit label is created when a unit type other than NONE is set (with empty text if none
        // is given), or otherwise whenever unit text is non-empty. For example, a null type with
        // the text "mm" still gets a label.
        if (_unitLabelType != null && !_unitLabelType.equals(UnitLabelType.NONE)) {
            unitLabel = true;
            // If no text is given the unit label is still created, with empty text
            if (unitLabelText == null) {
                unitLabelText = ""; //$NON-NLS-1$
            }
        }
        // if unitLabelType was not set we want the unit if text is set
        if (!unitLabel && unitLabelText != null && !unitLabelText.isEmpty()) {
            unitLabel = true;
        }
        if (unitLabel) {
            _unit = _toolkit.createLabel(this, unitLabelText, SWT.NONE);
            _unit.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        }

        _toolkit.adapt(_value);
        _toolkit.paintBordersFor(_value);
        // Naming the parameter also tags the combo through the override below, so it must follow
        // the combo's creation.
        setDriveParameterName(dpName);
        _loadableParameterListName = dpName;
        addListeners();
    }

    @Override
    public void setDriveParameterName(String driveParameterName) {
        super.setDriveParameterName(driveParameterName);
        this.setDataOnValueTextWidget();
    }

    /**
     * Stores the parameter name on the combo under the key "name". Nothing happens if the combo is
     * missing or disposed, or the name is null.
     */
    public void setDataOnValueTextWidget() {
        if (_value != null && !_value.isDisposed()) {
            if (_driveParameterName != null) {
                _value.setData("name", _driveParameterName); //$NON-NLS-1$
            }
        }
    }

    private void initialiseCompositeAndLayout() {
        super.setLayoutWithLeftMargin();
        _toolkit.adapt(this);
        _toolkit.paintBordersFor(this);
        createFocusConsumingComposite();
    }

    /**
     * Creates an empty zero-size composite placed in front of the other
     * controls of this control.
     */
    private Composite createFocusConsumingComposite() {
        // Its zero-size grid data keeps it from adding any visible gap.
        Composite focusConsumingComposite = new Composite(this, SWT.NONE);
        focusConsumingComposite.setLayoutData(createZeroSizeGridData());
        return focusConsumingComposite;
    }

    /**
     * @return grid data that will not create a gap for the composite
     */
    private GridData createZeroSizeGridData() {
        // the grid data spans across all columns of this control
        GridData gd = new GridData(0, 0);
        // Spanning every column puts it on a row of its own, so the following controls keep their
        // column positions.
        gd.horizontalSpan = getNumberOfColumns();
        return gd;
    }

    protected void addListeners() {
        // Tooltip when the mouse enters the combo
        _value.addListener(SWT.MouseEnter, new Listener() {
            @Override
            public void handleEvent(Event event) {
                getTooltip(_value);
            }
        });
        _value.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                sendParamAndUpdateModel();
            }
        });
        // Handle the Return traversal event
        _value.addTraverseListener(new TraverseListener() {
            public void keyTraversed(TraverseEvent e) {
                if (e.detail == SWT.TRAVERSE_RETURN) {
                    // Return has been pressed
                    sendParamAndUpdateModel();
                }
            }
        });
        _value.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost(FocusEvent e) {
                // On focus loss send value to model
                sendParamAndUpdateModel();
                super.focusLost(e);
            }

            /**
             * Shows the ASCII help when this combo gains focus.
             */
            public void focusGained(FocusEvent e) {
                showASCIIHelp();
            }
        });

        // Key handling that lets typing replace a displayed item instead of inserting into it.
        _value.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                // With a selected item and no text selection, select the
                // whole text before the key is handled
                Point selection = _value.getSelection();
                int index = _value.getSelectionIndex();
                // For example, with item "Off" selected and the caret at 3 (x = y = 3), the
                // selection becomes 0..3, so the next key overwrites the whole text. Nothing
                // changes when no item is selected or some text is already selected.
                if (index != -1 && selection.x == selection.y) {
                    selection.x = 0;
                    selection.y = _value.getText().length();
                    _value.setSelection(selection);
                }

                super.keyPressed(e);

            }
        });

    }

    @Override
    public Control getParamValueControl() {
        return _value;
    }

    /**
     * Redisplays the stored value: it finds the matching item, or rebuilds the single trailing
     * extra item, then records the resulting index as the new baseline for change detection.
     */
    @Override
    protected void updateValueWidget() {
        int paramValueIndex = -1;
        int currentIndex = -1;
        boolean byteOK = false;
        ExtDataType value = readDataPart();
        String valueString = value.toString();
        switch (value.getValidationInfo()) {
        case OK:
        case UNDEFINED:
            // handled later
            byteOK = true;
            break;
        // paramValueIndex stays -1 here, so select(-1) below leaves no item selected and the
        // message text remains visible.
        case INVALID:
            _value.setText(String.format(Messages.Int32DataPartDriveEditControl_CanNotEditValue, _driveParameterName,
                    _driveParameterValue));
            break;
        default:
            MotionLogger.logWarning(String.format("Unhandled switch case in '%s'", toString()));
            _value.setText(Messages.Int32DataPartDriveEditControl_ErrorText);
            break;
        }
        if (byteOK) {
            // Case-insensitive linear search; the first match wins.
            for (DriveComboBoxItem item : _valueList) {
                currentIndex++;
                if (item.getParameter().equalsIgnoreCase(valueString)) {
                    paramValueIndex = currentIndex;
                    break;
                }
            }

            // The previous extra item is dropped before matching, so at most one extra item ever
            // exists.
            if (_userDefinedValue != null) {
                _value.remove(_value.getItemCount() - 1);
            }

            if (paramValueIndex > -1) {
                // use value from combo box
                _userDefinedValue = null;
            } else {
                _userDefinedValue = valueString;
                // if someone set the value of
                // this parameter to empty then
                // we want to show a message
                // instead
                String comboItem;
                // An empty stored value gets a dedicated message. Any other unmatched value is
                // shown as the unsupported text followed by the value in brackets.
                if (valueString.isEmpty()) {
                    comboItem = Messages.Empty_DriveCombo_Value;
                } else {
                    comboItem = Messages.Unsupported_DriveCombo_Value + " [" + valueString + "]"; //$NON-NLS-1$//$NON-NLS-2$
                }
                _value.add(comboItem);
                // For example, with three items and a stored value of "7", the extra item is added
                // at index 3 and selected.
                paramValueIndex = _value.getItemCount() - 1;
            }
        }

        _value.select(paramValueIndex);
        // Collapse the text selection to its end
        Point selection = _value.getSelection();
        // Puts the caret at the end of the text, leaving no text highlighted.
        selection.x = selection.y;
        _value.setSelection(selection);
        _lastSelectedIndex = _value.getSelectionIndex();
    }

    @Override
    protected void updateUnitWidget() {
        String label = getUnitLabelProvider().getLabel();
        if (_unit != null && !_unit.isDisposed()) {
            // check first to avoid unneccessary ui change
            if (!_unit.getText().equals(label)) {
                _unit.setText(label);
            }
        }
    }

    @Override
    protected void sendParamAndUpdateModel() {
        // Only attempt a send if the combo selection has changed
        if (hasComboSelectionChanged())
            super.sendParamAndUpdateModel();
    }

    /**
     * Reports a change when the selection index differs from the one recorded at the last refresh.
     * With no selection on either side, it instead compares the typed text with _userDefinedValue.
     */
    private boolean hasComboSelectionChanged() {
        boolean changed = false;
        int currentIndex = _value.getSelectionIndex();
        if (_lastSelectedIndex != currentIndex) {
            changed = true;
        } else if ((currentIndex == -1) && (_userDefinedValue != null) && !_userDefinedValue.equals(_value.getText())) {
            changed = true;
        }
        return changed;
    }

    /**
     * Returns false only when the write throws NumberFormatException. In that case it also signals
     * an error with the current text and redisplays the stored value.
     */
    @Override
    protected boolean translateToValue() {
        boolean result = true;
        int index = _value.getSelectionIndex();

        // Dropping an unused empty-value item first keeps the last-index check below pointing at
        // the right item.
        removeUnusedComboItemRepresentingEmptyParameterValue(index);

        try {
            // The extra item is selected, so the raw value it represents is written back
            // unchanged.
            if (_userDefinedValue != null && index == (_value.getItemCount() - 1)) {
                writeDataPart(_userDefinedValue);
            } else if (index > -1) {
                // A regular item writes its parameter string, not its displayed text.
                writeDataPart(_valueList.get(index).getParameter());
            } else {
                // Free text with no selection is written as typed, and the widget is then
                // refreshed, which may add an extra item for an unmatched value.
                writeDataPart(_value.getText());
                this.updateValueWidget();
            }
        } catch (NumberFormatException e) {
            result = false;
            signalError(
                    String.format(Messages.Int32DataPartDriveEditControl_translate2ValueError, _value.getText()));
            this.updateValueWidget();
        }
        return result;
    }

    /**
     * Checks if the list item previously added to _value for representing the
     * empty value ("") of the parameter displayed in this control is still used
     * and removes it if not.
     *
     * @param selectedItemIndex
     *            Index of the selected item.
     */
    private void removeUnusedComboItemRepresentingEmptyParameterValue(int selectedItemIndex) {
        // Applies only to the empty-value item. An unsupported non-empty value stays in the list
        // even when another item is chosen.
        if ((_userDefinedValue != null) && _userDefinedValue.isEmpty()) {
            int lastItemIndex = _value.getItemCount() - 1;
            if (selectedItemIndex != lastItemIndex) {
                _userDefinedValue = null;
                _value.remove(lastItemIndex);
            }
        }
    }

    @Override
    protected void initDriveParameterMouseHoverListener() {
        if (_value != null) {
            // Adds a hover listener for the current drive parameter name; does nothing if the
            // combo does not exist yet.
            _value.addMouseTrackListener(new DriveParameterHoverListener(getDriveParameterName()));
        }
    }

    @Override
    protected void doUpdateControlState(boolean enabled) {
        _value.setEnabled(enabled);
    }

    /**
     * Runs only while the combo has no items, so repeated calls do not duplicate entries. The
     * provider is queried only when _valueList is empty, using a wrapper around the controller's
     * current device.
     */
    @Override
    public void load() {
        if (_value != null && _value.getItemCount() == 0) {
            if ((_valueList == null) || _valueList.isEmpty()) {
                _valueList = _itemProvider
                        .getDriveComboItems(new MotionDeviceWrapper(_motionEditorTabController.getDevice()), _loadableParameterListName);
            }
            for (DriveComboBoxItem item : _valueList) {
                String text;
                // Indexed controls format each item from both its parameter value and its text;
                // otherwise only the text is shown.
                if (_isIndexed) {
                    text = ComboItemFormatter.getIndexedFormattedItem(item.getParameter(), item.getText());
                } else {
                    text = item.getText();
                }
                _value.add(text);
            }
        }
    }

    public String getLoadableParameterListName() {
        return _loadableParameterListName;
    }

    /**
     * Has no visible effect on items already loaded, because load skips a non-empty combo.
     */
    public void setLoadableParameterListName(String loadableParameterListName) {
        this._loadableParameterListName = loadableParameterListName;
    }

    /**
     * Applies the background to this control and to the label and unit when they exist. The combo
     * itself is left unchanged.
     */
    public void setOverallBackground(Color background) {
        setBackground(background);
        if (_unit != null) {
            _unit.setBackground(background);
        }
        if (_label != null) {
            _label.setBackground(background);
        }
    }
}
