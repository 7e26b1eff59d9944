/*
 * A one-page wizard that collects the XML file name and folder. performFinish copies them into an
 * XMLConfiguration only when the page is complete. getXMLConfiguration returns null until then.
 */
package com.dravera.pas.hwconfig.ui.internal.xml;

import com.dravera.pas.hwconfig.ui.internal.PluginTexts;

import org.eclipse.jface.wizard.Wizard;

public class PrintXMLWizard extends Wizard
{
  private final XMLConfigWizardPage _wizardPage;
  private XMLConfiguration _xmlConfig = null;

  public PrintXMLWizard(String defaultReportName)
  {
    setWindowTitle(PluginTexts.XML_Wizard_Dialog_Title);
    _wizardPage = new XMLConfigWizardPage(XMLConfigWizardPage.class.getName(), defaultReportName);
  }

  @Override
  public void addPages()
  {
    addPage(_wizardPage);
  }

  @Override
  public boolean performFinish()
  {
    boolean isPageComplete = _wizardPage.isPageComplete();
    if (isPageComplete)
    {
      _xmlConfig = new XMLConfiguration(_wizardPage.getXMLName(), _wizardPage.getXMLLocation());
    }
    return isPageComplete;
  }

  public XMLConfiguration getXMLConfiguration()
  {
    return _xmlConfig;
  }
}
