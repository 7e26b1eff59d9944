package com.dravera.pas.iec1131.gui.editor.sfc.parts;

import com.dravera.pas.iec1131.gui.editor.sfc.model.sfc.Qualifier;

import org.eclipse.draw2d.Label;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.tools.CellEditorLocator;
import org.eclipse.gef.tools.DirectEditManager;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ComboBoxCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Direct Edit Combobox for the Editparts, which are based on a label.
 */
public class ComboDirectEditManager extends DirectEditManager
{

   private Label _label;

   /**
    * Cell Editor for Direct Edit Manager for the Edit part using Combobox
    */
   public class SFCComboBoxCellEditor extends ComboBoxCellEditor
   {
      /**
       * @param parent
       *           parent Composite.
       * @param values
       *           effective Qualifier values.
       */
      public SFCComboBoxCellEditor(Composite parent, String[] values)
      {
         // SWT.READ_ONLY restricts the combo to the listed qualifier names, so free text cannot be
         // typed.
         super(parent, values, SWT.READ_ONLY);
      }

      @Override
      protected void doSetValue(Object value)
      {

         // Fires a value change straight after every set, including the initial value set in
         // initCellEditor, so listeners see the value without waiting for user input.
         super.doSetValue(value);
         fireEditorValueChanged(true, true);
      }
   }

   /**
    * Constrcutor of {@link ComboDirectEditManager} with associated label.
    * @param source
    *           Target Editpart
    * @param editorType
    *           {@link ComboBoxCellEditor}
    * @param locator
    *           {@link CellEditorLocator}
    * @param label
    *           Associated label.
    */
   public ComboDirectEditManager(
      GraphicalEditPart source,
      Class editorType,
      CellEditorLocator locator,
      Label label)
   {
      super(source, editorType, locator);
      _label = label;
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.tools.DirectEditManager#initCellEditor()
    */
   @Override
   protected void initCellEditor()
   {
      // The label text is mapped to a Qualifier and its integer value becomes the combo index.
      // This relies on a qualifier's value matching its position in the combo items.
      getComboBoxCellEditor().setValue(Qualifier.get(_label.getText()).getValue());
   }

   /*
    * (non-Javadoc)
    * @see org.eclipse.gef.tools.DirectEditManager#isDirty()
    */
   @Override
   protected boolean isDirty()
   {
      // Dirty only when the qualifier name for the chosen index differs from the current label
      // text; choosing the same qualifier again leaves the edit clean.
      return !(_label.getText().equals(Qualifier.get((Integer)getComboBoxCellEditor().getValue())
         .getName()));
   }

   /**
    * returns type specific {@link CellEditor}
    * @param composite Parent composite
    * @return type specific {@link CellEditor}
    */
   protected CellEditor createCellEditorOn(Composite composite)
   {
      // Items are placed by ordinal, so combo index n holds the qualifier with ordinal n,
      // regardless of the order VALUES is iterated in.
      String[] comboItems = new String[Qualifier.VALUES.size()];
      for (Qualifier q : Qualifier.VALUES)
         comboItems[q.ordinal()] = q.getName();

      ComboBoxCellEditor cellEditor = new SFCComboBoxCellEditor(composite, comboItems);
      return cellEditor;
   }

   /**
    * Getter for {@link ComboBoxCellEditor}
    * @return {@link ComboBoxCellEditor}
    */
   private ComboBoxCellEditor getComboBoxCellEditor()
   {
      return ((ComboBoxCellEditor)getCellEditor());

   }
}
