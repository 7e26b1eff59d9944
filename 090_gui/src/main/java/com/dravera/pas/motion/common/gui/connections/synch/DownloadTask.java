/*
 * Download step whose callable comes from the device's upload/download factory and is waited on
 * for up to five minutes. Its progress area shows the factory's upload/download images, animated
 * in reverse order.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.composites.UploadDownloadFactoryRetriever;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

public class DownloadTask<T extends EObject> extends ASynchTask<T> {

	public static final int DOWNLOAD_TIMEOUT = 300000;
	private IDeviceUploadDownloadFactory<T> _upDownFactory;

	public DownloadTask(IProgressMonitor monitor, T syncableDevice) {
		super(monitor, syncableDevice);
		_upDownFactory = UploadDownloadFactoryRetriever.getUploadDownloadFactory(syncableDevice);
	}

	@Override
	public Composite createComposite(Composite parent) {
		Image[] images = _upDownFactory.getUploadDownloadImages();
		List<Image> imageList = Arrays.asList(images);
		// Arrays.asList is backed by images, so reverse also reorders that array; the loop then
		// copies it, so A, B, C becomes C, B, A.
		Collections.reverse(imageList);
		int size = imageList.size();
		Image[] reversedImages = new Image[size];
		for (int i = 0; i < size; i++) {
			reversedImages[i] = imageList.get(i);
		}
		// The composite disposes these images when its canvas is disposed.
		AnimatedImageComposite imageComposite = new AnimatedImageComposite(parent, reversedImages);
		imageComposite.animate();
		return imageComposite;
	}

	@Override
	public AOnlineCallable<T> getCallable() {
		T dev = getSyncableDevice();
		// The factory is called anew each time, so repeated calls may return different callable
		// instances.
		return _upDownFactory.createDownloadCallable(dev, getProgressMonitor());
	}

	@Override
	public long getTimeOut() {
		return DOWNLOAD_TIMEOUT;
	}

	@Override
	public String getMessage() {
		return Messages.SynchProgress_Downloading_Label;
	}
}
