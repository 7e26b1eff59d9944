package com.dravera.pas.sspbuildsystem.model.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.sspbuildsystem.model.DataFlowNode;
import com.dravera.pas.sspbuildsystem.model.Element;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.pas.sspbuildsystem.model.IElementConnectionStrategy;
import com.dravera.pas.sspbuildsystem.model.IRuntimeElementVisitor;
import com.dravera.pas.sspbuildsystem.model.InvalidityReaction;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.ModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Element</b></em>'.
 * One element of a consumption or production: a variable with its type, offset and safety part.
 * <!-- end-user-doc -->
 * @generated
 */
public class ElementImpl extends MinimalEObjectImpl.Container implements Element {
	/**
	 * The default value of the '{@link #getElementName() <em>ElementName</em>}' attribute.
	 * @see #getElementName()
	 * @generated
	 * @ordered
	 */
	protected static final String ELEMENT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getElementName() <em>ElementName</em>}' attribute.
	 * @see #getElementName()
	 * @generated
	 * @ordered
	 */
	protected String elementName = ELEMENT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 * @generated
	 * @ordered
	 */
	protected static final int INDEX_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getIndex() <em>Index</em>}' attribute.
	 * @see #getIndex()
	 * @generated
	 * @ordered
	 */
	protected int index = INDEX_EDEFAULT;

	/**
	 * The default value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected static final Fsst FSST_EDEFAULT = Fsst.ST;

	/**
	 * The cached value of the '{@link #getFsst() <em>Fsst</em>}' attribute.
	 * @see #getFsst()
	 * @generated
	 * @ordered
	 */
	protected Fsst fsst = FSST_EDEFAULT;

	/**
	 * The cached value of the '{@link #getElementIMVariable() <em>ElementIMVariable</em>}' reference.
	 * @see #getElementIMVariable()
	 * @generated
	 * @ordered
	 */
	protected IMAbstractVariable elementIMVariable;

	/**
	 * The cached value of the '{@link #getElementConnectionStrategy() <em>ElementConnectionStrategy</em>}' containment reference.
	 * @see #getElementConnectionStrategy()
	 * @generated
	 * @ordered
	 */
	protected IElementConnectionStrategy elementConnectionStrategy;

	/**
	 * The cached value of the '{@link #getParentDataFlowNode() <em>ParentDataFlowNode</em>}' reference.
	 * @see #getParentDataFlowNode()
	 * @generated
	 * @ordered
	 */
	protected DataFlowNode parentDataFlowNode;

	/**
	 * The cached value of the '{@link #getValidBit() <em>ValidBit</em>}' reference.
	 * @see #getValidBit()
	 * @generated
	 * @ordered
	 */
	protected Element validBit;

	/**
	 * The default value of the '{@link #getInvalidityReaction() <em>InvalidityReaction</em>}' attribute.
	 * @see #getInvalidityReaction()
	 * @generated
	 * @ordered
	 */
	protected static final InvalidityReaction INVALIDITY_REACTION_EDEFAULT = InvalidityReaction.WORK_WITH_THE_SAFE_VALUE_ZERO;

	/**
	 * The cached value of the '{@link #getInvalidityReaction() <em>InvalidityReaction</em>}' attribute.
	 * @see #getInvalidityReaction()
	 * @generated
	 * @ordered
	 */
	protected InvalidityReaction invalidityReaction = INVALIDITY_REACTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected static final int OFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getOffset() <em>Offset</em>}' attribute.
	 * @see #getOffset()
	 * @generated
	 * @ordered
	 */
	protected int offset = OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getBitoffset() <em>Bitoffset</em>}' attribute.
	 * @see #getBitoffset()
	 * @generated
	 * @ordered
	 */
	protected static final int BITOFFSET_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBitoffset() <em>Bitoffset</em>}' attribute.
	 * @see #getBitoffset()
	 * @generated
	 * @ordered
	 */
	protected int bitoffset = BITOFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #isDefinesOffset() <em>DefinesOffset</em>}' attribute.
	 * @see #isDefinesOffset()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DEFINES_OFFSET_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDefinesOffset() <em>DefinesOffset</em>}' attribute.
	 * @see #isDefinesOffset()
	 * @generated
	 * @ordered
	 */
	protected boolean definesOffset = DEFINES_OFFSET_EDEFAULT;

	/**
	 * The default value of the '{@link #getLogicalAddress() <em>LogicalAddress</em>}' attribute.
	 * @see #getLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String LOGICAL_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLogicalAddress() <em>LogicalAddress</em>}' attribute.
	 * @see #getLogicalAddress()
	 * @generated
	 * @ordered
	 */
	protected String logicalAddress = LOGICAL_ADDRESS_EDEFAULT;

	/**
	 * The cached value of the '{@link #getValidExtensionFor() <em>ValidExtensionFor</em>}' reference.
	 * @see #getValidExtensionFor()
	 * @generated
	 * @ordered
	 */
	protected EList<Element> validExtensionFor;

	/**
	 * The cached value of the '{@link #getValidExtension() <em>ValidExtension</em>}' reference.
	 * @see #getValidExtension()
	 * @generated
	 * @ordered
	 */
	protected Element validExtension;

	/**
	 * The default value of the '{@link #isPartOfAgree() <em>PartOfAgree</em>}' attribute.
	 * @see #isPartOfAgree()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PART_OF_AGREE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPartOfAgree() <em>PartOfAgree</em>}' attribute.
	 * @see #isPartOfAgree()
	 * @generated
	 * @ordered
	 */
	protected boolean partOfAgree = PART_OF_AGREE_EDEFAULT;

	/**
	 * The default value of the '{@link #getNumberOfElements() <em>NumberOfElements</em>}' attribute.
	 * @see #getNumberOfElements()
	 * @generated
	 * @ordered
	 */
	protected static final int NUMBER_OF_ELEMENTS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNumberOfElements() <em>NumberOfElements</em>}' attribute.
	 * @see #getNumberOfElements()
	 * @generated
	 * @ordered
	 */
	protected int numberOfElements = NUMBER_OF_ELEMENTS_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * Every element starts with the default connection strategy (its source the element itself),
	 * which the safety loop's mapping walk follows; the network manager's elements replace it with
	 * their own.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected ElementImpl() {
		super();
		IElementConnectionStrategy strategy = ModelFactory.eINSTANCE.createDefaultElementConnectionStrategy();
		strategy.setSourceElement(this);
		setElementConnectionStrategy(strategy);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.ELEMENT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getElementName() {
		return elementName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementName(String newElementName) {
		String oldElementName = elementName;
		elementName = newElementName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_NAME, oldElementName, elementName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getType() {
		return type;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__TYPE, oldType, type));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getIndex() {
		return index;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIndex(int newIndex) {
		int oldIndex = index;
		index = newIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__INDEX, oldIndex, index));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Fsst getFsst() {
		return fsst;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setFsst(Fsst newFsst) {
		Fsst oldFsst = fsst;
		fsst = newFsst == null ? FSST_EDEFAULT : newFsst;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__FSST, oldFsst, fsst));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IMAbstractVariable getElementIMVariable() {
		if (elementIMVariable != null && elementIMVariable.eIsProxy()) {
			InternalEObject oldElementIMVariable = (InternalEObject)elementIMVariable;
			elementIMVariable = (IMAbstractVariable)eResolveProxy(oldElementIMVariable);
			if (elementIMVariable != oldElementIMVariable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE, oldElementIMVariable, elementIMVariable));
			}
		}
		return elementIMVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public IMAbstractVariable basicGetElementIMVariable() {
		return elementIMVariable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setElementIMVariable(IMAbstractVariable newElementIMVariable) {
		IMAbstractVariable oldElementIMVariable = elementIMVariable;
		elementIMVariable = newElementIMVariable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE, oldElementIMVariable, elementIMVariable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public IElementConnectionStrategy getElementConnectionStrategy() {
		return elementConnectionStrategy;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetElementConnectionStrategy(IElementConnectionStrategy newElementConnectionStrategy, NotificationChain msgs) {
		IElementConnectionStrategy oldElementConnectionStrategy = elementConnectionStrategy;
		elementConnectionStrategy = newElementConnectionStrategy;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, oldElementConnectionStrategy, newElementConnectionStrategy);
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
	public void setElementConnectionStrategy(IElementConnectionStrategy newElementConnectionStrategy) {
		if (newElementConnectionStrategy != elementConnectionStrategy) {
			NotificationChain msgs = null;
			if (elementConnectionStrategy != null)
				msgs = ((InternalEObject)elementConnectionStrategy).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, null, msgs);
			if (newElementConnectionStrategy != null)
				msgs = ((InternalEObject)newElementConnectionStrategy).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, null, msgs);
			msgs = basicSetElementConnectionStrategy(newElementConnectionStrategy, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY, newElementConnectionStrategy, newElementConnectionStrategy));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public DataFlowNode getParentDataFlowNode() {
		if (parentDataFlowNode != null && parentDataFlowNode.eIsProxy()) {
			InternalEObject oldParentDataFlowNode = (InternalEObject)parentDataFlowNode;
			parentDataFlowNode = (DataFlowNode)eResolveProxy(oldParentDataFlowNode);
			if (parentDataFlowNode != oldParentDataFlowNode) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE, oldParentDataFlowNode, parentDataFlowNode));
			}
		}
		return parentDataFlowNode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public DataFlowNode basicGetParentDataFlowNode() {
		return parentDataFlowNode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParentDataFlowNode(DataFlowNode newParentDataFlowNode) {
		DataFlowNode oldParentDataFlowNode = parentDataFlowNode;
		parentDataFlowNode = newParentDataFlowNode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE, oldParentDataFlowNode, parentDataFlowNode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Element getValidBit() {
		if (validBit != null && validBit.eIsProxy()) {
			InternalEObject oldValidBit = (InternalEObject)validBit;
			validBit = (Element)eResolveProxy(oldValidBit);
			if (validBit != oldValidBit) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__VALID_BIT, oldValidBit, validBit));
			}
		}
		return validBit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Element basicGetValidBit() {
		return validBit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidBit(Element newValidBit) {
		Element oldValidBit = validBit;
		validBit = newValidBit;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__VALID_BIT, oldValidBit, validBit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InvalidityReaction getInvalidityReaction() {
		return invalidityReaction;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInvalidityReaction(InvalidityReaction newInvalidityReaction) {
		InvalidityReaction oldInvalidityReaction = invalidityReaction;
		invalidityReaction = newInvalidityReaction == null ? INVALIDITY_REACTION_EDEFAULT : newInvalidityReaction;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__INVALIDITY_REACTION, oldInvalidityReaction, invalidityReaction));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getOffset() {
		return offset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOffset(int newOffset) {
		int oldOffset = offset;
		offset = newOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__OFFSET, oldOffset, offset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getBitoffset() {
		return bitoffset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBitoffset(int newBitoffset) {
		int oldBitoffset = bitoffset;
		bitoffset = newBitoffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__BITOFFSET, oldBitoffset, bitoffset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isDefinesOffset() {
		return definesOffset;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setDefinesOffset(boolean newDefinesOffset) {
		boolean oldDefinesOffset = definesOffset;
		definesOffset = newDefinesOffset;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__DEFINES_OFFSET, oldDefinesOffset, definesOffset));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLogicalAddress() {
		return logicalAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLogicalAddress(String newLogicalAddress) {
		String oldLogicalAddress = logicalAddress;
		logicalAddress = newLogicalAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__LOGICAL_ADDRESS, oldLogicalAddress, logicalAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Element> getValidExtensionFor() {
		if (validExtensionFor == null) {
			validExtensionFor = new EObjectResolvingEList<Element>(Element.class, this, ModelPackage.ELEMENT__VALID_EXTENSION_FOR);
		}
		return validExtensionFor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Element getValidExtension() {
		if (validExtension != null && validExtension.eIsProxy()) {
			InternalEObject oldValidExtension = (InternalEObject)validExtension;
			validExtension = (Element)eResolveProxy(oldValidExtension);
			if (validExtension != oldValidExtension) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.ELEMENT__VALID_EXTENSION, oldValidExtension, validExtension));
			}
		}
		return validExtension;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Element basicGetValidExtension() {
		return validExtension;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValidExtension(Element newValidExtension) {
		Element oldValidExtension = validExtension;
		validExtension = newValidExtension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__VALID_EXTENSION, oldValidExtension, validExtension));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isPartOfAgree() {
		return partOfAgree;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPartOfAgree(boolean newPartOfAgree) {
		boolean oldPartOfAgree = partOfAgree;
		partOfAgree = newPartOfAgree;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__PART_OF_AGREE, oldPartOfAgree, partOfAgree));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getNumberOfElements() {
		return numberOfElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNumberOfElements(int newNumberOfElements) {
		int oldNumberOfElements = numberOfElements;
		numberOfElements = newNumberOfElements;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS, oldNumberOfElements, numberOfElements));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Lets the visitor visit this element; false if there is no visitor.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean accept(IRuntimeElementVisitor visitor) {
		if (visitor == null) {
			return false;
		}
		visitor.visit(this);
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				return basicSetElementConnectionStrategy(null, msgs);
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
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				return getElementName();
			case ModelPackage.ELEMENT__TYPE:
				return getType();
			case ModelPackage.ELEMENT__INDEX:
				return getIndex();
			case ModelPackage.ELEMENT__FSST:
				return getFsst();
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				if (resolve) return getElementIMVariable();
				return basicGetElementIMVariable();
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				return getElementConnectionStrategy();
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				if (resolve) return getParentDataFlowNode();
				return basicGetParentDataFlowNode();
			case ModelPackage.ELEMENT__VALID_BIT:
				if (resolve) return getValidBit();
				return basicGetValidBit();
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				return getInvalidityReaction();
			case ModelPackage.ELEMENT__OFFSET:
				return getOffset();
			case ModelPackage.ELEMENT__BITOFFSET:
				return getBitoffset();
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				return isDefinesOffset();
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				return getLogicalAddress();
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				return getValidExtensionFor();
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				if (resolve) return getValidExtension();
				return basicGetValidExtension();
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				return isPartOfAgree();
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				return getNumberOfElements();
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
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				setElementName((String)newValue);
				return;
			case ModelPackage.ELEMENT__TYPE:
				setType((String)newValue);
				return;
			case ModelPackage.ELEMENT__INDEX:
				setIndex((Integer)newValue);
				return;
			case ModelPackage.ELEMENT__FSST:
				setFsst((Fsst)newValue);
				return;
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				setElementIMVariable((IMAbstractVariable)newValue);
				return;
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				setElementConnectionStrategy((IElementConnectionStrategy)newValue);
				return;
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				setParentDataFlowNode((DataFlowNode)newValue);
				return;
			case ModelPackage.ELEMENT__VALID_BIT:
				setValidBit((Element)newValue);
				return;
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				setInvalidityReaction((InvalidityReaction)newValue);
				return;
			case ModelPackage.ELEMENT__OFFSET:
				setOffset((Integer)newValue);
				return;
			case ModelPackage.ELEMENT__BITOFFSET:
				setBitoffset((Integer)newValue);
				return;
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				setDefinesOffset((Boolean)newValue);
				return;
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				setLogicalAddress((String)newValue);
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				getValidExtensionFor().clear();
				getValidExtensionFor().addAll((Collection<? extends Element>)newValue);
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				setValidExtension((Element)newValue);
				return;
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				setPartOfAgree((Boolean)newValue);
				return;
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				setNumberOfElements((Integer)newValue);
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
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				setElementName(ELEMENT_NAME_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__INDEX:
				setIndex(INDEX_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__FSST:
				setFsst(FSST_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				setElementIMVariable((IMAbstractVariable)null);
				return;
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				setElementConnectionStrategy((IElementConnectionStrategy)null);
				return;
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				setParentDataFlowNode((DataFlowNode)null);
				return;
			case ModelPackage.ELEMENT__VALID_BIT:
				setValidBit((Element)null);
				return;
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				setInvalidityReaction(INVALIDITY_REACTION_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__OFFSET:
				setOffset(OFFSET_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__BITOFFSET:
				setBitoffset(BITOFFSET_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				setDefinesOffset(DEFINES_OFFSET_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				setLogicalAddress(LOGICAL_ADDRESS_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				getValidExtensionFor().clear();
				return;
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				setValidExtension((Element)null);
				return;
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				setPartOfAgree(PART_OF_AGREE_EDEFAULT);
				return;
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				setNumberOfElements(NUMBER_OF_ELEMENTS_EDEFAULT);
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
			case ModelPackage.ELEMENT__ELEMENT_NAME:
				return ELEMENT_NAME_EDEFAULT == null ? elementName != null : !ELEMENT_NAME_EDEFAULT.equals(elementName);
			case ModelPackage.ELEMENT__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ModelPackage.ELEMENT__INDEX:
				return index != INDEX_EDEFAULT;
			case ModelPackage.ELEMENT__FSST:
				return fsst != FSST_EDEFAULT;
			case ModelPackage.ELEMENT__ELEMENT_IM_VARIABLE:
				return elementIMVariable != null;
			case ModelPackage.ELEMENT__ELEMENT_CONNECTION_STRATEGY:
				return elementConnectionStrategy != null;
			case ModelPackage.ELEMENT__PARENT_DATA_FLOW_NODE:
				return parentDataFlowNode != null;
			case ModelPackage.ELEMENT__VALID_BIT:
				return validBit != null;
			case ModelPackage.ELEMENT__INVALIDITY_REACTION:
				return invalidityReaction != INVALIDITY_REACTION_EDEFAULT;
			case ModelPackage.ELEMENT__OFFSET:
				return offset != OFFSET_EDEFAULT;
			case ModelPackage.ELEMENT__BITOFFSET:
				return bitoffset != BITOFFSET_EDEFAULT;
			case ModelPackage.ELEMENT__DEFINES_OFFSET:
				return definesOffset != DEFINES_OFFSET_EDEFAULT;
			case ModelPackage.ELEMENT__LOGICAL_ADDRESS:
				return LOGICAL_ADDRESS_EDEFAULT == null ? logicalAddress != null : !LOGICAL_ADDRESS_EDEFAULT.equals(logicalAddress);
			case ModelPackage.ELEMENT__VALID_EXTENSION_FOR:
				return validExtensionFor != null && !validExtensionFor.isEmpty();
			case ModelPackage.ELEMENT__VALID_EXTENSION:
				return validExtension != null;
			case ModelPackage.ELEMENT__PART_OF_AGREE:
				return partOfAgree != PART_OF_AGREE_EDEFAULT;
			case ModelPackage.ELEMENT__NUMBER_OF_ELEMENTS:
				return numberOfElements != NUMBER_OF_ELEMENTS_EDEFAULT;
		}
		return super.eIsSet(featureID);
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
		result.append(" (elementName: ");
		result.append(elementName);
		result.append(", type: ");
		result.append(type);
		result.append(", index: ");
		result.append(index);
		result.append(", fsst: ");
		result.append(fsst);
		result.append(", invalidityReaction: ");
		result.append(invalidityReaction);
		result.append(", offset: ");
		result.append(offset);
		result.append(", bitoffset: ");
		result.append(bitoffset);
		result.append(", definesOffset: ");
		result.append(definesOffset);
		result.append(", logicalAddress: ");
		result.append(logicalAddress);
		result.append(", partOfAgree: ");
		result.append(partOfAgree);
		result.append(", numberOfElements: ");
		result.append(numberOfElements);
		result.append(')');
		return result.toString();
	}

} //ElementImpl
