package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.Error;
import com.dravera.pas.motion.common.model.ErrorLog;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Error Log</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.motion.common.model.impl.ErrorLogImpl#getErrors
 * <em>Errors</em>}</li>
 * </ul>
 * </p>
 * 
 * @generated
 */
public class ErrorLogImpl extends EObjectImpl implements ErrorLog {
	/**
	 * The cached value of the '{@link #getErrors() <em>Errors</em>}'
	 * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getErrors()
	 * @generated
	 * @ordered
	 */
	protected EList<Error> errors;

	protected ErrorLogImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.ERROR_LOG;
	}

	@Override
	public EList<Error> getErrors() {
		if (errors == null) {
			errors = new EObjectResolvingEList<Error>(Error.class, this,
					0);
		}
		return errors;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getErrors();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			getErrors().clear();
			getErrors().addAll((Collection<? extends Error>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			getErrors().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			return errors != null && !errors.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} // ErrorLogImpl
