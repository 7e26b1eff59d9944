package com.dravera.pas.profinet.ui.editor;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profinet.model.model.ProfinetConfiguration;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Provides special infrastructure for the Profinet configuration editor.
 * 
 */
public class ProfinetEditorUtils {
	
	/**
	 * Added after the file extension is stripped, so the URI always names the .profinet model
	 * beside the edited file.
	 */
	private final static String PROFINET_FILE_EXT = ".profinet";
	
	/** The editor id */
	public static final String PROFINET_EDITOR_ID = "com.dravera.pas.profinet.ui.editor.ProfinetEditorID"; //$NON-NLS-1$

	/**
	 * Hide constructor for this utility only class
	 */
	private ProfinetEditorUtils() {
	}

	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(ProfinetEditorUtils.class);
	}

	public static boolean isArrayModule(final String moduleName) {
		// A pure substring test: any name containing an uppercase A counts, wherever the letter
		// appears.
		return moduleName.contains("A"); //$NON-NLS-1$
	}

	public static boolean isInputModule(final String moduleName) {
		return moduleName.contains("I"); //$NON-NLS-1$
	}

	public static boolean isOutputModule(final String moduleName) {
		return moduleName.contains("O"); //$NON-NLS-1$
	}

	/**
	 * Closes every open Profinet editor whose root configuration has the same id, compared
	 * case-insensitively, without saving.
	 */
	public static void closeEditor(ProfinetConfiguration profinetConfiguration) {
		IEditorReference[] editorReferences = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for (int j = 0; j < editorReferences.length; j++) {
			IEditorReference reference = editorReferences[j];
			// Editor ids are compared ignoring case.
			if (reference.getId().equalsIgnoreCase(PROFINET_EDITOR_ID)) {
				// getEditor(false) does not restore lazily opened editors; those are skipped.
				IEditorPart profinetDiagramEditor = reference.getEditor(false);
				if (profinetDiagramEditor == null) {
					continue;
				}
				// Assumes every Profinet editor uses a FileEditorInput.
				FileEditorInput fileEditorInput = (FileEditorInput) profinetDiagramEditor.getEditorInput();
				Resource resource = getResource(fileEditorInput);
				
				if (profinetConfiguration.getId()
						.equalsIgnoreCase(((ProfinetConfiguration) resource.getContents().get(0)).getId())) {
					reference.getPage().closeEditor(reference.getEditor(false), false);
				}
			}
		}
	}
	
	private static Resource getResource(FileEditorInput fileEditorInput) {
		// A null input yields a null resource, and callers that dereference it then fail.
		if (fileEditorInput == null) {
			return null;
		}
		FileEditorInput editorInput = fileEditorInput;
		
		// from Eclipse IResource and a relative project path produce an
		// EMF URI pointing to that location
		String projectName = editorInput.getFile().getProject().getName();
		String fileRelativePath = editorInput.getFile().getProjectRelativePath().removeFileExtension().append(new Path(PROFINET_FILE_EXT)).toString();
		// For example, project P with the configuration file cfg/.profinet, the name every
		// configuration file has, gives platform:/resource/P/cfg/.profinet.
		URI fileURI = URI.createPlatformResourceURI("/" + projectName + "/" + fileRelativePath, false); //$NON-NLS-1$ //$NON-NLS-2$

		// Get the resource set
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(editorInput.getFile());
		
		// Loads the resource into the project's resource set only when it is not already loaded.
		return DeviceResourceUtils.getResourceLoadingIfNeccessary(fileURI, pasProject);
	}

	/**
	 * Return the configuration from the resource of an editor input.
	 * 
	 * @param editorInput
	 *            The named editor input.
	 * @return the configuration
	 */
	public static ProfinetConfiguration getProfinetConfiguration(IEditorInput editorInput) {
		// get the URI from the editor input
		FileEditorInput fileEditorInput = (FileEditorInput) editorInput;
		getLogger().trace("Get the engineering model from the file editor input.. " + fileEditorInput.getURI()); //$NON-NLS-1$

		Resource resource = getResource(fileEditorInput);
		// Get the root of the resource
		EObject root = resource.getContents().get(0);
		getLogger().trace("Got the engineering model from the file editor input.. " + fileEditorInput.getURI()); //$NON-NLS-1$
		return (ProfinetConfiguration) root;
	}

	/**
	 * Returns -1 for text that is not a number, so -1 is also indistinguishable from a parsed
	 * "-1".
	 */
	protected static int getInteger(final String string) {
		try {
			return Integer.parseInt(string);
		} catch (NumberFormatException nfe) {
			ExceptionLogger.handledException("Not a number, invalid data - ignore", nfe); //$NON-NLS-1$
			return -1;
		}
	}
}
