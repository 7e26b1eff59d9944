/*
 * Shows the mappings of the active project in a table that can be filtered and sorted, and keeps
 * that table up to date. createPartControl builds a text filter field above the table, reads the
 * active project once, and registers the view with the PAS notifier and the workspace. handleEvent
 * and resourceChanged both lead into updateTable, which refreshes the table on the UI thread. Two
 * viewer filters combine the typed text with the optional domain filter, and the content
 * description compares the visible rows with the project's total. Copy and paste move mappings
 * through the system clipboard as lines of text, and dispose unregisters the notifier and
 * workspace listeners that createPartControl added.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.allmappings;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.MappingContentProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.sharedTable.SelectAllKeyListener;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.LinkEvent;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasconnect.PASconnectUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.resources.IResourceChangeEvent;
import org.eclipse.core.resources.IResourceChangeListener;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPartService;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.services.IEvaluationService;

/**
 * The AllMappingsView shows mappings per project.
 * 
 */
public class AllMappingsView extends ViewPart implements IPasEventListener,
    IResourceChangeListener {

  /**
   * The view ID.
   */
  public static final String VIEW_ID =
      "com.dravera.pas.platform.interaspect.mapping.gui.AllMappingsView";

  /**
   * Property names passed to the evaluation service so that the copy and paste handlers re-check
   * whether they are enabled; see updateAvailability.
   */
  private static final String COPY_ID =
      "com.dravera.pas.platform.interaspect.mapping.gui.allmappings.copy";
  private static final String PASTE_ID =
      "com.dravera.pas.platform.interaspect.mapping.gui.allmappings.paste";
  /**
   * Upper limit for pasted text, in characters: 1024 * 1024 * 2 = 2,097,152. Longer clipboard text
   * is refused with a warning and is not parsed.
   */
  private static final int MAX_PASTE_SIZE = 1024 * 1024 * 2;

  /**
   * Columns for the "Mapping" table.
   */
  private enum Column {
    /** @category Declare an empty leading column. */
    EMPTY("", 0, false),

    /**
     * @category Declare column for the MAPPING_SOURCE_COLUMN text.
     */
    SOURCE(PluginTexts.Mapping_SourceColumnText, 400, true),
    /**
     * @category Declare column for the MAPPING_TARGET_COLUMN text.
     */
    TARGET(PluginTexts.Mapping_TargetColumnText, 400, true),
    /**
     * @category column for the MAPPING_TYPE_COLUMN text.
     */
    MAPPING_TYPE(PluginTexts.Mapping_MappingTypeColumnText, 200, true);

    /**
     * Header text, pixel width and resizability, read by createTable. The order in which the
     * constants are declared also fixes each column's index, through ordinal().
     */
    private String name;
    private int width;
    private boolean resizable;

    Column(final String name, final int width, final boolean resizable) {
      this.name = name;
      this.width = width;
      this.resizable = resizable;
    }
  }

  /**
   * Project whose mappings are shown. It is read once in createPartControl and used by the text
   * filter, copy, paste and the mapping count. When no project was active it is null: the text
   * filter then lets every row through and the count is zero.
   */
  private IPasProject pasProject;

  /**
   * Set to null in dispose. setFocus and the runnable scheduled by updateTable check it for null
   * before they touch the table.
   */
  private TableViewer tableViewer;

  /**
   * Its text is lowercased and matched as a substring by the first viewer filter. Each key release
   * refreshes the table.
   */
  private Text filterText;

  /**
   * Domain used to filter the shown mappings. Can be null, if no filter is
   * set.
   */
  private Link.Domain domainFilter;

  /**
   * Created lazily by getLogger, so this static field stays null until the first log call.
   */
  private static Logger logger;

  /**
   * Returns the already existing AllMappingsView, if any.
   * 
   * @return The AllMappingsView; null, if none is found.
   */
  public static AllMappingsView find() {

    // A one-element array carries the result out of the anonymous Runnable, which cannot assign a
    // local variable of the enclosing method. syncExec blocks until run has finished, so view[0]
    // is set before it is returned.
    final AllMappingsView[] view = new AllMappingsView[1];
    Display.getDefault().syncExec(new Runnable() {

      @Override
      public void run() {
        IWorkbenchWindow window =
            PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (window != null) {
          IWorkbenchPage page = window.getActivePage();

          if (page != null) {

            // Looks the view up by its ID first. Only when that does not yield an AllMappingsView
            // does it fall back to the window's active part.
            IViewPart viewPart = page.findView(VIEW_ID);
            if (viewPart instanceof AllMappingsView) {
              view[0] = (AllMappingsView) viewPart;
            } else {
              IPartService service = window.getPartService();

              if (service.getActivePart() instanceof AllMappingsView) {

                view[0] = (AllMappingsView) service.getActivePart();
              }
            }
          }

        }
      }
    });

    return view[0];
  }

  public static Logger getLogger() {
    if (logger == null) {
      logger = PlatformCorePlugin.getLogger(AllMappingsView.class);
    }
    return logger;
  }

  @Override
  public void createPartControl(final Composite parent) {
    // Start time for the opening duration that is logged at the end of this method.
    long startTime = System.currentTimeMillis();

    // Zero margins and zero spacing, so the filter field and the table sit flush against each
    // other and against the edges of the view.
    GridLayout layout = new GridLayout();
    layout.marginWidth = 0;
    layout.marginHeight = 0;
    layout.horizontalSpacing = 0;
    layout.verticalSpacing = 0;
    parent.setLayout(layout);
    parent.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    filterText = new Text(parent, SWT.BORDER);
    filterText.setLayoutData(new GridData(SWT.FILL, SWT.BEGINNING, true, false));
    // TODO i18n
    filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);

    tableViewer = new TableViewer(createTable(parent));
    tableViewer.setContentProvider(new MappingContentProvider());
    tableViewer.getTable().addListener(SWT.EraseItem,
        new PilzLookAndFeelTableListener());

    // setInput is called only here, so the table stays bound to the project that was active when
    // the view opened. Without a project no label provider is set, but setInput still runs with
    // null.
    pasProject =
        PlatformLogicPlugin.getProjectManager().getActivePasProject();
    if (pasProject != null) {
      tableViewer.setLabelProvider(new AllMappingsLabelProvider(pasProject));
    }

    setInput(pasProject);

    tableViewer.getTable().addKeyListener(new SelectAllKeyListener(tableViewer));

    // Refreshes on key release, so the filter already sees the text including the key just typed,
    // and the description recounts the remaining rows.
    filterText.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        tableViewer.refresh();
        updateContentDescription();
      }
    });

    // Text filter. If the text is empty, the field is disposed or there is no project, every
    // element passes. Otherwise a Mapping passes when its lowercased display string contains the
    // lowercased text; for example, typing "OUT" keeps a row whose display string contains
    // "output". Elements that are not Mapping instances always pass.
    tableViewer.addFilter(new ViewerFilter() {
      @Override
      public boolean select(final Viewer viewer, final Object parentElement,
          final Object element) {
        boolean result = true;

        if (!filterText.isDisposed()) {
          String textString = filterText.getText().toLowerCase();

          if (!textString.isEmpty() && element instanceof Mapping) {
            if (pasProject != null) {
              Mapping mapping = (Mapping) element;
              String displayString =
                  MappingUtilities.toString(pasProject, mapping);
              result = displayString.toLowerCase().contains(textString);
            }
          }
        }

        return result;
      }
    });

    tableViewer.addFilter(new ViewerFilter() {
      @Override
      public boolean select(final Viewer viewer, final Object parentElement,
          final Object element) {
        boolean result = true;

        // Domain filter. When no domain is set, every element passes.
        if (domainFilter != null) {
          if (element instanceof Mapping) {
            Mapping mapping = (Mapping) element;

            Link one = mapping.getOne();
            Link two = mapping.getTwo();

            // A Mapping is hidden only when both of its links exist and both lie in domains other
            // than the filter domain. If either link is in the filter domain, or either link is
            // null, the row stays.
            if (one != null
                && one.getSemanticDomain() != domainFilter
                && (two != null && two.getSemanticDomain() != domainFilter)) {
              result = false;
            }
          } else if (element instanceof AgreeMapping) {
            AgreeMapping agreeMapping = (AgreeMapping) element;

            Link standard = agreeMapping.getStandard();
            Link safe = agreeMapping.getSafe();
            Link fsOut = agreeMapping.getFsOut();

            // The same rule applied to an AgreeMapping's standard, safe and fsOut links: it is
            // hidden only when all three exist and none of them lies in the filter domain.
            if (standard != null
                && standard.getSemanticDomain() != domainFilter
                && (safe != null && safe.getSemanticDomain() != domainFilter)
                && (fsOut != null && fsOut.getSemanticDomain() != domainFilter)) {
              result = false;
            }
          }
        }

        return result;
      }
    });

    // Whether copy is available depends on the selection, so each selection change asks the
    // evaluation service to re-check the copy handler.
    tableViewer
        .addSelectionChangedListener(new ISelectionChangedListener() {
          @Override
          public void selectionChanged(SelectionChangedEvent event) {
            updateAvailability(COPY_ID);
          }
        });

    // Listener for updates of the Interaspect mapping model
    PasNotifier.getInstance().addListener(this,
        "com.dravera.pas.platform.interaspect.mapping.update");

    // Listener for changes of workspace markers
    ResourcesPlugin.getWorkspace().addResourceChangeListener(this,
        IResourceChangeEvent.POST_CHANGE);

    // Link additions and removals are also received; handleEvent refreshes only for those in the
    // MAPPING domain.
    PasNotifier.getInstance().addListener(this,
        "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
    PasNotifier.getInstance().addListener(this,
        "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");

    long finishTime = System.currentTimeMillis();
    // The duration is formatted and logged only when the info level is enabled.
    if (AllMappingsView.getLogger().isInfoEnabled()) {
      long totalTime = finishTime - startTime;
      AllMappingsView.getLogger().info(
          String.format("All Mappings View opened in %s ms", totalTime));
    }
  }

  @Override
  public void dispose() {
    // Clearing the field first makes setFocus and any pending updateTable runnable skip their work
    // once the view is being disposed.
    tableViewer = null;

    // Removes the three notifier registrations and the workspace listener added in
    // createPartControl, using the same type strings.
    PasNotifier.getInstance().removeListener(this,
        "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent");
    PasNotifier.getInstance().removeListener(this,
        "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent");
    ResourcesPlugin.getWorkspace().removeResourceChangeListener(this);
    PasNotifier.getInstance().removeListener(this,
        "com.dravera.pas.platform.interaspect.mapping.update");

    super.dispose();
  }

  @Override
  public void setFocus() {
    // Skipped after dispose, when tableViewer is null.
    if (tableViewer != null) {
      tableViewer.getTable().setFocus();

      // Handlers are not automatically disabled upon closing the view
      // when the handled command becomes available through other ways (i.e.
      // Edit menu). Thus, the handler's flag "enabled" can keep true even if
      // the view is closed.
      updateAvailability(COPY_ID);
      updateAvailability(PASTE_ID);
    }
  }

  /**
   * InterAspect event received.
   * 
   * @param event
   *          Posted event.
   */
  @Override
  public void handleEvent(IPasEvent event) {
    // Model updates are handled only for the project this view shows. Link events are handled for
    // any project, as long as their domain is MAPPING.
    if (event.getType().equals("com.dravera.pas.platform.interaspect.mapping.update")
        && event.getProject().equals(pasProject)) {
      updateTable();
    } else if (event.getType().equals(
        "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksaddedevent")
        || event.getType().equals(
            "com.dravera.pas.platform.interaspect.services.logicaladdress.event.linksremovedevent")) {

      // Events of the two link types are cast to LinkEvent so their domain can be read.
      LinkEvent linkEvent = (LinkEvent) event;
      Link.Domain domain = linkEvent.getDomain();

      if (domain == Link.Domain.MAPPING) {
        updateTable();
      }
    }
  }

  /**
   * Workspace event received.
   * 
   * @param event
   *          Posted event.
   */
  @Override
  public void resourceChanged(IResourceChangeEvent event) {
    // Only workspace changes that touch mapping markers trigger a refresh; all other resource
    // changes are ignored.
    if (MappingMarkerUtil.containsMappingMarkerChange(event)) {
      updateTable();
    }
  }

  /**
   * Returns the selection of the table viewer.
   * 
   * @return The table viewer selection.
   */
  public ISelection getTableViewerSelection() {
    // Must be called only while the view is open, because dispose sets tableViewer to null.
    return tableViewer.getSelection();
  }

  /**
   * Copies current selection to the clipboard (as text).
   */
  public void copySelectionToClipboard() {
    // Each selected element is cast to BaseMapping and written as its display string followed by
    // CR LF, so three selected rows give three lines. An empty selection puts an empty string on
    // the clipboard.
    IStructuredSelection selection =
        (IStructuredSelection) tableViewer.getSelection();
    StringBuilder builder = new StringBuilder();

    for (Iterator<?> iterator = selection.iterator(); iterator.hasNext();) {
      BaseMapping mapping = (BaseMapping) iterator.next();
      builder.append(MappingUtilities.toString(pasProject, mapping));
      builder.append('\r').append('\n');
    }

    // The clipboard is created on the table's display and disposed right after its contents are
    // set, since an SWT Clipboard holds native resources.
    Clipboard clipboard = new Clipboard(tableViewer.getTable().getDisplay());

    TextTransfer textTransfer = TextTransfer.getInstance();
    clipboard.setContents(new Object[] { builder.toString() },
        new Transfer[] { textTransfer });

    clipboard.dispose();

    // The clipboard now holds text, so the paste handler is asked to re-evaluate whether it is
    // enabled.
    updateAvailability(PASTE_ID);
  }

  /**
   * Creates mappings from the text contents of the clipboard.
   */
  public void pasteSelectionFromClipboard() {
    // Reads the text and disposes the clipboard before any dialog can open.
    Clipboard clipboard = new Clipboard(tableViewer.getTable().getDisplay());
    Object contents = clipboard.getContents(TextTransfer.getInstance());
    clipboard.dispose();

    // Does nothing when the clipboard text is null or empty.
    if (contents != null && !contents.toString().isEmpty()) {

      IWorkbenchWindow window =
          PlatformUI.getWorkbench().getActiveWorkbenchWindow();

      // Check whether there are dirty editors
      IWorkbenchPage activePage = window.getActivePage();
      // Any unsaved editor in the active page blocks the paste and shows a warning. This check
      // runs before the size check.
      IEditorPart[] dirtyEditors = activePage.getDirtyEditors();
      if (dirtyEditors.length > 0) {
        // Display a warning instead of changing the mapping file while it is
        // opened in an editor.
        Shell shell = Display.getCurrent().getActiveShell();
        String message = PluginTexts.AllMappingsView_DirtyEditorsWarning;
        MessageDialog.openWarning(shell, shell.getText(), message);
        return;
      }

      // Check number of characters, only allow a moderate amount.
      String stringContents = contents.toString();
      // Text of exactly 2,097,152 characters is still accepted; one character more is refused.
      if (stringContents.length() > MAX_PASTE_SIZE) {
        // Display warning.
        Shell shell = Display.getCurrent().getActiveShell();
        String message = PluginTexts.AllMappingsView_ClipboardContentsWarning;
        MessageDialog.openWarning(shell, shell.getText(), message);
        return;
      }

      // Parsing the text and creating the mappings is left to MappingUtilities, which receives the
      // full text and this view's project.
      MappingUtilities.createMappings(pasProject, stringContents);
    }
  }

  /**
   * Retrieves currently used domain filter.
   * 
   * @return The domain filter; null, if no filter is set.
   */
  public Link.Domain getDomainFilter() {
    return domainFilter;
  }

  /**
   * Sets a new domain filter.
   * 
   * @param domain
   *          Current domain.
   */
  public void setDomainFilterAspectId(Link.Domain domain) {
    this.domainFilter = domain;

    tableViewer.refresh();
    updateContentDescription();
  }

  /**
   * Creates a new SWT table and sets the layout and column headers.
   * 
   * @param parent
   *          Parent composite.
   * 
   * @return The new table.
   */
  private Table createTable(Composite parent) {
    // MULTI allows several rows to be selected, which copy relies on; FULL_SELECTION highlights
    // whole rows.
    final int style =
        SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION;
    Table table = new Table(parent, style);
    table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    table.setLinesVisible(true);

    // Add column headers
    table.setHeaderVisible(true);
    // Each Column becomes the table column at the index of its ordinal, so EMPTY is column 0, with
    // width 0 and not resizable.
    for (Column column : Column.values()) {
      TableColumn tableColumn = new TableColumn(table, SWT.PUSH, column
          .ordinal());
      tableColumn.setText(column.name);
      tableColumn.setWidth(column.width);
      tableColumn.setResizable(column.resizable);

      // Declare a Listener to the Column Header
      tableColumn.addSelectionListener(new SelectionAdapter() {
        @Override
        public void widgetSelected(SelectionEvent e) {
          // Calculate which way we should sort
          TableColumn tableColumn = (TableColumn) e.getSource();
          Table table = tableColumn.getParent();
          // Clicking the current sort column flips the direction, while clicking a different
          // column starts at DOWN. For example, the first click on the target column sorts DOWN, a
          // second click sorts UP, and a third sorts DOWN again.
          int sortDirection = table.getSortDirection();
          if (table.getSortColumn() == tableColumn) {
            sortDirection = sortDirection == SWT.UP ? SWT.DOWN : SWT.UP;
          } else {
            // New column; reset the sort direction
            sortDirection = SWT.DOWN;
          }
          table.setSortDirection(sortDirection);
          table.setSortColumn(tableColumn);
          // A new sorter is set on each click and the table is refreshed, so the rows are
          // re-sorted with the new column and direction.
          tableViewer.setSorter(new AllMappingsSorter());
          tableViewer.refresh();
        }
      });
    }

    // CTRL+C implementation
    table.addKeyListener(new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        // Ctrl+C copies only when at least one row is selected.
        if ((e.stateMask & SWT.CTRL) == SWT.CTRL && e.keyCode == 'c'
            && !tableViewer.getSelection().isEmpty()) {
          copySelectionToClipboard();
          // TODO Might be a good idea to use an EvaluationService
        }

        // The permission check runs on each key press, before the key is tested for Ctrl+V, so its
        // result reflects the authentication service at that moment.
        IAuthenticationService authenticationService =
            (IAuthenticationService) PASServicePlugin
                .getPASService(IAuthenticationService.class);
        // Pasting is allowed only when this feature expression evaluates to true for the view's
        // project.
        boolean canMap =
            authenticationService.evaluateFeatureExpression(pasProject,
                "EDIT_FS_ST_PROJECT", false);
        // CTRL+V implementation (paste mapping text), only if editable
        if ((e.stateMask & SWT.CTRL) == SWT.CTRL && e.keyCode == 'v' && canMap) {
          pasteSelectionFromClipboard();
        }
      }

    });

    return table;
  }

  /**
   * Stores the project, binds the table to it and refreshes the description. When called from a
   * non-UI thread, the update runs synchronously on the default display, so the caller returns
   * only after the table has its input.
   */
  private void setInput(IPasProject newPasProject) {
    this.pasProject = newPasProject;

    if (tableViewer != null) {
      if (Display.getCurrent() == null) {
        Display.getDefault().syncExec(new Runnable() {
          @Override
          public void run() {
            tableViewer.setInput(pasProject);
            updateContentDescription();
          }
        });
      } else {
        // Already on the UI thread, so set the input directly
        tableViewer.setInput(pasProject);
        updateContentDescription();
      }
    }
  }

  /**
   * Schedules a refresh on the UI thread without blocking the caller, so it can be called from any
   * thread.
   */
  private void updateTable() {
    if (tableViewer != null) {
      // Fall back to the default display when not called from the UI thread
      Display display = Display.getCurrent();

      if (display == null) {
        display = Display.getDefault();
      }

      display.asyncExec(new Runnable() {
        @Override
        public void run() {
          // Checked again inside the runnable, because dispose can clear tableViewer between
          // scheduling the runnable and running it.
          if (tableViewer != null) {
            long startTime = System.currentTimeMillis();

            tableViewer.refresh();
            updateContentDescription();

            long finishTime = System.currentTimeMillis();
            if (AllMappingsView.getLogger().isInfoEnabled()) {
              long totalTime = finishTime - startTime;
              AllMappingsView.getLogger().info(
                  String.format("All Mappings View refreshed in %s ms",
                      totalTime));
            }
          }
        }
      });
    }
  }

  /**
   * Asks the active window's evaluation service to re-evaluate expressions that use the given
   * property, so the copy or paste handler updates its enabled state. If the service is missing,
   * nothing happens.
   */
  private void updateAvailability(String propertyName) {
    IWorkbenchWindow window =
        PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    IEvaluationService service =
        (IEvaluationService) window.getService(IEvaluationService.class);
    if (service != null) {
      service.requestEvaluation(propertyName);
    }
  }

  /**
   * The first bound value is the number of rows left after both filters; the second is the
   * project's mapping count from getNumOfMappings.
   */
  private void updateContentDescription() {
    setContentDescription(NLS.bind(
        PluginTexts.AllMappingsView_ContentDescription, tableViewer.getTable()
            .getItemCount(), getNumOfMappings()));
  }

  /**
   * Counts the project's mappings minus the dummy PAS connect mappings; for example, 12 mappings
   * of which 2 are dummies give 10. Without a project the count is 0. The mapper is fetched twice,
   * once for each use of the list.
   */
  private int getNumOfMappings() {
    int numOfInterfaces = 0;
    if (pasProject != null) {
      numOfInterfaces =
          MapperFactory.getMapper(pasProject).getMappings().size()
              - PASconnectUtils.countDummyPasConnectMappings(
                  MapperFactory.getMapper(pasProject).getMappings());
    }
    return numOfInterfaces;
  }

}
