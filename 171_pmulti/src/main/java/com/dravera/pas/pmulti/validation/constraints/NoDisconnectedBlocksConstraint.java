/*
 * Clears a fixed set of marker types from the workspace file that holds a page, then returns the
 * result of MultiBlocksValidator.validateTypeData for that page and visitor. A null page, or a
 * page whose resource has no existing workspace file, counts as valid, and in that case the
 * validator is not run. A CoreException while deleting markers is logged and rethrown unchecked.
 */
package com.dravera.pas.pmulti.validation.constraints;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.codegen.CompleteVisitor;
import com.dravera.pas.pmulti.codegen.MultiBlocksValidator;
import com.dravera.pas.pmulti.logic.connections.AbstractBlockVisitor;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class NoDisconnectedBlocksConstraint extends AbstractMultiModelConstraint {

	@Override
	public boolean validatePage(Page pPage, AbstractBlockVisitor pVistor) {

		boolean isValid = true;

		if (pPage != null) {
			// Delete all my markers relating to this Constraint
			try {

				
				// WorkspaceSynchronizer maps the page's EMF resource to its workspace file and
				// returns null when there is none.
				IFile file = WorkspaceSynchronizer.getFile(pPage.eResource());

				if (file==null || !file.exists())
					return true;

				// The false argument leaves marker subtypes in place, and DEPTH_ZERO limits the
				// deletion to this file alone.
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.multimarker",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.typelessblock",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.wireinerror",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.nodisconnectedblocks",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypehaserrors",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.datatypemissing",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.pagesizeinerror",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.pagenotreviewederror",false, IResource.DEPTH_ZERO);
				file.deleteMarkers("com.dravera.pas.pmulti.diagram.unsupporteddatatypeused",false, IResource.DEPTH_ZERO);

				// These three types are cleared only for a CompleteVisitor; with any other
				// visitor, existing markers of these types stay on the file.
				if (pVistor instanceof CompleteVisitor) {
					file.deleteMarkers("com.dravera.pas.pmulti.diagram.invalidlatestversionblock",false, IResource.DEPTH_ZERO);
					file.deleteMarkers("com.dravera.pas.pmulti.diagram.blocknotinlib",false, IResource.DEPTH_ZERO);
					file.deleteMarkers("com.dravera.pas.pmulti.diagram.duplicateinterfacenameincb",false, IResource.DEPTH_ZERO);
				}



			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// validatePage declares no checked exception, so the failure is wrapped and
				// validation stops at this point.
				throw new RuntimeException(e);

			}

            // Type data is validated here so that the constraint framework
            // reports these errors

            MultiBlocksValidator reconciler = new MultiBlocksValidator();
            // Type errors are reported inside this constraint run, and the validator's result
            // becomes the constraint's result.
            isValid = reconciler.validateTypeData(pPage,pVistor);
		}

		return isValid;
	}

}
