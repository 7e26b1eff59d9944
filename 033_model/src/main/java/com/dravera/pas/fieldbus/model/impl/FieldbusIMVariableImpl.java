package com.dravera.pas.fieldbus.model.impl;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.ModelPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import java.util.Collection;
import java.util.Date;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getReferencedExec <em>Referenced Exec</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getCreationDate <em>Creation Date</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getLastModificationDate <em>Last Modification Date</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDefinedNameNamespace <em>Defined Name Namespace</em>}</li>
 *   <li>{@link com.dravera.pas.fieldbus.model.impl.FieldbusIMVariableImpl#getDefinednamePASApplication <em>Definedname PAS Application</em>}</li>
 * </ul>
 *
 * @generated
 */
public class FieldbusIMVariableImpl extends PBaseObjectImpl implements FieldbusIMVariable {
	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected AIfaceDataType datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extensions;

	/**
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSubVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVariableParent()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferencedExec()
	 * @generated
	 * @ordered
	 */
	protected IMExecution referencedExec;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected Date creationDate = CREATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastModificationDate() <em>Last Modification Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastModificationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date LAST_MODIFICATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastModificationDate() <em>Last Modification Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLastModificationDate()
	 * @generated
	 * @ordered
	 */
	protected Date lastModificationDate = LAST_MODIFICATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefinedNameNamespace() <em>Defined Name Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefinedNameNamespace()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFINED_NAME_NAMESPACE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefinedNameNamespace() <em>Defined Name Namespace</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefinedNameNamespace()
	 * @generated
	 * @ordered
	 */
	protected String definedNameNamespace = DEFINED_NAME_NAMESPACE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefinednamePASApplication() <em>Definedname PAS Application</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefinednamePASApplication()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFINEDNAME_PAS_APPLICATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefinednamePASApplication() <em>Definedname PAS Application</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefinednamePASApplication()
	 * @generated
	 * @ordered
	 */
	protected String definednamePASApplication = DEFINEDNAME_PAS_APPLICATION_EDEFAULT;

	protected FieldbusIMVariableImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.FIELDBUS_IM_VARIABLE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}

	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	@Override
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	@Override
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldInLibrary, inLibrary));
	}

	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldDatatype, newDatatype);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject)datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newDatatype, newDatatype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInput, input));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOutput, output));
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
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPath, path));
	}

	@Override
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 13);
		}
		return extensions;
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14, 15);
		}
		return subVariables;
	}

	@Override
	public IMAbstractVariable getVariableParent() {
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject)variableParent;
			variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 15, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldVariableParent, newVariableParent);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject)variableParent).eInverseRemove(this, 14, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, 14, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newVariableParent, newVariableParent));
	}

	@Override
	public IMExecution getReferencedExec() {
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 16, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	@Override
	public void setReferencedExec(IMExecution newReferencedExec) {
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldReferencedExec, referencedExec));
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17, oldName, name));
	}

	@Override
	public Date getCreationDate() {
		return creationDate;
	}

	@Override
	public void setCreationDate(Date newCreationDate) {
		Date oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldCreationDate, creationDate));
	}

	@Override
	public Date getLastModificationDate() {
		return lastModificationDate;
	}

	@Override
	public void setLastModificationDate(Date newLastModificationDate) {
		Date oldLastModificationDate = lastModificationDate;
		lastModificationDate = newLastModificationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldLastModificationDate, lastModificationDate));
	}

	@Override
	public String getDefinedNameNamespace() {
		return definedNameNamespace;
	}

	@Override
	public void setDefinedNameNamespace(String newDefinedNameNamespace) {
		String oldDefinedNameNamespace = definedNameNamespace;
		definedNameNamespace = newDefinedNameNamespace;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldDefinedNameNamespace, definedNameNamespace));
	}

	@Override
	public String getDefinednamePASApplication() {
		return definednamePASApplication;
	}

	@Override
	public void setDefinednamePASApplication(String newDefinednamePASApplication) {
		String oldDefinednamePASApplication = definednamePASApplication;
		definednamePASApplication = newDefinednamePASApplication;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldDefinednamePASApplication, definednamePASApplication));
	}

	@Override
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	@Override
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	public Link getLink() {
		return GetLinkForIMInterfaceService.getInstance().getLink(PlatformLogicPlugin.getProjectManager().getPasProject(getProject()),this);
	}

	@Override
	public void apply(IMSwitch visitor_p) {
		throw new UnsupportedOperationException();
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case 15:
				if (variableParent != null)
					msgs = ((InternalEObject)variableParent).eInverseRemove(this, 14, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 9:
				return basicSetDatatype(null, msgs);
			case 14:
				return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
			case 15:
				return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getInterfaceName();
			case 4:
				return getAspectID();
			case 5:
				return getSafetytype();
			case 6:
				return getDisplayName();
			case 7:
				return getInstanceTree();
			case 8:
				return isInLibrary();
			case 9:
				return getDatatype();
			case 10:
				return isInput();
			case 11:
				return isOutput();
			case 12:
				return getPath();
			case 13:
				return getExtensions();
			case 14:
				return getSubVariables();
			case 15:
				if (resolve) return getVariableParent();
				return basicGetVariableParent();
			case 16:
				if (resolve) return getReferencedExec();
				return basicGetReferencedExec();
			case 17:
				return getName();
			case 18:
				return getCreationDate();
			case 19:
				return getLastModificationDate();
			case 20:
				return getDefinedNameNamespace();
			case 21:
				return getDefinednamePASApplication();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setInterfaceName((String)newValue);
				return;
			case 4:
				setAspectID((Integer)newValue);
				return;
			case 5:
				setSafetytype((Safetytype)newValue);
				return;
			case 6:
				setDisplayName((String)newValue);
				return;
			case 7:
				setInstanceTree(newValue);
				return;
			case 8:
				setInLibrary((Boolean)newValue);
				return;
			case 9:
				setDatatype((AIfaceDataType)newValue);
				return;
			case 10:
				setInput((Boolean)newValue);
				return;
			case 11:
				setOutput((Boolean)newValue);
				return;
			case 12:
				setPath((String)newValue);
				return;
			case 13:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 14:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 15:
				setVariableParent((IMAbstractVariable)newValue);
				return;
			case 16:
				setReferencedExec((IMExecution)newValue);
				return;
			case 17:
				setName((String)newValue);
				return;
			case 18:
				setCreationDate((Date)newValue);
				return;
			case 19:
				setLastModificationDate((Date)newValue);
				return;
			case 20:
				setDefinedNameNamespace((String)newValue);
				return;
			case 21:
				setDefinednamePASApplication((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case 4:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case 5:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case 6:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 7:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case 8:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case 9:
				setDatatype((AIfaceDataType)null);
				return;
			case 10:
				setInput(INPUT_EDEFAULT);
				return;
			case 11:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case 12:
				setPath(PATH_EDEFAULT);
				return;
			case 13:
				getExtensions().clear();
				return;
			case 14:
				getSubVariables().clear();
				return;
			case 15:
				setVariableParent((IMAbstractVariable)null);
				return;
			case 16:
				setReferencedExec((IMExecution)null);
				return;
			case 17:
				setName(NAME_EDEFAULT);
				return;
			case 18:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case 19:
				setLastModificationDate(LAST_MODIFICATION_DATE_EDEFAULT);
				return;
			case 20:
				setDefinedNameNamespace(DEFINED_NAME_NAMESPACE_EDEFAULT);
				return;
			case 21:
				setDefinednamePASApplication(DEFINEDNAME_PAS_APPLICATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 4:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 5:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 6:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 7:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case 8:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case 9:
				return datatype != null;
			case 10:
				return input != INPUT_EDEFAULT;
			case 11:
				return output != OUTPUT_EDEFAULT;
			case 12:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case 13:
				return extensions != null && !extensions.isEmpty();
			case 14:
				return subVariables != null && !subVariables.isEmpty();
			case 15:
				return variableParent != null;
			case 16:
				return referencedExec != null;
			case 17:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 18:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case 19:
				return LAST_MODIFICATION_DATE_EDEFAULT == null ? lastModificationDate != null : !LAST_MODIFICATION_DATE_EDEFAULT.equals(lastModificationDate);
			case 20:
				return DEFINED_NAME_NAMESPACE_EDEFAULT == null ? definedNameNamespace != null : !DEFINED_NAME_NAMESPACE_EDEFAULT.equals(definedNameNamespace);
			case 21:
				return DEFINEDNAME_PAS_APPLICATION_EDEFAULT == null ? definednamePASApplication != null : !DEFINEDNAME_PAS_APPLICATION_EDEFAULT.equals(definednamePASApplication);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IAdaptable.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == PObject.class) {
			// name, creationDate and lastModificationDate map onto the PObject features
			switch (derivedFeatureID) {
				case 17: return 3;
				case 18: return 4;
				case 19: return 5;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IAdaptable.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == PObject.class) {
			switch (baseFeatureID) {
				case 3: return 17;
				case 4: return 18;
				case 5: return 19;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (interfaceName: ");
		result.append(interfaceName);
		result.append(", aspectID: ");
		result.append(aspectID);
		result.append(", safetytype: ");
		result.append(safetytype);
		result.append(", displayName: ");
		result.append(displayName);
		result.append(", instanceTree: ");
		result.append(instanceTree);
		result.append(", inLibrary: ");
		result.append(inLibrary);
		result.append(", input: ");
		result.append(input);
		result.append(", output: ");
		result.append(output);
		result.append(", path: ");
		result.append(path);
		result.append(", name: ");
		result.append(name);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", lastModificationDate: ");
		result.append(lastModificationDate);
		result.append(", definedNameNamespace: ");
		result.append(definedNameNamespace);
		result.append(", definednamePASApplication: ");
		result.append(definednamePASApplication);
		result.append(')');
		return result.toString();
	}

	// Platform Impl.
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

	@Override
	public IPath getParentPath(PObject object, String projectName) {
		return null;
	}

	@Override
	public String getHierarchyPath() {
		return null;
	}
} //FieldbusIMVariableImpl
