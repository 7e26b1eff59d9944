/*
 * Holds the resync step of a synchronisation run. The constructor looks up the upload/download
 * factory that matches the device. That factory then supplies both the animated images shown while
 * the step runs and the callable that does the resync. The step waits at most one minute and
 * reports a fixed message.
 */
package com.dravera.pas.motion.common.gui.connections.synch;

import com.dravera.pas.motion.common.gui.connections.composites.UploadDownloadFactoryRetriever;
import com.dravera.pas.motion.common.logic.internal.resources.Messages;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * An implementation of the {@link ISynchTask} which is responsible for resyncing
 * the drive configuration.
 * 
 */
public class ResyncTask<T extends EObject> extends ASynchTask<T> {

  /**
   * Resolved once in the constructor; both createComposite and getCallable go through it.
   */
  private IDeviceUploadDownloadFactory<T> _upDownFactory;

  /**
   * Constructor.
   * 
   * @param progressMonitor the progress monitor
   * @param motionDevice    the motion device to synchronise
   */
  public ResyncTask(IProgressMonitor progressMonitor, T motionDevice) {
    super(progressMonitor, motionDevice);
    _upDownFactory = UploadDownloadFactoryRetriever.getUploadDownloadFactory(motionDevice);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public Composite createComposite(Composite parent) {
    Image[] uploadDownloadImages = _upDownFactory.getUploadDownloadImages();
    AnimatedImageComposite imageComposite = new AnimatedImageComposite(parent, uploadDownloadImages);
    // Animation starts before the composite is handed back, so the caller receives an already
    // running display.
    imageComposite.animate();
    return imageComposite;
  }

  /**
   * {@inheritDoc} 
   */
  @Override
  public AOnlineCallable<T> getCallable() {
    // Each call builds a new callable from the device and progress monitor kept by the base class.
    return _upDownFactory.createResyncCallable(getSyncableDevice(), getProgressMonitor());
  }

  /**
   * {@inheritDoc} 
   */
  @Override
  public long getTimeOut() {
    // 60000 milliseconds is one minute.
    return 60000;
  }

  /**
   * {@inheritDoc} 
   */
  @Override
  public String getMessage() {
    return Messages.Resyncing_parameters;
  }

}
