package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.util.TimeFormatter;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * The TimeWidgetSelectionListener is the implementation for the widget selection listener for a variable of
 * type TIME.
 */
public class TimeWidgetSelectionListener extends AWidgetActionSelectionListener {

  /** the Spinner widget for the days. */
  private Spinner _daySpinner;

  /** the Spinner widget for the hours. */
  private Spinner _hourSpinner;

  /** the Spinner widget for the minutes. */
  private Spinner _minuteSpinner;

  /** the Text widget for the seconds. */
  private Text _secondTextfield;

  /** the Text widget for the milliseconds. */
  private Text _millisecTextfield;

  /** the widget button for negative values. */
  private Button _negativeButton;

  /**
   * Constructor for the TimeWidgetSelectionListener.
   * 
   * @param variable
   *          WatchedVariable: the watched variable to set as control value or to start force.
   * @param shell
   *          Shell: the shell that is associated with the source widget to be disabled in case of Start
   *          Force / Control Value action.
   * @param viewer
   *          Viewer: the TreeViwer for the Watch List UI.
   * @param daySpinner
   *          Spinner: the spinner widget for the day of the time fields.
   * @param hourSpinner
   *          Spinner: the spinner widget for the hour of the time fields.
   * @param minuteSpinner
   *          Spinner: the spinner widget for the minutes of the time fields.
   * @param secondTextfield
   *          Text: the text field for the seconds of the time fields.
   * @param millisecTextfield
   *          Text: the text field for the millisecond of the time fields.
   * @param negativeButton
   *          Button: the button for negative value.
   */
  public TimeWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer, Spinner daySpinner,
      Spinner hourSpinner, Spinner minuteSpinner, Text secondTextfield, Text millisecTextfield,
      Button negativeButton) {
    // The hour spinner is handed to the superclass, which uses it as the widget to focus when an
    // error is shown (_focusIfErrorSink).
    super(variable, shell, viewer, null, hourSpinner);

    _daySpinner = daySpinner;
    _hourSpinner = hourSpinner;
    _minuteSpinner = minuteSpinner;
    _secondTextfield = secondTextfield;
    _millisecTextfield = millisecTextfield;
    _negativeButton = negativeButton;
  }

  @Override
  protected void handleOK() throws VariableForceStateException {
    // OK stops an active force before the value is set.
    processSetValue(true);
  }

  @Override
  protected void handleOnlineAction() throws VariableForceStateException {
    // Skips the force stop, so the value is only prepared and then the control or force is started
    // with it.
    processSetValue(false);
    startControlOrForce(_variable);
  }

  /**
   * Processes the values for the TIME variable. First, if a force is active, the force will be stopped, 
   * then the value of the variable will be
   * set.
   * 
   * @param processForceStop
   *          boolean: <code>true</code> to process the force stop, <code>false</code> otherwise.
   */
  private void processSetValue(boolean processForceStop) {
    // Without a viewer nothing is set and the shell stays open.
    if (_viewer != null) {
      double days = _daySpinner.getSelection();
      double hours = _hourSpinner.getSelection();
      double mins = _minuteSpinner.getSelection();
      // A blank field counts as zero; any other text must parse as a BigDecimal or a
      // NumberFormatException is thrown.
      BigDecimal seconds = _secondTextfield.getText().trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(
          _secondTextfield.getText());
      BigDecimal milliseconds = _millisecTextfield.getText().trim().isEmpty() ? BigDecimal.ZERO
          : new BigDecimal(_millisecTextfield.getText());

      // Prepare the value of the time fields in microseconds:
      BigInteger time = DebugLogicUtilities.getMicrosecondsFromTimeFields(days, hours, mins, seconds,
          milliseconds, _negativeButton.getSelection());

      // Check if the entered value exceeds the maximal positive time value:
      if (time.compareTo(TimeFormatter.MAX_POSITIVE_VALUE) == 1) {
        // Only the positive limit is checked here; a negative time is never compared to a lower
        // bound.
        displayErrorMessage(null, ResourceMessages.MSG_TimeLimitExceeded, _focusIfErrorSink);

        // throw an exception denoting that an error occurred and here of the time limit exceeded:
        throw new VariableForceStateException(VariableForceStateException.StartForceErrorType.INVALID_VALUE_FORMAT);
      }

      // STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED stands for the path where no stop was asked for,
      // so it falls into the success cases below.
      STOP_FORCE_RESULT lastStopForceStatus = processForceStop ?
          stopForcing(_variable)
          : STOP_FORCE_RESULT.NO_FORCE_STOP_REQUESTED;

      // proceed if the stopping of force is successful or if there was no force to stop:
      switch (lastStopForceStatus) {
      // succeed in the following cases:
        case FORCE_STOP_REQUESTED:
        // The three cases fall through to one shared branch that writes the prepared value.
        case NOT_CURRENTLY_FORCED:
        case NO_FORCE_STOP_REQUESTED:
          // The value is passed as a decimal string of microseconds.
          ForceControlLogicUtilities.setPrepareValueOnWatchedVariable(_variable, time.toString(), true);
          ForceControlLogicUtilities.setPrepareValueForExtensionOfVariable(_variable,
              ResourceMessages.BooleanValueTrue_LABEL);
          _viewer.refresh();
          /* failure or abort is by default ignored */
      }

      // The shell closes after any stop result, including failure, once the time limit check has
      // passed.
      _shell.close();
    }
  }
}
