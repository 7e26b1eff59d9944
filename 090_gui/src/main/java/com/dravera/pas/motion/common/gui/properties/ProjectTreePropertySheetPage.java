/*
 * Properties View page that shows the selected tree element as a two-column property/value table.
 * Properties items come from the com.dravera.pas.motion.common.propertiesview extension point and
 * are loaded once per class. On a tree selection, the matching item receives the object, the page
 * registers a model observer on the objects the item names, and refreshPropertyTable rebuilds the
 * rows and edit buttons. Model change notifications come back through DeviceModelObserver, which
 * throttles refreshes. Table work runs in asyncExec runnables, so calls only queue it on the
 * display thread.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;
import com.dravera.pas.motion.common.gui.utils.GUIUtils;
import com.dravera.pas.motion.common.logic.logging.MotionLogger;
import com.dravera.pas.motion.common.logic.observe.MotionModelObservationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.properties.IPropertySheetPage;

/**
 * @description Properties View page for the Project Navigator Tree, showing the properties of the element selected
 * within the Project Tree 
 */
public class ProjectTreePropertySheetPage extends Page implements IPropertySheetPage
{

  /**
   * Shared by all page instances and filled once from the extension registry.
   */
  private static final PropertyItemContributorList PROPERTY_ITEM_LIST;

  private static final int VALUE_COLUMN_INDEX = 1;
  private static final int KEY_COLUMN_INDEX = 0;
  private static final int PROPERTY_VALUE_COLUMN_WIDTH = 400;
  private static final int PROPERTY_KEY_COLUMN_WIDTH = 200;

  /**
   * Minimum gap in milliseconds between two observer-triggered refreshes.
   */
  private static final int MAX_UPDATE_FREQUENCY = 2500;

  /**
   * The item chosen for the current selection. When it is null, a refresh only empties the table.
   */
  private IPropertiesItem _selectionPropertiesItem;

  private Table _table;

  private List<EObject> _observerList;
  /**
   * Buttons from the last makeTableEditable, kept so clearTable can dispose them. They are child
   * controls of the table, and removeAll removes only the rows.
   */
  private List<Button> _editButtonList = new ArrayList<Button>();

  private Composite _propertySheetComposite;
  private MotionModelObservationManager _emfObserverManager;
  private Observer _observer;
  /**
   * -1 means no observer-triggered refresh has run yet.
   */
  private long _lastUpdateTimeStamp = -1;

  static
  {
    PROPERTY_ITEM_LIST = new PropertyItemContributorList();
    IExtensionRegistry registry = Platform.getExtensionRegistry();
    IConfigurationElement[] config = registry.getConfigurationElementsFor("com.dravera.pas.motion.common.propertiesview"); //$NON-NLS-1$
    try
    {
      // The try wraps the whole loop, so an exception from one contribution ends the loop and
      // later contributions are not registered.
      for (IConfigurationElement e : config)
      {
        // Instantiates the class named in the element's "class" attribute; objects that are not an
        // IPropertiesItem are skipped.
        Object objectProvidedByExtension = e.createExecutableExtension("class"); //$NON-NLS-1$
        if (objectProvidedByExtension instanceof IPropertiesItem)
        {
          registerPropertiesItem((IPropertiesItem)objectProvidedByExtension);
        }
      }
    }
    catch (CoreException e)
    {
      MotionLogger.logError(e);
    }
    catch (PropetiesItemConflictException e)
    {
      MotionLogger.logError(e);
    }
  }

  /**
   * Register properties item.
   * 
   * @param item
   *          the item
   * @throws PropetiesItemConflictException
   *           the properties item conflict exception
   */
  private static void registerPropertiesItem(IPropertiesItem item) throws PropetiesItemConflictException
  {
    // If an item already matches, the new one is not added; only its model object is copied onto
    // the existing item, so the item registered first stays.
    IPropertiesItem existingPropertyItemForType = PROPERTY_ITEM_LIST.findMatchingPropertiesItem(item);
    if (existingPropertyItemForType == null)
    {
      PROPERTY_ITEM_LIST.addPropertiesItem(item);
    }
    else
    {
      existingPropertyItemForType.setPropertiesModelObject(item.getPropertiesModelObject());
    }
  }

  /**
   * Set the current selected Object from the workbench.
   * 
   * @param selectedObject
   *          the selection
   */
  public void setSelectedObject(EObject selectedObject)
  {
    // A new selection replaces the item even with null. Observation is updated only when an item
    // matches, but the table is refreshed either way.
    _selectionPropertiesItem = PROPERTY_ITEM_LIST.getPropertiesItem(selectedObject);
    if (_selectionPropertiesItem != null)
    {
      _selectionPropertiesItem.setPropertiesModelObject(selectedObject);
      updateObserverationOfmodelObjects();
    }
    else
    {
      MotionLogger.logInfo(
          "Selection changed event occured but could not create Properties for new selection: " + selectedObject, "com.dravera.pas.motion.common.gui");
    }
    refreshPropertyTable();
  }
  
  /**
   * The method checks if the table is disposed or not.
   * 
   * @return true if table is disposed and false if not.
   */
  public boolean isDisposed()
  {
    // Also returns true before createControl has run, while there is no table.
    if(_table != null && !_table.isDisposed())
    {
      return false;
    }
    return true;
  }

  /**
   * Enabling the edit button
   * 
   */
  private void makeTableEditable()
  {
    if ((_selectionPropertiesItem != null) && (_selectionPropertiesItem.getPropertiesModelObject() != null))
    {
      SelectionAdapter selectionHandler = _selectionPropertiesItem.getSelectionAdapter();
      TableItem[] editableTableItems = _selectionPropertiesItem.getEditableTableItems();
      // Replaces the list, relying on clearTable having disposed the previous buttons earlier in
      // the same refresh.
      _editButtonList = PropertiesUtil.addEditorControl(editableTableItems, _table, selectionHandler);
    }

  }

  /**
   * Make table non editable.
   * 
   */
  public void makeTableNonEditable()
  {
    // Only hides the buttons; the next clearTable disposes them.
    for (Button editButton : _editButtonList)
    {
      if (editButton != null && !editButton.isDisposed())
      {
        editButton.setVisible(false);
      }
    }
  }

  public void createControl(Composite parent)
  {
    _propertySheetComposite = new Composite(parent, SWT.NONE);
    _propertySheetComposite.setLayout(new FillLayout());

    _table = new Table(_propertySheetComposite, SWT.FULL_SELECTION);
    _table.setLinesVisible(true);
    _table.setHeaderVisible(true);

    // Column 0 takes the property label and column 1 the value, matching KEY_COLUMN_INDEX and
    // VALUE_COLUMN_INDEX.
    final String[] COLUMNS =
      { Messages.PropSheet_Property, Messages.PropSheet_Value };

    for (int i = 0; i < COLUMNS.length; i++)
    {
      TableColumn tblCol = new TableColumn(_table, SWT.CENTER);
      tblCol.setText(COLUMNS[i]);
      tblCol.setAlignment(SWT.LEFT);
    }
    _table.getColumn(KEY_COLUMN_INDEX).setWidth(PROPERTY_KEY_COLUMN_WIDTH);
    _table.getColumn(VALUE_COLUMN_INDEX).setWidth(PROPERTY_VALUE_COLUMN_WIDTH);

    // Observer to update the table if model was changed
    _observer = new DeviceModelObserver();
    // The observer must exist before this call, which registers it with the manager.
    updateObserverationOfmodelObjects();

    refreshPropertyTable();
  }

  /**
   * Clear the table.
   */
  private void clearTable()
  {
    if ((_table != null) && (!_table.isDisposed()))
    {
      for (Button editButton : _editButtonList)
      {
        if (editButton != null && !editButton.isDisposed())
        {
          editButton.dispose();
        }
      }

      _table.removeAll();
    }

  }

  /**
   * Gets the properties item of the current selection.
   * 
   * @return the properties item, or null if none matches the selection
   */
  public IPropertiesItem getPropertiesItem()
  {
    return _selectionPropertiesItem;
  }

  public Control getControl()
  {
    return _propertySheetComposite;
  }

  public void setActionBars(IActionBars actionBars)
  {

  }

  public void setFocus()
  {
    _propertySheetComposite.setFocus();
  }

  public void selectionChanged(IWorkbenchPart part, ISelection selection)
  {
    if ((selection != null) && (!selection.isEmpty()) && (selection instanceof TreeSelection))
    {
      TreeSelection treeSelection = (TreeSelection)selection;
      Object firstSelectedElement = treeSelection.getFirstElement();
      if (firstSelectedElement != null && firstSelectedElement instanceof EObject)
      {
        setSelectedObject((EObject)firstSelectedElement);
      }
      else
      {
        MotionLogger.logInfo("Project tree selection changed, but selected objects properties cannot be displayed as it's not a valid EObject: "
            + firstSelectedElement, "com.dravera.pas.motion.common.gui");
      }
    }
  }

  /**
   * Updates the observedModelObjectList
   */
  private void updateObserverationOfmodelObjects()
  {
    MotionModelObservationManager modelObserver = getModelObserver();
    // Captured before the clear below; objects that are keys in this map are not added to the
    // observation list.
    Map<EObject, List<Observer>> existingObservers = modelObserver.getObservableObjects();

    // Create the list of model objects that should be observed in order to refresh this page
    if (_selectionPropertiesItem != null)
    {
      modelObserver.getObservableObjects().clear();
      List<EObject> modelObjectsToObserveList = _selectionPropertiesItem.getModelObjectsToObserve();
      for (EObject eObject : modelObjectsToObserveList)
      {
        addObserverToList(eObject, existingObservers);
      }
    }
    // The observer is registered for the whole collected list, including objects from earlier
    // selections, and only when that list is not empty.
    List<EObject> modelObservationList = getModelObserverList();
    if (modelObservationList != null && modelObservationList.size() > 0)
    {
      modelObserver.addObserver(_observer, modelObservationList);
    }
  }

  /**
   * @param object
   * @param existingObservers
   */
  private void addObserverToList(EObject object, Map<EObject, List<Observer>> existingObservers)
  {
    if (object != null && !existingObservers.containsKey(object))
    {
      getModelObserverList().add(object);
    }
  }

  /**
   * Rebuilds the property table asynchronously on the display thread.
   */
  public void refreshPropertyTable()
  {
    // Queues a full rebuild on the display thread, one per call. Order matters: clear, create
    // rows, fill values, attach buttons to the new rows, then apply colors.
    GUIUtils.getDisplay().asyncExec(new Runnable()
    {
      public void run()
      {
        clearTable();
        if (_selectionPropertiesItem != null)
        {
          _selectionPropertiesItem.createTableItems(_table);
          _selectionPropertiesItem.updateTableItemData(_table);
          makeTableEditable();
        }
        // Runs even when nothing is selected, in which case it colors the emptied table.
        GUIUtils.setAlternateColorToTable(_table);
      }
    });

  }

  /**
   * @description Refreshes the property table when an observed model object changes, at most once per
   * MAX_UPDATE_FREQUENCY milliseconds 
   */
  protected class DeviceModelObserver implements Observer
  {
    /*
     * (non-Javadoc)
     * 
     * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
     */
    public void update(Observable o, Object arg)
    {
      // Each notification is moved to the display thread and checked there against the last
      // refresh time. The first one always refreshes; later ones only when more than 2500 ms have
      // passed. For example, after a refresh at 10000, an event at 11000 (gap 1000) is dropped and
      // one at 12600 (gap 2600) refreshes. Dropped events are not replayed.
      GUIUtils.getDisplay().asyncExec(new Runnable()
      {
        public void run()
        {
          boolean firstTime = _lastUpdateTimeStamp == -1;
          long time = System.currentTimeMillis();
          long duration = time - _lastUpdateTimeStamp;

          if ((duration > MAX_UPDATE_FREQUENCY) || firstTime)
          {
            ProjectTreePropertySheetPage.this.refreshPropertyTable();
            // The stamp is the time of the check, because refreshPropertyTable only queues the
            // rebuild.
            _lastUpdateTimeStamp = time;
          }
        }
      });
    }
  }

  @Override
  public void dispose()
  {
    // Disposes the table, then removes observation for each object this page collected.
    _table.dispose();
    if (getModelObserverList() != null)
    {
      for (EObject e : getModelObserverList())
      {
        getModelObserver().removeObserver(e);
      }
    }
  }

  private MotionModelObservationManager getModelObserver()
  {
    // Created lazily, one manager per page.
    if (_emfObserverManager == null)
    {
      _emfObserverManager = new MotionModelObservationManager();
    }
    return _emfObserverManager;
  }

  /**
   * Gets the observer list.
   * 
   * @return the observerList
   */
  private List<EObject> getModelObserverList()
  {
    // Created lazily; only addObserverToList appends to it.
    if (_observerList == null)
    {
      _observerList = new ArrayList<EObject>();
    }
    return _observerList;
  }
}
