package com.dravera.pas.iec1131.logic.deployment;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.ExternalVarsGetter;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.iec1131.logic.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment2.internal.logic.DeployedNode;
import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.deployment2.internal.logic.MarkerHandler;
import com.dravera.pas.platform.deployment2.logic.DeployableItemNode;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.IDeploymentEditorSelection;
import com.dravera.pas.platform.deployment2.logic.IDeploymentNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.deployment2.logic.validation.IDeploymentProblemProvider;
import com.dravera.pas.platform.deployment2.logic.validation.IMarkerProviderContext;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.osgi.util.NLS;

/**
 * An {@link IDeploymentProblemProvider} for global variables uses detection.
 */
public class GlobalVariabledDeploymentProblemProvider implements IDeploymentProblemProvider
{
    // cache from IEC1131 deployed pous to its used global variables
    Map<String, Set<String>> _pouToGlobalMap = new LinkedHashMap<String, Set<String>>();

    /**
     * Creates problem markers.
     */
    @Override
    public void calculateProblemMarkers(IMarkerProviderContext markerUtils)
    {
        // The cache must be rebuilt before markers are created, because createMarkers reads only
        // the cache; running them the other way round would judge against the previous project
        // state.
        calculateCache(markerUtils.getPasProject());
        createMarkers(markerUtils);
    }

    /**
     * Global variable conflicts are reported only as problem markers, so build markers add nothing
     * here.
     */
    @Override
    public void calculateBuildMarkers(IMarkerProviderContext markerUtils)
    {

    }

    /**
     * Returns all names of IEC1131 global variables used by the pou with the given name.
     * 
     * @param pouName
     *            the pou name
     * @return global variables names used by this pou
     */
    private List<String> getGlobalVariableNamesLC(IPasProject pasProject, String pouName)
    {
        List<String> globalVarNames = new ArrayList<String>();

        AstController astCntrl = AstControllerFactory.getInstance().getAstController(pasProject.getModel());

        NamedPouGetter namedPouGetter = new NamedPouGetter(pouName);
        astCntrl.apply(namedPouGetter);
        PElem elem = namedPouGetter.getNamedPouAsElem();

        // An unknown pou name gives an empty list, so the program is cached with no globals and
        // never reported.
        if (elem != null)
        {
            ExternalVarsGetter externalVarsGetter = new ExternalVarsGetter();
            elem.apply(externalVarsGetter);

            for (PExternalVariable var : externalVarsGetter.getVars())
            {
                String varName = var.getName().getText();
                // Names are lower-cased so that globals differing only in case count as the same
                // variable when sets are intersected.
                globalVarNames.add(varName.toLowerCase());
            }

            return globalVarNames;
        }

        return globalVarNames;
    }

    /**
     * Calculates all used global variables by all deployed programs.
     */
    public void calculateCache(IPasProject pasProject)
    {
        // reset cache
        _pouToGlobalMap.clear();

        // every deployed program
        List<Link> deployedLeafLinks = DeploymentUtilities.getDeployedLeafLinks(pasProject, Link.Domain.IEC1131);
        // removeHead drops the domain element, so getType yields the program type name that keys
        // the cache and is later matched against DeployedNode link types.
        List<String> deployedPOUs = deployedLeafLinks.stream().map(l -> l.removeHead().getType()).collect(Collectors.toList());

        for (String program : deployedPOUs)
        {
            // get all global variables
            List<String> globalNames = getGlobalVariableNamesLC(pasProject, program);
            // add variables to cache
            Set<String> globalsSet = new LinkedHashSet<String>(globalNames);
            // Programs with the same type share one key, so a later put replaces the earlier set
            // with an equal one.
            _pouToGlobalMap.put(program, globalsSet);
        }
    }

    /**
     * Creates global variable usage problem markers.
     */
    public void createMarkers(IMarkerProviderContext markerUtils)
    {
        DeploymentController dc = DeploymentController.getInstance(markerUtils.getPasProject());

        Collection<DeployedNode> deployedNodes = getSorted1131DeployedNodes(dc); 

        // nodes which are already detected
        Set<DeployedNode> alreadyProcessed = new LinkedHashSet<DeployedNode>();

        for (DeployedNode node1 : deployedNodes)
        {
            // A node already reported with an earlier group is skipped so the same conflict yields
            // one marker, not one per member.
            if (alreadyProcessed.contains(node1)) 
            {
                continue;
            }

            PLCResource resource = node1.getTask().getResource();
            Set<String> globals = _pouToGlobalMap.get(node1.getLink().getType());

            // Nodes whose type was not cached are ignored rather than treated as having no
            // conflict partners.
            if (globals == null)
            {
                continue;
            }

            // nodes which are using the same global variable
            Set<DeployedNode> nodesWithSameGlobal = new LinkedHashSet<DeployedNode>();
            // the global variables name which is used by the nodes
            String sameGlobalName = null;

            Iterator<DeployedNode> i2 = deployedNodes.iterator();
            while (i2.hasNext())
            {
                DeployedNode node2 = i2.next();

                // Group members are skipped so each node is added once while the inner loop is
                // restarted.
                if (nodesWithSameGlobal.contains(node2) || (node1 == node2))
                {
                    continue;
                }

                PLCResource resource2 = node2.getTask().getResource();
                Set<String> globals2 = _pouToGlobalMap.get(node2.getLink().getType());

                if (globals2 == null)
                {
                    continue;
                }

                // in the same resource global variable usage is allowed
                if (resource == resource2 && (sameGlobalName == null))
                {
                    continue;
                }

                // first global for comparison is set
                if (sameGlobalName == null)
                {
                    // search for first global which is common to all items
                    for (String global : globals)
                    {
                        // global detected
                        if (globals2.contains(global))
                        {
                            // Only the first common global in node1's iteration order is reported;
                            // other shared globals with this partner are not flagged for node1.
                            sameGlobalName = global;
                            nodesWithSameGlobal.add(node1);
                            nodesWithSameGlobal.add(node2);

                            // search again for all common nodes with the first detected global name
                            i2 = deployedNodes.iterator();
                            break;
                        }
                    }
                }
                else
                {          
                    // we need a node which has the same global name as our first detected name
                    if (globals2.contains(sameGlobalName))
                    {                
                        nodesWithSameGlobal.add(node2);
                    }                
                }
            }

            if (sameGlobalName != null)
            {
                // add all involved nodes to already processed set
                alreadyProcessed.addAll(nodesWithSameGlobal);

                // get list of all involved programs
                String nodeList = MarkerHandler.getCommaSeparatedNameList(nodesWithSameGlobal);

                // The first node is listed alone while every later node adds both itself and its
                // deployment, so the marker is attached to the first node's deployment.
                List<IDeploymentEditorSelection> secondaryErrorNodes = new ArrayList<IDeploymentEditorSelection>();

                Iterator<DeployedNode> nodeIterator = nodesWithSameGlobal.iterator();                
                // The set is never empty here, because a fixed name always comes with node1 and
                // node2 added.
                IDeploymentNode primaryErroNode = nodeIterator.next();
                secondaryErrorNodes.add(primaryErroNode);
                while (nodeIterator.hasNext()) {
                	IDeploymentNode secondaryErroNode = nodeIterator.next();
                	secondaryErrorNodes.add(secondaryErroNode);
                	secondaryErrorNodes.add(secondaryErroNode.getDeployment());
                }                
                
                // create problem marker
                String error = NLS.bind(ResourceMessages.DEPLOYMENT_VALIDATION_GLOBAL_VARIABLE_ALSO_DEPLOYED_TO_OTHER_RESOURCE, nodeList, sameGlobalName);
                markerUtils.createProblemMarker(primaryErroNode.getDeployment(), secondaryErrorNodes, error, true, false);
            }
        }
    }

    /**
     * Only the first root in the IEC1131 domain is walked, and only its direct children; children
     * without a deployed leaf are dropped.
     */
    private static List<DeployedNode> getSorted1131DeployedNodes(DeploymentController dc)
	{
		List<DeployedNode> deployed1131Nodes = new ArrayList<DeployedNode>();
		for (DeployableItemNode root : dc.getDeploymentRootNodes()) {
			if(root.getLink().getDomain()== Link.Domain.IEC1131) {
				for (DeployableItemNode node : root.getChildren()) {
					DeployedNode dn = node.getDeployedLeafNode();
					if (dn != null) {
						deployed1131Nodes.add(dn);
					}
				}
				break;
			}
		}
		return deployed1131Nodes;
	}
}
