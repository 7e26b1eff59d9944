/*
 * Builds the pmulti trees for an IEC 61131 POU context in three steps: resolve the context to a
 * PObject, collect the POU links to match, then scan every program page's blocks for aspect blocks
 * bound to one of those links. Each match whose block instance is found adds that instance's tree
 * under a fresh pmulti root, so a POU used by two blocks yields two subtrees.
 */
package com.dravera.pas.pmulti.logic.instancetree;

import com.dravera.pas.iec1131.logic.treehierarchy.FolderBasedFilteringPOUCollector;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiInstanceController;
import com.dravera.pas.pmulti.pmultiModel.ast.TBlockInstance;
import com.dravera.pas.pmulti.pmultiModel.instancetree.MultiInstanceTreeHelper;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * The instance trees of the aspect blocks of the program pages that use an IEC 61131 POU (the
 * context, the POU holding the context variable or the POUs of the context folder), under the
 * pmulti root.
 */
public class POUOrganizerStrategy implements IInstanceTreeOrganizerStrategy<Object> {

	private final Object _context;

	public POUOrganizerStrategy(Object context) {
		_context = context;
	}

	@Override
	public IPlatformInstanceTreeNode getRoot() {
		IPlatformInstanceTreeNode root = new ProjectOrganizerStrategy().createMultiRoot();
		PObject pou = getPou();
		Set<Link> pouLinks = new HashSet<Link>();
		// The container test comes before the ILinkable test, so a container is treated as a
		// folder: its POUs, including those in sub folders, are matched rather than its own link.
		if (pou instanceof IEC1131Container) {
			for (ProgramImpl folderPou : new FolderBasedFilteringPOUCollector()
					.getAllChildrenFromFolders((IEC1131Container) pou)) {
				pouLinks.add(folderPou.getLink());
			}
		} else if (pou instanceof ILinkable && ((ILinkable) pou).getLink() != null) {
			pouLinks.add(((ILinkable) pou).getLink());
		}
		// When there are no links (a null context, an empty folder or a POU without a link), the
		// bare root is returned. A non-empty set also means pou is non-null for the getProject
		// call below.
		if (pouLinks.isEmpty()) {
			return root;
		}
		// The program is looked up in the POU's own project, not in the active one.
		PasMultiProgram program = MultiModelUtils.getPasMultiProgramFromProject(pou.getProject());
		if (program == null || program.getProgramsContainer() == null) {
			return root;
		}
		for (PageDefinition pageDef : program.getProgramsContainer().getPageDefinitions()) {
			for (AbstractBlock block : pageDef.getPage().getBlocks()) {
				if (block instanceof AspectBlock && ((AspectBlock) block).getPOU() != null
						&& pouLinks.contains(((AspectBlock) block).getPOU().getLink())) {
					TBlockInstance instance = MultiInstanceController.getInstance(pageDef.getProject())
							.findBlockInstance(block.getLink());
					if (instance != null) {
						root.addChild(MultiInstanceTreeHelper.getInstanceTree(instance));
					}
				}
			}
		}
		return root;
	}

	private PObject getPou() {
		if (_context instanceof PObject) {
			return (PObject) _context;
		}
		if (_context instanceof IMAbstractVariable) {
			EObject container = ((IMAbstractVariable) _context).eContainer();
			// Walks up the EMF containment chain to the nearest PObject ancestor. When there is
			// none, the loop ends at null and null is returned.
			while (container != null && !(container instanceof PObject)) {
				container = container.eContainer();
			}
			return (PObject) container;
		}
		return null;
	}

}
