package com.dravera.pas.motion.common.model.impl;

import com.dravera.pas.motion.common.model.ConfigurationModelPackage;
import com.dravera.pas.motion.common.model.MotionDevice;
import com.dravera.pas.motion.common.model.MotionDeviceModule;
import com.dravera.pas.motion.common.model.NetworksContainer;
import com.dravera.pas.motion.common.model.PMC;

import java.util.Collection;
import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>PMC</b></em>'.
 * The project only refers to its devices and modules; of the parts it references only the
 * networks container is owned by it.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getMotionDevices <em>Motion Devices</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getNetworksContainer <em>Networks Container</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getAuthor <em>Author</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getCreationdate <em>Creationdate</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getComment <em>Comment</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getModelVersion <em>Model Version</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getMotionComponentsData <em>Motion Components Data</em>}</li>
 *   <li>{@link com.dravera.pas.motion.common.model.impl.PMCImpl#getModules <em>Modules</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PMCImpl extends EObjectImpl implements PMC {
	/**
	 * The cached value of the '{@link #getMotionDevices() <em>Motion Devices</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMotionDevices()
	 * @generated
	 * @ordered
	 */
	protected EList<MotionDevice> motionDevices;

	/**
	 * The cached value of the '{@link #getNetworksContainer() <em>Networks Container</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getNetworksContainer()
	 * @generated
	 * @ordered
	 */
	protected NetworksContainer networksContainer;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final int ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected int id = ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAuthor()
	 * @generated
	 * @ordered
	 */
	protected static final String AUTHOR_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAuthor() <em>Author</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAuthor()
	 * @generated
	 * @ordered
	 */
	protected String author = AUTHOR_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationdate() <em>Creationdate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationdate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATIONDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationdate() <em>Creationdate</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationdate()
	 * @generated
	 * @ordered
	 */
	protected Date creationdate = CREATIONDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected static final String COMMENT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getComment() <em>Comment</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getComment()
	 * @generated
	 * @ordered
	 */
	protected String comment = COMMENT_EDEFAULT;

	/**
	 * The default value of the '{@link #getModelVersion() <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModelVersion()
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_VERSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getModelVersion() <em>Model Version</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModelVersion()
	 * @generated
	 * @ordered
	 */
	protected String modelVersion = MODEL_VERSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getMotionComponentsData() <em>Motion Components Data</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMotionComponentsData()
	 * @generated
	 * @ordered
	 */
	protected EList<EObject> motionComponentsData;

	/**
	 * The cached value of the '{@link #getModules() <em>Modules</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getModules()
	 * @generated
	 * @ordered
	 */
	protected EList<MotionDeviceModule> modules;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PMCImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ConfigurationModelPackage.Literals.PMC;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<MotionDevice> getMotionDevices() {
		if (motionDevices == null) {
			motionDevices = new EObjectResolvingEList<MotionDevice>(MotionDevice.class, this, ConfigurationModelPackage.PMC__MOTION_DEVICES);
		}
		return motionDevices;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NetworksContainer getNetworksContainer() {
		if (networksContainer != null && networksContainer.eIsProxy()) {
			InternalEObject oldNetworksContainer = (InternalEObject)networksContainer;
			networksContainer = (NetworksContainer)eResolveProxy(oldNetworksContainer);
			if (networksContainer != oldNetworksContainer) {
				InternalEObject newNetworksContainer = (InternalEObject)networksContainer;
				NotificationChain msgs = oldNetworksContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, null, null);
				if (newNetworksContainer.eInternalContainer() == null) {
					msgs = newNetworksContainer.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, oldNetworksContainer, networksContainer));
			}
		}
		return networksContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NetworksContainer basicGetNetworksContainer() {
		return networksContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetNetworksContainer(NetworksContainer newNetworksContainer, NotificationChain msgs) {
		NetworksContainer oldNetworksContainer = networksContainer;
		networksContainer = newNetworksContainer;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, oldNetworksContainer, newNetworksContainer);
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
	public void setNetworksContainer(NetworksContainer newNetworksContainer) {
		if (newNetworksContainer != networksContainer) {
			NotificationChain msgs = null;
			if (networksContainer != null)
				msgs = ((InternalEObject)networksContainer).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, null, msgs);
			if (newNetworksContainer != null)
				msgs = ((InternalEObject)newNetworksContainer).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, null, msgs);
			msgs = basicSetNetworksContainer(newNetworksContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__NETWORKS_CONTAINER, newNetworksContainer, newNetworksContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(int newId) {
		int oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getAuthor() {
		return author;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAuthor(String newAuthor) {
		String oldAuthor = author;
		author = newAuthor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__AUTHOR, oldAuthor, author));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__VERSION, oldVersion, version));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getCreationdate() {
		return creationdate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCreationdate(Date newCreationdate) {
		Date oldCreationdate = creationdate;
		creationdate = newCreationdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__CREATIONDATE, oldCreationdate, creationdate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getComment() {
		return comment;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setComment(String newComment) {
		String oldComment = comment;
		comment = newComment;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__COMMENT, oldComment, comment));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getModelVersion() {
		return modelVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setModelVersion(String newModelVersion) {
		String oldModelVersion = modelVersion;
		modelVersion = newModelVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConfigurationModelPackage.PMC__MODEL_VERSION, oldModelVersion, modelVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<EObject> getMotionComponentsData() {
		if (motionComponentsData == null) {
			motionComponentsData = new EObjectResolvingEList<EObject>(EObject.class, this, ConfigurationModelPackage.PMC__MOTION_COMPONENTS_DATA);
		}
		return motionComponentsData;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<MotionDeviceModule> getModules() {
		if (modules == null) {
			modules = new EObjectResolvingEList<MotionDeviceModule>(MotionDeviceModule.class, this, ConfigurationModelPackage.PMC__MODULES);
		}
		return modules;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ConfigurationModelPackage.PMC__NETWORKS_CONTAINER:
				return basicSetNetworksContainer(null, msgs);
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
			case ConfigurationModelPackage.PMC__MOTION_DEVICES:
				return getMotionDevices();
			case ConfigurationModelPackage.PMC__NETWORKS_CONTAINER:
				if (resolve) return getNetworksContainer();
				return basicGetNetworksContainer();
			case ConfigurationModelPackage.PMC__ID:
				return getId();
			case ConfigurationModelPackage.PMC__AUTHOR:
				return getAuthor();
			case ConfigurationModelPackage.PMC__VERSION:
				return getVersion();
			case ConfigurationModelPackage.PMC__CREATIONDATE:
				return getCreationdate();
			case ConfigurationModelPackage.PMC__COMMENT:
				return getComment();
			case ConfigurationModelPackage.PMC__MODEL_VERSION:
				return getModelVersion();
			case ConfigurationModelPackage.PMC__MOTION_COMPONENTS_DATA:
				return getMotionComponentsData();
			case ConfigurationModelPackage.PMC__MODULES:
				return getModules();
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
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConfigurationModelPackage.PMC__MOTION_DEVICES:
				getMotionDevices().clear();
				getMotionDevices().addAll((Collection<? extends MotionDevice>)newValue);
				return;
			case ConfigurationModelPackage.PMC__NETWORKS_CONTAINER:
				setNetworksContainer((NetworksContainer)newValue);
				return;
			case ConfigurationModelPackage.PMC__ID:
				setId((Integer)newValue);
				return;
			case ConfigurationModelPackage.PMC__AUTHOR:
				setAuthor((String)newValue);
				return;
			case ConfigurationModelPackage.PMC__VERSION:
				setVersion((String)newValue);
				return;
			case ConfigurationModelPackage.PMC__CREATIONDATE:
				setCreationdate((Date)newValue);
				return;
			case ConfigurationModelPackage.PMC__COMMENT:
				setComment((String)newValue);
				return;
			case ConfigurationModelPackage.PMC__MODEL_VERSION:
				setModelVersion((String)newValue);
				return;
			case ConfigurationModelPackage.PMC__MOTION_COMPONENTS_DATA:
				getMotionComponentsData().clear();
				getMotionComponentsData().addAll((Collection<? extends EObject>)newValue);
				return;
			case ConfigurationModelPackage.PMC__MODULES:
				getModules().clear();
				getModules().addAll((Collection<? extends MotionDeviceModule>)newValue);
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
			case ConfigurationModelPackage.PMC__MOTION_DEVICES:
				getMotionDevices().clear();
				return;
			case ConfigurationModelPackage.PMC__NETWORKS_CONTAINER:
				setNetworksContainer((NetworksContainer)null);
				return;
			case ConfigurationModelPackage.PMC__ID:
				setId(ID_EDEFAULT);
				return;
			case ConfigurationModelPackage.PMC__AUTHOR:
				setAuthor(AUTHOR_EDEFAULT);
				return;
			case ConfigurationModelPackage.PMC__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case ConfigurationModelPackage.PMC__CREATIONDATE:
				setCreationdate(CREATIONDATE_EDEFAULT);
				return;
			case ConfigurationModelPackage.PMC__COMMENT:
				setComment(COMMENT_EDEFAULT);
				return;
			case ConfigurationModelPackage.PMC__MODEL_VERSION:
				setModelVersion(MODEL_VERSION_EDEFAULT);
				return;
			case ConfigurationModelPackage.PMC__MOTION_COMPONENTS_DATA:
				getMotionComponentsData().clear();
				return;
			case ConfigurationModelPackage.PMC__MODULES:
				getModules().clear();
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
			case ConfigurationModelPackage.PMC__MOTION_DEVICES:
				return motionDevices != null && !motionDevices.isEmpty();
			case ConfigurationModelPackage.PMC__NETWORKS_CONTAINER:
				return networksContainer != null;
			case ConfigurationModelPackage.PMC__ID:
				return id != ID_EDEFAULT;
			case ConfigurationModelPackage.PMC__AUTHOR:
				return AUTHOR_EDEFAULT == null ? author != null : !AUTHOR_EDEFAULT.equals(author);
			case ConfigurationModelPackage.PMC__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case ConfigurationModelPackage.PMC__CREATIONDATE:
				return CREATIONDATE_EDEFAULT == null ? creationdate != null : !CREATIONDATE_EDEFAULT.equals(creationdate);
			case ConfigurationModelPackage.PMC__COMMENT:
				return COMMENT_EDEFAULT == null ? comment != null : !COMMENT_EDEFAULT.equals(comment);
			case ConfigurationModelPackage.PMC__MODEL_VERSION:
				return MODEL_VERSION_EDEFAULT == null ? modelVersion != null : !MODEL_VERSION_EDEFAULT.equals(modelVersion);
			case ConfigurationModelPackage.PMC__MOTION_COMPONENTS_DATA:
				return motionComponentsData != null && !motionComponentsData.isEmpty();
			case ConfigurationModelPackage.PMC__MODULES:
				return modules != null && !modules.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (id: ");
		result.append(id);
		result.append(", author: ");
		result.append(author);
		result.append(", version: ");
		result.append(version);
		result.append(", creationdate: ");
		result.append(creationdate);
		result.append(", comment: ");
		result.append(comment);
		result.append(", modelVersion: ");
		result.append(modelVersion);
		result.append(')');
		return result.toString();
	}

} //PMCImpl
