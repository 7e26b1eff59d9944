package com.dravera.pas.librarymanagement.impl;

import com.dravera.pas.librarymanagement.EMFUtil;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryElementUtils;
import com.dravera.pas.librarymanagement.LibraryManagementPackage;
import com.dravera.pas.librarymanagement.util.LibraryElementStructureManagement;
import com.dravera.pas.librarymanagement.util.LibraryStructureManagement;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Library</b></em>'.
 * <p>
 * A library is stored as a folder: the library file (library.xml) holds the library's own data,
 * and each element lies in a sub folder of its own (element.xml, platform.xml, resources). The
 * element list is transient; it is read from the element folders the first time it is asked for.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.librarymanagement.impl.LibraryImpl#getElements <em>Elements</em>}</li>
 * </ul>
 *
 * @generated
 */
public class LibraryImpl extends PVersionObjectImpl implements Library
{
	private static final long serialVersionUID = 1L;

	/**
	 * The name of the file that holds an element's own data, inside the element's folder.
	 */
	private static final String ELEMENT_METADATA_FILE = "element.xml"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getElements() <em>Elements</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getElements()
	 * @generated
	 * @ordered
	 */
	protected EList<LibraryElement> elements;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LibraryImpl()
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
		return LibraryManagementPackage.Literals.LIBRARY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * On the first call the elements are read from the element folders next to the library file.
	 * A library that is not stored in a file has no elements until some are added.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<LibraryElement> getElements()
	{
		if (elements == null)
		{
			elements = new EObjectResolvingEList<LibraryElement>(LibraryElement.class, this, LibraryManagementPackage.LIBRARY__ELEMENTS);
			elements.addAll(loadElements());
		}
		return elements;
	}

	/**
	 * Reads every element folder of this library, in the order of the folder names. Folders
	 * without an element file, and element files that do not hold an element, are skipped.
	 */
	private List<LibraryElement> loadElements()
	{
		List<LibraryElement> loaded = new ArrayList<LibraryElement>();
		IPath libraryFile = EMFUtil.resourcePath(this);
		if (libraryFile == null)
		{
			return loaded;
		}
		File[] folders = libraryFile.removeLastSegments(1).toFile().listFiles(File::isDirectory);
		if (folders == null)
		{
			return loaded;
		}
		Arrays.sort(folders);
		for (File folder : folders)
		{
			File elementFile = new File(folder, ELEMENT_METADATA_FILE);
			if (elementFile.isFile())
			{
				boolean encrypted = LibraryElementUtils.isEncrypted(elementFile.getAbsolutePath());
				LibraryElement element = LibraryElementStructureManagement.loadElement(
						libraryFile.removeLastSegments(1).append(folder.getName()), encrypted);
				if (element != null)
				{
					loaded.add(element);
				}
			}
		}
		return loaded;
	}

	/**
	 * <!-- begin-user-doc -->
	 * The element's folder is copied into this library's folder and the copy is added to the
	 * elements; the given element itself stays where it is.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void addElementCopy(LibraryElement element)
	{
		// read the present elements first, so the copy is listed once
		getElements();
		LibraryStructureManagement.copyLibraryElement(element, this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * Returns the elements of this library that have the given id; the list is empty when none has.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List<LibraryElement> getElementById(String id)
	{
		List<LibraryElement> result = new ArrayList<LibraryElement>();
		if (id != null)
		{
			for (LibraryElement element : getElements())
			{
				if (id.equals(element.getId()))
				{
					result.add(element);
				}
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Takes the element out of this library and deletes its folder.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void removeElement(LibraryElement element)
	{
		LibraryStructureManagement.removeLibraryElement(element, this);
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
			case LibraryManagementPackage.LIBRARY__ELEMENTS:
				return getElements();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case LibraryManagementPackage.LIBRARY__ELEMENTS:
				getElements().clear();
				getElements().addAll((Collection<? extends LibraryElement>)newValue);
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
			case LibraryManagementPackage.LIBRARY__ELEMENTS:
				getElements().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The transient element list is not read from disk just to answer this.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case LibraryManagementPackage.LIBRARY__ELEMENTS:
				return elements != null && !elements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //LibraryImpl
