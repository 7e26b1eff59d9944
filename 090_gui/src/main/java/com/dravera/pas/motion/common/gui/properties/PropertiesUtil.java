/*
 * Puts a small image button at the right edge of the value column for each editable row, using an
 * SWT TableEditor so the button stays over its cell. All buttons share one selection listener and
 * one image, and each button carries its row item as data. The returned list lets the caller hide
 * or dispose the buttons later.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * PropertiesUtil to add editor control in the properties view 
 */
public class PropertiesUtil
{
  /**
   * Table column that holds the edit button  
   */
  protected static final int EDITABLE_ROW = 1;

  private static final int MINIMUM_TABLE_EDITOR_WIDTH = 30;
  /**
   * Created once when the class loads and shared by every button.
   */
  private static final Image PROPERTY_EDIT_IMAGE =
      ImageUtils.getImageDescriptor("/images/write_obj.gif", "com.dravera.pas.motion.common.gui").createImage();

  /**
   * Adds the editor control in properties view
   * 
   * @param itemsForEditing
   * @param table
   * @param selectionAdapter
   * @return the created edit buttons
   */
  protected static List<Button> addEditorControl(TableItem[] itemsForEditing, Table table, SelectionAdapter selectionAdapter)
  {
    List<Button> editButtons = new ArrayList<Button>();
    // A null or disposed table, or a null array, gives an empty list; null rows are skipped.
    if (table != null && !table.isDisposed() && itemsForEditing != null)
    {
      for (TableItem item : itemsForEditing)
      {

        if (item != null)
        {
          TableEditor editor = new TableEditor(table);
          // The button sits right-aligned, is not stretched, and keeps at least 30 pixels of width
          // over the value cell.
          editor.horizontalAlignment = SWT.RIGHT;
          editor.grabHorizontal = false;
          editor.minimumWidth = MINIMUM_TABLE_EDITOR_WIDTH;

          Button buttonEditor = new Button(table, SWT.NONE);
          buttonEditor.addSelectionListener(selectionAdapter);
          editor.setEditor(buttonEditor, item, EDITABLE_ROW);
          buttonEditor.setData(item);
          editButtons.add(buttonEditor);
          buttonEditor.setImage(PROPERTY_EDIT_IMAGE);
        }

      }
    }
    return editButtons;
  }
}
