package com.dravera.pas.platform.gui.internal.dialogs;

import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This Dialog is shown when the user already has a project in this workspace with the same name that they just chose for a new project.
 * The user enters an additional text that is appended to the name to make it unique.
 */
public class ProjectWithTheSameNameDialog extends PilzTitleAreaDialog {

   /**
    * Maximum number of characters the user may append to the original name.
    */
   private static final int MAX_LENGTH_OF_TEXT = 20;

   //These fields store the current and initial project names.
   private String _originalName;
   private final String _nameHint;

   //This field stores the user entered Display Name
   private String _newDisplayName = null;

   private Text _extraText;
   private Label _lblNamePreview;

   public ProjectWithTheSameNameDialog(Shell parentShell, String projectNameToDisplay, String nameHint){
      super(parentShell, PASMessages.ProjectWithTheSameNameDialog_WindowTitle);
      _originalName = projectNameToDisplay;
      _nameHint = nameHint;
   }

   @Override
   public void create() {
     super.create();
     //Set the message containing the name of the duplicate project.
     setMessage(NLS.bind(PASMessages.ProjectWithTheSameNameDialog_InitialMessage, _originalName), IMessageProvider.INFORMATION);
     // Called after super.create(), because the title area that holds the message and help control
     // only exists once the dialog is created.
     this.setHelpAvailable(false);
   }

   @Override
   protected Point getInitialSize() {
      return new Point(550, 250);
   }

   @Override
   protected Control createPilzDialogArea(Composite parent) {
     Composite mainPanel = new Composite(parent, SWT.NONE);
	  mainPanel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true, 1, 1));
	  GridLayout gl_mainPanel = new GridLayout(2, false);
	  gl_mainPanel.marginWidth = 10; //Leave some space at the left and right edges of the main panel

	  mainPanel.setLayout(gl_mainPanel);

	  Label lblAdditionalText = new Label(mainPanel, SWT.NONE);
	  lblAdditionalText.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	  lblAdditionalText.setText(PASMessages.ProjectWithTheSameNameDialog_lblAdditionalText_text);
	  _extraText = new Text(mainPanel, SWT.BORDER);
	  _extraText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 1, 1));

	  //Add default text
	  _extraText.setText(getDefaultText());
	  _extraText.selectAll();
	  _extraText.addModifyListener(new ModifyListener() {
	     @Override
	     public void modifyText(ModifyEvent e) {
  	        //Show preview option
   	     if(validateName()){
   	        // Only a name that passes validation is previewed; otherwise the preview is blanked so
   	        // an invalid name is never shown as the result.
   	        _lblNamePreview.setText(_originalName + "(" + _extraText.getText() + ")");  //$NON-NLS-1$//$NON-NLS-2$
   	     }else{
   	        _lblNamePreview.setText("");    //$NON-NLS-1$
   	     }
   	     // Repacking resizes the label to the new text, which can be longer or shorter than the
   	     // previous preview.
   	     _lblNamePreview.pack(true);
	     }
	  });

	  new Label(mainPanel, SWT.NONE);
	  new Label(mainPanel, SWT.NONE);

	  Label lblNewDisplayName = new Label(mainPanel, SWT.NONE);
	  lblNewDisplayName.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false, 1, 1));
	  lblNewDisplayName.setText(PASMessages.ProjectWithTheSameNameDialog_lblNewDisplayName);

	  _lblNamePreview = new Label(mainPanel, SWT.NONE);
	  _lblNamePreview.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, true, false, 1, 1));
      _lblNamePreview.setAlignment(SWT.RIGHT);
      // The initial preview is built directly from the default text without validation, because
      // the modify listener does not fire for the setText call made before it was registered.
      _lblNamePreview.setText(_originalName + "(" + _extraText.getText() + ")");  //$NON-NLS-1$//$NON-NLS-2$

	  return mainPanel;
   }

   /**
    * Only allow OK button to be pressed if the name entered is valid.
    */
   @Override
   protected void okPressed() {
      //Only press ok if the field is valid.
      if(validateName()){
         // The dialog closes only when validateName succeeds, which also refreshes _newDisplayName
         // from the current text.
         super.okPressed();
      }
   }

   /**
    * Returns the best default text to show to the user: the name hint if given, otherwise the first number that makes the name unique.
    */
   private String getDefaultText(){
      // A supplied hint is used as is, even if it makes a clash; validateName reports that once
      // the user edits.
      if(_nameHint != null){
         return _nameHint;
      }

      //If no suggestion is provided, try to identify a name automatically.
      int i = 1;
      // The loop ends only when a free suffix is found; it relies on the workspace holding
      // finitely many projects, so some number eventually fails to match.
      while (true){
         String testName = _originalName + "(" + i + ")";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
         if(isUniqueName(testName)){
            return Integer.toString(i);
         }
         i++;
      }
   }

   /**
    * Validate the name of the project to import
    * @return true if the resulting name is valid
    */
   private boolean validateName() {
      //Assume this page is not complete.
      setPageComplete(false);

      //Get the user text that will be appended to the end of the original name
      String userText = _extraText.getText();
      // This length check runs first so the user sees the specific limit message; the helper below
      // receives the same limit.
      if(userText.length() > MAX_LENGTH_OF_TEXT){
         setErrorMessage(NLS.bind(com.dravera.pas.platform.logic.internal.PASMessages.Generic_MESSAGE_MustNotBeGreaterThan, PASMessages.ProjectWithTheSameNameDialog_errorMsg_AdditionalText, MAX_LENGTH_OF_TEXT));
         return false;
      }

	   //Check if the user chosen name is valid
      final String message = ProjectRenameDialog.verifyProjectNameForEverythingBarDuplicateNameCheck(userText, MAX_LENGTH_OF_TEXT);
      // The helper signals a valid name with an empty string, not null.
      if (!"".equals(message)) //$NON-NLS-1$
      {
         setErrorMessage(message);
         return false;
      }

      /**
       * Check if there is already a project with this name in the workspace. If so, results in an error message.
       */

      //Create the name that would be displayed in the workspace if the user chose this.
      //e.g. if they have a project called "Duck" and enter "4", this would be called "Duck(4)"
	   _newDisplayName = _originalName;
	   // With original name "Duck" and text "4" this yields "Duck(4)"; the same pattern is used
	   // when probing for a default in getDefaultText.
	   _newDisplayName = _newDisplayName + "(" + userText + ")";//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	   //If this name exists in the workspace, then the user name is not valid.
	   if (!isUniqueName(_newDisplayName)) {
         setErrorMessage(NLS.bind(PASMessages.ProjectWithTheSameNameDialog_errorMsg_projectExists, _newDisplayName));
         // Clearing the field keeps getNewDisplayName from returning a name that was rejected.
         _newDisplayName = null;
         return false;
      }

      //The name is valid if we ever make it here.
      setErrorMessage(null);
      //Set the dialog to ready to complete.
      setPageComplete(true);

      return true;
   }

   /**
    * Returns true if the proposed name does not clash with any projects currently in workspace.
    */
   private boolean isUniqueName(String name){
      Assert.isNotNull(name);

      boolean result = true;
      List<IPasProject> projectsInWorkSpace = PlatformLogicPlugin.getProjectManager().getProjects();
      for (IPasProject pasProject : projectsInWorkSpace) {
         // Names are compared ignoring case, so "Duck(1)" and "duck(1)" count as the same project.
         if(name.equalsIgnoreCase(pasProject.getName())){
            result = false;
            break;
         }
      }

      return result;
   }

   /**
    * Returns the new display name that the user has chosen.
    */
   public String getNewDisplayName(){
    // Null until a valid name has been entered, and reset to null whenever a later check fails.
    return _newDisplayName;
   }

}
