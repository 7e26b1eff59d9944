/*
 * Command handler that undeploys runtime programs by reusing the PlatformDeleteHandler delete
 * flow. execute first warns about unsaved editors and checks that the first selected element is a
 * RuntimeProgramImpl, then delegates to super.execute. The overridden hooks supply the undeploy
 * confirmation text and a single connection confirmation. validatePostDelete then resets problem
 * markers of the POUs behind deployed runtime programs. isEnabled combines the inherited enabled
 * state, the "undeploy" feature expression, active-project membership of each selected PObject and
 * the active project's ICM listener.
 */
package com.dravera.pas.iec1131.gui.editor.actions;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.marker.ProblemMarkerUtils;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.validation.DeleteValidationHelper;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.iec1131.model.impl.RuntimeProgramImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.deployment.model.Deployment;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class UndeployRTPHandler extends PlatformDeleteHandler implements IPostDeleteValidation
{


	private static Logger logger = null;
	
	public static Logger getLogger()
	{
		if (null == logger)
		{
			logger = PlatformCorePlugin.getLogger(UndeployRTPHandler.class);
		}
		return logger;
	}

	
	public UndeployRTPHandler()
	{
		super();
	}

	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		
		IStructuredSelection selection = getSelection();
		getLogger().log(UserActions.USER_ACTION, "Undeploying "+selection);
		
        // If the user declines the unsaved-changes warning, the command returns CANCEL_STATUS
        // before any selection checks.
        boolean isXor =
            EditorLinkUtil.forUnSavedChangesWarn(
                PASMessages.FilesSaveChangesDialog_TITLE,ResourceMessages.Undeploy_Message_UnSaved
                );
        if (!isXor)
        {
            return Status.CANCEL_STATUS;
        }
        
		// A null or empty selection, a null first element, or a first element of another type
		// returns null without entering the delete flow. Only the first element is type-checked.
		if((selection == null)||(selection.size()==0))
		{
			getLogger().warn("no object selected");
			return null;
		}
		if(selection.getFirstElement() == null)
		{
			getLogger().warn("no object selected");
			return null;
			
		}
		if(!(selection.getFirstElement() instanceof RuntimeProgramImpl))
		{
			getLogger().warn("invalid object selected "+ selection.getFirstElement().toString());
			return null;
		}
		
		return super.execute(event);
	}
	
	/**
	 * @see PlatformDeleteHandler#getDialogMessage(List,  PObject)
	 */
	protected String getDialogMessage( List<PBaseObject> list, PObject selectedPObject )
	{
		String message;

		// With one object the single-item message uses selectedPObject's name and replaces the
		// count message computed here. With three objects the plural message is bound to 3.
		int noOfObjectsSelected = list.size();
		message = NLS.bind(ResourceMessages.UndeployConfirmDialog_LABEL_UndeploySubItems,  Integer.valueOf(noOfObjectsSelected));
		if(noOfObjectsSelected==1)
		{
			String name = selectedPObject.getName();
			message=NLS.bind(ResourceMessages.UndeployConfirmDialog_LABEL_UndeployItem, name);			
		}

		return message;
	}
	
	/**
	 * @see PlatformDeleteHandler#dealWithConnections
	 */
	protected void dealWithConnections( String message )
	{
	    getLogger().debug("Undeploy RTP Handler - dealWithConnections");
	    
		// The three fields used here are inherited from PlatformDeleteHandler. With no interesting
		// connections they keep their values. Otherwise the basic delete dialog is suppressed and
		// one dialog confirms all connections; any non-zero return code sets _delete to false.
		if( connectionsInterestingUser.size() > 0 )
		{
			// IMPORTANT: Show only one confirmation dialog for all connections or showDeleteConfirmDialog
			_isShowBasicDeleteConfirmDialog = false;
			List<IACConnection> conns = new ArrayList<IACConnection>();

			// The inherited collection is copied into a List because the confirmation call takes a
			// List.
			conns.addAll(connectionsInterestingUser);
			_delete = true;
			int retCode =
				IAMServicesControllerImpl.getInstanceForActiveProject().confirmConnectionSingle(
					null,
					conns,
					message,
					6,
					null );
			if( retCode != 0 )
			{
				_delete = false;
			}
		}
		getLogger().debug("Undeploy RTP Handler - dealWithConnections done");
	}
	
    public void validatePostDelete( PBaseObject objectDel) 
    {
        getLogger().debug("Undeploy RTP Handler - validatePostDelete");
        
       
        // The objectDel argument is not used. Every deployment from DeleteValidationHelper is
        // scanned, and each one whose deployable unit wraps a RuntimeProgram with a Program type
        // reference gets its POU's markers reset.
        List<Deployment> deployments = DeleteValidationHelper.getInstance().getDeployments();
        
        for(Deployment dep: deployments)
        {
        	ICMInterface deployableUnit = dep.getDeployableUnit();
        	
        	// This instanceof test also skips deployments whose deployable unit is null.
        	if(deployableUnit instanceof ICMInterface)
        	{
        		ICMInterface icmInterface = (ICMInterface)deployableUnit;
        		
        		IMInterface imInterface = icmInterface.getContainedDomainObject();
        		
        		if(imInterface instanceof RuntimeProgram)
         		{
         			RuntimeProgram rtp = (RuntimeProgram) imInterface;
         			IMExecutionType contained = rtp.getTypeRef();
         			POU deleted = null;
         			if(contained instanceof Program)
         			{
         				// When the type reference is an instance-tree node wrapping a
         				// RuntimeProgramImpl, the POU is taken from that node's own type
         				// reference. If that reference is null or not a POU, deleted stays null.
         				if(contained instanceof IPlatformInstanceTreeNode)
         				{
         					if(((IPlatformInstanceTreeNode)contained).getNode() instanceof RuntimeProgramImpl )
         					{
         						RuntimeProgramImpl rtp2=(RuntimeProgramImpl)
         								((IPlatformInstanceTreeNode)contained).getNode();
         						
         						IMExecutionType type = rtp2.getTypeRef();
         						if(type != null && type instanceof POU)
         						{
         							deleted = (POU)type;
         						}
         					}
         					
         				}
         				else
         				{
         					deleted = (POU)contained;
         				}
         				IEditorReference  reference =  EditorController.getCurrentEditorRef(deleted);
         				if(reference  != null)
         				{
         					IEditorPart editor = reference.getEditor(false);
         					if(editor != null)
         					{
         						editor.getTitleImage();
         					}
         				}
         				
         				ProblemMarkerUtils.resetMarkersPostUnDeploy(deleted);
         			}
         		}
        	}
        } 
        getLogger().debug("Undeploy RTP Handler - validatePostDelete - DONe");
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.core.commands.AbstractHandler#isEnabled()
	 */
	public boolean isEnabled()
	{
		// The selection is read from the project view's common viewer and cast to the concrete
		// StructuredSelection class.
		StructuredSelection selection = (StructuredSelection) ProjectViewManager
				.getCommonViewer().getSelection();
		return validateAction(selection);
	}
	
	private boolean validateAction(IStructuredSelection sselection)
	{
		// Starts from the inherited enabled state. Any selected PObject outside the active project
		// turns it off. A false "undeploy" feature flag turns it off only when at least one
		// PObject is selected.
		boolean enable = super.isEnabled();
		
		Iterator iter = sselection.iterator();
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("undeploy");
		while(iter.hasNext())
			{
				Object obj = iter.next();
				if(obj  instanceof PObject )
				{
					PObject p = ((PObject)obj );
					if(!(isInActiveProject(p) && isEnable))
					{
						enable = false;
					}
				}
				
			}
		// Independently of the selection, having no active project or an ICM listener that refuses
		// undeploy disables the command.
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();
		if(project != null)
		{
			if(!ICMController.getInstance(project).getICMListener().allowUndeploy())
			{
				enable = false;
			}
		}
		else
		{
			enable = false;
		}
		
		return enable;
	}

	/**
	 * A null argument returns false without querying the project manager.
	 */
	public static boolean isInActiveProject(PBaseObject pVersion)
	{
		IProjectManager man = PlatformLogicPlugin.getProjectManager();
		if(pVersion != null && man.isObjectInActiveProject(pVersion)) 
		{
			return true;
		}
		return false;
	}

}
