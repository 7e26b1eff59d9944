package com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl;

import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.BasiccontrollerconfigurationPackage;
import com.dravera.pas.motion.common.model.basiccontrollerconfiguration.Data;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.DataImpl#isDeleteApplicationData <em>Delete Application Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.DataImpl#isChanged <em>Changed</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.DataImpl#getProjectName <em>Project Name</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.DataImpl#getProjectTitle <em>Project Title</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.DataImpl#getProjectVersion <em>Project Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.basiccontrollerconfiguration.impl.DataImpl#getProjectAuthor <em>Project Author</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DataImpl extends EObjectImpl implements Data
{
	/**
	 * The default value of the '{@link #isDeleteApplicationData() <em>Delete Application Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeleteApplicationData()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DELETE_APPLICATION_DATA_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDeleteApplicationData() <em>Delete Application Data</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDeleteApplicationData()
	 * @generated
	 * @ordered
	 */
	protected boolean deleteApplicationData = DELETE_APPLICATION_DATA_EDEFAULT;

	/**
	 * The default value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected static final boolean CHANGED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isChanged() <em>Changed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isChanged()
	 * @generated
	 * @ordered
	 */
	protected boolean changed = CHANGED_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_NAME_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected String projectName = PROJECT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectTitle() <em>Project Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectTitle()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_TITLE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProjectTitle() <em>Project Title</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectTitle()
	 * @generated
	 * @ordered
	 */
	protected String projectTitle = PROJECT_TITLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectVersion() <em>Project Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_VERSION_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProjectVersion() <em>Project Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectVersion()
	 * @generated
	 * @ordered
	 */
	protected String projectVersion = PROJECT_VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectAuthor() <em>Project Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectAuthor()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_AUTHOR_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getProjectAuthor() <em>Project Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectAuthor()
	 * @generated
	 * @ordered
	 */
	protected String projectAuthor = PROJECT_AUTHOR_EDEFAULT;

	protected DataImpl()
	{
		super();
	}

	@Override
	protected EClass eStaticClass()
	{
		return BasiccontrollerconfigurationPackage.Literals.DATA;
	}

	@Override
	public boolean isDeleteApplicationData()
	{
		return deleteApplicationData;
	}

	@Override
	public void setDeleteApplicationData(boolean newDeleteApplicationData)
	{
		boolean oldDeleteApplicationData = deleteApplicationData;
		deleteApplicationData = newDeleteApplicationData;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.DATA__DELETE_APPLICATION_DATA, oldDeleteApplicationData, deleteApplicationData));
	}

	@Override
	public boolean isChanged()
	{
		return changed;
	}

	@Override
	public void setChanged(boolean newChanged)
	{
		boolean oldChanged = changed;
		changed = newChanged;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.DATA__CHANGED, oldChanged, changed));
	}

	@Override
	public String getProjectName()
	{
		return projectName;
	}

	@Override
	public void setProjectName(String newProjectName)
	{
		String oldProjectName = projectName;
		projectName = newProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.DATA__PROJECT_NAME, oldProjectName, projectName));
	}

	@Override
	public String getProjectTitle()
	{
		return projectTitle;
	}

	@Override
	public void setProjectTitle(String newProjectTitle)
	{
		String oldProjectTitle = projectTitle;
		projectTitle = newProjectTitle;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.DATA__PROJECT_TITLE, oldProjectTitle, projectTitle));
	}

	@Override
	public String getProjectVersion()
	{
		return projectVersion;
	}

	@Override
	public void setProjectVersion(String newProjectVersion)
	{
		String oldProjectVersion = projectVersion;
		projectVersion = newProjectVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.DATA__PROJECT_VERSION, oldProjectVersion, projectVersion));
	}

	@Override
	public String getProjectAuthor()
	{
		return projectAuthor;
	}

	@Override
	public void setProjectAuthor(String newProjectAuthor)
	{
		String oldProjectAuthor = projectAuthor;
		projectAuthor = newProjectAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, BasiccontrollerconfigurationPackage.DATA__PROJECT_AUTHOR, oldProjectAuthor, projectAuthor));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.DATA__DELETE_APPLICATION_DATA:
				return isDeleteApplicationData();
			case BasiccontrollerconfigurationPackage.DATA__CHANGED:
				return isChanged();
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_NAME:
				return getProjectName();
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_TITLE:
				return getProjectTitle();
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_VERSION:
				return getProjectVersion();
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_AUTHOR:
				return getProjectAuthor();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.DATA__DELETE_APPLICATION_DATA:
				setDeleteApplicationData((Boolean)newValue);
				return;
			case BasiccontrollerconfigurationPackage.DATA__CHANGED:
				setChanged((Boolean)newValue);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_NAME:
				setProjectName((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_TITLE:
				setProjectTitle((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_VERSION:
				setProjectVersion((String)newValue);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_AUTHOR:
				setProjectAuthor((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.DATA__DELETE_APPLICATION_DATA:
				setDeleteApplicationData(DELETE_APPLICATION_DATA_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.DATA__CHANGED:
				setChanged(CHANGED_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_NAME:
				setProjectName(PROJECT_NAME_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_TITLE:
				setProjectTitle(PROJECT_TITLE_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_VERSION:
				setProjectVersion(PROJECT_VERSION_EDEFAULT);
				return;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_AUTHOR:
				setProjectAuthor(PROJECT_AUTHOR_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case BasiccontrollerconfigurationPackage.DATA__DELETE_APPLICATION_DATA:
				return deleteApplicationData != DELETE_APPLICATION_DATA_EDEFAULT;
			case BasiccontrollerconfigurationPackage.DATA__CHANGED:
				return changed != CHANGED_EDEFAULT;
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_NAME:
				return PROJECT_NAME_EDEFAULT == null ? projectName != null : !PROJECT_NAME_EDEFAULT.equals(projectName);
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_TITLE:
				return PROJECT_TITLE_EDEFAULT == null ? projectTitle != null : !PROJECT_TITLE_EDEFAULT.equals(projectTitle);
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_VERSION:
				return PROJECT_VERSION_EDEFAULT == null ? projectVersion != null : !PROJECT_VERSION_EDEFAULT.equals(projectVersion);
			case BasiccontrollerconfigurationPackage.DATA__PROJECT_AUTHOR:
				return PROJECT_AUTHOR_EDEFAULT == null ? projectAuthor != null : !PROJECT_AUTHOR_EDEFAULT.equals(projectAuthor);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (deleteApplicationData: ");
		result.append(deleteApplicationData);
		result.append(", changed: ");
		result.append(changed);
		result.append(", projectName: ");
		result.append(projectName);
		result.append(", projectTitle: ");
		result.append(projectTitle);
		result.append(", projectVersion: ");
		result.append(projectVersion);
		result.append(", projectAuthor: ");
		result.append(projectAuthor);
		result.append(')');
		return result.toString();
	}

} //DataImpl
