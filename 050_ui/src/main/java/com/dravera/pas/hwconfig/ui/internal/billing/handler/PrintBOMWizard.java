package com.dravera.pas.hwconfig.ui.internal.billing.handler;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;

import org.eclipse.jface.wizard.Wizard;

/**
 * This is a Wizard containing a wizard page. {@link BOMConfigWizardPage}
 */
public class PrintBOMWizard extends Wizard
{
  private final BOMConfigWizardPage _wizardPage;

  /**
   * Stays null until performFinish succeeds, so it is null after a cancel.
   */
  private BOMConfiguration _bomConfig = null;

  /**
   * Instantiates new wizard.
   * 
   * @param defaultReportName the defaultReportName
   */
  public PrintBOMWizard(String defaultReportName)
  {
    setWindowTitle(PluginTexts.PartsList_Wizard_Dialog_Title);
    // The page class name serves as the unique page name.
    _wizardPage = new BOMConfigWizardPage(BOMConfigWizardPage.class.getName(), defaultReportName);
  }

  /**
   * @see IWizard#addPages()
   */
  @Override
  public void addPages()
  {
    addPage(_wizardPage);
  }

  /**
   * @see IWizard#performFinish()
   */
  @Override
  public boolean performFinish()
  {
    // Finishing is refused while the location is invalid, so a non-null configuration always holds
    // a location that existed when validated.
    boolean isPageComplete = _wizardPage.isPageComplete();

    if (isPageComplete)
    {
      _bomConfig = new BOMConfiguration(_wizardPage.getBOMName(), _wizardPage.getBOMLocation(), _wizardPage.getBOMOutputType());
    }

    return isPageComplete;
  }

  /**
   * Returns an instance of {@link BOMConfiguration} containing all required report configuration information.
   * 
   * @return bom configuration
   */
  public BOMConfiguration getBOMConfiguration()
  {
    return _bomConfig;
  }
}
