package com.dravera.pas.iec1131.aparameters.common.widgets;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.iec1131.aparameters.common.IWidgetValueValidator;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;

/**
 * A widget for editing DateAndTime values.
 */
public class DateAndTimeWidget
extends ValueWidget<DateTimeValue>
{
   private final DateTime _dateTime;
   private final Spinner _hSpinner;
   private final Spinner _mSpinner;
   private final Spinner _sSpinner;

   public DateAndTimeWidget(final Shell parentShell, final Point location, final IWidgetValueValidator validator, final DateTimeValue dateTimeValue)
   {
      super(parentShell, location, validator);

      _dateTime  = new DateTime(_shell, SWT.CALENDAR | SWT.BORDER);

      // The year, month and day are set together so the calendar checks the day against the
      // intended year and month.
      // SWT months start at 0 while DateTimeValue months start at 1, so March (3) is set as 2.
      _dateTime.setDate(dateTimeValue.getYear(), dateTimeValue.getMonth() - 1, dateTimeValue.getDay());

      GridDataFactory.fillDefaults()
          .grab(false, false)
          .span(2,1)
          .applyTo(_dateTime);

      _hSpinner   = createSpinner(_shell, ResourceMessages.Common_Hour_LABEL, false, dateTimeValue.getHr());
      _mSpinner   = createSpinner(_shell, ResourceMessages.Common_Minute_LABEL, false, dateTimeValue.getMin());
      // This spinner uses 6 digits, and createValue divides its selection by 1,000,000 to get
      // seconds; a selection of 12,500,000 gives 12.5 seconds.
      _sSpinner   = createSpinner(_shell, ResourceMessages.Common_Second_LABEL, 6, false, dateTimeValue.getSec());
   }

   //
   // ValueWidget<DateTimeValue>
   //

   public DateTimeValue open()
   {
      // Set layout.
      _shell.setLayout(new GridLayout(getTotalLayoutColumns(), false));

      // Set text.
      _shell.setText(ResourceMessages.DateAndTimeWidget_TITLE);

      return super.open();
   }

   protected void createButtons(final Composite parent)
   {
      // The buttons span the two layout columns.
      createButtons(parent, 2, 0);
   }

   protected DateTimeValue createValue()
   {
      return new DateTimeValue(
            _dateTime.getDay(),
            _dateTime.getMonth() + 1,   // SWT months start at 0.
            _dateTime.getYear(),
            _hSpinner.getSelection(),
            _mSpinner.getSelection(),
            _sSpinner.getSelection() / 1_000_000.0
            );
   }

   protected int getTotalLayoutColumns()
   {
      return 2;
   }

   protected void createComponentsAboveButtons()
   {
      // If this widget is contained in a group then create a group
      // checkbox.
      if( _isContainedInGroup ) {
         // The checkbox is created above the buttons and spans both layout columns.
         createApplyToAllInGroupCheckbox(_shell, getTotalLayoutColumns(), true);
      }
   }
}
