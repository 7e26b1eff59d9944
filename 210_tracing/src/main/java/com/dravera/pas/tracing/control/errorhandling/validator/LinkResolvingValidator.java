/*
 * Resolves the links of trace variables and of IEC1131 condition operands against the current
 * project. It records an error when a link does not resolve, when a type along the link differs
 * from the resolved element's type, or when a node on the element's instance tree path is rejected
 * by the hidden-node filter. At most one error is made per link, since protection is checked only
 * after every type matches. Operand checks stop once the blocker's flag is off; trace variables
 * are checked whenever a project is available.
 */
package com.dravera.pas.tracing.control.errorhandling.validator;

import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.treehierarchy.CertifiedAndHiddenFilter;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.tracing.control.errorhandling.TRError;
import com.dravera.pas.tracing.control.errorhandling.TRErrorCode;
import com.dravera.pas.tracing.control.errorhandling.TRErrorDetail;
import com.dravera.pas.tracing.model.TRObject;
import com.dravera.pas.tracing.model.TROperand;
import com.dravera.pas.tracing.model.TRVariable;

import java.util.List;
import java.util.Optional;

public class LinkResolvingValidator extends TRStopConditionValidationBlocker {
	private VarContextGetter _vcg = new VarContextGetter();

	@Override
	public TRObject caseTRVariable(TRVariable trVar) {
		IPasProject pasProject = getPasProject();
		if (pasProject != null) {
			Link varLink = trVar.getVarLink();
			validateVarLink(trVar.getId(), pasProject, varLink,
					TRErrorCode.ERROR_CANNOT_RESOLVE_VARIABLE_LINK);
		}

		return trVar;
	}

	/**
	 * The error stays null when the link is null or every check passes, and it is passed to
	 * addError in either case.
	 */
	private void validateVarLink(String trVarId, IPasProject pasProject, Link varLink, TRErrorCode potentialError) {
		TRError error = null;
		if (varLink != null) {
			// This display form of the link is the path that every message for this link quotes.
			String instancePath = LinkResolverService.getInstance().getDisplayableFormat(pasProject,
					ILinkResolver.DisplayFormat.INSTANCE_PATH, varLink);
			// Resolution uses the link with removeTailTypes applied, while the loop below compares
			// against the element types of the unmodified link.
			LinkResult resolveResult = LinkResolverService.getInstance().resolve(pasProject,
					varLink.removeTailTypes());
			if (resolveResult.getInterface() != null) {
				Link resolvedLink = resolveResult.getInterface().getLink();
				List<Link> resolvedElements = resolvedLink.getElementsAsList();
				List<Link> traceVarLinkElements = varLink.getElementsAsList();
				// The resolved link must have at least as many elements as the trace link, or
				// get(i) throws. Types compare without case, so INT against int passes, while INT
				// against DINT stops the loop with parameters path, INT, DINT.
				for (int i = 0; i < traceVarLinkElements.size(); i++) {
					String expectedType = traceVarLinkElements.get(i).getType();
					String actualType = resolvedElements.get(i).getType();
					if (!expectedType.equalsIgnoreCase(actualType)) {
						error = new TRError(trVarId, varLink,
								new TRErrorDetail(TRErrorCode.ERROR_TYPE_NAME_CHANGED));
						error.populateDefaultErrorMessage(new String[] { instancePath, expectedType, actualType });
						break;
					}
				}
				if (error == null) {
					error = checkProtection(varLink, pasProject, trVarId, instancePath);
				}
			} else {
				// The caller picks this code, so variables and condition operands report different
				// resolution errors.
				error = new TRError(trVarId, varLink, new TRErrorDetail(potentialError));
				error.populateDefaultErrorMessage(new String[] { instancePath });
			}
		}
		
		addError(error);
	}

	/**
	 * Resolves the full link again and casts its interface to IEC1131DomainObject. A null
	 * interface or a null or empty path yields null; otherwise the first path node the filter
	 * rejects yields ERROR_PROTECTED_VARIABLE.
	 */
	private TRError checkProtection(Link varLink, IPasProject pasProject, String trVarId, String instancePath) {
		LinkResult result = LinkResolverService.getInstance().resolve(pasProject, varLink);
		IMInterface iface = result.getInterface();
		if (iface != null) {
			List<IITNode> itPath = ((IEC1131DomainObject) iface).getITPath();
			if (itPath != null && !itPath.isEmpty()) {
				CertifiedAndHiddenFilter isShownPredicate = new CertifiedAndHiddenFilter();
				Optional<IITNode> isHiddenOptional = itPath.stream().filter(isShownPredicate.negate()).findFirst();
				if (isHiddenOptional.isPresent()) {
					TRError error = new TRError(trVarId, varLink,
							new TRErrorDetail(TRErrorCode.ERROR_PROTECTED_VARIABLE));
					error.populateDefaultErrorMessage(new String[] { instancePath });
					return error;
				}
			}
		}
		return null;
	}

	@Override
	public TRObject caseTROperand(TROperand object) {
		if (shouldStopConditionBeValidated() && object.getOperand() != null && !object.getOperand().isEmpty() ) {
			IPasProject pasProject = getPasProject();
			if (pasProject != null) {
				Link varLink = new Link(object.getOperand());
				// A link with no domain, or with a domain other than IEC1131, is not resolved
				// here.
				if (varLink.getDomain() != null && varLink.getDomain().equals(Link.Domain.IEC1131)) {
					validateVarLink(object.getId(), pasProject, varLink, TRErrorCode.ERROR_CANNOT_RESOLVE_CONDITION_LINK);
				}
			}
		}
		return object;
	}

	@Override
	public void resetTransientContext() {
		_vcg.reset();
		super.resetTransientContext();
	}
}
