/*
 * Shows the collected auto mappings in a checkable table with a text filter and a tri-state
 * check-all box, and reports the checked ones in their original order. All mappings start checked.
 * Checked state lives in a set rather than in the table, because filtering rebuilds the visible
 * rows. Handlers that change checks update that set, then the page's completeness, which requires
 * at least one checked mapping. createControl must run before the update methods, since they use
 * the viewer and the button.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelUtils;
import com.dravera.pas.platform.interaspect.mapping.gui.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.ui.internal.WorkbenchMessages;

/**
 * Wizard page that displays the list of {@link AutoMapping}s for the auto
 * mapping feature.
 */
public class AutoMappingListWizardPage extends WizardPage {
  /**
   * Columns of the list.
   */
  private enum Column {
    /**
     * Each constant gives a header text and a pixel width; its ordinal is also the column index
     * used when creating columns and when the filter asks the label provider for cell text.
     */
    CHECKED(AutoMappingListWizardPage_CheckBoxColumnText, 29), SOURCE(PluginTexts.AutoMappingListWizardPage_SourceColumnText, 375), TARGET(
        PluginTexts.AutoMappingListWizardPage_TargetColumnText, 375);
    private final String name;
    private final int width;

    private Column(String name, int width) {
      this.name = name;
      this.width = width;
    }
  }

  private final List<AutoMapping> autoMappings;
  /**
   * Keeps the checked mappings across filtering. AutoMapping defines no equals or hashCode, so
   * membership is by object identity.
   */
  private final Set<AutoMapping> checkedAutoMappings = new HashSet<>();
  private CheckboxTableViewer viewer;
  private Button checkButton;
  private static String AutoMappingListWizardPage_CheckBoxColumnText = "";

  /**
   * Standard constructor
   * 
   * @param autoMappings
   *          The list of all auto mappings to display
   */
  public AutoMappingListWizardPage(List<AutoMapping> autoMappings) {
    super(PluginTexts.AutoMappingListWizardPage_Title);
    // The list is copied so later changes to the caller's list do not alter what is shown or the
    // order getSelectedAutoMappings returns; the set starts with every mapping, matching
    // setAllChecked below.
    this.autoMappings = new ArrayList<>(autoMappings);
    checkedAutoMappings.addAll(autoMappings);
    setTitle(PluginTexts.AutoMappingListWizardPage_Title);
    setDescription(PluginTexts.AutoMappingListWizardPage_Description);
  }

  @Override
  public void createControl(Composite parent) {
    Composite composite = new Composite(parent, SWT.NONE);
    composite.setLayout(new FormLayout());
    composite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    composite.forceFocus();

    // A text (filter) to filter a list to show entries that only contain the
    // entered string.
    final Text filterText = new Text(composite, SWT.BORDER);
    FormData formData = new FormData();
    formData.top = new FormAttachment(composite, 0);
    formData.left = new FormAttachment(composite, 0);
    formData.right = new FormAttachment(100, 0);
    filterText.setLayoutData(formData);
    filterText.setMessage(WorkbenchMessages.FilteredTree_FilterMessage);

    // Auto mapping list table
    int style = SWT.FULL_SELECTION | SWT.CHECK | SWT.H_SCROLL | SWT.BORDER | SWT.V_SCROLL;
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
        // Only clicks on a row's check box update the set; plain row selection is ignored.
        if (e.detail == SWT.CHECK) {
          TableItem item = (TableItem) e.item;
          AutoMapping autoMapping = (AutoMapping) item.getData();
          if (item.getChecked()) {
            checkedAutoMappings.add(autoMapping);
          } else {
            checkedAutoMappings.remove(autoMapping);
          }
          updateCheckButtonState();
          updatePageComplete();
        }
      }
    });
    table.addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    for (Column column : Column.values()) {
      TableColumn tableColumn = new TableColumn(table, SWT.PUSH, column.ordinal());
      tableColumn.setText(column.name);
      tableColumn.setWidth(column.width);
    }

    // Set up the table viewer
    viewer = new CheckboxTableViewer(table);
    viewer.setContentProvider(ArrayContentProvider.getInstance());
    viewer.setLabelProvider(new AutoMappingTableLabelProvider());
    viewer.setInput(autoMappings);
    PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(table);
    viewer.setAllChecked(true);

    // Refresh the table and restore the check states when the filter changes
    filterText.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        // refresh reapplies the filter, so the visible rows are rechecked from the set, which
        // remains the record for rows that were hidden, and the check-all box is recomputed for
        // the new visible rows.
        viewer.refresh();
        PilzLookAndFeelUtils.applyPilzLookAndFeelToTable(viewer.getTable());
        for (TableItem item : viewer.getTable().getItems()) {
          AutoMapping autoMapping = (AutoMapping) item.getData();
          item.setChecked(checkedAutoMappings.contains(autoMapping));
        }
        updateCheckButtonState();
      }
    });

    // Reduced list to show all elements whose texts contain the given filter.
    viewer.addFilter(new ViewerFilter() {
      @Override
      public boolean select(Viewer viewer, Object parentElement, Object element) {
        String textString = filterText.getText().toLowerCase();
        // Matching is case-insensitive against any column's text. For example, the filter "TEMP"
        // keeps a row whose source reads "Motor.temp1". An empty filter keeps every row.
        if (!textString.isEmpty()) {
          ITableLabelProvider labelProvider = (ITableLabelProvider) ((TableViewer) viewer).getLabelProvider();
          for (Column column : Column.values()) {
            String columnText = labelProvider.getColumnText(element, column.ordinal());
            if ((columnText != null) && columnText.toLowerCase().contains(textString)) {
              return true;
            }
          }
          return false;
        }
        return true;
      }
    });

    // Check button to check or uncheck all visible elements
    checkButton = new Button(composite, SWT.CHECK);
    formData = new FormData();
    // The button is offset 7 and 9 pixels into the table's top-left corner and raised above it, so
    // it overlays the header of the narrow first column.
    formData.top = new FormAttachment(table, 7, SWT.TOP);
    formData.left = new FormAttachment(table, 9, SWT.LEFT);
    checkButton.setLayoutData(formData);
    checkButton.setData("name", "autoMapSelectAll1");
    checkButton.setSelection(true);
    checkButton.moveAbove(table);
    checkButton.addSelectionListener(new SelectionListener() {
      @Override
      public void widgetSelected(SelectionEvent e) {
        // A click on a grayed box first clears the gray state; the new selection then applies only
        // to visible rows, so hidden rows keep their entries in the set.
        if (checkButton.getGrayed()) {
          checkButton.setGrayed(false);
        }
        boolean selection = checkButton.getSelection();
        for (TableItem item : viewer.getTable().getItems()) {
          item.setChecked(selection);
          Object data = item.getData();
          if (data instanceof AutoMapping) {
            if (selection) {
              checkedAutoMappings.add((AutoMapping) data);
            } else {
              checkedAutoMappings.remove(data);
            }
          }
        }
        // Unlike the per-row handler, this does not recompute the check-all state, since every
        // visible row now matches the button.
        updatePageComplete();
      }

      @Override
      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }
    });

    setControl(composite);
    // Runs once at creation so completeness reflects the initial all-checked set; if no mappings
    // were collected, the page starts incomplete.
    updatePageComplete();
  }

  /**
   * Creates a list of all selected {@link AutoMapping}s.
   * 
   * @return The selected elements.
   */
  public List<AutoMapping> getSelectedAutoMappings() {
    // Walks the original list rather than the set, so the result keeps the collector's sorted
    // order; the set size only presizes the list.
    List<AutoMapping> selectedAutoMappings = new ArrayList<>(checkedAutoMappings.size());
    for (AutoMapping autoMapping : autoMappings) {
      if (checkedAutoMappings.contains(autoMapping)) {
        selectedAutoMappings.add(autoMapping);
      }
    }
    return selectedAutoMappings;
  }

  /**
   * Adjusts the check button state to the table items. If all elements are
   * checked, the button is checked, if no element is checked, the button is
   * unchecked, otherwise the button is set to grey.
   */
  private void updateCheckButtonState() {
    // Null means no visible row has been seen yet. The first row sets the expected state, and any
    // row that differs marks the box gray and stops the scan.
    Boolean selection = null;
    boolean grayed = false;
    for (TableItem item : viewer.getTable().getItems()) {
      if (selection == null) {
        selection = item.getChecked();
      } else if (item.getChecked() ^ selection) {
        grayed = true;
        break;
      }
    }
    // Gray boxes are also shown selected. For rows checked, unchecked, checked, selection becomes
    // true, the second row differs, and the box ends selected and gray. With no visible rows,
    // selection stays null and the box is cleared.
    checkButton.setSelection((selection == Boolean.TRUE) || grayed);
    checkButton.setGrayed(grayed);
  }

  /**
   * Only complete the page if there is at least one mapping selected.
   */
  private void updatePageComplete() {
    // Hidden checked mappings count too, so the page stays complete even when the filter hides
    // every checked row.
    setPageComplete(!checkedAutoMappings.isEmpty());
  }
}
