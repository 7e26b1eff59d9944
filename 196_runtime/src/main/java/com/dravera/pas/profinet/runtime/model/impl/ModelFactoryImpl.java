/*
 * Builds the runtime model's objects for EMF: init first asks the global package registry for a
 * factory already registered under the model's namespace, and builds a fresh one only when that
 * lookup yields null or throws. create maps an EClass's classifier ID to one of the typed create
 * methods, each of which returns a new implementation object. The reflective path and the typed
 * methods therefore produce the same classes, so a model class added to the package needs both a
 * case in create and its own create method.
 */
package com.dravera.pas.profinet.runtime.model.impl;

import com.dravera.pas.profinet.runtime.model.Diagnostics;
import com.dravera.pas.profinet.runtime.model.ModelFactory;
import com.dravera.pas.profinet.runtime.model.ModelPackage;
import com.dravera.pas.profinet.runtime.model.ProfinetConsumption;
import com.dravera.pas.profinet.runtime.model.ProfinetDataFlowMapping;
import com.dravera.pas.profinet.runtime.model.ProfinetDocumentTranslationEntry;
import com.dravera.pas.profinet.runtime.model.ProfinetFlow;
import com.dravera.pas.profinet.runtime.model.ProfinetProduction;
import com.dravera.pas.profinet.runtime.model.ProfinetRioGenericConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeConfiguration;
import com.dravera.pas.profinet.runtime.model.ProfinetRuntimeModule;
import com.dravera.pas.profinet.runtime.model.ProfinetTaskCycleTime;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory
{
  /**
   * Creates the default factory implementation.
   */
  public static ModelFactory init()
  {
    try
    {
      // The cast assumes that whatever is registered under this namespace implements ModelFactory;
      // any other factory type throws ClassCastException, which the catch below logs before
      // falling back.
      ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/profinet/runtime/model/1.0.0");
      if (theModelFactory != null)
      {
        return theModelFactory;
      }
    }
    catch (Exception exception)
    {
      // Failures are logged rather than rethrown, so callers still get a usable factory.
      EcorePlugin.INSTANCE.log(exception);
    }
    // A factory built here is not put into the registry by this method.
    return new ModelFactoryImpl();
  }

  /**
   * Creates an instance of the factory.
   */
  public ModelFactoryImpl()
  {
    super();
  }

  // Classifier IDs 0..9 in the order of the model's classes.
  @Override
  public EObject create(EClass eClass)
  {
    // For example, the Diagnostics class with ID 9 goes to createDiagnostics and yields an object
    // whose seven flags all start false, while an ID of 10 or a negative one reaches the default
    // branch.
    switch (eClass.getClassifierID())
    {
      case 0: return createProfinetRuntimeConfiguration();
      case 1: return createProfinetRuntimeModule();
      case 2: return createProfinetRioGenericConfiguration();
      case 3: return createProfinetDocumentTranslationEntry();
      case 4: return createProfinetProduction();
      case 5: return createProfinetConsumption();
      case 6: return createProfinetDataFlowMapping();
      case 7: return createProfinetFlow();
      case 8: return createProfinetTaskCycleTime();
      case 9: return createDiagnostics();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
    }
  }

  @Override
  public ProfinetRuntimeConfiguration createProfinetRuntimeConfiguration()
  {
    ProfinetRuntimeConfigurationImpl profinetRuntimeConfiguration = new ProfinetRuntimeConfigurationImpl();
    return profinetRuntimeConfiguration;
  }

  @Override
  public ProfinetRuntimeModule createProfinetRuntimeModule()
  {
    ProfinetRuntimeModuleImpl profinetRuntimeModule = new ProfinetRuntimeModuleImpl();
    return profinetRuntimeModule;
  }

  @Override
  public ProfinetRioGenericConfiguration createProfinetRioGenericConfiguration()
  {
    ProfinetRioGenericConfigurationImpl profinetRioGenericConfiguration = new ProfinetRioGenericConfigurationImpl();
    return profinetRioGenericConfiguration;
  }

  @Override
  public ProfinetDocumentTranslationEntry createProfinetDocumentTranslationEntry()
  {
    ProfinetDocumentTranslationEntryImpl profinetDocumentTranslationEntry = new ProfinetDocumentTranslationEntryImpl();
    return profinetDocumentTranslationEntry;
  }

  @Override
  public ProfinetProduction createProfinetProduction()
  {
    ProfinetProductionImpl profinetProduction = new ProfinetProductionImpl();
    return profinetProduction;
  }

  @Override
  public ProfinetConsumption createProfinetConsumption()
  {
    ProfinetConsumptionImpl profinetConsumption = new ProfinetConsumptionImpl();
    return profinetConsumption;
  }

  @Override
  public ProfinetDataFlowMapping createProfinetDataFlowMapping()
  {
    ProfinetDataFlowMappingImpl profinetDataFlowMapping = new ProfinetDataFlowMappingImpl();
    return profinetDataFlowMapping;
  }

  @Override
  public ProfinetFlow createProfinetFlow()
  {
    ProfinetFlowImpl profinetFlow = new ProfinetFlowImpl();
    return profinetFlow;
  }

  @Override
  public ProfinetTaskCycleTime createProfinetTaskCycleTime()
  {
    ProfinetTaskCycleTimeImpl profinetTaskCycleTime = new ProfinetTaskCycleTimeImpl();
    return profinetTaskCycleTime;
  }

  @Override
  public Diagnostics createDiagnostics()
  {
    // The constructor of DiagnosticsImpl is protected, so it can be called here only because both
    // classes share a package.
    DiagnosticsImpl diagnostics = new DiagnosticsImpl();
    return diagnostics;
  }

  @Override
  public ModelPackage getModelPackage()
  {
    // getEPackage returns the package this factory belongs to, and the cast holds only when that
    // package is the model's ModelPackage.
    return (ModelPackage)getEPackage();
  }

  @Deprecated
  public static ModelPackage getPackage()
  {
    // Returns the statically initialised package singleton without going through the instance that
    // getModelPackage reads.
    return ModelPackage.eINSTANCE;
  }

} //ModelFactoryImpl
