/*
 * Supplies a base implementation of IMAbstractVariable in which every interface method, including
 * the EMF EObject and Notifier methods, throws UnsupportedOperationException. A concrete variable
 * extends it and overrides only the methods it can answer. Any call that reaches a method left in
 * place fails at once, rather than returning null or a default. No state is kept, so the methods
 * may be overridden in any combination and called in any order.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class provides a blank implementation of an {@link IMAbstractVariable}, where every operation throws an {@link UnsupportedOperationException}, meant to be extended by any class that overrides only the operations it needs.
 * 
 *
 */
public abstract class IMAbstractVariableBlankImpl implements IMAbstractVariable {
	
	/**
	 * {@inheritDoc}
	 * 
	 */
	public Link getLink() {
		// A subclass whose callers compare or hash by link must override this, because every call
		// that lands here throws.
		throw new UnsupportedOperationException();
	}

	/**
	 * Detail message used by every throwing method except getLink, which throws with no message.
	 */
	private static final String UNSUPPORTED_MSG= "Operation not yet supported, implement as needed, please do ensure the usage.";

	/**
	 * {@inheritDoc}
	 * 
	 */
	public String getId() {
		// The id setter and getter are independent, so a subclass that stores an id needs to
		// override both.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setId(String value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public String getObjectType() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setObjectType(String value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public PBaseObject getParent() {
		// Both getParent overloads throw separately, so overriding one leaves the EClass-filtered
		// lookup still failing.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public PBaseObject getParent(EClass clazz) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EList<PBaseObject> getChildren() {
		// Code that walks children through this object gets an exception unless a subclass returns
		// a list here, even an empty one.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public PBaseObject getChildById(String id) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public ArrayList getAllNestedChildren(Class clazz) {
		// The raw Class and ArrayList types come from the interface signature and must be kept
		// when overriding.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Project getProject() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public List<PBaseObject> getAllLeafNodes() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EClass eClass() {
		// EMF reflective helpers such as EcoreUtil.copy begin by reading eClass(), so they fail on
		// any subclass that keeps this method.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Resource eResource() {
		// For a detached object EMF allows a null resource, but this base still throws; a subclass
		// that means "not in a resource" must return null itself.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EObject eContainer() {
		// As with eResource, a subclass must override to return null for an object that has no
		// container.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EStructuralFeature eContainingFeature() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EReference eContainmentFeature() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EList<EObject> eContents() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public TreeIterator<EObject> eAllContents() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean eIsProxy() {
		// Callers that check for proxies before resolving will throw here unless a subclass
		// answers false.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EList<EObject> eCrossReferences() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Object eGet(EStructuralFeature feature) {
		// Reflective access by structural feature fails for every feature until a subclass
		// overrides these eGet, eSet, eIsSet and eUnset methods.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void eSet(EStructuralFeature feature, Object newValue) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean eIsSet(EStructuralFeature feature) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void eUnset(EStructuralFeature feature) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Object eInvoke(EOperation operation, EList<?> arguments)
			throws InvocationTargetException {
		// The interface declares InvocationTargetException, but this body only ever throws the
		// unchecked exception.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EList<Adapter> eAdapters() {
		// Attaching an adapter goes through this list, so listeners can only be registered once a
		// subclass supplies one, even an empty one.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean eDeliver() {
		// eDeliver, eSetDeliver and eNotify make up the notification path, and each throws on its
		// own until it is overridden.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void eSetDeliver(boolean deliver) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void eNotify(Notification notification) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void apply(IMSwitch visitor_p) {
		// Visitor dispatch enters here, so a variable passed to a visitor through apply must
		// override this to reach that visitor.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public String getInterfaceName() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setInterfaceName(String value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public int getAspectID() {
		// The aspect id is a primitive int, so no null or default can be returned without an
		// override.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setAspectID(int value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Safetytype getSafetytype() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setSafetytype(Safetytype value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public String getDisplayName() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setDisplayName(String value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Object getInstanceTree() {
		// The no-argument getInstanceTree and the overload taking expandArrays are separate
		// methods, and each must be overridden on its own.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setInstanceTree(Object value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public Object getInstanceTree(boolean expandArrays) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean isInLibrary() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setInLibrary(boolean value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public AIfaceDataType getDatatype() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setDatatype(AIfaceDataType value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean isInput() {
		// Direction flags isInput and isOutput are independent, so a variable may report both,
		// either or neither once they are overridden.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setInput(boolean value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean isOutput() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setOutput(boolean value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public String getPath() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setPath(String value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EList<IMAbstractVariable> getExtensions() {
		// Extension and sub-variable lists throw rather than return empty, so callers iterating
		// them need the subclass to supply a list.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public EList<IMAbstractVariable> getSubVariables() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public IMAbstractVariable getVariableParent() {
		// The variable parent is separate from getParent, and overriding one does not make the
		// other work.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public void setVariableParent(IMAbstractVariable value) {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean isComplexVariable() {
		// isComplexVariable and isPartOfComplexVariable are separate queries, and both must be
		// overridden for code that asks either one.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public boolean isPartOfComplexVariable() {
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}

	/**
	 * {@inheritDoc}
	 * 
	 */
	public IFolder getFolder() {
		// Workspace folder lookup likewise throws until a subclass maps the variable to an
		// IFolder.
		throw new UnsupportedOperationException(UNSUPPORTED_MSG);
	}
}
