/*
 * Adapter factory that supplies the project tree navigator's Properties View page. When a
 * ProjectTreeCommonNavigator is asked for an IPropertySheetPage, each request gets a new
 * ProjectTreePropertySheetPage; every other object or adapter type gets null.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.projecttree.ProjectTreeCommonNavigator;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * @description Provides the property sheet page for the project navigator tree
 */
public class ProjectTreeAdapterFactory implements IAdapterFactory
{

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IAdapterFactory#getAdapter(java.lang.Object, java.lang.Class)
   */
  public <T> T getAdapter(Object adaptableObject, Class<T> adapterType)
  {
    if ((adaptableObject instanceof ProjectTreeCommonNavigator) && (adapterType == IPropertySheetPage.class))
    {
      return (T)new ProjectTreePropertySheetPage();
    }
    else
    {
      return null;
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.core.runtime.IAdapterFactory#getAdapterList()
   */
  public Class<?>[] getAdapterList()
  {
    // Declares the page class as the adapter type this factory reports it can produce.
    return new Class[] { ProjectTreePropertySheetPage.class };
  }

}
