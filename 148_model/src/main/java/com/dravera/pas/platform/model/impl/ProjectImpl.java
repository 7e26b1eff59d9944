package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.ProjectProtection;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Project</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.impl.ProjectImpl#getProjectProtection <em>Project Protection</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ProjectImpl extends PVersionObjectImpl implements Project {

	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getProjectProtection() <em>Project Protection</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectProtection()
	 * @generated
	 * @ordered
	 */
	protected ProjectProtection projectProtection;

	/**
	 * Made when first asked for and never saved, so each loaded project has its own.
	 */
	private transient String idUniquePerInstance;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FrameworkPackage.Literals.PROJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProjectProtection getProjectProtection() {
		return projectProtection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProjectProtection(ProjectProtection newProjectProtection, NotificationChain msgs) {
		ProjectProtection oldProjectProtection = projectProtection;
		projectProtection = newProjectProtection;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, FrameworkPackage.PROJECT__PROJECT_PROTECTION, oldProjectProtection, newProjectProtection);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProjectProtection(ProjectProtection newProjectProtection) {
		if (newProjectProtection != projectProtection) {
			NotificationChain msgs = null;
			if (projectProtection != null)
				msgs = ((InternalEObject)projectProtection).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - FrameworkPackage.PROJECT__PROJECT_PROTECTION, null, msgs);
			if (newProjectProtection != null)
				msgs = ((InternalEObject)newProjectProtection).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - FrameworkPackage.PROJECT__PROJECT_PROTECTION, null, msgs);
			msgs = basicSetProjectProtection(newProjectProtection, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FrameworkPackage.PROJECT__PROJECT_PROTECTION, newProjectProtection, newProjectProtection));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Asks the project management; without one no project is active.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isActive() {
		IProjectManagmentProvider provider = ProjectManagmentProviderGetter.getSingletonProvider();
		return provider != null && provider.isActive(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public synchronized String getIdUniquePerInstance() {
		if (idUniquePerInstance == null) {
			idUniquePerInstance = EcoreUtil.generateUUID();
		}
		return idUniquePerInstance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FrameworkPackage.PROJECT__PROJECT_PROTECTION:
				return basicSetProjectProtection(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case FrameworkPackage.PROJECT__PROJECT_PROTECTION:
				return getProjectProtection();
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
			case FrameworkPackage.PROJECT__PROJECT_PROTECTION:
				setProjectProtection((ProjectProtection)newValue);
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
			case FrameworkPackage.PROJECT__PROJECT_PROTECTION:
				setProjectProtection((ProjectProtection)null);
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
			case FrameworkPackage.PROJECT__PROJECT_PROTECTION:
				return projectProtection != null;
		}
		return super.eIsSet(featureID);
	}

} //ProjectImpl
