/*
 * Shows each library's name and version in a two-column table, taken once from the tech-info
 * finder singleton. createDialogArea builds a padded panel with a separator, then the table. If
 * the native library cannot be linked, the error is logged and shown in the title area, and a
 * static flag is set so later dialogs skip the call. Measure, erase and paint listeners size each
 * cell to its text and draw it with a small margin. An extra button copies the finder's text form
 * to the system clipboard.
 */
package com.dravera.pas.platform.gui.internal.dialogs.techinfo;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.logic.techinfoprovider.ITechInfoDetails;
import com.dravera.pas.platform.logic.techinfoprovider.PASTechInfoFinder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableItem;

public class TechInfoDialog extends TitleAreaDialog {

    /**
     * Pixel padding for cell text: twice this is added to the measured width, once to the height,
     * and once as the left indent when painting.
     */
    private final int TEXT_MARGIN = 3;
    
    private final int COPY_TO_CLIPBOARD_ID = 1000;
    
    /** Set once loading the native library has failed. It stays set, so
     * later openings of this dialog show the error message instead of
     * trying to load the library again.
     */
    private static boolean bMissingDll = false;

    /**
     * Constructor.
     * 
     * @param parentShell the parent Shell, or null to create a top-level shell
     */
    public TechInfoDialog(final Shell parentShell) {
        super(parentShell);
    }

    @Override
    protected Point getInitialSize() {
        // Fixed starting size in pixels (700 wide, 530 high), whatever the number of rows.
        return new Point(700, 530);
    }

    @Override
    protected void configureShell(final Shell newShell) {
        super.configureShell(newShell);
        // The shell gets the generic dialog header; the specific title goes into the title area
        // through setTitle in createDialogArea.
        newShell.setText(PASMessages.DefaultDialogHeader_TITLE);
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        setTitle(PASMessages.TechInfoDialog_TITLE);

        Composite panel = new Composite(parent, SWT.NONE);
        GridLayout layout = new GridLayout();
        // 12-pixel margins and no spacing, so the separator and table sit directly on top of each
        // other.
        layout.marginHeight = 12;
        layout.marginWidth = 12;
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        panel.setLayout(layout);
        panel.setLayoutData(new GridData(GridData.FILL_BOTH));
        panel.setFont(parent.getFont());

        Label titleBarSeparator = new Label(panel, SWT.SEPARATOR
                | SWT.HORIZONTAL);
        titleBarSeparator.setLayoutData(new GridData(
                GridData.HORIZONTAL_ALIGN_FILL));

        createTableViewer(panel);

        return panel;
    }

    private void createTableViewer(final Composite panel) {

        int style = (SWT.SINGLE | SWT.FULL_SELECTION | SWT.HIDE_SELECTION
                | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
        final TableViewer viewer = new TableViewer(panel, style);
        viewer.setUseHashlookup(true);

        // Get content. 
        List<ITechInfoDetails> content = new ArrayList<ITechInfoDetails>();
        // When an earlier dialog has already failed to link the library, the finder is not called
        // and the table stays empty.
        if (bMissingDll) {
            setErrorMessage(PASMessages.TechInfoDialog_DLLNotInstalledError);
        } else {
        try {
            content = PASTechInfoFinder.getSoleInstance()
                    .getTechInfoForPAS();
        } catch (UnsatisfiedLinkError ex) {
            ExceptionLogger.logException(ex);
            setErrorMessage(PASMessages.TechInfoDialog_DLLNotInstalledError);
            // The flag is static, so it stays set for every later dialog in this JVM.
            bMissingDll = true;
        }
        }

        // The provider keeps this same list; the input set further down is ignored by it.
        viewer.setContentProvider(new TechInfoContentProvider(content));

        TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
        column.getColumn().setWidth(150);
        column.getColumn().setText(
                PASMessages.TechInfoDialog_LibraryColumnHeader);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                ITechInfoDetails techDetails =
                                             (ITechInfoDetails) element;
                return techDetails.getSoftwareName();
            }
        });

        // The version column is centred and wider (500 against 150 pixels).
        column = new TableViewerColumn(viewer, SWT.CENTER);
        column.getColumn().setWidth(500);
        column.getColumn().setText(
                PASMessages.TechInfoDialog_VersionColumnHeader);
        column.setLabelProvider(new ColumnLabelProvider() {
            @Override
            public String getText(final Object element) {
                ITechInfoDetails techDetails =
                        (ITechInfoDetails) element;
                return techDetails.getVersionInfo();            
            }
        });
        
        // Setting the input makes the viewer call getElements, so the provider and both label
        // providers must already be in place.
        viewer.setInput(content);

        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(viewer.getTable());
        viewer.getTable().setLinesVisible(true);
        viewer.getTable().setHeaderVisible(true);
        // Every mouse press clears the selection, so no row stays highlighted.
        viewer.getTable().addMouseListener(new MouseAdapter() {
            public void mouseDown(final MouseEvent e) {
            	viewer.setSelection(new StructuredSelection());
            }
        });
        final GridData gridData = new GridData(GridData.FILL_BOTH);
        gridData.grabExcessVerticalSpace = true;
        gridData.horizontalSpan = 1;
        
        
        // Example: text 80 pixels wide and 15 high gives a cell width of 86 and a row height of at
        // least 18.
        viewer.getTable().addListener(SWT.MeasureItem, new Listener() {

            @Override
            public void handleEvent(final Event event) {
                
                TableItem item = (TableItem) event.item;
                String text = item.getText(event.index);
                Point size = event.gc.textExtent(text);
                event.width = size.x + 2 * TEXT_MARGIN;
                event.height = Math.max(event.height, size.y + TEXT_MARGIN);
            }
            
        });
 
        // EraseItem listeners run in the order added: the look-and-feel listener first, then one
        // that clears FOREGROUND. SWT then skips drawing the text itself, and the PaintItem
        // listener draws it instead.
        viewer.getTable().addListener(SWT.EraseItem, 
                    new PilzLookAndFeelTableListener());
        viewer.getTable().addListener(SWT.EraseItem, new Listener() {

            @Override
            public void handleEvent(final Event event) {
                event.detail &= ~SWT.FOREGROUND;
            }
            
        });
        viewer.getTable().addListener(SWT.PaintItem, new Listener() {

            @Override
            public void handleEvent(final Event event) {
                
                TableItem item = (TableItem) event.item;
                String text = item.getText(event.index);
                int yOffset = 0;

                 // Text is drawn with a transparent background, indented by TEXT_MARGIN and with
                 // no vertical offset.
                 event.gc.drawText(text, event.x + TEXT_MARGIN, 
                    event.y + yOffset, true);
            }
            
        });
        viewer.getTable().setLayoutData(gridData);
    }
    
    /**
     * Overriding this method allows the dialog's ok button's label to be 
     * changed.
     * 
     * @return the label for the ok button as string
     */
    protected String getOkButtonLabel() {
        return IDialogConstants.OK_LABEL;
    }
    
    @Override
    protected void createButtonsForButtonBar(final Composite parent) {
        // Button order is copy, OK, then Cancel; OK is the default button.
        createButton(parent, COPY_TO_CLIPBOARD_ID,
                PASMessages.TechInfoDialog_CopyToClipboardButton,
                false);
        createButton(parent, IDialogConstants.OK_ID,
                getOkButtonLabel(), true);
        createButton(parent, IDialogConstants.CANCEL_ID,
                IDialogConstants.CANCEL_LABEL, false);
    }
    
    
    @Override
    protected void buttonPressed(final int buttonId) {
        // The superclass handles OK and Cancel; the copy id falls through it without closing the
        // dialog.
        super.buttonPressed(buttonId);
        if (COPY_TO_CLIPBOARD_ID == buttonId) {
            Clipboard clipboard = new Clipboard(Display.getCurrent());
            // The text comes from the finder's toString, not from the table rows. An empty string
            // leaves the clipboard unchanged.
            String textData = PASTechInfoFinder.getSoleInstance().toString();
            if (textData.length() > 0) {
                TextTransfer textTransfer = TextTransfer.getInstance();
                clipboard.setContents(
                        new Object[]{textData},
                        new Transfer[]{textTransfer});
            }
            // The clipboard is disposed on both paths, which releases its native resources.
            clipboard.dispose();
        }
    }
}
