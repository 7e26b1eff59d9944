/*
 * Shows a warning dialog with a single OK button that lists pasted equipment-ID rows and their
 * validation errors in a table. The Column enum fixes each column's position, width and header
 * text. createCustomArea builds one table column per constant and feeds the list passed to the
 * constructor into a TableViewer. The label provider maps a column index back to its constant to
 * pick the cell text, and colours a cell red when the row object reports that column as in error.
 */
package com.dravera.pas.hwconfig.fs.internal.custom.editor.equipid;

import com.dravera.pas.hwconfig.fs.internal.gui.resources.PluginTexts;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.gui.lookandfeel.PilzLookAndFeelTableListener;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class EquipIdPasteResultsDialog extends MessageDialog {

  /**
   * createCustomArea places columns by ordinal() while the label provider resolves them by
   * getIndex(), so the two stay aligned only while each constant's index equals its ordinal.
   */
  public static enum Column {
    ERROR(0, 200, PluginTexts.EquipIDEditor_DIALOG_ColumnError),
    ROW_INFO(1, 200, PluginTexts.EquipIDEditor_COLUMN_Row), 
    EQUIP_ID(2, 130, PluginTexts.GeneralFSEditor_COLUMN_EquipID),
    LOCATION_DESC(3, 130, PluginTexts.EquipIDEditor_COLUMN_LocationDesc),
    TEXT_FOR(4, 130, PluginTexts.EquipIDEditor_COLUMN_TextFor),
    COMMENT(5, 130, PluginTexts.EquipIDEditor_COLUMN_Comment),
    MAPPING_VAR(6, 130, PluginTexts.EquipIDEditor_COLUMN_AutoMapVar);

    private int index;
    private int size;
    private String label;

    private Column(int index, int size, String label){
      this.index = index;
      this.size = size;
      this.label = label;
    }

    public int getIndex(){
      return index;
    }

    public int getSize(){
      return size;
    }
    
    public String getLabel(){
      return label;
    }
    
    /**
     * Linear scan over values(); an index with no matching constant, such as 7, gives null.
     */
    public static Column getColumnByIndex(int index){
      for(Column c : Column.values()) {
        if(c.getIndex() == index){
          return c;
        }
      }
      return null;
    }

    /**
     * Matches label text with equals and returns null when nothing matches; if two constants
     * shared a label, the first in declaration order would win.
     */
    public static Column getColumnByLabel(String label){
      for(Column c : Column.values()){
        if(c.getLabel().equals(label)){
          return c;
        }
      }
      return null;
    }
    
    /**
     * Labels come back in declaration order, so the ERROR label is element 0.
     */
    public static String[] getColumnLabels(){
      List<String> columns = new ArrayList<String>();
      for(Column c : Column.values()){
        columns.add(c.getLabel());
      }
      return columns.toArray(new String[columns.size()]);
    }
  }
  
  List<EquipIdPasteObject> pasteObjects;
  Table _table;
  
  /**
   * Must be built on the SWT UI thread, because Display.getCurrent() returns null on any other
   * thread and the parent shell is taken from it.
   */
  public EquipIdPasteResultsDialog(List<EquipIdPasteObject> pasteObjects){
    super(Display.getCurrent().getActiveShell(), 
          PluginTexts.EquipIDEditor_DIALOG_PasteTitle,
          null,
          PluginTexts.EquipIDEditor_DIALOG_PasteMessage,
          WARNING,
          new String[] {PluginTexts.EquipIDEditor_DIALOG_OkButtonLabel},
          0);

    this.pasteObjects = pasteObjects;
  }

  @Override
  protected Control createCustomArea(Composite parent) {
    int style = 16845568;

    _table = new Table(parent, style);
    _table.setLayout(new GridLayout());
    _table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
    _table.setLinesVisible(true);
    _table.setHeaderVisible(true);
    _table.setData("name", "PasteErrorsTable");

    for(Column column : Column.values()){
      // Inserts each column at its ordinal position, with header text and width taken from the
      // enum constant.
      TableColumn tableColumn = new TableColumn(_table, 8, column.ordinal());
      tableColumn.setText(column.label);
      tableColumn.setWidth(column.size);
    }

    TableViewer viewer = new TableViewer(_table);

    viewer.setContentProvider(new IStructuredContentProvider(){

      public void dispose() {
      }

      // Only a List input yields elements, copied into an array; the dialog always sets
      // pasteObjects as the input.
      public Object[] getElements(Object inputElement) {
        Object[] elements = null;
        if(inputElement instanceof List){
          List<?> list = (List<?>)inputElement;
          elements = list.toArray();
        }
        return elements;
      }

      public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
      }
    });

    viewer.setLabelProvider(new EquipIdPasteResultsLabelProvider());
    viewer.setInput(pasteObjects);
    viewer.getTable().addListener(SWT.EraseItem, new PilzLookAndFeelTableListener());
    
    // Returns the parent composite, not the table.
    return parent;
  }
  
  private class EquipIdPasteResultsLabelProvider extends ColumnLabelProvider implements ITableLabelProvider, ITableColorProvider {

    @Override
    public Image getColumnImage(Object element, int columnIndex) {
      return null;
    }

    /**
     * Elements that are not EquipIdPasteObject get null text. The ERROR column shows the
     * validation result's error string, or null when the object has no validation result.
     */
    @Override
    public String getColumnText(Object element, int columnIndex) {
      String text = null;
      if(element instanceof EquipIdPasteObject){
        EquipIdPasteObject pasteObject = (EquipIdPasteObject)element;
        Column column = Column.getColumnByIndex(columnIndex);
  
        switch(column){
          case ROW_INFO:
            text = pasteObject.getRowInfo();
            break;
          case TEXT_FOR:
            text = pasteObject.getTextFor();
            break;
          case COMMENT:
            text = pasteObject.getComment();
            break;
          case EQUIP_ID:
            text = pasteObject.getEquipId();
            break;
          case ERROR:
            ValidationResult validationResult = pasteObject.getValidationResult();
            if(validationResult != null){
              text = validationResult.getErrorString();
            }
            break;
          case LOCATION_DESC:
            text = pasteObject.getLocDesc();
            break;
          case MAPPING_VAR:
            text = pasteObject.getMappingVar();
            break;
          default:
            break;
        }
      }
      return text;
    }

    @Override
    public Color getForeground(Object element, int columnIndex) {
      Column column = Column.getColumnByIndex(columnIndex);
      
      if(element instanceof EquipIdPasteObject){
        EquipIdPasteObject pasteObject = (EquipIdPasteObject)element;
        for(Column errorColumn : pasteObject.getColumnsInError()){
          if(errorColumn.equals(column)){
            return _table.getDisplay().getSystemColor(SWT.COLOR_RED);
          }
        }
        
      }
      return _table.getDisplay().getSystemColor(SWT.COLOR_BLACK);
    }

    @Override
    public Color getBackground(Object element, int columnIndex) {
      return null;
    }
  }
}
