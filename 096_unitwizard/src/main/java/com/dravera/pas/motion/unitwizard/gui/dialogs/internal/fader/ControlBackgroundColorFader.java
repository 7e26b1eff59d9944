/*
 * Fades an SWT control's background from the color it had at construction to a target RGB. Each
 * fade step from the fader thread lets RGBColorFader compute the color. The Color swap is then
 * queued onto the display thread with asyncExec, so the fader thread does not wait for the UI.
 */
package com.dravera.pas.motion.unitwizard.gui.dialogs.internal.fader;

import com.dravera.pas.motion.unitwizard.gui.dialogs.UnitWizardDialog;

import java.util.logging.Level;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;

/**
 * Für's Ausblenden eines MarkerLabels.
 */
public class ControlBackgroundColorFader extends RGBColorFader
{

   protected Control _control;
   protected RGB _targetRGB;
   private Color _fadeColor;

   public ControlBackgroundColorFader(Control control, RGB targetColor)
   {
      // The starting color is the control's background as read here, once, at construction.
      super(control.getBackground().getRGB(), targetColor);
      _control = control;
      _targetRGB = targetColor;
   }

   @Override
   protected void fadeCall(int fadeStep)
   {
      try
      {
         super.fadeCall(fadeStep);
         final RGB rgb = getCurrentColor();
         _control.getDisplay().asyncExec(new Runnable()
         {

            @Override
            public void run()
            {
               // A disposed control skips the update, but the fader thread keeps stepping until
               // its range ends.
               if (!_control.isDisposed())
               {
                  // Each step creates a new Color and disposes the one it replaces.
                  final Color previous = _fadeColor;
                  _fadeColor = new Color(_control.getDisplay(), rgb);
                  _control.setBackground(_fadeColor);
                  if (previous != null)
                  {
                     previous.dispose();
                  }
               }
            }
         });

      } catch (Exception e)
      {
         // Exceptions from this step are logged as warnings rather than thrown into the fader
         // thread's loop, so one failed step does not end the fade.
         UnitWizardDialog.LOGGER.log(Level.WARNING, e.getMessage());
      }

   }

}
