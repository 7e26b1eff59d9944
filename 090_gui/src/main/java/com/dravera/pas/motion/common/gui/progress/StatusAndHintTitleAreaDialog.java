package com.dravera.pas.motion.common.gui.progress;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.util.pojo.Message;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is intended to display a message in the title area of the dialog, 
 * and display Hint and Status area to the user with a Cancel button and an optional hint button.
 * The Status and Hint area are displayed after the title area - ie: at the bottom of
 * the dialog.
 */
public class StatusAndHintTitleAreaDialog extends TitleAreaDialog
{
   private String _dialogTitle;
   private String _dialogMessage;
   private Message[] _statusMessages;
   private String _hintMsg;
   private String _hintBtnName;

   /**
    * Construct a status and hint dialog
    * 
    * @param shell
    *           the shell for the dialog
    * @param dialogTitle
    *           the title of the dialog
    * @param dialogMessage
    *           the message of the dialog
    * @param statusMessages
    *           the messages to display in the status area
    * @param hint
    *           the hint to display
    * @param hintButtonName
    *           the name of the button that provides a hint.
    */
   public StatusAndHintTitleAreaDialog(Shell shell, String dialogTitle, String dialogMessage, Message[] statusMessages, String hint, String hintButtonName)
   {
      super(shell);
      this._statusMessages = statusMessages;
      this._hintMsg = hint;
      this._dialogTitle = dialogTitle;
      this._dialogMessage = dialogMessage;
      this._hintBtnName = hintButtonName;
   }

   /**
    * Creates the status area (messages with their images) followed by the hint row.
    * 
    * @param parent
    *           the parent composite
    * @return the status area control
    */
   protected Control createStatusArea(Composite parent)
   {
      //visual separator from the title bar
      Label titleBarSeparator = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
      titleBarSeparator.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      
      Composite enclosingComp = new Composite(parent, SWT.NONE);
      enclosingComp.setLayout(new GridLayout());
      GridData enclosingGD = new GridData(SWT.CENTER, SWT.CENTER, true,
            true);
      enclosingComp.setLayoutData(enclosingGD);
      
      
      Group statusGroup = new Group(enclosingComp, SWT.NONE);
      statusGroup.setText(Messages.StatusAndHintTitleAreaDialog_Status);
      // Two columns put each message label beside its image label, which is the pair addStatusRow
      // always adds.
      statusGroup.setLayout(new GridLayout(2, false));
      GUIUtils.applyStyleToControlFont(SWT.BOLD, statusGroup);

      // A null status array throws here; an empty one leaves the status group with only its title.
      for (Message status : _statusMessages)
      {
         // Only types 1 and 3 get a row. Every other type is dropped without notice, so a new type
         // needs a case here to be shown.
         switch (status.getMessageType())
         {
            case 1:
               addStatusRow(statusGroup, status.getMessage(), "/images/icons/complete_status.gif");
               break;
            case 3:
               addStatusRow(statusGroup, status.getMessage(), "/images/icons/delete_edit.gif");
               break;
            default:
               //we do not display other type of messages
               break;
         }
      }
      
      addHintRow(enclosingComp);

      // The group is returned even though the hint row is added to enclosingComp, so callers get
      // the status group and not the whole area.
      return statusGroup;
   }
   
   
   /**
    * Add row in the given status group to display the message with an image from the given path.
    * 
    * @param multiLineStatusComp
    * @param statusMsg
    * @param activatorStatusImagePath
    */
   private void addStatusRow(Group multiLineStatusComp, String statusMsg, String activatorStatusImagePath)
   {
      Label statusMsgLbl = new Label(multiLineStatusComp, SWT.NONE);
      statusMsgLbl.setText(statusMsg);

      // The image comes from the plug-in's shared registry, so it is not disposed here; if the
      // path was never registered, the label has no image.
      Image img = Activator.getDefault().getImageRegistry().get(activatorStatusImagePath);

      Label statusImgLbl = new Label(multiLineStatusComp, SWT.FILL);
      statusImgLbl.setImage(img);
      // A fixed 20x16 cell keeps the icon column the same width whatever the image size.
      statusImgLbl.setLayoutData(new GridData(20, 16));
   }

   /**
    * Add row in the given parent to help the user with the given hint.
    * 
    * @param parent
    */
   private void addHintRow(Composite parent)
   {
      Composite hintComp = new Composite(parent, SWT.NONE);
      // Three columns hold the icon, the bold "Hint" key and the hint text in one row.
      hintComp.setLayout(new GridLayout(3, false));
      GridData gd = new GridData();
      // A span of 2 has no effect here, since enclosingComp has a one-column GridLayout.
      gd.horizontalSpan = 2;
      hintComp.setLayoutData(gd);

      Image img = Activator.getDefault().getImageRegistry().get("/images/icons/status/message_info.gif");

      Label statusImgLbl = new Label(hintComp, SWT.FILL);
      statusImgLbl.setImage(img);

      Label hintKey = new Label(hintComp, SWT.NONE);
      hintKey.setText(Messages.StatusAndHintTitleAreaDialog_Hint);
      GUIUtils.applyStyleToControlFont(SWT.BOLD, hintKey);

      Label hintMsgLbl = new Label(hintComp, SWT.FILL);
      // A null hint makes Label.setText throw, so callers must pass at least an empty string.
      hintMsgLbl.setText(_hintMsg);
   }

   @Override
   protected void createButtonsForButtonBar(Composite parent)
   {
	  //show the hint button only if a name is provided
	  if((_hintBtnName != null) && (!_hintBtnName.isEmpty())) {
         // The hint button reuses OK_ID, so pressing it follows the dialog's OK path and returns
         // OK from open().
         createButton(parent, IDialogConstants.OK_ID, _hintBtnName, false);
	  }
	  
      // add a cancel button
      createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, true);
   }

   @Override
   protected void configureShell(Shell newShell)
   {
      super.configureShell(newShell);

      // set the title
      newShell.setText(_dialogTitle);
   }

   @Override
   protected Control createDialogArea(Composite parent)
   {
      setTitle(_dialogTitle);
      // The message is always shown at WARNING level, whatever the status messages hold.
      setMessage(_dialogMessage, IMessageProvider.WARNING);
      return createStatusArea(parent);
   }

}
