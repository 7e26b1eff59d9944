package com.dravera.pas.pmulti.diagram.gui.refactoring.wizards;

import java.io.IOException;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.RecordingCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditor;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

/**
 * Renames a multi object (a block, a page) as the rename wizard asks: the name is set in a
 * transaction of the object's editing domain (a page's interface and display names and its type's
 * interface name too, as New Page names them), and the link addresses of the interfaces on the
 * same page that name the old object ("old.interface") are made to name the new one. The page and
 * the programs container are saved and the project view shows the new name.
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
		if (obj == null || newName == null || newName.equals(oldName)) {
			return;
		}
		TransactionalEditingDomain domain = MultiModelUtils.getTransactionalEditingDomain(obj);
		Runnable work = () -> doRename(obj, oldName, newName, changed);
		if (domain == null) {
			work.run();
			return;
		}
		domain.getCommandStack().execute(new RecordingCommand(domain, "Rename " + oldName) {
			@Override
			protected void doExecute() {
				work.run();
			}
		});
		Page page = obj instanceof PageDefinition ? ((PageDefinition) obj).getPage()
				: obj instanceof AbstractBlock ? ((AbstractBlock) obj).getPage() : null;
		if (page != null) {
			MultiModelUtils.savePage(page, true);
			PageDefinition def = page.getPageDefinition();
			if (def != null && def.getProgramsContainer() != null && def.getProgramsContainer().eResource() != null) {
				try {
					def.getProgramsContainer().eResource().save(MultiModelUtils.getSaveOptions());
				} catch (IOException e) {
					ExceptionLogger.logException(e);
				}
			}
		}
		if (PmultiGUIUtil.isGuiOn()) {
			ProjectViewManager.getCommonViewer().refresh();
			// the page's open editor takes the page's new name as its title
			PmultiDiagramEditor editor = page == null ? null : PmultiGUIUtil.getOpenEditorWithGivenPage(page);
			if (editor != null) {
				editor.update(page.getPageDefinition());
			}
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
				def.getPageDefinitionType().setInterfaceName(newName + "Type");
			}
		}
		if (!(obj instanceof AbstractBlock) || oldName == null) {
			return;
		}
		Page page = ((AbstractBlock) obj).getPage();
		if (page == null) {
			return;
		}
		String oldPrefix = oldName + ".";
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
