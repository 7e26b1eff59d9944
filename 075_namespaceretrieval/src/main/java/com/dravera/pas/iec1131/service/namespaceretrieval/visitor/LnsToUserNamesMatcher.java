package com.dravera.pas.iec1131.service.namespaceretrieval.visitor;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITNameDisplayer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class LnsToUserNamesMatcher
{
    private final Map<String, Map<String, String>>     _lnsTypeToSubNamesMap = new HashMap<>();
    private final Map<String, String>                  _lnsTypeToNameMap     = new HashMap<>();

    private static Logger                              _logger                   = null;

    private static Logger getLogger()
    {
        if (_logger == null)
        {
            _logger = PlatformCorePlugin.getLogger(LnsToUserNamesMatcher.class);
        }
        return _logger;
    }

    /**
     * Tries to translate the variable name of LNS to the User name.
     * 
     * @param typeName_p. Most relevant for SFC / Procedures.
     *            E.g. "ElHaf_CDR2::ElHaf.Main_0"
     * @param lnsInstName_p
     *            . The name of the instance variable
     *            E.g. zComp.Schuetzrahmen
     * @return null if there is no match.
     */
    public String getUserInstName(String typeName_p, String lnsInstName_p)
    {
        Map<String, String> namesMap = this._lnsTypeToSubNamesMap.get(typeName_p);
        if (namesMap == null)
        {
            return null;
        }

        return namesMap.get(lnsInstName_p);
    }

    /**
     * Fill an internal name mapping
     * 
     * @param lnsTypeName_p
     *            The name of the LNS POU to parse
     * @return the user type name. The sub names go to the internal maps.
     *         It can be null
     */
    public String addUserNames(final String lnsTypeName_p, Project project_p)
    {
        // Cached on the first call, including null names, so a type is parsed at most once per
        // matcher.
        if (this._lnsTypeToNameMap.containsKey(lnsTypeName_p))
        {
            return this._lnsTypeToNameMap.get(lnsTypeName_p);
        }
        final NamedPouGetter pouGetter = new NamedPouGetter(lnsTypeName_p);
        final AstController astCntrl = AstControllerFactory.getInstance().getAstController(project_p);
        // One AST pass fills both lookups; a name may resolve to a POU or a data type.
        astCntrl.apply(pouGetter);

        final TextNode pou = pouGetter.getNamedPou();
        final TextNode ddt = pouGetter.getNamedDDT();

        String userTypeName = null;

        // A POU takes precedence over a data type of the same name, and returns before the data
        // type branch.
        if (pou != null)
        {
            final ITNameDisplayer nameGetter = new ITNameDisplayer();
            pou.apply(nameGetter);
            this._lnsTypeToNameMap.put(lnsTypeName_p, nameGetter.getName());
            userTypeName = nameGetter.getName();

            final PElem elem = Utilities.getContainingElem(pou);
            // Keys of this map are compared case-insensitively against declared tokens below, so
            // they may differ in case from the source text.
            Map<String, ArrayList<PVariable>> vars = astCntrl.getVariableDeclCollectorProxy().getLocalsFor(elem);
            if (vars == null)
            {
                vars = Collections.emptyMap();
            }

            final Map<String, String> varNamesMap = new HashMap<>(vars.entrySet().size());

            for (Map.Entry<String, ArrayList<PVariable>> entry : vars.entrySet())
            {
                // Only the first declaration of each name is inspected; an empty list would throw
                // here.
                PVariable var = entry.getValue().get(0);
                for (Object nameObj : var.getVarNames())
                {
                    TTkIdentifier nameToken = (TTkIdentifier) nameObj;
                    // A declaration may list several names; the one matching the key supplies the
                    // user's original spelling.
                    if (entry.getKey().equalsIgnoreCase(nameToken.getText()))
                    {
                        // Keyed in lower case so getUserInstName expects lower-case instance names
                        // for POUs.
                        varNamesMap.put(entry.getKey().toLowerCase(), nameToken.getText());
                        break;
                    }
                }
            }
            this._lnsTypeToSubNamesMap.put(lnsTypeName_p, varNamesMap);
            return userTypeName;
        }
        if (ddt != null)
        {
            final ITNameDisplayer nameGetter = new ITNameDisplayer();
            ddt.apply(nameGetter);
            this._lnsTypeToNameMap.put(lnsTypeName_p, nameGetter.getName());
            userTypeName = nameGetter.getName();

            // Only structures get a sub-name map; for arrays and other types getUserInstName
            // returns null.
            if (ddt instanceof AStructureType)
            {
                final AStructureType str = (AStructureType) ddt;
                final Collection<PStructElementDeclaration> elems = str.getStructElementDeclaration();
                final Map<String, String> varNamesMap = new HashMap<>(elems.size());

                for (PStructElementDeclaration elem : elems)
                {
                    ITNameDisplayer nameDispl = new ITNameDisplayer();
                    elem.apply(nameDispl);
                    final String name = nameDispl.getName();
                    // Lower-case key with the spelling as written, as for POU locals.
                    varNamesMap.put(name.toLowerCase(), name);
                }
                this._lnsTypeToSubNamesMap.put(lnsTypeName_p, varNamesMap);
            }
            else if (ddt instanceof AArrayType)
            {
                // array types record no sub names
            }
        }
        else
        {
            // Unknown types fall back to the upper-cased input, e.g. "Frame_0" becomes "FRAME_0",
            // and are cached.
            userTypeName = lnsTypeName_p.toUpperCase();
            this._lnsTypeToNameMap.put(lnsTypeName_p, userTypeName);
        }
        return userTypeName;
    }

    /**
     * Find the user Pou Name that corresponds to an LNS deployed type
     * and fills internal maps (by calling addUserNames) if it has not yet done.
     * 
     * @param lnsTypeName_p
     *            e.g. PouType.Frame_0
     * @param project_p
     *            the current project
     * @return The corresponding user name e.g. Frame
     */
    public String getUserTypeName(final String lnsTypeName_p, Project project_p)
    {
        // A cached null is indistinguishable from a miss, so such types are parsed again.
        String userTypeName = this._lnsTypeToNameMap.get(lnsTypeName_p);

        if (userTypeName != null)
        {
            return userTypeName;
        }
        return this.addUserNames(lnsTypeName_p, project_p);
    }

} // LnsToUserNamesMatcher
