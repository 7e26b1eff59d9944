/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.impl.AspectImpl;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockTypesContainer;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Pas Multi Program</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl#getProgramsContainer <em>Programs Container</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PasMultiProgramImpl#getComponentBlockTypesContainer <em>Component Block Types Container</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PasMultiProgramImpl extends AspectImpl implements PasMultiProgram {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getProgramsContainer() <em>Programs Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgramsContainer()
	 * @generated
	 * @ordered
	 */
	protected ProgramsContainer programsContainer;

	/**
	 * The cached value of the '{@link #getComponentBlockTypesContainer() <em>Component Block Types Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComponentBlockTypesContainer()
	 * @generated
	 * @ordered
	 */
	protected ComponentBlockTypesContainer componentBlockTypesContainer;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PasMultiProgramImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.PAS_MULTI_PROGRAM;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProgramsContainer getProgramsContainer() {
		if (programsContainer != null && programsContainer.eIsProxy()) {
			InternalEObject oldProgramsContainer = (InternalEObject)programsContainer;
			programsContainer = (ProgramsContainer)eResolveProxy(oldProgramsContainer);
			if (programsContainer != oldProgramsContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER, oldProgramsContainer, programsContainer));
			}
		}
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProgramsContainer basicGetProgramsContainer() {
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProgramsContainer(ProgramsContainer newProgramsContainer) {
		ProgramsContainer oldProgramsContainer = programsContainer;
		programsContainer = newProgramsContainer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER, oldProgramsContainer, programsContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComponentBlockTypesContainer getComponentBlockTypesContainer() {
		if (componentBlockTypesContainer != null && componentBlockTypesContainer.eIsProxy()) {
			InternalEObject oldComponentBlockTypesContainer = (InternalEObject)componentBlockTypesContainer;
			componentBlockTypesContainer = (ComponentBlockTypesContainer)eResolveProxy(oldComponentBlockTypesContainer);
			if (componentBlockTypesContainer != oldComponentBlockTypesContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER, oldComponentBlockTypesContainer, componentBlockTypesContainer));
			}
		}
		return componentBlockTypesContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentBlockTypesContainer basicGetComponentBlockTypesContainer() {
		return componentBlockTypesContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComponentBlockTypesContainer(ComponentBlockTypesContainer newComponentBlockTypesContainer) {
		ComponentBlockTypesContainer oldComponentBlockTypesContainer = componentBlockTypesContainer;
		componentBlockTypesContainer = newComponentBlockTypesContainer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER, oldComponentBlockTypesContainer, componentBlockTypesContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER:
				if (resolve) return getProgramsContainer();
				return basicGetProgramsContainer();
			case PmultiPackage.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER:
				if (resolve) return getComponentBlockTypesContainer();
				return basicGetComponentBlockTypesContainer();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PmultiPackage.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER:
				setProgramsContainer((ProgramsContainer)newValue);
				return;
			case PmultiPackage.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER:
				setComponentBlockTypesContainer((ComponentBlockTypesContainer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case PmultiPackage.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER:
				setProgramsContainer((ProgramsContainer)null);
				return;
			case PmultiPackage.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER:
				setComponentBlockTypesContainer((ComponentBlockTypesContainer)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case PmultiPackage.PAS_MULTI_PROGRAM__PROGRAMS_CONTAINER:
				return programsContainer != null;
			case PmultiPackage.PAS_MULTI_PROGRAM__COMPONENT_BLOCK_TYPES_CONTAINER:
				return componentBlockTypesContainer != null;
		}
		return super.eIsSet(featureID);
	}

} //PasMultiProgramImpl
