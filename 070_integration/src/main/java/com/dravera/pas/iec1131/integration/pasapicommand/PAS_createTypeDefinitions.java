/*
 * Creates a type definition in the active project's type container, or inside a named type folder,
 * and then re-reads the project to confirm it. startCommand resolves the target folder and
 * validates the name against it. It then calls POUController.createTypeDefinitions with Name,
 * ReturnType and Comment and hands off to validate, whose map becomes the result. validate returns
 * the first failed check as MethodResult false with a post-validation message, or true with an
 * empty message.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeDefinitions;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 *
 * com.dravera.pas.iec1131.integration.pasapicommand.PAS_createTypeDefinitions
 *
 */
public class PAS_createTypeDefinitions extends BasePASAPICommand {

  /**
   * Declares the command's namespace.
   * @return name of command
   */
  @Override public String getCommandNamespace() {
    return "pas.server.api.project.createTypeDefinitions"; //$NON-NLS-1$
  }

  @Override
  public boolean initialise(final Map<String, Object> paramData, final IPASAPIManager mgr) {
    return super.initialise(paramData, mgr);
  }


  /**
   * Starts execution of the command.
   *
   * Return value is a hash-map:
   *  * <li>"MethodResult", (Boolean) like true or false</li>
   *  * <li>"MethodMessage", (String) message identifying the success or fail message.</li>
   *
   * @return result of execution
   */

  @Override public Map<String, Object> startCommand() {
    Activator.getLogger().debug("PAS_createTypeDefinitions::startCommand() - Start."); //$NON-NLS-1$

    // ReturnType and the later Comment are passed on exactly as received, including null when the
    // parameter is absent.
    String name = (String) this.getParamData().get("Name"); //$NON-NLS-1$
    String returnType = (String) this.getParamData().get("ReturnType"); //$NON-NLS-1$

    String folder = (String) this.getParamData().get("Folder"); //$NON-NLS-1$
    Map<String, Object> result = new HashMap<>();
    A61131NameValidation validator = new A61131NameValidation();

    IPasProject project =  PlatformLogicPlugin.getProjectManager().getActivePasProject();
    TypeContainer ddtFolder = ProjectNavigation.getTypeContainer(project.getModel());
    // A non-blank Folder is looked up under the type container; if it is not found, the type is
    // created in the root type container instead of the command failing.
    if((folder != null) && (folder.trim().length() > 0)){
      Optional<TypeContainer> returnContainer = ProjectNavigation
          .getTypeFolder(ddtFolder, folder);

      if(returnContainer.isPresent()){
        ddtFolder = returnContainer.get();
      }
    }

    // When the path or name is invalid, nothing is created and the validator's error text is
    // returned.
    if (validator.isPathAndNameValid(name, ddtFolder)){
      String comment = (String) this.getParamData().get("Comment"); //$NON-NLS-1$
      POUController.createTypeDefinitions(ddtFolder, name, returnType, comment);
      result = validate(project, name, returnType, comment);
    } else {
      result.put("MethodResult", false); //$NON-NLS-1$
      result.put("MethodMessage", validator.getErrorText()); //$NON-NLS-1$
    }

    Activator.getLogger().debug("PAS_createProgram::startCommand() - Finish."); //$NON-NLS-1$
    return result;
  }

  /**
   * Confirms the created type by looking it up by name in the model, then checks its kind, its
   * comment, and that the model's AST controller holds a node with its id. The checks run in that
   * order and stop at the first failure.
   */
  private Map<String, Object> validate(final IPasProject project, final String name,
                                      final String returnType, final String comment) {
    Map<String, Object> result = new HashMap<>();

    TypeDefinitions type = ProjectNavigation.getTypeDefinitionByName(project.getModel(), name);

    if (type == null) {
      result.put("MethodResult", false); //$NON-NLS-1$
      result.put("MethodMessage", "Post-validation failed. "//$NON-NLS-1$ //$NON-NLS-2$
                                  + name
                                  + " can not be found in project navigator."); //$NON-NLS-1$
      return result;
    }

    if ((type.getType().getName() != "TYPE")){ //$NON-NLS-1$
      result.put("MethodResult", false); //$NON-NLS-1$
      result.put("MethodMessage", "Post-validation failed. "//$NON-NLS-1$ //$NON-NLS-2$
                                  + name
                                  + " was created with " + "PROGRAM" + " type."); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
      return result;
    }

    if ((type.getComment() != comment)){
      result.put("MethodResult", false); //$NON-NLS-1$
      result.put("MethodMessage", "Post-validation failed. "//$NON-NLS-1$ //$NON-NLS-2$
                                  + name + " was created with " //$NON-NLS-1$
                                  +  " comment."); //$NON-NLS-1$
      return result;
    }

    // The AST lookup uses the controller tied to the project model and the new type's id, so a
    // type that is present in the model but has no parsed node fails here.
    PElem astNode = AstControllerFactory
        .getInstance()
        .getAstController(project.getModel())
        .getElemById(type.getId());

    if (astNode == null) {
      result.put("MethodResult", false); //$NON-NLS-1$
      result.put("MethodMessage", "Post-validation failed. " +  name //$NON-NLS-1$ //$NON-NLS-2$
                                  + " has no AST node."); //$NON-NLS-1$
      return result;
    }

    // Validation ok.
    result.put("MethodResult", true); //$NON-NLS-1$
    result.put("MethodMessage", ""); //$NON-NLS-1$ //$NON-NLS-2$

    return result;
  }

  /**
   * Starts execution of the inspect.
   *
   * @return result of inspect
   */
  @Override
  public Map<String, Object> inspectCommand(final Map<String, Object> data) {
    return null;
  }


  /**
   * Stop is not supported by this command and returns null.
   */
  @Override public Map<String, Object> stopCommand(final Map<String, Object> data) {
    return null;
  }

}
