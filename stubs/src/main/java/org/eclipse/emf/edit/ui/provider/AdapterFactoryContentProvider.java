// Stand-in for org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider (EMF Edit UI),
// which Maven Central does not serve. It gives JFace tree content and property sources from the
// item providers of an adapter factory, with the members the callers use.
package org.eclipse.emf.edit.ui.provider;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.INotifyChangedListener;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.IViewerNotification;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

/**
 * The children and properties of objects, asked of the item content and property source
 * adapters of the factory. Changes that the factory notifies refresh the viewer.
 */
public class AdapterFactoryContentProvider implements ITreeContentProvider, IPropertySourceProvider, INotifyChangedListener
{
  private static final Object[] EMPTY_ARRAY = new Object[0];

  protected AdapterFactory adapterFactory;

  protected Viewer viewer;

  public AdapterFactoryContentProvider(AdapterFactory adapterFactory)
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

  public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
  {
    this.viewer = viewer;
  }

  public Object[] getElements(Object object)
  {
    IStructuredItemContentProvider provider = (IStructuredItemContentProvider)adapterFactory.adapt(object, IStructuredItemContentProvider.class);
    return provider == null ? EMPTY_ARRAY : toArray(provider.getElements(object));
  }

  public Object[] getChildren(Object object)
  {
    ITreeItemContentProvider provider = (ITreeItemContentProvider)adapterFactory.adapt(object, ITreeItemContentProvider.class);
    return provider == null ? EMPTY_ARRAY : toArray(provider.getChildren(object));
  }

  public boolean hasChildren(Object object)
  {
    ITreeItemContentProvider provider = (ITreeItemContentProvider)adapterFactory.adapt(object, ITreeItemContentProvider.class);
    return provider != null && provider.hasChildren(object);
  }

  public Object getParent(Object object)
  {
    ITreeItemContentProvider provider = (ITreeItemContentProvider)adapterFactory.adapt(object, ITreeItemContentProvider.class);
    return provider == null ? null : provider.getParent(object);
  }

  public IPropertySource getPropertySource(Object object)
  {
    if (object instanceof IPropertySource)
    {
      return (IPropertySource)object;
    }
    IItemPropertySource itemPropertySource = (IItemPropertySource)(object == null ? null : adapterFactory.adapt(object, IItemPropertySource.class));
    return itemPropertySource == null ? null : createPropertySource(object, itemPropertySource);
  }

  /**
   * Creates the property source of an object.
   */
  protected IPropertySource createPropertySource(Object object, IItemPropertySource itemPropertySource)
  {
    return new PropertySource(object, itemPropertySource);
  }

  /**
   * Refreshes the changed element, or the whole viewer, in the viewer's UI thread.
   */
  public void notifyChanged(Notification notification)
  {
    final Viewer current = viewer;
    if (current == null || current.getControl() == null || current.getControl().isDisposed())
    {
      return;
    }
    // Each notification posts its own asyncExec refresh here, and the content-refresh flag of an
    // IViewerNotification is ignored, so a label-only change still refreshes the element; EMF's
    // provider gathers IViewerNotifications into one pending refresh, tells content refreshes from
    // label updates, and handles other notifications through NotifyChangedToViewerRefresh rather
    // than a full refresh.
    final Object element = notification instanceof IViewerNotification ? ((IViewerNotification)notification).getElement() : null;
    final boolean updateLabel = !(notification instanceof IViewerNotification) || ((IViewerNotification)notification).isLabelUpdate();
    Control control = current.getControl();
    control.getDisplay().asyncExec(new Runnable()
      {
        public void run()
        {
          if (current.getControl() == null || current.getControl().isDisposed())
          {
            return;
          }
          if (element != null && current instanceof StructuredViewer)
          {
            ((StructuredViewer)current).refresh(element, updateLabel);
          }
          else
          {
            current.refresh();
          }
        }
      });
  }

  public void dispose()
  {
    if (adapterFactory instanceof IChangeNotifier)
    {
      ((IChangeNotifier)adapterFactory).removeListener(this);
    }
    viewer = null;
  }

  private static Object[] toArray(Collection<?> collection)
  {
    return collection == null ? EMPTY_ARRAY : collection.toArray();
  }
}
