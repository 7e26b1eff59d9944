package com.dravera.pas.modbus.ui.editors.pages;

import com.dravera.pas.device.gui.dialog.PilzTextBoxComponent.PilzTextErrorEvent;
import com.dravera.pas.device.gui.dialog.validation.BasicNameValidation;
import com.dravera.pas.modbus.model.Connection;
import com.dravera.pas.modbus.model.ModbusConfiguration;
import com.dravera.pas.modbus.ui.commands.ModbusUICommandController;
import com.dravera.pas.modbus.ui.editors.parts.ModbusTextComponent;
import com.dravera.pas.modbus.ui.internal.resources.Messages;
import com.dravera.pas.modbus.ui.listeners.AbstractTextWidgetListener;
import com.dravera.pas.modbus.ui.logic.ModbusGUIValidator;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

/**
 * The dialog box with an Ok and Cancel button that appears when trying to change the existing name
 * of a Modbus Connection
 */
public class ModbusNameRefactorDialog extends PilzTitleAreaDialog {

  /** Width of the name text boxes */
  private final int TEXT_BOX_WIDTH = 300;
  /** Initial name of the Connection */
  private String _initialName;
  /** Modbus configuration for the loaded Connection */
  private ModbusConfiguration _config;
  /** New name typed to rename the Connection */
  private ModbusTextComponent _name_txt;
  /** Form whose input is the Connection being renamed */
  private IManagedForm _mform;
  /** Listener on the ModbusTextComponent widget */
  AbstractTextWidgetListener _connectionNameModifyListener;

  /**
   * Initialize the Modbus Rename dialog (warning pop-up dialog that appears when trying to change
   * the name of a Connection)
   * 
   * @param shell
   *          Shell of the current Eclipse view
   * @param shell_name
   *          Title of the dialog
   * @param text
   *          ModbusTextComponent for the Connection
   * @param config
   *          Modbus configuration of the current Connection
   * @param mform
   *          Form whose input is the Connection to rename
   */
  public ModbusNameRefactorDialog(Shell shell, String shell_name, ModbusTextComponent text,
      ModbusConfiguration config, IManagedForm mform) {
    super(shell, shell_name);
    // The old name is read once, here, so both text boxes start from the name the field showed
    // when the dialog opened.
    _initialName = text.getText();
    _config = config;
    _mform = mform;
  }

  /*
   * (non-Javadoc)
   * @see org.eclipse.jface.dialogs.Dialog#okPressed()
   */
  @Override
  protected void okPressed() {
    String newName = _name_txt.getText();
    // The form input is assumed to be the Connection being renamed, so the cast fails for any
    // other input.
    Connection connection = (Connection) _mform.getInput();
    // call to command
    ModbusUICommandController.refactorConnectionName(connection, newName);
    // The rename command runs before the dialog closes, so it still executes even if closing is
    // vetoed later.
    super.okPressed();
  }

  /*
   * (non-Javadoc)
   * @see
   * org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse.swt.widgets.Composite)
   */
  @Override
  protected void createButtonsForButtonBar(Composite parent) {
    super.createButtonsForButtonBar(parent);
  }

  /*
   * (non-Javadoc)
   * @see com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog#createPilzDialogArea(org.eclipse.swt.
   * widgets .Composite)
   */
  protected Control createPilzDialogArea(Composite parent) {
    // Initialization of the dialog area components and layout
    setMessage(Messages.Modbus_Refactor_Button_Dialog_Warning, IMessageProvider.INFORMATION);
    Composite composite = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout();
    layout.verticalSpacing = 10;
    layout.horizontalSpacing = 10;
    layout.numColumns = 2;
    GridData gd = new GridData();
    // One GridData instance is shared by both text boxes, so any change to it affects both.
    gd.widthHint = TEXT_BOX_WIDTH;
    composite.setLayout(layout);

    // Initial Connection's name display area
    Label unitNameLabel = new Label(composite, SWT.LEFT);
    unitNameLabel.setText(Messages.Modbus_Refactor_Button_Current_Name);
    Text initial_name = new Text(composite, SWT.BORDER);
    initial_name.setText(_initialName);
    // The current name is shown disabled, for reference only.
    initial_name.setEnabled(false);
    initial_name.setLayoutData(gd);

    // New name selection area where the new name is typed...
    Label name_lbl = new Label(composite, SWT.NONE);
    name_lbl.setText(Messages.Modbus_Refactor_Button_New_Name);
    _name_txt = new ModbusTextComponent(composite, SWT.BORDER);
    // The new-name box starts with the current name. The modify listener only runs on later edits,
    // so OK begins enabled even though the unchanged name is not yet checked.
    _name_txt.setText(_initialName);
    _name_txt.setLayoutData(gd);
    // Add default rule for connection name validation
    _name_txt.addValidationRules(new BasicNameValidation());
    _name_txt.setDefaultWidth(TEXT_BOX_WIDTH);
    _name_txt.getTextComponent().addModifyListener(new ModbusNameRefactorModListener());

    return composite;
  }

  /**
   * This class checks for errors while typing the new Connection's name. It is used when checking
   * that validation rules apply to the name entered (special characters not allowed). It ensures to
   * guarantee to the user that only Connection names compliant to the rules can be entered
   */
  private final class ModbusNameRefactorModListener implements ModifyListener {

    /**
     * The checks run in order: the character rules first, then uniqueness against the other
     * connections. Only when both pass does the warning message return and button 0 become enabled
     * again.
     */
    public void modifyText(ModifyEvent e) {
      // Get the status of the New name of the Connection
      IStatus result = _name_txt.checkRules(_name_txt.getText());

      // The rules are taken as passed when the error event carries no message. Button 0 is the
      // first button created, which is taken to be OK.
      if (!ModbusGUIValidator.isMessagePresentIn(new PilzTextErrorEvent(result))) {
        setMessage(Messages.INVALID_CHARACTERS_ENTERED, IMessageProvider.ERROR);
        getButton(0).setEnabled(false);
      } else {
        // The Connection being renamed is passed in, presumably so that its own name does not
        // count as a duplicate.
        if (!ModbusGUIValidator.isConnectionNameUnique(_config.getConnections(),
            (Connection) _mform.getInput(), _name_txt.getText())) {
          setMessage(Messages.DUPLICATE_CONNECTION_NAME, IMessageProvider.ERROR);
          getButton(0).setEnabled(false);
        } else {
          setMessage(Messages.Modbus_Refactor_Button_Dialog_Warning, IMessageProvider.INFORMATION);
          getButton(0).setEnabled(true);
        }
      }
    }
  }
}
