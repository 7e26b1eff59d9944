/*
 * Dialog that collects a name and an optional comment for a new POU folder and creates the folder
 * under a parent object. The two-argument constructor precomputes a default name that is unique
 * among all POU containers in the parent's project. createPilzDialogArea adds the comment field,
 * whose modify listener stores the trimmed text and reruns validation. okPressed creates the
 * folder through POUController, saves the parent and the folder, then selects and expands the
 * folder in the project view before closing.
 */
package com.dravera.pas.iec1131.gui.editor.dialogs;

import com.dravera.pas.iec1131.gui.Activator;
import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.NewPObjectDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.emf.ecore.EObject;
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

public class NewPousFolderDialog extends NewPObjectDialog
{

	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(NewPousFolderDialog.class);
		}
		return logger;
	}

	/**
	 * Set only by the two-argument constructor; with the three-argument constructor it stays null,
	 * and validateName passes it on as null.
	 */
	PObject _parentObject = null;

	private Text txt_comment;


	public NewPousFolderDialog(Shell parentShell, String title,
			PObject parentObject)
	{
		super(parentShell, title, parentObject);

	}

	public NewPousFolderDialog(Shell parentShell, PObject parentObject)
		{
			super(parentShell, PASMessages.NewPousFolderDialog_TITLE,
					parentObject);

		
		_parentObject = parentObject;

		//Default new name
		String defaultNewName = PASMessages.NewDialog_LABEL_DefaultPousFolderName + "_1";

		IPasProject pasProject =
					PlatformLogicPlugin.getProjectManager().getPasProject(parentObject);

		Project project = pasProject.getModel();
        // Names come from every POU container in the project, not only from the parent's children,
        // so uniqueness is checked project-wide.
        List<POUContainer>  pouFolders = ProjectNavigation.getAllPOUContainersIn(project);
		
        List<String> existingPouFolderNames= new ArrayList<String>();
        
        for(POUContainer pouFolder: pouFolders)
        {
        	existingPouFolderNames.add(pouFolder.getName());
        }
        
		
		if ( !NamingObjectsValidator.isNameUnique( defaultNewName, existingPouFolderNames) )
		{
			defaultNewName =
				NamingObjectsUtil.getNewNameForConflictingNamedObj( defaultNewName, existingPouFolderNames );
		}

		super.setDefaultNewName(defaultNewName);
	}

	protected Control createPilzDialogArea(Composite parent)
	{

		Composite composite = (Composite) super.createPilzDialogArea(parent);

	
		createCommentArea(composite);

		setTitleImage(Activator.getDefault().getImageRegistry().get("images.POUContainerFolder.gif"));
		
		
        return composite;
	}

	@Override
	protected void okPressed()
	{
		getLogger().log(UserActions.USER_ACTION, "Ok Pressed on New POUs folder dialog");
		PObject pObject = getNewPObject();
		POUContainerFolder pouFolder;
		try {
			// If creation throws, the exception is logged and the method returns before saving or
			// calling super.okPressed, so the dialog stays open.
			pouFolder = POUController.createPOUContainerFolder(pObject.getName(), getParentObject(),data_comment);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return;
		}
		
       // The parent and the new folder are saved together through the project's transactional
       // editing domain.
       Set<EObject> toSave= new HashSet<EObject>();
       toSave.add(getParentObject());
       toSave.add(pouFolder);
       PlatformLogicPlugin.getProjectManager().saveResourcesOf(PlatformLogicPlugin.getProjectManager().getPasProject(getParentObject()).getTransactionalEditingDomain(), toSave);
       CommonViewer viewer = ProjectViewManager.getCommonViewer();
       // The viewer is refreshed first so it knows the new element before selecting it.
       // expandToLevel with -1 expands every level below the folder.
       viewer.refresh();
       viewer.setSelection(new StructuredSelection(pouFolder), true);
       viewer.refresh(pouFolder);
       viewer.expandToLevel(pouFolder, -1);
		super.okPressed();

	}
	
	    /**
	     * Holds the trimmed comment text, empty until the user types; okPressed passes it to
	     * createPOUContainerFolder.
	     */
	    private String data_comment ="";
	
		protected void createCommentArea(Composite parent)
		{
			Composite gorup = new Composite(parent, SWT.NONE);
			GridData gridDataGroup = new GridData(GridData.FILL_BOTH);
			gridDataGroup.horizontalSpan = 2;
			gorup.setLayoutData(gridDataGroup);
	
			GridLayout layout = PilzGridLayoutFactory.getGridLayoutZero();
			gorup.setLayout(layout);
	
			Label commentLabel = new Label(gorup, SWT.NONE);
			commentLabel.setText(PASMessages.NewDialog_LABEL_Comment);
			GridData gridDataComment = new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL);
			gridDataComment.grabExcessHorizontalSpace = true;
			gridDataComment.grabExcessVerticalSpace = true;
			gridDataComment.heightHint = 150;
			
			
	
			// The 1000-character limit here matches validateComment's threshold. A trimmed comment
			// reaches 1000 only when the text fills the limit and has no leading or trailing
			// whitespace.
			txt_comment = new Text(gorup, SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.WRAP);
			txt_comment.setLayoutData(gridDataComment);
			txt_comment.setTextLimit(1000);
			
			txt_comment.addModifyListener(new ModifyListener()
			{
	
				public void modifyText(ModifyEvent e)
				{
					data_comment = txt_comment.getText().trim();
	
					validateAll();
				}
			});
		}
	
	
		/**
		 * Each step returns as soon as the page is incomplete, so a later check cannot overwrite
		 * an earlier error.
		 */
		protected void validateAll()
		{
			super.validateAll();
			if (!isPageComplete())
				return;
	
			validateComment();
			if (!isPageComplete())
				return;
	
		};
	
		/**
		 * The page is marked incomplete first, so a failed name check leaves it incomplete with
		 * the validator's error text shown.
		 */
		protected void validateName()
		{
			setPageComplete(false);
			A61131NameValidation validation = new A61131NameValidation();
			String name = super.getDataName();
			POUController.findPOUContainer();
			boolean isValid = validation.isFolderValid(name,_parentObject );
			if (!isValid)
			{
				setErrorMessage(validation.getErrorText());
				return;
			}
	
			setPageComplete(true);
		}
			protected void validateComment()
			{
				if (data_comment != null)
				{
					// At 1000 characters only a warning is set and the method returns without
					// changing completion, so the page stays complete as validateAll left it.
					if (data_comment.length() >= 1000)
					{
						String message = NLS.bind(ResourceMessages.MSG_POU_COMMENT_GREATER, Integer.valueOf(1000));
						setMessage(message, IMessageProvider.WARNING);
						return;
					}
				}
				setPageComplete(true);
			}
	
		/**
		 * Returns the trimmed text last stored by the comment field's modify listener.
		 */
		protected String getComment()
		{
			return data_comment;
		}
	

	
	
}
