/*
 * Creates a diagnostic-ID info object and attaches it to a project object. initModel makes the
 * object with a fresh UUID, then createAndInitialiseIMSemantic places it as the root of a ".diag"
 * resource in the workspace editing domain's resource set, through InitializeSemanticCommand.
 * After that, an operation adds the object to the parent's children. getTopOfMetaModelType reports
 * the model type as "DiagnosticIDInfo".
 */
package com.dravera.pas.diag.did;

import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.projectProvider.IProjectProviderModel;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class ProjectProviderUsedDIDModel   implements IProjectProviderModel{
	
	@Override
	public String getTopOfMetaModelType() {
		return "DiagnosticIDInfo";
	}
	
	@Override
	public void initModel(Object parent) {
		// A null parent returns without creating anything.
		if(null!=parent)
		    try		{
		        
		        // A parent that is not a PBaseObject throws ClassCastException here, which is
		        // caught below and only logged, so no model is created.
		        final PBaseObject parentObject = (PBaseObject)parent;
		        final DiagnosticIDInfo didInfo = ModelFactory.eINSTANCE.createDiagnosticIDInfo();
		        // Each call creates a new object; its UUID also names the resource file.
		        didInfo.setId(EcoreUtil.generateUUID());
		        //Workspace Resource and its Hierarchy file
		        createAndInitialiseIMSemantic(parentObject,didInfo);
		
		        // The child is added inside an operation on the workspace editing domain, so the
		        // model change runs in a transaction.
		        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Diag initModel")
		        {
		            @Override
		            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
		            {
		                parentObject.getChildren().add(didInfo);
		                return Status.OK_STATUS;
		            }
		        };
		
		
		        try
		        {
		            operation.execute(null, null);
		        }
		
		        catch (Exception e)
		        {
		            ExceptionLogger.logException(e);
		            e.printStackTrace();
		            // Unlike the cast failure, a failed add is rethrown as an unchecked exception
		            // to the caller, after it is logged and printed.
		            throw new RuntimeException(e);
		        }
		    }
		
		    catch(java.lang.ClassCastException exp)
		    {
		        ExceptionLogger.logException(exp);
		    }
		    
		
	}
	
	/**
	 * Holds the resource from the most recent createAndInitialiseIMSemantic call; each call
	 * overwrites it.
	 */
	private Resource semanticIMResource = null;
	public  Resource createAndInitialiseIMSemantic(PBaseObject parent,PBaseObject target)
	  {
	    TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();   
	    ResourceSet resourceSet = domain.getResourceSet();
	
	    URI semanticResourceURI = null;
	    IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(parent);
	    // Example: an id "X" gives the path "NonCRC/XUsedDID.diag", resolved by the project's
	    // getSrcURI.
	    semanticResourceURI = pasProj.getSrcURI("NonCRC/"+target.getId() + "UsedDID." + "diag");
	    semanticIMResource = resourceSet.createResource(semanticResourceURI);
	    // With loadOnDemand false, this looks up the resource registered under the URI without
	    // loading it from storage.
	    semanticIMResource = resourceSet.getResource(semanticResourceURI, false);
	    // Define the default Resource
	    initializeSemantic(semanticIMResource,domain,target);
	
	    return semanticIMResource;
	  }

	
	
	  /**
	  @param semantic
	   The resource to initialize
	   @param domain
	   The emf Editing domain for the operation
	   @param target
	   The object added to the resource if it is empty
	    */
	  public static void initializeSemantic(Resource semantic, TransactionalEditingDomain domain,PBaseObject target)
	  {
	    try
	    {
	      InitializeSemanticCommand command = new InitializeSemanticCommand(semantic,domain,target);
	      // Errors are only logged, so initModel still goes on to add the object to the parent.
	      command.execute(new NullProgressMonitor(),null);
	    }
	    catch (ExecutionException myExecutionException)
	    {
	      ExceptionLogger.logException(myExecutionException);
	    }
	  }

	}
