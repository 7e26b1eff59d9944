package com.dravera.pas.profibus.model.util;

import com.dravera.pas.fieldbus.model.FieldbusIMVariable;
import com.dravera.pas.fieldbus.model.IDataFieldBus;
import com.dravera.pas.fieldbus.model.IFieldBusConfiguration;
import com.dravera.pas.fieldbus.model.IModule;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.IVersionable;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusDiagnosticElement;
import com.dravera.pas.profibus.model.ProfibusDiagnosticGroup;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.io.Serializable;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see com.dravera.pas.profibus.model.ProfibusPackage
 * @generated
 */
public class ProfibusAdapterFactory extends AdapterFactoryImpl {
  /**
   * The cached model package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected static ProfibusPackage modelPackage;

  /**
   * Creates an instance of the adapter factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ProfibusAdapterFactory() {
    if (modelPackage == null) {
      modelPackage = ProfibusPackage.eINSTANCE;
    }
  }

  /**
   * Returns whether this factory is applicable for the type of the object.
   * <!-- begin-user-doc -->
   * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
   * <!-- end-user-doc -->
   * @return whether this factory is applicable for the type of the object.
   * @generated
   */
  public boolean isFactoryForType(Object object) {
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      if (((EObject)object).eClass().getEPackage() == modelPackage) {
        return true;
      }
      else { 
      	return false;
      }
    }
    else {
      return false;
    }
  }

  /**
   * The switch that delegates to the <code>createXXX</code> methods.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  protected ProfibusSwitch<Adapter> modelSwitch =
	new ProfibusSwitch<Adapter>() {
      public Adapter caseProfibusConfiguration(ProfibusConfiguration object) {
        return createProfibusConfigurationAdapter();
      }
      public Adapter caseProfibusModule(ProfibusModule object) {
        return createProfibusModuleAdapter();
      }
      public Adapter caseProfibusIOPoint(ProfibusIOPoint object) {
        return createProfibusIOPointAdapter();
      }
      public Adapter caseProfibusOutput(ProfibusOutput object) {
        return createProfibusOutputAdapter();
      }
      public Adapter caseProfibusInput(ProfibusInput object) {
        return createProfibusInputAdapter();
      }
      public Adapter caseProfibusIMVariable(ProfibusIMVariable object) {
        return createProfibusIMVariableAdapter();
      }
      public Adapter caseProfibusIMVariableExtension(ProfibusIMVariableExtension object) {
        return createProfibusIMVariableExtensionAdapter();
      }
      public Adapter caseProfibusFailsafeModule(ProfibusFailsafeModule object) {
        return createProfibusFailsafeModuleAdapter();
      }
      public Adapter caseProfibusDiagnosticGroup(ProfibusDiagnosticGroup object) {
        return createProfibusDiagnosticGroupAdapter();
      }
      public Adapter caseProfibusDiagnosticElement(ProfibusDiagnosticElement object) {
        return createProfibusDiagnosticElementAdapter();
      }
      public Adapter caseSerializable(Serializable object) {
        return createSerializableAdapter();
      }
      public Adapter casePBaseObject(PBaseObject object) {
        return createPBaseObjectAdapter();
      }
      public Adapter caseIAdaptable(IAdaptable object) {
        return createIAdaptableAdapter();
      }
      public Adapter casePObject(PObject object) {
        return createPObjectAdapter();
      }
      public Adapter caseIVersionable(IVersionable object) {
        return createIVersionableAdapter();
      }
      public Adapter casePVersionObject(PVersionObject object) {
        return createPVersionObjectAdapter();
      }
      public Adapter caseChildSideOfReference(ChildSideOfReference object) {
        return createChildSideOfReferenceAdapter();
      }
      public Adapter caseIFieldBusConfiguration(IFieldBusConfiguration object) {
        return createIFieldBusConfigurationAdapter();
      }
      public Adapter caseIDataFieldBus(IDataFieldBus object) {
        return createIDataFieldBusAdapter();
      }
      public Adapter caseIModule(IModule object) {
        return createIModuleAdapter();
      }
      public Adapter caseIMVisitable(IMVisitable object) {
        return createIMVisitableAdapter();
      }
      public Adapter caseILinkable(ILinkable object) {
        return createILinkableAdapter();
      }
      public Adapter caseIMInterface(IMInterface object) {
        return createIMInterfaceAdapter();
      }
      public Adapter caseIMAbstractVariable(IMAbstractVariable object) {
        return createIMAbstractVariableAdapter();
      }
      public Adapter caseIMVariable(IMVariable object) {
        return createIMVariableAdapter();
      }
      public Adapter caseFieldbusIMVariable(FieldbusIMVariable object) {
        return createFieldbusIMVariableAdapter();
      }
      public Adapter caseIMAbstractVariableExtension(IMAbstractVariableExtension object) {
        return createIMAbstractVariableExtensionAdapter();
      }
      public Adapter defaultCase(EObject object) {
        return createEObjectAdapter();
      }
    };

  /**
   * Creates an adapter for the <code>target</code>.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param target the object to adapt.
   * @return the adapter for the <code>target</code>.
   * @generated
   */
  public Adapter createAdapter(Notifier target) {
    return modelSwitch.doSwitch((EObject)target);
  }


  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusConfiguration <em>Configuration</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusConfiguration
   * @generated
   */
  public Adapter createProfibusConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusModule <em>Module</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusModule
   * @generated
   */
  public Adapter createProfibusModuleAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusIOPoint <em>IO Point</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusIOPoint
   * @generated
   */
  public Adapter createProfibusIOPointAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusOutput <em>Output</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusOutput
   * @generated
   */
  public Adapter createProfibusOutputAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusInput <em>Input</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusInput
   * @generated
   */
  public Adapter createProfibusInputAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusIMVariable <em>IM Variable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusIMVariable
   * @generated
   */
  public Adapter createProfibusIMVariableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusIMVariableExtension <em>IM Variable Extension</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusIMVariableExtension
   * @generated
   */
  public Adapter createProfibusIMVariableExtensionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusFailsafeModule <em>Failsafe Module</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusFailsafeModule
   * @generated
   */
  public Adapter createProfibusFailsafeModuleAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticGroup <em>Diagnostic Group</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusDiagnosticGroup
   * @generated
   */
  public Adapter createProfibusDiagnosticGroupAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.profibus.model.ProfibusDiagnosticElement <em>Diagnostic Element</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.profibus.model.ProfibusDiagnosticElement
   * @generated
   */
  public Adapter createProfibusDiagnosticElementAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link java.io.Serializable <em>Serializable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see java.io.Serializable
   * @generated
   */
  public Adapter createSerializableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PBaseObject <em>PBase Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PBaseObject
   * @generated
   */
  public Adapter createPBaseObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link org.eclipse.core.runtime.IAdaptable <em>IAdaptable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see org.eclipse.core.runtime.IAdaptable
   * @generated
   */
  public Adapter createIAdaptableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PObject <em>PObject</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PObject
   * @generated
   */
  public Adapter createPObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.IVersionable <em>IVersionable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.IVersionable
   * @generated
   */
  public Adapter createIVersionableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.PVersionObject <em>PVersion Object</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.PVersionObject
   * @generated
   */
  public Adapter createPVersionObjectAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.model.ChildSideOfReference <em>Child Side Of Reference</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.model.ChildSideOfReference
   * @generated
   */
  public Adapter createChildSideOfReferenceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.IFieldBusConfiguration <em>IField Bus Configuration</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.fieldbus.model.IFieldBusConfiguration
   * @generated
   */
  public Adapter createIFieldBusConfigurationAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.IDataFieldBus <em>IData Field Bus</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.fieldbus.model.IDataFieldBus
   * @generated
   */
  public Adapter createIDataFieldBusAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.IModule <em>IModule</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.fieldbus.model.IModule
   * @generated
   */
  public Adapter createIModuleAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable <em>IM Visitable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVisitable
   * @generated
   */
  public Adapter createIMVisitableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.ILinkable <em>ILinkable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.ILinkable
   * @generated
   */
  public Adapter createILinkableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMInterface <em>IM Interface</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMInterface
   * @generated
   */
  public Adapter createIMInterfaceAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable <em>IM Abstract Variable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable
   * @generated
   */
  public Adapter createIMAbstractVariableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMVariable <em>IM Variable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMVariable
   * @generated
   */
  public Adapter createIMVariableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.fieldbus.model.FieldbusIMVariable <em>Fieldbus IM Variable</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.fieldbus.model.FieldbusIMVariable
   * @generated
   */
  public Adapter createFieldbusIMVariableAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for an object of class '{@link com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension <em>IM Abstract Variable Extension</em>}'.
   * <!-- begin-user-doc -->
   * This default implementation returns null so that we can easily ignore cases;
   * it's useful to ignore a case when inheritance will catch all the cases anyway.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @see com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension
   * @generated
   */
  public Adapter createIMAbstractVariableExtensionAdapter() {
    return null;
  }

  /**
   * Creates a new adapter for the default case.
   * <!-- begin-user-doc -->
   * This default implementation returns null.
   * <!-- end-user-doc -->
   * @return the new adapter.
   * @generated
   */
  public Adapter createEObjectAdapter() {
    return null;
  }

}
