/*
 * Common contract for Modbus editor inputs: read and write their text, and mark them edited,
 * unedited or invalid, which getState reports back.
 */
package com.dravera.pas.modbus.ui.editors.parts;

public interface IModbusWidget
{
    public enum State
    {
        EDITED,
        UNEDITED,
        INVALID
    }
    
    public String getWidgetText();
    
    public void setWidgetText(String updatedWidgetContent);
    
    public State getState();
    
    public void setStateEdited();
    
    public void setStateUnedited();
    
    public void setStateInvalid();
    
}
