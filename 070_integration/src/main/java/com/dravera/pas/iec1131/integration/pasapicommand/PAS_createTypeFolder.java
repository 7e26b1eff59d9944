/*
 * Creates a type folder under an existing type container chosen by its display name and returns
 * the outcome as a MethodResult/MethodMessage map. startCommand collects every TypeContainer in
 * the active project with a visitor, takes the first one whose display name equals Parent, and
 * calls createDDTFolder on it. An empty or absent Parent defaults to the standard types folder
 * name. If no container matches, the result is false with a message naming both folders, and any
 * exception is logged and its message returned.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.impl.IEC1131ContainerImpl;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.gui.validation.NamingObjectsValidator;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.visitors.ChildrenByTypeCollector;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Implementation of the createTypefolder command.
 *
 *
 */
public class PAS_createTypeFolder extends BasePASAPICommand {

  /**
   * Declares the command's namespace.
   *
   * @return name of command
   */
  @Override
  public String getCommandNamespace() {
    return "pas.server.api.offline.createTypefolder"; //$NON-NLS-1$
  }

  @Override
  public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
    return super.initialise(paramData, mgr);
  }

  /**
   * Starts execution of the command.
   *
   * Return value is a hash-map:
   * <ul>
   * <li> "MethodResult" (Boolean) command successful (true) or not (false) </li>
   * <li> "MethodMessage" (String) an error message </li>
   * </ul>
   */
  @Override
  public Map<String, Object> startCommand() {
    Activator.getLogger().debug("Start PAS_createDDTfolder :: startCommand () method."); //$NON-NLS-1$
    Map<String, Object> methodResult = new HashMap<String, Object>();

    String folderName = (String) getParamData().get("FolderName"); //$NON-NLS-1$
    String parent = (String) getParamData().get("Parent"); //$NON-NLS-1$

    // For example, a null Parent and an empty Parent both become ResourceMessages.TYPES_FOLDER; a
    // whitespace-only Parent is not trimmed and is kept as given.
    if (parent == null || parent.compareTo("") == 0) { //$NON-NLS-1$
      parent = ResourceMessages.TYPES_FOLDER;
    }

    final Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

    try {
      ChildrenByTypeCollector<TypeContainer> collector =
          new ChildrenByTypeCollector(TypeContainer.class);

      // The visitor walks the whole project, so containers at any depth are candidates, and the
      // match is made by display name, not by path.
      project.accept(collector);
      Iterator iterator = collector.getResult().iterator();
      while (iterator.hasNext()) {
        IEC1131Container folder = (IEC1131Container) iterator.next();
        // Only the first matching container is used, because the method returns inside the loop
        // whether creation succeeds or fails.
        if (((IEC1131ContainerImpl) folder).getNameForDisplay().equals(parent)) {
          boolean result = createDDTFolder(folderName, folder);
          if (result) {
            methodResult.put("MethodResult", true); //$NON-NLS-1$
            methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
          } else {
            // A duplicate name and a null creation result both end here with an empty
            // MethodMessage.
            methodResult.put("MethodResult", false); //$NON-NLS-1$
            methodResult.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$
            return methodResult;
          }
        }
      }
      // In case no appropriate folder was found, return false in the MethodResult
      methodResult.put("MethodResult", false); //$NON-NLS-1$
      methodResult.put("MethodMessage", //$NON-NLS-1$
                       String.format("Could not create folder '%s' under folder '%s'!", //$NON-NLS-1$
                                     folderName, parent));

    } catch (Exception re) {
      // report the error and return
      ExceptionLogger.logException(re);
      // Exceptions, including a PASException from createDDTFolder, are logged and turned into a
      // false result carrying the exception's message.
      Activator.getLogger().debug(new StringBuilder("PAS_createPOUfolder failed:: startCommand () method.").append(re.getMessage()).toString()); //$NON-NLS-1$
      methodResult.put("MethodResult", false); //$NON-NLS-1$
      methodResult.put("MethodMessage", re.getMessage()); //$NON-NLS-1$
    }

    return methodResult;
  }

  /**
   * Returns false without creating anything when folderName is already used under parent;
   * otherwise it returns whether POUController produced a folder object.
   */
  private boolean createDDTFolder(final String folderName, final PBaseObject parent)
                                                  throws PASException {
    // Uniqueness is checked with the type folder's object type, its class's simple name.
    if (!NamingObjectsValidator.isNameUnique(folderName, "TypeContainerFolderImpl", //$NON-NLS-1$
                                             (PObject) parent)) {
      return false;
    } else {
      TypeContainerFolder pouContainerFolder =
          POUController.createTypeContainerFolder(folderName, parent, ""); //$NON-NLS-1$
      if (pouContainerFolder != null) {
        return true;
      } else {
        return false;
      }
    }
  }

  /**
   * Inspect is not supported by this command and returns null.
   */
  @Override
  public Map<String, Object> inspectCommand(final Map<String, Object> data) {
    return null;
  }

  /**
   * Stop is not supported by this command and returns null.
   */
  @Override
  public Map<String, Object> stopCommand(final Map<String, Object> data) {
    return null;
  }

}
