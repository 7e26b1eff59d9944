/*
 * Shows firmware update progress in an Eclipse progress view part as a header row with a status
 * label and progress bar, a filter text box, and a table with one row per device.
 * createPartControl builds everything once and subscribes a listener to firmware update events.
 * Each event picks the header text on the notifying thread, then on the UI thread updates the bar
 * and label and feeds the device list back into the table. The content provider turns that list
 * into DeviceStatusInfo rows, the filter keeps rows whose failure text contains the typed text,
 * and header clicks install a sorter over the displayed column text.
 */
package com.dravera.pas.network.firmware.manager;

import com.dravera.pas.network.firmware.event.FirmwareUpdateEvent;
import com.dravera.pas.network.firmware.internal.resources.PluginTexts;
import com.dravera.pas.network.firmware.service.FirmwareUpdateManager;
import com.dravera.pas.network.firmware.service.FirmwareUpdateResult;
import com.dravera.pas.network.firmware.service.FirmwareUpdateState;
import com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.internal.WorkbenchMessages;
import org.eclipse.ui.internal.progress.ProgressView;

public class CustomProgressView extends ProgressView implements IContextHelpProvider  {
         /**
          * One listener instance is kept so dispose can unregister the same object that
          * createTableArea registered.
          */
         private FirmwareUpdEventListener listener = new FirmwareUpdEventListener();
         private TableViewer _tableViewer;
         private Label _label;
         private Composite _tableControl;
         private ProgressBar _bar;
         /**
          * The key listener in addFilterText is attached before this field is set near the end of
          * table setup; this works because the listener only reads the field when a key is
          * released.
          */
         private FwUpdateResponseFilter _filter;
             
         @Override
         public void createPartControl(Composite parent){
                  // The part's parent itself is used as the container, so the layouts set below
                  // apply to the parent composite.
                  _tableControl = parent;
                  createTableArea(_tableControl);
         }

         /**
          * Builds the info row, the filter box and the device table top to bottom in one grid
          * column, then wires label and content providers, the filter, the initial input and the
          * event subscription; returns the same container it was given.
          */
         private Control createTableArea(Composite container){
                  GridLayout gridLayout = new GridLayout();
                  gridLayout.numColumns = 1;
                  gridLayout.marginBottom = -5;
                  gridLayout.marginRight = -5;
                  gridLayout.marginLeft = -5;
                  container.setLayout(gridLayout);
                  addInfoArea(container);        
                  addFilterText(container);
                  // MULTI allows several rows to be selected and FULL_SELECTION highlights whole
                  // rows.
                  _tableViewer = new TableViewer(container, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
                  Table _taskTable = _tableViewer.getTable();
                  _taskTable.setLayoutData(new GridData(GridData.FILL_BOTH));
                  _taskTable.setHeaderVisible(true);
                  // Column 0 gets no header text, width or sort listener, so the columns added
                  // below sit after it.
                  TableViewerColumn indexColumn = new TableViewerColumn(_tableViewer, SWT.CENTER);
                  indexColumn.getColumn().setAlignment(SWT.LEFT);
                  
                  // This column has a fixed width of 40 pixels and no header text or sort
                  // listener.
                  TableColumn snoCol = new TableColumn(_tableViewer.getTable(), SWT.LEFT);
                  snoCol.setWidth(40);
                  new TableViewerColumn(_tableViewer, snoCol);
                  
                  TableColumn deviceCol = new TableColumn(_tableViewer.getTable(), SWT.LEFT);
                  // Header text and sort index both come from the same TableCol entry, and
                  // ColumnSorter compares the label provider's text at that index.
                  deviceCol.setText(ProgressViewColumnLabelProvider.TableCol.DEVICE.colText);
                  deviceCol.setWidth(300);
                  new TableViewerColumn(_tableViewer, deviceCol);
                  deviceCol.addSelectionListener(addColSortSelectionListener(ProgressViewColumnLabelProvider.TableCol.DEVICE.index));
                
                  TableColumn statusCol = new TableColumn(_tableViewer.getTable(), SWT.LEFT);
                  statusCol.setText(ProgressViewColumnLabelProvider.TableCol.RESULT.colText);
                  statusCol.setWidth(150);
                  new TableViewerColumn(_tableViewer, statusCol);
                  statusCol.addSelectionListener(addColSortSelectionListener(ProgressViewColumnLabelProvider.TableCol.RESULT.index));
                          
                  TableColumn fail = new TableColumn(_tableViewer.getTable(), SWT.LEFT);
                  fail.setText(ProgressViewColumnLabelProvider.TableCol.FAILURE_MSG.colText);
                  fail.setWidth(600);
                  new TableViewerColumn(_tableViewer, fail);
                  fail.addSelectionListener(addColSortSelectionListener(ProgressViewColumnLabelProvider.TableCol.FAILURE_MSG.index));
                  
                  _taskTable.setHeaderVisible(true);
                  _taskTable.setLinesVisible(true);
                  // Registers the look-and-feel listener for SWT's EraseItem custom-drawing event
                  // on every row.
                  _taskTable.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
                  // Starting at DOWN means the first header click switches to UP, which
                  // ColumnSorter treats as reversed order.
                  _tableViewer.getTable().setSortDirection(SWT.DOWN);
                  // ColumnSorter casts the viewer's label provider to this type, so sorting
                  // depends on this provider staying in place.
                  _tableViewer.setLabelProvider(new ProgressViewColumnLabelProvider(_tableViewer));
                  _tableViewer.setContentProvider(new CustomProgressViewContentProvider());
                  _filter = new FwUpdateResponseFilter();
                  _tableViewer.addFilter(_filter);
                  // The content provider casts this input to a List of FirmwareUpdateDevice.
                  _tableViewer.setInput(FirmwareUpdateManager.getInstance().get_devices());
                  // Subscribed only after the widgets exist, because handleEvent writes to the
                  // label, the bar and the table.
                  PasNotifier.getInstance().addListener(listener, FirmwareUpdateEvent.getEventType());
                  PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_taskTable);
                  return container;
         }
         
         /**
          * Returns a listener bound to one column index. Each click on that header makes it the
          * sort column, flips the table-wide direction and installs a fresh ColumnSorter for the
          * index.
          */
         private SelectionListener addColSortSelectionListener(int colIndex){
                           
                  return new SelectionListener() {
                                 
                  /**
                   * {@inheritDoc}
                   */
                  public void widgetSelected(SelectionEvent e)
                  {
                           _tableViewer.getTable().setSortColumn((TableColumn)e.getSource());
                           // The direction is shared by all columns, so clicking a different
                           // header still flips it rather than starting over.
                           int oldSortDir = _tableViewer.getTable().getSortDirection();
                           switch(oldSortDir)
                           {
                                   case SWT.UP:
                                     _tableViewer.getTable().setSortDirection(SWT.DOWN);
                                   break;
                                   case SWT.DOWN:
                                     _tableViewer.getTable().setSortDirection(SWT.UP);
                                   break; 
                                   // Only UP and DOWN are toggled; any other direction is left
                                   // unchanged.
                                   default:
                                   break;
                                  }
                                 // A new sorter is set on each click; ColumnSorter reads the
                                 // direction stored just above when it compares rows.
                                 _tableViewer.setSorter(new ColumnSorter(colIndex));
                                 PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(_tableViewer.getTable());
                  }
                  
                  /**
                   * {@inheritDoc}
                   */
                  public void widgetDefaultSelected(SelectionEvent e)
                  {
                           // nothing
                  }          
                  };
         }
         
         /**
          * Orders rows by the text the label provider shows in one column, ignoring case, and
          * reverses the result while the table's sort direction is UP. For example, 'alpha'
          * against 'Beta' compares negative, so under DOWN alpha comes first and under UP Beta
          * does.
          */
         private class ColumnSorter extends ViewerSorter{
                  private int colIdex;
                  public ColumnSorter(int colIdex) {
                           this.colIdex = colIdex;
                  }
                 
                  @Override
                  public int compare(Viewer viewer, Object e1, Object e2){
                           // A null element is treated as equal to anything.
                           if(e1 == null || e2 == null)
                                 return 0;
                           String s1 = ((ProgressViewColumnLabelProvider)(_tableViewer.getLabelProvider())).getColumnText(e1, colIdex);
                           String s2 = ((ProgressViewColumnLabelProvider)(_tableViewer.getLabelProvider())).getColumnText(e2, colIdex);
                           int compute = s1.compareToIgnoreCase(s2);
                           compute = _tableViewer.getTable().getSortDirection() == SWT.UP ? (-1)*compute:compute;
                           return compute;
                  }
                         
         }
         
         /**
          * Handles firmware update events, possibly off the UI thread. It picks the header text in
          * this order: an unknown-phase message after an internal timeout or error, the last
          * update time when idle, otherwise the current phase. All widget changes are then handed
          * to the UI thread.
          */
         private class FirmwareUpdEventListener implements IPasEventListener{
                  /**
                   * @see com.dravera.pas.platform.logic.pasevent.IPasEventListener#handleEvent(com.dravera.pas.platform.logic.pasevent.IPasEvent)
                   */
                  public void handleEvent(final IPasEvent event){
                           final FirmwareUpdateManager firmwareUpdateManager = FirmwareUpdateManager.getInstance();
                           final FirmwareUpdateState state = firmwareUpdateManager.state();
                           final FirmwareUpdateResult result = firmwareUpdateManager.firmwareUpdateResult();
                           String displayText;
                           
                           if(result==FirmwareUpdateResult.InternalTimeout || result == FirmwareUpdateResult.InternalError){
                                    displayText = NLS.bind(PluginTexts.FirmwareUpdate_last_update, PluginTexts.FirmwareUpdate_phase_unknown);
                           }else if(FirmwareUpdateManager.getInstance().state() == FirmwareUpdateState.Idle) {
                                    displayText = lastUpdated();
                           }else{
                                    displayText = state.runtimePhaseString();
                           }
                        // SWT widgets may only be touched on the display thread, and asyncExec
                        // returns without waiting; state and displayText are the values captured
                        // when the event arrived.
                        Display.getDefault().asyncExec(()->{
                                    _bar.setVisible(true);
                            // The value from progressRate(100) becomes the bar position; the bar
                            // keeps SWT's default range of 0 to 100.
                            _bar.setSelection(state.progressRate(100));
                                   _label.setText(displayText);

                                   // Setting the input again makes the content provider rebuild
                                   // every row from the current device list.
                                   _tableViewer.setInput(firmwareUpdateManager.get_devices());
                                    // State is read again here instead of using the captured
                                    // value, so the bar hides if the update became idle between
                                    // the event and this run.
                                    if(FirmwareUpdateManager.getInstance().state() == FirmwareUpdateState.Idle) {
                                            _bar.setVisible(false);
                                    }
                        }); 
                  }
         }
         
         /**
          * Keeps rows whose failure text contains the typed text, ignoring case; until any text is
          * set, every row passes.
          */
         private class FwUpdateResponseFilter extends ViewerFilter {

                  private String text;

                  public void setText(String s) {
                           // The input is lowercased and quoted, so characters such as "(" or "*"
                           // are matched literally.
                           this.text = "(?i).*" + Pattern.quote(s.toLowerCase()) + ".*";
                  }

                  @Override
                  public boolean select(Viewer viewer, Object parentElement, Object element) {
                           // Clearing the box does not make the text empty: setText("") stores a
                           // pattern that quotes an empty string, and that pattern matches every
                           // row, so all rows show again.
                           if (text == null || text.isEmpty()) {
                                    return true;
                           }
                           // Elements must be DeviceStatusInfo, as built by the content provider.
                           // Rows built after an internal timeout or error have an empty failure
                           // text, so any non-empty search hides them.
                           final DeviceStatusInfo d = (DeviceStatusInfo) element;
                           if (d._failure.toLowerCase().matches(text)) {
                                    return true;
                           } else {
                                    return false;
                           }
                  }        
          }
         
        @Override
        public void dispose() {
                    super.dispose();
                    // Unregistering stops later events from reaching widgets of the disposed part.
                    PasNotifier.getInstance().removeListener(listener, FirmwareUpdateEvent.getEventType());

        }
        
        /**
         * Creates the header row: a bold label 800 pixels wide followed by the progress bar. The
         * first label text is the current phase while an update runs and the last update time when
         * idle. Unlike handleEvent, this method does not check for internal timeout or error
         * results.
         */
        private void addInfoArea(Composite container){ 
                  final Composite lc = new Composite(container, SWT.SINGLE);
                  final RowLayout rl = new RowLayout();
                  lc.setLayout(rl);
                  _label = new Label(lc, SWT.SINGLE);
                  final RowData rd = new RowData();
                  rd.width=800;
                  _label.setLayoutData(rd);
                  _label.setFont(new Font(Display.getCurrent(), "Arial", 12, SWT.BOLD)); //$NON_NLS$
                  if(FirmwareUpdateManager.getInstance().state() != FirmwareUpdateState.Idle){
                           _label.setText(FirmwareUpdateManager.getInstance().state().runtimePhaseString());
                  }else{
                           _label.setText(lastUpdated());
                  }
                  _bar = new ProgressBar(lc,SWT.SMOOTH);
                  // When idle the bar is created but hidden; otherwise it shows the current
                  // progress at once, before any event arrives.
                  if(FirmwareUpdateManager.getInstance().state() == FirmwareUpdateState.Idle) {
                           _bar.setVisible(false);
                   }
                  else if (_bar!=null){
                           _bar.setVisible(true);
                           _bar.setSelection(FirmwareUpdateManager.getInstance().state().progressRate(100)); 
                  }
        }

        /**
         * Returns the not-available text when the manager has no last update time. Otherwise it
         * returns the last-update message with the time as year-month-day followed by hours,
         * minutes, seconds and milliseconds.
         */
        private String lastUpdated() {
                  final Date lastUpdateTime = FirmwareUpdateManager.getInstance().getLastUpdateTime();
                  if (lastUpdateTime == null) {
                           return PluginTexts.FirmwareUpdate_last_update_not_available;
                  } else {
                           return NLS.bind(PluginTexts.FirmwareUpdate_last_update, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.S").format(lastUpdateTime)); 
                  }
        }
               
        /**
         * Adds the search box that drives FwUpdateResponseFilter; the hint text is written into
         * the box when focus leaves and removed when focus returns.
         */
        private void addFilterText(Composite container) {
                  final GridLayout layout = new GridLayout();
                  layout.marginWidth = 0;
                  layout.marginHeight = 0;
                  layout.horizontalSpacing = 0;
                  layout.verticalSpacing = 0;
                  // This replaces the grid layout set just before in createTableArea, so these
                  // zero margins and spacings, not the earlier negative margins, apply to the
                  // container.
                  container.setLayout(layout);
                  container.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));
                  Text filterText = new Text(container, SWT.SEARCH);
                  filterText.setLayoutData(new GridData(GridData.FILL, SWT.BEGINNING, true, false));
                  filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);
                  filterText.addFocusListener(new FocusListener() {
                           @Override
                           public void focusLost(FocusEvent e) {
                                    // When focus leaves an empty box, the hint text is written
                                    // into it as real content.
                                    filterText.setText(filterText.getText().equals("") ? WorkbenchMessages.FilteredTree_FilterMessage : filterText.getText());
                           }

                           @Override
                           public void focusGained(FocusEvent e) {
                                    // On focus gain the hint is removed only if the box still
                                    // holds exactly the hint, so typed text is kept.
                                    filterText.setText(filterText.getText().equals(WorkbenchMessages.FilteredTree_FilterMessage) ? "" : filterText.getText());
                           }
                  });
       
                  filterText.addKeyListener(new KeyAdapter() {
                        @Override
                           public void keyReleased(KeyEvent e) {
                                    // Every key release rebuilds the pattern from the whole box
                                    // text and refreshes the viewer, which runs select again for
                                    // each row; focus changes do not update the filter.
                                    _filter.setText(filterText.getText());
                                    _tableViewer.refresh();
                           }
                  });

        }
        
        /**
         * @see com.dravera.pas.platform.gui.internal.custom.handlers.IContextHelpProvider#getHelpID()
         * @return The string value of the help topic to display, for example "fwupdatedialog"
         */
        public String getHelpID() {
            return "fwupdatedialog";
        }
}
