/*
 * Dialog with a label and a read-only combo that offers "true" and "false". The caller sets the
 * starting value with setResult before opening, and the combo shows it. Each selection stores the
 * chosen text, which getResult returns after the dialog closes. Cancel does not restore the
 * earlier value.
 */
package com.dravera.pas.motion.common.gui.properties;

import com.dravera.pas.motion.common.gui.internal.resources.Messages;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for editing a boolean property on the Properties View through a true/false combo 
 */
public class PropertyBooleanComboEditDialog extends Dialog
{
  /**
   * Holds the initial value from setResult, then the option selected most recently.
   */
  private String _optionSelected = null;
  private String _propertyDisplayName = ""; //$NON-NLS-1$
  private Label _lblNewLabel;
  private String trueText = "true";
  private String falseText = "false";

  public PropertyBooleanComboEditDialog(Shell parentShell, String propertyDisplayName)
  {
    super(parentShell);
    _propertyDisplayName = propertyDisplayName;
  }

  @Override
  protected Control createDialogArea(Composite parent)
  {
    Composite container = (Composite)super.createDialogArea(parent);
    GridLayout gridLayout = (GridLayout)container.getLayout();
    gridLayout.numColumns = 2;

    _lblNewLabel = new Label(container, SWT.NONE);
    _lblNewLabel.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 1, 1));

    StringBuilder name = new StringBuilder();
    // An empty display name gives an empty label rather than a lone colon.
    if (_propertyDisplayName.length() > 0)
    {
      name.append(_propertyDisplayName);
      name.append(':');
    }

    _lblNewLabel.setText(name.toString());

    final Combo combo = new Combo(container, SWT.READ_ONLY);
    String[] options = {trueText,falseText};
    combo.setItems(options);
    // setResult must have been called with a non-null value before the dialog area is built,
    // because toString is called on it.
    combo.setText(getResult().toString());
    combo.addSelectionListener(new SelectionAdapter() 
    {
      @Override
      public void widgetSelected(SelectionEvent e) 
      {
        // A read-only combo allows only its two items, so either branch stores the chosen text.
        if ( combo.getText().equals(trueText) )
        {
          _optionSelected = combo.getText();
        }
        else if ( combo.getText().equals(falseText))
        {
          _optionSelected = combo.getText();
        }
      }
    } );
    return container;
  }

  @Override
  protected Point getInitialSize()
  {
    // Fixed starting size of 450 by 128 pixels.
    return new Point(450, 128);
  }

  /**
   * Get the selected option
   * 
   * @return the selected option
   */
  public String getResult()
  {
    return _optionSelected;
  }

  /**
   * Sets the result
   * 
   * @param result
   */
  public void setResult(String result)
  {
    _optionSelected = result;
  }

  @Override
  protected void configureShell(Shell shell)
  {
    super.configureShell(shell);
    shell.setText(Messages.PropEditDialog_EditProperty);

  }

}
