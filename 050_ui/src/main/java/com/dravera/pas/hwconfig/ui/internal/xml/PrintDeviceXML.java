/*
 * Command handler that exports the selected device's hardware configuration to an XML file.
 * execute asks to save pending changes, takes the first selected Device and opens PrintXMLWizard
 * to get a file name and folder. It then builds a JAXB tree in three steps: startXML creates the
 * project element with an empty devices list, getDeviceXML fills one device entry, and finishXML
 * writes the file. These static helpers are also called by PrintProjectXML, which fills one entry
 * per device.
 */
package com.dravera.pas.hwconfig.ui.internal.xml;

import com.dravera.pas.device.gui.compare.provider.model.IDeviceCompareElement;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.device.provider.DeviceItemProvider;
import com.dravera.pas.device.model.device.provider.DeviceItemProviderAdapterFactory;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HeadModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.ui.compare.HwconfigCompareContentProvider;
import com.dravera.pas.hwconfig.ui.compare.model.HardwareChildCompareElement;
import com.dravera.pas.hwconfig.ui.internal.PluginTexts;
import com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.ObjectFactory;
import com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project;
import com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Property;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.PilzWizardDialog;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.handlers.HandlerUtil;

public class PrintDeviceXML extends AbstractHandler
{
  @Override
  public Object execute(ExecutionEvent event) throws ExecutionException
  {
    // If the user cancels the save prompt, the handler returns before any dialog opens.
    if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM( PASMessages.DefaultDialogHeader_TITLE, PASMessages.GeneralUnSavedChangesDialog))
      return null;

    final Display display = Display.getCurrent();
    final Shell activeShell = display.getActiveShell();
    Device device = null;

    TreeSelection selection = null;
    // A Device is taken only from a TreeSelection whose first element is a Device instance.
    if ( HandlerUtil.getCurrentSelection(event) instanceof TreeSelection)
    {
      selection = (TreeSelection) HandlerUtil.getCurrentSelection(event);
      if ( DevicePackage.eINSTANCE.getDevice().isInstance(selection.getFirstElement()) )
        device = (Device) selection.getFirstElement();
    }

    final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(device);
    String projectName = pasProject.getName();

    // The default file name is the project name, "_", the device name and a fixed suffix; for
    // project "P1" and device "D1" it starts with "P1_D1".
    final PrintXMLWizard printWizard = new PrintXMLWizard( projectName + "_" + device.getName() + PluginTexts.XML_Dialog_LayoutPage_Name_Default);
    final PilzWizardDialog wizardDialog = new PilzWizardDialog( activeShell, printWizard);
    // With blocking on, open() returns only after the wizard closes, so its configuration can be
    // read right after it returns.
    wizardDialog.setBlockOnOpen(true);
    wizardDialog.create();
    if (wizardDialog.open() != Window.OK)
    {
      return null;
    }

    try
    {
      // The save prompt is asked again after the wizard closes; declining it here aborts before
      // any XML is built.
      if (!EditorLinkUtil.continueWithOptionToSaveChangesUsingICM( PASMessages.DefaultDialogHeader_TITLE,PASMessages.GeneralUnSavedChangesDialog))
        return null;

      ObjectFactory objFactory = new ObjectFactory();

      List<?> xmlStart = startXML(projectName);
      // startXML returns the project at index 0 and its devices container at index 1, and these
      // casts depend on that order.
      Project project = (Project) xmlStart.get(0);
      Project.Devices devicesProperty = (Project.Devices) xmlStart.get(1);
      Project.Devices.Device xmlDevice = objFactory.createProjectDevicesDevice();
      // The device entry is attached to the tree before getDeviceXML fills it.
      devicesProperty.getDevice().add(xmlDevice);

      project = getDeviceXML(device, project, xmlDevice);

      // The configuration is set by performFinish. The wizard returns OK only after performFinish
      // succeeds, so it is present here.
      String location = printWizard.getXMLConfiguration().getXMLLocation();
      String fileName = printWizard.getXMLConfiguration().getXMLName();

      finishXML(location, fileName, project);
      return null;
    }
    catch (FileNotFoundException e1)
    {
      // Checked failures are logged and then rethrown unchecked, so they propagate out of the
      // handler.
      ExceptionLogger.logException(e1);
      throw new RuntimeException(e1);
    }
    catch (JAXBException e2)
    {
      ExceptionLogger.logException(e2);
      throw new RuntimeException(e2);
    }
  }

  /**
   * Returns the same project instance it is given. A device with no HardwareDevice parent is
   * written as PCPMI from its item-provider properties. Otherwise, head modules add their leaf
   * values straight onto the device entry. Each other module gets its own module element holding a
   * slot-number property followed by its leaf values.
   */
  public static Project getDeviceXML(Device device, Project project, Project.Devices.Device xmlDevice)
  {
    HardwareDevice hd = HwconfigModelUtils.getHardwareDeviceFromParent(device);
    ObjectFactory objFactory = new ObjectFactory();
    if (hd == null) // PCPMI
    {
      getPCPMIXML(device, xmlDevice);
      return project;
    }
    Project.Devices.Device.Modules modules = objFactory.createProjectDevicesDeviceModules();
    // This flag sets the modules container on the device only once, and only when the first
    // non-head module appears. A device with only head modules therefore has no modules element.
    boolean test = false;
    for (Module module : hd.getLogicalModules())
    {
      if (module instanceof HeadModule)
      {
        HwconfigCompareContentProvider hwconfigCompareContentProvider = new HwconfigCompareContentProvider(module);
        // The children are cast as IDeviceCompareElement[], and each child is then cast to
        // HardwareChildCompareElement.
        IDeviceCompareElement[] children = (IDeviceCompareElement[]) hwconfigCompareContentProvider.getChildren(module);
        for (Object child : children)
        {
          HardwareChildCompareElement hardwareChild = (HardwareChildCompareElement) child;
          getHeadModuleInfo(hardwareChild, xmlDevice);
        }
        // Head modules do not get a module element of their own.
        continue;
      }

      if (!test)
      {
        xmlDevice.setModules(modules);
        test = true;
      }

      Project.Devices.Device.Modules.Module xmlModule = objFactory.createProjectDevicesDeviceModulesModule();
      modules.getModule().add(xmlModule);

      // Slot
      Property property = objFactory.createProperty();
      property.setName(PluginTexts.XML_Slot_Number);
      // Uses the module's slot number, not its sync slot number.
      property.setValue(Integer.toString(module.getSlotNumber()));
      xmlModule.getProperty().add(property);

      HwconfigCompareContentProvider hwconfigCompareContentProvider = new HwconfigCompareContentProvider(module);
      IDeviceCompareElement[] children = (IDeviceCompareElement[]) hwconfigCompareContentProvider.getChildren(module);

      for (Object child : children)
      {
        HardwareChildCompareElement hardwareChild = (HardwareChildCompareElement) child;
        getInfo(hardwareChild, xmlModule);
      }
    }
    return project;
  }

  /**
   * Writes one property per EMF property descriptor of the device, named by its display name. A
   * wrapped value is rendered with getText(""), and a String value is used as is.
   */
  private static void getPCPMIXML(Device device, Project.Devices.Device xmlDevice)
  {
    ObjectFactory objFactory = new ObjectFactory();
    String value = "";
    DeviceItemProviderAdapterFactory adapterFactory = new DeviceItemProviderAdapterFactory();
    DeviceItemProvider itemProvider = new DeviceItemProvider(adapterFactory);
    List<IItemPropertyDescriptor> descriptors = itemProvider.getPropertyDescriptors(device);
    for (IItemPropertyDescriptor itemProp : descriptors)
    {
      String name = itemProp.getDisplayName(device);
      Object propValue = itemProp.getPropertyValue(device);
      if (propValue instanceof ItemPropertyDescriptor.PropertyValueWrapper)
      {
        ItemPropertyDescriptor.PropertyValueWrapper valueWapper = (ItemPropertyDescriptor.PropertyValueWrapper) propValue;
        value = valueWapper != null ? valueWapper.getText("") : "";
      }
      else if (propValue instanceof String)
      {
        value = (String) propValue;
      }
      Property property = objFactory.createProperty();
      property.setName(name);
      property.setValue(value);
      xmlDevice.getProperty().add(property);
    }
  }

  /**
   * Recursive depth-first walk in which only leaf elements become properties, using the element's
   * name and display value; inner nodes add nothing themselves. For example, a node with two leaf
   * children adds two properties to the device, in child order.
   */
  public static void getHeadModuleInfo(HardwareChildCompareElement child, Project.Devices.Device xmlDevice)
  {
    if (child.getChildren().length != 0)
    {
      for (Object kid : child.getChildren())
      {
        HardwareChildCompareElement hardwareChild = (HardwareChildCompareElement) kid;
        getHeadModuleInfo(hardwareChild, xmlDevice);
      }
    }
    else
    {
      ObjectFactory objFactory = new ObjectFactory();
      Property property = objFactory.createProperty();
      property.setName(child.getName());
      property.setValue(child.getDisplayValue());
      xmlDevice.getProperty().add(property);
    }
  }

  /**
   * Same depth-first leaf walk as getHeadModuleInfo, but the properties go onto a module element
   * instead of the device.
   */
  public static void getInfo(HardwareChildCompareElement child, Project.Devices.Device.Modules.Module xmlModule)
  {
    if (child.getChildren().length != 0)
    {
      for (Object kid : child.getChildren())
      {
        HardwareChildCompareElement hardwareChild = (HardwareChildCompareElement) kid;
        getInfo(hardwareChild, xmlModule);
      }
    }
    else
    {
      ObjectFactory objFactory = new ObjectFactory();
      Property property = objFactory.createProperty();
      property.setName(child.getName());
      property.setValue(child.getDisplayValue());
      xmlModule.getProperty().add(property);
    }
  }

  /**
   * Returns an untyped two-element list: the new project, holding a project-name property, and its
   * devices container. The container is already attached to the project, so device entries added
   * to it later appear in the output.
   */
  public static List<?> startXML(String projectName)
  {
    ObjectFactory objFactory = new ObjectFactory();
    com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project project = objFactory.createProject();
    Property projectProperty = objFactory.createProperty();
    projectProperty.setName(PluginTexts.XML_Project_name);
    projectProperty.setValue(projectName);
    project.setProperty(projectProperty);
    Project.Devices devicesProperty = objFactory.createProjectDevices();
    project.setDevices(devicesProperty);
    List list = new ArrayList();
    list.add(project);
    list.add(devicesProperty);
    return list;
  }

  public static void finishXML(String location, String fileName, com.dravera.pas.hwconfig.ui.internal.xml.schema.generated.Project project) throws JAXBException, FileNotFoundException
  {
    // The JAXB context is built from the package of the generated ObjectFactory, so it covers the
    // generated schema classes in that package.
    String packageName = ObjectFactory.class.getPackage().getName();
    JAXBContext jc = javax.xml.bind.JAXBContext.newInstance(packageName);
    Marshaller marshaller = jc.createMarshaller();
    // pretty format
    marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
    // ".xml" is appended to the name; for example, location "out" and name "report" give
    // out/report.xml. A missing folder makes FileOutputStream throw FileNotFoundException before
    // anything is marshalled.
    FileOutputStream out = new FileOutputStream(new java.io.File(location, fileName + ".xml"));
    try
    {
      marshaller.marshal(project, out);
    }
    finally
    {
      // A failure on close is only logged, so it cannot replace an exception thrown by marshal.
      try
      {
        out.close();
      }
      catch (java.io.IOException e)
      {
        ExceptionLogger.logException(e);
      }
    }
  }
}
