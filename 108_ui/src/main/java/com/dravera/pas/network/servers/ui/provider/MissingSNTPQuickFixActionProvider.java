/*
 * Problem-view action provider for markers whose "markerTags" attribute names the missing-SNTP
 * tag. isMarkerOurType decides which markers this provider claims. Each runDefault query answers
 * false. The open, properties, remove and expand actions do nothing. The resolve action opens the
 * SNTP configuration dialog for the active project.
 */
package com.dravera.pas.network.servers.ui.provider;

import com.dravera.pas.network.servers.ui.dialogs.SNTPConfigurationDialog;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.markers.internal.MarkerView;

public class MissingSNTPQuickFixActionProvider implements
		IProblemViewActionProvider {

	@Override
	public boolean isMarkerOurType(IMarker marker) {
		try {
			// IMarker.getAttribute returns null when the attribute is absent, and throws
			// CoreException when the marker no longer exists.
			Object markerTagsAttribute = marker.getAttribute("markerTags");
			// A tag stored as a non-String value, for example an Integer, is not accepted.
			if(markerTagsAttribute != null && markerTagsAttribute instanceof String){
				String attrValue = (String) markerTagsAttribute;
				// compareTo equal to zero means an exact, case-sensitive match with the whole tag
				// string. A tag list with more text around it does not match.
				if(attrValue.compareTo("com.dravera.pas.device.gui.markers.missingSNTP") == 0){
					return true;
				}
			}
		} catch (CoreException e) {
			// A marker whose attributes cannot be read is logged and treated as belonging to some
			// other provider.
			ExceptionLogger.handledException("could not access the attribute,"
					+ " exiting with false", e);
			return false;
		}
		return false;
	}

	@Override
	public boolean runDefaultOpenMarkerAction() {
		return false;
	}

	@Override
	public void runOpenMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider) {
		return;
	}

	@Override
	public boolean runDefaultOpenProblemPropertiesAction() {
		return false;
	}

	@Override
	public void runOpenProblemPropertiesAction(IWorkbenchPart part,
			ISelectionProvider provider) {
		return;

	}

	@Override
	public boolean runDefaultRemoveMarkerAction() {
		return false;
	}

	@Override
	public void runRemoveMarkerAction(IWorkbenchPart part,
			ISelectionProvider provider, String markerName) {
		return;
	}

	@Override
	public boolean runDefaultResolveMarkerAction() {
		return false;
	}

	@Override
	public void runResolveMarkerAction(MarkerView markerView,
			ISelectionProvider provider) {
		// The dialog is opened for the active project, not for the marker's resource, and the
		// markerView and provider arguments are not used.
		SNTPConfigurationDialog sntpDialog = new SNTPConfigurationDialog(Display.getDefault().getActiveShell(),
				PlatformLogicPlugin.getProjectManager().getActivePasProject());
		sntpDialog.open();
		return;
	}

	@Override
	public void runExpandMarkerAction(IMarker marker) {
	}
}
