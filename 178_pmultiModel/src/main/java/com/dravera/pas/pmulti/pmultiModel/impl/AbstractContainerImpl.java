/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import org.eclipse.emf.common.util.EMap;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl#getBlock <em>Block</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl#getPage <em>Page</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl#getGridPosition <em>Grid Position</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractContainerImpl extends PBaseObjectImpl implements AbstractContainer {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getPage() <em>Page</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPage()
	 * @generated
	 * @ordered
	 */
	protected Page page;

	/**
	 * The cached value of the '{@link #getGridPosition() <em>Grid Position</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGridPosition()
	 * @generated
	 * @ordered
	 */
	protected GridPosition gridPosition;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AbstractContainerImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.ABSTRACT_CONTAINER;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AbstractBlock getBlock() {
		AbstractBlock block = basicGetBlock();
		return block != null && block.eIsProxy() ? (AbstractBlock)eResolveProxy((InternalEObject)block) : block;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AbstractBlock basicGetBlock() {

		// The page holds the blocks in its position maps; a container is the view of one cell.
		Page thePage = getPage();
		if (thePage == null || getGridPosition() == null) {
			return null;
		}
		if (this instanceof FunctionBlockContainer) {
			return thePage.getBlockPositionMap().get(getGridPosition().getString());
		}
		return getLadderMap(thePage).get(Integer.valueOf(getRow()));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setBlock(AbstractBlock newBlock) {

		Page thePage = getPage();
		if (thePage == null || getGridPosition() == null) {
			return;
		}
		AbstractBlock oldBlock = basicGetBlock();
		if (oldBlock == newBlock) {
			return;
		}
		if (newBlock != null && thePage instanceof PageImpl) {
			((PageImpl) thePage).removeBlock(newBlock);
		}
		if (this instanceof FunctionBlockContainer) {
			if (newBlock == null) {
				thePage.getBlockPositionMap().removeKey(getGridPosition().getString());
			} else {
				thePage.getBlockPositionMap().put(getGridPosition().getString(), newBlock);
			}
		} else {
			if (newBlock == null) {
				getLadderMap(thePage).removeKey(getRow());
			} else {
				getLadderMap(thePage).put(getRow(), newBlock);
			}
		}
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.ABSTRACT_CONTAINER__BLOCK, oldBlock, newBlock));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Page getPage() {
		if (page != null && page.eIsProxy()) {
			InternalEObject oldPage = (InternalEObject)page;
			page = (Page)eResolveProxy(oldPage);
			if (page != oldPage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.ABSTRACT_CONTAINER__PAGE, oldPage, page));
			}
		}
		return page;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Page basicGetPage() {
		return page;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPage(Page newPage) {
		Page oldPage = page;
		page = newPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.ABSTRACT_CONTAINER__PAGE, oldPage, page));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public GridPosition getGridPosition() {
		return gridPosition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetGridPosition(GridPosition newGridPosition, NotificationChain msgs) {
		GridPosition oldGridPosition = gridPosition;
		gridPosition = newGridPosition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION, oldGridPosition, newGridPosition);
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
	public void setGridPosition(GridPosition newGridPosition) {
		if (newGridPosition != gridPosition) {
			NotificationChain msgs = null;
			if (gridPosition != null)
				msgs = ((InternalEObject)gridPosition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION, null, msgs);
			if (newGridPosition != null)
				msgs = ((InternalEObject)newGridPosition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION, null, msgs);
			msgs = basicSetGridPosition(newGridPosition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION, newGridPosition, newGridPosition));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getRow() {

		return getGridPosition() != null ? getGridPosition().getY() : 0;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION:
				return basicSetGridPosition(null, msgs);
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
			case PmultiPackage.ABSTRACT_CONTAINER__BLOCK:
				if (resolve) return getBlock();
				return basicGetBlock();
			case PmultiPackage.ABSTRACT_CONTAINER__PAGE:
				if (resolve) return getPage();
				return basicGetPage();
			case PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION:
				return getGridPosition();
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
			case PmultiPackage.ABSTRACT_CONTAINER__BLOCK:
				setBlock((AbstractBlock)newValue);
				return;
			case PmultiPackage.ABSTRACT_CONTAINER__PAGE:
				setPage((Page)newValue);
				return;
			case PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION:
				setGridPosition((GridPosition)newValue);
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
			case PmultiPackage.ABSTRACT_CONTAINER__BLOCK:
				setBlock((AbstractBlock)null);
				return;
			case PmultiPackage.ABSTRACT_CONTAINER__PAGE:
				setPage((Page)null);
				return;
			case PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION:
				setGridPosition((GridPosition)null);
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
			case PmultiPackage.ABSTRACT_CONTAINER__BLOCK:
				return basicGetBlock() != null;
			case PmultiPackage.ABSTRACT_CONTAINER__PAGE:
				return page != null;
			case PmultiPackage.ABSTRACT_CONTAINER__GRID_POSITION:
				return gridPosition != null;
		}
		return super.eIsSet(featureID);
	}



	/**
	 * @generated NOT
	 */
	private EMap<Integer, AbstractBlock> getLadderMap(Page thePage) {
		return this instanceof InputContainer ? thePage.getInputMap() : thePage.getOutputMap();
	}
} //AbstractContainerImpl
