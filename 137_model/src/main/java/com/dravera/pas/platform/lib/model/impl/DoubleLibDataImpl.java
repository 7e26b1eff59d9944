package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.DoubleLibData;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Double Lib Data</b></em>'. <!-- end-user-doc -->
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
public class DoubleLibDataImpl extends LibraryDataImpl implements DoubleLibData {

	private static final long serialVersionUID = 1;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected DoubleLibDataImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return PlatformLibPackage.Literals.DOUBLE_LIB_DATA;
	}

}
