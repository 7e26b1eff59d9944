package com.dravera.pas.motion.common.gui.connections.synch;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

/**
 * A factory interface which has to be implemented in order to create a callable
 * object which is responsible for uploading, downloading and resynching a
 * device. In addition it has to implement two methods which are responsible for
 * retrieving (animated) images which might be used during the upload/download
 * process.
 * 
 */
public interface IDeviceUploadDownloadFactory<T extends EObject> extends
    ICompareTaskCreator<T>,
    ICallableCreator<T> {

  /**
   * Retrieves a dynamic image array which will be used during the different
   * synchronisation procedures if a new image composite is requested.
   * 
   * @model
   * @return the dynamic image array.
   * @see AnimatedImageComposite
   */
  public Image[] getUploadDownloadImages();

  /**
   * Retrieves the concrete type which is handled by the factory.
   * 
   * @model
   * @return the type.
   */
  public Class<T> getFactoryConcreteType();
}
