package com.dravera.pas.platform.model;

import com.dravera.pas.platform.model.util.ModelUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Base Object</b></em>'.
 * The root of every platform model object: it has an id, an object type and children.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>{@link com.dravera.pas.platform.model.PBaseObject#getId <em>Id</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.PBaseObject#getChildren <em>Children</em>}</li>
 *   <li>{@link com.dravera.pas.platform.model.PBaseObject#getObjectType <em>Object Type</em>}</li>
 * </ul>
 * </p>
 *
 * @see com.dravera.pas.platform.model.FrameworkPackage#getPBaseObject()
 * @model
 * @generated
 */
public interface PBaseObject extends EObject, Serializable {

	/**
	 * Returns the value of the '<em><b>Id</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Id</em>' attribute.
	 * @see #setId(String)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPBaseObject_Id()
	 * @model
	 * @generated
	 */
	String getId();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PBaseObject#getId <em>Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Id</em>' attribute.
	 * @see #getId()
	 * @generated
	 */
	void setId(String value);

	/**
	 * Returns the value of the '<em><b>Children</b></em>' containment reference list.
	 * The list contents are of type {@link com.dravera.pas.platform.model.PBaseObject}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Children</em>' containment reference list.
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPBaseObject_Children()
	 * @model containment="true" resolveProxies="true"
	 * @generated
	 */
	EList<PBaseObject> getChildren();

	/**
	 * Returns the value of the '<em><b>Object Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * Unset, it is the simple name of the object's class.
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Object Type</em>' attribute.
	 * @see #setObjectType(String)
	 * @see com.dravera.pas.platform.model.FrameworkPackage#getPBaseObject_ObjectType()
	 * @model
	 * @generated
	 */
	String getObjectType();

	/**
	 * Sets the value of the '{@link com.dravera.pas.platform.model.PBaseObject#getObjectType <em>Object Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param value the new value of the '<em>Object Type</em>' attribute.
	 * @see #getObjectType()
	 * @generated
	 */
	void setObjectType(String value);

	/**
	 * The object this one is a child of, or null.
	 */
	PBaseObject getParent();

	/**
	 * The nearest ancestor that is an instance of the given class, or null.
	 */
	PBaseObject getParent(EClass clazz);

	/**
	 * The first object below this one (at any depth) with the given id, or null.
	 */
	PBaseObject getChildById(String id);

	/**
	 * All objects below this one (at any depth) that are instances of the given class.
	 */
	@SuppressWarnings("rawtypes")
	ArrayList getAllNestedChildren(Class clazz);

	/**
	 * The project this object belongs to, or null.
	 */
	Project getProject();

	/**
	 * The objects below this one that have no children; an object without children is its own
	 * only leaf.
	 */
	List<PBaseObject> getAllLeafNodes();

	/**
	 * The workspace folder holding the file of this object, or null when it is in no resource.
	 */
	IFolder getFolder();

	/**
	 * The children; with refresh true an object whose children live in files of its folder reads
	 * them anew. Objects without such files return their children list as it is.
	 */
	default EList<PBaseObject> getChildren(boolean refresh) {
		return getChildren();
	}

	/**
	 * Hands this object to the visitor. Visitors that walk the tree go on with the children
	 * themselves.
	 */
	default void accept(Consumer<PBaseObject> visitor) {
		visitor.accept(this);
	}

	/**
	 * The first direct child that is an instance of the given class, or null.
	 */
	default PBaseObject getChild(Class<?> type) {
		for (PBaseObject child : getChildren()) {
			if (type.isInstance(child)) {
				return child;
			}
		}
		return null;
	}

	/**
	 * The first object below this one (at any depth) that is an instance of the given class and
	 * has the given id, or null.
	 */
	default PBaseObject getChild(Class<?> type, String id) {
		for (PBaseObject child : getChildren()) {
			if (type.isInstance(child) && id != null && id.equals(child.getId())) {
				return child;
			}
			PBaseObject found = child.getChild(type, id);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * The first direct child with the given name, or null.
	 */
	default PBaseObject getChild(String name) {
		for (PBaseObject child : getChildren()) {
			if (child instanceof PObject && name != null && name.equals(((PObject) child).getName())) {
				return child;
			}
		}
		return null;
	}

	/**
	 * The direct children that are instances of the given class.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	default ArrayList getAllChildren(Class type) {
		ArrayList result = new ArrayList();
		for (PBaseObject child : getChildren()) {
			if (type.isInstance(child)) {
				result.add(child);
			}
		}
		return result;
	}

	/**
	 * A copy of this object that leaves out the children features.
	 */
	default PBaseObject createCopyWithoutChildren() {
		return ModelUtil.copyWithoutChildren(this);
	}

	/**
	 * The features that hold the children of this object; the list is new on each call, so
	 * subclasses add their own.
	 */
	default List<EStructuralFeature> getChildrenFeatures() {
		List<EStructuralFeature> features = new ArrayList<>();
		features.add(FrameworkPackage.Literals.PBASE_OBJECT__CHILDREN);
		return features;
	}

} // PBaseObject
