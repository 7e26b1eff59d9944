package com.dravera.pas.motion.common.gui.controls.fader;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;

/** The Class ControlBackgroundColorFader. */
public class ControlBackgroundColorFader extends RGBColorFader
{

    protected Control _control;
    protected RGB     _targetRGB;
    private Color     _fadeColor;

    /**
     * Instantiates a new control background color fader.
     * 
     * @param control the control
     * @param targetColor the target color
     */
    public ControlBackgroundColorFader(Control control, RGB targetColor)
    {
        // Starts from the control's present background, so the fade runs from there to the target
        // and back.
        super(control.getBackground().getRGB(), targetColor);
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

        // fadeCall runs on the fader thread, so the change is posted to the UI thread. Disposal is
        // checked again inside the runnable because the control may be disposed before it runs.
        if(!this._control.isDisposed())
        {
            this._control.getDisplay().asyncExec(new Runnable()
            {
                public void run()
                {
                    if(!_control.isDisposed())
                    {
                        // A new Color is made on every step and the previous one is disposed.
                        final Color oldColor = _fadeColor;
                        _fadeColor = new Color(_control.getDisplay(), rgb);
                        _control.setBackground(_fadeColor);
                        if(oldColor != null)
                        {
                            oldColor.dispose();
                        }
                    }
                }
            });
        }
    }
}
