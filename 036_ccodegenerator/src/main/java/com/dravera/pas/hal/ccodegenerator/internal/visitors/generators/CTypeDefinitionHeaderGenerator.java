package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.TypeDefinitionMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IDUTType;
import com.dravera.pas.hal.iec1131parsers.extensions.IStringType;
import com.dravera.pas.hal.iec1131parsers.extensions.IStructuredType;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeRecognitionListener;
import com.dravera.pas.hal.iec1131parsers.node.AALLBINBinaryBasedIntegerTypelessLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AALLHEXHexBasedIntegerTypelessLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AALLOCTOctalBasedIntegerTypelessLiteral;
import com.dravera.pas.hal.iec1131parsers.node.AFullIndexExpr;
import com.dravera.pas.hal.iec1131parsers.node.AImplicitSignedIntegerTypelessLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALTypeOfConstanttypedLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ALitRvalueConst;
import com.dravera.pas.hal.iec1131parsers.node.AMinusSign;
import com.dravera.pas.hal.iec1131parsers.node.ARefToArrayStringSpecifier;
import com.dravera.pas.hal.iec1131parsers.node.ASignedIntegerTypelessLiteral;
import com.dravera.pas.hal.iec1131parsers.node.ATypeDeclContent;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AValueRvalue;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.PExpr;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeCollector;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeSet;

/**
 * Writes one C header of typedefs for a TYPES element, keyed "<headerName>.h".
 */
public class CTypeDefinitionHeaderGenerator extends AnalysisAdapter implements
        ISourceGenerator {

    /**
     * Builds one typedef for one user type. Type recognition calls the in/out callbacks, and the
     * visitor methods fill the stack.
     */
    private class GenTypeDefinition extends AnalysisAdapter implements
            ITypeRecognitionListener {

        private final SourceCreatorController controller;

        /**
         * False after recognition means no callback handled the type, and declareType writes a
         * simple alias instead.
         */
        private boolean typeDefWasCreated = false;

        private String name;

        public GenTypeDefinition(SourceCreatorController controller,
                String name) {
            this.controller = controller;
            this.name = name;
        }

        public boolean wasTypeDefCreated() {
            return typeDefWasCreated;
        }

        @Override
        public void inStructuredType(IStructuredType type) {
            typeDefWasCreated = true;
            controller.append("typedef struct", type);
            controller.append("{", type);
            TypeDefinitionMapping.incrementIndent();
            for (String vname : type.getFieldNames()) {
                controller.append(TypeDefinitionMapping.getField(type,
                        vname, type.getFieldType(vname).getTypeName()));
            }
            TypeDefinitionMapping.decrementIndent();
            controller.append("}", type);
            controller.append(name, type);
        }

        /**
         * Holds the text pieces of the current typedef. Callbacks that start a type replace it;
         * the out callbacks read it.
         */
        ArrayList<String> stack;

        @Override
        public void inStringType(IStringType type) {
            typeDefWasCreated = true;
            stack = new ArrayList<String>();
            int len = type.getStringLength();
            // Strings map to wchar_t arrays of the declared length, e.g. length 80 gives
            // wchar_t[80]. Only stack.get(0) is used later.
            stack.add("wchar_t[" + len + "]");

        }

        @Override
        public void outStringType(IStringType type) {
            typeDefWasCreated = true;
            StringBuilder tmp = new StringBuilder();
            tmp.append("typedef ");
            tmp.append(stack.get(0));
            tmp.append(" ");
            tmp.append(name);
            tmp.append(";");
            controller.append(tmp.toString(), type);
        }

        @Override
        public void inDUTType(IDUTType type) {
            // Writes "typedef" on its own line; outDUTType appends the rest, concatenated from the
            // stack.
            controller.append("typedef", type);
            stack = new ArrayList<String>();
        }

        @Override
        public void outDUTType(IDUTType type) {
            typeDefWasCreated = true;
            StringBuilder tmp = new StringBuilder();
            for (String str : stack) {
                tmp.append(str);
            }
            tmp.append(" ");
            tmp.append(type.getTypeName());
            tmp.append(";");
            controller.append(tmp.toString(), type);
        }

        @Override
        public void caseARefToArrayStringSpecifier(
                ARefToArrayStringSpecifier node) {
            // References to string arrays have no C mapping, so generation stops with an
            // exception.
            throw new RuntimeException(
                    "Ref to string arrays are not supported.");
        }

        @Override
        public void caseATypeDeclContent(ATypeDeclContent node) {
            // No dimensions yields the plain name. With dimensions, each bound is added as [n],
            // e.g. name[10][-2].
            if (node.getDimExpr().isEmpty()) {
                stack.add(name);
            } else {
                StringBuilder tmp = new StringBuilder();
                tmp.append(name);
                // A bound the getter cannot read leaves empty brackets and sets this flag; such
                // declarations are not pushed.
                boolean emptyExprFound = false;
                for (PExpr expr : node.getDimExpr()) {
                    // Each dimension must have the form index-expression -> value -> literal
                    // constant -> typed literal; any other form throws ClassCastException.
                    AFullIndexExpr dimIndexExpr = (AFullIndexExpr) expr;
                    AValueRvalue valueRVal = (AValueRvalue) dimIndexExpr
                            .getExpr();
                    ALitRvalueConst literalConst = (ALitRvalueConst) valueRVal
                            .getConst();
                    ALTypeOfConstanttypedLiteral constanttypedLiteral = (ALTypeOfConstanttypedLiteral) literalConst
                            .getLiteral();
                    SignedArrayLengthGetter visitor = new SignedArrayLengthGetter();
                    constanttypedLiteral.getSignedInt().apply(visitor);
                    tmp.append("[");
                    if (visitor.getValue() != null) {
                        tmp.append(visitor.getValue());
                    } else {
                        emptyExprFound = true;
                    }
                    tmp.append("]");
                }
                // A declaration with an initialiser (equal sign) adds nothing to the stack.
                if (node.getEqualSign() == null) {
                    if (!emptyExprFound) {
                        stack.add(tmp.toString());
                    }
                }
            }
        }
    }

    /**
     * Used to get the signed length of the declared array.
     * 
     */
    private class SignedArrayLengthGetter extends AnalysisAdapter {
        private String value = null;

        @Override
        public void caseASignedIntegerTypelessLiteral(
                ASignedIntegerTypelessLiteral node) {
            StringBuilder tmp = new StringBuilder();
            // The text keeps its minus sign, e.g. a literal -5 gives "-5".
            if (node.getSign() != null && node.getSign() instanceof AMinusSign) {
                tmp.append("-");
            }
            tmp.append(node.getInt().getText());
            value = tmp.toString();
        }

        @Override
        public void caseAImplicitSignedIntegerTypelessLiteral(
                AImplicitSignedIntegerTypelessLiteral node) {
            StringBuilder tmp = new StringBuilder();
            if (node.getSign() != null && node.getSign() instanceof AMinusSign) {
                tmp.append("-");
            }
            tmp.append(node.toString());
            value = tmp.toString();
        }

        @Override
        public void caseAALLBINBinaryBasedIntegerTypelessLiteral(
                AALLBINBinaryBasedIntegerTypelessLiteral node) {
            // Binary, octal and hex bounds become decimal text, e.g. 16#1F gives "31". intValue()
            // keeps only the low 32 bits, so large literals wrap.
            int value = new BigInteger(node.getLit().getText(), 2).intValue();
            this.value = String.valueOf(value);
        }

        @Override
        public void caseAALLOCTOctalBasedIntegerTypelessLiteral(
                AALLOCTOctalBasedIntegerTypelessLiteral node) {
            int value = new BigInteger(node.getLit().getText(), 8).intValue();
            this.value = String.valueOf(value);
        }

        @Override
        public void caseAALLHEXHexBasedIntegerTypelessLiteral(
                AALLHEXHexBasedIntegerTypelessLiteral node) {
            int value = new BigInteger(node.getLit().getText(), 16).intValue();
            this.value = String.valueOf(value);
        }

        /**
         * Returns null if no supported literal form was visited.
         */
        public String getValue() {
            return value;
        }

    }

    private HashMap<String, SourceCreatorController> sourceStrings = new HashMap<String, SourceCreatorController>();

    AstController astController;

    private EnumSet<GenerationOptions> generationOptions = null;

    /**
     * Only the headerName constructor sets this; otherwise the output is keyed "null.h".
     */
    private String headerName = null;

    public CTypeDefinitionHeaderGenerator(AstController astController, String headerName) {
        this.astController = astController;
        this.headerName = headerName;
    }

    public CTypeDefinitionHeaderGenerator(AstController astController) {
        this.astController = astController;
    }

    public CTypeDefinitionHeaderGenerator(AstController astController,
            EnumSet<GenerationOptions> generationOptions) {
        this(astController);
        this.generationOptions = generationOptions;
    }
    
    @Override
    public void caseATypesElem(ATypesElem node) {
        UserDefinedTypeCollector userTypeCollector = new UserDefinedTypeCollector();
        node.apply(userTypeCollector);
        LinkedHashMap<String, ArrayList<IType>> types = userTypeCollector
                .getUserDefinedTypes();
        
        SourceCreatorController controller = SourceCreatorFactory.getFactory()
                .getSourceCreator(generationOptions);
        // A second TYPES element under the same header name replaces the first controller in this
        // map.
        sourceStrings.put(headerName + ".h", controller);
        
        Set<String> includes = collectIncludes(node);
        
        controller.append(TypeDefinitionMapping.getTypeDefinitionBegin(headerName,
                includes));
        // The LinkedHashMap keeps declaration order, so typedefs come out in source order. Only
        // the first type under each name is declared.
        for (String node1 : types.keySet()) {
            declareType(types.get(node1).get(0), controller);
        }
        controller.append(TypeDefinitionMapping.getTypeDefinitionEnd());
    }

    private Set<String> collectIncludes(ATypesElem node) {
        POUDependentTypesCollector typesCollector = new POUDependentTypesCollector(
                node);
        node.apply(typesCollector);
        Set<String> includes = new TreeSet<String>();
        if (typesCollector.getDirectDescendantTypes() != null) {
            PouNameGetter pouNameGetter = new PouNameGetter();
            for (IType type : typesCollector.getDirectDescendantTypes()) {
                PElem nodeContainerElem = Utilities.getContainingElem(type
                        .getNode());
                pouNameGetter.reset();
                nodeContainerElem.apply(pouNameGetter);
                // Includes naming this header itself are skipped, compared without case, so the
                // header does not include itself.
                if(pouNameGetter.getName() != null && !pouNameGetter.getName().equalsIgnoreCase(headerName))
                    includes.add(pouNameGetter.getName() + ".h");
            }
        }
        
        return includes;
    }

    /**
     * First tries a full typedef. If no callback handled the type, it writes a simple declaration
     * using the resolved non-elementary type's name.
     */
    private void declareType(IType type, SourceCreatorController controller) {
        GenTypeDefinition defGen = new GenTypeDefinition(controller, type
                .getTypeName());
        type.recogniseType(defGen);
        if (!defGen.wasTypeDefCreated()) {
            UserDefinedResolver resolver = new UserDefinedResolver(astController);
            type.recogniseType(resolver);
            controller.append(TypeDefinitionMapping.getSimpleTypeDeclaration(
                    type.getTypeName(), resolver
                            .getNonElementaryType().getTypeName()));
        }
    }

    @Override
    public HashMap<String, SourceCreatorController> getSourceStrings() {
        return sourceStrings;
    }

}
