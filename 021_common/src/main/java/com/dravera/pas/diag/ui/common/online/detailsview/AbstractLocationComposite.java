/*
 * Shows four location values (physical location, equipment id, device name and location
 * description) in a three-column grid, where each caption label sits beside a bordered single-line
 * read-only field spanning two columns. Construction builds every widget and starts each field at
 * the placeholder. Subclasses then fill the fields through the protected setters from their
 * populate overloads, and adapt restyles the widgets with the stored toolkit and the shared light
 * grey.
 */
package com.dravera.pas.diag.ui.common.online.detailsview;

import com.dravera.pas.diag.ui.common.online.DiagnosticColours;
import com.dravera.pas.diag.ui.common.resources.Messages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;

public abstract class AbstractLocationComposite extends Composite
{

    /**
     * Placeholder the setters show instead of an empty string.
     */
    private final String  BLANK_VALUE   = "---"; //$NON-NLS-1$

    private Label         _physLocnLbl;
    private Label         _equipIdLbl;
    private Label         _deviceNameLbl;
    private Label         _locationLbl;

    private Text          _physLocnData;
    private Text          _equipIdData;
    private Text          _deviceNameData;
    private Text          _locationData;

    /**
     * adapt dereferences this without a check, so it must be non-null before adapt is called.
     */
    private FormToolkit   _toolkit;

    /**
     * Constructor
     * 
     * @param parent
     * @param style
     */
    public AbstractLocationComposite(Composite parent, int style, final FormToolkit toolkit)
    {
        // Delegates with an action index of -1.
        this(parent, style, -1, toolkit);
    }

    public AbstractLocationComposite(Composite parent, int style, int actionIndex, final FormToolkit toolkit)
    {
        super(parent, style);

        _toolkit = toolkit;

        GridLayout layout = new GridLayout();
        layout.numColumns = 3;
        // Columns are not equal width, so the caption column is only as wide as its longest
        // caption and the fields take the remaining width.
        layout.makeColumnsEqualWidth = false;
        this.setLayout(layout);

        // Runs last so the widgets exist before any setter or adapt call reaches them.
        createContent();
    }

    private void createContent()
    {
        // Captions get no layout data and take one cell each, while all four fields share this
        // object, spanning the other two columns and stretching horizontally.
        GridData dataFieldLayoutData = new GridData(GridData.FILL_HORIZONTAL);
        dataFieldLayoutData.horizontalSpan = 2;

        _physLocnLbl = new Label(this, SWT.NONE);
        _physLocnLbl.setText(Messages.getString("physLocn_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _physLocnData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        // Fields start at the placeholder, and no text limit is set on any field in this class.
        this.setPhysicalLocation(BLANK_VALUE);
        _physLocnData.setLayoutData(dataFieldLayoutData);

        _equipIdLbl = new Label(this, SWT.NONE);
        _equipIdLbl.setText(Messages.getString("equipmentId_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _equipIdData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        this.setEquipmentID(BLANK_VALUE);
        _equipIdData.setLayoutData(dataFieldLayoutData);

        _deviceNameLbl = new Label(this, SWT.NONE);
        _deviceNameLbl.setText(Messages.getString("deviceName_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _deviceNameData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        this.setDeviceName(BLANK_VALUE);
        _deviceNameData.setLayoutData(dataFieldLayoutData);

        _locationLbl = new Label(this, SWT.NONE);
        _locationLbl.setText(Messages.getString("locnDesc_COLUMN_TITLE")+" : "); //$NON-NLS-1$ //$NON-NLS-2$
        _locationData = new Text(this, SWT.SINGLE | SWT.READ_ONLY | SWT.BORDER);
        this.setLocation(BLANK_VALUE);
        _locationData.setLayoutData(dataFieldLayoutData);
    }

    public void adapt()
    {
        this._toolkit.adapt(_physLocnLbl, false, false);
        this._toolkit.adapt(_equipIdLbl, false, false);
        this._toolkit.adapt(_deviceNameLbl, false, false);
        this._toolkit.adapt(_locationLbl, false, false);

        this._toolkit.adapt(_physLocnData, false, false);
        // The background is set after adapt so the grey replaces the toolkit's colour on the
        // fields, while the labels keep the toolkit's colour.
        this._physLocnData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(_equipIdData, false, false);
        this._equipIdData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(_deviceNameData, false, false);
        this._deviceNameData.setBackground(DiagnosticColours.LIGHT_GRAY);
        this._toolkit.adapt(_locationData, false, false);
        this._locationData.setBackground(DiagnosticColours.LIGHT_GRAY);
    }

    /**
     * Subclasses map a model object, or a message and action index pair, onto the fields through
     * the setters below.
     */
    public abstract void populate(Object object);

    public abstract void populate(int messageIndex, int actionIndex);

    /**
     * Example: empty input shows ---, and any other text shows as given. A null argument throws
     * NullPointerException from isEmpty, and the three setters below follow the same rule.
     */
    protected void setPhysicalLocation(String physicalLocationData)
    {
        String physicalLocationValue = physicalLocationData.isEmpty() ? BLANK_VALUE : physicalLocationData; // Set to blank value if this data is empty
        this._physLocnData.setText(physicalLocationValue);
    }

    protected void setEquipmentID(String equipmentIdData)
    {
        String equipmentIdValue = equipmentIdData.isEmpty() ? BLANK_VALUE : equipmentIdData; // Set to blank value if this data is empty
        this._equipIdData.setText(equipmentIdValue);
    }

    protected void setDeviceName(String deviceNameData)
    {
        String deviceNameValue = deviceNameData.isEmpty() ? BLANK_VALUE : deviceNameData; // Set to blank value if this data is empty
        this._deviceNameData.setText(deviceNameValue);
    }

    protected void setLocation(String locationData)
    {
        String locationValue = locationData.isEmpty() ? BLANK_VALUE : locationData; // Set to blank value if this data is empty
        this._locationData.setText(locationValue);
    }
}
