/*
 * Factory contract for the three device operations that the sync wizard runs (upload, download and
 * resync), each bound to a device and a progress monitor.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;

public interface ICallableCreator<T extends EObject> {

	public AOnlineCallable<T> createUploadCallable(T syncableDevice, IProgressMonitor monitor);

	public AOnlineCallable<T> createDownloadCallable(T syncableDevice, IProgressMonitor monitor);

	public AOnlineCallable<T> createResyncCallable(T syncableDevice, IProgressMonitor monitor);
	
}
