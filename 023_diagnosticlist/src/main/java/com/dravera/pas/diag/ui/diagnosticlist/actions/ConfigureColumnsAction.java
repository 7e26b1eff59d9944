package com.dravera.pas.diag.ui.diagnosticlist.actions;

import com.dravera.pas.diag.ui.diagnosticlist.DiagnosticListColumnsConfigDialog;
import com.dravera.pas.diag.ui.diagnosticlist.resources.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;

/**
 * This action starts the configure columns dialog.
 * 
 *
 */
public class ConfigureColumnsAction extends Action {

  /** The tree whose columns are configured. */
  private Tree _tree;

  /**
   * Instantiates a new configure columns action.
   *
   * @param tree
   *          the tree
   */
  public ConfigureColumnsAction(Tree tree) {
    _tree = tree;
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#run()
   */
  @Override
  public void run() {

    DiagnosticListColumnsConfigDialog columnsDlg = new DiagnosticListColumnsConfigDialog(PlatformUI.getWorkbench()
        .getActiveWorkbenchWindow().getShell(), _tree);
    // create() must run before getShell() is used, because the dialog shell does not exist until
    // then; calling getShell() first returns null.
    columnsDlg.create();
    columnsDlg.getShell().setText(Messages.getString("configureColumns_MESSAGE"));
    columnsDlg.setMessage(Messages.getString("columnDialog_MESSAGE"));
    columnsDlg.open();
  }

  /*
   * (non-Javadoc)
   * 
   * @see org.eclipse.jface.action.Action#getText()
   */
  @Override
  public String getText() {

    // The trailing "..." marks, as menu labels usually do, that the action opens a dialog; the
    // same text without it becomes the dialog title.
    return Messages.getString("configureColumns_MESSAGE") + "...";
  }

}
