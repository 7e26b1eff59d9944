/*
 * A progress dialog that also acts as an IProgressMessageReceiver and shows incoming messages in a
 * red list. The list does not exist until the first message arrives. The base dialog content is
 * placed inside a two-column wrapper, so the list can later be added below it across the full
 * width. addMessage may be called from the stepper's worker thread. It hands each message to the
 * UI thread, which creates the list on the first message and then appends the text.
 */
package com.dravera.pas.motion.common.gui.progress;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.progress.IProgressMessageReceiver;
import com.dravera.pas.motion.common.logic.progress.IProgressTaskStepper;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;

/**
 * <p>
 * This class extends the ProgressMonitorDialogWithStatus with the possibility to display messages in a list.
 * <p> This list appears below the normal displayed messages when the first message is added.
 * 
 */
public class ProgressWithMessagesAndStatusDialog extends ProgressMonitorDialogWithStatus implements
    IProgressMessageReceiver
{
    /**
     * Null until the first message, and this null check is what triggers creating the list lazily.
     */
    protected List _errorList = null;

    /** Parent composite*/
    private Composite _parentComposite;
    /**
     * Two-column wrapper that holds the base dialog content and, later, the error list.
     */
    private Composite _dialogAreaComposite;

    /** Color RED */
    private final RGB RGB_RED = new RGB(255, 0, 0);
    
    /**
     * Minimum height of the list in pixels, so it is visible once the dialog is resized.
     */
    private static final int ERRORLIST_MINIMUMHEIGHT = 175;

    public ProgressWithMessagesAndStatusDialog(Shell shell, IProgressTaskStepper progressTaskStepper,
        String dialogTitle, String successMsg, boolean isAutoClose)
    {
        super(shell, progressTaskStepper, dialogTitle, successMsg, isAutoClose);
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
        // The base content is wrapped in its own two-column grid so the later list can span both
        // columns beneath it.
        _dialogAreaComposite = new Composite(parent, SWT.NONE);
        GridLayout gl = new GridLayout(2, false);
        _dialogAreaComposite.setLayout(gl);

        super.createDialogArea(_dialogAreaComposite);

        // The outer parent is kept so it can be laid out and packed again when the list appears.
        _parentComposite = parent;

        // Returns the outer parent, as the base implementation does.
        return parent;
    }

    /**
     * Creates and shows the error list
     */
    protected void createAndShowErrorList()
    {
        // Runs only on the UI thread, through the asyncExec in addMessage.
        _errorList = new List(_dialogAreaComposite, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);
        Color defColor = _errorList.getForeground();
        // Red is built on the same device as the list's default foreground color.
        Color c = new Color(defColor.getDevice(), RGB_RED);
        _errorList.setForeground(c);
        // Spans both columns and grabs extra space in both directions.
        GridData gd = new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1);
        gd.minimumHeight = ERRORLIST_MINIMUMHEIGHT;
        _errorList.setLayoutData(gd);
        // Layout then pack makes the shell grow to show the new list.
        _parentComposite.layout(true);
        _parentComposite.pack(true);
    }

    @Override
    public void addMessage(final Message message)
    {
        // asyncExec moves widget access to the UI thread and returns without waiting for it.
        GUIUtils.getDisplay().asyncExec(new Runnable()
        {
            @Override
            public void run()
            {
                // With three messages, for example, the list is created on the first and gets
                // three rows.
                if (_errorList == null)
                {
                    createAndShowErrorList();
                }
                _errorList.add(message.getMessage());
            }
        });
    }

}
