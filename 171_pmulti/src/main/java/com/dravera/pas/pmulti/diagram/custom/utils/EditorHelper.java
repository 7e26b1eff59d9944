/*
 * Decides whether a page's editor may open: the page definition must exist and belong to a
 * project, and its page must not be read-protected; if any check fails the result is false.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Whether the editor of a page may be opened.
 */
public final class EditorHelper {

	private EditorHelper() {
	}

	/**
	 * @return whether the page can be shown: it belongs to a project and is not protected against
	 *         reading
	 */
	public static boolean canOpenEditor(PageDefinition pageDef) {
		return pageDef != null && pageDef.getProject() != null && !MultiModelUtils.isReadProtected(pageDef.getPage());
	}
}
