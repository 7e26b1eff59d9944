// Stand-in for org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider (EMF Edit UI), which
// Maven Central does not serve. It gives JFace labels from the item label providers of an adapter
// factory, with the members the callers use.
package org.eclipse.emf.edit.ui.provider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.ITableItemLabelProvider;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Labels and images of objects, asked of the {@link IItemLabelProvider} adapters of the factory.
 * Changes notified by the factory are passed on to the listeners as label changes.
 */
public class AdapterFactoryLabelProvider implements ILabelProvider, ITableLabelProvider, INotifyChangedListener
{
  protected AdapterFactory adapterFactory;

  protected List<ILabelProviderListener> labelProviderListeners = new ArrayList<ILabelProviderListener>();

  public AdapterFactoryLabelProvider(AdapterFactory adapterFactory)
  {
    setAdapterFactory(adapterFactory);
  }

  public AdapterFactory getAdapterFactory()
  {
    return adapterFactory;
  }

  public void setAdapterFactory(AdapterFactory adapterFactory)
  {
    if (this.adapterFactory instanceof IChangeNotifier)
    {
      ((IChangeNotifier)this.adapterFactory).removeListener(this);
    }
    if (adapterFactory instanceof IChangeNotifier)
    {
      ((IChangeNotifier)adapterFactory).addListener(this);
    }
    this.adapterFactory = adapterFactory;
  }

  public Image getImage(Object object)
  {
    IItemLabelProvider itemLabelProvider = object == null ? null : (IItemLabelProvider)adapterFactory.adapt(object, IItemLabelProvider.class);
    Object image = itemLabelProvider == null ? null : itemLabelProvider.getImage(object);
    // A provider that returns a null image also gets the default image here; EMF's provider gives
    // the default image only when no item label provider adapts the object.
    return image == null ? getDefaultImage(object) : getImageFromObject(image);
  }

  public String getText(Object object)
  {
    IItemLabelProvider itemLabelProvider = object == null ? null : (IItemLabelProvider)adapterFactory.adapt(object, IItemLabelProvider.class);
    if (itemLabelProvider != null)
    {
      return itemLabelProvider.getText(object);
    }
    return object == null ? "" : object.toString();
  }

  public Image getColumnImage(Object object, int columnIndex)
  {
    ITableItemLabelProvider tableItemLabelProvider = (ITableItemLabelProvider)adapterFactory.adapt(object, ITableItemLabelProvider.class);
    if (tableItemLabelProvider != null)
    {
      return getImageFromObject(tableItemLabelProvider.getColumnImage(object, columnIndex));
    }
    // Without a table item label provider, only column 0 gets an image and text here; EMF's
    // provider gives the plain image and label in every column.
    return columnIndex == 0 ? getImage(object) : null;
  }

  public String getColumnText(Object object, int columnIndex)
  {
    ITableItemLabelProvider tableItemLabelProvider = (ITableItemLabelProvider)adapterFactory.adapt(object, ITableItemLabelProvider.class);
    if (tableItemLabelProvider != null)
    {
      return tableItemLabelProvider.getColumnText(object, columnIndex);
    }
    return columnIndex == 0 ? getText(object) : "";
  }

  /**
   * Turns the image object of an item provider (an image, image descriptor or URL) into an image.
   */
  protected Image getImageFromObject(Object object)
  {
    return object == null ? null : ExtendedImageRegistry.getInstance().getImage(object);
  }

  /**
   * The image of objects whose item providers give none.
   */
  protected Image getDefaultImage(Object object)
  {
    // Gives the workbench's shared element image, or null outside a running workbench; EMF's
    // provider picks an image of its own by the kind of value.
    if (!PlatformUI.isWorkbenchRunning())
    {
      return null;
    }
    return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_ELEMENT);
  }

  /**
   * Has no effect when the listener is already registered (a tabbed property page registers
   * itself when made and again when its control is made, and removes itself once on dispose).
   */
  public void addListener(ILabelProviderListener listener)
  {
    if (!labelProviderListeners.contains(listener))
    {
      labelProviderListeners.add(listener);
    }
  }

  public void removeListener(ILabelProviderListener listener)
  {
    labelProviderListeners.remove(listener);
  }

  public boolean isLabelProperty(Object object, String id)
  {
    return true;
  }

  public void notifyChanged(Notification notification)
  {
    Object notifier = notification.getNotifier();
    LabelProviderChangedEvent event = new LabelProviderChangedEvent(this, notifier);
    // the listeners are viewers: a change made off the UI thread reaches them on it
    if (Display.getCurrent() == null && PlatformUI.isWorkbenchRunning())
    {
      PlatformUI.getWorkbench().getDisplay().asyncExec(() -> fireLabelProviderChanged(event));
      return;
    }
    fireLabelProviderChanged(event);
  }

  /**
   * Tells the viewers that every label may have changed.
   */
  protected void fireLabelProviderChanged()
  {
    fireLabelProviderChanged(new LabelProviderChangedEvent(this));
  }

  private void fireLabelProviderChanged(LabelProviderChangedEvent event)
  {
    for (ILabelProviderListener listener : new ArrayList<ILabelProviderListener>(labelProviderListeners))
    {
      listener.labelProviderChanged(event);
    }
  }

  public void dispose()
  {
    if (adapterFactory instanceof IChangeNotifier)
    {
      ((IChangeNotifier)adapterFactory).removeListener(this);
    }
  }
}
