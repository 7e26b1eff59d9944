/*
 * A resolver for one link domain that turns links into results, one at a time or as a list, and
 * converts links to and from text in a chosen display format.
 */
package com.dravera.pas.platform.interaspect.services.logicaladdress;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.List;

public interface ILinkResolver {

	LinkResult resolve(IPasProject pasProject, Link link);

	List<LinkResult> resolve(IPasProject pasProject, List<Link> links);

	Link.Domain getDomain();

	/**
	 * The display format is chosen per call, so one resolver can serve every format listed in
	 * DisplayFormat.
	 */
	String getDisplayableFormat(IPasProject pasProject, DisplayFormat displayFormat, Link link);

	Link getLinkFromDisplayableFormat(IPasProject pasProject, DisplayFormat displayFormat, String displayableValue);

	/**
	 * Creates a link from the given displayable value. The default implementation ignores
	 * <code>useConsistencyDialog</code> and delegates to the three-argument variant.
	 */
	default Link getLinkFromDisplayableFormat(IPasProject pasProject, DisplayFormat displayFormat, String displayableValue, final boolean useConsistencyDialog) {
		// The flag is dropped here, so an implementation that needs the consistency dialog must
		// override this four-argument method itself.
		return this.getLinkFromDisplayableFormat(pasProject, displayFormat, displayableValue);
	}

	/**
	 * Lists the text forms a link can be written in or read from; callers pick one through the
	 * displayFormat parameter of both conversion methods.
	 */
	public enum DisplayFormat {
		GEN_NAMESPACE_NAME, GEN_NAMESPACE_NAME_NO_PROJ, INSTANCE_PATH, USER_PRG, LINK_FROM_FQVN, PASSERVER_TEST, RTP_INSTANCE_PATH, FQVN, VW_IPATH, VAR_AND_TYPE_MAPPING, VAR_AND_TYPE_DIAG, DIAG_PATH_TYPE, DIAG_PATH_INSTANCE,
		USER_READABLE_UNRESOLVED_LINK, CONSISTENT_LANG_INDEPENDENT
	}

}
