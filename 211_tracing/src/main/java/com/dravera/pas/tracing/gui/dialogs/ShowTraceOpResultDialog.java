/*
 * Shows the per-device outcome of a trace operation. The constructor picks the dialog size from
 * the results. If any result carries a message, createDialogArea builds a sortable table of
 * device, resource and status, adding an error banner when any result reports an error. Otherwise
 * no table is built and only a success message appears in the title area. The button bar holds
 * just an OK button, which logs the click and closes the dialog.
 */
package com.dravera.pas.tracing.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.tracing.gui.Messages;
import com.dravera.pas.tracing.logic.online.GenericTraceOperationResult;

import java.util.List;
import java.util.function.Predicate;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

public class ShowTraceOpResultDialog extends PilzTitleAreaDialog
{
    /**
     * Created only when some result has a message; it stays null in the message-only layout.
     */
    private TableViewer                    _tableViewer  = null;
    private Button                         _btnOK;
    /**
     * Results shown by the dialog. The list is the table viewer's input and is scanned by both
     * predicates, so it must not be null.
     */
    private List<GenericTraceOperationResult> _genericTraceOperationResults;
    /**
     * Chosen once in the constructor and returned unchanged by getInitialSize.
     */
    private Point                          _dialogSize  = null;
    private TableViewerColumn              _deviceNameCol;
    private TableViewerColumn              _resourceNameCol;
    private TableViewerColumn              _errorMsgCol;
    private String                         _traceOperationTitle;

    private static Logger                  _logger = null;

    /**
     * @return the logger for this class
     */
    public static Logger getLogger()
    {
        if (_logger == null)
        {
            // Created on the first call and cached in the static field for all later calls.
            _logger = PlatformCorePlugin.getLogger(ShowTraceOpResultDialog.class);
        }
        return _logger;
    }
    
    /**
     * Constructor
     * 
     * @param parentShell shell where this dialog belongs to.
     * @param traceOperationTitle title of the trace operation
     * @param genericTraceOperationResults results of the trace operation
     */
    public ShowTraceOpResultDialog(Shell parentShell, String traceOperationTitle, List<GenericTraceOperationResult> genericTraceOperationResults)
    {
        super(parentShell, traceOperationTitle);

        _genericTraceOperationResults = genericTraceOperationResults;
        _traceOperationTitle = traceOperationTitle;
        // RESIZE lets the user enlarge the window for long status texts; APPLICATION_MODAL blocks
        // input to the application's other windows while it is open.
        setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);

        // The predicate fields are already set here, because field initializers run before the
        // constructor body. Example: three results where only one has a message still give 900 x
        // 400, since anyMatch needs just one; no message at all, or an empty list, gives 550 x
        // 190.
        if (_genericTraceOperationResults.stream().anyMatch(displayDetailSection))
        {
           _dialogSize = new Point(900, 400);
        }
        else
        {
            _dialogSize = new Point(550, 190);  
        }
    }
    
    /*
     * @see Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize()
    {
        return _dialogSize;
    }
    
    /**
    * @see Window#configureShell(Shell)
    */
    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        // The shell text is a fixed string; the operation title goes to the title area in
        // createDialogArea instead.
        newShell.setText("PAS4000"); //$NON-NLS-1$

        // keep the Escape key from closing the dialog
        newShell.addListener(SWT.Traverse, new Listener()
        {
            @Override
            public void handleEvent(Event e)
            {
                
                if (e.detail == SWT.TRAVERSE_ESCAPE)
                    e.doit = false;
            }
        });
    }
    
    @Override
    protected Control createDialogArea(Composite parent)
    {
        // Returned as null when no result has a message, in which case only the title-area message
        // is shown.
        Composite panel = null;

        setTitle(_traceOperationTitle);

        // Based on the results, either show the detail table
        // or only a message in the title section.
        if (_genericTraceOperationResults.stream().anyMatch(displayDetailSection))
        {
            // Need to show the Detailed section 
            // (table viewer)
            if (_genericTraceOperationResults.stream().anyMatch(hasError))
            {
                // List contains atleast any one trace operation which has
                // returned an 'error' status.
                setErrorMessage(Messages.ONLINE_TRACE_OPERATION_FAILED);
            }
            
            panel = new Composite(parent, SWT.LEFT_TO_RIGHT);
            // Two columns are declared, but only the table is added, occupying one of them.
            GridLayout layout = new GridLayout(2, false);
            panel.setLayout(layout);
            panel.setLayoutData(new GridData(GridData.FILL_BOTH));
            panel.setFont(parent.getFont());
            createTableViewer(panel);   
        }
        else
        {   
            // No result carries a message, so show the success
            // message in the title section.
            setMessage(Messages.ONLINE_TRACE_OPERATION_SUCCESS, IMessageProvider.INFORMATION);
        }
        return panel;
    }

    private void createTableViewer(Composite panel)
    {
        // Builds columns, providers, input and sorting first, so the refresh that follows pulls
        // the rows from the result list.
        createTableGUI(panel);
        //Talk to the model data and fill the grid with it
        _tableViewer.refresh();
        
    }

    protected void createTableGUI(Composite panel)
    {
        // MULTI allows several rows to be selected. The scroll bars are needed because the columns
        // together are wider than the dialog.
        int style = SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL;
        _tableViewer = new TableViewer(panel, style);
        // Hash lookup speeds the mapping from result objects to table rows; it relies on the
        // results' equals and hashCode.
        _tableViewer.setUseHashlookup(true);
        _tableViewer.getTable().setLinesVisible(true);
        _tableViewer.getTable().setHeaderVisible(true);
        createTableColumns(_tableViewer);
        // Deselects on Empty cell
        _tableViewer.getTable().addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseDown(MouseEvent e)
            {
                // Runs on every mouse-down in the table and sets an empty selection.
                _tableViewer.setSelection(new StructuredSelection());
            }
        });
        // Enables per-cell tooltips taken from the label provider; NO_RECREATE keeps the same
        // tooltip while the pointer stays in one cell.
        ColumnViewerToolTipSupport.enableFor(_tableViewer, ToolTip.NO_RECREATE);

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        _tableViewer.getTable().setLayoutData(gridData);

        TraceOpResultDialogLabelProvider labelProvider = new TraceOpResultDialogLabelProvider();
        TraceOpResultTableContentProvider contentProvider = new TraceOpResultTableContentProvider();

        _tableViewer.setContentProvider(contentProvider);
        _tableViewer.setLabelProvider(labelProvider);
        // The result list itself is the input, and its elements are the row objects that the
        // comparator below casts.
        _tableViewer.setInput(_genericTraceOperationResults);
        _tableViewer.setComparator(new ViewerComparator()
        {
            @Override
            public int compare(Viewer viewer, Object e1, Object e2)
            {
                GenericTraceOperationResult genTraceOpResult1 = (GenericTraceOperationResult) e1;
                GenericTraceOperationResult genTraceOpResult2 = (GenericTraceOperationResult) e2;
                // Rows sort by device name ignoring case, then by resource name. Example: plcB/r2,
                // PLCa/r9 and plca/r1 order as plca/r1, PLCa/r9, plcB/r2. Both names must be
                // non-null.
                int rc = genTraceOpResult1.getDeviceName().compareToIgnoreCase(genTraceOpResult2.getDeviceName());
                if (rc == 0)
                {
                    rc = genTraceOpResult1.getResourceName().compareToIgnoreCase(genTraceOpResult2.getResourceName());        
                }
                return rc;
            }
        });
        
        // Adds the shared look-and-feel listener to the table's EraseItem events.
        _tableViewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    }

    private void createTableColumns(TableViewer tableViewer)
    {
        // Columns are created in display order: device (150), resource (100), status (900 pixels).
        // Their 1150-pixel total exceeds the 900-pixel dialog, so the table scrolls horizontally.
        _deviceNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
        _deviceNameCol.getColumn().setText(Messages.TRACE_OP_RESULT_DEVICE_NAME);
        _deviceNameCol.getColumn().setWidth(150);

        _resourceNameCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
        _resourceNameCol.getColumn().setText(Messages.TRACE_OP_RESULT_RESOURCE_NAME);
        _resourceNameCol.getColumn().setWidth(100);

        _errorMsgCol = new TableViewerColumn(tableViewer, SWT.LEFT_TO_RIGHT | SWT.H_SCROLL);
        _errorMsgCol.getColumn().setText(Messages.TRACE_OP_STATUS_NAME);
        _errorMsgCol.getColumn().setWidth(900);
    }
    
    @Override
    protected void createButtonsForButtonBar(Composite parent) 
    {
        // create OK button
        parent.getShell().setDefaultButton(_btnOK);
        // The base button bar is not called, so OK is the only button created here.
        _btnOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, false);
        // Both a normal press and default selection close the dialog, but only a normal press
        // writes the user-action log entry.
        _btnOK.addSelectionListener(new SelectionListener()
        {

            @Override
            public void widgetDefaultSelected(SelectionEvent e)
            {
                close();    
            }

            @Override
            public void widgetSelected(SelectionEvent e)
            {
                PlatformCorePlugin.getUserActionsLogger().log(Level.toLevel("USER_ACTION"), //$NON-NLS-1$
                        "OK button clicked on Trace Operation Result Dialog."); //$NON-NLS-1$
                close();
            }
        });
    }
    
    @Override
    protected Control createPilzDialogArea(Composite parent)
    {
        // Single-column panel with a 250-pixel height hint; it is returned with no children of its
        // own.
        GridLayout gridLayout = PilzGridLayoutFactory.getGridLayoutForPilzStandard();
        gridLayout.numColumns = 1;

        GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.heightHint = 250;

        Composite mainPanel = new Composite(parent, SWT.NONE);
        mainPanel.setLayout(gridLayout);
        mainPanel.setLayoutData(gridData);
        return mainPanel;
    }
    
    /**
     *  Predicate to decide whether a table section 
     *  need to be displayed to user or not.
     *  
     * False  - Message only
     * True   - Message + Table
     * 
     */
    private Predicate<GenericTraceOperationResult> displayDetailSection =  a -> a.hasMessage(); 
    
    /**
     *  Predicate to decide whether a trace operation has error
     *  or not.
     *  
     * False  - No error
     * True   - Has error
     * 
     */
    private Predicate<GenericTraceOperationResult> hasError =  a -> a.hasError(); 
}
