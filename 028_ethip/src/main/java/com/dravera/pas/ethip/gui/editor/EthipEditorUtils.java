package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.part.MultiEditorInput;

/**
 * Collection of helper methods to facilitate the work with the EthipEditor
 *
 */
public class EthipEditorUtils {	
	
	/** The Ethip extension of files **/
	public static final String ETHIP_FILE_EXT = "ethip";
	/** The editor id for Ethip in the extension **/
	public static final String ETHIP_EDITOR_ID = "com.dravera.pas.ethip.gui.editor.EthipEditorID";
	
	/**
	 * Static helpers only; no instances.
	 */
	private EthipEditorUtils(){
		
	}
	
	public static Logger getLogger(){
		return PlatformCorePlugin.getLogger(EthipEditorUtils.class);
	}
	
	/**
	 * Closes the {@link EthipEditor} for the passed {@link EthipConfiguration}.
	 * @param ethipConfiguration - the configuration for which the {@link EthipEditor} should be closed
	 */
	public static void closeEditor(EthipConfiguration ethipConfiguration){
		// Needs an active workbench window and page, and only looks at editors open in that page.
		IEditorReference[] irea = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for (int j=0; j<irea.length; j++){
			IEditorReference reference = irea[j];
			reference.getEditor(false);
			if (reference.getId().equalsIgnoreCase(ETHIP_EDITOR_ID)){
				IEditorPart hwconfigDiagramEditor = reference.getEditor(true);
				// Expects every editor with this id to have a MultiEditorInput whose first input
				// is a FileEditorInput. Anything else throws ClassCastException.
				MultiEditorInput multiEditorInput = (MultiEditorInput) hwconfigDiagramEditor.getEditorInput();
				FileEditorInput fileEditorInput = (FileEditorInput) multiEditorInput.getInput()[0];
				Resource resource = EthipEditorUtils.getResource(fileEditorInput);
				// Ids are compared ignoring case, and every matching editor is closed.
				if (ethipConfiguration.getId().equalsIgnoreCase(((EthipConfiguration)resource.getContents().get(0)).getId())){					
					// The false argument closes without a save prompt, so unsaved changes are
					// dropped.
					reference.getPage().closeEditor(reference.getEditor(false), false);									
				}
			}			
		}
	}

	/**
	 * Loads or gets the resource for an ethip configuration.
	 * @param resourceUri Uri to the host device
	 * @param pasProject The pasProject where the resource is located
	 * @return Resource with the ethip configuration
	 */
	public static Resource getResourceLoadingIfNeccessary(URI resourceUri, IPasProject pasProject){
		Assert.isNotNull(resourceUri);
		Assert.isNotNull(pasProject);
		Assert.isNotNull(pasProject.getTransactionalEditingDomain());

		Resource result = null;
		// load=false returns only a resource already in the set, or null.
		result = pasProject.getTransactionalEditingDomain().getResourceSet().getResource(resourceUri, false);
		
		// An already loaded resource is reused. Otherwise load=true loads it, and EMF throws a
		// runtime exception if it cannot be read.
		if(result != null && (result == null || result.isLoaded())){
			getLogger().trace("Ethip resource already loaded..!");
		}else{
			getLogger().trace("Ethip resource not loaded.. try again!");
			result = pasProject.getTransactionalEditingDomain().getResourceSet().getResource(resourceUri, true);
		}

		Assert.isNotNull(result);
		Assert.isTrue(result.isLoaded());

		return result;
	}

	/**
	 * Helper method to return the resource for the currently active file editor input.
	 * 
	 * @return The resource for the currently active editor input. Can also be Null if an error occurs.
	 */
	public static Resource getResource(final FileEditorInput fileEditorInput) {

		// Check for a valid file editor input, if its Null return Null immediately first.
		if (fileEditorInput == null) 
			return null;

		FileEditorInput editorInput = fileEditorInput;
		try {
			// Get the URI for the currently active editor from the file editor.
			final String projectName = editorInput.getFile().getProject().getName();
			
			// Whatever the input file's extension, the path is rewritten to the model file, e.g.
			// "cfg/a.diagram" becomes "cfg/a.ethip".
			// The configuration's own file (".ethip", which has no name before its extension) is taken
			// as it is.
			final IPath path = editorInput.getFile().getProjectRelativePath();
			final String relativePath = (ETHIP_FILE_EXT.equals(path.getFileExtension()) ? path : path.removeFileExtension().addFileExtension(ETHIP_FILE_EXT)).toString();

			URI uri = URI.createPlatformResourceURI("/" + projectName + "/" + relativePath, false); 

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIFile(editorInput.getFile());

			// Any exception, including assertion failures, is logged and turned into a null
			// result.
			return getResourceLoadingIfNeccessary(uri, pasProject);

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			// No valid resource for a Ethip configuration could have been found.
			return null;
		}
	}

	/**
	 * Returns the {@link EthipConfiguration}
	 * defined within the {@link MultiEditorInput}
	 * @param editorInput - The {@link IEditorInput}
	 * @return - The {@link EthipConfiguration} for the given 
	 * the {@link IEditorInput}
	 */
	public static EthipConfiguration getEthipConfiguration(IEditorInput editorInput) {
		Assert.isNotNull(editorInput);
		// The editor's file input, as the open action hands it; of a multi-editor input only the
		// first input is used.
		IEditorInput realInput = editorInput instanceof MultiEditorInput ? ((MultiEditorInput) editorInput).getInput()[0] : editorInput;
		Assert.isNotNull(realInput);
		Assert.isTrue(realInput instanceof FileEditorInput);
		FileEditorInput fileEditorInput = (FileEditorInput) realInput;

		getLogger().trace("Get the engineering model from the file editor input.. " + fileEditorInput.getURI());
		Resource resource = getResource(fileEditorInput);
		// getResource returns null on failure, which becomes an assertion failure here.
		Assert.isNotNull(resource);
		Assert.isNotNull(resource.getContents());
		Assert.isTrue(!resource.getContents().isEmpty());
		EObject root = resource.getContents().get(0);
		Assert.isTrue(EthipPackage.eINSTANCE.getEthipConfiguration().isInstance(root));
		getLogger().trace("Got the engineering model from the file editor input.. " + fileEditorInput.getURI());

		return (EthipConfiguration) root;
	}
}
