package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.provider.PlatformLibEditPlugin;
import com.dravera.pas.platform.lib.model.search.LibSearchData;
import com.dravera.pas.platform.model.Utils;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Integer Lib Data</b></em>'. <!-- end-user-doc -->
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
 * <li>{@link com.dravera.pas.platform.lib.model.impl.LibraryDataImpl#getPropertyId
 * <em>Property Id</em>}</li>
 * <li>{@link com.dravera.pas.platform.lib.model.impl.LibraryDataImpl#getData <em>Data</em>
 * }</li>
 * </ul>
 * </p>
 * 
 */
public class IntegerLibDataImpl extends LibraryDataImpl implements	IntegerLibData {

	private static final long serialVersionUID = 1;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected IntegerLibDataImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> Logic should be written here if the search is a
	 * strict or free search. <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public boolean isValid(Object searchData) {
		boolean isValid = false;
		Integer libDataString = null;
		if (searchData != null){
			try {
				LibSearchData searchValues = (LibSearchData) searchData;
				if (getPropertyId() == searchValues.getPropertyId()) {
					// Search type 1 matches on the property id alone.
					if (searchValues.getSearchType() == 1) {
						isValid = true;
					} else {
						Integer searchVersion = (Integer) searchValues
								.getSearchObject();
						
						libDataString = (Integer) Utils.toObject(getData());
						if (searchVersion.compareTo(libDataString) == 0) {
							isValid = true;
						}
					}
				}
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				PlatformLibEditPlugin.getLogger().error("Error in integer lib data is valid ",e); //$NON-NLS-1$
			}
		}
		return isValid;

	}

	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.INTEGER_LIB_DATA;
	}

}
