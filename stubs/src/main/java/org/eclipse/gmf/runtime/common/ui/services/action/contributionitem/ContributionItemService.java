// Stand-in for org.eclipse.gmf.runtime.common.ui.services.action.contributionitem.ContributionItemService
// of the GMF runtime (not on Maven Central).
package org.eclipse.gmf.runtime.common.ui.services.action.contributionitem;

import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Adds the menu items of the diagram runtime's contribution item providers to a part's menus. This
 * product declares its diagram menu items as workbench object contributions and menu
 * contributions (added by the workbench through the registered context menu), and no
 * contribution item provider of the diagram runtime, so there is nothing to add here.
 */
public class ContributionItemService {

	private static final ContributionItemService INSTANCE = new ContributionItemService();

	public static ContributionItemService getInstance() {
		return INSTANCE;
	}

	/**
	 * The body is empty in this stub, so no items are ever added; the GMF service asks the
	 * contribution item providers registered with it to add their items to the menu.
	 */
	public void contributeToPopupMenu(IMenuManager popupMenu, IWorkbenchPart workbenchPart) {
		// no contribution item providers
	}
}
