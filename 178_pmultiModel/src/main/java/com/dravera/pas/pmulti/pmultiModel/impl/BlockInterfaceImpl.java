/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.model.PBaseObject;
import org.eclipse.emf.common.util.BasicEList;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Block Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getBlock <em>Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getParameterValue <em>Parameter Value</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#isNegated <em>Negated</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getLinkAddress <em>Link Address</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getParameterName <em>Parameter Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockInterfaceImpl#getMissing <em>Missing</em>}</li>
 * </ul>
 *
 * @generated
 */
public class BlockInterfaceImpl extends IMBlockInterfaceImpl implements BlockInterface {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getBlock() <em>Block</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlock()
	 * @generated
	 * @ordered
	 */
	protected AbstractBlock block;

	/**
	 * The default value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected static final InterfaceCategory CATEGORY_EDEFAULT = InterfaceCategory.CONNECTION_POINTS;

	/**
	 * The cached value of the '{@link #getCategory() <em>Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCategory()
	 * @generated
	 * @ordered
	 */
	protected InterfaceCategory category = CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getType()
	 * @generated
	 * @ordered
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterValue() <em>Parameter Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameterValue()
	 * @generated
	 * @ordered
	 */
	protected static final String PARAMETER_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParameterValue() <em>Parameter Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameterValue()
	 * @generated
	 * @ordered
	 */
	protected String parameterValue = PARAMETER_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNegated()
	 * @generated
	 * @ordered
	 */
	protected static final boolean NEGATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isNegated() <em>Negated</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isNegated()
	 * @generated
	 * @ordered
	 */
	protected boolean negated = NEGATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getLinkAddress() <em>Link Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLinkAddress()
	 * @generated
	 * @ordered
	 */
	protected static final String LINK_ADDRESS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLinkAddress() <em>Link Address</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLinkAddress()
	 * @generated
	 * @ordered
	 */
	protected String linkAddress = LINK_ADDRESS_EDEFAULT;

	/**
	 * The default value of the '{@link #getParameterName() <em>Parameter Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameterName()
	 * @generated
	 * @ordered
	 */
	protected static final String PARAMETER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getParameterName() <em>Parameter Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameterName()
	 * @generated
	 * @ordered
	 */
	protected String parameterName = PARAMETER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getMissing() <em>Missing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMissing()
	 * @generated
	 * @ordered
	 */
	protected static final Boolean MISSING_EDEFAULT = Boolean.FALSE;

	/**
	 * The cached value of the '{@link #getMissing() <em>Missing</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMissing()
	 * @generated
	 * @ordered
	 */
	protected Boolean missing = MISSING_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BlockInterfaceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_INTERFACE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AbstractBlock getBlock() {
		return block;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBlock(AbstractBlock newBlock) {
		AbstractBlock oldBlock = block;
		block = newBlock;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__BLOCK, oldBlock, block));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public InterfaceCategory getCategory() {
		return category;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCategory(InterfaceCategory newCategory) {
		InterfaceCategory oldCategory = category;
		category = newCategory == null ? CATEGORY_EDEFAULT : newCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__CATEGORY, oldCategory, category));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__TYPE, oldType, type));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getParameterValue() {
		return parameterValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParameterValue(String newParameterValue) {
		String oldParameterValue = parameterValue;
		parameterValue = newParameterValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__PARAMETER_VALUE, oldParameterValue, parameterValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isNegated() {
		return negated;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setNegated(boolean newNegated) {
		boolean oldNegated = negated;
		negated = newNegated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__NEGATED, oldNegated, negated));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLinkAddress() {
		return linkAddress;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLinkAddress(String newLinkAddress) {
		String oldLinkAddress = linkAddress;
		linkAddress = newLinkAddress;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__LINK_ADDRESS, oldLinkAddress, linkAddress));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getParameterName() {
		return parameterName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setParameterName(String newParameterName) {
		String oldParameterName = parameterName;
		parameterName = newParameterName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__PARAMETER_NAME, oldParameterName, parameterName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Boolean getMissing() {
		return missing;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setMissing(Boolean newMissing) {
		Boolean oldMissing = missing;
		missing = newMissing;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_INTERFACE__MISSING, oldMissing, missing));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public String getAddressName() {

		// Ladder blocks show their interface under its own name, every other block as "block.interface".
		String prefix = ""; //$NON-NLS-1$
		if (getBlock() != null && !(getBlock() instanceof AbstractLadderBlock)) {
			prefix = getBlock().getName() + "."; //$NON-NLS-1$
		}
		return getName() != null ? prefix + getName() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public AbstractBlock getAbstractBlock() {

		return getBlock();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Page getPage() {

		return getBlock() != null ? getBlock().getPage() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Connection getConnection() {

		EList<Connection> connections = getConnections();
		return connections.isEmpty() ? null : connections.get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Connection> getConnections() {

		Page page = getPage();
		if (page == null) {
			return new BasicEList<Connection>();
		}
		return page.getConnectionsForInterface(getAddressName(), this instanceof InputInterface);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<BlockInterface> getSubInterfaces() {

		EList<BlockInterface> subInterfaces = new BasicEList<BlockInterface>();
		for (IMAbstractVariable subVariable : getSubVariables()) {
			if (subVariable instanceof BlockInterface) {
				subInterfaces.add((BlockInterface) subVariable);
			}
		}
		return subInterfaces;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setMissing() {

		setMissing(Boolean.TRUE);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case PmultiPackage.BLOCK_INTERFACE__BLOCK:
				return getBlock();
			case PmultiPackage.BLOCK_INTERFACE__CATEGORY:
				return getCategory();
			case PmultiPackage.BLOCK_INTERFACE__TYPE:
				return getType();
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_VALUE:
				return getParameterValue();
			case PmultiPackage.BLOCK_INTERFACE__NEGATED:
				return isNegated();
			case PmultiPackage.BLOCK_INTERFACE__LINK_ADDRESS:
				return getLinkAddress();
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_NAME:
				return getParameterName();
			case PmultiPackage.BLOCK_INTERFACE__MISSING:
				return getMissing();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case PmultiPackage.BLOCK_INTERFACE__BLOCK:
				setBlock((AbstractBlock)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__CATEGORY:
				setCategory((InterfaceCategory)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__TYPE:
				setType((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_VALUE:
				setParameterValue((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__NEGATED:
				setNegated((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__LINK_ADDRESS:
				setLinkAddress((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_NAME:
				setParameterName((String)newValue);
				return;
			case PmultiPackage.BLOCK_INTERFACE__MISSING:
				setMissing((Boolean)newValue);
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
			case PmultiPackage.BLOCK_INTERFACE__BLOCK:
				setBlock((AbstractBlock)null);
				return;
			case PmultiPackage.BLOCK_INTERFACE__CATEGORY:
				setCategory(CATEGORY_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_VALUE:
				setParameterValue(PARAMETER_VALUE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE__NEGATED:
				setNegated(NEGATED_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE__LINK_ADDRESS:
				setLinkAddress(LINK_ADDRESS_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_NAME:
				setParameterName(PARAMETER_NAME_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_INTERFACE__MISSING:
				setMissing(MISSING_EDEFAULT);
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
			case PmultiPackage.BLOCK_INTERFACE__BLOCK:
				return block != null;
			case PmultiPackage.BLOCK_INTERFACE__CATEGORY:
				return category != CATEGORY_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE__TYPE:
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_VALUE:
				return PARAMETER_VALUE_EDEFAULT == null ? parameterValue != null : !PARAMETER_VALUE_EDEFAULT.equals(parameterValue);
			case PmultiPackage.BLOCK_INTERFACE__NEGATED:
				return negated != NEGATED_EDEFAULT;
			case PmultiPackage.BLOCK_INTERFACE__LINK_ADDRESS:
				return LINK_ADDRESS_EDEFAULT == null ? linkAddress != null : !LINK_ADDRESS_EDEFAULT.equals(linkAddress);
			case PmultiPackage.BLOCK_INTERFACE__PARAMETER_NAME:
				return PARAMETER_NAME_EDEFAULT == null ? parameterName != null : !PARAMETER_NAME_EDEFAULT.equals(parameterName);
			case PmultiPackage.BLOCK_INTERFACE__MISSING:
				return MISSING_EDEFAULT == null ? missing != null : !MISSING_EDEFAULT.equals(missing);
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
		result.append(" (category: ");
		result.append(category);
		result.append(", type: ");
		result.append(type);
		result.append(", parameterValue: ");
		result.append(parameterValue);
		result.append(", negated: ");
		result.append(negated);
		result.append(", linkAddress: ");
		result.append(linkAddress);
		result.append(", parameterName: ");
		result.append(parameterName);
		result.append(", missing: ");
		result.append(missing);
		result.append(')');
		return result.toString();
	}



	/**
	 * The link of the block, followed by the interface name.
	 * @generated NOT
	 */
	@Override
	public Link getLink() {
		LinkBuilder builder = new LinkBuilder();
		if (getBlock() != null) {
			builder.add(getBlock().getLink());
		}
		return builder.add(new Link(getName())).toLink();
	}


	/**
	 * The interfaces of a block are built from its type and held by the block, so the block is their parent.
	 * @generated NOT
	 */
	@Override
	public PBaseObject getParent() {
		return getBlock() != null ? getBlock() : super.getParent();
	}
} //BlockInterfaceImpl
