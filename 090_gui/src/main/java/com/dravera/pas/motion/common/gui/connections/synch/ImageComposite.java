package com.dravera.pas.motion.common.gui.connections.synch;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * A {@link Composite} which is responsible for creating a new {@link Label}
 * object and add a given {@link Image} in it. The {@link ImageComposite}
 * ensures that if disposed, the given {@link Image} will be disposed
 */
public class ImageComposite extends Composite {
  /**
   * Owned by this composite once passed in: it is disposed together with the composite, so callers
   * must not share or reuse the image after handing it over.
   */
  private Image _image;

  /**
   * The default constructor.
   * 
   * @param parent
   *          the parent composite
   * @param image
   *          the image which should be displayed in the composite.
   * @see {@link ImageComposite#createControl()}
   */
  public ImageComposite(Composite parent, Image image) {
    // The composite gets a single-column grid so the one label can be centred in both directions.
    super(parent, SWT.NONE);
    setLayout(new GridLayout());
    _image = image;
    createControl();
    // Registered after the label exists; the listener only disposes the image and leaves the label
    // to the normal widget dispose chain.
    addDisposeListener(new ImageDisposer());
  }

  /**
   * Create the {@link Label} and {@link Image} for the composite. In addition
   * it defines the necessary {@link GridData}.
   */
  private void createControl() {
    Label imageLabel = new Label(this, SWT.NONE);
    imageLabel.setImage(_image);

    GridData imagGridData = new GridData();
    imagGridData.horizontalAlignment = GridData.CENTER;
    imagGridData.grabExcessHorizontalSpace = true;
    imagGridData.verticalAlignment = GridData.CENTER;
    imagGridData.grabExcessVerticalSpace = true;
    imageLabel.setLayoutData(imagGridData);
  }

  /**
   * A disposer which takes care that the given {@link Image} is properly
   * disposed if the {@link Composite} gets disposed.
   */
  private class ImageDisposer implements DisposeListener {
    /**
     * Checks if the image was not disposed before and calls its own
     * {@link Image#dispose()} method properly.
     */
    @Override
    public void widgetDisposed(DisposeEvent e) {
      // The null check covers a composite built without an image, and the disposed check avoids
      // disposing twice if the caller already released it.
      if (_image != null && !_image.isDisposed()) {
        _image.dispose();
      }
    }
  }
}
