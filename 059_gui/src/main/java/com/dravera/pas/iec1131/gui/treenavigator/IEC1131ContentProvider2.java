/*
 * Supplies the tree of an IEC 1131 project to a compare viewer, wrapping each shown model object
 * in a ChecksummedObjectProvider that carries a checksum, modification date, author and comment.
 * getChildren does the work: an open project yields its global variables, type container and POU
 * container, while POUs, containers and folders yield their visible children. When the stored
 * compare configuration marks a file-system comparison, programs not found on the file system are
 * dropped. Folders that this filter leaves empty are dropped too, which makes getChildren and
 * hasChildren call each other recursively. The file-system checks read the configuration stored by
 * setCompareConfiguration, and they resolve POU usage through the AST controller and the
 * potential-instances service.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.TypesDependentPOUCollector;
import com.dravera.pas.hal.builder.runtimemodel.logic.HalPouSourceUtils;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.iec1131.gui.compare.CompareFSUtils;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.logic.protection.CRCUtils;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.utils.MD5Calculator;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.library.proxy.Library;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IPotentialInstances;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * A TreeContentProvider for input in a <code>CompareViewerSwitchingPane</code> to display IEC1131 Programs.
 * 
 */
public class IEC1131ContentProvider2 implements ITreeContentProvider,
		CompareConfigurationAware {

	/**
	 * Set through setCompareConfiguration and read only by isFSComparison, to decide whether the
	 * file-system filter applies.
	 */
	private CompareConfiguration _configuration;

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#dispose()
	 */
	public void dispose() {

	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	public Object[] getChildren(final Object parentElement) {
		// Elements handed to this provider are expected to be IPasObjectProvider wrappers, and the
		// tree logic works on the wrapped model object; any other element fails this cast.
		final Object parent = ((IPasObjectProvider) parentElement).getPasObject();

		if (ProjectManager.isOpenIPasProject(parent)) {
			final Project model = ((IPasProject) parent).getModel();

			final List<IPasObjectProvider> children = new ArrayList<IPasObjectProvider>();
			String gvCRC = null;// null means 'undefined' i.e. not yet calculated!
			final GlobalVariables globalVariables = (GlobalVariables)model.getChild(GlobalVariables.class);
			// If reading or hashing the source throws, the exception is logged and the global
			// variables node is still added, with a null checksum.
			try {
				String globalSource = CompareFSUtils.getGlobalVariablesSource(globalVariables);
				if (isFSComparison()) {
					// For a file-system comparison the model source is replaced by the contents
					// obtained for the project, with the model source passed in.
					globalSource = CompareFSUtils.getGlobalVariablesContents((IPasProject)parent, globalSource);
				}
				// Hashing the normalised text rather than the raw source means that two sources
				// which normalise to the same text get the same checksum.
				final String globalSourceNormalized = HalPouSourceUtils.normaliseSource(globalSource);
				gvCRC = MD5Calculator.toMD5HexStr(globalSourceNormalized);
				gvCRC = MD5Calculator.stripCRC(gvCRC);//mapping long to short CRC
			}catch (final Exception e) {
				ExceptionLogger.logException(e);
			}

			// A missing date becomes an empty string rather than null.
			String lastModificationDate = (globalVariables.getLastModificationDate() != null ? Utils
					.formatDate(globalVariables.getLastModificationDate()) : "");

			// The three top-level nodes get the distinct second arguments 40, 30 and 20; only the
			// global variables node carries a checksum and metadata.
			children.add(new ChecksummedObjectProvider(globalVariables, 40,
					gvCRC, lastModificationDate, globalVariables.getAuthor(), ""));
			children.add(new ChecksummedObjectProvider(model.getChild(TypeContainer.class), 30, null));
			children.add(new ChecksummedObjectProvider(model.getChild(POUContainer.class), 20, null));
			return children.toArray(IPasObjectProvider.EMPTY_LIST);
		}
		// POUs, POU containers, type containers and POU folders list their children; any other
		// object gets an empty array.
		if (parent instanceof POU || parent instanceof POUContainer || parent instanceof TypeContainer || parent instanceof POUContainerFolder) {
			final ArrayList<IPasObjectProvider> listToShow = new ArrayList<IPasObjectProvider>();
			for (int i = 0; i < ((PBaseObject) parent).getChildren().size(); i++) {
				PBaseObject child = null;

				child = (PBaseObject) ((PBaseObject) parent).getChildren().get(i);
				// Hidden POUs are left out, and containers and folders are always candidates; any
				// other kind of child is never shown.
				if ((child instanceof POU && !((Program) child).isHidden())
						|| ((child instanceof POUContainer) || (child instanceof TypeContainer) || (child instanceof POUContainerFolder))) {
					// These are the defaults for a child that matches none of the branches below:
					// no checksum, and empty text fields.
					String checksum = null;
					String lastModificationDate = "";
					String author = "";
					String comment = "";
					String id = "";
					if (child instanceof Program) {
						final Program program = (Program) child;
						// In a file-system comparison, a program that is not found on the file
						// system is left out of the tree entirely.
						if (isFSComparison() && !isOnFS(program)) {
							continue;//skip this program
						}
						// The program's checksum is its local CRC, shortened with stripCRC in the
						// same way as the global variables checksum.
						checksum = MD5Calculator.stripCRC(CRCUtils.calculateLocalCRC(program));
						lastModificationDate = (program.getLastModificationDate() != null ? Utils
								.formatDate(program.getLastModificationDate()) : "");
						author = program.getAuthor();
						comment = program.getComment();
					} else if (child instanceof POUContainerFolder) {
						// The folder is kept only if, under the same filter, it still has at least
						// one child; this recurses through hasChildren and getChildren on a fresh
						// wrapper.
						if (isFSComparison() && !hasChildren(new ChecksummedObjectProvider(child))) {
							continue;//skip this program folder
						}
						final POUContainerFolder container = (POUContainerFolder) child;
						lastModificationDate = (container.getLastModificationDate() != null ? Utils
								.formatDate(container.getLastModificationDate()) : "");
						author = container.getAuthor();
						comment = container.getComment();
					} else if (child instanceof TypeContainerFolder) {
						if (isFSComparison() && !hasChildren(new ChecksummedObjectProvider(child))) {
							continue;//skip this type folder
						}
						final TypeContainerFolder container = (TypeContainerFolder)child;
						lastModificationDate = (container.getLastModificationDate() != null ? Utils
								.formatDate(container.getLastModificationDate()) : "");
						author = container.getAuthor();
						comment = container.getComment();
						// Only type folders get an id, made from the folder name, an underscore
						// and the types-folder resource text; other nodes keep an empty id.
						id = container.getName() + "_" + ResourceMessages.TYPES_FOLDER;
					}
					listToShow.add(new ChecksummedObjectProvider(child, 0,
							checksum, lastModificationDate, author, comment, id));// TODO reduce this list here depending on the child
				}
			}
			return listToShow.toArray(IPasObjectProvider.EMPTY_LIST);
		}
		return IPasObjectProvider.EMPTY_LIST;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	public Object getParent(final Object element) {
		// Parents are not tracked, so null is returned for every element.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	public boolean hasChildren(final Object element) {
		// An element that is itself a ProgramImpl is reported as a leaf; for any other element,
		// getChildren is run in full, checksums and file-system checks included, just to test for
		// emptiness.
		if (!(element instanceof ProgramImpl) && getChildren(element).length > 0) {
			return true;
		}

		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	public Object[] getElements(final Object inputElement) {
		// The root elements are built in exactly the same way as children.
		return getChildren(inputElement);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, 
	 * 																java.lang.Object, 
	 * 																java.lang.Object)
	 */
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {

	}
		
	/* (non-Javadoc)
	 * @see com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware#setCompareConfiguration(org.eclipse.compare.CompareConfiguration)
	 */
	public void setCompareConfiguration(final CompareConfiguration configuration) {
		_configuration = configuration;
	}
	
	private boolean isFSComparison() {
		return CompareActionRegistry.isFSComparison(_configuration);
	}

	/**
	 * A PROGRAM is checked by its own link. Any other POU counts as present if a root POU that
	 * uses it, or a potential instance of such a root, is on the file system. If nothing matches,
	 * it returns false.
	 */
	private boolean isOnFS(final Program program) {//TODO so far only called for program containers, so this method works not fine
		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program.getProject());
		//TODO move to DeploymentUtilities
		if (program.getType() == ProgramType.PROGRAM_LITERAL) {
			return DeploymentUtilities.isOnFS(pasProject, program.getLink());
		}
		else {
			for (final IPOUUsageNode rootPOUNode : getRootPOUNodes(program)) {
				// The root node's name is turned into an IEC 1131 link so that it can be checked
				// against the deployment.
				final Link link = toLink(rootPOUNode.getNodeName());
				if (DeploymentUtilities.isOnFS(pasProject, link)) {
					return true;
				}
				for (final Link potentialInstance : getPotentialInstances(pasProject, link)) {
					if (DeploymentUtilities.isOnFS(pasProject, potentialInstance)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Finds the roots of the POU usage tree that lead to this program. The project's AST
	 * controller is reused, or one is created from the library root element when the factory has
	 * none yet.
	 */
	private Collection<IPOUUsageNode> getRootPOUNodes(final Program program) {
		final Project project = program.getProject();
		AstController astController = AstControllerFactory.getInstance().getAstController(project);
		if (astController == null) {
			final LibElement element = Library.getInstance().getRootElement();
			astController = AstControllerFactory.getInstance().createAstController(project, element);
		}

		final POUUseTreeBuilder pouUseTreeBuilder = new POUUseTreeBuilder(astController, true);
		final RootNodeGetter rootNodeGetter = new RootNodeGetter(pouUseTreeBuilder.getPouUseTree());
		final PElem elem = astController.getElemById(program.getId());
		// For a type declaration, the roots of every POU that depends on the types are merged; the
		// HashSet drops duplicate roots, and a null dependency collection gives an empty set.
		if (elem instanceof ATypesElem) {
			final Collection<IPOUUsageNode> rootPOUNodes = new HashSet<IPOUUsageNode>();
			final TypesDependentPOUCollector typesDependentPOUCollector = new TypesDependentPOUCollector();
			elem.apply(typesDependentPOUCollector);
			final Collection pous = typesDependentPOUCollector.getDependentPOUS();
			if (pous != null) {
				for (final Iterator it = pous.iterator(); it.hasNext();) {
					final PElem dependentPOU = (PElem)it.next();
					rootPOUNodes.addAll(rootNodeGetter.getRootPOUNodes(dependentPOU));
				}
			}
			return rootPOUNodes;
		}
		else {
			return rootNodeGetter.getRootPOUNodes(elem);
		}
	}

	private Collection<Link> getPotentialInstances(final IPasProject pasProject, final Link link) {
		//TODO refactor -> a method static in the service interface?
		final IPotentialInstances service = (IPotentialInstances)PASServicePlugin.getPASService(IPotentialInstances.class.getName());
		return service.getPotentialInstances(link, pasProject);
	}

	private Link toLink(final String pouName) {
		// The POU name is used as both arguments of the single link segment.
		return new LinkBuilder(Link.Domain.IEC1131).add(pouName, pouName).toLink();
	}

}
