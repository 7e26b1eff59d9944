/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.platform.model.impl.PObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Block Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getInputParams <em>Input Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getOutputParams <em>Output Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getInputParameterPoints <em>Input Parameter Points</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getDiagnostics <em>Diagnostics</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getTypeId <em>Type Id</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getTypeCategory <em>Type Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getSmallIcon <em>Small Icon</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getLargeIcon <em>Large Icon</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getProjectName <em>Project Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getVersionNumber <em>Version Number</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getSafetyType <em>Safety Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#isEdited <em>Edited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#isPresentInProjectLibrary <em>Present In Project Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.BlockTypeImpl#getTypeParameters <em>Type Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class BlockTypeImpl extends PObjectImpl implements BlockType {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The cached value of the '{@link #getInputParams() <em>Input Params</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputParams()
	 * @generated
	 * @ordered
	 */
	protected EList<InterfaceDescription> inputParams;

	/**
	 * The cached value of the '{@link #getOutputParams() <em>Output Params</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutputParams()
	 * @generated
	 * @ordered
	 */
	protected EList<InterfaceDescription> outputParams;

	/**
	 * The cached value of the '{@link #getInputParameterPoints() <em>Input Parameter Points</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInputParameterPoints()
	 * @generated
	 * @ordered
	 */
	protected EList<ParameterPoint> inputParameterPoints;

	/**
	 * The cached value of the '{@link #getDiagnostics() <em>Diagnostics</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagnostics()
	 * @generated
	 * @ordered
	 */
	protected EList<InterfaceDescription> diagnostics;

	/**
	 * The default value of the '{@link #getTypeId() <em>Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeId()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypeId() <em>Type Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeId()
	 * @generated
	 * @ordered
	 */
	protected String typeId = TYPE_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getTypeCategory() <em>Type Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeCategory()
	 * @generated
	 * @ordered
	 */
	protected static final String TYPE_CATEGORY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTypeCategory() <em>Type Category</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeCategory()
	 * @generated
	 * @ordered
	 */
	protected String typeCategory = TYPE_CATEGORY_EDEFAULT;

	/**
	 * The default value of the '{@link #getSmallIcon() <em>Small Icon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSmallIcon()
	 * @generated
	 * @ordered
	 */
	protected static final String SMALL_ICON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSmallIcon() <em>Small Icon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSmallIcon()
	 * @generated
	 * @ordered
	 */
	protected String smallIcon = SMALL_ICON_EDEFAULT;

	/**
	 * The default value of the '{@link #getLargeIcon() <em>Large Icon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLargeIcon()
	 * @generated
	 * @ordered
	 */
	protected static final String LARGE_ICON_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLargeIcon() <em>Large Icon</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLargeIcon()
	 * @generated
	 * @ordered
	 */
	protected String largeIcon = LARGE_ICON_EDEFAULT;

	/**
	 * The default value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected static final String PROJECT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getProjectName() <em>Project Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProjectName()
	 * @generated
	 * @ordered
	 */
	protected String projectName = PROJECT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getVersionNumber() <em>Version Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersionNumber()
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_NUMBER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getVersionNumber() <em>Version Number</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersionNumber()
	 * @generated
	 * @ordered
	 */
	protected String versionNumber = VERSION_NUMBER_EDEFAULT;

	/**
	 * The default value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETY_TYPE_EDEFAULT = Safetytype.STANDARD;

	/**
	 * The cached value of the '{@link #getSafetyType() <em>Safety Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafetyType()
	 * @generated
	 * @ordered
	 */
	protected Safetytype safetyType = SAFETY_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #isEdited() <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEdited()
	 * @generated
	 * @ordered
	 */
	protected static final boolean EDITED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isEdited() <em>Edited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isEdited()
	 * @generated
	 * @ordered
	 */
	protected boolean edited = EDITED_EDEFAULT;

	/**
	 * The default value of the '{@link #isPresentInProjectLibrary() <em>Present In Project Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPresentInProjectLibrary()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PRESENT_IN_PROJECT_LIBRARY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isPresentInProjectLibrary() <em>Present In Project Library</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPresentInProjectLibrary()
	 * @generated
	 * @ordered
	 */
	protected boolean presentInProjectLibrary = PRESENT_IN_PROJECT_LIBRARY_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTypeParameters() <em>Type Parameters</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypeParameters()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> typeParameters;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected BlockTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.BLOCK_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getInputParams() {
		if (inputParams == null) {
			inputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, PmultiPackage.BLOCK_TYPE__INPUT_PARAMS);
		}
		return inputParams;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getOutputParams() {
		if (outputParams == null) {
			outputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS);
		}
		return outputParams;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ParameterPoint> getInputParameterPoints() {
		if (inputParameterPoints == null) {
			inputParameterPoints = new EObjectContainmentEList<ParameterPoint>(ParameterPoint.class, this, PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS);
		}
		return inputParameterPoints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getDiagnostics() {
		if (diagnostics == null) {
			diagnostics = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, PmultiPackage.BLOCK_TYPE__DIAGNOSTICS);
		}
		return diagnostics;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTypeId() {
		return typeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeId(String newTypeId) {
		String oldTypeId = typeId;
		typeId = newTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__TYPE_ID, oldTypeId, typeId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTypeCategory() {
		return typeCategory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeCategory(String newTypeCategory) {
		String oldTypeCategory = typeCategory;
		typeCategory = newTypeCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__TYPE_CATEGORY, oldTypeCategory, typeCategory));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSmallIcon() {
		return smallIcon;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSmallIcon(String newSmallIcon) {
		String oldSmallIcon = smallIcon;
		smallIcon = newSmallIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__SMALL_ICON, oldSmallIcon, smallIcon));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLargeIcon() {
		return largeIcon;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLargeIcon(String newLargeIcon) {
		String oldLargeIcon = largeIcon;
		largeIcon = newLargeIcon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__LARGE_ICON, oldLargeIcon, largeIcon));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getProjectName() {
		return projectName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProjectName(String newProjectName) {
		String oldProjectName = projectName;
		projectName = newProjectName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__PROJECT_NAME, oldProjectName, projectName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getVersionNumber() {
		return versionNumber;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setVersionNumber(String newVersionNumber) {
		String oldVersionNumber = versionNumber;
		versionNumber = newVersionNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__VERSION_NUMBER, oldVersionNumber, versionNumber));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Safetytype getSafetyType() {
		return safetyType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSafetyType(Safetytype newSafetyType) {
		Safetytype oldSafetyType = safetyType;
		safetyType = newSafetyType == null ? SAFETY_TYPE_EDEFAULT : newSafetyType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__SAFETY_TYPE, oldSafetyType, safetyType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEdited() {
		return edited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEdited(boolean newEdited) {
		boolean oldEdited = edited;
		edited = newEdited;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__EDITED, oldEdited, edited));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isPresentInProjectLibrary() {
		return presentInProjectLibrary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setPresentInProjectLibrary(boolean newPresentInProjectLibrary) {
		boolean oldPresentInProjectLibrary = presentInProjectLibrary;
		presentInProjectLibrary = newPresentInProjectLibrary;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY, oldPresentInProjectLibrary, presentInProjectLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, String> getTypeParameters() {
		if (typeParameters == null) {
			typeParameters = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, PmultiPackage.BLOCK_TYPE__TYPE_PARAMETERS);
		}
		return typeParameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setProject(String projectName) {

		setProjectName(projectName);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMS:
				return ((InternalEList<?>)getInputParams()).basicRemove(otherEnd, msgs);
			case PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS:
				return ((InternalEList<?>)getOutputParams()).basicRemove(otherEnd, msgs);
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				return ((InternalEList<?>)getInputParameterPoints()).basicRemove(otherEnd, msgs);
			case PmultiPackage.BLOCK_TYPE__DIAGNOSTICS:
				return ((InternalEList<?>)getDiagnostics()).basicRemove(otherEnd, msgs);
			case PmultiPackage.BLOCK_TYPE__TYPE_PARAMETERS:
				return ((InternalEList<?>)getTypeParameters()).basicRemove(otherEnd, msgs);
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
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMS:
				return getInputParams();
			case PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS:
				return getOutputParams();
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				return getInputParameterPoints();
			case PmultiPackage.BLOCK_TYPE__DIAGNOSTICS:
				return getDiagnostics();
			case PmultiPackage.BLOCK_TYPE__TYPE_ID:
				return getTypeId();
			case PmultiPackage.BLOCK_TYPE__TYPE_CATEGORY:
				return getTypeCategory();
			case PmultiPackage.BLOCK_TYPE__SMALL_ICON:
				return getSmallIcon();
			case PmultiPackage.BLOCK_TYPE__LARGE_ICON:
				return getLargeIcon();
			case PmultiPackage.BLOCK_TYPE__PROJECT_NAME:
				return getProjectName();
			case PmultiPackage.BLOCK_TYPE__VERSION_NUMBER:
				return getVersionNumber();
			case PmultiPackage.BLOCK_TYPE__SAFETY_TYPE:
				return getSafetyType();
			case PmultiPackage.BLOCK_TYPE__EDITED:
				return isEdited();
			case PmultiPackage.BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY:
				return isPresentInProjectLibrary();
			case PmultiPackage.BLOCK_TYPE__TYPE_PARAMETERS:
				if (coreType) return getTypeParameters();
				else return getTypeParameters().map();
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
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMS:
				getInputParams().clear();
				getInputParams().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS:
				getOutputParams().clear();
				getOutputParams().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				getInputParameterPoints().clear();
				getInputParameterPoints().addAll((Collection<? extends ParameterPoint>)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__DIAGNOSTICS:
				getDiagnostics().clear();
				getDiagnostics().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__TYPE_ID:
				setTypeId((String)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__TYPE_CATEGORY:
				setTypeCategory((String)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__SMALL_ICON:
				setSmallIcon((String)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__LARGE_ICON:
				setLargeIcon((String)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__PROJECT_NAME:
				setProjectName((String)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__VERSION_NUMBER:
				setVersionNumber((String)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__SAFETY_TYPE:
				setSafetyType((Safetytype)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__EDITED:
				setEdited((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY:
				setPresentInProjectLibrary((Boolean)newValue);
				return;
			case PmultiPackage.BLOCK_TYPE__TYPE_PARAMETERS:
				((EStructuralFeature.Setting)getTypeParameters()).set(newValue);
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
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMS:
				getInputParams().clear();
				return;
			case PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS:
				getOutputParams().clear();
				return;
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				getInputParameterPoints().clear();
				return;
			case PmultiPackage.BLOCK_TYPE__DIAGNOSTICS:
				getDiagnostics().clear();
				return;
			case PmultiPackage.BLOCK_TYPE__TYPE_ID:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__TYPE_CATEGORY:
				setTypeCategory(TYPE_CATEGORY_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__SMALL_ICON:
				setSmallIcon(SMALL_ICON_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__LARGE_ICON:
				setLargeIcon(LARGE_ICON_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__PROJECT_NAME:
				setProjectName(PROJECT_NAME_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__VERSION_NUMBER:
				setVersionNumber(VERSION_NUMBER_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__SAFETY_TYPE:
				setSafetyType(SAFETY_TYPE_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__EDITED:
				setEdited(EDITED_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY:
				setPresentInProjectLibrary(PRESENT_IN_PROJECT_LIBRARY_EDEFAULT);
				return;
			case PmultiPackage.BLOCK_TYPE__TYPE_PARAMETERS:
				getTypeParameters().clear();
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
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMS:
				return inputParams != null && !inputParams.isEmpty();
			case PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS:
				return outputParams != null && !outputParams.isEmpty();
			case PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				return inputParameterPoints != null && !inputParameterPoints.isEmpty();
			case PmultiPackage.BLOCK_TYPE__DIAGNOSTICS:
				return diagnostics != null && !diagnostics.isEmpty();
			case PmultiPackage.BLOCK_TYPE__TYPE_ID:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
			case PmultiPackage.BLOCK_TYPE__TYPE_CATEGORY:
				return TYPE_CATEGORY_EDEFAULT == null ? typeCategory != null : !TYPE_CATEGORY_EDEFAULT.equals(typeCategory);
			case PmultiPackage.BLOCK_TYPE__SMALL_ICON:
				return SMALL_ICON_EDEFAULT == null ? smallIcon != null : !SMALL_ICON_EDEFAULT.equals(smallIcon);
			case PmultiPackage.BLOCK_TYPE__LARGE_ICON:
				return LARGE_ICON_EDEFAULT == null ? largeIcon != null : !LARGE_ICON_EDEFAULT.equals(largeIcon);
			case PmultiPackage.BLOCK_TYPE__PROJECT_NAME:
				return PROJECT_NAME_EDEFAULT == null ? projectName != null : !PROJECT_NAME_EDEFAULT.equals(projectName);
			case PmultiPackage.BLOCK_TYPE__VERSION_NUMBER:
				return VERSION_NUMBER_EDEFAULT == null ? versionNumber != null : !VERSION_NUMBER_EDEFAULT.equals(versionNumber);
			case PmultiPackage.BLOCK_TYPE__SAFETY_TYPE:
				return safetyType != SAFETY_TYPE_EDEFAULT;
			case PmultiPackage.BLOCK_TYPE__EDITED:
				return edited != EDITED_EDEFAULT;
			case PmultiPackage.BLOCK_TYPE__PRESENT_IN_PROJECT_LIBRARY:
				return presentInProjectLibrary != PRESENT_IN_PROJECT_LIBRARY_EDEFAULT;
			case PmultiPackage.BLOCK_TYPE__TYPE_PARAMETERS:
				return typeParameters != null && !typeParameters.isEmpty();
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
		if (baseClass == IBlockParams.class) {
			switch (derivedFeatureID) {
				case PmultiPackage.BLOCK_TYPE__INPUT_PARAMS: return PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMS;
				case PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS: return PmultiPackage.IBLOCK_PARAMS__OUTPUT_PARAMS;
				case PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS: return PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS;
				case PmultiPackage.BLOCK_TYPE__DIAGNOSTICS: return PmultiPackage.IBLOCK_PARAMS__DIAGNOSTICS;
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
		if (baseClass == IBlockParams.class) {
			switch (baseFeatureID) {
				case PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMS: return PmultiPackage.BLOCK_TYPE__INPUT_PARAMS;
				case PmultiPackage.IBLOCK_PARAMS__OUTPUT_PARAMS: return PmultiPackage.BLOCK_TYPE__OUTPUT_PARAMS;
				case PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS: return PmultiPackage.BLOCK_TYPE__INPUT_PARAMETER_POINTS;
				case PmultiPackage.IBLOCK_PARAMS__DIAGNOSTICS: return PmultiPackage.BLOCK_TYPE__DIAGNOSTICS;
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
		result.append(" (typeId: ");
		result.append(typeId);
		result.append(", typeCategory: ");
		result.append(typeCategory);
		result.append(", smallIcon: ");
		result.append(smallIcon);
		result.append(", largeIcon: ");
		result.append(largeIcon);
		result.append(", projectName: ");
		result.append(projectName);
		result.append(", versionNumber: ");
		result.append(versionNumber);
		result.append(", safetyType: ");
		result.append(safetyType);
		result.append(", edited: ");
		result.append(edited);
		result.append(", presentInProjectLibrary: ");
		result.append(presentInProjectLibrary);
		result.append(')');
		return result.toString();
	}

} //BlockTypeImpl
