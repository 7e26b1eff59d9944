/*
 * Implements IMAbstractVariable as a lightweight in-memory variable for one link on a page block,
 * holding its name, datatype, direction flags, safety type and parent in plain fields rather than
 * in an EMF resource. Identity follows the Link: equality and hashing delegate to it, so two
 * objects for the same link are interchangeable in hash collections. Children come from the stored
 * sub-variable list, or, when that list is empty, from array elements or DDT members built fresh
 * on each request. getInstance maps the object back to its interface instance, through the
 * on-demand array or DDT helpers for sub-elements and through the project's instance controller
 * otherwise. Most EObject and PBaseObject members answer with null, false or empty lists, and
 * their setters keep nothing.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.util.ComplexTypesUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiArrayUtils;
import com.dravera.pas.pmulti.pmultiModel.util.MultiDDTonDemandUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.ECollections;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

public class MultiDomainObject implements IMAbstractVariable {

  private static final long serialVersionUID = 1L;

  /**
   * Fixed at construction; equals and hashCode both rely on it, so it must not be null.
   */
  private final Link link;

  /**
   * Kept apart from link; stays null until setRuntimeLink is called and plays no part in equality.
   */
  private Link _runtimeLink = null;

  private final IPasProject project;

  private boolean input;

  private boolean output;

  private String interfaceName;

  private Safetytype safetytype;

  private AIfaceDataType dataType;

  /**
   * Explicitly stored children; getSubVariables only falls back to generated elements while this
   * list is empty.
   */
  private EList<IMAbstractVariable> _subVars = new BasicEList<IMAbstractVariable>();

  private AbstractBlock _ab;

  private Page _page = null;

  private String _displayName = null;

  /**
   * Backs both getVariableParent and getParent, and decides isPartOfComplexVariable.
   */
  private IMAbstractVariable _parentVar = null;

  public MultiDomainObject(Link pLink, IPasProject project, Page pPage, AbstractBlock pBlock) {
    link = pLink;
    this.project = project;
    _page = pPage;
    _ab = pBlock;
  }

  public Page getContainingPage() {
    return _page;
  }

  public AbstractBlock getBlock() {
    return _ab;
  }

  @Override
  public Link getLink() {
    return link;
  }

  public Link getRuntimeLink() {
    return _runtimeLink;
  }

  @Override
  public Project getProject() {
    return project.getModel();
  }

  public IPasProject getPasProject() {
    return project;
  }

  public boolean isExtension() {
    return false;
  }

  public Link getExtensionOf() {
    return null;
  }

  @Override
  public IFolder getFolder() {
    return null;
  }

  public TInterfaceInstance getInstance() {
    TInterfaceInstance found = null;
    // Sub-elements are not looked up in the controller; array elements and DDT members are rebuilt
    // through the on-demand helpers from the model and link.
    if (MultiDDTonDemandUtils.isLinkDDTSubElement(getProject(), link, true)) {
      if (link.isArrayElement()) {
        found = MultiArrayUtils.getArrayInterfaceForElement(project.getModel(), link);
      } else {
        final TInterfaceInstance ddtTii = MultiDDTonDemandUtils.getDDTInterfaceForElement(project.getModel(), link);
        found = MultiDDTonDemandUtils.createDDTSubInterfaceInstance(ddtTii, link.getInstance());
      }
      if (found != null) {
        // Points the resolved instance back at this object so that readers of its domain object
        // reach it; the controller branch leaves the found instance's domain object as it is.
        found.setDomainObject(this);
      }
    } else {
      found = MultiInstanceController.getInstance(project).findInterfaceInstance(getLink());
    }
    return found;
  }

  public String getDisplayDataType() {
    String type = null;
    AIfaceDataType dataType = getDatatype();
    if (dataType != null) {
      type = DatatypeUtilities.getFullStringForDataType(getDatatype());
      // Example: a datatype whose full string is INT, not itself safe, on an object marked SAFE
      // yields SAFEINT; a safe datatype or a non-SAFE object gets no prefix, and a null datatype
      // yields null.
      if ((dataType.isSafe() == false) && (getSafetytype() == Safetytype.SAFE)) {
        type = new StringBuilder("SAFE").append(type).toString();//$NON-NLS-1$
      }
    }

    return type;
  }

  @Override
  public IMAbstractVariable getVariableParent() {
    return _parentVar;
  }

  @Override
  public EList<IMAbstractVariable> getSubVariables() {
    // Generated lists are not stored back into _subVars, so every call made while it is empty
    // creates new element objects; the array check takes precedence over the DDT struct check when
    // both match.
    if (_subVars.isEmpty() && StructUtils.isAnonymousOrDDTArray(dataType)) {
      return getArrayElements();
    } else if (_subVars.isEmpty() && StructUtils.isDDTOfTypeStruct(dataType)) {
      return getDDTSubElements();
    }

    return _subVars;
  }

  private EList<IMAbstractVariable> getDDTSubElements() {
    final EList<IMAbstractVariable> returnList = new BasicEList<IMAbstractVariable>();
    returnList.addAll(MultiDDTonDemandUtils.createDDTSubElements(this));
    return returnList;
  }

  /**
   * Returns the stored list itself without on-demand generation, so callers see or change the real
   * attribute.
   */
  public EList<IMAbstractVariable> getSubVariablesAttribute() {
    return _subVars;
  }

  private EList<IMAbstractVariable> getArrayElements() {
    final EList<IMAbstractVariable> returnList = new BasicEList<IMAbstractVariable>();
    // Find the array size and store it in an integer
    final int arraySize = ArrayIndexVarProxiesFactory.getArraySize(this);
    // Find the type of one of the array elements
    final AIfaceDataType arrayDatatype = ArrayIndexVarProxiesFactory.getIfaceDataTypeArray(this).getArrayType();
    // The element type string is computed once, using this object's safety type, and shared by
    // every element.
    final String type = DatatypeUtilities.getStringForDatatype((getSafetytype() == Safetytype.SAFE), arrayDatatype);

    // For an array size of 3 this creates elements for indexes 0, 1 and 2; a size of 0 or less
    // yields an empty list.
    for (Integer index = 0; index < arraySize; index++) {
      final MultiDomainObject arrayElementObj = MultiArrayUtils.createArrayElement(this, arrayDatatype, type, index);

      returnList.add(arrayElementObj);

    }
    return returnList;
  }

  @Override
  public IMInterface getParent() {
    // Returns the same parent as getVariableParent.
    return _parentVar;
  }

  @Override
  public boolean isComplexVariable() {
    return ComplexTypesUtilities.isComplexVariable(this);
  }

  @Override
  public int hashCode() {
    return link.hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    // Any ILinkable, not only another MultiDomainObject, compares equal when its link matches; if
    // reading its link throws, the exception is logged and comparison falls back to identity.
    if (obj instanceof ILinkable) {
      try {
        return link.equals(((ILinkable) obj).getLink());
      } catch (Exception e) {
        ExceptionLogger.logException(e);
      }
    }
    return super.equals(obj);
  }

  @Override
  public String toString() {
    // Uses the datatype's simple class name, so it expects setDatatype to have been called first.
    return new StringBuilder(link.toString()).append(" :") //$NON-NLS-1$
      .append(getDatatype().getClass().getSimpleName()).toString();
  }

  @Override
  public String getInterfaceName() {
    return interfaceName;
  }

  @Override
  public void setInterfaceName(String value) {
    interfaceName = value;
  }

  @Override
  public int getAspectID() {
    // Fixed value; setAspectID below ignores its argument, so this never changes.
    return 5;
  }

  @Override
  public void setAspectID(int value) {
  }

  @Override
  public Safetytype getSafetytype() {
    return safetytype;
  }

  @Override
  public void setSafetytype(Safetytype value) {
    safetytype = value;
  }

  @Override
  public String getDisplayName() {
    return _displayName;
  }

  @Override
  public void setDisplayName(String pDisplayName) {
    _displayName = pDisplayName;
  }

  @Override
  public Object getInstanceTree() {
    // Delegates to the boolean overload, which returns null whichever flag is given.
    return getInstanceTree(true);
  }

  @Override
  public void setInstanceTree(Object value) {

  }

  @Override
  public Object getInstanceTree(boolean expandArrays) {
    return null;
  }

  @Override
  public boolean isInLibrary() {
    return false;
  }

  @Override
  public void setInLibrary(boolean value) {

  }

  @Override
  public String getId() {
    return null;
  }

  @Override
  public void setId(String value) {

  }

  @Override
  public String getObjectType() {

    return null;
  }

  @Override
  public void setObjectType(String value) {

  }

  @Override
  public PBaseObject getParent(EClass clazz) {

    return null;
  }

  @Override
  public EList<PBaseObject> getChildren() {

    return ECollections.emptyEList();
  }

  @Override
  public PBaseObject getChildById(String id) {

    return null;
  }

  @Override
  public ArrayList getAllNestedChildren(Class clazz) {

    return null;
  }

  @Override
  public List<PBaseObject> getAllLeafNodes() {

    return Collections.emptyList();
  }

  @Override
  public EClass eClass() {

    // Reports the generic PBaseObject class even though no EMF features are stored, and eGet
    // returns null for any of them.
    return FrameworkPackage.Literals.PBASE_OBJECT;
  }

  @Override
  public Resource eResource() {

    return null;
  }

  @Override
  public EObject eContainer() {

    return null;
  }

  @Override
  public EStructuralFeature eContainingFeature() {

    return null;
  }

  @Override
  public EReference eContainmentFeature() {

    return null;
  }

  @Override
  public EList<EObject> eContents() {

    return ECollections.emptyEList();
  }

  @Override
  public TreeIterator<EObject> eAllContents() {

    return null;
  }

  @Override
  public boolean eIsProxy() {

    return false;
  }

  @Override
  public EList<EObject> eCrossReferences() {

    return ECollections.emptyEList();
  }

  @Override
  public Object eGet(EStructuralFeature feature) {

    return null;
  }

  @Override
  public Object eGet(EStructuralFeature feature, boolean resolve) {

    return null;
  }

  @Override
  public void eSet(EStructuralFeature feature, Object newValue) {

  }

  @Override
  public boolean eIsSet(EStructuralFeature feature) {

    return false;
  }

  @Override
  public void eUnset(EStructuralFeature feature) {

  }

  @Override
  public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {

    return null;
  }

  @Override
  public EList<Adapter> eAdapters() {

    return ECollections.emptyEList();
  }

  @Override
  public boolean eDeliver() {

    return false;
  }

  @Override
  public void eSetDeliver(boolean deliver) {

  }

  @Override
  public void eNotify(Notification notification) {

  }

  @Override
  public void apply(IMSwitch visitor_p) {

  }

  @Override
  public AIfaceDataType getDatatype() {
    return dataType;
  }

  @Override
  public void setDatatype(AIfaceDataType value) {
    dataType = value;

  }

  @Override
  public boolean isInput() {
    return input;
  }

  @Override
  public void setInput(boolean value) {
    input = value;

  }

  @Override
  public boolean isOutput() {
    return output;
  }

  @Override
  public void setOutput(boolean value) {
    output = value;
  }

  @Override
  public String getPath() {
    // The path is the interface name; setPath ignores its argument, so the two cannot diverge.
    return interfaceName;
  }

  @Override
  public void setPath(String value) {

  }

  @Override
  public EList<IMAbstractVariable> getExtensions() {

    return ECollections.emptyEList();
  }

  @Override
  public void setVariableParent(IMAbstractVariable value) {
    _parentVar = value;
  }

  @Override
  public boolean isPartOfComplexVariable() {

    // True exactly when a parent was set through setVariableParent.
    if (getParent() != null) {
      return true;
    }
    return false;
  }

  public void setRuntimeLink(Link pRuntimeLinkName) {
    _runtimeLink = pRuntimeLinkName;

  }
}
