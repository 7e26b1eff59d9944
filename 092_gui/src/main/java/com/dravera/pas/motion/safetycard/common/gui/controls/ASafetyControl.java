package com.dravera.pas.motion.safetycard.common.gui.controls;

import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.formatter.ResourceStringFormatter;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.observe.IMotionObserver;
import com.dravera.pas.motion.common.logic.safetyloop.SafetyLoopException;
import com.dravera.pas.motion.common.logic.titlearea.ITitleArea;
import com.dravera.pas.motion.safetycard.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.safetycard.common.gui.part.components.ISafetyBaseComponent;
import com.dravera.pas.motion.safetycard.common.logic.ddf.impl.Parameter;
import com.dravera.pas.motion.safetycard.common.logic.exception.FeatureIDDoesNotExistException;
import com.dravera.pas.motion.safetycard.common.logic.exception.InvalidSafeParameterException;
import com.dravera.pas.motion.safetycard.common.logic.part.ASafetyComponentController;
import com.dravera.pas.motion.safetycard.common.logic.part.IBaseComponentController;

import javax.annotation.PostConstruct;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The ASafetyControl-Base-class<br>
 * There has to be an attribute for the name and the displayed caption<br>
 * of each Safety-control. The name and caption are created by the extending classes.<br>
 * The parameter for setParameter of the ParameterManager is created by each caller of the<br>
 * constructor.
 * 
 */
public abstract class ASafetyControl extends Composite implements
		ISafetyBaseComponent, IMotionObserver {
	//  #####################  constants  ##########################    
	public static final int UF_TRUE_STRING_INDEX = 2;
	public static final int UF_FALSE_STRING_INDEX = 1;

	protected static final int NON_FEATURE_ID_BASED_CONTROL = -1; // when this control is not based on an EMF feature, it is -1.

	private ITitleArea _titleArea = null; // title area for displaying formatted
	protected final IBaseComponentController _controller;	//	The controller of the Safety part/form
	protected String _displayName;			//	Name ofusercontrol
	protected String _function_parameterDDF;	// the parameter-name given to the method setParameter of the ParameterManager
	private boolean _isReadOnly = false; // indicates if this control is read-only, may change during its lifetime.
	private boolean _isPermanentlyReadOnly = false; // indicates if the control is permanently read-only. This flag overrides _isReadOnly.
	protected final int _emfFeatureID;	//	this value is according to the feature-list given by the generated Eclipse EMF Model Code.
	protected static final int WARNING_ICON_PIXELS = 8;
	protected boolean _initialise = true;	//	represents a hint that the instance has not yet been updated with the parameter value.
	protected Parameter _parameter = null;	//	parameter to use for safetyCard parameters

	/**
	 * constructor with caption and parameter-string
	 * 
	 * @param parent
	 *            the parent-component
	 * @param name
	 *            the caption of the control
	 * @param paramDBName
	 *            the parameter-name of the setParameter-method of the
	 *            ParameterManager
	 */
	protected ASafetyControl(Composite parent, String name, IBaseComponentController controller,
			ITitleArea ta, int emfFeatureID, String paramDBName) {
		// The superclass constructor runs before any field below is assigned, so subclass field
		// initialisers have not run yet when init() executes.
		super(parent, SWT.NONE);
		_displayName = name;
		_controller = controller;
		_titleArea = ta;
		_emfFeatureID = emfFeatureID;
		_function_parameterDDF = paramDBName;

		// init() runs before subclasses have built their widgets, so setControlEnabled here may
		// see getControl() return null and only the parameter lookup takes effect.
		init();
	}

	/**
	 * Looks up the safety parameter for this control and disables the
	 * control if that parameter is read-only.
	 */
	private void init() {
		if (_function_parameterDDF != null && !_function_parameterDDF.isEmpty()) {
			try {
				// The cast assumes every controller handed to a control with a parameter name is
				// an ASafetyComponentController; any other type throws ClassCastException here.
				_parameter = ((ASafetyComponentController) _controller).getParameter(_function_parameterDDF);
				if ((_parameter != null)&&(_parameter.isReadOnly())) {
					setControlEnabled(false);
				}
			} catch (SafetyLoopException | InvalidSafeParameterException ie) {
				// A failed lookup is only logged; construction continues with _parameter left
				// null, so the control is not forced read-only.
				MotionLogger.logError(ie);
			}
		}
	}

	/**
	 * "visitor"-method for adding the contents to the control
	 */
	@PostConstruct
	public abstract void addContents();

	/**
	 * Convenience method to get the value of the control regardless of what
	 * parameter type.
	 * 
	 * @return The value of the parameter.
	 */
	protected abstract Object getValue();
	
	/**
	 * Indicate whether this control will update a safe parameter on model
	 * update. It does so when it is not based on an EMF feature; this method
	 * can be overridden to change that.
	 * @return
	 */
	protected boolean isSafeParameterModelUpdate() {
		// NON_FEATURE_ID_BASED_CONTROL marks controls backed by a safety parameter rather than an
		// EMF feature.
		if (-1 == _emfFeatureID) {
			return true;
		}
		return false;
	}

	/**
	 * update the model with the settings of the control.
	 * <b>Note</b>: this method should only be used to update the current
	 * working model and any related features. Any table or other model
	 * structures should be updated with the appropriate controller.
	 */
	public void updateModel() {
		// syncExec blocks the caller until the model has been written, so code after updateModel()
		// sees the new value.
		GUIUtils.getDisplay().syncExec(new Runnable() {
			@Override
			public void run() {
					try {
						_controller.setParameter(_emfFeatureID, getValue());
					} catch (FeatureIDDoesNotExistException e) {
						MotionLogger.logError(e);
						String msg = ResourceStringFormatter.formatResource(Messages.Error_InvalidFeatureID, getName());
						MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_SafetyCard, msg);
					} catch (ExecutionException e) {
						MotionLogger.logError(e);
						String msg = ResourceStringFormatter.formatResource(Messages.Error_ModelUpdateFailure, getName());
						MessageDialog.openError(GUIUtils.getActiveShell(), Messages.Error_SafetyCard, msg);
					}
			}
		});
	}

	/**
	 * "visitor"-method for validation of the control returns true, if everything is ok
	 * 
	 * @return boolean true, if the validation succeeded
	 */
	protected abstract boolean validateControl();

	/**
	 * displays an error message in the Title-area
	 * 
	 * @param errorMsg
	 *            the error-message
	 */
	public void displayError(String errorMsg) {
		if ((_titleArea != null) && (!_titleArea.isDisposed())) {
			_titleArea.displayError(errorMsg);
		}
	}

	/**
	 * displays a warning message in the Title-area
	 * 
	 * @param message
	 *            the warning message
	 */
	public void displayWarning(String message) {
		if ((_titleArea != null) && (!_titleArea.isDisposed())) {
			_titleArea.displayWarning(message);
		}
	}

	/**
	 * displays an information message in the Title-area
	 * 
	 * @param infoMsg
	 *            the information-message
	 */
	public void displayInformation(String infoMsg) {
		if ((_titleArea != null) && (!_titleArea.isDisposed())) {
			_titleArea.displayInformation(infoMsg);
		}
	}

	/**
	 * sets a secondary message in the Title-area
	 * 
	 * @param msg
	 *            the secondary message
	 */
	public void displaySecondaryMessage(String msg) {
		if ((_titleArea != null) && (!_titleArea.isDisposed())) {
			_titleArea.setSecondaryMessage(msg);
		}
	}

	/**
	 * displays the default-message in the Title-area
	 */
	public void displayDefaultMessage() {
		if ((_titleArea != null) && (!_titleArea.isDisposed())) {
			_titleArea.displayDefaultMessage();
		}
	}
	
	/**
	 * Returns a reference to the title area associated with this control.
	 * @return
	 */
	protected ITitleArea getTitleArea() {
		return _titleArea;
	}

	/**
	 * Returns a reference to the controller associated with this control.
	 * @return
	 */
	protected IBaseComponentController getController() {
		return _controller;
	}

	/**
	 * Returns a reference to the display name for this control.
	 * @return
	 */
	@Override
	public String getName() {
		return _displayName;
	}

	/**
	 * Allows a client to update the display name for this control.
	 * @param name
	 */
	public void setName(String name) {
		_displayName = name;
	}

	/**
	 * Indicate whether this control is permanently read-only (will not update its state).
	 * @return
	 */
	protected boolean isPermanentlyReadOnly() {
		return _isPermanentlyReadOnly;
	}
	
	/**
	 * Sets the permanent read-only state, which also sets the current
	 * read-only state and the enablement of the control.
	 * 
	 * @param isPermanentlyReadOnly
	 */
	public void setPermanentlyReadOnly(boolean isPermanentlyReadOnly) {
		this._isPermanentlyReadOnly = isPermanentlyReadOnly;
		// Setting permanent read-only also overwrites the current read-only flag, so clearing it
		// later leaves the control editable.
		this._isReadOnly = _isPermanentlyReadOnly;
		setControlEnabled( !_isPermanentlyReadOnly );
	}
	
	/**
	 * Update the read-only status of this control.
	 * 
	 * @param isReadOnly
	 */
	@Override
	public void setReadOnly(boolean isReadOnly) {
		// While permanently read-only, later setReadOnly calls are ignored; disposed controls are
		// skipped as well.
		if (!isPermanentlyReadOnly() && !isDisposed()) {
			this._isReadOnly = isReadOnly;
			setControlEnabled(!isReadOnly);
		}
	}

	/**
	 * Indicates whether this control is or is not read-only.
	 * @return
	 */
	public boolean isReadOnly() {
		// either call will return true.
		if ((_isReadOnly)||(_isPermanentlyReadOnly)) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * Get the main control for this tab page.
	 * @return
	 */
	protected abstract Control getControl();
	
	
	/**
	 * Set this control to be enabled or not based on the input value, the
	 * parameter's read-only flag and the read-only state of this control.
	 * @param enable
	 */
	public void setControlEnabled(boolean enable) {
		// A read-only safety parameter wins over the caller's request, so the control can never be
		// enabled for it.
		if ( (_parameter != null) && (_parameter.isReadOnly())) {
			enable = false;
		}
		Control control = getControl();
		// double check that the default implementation worked
		if ( (control != null) && !control.isDisposed()) {
			// Enablement needs all three: the request, a writable parameter and a control that is
			// not read-only.
			control.setEnabled(enable && !isReadOnly());
		}
	}

	/**
	 * Get the _function_parameterDDF
	 * @return
	 */
	public String getParamName() {
		return _function_parameterDDF;
	}


}
