/*
 * Makes an existing IMAbstractVariable usable through a separate object of the same interface by
 * forwarding nearly every call to the one variable it holds. Accessors, EMF reflection,
 * containment queries, adapter handling and visitor dispatch all reach that wrapped variable, so
 * reads and writes made through a wrapper affect the wrapped model object. Identity is also taken
 * from the wrapped variable: equality unwraps another wrapper before comparing, and the hash code
 * is the wrapped variable's. Subclasses can reach the protected field to override individual
 * calls, and unWrapVariable gives callers the held object back.
 */
package com.dravera.pas.platform.logicaladdress.mapping.model.util;

import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFolder;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Each instance holds exactly one variable; only getFolder, equals, hashCode and unWrapVariable
 * contain logic of their own, and every other interface method returns or applies the wrapped
 * variable's result.
 */
public class IMAbstractVariableWrapper implements IMAbstractVariable
{
  /**
   * The object every call is forwarded to; within this class it is assigned only by the
   * constructor, and it is protected so subclasses can read it or replace the forwarding of chosen
   * methods.
   */
  protected IMAbstractVariable _underlyingVar;
  
  public IMAbstractVariableWrapper(IMAbstractVariable underlyingVar)
  {
    // No null check is made, so a wrapper built around null throws NullPointerException on the
    // first forwarded call rather than here.
    _underlyingVar = underlyingVar;
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getInterfaceName()
   */
  @Override
  public String getInterfaceName()
  {
    // The name comes from the wrapped variable on each call and is not cached, so later changes to
    // the wrapped variable are visible through the wrapper at once.
    return _underlyingVar.getInterfaceName();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setInterfaceName(java.lang.String)
   */
  @Override
  public void setInterfaceName(String value)
  {
    _underlyingVar.setInterfaceName(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getAspectID()
   */
  @Override
  public int getAspectID()
  {
    return _underlyingVar.getAspectID();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setAspectID(int)
   */
  @Override
  public void setAspectID(int value)
  {
    _underlyingVar.setAspectID(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSafetytype()
   */
  @Override
  public Safetytype getSafetytype()
  {
    return _underlyingVar.getSafetytype();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setSafetytype(com.dravera.pas.platform.interaspect.interfaceModel.Safetytype)
   */
  @Override
  public void setSafetytype(Safetytype value)
  {
    _underlyingVar.setSafetytype(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getDisplayName()
   */
  @Override
  public String getDisplayName()
  {
    return _underlyingVar.getDisplayName();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setDisplayName(java.lang.String)
   */
  @Override
  public void setDisplayName(String value)
  {
    _underlyingVar.setDisplayName(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getInstanceTree()
   */
  @Override
  public Object getInstanceTree()
  {
    return _underlyingVar.getInstanceTree();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setInstanceTree(java.lang.Object)
   */
  @Override
  public void setInstanceTree(Object value)
  {
    _underlyingVar.setInstanceTree(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getInstanceTree(boolean)
   */
  @Override
  public Object getInstanceTree(boolean expandArrays)
  {
    // Both overloads of getInstanceTree are forwarded separately, so the wrapped variable's own
    // choice of default for the no-argument form applies unchanged.
    return _underlyingVar.getInstanceTree(expandArrays);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isInLibrary()
   */
  @Override
  public boolean isInLibrary()
  {
    return _underlyingVar.isInLibrary();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setInLibrary(boolean)
   */
  @Override
  public void setInLibrary(boolean value)
  {
    _underlyingVar.setInLibrary(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getId()
   */
  @Override
  public String getId()
  {
    return _underlyingVar.getId();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setId(java.lang.String)
   */
  @Override
  public void setId(String value)
  {
    _underlyingVar.setId(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getFolder()
   */
  @Override
  public IFolder getFolder()
  {
    return null;
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getObjectType()
   */
  @Override
  public String getObjectType()
  {
    return _underlyingVar.getObjectType();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setObjectType(java.lang.String)
   */
  @Override
  public void setObjectType(String value)
  {
    _underlyingVar.setObjectType(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getParent()
   */
  @Override
  public PBaseObject getParent()
  {
    // Parent lookups use the wrapped variable's position in the model, because the wrapper itself
    // sits in no containment tree.
    return _underlyingVar.getParent();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getParent(org.eclipse.emf.ecore.EClass)
   */
  @Override
  public PBaseObject getParent(EClass clazz)
  {
    return _underlyingVar.getParent(clazz);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getChildren()
   */
  @Override
  public EList<PBaseObject> getChildren()
  {
    return _underlyingVar.getChildren();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getChildById(java.lang.String)
   */
  @Override
  public PBaseObject getChildById(String id)
  {
    return _underlyingVar.getChildById(id);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getAllNestedChildren(java.lang.Class)
   */
  @Override
  public ArrayList getAllNestedChildren(Class clazz)
  {
    return _underlyingVar.getAllNestedChildren(clazz);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getProject()
   */
  @Override
  public Project getProject()
  {
    return _underlyingVar.getProject();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getAllLeafNodes()
   */
  @Override
  public List<PBaseObject> getAllLeafNodes()
  {
    return _underlyingVar.getAllLeafNodes();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eClass()
   */
  @Override
  public EClass eClass()
  {
    // Reporting the wrapped variable's EClass means code that dispatches on eClass, such as EMF
    // switches and adapter factories, handles a wrapper exactly like the variable it holds.
    return _underlyingVar.eClass();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eResource()
   */
  @Override
  public Resource eResource()
  {
    // Resource and container belong to the wrapped variable; the wrapper is never contained
    // anywhere itself, so eResource and eContainer describe the wrapped object's place in the
    // model.
    return _underlyingVar.eResource();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eContainer()
   */
  @Override
  public EObject eContainer()
  {
    return _underlyingVar.eContainer();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eContainingFeature()
   */
  @Override
  public EStructuralFeature eContainingFeature()
  {
    return _underlyingVar.eContainingFeature();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eContainmentFeature()
   */
  @Override
  public EReference eContainmentFeature()
  {
    return _underlyingVar.eContainmentFeature();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eContents()
   */
  @Override
  public EList<EObject> eContents()
  {
    return _underlyingVar.eContents();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eAllContents()
   */
  @Override
  public TreeIterator<EObject> eAllContents()
  {
    return _underlyingVar.eAllContents();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eIsProxy()
   */
  @Override
  public boolean eIsProxy()
  {
    return _underlyingVar.eIsProxy();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eCrossReferences()
   */
  @Override
  public EList<EObject> eCrossReferences()
  {
    return _underlyingVar.eCrossReferences();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eGet(org.eclipse.emf.ecore.EStructuralFeature)
   */
  @Override
  public Object eGet(EStructuralFeature feature)
  {
    // Reflective feature access goes straight to the wrapped object, so a value read through eGet
    // matches what the typed getters of this wrapper return.
    return _underlyingVar.eGet(feature);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eGet(org.eclipse.emf.ecore.EStructuralFeature, boolean)
   */
  @Override
  public Object eGet(EStructuralFeature feature, boolean resolve)
  {
    return _underlyingVar.eGet(feature, resolve);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eSet(org.eclipse.emf.ecore.EStructuralFeature, java.lang.Object)
   */
  @Override
  public void eSet(EStructuralFeature feature, Object newValue)
  {
    // Writes through eSet change the wrapped variable directly and, where it delivers
    // notifications, are reported by the wrapped object rather than the wrapper.
    _underlyingVar.eSet(feature, newValue);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eIsSet(org.eclipse.emf.ecore.EStructuralFeature)
   */
  @Override
  public boolean eIsSet(EStructuralFeature feature)
  {
    return _underlyingVar.eIsSet(feature);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eUnset(org.eclipse.emf.ecore.EStructuralFeature)
   */
  @Override
  public void eUnset(EStructuralFeature feature)
  {
    _underlyingVar.eUnset(feature);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eInvoke(org.eclipse.emf.ecore.EOperation, org.eclipse.emf.common.util.EList)
   */
  @Override
  public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException
  {
    return _underlyingVar.eInvoke(operation, arguments);
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eAdapters()
   */
  @Override
  public EList<Adapter> eAdapters()
  {
    // The adapter list is the wrapped variable's, so an adapter added through a wrapper is
    // attached to the wrapped object and sees its notifications.
    return _underlyingVar.eAdapters();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eDeliver()
   */
  @Override
  public boolean eDeliver()
  {
    return _underlyingVar.eDeliver();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eSetDeliver(boolean)
   */
  @Override
  public void eSetDeliver(boolean deliver)
  {
    _underlyingVar.eSetDeliver(deliver);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#eNotify(org.eclipse.emf.common.notify.Notification)
   */
  @Override
  public void eNotify(Notification notification)
  {
    // The notification is delivered to the wrapped variable's adapters; whether it is sent at all
    // follows the wrapped object's eDeliver setting, which eSetDeliver above also forwards.
    _underlyingVar.eNotify(notification);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#apply(com.dravera.pas.platform.interaspect.interfaceModel.IMSwitch)
   */
  @Override
  public void apply(IMSwitch visitor)
  {
    // Visitor dispatch is done entirely by the wrapped variable's own apply, so the visitor
    // receives whatever that implementation passes it.
    _underlyingVar.apply(visitor);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getLink()
   */
  @Override
  public Link getLink()
  {
    return _underlyingVar.getLink();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getDatatype()
   */
  @Override
  public AIfaceDataType getDatatype()
  {
    return _underlyingVar.getDatatype();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setDatatype(com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType)
   */
  @Override
  public void setDatatype(AIfaceDataType value)
  {
    _underlyingVar.setDatatype(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isInput()
   */
  @Override
  public boolean isInput()
  {
    return _underlyingVar.isInput();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setInput(boolean)
   */
  @Override
  public void setInput(boolean value)
  {
    _underlyingVar.setInput(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isOutput()
   */
  @Override
  public boolean isOutput()
  {
    return _underlyingVar.isOutput();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setOutput(boolean)
   */
  @Override
  public void setOutput(boolean value)
  {
    _underlyingVar.setOutput(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getPath()
   */
  @Override
  public String getPath()
  {
    return _underlyingVar.getPath();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setPath(java.lang.String)
   */
  @Override
  public void setPath(String value)
  {
    _underlyingVar.setPath(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getExtensions()
   */
  @Override
  public EList<IMAbstractVariable> getExtensions()
  {
    // The list comes straight from the wrapped variable; its elements are not wrapped by this
    // method.
    return _underlyingVar.getExtensions();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getSubVariables()
   */
  @Override
  public EList<IMAbstractVariable> getSubVariables()
  {
    // As with getExtensions, the sub-variables are returned as the wrapped variable holds them,
    // with no wrapper placed around each one.
    return _underlyingVar.getSubVariables();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#getVariableParent()
   */
  @Override
  public IMAbstractVariable getVariableParent()
  {
    // The parent variable is returned as the wrapped variable stores it; it is not wrapped on the
    // way out.
    return _underlyingVar.getVariableParent();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#setVariableParent(com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable)
   */
  @Override
  public void setVariableParent(IMAbstractVariable value)
  {
    // The argument is forwarded unchanged: passing a wrapper hands the wrapper object itself to
    // the wrapped variable, since no unwrapping is done here.
    _underlyingVar.setVariableParent(value);
    
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isComplexVariable()
   */
  @Override
  public boolean isComplexVariable()
  {
    // Both the complex-variable test here and the part-of-complex test below are answered entirely
    // by the wrapped variable.
    return _underlyingVar.isComplexVariable();
  }
  
  /* (non-Javadoc)
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable#isPartOfComplexVariable()
   */
  @Override
  public boolean isPartOfComplexVariable()
  {
    return _underlyingVar.isPartOfComplexVariable();
  }
  
  /**
   * Equality is decided by the wrapped variable's equals, with one level of unwrapping applied to
   * the argument.
   */
  @Override
  public boolean equals(Object obj)
  {
    // Example: wrappers A and B both around variable v give A.equals(B) as v.equals(v);
    // A.equals(v) takes the else branch and also gives v.equals(v), so a wrapper can compare equal
    // to both another wrapper and the raw variable.
    if(obj instanceof IMAbstractVariableWrapper)
      return _underlyingVar.equals(((IMAbstractVariableWrapper)obj)._underlyingVar);
    else
      return _underlyingVar.equals(obj);
  }
  
  @Override
  public int hashCode()
  {
    // Returning the wrapped variable's hash keeps hashing in line with equals above: two wrappers
    // that compare equal through the same wrapped variable also produce the same hash.
    return _underlyingVar.hashCode();
  }
  
  public IMAbstractVariable unWrapVariable()
  {
    // Returns the exact object given to the constructor and unwraps one level only; if that object
    // was itself a wrapper, the result is that inner wrapper, not the innermost variable.
    return _underlyingVar;
  }
}
