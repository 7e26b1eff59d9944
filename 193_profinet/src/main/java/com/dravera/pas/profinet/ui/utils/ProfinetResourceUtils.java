package com.dravera.pas.profinet.ui.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.impl.InitializeSemanticCommand;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.profinet.custom.model.util.ProfinetModelUtils;
import com.dravera.pas.profinet.edit.util.ProfinetIMUtils;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * <i>
 * Utility methods for the profinet configurations resources to help with loading and saving the configurations based on their semantic files.
 * </i>.
 * 
 * <p>
 * <b>Classification:</b>
 * </p>
 * 
 * <ul>
 * <li>Module name:profinet.ui</li>
 * <li>sub system:utils</li>
 * </ul>
 * 
 */
public class ProfinetResourceUtils
{
    /**encoding used when saving the configuration.**/
	private static final String UTF_8 = "UTF-8";

	/**
	 * Private as utility class.
	 */
	private ProfinetResourceUtils()
	{

	}

	private static Logger getLogger()
	{
		return PlatformCorePlugin.getLogger(ProfinetResourceUtils.class);
	}
	/**
	 * Will delete the profinet configuration resources from the workspace.
	 * 
	 * @param pasProject The pas project in which to perform the deletion.
	 * @param profinetConfig The profinet configuration which is to be deleted.
	 */
	public static void deleteProfinetConfigResources(final IPasProject pasProject,
	    final ProfinetConfiguration profinetConfig)
	{
		// The file is always named ".profinet" inside the parent link's folder, so each folder
		// holds at most one configuration.
		URI semanticResourceURI = getResourceUri(profinetConfig);

		// The existence check means a configuration with no file on disk is a silent no-op rather
		// than an error.
		boolean semanticExists =
		    ResourcesPlugin.getWorkspace().getRoot().exists(
		        new Path(semanticResourceURI.toPlatformString(true)));

		if (semanticExists)
		{
			// Loading with demand set to true may bring the resource into the resource set only so
			// that it can be removed again below.
			Resource myResource = getSemanticResource(pasProject, profinetConfig);
			Assert.isNotNull(myResource);
			IFile eclipseSemanticFile = WorkspaceSynchronizer.getFile(myResource);
			try
			{
				IContainer parent;
				Assert.isNotNull(eclipseSemanticFile);

				// The parent is read before the delete, because the container is needed afterwards
				// for the refresh.
				parent = eclipseSemanticFile.getParent();
				eclipseSemanticFile.delete(true, null);

				TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
				ResourceSet myResourceSet = domain.getResourceSet();
				// Unloading and removing drop the in-memory copy, so the editing domain does not
				// keep a resource whose file is gone.
				myResource.unload();
				myResourceSet.getResources().remove(myResource);
				// The refresh and history clear keep the workspace from holding stale state or
				// local history for the deleted file.
				parent.refreshLocal(IResource.DEPTH_INFINITE, null);
				parent.clearHistory(null);
			}
			catch (CoreException e)
			{
				// Failures are only logged. The in-memory resource may then stay loaded even if
				// the file delete failed.
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Will get the profinet configuration semantic resource.
	 * 
	 * @param pasProject The pas project in which to get the profinet configuration.
	 * @param profinetConfig The profinet configuration for which the resources is required.
	 * @return The required profinet configuration resource. Null if one cannot be found.
	 */
	public static Resource getSemanticResource(final IPasProject pasProject,
	    final ProfinetConfiguration profinetConfig)
	{
		TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		ResourceSet resourceSet = domain.getResourceSet();
		URI semanticResourceURI = getResourceUri(profinetConfig);
		// Loading on demand throws from EMF if the file cannot be read, rather than returning
		// null.
		return resourceSet.getResource(semanticResourceURI, true);
	}

	/**
	 * Will create the profinet configuration semantic resource.
	 * 
	 * @param pasProject The pas project in which to perform the creation.
	 * @param profinetConfig The profinet configuration which is being saved.
	 * @return The newly created resource.
	 */
	public static Resource createAndSerialiseSemanticResource(final IPasProject pasProject,
	    final ProfinetConfiguration profinetConfig)
	{
		TransactionalEditingDomain domain = pasProject.getTransactionalEditingDomain();
		ResourceSet xi_ResourceSet = domain.getResourceSet();
		URI profinetResourceUri = getResourceUri(profinetConfig);

        boolean resourceExists =
            ResourcesPlugin.getWorkspace().getRoot().exists(
                new Path(profinetResourceUri.toPlatformString(true)));
        
		// An existing file is not overwritten. The already loaded resource is returned without
		// demand loading, so the result can be null if the file exists but was never loaded.
		if (resourceExists)
		{
			getLogger().info("------------------------------------------"); //$NON-NLS-1$

			getLogger().info("Creating reources: these exist already... "); //$NON-NLS-1$
			getLogger().info(profinetResourceUri.toString());
			getLogger().info("------------------------------------------"); //$NON-NLS-1$
			return xi_ResourceSet.getResource(profinetResourceUri, false);
		}

		//Create the profinet configuration semantic resource. 
		xi_ResourceSet.createResource(profinetResourceUri);
		// The resource is fetched back through the set instead of using the value returned by
		// createResource, which is ignored.
		Resource wsmResource = xi_ResourceSet.getResource(profinetResourceUri, false);
		ProfinetResourceUtils.initializeSemantic(wsmResource, domain, profinetConfig);
		return wsmResource;
	}

	/**
	 * Builds the URI of the semantic file of the profinet configuration.
	 * 
	 * @param profinetConfig The profinet configuration.
	 * @return The platform resource URI of the configuration file.
	 */
	public static URI getResourceUri(final ProfinetConfiguration profinetConfig)
	{
		IFolder folder = profinetConfig.getParentLink().getFolder();	   		
		IFile file = folder.getFile(".profinet");
	
		// The second argument, false, leaves the path unencoded. The path of an OS string on
		// Windows uses backslashes.
		URI profinetResourceUri = URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
		return profinetResourceUri;
	}
	
	/**
	 * Execution errors are logged and swallowed, so the returned resource may stay uninitialised.
	 */
	private static void initializeSemantic(final Resource wsmResource,
	    final TransactionalEditingDomain domain, final PBaseObject target)
	{
		// use NullProgressMonitor and null as parameter. 
		try
		{
			InitializeSemanticCommand command =
			    new InitializeSemanticCommand(wsmResource, domain, target);
			command.execute(new NullProgressMonitor() , null);
		}
		catch (ExecutionException myExecutionException)
		{
			ExceptionLogger.logException(myExecutionException);
		}
	}

	
    /**
     * Updates the {@link ProfinetConfiguration} and saves its resource.
     * 
     * @param config The {@link ProfinetConfiguration} to save.
     */
    public static void saveConfiguration(final ProfinetConfiguration config)
    {
        // This fails with a NullPointerException if the configuration has no device, because the
        // name is read for the log line.
        Device device = ProfinetModelUtils.getDevice(config);
        getLogger().trace(
            "Saving editor for profinet config for device:"
                + device.getName());

        // The model is updated before saving so that the written file reflects the derived values.
        ProfinetIMUtils.updateProfinetConfiguration(config);
        
        updateAndSaveResource(config);
        
    }
    
    /**
     * Gets or creates the resource if the configuration has none, then saves the resource.
     * 
     * @param profinetConfiguration The profinet configuration.
     */
    private static void updateAndSaveResource(final ProfinetConfiguration profinetConfiguration)
    {
        // A configuration not yet attached to a resource is given one first. Save assumes that
        // afterwards eResource is non-null.
        if (profinetConfiguration.eResource() == null)
        {
            // create it
            IPasProject pasproject = PlatformLogicPlugin.getProjectManager().getPasProject(
                profinetConfiguration);

            Resource serialisableWSM =
                createAndSerialiseSemanticResource(pasproject, profinetConfiguration);
            // If the file existed already, the configuration is attached to its resource here.
            if (profinetConfiguration.eResource() == null)
            {
                TransactionalEditingDomain domain = pasproject.getTransactionalEditingDomain();
                if (serialisableWSM == null)
                {
                    serialisableWSM =
                        domain.getResourceSet().createResource(getResourceUri(profinetConfiguration));
                }
                initializeSemantic(serialisableWSM, domain, profinetConfiguration);
            }
        }

        try
        {
            profinetConfiguration.eResource().save(getSaveOptions());
        }
        catch (IOException e)
        {
            ExceptionLogger.logException(e);
        }
    }
    
    private static Map getSaveOptions()
    {
        Map saveOptions = new HashMap();
        // This puts "ENCODING" and "UTF-8" as a plain string key, which the resource's save
        // implementation must recognise for the option to take effect.
        saveOptions.put("ENCODING", ProfinetResourceUtils.UTF_8);
        return saveOptions;
    }

}
