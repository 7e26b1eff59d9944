package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Map;

import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog for the mapping wizard.
 */
public class AutoMapWizardDialog extends WizardDialog {

  /**
   * Standard constructor
   * 
   * @param shell
   *          The parent shell
   * @param wizard
   *          The wizard
   */
  public AutoMapWizardDialog(Shell shell, AutoMapWizard wizard) {
    super(shell, wizard);
    // The wizard must be registered as page listener, otherwise its pageChanged never runs and the
    // second page stays unfilled.
    addPageChangedListener(wizard);
    // Fixed page size in pixels, wide enough for the two 375-pixel columns plus the 29-pixel check
    // column of the first page.
    setPageSize(810, 239);
  }

  /**
   * Standard constructor
   * 
   * @param shell
   *          The parent shell
   * @param pasProject
   *          The selected PAS project
   * @param context
   *          The context containing all selected values
   */
  public AutoMapWizardDialog(Shell shell, IPasProject pasProject, Map<String, Object> context) {
    this(shell, new AutoMapWizard(pasProject, context));
  }
}
