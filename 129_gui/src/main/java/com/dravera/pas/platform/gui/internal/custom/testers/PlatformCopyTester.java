/*
 * Decides whether the copy command is enabled for a selection of model objects. Each test first
 * re-defines the workbench copy command with the menu label and its current category. It then
 * requires a non-empty selection whose first element is a PObject and checks that every PObject
 * shares that element's object type and project. Finally it asks the metadata reader whether that
 * type can be copied, with an exception for structural folders.
 */
package com.dravera.pas.platform.gui.internal.custom.testers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.Category;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.common.NotDefinedException;
import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;

public class PlatformCopyTester extends PropertyTester {

  private static Logger logger = null;

  public static Logger getLogger() {
    if (logger == null)
      logger = PlatformCorePlugin.getLogger(PlatformCopyTester.class);
    return logger;
  }

  @Override
  public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

    IStructuredSelection selection = (IStructuredSelection) receiver;
    // the workbench's command service: the tester also runs while no window is active (at exit)
    ICommandService commandService = PlatformUI.getWorkbench().getService(ICommandService.class);
    Command command = commandService.getCommand("org.eclipse.ui.edit.copy");
    Category categoryCopy = null;
    try {
      // If the command's category is not defined, the exception is logged and the command is
      // re-defined with a null category.
      categoryCopy = command.getCategory();
    } catch (NotDefinedException e) {
      ExceptionLogger.logException((Exception) e);
      e.printStackTrace();
    }
    // Keep the copy command defined with its menu label and category
    command.define(PASMessages.Copy_MENU, null, categoryCopy);

    if ((selection == null) || (selection.size() < 1)) {
      return false;
    }
    else {

      // Check, if all selected objects are an object from framework model and all elements has the same object type and are
      // from same project --> else there are different objects selected
      if (!FrameworkPackage.eINSTANCE.getPObject().isInstance(selection.getFirstElement())) {
        return false;
      }

      List<PObject> listOfPObjects = selection.toList();
      String type = null;
      Project project = null;
      PObject selectedPObject = null;

      // Check, if all selection elements are from same object type
      selectedPObject = (PObject) selection.getFirstElement();
      project = selectedPObject.getProject();
      type = selectedPObject.getObjectType();

      if (type == null || project == null) {
        return false;
      }

      // Every PObject must match the first element's type and project; for example, two objects of
      // the same type from different projects disable copy.
      for (int i = 0; i < listOfPObjects.size(); i++) {
        if (listOfPObjects.get(i) instanceof PObject) {
          if (!type.equals(listOfPObjects.get(i).getObjectType()) || !project.equals(listOfPObjects.get(i).getProject())) {
            return false;
          }
        }
      }

      if (!MetaDataReader.INSTANCE.canBeCopied(type)) {

        // A type that cannot be copied is still accepted when it is a structural folder and the
        // first selected object has at least one child; with no children, copy stays disabled.
        if (MetaDataReader.INSTANCE.isStructuralFolder(type)) {
          command.define(PASMessages.Copy_MENU, null, categoryCopy);

          if (selectedPObject.getChildren().size() > 0) {
            return true;
          }
          else {
            return false;
          }
        }
        else {
          return false;
        }
      }
      else {
        return true;
      }
    }

  }
}
