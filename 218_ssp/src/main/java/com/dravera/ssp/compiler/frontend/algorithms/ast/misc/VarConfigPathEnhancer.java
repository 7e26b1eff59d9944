/*
 * Completes and checks VAR_CONFIG paths in the software configuration, handling each instance
 * initializer in three steps. First the program instance that declares the named variable is found
 * and inserted as the second path segment; if no program declares it, the initializer is marked as
 * a global instance instead. Then the path segments are visited in order, from resource to program
 * to variable and on through structure fields and array indexes. Shared fields record the current
 * resource, program template, type kind and template name along the way. Finally the declared type
 * reference is checked against what the path reached, and the fields are cleared for the next
 * initializer.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceObject;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IProgramConfiguration;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbol;
import com.dravera.ssp.compiler.frontend.interfaces.ISymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.pous.IIec61131Pou;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

/**
 * Completes VAR_CONFIG paths with the program instance and checks them
 * against the instance templates.
 */
public class VarConfigPathEnhancer extends StateControlledVisitor {

    /**
     * Every template lookup in this class goes through this list by name, for programs, function
     * blocks, structures, arrays and redefined types alike.
     */
    private IInstanceTemplateList<IInstanceTemplate> instanceTemplates = null;
    private Ast ast = null;

    // For traversing the path
    private IResourceDeclaration currentResource = null;
    /**
     * Template of the program or function block instance the path is currently inside; it is
     * replaced when a variable segment has kind POU or FB_PTR, so nested block instances are
     * followed.
     */
    private IInstanceTemplate currentProgram = null;
    /**
     * Becomes true once the path reaches a variable of a data type; from then on, named segments
     * are read as structure fields and index segments as array subscripts.
     */
    private boolean inStructPath = false;
    /**
     * Type kind of the element reached so far; the next segment checks it, and so does the
     * declared type when no templates can be compared.
     */
    private ETypeData currentTypeEnum = null;
    /**
     * Name of the template that describes the element reached so far; actOnInstanceInitializerEnd
     * does not clear it, so it keeps the last path's value until a new data variable is reached.
     */
    private String currentReferenceName;
    /**
     * Lets actOnIndexReferenceSegmentBegin reject index segments only while inside an initializer
     * path.
     */
    private boolean inInstanceInitializer = false;

    public VarConfigPathEnhancer(Ast ast, IInstanceTemplateList<IInstanceTemplate> templates) {
        this.instanceTemplates = templates;
        this.ast = ast;
    }

    @Override
    public void actOnGlobalSymbolTableBegin(GlobalSymbolTable table) {
        // Symbols in the global symbol table are not visited by this pass; only the VAR_CONFIG
        // initializers are of interest.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer initializer) {
        inInstanceInitializer = true;
        VariableReference referenceVar = initializer.getReferencedVariable();
        try {
            Vector<ReferenceSegment> segs = referenceVar.getContainedSegments();
            // A path needs at least a resource segment and a variable segment, as in R1.x; the
            // program segment is added below.
            if (segs.size() < 2) { throw new InternalCompilerException("Missing elements in VAR_CONFIG path"); }
            ReferenceSegment resSeg = segs.elementAt(0);
            ReferenceSegment varSeg = segs.elementAt(1);

            String resName = resSeg.getSegmentName();
            String varName = varSeg.getSegmentName();

            IResourceDeclaration res = null;
            // Resource names are matched case-insensitively, and the first match wins.
            for (IResourceDeclaration cursor : ast.getSWConfiguration().getResourceDeclarations()) {
                if (cursor.getName().equalsIgnoreCase(resName)) {
                    res = cursor;
                    break;
                }
            }
            if (res != null) {
                String config = findConfigurationOfVariable(varName, res);
                // An empty result means no program configured on the resource declares the
                // variable, so the path names a resource global.
                if (config.isEmpty()) {
                    initializer.setGlobalInstance(true);
                } else {
                    NamedReferenceSegment progSeg = new NamedReferenceSegment(config);
                    // Turns R1.x into R1.p1.x, where p1 is the lowercased program configuration
                    // name. This lets the segment walk below find the program scope in the second
                    // segment.
                    referenceVar.getContainedSegments().insertElementAt(progSeg, 1);
                }
            } else {
                throw new InternalCompilerException("Could not find resource declaration.");
            }
        } catch (InternalCompilerException e) {
            // Errors from the lookup are reported on the initializer rather than thrown, so the
            // remaining initializers still get processed.
            reportNodeProblem(initializer, EProblemType.INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public void actOnTypeReferenceBegin(TypeReference typeRef) {

        IType type1 = typeRef.getReferencedType();
        String type1Name = "";
        if (typeRef.getReferencedType() instanceof PouType) {
            // Only variables may be given a type in VAR_CONFIG, so a POU type is reported at once
            // and the rest of the check is skipped.
            reportNodeProblem(
                    typeRef, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    String.format("[Error] Only variables can be referenced in VAR_CONFIG. " + "POU type '%s' cannot be referenced.", typeRef.getName()));
            setState(VisitorStateEnum.NO_TRAVERSAL);
            return;
        }

        if (type1 != null) {
            type1Name = type1.getTypeName();
            // Looks up the template for the declared type and the template for the variable the
            // path reached, keyed by currentReferenceName.
            IInstanceTemplate instType = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(type1Name);
            IInstanceTemplate instVar = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(currentReferenceName);
            // Redefined types are resolved by following the reference name of the template's first
            // instance object, repeating until a non-redefined template is reached.
            while ((instVar != null) && (instVar.getTypeEnum() == ETypeData.REDEFINED)) {
                instVar = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(instVar.getInstanceObjects().get(0).getReferenceName());
            }
            String typeName = type1.getTypeName();
            if (type1.isImplicit()) {
                // For an implicit type, the qualifier's name is used in messages instead of the
                // generated type name.
                typeName = type1.getTypeQualifier().getName();
            }

            if ((instType != null) && (instVar != null)) {
                // When both templates exist, their contents are compared; otherwise the code below
                // falls back to comparing type kinds.
                boolean typeMatch = instType.compareContent(instVar);
                String varName = instVar.getName();
                if (instVar.isImplcitDeclared()) {
                    varName = instVar.getTypeEnum().getName();
                }
                if (!typeMatch) {
                    setState(VisitorStateEnum.NO_TRAVERSAL);
                    reportNodeProblem(
                            typeRef, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            String.format("Type referenced in VAR_CONFIG ('%s') does not match type declared for referenced variable ('%s')", typeName, varName));
                }
            } else if (type1.getTypeQualifier().getTypeData() != currentTypeEnum) {
                String varName = "";
                if (instVar == null) {
                    reportNodeProblem(
                            typeRef, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            String.format("Type referenced in VAR_CONFIG ('%s') cannot be checked against variable declaration", typeName));
                } else {
                    if (instVar.isImplcitDeclared()) {
                        varName = instVar.getTypeEnum().getName();
                    }
                    reportNodeProblem(
                            typeRef, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            String.format("Type referenced in VAR_CONFIG ('%s') does not match type declared for referenced variable ('%s')", typeName, varName));
                }
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
        } else {
            reportNodeProblem(typeRef, EProblemType.ERRONEOUS_PARAMETER_DECLARATION, String.format("[Error] No type for '%s' referenced in VAR_CONFIG", typeRef.getName()));
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }

        // Whichever branch ran, the children of the type reference are not walked.
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }

    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer initializer) {
        // Reset Fields
        currentResource = null;
        currentProgram = null;
        inStructPath = false;
        currentTypeEnum = null;
        inInstanceInitializer = false;
    }

    @Override
    public void actOnNamedReferenceSegmentBegin(NamedReferenceSegment seg) {

        // Before the struct path, segments are read in turn as resource, then program, then
        // variable. Which role a segment plays depends on which fields are still null.
        if (inStructPath) {
            // traversing a complex type non array
            if (currentTypeEnum == ETypeData.STRUCT) {

                // The template of the current structure, after redefinitions are resolved,
                // supplies the field named by this segment.
                IInstanceTemplate inst = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(currentReferenceName);
                while (inst.getTypeEnum() == ETypeData.REDEFINED) {
                    // Here a redefinition is followed through the first object's element name,
                    // unlike the reference-name chain used for type checks.
                    inst = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(inst.getInstanceObjects().get(0).getElementName());
                }
                IInstanceObject instObj = inst.getInstanceObjectByName(seg.getSegmentName());
                if (instObj != null) {
                    currentTypeEnum = instObj.getTypeEnum();
                    currentReferenceName = instObj.getReferenceName();
                } else {
                    reportNodeProblem(
                            seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            String.format("Segment '%s' is not part of a structure", seg.getSegmentName()));
                    setState(VisitorStateEnum.NO_TRAVERSAL);
                }

            } else {
                reportNodeProblem(
                        seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                        String.format("Segment '%s' does not follow a structure type which is not allowed", seg.getSegmentName()));
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }

        } else {// resource or program scope
            if (currentResource == null) { // resource scope
                // The resource segment sets currentResource only if the resource exists; otherwise
                // the next segment is read as a resource again.
                IResourceDeclaration res = ast.getSWConfiguration().lookupResource(seg.getSegmentName());
                if (res != null) {
                    currentResource = res;
                }
            } else if (currentProgram == null) { // program scope
                // Program configurations are matched by name case-insensitively, and the program's
                // template is looked up by the configuration's type name.
                for (IProgramConfiguration progConfig : currentResource.getProgramConfigurations()) {
                    if (progConfig.getName().equalsIgnoreCase(seg.getSegmentName())) {
                        String type = progConfig.getTypeReference().getName();
                        currentProgram = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(type);
                        break;
                    }
                }

                // Handle Global Variables
                if (currentProgram == null) {
                    // No program matched, so this segment is a resource global variable, searched
                    // in the resource's own symbol table under the name "__" + resource name +
                    // "_RES".
                    String localGlobalTableName = "__" + currentResource.getName() + "_RES";
                    ISymbolTable tab = ((GlobalSymbolTable) ast.getSWConfiguration().getGlobalSymbolTable()).lookupSymbolTable(localGlobalTableName);
                    if (tab != null) {
                        // The segment name is lowercased for the lookup, and exactly one symbol
                        // must be found.
                        ArrayList<ISymbol> symbols = tab.lookup(seg.getSegmentName().toLowerCase());
                        if (symbols != null && symbols.size() == 1) {
                            ISymbol symbol = symbols.get(0);
                            if (symbol instanceof Variable) {
                                IType t = symbol.getDeclaredType().getReferencedType();
                                currentReferenceName = t.getTypeName();
                                currentTypeEnum = t.getTypeQualifier().getTypeData();
                                // A resource global counts as a data variable, so any following
                                // segments are handled as struct or array accesses.
                                inStructPath = true;
                            } else {
                                // These exceptions are not caught in this method and leave it
                                // immediately.
                                throw new InternalCompilerException("Symbol is not a variable");
                            }
                        } else {
                            throw new InternalCompilerException("Invalid symbol of a named reference segment");
                        }
                    } else {
                        throw new InternalCompilerException("Could not find symbol table for resource");
                    }

                }

            } else { // variable scope

                IInstanceObject instObj = currentProgram.getInstanceObjectByName(seg.getSegmentName());
                if (instObj == null) {
                    reportNodeProblem(
                            seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            String.format("Invalid configuration of VAR_CONFIG path, presumably variable '%s' has not been declared", seg.getSegmentName()));
                    setState(VisitorStateEnum.NO_TRAVERSAL);
                } else {
                    String refName = instObj.getReferenceName();
                    // A function block or block pointer variable moves into that block's template,
                    // so the next segment names one of its variables.
                    if (instObj.getTypeEnum() == ETypeData.POU || instObj.getTypeEnum() == ETypeData.FB_PTR) {
                        currentProgram = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(refName);
                    } else {
                        // reached a variable of a data type
                        inStructPath = true;
                        currentTypeEnum = instObj.getTypeEnum();
                        currentReferenceName = refName;
                    }
                }

            }
        }
    }

    @Override
    public void actOnIndexReferenceSegmentBegin(IndexReferenceSegment seg) {

        // An index segment before a data variable is reached, for example on a resource or program
        // segment, ends this visitor's work with COMPLETE.
        if (inInstanceInitializer && !inStructPath) {
            reportNodeProblem(
                    seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                    "Only named reference segments allowed for VAR_CONFIG");
            setState(VisitorStateEnum.COMPLETE);
        }

        else if (inStructPath) {
            if (currentTypeEnum == ETypeData.ARRAY) {
                // port is the number of subscripts given, and count is the number of dimensions
                // declared on the array template's first object.
                int port = seg.getContainedExpressions().size();

                IInstanceTemplate inst = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(currentReferenceName);
                if (inst.getInstanceObjects().get(0).getCount() == null) {
                    // If the first object has no dimension information, the template it references
                    // is used instead.
                    inst = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(inst.getInstanceObjects().get(0).getReferenceName());
                }
                int count = inst.getInstanceObjects().get(0).getCount().length;

                // Equal counts select the element type: for ARRAY[1..3] OF S indexed as a[2], both
                // are 1, and the path moves on to S.
                if (port == count) {
                    // No errors as long as the index matches
                    currentTypeEnum = inst.getInstanceObjects().get(0).getTypeEnum();
                    currentReferenceName = inst.getInstanceObjects().get(0).getReferenceName();
                    setState(VisitorStateEnum.NO_TRAVERSAL);

                } else if (port > count) { // Multi Dimensional Arrays

                    // With more subscripts than dimensions, each extra subscript descends one
                    // level into a nested array. For example, ARRAY[1..2] OF ARRAY[1..4] OF INT
                    // indexed as a[1,3] has port 2 and count 1, so the loop runs once and reaches
                    // the inner array.
                    for (int i = 0; i < (port - count); i++) {
                        InstanceObject obj = (InstanceObject) inst.getInstanceObjects().get(0);
                        if (obj.getTypeEnum() == ETypeData.ARRAY) {
                            inst = (IInstanceTemplate) instanceTemplates.getInstanceTemplateByName(obj.getReferenceName());
                        } else {
                            reportNodeProblem(
                                    seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                                    "Too many ranges declared in VAR_CONFIG");
                            setState(VisitorStateEnum.COMPLETE);
                            return;
                        }
                    }
                    // No errors as long as the index matches
                    currentTypeEnum = inst.getInstanceObjects().get(0).getTypeEnum();
                    currentReferenceName = inst.getInstanceObjects().get(0).getReferenceName();
                    setState(VisitorStateEnum.NO_TRAVERSAL);
                } else {
                    reportNodeProblem(
                            seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                            "VAR_CONFIG does not allow overwriting array subranges");
                    setState(VisitorStateEnum.COMPLETE);
                }

            } else {
                reportNodeProblem(
                        seg, EProblemType.ERRONEOUS_PARAMETER_DECLARATION,
                        "index segment is only allowed for arrays");
                setState(VisitorStateEnum.COMPLETE);
            }
            // This is set after every branch above, so the index expressions themselves are never
            // walked.
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }

    }

    private String findConfigurationOfVariable(String variable, IResourceDeclaration res) {
        // An empty string is returned when no program configuration's POU declares the variable.
        String ret = "";

        for (IProgramConfiguration progConfig : res.getProgramConfigurations()) {
            String type = progConfig.getTypeReference().getName();
            // Each configuration's type must name an existing POU, otherwise an
            // InternalCompilerException is thrown. The first POU whose symbol table holds the
            // variable decides the result.
            IIec61131Pou pou = ast.getPouByName(type);
            if (pou == null) {
                throw new InternalCompilerException("Could not find pou.");
            }
            SymbolTable symbolTable = pou.getSymbolTable();
            if (symbolTable != null) {
                ArrayList<ISymbol> symbols = symbolTable.lookup(variable);
                if ((symbols != null) && (!symbols.isEmpty())) {
                    ret = progConfig.getName().toLowerCase();
                    break;
                }
            }
        }

        return ret;
    }

    @Override
    public void traverseInstanceInitializer(InstanceInitializer initializer) {

        // The order matters: the program segment is inserted before the path is walked, and the
        // path walk fills the fields that the type check below needs.
        actOnInstanceInitializerBegin(initializer);
        if (getState() == VisitorStateEnum.WORKING) {
            VariableReference variableRef;
            variableRef = initializer.getReferencedVariable();
            if (variableRef != null) {
                variableRef.acceptWalker(this);
            }
        }

        if (getState() == VisitorStateEnum.WORKING) {
            TypeReference refType;
            refType = initializer.getDeclaredType();
            if (refType != null) {
                refType.acceptWalker(this);
            }
        }

        // NO_TRAVERSAL only skips the children of one node; here it is turned back into WORKING so
        // the end action runs and later initializers are still visited.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnInstanceInitializerEnd(initializer);
        }
    }

    @Override
    public void traverseSoftwareConfiguration(ISoftwareConfig swConfig) {

        actOnSoftwareConfigurationBegin(swConfig);
        if (getState() == VisitorStateEnum.WORKING) {
            // Only the instance initializations of the software configuration are walked by this
            // pass.
            List<IInstanceInitializer> initsList = swConfig.getInstanceInitializations();
            if (initsList != null) {
                for (IInstanceInitializer inst : initsList) {
                    inst.acceptWalker(this);
                }
            }
        }

        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }

        if (getState() == VisitorStateEnum.WORKING) {
            actOnSoftwareConfigurationEnd(swConfig);
        }
    }

    @Override
    public void traverseVariableReference(VariableReference varRef) {
        actOnVariableReferenceBegin(varRef);
        if (getState() == VisitorStateEnum.WORKING) {
            ListIterator<ReferenceSegment> it = varRef.getContainedSegments().listIterator();
            // Segments are visited strictly from left to right, and the loop stops as soon as a
            // segment leaves the WORKING state. Because of this, an error on one segment keeps
            // later segments from being read against a wrong scope.
            while ((it.hasNext()) && (getState() == VisitorStateEnum.WORKING)) {
                ReferenceSegment refSeg = (ReferenceSegment) it.next();
                refSeg.acceptWalker(this);
            }
        }
        // As in the other traverse methods, a NO_TRAVERSAL state from a segment is reset here so
        // the end action runs and the declared type can still be checked.
        if (getState() == VisitorStateEnum.NO_TRAVERSAL) {
            setState(VisitorStateEnum.WORKING);
        }
        if (getState() == VisitorStateEnum.WORKING) {
            actOnVariableReferenceEnd(varRef);
        }
    }

}
