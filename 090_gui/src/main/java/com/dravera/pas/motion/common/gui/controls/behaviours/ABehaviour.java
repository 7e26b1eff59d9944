package com.dravera.pas.motion.common.gui.controls.behaviours;

import com.dravera.pas.motion.common.gui.composites.AMotionComposite;
import com.dravera.pas.motion.common.gui.controls.ADriveObserverControl;
import com.dravera.pas.motion.common.logic.model.MotionDeviceWrapper;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;

/** Base class for behaviours reacting to changes of a drive parameter. */
public abstract class ABehaviour
{
    /**
     * Starts empty, so the first isValueChanged call reports a change for any non-empty parameter
     * value.
     */
    private String                    _lastValue           = "";                   //$NON-NLS-1$
    protected String                  _driveParameterName  = "";                   //$NON-NLS-1$

    private AMotionComposite          _motionComp          = null;
    protected ADriveObserverControl   _driveControl        = null;

    private boolean                   _isActive            = true;

    /**
     * Instantiates a new behaviour bound to a motion composite.
     * 
     * @param driveParameterName the drive parameter name
     * @param motionComposite the motion composite
     */
    public ABehaviour(String driveParameterName, AMotionComposite motionComposite)
    {
        _driveParameterName = driveParameterName;
        _motionComp = motionComposite;
    }

    /**
     * Used when the behaviour hangs on a single control instead of a composite; only one of
     * _motionComp and _driveControl is set by the constructors.
     */
    public ABehaviour(String driveParameterName, ADriveObserverControl driveControl)
    {
        _driveParameterName = driveParameterName;
        _driveControl = driveControl;
    }

    /**
     * Do action.
     */
    public abstract void doAction();

    /**
     * Checks if is value changed.
     * 
     * @return true, if is value changed
     */
    public boolean isValueChanged()
    {
        boolean isValueChanged = false;
        MotionDeviceWrapper device = getDevice();
        if(device != null)
        {
            String curVal = device.getParamaterValue(this._driveParameterName);

            isValueChanged = !curVal.equals(this._lastValue);
            if(isValueChanged)
            {
                this._lastValue = curVal;
            }
        }
        return isValueChanged;
    }
    
    /**
     * Prefers the composite's controller over the drive control's. A new wrapper is built on every
     * call, and null is returned when no controller can be reached.
     */
    private MotionDeviceWrapper getDevice()
    {
        MotionDeviceWrapper device = null;
        MotionEditorTabController controller = null;
        if(this._motionComp != null)
        {
            controller = this._motionComp.getMotionEditorController();
        }
        else if(this._driveControl != null)  
        {
            controller = this._driveControl.getMotionEditorTabController();
        }
        if(controller != null)
        {
            device = new MotionDeviceWrapper(controller.getDevice());
        }
        return device;
    }
    
    /**
     * Checks if is active.
     * 
     * @return true, if is active
     */
    public boolean isActive()
    {
        return _isActive;
    }

    /**
     * Sets the active.
     * 
     * @param isActive the new active
     */
    public void setActive(boolean isActive)
    {
        this._isActive = isActive;
    }
}
