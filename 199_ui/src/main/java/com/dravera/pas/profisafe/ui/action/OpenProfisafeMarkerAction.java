/*
 * Opens the Profibus page editor for the configuration stored in the file behind a selected
 * problem marker. run takes the first selected element and acts only on a ProblemMarker whose
 * resource is a file. It builds a platform resource URI from that file's full path, loads the EMF
 * resource through the owning project and opens the editor on the resource's first root object.
 */
package com.dravera.pas.profisafe.ui.action;

import com.dravera.pas.device.model.utils.DeviceResourceUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.ActionOpenMarker;
import org.eclipse.ui.views.markers.internal.ConcreteMarker;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class OpenProfisafeMarkerAction extends ActionOpenMarker {

	public OpenProfisafeMarkerAction(IWorkbenchPart part, ISelectionProvider selectionProvider) {
		super(part, selectionProvider);
	}

	public void run() {
		IMarker marker = getSelectedMarkerLocal();
		Assert.isNotNull(marker);
		if (marker != null) {
			if (marker.getResource() instanceof IFile) {
				final String PLATFORM = "platform:/resource"; //$NON-NLS-1$
				// For example, a file at /Proj/dev.xml becomes the URI
				// platform:/resource/Proj/dev.xml.
				String emfResourceUri = new StringBuilder(PLATFORM).append(
					marker.getResource().getFullPath().toString()).toString();
				URI fileURI = URI.createURI(emfResourceUri);

				IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource((IFile)marker.getResource());
				Resource res = DeviceResourceUtils.getResourceLoadingIfNeccessary(fileURI, project);

				// The first root object is cast to a configuration, so the file's top element must
				// be one.
				ProfibusConfiguration profibusConfig = (ProfibusConfiguration) res.getContents()
					.get(0);

				ProfibusDomainLogic.openProfibusPageEditor(profibusConfig);
			}
		}
	}

	private IMarker getSelectedMarkerLocal() {
		IMarker marker = null;
		// Any other first element, including null from an empty selection, leaves the result null.
		if (getStructuredSelection().getFirstElement() instanceof ProblemMarker) {
			ConcreteMarker problemMarker = (ConcreteMarker) getStructuredSelection()
				.getFirstElement();
			marker = problemMarker.getMarker();
		}
		return marker;
	}

}
