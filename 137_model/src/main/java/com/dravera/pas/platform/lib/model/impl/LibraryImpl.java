package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.model.impl.PObjectImpl;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Library</b></em>'. <!-- end-user-doc -->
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
 * </ul>
 * </p>
 * 
 */
public class LibraryImpl extends PObjectImpl implements Library {
	private static final long serialVersionUID = 1;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected LibraryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.LIBRARY;
	}
	/**
	 * <!-- begin-user-doc -->
	 * This should not be called at any point.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LibraryElement search(EList<String> propertyIds, Object searchData) {
		throw new UnsupportedOperationException();
	}

} //LibraryImpl
