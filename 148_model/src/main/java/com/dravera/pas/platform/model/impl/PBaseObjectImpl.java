package com.dravera.pas.platform.model.impl;

import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Base Object</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl#getChildren <em>Children</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.impl.PBaseObjectImpl#getObjectType <em>Object Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class PBaseObjectImpl extends EObjectImpl implements PBaseObject {

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected static final String ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getId() <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getId()
	 * @generated
	 * @ordered
	 */
	protected String id = ID_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildren() <em>Children</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildren()
	 * @generated
	 * @ordered
	 */
	protected EList<PBaseObject> children;

	/**
	 * The default value of the '{@link #getObjectType() <em>Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjectType()
	 * @generated
	 * @ordered
	 */
	protected static final String OBJECT_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getObjectType() <em>Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getObjectType()
	 * @generated
	 * @ordered
	 */
	protected String objectType = OBJECT_TYPE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PBaseObjectImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return FrameworkPackage.Literals.PBASE_OBJECT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getId() {
		return id;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setId(String newId) {
		String oldId = id;
		id = newId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FrameworkPackage.PBASE_OBJECT__ID, oldId, id));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<PBaseObject> getChildren() {
		if (children == null) {
			children = new EObjectContainmentEList.Resolving<PBaseObject>(PBaseObject.class, this, FrameworkPackage.PBASE_OBJECT__CHILDREN);
		}
		return children;
	}

	/**
	 * <!-- begin-user-doc -->
	 * An object type that was never set is the simple name of the object's class, the name the
	 * meta data of the object types uses.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getObjectType() {
		if (objectType == null) {
			return getClass().getSimpleName();
		}
		return objectType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setObjectType(String newObjectType) {
		String oldObjectType = objectType;
		objectType = newObjectType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE, oldObjectType, objectType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * The container, when it is a platform object.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public PBaseObject getParent() {
		EObject container = eContainer();
		if (container instanceof PBaseObject) {
			return (PBaseObject) container;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public PBaseObject getParent(EClass clazz) {
		PBaseObject parent = getParent();
		while (parent != null && !clazz.isSuperTypeOf(parent.eClass())) {
			parent = parent.getParent();
		}
		return parent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Searches the children depth first.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public PBaseObject getChildById(String childId) {
		if (childId == null) {
			return null;
		}
		EList<PBaseObject> childList = getChildren();
		if (childList == null) {
			return null;
		}
		for (PBaseObject child : childList) {
			if (childId.equals(child.getId())) {
				return child;
			}
			PBaseObject found = child.getChildById(childId);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public ArrayList getAllNestedChildren(Class clazz) {
		ArrayList result = new ArrayList();
		collectNestedChildren(this, clazz, result);
		return result;
	}

	private static void collectNestedChildren(PBaseObject parent, Class<?> clazz, Collection<Object> result) {
		EList<PBaseObject> childList = parent.getChildren();
		if (childList == null) {
			return;
		}
		for (PBaseObject child : childList) {
			if (clazz.isInstance(child)) {
				result.add(child);
			}
			collectNestedChildren(child, clazz, result);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * The first project among this object and its parents; an object whose parents end before a
	 * project (it was loaded from its own file) asks the project management for its project.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Project getProject() {
		PBaseObject current = this;
		while (current != null) {
			if (current instanceof Project) {
				return (Project) current;
			}
			current = current.getParent();
		}
		IProjectManagmentProvider provider = ProjectManagmentProviderGetter.getSingletonProvider();
		return provider != null ? provider.getProject(this) : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<PBaseObject> getAllLeafNodes() {
		List<PBaseObject> leaves = new ArrayList<>();
		collectLeaves(this, leaves);
		return leaves;
	}

	private static void collectLeaves(PBaseObject node, List<PBaseObject> leaves) {
		EList<PBaseObject> childList = node.getChildren();
		if (childList == null || childList.isEmpty()) {
			leaves.add(node);
			return;
		}
		for (PBaseObject child : childList) {
			collectLeaves(child, leaves);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * The folder is the parent of the file that holds this object.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public IFolder getFolder() {
		if (eResource() != null) {
			URI uri = EcoreUtil.getURI(this);
			IContainer parent = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(uri.toPlatformString(true))).getParent();
			return parent instanceof IFolder ? (IFolder) parent : null;
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case FrameworkPackage.PBASE_OBJECT__CHILDREN:
				// The field itself, since subclasses may answer getChildren() from another list.
				if (children == null) {
					children = new EObjectContainmentEList.Resolving<PBaseObject>(PBaseObject.class, this, FrameworkPackage.PBASE_OBJECT__CHILDREN);
				}
				return ((InternalEList<?>)children).basicRemove(otherEnd, msgs);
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
			case FrameworkPackage.PBASE_OBJECT__ID:
				return getId();
			case FrameworkPackage.PBASE_OBJECT__CHILDREN:
				return getChildren();
			case FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE:
				return getObjectType();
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
			case FrameworkPackage.PBASE_OBJECT__ID:
				setId((String)newValue);
				return;
			case FrameworkPackage.PBASE_OBJECT__CHILDREN:
				getChildren().clear();
				getChildren().addAll((Collection<? extends PBaseObject>)newValue);
				return;
			case FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE:
				setObjectType((String)newValue);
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
			case FrameworkPackage.PBASE_OBJECT__ID:
				setId(ID_EDEFAULT);
				return;
			case FrameworkPackage.PBASE_OBJECT__CHILDREN:
				getChildren().clear();
				return;
			case FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE:
				setObjectType(OBJECT_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * The object type counts as set only when it was set, not when it falls back to the class
	 * name, so the fallback is never saved.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case FrameworkPackage.PBASE_OBJECT__ID:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case FrameworkPackage.PBASE_OBJECT__CHILDREN:
				return children != null && !children.isEmpty();
			case FrameworkPackage.PBASE_OBJECT__OBJECT_TYPE:
				return OBJECT_TYPE_EDEFAULT == null ? objectType != null : !OBJECT_TYPE_EDEFAULT.equals(objectType);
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
		result.append(", objectType: ");
		result.append(objectType);
		result.append(')');
		return result.toString();
	}

} //PBaseObjectImpl
