/*
 * Deletes a multi object addressed by ProgramPath. The target is either a block instance, or the
 * multi block behind an interface instance of a compound block. The path is resolved in the active
 * project's instance tree and the target is removed with the inherited deleteMultiObject. The
 * owning page definition is then saved when it still exists. MethodResult is false when the
 * instance, its block or its page definition cannot be found.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.ITInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.ComponentUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements the Command to delete a block from the MultiProgram
 * 
 */
public class PAS_deleteBlockFromMultiProgram extends BasePMultiAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.deleteBlockFromMultiProgram";
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method invokes the command.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Map<String, Object> methodResult = new HashMap<>();

		String programPath = (String) getParamData().get("ProgramPath");

		Link progLink = new Link(programPath);
		// A path with no domain is placed in the MULTI domain before lookup, so callers may pass
		// bare paths.
		if (progLink.getDomain() == null) {
			progLink = new LinkBuilder(Link.Domain.MULTI).add(progLink).toLink();
		}

		ITInstance inst = MultiInstanceController.getInstance(ProjectUtils.getActiveProject())
				.findInstance(progLink);

		TBlockInstance bi = null;
		AbstractBlock abstractBlock = null;

		if (inst instanceof TBlockInstance) {
			bi = (TBlockInstance) inst;
			abstractBlock = bi.getAbstractBlock();

		} else if (inst instanceof TInterfaceInstance) {
			TInterfaceInstance ti = (TInterfaceInstance) inst;
			if (ti.getBlock() != null) {
				bi = ti.getBlock();
				if (bi.getAbstractBlock() instanceof CompoundBlock) {
					abstractBlock = ComponentUtils.getMultiBlockByInterface((CompoundBlock) bi.getAbstractBlock(),
							ti.getBlockInterface());
				} else {
					// Clearing bi sends any interface of a non-compound block to MethodResult
					// false.
					bi = null; // an error condition
				}
			}
		}

		if (bi != null) {
			PageDefinition pageDef = getPageDefinition(bi, false);
			if (pageDef != null) {
				if (abstractBlock != null) {
					deleteMultiObject(abstractBlock);
				} else {
					deleteMultiObject(bi.getPage());
				}
				// save the page unless the instance itself is a page definition
				if (!(bi instanceof PageDefinition) && ((bi.getPage() == null) || (abstractBlock != null))) {
					savePage(pageDef);
				}

				methodResult.put("MethodResult", true);
			} else {
				methodResult.put("MethodResult", false);
			}
		} else {
			methodResult.put("MethodResult", false);
		}

		return methodResult;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}
}
