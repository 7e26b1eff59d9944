/*
 * Makes the page behind a block, addressed by ProgramPath, independent of the rest of the multi
 * project. startCommand resolves the path, finds the page definition, and passes its page to
 * makeBlockIndependent. makeBlockIndependent asks a MultiBlockIndependentController whether
 * independence is allowed, and finishes the operation only when no message comes back. Every path
 * fills both MethodResult and MethodMessage. A RuntimeException anywhere in the flow is logged and
 * its message is returned.
 */
package com.dravera.pas.pmulti.integration.pasapicommand.dev;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.IPASAPIManager;
import com.dravera.pas.pmulti.diagram.custom.page.independence.MultiBlockIndependentController;
import com.dravera.pas.pmulti.integration.Activator;
import com.dravera.pas.pmulti.integration.pasapicommand.BasePMultiAPICommand;
import com.dravera.pas.pmulti.integration.util.ProjectUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ProtectionStatus;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

public class PAS_makeBlockIndependentMulti extends BasePMultiAPICommand {

	protected static String PARAM_NOT_PROVIDED = "A mandatory parameter was not provided";
	/**
	 * Message returned when either the block instance or its page definition cannot be found.
	 */
	protected static String Multi_Object_DOES_NOT_EXIST = "The Multi Object does not exist";

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.makeBlockIndependentMulti";
	}

	/**
	 * This method initializes the object.
	 */
	@Override
	public boolean initialise(Map<String, Object> paramData, IPASAPIManager mgr) {
		// Adds no checks of its own; acceptance of the parameters is left entirely to the base
		// class.
		return super.initialise(paramData, mgr);
	}

	/**
	 * This method invokes the command.
	 */
	@Override
	public Map<String, Object> startCommand() {
		Activator.getLogger().debug("Start PAS_makeBlockIndependentMulti :: startCommand () method.");
		Map<String, Object> methodResult = new HashMap<String, Object>();

		try {
			String programPath = (String) getParamData().get("ProgramPath");

			Link progLink = new Link(programPath);
			// A path with no domain is placed in the MULTI domain before lookup, the same as in
			// the delete command.
			if (progLink.getDomain() == null) {
				progLink = new LinkBuilder(Link.Domain.MULTI).add(progLink).toLink();
			}

			TBlockInstance bi = MultiInstanceController.getInstance(ProjectUtils.getActiveProject())
					.findBlockInstance(progLink);

			if (bi != null) {
				// A block whose type name matches a component-block type page in the active
				// project counts as a CB type, and that flag is passed to getPageDefinition. A
				// block with no abstract block never counts as a CB type.
				boolean isCBType = (bi.getAbstractBlock() == null ? false
						: (MultiModelUtils.getCBTypePageByName(bi.getAbstractBlock().getTypeName(),
								ProjectUtils.getActivePasProject()) != null));
				PageDefinition pageDef = getPageDefinition(bi, isCBType);

				if (pageDef != null) {
					boolean result = true;
					String errorMsg = this.makeBlockIndependent(pageDef.getPage());
					// An empty message means success. Any text is the controller's reason for
					// refusing, and it is returned as MethodMessage with MethodResult false.
					if (!errorMsg.equalsIgnoreCase("")) {
						result = false;
					}
					// set the methodResult and the errorMsg
					methodResult.put("MethodResult", result);
					methodResult.put("MethodMessage", errorMsg);

				} else {
					methodResult.put("MethodResult", false);
					methodResult.put("MethodMessage", PAS_makeBlockIndependentMulti.Multi_Object_DOES_NOT_EXIST);
				}
			} else {
				methodResult.put("MethodResult", false);
				methodResult.put("MethodMessage", PAS_makeBlockIndependentMulti.Multi_Object_DOES_NOT_EXIST);
			}
			Activator.getLogger().debug("End PAS_makeBlockIndependentMulti :: startCommand () method.");
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
		}
		return methodResult;

	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		return null;
	}

	/**
	 * This method makes a page or a block independent from the rest of the MULTI
	 * Project.
	 * 
	 * @param rootPage: the page that will be independent
	 * @return errorMsg: String: contains the error message if it is the case
	 */
	private String makeBlockIndependent(Page rootPage) {

		// The same page is both the controller's root and the subject of the check below, with
		// ProtectionStatus.NONE passed unchanged.
		MultiBlockIndependentController controller = new MultiBlockIndependentController(rootPage,
				ProtectionStatus.NONE);

		String message = controller.canPerformBlockIndependence(rootPage).getMsg();

		// finish is called only after the check returns an empty message, so a refused request
		// never reaches it.
		if (message.isEmpty()) {
			controller.finish();
		}

		return message;
	}
}
