/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import org.eclipse.emf.common.util.BasicEList;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.platform.model.impl.PObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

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
 * An implementation of the model object '<em><b>Block Interface Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getVariableParent <em>Variable Parent</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getReferencedExec <em>Referenced Exec</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getBlockInterface <em>Block Interface</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getTypeRef <em>Type Ref</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getParametervalue <em>Parametervalue</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceInstanceImpl#getConnection <em>Connection</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BlockInterfaceInstanceImpl extends PObjectImpl implements BlockInterfaceInstance {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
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
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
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
	 * The cached value of the '{@link #getBlockInterface() <em>Block Interface</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockInterface()
	 * @generated
	 * @ordered
	 */
	protected BlockInterface blockInterface;

	/**
	 * The cached value of the '{@link #getTypeRef() <em>Type Ref</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeRef()
	 * @generated
	 * @ordered
	 */
	protected IMInterface typeRef;

	/**
	 * The default value of the '{@link #getParametervalue() <em>Parametervalue</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParametervalue()
	 * @generated
	 * @ordered
	 */
	protected static final String PARAMETERVALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParametervalue() <em>Parametervalue</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParametervalue()
	 * @generated
	 * @ordered
	 */
	protected String parametervalue = PARAMETERVALUE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConnection() <em>Connection</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnection()
	 * @generated
	 * @ordered
	 */
	protected Connection connection;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BlockInterfaceInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INTERFACE_INSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getInterfaceName() {
		return interfaceName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInterfaceName(String newInterfaceName) {
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME, oldInterfaceName, interfaceName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getAspectID() {
		return aspectID;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAspectID(int newAspectID) {
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID, oldAspectID, aspectID));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Safetytype getSafetytype() {
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetytype(Safetytype newSafetytype) {
		Safetytype oldSafetytype = safetytype;
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE, oldSafetytype, safetytype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getDisplayName() {
		return displayName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDisplayName(String newDisplayName) {
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME, oldDisplayName, displayName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object getInstanceTree() {
		return instanceTree;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInstanceTree(Object newInstanceTree) {
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE, oldInstanceTree, instanceTree));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isInLibrary() {
		return inLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInLibrary(boolean newInLibrary) {
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AIfaceDataType getDatatype() {
		return datatype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs) {
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE, oldDatatype, newDatatype);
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
	public void setDatatype(AIfaceDataType newDatatype) {
		if (newDatatype != datatype) {
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject)datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject)newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE, null, msgs);
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE, newDatatype, newDatatype));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isInput() {
		return input;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInput(boolean newInput) {
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT, oldInput, input));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isOutput() {
		return output;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOutput(boolean newOutput) {
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT, oldOutput, output));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getPath() {
		return path;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPath(String newPath) {
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH, oldPath, path));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IMAbstractVariable> getExtensions() {
		if (extensions == null) {
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS);
		}
		return extensions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IMAbstractVariable> getSubVariables() {
		if (subVariables == null) {
			subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT);
		}
		return subVariables;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMAbstractVariable getVariableParent() {
		if (variableParent != null && variableParent.eIsProxy()) {
			InternalEObject oldVariableParent = (InternalEObject)variableParent;
			variableParent = (IMAbstractVariable)eResolveProxy(oldVariableParent);
			if (variableParent != oldVariableParent) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT, oldVariableParent, variableParent));
			}
		}
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable basicGetVariableParent() {
		return variableParent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs) {
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT, oldVariableParent, newVariableParent);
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
	public void setVariableParent(IMAbstractVariable newVariableParent) {
		if (newVariableParent != variableParent) {
			NotificationChain msgs = null;
			if (variableParent != null)
				msgs = ((InternalEObject)variableParent).eInverseRemove(this, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, IMAbstractVariable.class, msgs);
			if (newVariableParent != null)
				msgs = ((InternalEObject)newVariableParent).eInverseAdd(this, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT, newVariableParent, newVariableParent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMExecution getReferencedExec() {
		if (referencedExec != null && referencedExec.eIsProxy()) {
			InternalEObject oldReferencedExec = (InternalEObject)referencedExec;
			referencedExec = (IMExecution)eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMExecution basicGetReferencedExec() {
		return referencedExec;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReferencedExec(IMExecution newReferencedExec) {
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC, oldReferencedExec, referencedExec));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BlockInterface getBlockInterface() {
		if (blockInterface != null && blockInterface.eIsProxy()) {
			InternalEObject oldBlockInterface = (InternalEObject)blockInterface;
			blockInterface = (BlockInterface)eResolveProxy(oldBlockInterface);
			if (blockInterface != oldBlockInterface) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE, oldBlockInterface, blockInterface));
			}
		}
		return blockInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public BlockInterface basicGetBlockInterface() {
		return blockInterface;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBlockInterface(BlockInterface newBlockInterface) {
		BlockInterface oldBlockInterface = blockInterface;
		blockInterface = newBlockInterface;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE, oldBlockInterface, blockInterface));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMInterface getTypeRef() {
		if (typeRef != null && typeRef.eIsProxy()) {
			InternalEObject oldTypeRef = (InternalEObject)typeRef;
			typeRef = (IMInterface)eResolveProxy(oldTypeRef);
			if (typeRef != oldTypeRef) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.BLOCK_INTERFACE_INSTANCE__TYPE_REF, oldTypeRef, typeRef));
			}
		}
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMInterface basicGetTypeRef() {
		return typeRef;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeRef(IMInterface newTypeRef) {
		IMInterface oldTypeRef = typeRef;
		typeRef = newTypeRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__TYPE_REF, oldTypeRef, typeRef));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getParametervalue() {
		return parametervalue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParametervalue(String newParametervalue) {
		String oldParametervalue = parametervalue;
		parametervalue = newParametervalue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE, oldParametervalue, parametervalue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Connection getConnection() {
		return connection;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setConnection(Connection newConnection) {
		Connection oldConnection = connection;
		connection = newConnection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE_INSTANCE__CONNECTION, oldConnection, connection));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<BlockInterfaceInstance> getSubInterfaceInstances() {

		EList<BlockInterfaceInstance> result = new BasicEList<BlockInterfaceInstance>();
		for (IMAbstractVariable sub : getSubVariables()) {
			if (sub instanceof BlockInterfaceInstance) {
				result.add((BlockInterfaceInstance) sub);
			}
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setStructNameForSubInstances(String structName) {

		// Every sub-instance, at any depth, is told the name of the structure type it belongs to.
		this.structName = structName;
		for (BlockInterfaceInstance sub : getSubInterfaceInstances()) {
			sub.setStructNameForSubInstances(structName);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isComplexVariable() {

		return ComplexTypesUtilities.isComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isPartOfComplexVariable() {

		return ComplexTypesUtilities.isPartOfComplexVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Link getLink() {

		if (getBlockInterface() != null) {
			return getBlockInterface().getLink();
		}
		return new LinkBuilder().add(new Link(getName())).toLink();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void apply(IMSwitch visitor_p) {

		((IMVisitor) visitor_p).visitVariable(this);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getSubVariables()).basicAdd(otherEnd, msgs);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT:
				if (variableParent != null)
					msgs = ((InternalEObject)variableParent).eInverseRemove(this, InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES, IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE:
				return basicSetDatatype(null, msgs);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES:
				return ((InternalEList<?>)getSubVariables()).basicRemove(otherEnd, msgs);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT:
				return basicSetVariableParent(null, msgs);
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME:
				return getInterfaceName();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID:
				return getAspectID();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE:
				return getSafetytype();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME:
				return getDisplayName();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE:
				return getInstanceTree();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY:
				return isInLibrary();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE:
				return getDatatype();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT:
				return isInput();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT:
				return isOutput();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH:
				return getPath();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS:
				return getExtensions();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES:
				return getSubVariables();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT:
				if (resolve) return getVariableParent();
				return basicGetVariableParent();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC:
				if (resolve) return getReferencedExec();
				return basicGetReferencedExec();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE:
				if (resolve) return getBlockInterface();
				return basicGetBlockInterface();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__TYPE_REF:
				if (resolve) return getTypeRef();
				return basicGetTypeRef();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE:
				return getParametervalue();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__CONNECTION:
				return getConnection();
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME:
				setInterfaceName((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID:
				setAspectID((Integer)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE:
				setSafetytype((Safetytype)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE:
				setInstanceTree(newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY:
				setInLibrary((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE:
				setDatatype((AIfaceDataType)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT:
				setInput((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT:
				setOutput((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH:
				setPath((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS:
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT:
				setVariableParent((IMAbstractVariable)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC:
				setReferencedExec((IMExecution)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE:
				setBlockInterface((BlockInterface)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__TYPE_REF:
				setTypeRef((IMInterface)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE:
				setParametervalue((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__CONNECTION:
				setConnection((Connection)newValue);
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE:
				setDatatype((AIfaceDataType)null);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT:
				setInput(INPUT_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT:
				setOutput(OUTPUT_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH:
				setPath(PATH_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS:
				getExtensions().clear();
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES:
				getSubVariables().clear();
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT:
				setVariableParent((IMAbstractVariable)null);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC:
				setReferencedExec((IMExecution)null);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE:
				setBlockInterface((BlockInterface)null);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__TYPE_REF:
				setTypeRef((IMInterface)null);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE:
				setParametervalue(PARAMETERVALUE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__CONNECTION:
				setConnection((Connection)null);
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
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID:
				return aspectID != ASPECT_ID_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE:
				return datatype != null;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT:
				return input != INPUT_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT:
				return output != OUTPUT_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH:
				return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS:
				return extensions != null && !extensions.isEmpty();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES:
				return subVariables != null && !subVariables.isEmpty();
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT:
				return variableParent != null;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC:
				return referencedExec != null;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__BLOCK_INTERFACE:
				return blockInterface != null;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__TYPE_REF:
				return typeRef != null;
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PARAMETERVALUE:
				return PARAMETERVALUE_EDEFAULT == null ? parametervalue != null : !PARAMETERVALUE_EDEFAULT.equals(parametervalue);
			case PmultiPackage.BLOCK_INTERFACE_INSTANCE__CONNECTION:
				return connection != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
		if (baseClass == IMInterface.class) {
			switch (derivedFeatureID) {
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME: return InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID: return InterfaceModelPackage.IM_INTERFACE__ASPECT_ID;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE: return InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME: return InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE: return InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY: return InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (derivedFeatureID) {
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__DATATYPE;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__INPUT;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__OUTPUT;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__PATH;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__EXTENSIONS;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES;
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT: return InterfaceModelPackage.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT;
				default: return -1;
			}
		}
		if (baseClass == IMVariable.class) {
			switch (derivedFeatureID) {
				case PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC: return InterfaceModelPackage.IM_VARIABLE__REFERENCED_EXEC;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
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
		if (baseClass == IMInterface.class) {
			switch (baseFeatureID) {
				case InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__INTERFACE_NAME;
				case InterfaceModelPackage.IM_INTERFACE__ASPECT_ID: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__ASPECT_ID;
				case InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__SAFETYTYPE;
				case InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__DISPLAY_NAME;
				case InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__INSTANCE_TREE;
				case InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__IN_LIBRARY;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractVariable.class) {
			switch (baseFeatureID) {
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__DATATYPE: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__DATATYPE;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__INPUT: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__INPUT;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__OUTPUT: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__OUTPUT;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__PATH: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__PATH;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__EXTENSIONS: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__EXTENSIONS;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__SUB_VARIABLES: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__SUB_VARIABLES;
				case InterfaceModelPackage.IM_ABSTRACT_VARIABLE__VARIABLE_PARENT: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__VARIABLE_PARENT;
				default: return -1;
			}
		}
		if (baseClass == IMVariable.class) {
			switch (baseFeatureID) {
				case InterfaceModelPackage.IM_VARIABLE__REFERENCED_EXEC: return PmultiPackage.BLOCK_INTERFACE_INSTANCE__REFERENCED_EXEC;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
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
		result.append(", parametervalue: ");
		result.append(parametervalue);
		result.append(')');
		return result.toString();
	}



	/**
	 * @generated NOT
	 */
	private String structName;

	/**
	 * @generated NOT
	 */
	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return getInstanceTree();
	}
} //BlockInterfaceInstanceImpl
