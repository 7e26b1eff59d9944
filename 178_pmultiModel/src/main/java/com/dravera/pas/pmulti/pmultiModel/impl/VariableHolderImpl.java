package com.dravera.pas.pmulti.pmultiModel.impl;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.impl.PBaseObjectImpl;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;
import com.dravera.pas.pmulti.pmultiModel.VariableHolder;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Variable Holder</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getInterfaceName <em>Interface Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getAspectID <em>Aspect ID</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getSafetytype <em>Safetytype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getDisplayName <em>Display Name</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getInstanceTree <em>Instance Tree</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#isInLibrary <em>In Library</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getDatatype <em>Datatype</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#isInput <em>Input</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#isOutput <em>Output</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getPath <em>Path</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getExtensions <em>Extensions</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getSubVariables <em>Sub Variables</em>}</li>
 *   <li>{@link com.dravera.pas.pmulti.pmultiModel.impl.VariableHolderImpl#getVariableParent <em>Variable Parent</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class VariableHolderImpl extends PBaseObjectImpl implements
        VariableHolder {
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
     * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getDatatype()
     * @generated
     * @ordered
     */
    protected AIfaceDataType datatype;

    /**
     * The default value of the '{@link #isInput() <em>Input</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isInput()
     * @generated
     * @ordered
     */
    protected static final boolean INPUT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isInput() <em>Input</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isInput()
     * @generated
     * @ordered
     */
    protected boolean input = INPUT_EDEFAULT;

    /**
     * The default value of the '{@link #isOutput() <em>Output</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isOutput()
     * @generated
     * @ordered
     */
    protected static final boolean OUTPUT_EDEFAULT = false;

    /**
     * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #isOutput()
     * @generated
     * @ordered
     */
    protected boolean output = OUTPUT_EDEFAULT;

    /**
     * The default value of the '{@link #getPath() <em>Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPath()
     * @generated
     * @ordered
     */
    protected static final String PATH_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getPath() <em>Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPath()
     * @generated
     * @ordered
     */
    protected String path = PATH_EDEFAULT;

    /**
     * The cached value of the '{@link #getExtensions() <em>Extensions</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExtensions()
     * @generated
     * @ordered
     */
    protected EList<IMAbstractVariable> extensions;

    /**
     * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}' reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getSubVariables()
     * @generated
     * @ordered
     */
    protected EList<IMAbstractVariable> subVariables;

    /**
     * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getVariableParent()
     * @generated
     * @ordered
     */
    protected IMAbstractVariable variableParent;

    protected VariableHolderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return PmultiPackage.Literals.VARIABLE_HOLDER;
    }

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String newInterfaceName) {
        String oldInterfaceName = interfaceName;
        interfaceName = newInterfaceName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__INTERFACE_NAME,
                    oldInterfaceName, interfaceName));
    }

    public int getAspectID() {
        return aspectID;
    }

    public void setAspectID(int newAspectID) {
        int oldAspectID = aspectID;
        aspectID = newAspectID;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__ASPECT_ID, oldAspectID,
                    aspectID));
    }

    public Safetytype getSafetytype() {
        return safetytype;
    }

    public void setSafetytype(Safetytype newSafetytype) {
        Safetytype oldSafetytype = safetytype;
        safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT
                : newSafetytype;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__SAFETYTYPE, oldSafetytype,
                    safetytype));
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String newDisplayName) {
        String oldDisplayName = displayName;
        displayName = newDisplayName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__DISPLAY_NAME,
                    oldDisplayName, displayName));
    }

    public Object getInstanceTree() {
        return instanceTree;
    }

    public void setInstanceTree(Object newInstanceTree) {
        Object oldInstanceTree = instanceTree;
        instanceTree = newInstanceTree;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__INSTANCE_TREE,
                    oldInstanceTree, instanceTree));
    }

    public boolean isInLibrary() {
        return inLibrary;
    }

    public void setInLibrary(boolean newInLibrary) {
        boolean oldInLibrary = inLibrary;
        inLibrary = newInLibrary;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__IN_LIBRARY, oldInLibrary,
                    inLibrary));
    }

    public AIfaceDataType getDatatype() {
        return datatype;
    }

    public NotificationChain basicSetDatatype(AIfaceDataType newDatatype,
            NotificationChain msgs) {
        AIfaceDataType oldDatatype = datatype;
        datatype = newDatatype;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__DATATYPE, oldDatatype,
                    newDatatype);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setDatatype(AIfaceDataType newDatatype) {
        if (newDatatype != datatype) {
            NotificationChain msgs = null;
            if (datatype != null)
                msgs = ((InternalEObject) datatype).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE
                                - PmultiPackage.VARIABLE_HOLDER__DATATYPE,
                        null, msgs);
            if (newDatatype != null)
                msgs =
                        ((InternalEObject) newDatatype).eInverseAdd(this,
                                EOPPOSITE_FEATURE_BASE
                                        - PmultiPackage.VARIABLE_HOLDER__DATATYPE,
                                null, msgs);
            msgs = basicSetDatatype(newDatatype, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__DATATYPE, newDatatype,
                    newDatatype));
    }

    public boolean isInput() {
        return input;
    }

    public void setInput(boolean newInput) {
        boolean oldInput = input;
        input = newInput;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__INPUT, oldInput, input));
    }

    public boolean isOutput() {
        return output;
    }

    public void setOutput(boolean newOutput) {
        boolean oldOutput = output;
        output = newOutput;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__OUTPUT, oldOutput, output));
    }

    public String getPath() {
        return path;
    }

    public void setPath(String newPath) {
        String oldPath = path;
        path = newPath;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__PATH, oldPath, path));
    }

    public EList<IMAbstractVariable> getExtensions() {
        if (extensions == null) {
            extensions =
                    new EObjectResolvingEList<IMAbstractVariable>(
                            IMAbstractVariable.class, this,
                            PmultiPackage.VARIABLE_HOLDER__EXTENSIONS);
        }
        return extensions;
    }

    public EList<IMAbstractVariable> getSubVariables() {
        if (subVariables == null) {
            // inverse end is the variable parent (feature 15) of each sub variable
            subVariables =
                    new EObjectWithInverseResolvingEList<IMAbstractVariable>(
                            IMAbstractVariable.class, this,
                            PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES,
                            15);
        }
        return subVariables;
    }

    public IMAbstractVariable getVariableParent() {
        if (variableParent != null && variableParent.eIsProxy()) {
            InternalEObject oldVariableParent =
                    (InternalEObject) variableParent;
            variableParent =
                    (IMAbstractVariable) eResolveProxy(oldVariableParent);
            if (variableParent != oldVariableParent) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this,
                            Notification.RESOLVE,
                            PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT,
                            oldVariableParent, variableParent));
            }
        }
        return variableParent;
    }

    public IMAbstractVariable basicGetVariableParent() {
        return variableParent;
    }

    public NotificationChain basicSetVariableParent(
            IMAbstractVariable newVariableParent, NotificationChain msgs) {
        IMAbstractVariable oldVariableParent = variableParent;
        variableParent = newVariableParent;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this,
                    Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT,
                    oldVariableParent, newVariableParent);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setVariableParent(IMAbstractVariable newVariableParent) {
        if (newVariableParent != variableParent) {
            NotificationChain msgs = null;
            // 14 is the sub variables feature on the parent side
            if (variableParent != null)
                msgs =
                        ((InternalEObject) variableParent).eInverseRemove(
                                this,
                                14,
                                IMAbstractVariable.class, msgs);
            if (newVariableParent != null)
                msgs =
                        ((InternalEObject) newVariableParent).eInverseAdd(
                                this,
                                14,
                                IMAbstractVariable.class, msgs);
            msgs = basicSetVariableParent(newVariableParent, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT,
                    newVariableParent, newVariableParent));
    }

    public boolean isComplexVariable() {
        throw new UnsupportedOperationException();
    }

    public boolean isPartOfComplexVariable() {
        throw new UnsupportedOperationException();
    }

    public Link getLink() {
        throw new UnsupportedOperationException();
    }

    /**
     * Holders provide no expanded instance tree; always returns null.
     */
    public Object getInstanceTree(boolean expandArrays) {
        return null;
    }

    public void apply(IMSwitch visitor_p) {
        throw new UnsupportedOperationException();
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES:
                return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(
                        otherEnd, msgs);
            case PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT:
                if (variableParent != null)
                    msgs =
                            ((InternalEObject) variableParent).eInverseRemove(
                                    this,
                                    14,
                                    IMAbstractVariable.class, msgs);
                return basicSetVariableParent((IMAbstractVariable) otherEnd,
                        msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID, NotificationChain msgs) {
        switch (featureID) {
            case PmultiPackage.VARIABLE_HOLDER__DATATYPE:
                return basicSetDatatype(null, msgs);
            case PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES:
                return ((InternalEList<?>) getSubVariables()).basicRemove(
                        otherEnd, msgs);
            case PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT:
                return basicSetVariableParent(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case PmultiPackage.VARIABLE_HOLDER__INTERFACE_NAME:
                return getInterfaceName();
            case PmultiPackage.VARIABLE_HOLDER__ASPECT_ID:
                return getAspectID();
            case PmultiPackage.VARIABLE_HOLDER__SAFETYTYPE:
                return getSafetytype();
            case PmultiPackage.VARIABLE_HOLDER__DISPLAY_NAME:
                return getDisplayName();
            case PmultiPackage.VARIABLE_HOLDER__INSTANCE_TREE:
                return getInstanceTree();
            case PmultiPackage.VARIABLE_HOLDER__IN_LIBRARY:
                return isInLibrary();
            case PmultiPackage.VARIABLE_HOLDER__DATATYPE:
                return getDatatype();
            case PmultiPackage.VARIABLE_HOLDER__INPUT:
                return isInput();
            case PmultiPackage.VARIABLE_HOLDER__OUTPUT:
                return isOutput();
            case PmultiPackage.VARIABLE_HOLDER__PATH:
                return getPath();
            case PmultiPackage.VARIABLE_HOLDER__EXTENSIONS:
                return getExtensions();
            case PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES:
                return getSubVariables();
            case PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT:
                if (resolve) return getVariableParent();
                return basicGetVariableParent();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case PmultiPackage.VARIABLE_HOLDER__INTERFACE_NAME:
                setInterfaceName((String) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__ASPECT_ID:
                setAspectID((Integer) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__SAFETYTYPE:
                setSafetytype((Safetytype) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__DISPLAY_NAME:
                setDisplayName((String) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__INSTANCE_TREE:
                setInstanceTree(newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__IN_LIBRARY:
                setInLibrary((Boolean) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__DATATYPE:
                setDatatype((AIfaceDataType) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__INPUT:
                setInput((Boolean) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__OUTPUT:
                setOutput((Boolean) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__PATH:
                setPath((String) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__EXTENSIONS:
                getExtensions().clear();
                getExtensions().addAll(
                        (Collection<? extends IMAbstractVariable>) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES:
                getSubVariables().clear();
                getSubVariables().addAll(
                        (Collection<? extends IMAbstractVariable>) newValue);
                return;
            case PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT:
                setVariableParent((IMAbstractVariable) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case PmultiPackage.VARIABLE_HOLDER__INTERFACE_NAME:
                setInterfaceName(INTERFACE_NAME_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__ASPECT_ID:
                setAspectID(ASPECT_ID_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__SAFETYTYPE:
                setSafetytype(SAFETYTYPE_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__DISPLAY_NAME:
                setDisplayName(DISPLAY_NAME_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__INSTANCE_TREE:
                setInstanceTree(INSTANCE_TREE_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__IN_LIBRARY:
                setInLibrary(IN_LIBRARY_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__DATATYPE:
                setDatatype((AIfaceDataType) null);
                return;
            case PmultiPackage.VARIABLE_HOLDER__INPUT:
                setInput(INPUT_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__OUTPUT:
                setOutput(OUTPUT_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__PATH:
                setPath(PATH_EDEFAULT);
                return;
            case PmultiPackage.VARIABLE_HOLDER__EXTENSIONS:
                getExtensions().clear();
                return;
            case PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES:
                getSubVariables().clear();
                return;
            case PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT:
                setVariableParent((IMAbstractVariable) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case PmultiPackage.VARIABLE_HOLDER__INTERFACE_NAME:
                return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null
                        : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
            case PmultiPackage.VARIABLE_HOLDER__ASPECT_ID:
                return aspectID != ASPECT_ID_EDEFAULT;
            case PmultiPackage.VARIABLE_HOLDER__SAFETYTYPE:
                return safetytype != SAFETYTYPE_EDEFAULT;
            case PmultiPackage.VARIABLE_HOLDER__DISPLAY_NAME:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null
                        : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case PmultiPackage.VARIABLE_HOLDER__INSTANCE_TREE:
                return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null
                        : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
            case PmultiPackage.VARIABLE_HOLDER__IN_LIBRARY:
                return inLibrary != IN_LIBRARY_EDEFAULT;
            case PmultiPackage.VARIABLE_HOLDER__DATATYPE:
                return datatype != null;
            case PmultiPackage.VARIABLE_HOLDER__INPUT:
                return input != INPUT_EDEFAULT;
            case PmultiPackage.VARIABLE_HOLDER__OUTPUT:
                return output != OUTPUT_EDEFAULT;
            case PmultiPackage.VARIABLE_HOLDER__PATH:
                return PATH_EDEFAULT == null ? path != null
                        : !PATH_EDEFAULT.equals(path);
            case PmultiPackage.VARIABLE_HOLDER__EXTENSIONS:
                return extensions != null && !extensions.isEmpty();
            case PmultiPackage.VARIABLE_HOLDER__SUB_VARIABLES:
                return subVariables != null && !subVariables.isEmpty();
            case PmultiPackage.VARIABLE_HOLDER__VARIABLE_PARENT:
                return variableParent != null;
        }
        return super.eIsSet(featureID);
    }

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
        result.append(", input: ");
        result.append(input);
        result.append(", output: ");
        result.append(output);
        result.append(", path: ");
        result.append(path);
        result.append(')');
        return result.toString();
    }

} //VariableHolderImpl
