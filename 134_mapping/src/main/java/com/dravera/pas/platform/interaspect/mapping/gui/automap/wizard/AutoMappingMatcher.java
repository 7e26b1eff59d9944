/*
 * For each automapping, asks every provider registered under the extension point EXTENSION_ID for
 * the variables mappable to the automapping's target in the project. Each variable is paired with
 * its display name, and the pooled list is sorted and wrapped with its automapping in a
 * MatchedAutoMapping. The provider list is built on first use and cached for the life of the
 * matcher. The logger is also created lazily but is shared statically.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.automap.wizard;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.AutoMapping;
import com.dravera.pas.platform.interaspect.mapping.gui.automap.NamedVariable;
import com.dravera.pas.platform.interaspect.mapping.gui.extensions.commonViewer.IMappableVariablesProvider;
import com.dravera.pas.platform.interaspect.mapping.gui.utils.MappingUtilities;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * Streamlines the matching of automappings to mappable variables.
 */
public class AutoMappingMatcher {

    /**
     * Identifier of the extension point whose contributions are loaded as the providers.
     */
    private static final String EXTENSION_ID = "com.dravera.pas.platform.interaspect.mapping.gui.mappableVariablesProvider";

    /**
     * Created on the first call of getLogger and then shared by all instances.
     */
    private static Logger logger;

    private final IPasProject pasProject;

    /**
     * If <code>null</code>, then no entry yet.
     */
    private List<IMappableVariablesProvider> providers;

    /**
     * Create a new matcher for the specified project.
     * 
     * @param pasProject
     *            not <code>null</code>
     */
    public AutoMappingMatcher(IPasProject pasProject) {
        super();
        this.pasProject = pasProject;
    }

    /**
     * Matches the specified list of automappings to mappable variables.
     * 
     * @param autoMappings
     *            not <code>null</code>
     * @return not <code>null</code>
     */
    public List<MatchedAutoMapping> matchAutoMappings(List<AutoMapping> autoMappings) {
        List<MatchedAutoMapping> matchedAutoMappings = new LinkedList<MatchedAutoMapping>();
        for (AutoMapping autoMapping : autoMappings) {
            // Results from all providers are pooled into one list per automapping, so a variable
            // returned by two providers appears twice.
            List<NamedVariable> matches = new ArrayList<NamedVariable>();
            for (IMappableVariablesProvider provider : getProviders()) {
                Collection<IMAbstractVariable> mappableVariables = provider.getMappableVariables(pasProject,
                        autoMapping.getTarget());
                for (IMAbstractVariable mappableVariable : mappableVariables) {
                    String name = MappingUtilities.getName(mappableVariable);
                    matches.add(new NamedVariable(mappableVariable, name));
                }
            }
            // Sorting uses NamedVariable's natural order. MatchedAutoMapping takes element 0 as
            // its default match, so this order decides which variable is preselected.
            Collections.sort(matches);
            // If no provider returns anything, the list is empty and the match of the new
            // MatchedAutoMapping stays null.
            matchedAutoMappings.add(new MatchedAutoMapping(autoMapping, matches));
        }
        return matchedAutoMappings;
    }

    private static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(AutoMappingMatcher.class);
        }
        return logger;
    }

    private List<IMappableVariablesProvider> getProviders() {
        // The lookup runs at most once per matcher; later calls reuse the cached list, even if it
        // is empty.
        if (providers == null) {
            if (getLogger().isDebugEnabled()) {
                getLogger().debug("Creating provider extensions");
            }
            ExtensionHelper<IMappableVariablesProvider> extensionHelper = new ExtensionHelper<IMappableVariablesProvider>(
                    EXTENSION_ID);
            List<IMappableVariablesProvider> list = extensionHelper.getList();
            // Assigned before the null check, so a null result from the helper leaves an empty
            // list that is not looked up again.
            providers = new ArrayList<IMappableVariablesProvider>();
            if (list == null) {
                getLogger().error("Extension helper returned a null list");
            } else {
                providers.addAll(list);
                if (getLogger().isDebugEnabled()) {
                    getLogger().debug(String.format("Added providers: %s", list));
                }
            }
        }
        return providers;
    }
}
