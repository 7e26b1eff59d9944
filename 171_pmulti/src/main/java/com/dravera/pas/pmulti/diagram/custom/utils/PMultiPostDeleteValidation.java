/*
 * Cleans up after a multi object is deleted, in a fixed order. The page's resource leaves its
 * resource set and its file is deleted, then the object leaves its container through a destroy
 * command. Next the project's instance tree is rebuilt and the multi program saved, and only then
 * is every program page validated again and the open multi editors redrawn. Each step reads the
 * state the previous one left, so validation sees the program without the object. A failed file
 * delete or destroy command is logged, and the later steps still run.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.validation.IPostDeleteValidation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.PMultiDestroyElementCommand;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.validation.MultiLiveValidator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gmf.runtime.emf.type.core.requests.DestroyElementRequest;

/**
 * The delete of a multi object (a program page, a component block type, a block): a page's file
 * is deleted, the object is removed from the multi program if it still is in it, the instance
 * tree is built again, the program saved and the link listeners told of a deleted page, then the
 * program pages of the project are validated again, since their blocks may name what was
 * deleted, and the open multi editors are refreshed.
 */
public class PMultiPostDeleteValidation implements IPostDeleteValidation {

	public void validatePostDelete(PBaseObject object) {
		// An object without a project has no multi program, editing domain or instance tree to
		// update, so nothing happens.
		if (object == null || object.getProject() == null) {
			return;
		}
		// a page's file (<page id>.semantic) goes with it, and so do its problems, as an ST program's
		// folder goes with the program
		if (object instanceof PageDefinition && ((PageDefinition) object).getPage().eResource() != null) {
			Resource resource = ((PageDefinition) object).getPage().eResource();
			// The resource leaves the resource set before its file is deleted, so the set no
			// longer holds the deleted page's contents.
			resource.getResourceSet().getResources().remove(resource);
			try {
				// With force set to true the file is deleted even if the workspace is out of sync
				// with the file system; a failure is logged and the model cleanup below still
				// runs.
				WorkspaceSynchronizer.getFile(resource).delete(true, null);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
		// An object whose container is already null has left the program before this call, so only
		// the remaining steps apply to it.
		if ((object instanceof PageDefinition || object instanceof ComponentBlockType || object instanceof AbstractBlock)
				&& object.eContainer() != null) {
			PMultiDestroyElementCommand destroy = new PMultiDestroyElementCommand(
					new DestroyElementRequest(MultiModelUtils.getTransactionalEditingDomain(object.getProject()), object, false));
			try {
				destroy.execute(new NullProgressMonitor(), null);
			} catch (ExecutionException e) {
				ExceptionLogger.logException(e);
			}
		}
		// the instance tree (the project view's and the Deployment editor's nodes) loses the deleted
		// object, and the multi program is saved without it; the link listeners (the Deployment
		// editor) hear that a deleted page changed, as of a deleted ST program
		MultiInstanceController.getInstance(object.getProject()).refreshTree();
		MultiModelUtils.savePasMultiProgramNodes(PlatformLogicPlugin.getProjectManager().getPasProject(object.getProject()));
		if (object instanceof PageDefinition) {
			MultiModelUtils.sendSaveNotification((PageDefinition) object);
		}
		PasMultiProgram program = (PasMultiProgram) object.getProject().getChild(PasMultiProgram.class);
		if (program != null && program.getProgramsContainer() != null) {
			for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
				MultiLiveValidator.getSoleInstance().performLiveValidation(pageDef.getPage());
			}
		}
		PmultiGUIUtil.refreshMultiEditors();
	}
}
