/*
 * Builds two password groups, each with a new-password and a confirm field, under a read-only hint
 * row, and revalidates both levels whenever any of the four fields gains focus or changes. Each
 * handler calls updatePW for both levels. updatePW validates through the injected editor
 * controller, or through SafetyCardConfigUtil when there is none, stores the result per level and
 * passes it to doUpdate. doUpdate sets the confirm-field decoration, records or clears the
 * confirmed passwords and the status message, then notifies observers, which read getState,
 * getMessage and the password getters. Each level is validated against the other level's entry, so
 * the two levels are checked together.
 */
package com.dravera.pas.motion.safetycard.common.gui.passwords;

import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.wizards.PasswordSettingsComposite;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.ISafetyCardPasswordSetEditorController;
import com.dravera.pas.motion.safetycard.common.logic.safetycard.SafetyCardConfigUtil;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

import java.util.Observable;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class PasswordChangeGUI extends Observable {
  private Text _txtLevel1NewPwd;
  private Text _txtLevel1ConfirmPwd;
  /**
   * Error decoration on the level-1 confirm field; doUpdate swaps its image and text, and
   * updateHelpBox copies them into the hint row.
   */
  private ControlDecoration _txtLvl1ConfirmPwdDecorator;

  private Text _txtLevel2NewPwd;
  private Text _txtLevel2ConfirmPwd;
  private ControlDecoration _txtLvl2ConfirmPwdDecorator;

	private ISafetyCardPasswordSetEditorController _safetyCardPasswordEditorController;
  /**
   * Status text for observers, written only by setLevelSelection.
   */
  private String _message;

  /**
   * Level-1 confirm text; doUpdate resets it to null and sets it again only on an OK result.
   */
  private String _Level1Password;

  private String _Level2Password;

  /**
   * Last level-1 result, null until the first validation, so getState stays false until then.
   */
  private ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult _level1ValidationResult;

  private ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult _level2ValidationResult;

  /**
   * Read-only field that mirrors the description text of the last decoration shown.
   */
  private Text _pwHint;

  private Label _pwHintIcon;


  /**
   * Builds the widgets before registering the dialog as observer, so the notification at the end
   * of createDialogArea reaches no observer here.
   */
  public PasswordChangeGUI(Composite parent, int style, UpdatePasswordDialog updatePasswordDialog) {
  	_safetyCardPasswordEditorController = null;
  	_message = "";
    _Level1Password = null;
    _Level2Password = null;
    createDialogArea(parent);
    addObserver(updatePasswordDialog);
  }

  /**
   * Registers the composite as observer first, so it receives the initial notification; the
   * widgets are placed inside that same composite.
   */
  public PasswordChangeGUI(Composite parent, ISafetyCardPasswordSetEditorController pwController, PasswordSettingsComposite passwordSettingsComposite) {
  	_safetyCardPasswordEditorController = pwController;
  	_message = "";
    _Level1Password = null;
    _Level2Password = null;
    addObserver(passwordSettingsComposite);
    createDialogArea(passwordSettingsComposite);
  }

  protected Control createDialogArea(Composite parent) {
  	
  	Composite passwordHintBox = new Composite(parent, SWT.NONE);
    passwordHintBox.setData(new GridData(SWT.TOP, SWT.FILL, true, true, 2, 1));
  	passwordHintBox.setLayout(new GridLayout(2, false));
   	_pwHintIcon = new Label(passwordHintBox, SWT.NONE);
  	_pwHint = new Text(passwordHintBox, SWT.NONE);
  	_pwHint.setEditable(false);
  	
      Group grpLevelPassword = createGroup(parent, Messages.PWDChange_Group_Level1Title);
      
      Label lblNewPassword = new Label(grpLevelPassword, SWT.NONE);
      lblNewPassword.setText(Messages.PWDChange_NewPassword);
      
      _txtLevel1NewPwd = new Text(grpLevelPassword, SWT.BORDER | SWT.PASSWORD);
      GridData gd_text_1 = new GridData(GridData.FILL_HORIZONTAL);
      _txtLevel1NewPwd.setLayoutData(gd_text_1);
      // Validating on focus as well as on modify makes the hint row switch to this level's status
      // as soon as the field is entered, without typing.
      _txtLevel1NewPwd.addFocusListener(new FocusAdapter() {
      	@Override
      	public void focusGained(FocusEvent e) {
      		handlePW1Update();
      	}
      });
      _txtLevel1NewPwd.addModifyListener(new ModifyListener() {
      	@Override
      	public void modifyText(ModifyEvent e) {
      		handlePW1Update();
      	}
      });

	    _txtLevel1NewPwd.setFocus();

      
      Label lblConfirmPassword = new Label(grpLevelPassword, SWT.NONE);
      lblConfirmPassword.setText(Messages.PWDChange_ConfirmPassword);

      _txtLevel1ConfirmPwd = new Text(grpLevelPassword, SWT.BORDER | SWT.PASSWORD);
      GridData gd_text_2 = new GridData(GridData.FILL_HORIZONTAL);
      _txtLevel1ConfirmPwd.setLayoutData(gd_text_2);
      // Starts hidden with an empty description until the first validation.
      _txtLvl1ConfirmPwdDecorator = createControlDecoratorForWidget(_txtLevel1ConfirmPwd, "");
      _txtLevel1ConfirmPwd.addFocusListener(new FocusAdapter() {
      	@Override
      	public void focusGained(FocusEvent e) {
          handlePW1Update();
      	}
      });
      _txtLevel1ConfirmPwd.addModifyListener(new ModifyListener() {
      	@Override
      	public void modifyText(ModifyEvent e) {
      		handlePW1Update();
      	}
      });

      Group grpLevelPassword_1 = createGroup(parent, Messages.PWDChange_Group_Level2Title);
      
      Label lblLevel2NewPassword = new Label(grpLevelPassword_1, SWT.NONE);
      lblLevel2NewPassword.setText(Messages.PWDChange_NewPassword);
      
      _txtLevel2NewPwd = new Text(grpLevelPassword_1, SWT.BORDER | SWT.PASSWORD);
      _txtLevel2NewPwd.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      _txtLevel2NewPwd.addFocusListener(new FocusAdapter() {
      	@Override
      	public void focusGained(FocusEvent e) {
      		handlePW2Update();
      	}
      });
      _txtLevel2NewPwd.addModifyListener(new ModifyListener() {
      	@Override
      	public void modifyText(ModifyEvent e) {
      		handlePW2Update();
      	}
      });

      Label lblLevel2ConfirmPassword = new Label(grpLevelPassword_1, SWT.NONE);
      lblLevel2ConfirmPassword.setText(Messages.PWDChange_ConfirmPassword);
      
      _txtLevel2ConfirmPwd = new Text(grpLevelPassword_1, SWT.BORDER | SWT.PASSWORD);
      _txtLevel2ConfirmPwd.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
      _txtLvl2ConfirmPwdDecorator = createControlDecoratorForWidget(_txtLevel2ConfirmPwd, "");
      _txtLevel2ConfirmPwd.addFocusListener(new FocusAdapter() {
      	@Override
      	public void focusGained(FocusEvent e) {
      		handlePW2Update();
      	}
      });
      _txtLevel2ConfirmPwd.addModifyListener(new ModifyListener() {
      	@Override
      	public void modifyText(ModifyEvent e) {
      		handlePW2Update();
      	}
      });
      
      // Initial notification so observers can read the starting state; both results are still null
      // here.
      setChanged();
      notifyObservers();
      
      return parent;
  }

	/**
	 * Each group spans two parent columns, holds a two-column label/field grid and is set 10
	 * pixels below the previous row.
	 */
	private Group createGroup(Composite parent, String title) {
	  Group grp = new Group(parent, SWT.NONE);
    GridData gd_data = new GridData(GridData.FILL_HORIZONTAL);
    gd_data.horizontalSpan = 2;
    gd_data.verticalIndent = 10;
		grp.setLayoutData(gd_data);
      grp.setText(title);
      GridLayout gridLayout = new GridLayout(2, false);
      gridLayout.marginWidth = 20;
      gridLayout.marginHeight = 10;
      gridLayout.verticalSpacing = 10;
      grp.setLayout(gridLayout);
		return grp;
	}
	
	  /**
	   * The error image is only a starting value, and the decoration stays hidden until doUpdate
	   * calls show.
	   */
	  private ControlDecoration createControlDecoratorForWidget(Control control, String textMessage) {
	    ControlDecoration controlDec = new ControlDecoration(control, SWT.TOP | SWT.RIGHT);
	    FieldDecoration fieldDecoration = FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR);
	    Image img = fieldDecoration.getImage();
	    controlDec.setImage(img);
	    controlDec.setDescriptionText(textMessage);
	    controlDec.hide();
	    controlDec.setMarginWidth(4);
	    return controlDec;
	  }

  /**
   * Validates level 1 first and level 2 last, so the final doUpdate, and with it the message and
   * the hint row, reflect level 2.
   */
  protected void handlePW2Update() {
  	updatePW(_txtLevel1NewPwd, _txtLevel1ConfirmPwd, _txtLevel2NewPwd, _txtLvl1ConfirmPwdDecorator);
  	updatePW(_txtLevel2NewPwd, _txtLevel2ConfirmPwd, _txtLevel1NewPwd, _txtLvl2ConfirmPwdDecorator);
  	updateHelpBox(_txtLvl2ConfirmPwdDecorator);
	}

	/**
	 * Mirror of handlePW2Update: level 2 is validated first, so the level-1 result decides the
	 * final message and the hint row.
	 */
	protected void handlePW1Update() {
  	updatePW(_txtLevel2NewPwd, _txtLevel2ConfirmPwd, _txtLevel1NewPwd, _txtLvl2ConfirmPwdDecorator);
  	updatePW(_txtLevel1NewPwd, _txtLevel1ConfirmPwd, _txtLevel2NewPwd, _txtLvl1ConfirmPwdDecorator);
  	updateHelpBox(_txtLvl1ConfirmPwdDecorator);
	}

	/**
	 * Skips the update when the hint already shows this text and image, which avoids a repack on
	 * every keystroke.
	 */
	private void updateHelpBox(ControlDecoration cDecoration) {
		String descriptionText = cDecoration.getDescriptionText();
		if (_pwHint.getText().equals(descriptionText) && _pwHintIcon.getImage().equals(cDecoration.getImage())) {
			return;
		}
  	_pwHint.setText(cDecoration.getDescriptionText());
  	_pwHintIcon.setImage(cDecoration.getImage());
  	_pwHint.getParent().pack();
  	// The icon shows only when there is text, so an empty description leaves the row blank.
  	_pwHintIcon.setVisible(descriptionText.length() > 0);
	}

	/**
	 * Will query the password field and emit an update to the observers.
	 *
	 * @param newPwd the text widget to read
	 * @param newPwdConfirm the text widget to check against
	 * @param otherPwd the text widget to check against
	 * @param cDecoration the decoration to use when an error is highlighted
	 ***/
	private void updatePW(final Text newPwd, final Text newPwdConfirm, final Text otherPwd, ControlDecoration cDecoration) {
		String plaintextPassword = newPwd.getText();
		String plaintextPasswordConfirm = newPwdConfirm.getText();
		String plaintextPwOther = otherPwd.getText();

	  // encode and transform the passwords
		SafetyCardPasswordUtils.sha1AndBase64Encode(plaintextPassword);
		SafetyCardPasswordUtils.sha1AndBase64Encode(plaintextPasswordConfirm);
		SafetyCardPasswordUtils.sha1AndBase64Encode(plaintextPwOther);
		
		ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult valResult = null;
		int pwLvlInt = 1;
		// The level is told by widget identity: only the level-1 field counts as level 1, and any
		// other field counts as level 2.
		boolean isLvl1 = newPwd == this._txtLevel1NewPwd;
		if (_safetyCardPasswordEditorController == null) {
			valResult = SafetyCardConfigUtil.validateSafetyCardPassword(plaintextPassword, plaintextPasswordConfirm, plaintextPwOther);
		} else {
			// With a controller, level 1 is set as FULL and level 2 as MAINTENANCE.
			PasswordLevel pwLvl = isLvl1 ? PasswordLevel.FULL : PasswordLevel.MAINTENANCE;
			valResult = _safetyCardPasswordEditorController.setPassword(pwLvl, plaintextPassword, plaintextPasswordConfirm, plaintextPwOther);
		}
		if (isLvl1) {
  		_level1ValidationResult = valResult;
  	} else {
  		_level2ValidationResult = valResult;
  		pwLvlInt = 2;
  	}
		doUpdate(valResult, cDecoration, pwLvlInt, plaintextPwOther);
	}

	/**
	 * Resets both decorations without validating. NONE reaches the default branch of doUpdate,
	 * which hides each decoration, and level 0 stores PWDChange_UpdateInfo as the message. It also
	 * clears both stored passwords.
	 */
	public void updateStatus() {
		doUpdate(ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult.NONE, _txtLvl1ConfirmPwdDecorator, 0, "");
		doUpdate(ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult.NONE, _txtLvl2ConfirmPwdDecorator, 0, "");
	}

	/**
	 * Does the UI update based on result.
	 *
	 * @param result
	 *                the validation result to show
	 * @param controlDecorator
	 *                Allows for correct update of decorator according to password level.
	 * @param levelSelected -  1 for level1, 2 for level2, 0 for n/a
	 */
  private void doUpdate(ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult result, ControlDecoration controlDecorator, int levelSelected, String otherPwdValue) {
		String message = "";
		boolean showIcon;
		// Both passwords are cleared on every call, so the getters reflect only the last doUpdate.
		// If that call reports OK, both confirm texts are stored, whatever the other level's
		// result was.
		_Level1Password = null;
		_Level2Password = null;
		// The OK image is the default, kept for OK and for the default branch.
		Image icon = Activator.getDefault().getImageRegistry().get("images/status/message_ok.gif");
		showIcon = true;
		switch (result) {
		case OK:
			_Level1Password = _txtLevel1ConfirmPwd.getText();
			_Level2Password = _txtLevel2ConfirmPwd.getText();
			break;
		case TOO_SHORT:
			message = Messages.PasswordSettingsComposite_PasswordTooShort;
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_info.gif");
			break;
		case TOO_LONG:
			message = Messages.PasswordSettingsComposite_PasswordTooLong;
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_info.gif");
			break;
		case INVALID:
			message = Messages.PasswordSettingsComposite_PasswordInvalid;
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_error.gif");
			break;
		case NO_CONFIRMATION:
		case CONFIRMATION_INCOMPLETE:
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_info.gif");
			message = Messages.PasswordSettingsComposite_PasswordConfirmation;
			break;
		case CONFIRMATION_NOT_MATCHING:
			message = Messages.PasswordSettingsComposite_PasswordNotMatching;
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_warning.gif");
			break;
		case SAME_LEVEL_PASSWORD_ERROR:
			message = Messages.SafetyCardConfigPasswordsWizardPage_PasswordsLevelSameError;
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_warning.gif");
			break;
		case NO_PASSWORD_ENTERED:
			message = Messages.PasswordSettingsComposite_NoPassword;
			icon = Activator.getDefault().getImageRegistry().get("images/status/message_info.gif");
			break;
		// The default branch covers NONE and any unlisted result; it only hides the decoration.
		default:
			showIcon = false;
			break;
		}

		// The decoration is rewritten only when its image or text differs from the new values.
		if (!icon.equals(controlDecorator.getImage()) || !controlDecorator.getDescriptionText().equals(message)) {
			controlDecorator.setImage(icon);
			controlDecorator.setDescriptionText(message);
		}

		// OK and the default branch leave the message empty, so it falls back to the generic
		// update text; any message shorter than two characters gets the same fallback.
		if (message.length() < 2) {
			message = Messages.PWDChange_UpdateInfo;
		}
		
		if (showIcon) {
			controlDecorator.show();
		} else {
			controlDecorator.hide();
		}

		setLevelSelection(levelSelected, message, result);

		setChanged();
		notifyObservers();
	}

	/**
	 * Only level 0 keeps the computed message. Levels 1 and 2 replace it with a fixed per-level
	 * message, and any other value leaves _message as it was.
	 */
	private void setLevelSelection(int levelSelected, String message, ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult result) {
		if (levelSelected == 0) {
			_message = message;
		} else if (levelSelected == 1) {
			_message = Messages.Level1_Password_Message;
		} else if (levelSelected == 2) {
			_message = Messages.Level2_Password_Message;
		}
	}

	public String getMessage() {
		return _message;
	}

	/**
	 * True only when the last stored result for both levels is OK.
	 */
	public boolean getState() {
		if (_level1ValidationResult == ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult.OK && _level2ValidationResult == ISafetyCardPasswordSetEditorController.SafetyCardPasswordValidationResult.OK) {
			return true;
		} else {
			return false;
		}
	}
	
	public String getLevel1Password() {
		return _Level1Password;
	} 
	
	public String getLevel2Password() {
		return _Level2Password;
	} 

	/**
	 * Selecting all lets the next keystroke replace the level-1 entry.
	 */
	public void setFocus() {
		  _txtLevel1NewPwd.setFocus();
	      _txtLevel1NewPwd.selectAll();
	}	
}
