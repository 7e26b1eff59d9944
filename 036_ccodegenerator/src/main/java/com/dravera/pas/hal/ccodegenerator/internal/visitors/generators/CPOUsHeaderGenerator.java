/*
 * Turns the AST of each program organisation unit the visit reaches into C header text, and keeps
 * that text by file name for getSourceStrings. A visit of a POU element goes on to the function
 * block, program or function case. Each case first calls createHeader, which gathers the include
 * names, registers a new controller under pouName plus ".h" and writes the begin text. It then
 * appends declaration blocks in a fixed order and finishes with endHeader. The declarations come
 * from the variable collectors of the shared AstController, while edge variables and function
 * references are found by walking the node with helper visitors.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonOperationType;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.POUMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.common.FunctionCallsVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.visitors.variable.ExternalVariablesDeclarationTranslator;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AFEdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AREdgeVariable;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class CPOUsHeaderGenerator extends AnalysisAdapter implements
        ISourceGenerator {

    /**
     * Holds the header text for each file name. Each header is put here as soon as it is begun, so
     * a second visit with the same pouName replaces the earlier controller under that key.
     */
    private final HashMap<String, SourceCreatorController> sourceStrings = new HashMap<String, SourceCreatorController>();

    private final AstController astController;

    /**
     * Serves as the map key and is passed to the begin and end text; only the headerName
     * constructor sets it, and the other constructors leave it null.
     */
    private String pouName = null;

    /**
     * Passed unchanged to the source creator factory for every header; only the options
     * constructor sets it.
     */
    private EnumSet<GenerationOptions> generationOptions = null;

    public CPOUsHeaderGenerator(AstController astController) {
        // setIndent is called on the class, not on this instance, so the setting is not tied to
        // this generator; every constructor chains here, so creating any generator sets it to
        // empty again.
        POUMapping.setIndent("");
        this.astController = astController;
    }

    public CPOUsHeaderGenerator(AstController astController,
            EnumSet<GenerationOptions> generationOptions) {
        this(astController);
        this.generationOptions = generationOptions;
    }

    public CPOUsHeaderGenerator(AstController astController, String headerName) {
        this(astController);
        pouName = headerName;
    }

    /**
     * Declares each external variable once, in the iteration order of the map's values, which a
     * HashMap does not fix. A variable that appears in several lists is skipped after its first
     * declaration; List.contains compares by equals, and the check costs time that grows with the
     * square of the number of variables.
     */
    private void declareExternals(
            HashMap<String, ArrayList<PExternalVariable>> externals,
            SourceCreatorController controller) {
        List<PExternalVariable> processedExternalVars = new ArrayList<PExternalVariable>();
        Iterator<ArrayList<PExternalVariable>> it = externals.values()
                .iterator();
        while (it.hasNext()) {
            ArrayList<PExternalVariable> list = it.next();
            for (PExternalVariable var : list) {
                if (processedExternalVars.contains(var)) {
                    continue;
                }
                declareExternal(controller, var);
                processedExternalVars.add(var);
            }
        }
    }

    private void declareExternal(SourceCreatorController controller,
            PExternalVariable var) {
        // A fresh translator is made for each variable and writes into the same controller as the
        // rest of the header.
        var.apply(new ExternalVariablesDeclarationTranslator(astController,
                controller));
    }

    /**
     * Forwards the visit to the wrapped POU, so that dispatch reaches the function block or
     * program case; AnalysisAdapter does not descend into children by itself.
     */
    @Override
    public void caseAPouElem(APouElem node) {
        node.getPou().apply(this);
    }

    /**
     * Writes the header for a function block. The append order fixes the order in the file: begin
     * text with includes, externals, inputs, outputs, in-outs, ordinary variables, edge flags,
     * function references, end text. Each collector result is checked for null, and a section that
     * is missing is left out.
     */
    @Override
    public void caseAFunctionblockPou(AFunctionblockPou node) {
        SourceCreatorController controller = createHeader(node);

        if (astController.getVariableDeclCollectorProxy().getExternalsFor(node) != null) {
            declareExternals(astController.getVariableDeclCollectorProxy().getExternalsFor(node),
                    controller);
        }
        if (astController.getIOVariableDeclCollectorProxy().getInputsFor(node) != null) {
            // addVariableDeclarations takes a collection of sections, so the single input list is
            // wrapped in a list; the ordinary variables below already arrive as the values of a
            // map of sections.
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getInputsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    false);
        }

        if (astController.getIOVariableDeclCollectorProxy().getOutputsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getOutputsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    false);
        }

        if (astController.getIOVariableDeclCollectorProxy().getIOsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getIOsFor(node));
            // Only the in-out section passes true as the last argument; inputs, outputs and
            // ordinary variables pass false.
            POUMapping.addVariableDeclarations(variableSections, controller,
                    true);
        }
        if (astController.getVariableDeclCollectorProxy().getOrdinaryFor(node) != null) {
            POUMapping.addVariableDeclarations(astController.getVariableDeclCollectorProxy()
                    .getOrdinaryFor(node).values(),
                    controller, false);
        }
        // Edge variables get two extra flag declarations each, placed after the ordinary
        // variables; see appendEdgeVariables.
        EdgeVarGetter trans = new EdgeVarGetter();
        node.apply(trans);
        List<PVariable> edgeVars = trans.getVars();
        for (PVariable var : edgeVars) {
            appendEdgeVariables(var, controller);
        }

        appendFunctionRefs(node, controller);
        endHeader(controller);
    }

    /**
     * Collects every rising-edge and falling-edge variable node of the visited subtree, in
     * depth-first order. The overridden cases replace the default descent, so nodes below an edge
     * variable are not visited.
     */
    private class EdgeVarGetter extends DepthFirstAdapter {

        private ArrayList<PVariable> vars = new ArrayList<PVariable>();

        @Override
        public void caseAREdgeVariable(AREdgeVariable node) {
            vars.add(node);
        }

        @Override
        public void caseAFEdgeVariable(AFEdgeVariable node) {
            vars.add(node);
        }

        public List<PVariable> getVars() {
            return vars;
        }
    }

    /**
     * Follows the same sequence as the function block case, applied to a program.
     */
    @Override
    public void caseAProgramPou(AProgramPou node) {
        SourceCreatorController controller = createHeader(node);

        if (astController.getVariableDeclCollectorProxy().getExternalsFor(node) != null) {
            declareExternals(astController.getVariableDeclCollectorProxy().getExternalsFor(node),
                    controller);
        }
        if (astController.getIOVariableDeclCollectorProxy().getInputsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getInputsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    false);
        }
        if (astController.getIOVariableDeclCollectorProxy().getOutputsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getOutputsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    false);
        }
        if (astController.getIOVariableDeclCollectorProxy().getIOsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getIOsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    true);
        }
        if (astController.getVariableDeclCollectorProxy().getOrdinaryFor(node) != null) {
            POUMapping.addVariableDeclarations(astController.getVariableDeclCollectorProxy()
                    .getOrdinaryFor(node).values(),
                    controller, false);
        }
        EdgeVarGetter trans = new EdgeVarGetter();
        node.apply(trans);
        List<PVariable> edgeVars = trans.getVars();
        for (PVariable var : edgeVars) {
            appendEdgeVariables(var, controller);
        }
        appendFunctionRefs(node, controller);
        endHeader(controller);
    }

    /**
     * Walks the whole node with a FunctionCallsVisitor backed by the library manager and appends
     * the function references it gathered; nothing is appended when it gathered none.
     */
    private void appendFunctionRefs(TextNode node,
            SourceCreatorController controller) {
        FunctionCallsVisitor visitor = new FunctionCallsVisitor(
                astController.getLibManager());
        node.apply(visitor);
        if (!visitor.getFuncRefs().isEmpty()) {
            controller.append(visitor.getFuncRefs());
        }
    }

    /**
     * Begins a header for the node. It gathers the types the node depends on directly, maps each
     * one to the name of the POU element that contains it, and passes those names to the begin
     * text. The TreeSet keeps the names sorted and free of duplicates. Types that are function
     * block POUs are skipped, and names are added without a file extension.
     */
    private SourceCreatorController createHeader(TextNode node) {

        Set<String> includes = new TreeSet<String>();
        POUDependentTypesCollector typesCollector = new POUDependentTypesCollector(
                node);
        node.apply(typesCollector);

        // No includes are added when the collector reports no types.
        if (typesCollector.getDirectDescendantTypes() != null) {
            PouNameGetter pouNameGetter = new PouNameGetter();
            for (IType type : typesCollector.getDirectDescendantTypes()) {
                if(type instanceof AFunctionblockPou == false)
                {        
                        PElem nodeContainerElem = Utilities.getContainingElem(type
                                .getNode());
                        // The one getter is reused for every type, so it has to be reset before
                        // each element or it would carry over the previous name.
                        pouNameGetter.reset();
                        nodeContainerElem.apply(pouNameGetter);
                       
                        // An element without a name contributes no include.
                        if(pouNameGetter.getName() != null)
                        {
                            includes.add(pouNameGetter.getName());
                        }
                }
            }
        }
        SourceCreatorController controller = SourceCreatorFactory.getFactory()
                .getSourceCreator(generationOptions);
        // For pouName MOTOR the key is MOTOR.h; the controller is in the map before any text is
        // appended.
        sourceStrings.put(pouName + ".h", controller);
        controller.append(POUMapping.getPOUHeaderBegin(pouName, includes));
        return controller;
    }

    /**
     * Closes the POU part first and the guard against repeated inclusion second, so the end of the
     * guard stays the last text in the header.
     */
    private void endHeader(SourceCreatorController controller) {
        controller.append(POUMapping.getPOUHeaderEnd(pouName));
        controller.append(CommonMapping.getPreventDuplicateInclusionsEnd());
    }

    /**
     * Declares two BOOL variables for each name of an edge variable, prefixed __m and __q. For
     * names X and Y the list is [__mX, __qX, __mY, __qY], and the toString text of that list goes
     * into the header comment.
     */
    private void appendEdgeVariables(PVariable var,
            SourceCreatorController controller) {
        // The declarations are marked external when the variable has a location prefix or extends
        // another variable; one flag covers all of its names.
        boolean isExternalVariable = var.getLocationPrefix() != null
                || var.getExtensionOf() != null;

        List<String> names = new ArrayList<String>();
        for (TTkIdentifier ident : var.getVarNames()) {
            names.add("__m" + ident.getText());
            names.add("__q" + ident.getText());
        }

        controller
                .append(
                        VariableMapping.getCVariableDeclaration(names, "BOOL",
                                isExternalVariable),
                        CommonMapping
                                .getHeaderComment(
                                        CommonOperationType.DECLARE_VARIABLE,
                                        names.toString(), var), null, var);
    }

    /**
     * Returns the live map, not a copy, so later visits keep adding to what a caller already
     * holds.
     */
    @Override
    public HashMap<String, SourceCreatorController> getSourceStrings() {
        return sourceStrings;
    }

    /**
     * Writes the header for a function: the return variable comes first, then inputs, outputs and
     * in-outs in that order. Unlike the block and program cases, it declares no externals,
     * ordinary variables or edge flags.
     */
    @Override
    public void caseAFunctionElem(AFunctionElem node) {
        SourceCreatorController controller = createHeader(node);
        // Requires the var section to be an AFunctionVarSection; for any other section type the
        // cast throws ClassCastException.
        AFunctionVarSection varSection = (AFunctionVarSection) node
                .getVarSection();

        POUMapping.addVariable(controller, varSection.getReturnVariable(),
                false);

        if (astController.getIOVariableDeclCollectorProxy().getInputsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getInputsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    false);
        }
        if (astController.getIOVariableDeclCollectorProxy().getOutputsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getOutputsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    false);
        }
        if (astController.getIOVariableDeclCollectorProxy().getIOsFor(node) != null) {
            List<ArrayList<PVariable>> variableSections = new ArrayList<ArrayList<PVariable>>();
            variableSections.add(astController.getIOVariableDeclCollectorProxy().getIOsFor(node));
            POUMapping.addVariableDeclarations(variableSections, controller,
                    true);
        }

        // Function references and the end text come last, as in the other two cases.
        appendFunctionRefs(node, controller);
        endHeader(controller);
    }

}
