package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * 
 * This class is a simple dialog class which facilitates the user to login as a
 *         st user.
 * 
 */
public class STLogin extends PilzTitleAreaDialog {

   /**
    * Create the st user login dialog
    * 
    * @param parentShell the parent shell, or null to create a top-level shell
    */
   public STLogin(Shell parentShell) {
      super(parentShell, PASMessages.STLoginDialog_TITLE);
   }

   /**
    * @wbp.parser.constructor
    */
   public STLogin(Shell parentShell, String pTitle, String pInitialMessage) {
      // The title and initial message parameters are only partly used: pInitialMessage is ignored,
      // and the message set in createPilzDialogArea applies.
      super(parentShell, pTitle);
   }

   @Override
   protected Control createPilzDialogArea(Composite parent) {

      Composite mainPanel = new Composite(parent, SWT.NONE);
      Label stUserDialogTextLabel = new Label(mainPanel, SWT.WRAP);
      stUserDialogTextLabel
            .setText(PASMessages.STLoginDialog_MESSAGE_ClickOkToComplete);
      // The second argument is a raw message type passed to the title area, not a named constant.
      setMessage(PASMessages.STLoginDialog_LABEL, 1);
      // Convenience variables
      int BORDER_WIDTH = 24;
      // Composite
      mainPanel.setLayout(new FormLayout());
      // stUserDialogTextLabel
      FormData fmData = new FormData();
      fmData.left = new FormAttachment(0, 12);
      fmData.top = new FormAttachment(0, BORDER_WIDTH);
      stUserDialogTextLabel.setLayoutData(fmData);

      return mainPanel;
   }

   /**
    * Overriding this method to perform following operation to st user login.
    * 1) Set FS mode state to false.2) logging message.
    */
   @Override
   protected void okPressed() {
      // Logs the OK action and then the successful login before FS mode is switched off. Both
      // lines are logged before the switch is attempted.
      getLogger().log(UserActions.USER_ACTION,
            "Ok pressed on ST Login Dialog");
      getLogger().log(UserActions.USER_ACTION,
            "User successfully logged in as ST User");
      FSModeStateManager.get().setFSMode(false);
      super.okPressed();
   }

   /**
    * Keeps the OK button enabled and only clears the error message once the
    * page is complete.
    */
   @Override
   public void setPageComplete(boolean pageComplete) {
      // Overrides the base behaviour so OK is enabled even for an incomplete page. An error
      // message, once shown, is kept until the page is reported complete.
      getButton(IDialogConstants.OK_ID).setEnabled(true);
      if (pageComplete) {
         // All is ok, remove error message
         setErrorMessage(null);
      }
   }
}
