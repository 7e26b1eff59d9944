// Stand-in for org.eclipse.emf.edit.ui.view.ExtendedPropertySheetPage (EMF Edit UI), which Maven
// Central does not serve: the property sheet page of an editing domain.
package org.eclipse.emf.edit.ui.view;

import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.ui.views.properties.PropertySheetPage;

public class ExtendedPropertySheetPage extends PropertySheetPage
{
  protected AdapterFactoryEditingDomain editingDomain;

  public ExtendedPropertySheetPage(AdapterFactoryEditingDomain editingDomain)
  {
    super();
    this.editingDomain = editingDomain;
  }
}
