package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Library Element</b></em>'. <!-- end-user-doc -->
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
 * <li>{@link com.dravera.pas.platform.lib.model.impl.LibraryElementImpl#getPropertyItems
 * <em>Property Items</em>}</li>
 * </ul>
 * </p>
 * 
 */
public abstract class LibraryElementImpl extends PObjectImpl implements
		LibraryElement {

	private static final long serialVersionUID = 1;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LibraryElementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.LIBRARY_ELEMENT;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EMap<String, LibraryData> getPropertyItems() {
		if ( propertyItems == null ) {
			propertyItems = new EcoreEMap<String, LibraryData>(
					PlatformLibPackage.Literals.STRING_TO_LIBRARY_DATA, StringToLibraryDataImpl.class, this,
					6);
		}
		return propertyItems;
	}

	/**
	 * <!-- begin-user-doc --> This should not be called at any point. <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean search(Object searchData) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 6:
			return ((InternalEList<?>) getPropertyItems()).basicRemove(otherEnd,
					msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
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
			if ( coreType ) return getPropertyItems();
			else return getPropertyItems().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch ( featureID ) {
		case 6:
			((EStructuralFeature.Setting) getPropertyItems()).set(newValue);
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
			getPropertyItems().clear();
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
			return propertyItems != null && !propertyItems.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * The cached value of the '{@link #getPropertyItems() <em>Property Items</em>}'
	 * map. 
	 */
	protected EMap<String, LibraryData> propertyItems;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated NOT
	 */
	public void addProperty(LibraryData libData) {
		getChildren().add(libData);
	}

}
