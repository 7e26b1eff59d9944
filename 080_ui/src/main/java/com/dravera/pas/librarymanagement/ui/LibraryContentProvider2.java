/*
 * Supplies the children for the compare-view tree. An open project yields one provider that wraps
 * its library, and a library yields one provider per element carrying its file-system checksum,
 * formatted modification date, manufacturer and comment. In a file-system comparison, library
 * elements are kept only if isOnFS finds something on the file system. That check builds a POU use
 * tree for the element, takes the root POUs that use it, and tests each root, the root's potential
 * instances and the element's own potential instances. The filter reads whatever configuration was
 * last passed to setCompareConfiguration.
 */
package com.dravera.pas.librarymanagement.ui;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUseTreeBuilder;
import com.dravera.pas.hal.pouusetree.visitors.RootNodeGetter;
import com.dravera.pas.librarymanagement.Library;
import com.dravera.pas.librarymanagement.LibraryElement;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.librarymanagement.LibraryManagementFactory;
import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.gui.compare.actions.CompareActionRegistry;
import com.dravera.pas.platform.gui.compare.internal.project.CompareConfigurationAware;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.library.proxy.LibElement;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.logic.logicaladdress.MultiPotentialInstances;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * This class provides the children for projects and libraries shown in the tree of compare views.
 */
public class LibraryContentProvider2 implements ITreeContentProvider, CompareConfigurationAware {
    /**
     * Set from outside through setCompareConfiguration and read once per library element in
     * getChildren to decide whether file-system filtering applies.
     */
    private CompareConfiguration configuration;

    @Override
    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    @Override
    public Object[] getElements(Object inputElement) {
        // Top-level elements go through the same path as children, so the viewer input must itself
        // be an IPasObjectProvider.
        return getChildren(inputElement);
    }

    @Override
    public Object[] getChildren(Object parentElement) {
        // Any element that is not an IPasObjectProvider throws a ClassCastException here; the
        // wrapped object picks which branch runs.
        final Object parent = ((IPasObjectProvider) parentElement).getPasObject();

        if (ProjectManager.isOpenIPasProject(parent)) {
            final IPasProject pasProject = (IPasProject) parent;

            // Returns null when the project has no library yet, which the next statement handles.
            final Library library = LibraryManagement.getDefault().getLibraryManager()
                    .getProjectLibrary(pasProject.getEclipseProject());

            // show empty library if no library has been created yet
            return new IPasObjectProvider[]{
                    new ChecksummedObjectProvider(library == null ?
                            LibraryManagementFactory.eINSTANCE.createLibrary() :
                            library, 100, null)
            };
        } else if (parent instanceof Library) {
            final List<IPasObjectProvider> result = new ArrayList<IPasObjectProvider>();

            for (LibraryElement libraryElement : ((Library) parent).getElements()) {
                // Filtering happens only in file-system comparisons; otherwise every element of
                // the library is listed, in the library's own order.
                if (CompareActionRegistry.isFSComparison(configuration) && !isOnFS(libraryElement))
                    continue;

                // The date is formatted here so the provider holds display text rather than the
                // raw value.
                final String formattedDate = Utils.formatDate(libraryElement.getLastModificationDate());
                result.add(new ChecksummedObjectProvider(libraryElement,
                        0,
                        libraryElement.getFsChecksum(),
                        formattedDate,
                        libraryElement.getManufacturerName(),
                        libraryElement.getComment()));
            }

            // Passing EMPTY_LIST gives a typed IPasObjectProvider array; an empty or fully
            // filtered library yields an empty array.
            return result.toArray(IPasObjectProvider.EMPTY_LIST);
        } else {
            return IPasObjectProvider.EMPTY_LIST;
        }
    }

    @Override
    public boolean hasChildren(Object element) {
        // Library nodes always report no children, so they are not offered for expansion; for any
        // other element the full child list is computed just to test whether it is empty.
        return !(element instanceof Library) && getChildren(element).length > 0;
    }

    @Override
    public Object getParent(Object element) {
        // Returning null means the viewer cannot find a parent by walking upward from an element.
        return null;
    }

    @Override
    public void dispose() {
    }

    @Override
    public void setCompareConfiguration(CompareConfiguration configuration) {
        this.configuration = configuration;
    }

    // true if a root POU of the element, a potential instance of one, or a potential instance of the element itself is on FS
    private boolean isOnFS(LibraryElement libraryElement) {
        // The project is resolved once and reused for every link tested below.
        final IPasProject pasProject = getPasProject(libraryElement);

        // The search stops at the first link found on the file system, checking root POUs and
        // their potential instances before the element's own potential instances.
        for (IPOUUsageNode rootNode : getRootPOUNodes(libraryElement)) {
            Link pouUsageNodeLink = toLink(rootNode.getNodeName());

            if (DeploymentUtilities.isOnFS(pasProject, pouUsageNodeLink))
                return true;

            for (Link potentialLink : getPotentialInstances(pasProject, pouUsageNodeLink)) {
                if (DeploymentUtilities.isOnFS(pasProject, potentialLink))
                    return true;
            }
        }

        // Reached only when no root POU matched; only the potential instances of the element's own
        // link are tested here, not the link itself.
        Link libraryElementLink = toLink(libraryElement.getElementName());

        for (Link potentialLink : getPotentialInstances(pasProject, libraryElementLink)) {
            if (DeploymentUtilities.isOnFS(pasProject, potentialLink))
                return true;
        }

        return false;
    }

    private Collection<IPOUUsageNode> getRootPOUNodes(LibraryElement libraryElement) {
        Project prj = libraryElement.getProject();
        AstController controller =
                AstControllerFactory.getInstance().getAstController(prj);
        // A controller already held by the factory for the project is reused; otherwise one is
        // created against the library proxy's root element.
        if (controller == null) {
            final LibElement libraryProject =
                    com.dravera.pas.platform.library.proxy.Library.getInstance().getRootElement();
            controller = AstControllerFactory.getInstance().createAstController(prj, libraryProject);
        }

        NamedPouGetter namedPouGetter = new NamedPouGetter(libraryElement.getElementName());
        // The getter must be applied before getNamedPouAsElem is read, because it collects the
        // named POU while visiting.
        controller.apply(namedPouGetter);

        POUUseTreeBuilder pouUseTreeBuilder = new POUUseTreeBuilder(controller, true);

        // Root nodes are looked up in the freshly built use tree for the POU found by name.
        RootNodeGetter rootNodeGetter = new RootNodeGetter(pouUseTreeBuilder.getPouUseTree());
        return rootNodeGetter.getRootPOUNodes(namedPouGetter.getNamedPouAsElem());
    }

    private Collection<Link> getPotentialInstances(IPasProject pasProject, Link link) {
        MultiPotentialInstances multiPotentialInstances = new MultiPotentialInstances();
        // A new MultiPotentialInstances is created on every call; nothing is cached between
        // lookups.
        return multiPotentialInstances.getPotentialInstances(link, pasProject);
    }

    private IPasProject getPasProject(LibraryElement libraryElement) {
        return PlatformLogicPlugin.getProjectManager().getPasProject(libraryElement.getProject());
    }

    private Link toLink(String name) {
        // Builds a single-segment IEC 1131 link, passing the name as both arguments of add.
        return new LinkBuilder(Link.Domain.IEC1131).add(name, name).toLink();
    }
}
