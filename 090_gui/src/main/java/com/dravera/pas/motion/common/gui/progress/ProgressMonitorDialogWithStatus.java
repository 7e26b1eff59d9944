package com.dravera.pas.motion.common.gui.progress;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.progress.IProgressTaskStepper;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * Class for progress bars with cancel button
 */
public class ProgressMonitorDialogWithStatus extends ProgressMonitorDialog
{
    /**
     * Gives the outcome and the error message after a run. It must not be null when finishedRun or
     * displayError is called.
     */
    private IProgressTaskStepper _stepper;
    private final String _title;
    private final String _successSubTaskMsg;
    /**
     * Defaults to true, so the four-argument constructor closes the dialog after a successful run.
     */
    private boolean _isAutoClose = true;
    private boolean _showExtraButton = false;
    private String _extraButtonText = ""; //$NON-NLS-1$
    private Button _extraButton;
    private SelectionAdapter _extraButtonAdapter;

    /**
     * Creates a new progress dialog under the given parent shell.
     * 
     * @param shell
     *            the parent shell, or <code>null</code> to create a top-level
     *            shell
     */
    public ProgressMonitorDialogWithStatus(Shell shell, IProgressTaskStepper stepper, String title,
        String subtaskSuccessMsg) {
        super(shell);
        _title = title;
        _successSubTaskMsg = subtaskSuccessMsg;
        _stepper = stepper;
    }

    /**
     * Creates a new progress dialog with cancel button
     * @param shell
     * @param stepper
     * @param title
     * @param subtaskSuccessMsg
     * @param isAutoClose - if true then automatically close the dialog on the finish.
     */
    public ProgressMonitorDialogWithStatus(Shell shell, IProgressTaskStepper stepper, String title,
        String subtaskSuccessMsg, boolean isAutoClose) {
        this(shell, stepper, title, subtaskSuccessMsg);
        _isAutoClose = isAutoClose;
    }

    /**
     * Creates a new progress dialog with cancel button
     * @param shell
     * @param stepper
     * @param title
     * @param subtaskSuccessMsg
     * @param isAutoClose - if true then automatically close the dialog on the finish.
     */
    public ProgressMonitorDialogWithStatus(Shell shell, 
        IProgressTaskStepper stepper, 
        String title,
        String subtaskSuccessMsg, 
        boolean isAutoClose,
        boolean showExtraButtonOnCancel,
        String extraButtonText,
        SelectionAdapter selectionAdapter) {
        this(shell, stepper, title, subtaskSuccessMsg, isAutoClose);
        _showExtraButton = showExtraButtonOnCancel;
        _extraButtonText = extraButtonText;
        _extraButtonAdapter = selectionAdapter;
    }

    @Override
    protected void createCancelButton(Composite parent)
    {
        if(_showExtraButton)
        {
            // NO_ID is used so this button does not collide with the cancel button's id. It stays
            // disabled until displayError enables it.
            _extraButton = createButton(parent, IDialogConstants.NO_ID, _extraButtonText, false);
            if(_extraButtonAdapter != null)
            {
                // The close listener is added before the caller's adapter, so with auto-close the
                // dialog is closed when the caller's handler runs.
                if(_isAutoClose)
                {
                    _extraButton.addSelectionListener(new SelectionAdapter()
                    {
                        @Override
                        public void widgetSelected(SelectionEvent e)
                        {
                            ProgressMonitorDialogWithStatus.this.close();
                        }
                    });
                }
                
                _extraButton.addSelectionListener(_extraButtonAdapter);
            }
            _extraButton.setEnabled(false);
        }
        
        // This restates the parent's cancel button setup, because overriding the method replaces
        // it completely. The cursor and the enabled flag must keep matching the parent's
        // behaviour.
        cancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
        if (arrowCursor == null)
        {
            arrowCursor = new Cursor(cancel.getDisplay(), SWT.CURSOR_ARROW);
        }
        cancel.setCursor(arrowCursor);
        setOperationCancelButtonEnabled(enableCancelButton);
    }

    @Override
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(_title);
        // arrowCursor is only set once createCancelButton has run, so it may still be null here.
        shell.setCursor(arrowCursor);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // The parent creates taskLabel and subTaskLabel, so it must run before they are used.
        super.createDialogArea(parent);

        // Centers the task label vertically
        GridData gd = (GridData)taskLabel.getLayoutData();
        gd.verticalAlignment = SWT.CENTER;
        taskLabel.setLayoutData(gd);
        setDataOnLabels();
        // Returns the parent rather than a child, and subclasses rely on this to get their own
        // composite back.
        return parent;
    }

    /**
     * Set Data on Labels to identify which is which.
     */
    private void setDataOnLabels()
    {
        taskLabel.setData("name", "taskLabel"); //$NON-NLS-1$ //$NON-NLS-2$
        subTaskLabel.setData("name", "subTaskLabel"); //$NON-NLS-1$ //$NON-NLS-2$
    }

    @Override
    protected void cancelPressed()
    {
        // Cancel and the end of a run both decrement the nesting depth, so the parent closes or
        // resets its state in the same way on either path.
        decrementNestingDepth();
        super.cancelPressed();
    }

    /**
     * Not an override. The name suggests a ProgressMonitorDialog hook, but the overriding method
     * there has a different name, so this must be called explicitly.
     */
    protected void finishedRun()
    {
        decrementNestingDepth();
        if (_stepper.isFinishedSuccessfully())
        {
            displaySuccess();
            enableOKButton();
            // Without auto-close the dialog stays open with the Cancel button relabelled OK.
            if(_isAutoClose)
            {
                close();
            }
        }
        else
        {
            displayError();
        }
    }

    public void displayError()
    {
        Message errMsg = null;
        if (null != _stepper.getErrorMsg())
        {
            errMsg = _stepper.getErrorMsg();
        }

        if (null != imageLabel && !imageLabel.isDisposed() && null != errMsg)
        {
            // Message type 2 is shown with the warning icon, all others with the error icon
            if (2 == errMsg.getMessageType())
            {
                imageLabel.setImage(Display.getCurrent().getSystemImage(SWT.ICON_WARNING));
            }
            else
            {
                imageLabel.setImage(Display.getCurrent().getSystemImage(SWT.ICON_ERROR));
            }
        }

        if (null != subTaskLabel && !subTaskLabel.isDisposed() && null != _stepper.getErrorMsg())
        {
            String errorMessage = _stepper.getErrorMsg().getMessage();
            // An absent message text clears the label instead of passing null to setText.
            errorMessage = (null == errorMessage) ? "" : errorMessage;
            subTaskLabel.setText(errorMessage);
        }

        // The button switches to OK only while the cancel button is alive, and the extra button is
        // enabled at the same point.
        if (cancel != null && !cancel.isDisposed())
        {
            if(_extraButton != null)
            {
                _extraButton.setEnabled(true);
            }
            // Change the Text on the Button
            enableOKButton();
        }
    }

    /**
     * The method enables the OK Button. This method is called after processing
     * is finished or when an error occured.
     */
    private void enableOKButton()
    {
        // The cancel button keeps CANCEL_ID, so pressing "OK" still goes through cancelPressed.
        cancel.setEnabled(true);
        cancel.setText(Messages.OK);
    }

    /**
     * Display success message after task finished.
     */
    public synchronized void displaySuccess()
    {
        if (null != taskLabel && !taskLabel.isDisposed())
        {
            String successMsg = _stepper.getSuccessTaskLabelMsg();
            if (null != successMsg && !successMsg.isEmpty())
            {
                taskLabel.setText(_stepper.getSuccessTaskLabelMsg());
            }
            else
            {
                // Falls back to a generic label when the stepper gives no task message or an empty
                // one.
                taskLabel.setText(Messages.FINISHED);
            }
        }
        if (null != subTaskLabel && !subTaskLabel.isDisposed() && null != _successSubTaskMsg
            && !_successSubTaskMsg.isEmpty())
        {
            subTaskLabel.setText(_successSubTaskMsg);
        }
        sleepASecond();
    }

    /**
     *  Just sleep time to display the status message on the screen.
     */
    private void sleepASecond()
    {
        try
        {
            // Keeps the success text visible for one second before a possible auto-close.
            Thread.sleep(1000);
        }
        catch (InterruptedException e)
        {
            MotionLogger.logError(e);
        }

    }
    
    /**
     * Gets any additional button (besides OK and Cancel) which was defined via the constructor.
     * @return
     *      the additional button
     */
    public Button getAdditionalButton()
    {
        return _extraButton;
    }
}
