/*
 * Base composite for controls that show one drive parameter and keep it in step with the device
 * model in both directions. Model notifications arrive through update, which calls
 * updateFromModel. That method reloads the value string through DriveMotionCapabilityHelper and
 * queues widget and behaviour refreshes on the UI thread. User edits go the other way: a subclass
 * writes its widget state into _driveParameterValue in translateToValue. sendParamAndUpdateModel
 * then sends it through the tab controller, flags device errors or rejected values with a fading
 * signal, and reloads from the model. Until setMotionEditorTabController is called,
 * updateFromModel does nothing and the model value reads as empty.
 */
package com.dravera.pas.motion.common.gui.controls;

import com.dravera.pas.motion.common.gui.ascii.ASCIIHelper;
import com.dravera.pas.motion.common.gui.connections.dialogs.ErrorMessageHelper;
import com.dravera.pas.motion.common.gui.controls.behaviours.ABehaviour;
import com.dravera.pas.motion.common.gui.controls.fader.ControlBackgroundColorFader;
import com.dravera.pas.motion.common.gui.controls.fader.IFader;
import com.dravera.pas.motion.common.gui.controls.signaler.InfoSignaler;
import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.model.DriveMotionCapabilityHelper;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.tabcontrollers.MotionEditorTabController;
import com.dravera.pas.motion.common.logic.terminal.PMCMissionEvent;
import com.dravera.pas.motion.common.model.MotionDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Base class for controls, that observe a drive parameter and its unit. Behaviour
 * differs according to the control type. However the general structure is the 
 * same. The control is listening to model changes, and displays the current 
 * value otherwise.
 */
public abstract class ADriveObserverControl extends Composite implements
IMotionObserver, IMotionWarningDecorator {

	/**
	 * Shows the error image and message on the value control; signalError allows only one signal
	 * at a time.
	 */
	protected InfoSignaler _errorSignaler;

	public enum UnitLabelType {
		NONE, PUNIT, VUNIT, ACCUNIT
	}

	protected IFader _errorSignalFader = null;
	/**
	 * Shared by every instance and handed to the signaler in signalError.
	 */
	private static Image _defaultErrorSignalImage = getErrorDecorator();

	protected MotionEditorTabController _motionEditorTabController;
	protected String _driveParameterName = ""; // name of drive parameter
	protected String _driveParameterValue = "";

	protected boolean _showTooltip = true;
	/**
	 * True until the first updateFromModel, so the first refresh always redraws the value and not
	 * just the unit.
	 */
	protected boolean _initialise = true;

	protected final FormToolkit _toolkit;
	/**
	 * Set while a send is running; it blocks both model refreshes and new sends until the send
	 * finishes.
	 */
	protected boolean _sendingParam = false;
	protected UnitLabelType _unitLabelType = UnitLabelType.NONE;
	protected boolean _permissionReadOnly = false;
	protected boolean _enabled = true;

	protected boolean _combinedControlStatus;

	/**
	 * Extra actions run on the UI thread after each model refresh, in the order they were added.
	 */
	private List<ABehaviour> _behaviours = new ArrayList<ABehaviour>();

	protected String _unitLabelPrefix = "";
	protected String _unitLabelSuffix = "";

	private DriveMotionCapabilityHelper _driveHelper;

	public static final int WARNING_ICON_PIXELS = 8;

	/**
	 * Constructor
	 * 
	 * @param parent
	 * @param style
	 */
	public ADriveObserverControl(Composite parent, int style) {
		super(parent, style);
		// Display.getCurrent() means the control must be built on the UI thread.
		_toolkit = new FormToolkit(Display.getCurrent());
		_toolkit.adapt(this);
		_toolkit.paintBordersFor(this);
		setLayout(new FormLayout());

		_errorSignaler = new InfoSignaler();

		this.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				_toolkit.dispose();
			}
		});
	}

	/**
	 * Replaces the constructor's FormLayout with a grid that keeps WARNING_ICON_PIXELS free on the
	 * left for the warning icon.
	 */
	protected void setLayoutWithLeftMargin() {
		GridLayout gl = new GridLayout(getNumberOfColumns(), false);
		gl.marginLeft = WARNING_ICON_PIXELS;
		setLayout(gl);
	}

	protected int getNumberOfColumns() {
		return 2;
	}

	private static Image getErrorDecorator() {
		return ERROR_IMAGE;
	}

	public abstract Control getParamValueControl();

	/**
	 * Returns at once: the text is fetched on a new background thread and applied to c later on
	 * the UI thread.
	 */
	protected void getTooltip(final Control c) {
		if (!_showTooltip) {
			return;
		}
		Runnable r = new Runnable() {
			public void run() {
				String fetched = "";
				try {
					fetched = _motionEditorTabController
							.getTooltipText(_driveParameterName);
				} catch (InterruptedException e) {
					MotionLogger
					.getLog()
					.log(new Status(
							IStatus.ERROR,
							"com.dravera.pas.motion.common.gui",
							e.getMessage(), e));
				}
				final String fetchedText = fetched;

				GUIUtils.getDisplay().asyncExec(new Runnable() {
					public void run() {
						String data = fetchedText;
						// A null or empty text falls back to the parameter name, and a disposed
						// control is never touched.
						if (data == null || data.equals("") || c.isDisposed()) {
							data = _driveParameterName;
						}
						if (!c.isDisposed()) {
							c.setToolTipText(data);
						}
					}
				});
			}
		};
		Thread t = new Thread(r, this.getClass().getName() + ": Tooltip thread");
		t.start();
	}

	public List<EObject> getModelObjectsToObserve() {
		List<EObject> objs = new ArrayList<EObject>();
		return objs;
	}

	public void updateFromModel() {
		if (getMotionEditorTabController() == null) {
			return;
		}
		// The send task calls this again in its finally block once the flag is cleared.
		if (_sendingParam) {
			return;
		}

		//only the unit is updated if the value of the parameter has not changed
		boolean unitOnly = false;
		// Comparing with the previous value decides what to redraw. For example, "100" to "100"
		// refreshes only the unit, while "100" to "120" refreshes both.
		String oldDriveParameterValue = _driveParameterValue;
		refreshDriveParameterValue();
		if (_initialise) {
			_initialise = false;
		} else {
			if( _driveParameterValue.equals(oldDriveParameterValue)){
				unitOnly = true;
			}
		}

		updateControl(unitOnly);
		updateBehaviours();
	}

	/**
	 * A null model value is stored as an empty string, so _driveParameterValue never becomes null
	 * here.
	 */
	protected void refreshDriveParameterValue() {
		String modelValue = getValueFromModel();
		if (modelValue != null) {
			_driveParameterValue = modelValue;
		} else {
			_driveParameterValue = "";
		}
	}

	/**
	 * Returns an empty string until setMotionEditorTabController has created the helper.
	 */
	protected String getValueFromModel() {
		String valueFromModel = "";
		if (_driveHelper != null) {
			valueFromModel = _driveHelper
					.getDriveParameterValue(_driveParameterName);
		}
		return valueFromModel;
	}

	/**
	 * Updates the value and unit widgets on the UI thread. If the control has
	 * been disposed, it stops observing the model instead.
	 * 
	 * @param unitOnly only update the unit visualization
	 */
	private void updateControl(final boolean unitOnly) {
		// Runs later on the UI thread. If the control is gone by then, it unregisters itself from
		// the controller instead of drawing.
		GUIUtils.getDisplay().asyncExec(new Runnable() {
			public void run() {
				if (!ADriveObserverControl.this.isDisposed()) {
					if (!unitOnly) {
						updateValueWidget();
					}
					updateUnitWidget();
				} else {
					try {
						ADriveObserverControl.this._motionEditorTabController.stopObserving(ADriveObserverControl.this);
					} catch (Exception e) {
						MotionLogger.logError(e);
					}
				}
			}
		});
	}

	/**
	 * Update the associated behaviour controls
	 */
	protected void updateBehaviours() {
		// Queues one task per behaviour, and each task is skipped if the control is disposed
		// before it runs.
		for(final ABehaviour b: _behaviours) {
			GUIUtils.getDisplay().asyncExec(new Runnable() {
				public void run() {
					if (!ADriveObserverControl.this.isDisposed()) {
						b.doAction();
					}
				}
			});
		}
	}

	protected abstract void updateValueWidget();

	protected abstract void updateUnitWidget();

	/**
	 * 
	 * Subclasses need to implement their translation of guiControl value to drive parameter.
	 * 
	 * @return whether the translation was successful
	 *
	 */
	protected abstract boolean translateToValue();
	protected abstract void initDriveParameterMouseHoverListener();

	/**
	 * Observer callback running on the notifying thread; updateFromModel moves all widget work to
	 * the UI thread.
	 */
	public void update(Observable o, Object arg) {
		updateFromModel();
	}

	public String getDriveParameterName() {
		return _driveParameterName;
	}

	public String getDriveParameterValue() {
		return _driveParameterValue;
	}

	public void setDriveParameterName(String driveParameterName) {
		this._driveParameterName = driveParameterName;
		initDriveParameterMouseHoverListener();
	}

	public MotionEditorTabController getMotionEditorTabController() {

		return _motionEditorTabController;
	}

	/**
	 * Needs a non-null controller, because it immediately reads the device to build the helper
	 * used by getValueFromModel.
	 */
	public void setMotionEditorTabController(
			MotionEditorTabController controller) {
		this._motionEditorTabController = controller;
		final MotionDevice dev = _motionEditorTabController.getDevice();
		_driveHelper = new DriveMotionCapabilityHelper(dev);
	}

	public void setReadOnly(boolean readOnly) {
		_permissionReadOnly = readOnly;
		updateControlStatus();
	}

	public void enableControl(boolean enabled) {
		_enabled = enabled;
		updateControlStatus();
	}

	/**
	 * Enabled only when the control is neither read-only nor disabled; subclasses may add
	 * conditions.
	 */
	protected void updateControlStatus() {
		boolean enabled = !_permissionReadOnly && _enabled;
		doUpdateControlState(enabled);
	}

	protected abstract void doUpdateControlState(boolean enabled);

	public void setShowTooltip(boolean showTooltip) {
		_showTooltip = showTooltip;
	}

	public UnitLabelType getUnitLabelType() {
		return _unitLabelType;
	}

	public void setUnitLabelType(UnitLabelType unitLabelType) {
		this._unitLabelType = unitLabelType;
	}

	/**
	 * Send the value to the device, and update the model. Edit the value of the
	 * GUI Control based on the model. An error is signalled if the device
	 * reports an error or does not accept the sent value.
	 */
	protected void sendParamAndUpdateModel() {
		// The checks run in order: drop re-entrant calls, let the subclass fill
		// _driveParameterValue, then stop if that value already equals the model, so unchanged
		// input sends nothing.
		if (_sendingParam) {
			return;
		}

		if( ! translateToValue() ){
			return; //no change so cancel
		}

		if( _driveParameterValue.equals(getValueFromModel()) ){
			return;
		}
		_errorSignaler.cancelSignaling();

		// Captured before queuing, because _driveParameterValue can change before the task runs.
		final String paramValueToSend = _driveParameterValue;
		Display.getCurrent().asyncExec(new Runnable (){
			@Override
			public void run() {
				try {
					// Set inside the task, so model updates raised by the send are ignored until
					// finally clears it.
					_sendingParam = true;
					final PMCMissionEvent event = _motionEditorTabController
							.manageParameterUpdated(_driveParameterName,
									paramValueToSend, false);

					if (event != null) {
						if (event.getEventType() == PMCMissionEvent.PMCMissionEventType.DEVICE_ERR_MSG
								|| event.getEventType() == PMCMissionEvent.PMCMissionEventType.END_TIMEOUT) {
							signalError(event.getMessage());
						} else {
							final String sentParamValue = paramValueToSend;

							// The model is read back after the send. If it differs, ignoring case,
							// from what was sent (for example "10" sent but "8" stored), the value
							// was not accepted.
							if (!sentParamValue
									.equalsIgnoreCase(getValueFromModel())) {
								String errMsg = ResourceStringFormatter
										.formatResource(
												Messages.SentDriveParameterInvalid,
												new String[] { sentParamValue, _driveParameterName });
								signalError(errMsg);
							}
						}
					}
				} catch (ExecutionException ee) {
					// Connection failures open a modal dialog instead of the inline signal.
					showErrorMessage(Messages.HOME_PAGE_CONNECTION_FAILED_PARAMATER_ERROR_MESSAGE);
				} catch (InterruptedException e) {
					showErrorMessage(Messages.HOME_PAGE_CONNECTION_FAILED_PARAMATER_ERROR_MESSAGE);
				}
				finally {
					// Runs after success or failure, so the widget always ends up showing the
					// model's value.
					_sendingParam = false;
					updateFromModel();
				}
			}
		});
	}

	/**
	 * Created lazily for the value control and then reused. It stays null if that control is
	 * already disposed.
	 */
	protected IFader getErrorSignalFader() {
		Control control = getParamValueControl();
		if (_errorSignalFader == null && !control.isDisposed()) {
			_errorSignalFader = new ControlBackgroundColorFader(control,
					FADER_RGB);
		}
		return _errorSignalFader;
	}

	protected void signalError(String message) {
		IFader faderForControl = getErrorSignalFader();

		Control paramControl = getParamValueControl();
		// A second error arriving while one is still shown is dropped.
		if (!paramControl.isDisposed() && !(_errorSignaler.isSignaling())) {
			_errorSignaler.signal(paramControl, _defaultErrorSignalImage,
					message, faderForControl);
		}
	}

	protected void showErrorMessage(final String message) {
		// syncExec blocks the caller until the dialog closes; the control and its behaviours are
		// then queued for a full redraw.
		GUIUtils.getDisplay().syncExec(new Runnable() {
			public void run() {
				final Shell shell = getShell(); 

				final ErrorMessageHelper h = new ErrorMessageHelper();
				h.showErrorMessage(shell, Messages.Error_Common, message);
				updateControl(false);
				updateBehaviours();
			}
		});
	}

	/**
	 * Needs a controller to be set. Each call creates a new helper and a new provider.
	 */
	protected UnitLabelProvider getUnitLabelProvider() {
		final MotionDevice dev = getMotionEditorTabController().getDevice();
		final DriveMotionCapabilityHelper dmch = new DriveMotionCapabilityHelper(
				dev);
		final UnitLabelProvider p = new UnitLabelProvider(this, dmch);
		return p;
	}

	public void setEnableDriveObserverControl(boolean enabled) {
		enableControl(enabled);

	}

	public boolean getEnableDriveObserverControl() {
		return _enabled;
	}

	public void addBehaviour(ABehaviour behaviour) {
		_behaviours.add(behaviour);
	}

	public void removeBehaviour(ABehaviour behaviour) {
		_behaviours.remove(behaviour);
	}

	public String getUnitLabelSuffix() {
		return _unitLabelSuffix;
	}

	public void setUnitLabelSuffix(String _unitLabelSuffix) {
		this._unitLabelSuffix = _unitLabelSuffix;
	}

	public String getUnitLabelPrefix() {
		return _unitLabelPrefix;
	}

	public void setUnitLabelPrefix(String _unitLabelPrefix) {
		this._unitLabelPrefix = _unitLabelPrefix;
	}

	public boolean isSignallingError() {
		return _errorSignaler.isSignaling();
	}

	protected void showASCIIHelp(){
		ASCIIHelper.showHelp(_driveParameterName);
	}

	/**
	 * Check if a character is an ASCII character that can be printed to the screen.
	 * @param ch
	 * @return
	 */
	public static boolean isAsciiPrintable(char ch) {
		// Printable means 32 (space) through 126; for example 'A' (65) passes, while tab (9) and
		// 127 fail.
		if (ch < 32 || ch >= 127) {
			return false;
		}
		return true;
	}
}
