/*
 * Builds the Connection Navigator tree: a variable node's children are the connections of its
 * link, each wrapped in a ConnectionNodeWrapper that points back to the variable as parent.
 * inputChanged must run first, since it stores the project, the MappingCommonViewer and the agree
 * flag that getChildren and the mapping lookup read. In agree mode only AgreeMappings become
 * nodes, and otherwise only plain Mappings do. hasChildren and getElements both reuse getChildren,
 * so each call rebuilds the wrapper list from the mapper.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.cnf;

import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayRangeWrapper;
import com.dravera.pas.platform.interaspect.mapping.gui.editors.widget.MappingCommonViewer;
import com.dravera.pas.platform.interaspect.services.logicaladdress.IMapper;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.MapperFactory;
import com.dravera.pas.platform.interaspect.services.util.MappingMarkerUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.mapping.model.AgreeMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.BaseMapping;
import com.dravera.pas.platform.logicaladdress.mapping.model.Mapping;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The class, which logically defines the Connection Navigator TreeView. It contains the methods,
 * on which the propagation in both directions is based.
 * 
 */
public class MappingTreeViewContentProvider implements ITreeContentProvider {
	
	/**
	 * Set by inputChanged from a Project input and used for the mapper, resolver and marker
	 * lookups.
	 */
	private IPasProject pasProject;
	private MappingCommonViewer commonViewer;
	/** a flag indicating that this provider is used for AgreeMappings */
	private boolean agree;
	
	@Override
	public Object[] getChildren(Object node) {
		Object[] children = null;
		// Array range wrappers and non-variable nodes, the connection wrappers included, get null
		// children, so connection nodes are leaves.
		if (node instanceof IMAbstractVariable && !(node instanceof ArrayRangeWrapper)) {
			IMAbstractVariable variable = (IMAbstractVariable) node;
			// With simple structs hidden, a complex variable with exactly one sub-variable is
			// replaced by that sub-variable. Its connections are the ones listed, and it becomes
			// the wrappers' parent.
			if(commonViewer.isHideSimpleStucts() && variable.isComplexVariable() && variable.getSubVariables().size() == 1){
				variable = (IMAbstractVariable) variable.getSubVariables().get(0);
			}
			List<ConnectionNodeWrapper> connectionNodeWrappers = createConnectionNodeWrappers(variable);
			children = connectionNodeWrappers.toArray();
		}
		return children;
	}

	@Override
	public Object getParent(Object node) {
		Object parent = null;
		if (node instanceof ConnectionNodeWrapper) {
			parent = ((ConnectionNodeWrapper) node).getParent();
		}
		return parent;
	}

	@Override
	public boolean hasChildren(Object node) {
		Object[] children = getChildren(node);
		// getChildren returns null for nodes it does not expand, so null counts as no children.
		return (children == null) ? false : children.length > 0;
	}

	@Override
	public Object[] getElements(Object node) {
		return getChildren(node);
	}

	@Override
	public void dispose() {
	}

	/**
	 * The two inputs are checked separately: a non-Project input keeps the previous project, and a
	 * non-MappingCommonViewer viewer keeps the previous viewer and agree flag.
	 */
	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		if (newInput instanceof Project) {
			Project project = (Project)newInput;
			pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
		}
		if (viewer instanceof MappingCommonViewer) {
			this.commonViewer = (MappingCommonViewer) viewer;
			this.agree = commonViewer.getSide().isAgree();
		}
	}

	/**
	 * Returns all available ConnectionNodeWrappers for a specific softIO,
	 * regardless of their severity.
	 * 
	 * @param imInterface
	 *            the softIO for which you want the ConnectionNodeWrappers.
	 * @return all ConnectionNodeWrappers, that involve the
	 *         <code>imInterface</code> parameter.
	 */
	private List<ConnectionNodeWrapper> createConnectionNodeWrappers(IMInterface imInterface) {
		List<ConnectionNodeWrapper> connectionNodeWrappers = new ArrayList<ConnectionNodeWrapper>();
		Link link = imInterface.getLink();
		int severity;
		IMapper mapper = MapperFactory.getMapper(pasProject);
		List<BaseMapping> baseMappings = mapper.getMappings(link);
		// Mappings that do not match the current mode are skipped, so a link's mapping list may
		// yield no nodes.
		for (BaseMapping baseMapping : baseMappings) {
			/* Case 1: procedure for AgreeMappings */
			if (agree && baseMapping instanceof AgreeMapping) {
				
				AgreeMapping agreeMapping = (AgreeMapping) baseMapping;
				LinkResolverService service = LinkResolverService.getInstance();
				Link standard = agreeMapping.getStandard();
				Link safe = agreeMapping.getSafe();
				Link fsOut = agreeMapping.getFsOut();
				IMInterface agreeInterfaceStandard;
				IMInterface agreeInterfaceSafe;
				IMInterface agreeInterfaceFsOut;
				
				/* case 1.1: client/producer/consumer is the input to the mapping (and thus the root / also selected element) */
				if(fsOut.equals(link)){
					agreeInterfaceStandard = service.resolve(pasProject, standard).getInterface();
					agreeInterfaceSafe= service.resolve(pasProject, safe).getInterface();
					severity = MappingMarkerUtil.getSeverity(pasProject, agreeMapping);
					connectionNodeWrappers.add(new ConnectionNodeWrapper(pasProject, imInterface, agreeMapping, standard, severity, agreeInterfaceStandard));
					connectionNodeWrappers.add(new ConnectionNodeWrapper(pasProject, imInterface, agreeMapping, safe, severity, agreeInterfaceSafe));
				
				/* case 1.2: client/producer/consumer is the output of the mapping (and thus the added element) */		
				}else if(standard.equals(link) || safe.equals(link)){
					agreeInterfaceFsOut = service.resolve(pasProject, fsOut).getInterface();
					severity = MappingMarkerUtil.getSeverity(pasProject, agreeMapping);
					connectionNodeWrappers.add(new ConnectionNodeWrapper(pasProject, imInterface, agreeMapping, fsOut, severity, agreeInterfaceFsOut));
				}
			/* Case 2: procedure for all mappings other than AgreeMapping */
			} else if (!agree && baseMapping instanceof Mapping) {
				Mapping mapping = (Mapping) baseMapping;
				// The opposite side is two when the link equals one, and one otherwise; for
				// example, one=A and two=B seen from B gives A.
				Link oppositeLink = (link.equals(mapping.getOne())) ? mapping.getTwo() : mapping.getOne();
				severity = MappingMarkerUtil.getSeverity(pasProject, mapping);
				connectionNodeWrappers.add(new ConnectionNodeWrapper(pasProject, imInterface, mapping, oppositeLink,
						severity));
			}
		}
		return connectionNodeWrappers;
	}

}
