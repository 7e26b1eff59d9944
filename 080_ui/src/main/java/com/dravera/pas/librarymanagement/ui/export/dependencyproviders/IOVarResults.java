/*
 * Builds an instance tree for a POU or function element and reports which of its leaf variables
 * are inputs, outputs or located I/O. The constructor stores the element and picks the node that
 * isFunctionBlock tests. getAllVars and hasInputOutputVars each call getIOVars, so every call
 * rebuilds and walks the tree again. If the interface collector reports a bad interface or errors,
 * getIOVars returns an empty list and both queries report nothing. Each IOVar keeps its path
 * without the first segment, plus the path of the variable it extends, if any.
 */
package com.dravera.pas.librarymanagement.ui.export.dependencyproviders;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PLocationPrefix;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITFromNodeBuilder;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.PouInterfacesCollector;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * This class is responsible for providing all input and output variables according to the provided {@PouElem}
 *
 */
public class IOVarResults {

    public enum VarType {
        Ordinary,
        Input,
        Output,
        InputOutput,
        LocatedInput,
        LocatedOutput
    }

    /**
     * Pairs a leaf variable of the instance tree with its dotted path as produced by
     * ITUtils.getPathInStringFormat.
     */
    private static class VariablePath {
        private PVariable _variable;
        private String _path;

        VariablePath(PVariable pVariable, String path) {
            _path = path;
            _variable = pVariable;
        }

        public String getPath() {
            return _path;
        }

        public PVariable getVariable() {
            return _variable;
        }
    }

    /**
     * holds every information of PVariable including variation of all input and output variables
     */
    public static class IOVar {
        public final String path;
        public final PVariable var;
        public VarType varType;
        public boolean extendedVar;
        public String extensionOf = null;
        public String extendedBy = null;

        /**
         * The stored path drops everything up to and including the first dot, so "Pou.a.b" becomes
         * "a.b"; with no dot, indexOf gives -1 and substring(0) keeps the whole path.
         */
        public IOVar(VariablePath var, VarType varType) {
            String instancePath = var.getPath();
            int start = instancePath.indexOf('.');
            instancePath = instancePath.substring(start + 1);
            PVariable thisVar = var.getVariable();
            path = instancePath;
            this.var = thisVar;
            this.varType = varType;

            this.extendedVar = thisVar.getExtensionOf() != null;

            // add the 'extensionOf' information, if the variable is extended.
            if (extendedVar) {
                PVariable extendedVar = thisVar.getExtensionOf().getVariable();
                // extensionOf is built as a sibling path: this variable's parent prefix plus the
                // first name of the extended variable. For example, "a.b" extending a variable
                // named x gives "a.x", and "b" gives just "x".
                int lastDot = instancePath.lastIndexOf('.');
                String rootPath = lastDot == -1 ? "" : instancePath.substring(0, lastDot + 1);
                extensionOf = rootPath + ((TTkIdentifier) extendedVar.getVarNames().get(0)).getText();
            }
        }
    }

    private final TextNode pouNode;
    private final AstController controller;
    private final PElem elem;

    /**
     * Any element that is not an AFunctionElem is cast to APouElem, so other PElem types throw
     * ClassCastException here; for functions pouNode is the var section, not a POU.
     */
    public IOVarResults(AstController controller, PElem elem) {
        this.controller = controller;
        this.elem = elem;
        if (elem instanceof AFunctionElem) {
            AFunctionElem pouElement = (AFunctionElem) elem;
            pouNode = pouElement.getVarSection();
        } else {
            APouElem pouElement = (APouElem) elem;
            pouNode = pouElement.getPou();
        }
    }

    /**
     * Elements other than POU or function elements skip the tree build and yield an empty list.
     */
    private List<VariablePath> getIOVars(PElem elem) {
        // Keyed by path, so a repeated path keeps only the last variable seen, while insertion
        // order keeps the collector's leaf order in the result.
        LinkedHashMap<String, PVariable> varMap = new LinkedHashMap<>();
        List<VariablePath> vars = new ArrayList<>();
        if (elem instanceof APouElem || elem instanceof AFunctionElem) {
            ITFromNodeBuilder itBuilder = new ITFromNodeBuilder(controller);
            elem.apply(itBuilder);
            PouInterfacesCollector pouInterfaceCollector = new PouInterfacesCollector(elem);
            itBuilder.getIT().apply(pouInterfaceCollector);
            // A faulty interface yields no variables at all rather than a partial list.
            if (pouInterfaceCollector.isBadInterface() || pouInterfaceCollector.containersErrors()) {
                return vars;
            }
            if (pouInterfaceCollector.getLeafNodeList() != null) {
                for (Deque<IITNode> node : pouInterfaceCollector.getLeafNodeList()) {
                    // The last node of each leaf deque is the variable itself; the whole deque
                    // gives its path.
                    PVariable var = (PVariable) node.getLast().getASTNode();
                    String path = ITUtils.getPathInStringFormat(node);
                    varMap.put(path, var);
                }
            }
        }
        for (String path : varMap.keySet()) {
            vars.add(new VariablePath(varMap.get(path), path));
        }
        return vars;
    }

    /**
     * @return all input and output variables of {@PouElem}
     */
    public List<IOVar> getAllVars() {
        List<VariablePath> vars = getIOVars(elem); // Filter for IO Vars
        ArrayList<IOVar> results = new ArrayList<>();
        for (VariablePath v : vars) {
            PVariable pvar = v.getVariable();
            VarType varType = null;
            // The parent section decides the kind; ordinary variables count only through a
            // location prefix, either their own or that of the variable they extend.
            if (pvar.parent() instanceof AOutputVariables) {
                varType = VarType.Output;
            } else if (pvar.parent() instanceof AInputVariables) {
                varType = VarType.Input;
            } else if (pvar.parent() instanceof AOrdinaryVariables) {
                PLocationPrefix prefix = pvar.getLocationPrefix();
                if (prefix instanceof AOutputLocationPrefix) {
                    varType = VarType.LocatedOutput;
                } else if (prefix instanceof AInputLocationPrefix) {
                    varType = VarType.LocatedInput;
                } else if (pvar.getExtensionOf() != null) {
                    PVariable extendedVar = pvar.getExtensionOf().getVariable();
                    PLocationPrefix extendedPrefix = extendedVar.getLocationPrefix();
                    if (extendedPrefix instanceof AOutputLocationPrefix) {
                        varType = VarType.LocatedOutput;
                    } else if (extendedPrefix instanceof AInputLocationPrefix) {
                        varType = VarType.LocatedInput;
                    }
                }
            } else if (pvar.parent() instanceof AFunctionVarSection) {
                varType = VarType.Output;
            }

            // Variables that match no rule above are left out of the result.
            if (varType != null) {
                results.add(new IOVar(v, varType));
            }
        }
        return results;
    }

    /**
     * @return true if {@PouElem} contains {@AIOVariables}
     */
    public boolean hasInputOutputVars() {
        List<VariablePath> vars = getIOVars(elem); // Filter for IO Vars
        for (VariablePath v : vars) {
            PVariable pvar = v.getVariable();
            // Returns at the first leaf whose parent is an input-output section; an empty or
            // faulty interface gives false.
            if (pvar.parent() instanceof AIOVariables) {
                return true;
            }
        }
        return false;
    }

    /**
     * False for functions, since their pouNode is a var section.
     */
    public boolean isFunctionBlock() {
        return pouNode instanceof AFunctionblockPou;
    }

    public boolean isFunction() {
        return (elem instanceof AFunctionElem);
    }
}
