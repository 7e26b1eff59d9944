/*
 * Composite that shows a drive parameter as an LED with an optional text label to its right, and
 * enables them through the connection-state base class. The constructor pins the LED to the
 * top-left of the form layout and then builds the label through showLabel. setHasLabel calls
 * showLabel again to create or dispose the label. Subclasses supply the value logic. Here
 * translateToValue always reports success and the unit widget is never updated.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Subclass AConnectionStateDependentDriveOberserControl for LED GUI control.
 */
public abstract class AConnectionStateDependentDriveLED extends AConnectionStateDependentDriveOberserControl {

	private final FormToolkit _formToolkit = new FormToolkit(GUIUtils.getDisplay());
	private boolean _hasLabel = true;
	private Label _label = null;
	private LightEmittingDiodeControl _lightEmittingDiodeControl;
	protected boolean _inverse = false;

	/**
	 * Create the composite.
	 * 
	 * @param parent
	 * @param style
	 */
	public AConnectionStateDependentDriveLED(Composite parent, int style) {
		super(parent, style);
		// The toolkit that creates the label is disposed together with this control.
		addDisposeListener(e -> _formToolkit.dispose());

		_lightEmittingDiodeControl = new LightEmittingDiodeControl(this, SWT.NONE);
		FormData fd_lightEmittingDiodeControl = new FormData();
		fd_lightEmittingDiodeControl.top = new FormAttachment(0,0);
		fd_lightEmittingDiodeControl.left = new FormAttachment(0,0);

		_lightEmittingDiodeControl.setLayoutData(fd_lightEmittingDiodeControl);
		showLabel();
	}

	@Override
	protected void updateUnitWidget() {		
	}

	@Override
	protected boolean translateToValue(){		 
		return true;
	}

	@Override
	protected void doUpdateControlState(final boolean enabled) {
		// Display.getCurrent() is null off a display thread, so this must be called from the UI
		// thread. The label is only touched while the LED label is still alive and a label is
		// wanted.
		Display.getCurrent().syncExec(new Runnable() {
			public void run() {
				final Label ledLabel = _lightEmittingDiodeControl.getLED();
				if (ledLabel != null && !ledLabel.isDisposed()) {
					ledLabel.setEnabled(enabled);
					if (getHasLabel()) {
						_label.setEnabled(enabled);
					}
				}
			}
		});
	}

	public boolean getHasLabel() {
		return _hasLabel;
	}

	public void setHasLabel(boolean hasLabel) {
		_hasLabel = hasLabel;
		showLabel();
	}

	protected void showLabel() {
		if(_hasLabel) {
			if(_label == null){
				// The label is created only once. It is attached 5 pixels right of the LED and
				// offset 2 pixels from the LED's top.
				_label = _formToolkit.createLabel(this, "New Label", 262144);
				FormData fd_lblNewLabel = new FormData();
				fd_lblNewLabel.top = new FormAttachment(_lightEmittingDiodeControl,2,SWT.TOP);
				fd_lblNewLabel.left = new FormAttachment(_lightEmittingDiodeControl,5);
				_label.setLayoutData(fd_lblNewLabel);
			}
		} else if(_label != null) {
			// Turning the label off disposes it and clears the reference, so a later
			// setHasLabel(true) builds a fresh one.
			if(!_label.isDisposed()) {
				_label.dispose();
			}
			_label = null;
		}
	}

	public LightEmittingDiodeControl getLEDControl() {
		return _lightEmittingDiodeControl;
	}

	public Label getLED(){
		Label led = null;
		if(_lightEmittingDiodeControl != null && !_lightEmittingDiodeControl.isDisposed()){
			led = _lightEmittingDiodeControl.getLED();
		}
		return led;
	}

	public Label getLabel() {
		return _label;
	}

	public boolean getInverseDisplay() {
		return _inverse;
	}

	public void setInverseDisplay(boolean inverse) {
		_inverse = inverse;
	}

	@Override
	public Control getParamValueControl() {
		return getLEDControl();
	}
}
