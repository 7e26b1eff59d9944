/*
 * Wraps the base text component as an IModbusWidget whose state is shown by recolouring its inner
 * Text: red text on the palette background for invalid, normal text on that background for edited,
 * normal text on white for unedited. Text access and enabling all go to that inner Text, fetched
 * once in each constructor.
 */
package com.dravera.pas.modbus.ui.editors.parts;

import com.dravera.pas.device.gui.DeviceGUIPlugin;
import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextComponent;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class ModbusTextComponent extends PilzTextComponent implements IModbusWidget
{
    private State _state;
    private Label _textLabel;
    private Text _componentText;

    public ModbusTextComponent(Composite parent, String text, int style)
    {
        super(parent, style);
        // The label is created in the parent composite, not inside this component, so it sits
        // beside the component in the parent's layout.
        _textLabel = new Label(parent, SWT.NONE);
        _textLabel.setText(text);
        _componentText = super.getTextComponent();

        _state = State.UNEDITED;
    }

    public ModbusTextComponent(Composite parent, int style)
    {
        super(parent, style);
        // This constructor creates no label, so getTextLabel returns null until setTextLabel is
        // called.
        _componentText = super.getTextComponent();
        _state = State.UNEDITED;
    }

    @Override
    public void setStateInvalid()
    {
        _componentText.setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        _componentText.setForeground(_componentText.getDisplay().getSystemColor(SWT.COLOR_RED));
        _state = State.INVALID;
    }

    @Override
    public void setStateEdited()
    {
        _componentText.setForeground(_componentText.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        _componentText.setBackground(DeviceGUIPlugin.getDefault().getCachedColor(DeviceGUIPlugin.DeviceColorPalette.colonialWhite));
        _state = State.EDITED;
    }

    @Override
    public void setStateUnedited()
    {
        _componentText.setForeground(_componentText.getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        _componentText.setBackground(_componentText.getDisplay().getSystemColor(SWT.COLOR_WHITE));
        _state = State.UNEDITED;
    }

    @Override
    public State getState()
    {
        return _state;
    }

    public Label getTextLabel()
    {
        return _textLabel;
    }

    public void setTextLabel(Label textLabel)
    {
        // Only swaps the reference; the previous label is left where it is in its parent.
        this._textLabel = textLabel;
    }

    @Override
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // The inner Text is enabled too, so the field itself follows the component's enabled flag.
        _componentText.setEnabled(enabled);
    }

    public void setEditable(boolean editable)
    {
        _componentText.setEditable(editable);
    }

    @Override
    public String getWidgetText()
    {
        return _componentText.getText();
    }

    @Override
    public void setWidgetText(String updatedWidgetContent)
    {
        // Does not change the state or colours.
        _componentText.setText(updatedWidgetContent);
    }
}
