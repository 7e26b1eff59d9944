/*
 * Lets the user enter a new level 1 (FULL) and level 2 (MAINTENANCE) password for one safety card,
 * then writes them to the model. The PasswordChangeGUI composite built in createDialogArea
 * receives this dialog as its Observer. Each notification lands in update, which copies the
 * composite's message to the title area and enables OK only while the composite's state is true.
 * Pressing OK runs okPressed, which hashes both entries, applies the password changes and possibly
 * the password level, then saves the card's project, each step through EMFResourceModifier without
 * undo support. The dialog closes only after all of these steps succeed.
 */
package com.dravera.pas.motion.safetycard.common.gui.passwords;

import com.dravera.pas.motion.common.gui.dialogs.CancellableTitleAreaDialog;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.EMFResourceModifier;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.model.ChangePasswordModifier;
import com.dravera.pas.motion.safetycard.common.logic.model.SetPasswordLevelModifier;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProject;
import com.dravera.pas.motion.safetycard.common.logic.project.SafetyCardProjectManager;
import com.dravera.pas.motion.safetycard.common.logic.project.SaveSafetyCardResourceModifier;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;
import com.dravera.pas.motion.safetycard.common.model.dis.SafetyCard;

import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * This dialog is used in conjunction with the {@link PasswordChangeGUI} composite to have the enter a new model password and/or the
 * maintenance password.
 */
public class UpdatePasswordDialog extends CancellableTitleAreaDialog implements Observer
{

  /** The safety card to change the model password for. */
  private SafetyCard _card;

  /** the composite lets you change the model password and the maintenance password. */
  private PasswordChangeGUI _passwordChangeComposite;
  /** The OK button. */
  private Button _okButton;

  /** The title. */
  private String _title;
  /** The message. */
  private String _message;
  /** The title of the window. */
  private String _shellTitle;

  /**
   * Create a new {@link UpdatePasswordDialog} with the given title, message and shell title.
   * 
   * @param parent
   *          the parent of the shell
   * @param card
   *          the safety card to change the model password for.
   * @param title
   *          the title
   * @param message
   *          the message
   * @param shellTitle
   *          the shell title
   */
  public UpdatePasswordDialog(final Shell parent, final SafetyCard card, final String title, final String message, final String shellTitle)
  {
    super(parent);
    _title = title;
    _message = message;
    _shellTitle = shellTitle;
    // The card is kept for okPressed, which passes it to every modifier and to the project lookup.
    _card = card;
  }

  @Override
  protected Control createDialogArea(final Composite parent)
  {
    // The dialog hands itself to the composite as the source of the notifications handled in
    // update. The composite is placed directly in parent, and parent is returned as the dialog
    // area instead of a new child composite.
    _passwordChangeComposite = new PasswordChangeGUI(parent, SWT.BORDER, this);
    setTitle(_title);
    setMessage(_message);
    return parent;
  }

  @Override
  protected void createButtonsForButtonBar(final Composite parent)
  {
    // createButton makes OK the default button and routes a press to okPressed through the base
    // dialog's button handling, before the extra listener below runs.
    _okButton = createButton(parent, IDialogConstants.OK_ID, Messages.PWDChange_OK_BUTTON, true);
    _okButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
      public void widgetSelected(final SelectionEvent e)
      {
        if (getShell() != null && !getShell().isDisposed())
        {
          // okPressed keeps the dialog open when saving failed
          return;
        }
        // Reached only when the shell is already null or disposed, that is after okPressed has
        // closed the dialog; the OK code is then set again.
        setReturnCode(IDialogConstants.OK_ID);
        close();
      }
    });
    // OK starts disabled, so it cannot be pressed before update sees a true state from the
    // composite.
    _okButton.setEnabled(false);
    final Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID, Messages.PWDChange_CANCEL_BUTTON, false);
    cancelButton.addSelectionListener(new SelectionAdapter()
    {
      @Override
      public void widgetSelected(final SelectionEvent e)
      {
        // Cancel closes at once with CANCEL_ID; this dialog has applied no modifier on this path.
        setReturnCode(IDialogConstants.CANCEL_ID);
        close();
      }
    });
  }

  @Override
  protected void okPressed()
  {
    // get entered passwords from dialog and hash them
    String encrypted1 = SafetyCardPasswordUtils.sha1AndBase64Encode(_passwordChangeComposite.getLevel1Password());
    // Both entries are hashed before any model change, and ChangePasswordModifier receives only
    // the hashed value.
    String encrypted2 = SafetyCardPasswordUtils.sha1AndBase64Encode(_passwordChangeComposite.getLevel2Password());
    try
    {
      // change level1 password model
      if (null != encrypted1 && !encrypted1.isEmpty())
      {
        ChangePasswordModifier cpm = new ChangePasswordModifier(_card, PasswordLevel.FULL, encrypted1);
        EMFResourceModifier.modifyWithoutUndoRedoSupport(cpm);
      }

      // change level2 password model
      if (null != encrypted2 && !encrypted2.isEmpty())
      {
        ChangePasswordModifier cpm = new ChangePasswordModifier(_card, PasswordLevel.MAINTENANCE, encrypted2);
        EMFResourceModifier.modifyWithoutUndoRedoSupport(cpm);
      }

      // if there was a password set, change password level model as they depend on each other
      if (SafetyCardPasswordUtils.shouldPromptForPassword(_card))
      {
        // This check runs after both password modifiers, so it is made on the updated card; when
        // it holds, the card's level is set to FULL.
        SetPasswordLevelModifier modifier = new SetPasswordLevelModifier(_card, PasswordLevel.FULL);
        EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);
      }

      // save safetycard project
      SafetyCardProject project = SafetyCardProjectManager.getInstance().getRegisteredSafetyCardProject(_card);
      // The save runs last so the written resource includes the password and level changes made
      // above.
      SaveSafetyCardResourceModifier modifier = new SaveSafetyCardResourceModifier(_card, project, true);
      EMFResourceModifier.modifyWithoutUndoRedoSupport(modifier);

    }
    catch (Exception e)
    {
      // Any failure in the steps above is logged and shown in the title area. Returning before
      // super.okPressed keeps the dialog open so the user can retry or cancel.
      MotionLogger.logError(e);
      setErrorMessage(Messages.PWDChange_PasswordLevelChangeError);
      return;
    }

    // Sets the OK return code and closes the dialog.
    super.okPressed();
  }

  @Override
  public void update(Observable observable, Object arg)
  {
    // _okButton is assigned in createButtonsForButtonBar, so this relies on notifications arriving
    // only after the button bar exists. A later false state disables OK again.
    setMessage(_passwordChangeComposite.getMessage());
    _okButton.setEnabled(_passwordChangeComposite.getState());
  }

  @Override
  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);

    // The window title is set after the base configuration, so this text is the one shown.
    shell.setText(_shellTitle);
  }

};
