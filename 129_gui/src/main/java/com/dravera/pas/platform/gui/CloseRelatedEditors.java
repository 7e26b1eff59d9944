package com.dravera.pas.platform.gui;

import com.dravera.pas.platform.core.resources.mapping.PASResourceMappingContext;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.resources.mapping.ResourceTraversal;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.jface.util.SafeRunnable;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.ide.IDE;

/**
 * Utility class that provides support to close all editors related to a {@link ResourceMapping} or an {@link IResource} as defined by one or more selected resources.
 * 
 */
public class CloseRelatedEditors {

	
	/**
	 * The class keeps no state, so a single instance can serve any number of calls.
	 */
	public CloseRelatedEditors() {
	}
	
	/**
	 * Close all editors for a <code>selection</code>. If the editor parts are dirty, the contents are optionally saved depending on <code>shouldSave</code>.
	 * <p> An editor part is closed if one of the following conditions are satisfied:</p>
	 * <li>the editor input is a {@link ResourceMapping} that covers the selection.
	 * <li>the editor input is a {@link IResource} that is equals to the selection.
	 * @return <code>true</code> if all the related editor parts have been successfully closed, <code>false</code> if saving was cancelled or no active page was found
	 */
	public boolean closeRelatedEditors(final IResource[] selection, final boolean shouldSave){
		// An empty selection can match no editor, so the workbench is never consulted and the call
		// counts as a success.
		if (selection.length == 0){
			return true;
		}
		
		// A one-element array lets the anonymous runnable hand its result back, because a captured
		// local must be effectively final.
		final boolean result[] = new boolean[1];
		// SafeRunner handles any exception thrown inside run, so a failure leaves result[0] at its
		// default of false rather than propagating to the caller.
		SafeRunner.run(new SafeRunnable("Close All Related Editors") {
			@Override
			public void run()  {
				IWorkbench workbench = PlatformUI.getWorkbench();
				IWorkbenchWindow iWorkbenchWindow = workbench.getActiveWorkbenchWindow();
				// If there is no active window, this dereference throws inside the safe runner and
				// the method returns false.
				IWorkbenchPage page = iWorkbenchWindow.getActivePage();

				// With no active page, result[0] is never set, so the method returns false.
				if (page != null){
					IEditorReference[] editorReferences = page.getEditorReferences();
					// With no open editors the loop never runs, so success has to be set
					// explicitly here.
					if (editorReferences.length == 0){
						result[0] = true;
					}
					for (int i = 0; i < editorReferences.length; i++) {
						boolean proceed = matchAndCloseEditor(editorReferences[i], selection, shouldSave);
						// Only the last editor's outcome is kept; a cancelled save stops the loop
						// at once so no further editors are closed.
						result[0] = proceed;
						if (proceed == false){
							return;
						}
					}
				}
			}
		});
		return result[0];
	}

	/**
	 * Returns false only when the user cancels a save; editors that are not restored or do not
	 * match count as true and stay open.
	 */
	private boolean matchAndCloseEditor(IEditorReference editorReference, IResource[] selection, boolean shouldSave) {
		// Passing false means editors that have not been restored yet are skipped rather than
		// being instantiated just to be closed.
		IEditorPart editor = editorReference.getEditor(false);
		if (editor != null){
			// The ResourceMapping adapter is checked first, and the plain IResource adapter is
			// tried only when there is no mapping.
			Object mappingObject = editor.getEditorInput().getAdapter(ResourceMapping.class);
			if (mappingObject != null){
				if (mappingObject instanceof ResourceMapping){
					ResourceMapping editorModelNonSingleRM = (ResourceMapping)mappingObject;
					boolean proceed = closeEditor(editorReference, editor, selection, editorModelNonSingleRM, shouldSave);
					return proceed;
				}
				else if (mappingObject instanceof ResourceMapping[]){
					ResourceMapping[] editorModelSingleRMs = (ResourceMapping[])mappingObject;
					for (ResourceMapping editorModelRM : editorModelSingleRMs) {
						boolean proceed = closeEditor(editorReference, editor, selection, editorModelRM, shouldSave);
						if (proceed == false){
							return false;
						}
					}
					return true;
				}
			}
			else{
				// When no mapping is available, the editor input must resolve to exactly one of
				// the selected resources.
				IResource resource = (IResource)editor.getEditorInput().getAdapter(IResource.class);
				if (resource != null){
					// Obtained a Resource for editor
					for (IResource iResource : selection) {
						if (iResource.equals(resource)){
							// IResource matched
							if (editor.isDirty() && shouldSave == true){
								// This saves editors for every selected resource, not just this
								// editor, and true asks the user to confirm first.
								boolean proceed = IDE.saveAllEditors(selection, true);
								if (proceed == false){
									return false;
								}
							}
							
							// The editor is closed without a second save prompt, so any changes
							// the user chose not to save are discarded.
							editorReference.getPage().closeEditor(editor, false);
							return true;
						}
					}
				}
			}
		}
		
		return true;
	}

	/**
	 * Returns true once the editor has been closed, or when no traversal resource matches; returns
	 * false only if saving is cancelled.
	 */
	private boolean closeEditor(IEditorReference editorReference, IEditorPart editor, IResource[] selection, ResourceMapping editorModelNonSingleRM, boolean shouldSave) {
		try{
			// The traversals are resolved in the local context, and a null monitor means no
			// progress is shown.
			ResourceTraversal[] editorTraversals = editorModelNonSingleRM.getTraversals(PASResourceMappingContext.LOCAL_CONTEXT, new NullProgressMonitor());
			for (ResourceTraversal editorResourceTraversal : editorTraversals) {
				IResource[] editorTravsIResources = editorResourceTraversal.getResources();
				if (editorTravsIResources != null){
					for (IResource gotResource : editorTravsIResources) {
						for (IResource selectedIResource : selection) {
							// A selected file also matches when its parent folder is one of the
							// editor's resources, so selecting a file inside a mapped folder still
							// closes the editor.
							if ((selectedIResource instanceof IFile && selectedIResource.getParent().equals(gotResource)) || selectedIResource.equals(gotResource)){
								if (editor.isDirty() && shouldSave == true){
									// This saves every dirty editor on the page, not only the one
									// that matched.
									boolean proceed = editorReference.getPage().saveAllEditors(true);
									if (proceed == false){
										return false;
									}
								}
								editorReference.getPage().closeEditor(editor, false);
								return true;
							}
						}
					}
				}
			}
		}catch (CoreException e) {
			// CoreException is wrapped unchecked so that the surrounding SafeRunner reports it and
			// the overall result becomes false.
			throw new RuntimeException(e);
		}
		return true;
	}
}
