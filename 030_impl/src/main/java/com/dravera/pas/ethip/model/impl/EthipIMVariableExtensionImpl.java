package com.dravera.pas.ethip.model.impl;

import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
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
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Ethip IM Variable Extension</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getInterfaceName
 * <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getAspectID
 * <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getDisplayName
 * <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getInstanceTree
 * <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#isInLibrary
 * <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getDatatype
 * <em>Datatype</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#isInput
 * <em>Input</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#isOutput
 * <em>Output</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getPath
 * <em>Path</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getExtensions
 * <em>Extensions</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getSubVariables
 * <em>Sub Variables</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getVariableParent
 * <em>Variable Parent</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getExtensionType
 * <em>Extension Type</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getExtendedFrom
 * <em>Extended From</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getName
 * <em>Name</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getCreationDate
 * <em>Creation Date</em>}</li>
 * <li>{@link com.dravera.pas.ethip.model.impl.EthipIMVariableExtensionImpl#getLastModificationDate
 * <em>Last Modification Date</em>}</li>
 * </ul>
 * </p>
 * <p>
 * Feature IDs used below: 3 interfaceName, 4 aspectID, 5 safetytype,
 * 6 displayName, 7 instanceTree, 8 inLibrary, 9 datatype, 10 input,
 * 11 output, 12 path, 13 extensions, 14 subVariables, 15 variableParent,
 * 16 extensionType, 17 extendedFrom, 18 name, 19 creationDate,
 * 20 lastModificationDate.
 * </p>
 * 
 * @generated
 */
public class EthipIMVariableExtensionImpl extends PBaseObjectImpl
		implements EthipIMVariableExtension {
	private static final long serialVersionUID = 1L;
	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface
	 * Name</em>}' attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface
	 * Name</em>}' attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInterfaceName()
	 * @generated
	 * @ordered
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected static final int ASPECT_ID_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAspectID()
	 * @generated
	 * @ordered
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getSafetytype()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDisplayName()
	 * @generated
	 * @ordered
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}
	 * ' attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}
	 * ' attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getInstanceTree()
	 * @generated
	 * @ordered
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}'
	 * attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}'
	 * reference <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getDatatype()
	 * @generated
	 * @ordered
	 */
	protected AIfaceDataType datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isInput()
	 * @generated
	 * @ordered
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #isOutput()
	 * @generated
	 * @ordered
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getPath()
	 * @generated
	 * @ordered
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions()
	 * <em>Extensions</em>}' reference list <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getExtensions()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extensions;

	/**
	 * The cached value of the '{@link #getSubVariables()
	 * <em>Sub Variables</em>}' reference list <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getSubVariables()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent()
	 * <em>Variable Parent</em>}' reference <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getVariableParent()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The default value of the '{@link #getExtensionType()
	 * <em>Extension Type</em>}' attribute <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getExtensionType()
	 * @generated
	 * @ordered
	 */
	protected static final ExtensionType EXTENSION_TYPE_EDEFAULT = ExtensionType.NONE;

	/**
	 * The cached value of the '{@link #getExtensionType()
	 * <em>Extension Type</em>}' attribute <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getExtensionType()
	 * @generated
	 * @ordered
	 */
	protected ExtensionType extensionType = EXTENSION_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtendedFrom()
	 * <em>Extended From</em>}' reference list <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getExtendedFrom()
	 * @generated
	 * @ordered
	 */
	protected EList<IMAbstractVariable> extendedFrom;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getCreationDate() <em>Creation Date</em>}
	 * ' attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date CREATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCreationDate() <em>Creation Date</em>}
	 * ' attribute <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getCreationDate()
	 * @generated
	 * @ordered
	 */
	protected Date creationDate = CREATION_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getLastModificationDate()
	 * <em>Last Modification Date</em>}' attribute <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastModificationDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date LAST_MODIFICATION_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLastModificationDate()
	 * <em>Last Modification Date</em>}' attribute <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getLastModificationDate()
	 * @generated
	 * @ordered
	 */
	protected Date lastModificationDate = LAST_MODIFICATION_DATE_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected EthipIMVariableExtensionImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return EthipPackage.Literals.ETHIP_IM_VARIABLE_EXTENSION;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Safetytype getSafetytype() {
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getInstanceTree(boolean expandArrays) {
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Object getInstanceTree() {
		return getInstanceTree(true);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldDatatype, newDatatype);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this, -10, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this, -10, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, newDatatype, newDatatype));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isInput() {
		return input;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInput, input));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOutput, output));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getPath() {
		return path;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 13);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 14, 15);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 15, oldVariableParent, newVariableParent);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this, 14, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this, 14, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newVariableParent, newVariableParent));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ExtensionType getExtensionType() {
		return extensionType;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setExtensionType(ExtensionType newExtensionType) {
		ExtensionType oldExtensionType = extensionType;
		extensionType = newExtensionType == null ? EXTENSION_TYPE_EDEFAULT : newExtensionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, oldExtensionType, extensionType));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EList<IMAbstractVariable> getExtendedFrom() {
		if (extendedFrom == null) {
			extendedFrom = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 17);
		}
		return extendedFrom;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18, oldName, name));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Date getCreationDate() {
		return creationDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setCreationDate(Date newCreationDate) {
		Date oldCreationDate = creationDate;
		creationDate = newCreationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 19, oldCreationDate, creationDate));
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Date getLastModificationDate() {
		return lastModificationDate;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void setLastModificationDate(Date newLastModificationDate) {
		Date oldLastModificationDate = lastModificationDate;
		lastModificationDate = newLastModificationDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 20, oldLastModificationDate, lastModificationDate));
	}

	/**
	 * Tells whether this variable is the top level variable of a complex type.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isComplexVariable() {
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * Tells whether this variable is part of a complex type.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * Retrieves the link of this variable within the PAS project it belongs to.
	 * 
	 * @return The link to the element
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public Link getLink() {
		return GetLinkForIMInterfaceService.getInstance().getLink(PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), this);
	}

	/**
	 * Visiting is not supported for this class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void apply(IMSwitch toSwitch) {
		throw new UnsupportedOperationException();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 14:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case 15:
				if (variableParent != null)
					msgs = ((InternalEObject) variableParent).eInverseRemove(this, 14, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
				return getExtensionType();
			case 17:
				return getExtendedFrom();
			case 18:
				return getName();
			case 19:
				return getCreationDate();
			case 20:
				return getLastModificationDate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@SuppressWarnings("unchecked")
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
				setExtensionType((ExtensionType)newValue);
				return;
			case 17:
				getExtendedFrom().clear();
				getExtendedFrom().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case 18:
				setName((String)newValue);
				return;
			case 19:
				setCreationDate((Date)newValue);
				return;
			case 20:
				setLastModificationDate((Date)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
				setExtensionType(EXTENSION_TYPE_EDEFAULT);
				return;
			case 17:
				getExtendedFrom().clear();
				return;
			case 18:
				setName(NAME_EDEFAULT);
				return;
			case 19:
				setCreationDate(CREATION_DATE_EDEFAULT);
				return;
			case 20:
				setLastModificationDate(LAST_MODIFICATION_DATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
				return extensionType != EXTENSION_TYPE_EDEFAULT;
			case 17:
				return extendedFrom != null && !extendedFrom.isEmpty();
			case 18:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 19:
				return CREATION_DATE_EDEFAULT == null ? creationDate != null : !CREATION_DATE_EDEFAULT.equals(creationDate);
			case 20:
				return LAST_MODIFICATION_DATE_EDEFAULT == null ? lastModificationDate != null : !LAST_MODIFICATION_DATE_EDEFAULT.equals(lastModificationDate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps name, creationDate and lastModificationDate onto the PObject
	 * features 3, 4 and 5.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
			switch (derivedFeatureID) {
				case 18: return 3;
				case 19: return 4;
				case 20: return 5;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps the PObject features 3, 4 and 5 back onto name, creationDate and
	 * lastModificationDate.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
				case 3: return 18;
				case 4: return 19;
				case 5: return 20;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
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
		result.append(", extensionType: ");
		result.append(extensionType);
		result.append(", name: ");
		result.append(name);
		result.append(", creationDate: ");
		result.append(creationDate);
		result.append(", lastModificationDate: ");
		result.append(lastModificationDate);
		result.append(')');
		return result.toString();
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	public String getHierarchyPath() {
		return null;
	}

	public IPath getParentPath(PObject object, String projectName) {
		return null;
	}

} //EthipIMVariableExtensionImpl
