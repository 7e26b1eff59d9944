/*
 * Builds a three-column grid panel showing four location values (physical location, equipment id,
 * device name and location description), each as a caption label beside a bordered single-line
 * text field that starts read-only. The constructor sets up the grid and then creates all eight
 * widgets, so every other method expects them to exist. Fields are filled one at a time through
 * the setters, which swap an empty string for the placeholder, or together through populate, which
 * also picks the text limits. adapt, makeFieldsWritable and makeFieldsReadOnly restyle the fields,
 * and subclasses supply the two abstract populate overloads.
 */
package com.dravera.pas.diag.ui.common.location;

import com.dravera.pas.diag.ui.common.online.DiagnosticColours;
import com.dravera.pas.diag.ui.common.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractLocationComposite extends Composite
{
    /**
     * Placeholder shown in a field that has no value; the setters and clearAllFields write it in
     * place of an empty string.
     */
    private final String    BLANK_VALUE = "---"; //$NON-NLS-1$

    private Label _physLocnLbl;

    private Label _equipIdLbl;

    private Label _deviceNameLbl;

    private Label _locationLbl;

    private Text  _physLocnData;

    private Text  _equipIdData;

    private Text  _deviceNameData;

    private Text  _locationData;

    /**
     * Null when the panel is built through the two-argument constructor, in which case adapt does
     * nothing.
     */
    private FormToolkit   _toolkit;

    /**
     * Builds the panel without a toolkit, so a later adapt call leaves the widgets' styling
     * untouched.
     */
    public AbstractLocationComposite(Composite parent, int style)
    {
        this(parent, style, null);
    }

    public AbstractLocationComposite(Composite parent, int style, FormToolkit toolkit)
    {
        this(parent, style, -1, toolkit);
    }

    public AbstractLocationComposite(Composite parent, int style, int actionIndex, FormToolkit toolkit)
    {
        super(parent, style);

        _toolkit = toolkit;

        GridLayout layout = new GridLayout();
        // Three equal columns: each caption takes one and each field spans two, so a field gets
        // about two thirds of the width, e.g. a 600 px panel gives roughly 200 px captions and 400
        // px fields.
        layout.numColumns = 3;
        layout.makeColumnsEqualWidth = true;
        setLayout(layout);

        // Runs after setLayout so the new widgets are placed by this grid, and before any setter
        // or adapt call, all of which dereference the widget fields.
        this.createContent();
    }

    private void createContent()
    {
        // One layout data object is shared by all four captions and a second one by all four
        // fields, so changing either one changes every row.
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        GridData dataFieldLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        dataFieldLayoutData.horizontalSpan = 2;

        _physLocnLbl = new Label(this, SWT.NONE);
        _physLocnLbl.setText(Messages.getString("physLocn_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _physLocnLbl.setLayoutData(gd);
        _physLocnData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        // The field starts showing the placeholder and accepts up to 9000 characters until
        // populate sets other limits.
        setPhysicalLocationField(BLANK_VALUE);
        _physLocnData.setTextLimit(9000);
        _physLocnData.setLayoutData(dataFieldLayoutData);

        _equipIdLbl = new Label(this, SWT.NONE);
        _equipIdLbl.setText(Messages.getString("equipmentId_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _equipIdLbl.setLayoutData(gd);
        _equipIdData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        setEquipIdField(BLANK_VALUE);
        _equipIdData.setTextLimit(9000);
        _equipIdData.setLayoutData(dataFieldLayoutData);

        _deviceNameLbl = new Label(this, SWT.NONE);
        _deviceNameLbl.setText(Messages.getString("deviceName_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _deviceNameLbl.setLayoutData(gd);
        _deviceNameData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        setDeviceNameField(BLANK_VALUE);
        _deviceNameData.setTextLimit(9000);
        _deviceNameData.setLayoutData(dataFieldLayoutData);

        _locationLbl = new Label(this, SWT.NONE);
        _locationLbl.setText(Messages.getString("locnDesc_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _locationLbl.setLayoutData(gd);
        _locationData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        setLocationDataField(BLANK_VALUE);
        _locationData.setTextLimit(9000);
        _locationData.setLayoutData(dataFieldLayoutData);
    }

    public void adapt()
    {
        // Without a toolkit the widgets keep their default SWT look.
        if(_toolkit == null)
        {
            return;
        }

        _toolkit.adapt(_physLocnLbl, false, false);
        _toolkit.adapt(_equipIdLbl, false, false);
        _toolkit.adapt(_deviceNameLbl, false, false);
        _toolkit.adapt(_locationLbl, false, false);
        _toolkit.adapt(_physLocnData, false, false);
        // The grey is set after adapt so it replaces the background the toolkit gives the field.
        _physLocnData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_equipIdData, false, false);
        _equipIdData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_deviceNameData, false, false);
        _deviceNameData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _toolkit.adapt(_locationData, false, false);
        _locationData.setBackground(DiagnosticColours.LIGHT_GRAY);
    }

    public void makeFieldsWritable()
    {
        // Pairs with makeFieldsReadOnly: editability and background change together, white for
        // editable and light grey for read-only, matching the grey adapt applies.
        _physLocnData.setEditable(true);
        _equipIdData.setEditable(true);
        _deviceNameData.setEditable(true);
        _locationData.setEditable(true);

        _physLocnData.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
        _equipIdData.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
        _deviceNameData.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
        _locationData.setBackground(Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
    }

    public void makeFieldsReadOnly()
    {
        _physLocnData.setEditable(false);
        _equipIdData.setEditable(false);
        _deviceNameData.setEditable(false);
        _locationData.setEditable(false);

        _physLocnData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _equipIdData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _deviceNameData.setBackground(DiagnosticColours.LIGHT_GRAY);
        _locationData.setBackground(DiagnosticColours.LIGHT_GRAY);
    }

    /**
     * Resets every field to the placeholder and leaves text limits and editability as they are.
     */
    public void clearAllFields()
    {
        this.setPhysicalLocationField(BLANK_VALUE);
        this.setEquipIdField(BLANK_VALUE);
        this.setDeviceNameField(BLANK_VALUE);
        this.setLocationDataField(BLANK_VALUE);
    }

    @Override
    public void setBackground(Color color)
    {
        // Captions take the panel colour too, while the text fields keep their own background;
        // this works only once the constructor has created the labels, because they are
        // dereferenced here.
        super.setBackground(color);
        setLabelBackgrounds(color);
    }

    /**
     * Sets the backgrounds for this class' label items.
     * 
     * @param color The background colour for the labels
     */
    private void setLabelBackgrounds(Color color){
        _physLocnLbl.setBackground(color);
        _equipIdLbl.setBackground(color);
        _deviceNameLbl.setBackground(color);
        _locationLbl.setBackground(color);
    }

    /**
     * Limits are applied first: true gives 128, 64, 64 and 128 characters for physical location,
     * equipment id, device name and location; false gives 9000, 19000, 9000 and 9000.
     */
    public void populate(String address, String eqipmentId, String pouInstance, String deviceName, String location, boolean setTextLimit)
    {
        if(setTextLimit)
        {
            _physLocnData.setTextLimit(128);
            _equipIdData.setTextLimit(64);
            _deviceNameData.setTextLimit(64);
            _locationData.setTextLimit(128);
        }
        else
        {
            _physLocnData.setTextLimit(9000);
            _equipIdData.setTextLimit(19000);
            _deviceNameData.setTextLimit(9000);
            _locationData.setTextLimit(9000);
        }

        // A null value leaves that field's current text in place, while an empty string is written
        // as is, without the placeholder the setters would substitute.
        if(address != null)
        {
            _physLocnData.setText(address);
        }
        if(eqipmentId != null)
        {
            _equipIdData.setText(eqipmentId);
        }
        if(deviceName != null)
        {
            _deviceNameData.setText(deviceName);
        }
        if(location != null)
        {
            _locationData.setText(location);
        }
    }

    /**
     * The getters return the Text widgets themselves, so callers can attach listeners or read what
     * the user typed after makeFieldsWritable.
     */
    public Text getPhysicalLocationField()
    {
        return _physLocnData;
    }

    public Text getEquipIdField()
    {
        return _equipIdData;
    }

    public Text getDeviceNameField()
    {
        return _deviceNameData;
    }

    public Text getLocationDataField()
    {
        return _locationData;
    }

    /**
     * Example: an empty string shows ---, while "A1" shows A1. Unlike populate, which skips nulls,
     * a null argument here throws NullPointerException from isEmpty. The other three setters
     * follow the same rule.
     */
    public void setPhysicalLocationField(String physLocnData)
    {
        physLocnData = physLocnData.isEmpty() ? BLANK_VALUE : physLocnData; // Set to blank value if this data is empty
        _physLocnData.setText(physLocnData);
    }

    public void setEquipIdField(String equipIdData)
    {
        equipIdData = equipIdData.isEmpty() ? BLANK_VALUE : equipIdData; // Set to blank value if this data is empty
        _equipIdData.setText(equipIdData);
    }

    public void setDeviceNameField(String deviceNameData)
    {
        deviceNameData = deviceNameData.isEmpty() ? BLANK_VALUE : deviceNameData; // Set to blank value if this data is empty
        _deviceNameData.setText(deviceNameData);
    }

    public void setLocationDataField(String locationData)
    {
        locationData = locationData.isEmpty() ? BLANK_VALUE : locationData; // Set to blank value if this data is empty
        _locationData.setText(locationData);
    }

    /**
     * Subclasses fill the fields from their own model object, or from a message and action index
     * pair.
     */
    public abstract void populate(Object object);

    public abstract void populate(int messageIndex, int actionIndex);
}
