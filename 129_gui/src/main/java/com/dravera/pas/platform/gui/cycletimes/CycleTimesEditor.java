/*
 * Shows a read-only table of cycle time entries for one project, which can be filtered and sorted,
 * using the project adapted from the editor input and the cycle time service. init registers the
 * editor with the project event notifier and with the page's part listeners, and dispose removes
 * both. Project events for the editor's own project switch the title image, close the editor or
 * reload the table. A reload requested while the table is hidden only sets _pendingRefresh, and
 * partVisible performs it later. Reloads, part name and title image updates go through runInUI, so
 * events arriving on other threads reach the widgets only on the display thread.
 */
package com.dravera.pas.platform.gui.cycletimes;

import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.cycletimes.IPasCycleTimeService;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.part.EditorPart;

public class CycleTimesEditor extends EditorPart implements IPasEventListener, IPartListener2, IContextHelpProvider
{
  /**
   * The editor ID is also the ID under which the table's context menu is registered with the site.
   */
  public static final String ID = "com.dravera.pas.platform.cycletimes.editor";

  /**
   * These event types are passed both when registering and when removing the listener. Each string
   * must equal a case label in handleEvent, which switches on the same literals.
   */
  private static final String[] PAS_EVENTS =
  { "com.dravera.pas.platform.logic.project.activate", "com.dravera.pas.platform.logic.project.inactivefinalisation",
      "com.dravera.pas.platform.logic.project.close",
      "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent",
      "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent" };

  private ManagedForm _managedForm;
  private TableViewer _tableViewer;
  /**
   * Set when a reload is requested while the table is not visible. partVisible acts on it, and
   * updateInput clears it after a successful load or when the control is disposed.
   */
  private boolean _pendingRefresh;

  /**
   * There is nothing to save: isDirty always returns false and isSaveAsAllowed returns false, so
   * neither save method has work to do.
   */
  @Override
  public void doSave(IProgressMonitor monitor)
  {
  }

  @Override
  public void doSaveAs()
  {
  }

  /**
   * The site and input must be set first, because the part name and title image both read the
   * project by adapting the editor input. These updates run at once on the display thread; called
   * from any other thread, they are queued with asyncExec.
   */
  @Override
  public void init(IEditorSite site, IEditorInput input) throws PartInitException
  {
    setSite(site);
    setInput(input);
    updatePartName();
    updateTitleImage(getPasProject().isActive());
    // Both registrations made here are undone in dispose.
    PasNotifier.getInstance().addListener(this, PAS_EVENTS);
    site.getPage().addPartListener(this);
  }

  @Override
  public boolean isDirty()
  {
    return false;
  }

  @Override
  public boolean isSaveAsAllowed()
  {
    return false;
  }

  @Override
  public void createPartControl(Composite parent)
  {
    _managedForm = new ManagedForm(parent);
    FormToolkit toolkit = _managedForm.getToolkit();
    ScrolledForm scrolledForm = _managedForm.getForm();

    toolkit.decorateFormHeading(scrolledForm.getForm());
    scrolledForm.setText(NLS.bind(PASMessages.CycleTimesEditor_Title, getPasProject().getName()));

    Composite body = scrolledForm.getBody();
    body.setLayout(new GridLayout());
    body.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // The filter reads this text on every viewer refresh, and each key release triggers such a
    // refresh.
    final Text filterText = toolkit.createText(body, "");
    filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);
    filterText.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));

    final Table table = toolkit.createTable(body,
        SWT.FULL_SELECTION | SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
    table.setHeaderVisible(true);
    table.setLinesVisible(true);
    table.setLayout(new GridLayout());
    // A width hint of -1 keeps the default width. A height hint of 10 stops the table's preferred
    // height from growing with its rows, so grabbing the body's free space decides its size
    // instead.
    GridDataFactory.fillDefaults().grab(true, true).hint(-1, 10).applyTo(table);

    for (Column column : Column.values())
    {
      // Columns are created in enum order at index ordinal. The ordinal stored as data is what
      // CycleTimesEditorViewerSorter reads from the sort column to pick its key, and the label
      // provider's indexes 0 to 3 follow the same order.
      final TableColumn tableColumn = new TableColumn(table, column._alignment, column.ordinal());
      tableColumn.setText(column._name);
      tableColumn.setWidth(column._width);
      tableColumn.setData(Integer.valueOf(column.ordinal()));

      /*
       * Add a listener to sort the table data by the given column.
       * Which column is used for sorting is stored in the column's data value.
       * The listener toggles the sorting direction.
       */
      Listener sortListener = new Listener()
      {
        @Override
        public void handleEvent(Event e)
        {
          // Clicking the current sort column flips UP to DOWN and back again. Clicking any other
          // column makes it the sort column with UP.
          if (table.getSortColumn() == tableColumn) // toggle direction
          {
            table.setSortDirection(table.getSortDirection() == SWT.UP ? SWT.DOWN : SWT.UP);
          }
          else
          // else use SWT.UP as initial direction
          {
            table.setSortColumn(tableColumn);
            table.setSortDirection(SWT.UP);
          }
          // The refresh re-runs the sorter, which reads the sort column and direction from the
          // table.
          _tableViewer.refresh();
        }
      };
      tableColumn.addListener(SWT.Selection, sortListener);
    }
    // The table starts sorted by the first column, Device, ascending.
    table.setSortColumn(table.getColumn(0));
    table.setSortDirection(SWT.UP);

    _tableViewer = new TableViewer(table);
    _tableViewer.setContentProvider(new ArrayContentProvider()); // the input will be the CycleTimeInfos
    // If the table is not yet visible at this point, updateInput only sets _pendingRefresh, and
    // the data is loaded when partVisible fires.
    updateInput();
    _tableViewer.setLabelProvider(new CycleTimesEditorLabelProvider());
    _tableViewer.setSorter(new CycleTimesEditorViewerSorter());
    _tableViewer.addFilter(new CycleTimesEditorViewerFilter(filterText));
    filterText.addListener(SWT.KeyUp, e -> _tableViewer.refresh());
    table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

    createContextMenu();

    PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_tableViewer.getTable());
    scrolledForm.reflow(true);
  }

  private void createContextMenu()
  {
    // The "additions" separator marks where menu contributions are inserted. Registering the menu
    // under ID lets those contributions reach it, and the viewer becomes the site's selection
    // provider, so the selected rows are what menu actions see.
    MenuManager menuManager = new MenuManager(null, ID);
    menuManager.add(new Separator("additions"));
    _tableViewer.getTable().setMenu(menuManager.createContextMenu(_tableViewer.getTable()));
    getSite().registerContextMenu(menuManager, _tableViewer);
    getSite().setSelectionProvider(_tableViewer);
  }

  @Override
  public void setFocus()
  {
    _tableViewer.getControl().setFocus();
  }

  /**
   * Removes the part listener and the event registration made in init before the part is torn
   * down.
   */
  @Override
  public void dispose()
  {
    getSite().getPage().removePartListener(this);
    PasNotifier.getInstance().removeListener(this, PAS_EVENTS);
    super.dispose();
  }

  /**
   * Events are ignored while the project manager is in shadow mode, for projects hidden in the
   * GUI, and for other projects, compared by the model's per-instance ID. Activation and inactive
   * finalisation switch the title image. Close shuts the editor without a save prompt. Object
   * changes in the deployment, network or device domains, and refactorings in the device domain,
   * reload the table.
   */
  @Override
  public void handleEvent(IPasEvent event)
  {
    IPasProject pasProject = event.getProject();
    if (!PlatformLogicPlugin.getProjectManager().isShadowMode() && !pasProject.isHiddenInGui())
    {
      String id = getPasProject().getModel().getIdUniquePerInstance();
      if (id.equals(pasProject.getModel().getIdUniquePerInstance()))
      {
        switch (event.getType())
        {
        case "com.dravera.pas.platform.logic.project.activate":
          updateTitleImage(true);
          break;
        case "com.dravera.pas.platform.logic.project.inactivefinalisation":
          updateTitleImage(false);
          break;
        case "com.dravera.pas.platform.logic.project.close":
          getEditorSite().getPage().closeEditor(this, false);
          break;
        case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent":
          // The cast relies on events of this type being ObjectsChangedEvent instances, and the
          // refactored case below relies on the same for ObjectsRefactoredEvent.
          switch (((ObjectsChangedEvent) event).getDomain())
          {
          case DEPLOYMENT:
          case NETWORK:
          case DEVICE:
            refresh();
            break;
          default:
            break;
          }
          break;
        case "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent":
          if (((ObjectsRefactoredEvent) event).getDomain() == Link.Domain.DEVICE)
          {
            refresh();
          }
          break;
        default:
          break;
        }
      }
    }
  }

  @Override
  public void partActivated(IWorkbenchPartReference partRef)
  {
  }

  @Override
  public void partBroughtToTop(IWorkbenchPartReference partRef)
  {
  }

  @Override
  public void partClosed(IWorkbenchPartReference partRef)
  {
  }

  @Override
  public void partDeactivated(IWorkbenchPartReference partRef)
  {
  }

  @Override
  public void partOpened(IWorkbenchPartReference partRef)
  {
  }

  @Override
  public void partHidden(IWorkbenchPartReference partRef)
  {
  }

  /**
   * Reacts only to this editor becoming visible, and only if a reload was deferred while it was
   * hidden.
   */
  @Override
  public void partVisible(IWorkbenchPartReference partRef)
  {
    if (this.equals(partRef.getPart(false)) && _pendingRefresh)
    {
      refresh();
    }
  }

  @Override
  public void partInputChanged(IWorkbenchPartReference partRef)
  {
  }

  /**
   * Can be called from any thread, because runInUI moves the reload onto the display thread.
   */
  public void refresh()
  {
    runInUI(() -> updateInput());
  }

  /**
   * Every method that names or loads the project depends on the editor input adapting to
   * IPasProject.
   */
  private IPasProject getPasProject()
  {
    return (IPasProject) getEditorInput().getAdapter(IPasProject.class);
  }

  private void updatePartName()
  {
    runInUI(this::internalUpdatePartName);
  }

  private void updateTitleImage(final boolean active)
  {
    runInUI(() ->
    {
      setTitleImage(active ? PlatformUIPlugin.getCycleTimesEditorImage() : PlatformUIPlugin.getInactiveEditorImage());
    });
  }

  /**
   * There are three cases. A disposed control drops any pending reload. A visible control loads
   * the project's cycle time infos from the service and clears the flag. A hidden control only
   * records the request.
   */
  private void updateInput()
  {
    if (_tableViewer.getControl().isDisposed())
    {
      _pendingRefresh = false;
    }
    else if (_tableViewer.getControl().isVisible())
    {
      BusyIndicator.showBusy();
      // Redraw is switched off while the input is replaced. The finally block turns it back on and
      // frees the busy indicator even if the service throws, in which case _pendingRefresh keeps
      // its previous value.
      _tableViewer.getControl().setRedraw(false);
      try
      {
        _tableViewer.setInput(((IPasCycleTimeService) PASServicePlugin.getPASService(IPasCycleTimeService.class))
            .getCycleTimeInfos(getPasProject()));
        _pendingRefresh = false;
      }
      finally
      {
        _tableViewer.getControl().setRedraw(true);
        BusyIndicator.showFree();
      }
    }
    else
    {
      _pendingRefresh = true;
    }
  }

  private void internalUpdatePartName()
  {
    setPartName(NLS.bind(PASMessages.CycleTimesEditor_PartName, getPasProject().getName()));
    setTitleToolTip(getEditorInput().getToolTipText());
  }

  /**
   * Display.getCurrent is null off the UI thread, so there the runnable is queued on the default
   * display and runs later. On the UI thread it runs at once, before this method returns.
   */
  private void runInUI(Runnable runnable)
  {
    if (Display.getCurrent() == null)
      Display.getDefault().asyncExec(runnable);
    else
      runnable.run();
  }

  @Override
  public String getHelpID()
  {
    return HELP_KEY;
  }

  /**
   * Declaration order fixes the table column indexes 0 to 3 used by the label provider, the filter
   * and the sorter. Widths are in pixels, and only the cycle time column is right-aligned.
   */
  private static enum Column
  {
    DEVICE(SWT.LEFT, PASMessages.CycleTimesEditorColumn_Device, 250),
    SYSTEM_PART(SWT.LEFT, PASMessages.CycleTimesEditorColumn_SystemPart, 250),
    NAME(SWT.LEFT, PASMessages.CycleTimesEditorColumn_Name, 250),
    CYCLE_TIME(SWT.RIGHT, PASMessages.CycleTimesEditorColumn_CycleTime, 100),;

    private final String _name;
    private final int _width;
    private final int _alignment;

    private Column(int alignment, String name, int width)
    {
      _name = name;
      _width = width;
      _alignment = alignment;
    }
  }

  /**
   * This key is returned by getHelpID for context help.
   */
  public static final String HELP_KEY = "cycletimesdialog";
}
