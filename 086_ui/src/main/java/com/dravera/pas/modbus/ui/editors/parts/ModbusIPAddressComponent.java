/*
 * Lets the base IP address input act as an IModbusWidget in the Modbus editors. Each setState
 * method recolours all four digit fields and then records the matching value in _state, which
 * getState returns. Text is read by joining the digit fields with dots and written through the
 * base class's setIPAddress.
 */
package com.dravera.pas.modbus.ui.editors.parts;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.platform.gui.common.ipAddressComponent.IPAddressComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class ModbusIPAddressComponent extends IPAddressComponent implements IModbusWidget
{
    /**
     * Starts as UNEDITED without applying the unedited colours, so the digit fields show the base
     * class's colours until a setState method runs.
     */
    private State _state = State.UNEDITED;

    public ModbusIPAddressComponent(Composite parent, int style)
    {
        super(parent, style);

    }

    @Override
    public State getState()
    {
        return _state;
    }

    @Override
    public void setStateInvalid()
    {
        // Invalid uses the same palette background as edited and differs only in its red text, so
        // the two states are told apart by foreground colour.
        getIpDigit1().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        getIpDigit2().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        getIpDigit3().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        getIpDigit4().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));

        getIpDigit1().setForeground(getIpDigit1().getDisplay().getSystemColor(SWT.COLOR_RED));
        getIpDigit2().setForeground(getIpDigit2().getDisplay().getSystemColor(SWT.COLOR_RED));
        getIpDigit3().setForeground(getIpDigit3().getDisplay().getSystemColor(SWT.COLOR_RED));
        getIpDigit4().setForeground(getIpDigit4().getDisplay().getSystemColor(SWT.COLOR_RED));

        _state = State.INVALID;
    }

    @Override
    public void setStateEdited()
    {
        // Restores the normal list text colour, clearing any red left by setStateInvalid, while
        // keeping the palette background that marks a changed value.
        getIpDigit1().setForeground(getIpDigit1().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        getIpDigit2().setForeground(getIpDigit2().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        getIpDigit3().setForeground(getIpDigit3().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        getIpDigit4().setForeground(getIpDigit4().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));

        getIpDigit1().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        getIpDigit2().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        getIpDigit3().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        getIpDigit4().setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));

        _state = State.EDITED;
    }

    @Override
    public void setStateUnedited()
    {
        getIpDigit1().setForeground(getIpDigit1().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        getIpDigit2().setForeground(getIpDigit2().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        getIpDigit3().setForeground(getIpDigit3().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        getIpDigit4().setForeground(getIpDigit4().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));

        // A plain white background is what separates an unedited field from an edited one, since
        // both use the same text colour.
        getIpDigit1().setBackground(getIpDigit1().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        getIpDigit2().setBackground(getIpDigit2().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        getIpDigit3().setBackground(getIpDigit3().getDisplay().getSystemColor(SWT.COLOR_WHITE));
        getIpDigit4().setBackground(getIpDigit4().getDisplay().getSystemColor(SWT.COLOR_WHITE));

        _state = State.UNEDITED;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        // Only delegates to the base class; the digit fields are not enabled or disabled directly
        // here.
        super.setEnabled(enabled);
    }

    @Override
    public String getWidgetText()
    {
        return new StringBuilder(getIpDigit1().getText()).append(".").append(getIpDigit2().getText()).append(".").append(getIpDigit3().getText())
                .append(".").append(getIpDigit4().getText()).toString();
    }

    @Override
    public void setWidgetText(String updatedWidgetContent)
    {
        // The state and colours are left unchanged, so a caller loading a new address also needs a
        // setState call if the colours should follow.
        setIPAddress(updatedWidgetContent);
    }

}
