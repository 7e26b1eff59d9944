/*
 * Shows one image in a label inside a double-buffered composite, with the image picked by an
 * ADynamicImageChooser from the current safety function configuration. Both constructors create
 * the label and then call setImage. Each later call to update asks the chooser again, so the
 * picture follows configuration changes.
 */
package com.dravera.pas.motion.safetycard.common.gui.part.components.images;

import com.dravera.pas.motion.common.gui.utils.LayoutUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class DynamicImageComposite extends Composite {
    private Image _activeImage = null;
    private Label _imgLabel = null;
    private final ADynamicImageChooser _chooser;

    public DynamicImageComposite(Composite parent, int imageHeight, int imageWidth, ADynamicImageChooser chooser) {
        super(parent, SWT.DOUBLE_BUFFERED);

        _chooser = chooser;
        GridLayout gl = LayoutUtils.createGridLayoutWithZeroMargins();
        // The negative margins let the label extend 5 pixels past each edge of the composite.
        gl.marginLeft = -5;
        gl.marginTop = -5;
        gl.marginRight = -5;
        gl.marginBottom = -5;
        setLayout(gl);

        GridData imgGD = new GridData();
        imgGD.horizontalAlignment = SWT.FILL;
        imgGD.verticalAlignment = SWT.FILL;
        // These hints size the composite itself in its parent's grid layout, while FILL lets it
        // stretch beyond the hinted area.
        imgGD.heightHint = imageHeight;
        imgGD.widthHint = imageWidth;
        setLayoutData(imgGD);

        _imgLabel = new Label(this, SWT.NONE);
        setImage();
    }

    public DynamicImageComposite(Composite parent, ADynamicImageChooser dynamicImageChooser) {
        super(parent, SWT.DOUBLE_BUFFERED);
        _chooser = dynamicImageChooser;
        setLayout(LayoutUtils.createGridLayoutWithZeroMargins());

        _imgLabel = new Label(this, SWT.NONE);
        setImage();
    }

    private void setImage() {
        if (_chooser != null) {
            Image imgForConfig = _chooser.getImage();

            if (imgForConfig != null) {
                // Skips setImage and redraw when the chooser returns an image equal to the one
                // already shown; a null result keeps the previous image instead of clearing it.
                if (!imgForConfig.equals(_activeImage)) {
                    _activeImage = imgForConfig;
                    if (_imgLabel != null && !_imgLabel.isDisposed()) {
                        _imgLabel.setImage(_activeImage);
                        _imgLabel.redraw();
                    }
                }
            }
        }
    }

    @Override
    public void update() {
        // Runs the normal SWT paint flush first and then asks the chooser again.
        super.update();
        setImage();
    }
}
