/*
 * Wraps PasswordLevelSelectComposite in a title-area dialog with OK and Cancel. createDialogArea
 * builds the composite with feedback icons on and keeps the header message in step with the combo.
 * okPressed validates through the composite and closes only when the password is accepted, so a
 * wrong password leaves the dialog open with the warning icon. After the dialog closes,
 * PasswordLevelSelector reads the level, encoded text and result through the getters.
 */
package com.dravera.pas.motion.safetycard.common.gui.passwords;

import com.dravera.pas.motion.common.gui.dialogs.CancellableTitleAreaDialog;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.model.dis.PasswordLevel;

import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wb.swt.ResourceManager;

/**
 * Dialog for password input for password levels
 */
public class SelectPasswordLevelDialog extends CancellableTitleAreaDialog {

    private SortedMap<PasswordLevel, PasswordLevelSelector.PasswordInfo> _passwordLevelMap;

    private boolean _levelChangeSelection;

    private List<PasswordLevel> _safetyCardPasswordLevels = null;
    private Map<PasswordLevel,String> _safetyCardPasswordLevelpwd = null;
    private String _password = ""; //$NON-NLS-1$
    private PasswordLevel _currPasswordLevel;
    private PasswordLevelSelectComposite _passwordContainer;

    /**
     * Set by okPressed, so it stays false when the dialog is cancelled.
     */
    boolean _result;              // True if password is valid

    /**
     * Create the dialog.
     *
     * @param parentShell
     *            parent shell
     * @param safetyCardPasswordLevels   the SafetyCard password levels
     * @param safetyCardPasswordLevelpwd the encoded passwords if any
     * @param levelChangeSelection true if this controller is used for level change selection
     * @param currPasswordLevel current password level
     */
    public SelectPasswordLevelDialog(Shell parentShell, List<PasswordLevel> safetyCardPasswordLevels, Map<PasswordLevel, String> safetyCardPasswordLevelpwd, boolean levelChangeSelection, PasswordLevel currPasswordLevel) {
        super(parentShell);

        _safetyCardPasswordLevels = safetyCardPasswordLevels;
        _levelChangeSelection = levelChangeSelection;
        _currPasswordLevel = currPasswordLevel;
        _safetyCardPasswordLevelpwd = safetyCardPasswordLevelpwd;
    }

    /**
     * Create contents of the dialog.
     *
     * @param parent
     *            parent composite
     */
    @Override
    protected Control createDialogArea(Composite parent) {

        // The title image is loaded by plugin id and image path.
        setTitleImage(ResourceManager
            .getPluginImage("com.dravera.pas.motion.safetycard.common.gui", "images/general/password_titleareadialog_icon.png")); //$NON-NLS-1$ //$NON-NLS-2$

        // Dialog specific settings
        setTitle(Messages.SelectPasswordLevelDialog_this_title);

        // The composite goes into the area the superclass creates, so it gets the standard
        // margins.
        Composite area = (Composite) super.createDialogArea(parent);

        // The final true turns on the OK and warning icons next to the password field.
        _passwordContainer = new PasswordLevelSelectComposite(area, SWT.NONE, _safetyCardPasswordLevels, _safetyCardPasswordLevelpwd, _levelChangeSelection, _currPasswordLevel, true);
        // The flags attach the listener to the combo only, so the header follows level changes but
        // not typing.
        _passwordContainer.addModifyListener(new ModifyListener() {

            @Override
            public void modifyText(ModifyEvent e) {
                updateDialogMessage();
            }
        }, true, false);

        // Called once after construction so the header names the level the combo starts with.
        updateDialogMessage();

        return area;
    }

    private void updateDialogMessage() {
        String message;

        // While the level map is null or has one entry, the message names the level shown in the
        // combo; otherwise a generic prompt is used.
        if ((_passwordLevelMap != null) && (_passwordLevelMap.size() != 1))
            message = Messages.SelectPasswordLevelDialog_SelectPasswordLevelAndEnterPassword;
        else
            message =
                ResourceStringFormatter.formatResource(Messages.SelectPasswordLevelDialog_ProvidePasswordForSpecifiedLevel,
                    _passwordContainer.getPwLevelCombo().getText());

        setMessage(message);
    }

    /**
     * Create contents of the button bar.
     *
     * @param parent
     *            parent composite
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        // OK is the default button, so pressing Enter also goes through okPressed.
        createButton(parent, OK, IDialogConstants.OK_LABEL, true);
        createButton(parent, CANCEL, IDialogConstants.CANCEL_LABEL, false);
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
        // Reads the composite's stored level, which validatePassword sets, so it is valid after
        // the dialog is closed.
        return _passwordContainer.getPasswordLevel();
    }

    /**
     * Check result which is set by okPressed()
     *
     * @return result of password check
     */
    public boolean getResult() {
        return _result;
    }

    /**
     * Check password for password level
     * <p>
     * Handles password level passed
     * </p>
     */
    @Override
    protected void okPressed() {

        // A rejected password skips super.okPressed, keeping the dialog open for another try.
        _result = _passwordContainer.validatePassword();

        if (_result) {
            super.okPressed();
        }
    }

    /* (non-Javadoc)
     * @see org.eclipse.jface.dialogs.Dialog#configureShell(org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        // Sets the window title; the header title is set separately in createDialogArea.
        newShell.setText(Messages.SelectPasswordLevelDialog__Window_Title);
    }
}
