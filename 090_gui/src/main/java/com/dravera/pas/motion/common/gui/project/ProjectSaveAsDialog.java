package com.dravera.pas.motion.common.gui.project;

import com.dravera.pas.motion.common.gui.Activator;
import com.dravera.pas.motion.common.gui.connections.dialogs.APMCTitleAreaDialog;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.gui.utils.LayoutUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.wrapper.MotionProject;
import com.dravera.pas.motion.common.logic.project.MotionProjectReplicator;
import com.dravera.pas.motion.common.logic.util.MotionProjectNameValidator;
import com.dravera.pas.motion.common.logic.util.ProjectInspectorUtils;

import java.io.IOException;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This dialog provides the project details when it is being saved as a new project.
 * 
 */
public class ProjectSaveAsDialog extends APMCTitleAreaDialog
{

   // Reference to the source project being saved as another project
   private MotionProject _sourceProject = null;

   // The name of the exported project
   private Text _nameTxt;
   // The location of the folder to which the exported project will be saved
   private Text _dirTxt;

   /**
    * Instantiates a new project save as dialog.
    * 
    * @param parentShell
    *           the parent shell
    * @param srcProject
    *           the source project being saved as another project
    */
   public ProjectSaveAsDialog(Shell parentShell, MotionProject srcProject)
   {
      super(parentShell, Messages.ProjectSaveAsDialog_Title);
      this._sourceProject = srcProject;
   }

   /* (non-Javadoc)
    * @see com.dravera.pas.motion.common.gui.connections.dialogs.APMCTitleAreaDialog#createDialogControl(org.eclipse.swt.widgets.Composite)
    */
   @Override
   protected Control createDialogControl(Composite parent)
   {
      Composite dlgControl = new Composite(parent, SWT.NONE);
      LayoutUtils.setCompositeGridLayoutAndGridDataToFilled(dlgControl, 2);
      
      // Create the name label
      Label nameLbl = new Label(dlgControl, SWT.NONE);
      nameLbl.setText(Messages.ProjectSaveAsDialog_Name);
      
      // Create the name input
      _nameTxt = new Text(dlgControl, SWT.BORDER);
      _nameTxt.setLayoutData(LayoutUtils.getFillFillGrabHorizontalGridData());
      
      // Create the directory location group
      Group directoryGrp = new Group(dlgControl, SWT.NONE);
      directoryGrp.setText(Messages.ProjectSaveAsDialog_ProjectLocation);
      directoryGrp.setLayout(new GridLayout(3, false));
      GridData dirGrpGD = LayoutUtils.getFillFillGrabHorizontalGridData();
      dirGrpGD.horizontalSpan = 2;
      directoryGrp.setLayoutData(dirGrpGD);
      
      // Create the directory label
      Label dirLbl = new Label(directoryGrp, SWT.NONE);
      dirLbl.setText(Messages.ProjectSaveAsDialog_Location);
      
      // Create the directory input
      _dirTxt = new Text(directoryGrp, SWT.BORDER);
      _dirTxt.setLayoutData(LayoutUtils.getFillFillGrabHorizontalGridData());
      
      // Create the directory browse button
      Button dirBrowseBtn = new Button(directoryGrp, SWT.NONE);
      dirBrowseBtn.setText(Messages.ProjectSaveAsDialog_Browse);

      // Defaults are filled in after both fields exist; each setText fires no validation yet
      // because the listeners are added only on the next line.
      setDialogDefaults(_nameTxt, _dirTxt);

      // Listeners come after the defaults so that filling them in does not trigger validation
      // before the OK button exists.
      addListeners(_nameTxt, _dirTxt, dirBrowseBtn);

      return dlgControl;
   }

   @Override
   protected void okPressed()
   {
      // Replicate the project with the project replicator
      MotionProjectReplicator replicator = new MotionProjectReplicator(_sourceProject, getName(), getDirectory());
      
      boolean isProjectReplicated = false;
      try
      {
         // Name and directory are read again here, trimmed, so surrounding spaces typed by the
         // user are never part of the new project.
         isProjectReplicated = replicator.saveProjectAs();
      }
      catch (IOException e)
      {
         // Any IOException is reported as the name already being in the tree; its detail goes only
         // to the log.
         isProjectReplicated = false;
         setErrorMessage(Messages.ProjectNameError_ExistsInTree);
         MotionLogger.logWarning(e.getMessage());
      }
      catch (Exception e)
      {
         isProjectReplicated = false;
         // Other failures keep the dialog open with a generic error and the full exception logged.
         setErrorMessage(Messages.ProjectSaveAsDialog_ErrorSaving);
         MotionLogger.logError(e);
      }

      // Replication has been successfull, close dialog
      if (isProjectReplicated)
         super.okPressed();
   }

   @Override
   public void create()
   {
      super.create();

      // Validation runs after super.create() because the OK button only exists then, and
      // setErrorMessage needs it to enable or disable OK.
      validate(_nameTxt, _dirTxt);
   }

   /**
    * Sets all the dialog defaults including the title, message and image icon.
    * 
    * @param nameTxt
    *           Name text field
    * @param dirTxt
    *           Directory text field
    */
   private void setDialogDefaults(Text nameTxt, Text dirTxt)
   {
      setTitle(Messages.ProjectSaveAsDialog_Title);
      setMessage(Messages.Generic_Message_ClickOKToFinish, IMessageProvider.INFORMATION);
      
      // A null descriptor, for example from a missing image file, leaves the default title image.
      ImageDescriptor descriptor = Activator.imageDescriptorFromPlugin("com.dravera.pas.motion.common.gui", "/images/wizard/saveas_wiz.png");//$NON-NLS-1$ //$NON-NLS-2$
      if (null != descriptor)
         setTitleImage(descriptor.createImage());

      // Set the default name to project name with a copy suffix
      if(null != nameTxt && !nameTxt.isDisposed())
         nameTxt.setText(getSuggestedProjectName(_sourceProject.getName()));

      // Set the default directory to the parent of the current project location
      try
      {
         if (null != dirTxt && !dirTxt.isDisposed())
            dirTxt.setText(getSourceProjectParentDirectory());
      }
      catch (Exception e)
      {
         // If the source project is not valid then default the directory to an empty string and disable OK button
         MotionLogger.logWarning(new StringBuilder("Source project ").append(_sourceProject.getName()).append(" is not valid for save project as").toString());
         // The error message disables OK through the setErrorMessage override, but create() then
         // runs validate, which can clear it if the name and directory look valid.
         setErrorMessage(Messages.ProjectSaveAsDialog_ErrorProblemWithSourceProject);
      }
   }

   /**
    * Returns the suggested name for the exported project.
    * 
    * @param name
    *           the name of the current project being exported
    * @return the suggested name
    */
   private String getSuggestedProjectName(String name)
   {
      return ResourceStringFormatter.formatResource(Messages.ProjectSaveAsDialog_CopySuffix, name);
   }

   /**
    * Returns the name of the parent directory of the current project path.
    * 
    * @return the parent directory
    * @throws IOException 
    */
   private String getSourceProjectParentDirectory() throws IOException
   {
      return ProjectInspectorUtils.getParentDirectory(_sourceProject);
   }

   /**
    * Adds modification listeners to name and directory text fields.
    * 
    * @param nameTxt
    *           Name text field
    * @param dirTxt
    *           Directory text field
    * @param dirBrowseBtn
    *           Directory browse button
    */
   private void addListeners(Text nameTxt, Text dirTxt, Button dirBrowseBtn)
   {
      // Add modification listener on name text field
      nameTxt.addModifyListener(new ModifyListener()
      {
         public void modifyText(ModifyEvent e)
         {
            validate(nameTxt, dirTxt);
         }
      });

      // Add modification listener on directory text field
      dirTxt.addModifyListener(new ModifyListener()
      {
         public void modifyText(ModifyEvent e)
         {
            validate(nameTxt, dirTxt);
         }
      });

      // Add selection listener on the browse button
      dirBrowseBtn.addSelectionListener(new SelectionAdapter()
      {

         @Override
         public void widgetSelected(SelectionEvent e)
         {
            // Get the directory
            DirectoryDialog directoryDlg = new DirectoryDialog(GUIUtils.getActiveShell());
            directoryDlg.setText(Messages.ProjectSaveAsDialog_DirectoryDialogTitle);
            directoryDlg.setMessage(Messages.ProjectSaveAsDialog_DirectoryDialogMessage);
            String currDir = dirTxt.getText();
            if (null != currDir && !currDir.isEmpty())
               directoryDlg.setFilterPath(currDir);
            String selectedDir = directoryDlg.open();

            // Set the directory field
            if (null != selectedDir)
               dirTxt.setText(selectedDir);
         }
      });
   }

   /**
    * Validates the name and directory.
    * 
    * @param nameTxt
    *           Name text field
    * @param dirTxt
    *           Directory text field
    */
   protected void validate(Text nameTxt, Text dirTxt)
   {
      // An empty message counts as no error in setErrorMessage, so OK becomes enabled.
      String validationMessage = ""; //$NON-NLS-1$

      // Get the name and directory
      String name = getName();
      String directory = getDirectory();

      // Check the name is not empty
      if (null != name && !name.isEmpty())
      {
         // Check the directory is not empty
         if (null != directory && !directory.isEmpty())
         {
            // Check if the name is a valid project name
            String nameValidatorErr = MotionProjectNameValidator.validateProjectName(name, directory);
            if (null != nameValidatorErr)
               validationMessage = nameValidatorErr;
         }
         else
         {
            // Set validation error message for empty directory
            validationMessage = Messages.ProjectSaveAsDialog_WarningLocationMustBeSelected;
         }
      }
      else
      {
         // Set validation error message for empty name
         validationMessage = Messages.ProjectSaveAsDialog_WarningNameMustBeEntered;
      }
      // Set the error message
      proccessValidationMessage(validationMessage);
   }

   @Override
   public void setErrorMessage(String newErrorMessage)
   {
      super.setErrorMessage(newErrorMessage);
      
      // Set OK button enabled according to error message existence
      boolean disableOKBtn = newErrorMessage == null || newErrorMessage.isEmpty();
      Button okBtn = getButton(OK);
      // Before the button bar exists getButton returns null, so early calls only set the text.
      if (null != okBtn)
         okBtn.setEnabled(disableOKBtn);
   }

   /**
    * Retrieves the name of the project to be exported
    * 
    * @return the name of the project
    */
   private String getName()
   {
      String name = ""; //$NON-NLS-1$
      // Once the dialog is disposed, the fields give "" instead of throwing.
      if (null != _nameTxt && !_nameTxt.isDisposed())
         name = _nameTxt.getText().trim();
      return name;
   }

   /**
    * Retrieves the directory where the project will be exported to
    * 
    * @return the location directory
    */
   private String getDirectory()
   {
      String dir = ""; //$NON-NLS-1$
      if (null != _dirTxt && !_dirTxt.isDisposed())
         dir = _dirTxt.getText().trim();
      return dir;
   }
}
