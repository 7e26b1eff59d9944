/*
 * A transaction listener that, after each commit, collects the resources touched by the committed
 * notifications and has the project update its stored CRC of each one's workspace file.
 */
package com.dravera.pas.network.logic.pasconnectinterface;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.ResourceSetChangeEvent;
import org.eclipse.emf.transaction.ResourceSetListenerImpl;

/**
 * After each change of the PASconnect interface is committed (and saved), the project's CRC of the
 * interface file is brought up to date, so the project does not take the file for changed from
 * outside.
 */
public class PasconnectInterfaceResourceListener extends ResourceSetListenerImpl {

	private final IPasProject _pasProject;

	public PasconnectInterfaceResourceListener(IPasProject pasProject) {
		_pasProject = pasProject;
	}

	@Override
	public boolean isPostcommitOnly() {
		// Post-commit only: the listener runs once the changes are final and cannot veto them or
		// add to them.
		return true;
	}

	@Override
	public void resourceSetChanged(ResourceSetChangeEvent event) {
		Set<Resource> changed = new HashSet<Resource>();
		for (Object o : event.getNotifications()) {
			Object notifier = ((Notification) o).getNotifier();
			// Objects no longer in a resource are skipped; the set holds each resource once,
			// however many notifications it had.
			if (notifier instanceof EObject && ((EObject) notifier).eResource() != null) {
				changed.add(((EObject) notifier).eResource());
			} else if (notifier instanceof Resource) {
				changed.add((Resource) notifier);
			}
		}
		for (Resource resource : changed) {
			// Only platform:/resource URIs map to workspace files; the path is decoded, and files
			// that do not exist are skipped.
			if (resource.getURI() != null && resource.getURI().isPlatformResource()) {
				IFile file = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true)));
				if (file.exists()) {
					_pasProject.updateCRC(file);
				}
			}
		}
	}
}
