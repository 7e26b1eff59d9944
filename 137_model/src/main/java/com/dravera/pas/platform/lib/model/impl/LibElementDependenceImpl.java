package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Lib Element Dependence</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.platform.model.impl.PObjectImpl#getName <em>Name</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getDescription
 * <em>Description</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getVersion <em>Version</em>}
 * </li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getGroupName <em>Group Name</em>
 * }</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getNamespace <em>Namespace</em>
 * }</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getLastModifiedBy <em>Last
 * Modified By</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getCreatedBy <em>Created By</em>
 * }</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getLastModifieDate <em>Last Modifie
 * Date</em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getCreationDate <em>Creation Date
 * </em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getObjectVersion <em>Object Version
 * </em>}</li>
 * <li>
 * {@link com.dravera.pas.platform.model.impl.PObjectImpl#getExtension <em>Extension</em>}
 * </li>
 * <li>{@link com.dravera.pas.platform.lib.model.impl.LibElementDependenceImpl#getDependencies
 * <em>Dependencies</em>}</li>
 * </ul>
 * </p>
 * 
 */
public class LibElementDependenceImpl extends PObjectImpl implements LibElementDependence {

	private static final long serialVersionUID = 1;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LibElementDependenceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.LIB_ELEMENT_DEPENDENCE;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public EList<LibraryElement> getDependencies() {
		if ( dependencies == null ) {
			dependencies = new EObjectResolvingEList<LibraryElement>(
					LibraryElement.class, this, 6);
		}
		return dependencies;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getDependencies();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch ( featureID ) {
		case 6:
			getDependencies().clear();
			getDependencies().addAll((Collection<? extends LibraryElement>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch ( featureID ) {
		case 6:
			getDependencies().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch ( featureID ) {
		case 6:
			return dependencies != null && !dependencies.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The cached value of the '{@link #getDependencies() <em>Dependencies</em>}'
	 * reference list. 
	 */
	protected EList<LibraryElement> dependencies;

} // LibElementDependenceImpl
