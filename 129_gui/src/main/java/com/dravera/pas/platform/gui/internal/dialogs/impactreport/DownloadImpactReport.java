/*
 * Impact report shown before a download, with a fixed English title and the OK button relabelled
 * Download. The table is inherited unchanged.
 */
package com.dravera.pas.platform.gui.internal.dialogs.impactreport;

import org.eclipse.swt.widgets.Shell;

public class DownloadImpactReport extends AbstractImpactReport {

  public DownloadImpactReport(final Shell parentShell) {
    super(parentShell);
  }

  @Override
  public String getTitle() {
    return "The following devices will be affected by the download"; //$NON-NLS-1$
  }

  @Override
  protected String getOkButtonLabel() {
    // The ampersand makes D the keyboard mnemonic of the button.
    return "&Download"; //$NON-NLS-1$
  }
}
