/*
 * General impact report dialog. Its title comes from the message bundle, and it keeps the default
 * OK button label.
 */
package com.dravera.pas.platform.gui.internal.dialogs.impactreport;

import com.dravera.pas.platform.gui.internal.PASMessages;

import org.eclipse.swt.widgets.Shell;

public class ImpactReportDialog extends AbstractImpactReport {

  public ImpactReportDialog(final Shell parentShell) {
    super(parentShell);
  }

  @Override
  public String getTitle() {
    return PASMessages.IMPACT_REPORT_TITLE;
  }

}
