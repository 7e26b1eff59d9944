package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.LibraryData;
import com.dravera.pas.platform.lib.model.LibraryElement;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.search.LibSearchData;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Component Lib Element</b></em>'. <!-- end-user-doc -->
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
public class ComponentLibElementImpl extends LibraryElementImpl implements
		ComponentLibElement {

	private static final long serialVersionUID = 1;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected ComponentLibElementImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> This should not be called at any point. <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean search(EList<String> propertyIds, Object searchData) {
		throw new UnsupportedOperationException();
	}

	/**
	 * This method should be called on the component library element. It loops
	 * on all entries of the given data and cascades the search call to its
	 * children or, if a child is a property, checks if it is a valid data.
	 * 
	 * @param searchData
	 *            The LibSearchData array to check for the validity.
	 * @return True if the passed search data is available in any of the library
	 *         item, else false.
	 */
	public boolean search(Object searchData) {
		boolean isValid = false;
		LibSearchData[] dataForSearch = (LibSearchData[])searchData;

		// Check for all the data.
		for (int j = 0; j < dataForSearch.length && !isValid; j++) {

			// Go to the individual data and check for all childrens.
			for (int i = 0; i < getChildren().size() && !isValid; i++) {
				Object retrievedObject = getChildren().get(i);

				if (retrievedObject instanceof LibraryData) {
					isValid = ((LibraryData) retrievedObject)
							.isValid(dataForSearch[j]);
				} else if (retrievedObject instanceof LibraryElement) {
					isValid = ((LibraryElement) retrievedObject)
							.search(dataForSearch[j]);

				} else {
					isValid = false;
				}
			}
		}
		return isValid;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.COMPONENT_LIB_ELEMENT;
	}

}
