/*
 * Copies a program organisation unit from a named project and pastes it under a new name into a
 * folder of the active project. startCommand reads four parameters and runs copyAndPaste.
 * copyAndPaste resolves the destination folder, validates the new name, and puts the source POU on
 * the project manager's clipboard. It then pastes from the clipboard with a collision handler that
 * renames the copy, and checks that the pasted POU exists in both the model and the AST. The steps
 * share _errorMsg and _pouNodes: each failing step writes its text to _errorMsg, and copyPou must
 * run before pastePou because pastePou reads _pouNodes.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalPouSource;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.logic.compiler.access.AccessHalUtility;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131NameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail;
import com.dravera.pas.iec1131.logic.copynpaste.PasteResultDetail;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.impl.POUContainerFolderImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.eclipse.core.commands.ExecutionException;

public class PAS_copyPOU extends BasePASAPICommand
{
	/**
	 * Text of the most recent failure, returned as MethodMessage; it stays empty after a run with
	 * no failure.
	 */
	private String			_errorMsg;
	/**
	 * Nodes put on the clipboard by copyPou; pastePou reads the first entry's object type, so this
	 * is only usable after a successful copy.
	 */
	private List<PBaseObject>	_pouNodes;

	public PAS_copyPOU()
	{
		_errorMsg = "";
		_pouNodes = null;
	}

	@Override
	public String getCommandNamespace()
	{
		return "pas.server.api.project.copyPOU";
	}

	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager pasapiManager)
	{
		return super.initialise(paramData, pasapiManager);
	}

	@Override
	public Map<String, Object> startCommand()
	{
		Activator.getLogger().debug("Start PAS_copyPOU :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<>();
		// Reset per run so values from an earlier call on the same instance do not leak into this
		// reply.
		_errorMsg = "";
		_pouNodes = null;

		try
		{
			String pouName = (String) getParamData().get("POUName");
			String newPouName = (String) getParamData().get("NewPOUName");
			String sourceProject = (String) getParamData().get("SourceProject");
			String destinationFolder = (String) getParamData().get("DestinationFolder");

			boolean result = copyAndPaste(pouName, newPouName, sourceProject, destinationFolder);

			methodResult.put("MethodResult", result);
			methodResult.put("MethodMessage", _errorMsg);
			// The POU is looked up by the new name whatever the result, so its presence alone does
			// not show that this run created it.
			methodResult.put("PastedPOU", ProjectNavigation.getPOUByName(newPouName));
			Activator.getLogger().debug("End PAS_copyPOU :: startCommand () method.");
			return methodResult;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			return methodResult;
		}
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> p_paramData)
	{
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> p_paramData)
	{
		return null;
	}

	/**
	 * Copies the POU and pastes it into a POU with a new name.
	 *
	 * Validates that:
	 * - the newPouName is not the same as pouName, unless from another project
	 * - the newPouName conforms to IEC1131 standards
	 * - the pasted POU is valid in both the AST and model.
	 */
	private boolean copyAndPaste(final String pouName, final String newPouName, final String sourceProject, final String destinationFolderName)
	{
		boolean result = false;

		try
		{
			// When no folder matches the given name, getDestinationFolder returns null and that
			// value is passed on unchanged.
			POUContainer destinationFolder = getDestinationFolder(destinationFolderName);
			result = validateName(pouName, newPouName, sourceProject, destinationFolder);
			if (result)
			{
				result = copyPou(pouName, sourceProject);

				if (result)
				{
					// A paste error message is recorded but does not clear result, so the outcome
					// then rests on validatePastedPOU.
					PasteResultDetail resultDetail = pastePou(destinationFolder, pouName, newPouName);
					if (resultDetail.getErrorMessage().isPresent())
					{
						_errorMsg = resultDetail.getErrorMessage().get();
						Activator.getLogger().debug(_errorMsg);
					}
				}
			}

			// Reached with result still true only if validation and copy both succeeded.
			if (result)
			{
				result = validatePastedPOU(newPouName);
			}
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			// The exception's own message is replaced by this fixed text; details go only to the
			// exception log.
			_errorMsg = "PAS_copyPOU :: copyAndPaste error";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		return result;
	}

	/**
	 * Checks that the POU exists in both the EMF model and the AST
	 */
	private boolean validatePastedPOU(final String pastedPOUName)
	{
		// Both checks must pass: a POU present in the model but with no AST node still fails.
		Program pastedPou = ProjectNavigation.getPOUByName(pastedPOUName);

		if (pastedPou == null)
		{
			_errorMsg = "PAS_copyPOU :: POU is not in the EMF model";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		PElem astNode = AccessHalUtility.getInstance().getCorrrectAstNode(pastedPou);
		if (astNode == null)
		{
			_errorMsg = "PAS_copyPOU :: POU is not in the AST";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		return true;
	}

	/**
	 * Finds the POU to be copied and adds it to the clipboard
	 *
	 * @throws ExecutionException
	 */
	private boolean copyPou(final String pouName, final String sourceProjectName) throws ExecutionException {
		Project sourceProject = null;
		// Project names match ignoring case and the first match wins; no match leaves
		// sourceProject null and yields the "Project does not exist" message.
		List<IPasProject> projects = PlatformLogicPlugin.getProjectManager().getProjects();
		for (IPasProject project : projects)
		{
			if (project.getName().equalsIgnoreCase(sourceProjectName))
			{
				sourceProject = project.getModel();
				break;
			}
		}

		if (sourceProject != null)
		{
			Program pou = ProjectNavigation.getPOUByName(sourceProject, pouName);
			if (pou != null)
			{
				// A fresh single-element list replaces any earlier nodes; the same list goes to
				// the clipboard and stays in _pouNodes for pastePou.
				_pouNodes = new ArrayList<>();
				_pouNodes.add(pou);
				PlatformLogicPlugin.getProjectManager().setClipboard(_pouNodes);
				return true;
			}

			_errorMsg = "PAS_copyPOU :: copyPou() failed - POU does not exist";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		_errorMsg = "PAS_copyPOU :: copyPou() failed - Project does not exist";
		Activator.getLogger().debug(_errorMsg);
		return false;
	}

	/**
	 * Checks that the pouName and newPouName are not the same if they are from
	 * the same project
	 *
	 * Checks that the newPouName conforms to IEC1131 standards
	 */
	private boolean validateName(final String pouName, final String newPouName, final String sourceProject, final POUContainer destinationFolder)
	{
		IPasProject project = PlatformLogicPlugin.getProjectManager().getActivePasProject();

		// Reusing the same name, ignoring case, is rejected only when the source project is the
		// active one; e.g. copying "Main" from another project as "MAIN" passes this check.
		if ((project.getName().equalsIgnoreCase(sourceProject)) && (pouName.equalsIgnoreCase(newPouName)))
		{
			_errorMsg = "PAS_copyPOU :: validateName() failed - pouName and newPouName are the same";
			Activator.getLogger().debug(_errorMsg);
			return false;
		}

		A61131NameValidation validater = new A61131NameValidation();
		// The new name is checked against the destination folder; on failure the validator's error
		// text is appended to the message.
		boolean isValid = validater.isPathAndNameValid(newPouName, destinationFolder);
		if (!isValid)
		{
			_errorMsg = new StringBuilder("PAS_copyPOU :: validateName() failed ").append(validater.getErrorText()).toString();
			Activator.getLogger().debug(_errorMsg);
		}

		return isValid;
	}

	/**
	 * Pastes the clipboard contents into the destinationFolder
	 */
	private PasteResultDetail pastePou(final POUContainer destinationFolder, final String copiedPouName, final String newPouName)
	{
		IEC1131PasteManager pasteManager = new IEC1131PasteManager();
		IEC1131NameCollisionManager nameCollisionManager = new IEC1131NameCollisionManager();
		// The forced new name is registered for the object type of the first clipboard node set by
		// copyPou.
		nameCollisionManager.forceNewNameForObjectWithType(newPouName, _pouNodes.get(0).getObjectType(), copiedPouName);

		// For each collision, the handler decides whether the copied POU is renamed, skipped or
		// aborts the paste.
		Consumer<NameCollisionDetail> collisionDetailHandler = new POUNewNameCollisionDetailHandler(copiedPouName, newPouName);
		nameCollisionManager.setNameCollisionDetailHandler(collisionDetailHandler);
		pasteManager.setNameCollisionManager(nameCollisionManager);
		PasteResultDetail result = pasteManager.performPasteFromClipboard(destinationFolder);

		return result;
	}

	/**
	 * Returns POUContainer from the given DestinationFolder name or
	 * if null or empty string is passed in, returns the root folder
	 * for program organizational units in this project
	 */
	private POUContainer getDestinationFolder(final String destinationFolderName)
	{
		POUContainer destinationFolder = null;
		Project project = PlatformLogicPlugin.getProjectManager().getActiveProject();

		// Null or empty selects the root POU container; any other value searches the nested
		// folders.
		if ((destinationFolderName == null) || destinationFolderName.isEmpty())
		{
			destinationFolder = (POUContainer) project.getChild(POUContainer.class);
		}
		else
		{
			ArrayList<POUContainerFolderImpl> folders = project.getAllNestedChildren(POUContainerFolderImpl.class);
			// The loop has no break, so if several folders share the name, ignoring case, the last
			// one visited wins; no match returns null.
			for (POUContainerFolderImpl folder : folders)
			{
				String name = folder.getName();
				if (name.equalsIgnoreCase(destinationFolderName))
				{
					destinationFolder = folder;
				}
			}
		}

		return destinationFolder;
	}

	/**
	 * Handles name collisions of the pasted POU: the copied POU is renamed to the
	 * new name, protected POUs are not pasted and hidden ones abort the paste.
	 */
	private class POUNewNameCollisionDetailHandler implements Consumer<NameCollisionDetail>
	{
		private String _copiedPouName;
		private String _newPouName;

		/**
		 * Constructor
		 *
		 * @param copiedPouName String
		 * @param newPouName String
		 */
		public POUNewNameCollisionDetailHandler(final String copiedPouName,final String newPouName)
		{
			_copiedPouName = copiedPouName;
			_newPouName = newPouName;
		}

		@Override
		public void accept(final NameCollisionDetail c)
		{
			// A PObject whose name matches the copied POU, ignoring case, is resolved by renaming
			// the pasted copy from its own name to the new name.
			PBaseObject copiedNode = c.getCopiedNode();
			if (copiedNode instanceof PObject)
			{
				if (_copiedPouName.equalsIgnoreCase(((PObject)copiedNode).getName()))
				{
					c.setCollisionResolution(NameCollisionDetail.CollisionResolution.RENAME_PASTED);
					c.setOldAndNewName(((PObject)copiedNode).getName(), _newPouName);
				}
			}
			//Protected POUs are not pasted; a hidden one aborts the paste
			if (copiedNode instanceof HalPouSource)
			{
				POUProtectionProperty protectionProp = ((HalPouSource)copiedNode).getPouProtectionProperty();
				// Any protection status other than NONE sets the resolution again, replacing a
				// rename chosen above for the same node.
				if (protectionProp != null && (protectionProp.getProtectionStatus() != ProtectionStatus.NONE))
				{
					Program copiedPou = (Program)copiedNode;
					if (copiedPou.isHidden())
					{
						// A hidden protected POU aborts the whole paste, while a visible one is
						// only left out.
						c.setCollisionResolution(NameCollisionDetail.CollisionResolution.ABORT);
					}
					else
					{
						c.setCollisionResolution(NameCollisionDetail.CollisionResolution.DO_NOT_PASTE);
					}
					return;
				}
			}
		}
	}
}
