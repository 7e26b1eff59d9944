/*
 * Renaming runs in two phases. The model changes are made by doRename, inside one undoable command
 * of the object's editing domain, or directly when the object has no domain. The follow-up work
 * then runs outside that command: the instance tree is refreshed, link listeners are notified, the
 * files are saved and the editors are refreshed. The changed set is shared by both phases and is
 * filled only by doRename. The page's old link must be read before the command runs, because
 * setting the name changes the link.
 */
package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import java.io.IOException;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Renames a multi object (a block, a page) as the rename wizard asks: the name is set in a
 * transaction of the object's editing domain (a page's interface and display names and its type's
 * interface name too, as New Page names them), and the link addresses of the interfaces on the
 * same page that name the old object ("old.interface") are made to name the new one. The instance
 * tree is built again; the link listeners hear that a page's link changed, so its deployments and
 * mappings name it anew. The page and the programs container are saved and the project view and
 * the open editors show the new name.
 */
public final class RenameUtils {

	private RenameUtils() {
	}

	/**
	 * @param obj the object renamed
	 * @param oldName its name before
	 * @param newName its new name
	 * @param changed collects every object the rename changed
	 */
	public static void rename(final PObject obj, final String oldName, final String newName, final Set<EObject> changed) {
		// A null oldName does not stop the rename; it only skips rewriting the interface addresses
		// in doRename.
		if (obj == null || newName == null || newName.equals(oldName)) {
			return;
		}
		TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(obj);
		// a page's link is made of its name
		Link oldLink = obj instanceof PageDefinition ? ((PageDefinition) obj).getLink() : null;
		// Wrapping the work lets the same steps run both in the command and directly.
		Runnable work = () -> doRename(obj, oldName, newName, changed);
		if (domain == null) {
			work.run();
			return;
		}
		// Executing through the command stack makes the whole rename one undo step, labelled with
		// the old name.
		domain.getCommandStack().execute(new RecordingCommand(domain, "Rename " + oldName) {
			@Override
			protected void doExecute() {
				work.run();
			}
		});
		// Only a page definition or a block has a page to save; any other object is renamed but
		// nothing is saved.
		Page page = obj instanceof PageDefinition ? ((PageDefinition) obj).getPage()
				: obj instanceof AbstractBlock ? ((AbstractBlock) obj).getPage() : null;
		// Without a project, both the tree refresh and the link notification are skipped.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(obj);
		if (project != null) {
			// the instances take the new names in their links; the deployments and mappings of a
			// page follow its new link
			MultiInstanceController.getInstance(project).refreshTree();
			if (oldLink != null) {
				// The new link is read after the command has run, so it already carries the new
				// name.
				PlatformLinkNotifier.getInstance().notifyObjectRefactored(project, Link.Domain.MULTI, oldLink,
						((PageDefinition) obj).getLink());
			}
		}
		if (page != null) {
			MultiModelUtils.savePage(page, true);
			PageDefinition def = page.getPageDefinition();
			if (def != null && def.getProgramsContainer() != null && def.getProgramsContainer().eResource() != null) {
				try {
					def.getProgramsContainer().eResource().save(MultiModelUtils.getSaveOptions());
				} catch (IOException e) {
					// The failure is logged and not rethrown, so the rename stays in the model
					// even if the container is not saved.
					ExceptionLogger.logException(e);
				}
			}
		}
		if (PmultiGUIUtil.isGuiOn()) {
			// the project view, the properties view and the open editors' titles take the new name
			PmultiGUIUtil.refreshEditorsAfterRename();
		}
	}

	private static void doRename(PObject obj, String oldName, String newName, Set<EObject> changed) {
		obj.setName(newName);
		changed.add(obj);
		if (obj instanceof PageDefinition) {
			PageDefinition def = (PageDefinition) obj;
			def.setInterfaceName(newName);
			def.setDisplayName(newName);
			if (def.getPageDefinitionType() != null) {
				// For example, a new name "Pump" gives the type's interface name "PumpType".
				def.getPageDefinitionType().setInterfaceName(newName + "Type");
			}
		}
		// A page definition returns here because it is not a block, and without an old name there
		// is no prefix to match.
		if (!(obj instanceof AbstractBlock) || oldName == null) {
			return;
		}
		Page page = ((AbstractBlock) obj).getPage();
		if (page == null) {
			return;
		}
		// The trailing dot keeps "Pump2.out" from matching the old name "Pump". If "Pump" is
		// renamed "Valve", then "Pump.out" becomes "Valve.out", while a bare "Pump" is left
		// unchanged.
		String oldPrefix = oldName + ".";
		// eAllContents walks the whole containment tree of the page, so interfaces of every block
		// on it are checked.
		for (java.util.Iterator<EObject> it = page.eAllContents(); it.hasNext();) {
			EObject o = it.next();
			if (o instanceof BlockInterface) {
				BlockInterface iface = (BlockInterface) o;
				String address = iface.getLinkAddress();
				if (address != null && address.startsWith(oldPrefix)) {
					iface.setLinkAddress(newName + "." + address.substring(oldPrefix.length()));
					changed.add(iface);
				}
			}
		}
	}
}
