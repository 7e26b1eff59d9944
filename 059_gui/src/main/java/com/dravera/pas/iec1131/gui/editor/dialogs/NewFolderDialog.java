/*
 * Creates a folder under a POU container or a data type container, with an optional comment. The
 * constructor gathers the names of the parent's existing folders of the matching kind and proposes
 * a default name that does not clash with them. The comment field's listener keeps data_comment
 * current and re-runs validateAll, which checks the base dialog first and then the comment.
 * okPressed passes the base dialog's name and data_comment to POUController, then refreshes the
 * project viewer and reveals the new folder there.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.impl.TypeContainerImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.NewPObjectDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.navigator.CommonViewer;

public class NewFolderDialog extends NewPObjectDialog {

    /**
     * Created on the first getLogger call and reused afterwards.
     */
    private static Logger logger = null;

    public static Logger getLogger() {
        if ( logger == null ) {
            logger = PlatformCorePlugin.getLogger( NewFolderDialog.class );
        }
        return logger;
    }

    /**
     * The container the folder is created in; validateName checks names against it.
     */
    PObject _parentObject = null;
    private Text txt_comment;

    /**
     * Constructor passes in the PObject for the DescPanel for the
     * Top Object in the Hierarchy
     * @param parentShell parent shell
     * @param parentObject the selected parent object
     * @param title the title displayed in the dialog
     */
    public NewFolderDialog( Shell parentShell, PObject parentObject, String title ) {
        super( parentShell, title, parentObject );
        _parentObject = parentObject;

        // The default for POU containers and for any other parent; a type container replaces it
        // with "DDT_1" below.
        String defaultNewName = PASMessages.NewDialog_LABEL_DefaultPousFolderName + "_1";
        List<String> existingPouFolderNames = new ArrayList<String>();

        // Only folders of the kind matching the parent are collected, so POU folder names and data
        // type folder names are checked separately. For a parent of neither kind the list stays
        // empty.
        if ( parentObject instanceof POUContainer ) {

            ChildrenByTypeCollector<POUContainerFolder> collector = new ChildrenByTypeCollector<POUContainerFolder>(
                    POUContainerFolder.class );

            parentObject.accept(collector);

            // The collector's result holds the children that match POUContainerFolder; only their
            // names are needed for the clash check.
            collector.getResult().forEach(e ->  	existingPouFolderNames.add( e.getName() ) );
        } else if ( parentObject instanceof TypeContainer ) {

            // data type folders default to DDT_1
            ChildrenByTypeCollector<TypeContainerFolder> collector = new ChildrenByTypeCollector<TypeContainerFolder>(
                    TypeContainerFolder.class );

            parentObject.accept( collector );

			collector.getResult().forEach( e -> existingPouFolderNames.add( e.getName() ) );
			// Set after collecting, so type containers are checked against their own folder names
			// using "DDT_1" as the starting point.
			defaultNewName = "DDT_1";
        }

		// For example, if "DDT_1" is already taken, NamingObjectsUtil supplies a different name
		// derived from it; otherwise the default is kept unchanged.
		if (!NamingObjectsValidator.isNameUnique(defaultNewName, existingPouFolderNames)) {
            defaultNewName = NamingObjectsUtil.getNewNameForConflictingNamedObj(defaultNewName, existingPouFolderNames);
        }
        // Handed to the base dialog, which presumably fills its name field with this value.
        super.setDefaultNewName( defaultNewName );
    }

    /**
     * Provide the layout
     * @see com.dravera.pas.platform.gui.dialogs.NewPObjectDialog#createPilzDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createPilzDialogArea( Composite parent ) {
        // The comment area is added below the base dialog's own controls, inside the composite the
        // base returns.
        Composite composite = ( Composite ) super.createPilzDialogArea( parent );
        createCommentArea( composite );
        return composite;
    }

    /**
     * Performed on ok action
     */
    @Override
    protected void okPressed() {
        PlatformCorePlugin.getUserActionsLogger().log( Level.toLevel( "USER_ACTION" ),
                "Ok Pressed on New POUs folder dialog" );

        // get the PObject from view
        PObject pObject = getNewPObject();
        // Declared here but never assigned in this method; the created folder is held in folder
        // instead.
        IEC1131Container pouFolder = null;
        Object folder;

        // create the folder with the provided name
        try {
            // The parent's concrete type decides which kind of folder POUController builds; any
            // other parent gets a POU container folder.
            if ( getParentObject() instanceof TypeContainerImpl ) {
                folder = POUController.createTypeContainerFolder(
                        pObject.getName(), getParentObject(), data_comment );
            } else {
                folder = POUController.createPOUContainerFolder(
                        pObject.getName(), getParentObject(), data_comment );
            }
        } catch ( Exception e ) {
            // On failure the exception is logged and the method returns before super.okPressed, so
            // the dialog stays open and the viewer is left untouched.
            ExceptionLogger.logException( e );
            return;
        }

        // The viewer is refreshed before the selection is set, so that the new folder is already
        // in the tree when it is selected and revealed.
        CommonViewer viewer= ProjectViewManager.getCommonViewer();
        viewer.refresh();
        viewer.setSelection( new StructuredSelection( folder ), true );
        viewer.refresh( folder );
        // In JFace, -1 means all levels, so the whole subtree below the new folder is expanded.
        viewer.expandToLevel( folder, -1 );
        super.okPressed();
    }
    
    /*****************************************************************************
     Comment
*****************************************************************************/
    private String data_comment="";
    
    /**
     * Lays out a label above a multi-line text box that spans both grid columns, with a height
     * hint of 150.
     */
    protected void createCommentArea(Composite parent) {
        //GROUP
        Composite gorup=new Composite(parent, SWT.NONE);
        GridData gridDataGroup=new GridData(GridData.FILL_BOTH);
        gridDataGroup.horizontalSpan = 2;
        gorup.setLayoutData(gridDataGroup);
        GridLayout layout=PilzGridLayoutFactory.getGridLayoutZero();
        gorup.setLayout(layout);
        
        //LABEL Comment
        Label commentLabel=new Label(gorup, SWT.NONE);
        commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
        GridData gridDataComment=new GridData(GridData.HORIZONTAL_ALIGN_FILL|GridData.VERTICAL_ALIGN_FILL);
        gridDataComment.grabExcessHorizontalSpace=true;
        gridDataComment.grabExcessVerticalSpace=true;
        gridDataComment.heightHint=150;
        
        //TEXT Comment
        txt_comment = new Text(gorup,SWT.BORDER|SWT.MULTI|SWT.WRAP|SWT.V_SCROLL);
        txt_comment.setLayoutData(gridDataComment);
        // Caps input at 1000 characters, which is the same bound validateComment checks for.
        txt_comment.setTextLimit(1000);
        
        txt_comment.addModifyListener( new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // Stored trimmed, so leading and trailing whitespace does not count toward the
                // length check or reach the saved comment.
                data_comment = txt_comment.getText().trim();
                validateAll();
            }
        });
    }
    
    /**
     * Checks all conditions.
     * Changes the state of <code>isPageComplete</code> only if the user
     * specifications are correct and complete.
     * 
     * @see org.eclipse.jface.dialogs.DialogPage#setPageComplete(boolean)
     */
    @Override
    protected void validateAll() {

        // first check validation from base class
        super.validateAll();

        // Skips the comment check while the base validation still leaves the page incomplete.
        if ( !isPageComplete() ) {
            return;
        }

        // check here the validation from this class
        validateComment();
        if ( !isPageComplete()){
            return;
        }
    }
    /**
     * @see A61131NameValidation
     */
    protected void validateName() {
        // Marked incomplete first, so an invalid name leaves the page incomplete once the error
        // message is shown.
        setPageComplete( false );
        A61131NameValidation validation = new A61131NameValidation();
        String name = super.getDataName();
        // A61131NameValidation checks the folder name against the chosen parent container.
        boolean isValid =  validation.isFolderValid( name, _parentObject );
        if ( !isValid ){
            setErrorMessage( validation.getErrorText() );
            return;
        }
        setPageComplete( true );
    }
    
    /**
     * Validates the comment input field; shows a warning if the
     * comment reaches the maximum length.
     */
    protected void validateComment() {
        // A trimmed comment of exactly 1000 characters sets a warning message only; in that case
        // the page completeness is left as it was.
        if ( data_comment!= null) {
            if ( data_comment.length() >= 1000 ) {
                String message = NLS.bind( ResourceMessages.MSG_POU_COMMENT_GREATER, 1000 );
                setMessage( message, IMessageProvider.WARNING );
                return;
            }
        }
        // Reached only for comments shorter than 1000 characters, which marks the page complete.
        setPageComplete(true);
    }

    /**
     * @return the input comment
     */
    protected String getComment() {
        // Returns the trimmed text from the last edit, or "" if the comment box was never changed.
        return data_comment;
    }    
}
