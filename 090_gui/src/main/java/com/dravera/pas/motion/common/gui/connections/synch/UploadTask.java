package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.composites.UploadDownloadFactoryRetriever;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;

/**
 *
 * Generic upload class to perform uploads
 *
 */
public class UploadTask<T extends EObject> extends ASynchTask<T> {

	/**
	 * Upload timeout.
	 */
	public static final long UPLOAD_TIMEOUT = 1000 * 60;

	/**
	 *
	 * Constructor to create an {@linkplain UploadTask} for the given device.
	 *
	 */
	public UploadTask(IProgressMonitor monitor, T sd) {
		super(monitor, sd);
	}

	/**
	 * Returns the concrete Image Composite to be used.
	 */
	@Override
	public Composite createComposite(Composite parent) {
		// The frame list runs 00 to 04 and back down to 00, so a looping animation swings forth
		// and back without a jump; 04 is listed twice to hold the middle frame.
		String[] imagePaths = new String[] { "images/Compare00.png", "images/Compare01.png", "images/Compare02.png", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				"images/Compare03.png", "images/Compare04.png", "images/Compare04.png", "images/Compare03.png", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				"images/Compare02.png", "images/Compare01.png", "images/Compare00.png" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		AnimatedImageComposite imageComposite = new AnimatedImageComposite(parent, imagePaths);
		imageComposite.animate();
		return imageComposite;
	}

	/**
	 * Creates a suitable callable for Upload.
	 */
	@Override
	public AOnlineCallable<T> getCallable() {
		T dev = getSyncableDevice();
		final IDeviceUploadDownloadFactory<T> upDownFactory = UploadDownloadFactoryRetriever
				.getUploadDownloadFactory(dev);
		// The factory is looked up per device each time, so the callable always matches the device
		// type held by this task.
		return upDownFactory.createUploadCallable(dev, getProgressMonitor());
	}

	@Override
	public long getTimeOut() {
		// One minute, in milliseconds (1000 * 60 = 60000).
		return UPLOAD_TIMEOUT;
	}

	@Override
	public String getMessage() {
		return Messages.SynchProgress_Compare_Label;
	}

}
