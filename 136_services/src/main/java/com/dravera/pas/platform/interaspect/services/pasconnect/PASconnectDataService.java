/*
 * Collects PASconnect data from a list of provider objects and answers each query by asking the
 * providers in list order. getInstance lazily builds one shared instance whose providers come from
 * the dataProvider extension point, while the public constructor takes a caller-supplied list
 * instead. getAllMappableVariables folds each provider's per-device variable map into one map
 * through mergeResults, and the tree-node queries stop at the first provider that claims the node
 * or domain.
 */
package com.dravera.pas.platform.interaspect.services.pasconnect;

import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PASconnectDataService implements IPASconnectDataService {

    /**
     * Extension point ID that init reads when getInstance creates the shared instance.
     */
    public static final String EXT_PT_DATA_PROVIDER = "com.dravera.pas.platform.interaspect.services.pasconnect.dataProvider"; //$NON-NLS-1$

    private static PASconnectDataService INSTANCE = null;

    /**
     * Providers in query order; the public constructor stores the given list itself rather than a
     * copy.
     */
    private List<IPASconnectDataProvider> _dataProviders = null;

    @Override
    public Map<String, List<IPASconnectVar>> getAllMappableVariables(IPasProject pasProject) {
        Map<String, List<IPASconnectVar>> allMappableVariables = new HashMap<String, List<IPASconnectVar>>();

        // Providers that return null are skipped, so with no providers or no data the result is an
        // empty map.
        for (IPASconnectDataProvider dataProvider : _dataProviders) {
            Map<String, List<IPASconnectVar>> variables = dataProvider.getMappableVariables(pasProject);
            if (variables != null) {
                allMappableVariables = mergeResults(allMappableVariables, variables);
            }
        }

        return allMappableVariables;
    }

    /**
     * Unions the device keys of both maps. For a device found in both, map2's variables are
     * appended in place to map1's list and that same list is stored, so the first map's lists
     * grow. Example: {A:[x]} merged with {A:[y], B:[z]} gives {A:[x,y], B:[z]}.
     */
    private Map<String, List<IPASconnectVar>> mergeResults(Map<String, List<IPASconnectVar>> map1, Map<String, List<IPASconnectVar>> map2) {
        Map<String, List<IPASconnectVar>> mergedMap = new HashMap<String, List<IPASconnectVar>>();
        Set<String> deviceList = new HashSet<String>();

        for (String deviceName : map1.keySet()) {
            deviceList.add(deviceName);
        }

        for (String deviceName : map2.keySet()) {
            deviceList.add(deviceName);
        }

        for (String device : deviceList) {
            List<IPASconnectVar> map1List = map1.get(device);
            List<IPASconnectVar> map2List = map2.get(device);
            if (map1List != null && map2List != null) {
                map1List.addAll(map2List);
                mergedMap.put(device, map1List);
            } else {
                if (map1List == null) {
                    mergedMap.put(device, map2List);
                } else {
                    mergedMap.put(device, map1List);
                }
            }
        }

        return mergedMap;
    }

    @Override
    public IPlatformInstanceTreeNode getParentInstanceTreeNode(IPlatformInstanceTreeNode node) {
        // The first provider whose canFindParentInstanceTreeNode accepts the node answers and
        // later providers are not asked; null means no provider accepted it.
        for (IPASconnectDataProvider dataProvider : _dataProviders) {
            if (dataProvider.canFindParentInstanceTreeNode(node)) {
                return dataProvider.findNodeParent(node);
            }
        }
        return null;
    }

    @Override
    public IPlatformInstanceTreeNode getDomainFolderInstanceTreeNode(Link.Domain domain) {
        IPlatformInstanceTreeNode domainFolderNode = null;
        // Same first-match rule: break stops at the first provider that can create the folder, and
        // the result stays null when none can.
        for (IPASconnectDataProvider dataProvider : _dataProviders) {
            if (dataProvider.canCreateDomainFolderInstanceTreeNode(domain)) {
                domainFolderNode = dataProvider.createDomainFolderNode();
                break;
            }
        }
        return domainFolderNode;
    }

    public static PASconnectDataService getInstance() {
        // Created on the first call only; later calls return the same instance.
        if (INSTANCE == null) {
            INSTANCE = new PASconnectDataService(EXT_PT_DATA_PROVIDER);
        }
        return INSTANCE;
    }

    protected PASconnectDataService(String extensionPoint) {
        init(extensionPoint);
    }

    public PASconnectDataService(List<IPASconnectDataProvider> dataProviders) {
        _dataProviders = dataProviders;
    }

    private void init(String extensionPoint) {
        _dataProviders = new ArrayList<>();

        List<IPASconnectDataProvider> dataProviders = new ExtensionHelper<IPASconnectDataProvider>(extensionPoint).getList();
        for (IPASconnectDataProvider dataProvider : dataProviders) {
            _dataProviders.add(dataProvider);
        }
    }

}
