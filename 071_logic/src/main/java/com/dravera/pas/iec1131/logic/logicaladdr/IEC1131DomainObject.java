/*
 * An interface-model variable whose identity is an IEC 1131 link plus the project it belongs to,
 * rather than stored model data. Parent and children are never held: each call resolves them again
 * through a new IEC1131DomainResolver built from the link and project. The data type, the input
 * and output flags, and the names are filled in through setters after construction. Most EMF
 * EObject and PBaseObject members answer with null, false or an empty list, or do nothing.
 * Equality and hashing both rest on the link.
 */
package com.dravera.pas.iec1131.logic.logicaladdr;

import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

//FIXME extract out interface here
/**
 * IEC1131DomainObject
 * <p>
 * 
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Domain
 * Object</b></em>'. <!-- end-user-doc -->
 * <p>
 */
public class IEC1131DomainObject implements IMAbstractVariable {
	private static final long serialVersionUID = 1L;

	/**
	 * The link is the object's identity: hashCode and equals use it, and every resolver lookup
	 * starts from it together with _project.
	 */
	private final Link _link;
	private final Project _project;
	/**
	 * Stays null until setDatatype is called; getSafetytype and toString read it.
	 */
	private AIfaceDataType _type;
	private boolean _input;
	private boolean _output;
	private boolean _isGlobal = false;
	private boolean _isExtension = false;
	private boolean _isComplex = false;
	/**
	 * Marks _isComplex as computed, so ComplexTypesUtilities runs at most once per object; a later
	 * setDatatype does not refresh the cached answer.
	 */
	private boolean _complexCached = false;
	/**
	 * Serves both as the path and as the fallback display name.
	 */
	private String _interfaceName;
	private String _displayName;

	
	public IEC1131DomainObject(Link link, Project project) {
		_link = link;
		_project = project;
	}

	public Link getLink() {
		return _link;
	}

	public Project getProject() {
		return _project;
	}

	public List<IITNode> getITPath() {
		// The first link element is dropped before LogicUtils maps the remaining elements to
		// instance tree nodes with type validation.
		return LogicUtils.getPathWithTypeValidation(_link.removeHead(),
				_project);
	}

	public boolean isGlobal() {
		return _isGlobal;
	}

	
	/**
	 * Returns the value just assigned, since an assignment expression yields it.
	 */
	public boolean setIsGlobal(boolean isGlobal) {
		return _isGlobal = isGlobal;
	}

	
	public boolean isExtension() {
		return _isExtension;
	}

	
	public boolean setIsExtension(boolean isExtension) {		
		return _isExtension = isExtension;
	}

	public org.eclipse.core.resources.IFolder getFolder() {
		//TODO - Add implementation
		return null;
	}

	public IMAbstractVariable getVariableParent() {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		// Returns null both when no parent resolves and when the parent is not an
		// IMAbstractVariable.
		IMInterface parent = resolver.getParent(_link, _project);
		if (parent instanceof IMAbstractVariable) {
			return (IMAbstractVariable) parent;
		}
		return null;
	}

	
	public EList<IMAbstractVariable> getSubVariables() {
		// A new list is built on each call, so edits to it do not reach this object.
		BasicEList<IMAbstractVariable> children = new BasicEList<IMAbstractVariable>();
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		for (IMInterface child : resolver.getChildren(_link, _project)) {
			if (child instanceof IMAbstractVariable) {
				children.add((IMAbstractVariable) child);
				
				// Direction is pushed down to the resolved child objects themselves, and input
				// takes precedence when both flags are set. Flags are only ever set to true here
				// and are never cleared on a child.
				if (this.isInput()) {
					((IMAbstractVariable) child).setInput(true);
				} else if (this.isOutput()) {
					((IMAbstractVariable) child).setOutput(true);
				}
			}
		}
		
		return children;
	}

	public IMInterface getParent() {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		return resolver.getParent(_link, _project);
	}

	public boolean isComplexVariable() {
		if (!_complexCached) {
			// Passes this object, so the answer depends on the state it has when first asked,
			// including the data type.
			_isComplex = ComplexTypesUtilities.isComplexVariable(this);
			_complexCached = true;
		}
		return _isComplex;
	}

	@Override
	public int hashCode() {
		// Hashing on the link keeps hashCode consistent with the link comparison in equals.
		return _link.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj instanceof IEC1131DomainObject && obj instanceof ILinkable ) {
			try {
				// If reading the other object's link throws, the exception is logged and control
				// falls through to the identity comparison below.
				return _link.equals(((ILinkable) obj).getLink());
			} 
			catch (Exception e) {
				ExceptionLogger.logException(e);
			}
		}
		// Any other object compares by reference identity.
		return super.equals(obj);
	}

	public String toString() {
		// Calls getClass on the data type, so a data type has to be set before toString is used.
		return new StringBuilder(_link.toString()).append(" :")
				.append(getDatatype().getClass().getSimpleName()).toString();
	}

	@Override
	public String getInterfaceName() {
		return _interfaceName;
	}

	@Override
	public void setInterfaceName(String value) {
		_interfaceName = value;
	}

	@Override
	public int getAspectID() {
		// A fixed value; setAspectID ignores its argument, so the value cannot change.
		return 4;
	}

	@Override
	public void setAspectID(int value) {
	}

	@Override
	public Safetytype getSafetytype() {
		// SAFE only when a type is set and reports itself safe; a null type yields STANDARD.
		return _type != null && _type.isSafe() ? Safetytype.SAFE
				: Safetytype.STANDARD;
	}

	@Override
	public void setSafetytype(Safetytype value) {
	}

	@Override
	public String getDisplayName() {
		// A null or empty display name falls back to the interface name; for example, with no
		// display name set and interface name CTRL.CH, the result is CTRL.CH.
		if(_displayName != null && !_displayName.equals("")) {
			return _displayName;
		}
		return _interfaceName;
	}

	@Override
	public void setDisplayName(String value) {
		_displayName = value;
	}

	@Override
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	@Override
	public void setInstanceTree(Object value) {
	}

	@Override
	public Object getInstanceTree(boolean flag) {
		// Any call prints the current stack trace and a message to standard error, then returns
		// null, so callers never get a tree.
		Thread.dumpStack();
		System.err
				.println("  ********* IEC1131DomainObject.java:getInstanceTree Unexpected use *********** ");
		return null;
	}

	@Override
	public boolean isInLibrary() {
		return false;
	}

	@Override
	public void setInLibrary(boolean inLibrary) {
	}

	@Override
	public String getId() {
		return null;
	}

	//FIXME Implement id
	@Override
	public void setId(String value) {
	}

	public String getObjectType() {
		return null;
	}

	public void setObjectType(String value) {
	}

	@Override
	public PBaseObject getParent(EClass arg0) {
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		// Resolves the same way as getParent(); the EClass argument plays no part in the lookup.
		return resolver.getParent(_link, _project);
	}

	@Override
	public EList<PBaseObject> getChildren() {
		BasicEList<PBaseObject> children = new BasicEList<PBaseObject>();
		IEC1131DomainResolver resolver = new IEC1131DomainResolver();
		// Unlike getSubVariables, this keeps only the PBaseObject children and leaves their input
		// and output flags untouched.
		for (IMInterface child : resolver.getChildren(_link, _project)) {
			if (child instanceof PBaseObject) {
				children.add((PBaseObject) child);
			}
		}
		return children;
	}

	@Override
	public PBaseObject getChildById(java.lang.String id) {
		return null;
	}

	@Override
	public java.util.ArrayList getAllNestedChildren(Class type) {
		return null;
	}

	@Override
	public PBaseObject createCopyWithoutChildren() {
		return null;
	}

	@Override
	public List<PBaseObject> getAllLeafNodes() {
		return Collections.emptyList();
	}

	@Override
	public EClass eClass() {
		// Reports the PBASE_OBJECT class, although the object has no resource, container or
		// settable features.
		return FrameworkPackage.Literals.PBASE_OBJECT;
	}

	@Override
	public Resource eResource() {
		return null;
	}

	@Override
	public EObject eContainer() {
		return null;
	}

	@Override
	public EStructuralFeature eContainingFeature() {
		return null;
	}

	@Override
	public EReference eContainmentFeature() {
		return null;
	}

	@Override
	public EList<EObject> eContents() {
		return ECollections.emptyEList();
	}

	@Override
	public TreeIterator<EObject> eAllContents() {
		return null;
	}

	@Override
	public boolean eIsProxy() {
		return false;
	}

	@Override
	public EList<EObject> eCrossReferences() {
		return ECollections.emptyEList();
	}

	@Override
	public Object eGet(EStructuralFeature feature) {
		return null;
	}

	@Override
	public Object eGet(EStructuralFeature feature, boolean resolve) {
		return null;
	}

	@Override
	public void eSet(EStructuralFeature feature, Object newValue) {
	}

	@Override
	public boolean eIsSet(EStructuralFeature feature) {
		return false;
	}

	@Override
	public void eUnset(EStructuralFeature feature) {
	}

	@Override
	public Object eInvoke(EOperation operation, EList<?> arguments)
			throws InvocationTargetException {
		return null;
	}

	@Override
	public EList<Adapter> eAdapters() {
		return ECollections.emptyEList();
	}

	@Override
	public boolean eDeliver() {
		return false;
	}

	@Override
	public void eSetDeliver(boolean deliver) {
	}

	@Override
	public void eNotify(Notification notification) {
	}

	@Override
	public void apply(IMSwitch sw) {
	}

	@Override
	public AIfaceDataType getDatatype() {
		return _type;
	}

	@Override
	public void setDatatype(AIfaceDataType value) {
		_type = value;
	}

	@Override
	public boolean isInput() {
		return _input;
	}

	@Override
	public void setInput(boolean value) {
		_input = value;
	}

	@Override
	public boolean isOutput() {
		return _output;
	}

	@Override
	public void setOutput(boolean value) {
		_output = value;
	}

	@Override
	public String getPath() {
		// The path is the interface name, and setPath ignores its argument.
		return _interfaceName;
	}

	@Override
	public void setPath(String value) {
	}

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		return ECollections.emptyEList();
	}

	@Override
	public void setVariableParent(IMAbstractVariable value) {
	}

	@Override
	public boolean isPartOfComplexVariable() {
		// True whenever the resolver finds any parent, whether or not that parent is a variable;
		// each call resolves it again.
		if (getParent() != null) {
			return true;
		} else {
			return false;
		}
	}
}
