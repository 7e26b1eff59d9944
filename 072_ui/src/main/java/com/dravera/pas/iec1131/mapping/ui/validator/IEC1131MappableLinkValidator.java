package com.dravera.pas.iec1131.mapping.ui.validator;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.iec1131.mapping.ui.resources.PluginTexts;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableLinkValidator;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.osgi.util.NLS;

/**
 * Validator for {@link Link} instances.
 * 
 * Checks that the first element of the link (after removing its head) names a program pou.
 * If that pou is found but is no program, an error message is returned.
 */
public class IEC1131MappableLinkValidator implements IMappableLinkValidator {

	@Override
	public String getErrorMessage(IPasProject project, Link link) {
		/* Check that first part of the link is only a program */
		String pouName = link.removeHead().getHead().getType();
		NamedPouGetter pouGetter = new NamedPouGetter(pouName);
		AstController ctrler = AstControllerFactory.getInstance().getAstController(project.getModel());
		// Without an AST controller the pou cannot be looked up, so the link is accepted rather
		// than rejected.
		if (ctrler == null) {
			return null;
		}
		ctrler.getAstRoot().apply(pouGetter);
		// An unknown pou name is not an error here; only a pou that is found but is not a program
		// produces a message.
		if (pouGetter.getNamedPou() != null) {
			if (!(pouGetter.getNamedPou() instanceof AProgramPou)) {
				String addressString = LinkResolverService.getInstance().getDisplayableFormat(project,
						ILinkResolver.DisplayFormat.GEN_NAMESPACE_NAME, link);
				return NLS.bind(PluginTexts.IEC1131MappableLinkValidator_AddressNotRootedInProgramError, 
						pouName, addressString);
			}
		}
		// Null signals a valid link.
		return null;
	}
}
