package com.dravera.pas.pmulti.diagram.part;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.pmulti.diagram.custom.preferences.PMultiPreferencePage;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import java.io.IOException;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Helpers of the multi page editor: the page's semantic resource, where a page is stored (the
 * file "&lt;page id&gt;.semantic" in the project's source folder, in the project's resource set).
 * 
 * @generated NOT
 */
public final class PmultiDiagramEditorUtil {

	/** The file extension of a page's semantic resource. */
	public static final String SEMANTIC_EXTENSION = "semantic"; //$NON-NLS-1$

	private PmultiDiagramEditorUtil() {
	}

	/**
	 * @return the URI of the page's semantic resource
	 */
	public static URI getSemanticURI(PageDefinition pageDef) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
		return pasProj.getSrcURI(pageDef.getPage().getId() + "." + SEMANTIC_EXTENSION); //$NON-NLS-1$
	}

	/**
	 * @return the workspace file of the page's semantic resource (it may not exist yet)
	 */
	public static IFile getSemanticFile(PageDefinition pageDef) {
		return ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(getSemanticURI(pageDef).toPlatformString(true)));
	}

	/**
	 * Makes the page's semantic resource ready in the project's resource set: the resource is
	 * loaded if its file exists, else it is made with the page in it. A new page gets the number
	 * of rows and columns of the page preferences.
	 * 
	 * @param save whether a resource that was made is saved at once (so that its file exists)
	 * @return the resource of the page
	 */
	public static Resource initializePmultiResources(PageDefinition pageDef, boolean save) {
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef);
		Page page = pageDef.getPage();
		URI uri = getSemanticURI(pageDef);
		ResourceSet resourceSet = pasProj.getTransactionalEditingDomain().getResourceSet();
		Resource resource = resourceSet.getResource(uri, false);
		if (resource == null && getSemanticFile(pageDef).exists()) {
			resource = resourceSet.getResource(uri, true);
		}
		if (resource == null) {
			resource = resourceSet.createResource(uri);
		}
		if (page.eResource() != resource) {
			final Resource target = resource;
			final Page thePage = page;
			AbstractTransactionalCommand attach = new AbstractTransactionalCommand(pasProj.getTransactionalEditingDomain(),
					"Initialize page", null) { //$NON-NLS-1$
				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
					if (thePage.getRows() == 0 && thePage.getColumns() == 0) {
						IPreferenceStore store = PmultiDiagramEditorPlugin.getInstance().getPreferenceStore();
						thePage.setRows(store.getInt(PMultiPreferencePage.NO_OF_ROWS));
						thePage.setColumns(store.getInt(PMultiPreferencePage.NO_OF_COLS));
					}
					target.getContents().add(thePage);
					return CommandResult.newOKCommandResult();
				}
			};
			try {
				attach.execute(null, null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
			if (save) {
				try {
					resource.save(Collections.emptyMap());
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		return resource;
	}
}
