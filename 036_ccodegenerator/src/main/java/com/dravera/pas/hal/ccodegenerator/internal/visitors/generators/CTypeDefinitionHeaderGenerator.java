/*
 * Turns the user-defined types of a types element into one C header of typedefs, and keeps it by
 * file name for getSourceStrings. caseATypesElem collects the types, registers a new controller
 * under headerName plus ".h", writes the begin text with the includes from collectIncludes,
 * declares each type and writes the end text. declareType lets the inner GenTypeDefinition write a
 * structure or array typedef through type recognition. When neither callback fired, it falls back
 * to a simple alias of the resolved type.
 */
package com.dravera.pas.hal.ccodegenerator.internal.visitors.generators;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.CommonMapping;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.VariableMapping;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PArrayType;
import com.dravera.pas.hal.iec1131parsers.node.PStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.types.TypeRecogniserAdapter;
import java.util.Collections;
import com.dravera.pas.hal.astvisitors.POUDependentTypesCollector;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.ccodegenerator.internal.common.ISourceGenerator;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorController.GenerationOptions;
import com.dravera.pas.hal.ccodegenerator.internal.common.SourceCreatorFactory;
import com.dravera.pas.hal.ccodegenerator.internal.mapping.common.TypeDefinitionMapping;
import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.internal.visitors.UserDefinedTypeCollector;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.TreeSet;

public class CTypeDefinitionHeaderGenerator extends AnalysisAdapter implements
        ISourceGenerator {

    /**
     * Builds one typedef for one user type: type recognition calls the callback of the type's
     * kind (structure, array, string); a type no callback handles gets a simple alias.
     */
    private class GenTypeDefinition extends TypeRecogniserAdapter {

        private final SourceCreatorController controller;

        /**
         * Set by the structure and array callbacks; declareType reads it after recognition to
         * decide whether the fallback alias is needed.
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
        public void isAStructureType(AStructureType type) {
            typeDefWasCreated = true;
            // The output has the form typedef struct, then {, then one member line for each
            // element, then } followed by the C identifier of name and a semicolon.
            controller.append("typedef struct", type);
            controller.append("{", type);
            for (PStructElementDeclaration element : type.getStructElementDeclaration()) {
                // getField returns an empty string for element kinds it does not handle, and that
                // empty string is still appended.
                controller.append(getField(element));
            }
            controller.append("} " + CommonMapping.getCIdentifier(name) + ";", type);
        }

        @Override
        public void isAArrayType(AArrayType type) {
            typeDefWasCreated = true;
            // The text from the array mapping is joined directly after typedef; no separator is
            // added here.
            controller.append("typedef" + VariableMapping.getArrayTypeDefinition(name, type, astController), type);
        }

        /** The member line of one structure element. */
        private String getField(PStructElementDeclaration element) {
            // typed and elementName stay null for element kinds not matched below, which leads to
            // the empty result.
            Node typed = null;
            TTkIdentifier elementName = null;
            if (element instanceof ASimpleStructElementDeclaration) {
                typed = ((ASimpleStructElementDeclaration) element).getSimpleType();
                elementName = ((ASimpleStructElementDeclaration) element).getSimpleType().getName();
            } else if (element instanceof AArrayStructElementDeclaration) {
                // Array elements return at once: their subranges come from ArraySpecInitVisitor,
                // and the element type is read after a cast to AArrayType, so the array node must
                // be of that class.
                PArrayType array = ((AArrayStructElementDeclaration) element).getArrayType();
                ArraySpecInitVisitor ranges = new ArraySpecInitVisitor(astController);
                array.apply(ranges);
                return TypeDefinitionMapping.getCArrayStructElementDeclaration(
                        Collections.singletonList(array.getName().getText()),
                        ((AArrayType) array).getType().getTypeName(), ranges.getSubRanges());
            } else if (element instanceof AUserTypeStructElementDeclaration) {
                typed = ((AUserTypeStructElementDeclaration) element).getUserType();
                elementName = ((AUserTypeStructElementDeclaration) element).getUserType().getName();
            } else if (element instanceof AStringStructElementDeclaration) {
                typed = ((AStringStructElementDeclaration) element).getStringType();
                elementName = ((AStringStructElementDeclaration) element).getStringType().getName();
            } else if (element instanceof AEnumStructElementDeclaration) {
                typed = ((AEnumStructElementDeclaration) element).getEnumeratedType();
                elementName = ((AEnumStructElementDeclaration) element).getEnumeratedType().getName();
            } else if (element instanceof ASubrangeStructElementDeclaration) {
                typed = ((ASubrangeStructElementDeclaration) element).getSubrangeType();
                elementName = ((ASubrangeStructElementDeclaration) element).getSubrangeType().getName();
            }
            // Returns an empty line when the node does not implement IType or has no name.
            if (!(typed instanceof IType) || elementName == null) {
                return "";
            }
            UserDefinedResolver resolver = new UserDefinedResolver(astController);
            ((IType) typed).recogniseType(resolver);
            // An elementary type found by the resolver takes precedence; without one, the element
            // keeps its declared type name.
            String typeName = resolver.getElementaryType() != null ? resolver.getElementaryType()
                    : ((IType) typed).getTypeName();
            return TypeDefinitionMapping.getSimpleStructElement(elementName.getText(), typeName);
        }
    }

    private HashMap<String, SourceCreatorController> sourceStrings = new HashMap<String, SourceCreatorController>();

    /**
     * Package-private, and read by GenTypeDefinition as well as by this class.
     */
    AstController astController;

    /**
     * Handed to the source creator factory; only the options constructor sets it.
     */
    private EnumSet<GenerationOptions> generationOptions = null;

    /**
     * Used for the map key, the begin text and the self-include check; only the first constructor
     * sets it.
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
        // A LinkedHashMap keeps the collector's insertion order, so the typedefs are written in
        // that order.
        LinkedHashMap<String, ArrayList<IType>> types = userTypeCollector
                .getUserDefinedTypes();
        
        SourceCreatorController controller = SourceCreatorFactory.getFactory()
                .getSourceCreator(generationOptions);
        sourceStrings.put(headerName + ".h", controller);
        
        Set<String> includes = collectIncludes(node);
        
        controller.append(TypeDefinitionMapping.getTypeDefinitionBegin(headerName,
                includes));
        // Only the first type recorded under a name is declared; later entries with the same name
        // produce no output.
        for (String node1 : types.keySet()) {
            declareType(types.get(node1).get(0), controller);
        }
        controller.append(TypeDefinitionMapping.getTypeDefinitionEnd());
    }

    /**
     * Unlike the POU headers, this keeps every direct dependency, function blocks included. It
     * adds the .h extension here, and it drops any name equal to headerName ignoring case, so the
     * header does not include itself. For headerName Types with dependencies in elements Motor and
     * TYPES, the set is {Motor.h}.
     */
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
                if(pouNameGetter.getName() != null && !pouNameGetter.getName().equalsIgnoreCase(headerName))
                    includes.add(pouNameGetter.getName() + ".h");
            }
        }
        
        return includes;
    }

    /**
     * If recognition produced no structure or array typedef, the type is written as a simple
     * declaration that names the non-elementary type found by the resolver.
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

    /**
     * Returns the live map, not a copy.
     */
    @Override
    public HashMap<String, SourceCreatorController> getSourceStrings() {
        return sourceStrings;
    }

}
