/*
 * Supplies a tabbed property sheet page for the platform problem view through the Eclipse adapter
 * mechanism; every page it builds uses the one contributor held in this factory, which reports a
 * fixed contributor id.
 */
package com.dravera.pas.network.gui;

import com.dravera.pas.platform.gui.internal.view.problems.PlatformProblemView;

import org.eclipse.core.runtime.IAdapterFactory;
import org.eclipse.ui.views.properties.IPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertySheetPageContributor;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class NetworkGuiAdapterFactory implements IAdapterFactory {
  private static final Class<?> PROPERTY_SHEET_PAGE__CLASS = IPropertySheetPage.class;

  /**
   * A single contributor instance is reused for every page this factory creates, so all pages
   * report the same id.
   */
  final ITabbedPropertySheetPageContributor propertySheetPageContributor = new ITabbedPropertySheetPageContributor() {
    @Override
    public String getContributorId() {
      return "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$
    }
  };

  @SuppressWarnings("unchecked")
  @Override
  public Object getAdapter(Object adaptableObject, @SuppressWarnings("rawtypes") Class adapterType) {

    // The class is compared by reference, so only a request for exactly IPropertySheetPage on a
    // PlatformProblemView gets a page; any other type or adaptable yields null, meaning no
    // adapter.
    if (adapterType == PROPERTY_SHEET_PAGE__CLASS && adaptableObject instanceof PlatformProblemView) {

      return new TabbedPropertySheetPage(this.propertySheetPageContributor);
    }
    return null;
  }

  @SuppressWarnings("rawtypes")
  @Override
  public Class[] getAdapterList() {

    // Lists the one adapter type that getAdapter can return a non-null result for.
    return new Class[] {PROPERTY_SHEET_PAGE__CLASS};
  }

}
