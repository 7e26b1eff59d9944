package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.tracing.gui.Messages;

import java.time.LocalDateTime;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * Reusable widget for entering a date and time.
 * 
 */
public class TraceLogTimeWidget 
{ 
    private Spinner _hourSpinner;
    private Spinner _minuteSpinner;
    private DateTime _calendar;
    private final SelectionListener _listener;
    /**
     * Grid columns: hour spinner, separator, minute spinner plus one spare. The calendar and the
     * title label span all four.
     */
    private static final int NUM_COLS = 4;

    public TraceLogTimeWidget(SelectionListener listener)
    {
        _listener = listener;
    }

    /**
     * Create lists of widgets for entering a point in time (calender, hours and minutes) 
     *  
     * @param parent  : The composite into which the widget gets embedded.
     * @param inDateTime : DateTimeStr initially used by the Time Stamp Calender 
     * @param strTimeTitle : Used as a title for the widget to denote which timeStamp value is being set. For e.g: Time From or Time To 
     */
    public void  createDateAndTimeWidget(Composite parent, DateTimeValue inDateTime, String strTimeTitle)
    {
        GridLayout layout = new GridLayout(NUM_COLS, false);
        parent.setLayout(layout);
        _calendar = new DateTime(parent, SWT.MEDIUM |SWT.CALENDAR);
        GridDataFactory.fillDefaults().grab(true, false).span(NUM_COLS, 1).applyTo(_calendar);
        // DateTimeValue counts months from 1 and SWT counts them from 0, so March is 3 here and 2
        // in the widget.
        _calendar.setDate(inDateTime.getYear(), inDateTime.getMonth() - 1, inDateTime.getDay()); // DateTime month is 0-indexed
        _calendar.addSelectionListener(_listener);

        // Time title label
        Label timeLabel = new Label(parent, SWT.NONE);
        timeLabel.setText(strTimeTitle);

        GridData hourLayoutData = new GridData();
        hourLayoutData.horizontalSpan = NUM_COLS;
        timeLabel.setLayoutData(hourLayoutData);
        // The value is set before the range is fixed, so an hour outside 0..23 is corrected by the
        // limits set next.
        _hourSpinner  = addSpinner(parent, inDateTime.getHr(),  false);

        _hourSpinner.setMinimum(0);
        _hourSpinner.setMaximum(23);
        //separator between hour and minute
        Label sepLabel = new Label(parent, SWT.NONE);
        sepLabel.setText(Messages.Hour_Min_Sep_Label);
        
        _minuteSpinner = addSpinner(parent, inDateTime.getMin(), false);
        _minuteSpinner.setMinimum(0);
        _minuteSpinner.setMaximum(59);
    }

    /**
     * negativeAllowed is not used; the range comes from the min and max the caller sets.
     */
    private Spinner addSpinner(Composite composite, int value, boolean negativeAllowed)
    {
        Spinner spinner = new Spinner(composite, SWT.NONE);
        spinner.setDigits(0);
        spinner.setIncrement(1);
        spinner.setSelection(value);
        spinner.addSelectionListener(_listener);
        return spinner;
    }

    /**
     * Return LocalDateTime value from the specifies from the spinner and calender field.
     */
    public LocalDateTime getLocalDateTimeValue()
    {
        int hour      = _hourSpinner.getSelection();
        int minute    = _minuteSpinner.getSelection();
        
        int day       = _calendar.getDay();
        int month     = _calendar.getMonth() + 1;   // Convert from DateTime 0-indexed months
        int year      = _calendar.getYear();
        // Seconds are always 0 here. A date that does not exist makes LocalDateTime.of throw
        // DateTimeException.
        LocalDateTime date = LocalDateTime.of(year, month, day, hour, minute);

        return date;
    }

    /**
     * @param isToValue:  Used to of which time values field. (When set to True, then Sec and Ms the timeStamp is set to max resolution) 
     * @return String, it returns a timeStamp string val (In this format "yyyy-MM-dd_HH-mm-ss-SSS", For e.g. 2018-12-06_00-00-00-000)
     */
    public String getTimeStampStrValue(Boolean isToValue)
    {
        int hour      = _hourSpinner.getSelection();
        int minute    = _minuteSpinner.getSelection();
        
        int day       = _calendar.getDay();
        int month     = _calendar.getMonth() + 1;   // Convert from DateTime 0-indexed months
        int year      = _calendar.getYear();
        int sec = 0;
        int millisec = 0;
        // An end time is filled out to the last millisecond of its minute, so 10:15 becomes
        // 10-15-59-999 and the whole minute is included. A null isToValue throws on unboxing.
        if(isToValue)
        {
            sec = 59;
            millisec = 999;
        }
        // Example output: 2018-12-06_09-05-00-000. The year is not padded.
        String timeStamp = String.format("%d-%02d-%02d_%02d-%02d-%02d-%03d", //$NON-NLS-1$
                                                               year,
                                                               month,
                                                               day,
                                                               hour,
                                                               minute,
                                                               sec,
                                                               millisec);
        return timeStamp;
    }

    /**
     * Updates the Date and time widget fields.
     * @param inDateTime : DateTimeStr from DataController 
     */
    public void updateDateAndTimeWidget(DateTimeValue inDateTime)
    {
        // Year, month and day are set together, in the same way as in createDateAndTimeWidget.
        _calendar.setDate(inDateTime.getYear(), inDateTime.getMonth() - 1, inDateTime.getDay()); // DateTime month is 0-indexed
        _hourSpinner.setSelection(inDateTime.getHr());
        _minuteSpinner.setSelection(inDateTime.getMin());
    }

    /**
     * Enables or disables the widget
     * param enabled  : Specifies whether to enable or disable the widget fields
     */
    public void setEnabled(boolean enabled)
    {
        _calendar.setEnabled(enabled);
        _hourSpinner.setEnabled(enabled);
        _minuteSpinner.setEnabled(enabled);
    }
}
