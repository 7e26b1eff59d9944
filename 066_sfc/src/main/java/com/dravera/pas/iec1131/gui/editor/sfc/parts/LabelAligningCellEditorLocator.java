/*
 * Places a cell editor's control over a figure, in absolute coordinates, using the control's
 * preferred size and the figure's label alignment. Figures that are not Labels are treated as
 * centred.
 */
package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;

/**
 * Cell editor locator class to align the editor with {@link Label#getLabelAlignment()}
 */
public class LabelAligningCellEditorLocator implements CellEditorLocator
{
   private IFigure _figure;

   /**
    * Parameterized constructor.
    * @param figure
    *           {@link IFigure}
    */
   public LabelAligningCellEditorLocator(IFigure figure)
   {
      _figure = figure;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.tools.CellEditorLocator#relocate(org.eclipse.jface.viewers.CellEditor)
    */
   public void relocate(CellEditor celleditor)
   {
      Control control = celleditor.getControl();

      // -1 is SWT.DEFAULT for both hints, so the control reports its unconstrained preferred size.
      Point prefferedSize = control.computeSize(-1, -1);

      Rectangle figureBounds = _figure.getBounds().getCopy();
      int alignment = PositionConstants.CENTER;

      if (_figure instanceof Label)
      {
         Label label = (Label)_figure;
         alignment = label.getLabelAlignment();
      }

      // The copy is translated, so the figure's own bounds stay in its local coordinates.
      _figure.translateToAbsolute(figureBounds);

      // 10 pixels are added to the preferred width and 2 to the preferred height.
      int cellWidth = prefferedSize.x + 10;
      int cellHeight = prefferedSize.y + 2;

      switch (alignment)
      {
         case PositionConstants.RIGHT :

            control.setBounds(figureBounds.getTopRight().x - cellWidth,
               figureBounds.y,
               cellWidth,
               cellHeight);
            break;

         case PositionConstants.LEFT :
            control.setBounds(figureBounds.x, figureBounds.y, cellWidth, cellHeight);
            break;

         case PositionConstants.CENTER :
            // Example: a figure at x=40 with width 100 and a cell width of 60 gives x = 40 + 20 =
            // 60. A cell wider than the figure gets a negative offset and extends to the left.
            control.setBounds( (figureBounds.x) + ( (figureBounds.width - cellWidth) / 2),
               figureBounds.y,
               cellWidth,
               cellHeight);
            break;
         // Any other alignment leaves the control where it is.
         default :
            // nothing to do.
      }
   }
}
