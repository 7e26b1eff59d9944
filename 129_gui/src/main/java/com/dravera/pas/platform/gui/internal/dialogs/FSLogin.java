/*
 * Dialog that asks for the FS mode password and, when it is accepted, switches the shared
 * FSModeStateManager into FS mode. Each keystroke runs verify on the trimmed text through
 * FSLoginValidator to update the message. okPressed verifies the untrimmed text once more and
 * either enables FS mode and closes the dialog or clears the field and warns. The OK button exists
 * only after createButtonsForButtonBar has run, so setPageComplete must not be called before it.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.fslogin.FSLoginValidator;
import com.dravera.pas.platform.logic.fslogin.FSModeStateManager;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog to ask user for password to use FS mode 
 *
 */
public class FSLogin extends PilzTitleAreaDialog {

	private FSLoginValidator _loginManager = new FSLoginValidator();
	
	private Text _passwordText;
	/**
	 * Caps the password field at 8 characters through setTextLimit.
	 */
	private final int PASSWORD_LENGTH = 8;	
	private String _initialMessage = null;
		
	public FSLogin(Shell shell) {
		super(shell, PASMessages.FSLoginDialog_TITLE);
	}
	
	/**
	 * A non-null initial message replaces the default prompt and is shown as information instead
	 * of as a warning.
	 */
	public FSLogin(Shell shell, String pTitle, String pInitialMessage){
		super(shell, pTitle);
		this._initialMessage = pInitialMessage;
	}

	
	/**
	 * Returns true when the validator accepts the text; a rejected entry resets the message to the
	 * password prompt, shown as information.
	 */
	private boolean verify(String pPassword){
	
		if (this._loginManager.isLoginValid(pPassword) == true){
			// password is correct
			this.setPageComplete(true);
			return true;
		}
		else{
			// password is wrong --> keep on asking for the password
			this.setPageComplete(false);
			this.setMessage(PASMessages.FSLoginDialog_MESSAGE_EnterPassword, IMessageProvider.INFORMATION);
		}
		return false;
	}
	
	protected Control createPilzDialogArea(Composite parent) {
        
		final Composite mainPanel = new Composite(parent, SWT.NONE);
		final Label passwordTextLabel = new Label(mainPanel, SWT.NONE);
		passwordTextLabel.setText(PASMessages.FSLoginDialog_LABEL_Password );
		
		if (this._initialMessage != null){
			this.setMessage(this._initialMessage, IMessageProvider.INFORMATION);
		}
		else{
			this.setMessage(PASMessages.FSLoginDialog_MESSAGE_EnterPassword , IMessageProvider.WARNING);
		}
			
		
		this._passwordText = new Text(mainPanel, SWT.SINGLE | SWT.BORDER);
		this._passwordText.setEchoChar('*');
		
	    this._passwordText.setTextLimit(PASSWORD_LENGTH);  
	    
	    this._passwordText.addModifyListener(new ModifyListener(){	
	    	
	        public void modifyText (ModifyEvent e) {
	            // Runs on every change, including the programmatic clear in okPressed.
	            FSLogin.this.verify(FSLogin.this._passwordText.getText().trim());
	        } 	       
	    });
	    
	    final int BORDER_WIDTH = 24;
	    final int DIST_BETWEEN_PASSWORD_FIELD_AND_TEXT_FIELD = 6;
	    
	    final FormLayout layout = new FormLayout();
	    mainPanel.setLayout(layout);
	    
	    //create label
	    FormData fmData = new FormData();
	    // The label sits 12 pixels from the left and 24 from the top. The text field starts 6
	    // pixels to the right of it on the same top line, stretches to 24 pixels before the right
	    // edge and prefers a width of 200 pixels.
	    fmData.left = new FormAttachment(0, 12);
	    fmData.top = new FormAttachment(0, BORDER_WIDTH);
	    passwordTextLabel.setLayoutData(fmData);	    
	
	    final FormData fmDataTextField = new FormData();
	    fmDataTextField.left = new FormAttachment(passwordTextLabel,  DIST_BETWEEN_PASSWORD_FIELD_AND_TEXT_FIELD);
	    fmDataTextField.top = new FormAttachment(0, BORDER_WIDTH);
	    fmDataTextField.right = new FormAttachment(100, -BORDER_WIDTH);
	    fmDataTextField.width = 200;
	    this._passwordText.setLayoutData(fmDataTextField);
        return mainPanel;	
	}
	
	protected void createButtonsForButtonBar(Composite parent) {        
        super.createButtonsForButtonBar(parent);
        // Called only after super has created the buttons, because setPageComplete looks up the OK
        // button and would find none before that.
        this.setPageComplete(false);
        if (this._initialMessage != null){
			this.setMessage(this._initialMessage, IMessageProvider.INFORMATION);
		}
		else{
			this.setMessage(PASMessages.FSLoginDialog_MESSAGE_EnterPassword , IMessageProvider.WARNING);
		}

    }
	
    protected void okPressed() {
    	getLogger().log(UserActions.USER_ACTION, "Ok pressed on FS Login Dialog");
    	if(this.verify(this._passwordText.getText())) {
    		//password is valid
    		getLogger().log(UserActions.USER_ACTION, "User successfully logged in as FS User");

    		FSModeStateManager.get().setFSMode(true);
    		//
    		// now we are in FS MODE
    		//
    		super.okPressed();
    	} else {
    		//wrong password was entered
    		getLogger().log(UserActions.USER_ACTION, "User entered wrong password in FS Login Dialog");
    		// Clearing fires the modify listener, whose verify call sets the prompt message, so
    		// the invalid-password warning must be set afterwards to stay visible.
    		this._passwordText.setText("");
    		this.setMessage(PASMessages.FSLoginDialog_MESSAGE_InvalidPassword, IMessageProvider.WARNING);
    		this._passwordText.setFocus();
    	}
    }
    
    public void setPageComplete(boolean pageComplete)
    {
        // OK is enabled whether or not the page is complete, so okPressed remains the check that
        // decides; only a complete page clears the error message.
        this.getButton(IDialogConstants.OK_ID).setEnabled(true);
        if (pageComplete)
            this.setErrorMessage(null);
    }

}
