/*
 * Dialog that asks for a project protection level and its password and, when the password matches,
 * records the level. The index of the level combo selects which project property holds the stored
 * password. isValid encodes the typed text with Base64 and compares it with that property. On a
 * match, or when no password is stored, an undoable EMF operation sets the AccessController level
 * and creates the project's ProjectProtection if it is missing. okPressed closes the dialog only
 * when isValid succeeds, so a wrong password keeps it open.
 */
package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.usermanagement.logic.AccessController;
import com.dravera.pas.platform.usermanagement.logic.Base64;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class EnterPasswordProtectionDialog extends PilzTitleAreaDialog {

    private Text            _password;
    private Combo           _level;
    private IPasProject     _pasProject;
    /**
     * When true, the level combo is disabled, so the level stays at the first entry that
     * createFields preselects.
     */
    boolean                 _isSetProjectProtection  = false;

    private static Logger logger = null;

    public static Logger getLogger()
    {
      if (logger == null)
        logger = PlatformCorePlugin.getLogger(EnterPasswordProtectionDialog.class);
      return logger;
    }

    
    /**
     * isSetProjectProtection only affects whether the level can be chosen; pasProject supplies the
     * stored passwords and the editing domain.
     */
    public EnterPasswordProtectionDialog(final Shell parent, final IPasProject pasProject, boolean isSetProjectProtection) {
        super(parent, PASMessages.EnterProjectProtectionDialog_LABEL_Title);
        this._pasProject = pasProject;
        this._isSetProjectProtection = isSetProjectProtection;
    }

    @Override
    protected void okPressed() {
    	getLogger().log(UserActions.USER_ACTION, "Ok is pressed on Enter password Protection Dialog " +_level.getText() + " User");
        // On failure isValid has already shown its message or logged the error, so the dialog
        // simply stays open.
        if(isValid()) {
        	getLogger().log(UserActions.USER_ACTION, "valid Password " +_level.getText() + " User");
            setReturnCode(Window.OK);
            close();
        }
    }

    protected void cancelPressed() {
    	getLogger().log(UserActions.USER_ACTION, "Cancel is pressed on Enter password Protection Dialog");
        setReturnCode(Window.CANCEL);
        close();
    }

    private boolean isValid() {
        try {
        	String password = null;
        	String passwordEncoded = Base64.encodeObject(_password.getText());
        	boolean passwordIsNeeded = false;
        	
            // Index 0 reads the first level's password property and index 1 the second; any other
            // index leaves password null, and the assertion below then fails.
            if (_level.getSelectionIndex() == 0 ){
                password = _pasProject.getInternalProperty(IPasProject.Prop.PROJ_PROTECTION_LEVEL1);
                // An empty stored property means no password is needed, so any typed text, even a
                // wrong one, is accepted for that level.
                passwordIsNeeded = !"".equals(password);
            }
            else if (_level.getSelectionIndex() == 1){
                password = _pasProject.getInternalProperty(IPasProject.Prop.PROJ_PROTECTION_LEVEL2);
                passwordIsNeeded = !"".equals(password);
            }

            // Assert.isNotNull throws an AssertionFailedException when the property is missing or
            // no level is selected.
            Assert.isNotNull(password);
            boolean passwordIsCorrect = password.equals(passwordEncoded);

            // On rejection the field is focused and all typed text is selected, so the next entry
            // replaces it.
            if ( !passwordIsCorrect && passwordIsNeeded){
                MessageDialog.openError(Display.getDefault().getActiveShell(),
                        PASMessages.EnterProjectProtectionDialog_LABEL_Title,
                        PASMessages.EnterProjectProtectionDialog_MESSAGE_PasswordIncorrect);
                this._password.setFocus();
                this._password.setSelection(0, this._password.getCharCount());
                return false;
            }

            // password is correct, so set the protection level
            IUndoableOperation operation = new PASAbstractEMFOperation (_pasProject.getTransactionalEditingDomain(), "") {
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    Project project = _pasProject.getModel();
                    // The access level is set to the combo index, 0 or 1, and a newly created
                    // ProjectProtection copies that same level; an existing ProjectProtection is
                    // left as it is.
                    AccessController.setAccessLevel(_level.getSelectionIndex());

                    if (project.getProjectProtection() == null){
                        ProjectProtection projectProtection = FrameworkFactory.eINSTANCE.createProjectProtection();
                        project.setProjectProtection(projectProtection);
                        projectProtection.setAccessLevel(AccessController.getAccessLevel());
                    }
                    return org.eclipse.core.runtime.Status.OK_STATUS;
                }
            };

            try {
                // The operation is executed directly, not through an operation history, with a
                // progress monitor that reports nothing.
                operation.execute(new NullProgressMonitor(), null);
                return true;
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
                getLogger().error("Failed to update ProjectProtection");
                
                // An execution failure is logged and rethrown unchecked, so it leaves okPressed as
                // an exception instead of a false result.
                throw new RuntimeException(e);
            }
       } catch(IOException e) {
    	   // Base64.encodeObject declares IOException; when it is thrown, the dialog treats the
    	   // entry as invalid and stays open.
    	   ExceptionLogger.logException(e);
       	getLogger().log(UserActions.USER_ACTION, "valid Password " +_level.getText() + " User");
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected Control createPilzDialogArea(final Composite parent) {

        // A two-column area that fills the dialog holds a nested two-column panel spanning both
        // columns, with one label and one control per row.
        final Composite area = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        gridLayout.numColumns = 2;
        area.setLayout (gridLayout );
        area.setLayoutData (new GridData(GridData.FILL_BOTH));

        createFields(area);
        return parent;
    }

    protected void createFields(Composite parent){
        Composite panel = new Composite(parent, SWT.NONE);
        panel.setLayout(new GridLayout(2, false));
        GridData gridData = new GridData (GridData.FILL_HORIZONTAL);
        gridData.horizontalSpan = 2;
        panel.setLayoutData(gridData);

        Label level = new Label(panel, SWT.NONE);
        level.setText(PASMessages.EnterProjectProtectionDialog_LABEL_Level);
        _level = new Combo(panel, SWT.READ_ONLY | SWT.BORDER);
        _level.add(PASMessages.EnterProjectProtectionDialog_COMBO_Level1);
        _level.add(PASMessages.EnterProjectProtectionDialog_COMBO_Level2);
        // The first level is preselected, so a disabled combo always validates against the first
        // level's password.
        _level.select(0);
        
        if (_isSetProjectProtection)
        	_level.setEnabled(false);
        
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 60;
        _level.setLayoutData(gridData);

        Label password = new Label(panel, SWT.NONE);
        password.setText(PASMessages.EnterProjectProtectionDialog_LABEL_Password);
        // SWT.PASSWORD masks the typed characters.
        this._password = new Text(panel, SWT.BORDER | SWT.PASSWORD);
        gridData = new GridData(GridData.FILL_HORIZONTAL);
        gridData.widthHint = 60;
        _password.setLayoutData(gridData);
    }


    @Override
    protected void createButtonsForButtonBar(Composite parent) {
        super.createButtonsForButtonBar(parent);
    }
}
