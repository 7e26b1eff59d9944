/*
 * Shows a device's general attributes in a tabbed property sheet page, acting as its own property
 * source provider. Property sources come from the EMF adapter factory of the editing domain of the
 * object's project. createControls registers with the platform logic plugin for property changes
 * and with the notifier for post-build events; dispose removes both. Each of these events
 * refreshes the page. The page's sorter is swapped by reflection for a sorter that does not
 * reorder entries. The tree's alternating row colours are reapplied after some refreshes and after
 * the categories action is toggled.
 */
package com.dravera.pas.device.gui.propertyview;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTreeListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.Method;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;
import org.eclipse.ui.views.properties.PropertySheetEntry;
import org.eclipse.ui.views.properties.PropertySheetSorter;
import org.eclipse.ui.views.properties.tabbed.AdvancedPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * This property section show the general device attributes.
 * 
 * 
 */
public class DeviceGeneralPropertySection extends AdvancedPropertySection implements IPropertySourceProvider, IPropertyChangeListener,
    IPasEventListener {

  /**
   * Lists the event types sent to handleEvent; the same array is used to add and to remove the
   * listener, so the two calls match.
   */
  private static final String[] EVENTS = new String[] { "com.dravera.pas.platform.logic.pasevent.postbuildevent" };

  @Override
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
    super.createControls(parent, aTabbedPropertySheetPage);
    // The root entry asks this section for property sources, so getPropertySource decides what
    // each selected object shows.
    PropertySheetEntry sheetEntry = new PropertySheetEntry();
    sheetEntry.setPropertySourceProvider(getPropertySourceProvider());
    page.setRootEntry(sheetEntry);

    // The following code is needed to suppress sorting by categories in the property view
    Method[] methods = page.getClass().getDeclaredMethods();
    // getDeclaredMethods searches only the page's runtime class. A setSorter inherited from a
    // superclass would not be found, and sorting would stay as it was.
    for (Method method : methods) {
      if (method.getName().equals("setSorter")) {
        // setAccessible allows invoke to reach the method even when it is not public.
        method.setAccessible(true);
        try {
          PropertySheetSorter sheetSorter = new DevicePropertiesSorter();
          Object[] arguments = new Object[] { sheetSorter };
          method.invoke(page, arguments);
        } catch (Exception e) {
          // A failed invocation is only logged; control creation goes on with whatever sorter the
          // page already had.
          ExceptionLogger.logException(e);
        }
      }
    }

    // Must run before catchCategoriesAction, because setActionBars clears the menu and rebuilds it
    // from the page's contributions, which is where the categories item comes from.
    setActionBars(aTabbedPropertySheetPage.getSite().getActionBars());
    PlatformLogicPlugin.getDefault().addPropertyChangeListener(this);
    PasNotifier.getInstance().addListener(this, EVENTS);
    // The cast assumes the page's control is a Tree; the look-and-feel tree listener is attached
    // to it.
    Tree tree = (Tree) page.getControl();
    tree.addTreeListener(new PilzLookAndFeelTreeListener());
    catchCategoriesAction(aTabbedPropertySheetPage.getSite().getActionBars());
  }

  @SuppressWarnings("restriction")
  private void catchCategoriesAction(IActionBars bars) {
    IMenuManager manager = bars.getMenuManager();
    IContributionItem[] items = manager.getItems();
    for (IContributionItem item : items) {
      if (item instanceof ActionContributionItem) {
        ActionContributionItem actionItem = ((ActionContributionItem) item);
        // Matches any menu action whose id contains "categories". When its "checked" state flips,
        // the rows are regrouped, so the alternating colours are recomputed later on the UI
        // thread.
        if (actionItem.getId() != null && actionItem.getId().contains("categories")) {
          actionItem.getAction().addPropertyChangeListener(new IPropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
              if ("checked".equals(event.getProperty())) {
                PilzLookAndFeelUtils.updateAlternateRowsColoursLaterInUI((Tree) DeviceGeneralPropertySection.this.page.getControl());
              }
            }
          });
        }
      }
    }
  }

  /**
   * Sets the IActionBars for this section. Clears the existing contributions and
   * adds the contributions of the page.
   * 
   * @param bars
   *          The new action bars, may be null
   */
  public void setActionBars(IActionBars bars) {
    // Null bars are ignored. Otherwise every menu, toolbar and status line contribution is
    // removed, the page adds its own, the "filter" toolbar item is removed again, and update(true)
    // forces the toolbar to redraw.
    if (bars != null) {
      bars.getMenuManager().removeAll();
      bars.getToolBarManager().removeAll();
      bars.getStatusLineManager().removeAll();
      page.makeContributions(bars.getMenuManager(), bars.getToolBarManager(), bars.getStatusLineManager());
      bars.getToolBarManager().remove("filter");
      bars.getToolBarManager().update(true);
    }
  }

  private IPropertySourceProvider getPropertySourceProvider() {
    return this;
  }

  @Override
  public void aboutToBeHidden() {
    // Refreshes only while the control is undisposed and the site and action bars still exist.
    if (page != null && !page.getControl().isDisposed() && page.getSite() != null && page.getSite().getActionBars() != null) {
      // refresh the page while its site and action bars are still available
      page.refresh();
    }
  }

  /**
   * Tries sources in order. An object that already is an IPropertySource is returned as is. An
   * object the project's adapter factory can adapt to IItemPropertySource is wrapped in
   * DevicePropertySource. An IAdaptable is asked for an adapter. Anything else gives null.
   */
  @Override
  public IPropertySource getPropertySource(Object object) {
    if (object instanceof IPropertySource) {
      return (IPropertySource) object;
    }

    AdapterFactory adapterFactory = getAdapterFactory(object);
    if (adapterFactory != null) {

      IItemPropertySource itemPropertySource = (IItemPropertySource) adapterFactory.adapt(object, IItemPropertySource.class);
      if (itemPropertySource != null) {
        return new DevicePropertySource(object, itemPropertySource);
      }
    }
    if (object instanceof IAdaptable) {
      return (IPropertySource) ((IAdaptable) object).getAdapter(IPropertySource.class);
    }
    return null;
  }

  /**
   * Retrieve the {@link AdapterFactory} from the platform IProjectManager<br>
   * This is in favor to automatically the used AdapterFactoryEditingDomain from
   * EObjects (Avoids NPE with wrong Object References)
   * 
   * @param object
   * @return the Matching AdapterFactory to the object, null if adapter could not
   *         be retrieved
   */
  private AdapterFactory getAdapterFactory(Object object) {
    // Picks the project in one of three ways. An EObject uses its own project. Any other object
    // uses the active project or, when there is none, the first project that has a model. Example:
    // with no active project and projects A without a model and B with one, B is used.
    IProjectManager projectManager = PlatformLogicPlugin.getProjectManager();
    IPasProject pasProject = null;
    AdapterFactoryEditingDomain editingDomain = null;
    if (object == null) {
      return null;
    } else {
      // Try to retrieve through EObject Reference
      if (EObject.class.isAssignableFrom(object.getClass())) {
        EObject eObject = (EObject) object;

        pasProject = projectManager.getPasProject(eObject);
      } else {
        // Try to retrieve through active Project and if there is no active Project
        // Use first EObject{@link IProject#hasModel()=true} in ProjectManager
        if (projectManager.getActivePasProject() == null) {
          // Use first Project with an Model
          List<IPasProject> projectList = projectManager.getProjects();
          for (IPasProject foreachProject : projectList) {
            if (foreachProject.hasModel()) {
              pasProject = foreachProject;
              break;
            }
          }
        } else { // Use active Project
          pasProject = projectManager.getActivePasProject();
        }
      }
    }

    // get the editingDomain
    if (pasProject == null) {
      return null;
    }
    // The cast expects the project's transactional editing domain to be an
    // AdapterFactoryEditingDomain; a null domain yields a null factory.
    editingDomain = (AdapterFactoryEditingDomain) pasProject.getTransactionalEditingDomain();

    return (null != editingDomain) ? editingDomain.getAdapterFactory() : null;

  }

  /**
   * {@inheritDoc} <br>
   * Noticed value change for value <code>EDITED_DEVICE_PROPERTY</code> to update
   * the device property.
   * 
   * @param event
   *          - {@link PropertyChangeEvent}
   */
  @Override
  public void propertyChange(PropertyChangeEvent event) {
    if (event != null) {
      if (event.getProperty() != null) {
        // compareTo returning 0 means the property name equals "EDITED_DEVICE_PROPERTY" exactly.
        if (event.getProperty().compareTo("EDITED_DEVICE_PROPERTY") == 0) {
          if (page != null) {

            page.refresh();
          }

          // Reapplies the tree's look and feel after the refresh.
          Tree tree = (Tree) page.getControl();
          PilzLookAndFeelUtils.applyPilzLookAndFeelToTree(tree);
        }
      }
    }
  }

  @Override
  public void dispose() {
    // Both registrations made in createControls are removed before the superclass disposes the
    // page.
    PasNotifier.getInstance().removeListener(this, EVENTS);
    PlatformLogicPlugin.getDefault().removePropertyChangeListener(this);
    super.dispose();
  }

  @Override
  public void refresh() {
    if (page != null) {
      page.refresh();
      Control tree = page.getControl();
      // Look and feel is applied only when the control really is a Tree.
      if (tree instanceof Tree) {
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTree((Tree) tree);
      }
    }
  }

  @Override
  public void handleEvent(IPasEvent pasEvent) {
    switch (pasEvent.getType()) {
    case "com.dravera.pas.platform.logic.pasevent.postbuildevent":
      if (PlatformUI.isWorkbenchRunning()) {
        Display display = PlatformUI.getWorkbench().getDisplay();
        // syncExec runs the refresh on the UI thread and blocks the notifying thread until it
        // ends; nothing happens when the workbench is not running.
        display.syncExec(new Runnable() {
          @Override
          public void run() {
            if (page != null) {
              page.refresh();
            }
          }
        });
      }
      break;
    // All other event types are ignored.
    default:
      break;
    }
  }

}
