/*
 * A two-column grid with a caption label and a bordered text field that shows one PROFINET version
 * entry, chosen by ProfinetPNSERNOType and tied to the drive parameter PNSERNO. updateValueWidget
 * asks the inherited tab controller for the string. The hover, unit and control-state hooks are
 * empty, and translateToValue always reports success, so the field works only as a display.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.logic.profinet.ProfinetPNSERNOType;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Control intended for showing version numbers of components of a PROFINET connection.
 *
 */
public class PNSERNOInputField extends ADriveObserverControl
{
    private Text _text;
    private Label _label;
    private ProfinetPNSERNOType _pnsernoFieldType;

    public PNSERNOInputField(Composite parent, int style, 
            String label, 
            ProfinetPNSERNOType type) 
    {
        super(parent, style);
        setDriveParameterName("PNSERNO");

        // The second argument makes both columns equal in width, splitting the space between
        // caption and text.
        setLayout(new GridLayout(2, true));

        _label = new Label(this, SWT.NONE);
        _label.setText(label);
        _label.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));

        _text = new Text(this, SWT.BORDER);
        _text.setLayoutData(new GridData(GridData.FILL, GridData.CENTER, true, false));
        _pnsernoFieldType = type;
    }

    @Override
    public Control getParamValueControl() 
    {
        return _text;
    }

    @Override
    protected void updateValueWidget() 
    {
        // A null type or a null version leaves the previous text in the field.
        if(_pnsernoFieldType != null)
        {
            String firmwareVersion = _motionEditorTabController.getProfinetVersion(_pnsernoFieldType);
            if(firmwareVersion != null)
            {
                _text.setText(firmwareVersion);
            }
        }
    }

    @Override
    protected void initDriveParameterMouseHoverListener() {}

    @Override
    protected void updateUnitWidget() {}

    /**
     * There is no value to convert back to the drive, so this always returns true.
     */
    @Override
    protected boolean translateToValue() { return true; }

    @Override
    protected void doUpdateControlState(boolean enabled) {}

    @Override
    public void setEnabled(boolean enabled)
    {
        // The text field's enabled state is set explicitly, together with the composite's own.
        _text.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
