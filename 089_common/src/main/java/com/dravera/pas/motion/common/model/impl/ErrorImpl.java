package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.Error;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Error</b></em>'. <!-- end-user-doc -->
 * 
 * @generated
 */
public class ErrorImpl extends EObjectImpl implements Error {
	protected ErrorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.ERROR;
	}

} // ErrorImpl
