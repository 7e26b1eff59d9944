/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import org.eclipse.emf.common.util.BasicEList;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeNode;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.IBlockParams;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ParameterPoint;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Component Block Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getInputParams <em>Input Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getOutputParams <em>Output Params</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getInputParameterPoints <em>Input Parameter Points</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getDiagnostics <em>Diagnostics</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#getWrappedObject <em>Wrapped Object</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.ComponentBlockTypeImpl#isEdited <em>Edited</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ComponentBlockTypeImpl extends PVersionObjectImpl implements ComponentBlockType {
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
	 * The cached value of the '{@link #getWrappedObject() <em>Wrapped Object</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getWrappedObject()
	 * @generated
	 * @ordered
	 */
	protected PageDefinition wrappedObject;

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
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ComponentBlockTypeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return PmultiPackage.Literals.COMPONENT_BLOCK_TYPE;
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME, oldInterfaceName, interfaceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID, oldAspectID, aspectID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE, oldSafetytype, safetytype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME, oldDisplayName, displayName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE, oldInstanceTree, instanceTree));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<InterfaceDescription> getInputParams() {
		if (inputParams == null) {
			inputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS);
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
			outputParams = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS);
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
			inputParameterPoints = new EObjectContainmentEList<ParameterPoint>(ParameterPoint.class, this, PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS);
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
			diagnostics = new EObjectContainmentEList<InterfaceDescription>(InterfaceDescription.class, this, PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS);
		}
		return diagnostics;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PageDefinition getWrappedObject() {
		return wrappedObject;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetWrappedObject(PageDefinition newWrappedObject, NotificationChain msgs) {
		PageDefinition oldWrappedObject = wrappedObject;
		wrappedObject = newWrappedObject;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT, oldWrappedObject, newWrappedObject);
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
	public void setWrappedObject(PageDefinition newWrappedObject) {
		if (newWrappedObject != wrappedObject) {
			NotificationChain msgs = null;
			if (wrappedObject != null)
				msgs = ((InternalEObject)wrappedObject).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT, null, msgs);
			if (newWrappedObject != null)
				msgs = ((InternalEObject)newWrappedObject).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT, null, msgs);
			msgs = basicSetWrappedObject(newWrappedObject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT, newWrappedObject, newWrappedObject));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.COMPONENT_BLOCK_TYPE__EDITED, oldEdited, edited));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public EList<CompoundBlock> getComponentBlocks() {

		// Every compound block of the project's programs and component block types that has this type.
		EList<CompoundBlock> blocks = new BasicEList<CompoundBlock>();
		Project project = getProject();
		if (project == null) {
			return blocks;
		}
		for (PBaseObject child : project.getChildren()) {
			if (!(child instanceof PasMultiProgram)) {
				continue;
			}
			PasMultiProgram program = (PasMultiProgram) child;
			EList<Page> pages = new BasicEList<Page>();
			if (program.getProgramsContainer() != null) {
				for (PageDefinition pageDefinition : program.getProgramsContainer().getPageDefinitions()) {
					pages.add(pageDefinition.getPage());
				}
			}
			if (program.getComponentBlockTypesContainer() != null) {
				for (PBaseObject type : program.getComponentBlockTypesContainer().getChildren()) {
					if (type instanceof ComponentBlockType && ((ComponentBlockType) type).getWrappedObject() != null) {
						pages.add(((ComponentBlockType) type).getWrappedObject().getPage());
					}
				}
			}
			for (Page page : pages) {
				for (AbstractBlock block : page.getFunctionBlocks()) {
					if (block instanceof CompoundBlock && ((CompoundBlock) block).getCbType() == this) {
						blocks.add((CompoundBlock) block);
					}
				}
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
	public IPlatformInstanceTreeNode getInstanceTreeNodeNoChildren() {

		return new MultiInstanceTreeNode(this, getName(), getName(), null);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Link getLink() {

		return new LinkBuilder(Link.Domain.MULTI).add(new Link(getName() + ':' + getName())).toLink();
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
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS:
				return ((InternalEList<?>)getInputParams()).basicRemove(otherEnd, msgs);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS:
				return ((InternalEList<?>)getOutputParams()).basicRemove(otherEnd, msgs);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				return ((InternalEList<?>)getInputParameterPoints()).basicRemove(otherEnd, msgs);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS:
				return ((InternalEList<?>)getDiagnostics()).basicRemove(otherEnd, msgs);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT:
				return basicSetWrappedObject(null, msgs);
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
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME:
				return getInterfaceName();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID:
				return getAspectID();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE:
				return getSafetytype();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME:
				return getDisplayName();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE:
				return getInstanceTree();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY:
				return isInLibrary();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS:
				return getInputParams();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS:
				return getOutputParams();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				return getInputParameterPoints();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS:
				return getDiagnostics();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT:
				return getWrappedObject();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__EDITED:
				return isEdited();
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
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME:
				setInterfaceName((String)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID:
				setAspectID((Integer)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE:
				setSafetytype((Safetytype)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE:
				setInstanceTree(newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY:
				setInLibrary((Boolean)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS:
				getInputParams().clear();
				getInputParams().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS:
				getOutputParams().clear();
				getOutputParams().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				getInputParameterPoints().clear();
				getInputParameterPoints().addAll((Collection<? extends ParameterPoint>)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS:
				getDiagnostics().clear();
				getDiagnostics().addAll((Collection<? extends InterfaceDescription>)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT:
				setWrappedObject((PageDefinition)newValue);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__EDITED:
				setEdited((Boolean)newValue);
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
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS:
				getInputParams().clear();
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS:
				getOutputParams().clear();
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				getInputParameterPoints().clear();
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS:
				getDiagnostics().clear();
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT:
				setWrappedObject((PageDefinition)null);
				return;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__EDITED:
				setEdited(EDITED_EDEFAULT);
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
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID:
				return aspectID != ASPECT_ID_EDEFAULT;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS:
				return inputParams != null && !inputParams.isEmpty();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS:
				return outputParams != null && !outputParams.isEmpty();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS:
				return inputParameterPoints != null && !inputParameterPoints.isEmpty();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS:
				return diagnostics != null && !diagnostics.isEmpty();
			case PmultiPackage.COMPONENT_BLOCK_TYPE__WRAPPED_OBJECT:
				return wrappedObject != null;
			case PmultiPackage.COMPONENT_BLOCK_TYPE__EDITED:
				return edited != EDITED_EDEFAULT;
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
				case PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME: return InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID: return InterfaceModelPackage.IM_INTERFACE__ASPECT_ID;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE: return InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME: return InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE: return InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY: return InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY;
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
		if (baseClass == IBlockParams.class) {
			switch (derivedFeatureID) {
				case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS: return PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMS;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS: return PmultiPackage.IBLOCK_PARAMS__OUTPUT_PARAMS;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS: return PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS;
				case PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS: return PmultiPackage.IBLOCK_PARAMS__DIAGNOSTICS;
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
				case InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME: return PmultiPackage.COMPONENT_BLOCK_TYPE__INTERFACE_NAME;
				case InterfaceModelPackage.IM_INTERFACE__ASPECT_ID: return PmultiPackage.COMPONENT_BLOCK_TYPE__ASPECT_ID;
				case InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE: return PmultiPackage.COMPONENT_BLOCK_TYPE__SAFETYTYPE;
				case InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME: return PmultiPackage.COMPONENT_BLOCK_TYPE__DISPLAY_NAME;
				case InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE: return PmultiPackage.COMPONENT_BLOCK_TYPE__INSTANCE_TREE;
				case InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY: return PmultiPackage.COMPONENT_BLOCK_TYPE__IN_LIBRARY;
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
		if (baseClass == IBlockParams.class) {
			switch (baseFeatureID) {
				case PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMS: return PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMS;
				case PmultiPackage.IBLOCK_PARAMS__OUTPUT_PARAMS: return PmultiPackage.COMPONENT_BLOCK_TYPE__OUTPUT_PARAMS;
				case PmultiPackage.IBLOCK_PARAMS__INPUT_PARAMETER_POINTS: return PmultiPackage.COMPONENT_BLOCK_TYPE__INPUT_PARAMETER_POINTS;
				case PmultiPackage.IBLOCK_PARAMS__DIAGNOSTICS: return PmultiPackage.COMPONENT_BLOCK_TYPE__DIAGNOSTICS;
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
		result.append(", edited: ");
		result.append(edited);
		result.append(')');
		return result.toString();
	}



	/**
	 * @generated NOT
	 */
	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return getInstanceTree();
	}
} //ComponentBlockTypeImpl
