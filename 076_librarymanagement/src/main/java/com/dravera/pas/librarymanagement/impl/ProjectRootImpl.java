package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.ProjectRoot;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project Root</b></em>': the root of a project's
 * state file. It names the platform library the project refers to and points at the project's own
 * library, which lives in its own library file.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.ProjectRootImpl#getReferencedLibrary <em>Referenced Library</em>}</li>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.ProjectRootImpl#getLibrary <em>Library</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProjectRootImpl extends EObjectImpl implements ProjectRoot
{
	/**
	 * The default value of the '{@link #getReferencedLibrary() <em>Referenced Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferencedLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final String REFERENCED_LIBRARY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReferencedLibrary() <em>Referenced Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferencedLibrary()
	 * @generated
	 * @ordered
	 */
	protected String referencedLibrary = REFERENCED_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLibrary() <em>Library</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLibrary()
	 * @generated
	 * @ordered
	 */
	protected Library library;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProjectRootImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return LibraryManagementPackage.Literals.PROJECT_ROOT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getReferencedLibrary()
	{
		return referencedLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReferencedLibrary(String newReferencedLibrary)
	{
		String oldReferencedLibrary = referencedLibrary;
		referencedLibrary = newReferencedLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY, oldReferencedLibrary, referencedLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The project library is loaded from its own file the first time it is asked for.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Library getLibrary()
	{
		if (library != null && library.eIsProxy())
		{
			InternalEObject oldLibrary = (InternalEObject)library;
			library = (Library)eResolveProxy(oldLibrary);
			if (library != oldLibrary)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LibraryManagementPackage.PROJECT_ROOT__LIBRARY, oldLibrary, library));
			}
		}
		return library;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Library basicGetLibrary()
	{
		return library;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setLibrary(Library newLibrary)
	{
		Library oldLibrary = library;
		library = newLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LibraryManagementPackage.PROJECT_ROOT__LIBRARY, oldLibrary, library));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				return getReferencedLibrary();
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				if (resolve) return getLibrary();
				return basicGetLibrary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				setReferencedLibrary((String)newValue);
				return;
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				setLibrary((Library)newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				setReferencedLibrary(REFERENCED_LIBRARY_EDEFAULT);
				return;
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				setLibrary((Library)null);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case LibraryManagementPackage.PROJECT_ROOT__REFERENCED_LIBRARY:
				return REFERENCED_LIBRARY_EDEFAULT == null ? referencedLibrary != null : !REFERENCED_LIBRARY_EDEFAULT.equals(referencedLibrary);
			case LibraryManagementPackage.PROJECT_ROOT__LIBRARY:
				return library != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (referencedLibrary: ");
		result.append(referencedLibrary);
		result.append(')');
		return result.toString();
	}

} //ProjectRootImpl
