package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.ArrayDescription;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.BlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.provider.PmultiItemProviderAdapterFactory;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiMarkerUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.dravera.pas.pmulti.pmultiModel.util.blocks.BlockHelper;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.BasicInternalEList;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.emf.edit.ui.provider.ExtendedImageRegistry;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Abstract Block</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getInputParams <em>Input Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getOutputParams <em>Output Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getInputParameterPoints <em>Input Parameter Points</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getDiagnostics <em>Diagnostics</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getImage <em>Image</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getImplementation <em>Implementation</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getInputInterfaces <em>Input Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getOutputInterfaces <em>Output Interfaces</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getEquipId <em>Equip Id</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getLocationDescription <em>Location Description</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getRequiredContainers <em>Required Containers</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getBlockType <em>Block Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getParameters <em>Parameters</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getType <em>Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getTypeId <em>Type Id</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getTypeCategory <em>Type Category</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#getSafety <em>Safety</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#isEdited <em>Edited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#isOutputsedited <em>Outputsedited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#isInputsedited <em>Inputsedited</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.AbstractBlockImpl#isHidden <em>Hidden</em>}</li>
 * </ul>
 *
 * @generated
 */
public abstract class AbstractBlockImpl extends IMBlockImpl implements AbstractBlock 
{
	/**
	 * The serialVersionUID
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
	 * The default value of the '{@link #getImage() <em>Image</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImage()
	 * @generated
	 * @ordered
	 */
	protected static final String IMAGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImage() <em>Image</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImage()
	 * @generated
	 * @ordered
	 */
	protected String image = IMAGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getImplementation() <em>Implementation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementation()
	 * @generated
	 * @ordered
	 */
	protected static final String IMPLEMENTATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getImplementation() <em>Implementation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getImplementation()
	 * @generated
	 * @ordered
	 */
	protected String implementation = IMPLEMENTATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDiagnosticId() <em>Diagnostic Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDiagnosticId()
	 * @generated
	 * @ordered
	 */
	protected static final String DIAGNOSTIC_ID_EDEFAULT = null;

	/**
	 * The default value of the '{@link #getEquipId() <em>Equip Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipId()
	 * @generated
	 * @ordered
	 */
	protected static final String EQUIP_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getEquipId() <em>Equip Id</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEquipId()
	 * @generated
	 * @ordered
	 */
	protected String equipId = EQUIP_ID_EDEFAULT;

	/**
	 * The default value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDescription()
	 * @generated
	 * @ordered
	 */
	protected static final String LOCATION_DESCRIPTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLocationDescription() <em>Location Description</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getLocationDescription()
	 * @generated
	 * @ordered
	 */
	protected String locationDescription = LOCATION_DESCRIPTION_EDEFAULT;

	/**
	 * The default value of the '{@link #getRequiredContainers() <em>Required Containers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequiredContainers()
	 * @generated
	 * @ordered
	 */
	protected static final int REQUIRED_CONTAINERS_EDEFAULT = 1;

	/**
	 * The cached value of the '{@link #getRequiredContainers() <em>Required Containers</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getRequiredContainers()
	 * @generated
	 * @ordered
	 */
	protected int requiredContainers = REQUIRED_CONTAINERS_EDEFAULT;

	/**
	 * The default value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockType()
	 * @generated
	 * @ordered
	 */
	protected static final int BLOCK_TYPE_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBlockType() <em>Block Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBlockType()
	 * @generated
	 * @ordered
	 */
	protected int blockType = BLOCK_TYPE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getParameters() <em>Parameters</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getParameters()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, String> parameters;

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
	 * The list with the outputs derived from the type library (if applicable)
	 */
	private EList<OutputInterface> _outputInterfaces;
	
	/**
	 * The list with the inputs derived from the type library (if applicable)
	 */
	private EList<InputInterface> _inputInterfaces;
	
	/**
	 * The block was edited
	 */
	private boolean _edited;
	
	/**
	 * The list with the outputs has been modified and must be derived again
	 */
	private boolean _outputsedited;
	
	/**
	 * The list with the inputs has been modified and must be derived again
	 */
	private boolean _inputsedited;
	
	/**
	 * Flag set true when the missing input interfaces must be recalculated.
	 */
	private boolean _missingInput;
	
	/**
	 * Flag set true when the missing output interfaces must be recalculated.
	 */
	private boolean _missingOutput;
	
	/**
	 * List of missing outputInterfaces that still have connections attached.
	 */
	private EList<OutputInterface> _missingOutputInterfaces;
	
	/**
	 * List of missing inputInterfaces that still have connections attached.
	 */
	private EList<InputInterface> _missingInputInterfaces;
	
	/**
	 * Cache TypesController instance.
	 * Reset by setDirtyFlags().
	 */
	private TypesController _controller = null;
	
	/**
	 * The cached type name of the block.
	 */
	private String _typeName = null;

	/**
	 * The default value of the '{@link #getSafety() <em>Safety</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSafety()
	 * @generated
	 * @ordered
	 */
	protected static final Safetytype SAFETY_EDEFAULT = Safetytype.STANDARD;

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
	 * The default value of the '{@link #isOutputsedited() <em>Outputsedited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isOutputsedited()
	 * @generated
	 * @ordered
	 */
	protected static final boolean OUTPUTSEDITED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isInputsedited() <em>Inputsedited</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInputsedited()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INPUTSEDITED_EDEFAULT = false;

	/**
	 * The default value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHidden()
	 * @generated
	 * @ordered
	 */
	protected static final boolean HIDDEN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isHidden() <em>Hidden</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isHidden()
	 * @generated
	 * @ordered
	 */
	protected boolean hidden = HIDDEN_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AbstractBlockImpl() 
	{
		super();

		if ("".equals(getId())) {
			this.id = EcoreUtil.generateUUID();
		}
	}

	/**
	 * Provides the parent instance of Page class for this AbstractBlockImpl
	 * @return a Page instance
	 */
	@Override
	public Page getPage() {
		return (Page)getParent();
	}
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() 
	{
		return PmultiPackage.Literals.ABSTRACT_BLOCK;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getInputParams() 
	{
		if (inputParams == null) {
			inputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, 17);
		}
		return inputParams;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getOutputParams() 
	{
		if (outputParams == null) {
			outputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, 18);
		}
		return outputParams;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<ParameterPoint> getInputParameterPoints() 
	{
		if (inputParameterPoints == null) {
			inputParameterPoints = new EObjectContainmentEList<ParameterPoint>(ParameterPoint.class, this, 19);
		}
		return inputParameterPoints;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getDiagnostics() 
	{
		if (diagnostics == null) {
			diagnostics = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, 20);
		}
		return diagnostics;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getImage() 
	{
		return image;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setImage(String newImage) 
	{
		String oldImage = image;
		image = newImage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 21, oldImage, image));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getImplementation() 
	{
		return implementation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setImplementation(String newImplementation) 
	{
		String oldImplementation = implementation;
		implementation = newImplementation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldImplementation, implementation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InputInterface> getInputInterfaces() 
	{
		if (shouldDeriveInputs()) {
			TypesController instance = getTypeInstance();
			if(instance != null) {
				_inputInterfaces = instance.getInputs(this);
				setEdited(false);
				setInputsedited(false);
			}
		}
		return _inputInterfaces;
	}
	
	/**
	 * Determines whether list should be derived or not
	 * Derived if inputs are null or there is neither a type nor a powerflow page, or if edited/inputsedited is true
	 * @return true if the inputs must be derived
	 */
	private boolean shouldDeriveInputs() {
		
		//If input is null or there is neither a type nor a powerflow page
		if(_inputInterfaces == null || (getType() == null && !isPowerFlow())) {
			return true;
		}
		
		//If edited or inputsedited are true
		if(_edited || _inputsedited) {
			return true;
		}
		
		//else just return the _inputs
		return false;
	}
	
	/**
	 * Sets each interface list to null
	 */
	@Override
	public void resetInterfaces() {
		_inputInterfaces = null;
		_outputInterfaces = null;
		_missingInputInterfaces = null;
		_missingOutputInterfaces = null;
	}
	
	/**
	 * Determines if block is on a power flow page or not.
	 * @return true if the block is on a power flow page
	 */
	private boolean isPowerFlow() {
		
		boolean pf = false;
		if(eContainer() != null) {
			Page page = (Page)getParent();
			if(page != null) {
				pf = page.isPowerflowPage();
			}
		}
		return pf;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<OutputInterface> getOutputInterfaces() 
	{
		if (shouldDeriveOutputs()) {
			TypesController instance = getTypeInstance();
			if(instance != null) {
				_outputInterfaces = instance.getOutputs(this);
				setEdited(false);
				setOutputsedited(false);
			}
		}
		return _outputInterfaces;
	}
	
	/**
	 * Determines whether list should be derived or not
	 * Derived if outputs are null or there is neither a type nor a powerflow page, or if edited/outputsedited is true
	 * @return true if the outputs must be derived
	 */
	private boolean shouldDeriveOutputs() {
		//If output is null or there is neither a type nor a powerflow page
		if(_outputInterfaces == null || (getType() == null && !isPowerFlow())) {
			return true;
		}
		
		//If edited or outputsedited are true
		if(_edited || _outputsedited) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) 
	{
		switch (featureID) 
		{
			case 17:
				return ((InternalEList<?>)getInputParams()).basicRemove(otherEnd, msgs);
			case 18:
				return ((InternalEList<?>)getOutputParams()).basicRemove(otherEnd, msgs);
			case 19:
				return ((InternalEList<?>)getInputParameterPoints()).basicRemove(otherEnd, msgs);
			case 20:
				return ((InternalEList<?>)getDiagnostics()).basicRemove(otherEnd, msgs);
			case 23:
				return ((InternalEList<?>)getInputInterfaces()).basicRemove(otherEnd, msgs);
			case 24:
				return ((InternalEList<?>)getOutputInterfaces()).basicRemove(otherEnd, msgs);
			case 29:
				return ((InternalEList<?>)getParameters()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) 
	{
		switch (featureID) 
		{
			case 17:
				return getInputParams();
			case 18:
				return getOutputParams();
			case 19:
				return getInputParameterPoints();
			case 20:
				return getDiagnostics();
			case 21:
				return getImage();
			case 22:
				return getImplementation();
			case 23:
				return getInputInterfaces();
			case 24:
				return getOutputInterfaces();
			case 25:
				return getEquipId();
			case 26:
				return getLocationDescription();
			case 27:
				return getRequiredContainers();
			case 28:
				return getBlockType();
			case 29:
				if (coreType) return getParameters();
				else return getParameters().map();
			case 30:
				if (resolve) return getType();
				return basicGetType();
			case 31:
				return getTypeId();
			case 32:
				return getTypeCategory();
			case 33:
				return getSafety();
			case 34:
				return isEdited();
			case 35:
				return isOutputsedited();
			case 36:
				return isInputsedited();
			case 37:
				return isHidden();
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
	public void eSet(int featureID, Object newValue) 
	{
		switch (featureID) 
		{
			case 17:
				getInputParams().clear();
				getInputParams().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case 18:
				getOutputParams().clear();
				getOutputParams().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case 19:
				getInputParameterPoints().clear();
				getInputParameterPoints().addAll((Collection<? extends ParameterPoint>)newValue);
				return;
			case 20:
				getDiagnostics().clear();
				getDiagnostics().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case 21:
				setImage((String)newValue);
				return;
			case 22:
				setImplementation((String)newValue);
				return;
			case 23:
				getInputInterfaces().clear();
				getInputInterfaces().addAll((Collection<? extends InputInterface>)newValue);
				return;
			case 24:
				getOutputInterfaces().clear();
				getOutputInterfaces().addAll((Collection<? extends OutputInterface>)newValue);
				return;
			case 25:
				setEquipId((String)newValue);
				return;
			case 26:
				setLocationDescription((String)newValue);
				return;
			case 27:
				setRequiredContainers((Integer)newValue);
				return;
			case 28:
				setBlockType((Integer)newValue);
				return;
			case 29:
				((EStructuralFeature.Setting)getParameters()).set(newValue);
				return;
			case 30:
				setType((BlockType)newValue);
				return;
			case 31:
				setTypeId((String)newValue);
				return;
			case 32:
				setTypeCategory((String)newValue);
				return;
			case 33:
				setSafety((Safetytype)newValue);
				return;
			case 34:
				setEdited((Boolean)newValue);
				return;
			case 35:
				setOutputsedited((Boolean)newValue);
				return;
			case 36:
				setInputsedited((Boolean)newValue);
				return;
			case 37:
				setHidden((Boolean)newValue);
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
	public void eUnset(int featureID) 
	{
		switch (featureID) 
		{
			case 17:
				getInputParams().clear();
				return;
			case 18:
				getOutputParams().clear();
				return;
			case 19:
				getInputParameterPoints().clear();
				return;
			case 20:
				getDiagnostics().clear();
				return;
			case 21:
				setImage(IMAGE_EDEFAULT);
				return;
			case 22:
				setImplementation(IMPLEMENTATION_EDEFAULT);
				return;
			case 23:
				getInputInterfaces().clear();
				return;
			case 24:
				getOutputInterfaces().clear();
				return;
			case 25:
				setEquipId(EQUIP_ID_EDEFAULT);
				return;
			case 26:
				setLocationDescription(LOCATION_DESCRIPTION_EDEFAULT);
				return;
			case 27:
				setRequiredContainers(REQUIRED_CONTAINERS_EDEFAULT);
				return;
			case 28:
				setBlockType(BLOCK_TYPE_EDEFAULT);
				return;
			case 29:
				getParameters().clear();
				return;
			case 30:
				setType((BlockType)null);
				return;
			case 31:
				setTypeId(TYPE_ID_EDEFAULT);
				return;
			case 32:
				setTypeCategory(TYPE_CATEGORY_EDEFAULT);
				return;
			case 33:
				setSafety(SAFETY_EDEFAULT);
				return;
			case 34:
				setEdited(EDITED_EDEFAULT);
				return;
			case 35:
				setOutputsedited(OUTPUTSEDITED_EDEFAULT);
				return;
			case 36:
				setInputsedited(INPUTSEDITED_EDEFAULT);
				return;
			case 37:
				setHidden(HIDDEN_EDEFAULT);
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
	public boolean eIsSet(int featureID) 
	{
		switch (featureID) 
		{
			case 17:
				return inputParams != null && !inputParams.isEmpty();
			case 18:
				return outputParams != null && !outputParams.isEmpty();
			case 19:
				return inputParameterPoints != null && !inputParameterPoints.isEmpty();
			case 20:
				return diagnostics != null && !diagnostics.isEmpty();
			case 21:
				return IMAGE_EDEFAULT == null ? image != null : !IMAGE_EDEFAULT.equals(image);
			case 22:
				return IMPLEMENTATION_EDEFAULT == null ? implementation != null : !IMPLEMENTATION_EDEFAULT.equals(implementation);
			case 23:
				return !getInputInterfaces().isEmpty();
			case 24:
				return !getOutputInterfaces().isEmpty();
			case 25:
				return EQUIP_ID_EDEFAULT == null ? equipId != null : !EQUIP_ID_EDEFAULT.equals(equipId);
			case 26:
				return LOCATION_DESCRIPTION_EDEFAULT == null ? locationDescription != null : !LOCATION_DESCRIPTION_EDEFAULT.equals(locationDescription);
			case 27:
				return requiredContainers != REQUIRED_CONTAINERS_EDEFAULT;
			case 28:
				return blockType != BLOCK_TYPE_EDEFAULT;
			case 29:
				return parameters != null && !parameters.isEmpty();
			case 30:
				return basicGetType() != null;
			case 31:
				return TYPE_ID_EDEFAULT == null ? typeId != null : !TYPE_ID_EDEFAULT.equals(typeId);
			case 32:
				return TYPE_CATEGORY_EDEFAULT == null ? typeCategory != null : !TYPE_CATEGORY_EDEFAULT.equals(typeCategory);
			case 33:
				return getSafety() != SAFETY_EDEFAULT;
			case 34:
				return isEdited();
			case 35:
				return isOutputsedited();
			case 36:
				return isInputsedited();
			case 37:
				return hidden != HIDDEN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) 
	{
		if (baseClass == IBlockParams.class) {
			switch (derivedFeatureID) {
				case 17: return 0;
				case 18: return 1;
				case 19: return 2;
				case 20: return 3;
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
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) 
	{
		if (baseClass == IBlockParams.class) {
			switch (baseFeatureID) {
				case 0: return 17;
				case 1: return 18;
				case 2: return 19;
				case 3: return 20;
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
	public String toString() 
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (image: ");
		result.append(image);
		result.append(", implementation: ");
		result.append(implementation);
		result.append(", equipId: ");
		result.append(equipId);
		result.append(", locationDescription: ");
		result.append(locationDescription);
		result.append(", requiredContainers: ");
		result.append(requiredContainers);
		result.append(", blockType: ");
		result.append(blockType);
		result.append(", typeId: ");
		result.append(typeId);
		result.append(", typeCategory: ");
		result.append(typeCategory);
		result.append(", hidden: ");
		result.append(hidden);
		result.append(')');
		return result.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getEquipId() 
	{
		return equipId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEquipId(String newEquipId) 
	{
		String oldEquipId = equipId;
		equipId = newEquipId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldEquipId, equipId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getLocationDescription() 
	{
		return locationDescription;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setLocationDescription(String newLocationDescription) 
	{
		String oldLocationDescription = locationDescription;
		locationDescription = newLocationDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldLocationDescription, locationDescription));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getRequiredContainers() 
	{
		return requiredContainers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setRequiredContainers(int newRequiredContainers) 
	{
		int oldRequiredContainers = requiredContainers;
		requiredContainers = newRequiredContainers;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 27, oldRequiredContainers, requiredContainers));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int getBlockType() 
	{
		return blockType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setBlockType(int newBlockType) 
	{
		int oldBlockType = blockType;
		blockType = newBlockType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, oldBlockType, blockType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, String> getParameters() 
	{
		if (parameters == null) {
			parameters = new EcoreEMap<String,String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY, EStringToStringMapEntryImpl.class, this, 29);
		}
		return parameters;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public BlockType getType() 
	{
		BlockType type = basicGetType();
		return type != null && type.eIsProxy() ? (BlockType)eResolveProxy((InternalEObject)type) : type;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public BlockType basicGetType() 
	{
		BlockType blockType = null;

		TypesController instance = getTypeInstance();

		if (instance != null) {
			if (isMergerSplitterBlock() && getParameters().get("IODataTypeFunctionName")!= null) { //$NON-NLS-1$
				String dataTypeFunction = getParameters().get("IODataTypeFunctionName"); //$NON-NLS-1$
				blockType = instance.getTypeFromId(typeCategory, dataTypeFunction );
			}
			else {
				blockType = instance.getTypeFromId(typeCategory, typeId);
			}
		}

		return blockType;
	}
	
	/**
	 * This method will check if the AbstractBlockImpl is a Merger / Splitter Block
	 * @return true if the type id names a datatype merger or splitter
	 */
	private boolean isMergerSplitterBlock() {
		if(typeId != null && (typeId.equalsIgnoreCase("IO_DatatypeMerger")|| typeId.equalsIgnoreCase("IO_DatatypeSplitter"))) //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		else
			return false;
	}

	/**
	 * Return the TypesController instance for this AbstractBlockImpl
	 * @return the TypesController instance
	 */
	protected TypesController getTypeInstance() {
	
		if(_controller == null) {
			_controller = TypesController.getInstance(this);
			if(_controller == null) {
				if (isPowerFlow()) {
					Page page = (Page)getParent();
					_controller = TypesController.getInstance(page.getProject());
				}
			}
		}
	
		return _controller;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setType(BlockType newType) 
	{
		if(newType != null && this.typeId != newType.getTypeId()) {
			// remove all old visual parameter points and interfaces
			if(getType() != null && PmultiPackage.eINSTANCE.getDynamicBlockType().isInstance(getType()) && !getType().getTypeId().equals(newType.getTypeId())){
				this.getOutputParams().clear();
				this.getInputParams().clear();
				this.getInputParameterPoints().clear();
			}
			this.setTypeId(newType.getTypeId());
			this.setTypeCategory(newType.getTypeCategory());
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTypeId() 
	{
		return typeId;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeId(String newTypeId) 
	{
		String oldTypeId = typeId;
		typeId = newTypeId;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 31, oldTypeId, typeId));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getTypeCategory() 
	{
		return typeCategory;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypeCategory(String newTypeCategory) 
	{
		String oldTypeCategory = typeCategory;
		typeCategory = newTypeCategory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 32, oldTypeCategory, typeCategory));
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Safetytype getSafety() 
	{
		Safetytype safetytype = null;
		TypesController typesController = getTypeInstance();
		if (typesController != null) {
			safetytype = typesController.getSafety(this);
		}
		return safetytype;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Safetytype getSafetytype() 
	{
		return getSafety();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public void setSafety(Safetytype newSafety) 
	{
		// disallows setting the Safetytype of a block
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isEdited() 
	{
		return _edited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setEdited(boolean newEdited) 
	{
		_edited = newEdited;
		//Make sure the Page cache is dirty
		if(_edited && getPage() != null)
			getPage().dirtyCache();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isOutputsedited() 
	{
		return _outputsedited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOutputsedited(boolean newOutputsedited) 
	{
		_outputsedited = newOutputsedited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isInputsedited() 
	{
		return _inputsedited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInputsedited(boolean newInputsedited) 
	{
		_inputsedited = newInputsedited;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isHidden() 
	{
		return hidden;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHidden(boolean newHidden) 
	{
		boolean oldHidden = hidden;
		hidden = newHidden;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 37, oldHidden, hidden));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Collects the blocks attached to this block by iterating through the input/output interfaces at runtime.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public List<AbstractBlock> getAttachedToList() 
	{	
		List<AbstractBlock> list = new ArrayList<AbstractBlock>();
		
		List<InputInterface> inputs = getInputInterfaces();
		if(inputs != null)
		for(InputInterface input:inputs) {
			if(input.getConnection() != null && input.getConnection().getOutputInterface() != null) {
				PBaseObject parent = input.getConnection().getOutputInterface().getParent();
				if(parent instanceof AbstractBlock)
					list.add((AbstractBlock)parent);
			}
		}
		
		List<OutputInterface> outputs = getOutputInterfaces();
		if(outputs != null)
		for(OutputInterface output:outputs) {
			List<Connection> conns = output.getConnections();
			for(Connection conn:conns) {
				PBaseObject parent = conn.getInputInterface() != null ? conn.getInputInterface().getParent() : null;
				if(parent instanceof AbstractBlock)
					list.add((AbstractBlock)parent);
			}
		}
		
		return list;
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * Returns the input interfaces without the non-missing parameter interfaces and the
	 * non-interface connection points, followed by the missing input interfaces.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<InputInterface> getVisibleInputInterfaces() 
	{	
		EList<InputInterface> inputs = new BasicEList<InputInterface>();

		EList<InputInterface> inputInterfaces = getInputInterfaces();
		List<InputInterface> missingInterface = getMissingInputInterfaces();
		if (inputInterfaces != null) {
			Iterator<InputInterface> inputIter = inputInterfaces.iterator();
			filterInputInterfaces(inputIter, inputs);
		}

		if (missingInterface != null)
			inputs.addAll(missingInterface);
		
		return inputs;
	}

	/**
	 * Returns a list of "missing" InputInterfaces that still have connections attached.
	 * The missing list is saved to avoid unnecessary iterations.
	 * 
	 * @return missing inputInterface list
	 */
	private List<InputInterface> getMissingInputInterfaces() {

		if(_missingInput || _missingInputInterfaces == null)
		{
			Set<InputInterface> missingInterface = new HashSet<InputInterface>();
			if (eContainer() != null) {
				Page page = (Page)getParent();
				if (page != null) {
					List<Connection> connections = page.getConnections();
					for (Connection connection : connections) {
	
						String[] names = connection.getRight().split("\\."); //$NON-NLS-1$
						if (names.length == 2) {
							String blockName = names[0];
							String interfaceName = names[1];
							if (blockName.equals(this.getName()) && (connection.getInputInterface() == null || connection.getInputInterface().getCategory() == InterfaceCategory.PARAMETERS)) {

								InputInterface in = PmultiFactory.eINSTANCE.createInputInterface();
								in.setBlock(this);
								in.setName(interfaceName);
								in.setInterfaceName(interfaceName);
								in.setDisplayName(interfaceName);
								in.setMissing();
								in.setType(""); //$NON-NLS-1$
								missingInterface.add(in);

								if(connection.getInputInterface() != null && connection.getInputInterface().getCategory() == InterfaceCategory.PARAMETERS){
									in.setCategory(InterfaceCategory.PARAMETERS);
								}
							}
						}
					}
				}
			}
			EList<InputInterface> infList = new BasicInternalEList<InputInterface>(InputInterface.class);
			infList.addAll(missingInterface);
			_missingInputInterfaces = infList;
			setInputMissing(false);
		}
		return _missingInputInterfaces;
	}

	private void filterInputInterfaces(Iterator<InputInterface> originalInterfaces, EList<InputInterface> filteredInterfaces) {

		while (originalInterfaces.hasNext()) {
			InputInterface iFace = originalInterfaces.next();
			if ((iFace.getCategory().equals(InterfaceCategory.PARAMETERS) && !iFace.getMissing()) || (iFace.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)))
				continue;
			filteredInterfaces.add(iFace);
		}
	}

	private void filterOutputInterfaces(Iterator<OutputInterface> originalInterfaces, EList<OutputInterface> filteredInterfaces) {

		while (originalInterfaces.hasNext()) {
			OutputInterface iFace = originalInterfaces.next();
			if ((iFace.getCategory().equals(InterfaceCategory.PARAMETERS) && !iFace.getMissing()))
				continue;
			if ((iFace.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)))
				continue;
			filteredInterfaces.add(iFace);
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<OutputInterface> getVisibleOutputInterfaces() 
	{	
		EList<OutputInterface> outputs = new BasicEList<OutputInterface>();

		EList<OutputInterface> outputInterfaces = getOutputInterfaces();

		List<OutputInterface> missingInterface = getMissingOutputInterfaces();
		if (outputInterfaces != null) {
			Iterator<OutputInterface> outputIter = outputInterfaces.iterator();
			filterOutputInterfaces(outputIter, outputs);
		}
		if (missingInterface != null)
			outputs.addAll(missingInterface);

		return outputs;
	}

	/**
	 * Returns a list of "missing" OutputInterfaces that still have connections attached.
	 * The missing list is saved to avoid unnecessary iterations.
	 * 
	 * @return missing outputInterface list
	 */
	private List<OutputInterface> getMissingOutputInterfaces() {

		if(_missingOutput || _missingOutputInterfaces == null)
		{	
			Map<String, OutputInterface> missingInterface = new HashMap<String, OutputInterface>();			
			if (eContainer() != null) {
				Page page = (Page)getParent();
				if (page != null) {
					List<Connection> connections = page.getConnections();
					for (Connection connection : connections) {

						String[] names = connection.getLeft().split("\\."); //$NON-NLS-1$
						if (names.length == 2) {
							String blockName = names[0];
							String interfaceName = names[1];
							if (blockName.equals(this.getName()) && (connection.getOutputInterface() == null || connection.getOutputInterface().getCategory() == InterfaceCategory.PARAMETERS)) {

								OutputInterface out = PmultiFactory.eINSTANCE.createOutputInterface();
								out.setBlock(this);
								out.setName(interfaceName);						
								out.setInterfaceName(interfaceName);
								out.setDisplayName(interfaceName);
								out.setMissing();
								out.setType(""); //$NON-NLS-1$
								missingInterface.put(interfaceName,out);

								if(connection.getOutputInterface() != null && connection.getOutputInterface().getCategory() == InterfaceCategory.PARAMETERS){
									out.setCategory(InterfaceCategory.PARAMETERS);
								}
							}
						}
					}
				}
			}
			EList<OutputInterface> infList = new BasicInternalEList<OutputInterface>(OutputInterface.class);
			infList.addAll(missingInterface.values());
			_missingOutputInterfaces = infList;
			setOutputMissing(false);
		}

		return _missingOutputInterfaces;
	}

	/**
	 * <!-- begin-user-doc -->
	 * updates the map for block properties
	 * <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public void updatePropertiesMap(Map<String, String> parameters) {
		
		String extName = ""; //$NON-NLS-1$
		if (parameters.get("name") != null) { //$NON-NLS-1$
			extName = parameters.get("name"); //$NON-NLS-1$
		}
		
		this.getParameters().put("name", extName); //$NON-NLS-1$
		
	}

	/**
	 * <!-- User-doc -->
	 * provides different adapters 
	 * <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	@Override
	public Object getAdapter(@SuppressWarnings("rawtypes") Class adapter) {
		Object o = super.getAdapter(adapter);
		if (adapter.equals(ItemProvider.class)) {
			o = (new PmultiItemProviderAdapterFactory()).createAdapter(this);					
		}

		return o;
	}

	/**
	 * <!-- User-doc -->
	 * provides the typeId attribute
	 * <!-- end-user-doc -->
	 *
	 * @generated NOT
	 */
	public String getObjectType() {
		return getTypeId();
	}

	@Override
	public List<TBlockInstance> getAllChildInstances() {
		Project project = this.getProject();

		MultiInstanceController mic = MultiInstanceController.getInstance(project);

		List<TBlockInstance> allInstances = new ArrayList<>();

		List<TBlockInstance> instances = mic.findAbstractBlockInstances(this);
		for (TBlockInstance imexecution: instances) {
			allInstances.add(imexecution);
			allInstances.addAll(mic.findAllChildBlockInstances(imexecution));
		}
		return allInstances;

	}

	@Override
	public EList<TBlockInstance> getBlockInstances() {
		return new BasicEList<TBlockInstance>(MultiInstanceController.getInstance(this.getProject()).findAbstractBlockInstances(this));
	}

	@Override
	public boolean isDiagnosticAssociated() {
		return false;
	}
	
	/**
	 * Used to get the value of a parameter (defaultvalue if the value field is empty)
	 * 
	 * @param name
	 * @return the value (default value if mising) as string. If not found, "" will be returned.
	 */
	@Override
	public String getParameterPointValue(String name) {
		ParameterPoint parameterPoint = null;

		for (ParameterPoint parameter : this.getInputParameterPoints()) {
			if (name.equals(parameter.getName())) {
				parameterPoint = parameter;
				break;
			}
		}

		if (parameterPoint == null && this.getType() != null) {

			for (ParameterPoint parameter : this.getType().getInputParameterPoints()) {
				if (name.equals(parameter.getName())) {
					parameterPoint = parameter;
					break;
				}
			}
		}

		String value = ""; //$NON-NLS-1$

		if (parameterPoint != null && parameterPoint.getValue_2() != null) {
			value = parameterPoint.getValue_2();
		}

		return value;
	}

	@Override
	public String getAttributeValue(String name) {
		Map.Entry<String, String> attribute = null;
		for (Map.Entry<String, String> att : this.getParameters()) {
			if (att.getKey().equals(name)) {
				attribute = att;
				break;
			}
		}

		if (attribute == null && this.getType() != null) {
			for (Map.Entry<String, String> att : this.getType().getTypeParameters()) {
				if (att.getKey().equals(name)) {
					attribute = att;
					break;
				}
			}
		}

		return attribute != null ? attribute.getValue() : null;
	}

	@Override
	public Map<String, String> getParameterPoints() {
		Map<String, String> validParams = new LinkedHashMap<String, String>();

		BlockType type = this.getType();
		if (type != null) {
			EList<ParameterPoint> params = type.getInputParameterPoints();

			InterfaceCategory category;
			ParameterPoint paramUsed = null;

			for (ParameterPoint param : params) {
				category = param.getCategory();
				paramUsed = param;
				for (ParameterPoint blockParam : this.getInputParameterPoints()) {
					if (blockParam.getName().equals(param.getName())) {
						category = blockParam.getCategory();
						paramUsed = blockParam;
						break;
					}
				}

				if (category.equals(InterfaceCategory.PARAMETERS)) {
					addParam(validParams, paramUsed);
				}
			}

			//now look for block parameter points whose parent is a parameter point of the type.
			for (ParameterPoint param : this.getInputParameterPoints()) {
				if (validParams.containsKey(param.getName()))
					continue;
				if (param.getCategory() == InterfaceCategory.PARAMETERS) {
					String parent = param.getName().split("\\.")[0]; //$NON-NLS-1$
					boolean found = false;
					for (ParameterPoint tParam : type.getInputParameterPoints()) {
						if (tParam.getName().equals(parent)) {
							found = true;
							break;
						}
					}
					if (found) {
						addParam(validParams, param);
					}
				}
			}
			params = this.getInputParameterPoints();
			parameterPointLoop: for (ParameterPoint param : params) {
				if (validParams.containsKey(param.getName()))
					continue;
				if (param.getCategory() == InterfaceCategory.PARAMETERS) {
					for (InterfaceDescription inDesc : type.getInputParams()) {
						if (inDesc.getName().equalsIgnoreCase(param.getName())) {
							addParam(validParams, param);
							continue parameterPointLoop;
						}
					}
				}
			}
		}

		return validParams;
	}

	private void addParam(Map<String, String> validParams, ParameterPoint paramUsed) {
		String value = getParameterPointValue(paramUsed.getName());
		if (!value.isEmpty()) {
			value = getTypeInstance().getFormatter(this, paramUsed).convert(value);
			validParams.put(paramUsed.getName(), value);
		}
	}
	@Override
	public String getTypeName() {
		if(getTypeInstance() != null) {
			return getTypeInstance().getTypeName(this);
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * <!-- begin-user-doc -->
	 * Similar to the getVisibleInputInterfaces method but this returns the list of descriptors instead of all of the interfaces present on the block.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<InterfaceDescription> getVisibleInputDescriptors() {

		EList<InterfaceDescription> visibleInputs = new BasicEList<InterfaceDescription>();

		BlockType  type = this.getType();
		if (type != null) {
			visibleInputs.addAll(getVisibleDescriptors(type.getInputParams(), this.getInputParams()));
			visibleInputs.addAll(getVisibleDescriptors(type.getInputParameterPoints(), this.getInputParameterPoints()));
		}
		
		return visibleInputs;
	}

	@Override
	public EList<InterfaceDescription> getVisibleOutputDescriptors() {
		
		EList<InterfaceDescription> visibleOutputs = new BasicEList<InterfaceDescription>();

		BlockType  type = this.getType();
		if (type != null) {
			visibleOutputs.addAll(getVisibleDescriptors(type.getOutputParams(), this.getOutputParams()));
			visibleOutputs.addAll(getVisibleDescriptors(type.getDiagnostics(), this.getDiagnostics()));			
		}
		
		return visibleOutputs;
	}
	
	/**
	 * Method used to get a combined list of descriptors. If the type list contains a descriptor with the same
	 * name as a descriptor in the block list, then we provide the block level descriptor to the returned list.
	 * 
	 * @param typeDescriptors A list of type level interface descriptors
	 * @param blockDescriptors A list of block level interface descriptors 
	 * @return EList<InterfaceDescription> The combined and filtered list of descriptors
	 */
	private EList<? extends InterfaceDescription> getVisibleDescriptors(EList<? extends InterfaceDescription> typeDescriptors,
			EList<? extends InterfaceDescription> blockDescriptors)
	{
		EList<InterfaceDescription> visibleList = new BasicEList<InterfaceDescription>();
		
		for (InterfaceDescription typeDescriptor : typeDescriptors) {
			InterfaceDescription descriptor = typeDescriptor;
			
			for (InterfaceDescription blockDescriptor : blockDescriptors) {
				if (blockDescriptor.getName().equals(typeDescriptor.getName())) {
					// We have a descriptor on the block with a matching name go with the block version
					descriptor = blockDescriptor;
					break;
				}
			}

			if (descriptor instanceof ArrayDescription)
				continue;
			
			if (!descriptor.getCategory().equals(InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)
					&& descriptor.isVisible()){
				
				visibleList.add(descriptor);
				continue;
			}
			if (descriptor instanceof ParameterPoint &&
				descriptor.getCategory().equals(InterfaceCategory.CONNECTION_POINTS)){
				
				visibleList.add(descriptor);
			}
		}
		
		return visibleList;
	}
	
	@Override
	public Object getInstanceTree() {
		IPlatformInstanceTreeNode instanceTree = getInstanceTreeNodeNoChildren();

		if (this instanceof CompoundBlock &&  getType() != null) {

			PageDefinition pageDef = ((CompoundBlock)this).getCbType().getWrappedObject();

			// Compound Block
			if (pageDef != null) {
				if (instanceTree != null) {
					IPlatformInstanceTreeNode it = (IPlatformInstanceTreeNode) pageDef.getPage().getInstanceTree();
					if (it != null && it.getChildren() != null) {
						instanceTree.addChildren(it.getChildren());
					}
				}
			}
		}
		return instanceTree;
	}

	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return getInstanceTree();
	}

	@Override
	public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren() {
		IItemLabelProvider o = (IItemLabelProvider) (new PmultiItemProviderAdapterFactory()).createAdapter(this);

		Image image = null;
		if (PlatformUI.isWorkbenchRunning()) {
			List<Object> images = new ArrayList<Object>(2);
			images.add(ExtendedImageRegistry.getInstance().getImage(o.getImage(this)));
			Object o2 = null;
			if(this instanceof CompoundBlock && ((CompoundBlock) this).getCbType() != null) {
				Page page = ((CompoundBlock) this).getCbType().getWrappedObject().getPage();
				o2 = MultiModelUtils.getPageProtectionOverlayImage(page);

			} else if (this instanceof AspectBlock) {
				final AspectBlock ab = (AspectBlock) this;
				o2 = MultiModelUtils.getAspectBlockProtectionOverlayImage(ab);
			}
			if(o2 != null) {
				images.add(o2);
			}
			image = ExtendedImageRegistry.getInstance().getImage(new ComposedImage(images));
		}

		String label = this.getName() + " : " + getBlockTypeName(); //$NON-NLS-1$

		MultiInstanceTreeNode root = new MultiInstanceTreeNode(this, label, this.getName(), image);

		// An Aspect Block does not contain the standard input / output interfaces 
		if (!(this instanceof AspectBlock)) {
			for (InputInterface bii : this.getInputInterfaces()) {
				IPlatformInstanceTreeNode subTree = ((IPlatformInstanceTreeNode)bii.getInstanceTree());
				if (subTree != null)
					root.addChild(subTree);
			}

			for (OutputInterface bii : this.getOutputInterfaces()) {
				IPlatformInstanceTreeNode subTree = ((IPlatformInstanceTreeNode) bii.getInstanceTree());
				if (subTree != null)
					root.addChild(subTree);
			}
			return root;
		} else { // An Aspect Block add Variable Names to Label

			label = this.getName();
			label = label + " : " + getTypeName(); //$NON-NLS-1$
			root.setLabel(label);
			IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
			IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(this.getProject());
			BlockType type = this.getType();
			IPlatformInstanceTreeNode pouInstTree = type != null ? service.getInstanceTreeForPou(type.getName(), project) : null;
			if(pouInstTree != null && pouInstTree.getChildren() != null) {
				for(IPlatformInstanceTreeNode childNode : pouInstTree.getChildren()) {
					root.addChild(childNode);
				}
			}
			return root;
		}
	}
	
	@Override
	public PBaseObject getParent() {
		PBaseObject result = null;
		EObject parent = eContainer();
		if ((parent != null) && (parent.eContainer() instanceof PBaseObject)) {
			result = (PBaseObject) parent.eContainer();
		}
		return result;
	}

	@Override
	public void debugBlock() {
		
		System.out.println("AbstractBlockImpl.debugBlock():");
		BlockType type = getType();
		if (type != null) {
			
			System.out.println("AbstractBlockImpl.debugBlock(): Name: " + getName());
			System.out.println("AbstractBlockImpl.debugBlock(): Name(type): " + type.getName());
			System.out.println("AbstractBlockImpl.debugBlock(): TypeId: " + getTypeId());
			System.out.println("AbstractBlockImpl.debugBlock(): TypeCategory: " + getTypeCategory());
			System.out.println("AbstractBlockImpl.debugBlock(): Version:" + getVersionLabel());
			System.out.println("AbstractBlockImpl.debugBlock(): BlockType: " + getBlockType());
			System.out.println("AbstractBlockImpl.debugBlock(): Image: " + getImage());
			System.out.println("AbstractBlockImpl.debugBlock(): Name(ext): " + getAttributeValue("name"));
			
			System.out.println("AbstractBlockImpl.debugBlock(): Visible Inputs: " + getVisibleInputDescriptors().size());
			debugInterfaces(type.getInputParams(), this.getInputParams());

			System.out.println("AbstractBlockImpl.debugBlock(): Visible Outputs: " + getVisibleOutputDescriptors().size());
			debugInterfaces(type.getOutputParams(), this.getOutputParams());
			
			System.out.println("AbstractBlockImpl.debugBlock(): Diagnostics: " + getDiagnostics().size());
			debugInterfaces(type.getDiagnostics(), this.getDiagnostics());
			
			System.out.println("AbstractBlockImpl.debugBlock(): ParameterPoints: ");
			debugInterfaces(type.getInputParameterPoints(), this.getInputParameterPoints());
			
			System.out.println("AbstractBlockImpl.debugBlock(): Attributes: ");
			debugAttributes();
		} else {
			System.out.println("AbstractBlockImpl.debugBlock(): NULL TYPE");
		}
		System.out.println("---");
	}

	private void debugAttributes() {
		System.out.println("AbstractBlockImpl.debugBlock():   Block:");
		for (Map.Entry<String, String> entry : this.getParameters()) {
			System.out.println("AbstractBlockImpl.debugBlock():     " + entry.getKey() + ":" + entry.getValue());
		}
		BlockType type = getType();
		if (type != null) {
			System.out.println("AbstractBlockImpl.debugBlock():   Type:");
			for (Map.Entry<String, String> typeEntry : type.getTypeParameters()) {
				// Only add if they are not on the block as well.
				boolean onBlock = false;
				for (Map.Entry<String, String> blockEntry : this.getParameters()) {
					if (blockEntry.getKey().equals(typeEntry.getKey())) {
						onBlock = true;
					}
				}
				if (!onBlock) {
					System.out.println("AbstractBlockImpl.debugBlock():     " + typeEntry.getKey() + ":" + typeEntry.getValue());
				}
			}
		}
	}

	private void debugInterfaces(List<? extends InterfaceDescription> typeDescriptors,
			List<? extends InterfaceDescription> blockDescriptors) {
		
		System.out.println("AbstractBlockImpl.debugBlock():   Block:");
		for (InterfaceDescription description : blockDescriptors) {
			debugInterface(description);
		}
		System.out.println("AbstractBlockImpl.debugBlock():   Type:");
		for (InterfaceDescription description : typeDescriptors) {
			boolean onBlock = false;
			for (InterfaceDescription blockDesc : blockDescriptors) {
				if (blockDesc.getName().equals(description.getName())) {
					onBlock = true;
					break;
				}
			}
			if (!onBlock) {
				debugInterface(description);
			}
		}
	}

	private void debugInterface(InterfaceDescription description) {
		System.out.println("AbstractBlockImpl.debugBlock():     Name:" + description.getName() + 
				",Type:" + description.getType() + 
				",Category:" + description.getCategory() + 
				",SafetyType:" + description.getSafetyType() +
				",Value:" + description.getValue_2() +
				",Visible:" + description.isVisible() +
				",Negated:" + description.isNegated() +
				",LinkAddress:" + description.getLinkAddress());
	}

	/**
	 * Get a particular interface descriptor by name.
	 */
	@Override
	public InterfaceDescription getInterfaceDescriptor(String parameterName) {
		InterfaceDescription descriptor = null;
		
		BlockType type = getType();
		
		// Check for a parameter first
		descriptor = getParameterDescriptor(this, type, parameterName);
				
		if (descriptor == null) {

			descriptor = getDiagnosticDescriptor(this, type, parameterName);
			
		}
		
		if (descriptor == null) {

			descriptor = getInputDescriptor(this, type, parameterName);
			
		}
		
		if (descriptor == null) {

			descriptor = getOutputDescriptor(this, type, parameterName);
			
		}		
		return descriptor;
	}

	private InterfaceDescription getOutputDescriptor(AbstractBlock block, BlockType type, String parameterName) {
		InterfaceDescription outputDescriptor = null;

		// Check the block descriptors first.		
		for (InterfaceDescription output : block.getOutputParams()) {
			if (parameterName.equals(output.getName())) {
				outputDescriptor = output;
				break;
			}
		}
		
		// Nothing set, check for a interface in the type
		if (outputDescriptor == null && this.getType() != null) {	
				
			for (InterfaceDescription output : type.getOutputParams()) {
				if (parameterName.equals(output.getName())) {
					outputDescriptor = output;
					break;
				}
			}
				
		}
		return outputDescriptor;
	}

	private InterfaceDescription getInputDescriptor(AbstractBlock block, BlockType type, String parameterName) {
		InterfaceDescription inputDescriptor = null;

		// Check the block descriptors first.		
		for (InterfaceDescription input : block.getInputParams()) {
			if (parameterName.equals(input.getName())) {
				inputDescriptor = input;
				break;
			}
		}
		
		// Nothing set, check for a interface in the type
		if (inputDescriptor == null && this.getType() != null) {	
				
			for (InterfaceDescription input : type.getInputParams()) {
				if (parameterName.equals(input.getName())) {
					inputDescriptor = input;
					break;
				}
			}
				
		}
		return inputDescriptor;
	}

	private InterfaceDescription getDiagnosticDescriptor(AbstractBlock block, BlockType type, String parameterName) {
		InterfaceDescription diagnosticDescriptor = null;

		// Check the block descriptors first.		
		for (InterfaceDescription diagnostic : block.getDiagnostics()) {
			if (parameterName.equals(diagnostic.getName())) {
				diagnosticDescriptor = diagnostic;
				break;
			}
		}
		
		// Nothing set, check for a interface in the type
		if (diagnosticDescriptor == null && this.getType() != null) {	
				
			for (InterfaceDescription diagnostic : type.getDiagnostics()) {
				if (parameterName.equals(diagnostic.getName())) {
					diagnosticDescriptor = diagnostic;
					break;
				}
			}
				
		}
		return diagnosticDescriptor;
	}

	private InterfaceDescription getParameterDescriptor(AbstractBlock block, BlockType type, String parameterName) {
		InterfaceDescription parameterPoint = null;
		
		// Check the block descriptors first.		
		for (InterfaceDescription parameter : block.getInputParameterPoints()) {
			if (parameterName.equals(parameter.getName())) {
				parameterPoint = parameter;
				break;
			}
		}
		
		// Nothing set, check for a parameter point in the type
		if (parameterPoint == null && this.getType() != null) {	
				
			for (InterfaceDescription parameter : type.getInputParameterPoints()) {
				if (parameterName.equals(parameter.getName())) {
					parameterPoint = parameter;
					break;
				}
			}
				
		}
		return parameterPoint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isInputMissing() {
		return _missingInput;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setInputMissing(boolean inputMissing) {
		_missingInput = inputMissing;		
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isOutputMissing() {
		return _missingOutput;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setOutputMissing(boolean outputMissing) {
		_missingOutput = outputMissing;		
	}
	
	/**
	 * Set all flags associated with dirty objects to true, and reset
	 * the controller/typename so they will be recalculated later.
	 */
	@Override
	public void setDirtyFlags(){
		setEdited(true);
		_inputsedited = true;
		_outputsedited = true;
		_missingInput = true;
		_missingOutput = true;
		
		//Reset the cached controller and type name
		_controller = null;
		_typeName = null;
	}

	/**
	 * returns if this block is a library link (block type 1000 or a sensor block).
	 * @return true if this block is a library link
	 */
	@Override
	public boolean isLibraryLink() {
		if(this.getBlockType() == 1000 || this instanceof SensorBlock)
			return true;
		else
			return false;
	}

	@Override
	public Link getLink() {
		return new LinkBuilder()
		.add(getPageLinkElement())
		.add(getBlockLink()).toLink();
	}

	@Override
	public Link getBlockLink() {
		Link blockLink = null;
		if(isLibraryLink()) {
			String pouName = getBlockTypeName();
			Link iec1131Link = new LinkBuilder(Link.Domain.IEC1131).add(new Link(pouName, pouName)).toLink();
			blockLink=new LinkBuilder().add(new Link(getName())).add(iec1131Link).toLink();
		} else {
			blockLink=new LinkBuilder().add(new Link(getName(), getBlockTypeName())).toLink();
		}
		return blockLink;
	}

	/**
	 * The type Id gives us the name of the block type, but for a predefined function or
	 * function block (except block types 59 and 60) the function type name is returned and cached.
	 * 
	 * @return the name of the AbstractBlock or the user defined FUNCTION or FUNCTIONBLOCK
	 */
	@Override
	public String getBlockTypeName()
	{
		String typeName;
		if (_typeName != null) {
			typeName = _typeName ;
		} else  {
			if(!BlockHelper.isBlockAPredefinedFunction(this) &&
					(!BlockHelper.isBlockAPredefinedFunctionBlock(this) || this.blockType == 59 || this.blockType == 60)) {
				typeName = getTypeId();
			} else {
				_typeName = BlockHelper.getFunctionType(this);
				typeName = _typeName;
			}
		}
		return typeName;
	}
	
	/**
	 *  returns LogicalAddressLinkElement for attached Page or Compound page block.
	 *  
	 * @return the page link or null if the block has no page
	 */
	protected Link getPageLinkElement()
	{
		Page page = (Page)getParent();
		Link pageElement = null;
		if(page != null)
		{
			//if this is compound page, add the link for compound page
			if(page.getCbType() != null)
			{
				pageElement = page.getCbType().getLink();
			} else
			{			
				// add the page link
				pageElement = new LinkBuilder(Link.Domain.MULTI).add(new Link(page.getName()+ ':' +page.getName())).toLink();
			}			
		}
		return pageElement;
	}

	@Override
	public boolean hasPapError() {
		return MultiMarkerUtils.hasPapErrorMarker(this);
	}

	/**
	 * This will create a virtual/fake {@link ParameterPoint} that can be used for getting data for variables in the sub interface.<br>
	 * 
	 * @param rootInterfaceName  The name of the input interface.
	 * @param subInterfaceName  The name of the sub interface variable.
	 * @return a ParameterPoint or null if not found.
	 */
	@Override
	public ParameterPoint createParamPointForSubInterface(String rootInterfaceName, String subInterfaceName) {
		BlockInterface rootInterface = null;
		ParameterPoint paramPoint = null;

		for(InputInterface in :this.getInputInterfaces()){
			if((in.getCategory() == InterfaceCategory.PARAMETERS) && (in.getName().equalsIgnoreCase(rootInterfaceName))){
				rootInterface = in;
			}
		}
		if (rootInterface != null) {
			for (BlockInterface subInterface : rootInterface.getSubInterfaces()) { 
					
				if (subInterface.getName().equalsIgnoreCase(subInterfaceName)) {
					Safetytype safetyType = subInterface.getSafetytype();
					String dataType = StructUtils.getInterfaceTypeString(subInterface.getDatatype());
					String parameterName = subInterface.getParameterName();
					paramPoint = PmultiFactory.eINSTANCE.createParameterPoint();
					paramPoint.setCategory(InterfaceCategory.PARAMETERS);
					paramPoint.setSafetyType(safetyType);
					paramPoint.setValue(null);
					paramPoint.setName(parameterName);
					paramPoint.setType(dataType);
					paramPoint.setLinkAddress(parameterName);
					break;
				}
			}
		}
		return paramPoint;
	}

	@Override
	public boolean hasComment() {
		return !(getComment() == null || getComment().isEmpty());
	}
}
