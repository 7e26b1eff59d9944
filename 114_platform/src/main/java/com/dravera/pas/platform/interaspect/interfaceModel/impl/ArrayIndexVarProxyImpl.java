/*
 * Models one element of an array variable as an EMF object that stands in for the real element
 * until it is needed. It keeps the array variable (arrayVar), an element index and an on-demand
 * array helper. Most property getters ignore their own stored fields and read from arrayVar or
 * from the helper, while the setters still write those fields and send EMF notifications. The
 * reflective eGet, eSet, eUnset and eIsSet methods map numeric feature IDs 3 to 20 onto these
 * accessors. getConnectableElement and getIfExists obtain the real element through the helper, and
 * equals and hashCode identify a proxy by its array variable and index. arrayVar must be set
 * before most getters are called, and onDemandArray must be set before any name or element lookup.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.impl.IfaceDataTypeUserDefinedImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IOnDemandArray;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation for {@link ArrayIndexVarProxy}. This is a proxy
 * for an {@link IMAbstractVariable} which represents a field of an array.
 */
public class ArrayIndexVarProxyImpl extends PBaseObjectImpl implements ArrayIndexVarProxy
{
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
	protected static final int ASPECT_ID_EDEFAULT = 0;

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
	 * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' containment reference list.
	 * 
	 * @see #getSubVariables()
	 */
	protected EList<IMAbstractVariable> subVariables;

	/**
	 * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' container reference.
	 * 
	 * @see #getVariableParent()
	 */
	protected IMAbstractVariable variableParent;

	/**
	 * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}' reference.
	 * 
	 * @see #getReferencedExec()
	 */
	protected IMExecution referencedExec;

	/**
	 * The cached value of the '{@link #getArrayVar() <em>Array Var</em>}' reference.
	 * 
	 * @see #getArrayVar()
	 */
	protected IMAbstractVariable arrayVar;

	/**
	 * The default value of the '{@link #isConnected() <em>Connected</em>}' attribute.
	 * 
	 * @see #isConnected()
	 */
	protected static final boolean CONNECTED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isConnected() <em>Connected</em>}' attribute.
	 * 
	 * @see #isConnected()
	 */
	protected boolean connected = CONNECTED_EDEFAULT;

	/**
	 * The default value of the '{@link #getElementIndex() <em>Element Index</em>}' attribute.
	 * 
	 * @see #getElementIndex()
	 */
	protected static final int ELEMENT_INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getElementIndex() <em>Element Index</em>}' attribute.
	 * 
	 * @see #getElementIndex()
	 */
	protected int elementIndex = ELEMENT_INDEX_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOnDemandArray() <em>On Demand Array</em>}' reference.
	 * 
	 * @see #getOnDemandArray()
	 */
	protected IOnDemandArray onDemandArray;

	/**
	 * Protected, so instances are created only from this package or subclasses. Every attribute
	 * starts at the default declared above, and every reference starts as null.
	 */
	protected ArrayIndexVarProxyImpl()
	{
		super();
	}

	/**
	 * EMF uses this metaclass literal to look up the structural features that eGet, eSet, eUnset
	 * and eIsSet address by numeric ID.
	 */
	@Override
	protected EClass eStaticClass()
	{
		return InterfaceModelPackage.Literals.ARRAY_INDEX_VAR_PROXY;
	}

	/**
	 * The stored name is reported only by eIsSet(3) and toString. getInterfaceName asks the
	 * on-demand array instead, so a value set here is not what the getter returns.
	 */
	@Override
	public void setInterfaceName(String newInterfaceName)
	{
		String oldInterfaceName = interfaceName;
		interfaceName = newInterfaceName;
		// A notification is built only when an adapter is listening. Without listeners the field
		// changes silently.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3,
					oldInterfaceName, interfaceName));
	}

	/**
	 * aspectID is kept for eIsSet and toString only. getAspectID reads the value from the array
	 * variable.
	 */
	@Override
	public void setAspectID(int newAspectID)
	{
		int oldAspectID = aspectID;
		aspectID = newAspectID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4,
					oldAspectID, aspectID));
	}

	@Override
	public void setSafetytype(Safetytype newSafetytype)
	{
		Safetytype oldSafetytype = safetytype;
		// A null argument is stored as STANDARD, so the field is never null. For example,
		// setSafetytype(null) stores STANDARD, and eIsSet(5) then returns false.
		safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5,
					oldSafetytype, safetytype));
	}

	@Override
	public void setDisplayName(String newDisplayName)
	{
		String oldDisplayName = displayName;
		displayName = newDisplayName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6,
					oldDisplayName, displayName));
	}

	/**
	 * The stored tree is never handed back: both getInstanceTree overloads return null.
	 */
	@Override
	public void setInstanceTree(Object newInstanceTree)
	{
		Object oldInstanceTree = instanceTree;
		instanceTree = newInstanceTree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7,
					oldInstanceTree, instanceTree));
	}

	@Override
	public void setInLibrary(boolean newInLibrary)
	{
		boolean oldInLibrary = inLibrary;
		inLibrary = newInLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8,
					oldInLibrary, inLibrary));
	}

	/**
	 * Swaps only this side of the containment and queues the SET notification. The caller must
	 * update the other end and dispatch the returned chain. When msgs is null, the new
	 * notification itself becomes the chain; otherwise it is appended.
	 */
	public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs)
	{
		AIfaceDataType oldDatatype = datatype;
		datatype = newDatatype;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					9, oldDatatype, newDatatype);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * getDatatype derives the element type from arrayVar rather than returning this field. The
	 * stored value is visible only through eIsSet(9) and the containment handling below.
	 */
	@Override
	public void setDatatype(AIfaceDataType newDatatype)
	{
		// Identity comparison decides the branch. Passing the same object again moves nothing and
		// sends only a touch notification, whose old and new values are equal.
		if (newDatatype != datatype)
		{
			NotificationChain msgs = null;
			if (datatype != null)
				msgs = ((InternalEObject) datatype).eInverseRemove(this,
						EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			if (newDatatype != null)
				msgs = ((InternalEObject) newDatatype).eInverseAdd(this,
						EOPPOSITE_FEATURE_BASE - 9, null, msgs);
			// Notifications from the old end, the new end and this side are collected into one
			// chain. They are then dispatched together, so listeners see the move as a single
			// batch.
			msgs = basicSetDatatype(newDatatype, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9,
					newDatatype, newDatatype));
	}

	/**
	 * isInput reads from the array variable, so this stored flag appears only in eIsSet(10) and
	 * toString. The same holds for setOutput and isOutput.
	 */
	@Override
	public void setInput(boolean newInput)
	{
		boolean oldInput = input;
		input = newInput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldInput,
					input));
	}

	@Override
	public void setOutput(boolean newOutput)
	{
		boolean oldOutput = output;
		output = newOutput;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldOutput,
					output));
	}

	/**
	 * getPath returns the array variable's path. The path stored here is reported only by
	 * eIsSet(12) and toString.
	 */
	@Override
	public void setPath(String newPath)
	{
		String oldPath = path;
		path = newPath;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldPath,
					path));
	}

	@Override
	public EList<IMAbstractVariable> getExtensions()
	{
		// The list is created on first access, so a proxy that never touches its extensions holds
		// no list. It is a non-containment list that resolves proxies when its elements are read,
		// and it reports changes under feature ID 13.
		if (extensions == null)
		{
			extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
					13);
		}
		return extensions;
	}

	/**
	 * The parent of an array element is the array variable itself.
	 */
	@Override
	public IMAbstractVariable getVariableParent()
	{
		// Because this returns arrayVar, eGet(15, true) yields the array variable, while eGet(15,
		// false) yields the separately stored variableParent field.
		return arrayVar;
	}

	/**
	 * Returns the stored parent link, which only setVariableParent, basicSetVariableParent and
	 * eInverseAdd(15) assign.
	 */
	public IMAbstractVariable basicGetVariableParent()
	{
		return variableParent;
	}

	/**
	 * Same pattern as basicSetDatatype, for feature ID 15. The caller is responsible for the other
	 * end and for dispatching the chain.
	 */
	public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs)
	{
		IMAbstractVariable oldVariableParent = variableParent;
		variableParent = newVariableParent;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					15, oldVariableParent, newVariableParent);
			if (msgs == null)
			{
				msgs = notification;
			}
			else
			{
				msgs.add(notification);
			}
		}
		return msgs;
	}

	@Override
	public void setVariableParent(IMAbstractVariable newVariableParent)
	{
		// Identity check. Setting the current parent again only sends a touch notification and
		// leaves both parents' lists untouched.
		if (newVariableParent != variableParent)
		{
			NotificationChain msgs = null;
			// 14 is the parent's sub-variables feature
			if (variableParent != null)
				msgs = ((InternalEObject) variableParent).eInverseRemove(this,
						14,
						IMAbstractVariable.class, msgs);
			// The old parent's removal is queued before the new parent's addition, so listeners
			// see the detach first and then the attach, all in one dispatched chain.
			if (newVariableParent != null)
				msgs = ((InternalEObject) newVariableParent).eInverseAdd(this,
						14,
						IMAbstractVariable.class, msgs);
			msgs = basicSetVariableParent(newVariableParent, msgs);
			if (msgs != null)
				msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15,
					newVariableParent, newVariableParent));
	}

	/**
	 * Delegates to the array variable if it is an {@link IMVariable}.
	 */
	@Override
	public IMExecution getReferencedExec()
	{
		// When the array variable is an IMVariable, its execution is returned and this proxy's own
		// referencedExec is ignored. Example: if arrayVar refers to E and setReferencedExec(F) was
		// called, this still returns E.
		if (arrayVar instanceof IMVariable)
		{
			return ((IMVariable) arrayVar).getReferencedExec();
		}
		// A stored proxy is replaced by the resolved object. A RESOLVE notification is sent only
		// when resolution produced a different object.
		if (referencedExec != null && referencedExec.eIsProxy())
		{
			InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
			referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
			if (referencedExec != oldReferencedExec)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							16, oldReferencedExec, referencedExec));
			}
		}
		return referencedExec;
	}

	/**
	 * No proxy resolution and no delegation: this is the raw stored field, which eGet(16, false)
	 * returns.
	 */
	public IMExecution basicGetReferencedExec()
	{
		return referencedExec;
	}

	@Override
	public void setReferencedExec(IMExecution newReferencedExec)
	{
		IMExecution oldReferencedExec = referencedExec;
		referencedExec = newReferencedExec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16,
					oldReferencedExec, referencedExec));
	}

	@Override
	public IMAbstractVariable getArrayVar()
	{
		// Resolution happens only here. The other methods of this class read the arrayVar field
		// directly and use whatever is stored there.
		if (arrayVar != null && arrayVar.eIsProxy())
		{
			InternalEObject oldArrayVar = (InternalEObject) arrayVar;
			arrayVar = (IMAbstractVariable) eResolveProxy(oldArrayVar);
			if (arrayVar != oldArrayVar)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							17, oldArrayVar, arrayVar));
			}
		}
		return arrayVar;
	}

	public IMAbstractVariable basicGetArrayVar()
	{
		return arrayVar;
	}

	/**
	 * hashCode and equals depend on arrayVar and elementIndex. Changing either while the proxy
	 * sits in a hash-based collection leaves it filed under its old hash.
	 */
	@Override
	public void setArrayVar(IMAbstractVariable newArrayVar)
	{
		IMAbstractVariable oldArrayVar = arrayVar;
		arrayVar = newArrayVar;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 17,
					oldArrayVar, arrayVar));
	}

	@Override
	public boolean isConnected()
	{
		return connected;
	}

	/**
	 * getConnectableElement sets this flag to true, and nothing in this class resets it except
	 * setConnected, eSet(18) and eUnset(18).
	 */
	@Override
	public void setConnected(boolean newConnected)
	{
		boolean oldConnected = connected;
		connected = newConnected;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 18,
					oldConnected, connected));
	}

	@Override
	public int getElementIndex()
	{
		return elementIndex;
	}

	/**
	 * The index is part of equals and hashCode, and getLink turns it into the link segment.
	 * getIfExists checks it against the previously connected indexes.
	 */
	@Override
	public void setElementIndex(int newElementIndex)
	{
		int oldElementIndex = elementIndex;
		elementIndex = newElementIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					19, oldElementIndex, elementIndex));
	}

	@Override
	public IOnDemandArray getOnDemandArray()
	{
		// The helper is cast to EObject to test for a proxy, so any non-null value stored here
		// must be an EObject or the cast throws ClassCastException.
		if (onDemandArray != null && ((EObject) onDemandArray).eIsProxy())
		{
			InternalEObject oldOnDemandArray = (InternalEObject) onDemandArray;
			onDemandArray = (IOnDemandArray) eResolveProxy(oldOnDemandArray);
			if (onDemandArray != oldOnDemandArray)
			{
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							20, oldOnDemandArray, onDemandArray));
			}
		}
		return onDemandArray;
	}

	/**
	 * Returns the stored helper without resolving a proxy. eGet(20, false) uses this.
	 */
	public IOnDemandArray basicGetOnDemandArray()
	{
		return onDemandArray;
	}

	@Override
	public void setOnDemandArray(IOnDemandArray newOnDemandArray)
	{
		IOnDemandArray oldOnDemandArray = onDemandArray;
		onDemandArray = newOnDemandArray;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					20, oldOnDemandArray, onDemandArray));
	}

	/**
	 * Marks this proxy as connected and returns the real array element.
	 */
	@Override
	public IMAbstractVariable getConnectableElement()
	{
		// The flag is set, and its notification sent, before the lookup. Listeners therefore see
		// the connection even before the element is returned. The proxy passes itself so the
		// helper can read its array and index.
		setConnected(true);
		return getOnDemandArray().getArrayIndexElement(this);
	}

	/**
	 * Returns the real array element only if its index was connected before, otherwise null.
	 */
	@Override
	public IMAbstractVariable getIfExists()
	{
		// Unlike getConnectableElement, this leaves the connected flag alone. Example: if the
		// previously connected indexes for arrayVar are 0 and 2, index 2 returns the element and
		// index 1 returns null.
		if (getOnDemandArray().getPreviouslyConnectedIndexes(this.arrayVar).contains(getElementIndex()))
		{
			return getOnDemandArray().getArrayIndexElement(this);
		}
		return null;
	}

	@Override
	public void apply(IMSwitch visitor_p)
	{
		// Visitor dispatch is not supported for this type. Any IMSwitch passed here is never
		// called.
		throw new UnsupportedOperationException();
	}

	/**
	 * Called from the other end when a bidirectional link is formed. Case 14 uses basicAdd so the
	 * inverse is not triggered a second time. Case 15 first detaches this object from its current
	 * parent's list and then stores the new parent.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 14:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
			case 15:
				if (variableParent != null)
					msgs = ((InternalEObject) variableParent).eInverseRemove(this,
							14,
							IMAbstractVariable.class, msgs);
				return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called from the other end when a link is broken. Only this side is updated, because the
	 * caller has already handled its own side.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 9:
				return basicSetDatatype(null, msgs);
			case 14:
				return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
			case 15:
				return basicSetVariableParent(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read by feature ID. Attribute cases go through the getters, so they report
	 * delegated values. For example, eGet(8) returns arrayVar.isInLibrary() rather than the stored
	 * flag. For references 15, 16, 17 and 20, the resolve flag chooses between the resolving
	 * getter and the raw field.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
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
				if (resolve)
					return getVariableParent();
				return basicGetVariableParent();
			case 16:
				if (resolve)
					return getReferencedExec();
				return basicGetReferencedExec();
			case 17:
				if (resolve)
					return getArrayVar();
				return basicGetArrayVar();
			case 18:
				return isConnected();
			case 19:
				return getElementIndex();
			case 20:
				if (resolve)
					return getOnDemandArray();
				return basicGetOnDemandArray();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write by feature ID. Primitive features arrive boxed, so a null value for IDs 4,
	 * 8, 10, 11, 18 or 19 throws NullPointerException during unboxing.
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 3:
				setInterfaceName((String) newValue);
				return;
			case 4:
				setAspectID((Integer) newValue);
				return;
			case 5:
				setSafetytype((Safetytype) newValue);
				return;
			case 6:
				setDisplayName((String) newValue);
				return;
			case 7:
				setInstanceTree(newValue);
				return;
			case 8:
				setInLibrary((Boolean) newValue);
				return;
			case 9:
				setDatatype((AIfaceDataType) newValue);
				return;
			case 10:
				setInput((Boolean) newValue);
				return;
			case 11:
				setOutput((Boolean) newValue);
				return;
			case 12:
				setPath((String) newValue);
				return;
			case 13:
				// A many-valued feature is replaced by clearing the list and adding the new
				// collection, which sends separate notifications for the clear and the add.
				getExtensions().clear();
				getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			case 14:
				getSubVariables().clear();
				getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
				return;
			case 15:
				setVariableParent((IMAbstractVariable) newValue);
				return;
			case 16:
				setReferencedExec((IMExecution) newValue);
				return;
			case 17:
				setArrayVar((IMAbstractVariable) newValue);
				return;
			case 18:
				setConnected((Boolean) newValue);
				return;
			case 19:
				setElementIndex((Integer) newValue);
				return;
			case 20:
				setOnDemandArray((IOnDemandArray) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature through its setter, so listeners are notified as for an ordinary set.
	 * Attributes return to their declared defaults and references become null.
	 */
	@Override
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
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
				setDatatype((AIfaceDataType) null);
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
				setVariableParent((IMAbstractVariable) null);
				return;
			case 16:
				setReferencedExec((IMExecution) null);
				return;
			case 17:
				setArrayVar((IMAbstractVariable) null);
				return;
			case 18:
				setConnected(CONNECTED_EDEFAULT);
				return;
			case 19:
				setElementIndex(ELEMENT_INDEX_EDEFAULT);
				return;
			case 20:
				setOnDemandArray((IOnDemandArray) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Checks the stored fields, not the delegating getters, so it reflects what was set on this
	 * object. Example: after setInput(true), eIsSet(10) is true even when isInput() returns false
	 * from the array variable.
	 */
	@Override
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 3:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
						: !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case 4:
				return aspectID != ASPECT_ID_EDEFAULT;
			case 5:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case 6:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 7:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
						: !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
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
				// A list that was never created, or was created and is empty, both count as unset.
				// Checking here does not create the list.
				return extensions != null && !extensions.isEmpty();
			case 14:
				return subVariables != null && !subVariables.isEmpty();
			case 15:
				return variableParent != null;
			case 16:
				return referencedExec != null;
			case 17:
				return arrayVar != null;
			case 18:
				return connected != CONNECTED_EDEFAULT;
			case 19:
				return elementIndex != ELEMENT_INDEX_EDEFAULT;
			case 20:
				return onDemandArray != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString()
	{
		// A proxy prints only the inherited form. Otherwise the stored attribute fields are
		// appended, not the delegated getter values, and references are left out.
		if (eIsProxy())
			return super.toString();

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
		result.append(", connected: ");
		result.append(connected);
		result.append(", elementIndex: ");
		result.append(elementIndex);
		result.append(')');
		return result.toString();
	}

	/******************************
	 * PLATFORM UTILITY METHODS
	 *******************************/

	@Override
	public int getAspectID()
	{
		// Requires arrayVar to be set, or this throws NullPointerException. The same precondition
		// applies to the other getters below that read arrayVar.
		return arrayVar.getAspectID();
	}

	@Override
	public String getDisplayName()
	{
		// The display name is computed by the on-demand array on every call; the stored
		// displayName is not consulted.
		return getOnDemandArray().getArrayElementName(this);
	}

	@Override
	public Object getInstanceTree()
	{
		// Prints a message to standard output and a stack trace to standard error, then returns
		// null whatever setInstanceTree stored. eGet(7) therefore also yields null.
		System.out.println("ArrayIndexVarProxyImpl.java:getInstanceTree FOund unexpect use");
		Thread.dumpStack();
		return null;
	}

	@Override
	public Object getInstanceTree(boolean expandArrays)
	{
		// The expandArrays argument is ignored. The behaviour matches the no-argument overload.
		System.out.println("ArrayIndexVarProxyImpl.java:getInstanceTree FOund unexpect use");
		Thread.dumpStack();
		return null;
	}

	@Override
	public String getInterfaceName()
	{
		return getOnDemandArray().getArrayElementInterfaceName(this);
	}

	@Override
	public Safetytype getSafetytype()
	{
		// Safety type, library membership, input and output flags all come from the array
		// variable, so every element reports the same values as its array.
		return arrayVar.getSafetytype();
	}

	@Override
	public boolean isInLibrary()
	{
		return arrayVar.isInLibrary();
	}

	@Override
	public boolean isInput()
	{
		return arrayVar.isInput();
	}

	@Override
	public boolean isOutput()
	{
		return arrayVar.isOutput();
	}

	@Override
	public boolean isPartOfComplexVariable()
	{
		// An element always belongs to its array, yet isComplexVariable reports false because the
		// element itself has no sub-variables.
		return true;
	}

	@Override
	public Link getLink()
	{
		// The link is the array variable's link extended by one segment built from the decimal
		// index and the element type string. For example, index 3 adds the instance "3".
		String instance = String.valueOf(elementIndex);
		String type = DatatypeUtilities.getFullStringForDataType(getDatatype());
		return new LinkBuilder(arrayVar.getLink()).add(instance, type).toLink();
	}

	@Override
	public AIfaceDataType getDatatype()
	{
		AIfaceDataType array = null;
		// Two shapes are accepted. If isDDTOfTypeArray accepts the array variable's type, it is a
		// user-defined type whose first contained type is the array. Otherwise the type must
		// itself be an IfaceDataTypeArray, or the cast throws ClassCastException. In both cases
		// the element type of that array is returned, and the stored datatype field is ignored.
		if (DatatypeUtilities.isDDTOfTypeArray(arrayVar.getDatatype()))
		{
			IfaceDataTypeUserDefinedImpl dataType = (IfaceDataTypeUserDefinedImpl) arrayVar.getDatatype();
			array = ((IfaceDataTypeArray) dataType.getContainedTypes().get(0)).getArrayType();
		}
		else
		{
			array = ((IfaceDataTypeArray) arrayVar.getDatatype()).getArrayType();
		}
		return array;
	}

	@Override
	public String getPath()
	{
		// Elements share the array variable's path. Their position is carried in getLink instead.
		return arrayVar.getPath();
	}

	@Override
	public EList<IMAbstractVariable> getSubVariables()
	{
		// array element proxies do not provide sub-variables
		return null;
	}

	@Override
	public boolean isComplexVariable()
	{
		return false;
	}

	@Override
	public Project getProject()
	{
		// The project is taken from the array variable, so this proxy does not need to be
		// contained in a resource to report one.
		return arrayVar.getProject();
	}

	@Override
	public int hashCode()
	{
		// Consistent with equals, because equal proxies share an equal array variable and the same
		// index. Example: elements 0 and 1 of an array with hash h get h and h + 1.
		return arrayVar.hashCode() + this.elementIndex;
	}

	@Override
	public boolean equals(Object obj)
	{
		// Two ArrayIndexVarProxy objects compare as equal when they refer to the same array
		// variable and element index. Other objects fall back to the inherited equality.
		if (obj instanceof ArrayIndexVarProxy)
		{
			ArrayIndexVarProxy other = (ArrayIndexVarProxy) obj;
			// The other side goes through getArrayVar, which may resolve a proxy, while this side
			// compares its stored field. Any ArrayIndexVarProxy implementation qualifies, not only
			// this class.
			if (arrayVar.equals(other.getArrayVar()) && elementIndex == other.getElementIndex())
				return true;
			else
				return false;
		}
		else
			return super.equals(obj);
	}

	@Override
	public PBaseObject getParent()
	{
		// An element's parent in the platform tree is its array variable. Only when none is set
		// does the inherited lookup decide.
		if (arrayVar != null)
			return arrayVar;
		else
			return super.getParent();
	}
}
