/*
 * Command handler that exports every device of the current project into one XML file. It asks to
 * save pending changes and opens PrintXMLWizard with a default name made from the project name and
 * a suffix. It collects the project's devices and reuses PrintDeviceXML's three steps: startXML,
 * then getDeviceXML once per device, then finishXML. Unlike the single-device export, it does not
 * repeat the save prompt after the wizard closes.
 */
package com.dravera.pas.hwconfig.ui.internal.xml;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.ObjectFactory;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.io.FileNotFoundException;
import java.util.List;

import javax.xml.bind.JAXBException;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class PrintProjectXML extends AbstractHandler
{
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM( PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))
      return null;

    Display display = Display.getCurrent();
    Shell activeShell = display.getActiveShell();
    // The name comes from the active project, while the device model below comes from
    // getCurrentPasProject().
    final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
    String projectName = pasProject.getName();
    // The default name has no device part, unlike the single-device export.
    final PrintXMLWizard printWizard = new PrintXMLWizard( projectName + PluginTexts.XML_Dialog_LayoutPage_Name_Default);
    final PilzWizardDialog wizardDialog = new PilzWizardDialog(activeShell, printWizard);
    wizardDialog.setBlockOnOpen(true);
    wizardDialog.create();
    if (wizardDialog.open() != Window.OK)
    {
      return null;
    }

    ObjectFactory objFactory = new ObjectFactory();
    Project project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject().getModel();
    List<Device> devices = DeviceModelUtils.getDevicesFromProject(project);

    // Index 0 holds the project and index 1 holds its devices container, as startXML builds them.
    List<?> xmlStart = PrintDeviceXML.startXML(projectName);
    com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project xmlProject = (com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project) xmlStart.get(0);
    com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project.Devices devicesProperty = (com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project.Devices) xmlStart.get(1);

    // Devices appear in the XML in list order, each entry attached before it is filled. An empty
    // list produces a project with an empty devices element.
    for (Device device : devices)
    {
      com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project.Devices.Device deviceProp = objFactory.createProjectDevicesDevice();
      devicesProperty.getDevice().add(deviceProp);

      // getDeviceXML returns the same project instance, so this reassignment keeps the one tree.
      xmlProject = PrintDeviceXML.getDeviceXML(device, xmlProject, deviceProp);
    }

    try
    {
      // The wizard returned OK, so performFinish has already set this configuration.
      String location = printWizard.getXMLConfiguration().getXMLLocation();
      String fileName = printWizard.getXMLConfiguration().getXMLName();

      PrintDeviceXML.finishXML(location, fileName, xmlProject);

    }
    catch (JAXBException e1)
    {
      // Logged, then rethrown unchecked so the failure propagates out of the handler.
      ExceptionLogger.logException(e1);
      throw new RuntimeException(e1);
    }
    catch (FileNotFoundException e2)
    {
      ExceptionLogger.logException(e2);
      throw new RuntimeException(e2);
    }

    return null;
  }
}
