package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.NewPObjectDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class implements the New Data Types dialog
 * 
 * 
 *
 */
public class NewDataTypesDialog extends NewPObjectDialog {

    private static Logger logger = null;

    public static Logger getLogger() {
        if ( logger == null ) {
            logger = PlatformCorePlugin.getLogger( NewDataTypesDialog.class );
        }
        return logger;
    }
    
    /** A Name validator object utilized to validate the new DataType name */
    private A61131NameValidation _nameValidation=null;

    /** The actually selected name */
    private String _name = "";

    /** Default Array Range */
    private String _defaultArrayRange = "[0..9] OF BOOL";
    
    /** The radio button for array data type */
    private Button arrayButton = null;
    
    /** The radio button for struct data type */
    private Button structButton = null;
    
    private Text txt_comment;
    private String data_comment="";
    
    /** The constant for struct type */
    private String STRUCT = "STRUCT";
    
    /** The constant for array type */
    private String ARRAY = "ARRAY";
    
    /** The text box where name will be entered */
    Text txt_name = null;

    private PObject _parentObject;

    /**
     * @param parentShell
     * @param parentObject
     */
    public NewDataTypesDialog( Shell parentShell, PObject parentObject ){
    	
        super( parentShell, ResourceMessages.NEWDataTypesDialog_TITLE, parentObject );
        // The default name is computed before the name validator and parent are stored, because it
        // only needs the project of parentObject.
        _name = getNextDataTypeName( "DDT_", parentObject );
        _nameValidation = new A61131NameValidation();
        _parentObject = parentObject;
        super.setDefaultNewName( _name );
    }
    
    public void setDDTName( String ddtName ) {
        _name = ddtName;
        super.setDefaultNewName( _name );
    }
    
    /**
     * Provide the initial size of the dialog
     * 
     * @see org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize() {
        // The width is fixed at 525 pixels and the height is taken from the default computed size.
        int width = 525;
        int height = super.getInitialSize().y;
        return new Point( width, height );
    }
    
    /**
     * Returns the prefix with the lowest positive number not already used, ignoring case; with
     * DDT_1 and ddt_2 present, the result is DDT_3.
     */
    private String getNextDataTypeName ( String defaultDataTypeName, PObject parentObject ) {
        int dtNumber = 0;
        int listSize = 0;
        List<POU> typeDefn = new ArrayList<POU>();
        // The empty list created above is replaced by this lookup, so only the project's type
        // definitions are searched.
        typeDefn = ProjectNavigation.getTypeDefinitions( parentObject.getProject() );
        
        listSize = typeDefn.size();
        String dtName = "";
        do {
            dtNumber++ ;
            dtName = defaultDataTypeName + dtNumber ;

            boolean dtExists = false;
            for ( int i = 0 ; i < listSize; i++ ) {
                if ( dtName.equalsIgnoreCase( typeDefn.get( i ).getName() ) ){
                    dtExists = true;
                    break;
                }
            }
            if ( !dtExists ){
                break;
            }
        } while (true);
        return dtName;
    }
    
    /**
     * @see com.dravera.pas.platform.gui.dialogs.NewPObjectDialog#createPilzDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createPilzDialogArea( Composite parent ) {
        Composite area = new Composite( parent, SWT.NONE );
        GridLayout dridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        dridLayout.numColumns = 2;
        area.setLayout( dridLayout );
        area.setLayoutData( new GridData( GridData.FILL_BOTH ) );
        
        createFields( area );
        createCommentArea(area);
        // Returns the parent, not the area composite, so callers receive the dialog's outer
        // container.
        return parent;
    }
    
    /**
     * Creates the parent comp and its data area and calls the
     * functions to get its contents
     * @param parent The parent of this composite (the dialog)
     */
    protected void createFields( Composite parent ) {
        Label _nameLabel = new Label( parent, SWT.CENTER);
        _nameLabel.setText( PASMessages.NewDialog_LABEL_Name );
        txt_name = new Text( parent, SWT.BORDER + SWT.SINGLE);
        String dataTypeName = getDefaultNewName();
        txt_name.setText( dataTypeName );
        txt_name.selectAll();
        // The name is limited to 256 characters at the widget, before validation ever sees it.
        txt_name.setTextLimit(256);
        txt_name.addModifyListener( new ModifyListener() {
            public void modifyText( ModifyEvent e ) {
                    validateName();
            }
        });
        txt_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        // create section where the type of data type is chosen
        createDataTypeArea( parent );
        
    }

    /**
     * Validates the value in the name text box along with the path.
     */
    protected void validateName(){
        // The page stays incomplete until the name passes validation, so a failed check never
        // leaves OK enabled.
        setPageComplete( false );
        _name = txt_name.getText();
        
        if ( _name == null ){
            setPageComplete( false );
            return;
        }

        // Validation covers both the name and its path under the parent object, using the
        // validator's own error text.
        boolean isValid =  _nameValidation.isPathAndNameValid( _name, _parentObject );
        if ( !isValid ){
            setErrorMessage( _nameValidation.getErrorText() );
            setPageComplete( false );
            return;
        }
        setPageComplete( true );
    }

    /** 
     * This method is used to create the group which contains the radio buttons
     */    
    protected void createDataTypeArea(Composite parent){

        // Group- create section where the Data Type can be entered
        Group dataTypeContentsGroup = new Group( parent, SWT.NONE );
        dataTypeContentsGroup.setText( ResourceMessages.NEWDataTypesDialog_DATATYPE );
        dataTypeContentsGroup.setLayout( new GridLayout( 3, false ) );
        GridData gridData = new GridData( GridData.FILL_HORIZONTAL );
        gridData.horizontalSpan = 2;
        dataTypeContentsGroup.setLayoutData( gridData );
        
        // create struct optional button
        structButton = new Button( dataTypeContentsGroup, SWT.RADIO );
        structButton.setData( STRUCT );
        structButton.setText( STRUCT );
        // STRUCT is preselected, so getType returns STRUCT unless the user picks ARRAY.
        structButton.setSelection( true );

        // create array optional button
        arrayButton = new Button( dataTypeContentsGroup, SWT.RADIO );
        arrayButton.setData( ARRAY );
        arrayButton.setText( ARRAY );

    }
    
    /** 
     * @see com.dravera.pas.platform.gui.dialogs.NewPObjectDialog#okPressed()
     */
    @Override
    protected void okPressed() {
        PlatformCorePlugin.getUserActionsLogger().log( Level.toLevel( "USER_ACTION" ),
                "Ok Pressed on New Data Type dialog" );
        // The element type comes from the radio buttons; the trimmed comment goes to the new type
        // as it is.
        POU type = POUController.newType( ( TypeContainer) getParentObject(), _name, getType(), data_comment );
        ProblemMarkerUtils markerUtils = new ProblemMarkerUtils();
        // Problem markers are refreshed before the editor opens, so the new type's markers are
        // current when it appears.
        markerUtils.updateProblemMarkers( type.getProject(), type );
        EditorHelper.openEditor(type);
        super.okPressed();
    }
    
    /*****************************************************************************
                    Comment
    *****************************************************************************/
    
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
        // The limit of 1000 matches the threshold in validateComment, so the warning shows exactly
        // when the limit is reached.
        txt_comment.setTextLimit(1000);
        
        txt_comment.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(ModifyEvent e) {
                // The comment is stored trimmed, so leading and trailing whitespace never reaches
                // the model.
                data_comment = txt_comment.getText().trim();
                validateAll();
            }
        });
    }
    /**
     * Validates the comment input field; shows a warning if the
     * comment reaches the maximum length.
     */
    protected void validateComment() {
        if ( data_comment != null ) {
            // Reaching the limit only sets a warning and returns without changing page completion;
            // an error would block OK instead.
            if ( data_comment.length() >= 1000 ) {
                String message = NLS.bind( ResourceMessages.MSG_POU_COMMENT_GREATER, 1000 );
                setMessage( message, IMessageProvider.WARNING );
                return;
            }
        }
        setPageComplete( true );
    }
    
    /**
     * Method to decide returning the output of the radio buttons.
     * 
     * @return The actual selected type (array or struct).
     */
    protected String getType() {

        String type = "";
        // If the struct button is selected
        if ( structButton.getSelection() ) {
            type = STRUCT;
        } else {
            // ARRAY always gets the fixed default range, giving "ARRAY [0..9] OF BOOL".
            type = ARRAY + " " + _defaultArrayRange;
        }
        
        return type;
    }
}
