package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.ECrossReferenceAdapter;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ICM Interface</b></em>'.
 * <!-- end-user-doc -->
 * @generated
 */
public class ICMInterfaceImpl extends PBaseObjectImpl implements ICMInterface {
	private static final long serialVersionUID = 1L;

	protected static final String INTERFACE_NAME_EDEFAULT = null;
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;
	protected static final int ASPECT_ID_EDEFAULT = 0;
	protected int aspectID = ASPECT_ID_EDEFAULT;
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;
	protected static final String DISPLAY_NAME_EDEFAULT = null;
	protected String displayName = DISPLAY_NAME_EDEFAULT;
	protected static final Object INSTANCE_TREE_EDEFAULT = null;
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;
	protected static final boolean IN_LIBRARY_EDEFAULT = false;
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;
	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
	 * @generated
	 */
	protected AIfaceDataType datatype;
	protected static final boolean INPUT_EDEFAULT = false;
	protected boolean input = INPUT_EDEFAULT;
	protected static final boolean OUTPUT_EDEFAULT = false;
	protected boolean output = OUTPUT_EDEFAULT;
	protected static final String PATH_EDEFAULT = null;
	protected String path = PATH_EDEFAULT;
	protected EList<IMAbstractVariable> extensions;
	protected EList<IMAbstractVariable> subVariables;
	protected IMAbstractVariable variableParent;
	/**
	 * The cached value of the '{@link #getContainedDomainObject() <em>Contained Domain Object</em>}' reference.
	 * @generated
	 */
	protected IMInterface containedDomainObject;
	protected static final String CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT = null;
	protected String containedDomainObjectID = CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT;
	protected static final String EDITOR_ID_EDEFAULT = null;
	protected String editorID = EDITOR_ID_EDEFAULT;
	protected EList<ICMInterface> connectedInterfaces;
	protected EList<IACConnection> connections;
	protected ICMInterface typeRef;
	protected EList<ICMInterface> instances;

	/**
	 * @generated
	 */
	protected ICMInterfaceImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return InterfaceModelPackage.Literals.ICM_INTERFACE;
	}

	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__INTERFACE_NAME, oldInterfaceName, interfaceName));
	}

	@Override
	public int getAspectID() {
		return aspectID;
	}

	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__ASPECT_ID, oldAspectID, aspectID));
	}

	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__SAFETYTYPE, oldSafetytype, safetytype));
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__DISPLAY_NAME, oldDisplayName, displayName));
	}

	@Override
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	/**
	 * The instance tree is the one set on this interface; where none is set, that of the contained
	 * domain object.
	 * @generated NOT
	 */
	@Override
	public Object getInstanceTree(boolean includeInstances) {
		if (instanceTree == null && getContainedDomainObject() != null)
			return getContainedDomainObject().getInstanceTree(includeInstances);
		return instanceTree;
	}

	@Override
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__INSTANCE_TREE, oldInstanceTree, instanceTree));
	}

	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}

	@Override
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__IN_LIBRARY, oldInLibrary, inLibrary));
	}

	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__DATATYPE, oldDatatype, newDatatype);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - InterfaceModelPackage.ICM_INTERFACE__DATATYPE, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - InterfaceModelPackage.ICM_INTERFACE__DATATYPE, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__DATATYPE, newDatatype, newDatatype));
	}

	@Override
	public boolean isInput() {
		return input;
	}

	@Override
	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__INPUT, oldInput, input));
	}

	@Override
	public boolean isOutput() {
		return output;
	}

	@Override
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__OUTPUT, oldOutput, output));
	}

	@Override
	public String getPath() {
		return path;
	}

	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__PATH, oldPath, path));
	}

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, InterfaceModelPackage.ICM_INTERFACE__EXTENSIONS);
		}
		return extensions;
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT);
		}
		return subVariables;
	}

	@Override
	public IMAbstractVariable getVariableParent() {
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT, oldVariableParent, newVariableParent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT, newVariableParent, newVariableParent));
	}

	@Override
	public IMInterface getContainedDomainObject() {
		if (containedDomainObject != null && containedDomainObject.eIsProxy()) {
			InternalEObject oldContainedDomainObject = (InternalEObject) containedDomainObject;
			containedDomainObject = (IMInterface) eResolveProxy(oldContainedDomainObject);
			if (containedDomainObject != oldContainedDomainObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT, oldContainedDomainObject, containedDomainObject));
			}
		}
		return containedDomainObject;
	}

	/**
	 * @generated
	 */
	public IMInterface basicGetContainedDomainObject() {
		return containedDomainObject;
	}

	@Override
	public void setContainedDomainObject(IMInterface newContainedDomainObject) {
		IMInterface oldContainedDomainObject = containedDomainObject;
		containedDomainObject = newContainedDomainObject;
		if (oldContainedDomainObject != null)
			oldContainedDomainObject.eAdapters().remove(domainObjectMarker);
		if (newContainedDomainObject != null)
			newContainedDomainObject.eAdapters().add(domainObjectMarker);
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT, oldContainedDomainObject, containedDomainObject));
	}

	/** Sits on the contained domain object, which finds this ICM interface through it. */
	private final DomainObjectMarker domainObjectMarker = new DomainObjectMarker();

	private final class DomainObjectMarker extends AdapterImpl {
		ICMInterface getICMInterface() {
			return ICMInterfaceImpl.this;
		}
	}

	@Override
	public String getContainedDomainObjectID() {
		return containedDomainObjectID;
	}

	@Override
	public void setContainedDomainObjectID(String newContainedDomainObjectID) {
		String oldContainedDomainObjectID = containedDomainObjectID;
		containedDomainObjectID = newContainedDomainObjectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID, oldContainedDomainObjectID, containedDomainObjectID));
	}

	@Override
	public String getEditorID() {
		return editorID;
	}

	@Override
	public void setEditorID(String newEditorID) {
		String oldEditorID = editorID;
		editorID = newEditorID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__EDITOR_ID, oldEditorID, editorID));
	}

	@Override
	public EList<ICMInterface> getConnectedInterfaces() {
		if (connectedInterfaces == null) {
			connectedInterfaces = new EObjectResolvingEList<ICMInterface>(ICMInterface.class, this, InterfaceModelPackage.ICM_INTERFACE__CONNECTED_INTERFACES);
		}
		return connectedInterfaces;
	}

	@Override
	public EList<IACConnection> getConnections() {
		if (connections == null) {
			connections = new EObjectResolvingEList<IACConnection>(IACConnection.class, this, InterfaceModelPackage.ICM_INTERFACE__CONNECTIONS);
		}
		return connections;
	}

	@Override
	public ICMInterface getTypeRef() {
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject) typeRef;
			typeRef = (ICMInterface) eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, InterfaceModelPackage.ICM_INTERFACE__TYPE_REF, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * @generated
	 */
	public ICMInterface basicGetTypeRef() {
		return typeRef;
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetTypeRef(ICMInterface newTypeRef, NotificationChain msgs) {
		ICMInterface oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__TYPE_REF, oldTypeRef, newTypeRef);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setTypeRef(ICMInterface newTypeRef) {
		if (newTypeRef != typeRef) {
			NotificationChain msgs = null;
			if (typeRef != null)
				msgs = ((InternalEObject) typeRef).eInverseRemove(this, InterfaceModelPackage.ICM_INTERFACE__INSTANCES, ICMInterface.class, msgs);
			if (newTypeRef != null)
				msgs = ((InternalEObject) newTypeRef).eInverseAdd(this, InterfaceModelPackage.ICM_INTERFACE__INSTANCES, ICMInterface.class, msgs);
			msgs = basicSetTypeRef(newTypeRef, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, InterfaceModelPackage.ICM_INTERFACE__TYPE_REF, newTypeRef, newTypeRef));
	}

	@Override
	public EList<ICMInterface> getInstances() {
		if (instances == null) {
			instances = new EObjectWithInverseResolvingEList<ICMInterface>(ICMInterface.class, this, InterfaceModelPackage.ICM_INTERFACE__INSTANCES, InterfaceModelPackage.ICM_INTERFACE__TYPE_REF);
		}
		return instances;
	}

	/**
	 * @generated NOT
	 */
	@Override
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * @generated NOT
	 */
	@Override
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * The link of an ICM interface is that of the domain interface it stands for.
	 * @generated NOT
	 */
	@Override
	public Link getLink() {
		IMInterface domainObject = getContainedDomainObject();
		return domainObject == null ? null : domainObject.getLink();
	}

	/**
	 * An ICM interface standing for an execution is visited as an execution, any other as a
	 * variable.
	 * @generated NOT
	 */
	@Override
	public void apply(IMSwitch visitor_p) {
		IMVisitor visitor = (IMVisitor) visitor_p;
		if (getContainedDomainObject() instanceof IMAbstractExecution)
			visitor.visitExecution(this);
		else
			visitor.visitVariable(this);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT:
				if (variableParent != null)
					msgs = ((InternalEObject) variableParent).eInverseRemove(this, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__TYPE_REF:
				if (typeRef != null)
					msgs = ((InternalEObject) typeRef).eInverseRemove(this, InterfaceModelPackage.ICM_INTERFACE__INSTANCES, ICMInterface.class, msgs);
				return basicSetTypeRef((ICMInterface) otherEnd, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCES:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getInstances()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_INTERFACE__DATATYPE:
				return basicSetDatatype(null, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES:
				return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT:
				return basicSetVariableParent(null, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__TYPE_REF:
				return basicSetTypeRef(null, msgs);
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCES:
				return ((InternalEList<?>) getInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_INTERFACE__INTERFACE_NAME:
				return getInterfaceName();
			case InterfaceModelPackage.ICM_INTERFACE__ASPECT_ID:
				return getAspectID();
			case InterfaceModelPackage.ICM_INTERFACE__SAFETYTYPE:
				return getSafetytype();
			case InterfaceModelPackage.ICM_INTERFACE__DISPLAY_NAME:
				return getDisplayName();
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCE_TREE:
				return getInstanceTree();
			case InterfaceModelPackage.ICM_INTERFACE__IN_LIBRARY:
				return isInLibrary();
			case InterfaceModelPackage.ICM_INTERFACE__DATATYPE:
				return getDatatype();
			case InterfaceModelPackage.ICM_INTERFACE__INPUT:
				return isInput();
			case InterfaceModelPackage.ICM_INTERFACE__OUTPUT:
				return isOutput();
			case InterfaceModelPackage.ICM_INTERFACE__PATH:
				return getPath();
			case InterfaceModelPackage.ICM_INTERFACE__EXTENSIONS:
				return getExtensions();
			case InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES:
				return getSubVariables();
			case InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT:
				if (resolve) return getVariableParent();
				return basicGetVariableParent();
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT:
				if (resolve) return getContainedDomainObject();
				return basicGetContainedDomainObject();
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID:
				return getContainedDomainObjectID();
			case InterfaceModelPackage.ICM_INTERFACE__EDITOR_ID:
				return getEditorID();
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTED_INTERFACES:
				return getConnectedInterfaces();
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTIONS:
				return getConnections();
			case InterfaceModelPackage.ICM_INTERFACE__TYPE_REF:
				if (resolve) return getTypeRef();
				return basicGetTypeRef();
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCES:
				return getInstances();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_INTERFACE__INTERFACE_NAME:
				setInterfaceName((String) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__ASPECT_ID:
				setAspectID((Integer) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__SAFETYTYPE:
				setSafetytype((Safetytype) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__DISPLAY_NAME:
				setDisplayName((String) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCE_TREE:
				setInstanceTree(newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__IN_LIBRARY:
				setInLibrary((Boolean) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__DATATYPE:
				setDatatype((AIfaceDataType) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__INPUT:
				setInput((Boolean) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__OUTPUT:
				setOutput((Boolean) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__PATH:
				setPath((String) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT:
				setVariableParent((IMAbstractVariable) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT:
				setContainedDomainObject((IMInterface) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID:
				setContainedDomainObjectID((String) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__EDITOR_ID:
				setEditorID((String) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTED_INTERFACES:
				getConnectedInterfaces().clear();
				getConnectedInterfaces().addAll((Collection<? extends ICMInterface>) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTIONS:
				getConnections().clear();
				getConnections().addAll((Collection<? extends IACConnection>) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__TYPE_REF:
				setTypeRef((ICMInterface) newValue);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCES:
				getInstances().clear();
				getInstances().addAll((Collection<? extends ICMInterface>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_INTERFACE__INTERFACE_NAME:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__ASPECT_ID:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__SAFETYTYPE:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCE_TREE:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__IN_LIBRARY:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__DATATYPE:
				setDatatype((AIfaceDataType) null);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__INPUT:
				setInput(INPUT_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__OUTPUT:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__EXTENSIONS:
				getExtensions().clear();
				return;
			case InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES:
				getSubVariables().clear();
				return;
			case InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT:
				setVariableParent((IMAbstractVariable) null);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT:
				setContainedDomainObject((IMInterface) null);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID:
				setContainedDomainObjectID(CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__EDITOR_ID:
				setEditorID(EDITOR_ID_EDEFAULT);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTED_INTERFACES:
				getConnectedInterfaces().clear();
				return;
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTIONS:
				getConnections().clear();
				return;
			case InterfaceModelPackage.ICM_INTERFACE__TYPE_REF:
				setTypeRef((ICMInterface) null);
				return;
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCES:
				getInstances().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case InterfaceModelPackage.ICM_INTERFACE__INTERFACE_NAME:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case InterfaceModelPackage.ICM_INTERFACE__ASPECT_ID:
				return aspectID != ASPECT_ID_EDEFAULT;
			case InterfaceModelPackage.ICM_INTERFACE__SAFETYTYPE:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case InterfaceModelPackage.ICM_INTERFACE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCE_TREE:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case InterfaceModelPackage.ICM_INTERFACE__IN_LIBRARY:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case InterfaceModelPackage.ICM_INTERFACE__DATATYPE:
				return datatype != null;
			case InterfaceModelPackage.ICM_INTERFACE__INPUT:
				return input != INPUT_EDEFAULT;
			case InterfaceModelPackage.ICM_INTERFACE__OUTPUT:
				return output != OUTPUT_EDEFAULT;
			case InterfaceModelPackage.ICM_INTERFACE__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case InterfaceModelPackage.ICM_INTERFACE__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case InterfaceModelPackage.ICM_INTERFACE__SUB_VARIABLES:
				return subVariables != null && !subVariables.isEmpty();
			case InterfaceModelPackage.ICM_INTERFACE__VARIABLE_PARENT:
				return variableParent != null;
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT:
				return containedDomainObject != null;
			case InterfaceModelPackage.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT_ID:
				return CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT == null ? containedDomainObjectID != null : !CONTAINED_DOMAIN_OBJECT_ID_EDEFAULT.equals(containedDomainObjectID);
			case InterfaceModelPackage.ICM_INTERFACE__EDITOR_ID:
				return EDITOR_ID_EDEFAULT == null ? editorID != null : !EDITOR_ID_EDEFAULT.equals(editorID);
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTED_INTERFACES:
				return connectedInterfaces != null && !connectedInterfaces.isEmpty();
			case InterfaceModelPackage.ICM_INTERFACE__CONNECTIONS:
				return connections != null && !connections.isEmpty();
			case InterfaceModelPackage.ICM_INTERFACE__TYPE_REF:
				return typeRef != null;
			case InterfaceModelPackage.ICM_INTERFACE__INSTANCES:
				return instances != null && !instances.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (interfaceName: ");
		result.append(interfaceName);
		result.append(", aspectID: ");
		result.append(aspectID);
		result.append(", safetytype: ");
		result.append(safetytype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", inLibrary: ");
		result.append(inLibrary);
		result.append(", input: ");
		result.append(input);
		result.append(", output: ");
		result.append(output);
		result.append(", path: ");
		result.append(path);
		result.append(", containedDomainObjectID: ");
		result.append(containedDomainObjectID);
		result.append(", editorID: ");
		result.append(editorID);
		result.append(')');
		return result.toString();
	}

	/**
	 * The ICM interface whose contained domain object is the given one, or null. It is found among
	 * the objects that refer to the domain object: through the cross reference adapter where one is
	 * attached, else by searching the resource set (or resource, or model tree) it belongs to.
	 */
	public static ICMInterface getContainingICMInterface(IMInterface domainObject) {
		// an ICM interface of a model in no resource (the project's interface connection model)
		for (Adapter adapter : domainObject.eAdapters()) {
			if (adapter instanceof DomainObjectMarker && ((DomainObjectMarker) adapter).getICMInterface().eContainer() != null)
				return ((DomainObjectMarker) adapter).getICMInterface();
		}
		EStructuralFeature containedDomainObjectFeature = InterfaceModelPackage.Literals.ICM_INTERFACE__CONTAINED_DOMAIN_OBJECT;
		Collection<EStructuralFeature.Setting> settings;
		ECrossReferenceAdapter adapter = ECrossReferenceAdapter.getCrossReferenceAdapter(domainObject);
		if (adapter != null) {
			settings = adapter.getInverseReferences(domainObject, true);
		}
		else {
			Resource resource = domainObject.eResource();
			if (resource != null && resource.getResourceSet() != null)
				settings = EcoreUtil.UsageCrossReferencer.find(domainObject, resource.getResourceSet());
			else if (resource != null)
				settings = EcoreUtil.UsageCrossReferencer.find(domainObject, resource);
			else
				settings = EcoreUtil.UsageCrossReferencer.find(domainObject, EcoreUtil.getRootContainer(domainObject));
		}
		for (EStructuralFeature.Setting setting : settings) {
			EObject referrer = setting.getEObject();
			if (setting.getEStructuralFeature() == containedDomainObjectFeature && referrer instanceof ICMInterface)
				return (ICMInterface) referrer;
		}
		return null;
	}

	/**
	 * Makes the given ICM interface contain the domain object, releasing the domain object from the
	 * ICM interface that contained it before; null only releases it.
	 */
	public static void setContainingICMInterface(IMInterface domainObject, ICMInterface icmInterface) {
		ICMInterface oldICMInterface = getContainingICMInterface(domainObject);
		if (oldICMInterface == icmInterface)
			return;
		if (oldICMInterface != null)
			oldICMInterface.setContainedDomainObject(null);
		if (icmInterface != null)
			icmInterface.setContainedDomainObject(domainObject);
	}
} //ICMInterfaceImpl
