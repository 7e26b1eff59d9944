package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.ProgressIndicator;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A progress monitor dialog which extends the standard Eclipse
 * {@link ProgressMonitorDialog}. It adds the possibility to integrate one or
 * more animated gif images during the progress.
 * 
 */
public class SynchDriveProgressMonitor extends ProgressMonitorDialog {

  /**
   * One second which is used in order to let the thread sleep until the dialog
   * will be autoclosed again/ 
   */
  private static final int ONE_SECOND = 1000;
  
  /**
   * Auto close time defined in seconds.
   */
  private static final int AUTO_CLOSE_TIME = 3;

  // The composite that houses the content of this dialog.
  private Composite _centralComposite;

  // Stackcomposite on the central composite
  private StackLayout _stackLayout;

  /**
   * Never set to true in this class, so the loop in autoClose ends only through cancel or the
   * timer.
   */
  private boolean _doClose = false;

  /**
   * Creates a progress monitor. Whenever possible use the convenience
   * operations in ProgressMonitorDialog rather than creating and using an
   * instance of this class directly.
   * 
   * @param parent
   *          the parent shell.
   */
  public SynchDriveProgressMonitor(Shell parent) {
    super(parent);
  }

  /**
   * Overwritten method from the {@link ProgressMonitorDialog} class. This
   * method has been overwritten because this allows to add one or more
   * {@link Label}'s in the stack composite. Static Images and animated gif
   * images are possible.
   */
  @Override
  protected Control createDialogArea(Composite parent) {
    // Creation order sets the vertical order in the parent: message, then stacked images, then
    // progress bar, then sub-task label.
    createMessageArea(parent);
    createCustomComposite(parent);
    // progressIndicator and subTaskLabel are the base-class fields, which are created here instead
    // of by the superclass, so its progress updates still find them.
    progressIndicator = new ProgressIndicator(parent);
    GridData gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.grabExcessHorizontalSpace = true;
    // Spans two columns to match the two-column grid the dialog parent is expected to use, as the
    // other rows here do.
    gd.horizontalSpan = 2;
    progressIndicator.setLayoutData(gd);
    subTaskLabel = new Label(parent, SWT.LEFT | SWT.WRAP);
    gd = new GridData(GridData.FILL_HORIZONTAL);
    gd.horizontalSpan = 2;
    subTaskLabel.setLayoutData(gd);
    subTaskLabel.setFont(parent.getFont());
    return parent;
  }

  /**
   * Before closing this dialog, hide the progress bar
   * and wait some seconds for closing.
   * @param exitWithCancel if true the progress monitor is cancelled afterwards.
   */
  protected void autoClose(boolean exitWithCancel)
  {
	  int cancelTimer;
	  
	  // Cancel is disabled first so the user cannot cancel during the countdown; only an already
	  // cancelled monitor cuts it short.
	  setCancelable( false );
	  setProgressBarVisible( false );
		  
	  cancelTimer = AUTO_CLOSE_TIME;
	  // With AUTO_CLOSE_TIME 3 the timer reads 2, then 1, then 0 and breaks, so the thread sleeps
	  // about 2 seconds in total. It blocks the calling thread, so it must not run on the UI
	  // thread.
	  while((!_doClose)) {
		  cancelTimer-=1;
		  System.err.println("Closing dialog in [ " + cancelTimer + " ] seconds...");
	    		    	  
		  if(getProgressMonitor().isCanceled() || cancelTimer < 1) {
			  break;
		  }
		  try {
			  Thread.sleep(ONE_SECOND); // wait some seconds
		  } 
		  catch(InterruptedException e) {
			  MotionLogger.logError(e);
		  }
	  }
	  
	  // Cancellation is set only after the wait, so the dialog stays open for the countdown even
	  // when exitWithCancel is true.
	  if(exitWithCancel)
		  getProgressMonitor().setCanceled(true);
  }
  
  protected void setCancelButtonAsDefault() {
	  getShell().setDefaultButton(getButton(IDialogConstants.CANCEL_ID));
  }
  
	@Override
	protected void aboutToRun() {

		super.aboutToRun();
		
		// Runs after super.aboutToRun so the title is set once the shell exists for the run.
		getShell().setText(Messages.DifferentConfigDialog_TitleWindow);
	}

  
  /**
   * Generates the area for the message label of the dialog box.
   * 
   * @param parent
   *          The container of the area.
   * @return The composite which holds all control on this area.
   */

  protected Control createMessageArea(Composite parent) {
    /*
     * Create the message area for the composite. In addition define samely how
     * the layout should look like.
     */
    Composite messageAreaComposite = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    messageAreaComposite.setLayout(layout);

    GridData gridData = new GridData();
    gridData.horizontalSpan = 2;
    gridData.horizontalAlignment = GridData.FILL;
    gridData.grabExcessHorizontalSpace = true;
    messageAreaComposite.setLayoutData(gridData);

    // Message label
    messageLabel = new Label(messageAreaComposite, SWT.NONE);

    /*
     * Define the layout of the message label, align it at the beginning and
     * set the dialog width to specific values in order to avoid changing of
     * the modal dialog appearance.
     */
    GridData messageLabelGridData = new GridData();
    messageLabelGridData.horizontalAlignment = GridData.BEGINNING;
    messageLabelGridData.grabExcessHorizontalSpace = true;
    // Fixed 500 x 35 size hints keep the dialog from resizing when messages of different lengths
    // are set.
    messageLabelGridData.widthHint = 500;
    messageLabelGridData.heightHint = 35;
    messageLabel.setLayoutData(messageLabelGridData);

    return messageAreaComposite;
  }

  /**
   * Creates the custom stacking compositing of this dialog.
   * 
   * @param parent
   *          The container of the area.
   * @return The composite which holds all control on this area.
   */
  protected Control createCustomComposite(Composite parent) {
    Composite dialogContents = new Composite(parent, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 1;
    dialogContents.setLayout(gridLayout);

    GridData dialogContentsGridData = new GridData();
    dialogContentsGridData.horizontalAlignment = GridData.FILL;
    dialogContentsGridData.grabExcessHorizontalSpace = true;
    dialogContentsGridData.verticalAlignment = GridData.FILL;
    dialogContentsGridData.grabExcessVerticalSpace = true;
    dialogContents.setLayoutData(dialogContentsGridData);

    _centralComposite = new Composite(dialogContents, SWT.NONE);
    _stackLayout = new StackLayout();
    _centralComposite.setLayout(_stackLayout);

    GridData centralComp_GridData = new GridData();
    centralComp_GridData.horizontalAlignment = GridData.FILL;
    centralComp_GridData.grabExcessHorizontalSpace = true;
    centralComp_GridData.verticalAlignment = GridData.FILL;
    centralComp_GridData.grabExcessVerticalSpace = true;
    // Reserves 190 px for the stacked image area even when no composite is on top.
    centralComp_GridData.heightHint = 190;
    _centralComposite.setLayoutData(centralComp_GridData);

    return dialogContents;
  }

  /**
   * A convenience method which shows or hides the progress bar.
   * 
   * @param visible
   *          if true the progress bar is visible for the user
   */
  protected void setProgressBarVisible(final boolean visible) {
    // syncExec lets worker threads call this; the caller waits until the bar is hidden or shown.
    Display.getDefault().syncExec(new Runnable() {
      @Override
      public void run() {
        progressIndicator.setVisible(visible);
        progressIndicator.update();
        progressIndicator.getParent().layout();
      }
    });
  }

  /**
   * Sets a new message for this dialog.
   * 
   * @param message
   *          the new message which should be displayed in this dialog.
   */
  protected void setMessage(final String message) {
    // asyncExec returns at once, so the label may change after this method returns. There is no
    // disposed check, so a message queued while the dialog closes may reach a disposed label.
    Display.getDefault().asyncExec(new Runnable() {
      @Override
      public void run() {
        messageLabel.setText(message);
        messageLabel.update();
        messageLabel.getParent().layout();
      }
    });
  }

  /**
   * Retrieves the central composite of this dialog.
   * 
   * @return the central composite.
   */
  protected Composite getStackComposite() {
    return _centralComposite;
  }

  /**
   * Sets the given composite to the top of the stack layout.
   * 
   * @param composite
   */
  protected void addCompositeToTopOfStack(final Composite composite) {
    // Blocks until the stack shows the composite; the composite must already be a child of
    // getStackComposite for StackLayout to show it.
    Display.getDefault().syncExec(new Runnable() {
      @Override
      public void run() {
        updateStack(composite);
      }
    });
  }

  /**
   * Creates an image composite with the given image location which will be added to
   * the stack of this dialog.
   * 
   * @param imagePath
   *          the new image which should displayed in this dialog.
   */
  protected void addCompositeToTopOfStack(final String imagePath) {
    Display.getDefault().syncExec(new Runnable() {
      @Override
      public void run() {
        // The created image is handed to ImageComposite, which disposes it when the composite is
        // disposed.
        Image image = GUIUtils.createImage("com.dravera.pas.motion.common.gui", imagePath); //$NON-NLS-1$
        Composite imageComposite = new ImageComposite(
            SynchDriveProgressMonitor.this.getStackComposite(), image);
        updateStack(imageComposite);
      }
    });
  }

  /**
   * Helper method which sets the top composite and updates the progress
   * monitor afterwards.
   * 
   * @param composite
   *          the new top composite
   */
  private void updateStack(Composite composite) {
    // Earlier top controls are only hidden, not disposed; they stay children of the central
    // composite until the dialog closes.
    _stackLayout.topControl = composite;
    _centralComposite.update();
    _centralComposite.layout();
  }

}
