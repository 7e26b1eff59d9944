package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariableType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.IMBlockInterface;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>IM Block Interface</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getInterfaceName <em>
 * Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getAspectID <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getSafetytype <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getDisplayName <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getInstanceTree <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#isInLibrary <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getDatatype <em>Datatype</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#isInput <em>Input</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#isOutput <em>Output</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getPath <em>Path</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getExtensions <em>Extensions</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getSubVariables <em>Sub Variables</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getVariableParent <em>Variable Parent</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getInstances <em>Instances</em>}</li>
 * <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getInstancePaths <em>Instance Paths</em>}</li>
 * </ul>
 */
public class IMBlockInterfaceImpl extends PObjectImpl implements IMBlockInterface {

	// Feature IDs of this class: 6 interfaceName, 7 aspectID, 8 safetytype, 9 displayName, 10 instanceTree,
	// 11 inLibrary, 12 datatype, 13 input, 14 output, 15 path, 16 extensions, 17 subVariables,
	// 18 variableParent, 19 instances, 20 instancePaths.

	private static final long serialVersionUID = 1L;

	/**
	 * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 *
	 * @see #getInterfaceName()
	 */
	protected static final String INTERFACE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute.
	 *
	 * @see #getInterfaceName()
	 */
	protected String interfaceName = INTERFACE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 *
	 * @see #getAspectID()
	 */
	protected static final int ASPECT_ID_EDEFAULT = 5;

	/**
	 * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute.
	 *
	 * @see #getAspectID()
	 */
	protected int aspectID = ASPECT_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 *
	 * @see #getSafetytype()
	 */
	protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute.
	 *
	 * @see #getSafetytype()
	 */
	protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 *
	 * @see #getDisplayName()
	 */
	protected static final String DISPLAY_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute.
	 *
	 * @see #getDisplayName()
	 */
	protected String displayName = DISPLAY_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 *
	 * @see #getInstanceTree()
	 */
	protected static final Object INSTANCE_TREE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute.
	 *
	 * @see #getInstanceTree()
	 */
	protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

	/**
	 * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 *
	 * @see #isInLibrary()
	 */
	protected static final boolean IN_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute.
	 *
	 * @see #isInLibrary()
	 */
	protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
	 *
	 * @see #getDatatype()
	 */
	protected AIfaceDataType datatype;

	/**
	 * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
	 *
	 * @see #isInput()
	 */
	protected static final boolean INPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
	 *
	 * @see #isInput()
	 */
	protected boolean input = INPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 *
	 * @see #isOutput()
	 */
	protected static final boolean OUTPUT_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
	 *
	 * @see #isOutput()
	 */
	protected boolean output = OUTPUT_EDEFAULT;

	/**
	 * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
	 *
	 * @see #getPath()
	 */
	protected static final String PATH_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
	 *
	 * @see #getPath()
	 */
	protected String path = PATH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
	 *
	 * @see #getExtensions()
	 */
	protected EList<IMAbstractVariable> extensions;

	/**
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
	 *
	 * @see #getSubVariables()
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
	 *
	 * @see #getVariableParent()
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The cached value of the '{@link #getInstances() <em>Instances</em>}' reference list.
	 *
	 * @see #getInstances()
	 */
	protected EList<IMVariable> instances;

	/**
	 * The cached value of the '{@link #getInstancePaths() <em>Instance Paths</em>}' attribute list.
	 *
	 * @see #getInstancePaths()
	 */
	protected EList<String> instancePaths;

	/**
	 * <!-- begin-user-doc --> The handcoded constructor. Sets the aspectID. <!-- end-user-doc -->
	 */
	protected IMBlockInterfaceImpl() {
		super();
		// Sets the same value as ASPECT_ID_EDEFAULT, so aspectID is 5 after construction either
		// way. A freshly built object has no adapters yet, so this call fires no notification.
		this.setAspectID(5);
	}

	/**
	 * The handcoded returns the static eclass. <!-- end-user-doc -->
	 *
	 * @return the eclass.
	 */
	@Override
	protected EClass eStaticClass() {
		// Feature IDs in this class are absolute numbers within the IM_BLOCK_INTERFACE EClass
		// returned here. Any change to that class's feature order has to be reflected in every
		// switch below.
		return PmultiPackage.Literals.IM_BLOCK_INTERFACE;
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Interface Name</b></em>' attribute. <!-- end-user-doc
	 * -->
	 *
	 * @return the value of the '<em>Interface Name</em>' attribute.
	 * @see #setInterfaceName(String)
	 */
	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getInterfaceName
	 * <em>Interface Name</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newInterfaceName the new value of the '<em>Interface Name</em>' attribute.
	 * @see #getInterfaceName()
	 */
	@Override
	public void setInterfaceName(String newInterfaceName) {
		final String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired()) {
			// The notification carries feature ID 6. Each setter uses its own fixed number from
			// the list at the top of the class, and these must match eGet and eSet.
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
			    oldInterfaceName, interfaceName));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Aspect ID</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Aspect ID</em>' attribute.
	 * @see #setAspectID(int)
	 */
	@Override
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getAspectID <em>
	 * Aspect ID</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newAspectID the new value of the '<em>Aspect ID</em>' attribute.
	 * @see #getAspectID()
	 */
	@Override
	public void setAspectID(int newAspectID) {
		final int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldAspectID,
			    aspectID));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Safetytype</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Safetytype</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #setSafetytype(Safetytype)
	 */
	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getSafetytype <em>
	 * Safetytype</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newSafetytype the new value of the '<em>Safetytype</em>' attribute.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.Safetytype
	 * @see #getSafetytype()
	 */
	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		final Safetytype oldSafetytype = safetytype;
		// A null Safetytype is stored as Safetytype.STANDARD, so getSafetytype never returns null.
		// Unsetting therefore gives the same result as passing null.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldSafetytype,
			    safetytype));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Display Name</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Display Name</em>' attribute.
	 * @see #setDisplayName(String)
	 */
	@Override
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getDisplayName
	 * <em>Display Name</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newDisplayName the new value of the '<em>Display Name</em>' attribute.
	 * @see #getDisplayName()
	 */
	@Override
	public void setDisplayName(String newDisplayName) {
		final String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldDisplayName,
			    displayName));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Instance Tree</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Instance Tree</em>' attribute.
	 * @see #setInstanceTree(Object)
	 */
	public Object getInstanceTree() {
		// The expand flag is always passed as true here. Both overloads currently return the same
		// stored object.
		return getInstanceTree(true);
	}

	@Override
	public Object getInstanceTree(boolean expand) {
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getInstanceTree
	 * <em>Instance Tree</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newInstanceTree the new value of the '<em>Instance Tree</em>' attribute.
	 * @see #getInstanceTree()
	 */
	public void setInstanceTree(Object newInstanceTree) {
		final Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInstanceTree,
			    instanceTree));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>In Library</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>In Library</em>' attribute.
	 * @see #setInLibrary(boolean)
	 */
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#isInLibrary
	 * <em>In Library</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newInLibrary the new value of the '<em>In Library</em>' attribute.
	 * @see #isInLibrary()
	 */
	public void setInLibrary(boolean newInLibrary) {
		final boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInLibrary,
			    inLibrary));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Datatype</b></em>' containment reference. <!--
	 * end-user-doc -->
	 *
	 * @return the value of the '<em>Datatype</em>' containment reference.
	 * @see #setDatatype(AIfaceDataType)
	 */
	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * When msgs is null the new notification starts the chain. Otherwise it is appended, so the
	 * caller can dispatch all changes together.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		final AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					12,
					oldDatatype,
					newDatatype);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getDatatype
	 * <em>Datatype</em>}' containment reference. <!-- end-user-doc -->
	 *
	 * @param newDatatype the new value of the '<em>Datatype</em>' containment reference.
	 * @see #getDatatype()
	 */
	@Override
	public void setDatatype(AIfaceDataType newDatatype) {
		// Datatype is a containment. Passing EOPPOSITE_FEATURE_BASE - 12 tells the child that this
		// object holds it through feature 12 with no declared opposite. The old child is detached
		// before the new one is attached, and every notification is collected in msgs and
		// dispatched once at the end.
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null) {
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
				    EOPPOSITE_FEATURE_BASE - 12,
				    null,
				    msgs);
			}
			if (newDatatype != null) {
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this,
				    EOPPOSITE_FEATURE_BASE - 12,
				    null,
				    msgs);
			}
			// basicSetDatatype runs after the inverse calls, so the field changes only once both
			// children have updated their container.
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else {
			// Setting the same instance again changes nothing, but a SET notification with equal
			// old and new values is still sent so that listeners see the touch.
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.SET, 12, newDatatype,
				    newDatatype));
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Input</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Input</em>' attribute.
	 * @see #setInput(boolean)
	 */
	@Override
	public boolean isInput() {
		return input;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#isInput
	 * <em>Input</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newInput the new value of the '<em>Input</em>' attribute.
	 * @see #isInput()
	 */
	@Override
	public void setInput(boolean newInput) {
		final boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldInput, input));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Output</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Output</em>' attribute.
	 * @see #setOutput(boolean)
	 */
	@Override
	public boolean isOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#isOutput
	 * <em>Output</em>}' attribute. <!-- end-user-doc -->
	 *
	 * @param newOutput the new value of the '<em>Output</em>' attribute.
	 * @see #isOutput()
	 */
	@Override
	public void setOutput(boolean newOutput) {
		final boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldOutput, output));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Path</b></em>' attribute. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Path</em>' attribute.
	 * @see #setPath(String)
	 */
	public String getPath() {
		return path;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getPath <em>Path</em>}'
	 * attribute. <!-- end-user-doc -->
	 *
	 * @param newPath the new value of the '<em>Path</em>' attribute.
	 * @see #getPath()
	 */
	@Override
	public void setPath(String newPath) {
		final String oldPath = path;
		path = newPath;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 15, oldPath, path));
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Extensions</b></em>' reference list. The list contents are of
	 * type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable}. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Extensions</em>' reference list.
	 */
	public EList<IMAbstractVariable> getExtensions() {
		// The list is created lazily on first access. eIsSet checks the field for null, so
		// querying whether the feature is set never allocates the list.
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class,
			    this,
			    16);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Sub Variables</b></em>' reference list. The list
	 * contents are of type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable}. It is bidirectional
	 * and its opposite is '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent
	 * <em>Variable Parent</em>}'. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Sub Variables</em>' reference list.
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent
	 */
	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		// With an inverse list, adding a child here also sets that child's variableParent to this
		// object, and removing a child clears it.
		if (subVariables == null) {
			// 15 is the variableParent feature of IMAbstractVariable
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class,
			    this,
			    17,
			    15);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Variable Parent</b></em>' reference. It is bidirectional and
	 * its opposite is '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSubVariables
	 * <em>Sub Variables</em>}'. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Variable Parent</em>' reference.
	 * @see #setVariableParent(IMAbstractVariable)
	 * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSubVariables
	 */
	@Override
	public IMAbstractVariable getVariableParent() {
		// A proxy parent is resolved on first access and the resolved object replaces the field. A
		// RESOLVE notification is sent only when resolution actually produced a different object.
		if (variableParent != null && variableParent.eIsProxy()) {
			final InternalEObject oldVariableParent = (InternalEObject) variableParent;
			variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this,
					    Notification.RESOLVE,
					    18,
					    oldVariableParent,
					    variableParent));
				}
			}
		}
		return variableParent;
	}

	/**
	 * Returns the raw field without proxy resolution. It may therefore return an unresolved proxy.
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * This only assigns the field and queues a notification. It does not touch the opposite end,
	 * so callers must keep the parent's subVariables in sync themselves.
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		final IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					18,
					oldVariableParent,
					newVariableParent);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc --> Sets the value of the '{@link com.dravera.pas.pmulti.pmultiModel.impl.IMBlockInterfaceImpl#getVariableParent
	 * <em>Variable Parent</em>}' reference. <!-- end-user-doc -->
	 *
	 * @param newVariableParent the new value of the '<em>Variable Parent</em>' reference.
	 * @see #getVariableParent()
	 */
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		// Variable Parent is bidirectional with the subVariables list of IMAbstractVariable. This
		// object is removed from the old parent's list and added to the new parent's list before
		// the field is assigned, so both sides stay consistent.
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			// 14 is the subVariables feature of IMAbstractVariable
			if (variableParent != null) {
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
				    14,
				    IMAbstractVariable.class,
				    msgs);
			}
			if (newVariableParent != null) {
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this,
				    14,
				    IMAbstractVariable.class,
				    msgs);
			}
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else {
			// The same parent passed again causes no list changes, only a SET notification with
			// equal old and new values.
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this,
				    Notification.SET,
				    18,
				    newVariableParent,
				    newVariableParent));
			}
		}
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Instances</b></em>' reference list. The list contents are of
	 * type {@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable}. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Instances</em>' reference list.
	 */
	public EList<IMVariable> getInstances() {
		if (instances == null) {
			instances = new EObjectResolvingEList<IMVariable>(IMVariable.class,
			    this,
			    19);
		}
		return instances;
	}

	/**
	 * <!-- begin-user-doc --> Returns the value of the '<em><b>Instance Paths</b></em>' attribute list. The list contents
	 * are of type {@link java.lang.String}. <!-- end-user-doc -->
	 *
	 * @return the value of the '<em>Instance Paths</em>' attribute list.
	 */
	public EList<String> getInstancePaths() {
		if (instancePaths == null) {
			// EDataTypeUniqueEList rejects values that are already present. Adding "a", "b", "a"
			// leaves two entries.
			instancePaths = new EDataTypeUniqueEList<String>(String.class,
			    this,
			    20);
		}
		return instancePaths;
	}

	@Override
	public boolean isComplexVariable() {
		// Whether this variable is complex is decided entirely by ComplexTypesUtilities, based on
		// this object's current features.
		return ComplexTypesUtilities.isComplexVariable(this);
	}

	@Override
	public boolean isPartOfComplexVariable() {
		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	@Override
	public Link getLink() {
		// A block interface has no link. Every call throws, so callers must not ask for one here.
		throw new UnsupportedOperationException();
	}

	/**
	 * The visitor must also implement IMVisitor. Any other IMSwitch causes a ClassCastException.
	 */
	public void apply(IMSwitch visitor) {
		((IMVisitor) visitor).visitVariable(this);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 17:
			// basicAdd inserts without calling back into the child, because the child has already
			// started the inverse update. Going through add instead would loop.
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
		case 18:
			// Feature 18 is single-valued, so a new parent reached through the inverse first
			// detaches this object from the subVariables of any current parent.
			if (variableParent != null) {
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
				    14,
				    IMAbstractVariable.class,
				    msgs);
			}
			return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case 12:
			// The contained datatype has been removed from this container by its own side, so only
			// the field is cleared here, with no further inverse call.
			return basicSetDatatype(null, msgs);
		case 17:
			return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
		case 18:
			return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 6:
			return getInterfaceName();
		case 7:
			return getAspectID();
		case 8:
			return getSafetytype();
		case 9:
			return getDisplayName();
		case 10:
			// getInstanceTree with no argument delegates to getInstanceTree(true). That method
			// returns the field without regard to expand.
			return getInstanceTree();
		case 11:
			return isInLibrary();
		case 12:
			return getDatatype();
		case 13:
			return isInput();
		case 14:
			return isOutput();
		case 15:
			return getPath();
		case 16:
			return getExtensions();
		case 17:
			return getSubVariables();
		case 18:
			// With resolve false the raw reference is returned, even if it is still a proxy.
			// Serialisation and copying rely on this to avoid loading other resources.
			if (resolve) {
				return getVariableParent();
			}
			return basicGetVariableParent();
		case 19:
			return getInstances();
		case 20:
			return getInstancePaths();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 6:
			setInterfaceName((String) newValue);
			return;
		case 7:
			// Unboxing fails with a NullPointerException if null is passed for a primitive feature
			// such as aspectID, inLibrary, input or output.
			setAspectID((Integer) newValue);
			return;
		case 8:
			setSafetytype((Safetytype) newValue);
			return;
		case 9:
			setDisplayName((String) newValue);
			return;
		case 10:
			setInstanceTree(newValue);
			return;
		case 11:
			setInLibrary((Boolean) newValue);
			return;
		case 12:
			setDatatype((AIfaceDataType) newValue);
			return;
		case 13:
			setInput((Boolean) newValue);
			return;
		case 14:
			setOutput((Boolean) newValue);
			return;
		case 15:
			setPath((String) newValue);
			return;
		case 16:
			// The many-valued features are replaced by clearing and then adding all elements.
			// newValue must be a Collection, and a null value fails on addAll after the list has
			// already been emptied.
			getExtensions().clear();
			getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 17:
			getSubVariables().clear();
			// Because the list has inverse semantics, clearing detaches every current child's
			// variableParent, and addAll then attaches each new child to this object.
			getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
			return;
		case 18:
			setVariableParent((IMAbstractVariable) newValue);
			return;
		case 19:
			getInstances().clear();
			getInstances().addAll((Collection<? extends IMVariable>) newValue);
			return;
		case 20:
			getInstancePaths().clear();
			// instancePaths is a unique list, so duplicate strings in newValue are dropped and the
			// list can end up shorter than the input.
			getInstancePaths().addAll((Collection<? extends String>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 6:
			setInterfaceName(INTERFACE_NAME_EDEFAULT);
			return;
		case 7:
			setAspectID(ASPECT_ID_EDEFAULT);
			return;
		case 8:
			setSafetytype(SAFETYTYPE_EDEFAULT);
			return;
		case 9:
			setDisplayName(DISPLAY_NAME_EDEFAULT);
			return;
		case 10:
			setInstanceTree(INSTANCE_TREE_EDEFAULT);
			return;
		case 11:
			setInLibrary(IN_LIBRARY_EDEFAULT);
			return;
		case 12:
			// Unsetting the containment detaches the current datatype through setDatatype, so its
			// container link is cleared as well.
			setDatatype((AIfaceDataType) null);
			return;
		case 13:
			setInput(INPUT_EDEFAULT);
			return;
		case 14:
			setOutput(OUTPUT_EDEFAULT);
			return;
		case 15:
			setPath(PATH_EDEFAULT);
			return;
		case 16:
			getExtensions().clear();
			return;
		case 17:
			getSubVariables().clear();
			return;
		case 18:
			// Unsetting the parent also removes this object from that parent's subVariables.
			setVariableParent((IMAbstractVariable) null);
			return;
		case 19:
			getInstances().clear();
			return;
		case 20:
			getInstancePaths().clear();
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 6:
			// With a null default, a feature counts as set whenever the value is non-null. An
			// empty string therefore counts as set.
			return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
		case 7:
			// aspectID counts as set only when it differs from 5. The value 5 assigned by the
			// constructor is reported as unset and may be left out when saving.
			return aspectID != ASPECT_ID_EDEFAULT;
		case 8:
			// Identity comparison works here because Safetytype values are enum literals.
			return safetytype != SAFETYTYPE_EDEFAULT;
		case 9:
			return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
		case 10:
			return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
		case 11:
			return inLibrary != IN_LIBRARY_EDEFAULT;
		case 12:
			return datatype != null;
		case 13:
			return input != INPUT_EDEFAULT;
		case 14:
			return output != OUTPUT_EDEFAULT;
		case 15:
			return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
		case 16:
			// An empty list and a list never created are both treated as unset.
			return extensions != null && !extensions.isEmpty();
		case 17:
			return subVariables != null && !subVariables.isEmpty();
		case 18:
			return variableParent != null;
		case 19:
			return instances != null && !instances.isEmpty();
		case 20:
			return instancePaths != null && !instancePaths.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps a feature ID of this class to the feature ID within the given supertype.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		// Maps this class's feature IDs to the IDs used by each implemented supertype, and returns
		// -1 when the supertype has no such feature. For example, feature 6 here is feature 3 of
		// IMInterface, and feature 17 here is feature 14 of IMAbstractVariable. These numbers must
		// match the opposite IDs used in the inverse calls above.
		if (baseClass == IMVisitable.class) {
			switch (derivedFeatureID) {
			// IMVisitable contributes no structural features, so every ID maps to -1.
			default:
				return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (derivedFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
			case 6:
				return 3;
			case 7:
				return 4;
			case 8:
				return 5;
			case 9:
				return 6;
			case 10:
				return 7;
			case 11:
				return 8;
			default:
				return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
			case 12:
				return 9;
			case 13:
				return 10;
			case 14:
				return 11;
			case 15:
				return 12;
			case 16:
				return 13;
			case 17:
				return 14;
			case 18:
				return 15;
			default:
				return -1;
			}
		}
		if (baseClass == IMVariableType.class) {
			switch (derivedFeatureID) {
			case 19:
				return 16;
			case 20:
				return 17;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Maps a feature ID of the given supertype to the feature ID within this class.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		// This is the reverse of eBaseStructuralFeatureID, and the two tables must stay mirror
		// images. For example, IMAbstractVariable feature 15 is feature 18 here, and
		// IMVariableType feature 16 is feature 19 here.
		if (baseClass == IMVisitable.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		if (baseClass == ILinkable.class) {
			switch (baseFeatureID) {
			default:
				return -1;
			}
		}
		// The IMInterface IDs 3 to 8 shift by three to this class's IDs 6 to 11.
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
			case 3:
				return 6;
			case 4:
				return 7;
			case 5:
				return 8;
			case 6:
				return 9;
			case 7:
				return 10;
			case 8:
				return 11;
			default:
				return -1;
			}
		}
		// The IMAbstractVariable IDs 9 to 15 shift by three to this class's IDs 12 to 18.
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
			case 9:
				return 12;
			case 10:
				return 13;
			case 11:
				return 14;
			case 12:
				return 15;
			case 13:
				return 16;
			case 14:
				return 17;
			case 15:
				return 18;
			default:
				return -1;
			}
		}
		if (baseClass == IMVariableType.class) {
			switch (baseFeatureID) {
			case 16:
				return 19;
			case 17:
				return 20;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// An unresolved proxy prints only its base description, so its attribute fields, which are
		// not loaded, are not shown.
		if (eIsProxy()) {
			return super.toString();
		}

		// Only attributes are printed. The datatype, parent and reference lists are left out, so
		// printing never resolves proxies or follows references.
		final StringBuilder result = new StringBuilder(super.toString());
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
		result.append(", instancePaths: ");
		result.append(instancePaths);
		result.append(')');
		return result.toString();
	}

}
