/*
 * Supplies the children, parents and expand state of the IEC 1131 project tree on top of an EMF
 * adapter factory content provider. Below the POU container it shows visible PROGRAM instances and
 * flattens folders. Under each program it shows only located variables and the function block
 * instances that lead to them, collected by walking the program's instance tree with
 * LocatedLocalsCollector. Child arrays for programs, variables and array ranges are kept in
 * childrenCache, which is emptied by the two registered logical address events when they concern
 * the IEC 1131 domain. dispose unregisters both listeners and empties the cache.
 */
package com.dravera.pas.iec1131.mapping.ui.iec1131.provider;

import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObject;
import com.dravera.pas.iec1131.logic.logicaladdr.IEC1131DomainObjectFactory;
import com.dravera.pas.iec1131.logic.treehierarchy.filter.ErrorFilter;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.iec1131.model.ProgramType;
import com.dravera.pas.iec1131.model.provider.ProgItemProviderAdapterFactory;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsChangedEvent;
import com.dravera.pas.platform.interaspect.services.logicaladdress.event.ObjectsRefactoredEvent;
import com.dravera.pas.platform.interaspect.services.util.ArrayHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.logic.referencetree.IPITFilter;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeVisitor;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * Tree content provider for the IEC 1131 Project view. It uses the {@link ProgItemProviderAdapterFactory}
 * to access the model and the IIEC1131DataService for requesting the located locals. 
 * 
 * @see org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider
 * @see org.eclipse.jface.viewers.ITreeContentProvider
 */
public class IEC1131TreeContentProvider extends AdapterFactoryContentProvider implements
        IPasEventListener {
    /** Cache: Maps an Object to an array of objects which is the result of a getChildren operation on this Object. */
    private final Map<Object, Object[]> childrenCache = new HashMap<Object, Object[]>();

    /**
     * Listens for the changed and refactored events by topic string. dispose removes the listeners
     * with the same strings, so the two places must change together.
     */
    public IEC1131TreeContentProvider() {
        super(new ProgItemProviderAdapterFactory());
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent",
                PasNotifier.Priority.HIGHEST);
        PasNotifier.getInstance().addListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent",
                PasNotifier.Priority.HIGHEST);
    }

    @Override
    public Object[] getChildren(Object node) {
        // A cached array is returned without recomputation until an IEC 1131 event or dispose
        // clears the whole map.
        Object[] children = childrenCache.get(node);
        if (children != null) {
            return children;
        }

        if (node instanceof POUsWrapper) {
			POUsWrapper wrapper = (POUsWrapper) node;
			POUContainer container = wrapper.getPOUContainer();
			// The wrapper is not cached; it delegates to its container, and the container branch
			// never writes the cache, so it is rebuilt on every call.
			return container == null ? null : getChildren(container);
		} 
		if (node instanceof POUContainer || node instanceof POUContainerFolder) {
            List<Object> programs = new ArrayList<Object>();
            // A folder is handled by recursing through this same branch, and its visible programs
            // are appended inline, so programs in nested folders appear directly under the
            // container without folder nodes.
            for (Object child : ((POUContainer) node).getChildren()) {
                if (child instanceof Program) {
                    Program program = (Program) child;
                    if (!program.isHidden()) {
                        // Only program instances of type PROGRAM are shown
                        if (program.getType() == ProgramType.PROGRAM_LITERAL) {
                            programs.add(program);
                        }
                    }
                } else if (child instanceof POUContainerFolder){
                    // We can have POUs in a Folder
                    Object[] containerChildren = getChildren(child);
                    for (Object containerChild : containerChildren) {
                        programs.add(containerChild);
                    }
                }
            }
            return programs.toArray();
		} 
		if (node instanceof Program) {
            Program program = (Program) node;
            IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin
                    .getPASService(IIEC1131DataService.class.getName());
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(program);
            // The collector receives the program's project so each domain object it creates
            // belongs to that project. Applying it to the program's instance tree fills a map from
            // each parent link to that node's located children.
            LocatedLocalsCollector llc = new LocatedLocalsCollector(program.getProject());
            service.getInstanceTreeForPou(program.getDisplayName(), pasProject).apply(llc);

            Map<Link, Collection<IEC1131DomainObject>> locatedLocals = llc.getLocatedLocals();

            // collectChildren writes cache entries for the program and for every descendant that
            // has located children, so expanding those nodes later is served from the cache. The
            // program's entry is null when it has no located variables.
            collectChildren(locatedLocals, program);
            return childrenCache.get(program);
        }

        if (node instanceof ArrayRangeWrapper) {
			ArrayRangeWrapper wrapper = (ArrayRangeWrapper) node;
			IMAbstractVariable arrayVar = wrapper.getArrayVar();
			// A range is not expanded when the array variable is global itself, or when its link
			// without the head points to a global variable.
			if (arrayVar instanceof IEC1131DomainObject && ((IEC1131DomainObject) arrayVar).isGlobal() 
					|| LogicUtils.isLinkToGlobalVar(arrayVar.getLink().removeHead())) {
				// Global variables are not expanded
				return null;
			}
			
			// The range's elements come from ArrayHelper and are cached under the wrapper, so each
			// range is computed once until the cache is cleared.
			children = ArrayHelper.getSubVariables(wrapper).toArray();
			childrenCache.put(node, children);
			return children;
		}

        if (node instanceof IEC1131DomainObject) {
			IEC1131DomainObject domainObject = (IEC1131DomainObject) node;
			if (domainObject.isGlobal()) {
				// Global variables are not expanded
				return null;
			}

			AIfaceDataType datatype = domainObject.getDatatype();
			// Both built-in array types and derived data types that are arrays are expanded this
			// way.
			if (datatype instanceof IfaceDataTypeArray 
				||  DatatypeUtilities.isDDTOfTypeArray(datatype)) {
				// Array elements are provided as index proxies of the array variable
				List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getSubVariables(domainObject, true);
				children = proxies.toArray();
				childrenCache.put(node, children);
				return children;
			}

			// Other variables fall back to their sub variables. A variable whose getSubVariables
			// returns null yields null and gets no cache entry, so it is recomputed on each call.
			List<?> subVariables = domainObject.getSubVariables();
			if (subVariables != null) {
				children = subVariables.toArray();
				childrenCache.put(node, children);
				return children;
			}
		}

        return null;
    }
    
    @Override
	public boolean hasChildren(Object node) {
    	// These node kinds report children without computing them, which keeps the expand arrows
    	// cheap. A program or container can still turn out empty when it is expanded.
    	if (node instanceof POUsWrapper || node instanceof POUContainer
				|| node instanceof POUContainerFolder || node instanceof ArrayRangeWrapper || node instanceof Program) {
			return true;
		}

    	if (node instanceof IEC1131DomainObject) {
			IEC1131DomainObject iec1131Object = (IEC1131DomainObject) node;
			// Only IfaceDataTypeArray is checked here. An array of a derived data type goes
			// through getChildren below, which builds and caches its proxies.
			if (iec1131Object.getDatatype() instanceof IfaceDataTypeArray) {
				// an array is always expandable
				return true;
			}
		}

		// For every other node the answer costs a full getChildren call. Where that branch caches
		// its result, the later expansion reuses it.
		Object[] children = getChildren(node);
		return children == null ? false : children.length > 0;
	}

    @Override
    public Object getParent(Object object) {
        if (object instanceof IEC1131DomainObject) {
            IEC1131DomainObject domainObject = (IEC1131DomainObject) object;
            // Globals are never expanded under a program, so they have no parent in this tree.
            if (domainObject.isGlobal()) {
                return null;
            }
            // MappingUtilities resolves the parent through this provider. Only when it returns
            // null does the adapter factory's parent apply.
            Object parent = MappingUtilities.getParent(this, domainObject);
            if (parent != null) {
                return parent;
            }
        }
        Object parent = super.getParent(object);
        // Folders are not shown, so the lookup climbs past any chain of folders to the first
        // parent that is not a folder.
        if (parent instanceof POUContainerFolder) {
            // a folder is skipped, its parent is returned instead
            return getParent(parent);
        } else if (parent instanceof POUContainer) {
            POUContainer pouContainer = (POUContainer) parent;
            Project project = pouContainer.getProject();
            // New wrappers are built on every call. They still match the ones the viewer holds
            // because POUsWrapper and AppsWrapper compare by model id, not by identity.
            ProjectNodeWrapper projectNodeWrapper = new ProjectNodeWrapper(project);
            AppsWrapper appsWrapper = new AppsWrapper(project, projectNodeWrapper);
            parent = new POUsWrapper(pouContainer, appsWrapper);
        }
        return parent;
    }

    @Override
    public void dispose() {
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectschangedevent");
        PasNotifier.getInstance().removeListener(this,
                "com.dravera.pas.platform.interaspect.services.logicaladdress.event.objectsrefactoredevent");
        childrenCache.clear();
        super.dispose();
    }

    @Override
    public void handleEvent(IPasEvent event) {
        if (event instanceof ObjectsChangedEvent) {
            // Events for other domains leave the cache intact. For IEC 1131 the whole map is
            // cleared rather than single entries.
            Link.Domain domain = ((ObjectsChangedEvent) event).getDomain();
            if (domain == Link.Domain.IEC1131) {
                // drop the complete cache on IEC1131 changes
                childrenCache.clear();
            }
        } else if (event instanceof ObjectsRefactoredEvent) {
            Link.Domain domain = ((ObjectsRefactoredEvent) event).getDomain();
            if (domain == Link.Domain.IEC1131) {
                // drop the complete cache on IEC1131 refactorings
                childrenCache.clear();
            }

        }
    }

    private void collectChildren(Map<Link, Collection<IEC1131DomainObject>> locatedLocals,
            ILinkable parent) {
        // The map is keyed by the link of the node that owns the children, so each recursion step
        // looks up its own link. Nodes without located children get no cache entry and are later
        // resolved by the domain object branch of getChildren.
        Collection<IEC1131DomainObject> children = locatedLocals.get(parent.getLink());
        if (children == null) {
            return;
        }
        childrenCache.put(parent, children.toArray());

        for (IEC1131DomainObject child : children) {
            collectChildren(locatedLocals, child);
        }
    }

    /**
     * Unwraps an instance tree node to its parser AST node and returns it only when that node
     * declares a variable. Any other shape gives null, which the collector and the filter treat as
     * a non-variable node.
     */
    private static PVariable getPVariable(PlatformInstanceTreeNode node) {
        Object innerNode = node.getNode();
        if (innerNode instanceof ITNode) {
            Node astNode = ((ITNode) innerNode).getASTNode();
            if (astNode instanceof PVariable) {
                return (PVariable) astNode;
            }
        }
        return null;
    }

    /**
     * Visitor that walks one program's instance tree and builds the map from parent link to
     * located children that collectChildren turns into cache entries. It registers
     * LocatedLocalsFilter and ErrorFilter, and it skips creation for any node that filtered
     * reports.
     */
    private static final class LocatedLocalsCollector extends PlatformInstanceTreeVisitor {
        private final Project _project;
        private final Map<Link, Collection<IEC1131DomainObject>> _locatedLocals = new HashMap<Link, Collection<IEC1131DomainObject>>();

        public LocatedLocalsCollector(Project project) {
            _project = project;
            addFilter(new LocatedLocalsFilter());
            addFilter(new ErrorFilter());
        }

        public Map<Link, Collection<IEC1131DomainObject>> getLocatedLocals() {
            return _locatedLocals;
        }

        @Override
        public void visit(PlatformInstanceTreeNode node) {
            if (!filtered(node)) {
                PVariable pVariable = getPVariable(node);
                // Pre-order step: a variable with a location prefix is filed under its parent's
                // link before its own subtree is walked.
                if (pVariable != null && pVariable.getLocationPrefix() != null) {
                    createDomainObject(node, pVariable);
                }
            }
            super.visit(node);
        }

        @Override
        public void outPITreeNode(PlatformInstanceTreeNode node) {
            if (!filtered(node)) {
                PVariable pVariable = getPVariable(node);
                // Post-order step: once a node's subtree has been walked, the node itself is filed
                // under its parent if any located variable was filed under its link. Example: a
                // program P holds a function block instance fb, and fb holds a located variable x.
                // Visiting x files x under fb's link, and leaving fb files fb under P's link, so
                // the chain P, fb, x is reachable from the program.
                if (pVariable != null && _locatedLocals.get(node.getLink()) != null) {
                    createDomainObject(node, pVariable);
                }
            }
            super.outPITreeNode(node);
        }

        private void createDomainObject(PlatformInstanceTreeNode node, PVariable pVariable) {
            Link parentLink = node.getParent().getLink();

            // The children list for each parent link is created on first use, and entries are kept
            // in the order the walk reaches them.
            Collection<IEC1131DomainObject> children = _locatedLocals.get(parentLink);
            if (children == null) {
                children = new ArrayList<IEC1131DomainObject>();
                _locatedLocals.put(parentLink, children);
            }

            children.add(IEC1131DomainObjectFactory.getInstance().createDomainObject(node.getLink(),
                    _project, pVariable));
        }
    }

    /**
     * Filter used by the collector. A variable node passes only when its type is a function block
     * POU or it has a location prefix, so plain variables are skipped. Nodes that are not
     * variables always pass.
     */
    private static final class LocatedLocalsFilter implements IPITFilter {
        @Override
        public boolean select(Object parentElement, Object element) {
            if (element instanceof PlatformInstanceTreeNode) {
                PlatformInstanceTreeNode piNode = (PlatformInstanceTreeNode) element;
                PVariable pVariable = getPVariable(piNode);
                if (pVariable != null) {
                    // Function block instances must pass because they can contain located
                    // variables, and outPITreeNode links those variables to the program through
                    // the instance.
                    if (pVariable.getType() instanceof AFunctionblockPou || pVariable.getLocationPrefix() != null) {
                        return true;
                    }

                    return false;
                }

            }

            return true;
        }
    }
}
