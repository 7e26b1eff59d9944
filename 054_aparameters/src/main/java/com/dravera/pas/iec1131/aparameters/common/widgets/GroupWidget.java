package com.dravera.pas.iec1131.aparameters.common.widgets;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Class that creates an swt Combo-Box.
 *
 * By use of the constructor a label and a combo-box are created.
 * By default the type of the combo-box is <code>SWT.DROP_DOWN</code>
 */
public class GroupWidget
{
   /**
    * Both fields are set in the constructor and stay non-null afterwards.
    */
   private Label   _label;
   private Combo   _combo;

   /**
    * Create an instance of the GroupWidget class.
    * @param topLevelParent - parent composite
    * @param labelText - label title used  by this widget
    */
   public GroupWidget(final Composite topLevelParent, final String labelText)
   {
      this(topLevelParent, labelText, SWT.NONE);
   }

   /**
    * Create an instance of the GroupWidget class.
    * @param topLevelParent - parent composite
    * @param labelText - label title used  by this widget
    * @param comboBoxStyle - currently not used
    */
   public GroupWidget(final Composite topLevelParent, final String labelText, final int comboBoxStyle)
   {
      createWidget(topLevelParent);
      setLabelText(labelText);
   }

   /**
    * Creates a <code>Label</code> and a <code>Combo</code>.
    * @param topLevelParent parent composite to add newly created widgets
    */
   private void createWidget(final Composite topLevelParent)
   {
      // The label and the combo each span two grid columns, so the parent needs a GridLayout with
      // at least two columns.
      _label = new Label(topLevelParent, SWT.NONE);
      GridData apGroupGridData = new GridData(GridData.FILL_HORIZONTAL);
      apGroupGridData.horizontalSpan = 2;
      _label.setLayoutData(apGroupGridData);

      _combo = new Combo(topLevelParent, SWT.DROP_DOWN);
      apGroupGridData = new GridData(GridData.FILL_HORIZONTAL);
      apGroupGridData.horizontalSpan = 2;
      _combo.setLayoutData(apGroupGridData);
   }

   /**
    * Set the label text.
    * @param newText the text that will be displayed.
    */
   public void setLabelText(final String newText)
   {
      _label.setText(newText);
   }

   /**
    * Get the label text.
    * @return the label text.
    */
   public String getLabelText()
   {
      // The null check only matters if this is called during construction; _label is non-null
      // after the constructor.
      return _label == null ? "" : _label.getText();
   }


   /**
    * Set the items.
    * @param items items to set
    */
   public void setItems(final String[] items)
   {
      _combo.setItems(items);
   }

   /**
    * Set selection.
    * @param selectedItem item to use as selected.
    */
   public void setSelected(final String selectedItem)
   {
      // Because the combo is editable, the text does not have to be one of the items.
      _combo.setText(selectedItem);
   }

   /**
    * Get the currently selected item.
    * @return the currently selected item.
    */
   public String getSelected()
   {
      // This returns the combo text, which may be typed text that is not in the item list.
      return _combo.getText();
   }

   /**
    * Get the index of first occurrence of item in the combobox.
    * @param item that is searched for.
    * @return the index of first occurrence of item in the combobox.
    */
   public int indexOf(final String item)
   {
      // The method returns -1 when the item is absent.
      return _combo.indexOf(item);
   }

   /**
    * Add the given item to the combo box.
    * @param newItem to add.
    */
   public void addItems(final String newItem)
   {
      _combo.add(newItem);
   }

   /**
    * Add the given item to the combo box.
    * @param newItem to add.
    * @param index index that the new item should be placed into
    */
   public void addItems(final String newItem, final int index)
   {
      // SWT throws when the index is outside 0 to the item count.
      _combo.add(newItem, index);
   }

   /**
    * Set selection to the given item.
    * @param index index to set as new selection.
    */
   public void select(final int index)
   {
      _combo.select(index);
   }

   /**
    * Add new selection listener.
    * @param selectionListener selectionListener to add.
    */
   public void addSelectionListener(final SelectionListener selectionListener)
   {
      _combo.addSelectionListener(selectionListener);
   }

   /**
    * Remove selection listener.
    * @param selectionListener selectionListener to remove.
    */
   public void removeSelectionListener(final SelectionListener selectionListener)
   {
      _combo.removeSelectionListener(selectionListener);
   }
   /**
    * Add new modify listener.
    * @param modifyListener modifyListener to add.
    */
   public void addModifyListener(final ModifyListener modifyListener)
   {
      _combo.addModifyListener(modifyListener);
   }

   /**
    * Remove modify listener.
    * @param modifyListener modifyListener to remove.
    */
   public void removeModifyListener(final ModifyListener modifyListener)
   {
      _combo.removeModifyListener(modifyListener);
   }

}
