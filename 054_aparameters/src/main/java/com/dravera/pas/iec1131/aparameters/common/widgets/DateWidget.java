package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;

/**
 * A widget for editing Date values.
 */
public class DateWidget
extends ValueWidget<DateValue>
{
   private final DateTime _dateTime;

   public DateWidget(final Shell parentShell, final Point location, final IWidgetValueValidator validator, final DateValue dateValue)
   {
      super(parentShell, location, validator);

      _dateTime  = new DateTime(_shell, SWT.CALENDAR | SWT.BORDER);

      // The year, month and day are set together so the calendar checks the day against the
      // intended year and month.
      // SWT months start at 0, so a DateValue month of 1 (January) is set as 0.
      _dateTime.setDate(dateValue.getYear(), dateValue.getMonth() - 1, dateValue.getDay());
   }

   //
   // ValueWidget<DateValue>
   //

   public DateValue open()
   {
      // Set layout.
      _shell.setLayout(new GridLayout(getTotalLayoutColumns(), false));

      // Set text.
      _shell.setText(ResourceMessages.DateWidget_TITLE);

      return super.open();
   }

   protected DateValue createValue()
   {
      return new DateValue(
            _dateTime.getDay(),
            _dateTime.getMonth() + 1,   // SWT months start at 0.
            _dateTime.getYear()
            );
   }

   protected int getTotalLayoutColumns()
   {
      // A single column holds the calendar, the checkbox and the buttons.
      return 1;
   }

   protected void createComponentsAboveButtons()
   {
      // If this widget is contained in a group then create a group
      // checkbox.
      if( _isContainedInGroup ) {
         // Passing false here differs from the other widgets; the checkbox spans the single layout
         // column.
         createApplyToAllInGroupCheckbox(_shell, getTotalLayoutColumns(), false);
      }
   }
}
