/*
 * Fades a control's text colour from its current foreground towards a target RGB and back.
 * RGBColorFader computes the colour for each fade position; each step here becomes a new SWT Color
 * that is set on the control, then the previous Color is disposed and the control redrawn.
 */
package com.dravera.pas.motion.common.gui.controls.fader;

import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;

/** The Class ControlForegroundColorFader. */
public class ControlForegroundColorFader extends RGBColorFader
{

    protected Control _control;
    protected RGB     _targetRGB;
    private Color     _currentColor;

    /**
     * Instantiates a new control foreground color fader.
     * 
     * @param control the control
     * @param targetColor the target color
     */
    public ControlForegroundColorFader(Control control, RGB targetColor)
    {
        super(control.getForeground().getRGB(), targetColor);
        this._control = control;
        this._targetRGB = targetColor;
    }

    /**
     * Fade call.
     * 
     * @param fadeStep the fade step
     */
    protected void fadeCall(int fadeStep)
    {
        super.fadeCall(fadeStep);
        final RGB rgb = getCurrentColor();

        final Display display;
        try
        {
            // getDisplay throws SWTException once the control is disposed, so the step is skipped
            // while the fade loop goes on.
            display = this._control.getDisplay();
        }
        catch(SWTException e)
        {
            return;
        }
        // syncExec blocks the fader thread until the update is done, so rgb (the fader's shared
        // current colour) is not changed by the next step before it is applied.
        display.syncExec(new Runnable()
        {
            public void run()
            {
                if(!_control.isDisposed())
                {
                    Color oldColor = _currentColor;
                    _currentColor = new Color(_control.getDisplay(), rgb);
                    _control.setForeground(_currentColor);
                    if(oldColor != null)
                    {
                        oldColor.dispose();
                    }
                    _control.redraw();
                }
            }
        });
    }

}
