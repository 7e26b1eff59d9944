/**
 */
package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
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

import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.platform.model.impl.PVersionObjectImpl;

import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.ProgramsContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Page Definition</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getPage <em>Page</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getPageDefinitionType <em>Page Definition Type</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl#getProgramsContainer <em>Programs Container</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PageDefinitionImpl extends PVersionObjectImpl implements PageDefinition {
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
	 * The cached value of the '{@link #getPage() <em>Page</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPage()
	 * @generated
	 * @ordered
	 */
	protected Page page;

	/**
	 * The cached value of the '{@link #getPageDefinitionType() <em>Page Definition Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPageDefinitionType()
	 * @generated
	 * @ordered
	 */
	protected PageDefinitionType pageDefinitionType;

	/**
	 * The cached value of the '{@link #getProgramsContainer() <em>Programs Container</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProgramsContainer()
	 * @generated
	 * @ordered
	 */
	protected ProgramsContainer programsContainer;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected PageDefinitionImpl() {
		super();
		// the open editors and the project view find a page definition by its id, so every one has one
		if (getId() == null) {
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
		return PmultiPackage.Literals.PAGE_DEFINITION;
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME, oldInterfaceName, interfaceName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__ASPECT_ID, oldAspectID, aspectID));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__SAFETYTYPE, oldSafetytype, safetytype));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME, oldDisplayName, displayName));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE, oldInstanceTree, instanceTree));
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
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__IN_LIBRARY, oldInLibrary, inLibrary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Page getPage() {

		// the page is kept in a file of its own (<page id>.semantic): read, it is a proxy until used
		if (page != null && page.eIsProxy()) {
			InternalEObject oldPage = (InternalEObject) page;
			page = (Page) eResolveProxy(oldPage);
			if (page != oldPage) {
				InternalEObject newPage = (InternalEObject) page;
				NotificationChain msgs = oldPage.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE, null, null);
				if (newPage.eInternalContainer() == null) {
					msgs = newPage.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.PAGE_DEFINITION__PAGE, oldPage, page));
			}
		}
		// A new page definition gets its page on first use. The page is set without notification, so
		// that reading a page definition never counts as a change of the model.
		if (page == null) {
			Page newPage = PmultiFactory.eINSTANCE.createPage();
			((InternalEObject) newPage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE, null, null);
			page = newPage;
		}
		return page;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPage(Page newPage, NotificationChain msgs) {
		Page oldPage = page;
		page = newPage;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__PAGE, oldPage, newPage);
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
	public void setPage(Page newPage) {
		if (newPage != page) {
			NotificationChain msgs = null;
			if (page != null)
				msgs = ((InternalEObject)page).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE, null, msgs);
			if (newPage != null)
				msgs = ((InternalEObject)newPage).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE, null, msgs);
			msgs = basicSetPage(newPage, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__PAGE, newPage, newPage));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public PageDefinitionType getPageDefinitionType() {
		return pageDefinitionType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetPageDefinitionType(PageDefinitionType newPageDefinitionType, NotificationChain msgs) {
		PageDefinitionType oldPageDefinitionType = pageDefinitionType;
		pageDefinitionType = newPageDefinitionType;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE, oldPageDefinitionType, newPageDefinitionType);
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
	public void setPageDefinitionType(PageDefinitionType newPageDefinitionType) {
		if (newPageDefinitionType != pageDefinitionType) {
			NotificationChain msgs = null;
			if (pageDefinitionType != null)
				msgs = ((InternalEObject)pageDefinitionType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE, null, msgs);
			if (newPageDefinitionType != null)
				msgs = ((InternalEObject)newPageDefinitionType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE, null, msgs);
			msgs = basicSetPageDefinitionType(newPageDefinitionType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE, newPageDefinitionType, newPageDefinitionType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ProgramsContainer getProgramsContainer() {
		if (programsContainer != null && programsContainer.eIsProxy()) {
			InternalEObject oldProgramsContainer = (InternalEObject)programsContainer;
			programsContainer = (ProgramsContainer)eResolveProxy(oldProgramsContainer);
			if (programsContainer != oldProgramsContainer) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, PmultiPackage.PAGE_DEFINITION__PROGRAMS_CONTAINER, oldProgramsContainer, programsContainer));
			}
		}
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ProgramsContainer basicGetProgramsContainer() {
		return programsContainer;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setProgramsContainer(ProgramsContainer newProgramsContainer) {
		ProgramsContainer oldProgramsContainer = programsContainer;
		programsContainer = newProgramsContainer;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, PmultiPackage.PAGE_DEFINITION__PROGRAMS_CONTAINER, oldProgramsContainer, programsContainer));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Link getLink() {

		// The same page link as the blocks of the page start with.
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
			case PmultiPackage.PAGE_DEFINITION__PAGE:
				return basicSetPage(null, msgs);
			case PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE:
				return basicSetPageDefinitionType(null, msgs);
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
			case PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME:
				return getInterfaceName();
			case PmultiPackage.PAGE_DEFINITION__ASPECT_ID:
				return getAspectID();
			case PmultiPackage.PAGE_DEFINITION__SAFETYTYPE:
				return getSafetytype();
			case PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME:
				return getDisplayName();
			case PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE:
				return getInstanceTree();
			case PmultiPackage.PAGE_DEFINITION__IN_LIBRARY:
				return isInLibrary();
			case PmultiPackage.PAGE_DEFINITION__PAGE:
				return getPage();
			case PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE:
				return getPageDefinitionType();
			case PmultiPackage.PAGE_DEFINITION__PROGRAMS_CONTAINER:
				if (resolve) return getProgramsContainer();
				return basicGetProgramsContainer();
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
			case PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME:
				setInterfaceName((String)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__ASPECT_ID:
				setAspectID((Integer)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__SAFETYTYPE:
				setSafetytype((Safetytype)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME:
				setDisplayName((String)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE:
				setInstanceTree(newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__IN_LIBRARY:
				setInLibrary((Boolean)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__PAGE:
				setPage((Page)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE:
				setPageDefinitionType((PageDefinitionType)newValue);
				return;
			case PmultiPackage.PAGE_DEFINITION__PROGRAMS_CONTAINER:
				setProgramsContainer((ProgramsContainer)newValue);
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
			case PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME:
				setInterfaceName(INTERFACE_NAME_EDEFAULT);
				return;
			case PmultiPackage.PAGE_DEFINITION__ASPECT_ID:
				setAspectID(ASPECT_ID_EDEFAULT);
				return;
			case PmultiPackage.PAGE_DEFINITION__SAFETYTYPE:
				setSafetytype(SAFETYTYPE_EDEFAULT);
				return;
			case PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE:
				setInstanceTree(INSTANCE_TREE_EDEFAULT);
				return;
			case PmultiPackage.PAGE_DEFINITION__IN_LIBRARY:
				setInLibrary(IN_LIBRARY_EDEFAULT);
				return;
			case PmultiPackage.PAGE_DEFINITION__PAGE:
				setPage((Page)null);
				return;
			case PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE:
				setPageDefinitionType((PageDefinitionType)null);
				return;
			case PmultiPackage.PAGE_DEFINITION__PROGRAMS_CONTAINER:
				setProgramsContainer((ProgramsContainer)null);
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
			case PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME:
				return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
			case PmultiPackage.PAGE_DEFINITION__ASPECT_ID:
				return aspectID != ASPECT_ID_EDEFAULT;
			case PmultiPackage.PAGE_DEFINITION__SAFETYTYPE:
				return safetytype != SAFETYTYPE_EDEFAULT;
			case PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE:
				return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
			case PmultiPackage.PAGE_DEFINITION__IN_LIBRARY:
				return inLibrary != IN_LIBRARY_EDEFAULT;
			case PmultiPackage.PAGE_DEFINITION__PAGE:
				return page != null;
			case PmultiPackage.PAGE_DEFINITION__PAGE_DEFINITION_TYPE:
				return pageDefinitionType != null;
			case PmultiPackage.PAGE_DEFINITION__PROGRAMS_CONTAINER:
				return programsContainer != null;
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
				case PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME: return InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME;
				case PmultiPackage.PAGE_DEFINITION__ASPECT_ID: return InterfaceModelPackage.IM_INTERFACE__ASPECT_ID;
				case PmultiPackage.PAGE_DEFINITION__SAFETYTYPE: return InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE;
				case PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME: return InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME;
				case PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE: return InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE;
				case PmultiPackage.PAGE_DEFINITION__IN_LIBRARY: return InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY;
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
				case InterfaceModelPackage.IM_INTERFACE__INTERFACE_NAME: return PmultiPackage.PAGE_DEFINITION__INTERFACE_NAME;
				case InterfaceModelPackage.IM_INTERFACE__ASPECT_ID: return PmultiPackage.PAGE_DEFINITION__ASPECT_ID;
				case InterfaceModelPackage.IM_INTERFACE__SAFETYTYPE: return PmultiPackage.PAGE_DEFINITION__SAFETYTYPE;
				case InterfaceModelPackage.IM_INTERFACE__DISPLAY_NAME: return PmultiPackage.PAGE_DEFINITION__DISPLAY_NAME;
				case InterfaceModelPackage.IM_INTERFACE__INSTANCE_TREE: return PmultiPackage.PAGE_DEFINITION__INSTANCE_TREE;
				case InterfaceModelPackage.IM_INTERFACE__IN_LIBRARY: return PmultiPackage.PAGE_DEFINITION__IN_LIBRARY;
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
		result.append(')');
		return result.toString();
	}



	/**
	 * @generated NOT
	 */
	@Override
	public Object getInstanceTree(boolean expandArrays) {
		return getPage().getInstanceTree();
	}
} //PageDefinitionImpl
