// Stand-in for org.eclipse.emf.edit.ui.provider.PropertySource (EMF Edit UI), which Maven
// Central does not serve. It shows the item property descriptors of an EMF object in the property
// sheet, with the members the callers use.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The property source of an object, backed by its {@link IItemPropertySource} adapter.
 */
public class PropertySource implements IPropertySource
{
  /**
   * The object whose properties are shown.
   */
  protected Object object;

  /**
   * The adapter that gives the properties of the object.
   */
  protected IItemPropertySource itemPropertySource;

  public PropertySource(Object object, IItemPropertySource itemPropertySource)
  {
    this.object = object;
    this.itemPropertySource = itemPropertySource;
  }

  public Object getEditableValue()
  {
    return itemPropertySource.getEditableValue(object);
  }

  public IPropertyDescriptor[] getPropertyDescriptors()
  {
    List<IPropertyDescriptor> result = new ArrayList<IPropertyDescriptor>();
    List<IItemPropertyDescriptor> itemPropertyDescriptors = itemPropertySource.getPropertyDescriptors(object);
    if (itemPropertyDescriptors != null)
    {
      for (IItemPropertyDescriptor itemPropertyDescriptor : itemPropertyDescriptors)
      {
        result.add(createPropertyDescriptor(itemPropertyDescriptor));
      }
    }
    return result.toArray(new IPropertyDescriptor[result.size()]);
  }

  /**
   * Creates the property sheet descriptor of one item property descriptor.
   */
  protected IPropertyDescriptor createPropertyDescriptor(IItemPropertyDescriptor itemPropertyDescriptor)
  {
    return new PropertyDescriptor(object, itemPropertyDescriptor);
  }

  public Object getPropertyValue(Object propertyId)
  {
    // An id with no descriptor gives null here (false in isPropertySet, nothing done in reset and
    // set), while EMF's PropertySource calls the descriptor with no null check and so throws
    // NullPointerException.
    IItemPropertyDescriptor descriptor = itemPropertySource.getPropertyDescriptor(object, propertyId);
    return descriptor == null ? null : descriptor.getPropertyValue(object);
  }

  public boolean isPropertySet(Object propertyId)
  {
    IItemPropertyDescriptor descriptor = itemPropertySource.getPropertyDescriptor(object, propertyId);
    return descriptor != null && descriptor.isPropertySet(object);
  }

  public void resetPropertyValue(Object propertyId)
  {
    IItemPropertyDescriptor descriptor = itemPropertySource.getPropertyDescriptor(object, propertyId);
    if (descriptor != null)
    {
      descriptor.resetPropertyValue(object);
    }
  }

  public void setPropertyValue(Object propertyId, Object value)
  {
    IItemPropertyDescriptor descriptor = itemPropertySource.getPropertyDescriptor(object, propertyId);
    if (descriptor != null)
    {
      descriptor.setPropertyValue(object, value);
    }
  }
}
