/*
 * Serves an API command that puts read or write protection on a multi program page. startCommand
 * resolves ProgramPath to a block instance and checks whether its block type has a CB-type page.
 * It then fetches the page definition and builds a controller: MultiReadWriteProtectionController
 * for READ, MultiWriteProtectionController for WRITE. The controller is stamped with ProtectedBy
 * and the current date and checked with canProtectionContinue. finish is called only when that
 * check reports NO_ERROR. Each failure that returns a map sets MethodResult false with a
 * MethodMessage naming the step that failed.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.iec1131.dataservices.CheckReadWriteProtectPOUs;
import com.dravera.pas.iec1131.gui.editor.protection.actions.GeneralProtectionAction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.logic.protection.MultiCommonProtectionController;
import com.dravera.pas.pmulti.logic.protection.MultiProtectionRulesResultType;
import com.dravera.pas.pmulti.logic.protection.MultiReadWriteProtectionController;
import com.dravera.pas.pmulti.logic.protection.MultiWriteProtectionController;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class PAS_setMultiProgramProtection extends BasePMultiAPICommand {

	public PAS_setMultiProgramProtection() {

	}

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.setMultiProgramProtection";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> startCommand() {
		final Map<String, Object> methodResult = new HashMap<>();
		String protectionType = (String) getParamData().get("ProtectionType");
		String programPath = (String) getParamData().get("ProgramPath");
		String protectedBy = (String) getParamData().get("ProtectedBy");

		Link progLink = new Link(programPath);
		if (progLink.getDomain() == null) {
			progLink = new LinkBuilder(Link.Domain.MULTI).add(progLink).toLink();
		}

		TBlockInstance bi = MultiInstanceController.getInstance(ProjectUtils.getActiveProject()).findBlockInstance(new Link(programPath));
		if (bi != null) {
			// A block with no abstract block counts as not a CB type. Otherwise its type name is
			// looked up as a CB-type page, and the boolean result is passed to getPageDefinition.
			boolean isCBType = false;
			if (bi.getAbstractBlock() == null)
				isCBType = false;
			else
				isCBType = MultiModelUtils.getCBTypePageByName(bi.getAbstractBlock().getTypeName(), ProjectUtils.getActivePasProject()) != null;
			PageDefinition pageDef = getPageDefinition(bi, isCBType);
			if (pageDef != null) {
				Object protectionController = null;

				// Both sides are upper-cased, so read, Read and READ all select the read-write
				// controller. A null ProtectionType throws NullPointerException at this
				// comparison.
				if (ProtectionStatus.READ.name().toUpperCase().equals(protectionType.toUpperCase())) {

					IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(pageDef.getPage());

					// The anonymous CheckReadWriteProtectPOUs supplies a GeneralProtectionAction
					// whose pouNotIndependentPrompt returns YES without asking anyone. This lets
					// the API call proceed without user input.
					protectionController = new MultiReadWriteProtectionController(pageDef.getPage(), new CheckReadWriteProtectPOUs(pasProject) {
						@Override
						public GeneralProtectionAction promptAction() {
							return new GeneralProtectionAction() {
								@Override
								public PromptResponse pouNotIndependentPrompt(com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus newProtectionStatus, Project project, String enablingMethod) {
									return PromptResponse.YES;
								}
							};
						}
					});
				} else if (ProtectionStatus.WRITE.name().toUpperCase().equals(protectionType.toUpperCase())) {
					protectionController = new MultiWriteProtectionController(pageDef.getPage(), ProtectionStatus.WRITE);
				}

				// Any type other than READ or WRITE leaves the controller null. The command then
				// ends with an IllegalArgumentException instead of a result map.
				if (protectionController == null) {
					throw new IllegalArgumentException("Protection type is not supported: " + protectionType);
				}
				((MultiCommonProtectionController) protectionController).setProtectionBy(protectedBy);
				((MultiCommonProtectionController) protectionController).setProtectedOnDate(new Date());

				// Any result other than NO_ERROR is named in MethodMessage by its constant name,
				// and finish is not called.
				MultiProtectionRulesResultType protectValidationResult = ((MultiCommonProtectionController) protectionController).canProtectionContinue().getType();
				if (protectValidationResult == MultiProtectionRulesResultType.NO_ERROR) {
					((MultiCommonProtectionController) protectionController).finish();
					methodResult.put("MethodResult", true);
				} else {
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", "Pre validation of page for protection failed :" + protectValidationResult.name());
				}
			} else {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", "Page definition can't be found");
			}
		} else {
			methodResult.put("MethodResult", false);
			methodResult.put("MethodMessage", "Block instance can't be found");
		}
		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

}
