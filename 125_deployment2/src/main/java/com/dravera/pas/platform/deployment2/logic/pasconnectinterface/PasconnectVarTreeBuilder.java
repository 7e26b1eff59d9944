/*
 * Builds a tree of mappable PASconnect variables for one project, grouped into a MULTI folder and
 * an IEC 1131 folder under a project node. The build first fetches both domain folders from the
 * PASconnect data service. It then rebuilds each variable's ancestor chain beneath the matching
 * folder out of copied nodes, attaches only the folders that received children, and finally clears
 * its fields. Because the fields are cleared, an instance serves a single build.
 */
package com.dravera.pas.platform.deployment2.logic.pasconnectinterface;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectDataService;
import com.dravera.pas.platform.interaspect.services.pasconnect.IPASconnectVar;
import com.dravera.pas.platform.interaspect.services.pasconnect.PASconnectDataService;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import org.apache.log4j.Logger;

/**
 * This class builds the instance tree of pasConnectVariables.
 * 
 */
public class PasconnectVarTreeBuilder {
    private IPasProject _pasProject;
    private IPASconnectDataService _dataService;
    private IPlatformInstanceTreeNode _projectRootNode;
    private IPlatformInstanceTreeNode _multiProgrammingFloderNode;
    private IPlatformInstanceTreeNode _iec1131Folder;
    private static Logger _logger;

    public PasconnectVarTreeBuilder(IPasProject pasProject) {
        _pasProject = pasProject;
        _dataService = PASconnectDataService.getInstance();
    }

    public IPlatformInstanceTreeNode buildFromMappableVaribles(Collection<IPASconnectVar> mappableVariables) {
        long startTime = System.currentTimeMillis();
        // The steps must run in this order: processing uses the fields set by the first three
        // calls, and the folders are attached only once it is known whether they have children.
        IPlatformInstanceTreeNode instanceTreeRoot = createProjectFolderNode();
        createMultiProgrammingFolderNode();
        createIEC1131ProgrammingFolderNode();
        processMappablePasConnectVariables(mappableVariables);
        addDomainFoldersToProjectNode();
        releaseReferences();
        String message = "Time taken to generate the PI variable instance tree: "
                + (System.currentTimeMillis() - startTime);
        getLogger().info(message);
        return instanceTreeRoot;
    }

    private IPlatformInstanceTreeNode createProjectFolderNode() {
        // Two project-named nodes are made: the outer one is returned, and the inner one is kept
        // in _projectRootNode, which later receives the domain folders.
        IPlatformInstanceTreeNode projectRootNode = PITNodeFactory
                .createProjectFolderNode(_pasProject.getName());
        _projectRootNode = PITNodeFactory.createProjectFolderNode(_pasProject.getName());
        projectRootNode.addChild(_projectRootNode);
        return projectRootNode;
    }

    private void createMultiProgrammingFolderNode() {
        _multiProgrammingFloderNode = _dataService.getDomainFolderInstanceTreeNode(Link.Domain.MULTI);
    }
    
	protected void createIEC1131ProgrammingFolderNode() {
		_iec1131Folder = _dataService.getDomainFolderInstanceTreeNode(Link.Domain.IEC1131);
    }

    private void addDomainFoldersToProjectNode() {
        // A folder is attached only if it exists and has at least one child, so a domain with no
        // variables adds no folder.
        Predicate<IPlatformInstanceTreeNode> canAddFolderITreeNodePredicate = node -> Objects.nonNull(node)
                && Objects.nonNull(node.getChildren()) && !node.getChildren().isEmpty();

        if (canAddFolderITreeNodePredicate.test(_multiProgrammingFloderNode)) {
            _projectRootNode.addChild(_multiProgrammingFloderNode);
        }
        if (canAddFolderITreeNodePredicate.test(_iec1131Folder)) {
                _projectRootNode.addChild(_iec1131Folder);
        }
    }

    private void processMappablePasConnectVariables(
            Collection<IPASconnectVar> pasConnectMappableVariables) {
		IIEC1131DataService iec1131DataService = (IIEC1131DataService) PASServicePlugin
				.getPASService(IIEC1131DataService.class);
		// Without an IEC 1131 data service no variable is added to either folder.
		if (Objects.nonNull(iec1131DataService)) {
			IPlatformInstanceTreeNode instanceTreeRootNode = iec1131DataService
					.getPlatfromInstanceTree(_pasProject);
			pasConnectMappableVariables.forEach(v -> {
				Link link = new Link(v.getEngLogicalAddress());
				// IEC 1131 variables climb their own tree parents up to the IEC 1131 folder. Links
				// in domains other than IEC1131 and MULTI are skipped.
				if (link.getDomain() == Link.Domain.IEC1131) {
					process1131Node(v.getInstanceTreeNode().getParent(),
							v.getInstanceTreeNode());
				} else if (link.getDomain() == Link.Domain.MULTI) {
					// A simple MULTI link climbs through parents supplied by the data service. A
					// compound MULTI link is first resolved to its node in the IEC 1131 platform
					// tree, and that node's chain is then rebuilt under the MULTI folder.
					if (!link.isCompound()) {
						processMultiNode(
								_dataService.getParentInstanceTreeNode(
										v.getInstanceTreeNode()),
								v.getInstanceTreeNode());
					} else {
						IPlatformInstanceTreeNode instanceTreeNode = iec1131DataService
								.getPlatformInstanceTreeNode(instanceTreeRootNode, link);
						process1131NodeWithRootNode(instanceTreeNode.getParent(),
								instanceTreeNode, _multiProgrammingFloderNode);
					}
				}
			});
		}
	}


    private IPlatformInstanceTreeNode processMultiNode(IPlatformInstanceTreeNode parent,
            IPlatformInstanceTreeNode node) {
        // The recursion climbs until there is no parent or the parent wraps the same model object
        // as the child. That topmost level goes under the MULTI folder, and each deeper level is
        // copied under the copy returned one level up.
        boolean reachedRootProgram = Objects.isNull(parent) || parent.getNode().equals(node.getNode());

        if (!reachedRootProgram) {
            parent = processMultiNode(_dataService.getParentInstanceTreeNode(parent), parent);
        } else {
            parent = _multiProgrammingFloderNode;
        }
        return processNode(parent, node);
    }
    

    private IPlatformInstanceTreeNode process1131Node(IPlatformInstanceTreeNode parent, IPlatformInstanceTreeNode node) {
        return process1131NodeWithRootNode(parent, node, _iec1131Folder);
    }

    private IPlatformInstanceTreeNode process1131NodeWithRootNode(IPlatformInstanceTreeNode parent,
            IPlatformInstanceTreeNode node, IPlatformInstanceTreeNode rootNode) {
        // The climb also stops at a parent named like the root folder, so that folder stands in
        // for the parent instead of being copied.
        boolean reachedRootProgram = Objects.isNull(parent) || parent.getName().equals(rootNode.getName())
                || parent.getNode().equals(node.getNode());
        if (!reachedRootProgram) {
            parent = process1131NodeWithRootNode(parent.getParent(), parent, rootNode);
        } else {
            parent = rootNode;
        }
        return processNode(parent, node);
    }

    private IPlatformInstanceTreeNode processNode(IPlatformInstanceTreeNode parent, IPlatformInstanceTreeNode node) {
        List<IPlatformInstanceTreeNode> children = parent.getChildren();
        IPlatformInstanceTreeNode newNode = PITNodeFactory.createNode(node);
        newNode.setParent(parent);
        // The copy's parent is set first, so contains compares full paths. For example, a second
        // variable in program P finds the copy of P already added, whose path matches, and reuses
        // it instead of adding a duplicate.
        if (!Objects.isNull(children) && children.contains(newNode)) {
            return children.get(children.indexOf(newNode));
        } else {
            parent.addChild(newNode);
            return newNode;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        releaseReferences();
        super.finalize();
    }
    
    private void releaseReferences() {
        _dataService=null;
        _pasProject=null;
        _projectRootNode=null;
        _multiProgrammingFloderNode=null;
        _iec1131Folder=null;
    }

    public static Logger getLogger() {
        // The logger is created on first use and then kept in the static field.
        if (Objects.isNull(_logger)) {
            _logger = PlatformCorePlugin.getLogger(PasconnectVarTreeBuilder.class);
        }
        return _logger;
    }
}
