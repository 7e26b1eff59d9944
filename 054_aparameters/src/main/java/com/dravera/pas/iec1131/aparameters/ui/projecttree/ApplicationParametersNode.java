/*
 * Represents a project's application parameters as one node in the projects view, holding the
 * owning project and handing a checksum supplier to its superclass. getAdapter turns the node into
 * its project, the project's src/-APARAMETERS folder, a resource mapping over that folder, or a
 * workbench adapter whose label comes from ApplicationParametersNodeLabelProvider. The
 * folder-based adapters yield null while the project is missing or inactive.
 */
package com.dravera.pas.iec1131.aparameters.ui.projecttree;

import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.interaspect.interfaceModel.WorkbenchAdapter;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.impl.PlatformResourceMapping;

import java.util.function.Supplier;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.mapping.ResourceMapping;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.ui.model.IWorkbenchAdapter;

/**
 * Represents the application parameter node in the projects view
 */
public class ApplicationParametersNode extends ChecksummedObjectProvider implements IAdaptable {

	private final IPasProject _pasProject;

	public ApplicationParametersNode(final IPasProject pasProject, Supplier<String> checksumSupplier) {
		super(null, 25, null);
		setChecksumSupplier(checksumSupplier);
		// The inherited _pasObject field points at the node itself rather than at a separate model
		// object, and getPasObject() is what the mapping and workbench adapter below wrap.
		_pasObject = this;
		_pasProject = pasProject;
	}

	public IPasProject getPasProject() {
		return _pasProject;
	}

	@Override
	public Object getAdapter(Class adapter) {
		if (adapter == IPasProject.class) {
			return getPasProject();
		} else if (adapter == IResource.class) {
			// Resource adapters exist only for an active project, so callers must expect null here
			// when the project is null or closed.
			if (getPasProject() == null || !getPasProject().isActive()) {
				return null;
			}
			return getPasProject().getFolder("src")
										  .getFolder("-APARAMETERS");
		} else if (adapter == ResourceMapping.class) {
			if (getPasProject() == null || !getPasProject().isActive()) {
				return null;
			}
			IFolder folder = getPasProject().getFolder("src")
					.getFolder("-APARAMETERS");
			return new PlatformResourceMapping(getPasObject(), folder);
		} else if (adapter == IWorkbenchAdapter.class) {
			// The label is produced by a new label provider on each call, so it is never cached
			// inside the adapter.
			return new WorkbenchAdapter(getPasObject()) {
				@Override
				public String getLabel(Object object) {
					return new ApplicationParametersNodeLabelProvider().getText(ApplicationParametersNode.this);
				}
			};
		}
		// Any other adapter class, including null, yields null.
		return null;
	}
}
