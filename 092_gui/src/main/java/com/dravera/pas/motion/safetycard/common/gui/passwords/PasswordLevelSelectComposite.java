package com.dravera.pas.motion.safetycard.common.gui.passwords;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.safetycard.common.gui.Activator;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.logic.passwords.SafetyCardPasswordUtils;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;

/**
 * Composite for password input for password levels
 */
public class PasswordLevelSelectComposite extends Composite
{

    private Text _pwText;
    private Combo _pwLevelCombo;
    private Text _infoText;              // for showing password levels having no pwd
    private Composite _stackComposite;   // show only the relevant password text controls or the password composite
    private StackLayout _stackLayout;

    private Label _feedbackLabel;        // To indicate a good or bad password

    private Image _OK_IMAGE = Activator.getDefault().getImageRegistry().get("images/status/message_ok.gif"); //$NON-NLS-1$
    private Image _WARNING_IMAGE = Activator.getDefault().getImageRegistry().get("images/status/message_warning.gif"); //$NON-NLS-1$

    private boolean _levelChangeSelection;

    private PasswordLevel _passwordLevel = PasswordLevel.NONE;
    private List<PasswordLevel> _safetyCardPasswordLevels = null;
    private Map<PasswordLevel,String> _safetyCardPasswordLevelpwd = null;
    private String _password = ""; //$NON-NLS-1$
    private PasswordLevel _currPasswordLevel;
    private boolean _showFeedBackIcons = false;
    private final int ICON_SIZE = 16;

    boolean _result;              // True if password is valid

    /**
     * Create the composite.
     *
     * @param parent
     *            parent composite
     * @param style composite style
     * @param safetyCardPasswordLevels   the SafetyCard password levels
     * @param safetyCardPasswordLevelpwd the encoded passwords if any
     * @param levelChangeSelection true if this controller is used for level change selection
     * @param currPasswordLevel current password level
     */
    public PasswordLevelSelectComposite(Composite parent, int style, List<PasswordLevel> safetyCardPasswordLevels, Map<PasswordLevel, String> safetyCardPasswordLevelpwd, boolean levelChangeSelection, PasswordLevel currPasswordLevel) {
        this(parent, style, safetyCardPasswordLevels, safetyCardPasswordLevelpwd, levelChangeSelection, currPasswordLevel, false);
    }

        /**
     * Create the composite.
     *
     * @param parent
     *            parent composite
     * @param style composite style
     * @param safetyCardPasswordLevels   the SafetyCard password levels
     * @param safetyCardPasswordLevelpwd the encoded passwords if any
     * @param levelChangeSelection true if this controller is used for level change selection
     * @param currPasswordLevel current password level
     * @param showFeedBackIcons indicate whether to show icons for OK and Warning
     */
    public PasswordLevelSelectComposite(Composite parent, int style, List<PasswordLevel> safetyCardPasswordLevels, Map<PasswordLevel, String> safetyCardPasswordLevelpwd, boolean levelChangeSelection, PasswordLevel currPasswordLevel, boolean showFeedBackIcons) {
        super(parent, style);

        _safetyCardPasswordLevels = safetyCardPasswordLevels;
        _levelChangeSelection = levelChangeSelection;
        _currPasswordLevel = currPasswordLevel;
        _safetyCardPasswordLevelpwd = safetyCardPasswordLevelpwd;

        _showFeedBackIcons = showFeedBackIcons;

        createControl(parent);

    }

    protected void createControl(Composite parent) {

        // Add controls: Combo box showing password levels and feedback label
        GridLayout gl_container = new GridLayout(3, false);
        gl_container.marginTop = 5;
        setLayout(gl_container);

        setLayoutData(new GridData(GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL));

        if (_levelChangeSelection == true) {
            updateCurrentLevel(this);
        }

        Label _pwLevelLabel = new Label(this, SWT.NONE);
        _pwLevelLabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
        _pwLevelLabel.setText(Messages.SelectPasswordLevelDialog__pwLevelLabel_text);

        _pwLevelCombo = new Combo(this, SWT.READ_ONLY);
        _pwLevelCombo.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                handlePasswordLevel(e);
            }
        });
        _pwLevelCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

        _feedbackLabel = new Label(this, SWT.NONE);
        GridData layoutData = new GridData(SWT.CENTER, SWT.BOTTOM, false, false, 1, 2);
        layoutData.widthHint = ICON_SIZE;
        layoutData.heightHint = ICON_SIZE;
        _feedbackLabel.setLayoutData(layoutData);

        Label _pwLabel = new Label(this, SWT.NONE);
        _pwLabel.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
        _pwLabel.setText(Messages.SelectPasswordLevelDialog__pwLabel_text);

        // Composite for password and password info
        _stackComposite = new Composite(this, SWT.NONE);
        _stackComposite.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        _stackLayout = new StackLayout();
        _stackComposite.setLayout(_stackLayout);

        _pwText = new Text(_stackComposite, SWT.BORDER | SWT.PASSWORD);

        _infoText = new Text(_stackComposite, SWT.BORDER | SWT.READ_ONLY);
        _infoText.setEnabled(false);
        _infoText.setEditable(false);

        if (_showFeedBackIcons == true) {
            _pwText.addModifyListener(new ModifyListener() {
                public void modifyText(ModifyEvent e) {
                    clearFeedBackLabel();
                }
            });
        }

        updatePasswordLevelInCombo();

        _pwText.setFocus();

    }

    protected void displayPasswordFeedBack(boolean passwordCorrect){
        Image icon = null;
        String message = ""; //$NON-NLS-1$
        if (passwordCorrect) {
            icon = _OK_IMAGE;
        } else {
            message = Messages.PasswordLevelSelector_Password_Invalid;
            icon = _WARNING_IMAGE;
        }
        _feedbackLabel.setImage(icon);
        _feedbackLabel.setToolTipText(message);
    }

    private void updateCurrentLevel(Composite container) {

        Label currPwdLevel = new Label(container, SWT.NONE);
        currPwdLevel.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false, 1, 1));
        currPwdLevel.setText(Messages.PWDChange_CurrPwdLevel);

        Label pwdLevelValue = new Label(container, SWT.READ_ONLY);
        pwdLevelValue.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 1, 1));
        pwdLevelValue.setText(PasswordLevelGUIUtil.getPasswordLevelName4PasswordLevel(_currPasswordLevel));
        new Label(container, SWT.NONE);
    }

    private void updatePasswordLevelInCombo() {
        if (_safetyCardPasswordLevels != null) {

            List<PasswordLevel> availableLevels = new ArrayList<>();
            for (PasswordLevel passwordLevel : _safetyCardPasswordLevels) {

                if (passwordLevel == _currPasswordLevel)
                    continue;

                String pwLevelName =
                    PasswordLevelGUIUtil.getPasswordLevelName4PasswordLevel(passwordLevel);

                if (pwLevelName.isEmpty()) {
                    pwLevelName = passwordLevel.toString();
                }

                _pwLevelCombo.add(pwLevelName);
                availableLevels.add(passwordLevel);
            }

            int index = availableLevels.indexOf(_currPasswordLevel);

            _pwLevelCombo
                .select(index > -1 ? index
                        : 0);
        }
    }

    private void handlePasswordLevel(ModifyEvent e) {
        String text = ""; //$NON-NLS-1$

        Text textControl = null;

        //Get the password level of the currently selected password level
        PasswordLevel passwordLevel4Password =
            PasswordLevelGUIUtil.getPasswordLevel4Password(_pwLevelCombo.getText());

        //Check if a password is required

        PasswordLevelSelector.PasswordInfo passwordInfo =
            (passwordLevel4Password == PasswordLevel.READONLY)
                || (_currPasswordLevel == PasswordLevel.FULL)
                    ? PasswordLevelSelector.PasswordInfo.NOT_REQUIRED
                    : PasswordLevelSelector.PasswordInfo.REQUIRED;

        switch (passwordInfo) {
            case NOT_REQUIRED:
                text = Messages.SelectPasswordLevelDialog_NoPasswordRequired;
                textControl = _infoText;
                break;

            default:
                textControl = _pwText;
                break;
        }

        textControl.setText(text);

        _stackLayout.topControl = textControl;
        _stackComposite.layout();

        clearFeedBackLabel();
    }

    private void clearFeedBackLabel() {
        _feedbackLabel.setImage(null);
        _feedbackLabel.setToolTipText(""); //$NON-NLS-1$
    }

    /**
     * Getter for encrypted password text
     *
     * @return encrypted password text
     */
    public String getEncryptedPasswordText() {
        return _password;
    }

    /**
     * Getter for password level
     *
     * @return password level
     */
    public PasswordLevel getSelectedPasswordLevel() {
        return _passwordLevel;
    }

    /**
     * Encode plain text password
     */
    private void setInternalPassword() {
        _password = SafetyCardPasswordUtils.sha1AndBase64Encode(_pwText.getText());
    }

    /**
     * Check result which is set by validatePassword()
     *
     * @return result of password check
     */
    public boolean getResult() {
        return _result;
    }

    /**
     * Validate password for password level
     *
     * @return true if password can be validated
     */
    public boolean validatePassword() {

        _passwordLevel = PasswordLevelGUIUtil.getPasswordLevel4Password(_pwLevelCombo
            .getText());

        setInternalPassword();
        String expectedPwd = _safetyCardPasswordLevelpwd.get(_passwordLevel);

        _result = (_passwordLevel == PasswordLevel.READONLY) || _password.equals(expectedPwd)
            || (_currPasswordLevel == PasswordLevel.FULL);

        if (this._showFeedBackIcons){
            displayPasswordFeedBack(_result);
        }
        return _result;
    }

    /**
     * Method to add listener to widgets of this composite
     *
     * @param eventType
     *            type of event
     * @param listener
     *            listener
     * @param addToCombo
     *            add to combo
     * @param addToText
     *            add to text
     */
    public void addListener(int eventType, Listener listener, boolean addToCombo, boolean addToText) {
        if (addToCombo) {
            _pwLevelCombo.addListener(eventType, listener);
        }
        if (addToText) {
            _pwText.addListener(eventType, listener);
        }
    }

    /**
     * Method to add modify listener to widgets of this composite
     *
     * @param listener
     *            ModifyListener
     * @param addToCombo
     *            add to combo
     * @param addToText
     *            add to text
     */
    public void addModifyListener(ModifyListener listener, boolean addToCombo, boolean addToText) {
        if (addToCombo) {
            _pwLevelCombo.addModifyListener(listener);
        }
        if (addToText) {
            _pwText.addModifyListener(listener);
        }
    }

    /**
     * Creates a message box to use when a bad password has been entered
     *
     * @return the message box
     */
    public MessageBox openBadPasswordDialog() {
        MessageBox mb = new MessageBox(GUIUtils.getActiveShell(), SWT.ICON_ERROR | SWT.RETRY | SWT.CANCEL);
        mb.setText(Messages.PasswordLevelSelector_PasswordPrompt_Title);
        mb.setMessage(Messages.PasswordLevelSelector_Password_Invalid);
        return mb;

    }

    public PasswordLevel getPasswordLevel() {
        return _passwordLevel;
    }

    /**
     * Return the combo for the password level
     *
     * @return the combo
     */
    public Combo getPwLevelCombo() {
        return _pwLevelCombo;
    }

    @Override
    public void dispose() {
        super.dispose();
        _OK_IMAGE = null;
        _WARNING_IMAGE = null;
    }

}
