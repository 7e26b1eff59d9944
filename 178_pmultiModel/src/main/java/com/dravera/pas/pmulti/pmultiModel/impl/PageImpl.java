/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.common.util.BasicEList;
import java.util.Map;
import java.util.ArrayList;
import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlockContainer;
import com.dravera.pas.pmulti.pmultiModel.GridPosition;
import com.dravera.pas.pmulti.pmultiModel.InputContainer;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.MultiProtectionProperty;
import com.dravera.pas.pmulti.pmultiModel.OutputContainer;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Page</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getFunctionBlockContainers <em>Function Block Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getInputContainers <em>Input Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getOutputContainers <em>Output Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getConnections <em>Connections</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getCbType <em>Cb Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getBlockPositionMap <em>Block Position Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getInputMap <em>Input Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getOutputMap <em>Output Map</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getMultiProtectionProperty <em>Multi Protection Property</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getRows <em>Rows</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getColumns <em>Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getZoom <em>Zoom</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getWidthBetweenColumns <em>Width Between Columns</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getReviewerName <em>Reviewer Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#getReviewDate <em>Review Date</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#isIspregraduatededitor <em>Ispregraduatededitor</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageImpl#isPowerflowPage <em>Powerflow Page</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PageImpl extends PVersionObjectImpl implements Page {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getFunctionBlockContainers() <em>Function Block Containers</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFunctionBlockContainers()
	 * @generated
	 * @ordered
	 */
	protected EList<FunctionBlockContainer> functionBlockContainers;

	/**
	 * The cached value of the '{@link #getInputContainers() <em>Input Containers</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputContainers()
	 * @generated
	 * @ordered
	 */
	protected EList<InputContainer> inputContainers;

	/**
	 * The cached value of the '{@link #getOutputContainers() <em>Output Containers</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputContainers()
	 * @generated
	 * @ordered
	 */
	protected EList<OutputContainer> outputContainers;

	/**
	 * The cached value of the '{@link #getConnections() <em>Connections</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConnections()
	 * @generated
	 * @ordered
	 */
	protected EList<Connection> connections;

	/**
	 * The cached value of the '{@link #getCbType() <em>Cb Type</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCbType()
	 * @generated
	 * @ordered
	 */
	protected ComponentBlockType cbType;

	/**
	 * The cached value of the '{@link #getBlockPositionMap() <em>Block Position Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockPositionMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, AbstractBlock> blockPositionMap;

	/**
	 * The cached value of the '{@link #getInputMap() <em>Input Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<Integer, AbstractBlock> inputMap;

	/**
	 * The cached value of the '{@link #getOutputMap() <em>Output Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputMap()
	 * @generated
	 * @ordered
	 */
	protected EMap<Integer, AbstractBlock> outputMap;

	/**
	 * The cached value of the '{@link #getMultiProtectionProperty() <em>Multi Protection Property</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMultiProtectionProperty()
	 * @generated
	 * @ordered
	 */
	protected MultiProtectionProperty multiProtectionProperty;

	/**
	 * The default value of the '{@link #getRows() <em>Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRows()
	 * @generated
	 * @ordered
	 */
	protected static final int ROWS_EDEFAULT = 12;

	/**
	 * The cached value of the '{@link #getRows() <em>Rows</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRows()
	 * @generated
	 * @ordered
	 */
	protected int rows = ROWS_EDEFAULT;

	/**
	 * The default value of the '{@link #getColumns() <em>Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected static final int COLUMNS_EDEFAULT = 4;

	/**
	 * The cached value of the '{@link #getColumns() <em>Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumns()
	 * @generated
	 * @ordered
	 */
	protected int columns = COLUMNS_EDEFAULT;

	/**
	 * The default value of the '{@link #getZoom() <em>Zoom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getZoom()
	 * @generated
	 * @ordered
	 */
	protected static final double ZOOM_EDEFAULT = 1.0;

	/**
	 * The cached value of the '{@link #getZoom() <em>Zoom</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getZoom()
	 * @generated
	 * @ordered
	 */
	protected double zoom = ZOOM_EDEFAULT;

	/**
	 * The default value of the '{@link #getWidthBetweenColumns() <em>Width Between Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWidthBetweenColumns()
	 * @generated
	 * @ordered
	 */
	protected static final int WIDTH_BETWEEN_COLUMNS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getWidthBetweenColumns() <em>Width Between Columns</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWidthBetweenColumns()
	 * @generated
	 * @ordered
	 */
	protected int widthBetweenColumns = WIDTH_BETWEEN_COLUMNS_EDEFAULT;

	/**
	 * The default value of the '{@link #getReviewerName() <em>Reviewer Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReviewerName()
	 * @generated
	 * @ordered
	 */
	protected static final String REVIEWER_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReviewerName() <em>Reviewer Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReviewerName()
	 * @generated
	 * @ordered
	 */
	protected String reviewerName = REVIEWER_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getReviewDate() <em>Review Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReviewDate()
	 * @generated
	 * @ordered
	 */
	protected static final Date REVIEW_DATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReviewDate() <em>Review Date</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReviewDate()
	 * @generated
	 * @ordered
	 */
	protected Date reviewDate = REVIEW_DATE_EDEFAULT;

	/**
	 * The default value of the '{@link #isIspregraduatededitor() <em>Ispregraduatededitor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIspregraduatededitor()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ISPREGRADUATEDEDITOR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isIspregraduatededitor() <em>Ispregraduatededitor</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isIspregraduatededitor()
	 * @generated
	 * @ordered
	 */
	protected boolean ispregraduatededitor = ISPREGRADUATEDEDITOR_EDEFAULT;

	/**
	 * The default value of the '{@link #isPowerflowPage() <em>Powerflow Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPowerflowPage()
	 * @generated
	 * @ordered
	 */
	protected static final boolean POWERFLOW_PAGE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPowerflowPage() <em>Powerflow Page</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPowerflowPage()
	 * @generated
	 * @ordered
	 */
	protected boolean powerflowPage = POWERFLOW_PAGE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PageImpl() {
		super();
		// a page is kept in a file named after its id (<page id>.semantic), so every page has one
		if (getId() == null || "".equals(getId())) {
			this.id = org.eclipse.emf.ecore.util.EcoreUtil.generateUUID();
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.PAGE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<FunctionBlockContainer> getFunctionBlockContainers() {

		syncContainers();
		return functionBlockContainers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<InputContainer> getInputContainers() {

		syncContainers();
		return inputContainers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<OutputContainer> getOutputContainers() {

		syncContainers();
		return outputContainers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Connection> getConnections() {
		if (connections == null) {
			connections = new EObjectContainmentEList<Connection>(Connection.class, this, PmultiPackage.PAGE__CONNECTIONS);
		}
		return connections;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ComponentBlockType getCbType() {
		if (cbType != null && cbType.eIsProxy()) {
			InternalEObject oldCbType = (InternalEObject)cbType;
			cbType = (ComponentBlockType)eResolveProxy(oldCbType);
			if (cbType != oldCbType) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.PAGE__CB_TYPE, oldCbType, cbType));
			}
		}
		return cbType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ComponentBlockType basicGetCbType() {
		return cbType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setCbType(ComponentBlockType newCbType) {
		ComponentBlockType oldCbType = cbType;
		cbType = newCbType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__CB_TYPE, oldCbType, cbType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, AbstractBlock> getBlockPositionMap() {
		if (blockPositionMap == null) {
			blockPositionMap = new EcoreEMap<String,AbstractBlock>(PmultiPackage.Literals.STRING_TO_ABSTRACT_BLOCK_MAP, StringToAbstractBlockMapImpl.class, this, PmultiPackage.PAGE__BLOCK_POSITION_MAP);
		}
		return blockPositionMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<Integer, AbstractBlock> getInputMap() {
		if (inputMap == null) {
			inputMap = new EcoreEMap<Integer,AbstractBlock>(PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP, EIntegerToAbstractBlockMapImpl.class, this, PmultiPackage.PAGE__INPUT_MAP);
		}
		return inputMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<Integer, AbstractBlock> getOutputMap() {
		if (outputMap == null) {
			outputMap = new EcoreEMap<Integer,AbstractBlock>(PmultiPackage.Literals.EINTEGER_TO_ABSTRACT_BLOCK_MAP, EIntegerToAbstractBlockMapImpl.class, this, PmultiPackage.PAGE__OUTPUT_MAP);
		}
		return outputMap;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MultiProtectionProperty getMultiProtectionProperty() {
		return multiProtectionProperty;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMultiProtectionProperty(MultiProtectionProperty newMultiProtectionProperty, NotificationChain msgs) {
		MultiProtectionProperty oldMultiProtectionProperty = multiProtectionProperty;
		multiProtectionProperty = newMultiProtectionProperty;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY, oldMultiProtectionProperty, newMultiProtectionProperty);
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
	public void setMultiProtectionProperty(MultiProtectionProperty newMultiProtectionProperty) {
		if (newMultiProtectionProperty != multiProtectionProperty) {
			NotificationChain msgs = null;
			if (multiProtectionProperty != null)
				msgs = ((InternalEObject)multiProtectionProperty).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY, null, msgs);
			if (newMultiProtectionProperty != null)
				msgs = ((InternalEObject)newMultiProtectionProperty).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY, null, msgs);
			msgs = basicSetMultiProtectionProperty(newMultiProtectionProperty, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY, newMultiProtectionProperty, newMultiProtectionProperty));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getRows() {
		return rows;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRows(int newRows) {
		int oldRows = rows;
		rows = newRows;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__ROWS, oldRows, rows));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getColumns() {
		return columns;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setColumns(int newColumns) {
		int oldColumns = columns;
		columns = newColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__COLUMNS, oldColumns, columns));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public double getZoom() {
		return zoom;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setZoom(double newZoom) {
		double oldZoom = zoom;
		zoom = newZoom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__ZOOM, oldZoom, zoom));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getWidthBetweenColumns() {
		return widthBetweenColumns;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setWidthBetweenColumns(int newWidthBetweenColumns) {
		int oldWidthBetweenColumns = widthBetweenColumns;
		widthBetweenColumns = newWidthBetweenColumns;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__WIDTH_BETWEEN_COLUMNS, oldWidthBetweenColumns, widthBetweenColumns));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getReviewerName() {
		return reviewerName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReviewerName(String newReviewerName) {
		String oldReviewerName = reviewerName;
		reviewerName = newReviewerName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__REVIEWER_NAME, oldReviewerName, reviewerName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getReviewDate() {
		return reviewDate;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReviewDate(Date newReviewDate) {
		Date oldReviewDate = reviewDate;
		reviewDate = newReviewDate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__REVIEW_DATE, oldReviewDate, reviewDate));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isIspregraduatededitor() {
		return ispregraduatededitor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setIspregraduatededitor(boolean newIspregraduatededitor) {
		boolean oldIspregraduatededitor = ispregraduatededitor;
		ispregraduatededitor = newIspregraduatededitor;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__ISPREGRADUATEDEDITOR, oldIspregraduatededitor, ispregraduatededitor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isPowerflowPage() {
		return powerflowPage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPowerflowPage(boolean newPowerflowPage) {
		boolean oldPowerflowPage = powerflowPage;
		powerflowPage = newPowerflowPage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE__POWERFLOW_PAGE, oldPowerflowPage, powerflowPage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public PageDefinition getPageDefinition() {

		return eContainer() instanceof PageDefinition ? (PageDefinition) eContainer() : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public boolean isTopPage() {

		// A program page: not the page of a component block type.
		if (getCbType() != null) {
			return false;
		}
		PageDefinition pageDefinition = getPageDefinition();
		return pageDefinition == null || !(pageDefinition.eContainer() instanceof ComponentBlockType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<AbstractBlock> getBlocks() {

		EList<AbstractBlock> blocks = new BasicEList<AbstractBlock>();
		blocks.addAll(getFunctionBlocks());
		blocks.addAll(getLadderBlocks(getInputMap()));
		blocks.addAll(getLadderBlocks(getOutputMap()));
		return blocks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<AbstractBlock> getFunctionBlocks() {

		EList<AbstractBlock> blocks = new BasicEList<AbstractBlock>();
		for (Map.Entry<String, AbstractBlock> entry : getBlockPositionMap()) {
			if (entry.getValue() != null) {
				blocks.add(entry.getValue());
			}
		}
		return blocks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<InputMulti> getInputBlocks() {

		EList<InputMulti> blocks = new BasicEList<InputMulti>();
		for (AbstractBlock block : getLadderBlocks(getInputMap())) {
			if (block instanceof InputMulti) {
				blocks.add((InputMulti) block);
			}
		}
		return blocks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<OutputMulti> getOutputBlocks() {

		EList<OutputMulti> blocks = new BasicEList<OutputMulti>();
		for (AbstractBlock block : getLadderBlocks(getOutputMap())) {
			if (block instanceof OutputMulti) {
				blocks.add((OutputMulti) block);
			}
		}
		return blocks;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public AbstractBlock getBlock(GridPosition position) {

		return position == null ? null : getBlockPositionMap().get(position.getString());
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public FunctionBlockContainer getBlockContainer(GridPosition position) {

		if (position == null) {
			return null;
		}
		for (FunctionBlockContainer container : getFunctionBlockContainers()) {
			GridPosition gp = container.getGridPosition();
			if (gp != null && gp.getX() == position.getX() && gp.getY() == position.getY()) {
				return container;
			}
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public AbstractContainer getContainerByBlock(AbstractBlock block) {

		if (block == null) {
			return null;
		}
		String key = keyOf(getBlockPositionMap(), block);
		if (key != null) {
			return getBlockContainer(toGridPosition(key));
		}
		Integer row = keyOf(getInputMap(), block);
		if (row != null) {
			return getInputContainer(row);
		}
		row = keyOf(getOutputMap(), block);
		if (row != null) {
			return getOutputContainer(row);
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public InputContainer getInputContainer(int row) {

		EList<InputContainer> containers = getInputContainers();
		return row >= 0 && row < containers.size() ? containers.get(row) : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public OutputContainer getOutputContainer(int row) {

		EList<OutputContainer> containers = getOutputContainers();
		return row >= 0 && row < containers.size() ? containers.get(row) : null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public AbstractBlock getInput(int row) {

		return getInputMap().get(Integer.valueOf(row));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public AbstractBlock getOutput(int row) {

		return getOutputMap().get(Integer.valueOf(row));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public GridPosition getGridPositionForBlock(AbstractBlock block) {

		if (block == null) {
			return null;
		}
		String key = keyOf(getBlockPositionMap(), block);
		if (key != null) {
			return toGridPosition(key);
		}
		// Ladder blocks stand left (inputs) and right (outputs) of the block grid.
		Integer row = keyOf(getInputMap(), block);
		if (row != null) {
			return newGridPosition(-1, row);
		}
		row = keyOf(getOutputMap(), block);
		if (row != null) {
			return newGridPosition(getColumns(), row);
		}
		return null;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public GridPosition getGridPositionForInterface(BlockInterface blockInterface) {

		if (blockInterface == null) {
			return null;
		}
		AbstractBlock block = blockInterface.getBlock();
		GridPosition gp = getGridPositionForBlock(block);
		if (gp == null || block instanceof AbstractLadderBlock) {
			return gp;
		}
		// A block takes one row for each visible interface, inputs on the left and outputs on the right.
		List<? extends BlockInterface> visible = blockInterface instanceof InputInterface ? block.getVisibleInputInterfaces() : block.getVisibleOutputInterfaces();
		for (int i = 0; i < visible.size(); i++) {
			BlockInterface candidate = visible.get(i);
			if (candidate == blockInterface || (candidate.getName() != null && candidate.getName().equals(blockInterface.getName()))) {
				gp.setY(gp.getY() + i);
				break;
			}
		}
		return gp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void moveBlock(AbstractBlock block, GridPosition position) {

		if (block == null || position == null) {
			return;
		}
		String newKey = position.getString();
		String oldKey = keyOf(getBlockPositionMap(), block);
		if (newKey.equals(oldKey)) {
			return;
		}
		if (oldKey != null) {
			getBlockPositionMap().removeKey(oldKey);
		}
		getBlockPositionMap().put(newKey, block);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void moveLadderBlock(AbstractBlock block, int row) {

		if (block == null) {
			return;
		}
		EMap<Integer, AbstractBlock> map = keyOf(getOutputMap(), block) != null || block instanceof OutputMulti ? getOutputMap() : getInputMap();
		Integer oldRow = keyOf(map, block);
		if (oldRow != null && oldRow == row) {
			return;
		}
		if (oldRow != null) {
			map.removeKey(oldRow);
		}
		map.put(row, block);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void addConnection(Connection connection) {

		if (connection != null && !getConnections().contains(connection)) {
			getConnections().add(connection);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void removeConnection(Connection connection) {

		getConnections().remove(connection);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void removeConnections(List<Connection> connections) {

		if (connections != null) {
			getConnections().removeAll(new ArrayList<Connection>(connections));
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<Connection> getConnectionsForInterface(String addressName, boolean input) {

		EList<Connection> found = new BasicEList<Connection>();
		if (addressName != null) {
			for (Connection connection : getConnections()) {
				if (addressName.equals(input ? connection.getRight() : connection.getLeft())) {
					found.add(connection);
				}
			}
		}
		return found;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public int getNumberOfVariables() {

		int count = 0;
		for (AbstractBlock block : getBlocks()) {
			if (block.getInputInterfaces() != null) {
				count += block.getInputInterfaces().size();
			}
			if (block.getOutputInterfaces() != null) {
				count += block.getOutputInterfaces().size();
			}
		}
		return count;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void dirtyCache() {
		// the page keeps no cache of its own (its blocks and instance tree are found on each
		// call); a block marks itself when it is edited, and callers mark the page's blocks
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS:
				return ((InternalEList<?>)getFunctionBlockContainers()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__INPUT_CONTAINERS:
				return ((InternalEList<?>)getInputContainers()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__OUTPUT_CONTAINERS:
				return ((InternalEList<?>)getOutputContainers()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__CONNECTIONS:
				return ((InternalEList<?>)getConnections()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__BLOCK_POSITION_MAP:
				return ((InternalEList<?>)getBlockPositionMap()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__INPUT_MAP:
				return ((InternalEList<?>)getInputMap()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__OUTPUT_MAP:
				return ((InternalEList<?>)getOutputMap()).basicRemove(otherEnd, msgs);
			case PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY:
				return basicSetMultiProtectionProperty(null, msgs);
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
			case PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS:
				return getFunctionBlockContainers();
			case PmultiPackage.PAGE__INPUT_CONTAINERS:
				return getInputContainers();
			case PmultiPackage.PAGE__OUTPUT_CONTAINERS:
				return getOutputContainers();
			case PmultiPackage.PAGE__CONNECTIONS:
				return getConnections();
			case PmultiPackage.PAGE__CB_TYPE:
				if (resolve) return getCbType();
				return basicGetCbType();
			case PmultiPackage.PAGE__BLOCK_POSITION_MAP:
				if (coreType) return getBlockPositionMap();
				else return getBlockPositionMap().map();
			case PmultiPackage.PAGE__INPUT_MAP:
				if (coreType) return getInputMap();
				else return getInputMap().map();
			case PmultiPackage.PAGE__OUTPUT_MAP:
				if (coreType) return getOutputMap();
				else return getOutputMap().map();
			case PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY:
				return getMultiProtectionProperty();
			case PmultiPackage.PAGE__ROWS:
				return getRows();
			case PmultiPackage.PAGE__COLUMNS:
				return getColumns();
			case PmultiPackage.PAGE__ZOOM:
				return getZoom();
			case PmultiPackage.PAGE__WIDTH_BETWEEN_COLUMNS:
				return getWidthBetweenColumns();
			case PmultiPackage.PAGE__REVIEWER_NAME:
				return getReviewerName();
			case PmultiPackage.PAGE__REVIEW_DATE:
				return getReviewDate();
			case PmultiPackage.PAGE__ISPREGRADUATEDEDITOR:
				return isIspregraduatededitor();
			case PmultiPackage.PAGE__POWERFLOW_PAGE:
				return isPowerflowPage();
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
			case PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS:
				getFunctionBlockContainers().clear();
				getFunctionBlockContainers().addAll((Collection<? extends FunctionBlockContainer>)newValue);
				return;
			case PmultiPackage.PAGE__INPUT_CONTAINERS:
				getInputContainers().clear();
				getInputContainers().addAll((Collection<? extends InputContainer>)newValue);
				return;
			case PmultiPackage.PAGE__OUTPUT_CONTAINERS:
				getOutputContainers().clear();
				getOutputContainers().addAll((Collection<? extends OutputContainer>)newValue);
				return;
			case PmultiPackage.PAGE__CONNECTIONS:
				getConnections().clear();
				getConnections().addAll((Collection<? extends Connection>)newValue);
				return;
			case PmultiPackage.PAGE__CB_TYPE:
				setCbType((ComponentBlockType)newValue);
				return;
			case PmultiPackage.PAGE__BLOCK_POSITION_MAP:
				((EStructuralFeature.Setting)getBlockPositionMap()).set(newValue);
				return;
			case PmultiPackage.PAGE__INPUT_MAP:
				((EStructuralFeature.Setting)getInputMap()).set(newValue);
				return;
			case PmultiPackage.PAGE__OUTPUT_MAP:
				((EStructuralFeature.Setting)getOutputMap()).set(newValue);
				return;
			case PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY:
				setMultiProtectionProperty((MultiProtectionProperty)newValue);
				return;
			case PmultiPackage.PAGE__ROWS:
				setRows((Integer)newValue);
				return;
			case PmultiPackage.PAGE__COLUMNS:
				setColumns((Integer)newValue);
				return;
			case PmultiPackage.PAGE__ZOOM:
				setZoom((Double)newValue);
				return;
			case PmultiPackage.PAGE__WIDTH_BETWEEN_COLUMNS:
				setWidthBetweenColumns((Integer)newValue);
				return;
			case PmultiPackage.PAGE__REVIEWER_NAME:
				setReviewerName((String)newValue);
				return;
			case PmultiPackage.PAGE__REVIEW_DATE:
				setReviewDate((Date)newValue);
				return;
			case PmultiPackage.PAGE__ISPREGRADUATEDEDITOR:
				setIspregraduatededitor((Boolean)newValue);
				return;
			case PmultiPackage.PAGE__POWERFLOW_PAGE:
				setPowerflowPage((Boolean)newValue);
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
			case PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS:
				getFunctionBlockContainers().clear();
				return;
			case PmultiPackage.PAGE__INPUT_CONTAINERS:
				getInputContainers().clear();
				return;
			case PmultiPackage.PAGE__OUTPUT_CONTAINERS:
				getOutputContainers().clear();
				return;
			case PmultiPackage.PAGE__CONNECTIONS:
				getConnections().clear();
				return;
			case PmultiPackage.PAGE__CB_TYPE:
				setCbType((ComponentBlockType)null);
				return;
			case PmultiPackage.PAGE__BLOCK_POSITION_MAP:
				getBlockPositionMap().clear();
				return;
			case PmultiPackage.PAGE__INPUT_MAP:
				getInputMap().clear();
				return;
			case PmultiPackage.PAGE__OUTPUT_MAP:
				getOutputMap().clear();
				return;
			case PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY:
				setMultiProtectionProperty((MultiProtectionProperty)null);
				return;
			case PmultiPackage.PAGE__ROWS:
				setRows(ROWS_EDEFAULT);
				return;
			case PmultiPackage.PAGE__COLUMNS:
				setColumns(COLUMNS_EDEFAULT);
				return;
			case PmultiPackage.PAGE__ZOOM:
				setZoom(ZOOM_EDEFAULT);
				return;
			case PmultiPackage.PAGE__WIDTH_BETWEEN_COLUMNS:
				setWidthBetweenColumns(WIDTH_BETWEEN_COLUMNS_EDEFAULT);
				return;
			case PmultiPackage.PAGE__REVIEWER_NAME:
				setReviewerName(REVIEWER_NAME_EDEFAULT);
				return;
			case PmultiPackage.PAGE__REVIEW_DATE:
				setReviewDate(REVIEW_DATE_EDEFAULT);
				return;
			case PmultiPackage.PAGE__ISPREGRADUATEDEDITOR:
				setIspregraduatededitor(ISPREGRADUATEDEDITOR_EDEFAULT);
				return;
			case PmultiPackage.PAGE__POWERFLOW_PAGE:
				setPowerflowPage(POWERFLOW_PAGE_EDEFAULT);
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
			case PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS:
				return functionBlockContainers != null && !functionBlockContainers.isEmpty();
			case PmultiPackage.PAGE__INPUT_CONTAINERS:
				return inputContainers != null && !inputContainers.isEmpty();
			case PmultiPackage.PAGE__OUTPUT_CONTAINERS:
				return outputContainers != null && !outputContainers.isEmpty();
			case PmultiPackage.PAGE__CONNECTIONS:
				return connections != null && !connections.isEmpty();
			case PmultiPackage.PAGE__CB_TYPE:
				return cbType != null;
			case PmultiPackage.PAGE__BLOCK_POSITION_MAP:
				return blockPositionMap != null && !blockPositionMap.isEmpty();
			case PmultiPackage.PAGE__INPUT_MAP:
				return inputMap != null && !inputMap.isEmpty();
			case PmultiPackage.PAGE__OUTPUT_MAP:
				return outputMap != null && !outputMap.isEmpty();
			case PmultiPackage.PAGE__MULTI_PROTECTION_PROPERTY:
				return multiProtectionProperty != null;
			case PmultiPackage.PAGE__ROWS:
				return rows != ROWS_EDEFAULT;
			case PmultiPackage.PAGE__COLUMNS:
				return columns != COLUMNS_EDEFAULT;
			case PmultiPackage.PAGE__ZOOM:
				return zoom != ZOOM_EDEFAULT;
			case PmultiPackage.PAGE__WIDTH_BETWEEN_COLUMNS:
				return widthBetweenColumns != WIDTH_BETWEEN_COLUMNS_EDEFAULT;
			case PmultiPackage.PAGE__REVIEWER_NAME:
				return REVIEWER_NAME_EDEFAULT == null ? reviewerName != null : !REVIEWER_NAME_EDEFAULT.equals(reviewerName);
			case PmultiPackage.PAGE__REVIEW_DATE:
				return REVIEW_DATE_EDEFAULT == null ? reviewDate != null : !REVIEW_DATE_EDEFAULT.equals(reviewDate);
			case PmultiPackage.PAGE__ISPREGRADUATEDEDITOR:
				return ispregraduatededitor != ISPREGRADUATEDEDITOR_EDEFAULT;
			case PmultiPackage.PAGE__POWERFLOW_PAGE:
				return powerflowPage != POWERFLOW_PAGE_EDEFAULT;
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
		result.append(" (rows: ");
		result.append(rows);
		result.append(", columns: ");
		result.append(columns);
		result.append(", zoom: ");
		result.append(zoom);
		result.append(", widthBetweenColumns: ");
		result.append(widthBetweenColumns);
		result.append(", reviewerName: ");
		result.append(reviewerName);
		result.append(", reviewDate: ");
		result.append(reviewDate);
		result.append(", ispregraduatededitor: ");
		result.append(ispregraduatededitor);
		result.append(", powerflowPage: ");
		result.append(powerflowPage);
		result.append(')');
		return result.toString();
	}



	/**
	 * The blocks held by a ladder map, in row order.
	 * @generated NOT
	 */
	private List<AbstractBlock> getLadderBlocks(EMap<Integer, AbstractBlock> map) {
		List<Integer> rows = new ArrayList<Integer>(map.keySet());
		java.util.Collections.sort(rows);
		List<AbstractBlock> blocks = new ArrayList<AbstractBlock>();
		for (Integer row : rows) {
			AbstractBlock block = map.get(row);
			if (block != null) {
				blocks.add(block);
			}
		}
		return blocks;
	}

	/**
	 * The key under which the map holds the block, or null.
	 * @generated NOT
	 */
	private static <K> K keyOf(EMap<K, AbstractBlock> map, AbstractBlock block) {
		for (Map.Entry<K, AbstractBlock> entry : map) {
			if (entry.getValue() == block) {
				return entry.getKey();
			}
		}
		return null;
	}

	/**
	 * Removes the block from every map of the page that holds it.
	 * @generated NOT
	 */
	public void removeBlock(AbstractBlock block) {
		String key = keyOf(getBlockPositionMap(), block);
		if (key != null) {
			getBlockPositionMap().removeKey(key);
		}
		Integer row = keyOf(getInputMap(), block);
		if (row != null) {
			getInputMap().removeKey(row);
		}
		row = keyOf(getOutputMap(), block);
		if (row != null) {
			getOutputMap().removeKey(row);
		}
	}

	/**
	 * @generated NOT
	 */
	private static GridPosition newGridPosition(int x, int y) {
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setX(x);
		gp.setY(y);
		return gp;
	}

	/**
	 * @generated NOT
	 */
	private static GridPosition toGridPosition(String key) {
		GridPosition gp = PmultiFactory.eINSTANCE.createGridPosition();
		gp.setPostion(key);
		return gp;
	}

	/**
	 * The containers are the cells of the page: one function block container for each row and column,
	 * one input and one output container for each row. They are views on the position maps and are built
	 * here, without notifications, whenever the rows or columns changed.
	 * @generated NOT
	 */
	private void syncContainers() {
		if (syncing) {
			return;
		}
		if (functionBlockContainers == null) {
			functionBlockContainers = new EObjectContainmentEList<FunctionBlockContainer>(FunctionBlockContainer.class, this, PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS);
		}
		if (inputContainers == null) {
			inputContainers = new EObjectContainmentEList<InputContainer>(InputContainer.class, this, PmultiPackage.PAGE__INPUT_CONTAINERS);
		}
		if (outputContainers == null) {
			outputContainers = new EObjectContainmentEList<OutputContainer>(OutputContainer.class, this, PmultiPackage.PAGE__OUTPUT_CONTAINERS);
		}
		int rows = Math.max(getRows(), 0);
		int columns = Math.max(getColumns(), 0);
		if (functionBlockContainers.size() == rows * columns && inputContainers.size() == rows && outputContainers.size() == rows) {
			return;
		}
		syncing = true;
		try {
			Map<String, FunctionBlockContainer> cells = new java.util.HashMap<String, FunctionBlockContainer>();
			for (FunctionBlockContainer container : functionBlockContainers) {
				if (container.getGridPosition() != null) {
					cells.put(container.getGridPosition().getString(), container);
				}
			}
			List<FunctionBlockContainer> newCells = new ArrayList<FunctionBlockContainer>();
			for (int y = 0; y < rows; y++) {
				for (int x = 0; x < columns; x++) {
					FunctionBlockContainer container = cells.remove(x + ":" + y); //$NON-NLS-1$
					if (container == null) {
						container = PmultiFactory.eINSTANCE.createFunctionBlockContainer();
						container.setGridPosition(newGridPosition(x, y));
						container.setPage(this);
					}
					newCells.add(container);
				}
			}
			setSilently(functionBlockContainers, newCells, PmultiPackage.PAGE__FUNCTION_BLOCK_CONTAINERS);
			List<InputContainer> newInputs = new ArrayList<InputContainer>();
			List<OutputContainer> newOutputs = new ArrayList<OutputContainer>();
			for (int y = 0; y < rows; y++) {
				InputContainer in = y < inputContainers.size() ? inputContainers.get(y) : null;
				if (in == null) {
					in = PmultiFactory.eINSTANCE.createInputContainer();
					in.setGridPosition(newGridPosition(-1, y));
					in.setPage(this);
				}
				newInputs.add(in);
				OutputContainer out = y < outputContainers.size() ? outputContainers.get(y) : null;
				if (out == null) {
					out = PmultiFactory.eINSTANCE.createOutputContainer();
					out.setGridPosition(newGridPosition(columns, y));
					out.setPage(this);
				} else if (out.getGridPosition() == null || out.getGridPosition().getX() != columns) {
					out.setGridPosition(newGridPosition(columns, y));
				}
				newOutputs.add(out);
			}
			setSilently(inputContainers, newInputs, PmultiPackage.PAGE__INPUT_CONTAINERS);
			setSilently(outputContainers, newOutputs, PmultiPackage.PAGE__OUTPUT_CONTAINERS);
		} finally {
			syncing = false;
		}
	}

	/**
	 * Replaces the content of a transient container list without sending notifications, so that reading
	 * the cells of a page never counts as a change of the page.
	 * @generated NOT
	 */
	@SuppressWarnings("unchecked")
	private <T extends EObject> void setSilently(EList<T> list, List<T> content, int featureID) {
		InternalEList<T> internal = (InternalEList<T>) list;
		List<T> old = new ArrayList<T>(list);
		for (T item : old) {
			internal.basicRemove(item, null);
			if (!content.contains(item)) {
				((InternalEObject) item).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - featureID, null, null);
			}
		}
		for (T item : content) {
			if (!old.contains(item)) {
				((InternalEObject) item).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - featureID, null, null);
			}
			internal.basicAdd(item, null);
		}
	}

	/**
	 * @generated NOT
	 */
	private boolean syncing = false;


	/**
	 * A page is named as its page definition.
	 * @generated NOT
	 */
	@Override
	public String getName() {
		PageDefinition pageDefinition = getPageDefinition();
		if (pageDefinition != null && pageDefinition.getName() != null) {
			return pageDefinition.getName();
		}
		return super.getName();
	}


	/**
	 * The instance tree of the page: one node for the page with the trees of its blocks below.
	 * @generated NOT
	 */
	@Override
	public Object getInstanceTree() {
		MultiInstanceTreeNode root = new MultiInstanceTreeNode(this, getName(), getName(), null);
		for (AbstractBlock block : getBlocks()) {
			Object blockTree = block.getInstanceTree();
			if (blockTree instanceof IPlatformInstanceTreeNode) {
				root.addChild((IPlatformInstanceTreeNode) blockTree);
			}
		}
		return root;
	}
} //PageImpl
