package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecution;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.impl.PObjectImpl;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Module</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getDeviceId
 * <em>Device Id</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getInterfaceName
 * <em>Interface Name</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getAspectID
 * <em>Aspect ID</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getSafetytype
 * <em>Safetytype</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getDisplayName
 * <em>Display Name</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getInstanceTree
 * <em>Instance Tree</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#isInLibrary
 * <em>In Library</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getDatatype
 * <em>Datatype</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#isInput
 * <em>Input</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#isOutput
 * <em>Output</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getPath
 * <em>Path</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getExtensions
 * <em>Extensions</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getSubVariables
 * <em>Sub Variables</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getVariableParent
 * <em>Variable Parent</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getReferencedExec
 * <em>Referenced Exec</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getDefinedNameNamespace
 * <em>Defined Name Namespace</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getDefinednamePASApplication
 * <em>Definedname PAS Application</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getInputs
 * <em>Inputs</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getOutputs
 * <em>Outputs</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getModuleDefinition
 * <em>Module Definition</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getContainerID
 * <em>Container ID</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getValidBit
 * <em>Valid Bit</em>}</li>
 * <li>{@link com.dravera.pas.profibus.model.impl.ProfibusModuleImpl#getSlid
 * <em>Slid</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProfibusModuleImpl extends PObjectImpl implements ProfibusModule
{
  /**
   * The serialization version of this class.
   *
   * @generated NOT
   */
  private static final long serialVersionUID = 1L;

  /**
   * The default value of the '{@link #getDeviceId() <em>Device Id</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDeviceId()
   * @generated
   * @ordered
   */
  protected static final int DEVICE_ID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getDeviceId() <em>Device Id</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDeviceId()
   * @generated
   * @ordered
   */
  protected int deviceId = DEVICE_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getInterfaceName()
   * @generated
   * @ordered
   */
  protected static final String INTERFACE_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInterfaceName() <em>Interface Name</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getInterfaceName()
   * @generated
   * @ordered
   */
  protected String interfaceName = INTERFACE_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getAspectID()
   * @generated
   * @ordered
   */
  protected static final int ASPECT_ID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getAspectID() <em>Aspect ID</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getAspectID()
   * @generated
   * @ordered
   */
  protected int aspectID = ASPECT_ID_EDEFAULT;

  /**
   * The default value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSafetytype()
   * @generated
   * @ordered
   */
  protected static final Safetytype SAFETYTYPE_EDEFAULT = Safetytype.STANDARD;

  /**
   * The cached value of the '{@link #getSafetytype() <em>Safetytype</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSafetytype()
   * @generated
   * @ordered
   */
  protected Safetytype safetytype = SAFETYTYPE_EDEFAULT;

  /**
   * The default value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDisplayName()
   * @generated
   * @ordered
   */
  protected static final String DISPLAY_NAME_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDisplayName() <em>Display Name</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDisplayName()
   * @generated
   * @ordered
   */
  protected String displayName = DISPLAY_NAME_EDEFAULT;

  /**
   * The default value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getInstanceTree()
   * @generated
   * @ordered
   */
  protected static final Object INSTANCE_TREE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getInstanceTree() <em>Instance Tree</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getInstanceTree()
   * @generated
   * @ordered
   */
  protected Object instanceTree = INSTANCE_TREE_EDEFAULT;

  /**
   * The default value of the '{@link #isInLibrary() <em>In Library</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isInLibrary()
   * @generated
   * @ordered
   */
  protected static final boolean IN_LIBRARY_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isInLibrary() <em>In Library</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isInLibrary()
   * @generated
   * @ordered
   */
  protected boolean inLibrary = IN_LIBRARY_EDEFAULT;

  /**
   * The cached value of the '{@link #getDatatype() <em>Datatype</em>}' reference
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getDatatype()
   * @generated
   * @ordered
   */
  protected AIfaceDataType datatype;

  /**
   * The default value of the '{@link #isInput() <em>Input</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isInput()
   * @generated
   * @ordered
   */
  protected static final boolean INPUT_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isInput() <em>Input</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isInput()
   * @generated
   * @ordered
   */
  protected boolean input = INPUT_EDEFAULT;

  /**
   * The default value of the '{@link #isOutput() <em>Output</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isOutput()
   * @generated
   * @ordered
   */
  protected static final boolean OUTPUT_EDEFAULT = false;

  /**
   * The cached value of the '{@link #isOutput() <em>Output</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #isOutput()
   * @generated
   * @ordered
   */
  protected boolean output = OUTPUT_EDEFAULT;

  /**
   * The default value of the '{@link #getPath() <em>Path</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getPath()
   * @generated
   * @ordered
   */
  protected static final String PATH_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getPath() <em>Path</em>}' attribute
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getPath()
   * @generated
   * @ordered
   */
  protected String path = PATH_EDEFAULT;

  /**
   * The cached value of the '{@link #getExtensions() <em>Extensions</em>}'
   * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getExtensions()
   * @generated
   * @ordered
   */
  protected EList<IMAbstractVariable> extensions;

  /**
   * The cached value of the '{@link #getSubVariables() <em>Sub Variables</em>}'
   * reference list. <!--
   * begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSubVariables()
   * @generated
   * @ordered
   */
  protected EList<IMAbstractVariable> subVariables;

  /**
   * The cached value of the '{@link #getVariableParent() <em>Variable Parent</em>}'
   * reference <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getVariableParent()
   * @generated
   * @ordered
   */
  protected IMAbstractVariable variableParent;

  /**
   * The cached value of the '{@link #getReferencedExec() <em>Referenced Exec</em>}'
   * reference <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getReferencedExec()
   * @generated
   * @ordered
   */
  protected IMExecution referencedExec;

  /**
   * The default value of the '{@link #getDefinedNameNamespace() <em>Defined Name Namespace</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getDefinedNameNamespace()
   * @generated
   * @ordered
   */
  protected static final String DEFINED_NAME_NAMESPACE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDefinedNameNamespace() <em>Defined Name Namespace</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getDefinedNameNamespace()
   * @generated
   * @ordered
   */
  protected String definedNameNamespace = DEFINED_NAME_NAMESPACE_EDEFAULT;

  /**
   * The default value of the '{@link #getDefinednamePASApplication() <em>Definedname PAS Application</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getDefinednamePASApplication()
   * @generated
   * @ordered
   */
  protected static final String DEFINEDNAME_PAS_APPLICATION_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getDefinednamePASApplication() <em>Definedname PAS Application</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getDefinednamePASApplication()
   * @generated
   * @ordered
   */
  protected String definednamePASApplication = DEFINEDNAME_PAS_APPLICATION_EDEFAULT;

  /**
   * The cached value of the '{@link #getInputs() <em>Inputs</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getInputs()
   * @generated
   * @ordered
   */
  protected EList<ProfibusInput> inputs;

  /**
   * The cached value of the '{@link #getOutputs() <em>Outputs</em>}' containment reference list.
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getOutputs()
   * @generated
   * @ordered
   */
  protected EList<ProfibusOutput> outputs;

  /**
   * The cached value of the '{@link #getModuleDefinition() <em>Module Definition</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getModuleDefinition()
   * @generated
   * @ordered
   */
  protected ProfibusModuleDefinition moduleDefinition;

  /**
   * The default value of the '{@link #getContainerID() <em>Container ID</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getContainerID()
   * @generated
   * @ordered
   */
  protected static final int CONTAINER_ID_EDEFAULT = 0;

  /**
   * The cached value of the '{@link #getContainerID() <em>Container ID</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getContainerID()
   * @generated
   * @ordered
   */
  protected int containerID = CONTAINER_ID_EDEFAULT;

  /**
   * The cached value of the '{@link #getValidBit() <em>Valid Bit</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getValidBit()
   * @generated
   * @ordered
   */
  protected ProfibusIMVariableExtension validBit;

  /**
   * The default value of the '{@link #getSlid() <em>Slid</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getSlid()
   * @generated
   * @ordered
   */
  protected static final String SLID_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getSlid() <em>Slid</em>}' attribute
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @see #getSlid()
   * @generated
   * @ordered
   */
  protected String slid = SLID_EDEFAULT;

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated
   */
  protected ProfibusModuleImpl()
  {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  protected EClass eStaticClass()
  {
    return ProfibusPackage.Literals.PROFIBUS_MODULE;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public int getDeviceId()
  {
    return deviceId;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setDeviceId(int newDeviceId)
  {
    int oldDeviceId = deviceId;
    deviceId = newDeviceId;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldDeviceId, deviceId));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public String getInterfaceName()
  {
    return interfaceName;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setInterfaceName(String newInterfaceName)
  {
    String oldInterfaceName = interfaceName;
    interfaceName = newInterfaceName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldInterfaceName,
          interfaceName));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public int getAspectID()
  {
    return aspectID;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setAspectID(int newAspectID)
  {
    int oldAspectID = aspectID;
    aspectID = newAspectID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldAspectID, aspectID));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public Safetytype getSafetytype()
  {
    return safetytype;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setSafetytype(Safetytype newSafetytype)
  {
    Safetytype oldSafetytype = safetytype;
    safetytype = newSafetytype == null ? SAFETYTYPE_EDEFAULT : newSafetytype;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSafetytype, safetytype));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public String getDisplayName()
  {
    return displayName;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setDisplayName(String newDisplayName)
  {
    String oldDisplayName = displayName;
    displayName = newDisplayName;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, oldDisplayName, displayName));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public Object getInstanceTree(boolean expandArrays)
  {
    return instanceTree;
  }

  /**
   * @generated NOT
   */
  public Object getInstanceTree()
  {
    return getInstanceTree(true);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setInstanceTree(Object newInstanceTree)
  {
    Object oldInstanceTree = instanceTree;
    instanceTree = newInstanceTree;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, oldInstanceTree, instanceTree));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean isInLibrary()
  {
    return inLibrary;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setInLibrary(boolean newInLibrary)
  {
    boolean oldInLibrary = inLibrary;
    inLibrary = newInLibrary;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 12, oldInLibrary, inLibrary));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public AIfaceDataType getDatatype()
  {
    return datatype;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public NotificationChain basicSetDatatype(AIfaceDataType newDatatype, NotificationChain msgs)
  {
    AIfaceDataType oldDatatype = datatype;
    datatype = newDatatype;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 13, oldDatatype,
          newDatatype);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setDatatype(AIfaceDataType newDatatype)
  {
    if (newDatatype != datatype)
    {
      NotificationChain msgs = null;
      if (datatype != null)
        msgs = ((InternalEObject) datatype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
      if (newDatatype != null)
        msgs = ((InternalEObject) newDatatype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 13, null, msgs);
      msgs = basicSetDatatype(newDatatype, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 13, newDatatype, newDatatype));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean isInput()
  {
    return input;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setInput(boolean newInput)
  {
    boolean oldInput = input;
    input = newInput;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 14, oldInput, input));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public boolean isOutput()
  {
    return output;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setOutput(boolean newOutput)
  {
    boolean oldOutput = output;
    output = newOutput;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 15, oldOutput, output));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public String getPath()
  {
    return path;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setPath(String newPath)
  {
    String oldPath = path;
    path = newPath;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 16, oldPath, path));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public EList<IMAbstractVariable> getExtensions()
  {
    if (extensions == null)
    {
      extensions = new EObjectResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this, 17);
    }
    return extensions;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public EList<IMAbstractVariable> getSubVariables()
  {
    if (subVariables == null)
    {
      subVariables = new EObjectWithInverseResolvingEList<IMAbstractVariable>(IMAbstractVariable.class, this,
          18, 15);
    }
    return subVariables;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public IMAbstractVariable getVariableParent()
  {
    if (variableParent != null && variableParent.eIsProxy())
    {
      InternalEObject oldVariableParent = (InternalEObject) variableParent;
      variableParent = (IMAbstractVariable) eResolveProxy(oldVariableParent);
      if (variableParent != oldVariableParent)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldVariableParent, variableParent));
      }
    }
    return variableParent;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public IMAbstractVariable basicGetVariableParent()
  {
    return variableParent;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public NotificationChain basicSetVariableParent(IMAbstractVariable newVariableParent, NotificationChain msgs)
  {
    IMAbstractVariable oldVariableParent = variableParent;
    variableParent = newVariableParent;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 19,
          oldVariableParent, newVariableParent);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setVariableParent(IMAbstractVariable newVariableParent)
  {
    if (newVariableParent != variableParent)
    {
      NotificationChain msgs = null;
      if (variableParent != null)
        msgs = ((InternalEObject) variableParent).eInverseRemove(this, 14,
            IMAbstractVariable.class, msgs);
      if (newVariableParent != null)
        msgs = ((InternalEObject) newVariableParent).eInverseAdd(this, 14,
            IMAbstractVariable.class, msgs);
      msgs = basicSetVariableParent(newVariableParent, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 19, newVariableParent, newVariableParent));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public IMExecution getReferencedExec()
  {
    if (referencedExec != null && referencedExec.eIsProxy())
    {
      InternalEObject oldReferencedExec = (InternalEObject) referencedExec;
      referencedExec = (IMExecution) eResolveProxy(oldReferencedExec);
      if (referencedExec != oldReferencedExec)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 20, oldReferencedExec,
              referencedExec));
      }
    }
    return referencedExec;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public IMExecution basicGetReferencedExec()
  {
    return referencedExec;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setReferencedExec(IMExecution newReferencedExec)
  {
    IMExecution oldReferencedExec = referencedExec;
    referencedExec = newReferencedExec;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 20, oldReferencedExec,
          referencedExec));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public String getDefinedNameNamespace()
  {
    return definedNameNamespace;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setDefinedNameNamespace(String newDefinedNameNamespace)
  {
    String oldDefinedNameNamespace = definedNameNamespace;
    definedNameNamespace = newDefinedNameNamespace;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 21,
          oldDefinedNameNamespace, definedNameNamespace));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public String getDefinednamePASApplication()
  {
    return definednamePASApplication;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  public void setDefinednamePASApplication(String newDefinednamePASApplication)
  {
    String oldDefinednamePASApplication = definednamePASApplication;
    definednamePASApplication = newDefinednamePASApplication;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 22,
          oldDefinednamePASApplication, definednamePASApplication));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public EList<ProfibusInput> getInputs()
  {
    if (inputs == null)
    {
      inputs = new EObjectContainmentEList<ProfibusInput>(ProfibusInput.class, this, 23);
    }
    return inputs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public EList<ProfibusOutput> getOutputs()
  {
    if (outputs == null)
    {
      outputs = new EObjectContainmentEList<ProfibusOutput>(ProfibusOutput.class, this, 24);
    }
    return outputs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ProfibusModuleDefinition getModuleDefinition()
  {
    return moduleDefinition;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetModuleDefinition(ProfibusModuleDefinition newModuleDefinition, NotificationChain msgs)
  {
    ProfibusModuleDefinition oldModuleDefinition = moduleDefinition;
    moduleDefinition = newModuleDefinition;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 25, oldModuleDefinition, newModuleDefinition);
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
  public void setModuleDefinition(ProfibusModuleDefinition newModuleDefinition)
  {
    if (newModuleDefinition != moduleDefinition)
    {
      NotificationChain msgs = null;
      if (moduleDefinition != null)
        msgs = ((InternalEObject)moduleDefinition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
      if (newModuleDefinition != null)
        msgs = ((InternalEObject)newModuleDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 25, null, msgs);
      msgs = basicSetModuleDefinition(newModuleDefinition, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 25, newModuleDefinition, newModuleDefinition));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int getContainerID()
  {
    return containerID;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setContainerID(int newContainerID)
  {
    int oldContainerID = containerID;
    containerID = newContainerID;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 26, oldContainerID, containerID));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ProfibusIMVariableExtension getValidBit()
  {
    if (validBit != null && validBit.eIsProxy())
    {
      InternalEObject oldValidBit = (InternalEObject)validBit;
      validBit = (ProfibusIMVariableExtension)eResolveProxy(oldValidBit);
      if (validBit != oldValidBit)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 27, oldValidBit, validBit));
      }
    }
    return validBit;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ProfibusIMVariableExtension basicGetValidBit()
  {
    return validBit;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setValidBit(ProfibusIMVariableExtension newValidBit)
  {
    ProfibusIMVariableExtension oldValidBit = validBit;
    validBit = newValidBit;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 27, oldValidBit, validBit));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getSlid()
  {
    return slid;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setSlid(String newSlid)
  {
    String oldSlid = slid;
    slid = newSlid;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 28, oldSlid, slid));
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public boolean isComplexVariable()
  {
    return ComplexTypesUtilities.isComplexVariable(this);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public boolean isPartOfComplexVariable()
  {
    return ComplexTypesUtilities.isPartOfComplexVariable(this);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public Link getLink()
  {
    return GetLinkForIMInterfaceService.getInstance().getLink(
        PlatformLogicPlugin.getProjectManager().getPasProject(getProject()), this);
  }

  /**
   * <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public void apply(IMSwitch visitor)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public EList<IMVariable> getStatus()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated NOT
   */
  public EList<IMVariable> getControl()
  {
    throw new UnsupportedOperationException();
  }

  
  public void getPII() 
  {
    throw new UnsupportedOperationException();
  }
  
  public void getPIO() 
  {
    throw new UnsupportedOperationException();
  }
  
  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 18:
        return ((InternalEList<InternalEObject>) (InternalEList<?>) getSubVariables()).basicAdd(otherEnd, msgs);
      case 19:
        if (variableParent != null)
          msgs = ((InternalEObject) variableParent).eInverseRemove(this, 14,
              IMAbstractVariable.class, msgs);
        return basicSetVariableParent((IMAbstractVariable) otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case 13:
        return basicSetDatatype(null, msgs);
      case 18:
        return ((InternalEList<?>) getSubVariables()).basicRemove(otherEnd, msgs);
      case 19:
        return basicSetVariableParent(null, msgs);
      case 23:
        return ((InternalEList<?>)getInputs()).basicRemove(otherEnd, msgs);
      case 24:
        return ((InternalEList<?>)getOutputs()).basicRemove(otherEnd, msgs);
      case 25:
        return basicSetModuleDefinition(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case 6:
        return getDeviceId();
      case 7:
        return getInterfaceName();
      case 8:
        return getAspectID();
      case 9:
        return getSafetytype();
      case 10:
        return getDisplayName();
      case 11:
        return getInstanceTree();
      case 12:
        return isInLibrary();
      case 13:
        return getDatatype();
      case 14:
        return isInput();
      case 15:
        return isOutput();
      case 16:
        return getPath();
      case 17:
        return getExtensions();
      case 18:
        return getSubVariables();
      case 19:
        if (resolve) return getVariableParent();
        return basicGetVariableParent();
      case 20:
        if (resolve) return getReferencedExec();
        return basicGetReferencedExec();
      case 21:
        return getDefinedNameNamespace();
      case 22:
        return getDefinednamePASApplication();
      case 23:
        return getInputs();
      case 24:
        return getOutputs();
      case 25:
        return getModuleDefinition();
      case 26:
        return getContainerID();
      case 27:
        if (resolve) return getValidBit();
        return basicGetValidBit();
      case 28:
        return getSlid();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case 6:
        setDeviceId((Integer) newValue);
        return;
      case 7:
        setInterfaceName((String) newValue);
        return;
      case 8:
        setAspectID((Integer) newValue);
        return;
      case 9:
        setSafetytype((Safetytype) newValue);
        return;
      case 10:
        setDisplayName((String) newValue);
        return;
      case 11:
        setInstanceTree(newValue);
        return;
      case 12:
        setInLibrary((Boolean) newValue);
        return;
      case 13:
        setDatatype((AIfaceDataType) newValue);
        return;
      case 14:
        setInput((Boolean) newValue);
        return;
      case 15:
        setOutput((Boolean) newValue);
        return;
      case 16:
        setPath((String) newValue);
        return;
      case 17:
        getExtensions().clear();
        getExtensions().addAll((Collection<? extends IMAbstractVariable>) newValue);
        return;
      case 18:
        getSubVariables().clear();
        getSubVariables().addAll((Collection<? extends IMAbstractVariable>) newValue);
        return;
      case 19:
        setVariableParent((IMAbstractVariable) newValue);
        return;
      case 20:
        setReferencedExec((IMExecution) newValue);
        return;
      case 21:
        setDefinedNameNamespace((String) newValue);
        return;
      case 22:
        setDefinednamePASApplication((String) newValue);
        return;
      case 23:
        getInputs().clear();
        getInputs().addAll((Collection<? extends ProfibusInput>)newValue);
        return;
      case 24:
        getOutputs().clear();
        getOutputs().addAll((Collection<? extends ProfibusOutput>)newValue);
        return;
      case 25:
        setModuleDefinition((ProfibusModuleDefinition)newValue);
        return;
      case 26:
        setContainerID((Integer)newValue);
        return;
      case 27:
        setValidBit((ProfibusIMVariableExtension)newValue);
        return;
      case 28:
        setSlid((String)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case 6:
        setDeviceId(DEVICE_ID_EDEFAULT);
        return;
      case 7:
        setInterfaceName(INTERFACE_NAME_EDEFAULT);
        return;
      case 8:
        setAspectID(ASPECT_ID_EDEFAULT);
        return;
      case 9:
        setSafetytype(SAFETYTYPE_EDEFAULT);
        return;
      case 10:
        setDisplayName(DISPLAY_NAME_EDEFAULT);
        return;
      case 11:
        setInstanceTree(INSTANCE_TREE_EDEFAULT);
        return;
      case 12:
        setInLibrary(IN_LIBRARY_EDEFAULT);
        return;
      case 13:
        setDatatype((AIfaceDataType) null);
        return;
      case 14:
        setInput(INPUT_EDEFAULT);
        return;
      case 15:
        setOutput(OUTPUT_EDEFAULT);
        return;
      case 16:
        setPath(PATH_EDEFAULT);
        return;
      case 17:
        getExtensions().clear();
        return;
      case 18:
        getSubVariables().clear();
        return;
      case 19:
        setVariableParent((IMAbstractVariable) null);
        return;
      case 20:
        setReferencedExec((IMExecution) null);
        return;
      case 21:
        setDefinedNameNamespace(DEFINED_NAME_NAMESPACE_EDEFAULT);
        return;
      case 22:
        setDefinednamePASApplication(DEFINEDNAME_PAS_APPLICATION_EDEFAULT);
        return;
      case 23:
        getInputs().clear();
        return;
      case 24:
        getOutputs().clear();
        return;
      case 25:
        setModuleDefinition((ProfibusModuleDefinition)null);
        return;
      case 26:
        setContainerID(CONTAINER_ID_EDEFAULT);
        return;
      case 27:
        setValidBit((ProfibusIMVariableExtension)null);
        return;
      case 28:
        setSlid(SLID_EDEFAULT);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case 6:
        return deviceId != DEVICE_ID_EDEFAULT;
      case 7:
        return INTERFACE_NAME_EDEFAULT == null ? interfaceName != null : !INTERFACE_NAME_EDEFAULT.equals(interfaceName);
      case 8:
        return aspectID != ASPECT_ID_EDEFAULT;
      case 9:
        return safetytype != SAFETYTYPE_EDEFAULT;
      case 10:
        return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
      case 11:
        return INSTANCE_TREE_EDEFAULT == null ? instanceTree != null : !INSTANCE_TREE_EDEFAULT.equals(instanceTree);
      case 12:
        return inLibrary != IN_LIBRARY_EDEFAULT;
      case 13:
        return datatype != null;
      case 14:
        return input != INPUT_EDEFAULT;
      case 15:
        return output != OUTPUT_EDEFAULT;
      case 16:
        return PATH_EDEFAULT == null ? path != null : !PATH_EDEFAULT.equals(path);
      case 17:
        return extensions != null && !extensions.isEmpty();
      case 18:
        return subVariables != null && !subVariables.isEmpty();
      case 19:
        return variableParent != null;
      case 20:
        return referencedExec != null;
      case 21:
        return DEFINED_NAME_NAMESPACE_EDEFAULT == null ? definedNameNamespace != null : !DEFINED_NAME_NAMESPACE_EDEFAULT.equals(definedNameNamespace);
      case 22:
        return DEFINEDNAME_PAS_APPLICATION_EDEFAULT == null ? definednamePASApplication != null : !DEFINEDNAME_PAS_APPLICATION_EDEFAULT.equals(definednamePASApplication);
      case 23:
        return inputs != null && !inputs.isEmpty();
      case 24:
        return outputs != null && !outputs.isEmpty();
      case 25:
        return moduleDefinition != null;
      case 26:
        return containerID != CONTAINER_ID_EDEFAULT;
      case 27:
        return validBit != null;
      case 28:
        return SLID_EDEFAULT == null ? slid != null : !SLID_EDEFAULT.equals(slid);
    }
    return super.eIsSet(featureID);
  }
  
  /**
   * <!-- begin-user-doc -->
  * <!-- end-user-doc -->
  * generated
  */
  @Override
  public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass)
  {
    if (baseClass == IDataFieldBus.class)
    {
      switch (derivedFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == IModule.class)
    {
      switch (derivedFeatureID)
      {
        case 6: return 0;
        default: return -1;
      }
    }
    if (baseClass == IMVisitable.class)
    {
      switch (derivedFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == ILinkable.class)
    {
      switch (derivedFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == IMInterface.class)
    {
      switch (derivedFeatureID)
      {
        case 7: return 3;
        case 8: return 4;
        case 9: return 5;
        case 10: return 6;
        case 11: return 7;
        case 12: return 8;
        default: return -1;
      }
    }
    if (baseClass == IMAbstractVariable.class)
    {
      switch (derivedFeatureID)
      {
        case 13: return 9;
        case 14: return 10;
        case 15: return 11;
        case 16: return 12;
        case 17: return 13;
        case 18: return 14;
        case 19: return 15;
        default: return -1;
      }
    }
    if (baseClass == IMVariable.class)
    {
      switch (derivedFeatureID)
      {
        case 20: return 16;
        default: return -1;
      }
    }
    if (baseClass == FieldbusIMVariable.class)
    {
      switch (derivedFeatureID)
      {
        case 21: return 20;
        case 22: return 21;
        default: return -1;
      }
    }
    if (baseClass == ProfibusIMVariable.class)
    {
      switch (derivedFeatureID)
      {
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }
 
  /**
  * <!-- begin-user-doc -->
  * <!-- end-user-doc -->
  * generated NOT
  */
  @Override
  public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass)
  {
    if (baseClass == IDataFieldBus.class)
    {
      switch (baseFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == IModule.class)
    {
      switch (baseFeatureID)
      {
        case 0: return 6;
        default: return -1;
      }
    }
    if (baseClass == IMVisitable.class)
    {
      switch (baseFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == ILinkable.class)
    {
      switch (baseFeatureID)
      {
        default: return -1;
      }
    }
    if (baseClass == IMInterface.class)
    {
      switch (baseFeatureID)
      {
        case 3: return 7;
        case 4: return 8;
        case 5: return 9;
        case 6: return 10;
        case 7: return 11;
        case 8: return 12;
        default: return -1;
      }
    }
    if (baseClass == IMAbstractVariable.class)
    {
      switch (baseFeatureID)
      {
        case 9: return 13;
        case 10: return 14;
        case 11: return 15;
        case 12: return 16;
        case 13: return 17;
        case 14: return 18;
        case 15: return 19;
        default: return -1;
      }
    }
    if (baseClass == IMVariable.class)
    {
      switch (baseFeatureID)
      {
        case 16: return 20;
        default: return -1;
      }
    }
    if (baseClass == FieldbusIMVariable.class)
    {
      switch (baseFeatureID)
      {
        case 20: return 21;
        case 21: return 22;
        default: return -1;
      }
    }
    if (baseClass == ProfibusIMVariable.class)
    {
      switch (baseFeatureID)
      {
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated
   */
  @Override
  public String toString()
  {
    if (eIsProxy()) return super.toString();

    StringBuffer result = new StringBuffer(super.toString());
    result.append(" (deviceId: ");
    result.append(deviceId);
    result.append(", interfaceName: ");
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
    result.append(", definedNameNamespace: ");
    result.append(definedNameNamespace);
    result.append(", definednamePASApplication: ");
    result.append(definednamePASApplication);
    result.append(", containerID: ");
    result.append(containerID);
    result.append(", slid: ");
    result.append(slid);
    result.append(')');
    return result.toString();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   *
   * @generated NOT
   */
  @Override
  public PBaseObject getParent()
  {
    return (PBaseObject) eContainer();
  }

} // ProfibusModuleImpl
