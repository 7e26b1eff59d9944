/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import org.eclipse.emf.common.util.BasicEList;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.platform.model.impl.PObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInstance;
import com.dravera.pas.pmulti.pmultiModel.BlockInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Block Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getAbstractBlock <em>Abstract Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getExecutionSeqNum <em>Execution Seq Num</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getParentInstance <em>Parent Instance</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getChildInstances <em>Child Instances</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInstanceImpl#getInterfaceInstances <em>Interface Instances</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BlockInstanceImpl extends PObjectImpl implements BlockInstance {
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
	 * The cached value of the '{@link #getAbstractBlock() <em>Abstract Block</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbstractBlock()
	 * @generated
	 * @ordered
	 */
	protected AbstractBlock abstractBlock;

	/**
	 * The default value of the '{@link #getExecutionSeqNum() <em>Execution Seq Num</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionSeqNum()
	 * @generated
	 * @ordered
	 */
	protected static final String EXECUTION_SEQ_NUM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getExecutionSeqNum() <em>Execution Seq Num</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getExecutionSeqNum()
	 * @generated
	 * @ordered
	 */
	protected String executionSeqNum = EXECUTION_SEQ_NUM_EDEFAULT;

	/**
	 * The cached value of the '{@link #getChildInstances() <em>Child Instances</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getChildInstances()
	 * @generated
	 * @ordered
	 */
	protected EList<BlockInstance> childInstances;

	/**
	 * The cached value of the '{@link #getInterfaceInstances() <em>Interface Instances</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInterfaceInstances()
	 * @generated
	 * @ordered
	 */
	protected EList<BlockInterfaceInstance> interfaceInstances;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BlockInstanceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INSTANCE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME, oldInterfaceName, interfaceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__ASPECT_ID, oldAspectID, aspectID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE, oldSafetytype, safetytype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME, oldDisplayName, displayName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE, oldInstanceTree, instanceTree));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AbstractBlock getAbstractBlock() {
		if (abstractBlock != null && abstractBlock.eIsProxy()) {
			InternalEObject oldAbstractBlock = (InternalEObject)abstractBlock;
			abstractBlock = (AbstractBlock)eResolveProxy(oldAbstractBlock);
			if (abstractBlock != oldAbstractBlock) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.BLOCK_INSTANCE__ABSTRACT_BLOCK, oldAbstractBlock, abstractBlock));
			}
		}
		return abstractBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AbstractBlock basicGetAbstractBlock() {
		return abstractBlock;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAbstractBlock(AbstractBlock newAbstractBlock) {
		AbstractBlock oldAbstractBlock = abstractBlock;
		abstractBlock = newAbstractBlock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__ABSTRACT_BLOCK, oldAbstractBlock, abstractBlock));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getExecutionSeqNum() {
		return executionSeqNum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setExecutionSeqNum(String newExecutionSeqNum) {
		String oldExecutionSeqNum = executionSeqNum;
		executionSeqNum = newExecutionSeqNum;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__EXECUTION_SEQ_NUM, oldExecutionSeqNum, executionSeqNum));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public BlockInstance getParentInstance() {
		if (eContainerFeatureID() != PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE) return null;
		return (BlockInstance)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetParentInstance(BlockInstance newParentInstance, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newParentInstance, PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentInstance(BlockInstance newParentInstance) {
		if (newParentInstance != eInternalContainer() || (eContainerFeatureID() != PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE && newParentInstance != null)) {
			if (EcoreUtil.isAncestor(this, newParentInstance))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newParentInstance != null)
				msgs = ((InternalEObject)newParentInstance).eInverseAdd(this, PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES, BlockInstance.class, msgs);
			msgs = basicSetParentInstance(newParentInstance, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE, newParentInstance, newParentInstance));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<BlockInstance> getChildInstances() {
		if (childInstances == null) {
			childInstances = new EObjectContainmentWithInverseEList<BlockInstance>(BlockInstance.class, this, PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES, PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE);
		}
		return childInstances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<BlockInterfaceInstance> getInterfaceInstances() {
		if (interfaceInstances == null) {
			interfaceInstances = new EObjectContainmentEList<BlockInterfaceInstance>(BlockInterfaceInstance.class, this, PmultiPackage.BLOCK_INSTANCE__INTERFACE_INSTANCES);
		}
		return interfaceInstances;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<BlockInterfaceInstance> getDeepInterfaceInstances() {

		// The interface instances of this block instance with all their sub-instances.
		EList<BlockInterfaceInstance> result = new BasicEList<BlockInterfaceInstance>();
		for (BlockInterfaceInstance instance : getInterfaceInstances()) {
			addDeep(instance, result);
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Link getLink() {

		return getAbstractBlock() != null ? getAbstractBlock().getLink() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void apply(IMSwitch visitor_p) {

		((IMVisitor) visitor_p).visitExecution(this);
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
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetParentInstance((BlockInstance)otherEnd, msgs);
			case PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getChildInstances()).basicAdd(otherEnd, msgs);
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
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				return basicSetParentInstance(null, msgs);
			case PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES:
				return ((InternalEList<?>)getChildInstances()).basicRemove(otherEnd, msgs);
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_INSTANCES:
				return ((InternalEList<?>)getInterfaceInstances()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				return eInternalContainer().eInverseRemove(this, PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES, BlockInstance.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME:
				return getInterfaceName();
			case PmultiPackage.BLOCK_INSTANCE__ASPECT_ID:
				return getAspectID();
			case PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE:
				return getSafetytype();
			case PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME:
				return getDisplayName();
			case PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE:
				return getInstanceTree();
			case PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY:
				return isInLibrary();
			case PmultiPackage.BLOCK_INSTANCE__ABSTRACT_BLOCK:
				if (resolve) return getAbstractBlock();
				return basicGetAbstractBlock();
			case PmultiPackage.BLOCK_INSTANCE__EXECUTION_SEQ_NUM:
				return getExecutionSeqNum();
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				return getParentInstance();
			case PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES:
				return getChildInstances();
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_INSTANCES:
				return getInterfaceInstances();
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
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME:
				setInterfaceName((String)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__ASPECT_ID:
				setAspectID((Integer)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE:
				setSafetytype((Safetytype)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE:
				setInstanceTree(newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY:
				setInLibrary((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__ABSTRACT_BLOCK:
				setAbstractBlock((AbstractBlock)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__EXECUTION_SEQ_NUM:
				setExecutionSeqNum((String)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				setParentInstance((BlockInstance)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES:
				getChildInstances().clear();
				getChildInstances().addAll((Collection<? extends BlockInstance>)newValue);
				return;
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_INSTANCES:
				getInterfaceInstances().clear();
				getInterfaceInstances().addAll((Collection<? extends BlockInterfaceInstance>)newValue);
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
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__ASPECT_ID:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__ABSTRACT_BLOCK:
				setAbstractBlock((AbstractBlock)null);
				return;
			case PmultiPackage.BLOCK_INSTANCE__EXECUTION_SEQ_NUM:
				setExecutionSeqNum(EXECUTION_SEQ_NUM_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				setParentInstance((BlockInstance)null);
				return;
			case PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES:
				getChildInstances().clear();
				return;
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_INSTANCES:
				getInterfaceInstances().clear();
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
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case PmultiPackage.BLOCK_INSTANCE__ASPECT_ID:
				return aspectID != ASPECT_ID_EDEFAULT;
			case PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case PmultiPackage.BLOCK_INSTANCE__ABSTRACT_BLOCK:
				return abstractBlock != null;
			case PmultiPackage.BLOCK_INSTANCE__EXECUTION_SEQ_NUM:
				return EXECUTION_SEQ_NUM_EDEFAULT == null ? executionSeqNum != null : !EXECUTION_SEQ_NUM_EDEFAULT.equals(executionSeqNum);
			case PmultiPackage.BLOCK_INSTANCE__PARENT_INSTANCE:
				return getParentInstance() != null;
			case PmultiPackage.BLOCK_INSTANCE__CHILD_INSTANCES:
				return childInstances != null && !childInstances.isEmpty();
			case PmultiPackage.BLOCK_INSTANCE__INTERFACE_INSTANCES:
				return interfaceInstances != null && !interfaceInstances.isEmpty();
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
				case PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME: return InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME;
				case PmultiPackage.BLOCK_INSTANCE__ASPECT_ID: return InterfaceModelPackage.IM_INTERFACE__ASPECT_ID;
				case PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE: return InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE;
				case PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME: return InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME;
				case PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE: return InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE;
				case PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY: return InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (derivedFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (derivedFeatureID) {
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
				case InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME: return PmultiPackage.BLOCK_INSTANCE__INTERFACE_NAME;
				case InterfaceModelPackage.IM_INTERFACE__ASPECT_ID: return PmultiPackage.BLOCK_INSTANCE__ASPECT_ID;
				case InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE: return PmultiPackage.BLOCK_INSTANCE__SAFETYTYPE;
				case InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME: return PmultiPackage.BLOCK_INSTANCE__DISPLAY_NAME;
				case InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE: return PmultiPackage.BLOCK_INSTANCE__INSTANCE_TREE;
				case InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY: return PmultiPackage.BLOCK_INSTANCE__IN_LIBRARY;
				default: return -1;
			}
		}
		if (baseClass == IMAbstractExecution.class) {
			switch (baseFeatureID) {
				default: return -1;
			}
		}
		if (baseClass == IMExecution.class) {
			switch (baseFeatureID) {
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
		result.append(", executionSeqNum: ");
		result.append(executionSeqNum);
		result.append(')');
		return result.toString();
	}



	/**
	 * @generated NOT
	 */
	private static void addDeep(BlockInterfaceInstance instance, EList<BlockInterfaceInstance> result) {
		result.add(instance);
		for (BlockInterfaceInstance sub : instance.getSubInterfaceInstances()) {
			addDeep(sub, result);
		}
	}

	/**
	 * @generated NOT
	 */
	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return getInstanceTree();
	}
} //BlockInstanceImpl
