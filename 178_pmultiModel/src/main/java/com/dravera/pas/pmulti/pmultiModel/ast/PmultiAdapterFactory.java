/*
 * Adapts model instances to the page-level object, project or abstract-variable view that Eclipse
 * adapter lookups request. The requested type is compared by identity against class tokens taken
 * once from the EMF package registries. A first pass handles ITInstance objects asked for the
 * object or project type. Anything that pass does not return falls through to a second pass keyed
 * on the concrete block and interface instance types.
 */
package com.dravera.pas.pmulti.pmultiModel.ast;

import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkPackage;

import org.eclipse.core.runtime.IAdapterFactory;

/**
 * @ingroup PmultiModel
 *
 */
public class PmultiAdapterFactory implements IAdapterFactory {
  /**
   * Resolved at class load from the EMF package singletons; the comparisons below use == on these
   * tokens.
   */
  private static final Class<?> POBJECT__CLASS = FrameworkPackage.eINSTANCE.getPObject().getInstanceClass();

  private static final Class<?> IM_ABSTRACT_VARIABLE__CLASS = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable()
    .getInstanceClass();

  private static final Class<IPasProject> PAS_PROJECT__CLASS = IPasProject.class;

  public PmultiAdapterFactory() {
  }

  @Override
  public Object getAdapter(Object adaptableObject, @SuppressWarnings("rawtypes") Class adapterType) {
    if (adaptableObject instanceof ITInstance) {
      final ITInstance tInstance = (ITInstance) adaptableObject;
      if (adapterType == POBJECT__CLASS) {
        if (tInstance instanceof TBlockInstance) {
          final TBlockInstance blockInst = (TBlockInstance) tInstance;
          // A block on the top page adapts to that page's definition rather than to its abstract
          // block.
          if ((blockInst.getPage() != null) && blockInst.getPage().isTopPage()) {
            return blockInst.getPage().getPageDefinition();
          }
          return blockInst.getAbstractBlock();
        }
        return tInstance.getDomainObject();

      } else if (adapterType == PAS_PROJECT__CLASS) {
        if (tInstance instanceof TBlockInstance) {
          return ((TBlockInstance) tInstance).getProject();
        } else if (tInstance instanceof TInterfaceInstance) {
          return ((TInterfaceInstance) tInstance).getProject();
        }
      }

    }

    // Reached when the first branch returned nothing; blocks adapt to their domain object when it is
    // of the requested type, interfaces only for the abstract variable type.
    if (adaptableObject instanceof TBlockInstance) {
      final TBlockInstance tInstance = (TBlockInstance) adaptableObject;
      final Object domainObject = tInstance.getDomainObject();
      // For any other requested type, the block's domain object is returned only when it is an
      // instance of that type; otherwise the result is null.
      return adapterType.isInstance(domainObject) ? domainObject : null;
    } else if (adaptableObject instanceof TInterfaceInstance) {
      final TInterfaceInstance tInstance = (TInterfaceInstance) adaptableObject;
      if (adapterType == IM_ABSTRACT_VARIABLE__CLASS) {
        return tInstance.getDomainObject();
      }
    }
    return null;
  }

  @Override
  public Class[] getAdapterList() {
    // Declares the three types that getAdapter handles; a new type handled above must also be
    // added here for the adapter manager to route requests for it to this factory.
    return new Class[] { POBJECT__CLASS, PAS_PROJECT__CLASS, IM_ABSTRACT_VARIABLE__CLASS };
  }
}
