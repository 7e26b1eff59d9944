/*
 * Handles the workbench action that adds a new program page (a PageDefinition) to a multi-program
 * container. run checks the current selection and its project, then opens the creation wizard and
 * shows the new page's diagram. createWorksheet builds a page definition directly and adds it to
 * the container in an undoable operation. It then opens the diagram or creates its resource, saves
 * the page and container, and refreshes the views. selectionChanged records the selection and
 * enables the action; nextNumberInSequence and isNameUniqueInList supply a default name that no
 * other page in the container uses, ignoring case.
 */
package com.dravera.pas.pmulti.diagram.custom.page.actions;

import com.dravera.pas.librarymanagement.LibraryUpdateUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.block.dialogs.CreateProgramWizard;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.impl.ProgramsContainerImpl;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPasTeamService;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This Class is used to create a new PageDefinition.
 * The new PageDefinition cannot exists with the same name in the list.
 */
public class AddPageAction implements IViewActionDelegate,IWorkbenchWindowActionDelegate
{
	/**
	 * Created on the first call to getLogger and shared by all instances, including the anonymous
	 * commands and runnables below.
	 */
	private static Logger _logger = null;

	/**
	 * Set only by selectionChanged while the user is authorised; run reads it to find the selected
	 * object.
	 */
	private ISelection _selection;
    /**
     * Set by createWorksheet and read later by its anonymous operation, save command and
     * asynchronous refresh, so a later call on the same instance changes the container those see.
     */
    private ProgramsContainer _programsContainer;
	
	/**
	 * Nothing to set up here; the action gets its context through selectionChanged.
	 */
	public void init(IViewPart view) {
	
	}

	
	public void init(IWorkbenchWindow window) 
	{
		
	}

	
    
    /**
     * Action to be performed when the add page button is clicked
     */
  	public void run(IAction action) 
  	{
	   // The user action is logged before the selection is checked, so it is recorded even when
	   // nothing is created.
	   PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Creating a new program");
		// Without a selection there is no project to add the program to, so the action does
		// nothing.
		if (_selection == null){
			return;
		}
        if (_selection != null)
        {
            // The selection is assumed to be structured; only its first element is used.
            IStructuredSelection currSel = (IStructuredSelection) _selection;
            Object selObj = currSel.getFirstElement();
            PBaseObject pBaseObject = null;
            if (selObj instanceof PBaseObject) 
            {
            	pBaseObject = (PBaseObject) selObj;
                // Programs can only be created in projects that use the R2 library; otherwise the
                // user is told and no wizard opens.
                if(!LibraryUpdateUtils.withinProjectWithR2Library(pBaseObject))
                {
                	
                	// Inform the user that the R2 library is not in this project
                    pBaseObject.getProject();
                    PmultiGUIUtil.notifyRequiresR2Library(pBaseObject);
                    return;
                }
            }
            
        	// The dialog is created before the team check, so a declined warning can close it
        	// without ever showing the wizard.
        	CreateProgramWizard prgWiz = new CreateProgramWizard();
            PilzWizardDialog dlg = new PilzWizardDialog(Display.getCurrent().getActiveShell(), prgWiz);
            
            dlg.create();
            
            //check if using multi and team at same time, and warn the user about it.
            if(PlatformUI.isWorkbenchRunning()){
            	// The team check runs only while the workbench is up, since it needs a shell for
            	// the question dialog.
            	IPasTeamService pasProjectService = (IPasTeamService)PASServicePlugin.getPASService(IPasTeamService.class);
            	
            	// The selected object is cast to EObject to find its project.
            	IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject)selObj);
            	
            	if (pasProjectService.isTeamProject(pasProject.getEclipseProject().getProject())){
            		
            		
            		// Returns true only when the user confirms, so declining stops the creation.
            		boolean proceed = MessageDialog.openQuestion(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), PASMessages.NoMultiAndTeam_TITLE, 
            				    PASmultiMessages.NoMultiAndTeamWarning_MESSAGE);
            		
            		if (!proceed){
            			dlg.close();
            			return;
            		}
            	}
            	
            }
            
            // Open the wizard.
            int ret = dlg.open();
            // Cancelling the wizard leaves the model unchanged; on OK the wizard holds the new
            // page definition.
            if (ret == Window.CANCEL) {
                // no page was created in this case
                return;
            }
            
            //Ready if ret is OK
            PageDefinition newPagDef = prgWiz.getNewPageDef();
            
            // Open the Page Diagram for the new program.
            OpenPageDiagram opd = new OpenPageDiagram();
            // The new program's diagram is opened and given focus.
            IEditorPart editor = opd.openDiagram(newPagDef);
            editor.setFocus();
        }
		
        
	}

    
    /**
     * For creating a dummy page 
     * @param programsContainer
     * @param openPage
     */
    public PageDefinition createWorksheet(final ProgramsContainer programsContainer, boolean openPage)
    {
    	// Delegates with no name, so a numbered default name is generated.
    	return createWorksheet(programsContainer,openPage,null);
    }
    
    
    public PageDefinition createWorksheet(final ProgramsContainer programsContainer,boolean openPage ,String pageName)
    {
    	// Delegates with no author and no comment, so the page author comes from updatePageAuthor
    	// and no comment is set.
    	return createWorksheet(programsContainer,openPage,pageName, null,null);
    }
    
    /**
     * For creating a dummy page 
     * @param programsContainer
     * @param openPage
     * @param pageName
     * @param author
     * @param comment
     */
    public PageDefinition createWorksheet(final ProgramsContainer programsContainer,boolean openPage ,String pageName, final String author, final String comment)
    {
    	// Kept in the field because the anonymous operation and the runnables below read it.
    	this._programsContainer=programsContainer;
    	// Create a pageDefinition
        final PageDefinition pagedef = PmultiFactory.eINSTANCE.createPageDefinition();
        final PageDefinitionType pageDefType = PmultiFactory.eINSTANCE.createPageDefinitionType();
        // A null, empty or duplicate name, compared ignoring case, is replaced with the message
        // Page_With_Num bound to the first free number, e.g. 3 when numbers 1 and 2 are taken.
        if (pageName == null || pageName.equals("") || !isNameUniqueInList(pageName,_programsContainer.getPageDefinitions()))
        {
        	pageName = PASmultiMessages.Page_With_Num;
            int id = nextNumberInSequence(this._programsContainer);
       	    pageName = NLS.bind(PASmultiMessages.Page_With_Num,Integer.toString(id));
       	    PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), "Name of new program is " + pageName);
        }
        pagedef.setName(pageName);// create a new pageDefinition
        pagedef.setInterfaceName(pageName);
        pagedef.setDisplayName(pageName);
        pagedef.setPageDefinitionType(pageDefType);
        // The type's interface name is the page name plus "Type", e.g. "Main" gives "MainType".
        pageDefType.setInterfaceName(pageName+"Type");
        
        // Manually add to list in a single IUndoableOperation.
        IUndoableOperation operation = new PASAbstractEMFOperation(
                PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(),"Add Page") {                    

                    // Adding the page and setting its back-reference inside one EMF operation
                    // keeps both changes in a single step on the workspace editing domain.
                    protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException     
                    {
                        //add to model programs container
                        _programsContainer.getPageDefinitions().add(pagedef);
                        
                        pagedef.setProgramsContainer(_programsContainer);

                        return Status.OK_STATUS;
                    }
            };
        
        // And execute.
        try {
        	// Runs without a monitor or info; a failure is only logged, and the method goes on to
        	// open and save the page.
        	operation.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			 getLogger().error("PMULTI:Error in creating the page " + pageName);
		}
        
       
       
		//		Should the page be opened as well?
		
		if (openPage)	{
			// Open the Page Diagram for the new program.
			OpenPageDiagram opd = new OpenPageDiagram();
			// Opening the diagram also sets up its resource; the else branch creates the resource
			// without showing it.
			IEditorPart editor = opd.openDiagram(pagedef);
			editor.setFocus();
		}
		else
		{
			//if not open, then need to init the diagram resource
			OpenPageDiagram.createResource(pagedef);
		}
		
	      // update the PEP that is linked to this page if there is one
        	
	    	  
        	PageEditPart pep= PmultiGUIUtil.getPepForPage(pagedef.getPage());
				// Only an open edit part for this page is updated, so that it refers to the new
				// definition's link.
				if (pep != null){
					pep.setTypeOrInstanceReferred(pagedef.getLink());
				}
				
        // Captured once so both later GUI steps use the same answer; in headless mode no view is
        // touched.
        final boolean isGuiOn = PmultiGUIUtil.isGuiOn();
        
        // Refresh so that the new program shows up automatically.
           final CommonViewer viewer = ProjectViewManager.getCommonViewer();
		
			 //refresh the project explorer, but not if in headless mode
			 if (isGuiOn && MultiModelUtils.isPageChangeNotificationEnabled())
			 {
				 // The viewer refresh and expansion are posted to the UI thread and run after this
				 // method returns.
				 Display display = PlatformUI.getWorkbench().getDisplay();
				    display.asyncExec(new Runnable() {
				      public void run() {
				    	  viewer.refresh();
				    	  //expand project level
				    	  viewer.expandToLevel(_programsContainer, 1);
				      }
				    });
			 		  
			 }
			 
		
         // Save the new page and its container, also in headless mode

		
	  try {
		// The page and container are saved in a transactional command on the editing domain of the
		// container's project.
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(MultiModelUtils.getTransactionalEditingDomain(this._programsContainer.getProject()),"SaveNewPage",null){
	 		 
	 			protected CommandResult doExecuteWithResult(
	 					IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
	 				//no author supplied, so update the page author
	 				if (author==null){
	 					// With no author supplied, the page author is set by updatePageAuthor;
	 					// otherwise the given author is used.
	 					MultiModelUtils.updatePageAuthor(pagedef.getPage());
	 				}else{
	 					//set the passed author
	 					pagedef.getPage().setAuthor(author);
	 				}
	 				//if a comment was supplied, set it on the page
	 				if (comment!=null){
	 					pagedef.getPage().setComment(comment);
	 				}
	 				// The page is saved first, then the container's resource, so the container
	 				// holds the new page definition when written.
	 				MultiModelUtils.savePage(pagedef.getPage());
	 				try {
	 					// A failed container save is logged and the command still completes.
	 					pagedef.getProgramsContainer().eResource().save(MultiModelUtils.getSaveOptions());
	 				} catch (IOException e) {
	 					getLogger().error("PMULTI:error saving program's container", e);
	 				}
	 				return null;
	 			}
	 		};
			// Executed directly, not through the operation history; an ExecutionException is
			// logged and the page is still returned.
			atc.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error("PMULTI:error saving the page");
		}
		// The new program joins the instance tree, and the link listeners (the Deployment
		// editor) hear of it.
		MultiInstanceController.getInstance(pagedef.getProject()).refreshTree();
		// After the save the instance tree is rebuilt and the save notification is sent, so
		// listeners see the stored page.
		MultiModelUtils.sendSaveNotification(pagedef);
		if (isGuiOn)
		{
			 // Selecting the new page and showing the property sheet are posted to the UI thread
			 // so they run after the refresh posted earlier.
			 Display display = PlatformUI.getWorkbench().getDisplay();
			    display.asyncExec(new Runnable() {
			      public void run() {
			    	  // The viewer was captured earlier, so selection uses the same explorer that
			    	  // was refreshed.
			    	  viewer.setSelection(new StructuredSelection(pagedef), true);
			    	  try {
					// A failure to open the property sheet is only logged; the page already
					// exists.
					PlatformUI.getWorkbench()
							.getActiveWorkbenchWindow()
							.getActivePage()
							.showView("com.dravera.pas.PropertySheet", null,
									IWorkbenchPage.VIEW_VISIBLE);
			    	  } catch (PartInitException e) {
			    		  ExceptionLogger.logException(e);
			    		  getLogger().error("PMULTI:Could not initialise the properties view");
			    	  }
			      }
			    });
		}
        // The page definition is returned even if one of the operations above failed.
        return pagedef;
      
     
    }
    
    /**
     * Returns the first number n, counting up from 1, whose name from Page_With_Num is free in the
     * container. With pages numbered 1 and 2 the loop tests 1 and 2 (taken) and then 3 (free),
     * returning 3. An empty container returns 1.
     */
    public static int nextNumberInSequence(final ProgramsContainer programsContainer){
    	Integer currentNumber = new Integer(0);
    	EList<PageDefinition> children = programsContainer.getPageDefinitions();
        boolean nextPatternSequenceAchieved = false;
       
		Iterator<PageDefinition> childs = children.iterator();
		// With no pages the loop is skipped and the zero check below gives 1.
		if (childs.hasNext())
        {
            while(!nextPatternSequenceAchieved)
            {
                // Candidate is currentNumber plus one, so the increment below leaves currentNumber
                // equal to the free number when the loop ends.
                String nextNumebrInSequence = "" + (currentNumber + 1);
                String pageName = NLS.bind(PASmultiMessages.Page_With_Num,nextNumebrInSequence);
                if(isNameUniqueInList(pageName,programsContainer.getPageDefinitions()))
                {
                    nextPatternSequenceAchieved = true;
                }
                currentNumber = currentNumber + 1;
            }
           
        }
        // Reached with zero only when the container has no pages.
        if(currentNumber == 0)
        {
            currentNumber = 1;
        }
		return currentNumber;
    }
    
	/**
	 * Returns false as soon as any page name equals newName ignoring case, e.g. "page 1" clashes
	 * with "Page 1"; an empty list gives true.
	 */
	private static boolean isNameUniqueInList(String newName,List<PageDefinition> children)
    {
        Iterator<PageDefinition> iterator = children.iterator();
        PageDefinition object;
        while(iterator.hasNext())
        {
            object = iterator.next();
            if (newName.equalsIgnoreCase(object.getName()))
                return false;
        }
        return true;
    }
    
	/**
	 * Without authorisation the action is disabled and the stored selection is left as it was.
	 */
	public void selectionChanged(IAction action, ISelection selection) 
  	{
  		
  		if (MultiUtils.isUserAuthorised()) {
			this._selection = selection;

			// The selection is assumed to be structured; only its first element decides the
			// enabled state.
			IStructuredSelection currSel = (IStructuredSelection) _selection;
			Object selObj = currSel.getFirstElement();
			PBaseObject pBaseObject = null;

			// The action is enabled only for a program or a programs container, and only in a
			// writable project.
			if ((selObj instanceof PasMultiProgram)
					|| (selObj instanceof ProgramsContainerImpl)) {
				pBaseObject = (PBaseObject) selObj;

				action.setEnabled(MultiUtils
						.isChildOfWritableProject(pBaseObject));
			} else {
				action.setEnabled(false);
			}
			
		} else {
			action.setEnabled(false);
		}
  	}
  	
	public void dispose()  {
	
	}

	/** Returns the logger of this class.
	 * @return the logger
	 */
	public static Logger getLogger()
	{
		// Created lazily on first use; later calls return the same logger.
		if (_logger == null)
			_logger = PlatformCorePlugin.getLogger(AddPageAction.class);
		return _logger;
	}

}
