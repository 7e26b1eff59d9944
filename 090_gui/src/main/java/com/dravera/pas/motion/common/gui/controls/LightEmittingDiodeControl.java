package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.wb.swt.ResourceManager;

/**
 * A LightEmittingDiodeControl shows the state of something. For the appearance
 * it is as similar as possible to the LightEmittingDiode which is displayed on
 * the hardware.
 * Built by making individual images for each of the LED states and only showing one at a time 
 * (see LightEmittingDiodeImages folder for available images).
 */
public class LightEmittingDiodeControl extends Composite {
	private final FormToolkit _toolkit = new FormToolkit(Display.getCurrent());
	/**
	 * Images are static and shared by all instances, so they must not be disposed per control.
	 */
	private static final Image DISABLED_LED = createDisabledLEDImage();
	private static final Image GREEN_ENABLED_IMAGE = createImage("green", "enabled.png");
	/**
	 * All "off" and gray states share the one disabled image, so an LED that is off looks like a
	 * disabled one.
	 */
	private static final Image GREEN_DISABLED_IMAGE = DISABLED_LED;
	private static final Image RED_ENABLED_IMAGE = createImage("red", "enabled.png");
	private static final Image RED_DISABLED_IMAGE = DISABLED_LED;
	private static final Image YELLOW_ENABLED_IMAGE = createImage("yellow", "enabled.png");
	private static final Image YELLOW_DISABLED_IMAGE = DISABLED_LED;
	private static final Image GRAY_IMAGE = DISABLED_LED;
	
	private Label _led;

	protected DiodeColor _diodeColor = DiodeColor.GREEN;
	protected LEDState _ledState = LEDState.DISABLED;

	public enum LEDState {
		DISABLED, OFF, ON
	}
	public enum DiodeColor {
		GREEN, YELLOW, RED
	}

	/**
	 * Creates a new LightEmittingDiodeControl
	 * 
	 * @param parent The parent Composite
	 * @param style The SWT style of the Composite
	 */
	public LightEmittingDiodeControl(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout(SWT.HORIZONTAL));
		addDisposeListener(e -> _toolkit.dispose());
		_led = _toolkit.createLabel(this, "New Label", SWT.NONE);
		// Starts showing the disabled image, matching the initial DISABLED state.
		_led.setImage(DISABLED_LED);
		// Due to things in the FillLayout, no layoutData needed :-)
	}
	
	/**
	 * Chooses the image from state and color: DISABLED always shows gray, otherwise ON shows the
	 * colored image and OFF the shared gray one.
	 */
	private void loadImage() {
		Image image = null;
		if (_ledState != LEDState.DISABLED){   // LED enabled
			boolean ledIsOn = _ledState == LEDState.ON;
			switch (_diodeColor) {
				case GREEN: 
				{
					if (ledIsOn) {
						image = GREEN_ENABLED_IMAGE;
					}
					else {
						image = GREEN_DISABLED_IMAGE;
					}
					break;
				}
				case YELLOW:
				{
					if (ledIsOn) {
						image = YELLOW_ENABLED_IMAGE;
					}
					else {
						image = YELLOW_DISABLED_IMAGE;
					}
					break;	
				}
				case RED:
				{
					if (ledIsOn) {
						image = RED_ENABLED_IMAGE;
					}
					else {
						image = RED_DISABLED_IMAGE;
					}
					break;
				}
				default:
				{
					image = GRAY_IMAGE;
					break;
				}
			}
		}
		else {
			image = GRAY_IMAGE;
		}
		
		final Image fImage = image;
		// The image is set asynchronously on the UI thread, so setters may be called from other
		// threads; the label is checked for disposal when the runnable runs.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			@Override
			public void run() {
				if (!_led.isDisposed()) {
					_led.setImage(fImage);
				}
			}
		});
	}

	/**
	 * Creates an image
	 * @param color E.g. green/yellow/red/etc.
	 * @param state E.g. disabled/enabled/etc.
	 * @return The desired Image
	 */
	private static Image createImage(String color, String state) {
		// The path is built as images/LightEmittingDiodeImages/<color>/<state> inside the plug-in.
		Image image = ResourceManager.getPluginImage(
				"com.dravera.pas.motion.common.gui", 
				"images/LightEmittingDiodeImages/" + color + "/" + state);
		return image;
	}

	public DiodeColor getDiodeColor() {
		return _diodeColor;
	}

	public void setDiodeColor(DiodeColor diodeColor) {
		this._diodeColor = diodeColor;
		// Every color or state change schedules an image refresh.
		loadImage();
	}
	
	public LEDState getLEDState() {
		return _ledState;
	}

	/**
	 * Activate / Deactivate the LightEmittingDiode depending on the state
	 * 
	 * @param ledState the state the LED appears in
	 */
	public void setLEDState(LEDState ledState) {
		this._ledState = ledState;
		loadImage();
	}
	
	/**
	 * Alternate setter, if the DISABLED state is not needed.
	 */
	public void setLEDState(boolean on){
		// This form never gives DISABLED; it only switches between ON and OFF.
		if (on) _ledState = LEDState.ON;
		else _ledState = LEDState.OFF;
		loadImage();
	}

	/**
	 * Returns the internal led - this allows to handle the led itself instead of
	 * this wrapping composite
	 * 
	 * @return the led
	 */
	public Label getLED() {
		return _led;
	}

	/**
	 * Set the led - this allows to replace the internal led with another one
	 * 
	 * @param led the led to set
	 */
	public void setLED(Label led) {
		// Later image updates go to this label, since loadImage uses _led when its runnable runs.
		this._led = led;
	}
	
	/**
	 * @return the plugin image disabled state for led.
	 */
	private static Image createDisabledLEDImage(){
		return ResourceManager.getPluginImage("com.dravera.pas.motion.common.gui", 
				"images/LightEmittingDiodeImages/gray/disabled.png");
	}
}
