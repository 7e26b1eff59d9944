/*
 * Fades an SWT control's foreground from the color it had at construction to a target RGB. Each
 * step uses syncExec, so the fader thread blocks until the display thread has swapped in the new
 * Color, disposed the previous one and redrawn the control.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;

/**
 * Blendet die Vordergrundfarbe eines Controls aus.
 */
public class ControlForegroundColorFader extends RGBColorFader
{

   protected Control _control;
   protected RGB _targetRGB;
   private Color _fadeColor;

   public ControlForegroundColorFader(Control control, RGB targetColor)
   {
      super(control.getForeground().getRGB(), targetColor);
      _control = control;
      _targetRGB = targetColor;
   }

   @Override
   protected void fadeCall(int fadeStep)
   {
      super.fadeCall(fadeStep);
      final RGB rgb = getCurrentColor();
      _control.getDisplay().syncExec(new Runnable()
      {

         @Override
         public void run()
         {
            // A disposed control skips the update, but the fader thread keeps stepping.
            if (!_control.isDisposed())
            {
               Color oldColor = _fadeColor;
               _fadeColor = new Color(_control.getDisplay(), rgb);
               _control.setForeground(_fadeColor);
               if (oldColor != null)
               {
                  oldColor.dispose();
               }
               _control.redraw();
            }
         }
      });

   }

}
