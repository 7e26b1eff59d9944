/*
 * Static factory for backend namespace identifiers, with the same methods and behaviour as
 * NamespaceTypeFactory. Class-level identifiers come from parameterless methods. Resource, task
 * and POU names are lower-cased first, so differently cased input produces equal identifier text.
 * Global variable and variable names pass through unchanged, and a null name throws
 * NullPointerException in the lower-casing methods.
 */
package com.dravera.ssp.compiler.backend.model.sspNamespace;

import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.GlobalVariableType;
import com.dravera.ssp.compiler.common.model.sspNamespace.PouType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.ResourceType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskClassType;
import com.dravera.ssp.compiler.common.model.sspNamespace.TaskType;
import com.dravera.ssp.compiler.common.model.sspNamespace.VariableType;

/**
 * Factory for the backend specific Objects
 */
public class SspIdTypeFactory
{
  public static PrjDomainType createPrjDomainType()
  {
    return new PrjDomainType();
  }

  public static ResourceClassType createResourceClassType()
  {
    return new ResourceClassType();
  }
  
  public static TaskClassType createTaskClassType()
  {
    return new TaskClassType();
  }

  public static GlobalVariableClassType createVariableClassType()
  {
    return new GlobalVariableClassType();
  }

  public static ResourceType createResourceType(final String pTypeIdentifier)
  {
    // For example, "MainResource" becomes "mainresource" before the ResourceType is built.
    return new ResourceType(pTypeIdentifier.toLowerCase());
  }

  public static TaskType createTaskType(final String pTypeIdentifier)
  {
    return new TaskType(pTypeIdentifier.toLowerCase());
  }

  public static PouType createPouType(final String pTypeIdentifier)
  {
    return new PouType(pTypeIdentifier.toLowerCase());
  }

  public static GlobalVariableType createGlobalVariableType(final String pTypeIdentifier)
  {
    // Case is kept, unlike the resource, task and POU identifiers.
    return new GlobalVariableType(pTypeIdentifier);
  }

  public static VariableType createVariableType(final String pTypeIdentifier)
  {
    return new VariableType(pTypeIdentifier);
  }
}
