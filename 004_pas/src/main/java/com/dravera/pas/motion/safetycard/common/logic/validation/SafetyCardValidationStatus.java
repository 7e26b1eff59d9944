/*
 * Holds one safety card validation result as a MultiStatus under a fixed plugin id. It adds a name
 * and parent given at construction, plus a feature number, model object and result type that
 * callers may set later.
 */
package com.dravera.pas.motion.safetycard.common.logic.validation;

import com.dravera.pas.motion.safetycard.common.logic.validation.IValidationConstants.SafetyCardValidationResultType;
import com.dravera.pas.motion.safetycard.common.model.dis.SafeUserDefinableParameter;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.emf.ecore.EObject;

/**
 * An extension of {@link MultiStatus} that can hold additional value object information specific to the safety card editor.
 *
 */
public class SafetyCardValidationStatus extends MultiStatus {
	
	private static final String COM_PILZ_PAS_MOTION_SAFETYCARD = "com.dravera.pas.motion.safetycard";
	/**
	 * Stays 0 until setFeature is called.
	 */
	private int _feature;
	private EObject _modelObject;
	/**
	 * Null unless set by setResultType or by the parameter constructor.
	 */
	private SafetyCardValidationResultType _resultType;
	private final String _name;
	private final Object _parent;

	public SafetyCardValidationStatus(int severity, String message, String name, Object parent) {
		// No exception is attached; severity is applied again through the override below, which
		// only delegates to the superclass.
		super(COM_PILZ_PAS_MOTION_SAFETYCARD, severity, message, null);
		setSeverity(severity);
		_name = name;
		_parent = parent;
	}
	
	public SafetyCardValidationStatus(SafeUserDefinableParameter userDefinableParam, Object parent) {
	    // The message prefixes the parameter name, so a parameter named Speed yields "Conversion
	    // Error Speed"; the name also becomes the status name.
	    this(IStatus.ERROR, new StringBuilder("Conversion Error ").append(userDefinableParam.getName()).toString(), userDefinableParam.getName(), parent); //$NON-NLS-1$
	    setModelObject(userDefinableParam);
	    _resultType = SafetyCardValidationResultType.UNIT_CONVERSION;
	}

	@Override
	public void setSeverity(int severity)
    {
        super.setSeverity(severity);
    }

	public int getFeature() {
		return _feature;
	}

	public void setFeature(int feature) {
		this._feature = feature;
	}

	public EObject getModelObject() {
		return _modelObject;
	}

	public void setModelObject(EObject modelObject) {
		this._modelObject = modelObject;
	}
	
	public SafetyCardValidationResultType getResultType() {
		return _resultType;
	}

	public void setResultType(SafetyCardValidationResultType resultType) {
		this._resultType = resultType;
	}

    public String getName()
    {
        return _name;
    }

    public Object getParent()
    {
        return _parent;
    }
}
