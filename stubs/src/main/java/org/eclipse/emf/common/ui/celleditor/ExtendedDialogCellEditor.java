// Stand-in for org.eclipse.emf.common.ui.celleditor.ExtendedDialogCellEditor (EMF Common UI),
// which Maven Central does not serve. Only what the callers use: a dialog cell editor whose
// label shows the value through a JFace label provider.
package org.eclipse.emf.common.ui.celleditor;

import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * A dialog cell editor that renders its current value with the given label provider. Subclasses
 * open their own dialog in {@link #openDialogBox(Control)}.
 */
public abstract class ExtendedDialogCellEditor extends DialogCellEditor
{
  protected ILabelProvider labelProvider;

  public ExtendedDialogCellEditor(Composite composite, ILabelProvider labelProvider)
  {
    super(composite);
    this.labelProvider = labelProvider;
  }

  /**
   * Shows the value as the label provider renders it; without a label provider the value's own
   * string form is used.
   */
  @Override
  protected void updateContents(Object value)
  {
    if (getDefaultLabel() != null && labelProvider != null)
    {
      String text = labelProvider.getText(value);
      getDefaultLabel().setText(text == null ? "" : text);
    }
    else
    {
      super.updateContents(value);
    }
  }

  @Override
  protected abstract Object openDialogBox(Control cellEditorWindow);
}
