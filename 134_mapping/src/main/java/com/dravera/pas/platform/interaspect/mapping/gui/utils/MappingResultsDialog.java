package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog that displays the results of running mapping validation rules.
 * The list of {@link ValidatedMapping}s to be displayed is passed in upon construction.
 * 
 *
 */
public class MappingResultsDialog extends MessageDialog {

    private final List<ValidatedMapping> validatedMappings;

    // Columns of the results table with their titles and widths
    private enum Column {
        /**
         * The declaration order fixes the column index: ordinal 0 is the validation result, 1 the
         * source, 2 the target and 3 the mapping type. MappingResultsLabelProvider switches on
         * these same indexes, so both must be changed together.
         */
        VALIDATION_RESULT(PluginTexts.Mapping_ValidationResultColumnText, 300),
        SOURCE(PluginTexts.Mapping_SourceColumnText, 300),
        TARGET(PluginTexts.Mapping_TargetColumnText, 300),
        MAPPING_TYPE(PluginTexts.Mapping_MappingTypeColumnText, 150);

        private String name;
        private int width;

        Column(String name, int width) {
            this.name = name;
            this.width = width;
        }
    }

    /**
     * An empty message, so the dialog shows only its title and the results table.
     */
    private static String MappingResultsDialog_Message = "";

    /**
     * Construct the dialog for the given {@code validatedMappings}.
     * 
     * @param validatedMappings - the List of {@link ValidatedMapping}s to present
     */
    public MappingResultsDialog(List<ValidatedMapping> validatedMappings) {
        // Display.getCurrent() is null when called off the UI thread, so this constructor must run
        // on the SWT UI thread.
        super(Display.getCurrent().getActiveShell(), PluginTexts.MappingResultsDialog_Title, null,
                MappingResultsDialog_Message, MessageDialog.NONE,
                new String[] { PluginTexts.MappingResultsDialog_OkButtonLabel }, 0);
        // The list reference is stored as given, and the table shows whatever it holds when
        // createCustomArea runs.
        this.validatedMappings = validatedMappings;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected boolean isResizable() {
        return true;
    }

    /**
     * {@inheritDoc}
     * this override creates our custom table widget.
     */
    @Override
    protected Control createCustomArea(Composite parent) {
        int tableStyle = SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER;
        Table table = new Table(parent, tableStyle);
        table.setLayout(new GridLayout());
        GridData gridData = new GridData(SWT.FILL, SWT.FILL, true, true);
        // A fixed height hint gives the table a usable starting size; the dialog is resizable, so
        // the user can grow it.
        gridData.heightHint = 387;
        table.setLayoutData(gridData);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        // Added before the columns and viewer are set up, so every row is painted through the
        // look-and-feel listener.
        table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());

        // create the columns
        for (Column column : Column.values()) {
            // The column is inserted at the enum ordinal, so the table columns keep the same order
            // as Column.
            TableColumn tableColumn = new TableColumn(table, SWT.PUSH, column.ordinal());
            tableColumn.setText(column.name);
            tableColumn.setWidth(column.width);
        }

        // instantiate and initialize the table viewer
        TableViewer viewer = new TableViewer(table);
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        viewer.setLabelProvider(new MappingResultsLabelProvider());
        viewer.setInput(validatedMappings);
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);
        // Returns the parent rather than the table; the table is already a child of parent.
        return parent;
    }

}
