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
public class SynchEObjectProgressMonitor extends ProgressMonitorDialog {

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
   * Creates a progress monitor. Whenever possible use the convenience
   * operations in ProgressMonitorDialog rather than creating and using an
   * instance of this class directly.
   * 
   * @param parent
   *          the parent shell.
   */
  public SynchEObjectProgressMonitor(Shell parent) {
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
    createMessageArea(parent);
    createCustomComposite(parent);
    // Unlike the drive dialog, the bar is created hidden, so callers must show it with
    // setProgressBarVisible.
    progressIndicator = new ProgressIndicator(parent, 2);
    progressIndicator.setVisible(false);
    GridData gd = new GridData();
    gd.horizontalAlignment = GridData.FILL;
    gd.grabExcessHorizontalSpace = true;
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
   * @param exitWithCancel if true the progress monitor is cancelled without waiting.
   */
  protected void autoClose(boolean exitWithCancel)
  {
	  int cancelTimer;
	  
	  setCancelable( false );
	  setProgressBarVisible( false );
		  
	  cancelTimer = AUTO_CLOSE_TIME;
	  // Loops only when exitWithCancel is false, so cancelling closes without a countdown.
	  // Otherwise it sleeps about 2 seconds, as the timer runs 2, 1, 0.
	  while(!exitWithCancel) {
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
	  
	  // Set right away when requested, since the countdown was skipped.
	  if(exitWithCancel)
		  getProgressMonitor().setCanceled(true);
  }
  
  protected void setCancelButtonAsDefault() {
	  getShell().setDefaultButton(getButton(IDialogConstants.CANCEL_ID));
  }
  
	@Override
	protected void aboutToRun() {

		super.aboutToRun();
		
		// Runs after super.aboutToRun so the title is set once the shell exists.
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
    // Fixed 500 x 35 size hints keep the dialog size steady as messages change.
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
    // This dialog reserves 250 px for stacked content.
    centralComp_GridData.heightHint = 250;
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
    // syncExec makes this callable from worker threads, and the caller waits until the change is
    // applied.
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
    // asyncExec returns at once, so the label is updated later on the UI thread.
    Display.getDefault().asyncExec(new Runnable() {
      @Override
      public void run() {
    	  // The label may be disposed by the time the queued runnable runs, if the dialog closed
    	  // in the meantime.
    	  if(!messageLabel.isDisposed()) {
    		  messageLabel.setText(message);
    		  messageLabel.update();
    		  messageLabel.getParent().layout();
    	  }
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
    // Blocks the caller until the UI thread has raised the composite.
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
        // Ownership of the image passes to ImageComposite, which disposes it.
        Image image = GUIUtils.createImage("com.dravera.pas.motion.common.gui", imagePath); //$NON-NLS-1$
        Composite imageComposite = new ImageComposite(
            SynchEObjectProgressMonitor.this.getStackComposite(), image);
        updateStack(imageComposite);
      }
    });
  }

  /**
   * Cancel button action. This method cancels an active action and closes the active editor part.
   */
   @Override
   public void cancelPressed() {
	    // Routed through cancel so the button and programmatic cancellation behave the same.
	    cancel();
   } 
  
  public void cancel() {
    // syncExec lets worker threads call this; it also closes the active editor without saving, so
    // any unsaved edits there are lost.
    GUIUtils.getDisplay().syncExec(() ->{
    	super.cancelPressed();
    	GUIUtils.closeEditorPart(GUIUtils.getActiveEditor(), false);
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
    // Previous top controls remain as hidden children and are not disposed.
    _stackLayout.topControl = composite;
    _centralComposite.update();
    _centralComposite.layout();
  }

}
