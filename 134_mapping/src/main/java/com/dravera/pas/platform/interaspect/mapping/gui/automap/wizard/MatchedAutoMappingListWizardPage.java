package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Shows a list of matched automappings. It will be used to show the list of <code>MatchedAutoMappings</code> after the
 * matching for auto mapping was performed. The list is presented in a tabular format with a checkbox column to select
 * or deselect particular {@link MatchedAutoMapping}s and editable comboboxes (only for mappings with more than 1
 * {@link NamedVariable}s) to choose the most probable or highest ranked {@link NamedVariable} for the source variable
 * part. There is also a filtering feature for this table and select/deselect all checkbox button. A tooltip is also
 * available for rows which have more than 1 probable matches.
 */
public class MatchedAutoMappingListWizardPage extends WizardPage {

    private enum Column {

        /**
         * Declaration order is the column index: ordinal() serves as the table column index and
         * the label provider's column index, so reordering constants moves columns. Widths are in
         * pixels.
         */
        CHECKED(MatchedAutoMappingListWizardPage_CheckBoxColumnText, 29), SOURCE(
                PluginTexts.MatchedAutoMappingListWizardPage_SourceColumnText, 300), TARGET(
                PluginTexts.MatchedAutoMappingListWizardPage_TargetColumnText, 150), MATCH(
                PluginTexts.MatchedAutoMappingListWizardPage_MatchColumnText, 300);

        private final String name;

        private final int width;

        private Column(String name, int width) {
            this.name = name;
            this.width = width;
        }
    }

    /**
     * Always the same list object, which is given to the viewer as its input, so updates refill it
     * rather than replacing it.
     */
    private final List<MatchedAutoMapping> matchedAutoMappings = new ArrayList<MatchedAutoMapping>();

    /**
     * Tracks checked rows apart from the table items, so the check state survives filter refreshes
     * that recreate or hide items.
     */
    private final Set<MatchedAutoMapping> checkedMatchedAutoMappings = new HashSet<MatchedAutoMapping>();

    /**
     * Viewer which renders <tt>MatchedAutoMapping</tt> objects as table rows.
     */
    private CheckboxTableViewer viewer;

    /**
     * Checkboxbutton that offers select/deselect all rows.
     */
    private Button checkButton;

    /**
     * Label constant for the select/deselect checkbox column.
     */
    private static String MatchedAutoMappingListWizardPage_CheckBoxColumnText = ""; //$NON-NLS-1$

    /**
     * Constructs a new matched autoMapping list wizard page.
     */
    public MatchedAutoMappingListWizardPage() {
        super(PluginTexts.MatchedAutoMappingListWizardPage_Title);
        setTitle(PluginTexts.MatchedAutoMappingListWizardPage_Title);
        setDescription(PluginTexts.MatchedAutoMappingListWizardPage_Description);
    }

    @Override
    public void createControl(Composite parent) {
        Composite composite = new Composite(parent, SWT.NONE);
        composite.setLayout(new FormLayout());
        composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        final Text filterText = new Text(composite, SWT.BORDER);
        FormData formData = new FormData();
        formData.top = new FormAttachment(composite, 0);
        formData.left = new FormAttachment(composite, 0);
        formData.right = new FormAttachment(100, 0);
        filterText.setLayoutData(formData);
        filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);

        int style = SWT.CHECK | SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL;
        final Table table = new Table(composite, style);
        table.setLayout(new GridLayout());
        formData = new FormData();
        formData.top = new FormAttachment(filterText, 0);
        formData.left = new FormAttachment(filterText, 0, SWT.LEFT);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);
        table.setLayoutData(formData);
        table.setLinesVisible(true);
        table.setHeaderVisible(true);
        table.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Only checkbox toggles are handled; plain row selection does not change the
                // checked set.
                if (e.detail == SWT.CHECK) {
                    TableItem item = (TableItem) e.item;
                    MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) item.getData();
                    boolean checked = item.getChecked();
                    matchedAutoMapping.setChecked(checked);
                    if (checked) {
                        checkedMatchedAutoMappings.add(matchedAutoMapping);
                    } else {
                        checkedMatchedAutoMappings.remove(matchedAutoMapping);
                    }
                    viewer.refresh(matchedAutoMapping);
                    updateCheckButtonState();
                    updatePageComplete();
                }
            }
        });
        for (Column column : Column.values()) {
            // Column.name is the enum's own text field, not Enum.name(); the checkbox column
            // header is empty.
            TableColumn tableColumn = new TableColumn(table, SWT.READ_ONLY, column.ordinal());
            tableColumn.setText(column.name);
            tableColumn.setWidth(column.width);
        }

        viewer = new CheckboxTableViewer(table);
        MatchedAutoMappingEditingSupport editingSupport = new MatchedAutoMappingEditingSupport(viewer);
        // Only the Match column gets editing support, so the other cells cannot be edited.
        final TableColumn column = table.getColumn(Column.MATCH.ordinal());
        final TableViewerColumn viewerColumn = new TableViewerColumn(viewer, column);
        viewerColumn.setEditingSupport(editingSupport);
        viewer.setContentProvider(ArrayContentProvider.getInstance());
        viewer.setLabelProvider(new MatchedAutoMappingTableLabelProvider());

        final ToolTip tip = new ToolTip(getShell(), SWT.BALLOON);
        tip.setMessage(PluginTexts.MatchedAutoMappingListWizardPage_WaringIconToolTipText);
        viewer.getTable().addMouseTrackListener(new MouseTrackListener() {
            // if the mouse is inside a table cell of the Match column (and not in the header)
            // then display a tooltip only for the table rows with more than 1 match
            @Override
            public void mouseHover(MouseEvent e) {
                // getItem returns null below the last row, and the null check skips those
                // positions.
                TableItem item = viewer.getTable().getItem(new Point(e.x, e.y));
                if (item != null && tip != null && !tip.isDisposed()) {
                    MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) item.getData();
                    if (matchedAutoMapping.getMatches().size() > 1) {
                        // Defaults to column 0 when no image bounds contain the point; the tip
                        // shows only for unchecked rows in the Match column that have several
                        // matches.
                        int column = 0;
                        for (int i = 0; i < viewer.getTable().getColumnCount(); i++) {
                            if (item.getImageBounds(i).contains(new Point(e.x, e.y))) {
                                column = i;
                                break;
                            }
                        }
                        if ((column == Column.MATCH.ordinal()) && !item.getChecked()) {
                            tip.setVisible(true);
                        }
                    }
                }
            }

            @Override
            public void mouseExit(MouseEvent e) {
                tip.setVisible(false);
            }

            @Override
            public void mouseEnter(MouseEvent e) {
                // nothing to be done here
            }
        });
        viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
        filterText.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                // Refreshing re-applies the filter; the look and feel and each item's check state
                // are then restored from checkedMatchedAutoMappings for the rows now shown.
                viewer.refresh();
                PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(viewer.getTable());
                for (TableItem item : viewer.getTable().getItems()) {
                    MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) item.getData();
                    item.setChecked(checkedMatchedAutoMappings.contains(matchedAutoMapping));
                }
                updateCheckButtonState();
            }
        });
        viewer.addFilter(new ViewerFilter() {

            @Override
            public boolean select(Viewer viewer, Object parentElement, Object element) {
                // Case-insensitive substring match against every column's label; an empty filter
                // shows all rows.
                String textString = filterText.getText().toLowerCase();
                if (!textString.isEmpty()) {
                    TableViewer tableViewer = (TableViewer) viewer;
                    ITableLabelProvider labelProvider = (ITableLabelProvider) tableViewer.getLabelProvider();
                    for (Column column : Column.values()) {
                        String columnText = labelProvider.getColumnText(element, column.ordinal());
                        if (columnText != null) {
                            columnText = columnText.toLowerCase();
                            if (columnText.contains(textString)) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
                return true;
            }
        });

        checkButton = new Button(composite, SWT.CHECK);
        formData = new FormData();
        // Placed over the header of the checkbox column, and moved above the table in z-order so
        // the table does not cover it.
        formData.top = new FormAttachment(table, 6, SWT.TOP);
        formData.left = new FormAttachment(table, 7, SWT.LEFT);
        checkButton.setLayoutData(formData);
        checkButton.moveAbove(table);
        checkButton.setData("name", "autoMapSelectAll2");
        checkButton.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // Clicking clears the mixed state; the new selection then applies to the visible
                // rows only, so rows hidden by the filter keep their check state.
                if (checkButton.getGrayed()) {
                    checkButton.setGrayed(false);
                }
                boolean selection = checkButton.getSelection();
                for (TableItem item : viewer.getTable().getItems()) {
                    item.setChecked(selection);
                    Object data = item.getData();
                    if (data instanceof MatchedAutoMapping) {
                        MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) data;
                        matchedAutoMapping.setChecked(selection);
                        if (selection) {
                            checkedMatchedAutoMappings.add(matchedAutoMapping);
                        } else {
                            checkedMatchedAutoMappings.remove(matchedAutoMapping);
                        }
                    }
                }
                viewer.refresh();
                updatePageComplete();
            }

            @Override
            public void widgetDefaultSelected(SelectionEvent e) {
                widgetSelected(e);
            }
        });

        setControl(composite);
        updatePageComplete();
    }

    /**
     * Sets the specified list of matched autoMappings.
     * 
     * @param matchedAutoMappings
     *            not <code>null</code>
     */
    public void setMatchedAutoMappings(List<MatchedAutoMapping> matchedAutoMappings) {
        // Keeps the check state and chosen match of earlier rows whose source variable equals a
        // new row's source, so going back and forth in the wizard does not lose the user's
        // choices.
        for (MatchedAutoMapping newMatchedAutoMapping : matchedAutoMappings) {
            for (MatchedAutoMapping oldMatchedAutoMapping : this.matchedAutoMappings) {
                NamedVariable sourceNew = newMatchedAutoMapping.getAutoMapping().getSource();
                NamedVariable sourceOld = oldMatchedAutoMapping.getAutoMapping().getSource();
                if (sourceNew.equals(sourceOld)) {
                    newMatchedAutoMapping.setChecked(oldMatchedAutoMapping.isChecked());
                    newMatchedAutoMapping.setMatch(oldMatchedAutoMapping.getMatch());
                    break;
                }
            }
        }

        this.matchedAutoMappings.clear();
        this.matchedAutoMappings.addAll(matchedAutoMappings);
        viewer.setInput(this.matchedAutoMappings);
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(viewer.getTable());
        checkedMatchedAutoMappings.clear();
        // Walks the input list rather than the table items, since filtered-out elements have no
        // item.
        Iterator<MatchedAutoMapping> iterator = this.matchedAutoMappings.iterator();

        Set<NamedVariable> usedMatches = new HashSet<NamedVariable>();
        while (iterator.hasNext()) {
            MatchedAutoMapping matchedAutoMapping = iterator.next();

            // if there are at least 2 possible matches and the row is not checked yet,
            // choose the first match not yet used by another row
            int matches = matchedAutoMapping.getMatches().size();
            // Example: two rows both with candidates [a, b]; the first row gets a, the second b.
            // Checked rows keep their match, but that match is not added to usedMatches.
            if (matches > 1 && !matchedAutoMapping.isChecked()) {
                for (NamedVariable item_element : matchedAutoMapping.getMatches()) {
                    if (!usedMatches.contains(item_element)) {
                        matchedAutoMapping.setMatch(item_element);
                        usedMatches.add(item_element);
                        break;
                    }
                }
            }
            // Rows with exactly one match are checked automatically; rows with no matches stay
            // unchecked unless kept from before.
            boolean checked = matches == 1 || matchedAutoMapping.isChecked();
            matchedAutoMapping.setChecked(checked);
            if (checked) {
                checkedMatchedAutoMappings.add(matchedAutoMapping);
                viewer.setChecked(matchedAutoMapping, checked);
            }
        }

        // Mixed state: some but not all rows checked gives a checked and grayed button; an empty
        // table gives selected, since 0 equals 0.
        boolean selection = viewer.getCheckedElements().length == viewer.getTable().getItemCount();
        boolean grayed = viewer.getCheckedElements().length > 0 && !selection;
        checkButton.setSelection(selection || grayed);
        checkButton.setGrayed(grayed);
        viewer.refresh();
        updatePageComplete();
    }

    /**
     * @return a list with matched autoMappings, checked in the list
     */
    public List<MatchedAutoMapping> getSelectedMatchedAutoMappings() {
        List<MatchedAutoMapping> selectedMatchedAutoMappings = new ArrayList<MatchedAutoMapping>(
                checkedMatchedAutoMappings.size());
        // Walks the viewer input rather than the set, so the result follows table order.
        for (Object element : (List) viewer.getInput()) {
            MatchedAutoMapping matchedAutoMapping = (MatchedAutoMapping) element;
            if (checkedMatchedAutoMappings.contains(matchedAutoMapping)) {
                selectedMatchedAutoMappings.add(matchedAutoMapping);
            }
        }
        return selectedMatchedAutoMappings;
    }

    /**
     * Updates the state of the check button for the checkbox column.
     */
    private void updateCheckButtonState() {
        // description: The state of this checkbutton should be set according to selected checkboxes as described below:
        // 1. if nothing is checked or grayed out then the checkbutton is not checked, but not gray
        // 2. if all of the checkboxes are unchecked, then the checkbutton is not checked, NOT GRAY
        // 3. if all of the checkboxes are checked, then the checkbutton is checked, NOT GRAY
        // 4. if some are checked and some are unchecked, then the checkbutton is checked, GRAY

        Boolean prev = null;
        boolean grayed = false;
        // Compares only the visible items. With no rows, prev stays null and the button ends up
        // unchecked and not grayed.
        for (TableItem item : viewer.getTable().getItems()) {
            if (prev == null) {
                // first time, only store the checked value
                prev = Boolean.valueOf(item.getChecked());
            } else {
                if ((item.getChecked() ^ prev.booleanValue())) {
                    // if this checked value is different from the previous one, then grayed out
                    grayed = true;
                    break;
                } else {
                    // otherwise keep the checked value
                    prev = Boolean.valueOf(item.getChecked());
                }
            }
        }
        // Identity with Boolean.TRUE works because prev always comes from Boolean.valueOf.
        checkButton.setSelection((prev == Boolean.TRUE) || grayed);
        checkButton.setGrayed(grayed);
    }

    /**
     * Sets the completion state of this page.
     */
    private void updatePageComplete() {
        // The wizard can continue only when at least one row is checked.
        setPageComplete(!checkedMatchedAutoMappings.isEmpty());
    }

}
