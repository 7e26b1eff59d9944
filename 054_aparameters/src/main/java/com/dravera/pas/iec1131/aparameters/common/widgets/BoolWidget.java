/*
 * Shows a read-only combo box with a true label and a false label in the ValueWidget shell,
 * preselects the entry that matches the given BoolValue, and turns the chosen text back into a
 * BoolValue. The constructor fills the combo. open sets a three-column layout and the title before
 * handing over to the base class open.
 */
package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Shell;

/**
 * A widget for editing Boolean values.
 */
public class BoolWidget
extends ValueWidget<BoolValue>
{
   /**
    * Index 0 must stay the true label and index 1 the false label, because the constructor and
    * createValue both rely on this order.
    */
   private static final String[] ITEMS = {
      ResourceMessages.BooleanValueTrue_LABEL,
      ResourceMessages.BooleanValueFalse_LABEL,
   };

   private final Combo _combo;

   public BoolWidget(final Shell parentShell, final Point location, final IWidgetValueValidator validator, final BoolValue boolValue)
   {
      super(parentShell, location, validator);

      _combo = new Combo(_shell, SWT.READ_ONLY);

      _combo.setItems(ITEMS);
      // A BoolValue of false preselects ITEMS[1], the false label.
      _combo.setText(boolValue.getValue() ? ITEMS[0] : ITEMS[1]);
   }

   //
   // ValueWidget<BoolValue>
   //

   public BoolValue open()
   {
      // Set layout.
      _shell.setLayout(new GridLayout(getTotalLayoutColumns(), true));

      // Set text.
      _shell.setText(ResourceMessages.BooleanWidget_TITLE);

      return super.open();
   }

   protected BoolValue createValue()
   {
      // The result is true only when the text equals the true label; any other text, including an
      // empty one, gives false.
      return new BoolValue(ITEMS[0].equals(_combo.getText()));
   }

   protected int getTotalLayoutColumns()
   {
      // The value is shared by the layout in open, whose true flag makes all three columns equal
      // width, and by the group checkbox span.
      return 3;
   }

   protected void createComponentsBelowButtons()
   {
      // If this widget is contained in a group then create a group
      // checkbox.
      if( _isContainedInGroup ) {
         // The checkbox spans all three layout columns, so it sits on a row of its own.
         createApplyToAllInGroupCheckbox(_shell, getTotalLayoutColumns(), true);
      }
   }
}
