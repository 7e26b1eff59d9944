/*
 * Builds initializer templates from an AST: one template per function, function block, program,
 * explicit redefined or enumeration type, global variable table and instance configuration, plus
 * one per nested array or structure initializer. The walk covers the POU table and then the
 * software configuration, and skips POU bodies. Begin hooks push onto nameStack, templateStack and
 * arrayTypeStack, and the matching end hooks pop them. The dotted path on nameStack names nested
 * templates and drives type lookup in typeTemplates. addInitializer records the last object added
 * in currentInitializer, which later value and nested-initializer nodes then patch. Call
 * setTypeTemplates before the walk, and read the result through getInitializerData afterwards.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.intermediateGeneration;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.IInitializerObjectIntern;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.initializer.IInitializerObject;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.ArrayInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.CommonInitializerTemplate;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerObjectFactory;
import com.dravera.ssp.compiler.common.model.instanceTemplates.initializer.InitializerTemplate;
import com.dravera.ssp.compiler.common.tools.ArrayIndexHandler;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.ETypes;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.constants.PredefinedTemplateNames;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.generators.RuntimeInstanceInformation;
import com.dravera.ssp.compiler.frontend.interfaces.IGlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.Ast;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.Expression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.expressions.OperandExpression;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.literals.IntegerLiteral;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.IndexReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.SingleElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureElementInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Function;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131FunctionBlock;
import com.dravera.ssp.compiler.frontend.model.ast.pous.Iec61131Program;
import com.dravera.ssp.compiler.frontend.model.ast.pous.PouTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.GlobalSymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.ExtensionVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.FunctionReturnValue;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.SymbolTable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.TemporaryVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.ArrayType;
import com.dravera.ssp.compiler.frontend.model.ast.types.EnumerationType;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.PouType;
import com.dravera.ssp.compiler.frontend.model.ast.types.RedefinedType;
import com.dravera.ssp.compiler.frontend.model.ast.types.StructType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Stack;

/**
 * Every traversal decision runs through the inherited state: NO_TRAVERSAL asks the walker to skip
 * the current node's children, and the traverse overrides here turn it back to WORKING after the
 * subtree. COMPLETE stays set and stops further work.
 */
public class InitTemplateBuilder extends StateControlledVisitor
{
    /**
     * Used as a stack through push and pop, which work at the list head, so joinedPath has to
     * iterate in descending order to get the outermost name first.
     */
    private final LinkedList<String> nameStack                        = new LinkedList<String>();
    /**
     * Templates for POUs, globals, types and the instance configuration are appended when they
     * open. Array and structure initializer templates are appended when they close, so a nested
     * template lands in the list before the template that encloses it.
     */
    private final LinkedList<CommonInitializerTemplate> initializerData = new LinkedList<CommonInitializerTemplate>();
    /**
     * The top entry is the template that receives every new initializer object. On an empty list
     * peek returns null, which is why several handlers check the size before adding.
     */
    private final LinkedList<CommonInitializerTemplate> templateStack = new LinkedList<CommonInitializerTemplate>();
    /**
     * Queried by name without a null check in the element type resolution, so it must be set
     * before any structure element initializer is visited.
     */
    private IInstanceTemplateList<IInstanceTemplate>    typeTemplates = null;
    /**
     * Optional; only read as a fallback when the second path token is not a member of the first
     * template.
     */
    private RuntimeInstanceInformation                  globalDataInformation;
    /**
     * Array types of the open array initializers, innermost on top. Element initializers read the
     * element type and dimensions from the top entry.
     */
    private Stack<ArrayType>                            arrayTypeStack = new Stack<>();
    /**
     * The object most recently passed to addInitializer. Value nodes, nested array and structure
     * initializers, and structure elements inside an array template all act on this object, so it
     * must refer to the enclosing element when they run.
     */
    private IInitializerObjectIntern currentInitializer = null;


    /**
     * Returns the internal list itself, so callers see and can change the builder's result.
     */
    public List<CommonInitializerTemplate> getInitializerData() {
        return this.initializerData;
    }


    /**
     * Only the type entry is relevant here; its children are not walked.
     */
    @Override
    public void actOnPouTypeBegin(PouType pouType) {
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * The new template is keyed by the lowercased dotted path of the open names. When an outer
     * template exists, the object added last for the enclosing variable or element is turned into
     * a non-leaf that refers to this template by that same path. The object check runs before the
     * push, so it still examines the outer context.
     */
    @Override
    public void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer) {
        String joinedPath = joinedPath().toLowerCase();
        ArrayType arrayType = arrayInitializer.getType();
        arrayTypeStack.push(arrayType);
        ArrayInitializerTemplate arrayInitializerTemplate = new ArrayInitializerTemplate(joinedPath,
                                                                                         arrayType.getDimensions());
        if (templateStack.size() > 0) {   
            IInitializerObjectIntern initObj = currentInitializer;
            if (initObj == null) {
                throw new InternalCompilerException("Could not find intiializer object.");
            } else {
                initObj.setLeaf(false);
                initObj.setReferenceName(joinedPath);
            }
        }
        templateStack.push(arrayInitializerTemplate);
    }


    /**
     * Pops in the reverse order of the begin hook. The template is appended to the results only
     * here, after all its elements have been added.
     */
    @Override
    public void actOnArrayInitializerEnd(ArrayInitializer arrayInitializer) {
        arrayTypeStack.pop();
        initializerData.add(templateStack.pop());
    }


    /**
     * Element initializers are named by index rather than by identifier. The lower bound of the
     * index range is turned into an element descriptor using the array's dimensions, and the whole
     * range is stored on the object, so a single object can stand for a run of elements. The value
     * 0 is a default that a following InitializerValue overwrites.
     */
    @Override
    public void actOnArrayElementInitializerBegin(ArrayElementInitializer elementInitializer) {
        ArrayType arrayType = arrayTypeStack.peek();
        IType type = arrayType.getUnderlyingType();
        ETypeData elementType = type.getTypeQualifier().getTypeData();
        long lockedIndex = elementInitializer.getIndexRange().lower();
        // The long index is narrowed to int for the descriptor.
        String elementName = ArrayIndexHandler.elementDescriptorFromIndex(arrayType.getDimensions(), (int)lockedIndex);
        // Pushed so that the paths of any nested initializers, and the element name set by
        // actOnInitializerValueBegin, use this element's descriptor.
        nameStack.push(elementName);
        IInitializerObjectIntern variableInstance = InitializerObjectFactory.generateInitializer(elementName,
                elementType);
        variableInstance.setRange(elementInitializer.getIndexRange());
        variableInstance.setValue(0);
        addInitializer(variableInstance);
    }


    @Override
    public void actOnArrayElementInitializerEnd(ArrayElementInitializer elementInitializer) {
        nameStack.pop();
    }


    /**
     * Same linking scheme as arrays: the enclosing object becomes a non-leaf that refers to this
     * STRUCT template by its lowercased path. Nothing is pushed onto arrayTypeStack.
     */
    @Override
    public void actOnStructureInitializerBegin(StructureInitializer structureInitializer) {
        String joinedPath = joinedPath().toLowerCase();
        InitializerTemplate structureInitializerTemplate = new InitializerTemplate(joinedPath, ETypeData.STRUCT);
        if (templateStack.size() > 0) {  
            IInitializerObjectIntern initObj = currentInitializer;
            if (initObj == null) {
                throw new InternalCompilerException("Could not find initializer object.");
            } else {
                initObj.setLeaf(false);
                initObj.setReferenceName(joinedPath);
            }
        }
        templateStack.push(structureInitializerTemplate);
    }


    @Override
    public void actOnStructureInitializerEnd(StructureInitializer structureInitializer) {
        initializerData.add(templateStack.pop());
    }


    /**
     * The enclosing name is read before the element name is pushed, so it holds the type or
     * variable that owns the element. The element's data type is chosen in three steps: first the
     * current object's type when the top template is an array template, then path-based
     * resolution, and finally a direct member lookup in the enclosing name's type template.
     */
    @Override
    public void actOnStructureElementInitializerBegin(StructureElementInitializer elementInitializer) {
        String elementName = elementInitializer.getElementName();
        String structureName = nameStack.peek();
        nameStack.push(elementName);
        if (templateStack.size() == 0) {
            reportNodeProblem(elementInitializer, EProblemType.INTERNAL_ERROR,
                              "Unable to build initializer data because of missing template");
            // COMPLETE ends the whole walk, not just this subtree.
            setState(VisitorStateEnum.COMPLETE);
        } else {
            ETypeData elementType = null;
            if (templateStack.peek().getTypeEnum() == ETypeData.ARRAY) {
                IInitializerObject initializerObject = currentInitializer;
                elementType = (initializerObject != null) ? initializerObject.getTypeEnum() : null;
            }
            // Catches both the non-array case and the case where no current object exists yet.
            if (elementType == null) {
                elementType = resolveElementDataType(elementInitializer);
            }
            // Resolution returns UNDEFINED when the path walk found nothing, so the member is
            // looked up directly under the enclosing name.
            if (elementType == ETypeData.UNDEFINED) {
                IInstanceTemplate structTemplate = typeTemplates.getInstanceTemplateByName(structureName);
                if (structTemplate != null) {
                    IInstanceObject structElement = structTemplate.getInstanceObjectByName(elementName);
                    if (structElement != null) {
                        elementType = structElement.getTypeEnum();
                    }
                }
            }
            IInitializerObjectIntern structElementInitializer;
            // A POU-typed member is stored as a non-leaf FB_PTR with value 0, and any initializers
            // below it are skipped. Both branches lowercase the element name, unlike the variable
            // handlers.
            if (elementType == ETypeData.POU) {
                structElementInitializer = InitializerObjectFactory.generateInitializer(elementName.toLowerCase(),
                                                                                        ETypeData.FB_PTR);
                structElementInitializer.setLeaf(false);
                structElementInitializer.setValue(0);
                setState(VisitorStateEnum.NO_TRAVERSAL);
            } else {
                structElementInitializer = InitializerObjectFactory.generateInitializer(elementName.toLowerCase(),
                                                                                        elementType);
                structElementInitializer.setValue(0);
            }
            addInitializer(structElementInitializer);
        }
    }


    /**
     * Splits the current path, not lowercased, on dots and walks it. The first token names a
     * template in typeTemplates, and each later token is looked up as a member of the current
     * template. A non-leaf member that is not the last token switches to the template it refers
     * to, after unwinding REDEFINED chains. Example: "Prog.s.a" finds s in Prog, moves to s's
     * template, finds a there and returns a's type. A single-token path skips the loop and yields
     * UNDEFINED.
     */
    private ETypeData resolveElementDataType(StructureElementInitializer elementInitializer) {
        ETypeData dataType = ETypeData.UNDEFINED;
        String joinedPath = joinedPath();
        String[] tokens = joinedPath.split("\\.");
        int length = tokens.length;
        IInstanceObject currentInstanceObject = null;
        IInstanceTemplate currentInstanceTemplate = typeTemplates.getInstanceTemplateByName(tokens[0]);
        for (int i = 1; i < length; i++) {
            // If a lookup yields no template, the walk stops, and the type of the last object
            // reached, if any, is returned.
            if (currentInstanceTemplate == null) {
                break;
            }
            IInstanceObject structureInstanceObject;
            // An array template describes all its elements through its first instance object. The
            // token index is advanced by the number of dimensions instead of looking up a token by
            // name.
            if (currentInstanceTemplate.getTypeEnum() == ETypeData.ARRAY) {
                structureInstanceObject = currentInstanceTemplate.getInstanceObjects().get(0);
                IRange[] ranges = structureInstanceObject.getCount();
                if (ranges != null) {
                    i += ranges.length;
                } else {
                    reportProblem(EProblemType.INTERNAL_ERROR,
                                  "Unable to build initializer data because of missing array dimension information");
                    setState(VisitorStateEnum.COMPLETE);
                }
            } else {
                structureInstanceObject = currentInstanceTemplate.getInstanceObjectByName(tokens[i]);
            }
            currentInstanceObject = structureInstanceObject;
            if ((currentInstanceObject != null) && (currentInstanceObject.isLeaf() == false) && (i + 1 != length)) {
                String referenceName = currentInstanceObject.getReferenceName();
                currentInstanceTemplate = typeTemplates.getInstanceTemplateByName(referenceName);
                currentInstanceTemplate = resolveRedefinedTemplate(currentInstanceTemplate);
                continue;
            }
            // When the second token is not a member of the first template, the configuration's
            // global data template is searched instead. A non-leaf hit that is not the last token
            // continues the walk from its referenced template; any other outcome goes straight to
            // the next token.
            if ((currentInstanceObject == null) && (i == 1) && (globalDataInformation != null)) {
                currentInstanceTemplate = globalDataInformation.getGlobalDataTemplates().getInstanceTemplateByName("_configuration");
                currentInstanceObject = currentInstanceTemplate.getInstanceObjectByName(tokens[i]);
                if ((currentInstanceObject != null) && (currentInstanceObject.isLeaf() == false) && (i + 1 != length)) {
                    String referenceName = currentInstanceObject.getReferenceName();
                    currentInstanceTemplate = typeTemplates.getInstanceTemplateByName(referenceName);
                    currentInstanceTemplate = resolveRedefinedTemplate(currentInstanceTemplate);
                } else {
                    continue;
                }
            }
        }
        if (currentInstanceObject != null) {
            dataType = currentInstanceObject.getTypeEnum();
        }
        return dataType;
    }


    /**
     * Follows REDEFINED templates through the reference name of their single instance object until
     * a template of another kind is reached. Example: A redefines B, which redefines struct S, so
     * the result is S's template. The argument and each template it refers to must be non-null,
     * because getTypeEnum is called on them unchecked.
     */
    private IInstanceTemplate resolveRedefinedTemplate(IInstanceTemplate instanceTemplate) {
        IInstanceTemplate retVal;
        IInstanceTemplate current = instanceTemplate;
        while (current.getTypeEnum() == ETypeData.REDEFINED) {
            IInstanceObject referencedObj = current.getInstanceObjects().get(0);
            String referenceName = referencedObj.getReferenceName();
            current = typeTemplates.getInstanceTemplateByName(referenceName);
        }
        retVal = current;
        return retVal;
    }


    @Override
    public void actOnStructureElementInitializerEnd(StructureElementInitializer elementInitializer) {
        nameStack.pop();
    }


    /**
     * Writes the literal into the object added last, names it after the innermost open name, and
     * marks it as a leaf. This overrides the non-leaf flag that the return value and POU handlers
     * set earlier.
     */
    @Override
    public void actOnInitializerValueBegin(InitializerValue initializerValue) {
        IInitializerObjectIntern initObj = currentInitializer;
        initObj.setValue(initializerValue.getValueObject());
        initObj.setElementName(nameStack.peek());
        initObj.setLeaf(true);
    }


    /**
     * Asks the walker to skip the children of single element initializers.
     */
    @Override
    public void actOnSingleElementInitializerBegin(SingleElementInitializer elementInitializer) {
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * The return value is pushed by name so that nested initializer paths include it. It gets a
     * non-leaf object with value 0, typed FCT_PTR for function-typed returns and by data type
     * otherwise.
     */
    @Override
    public void actOnFunctionReturnValueBegin(FunctionReturnValue returnValue) {
        nameStack.push(returnValue.getName());
        if (templateStack.size() == 0) {
            reportNodeProblem(returnValue, EProblemType.INTERNAL_ERROR,
                              "Unable to build initializer data because of missing template");
            setState(VisitorStateEnum.COMPLETE);
        } else {
            IType returnValueType = returnValue.getType();
            if (returnValueType == null) {
                throw new InternalCompilerException("Could not find return value type.");
            }
            IInitializerObjectIntern structElementInitializer;
            // Only a PouType return value can be a function pointer; other types use their data type.
            if ((returnValueType instanceof PouType) && (((PouType)returnValueType).getPouType() == PouTypeEnum.FUNCTION)) {
                structElementInitializer = InitializerObjectFactory.generateInitializer(returnValue.getName(),
                                                                                        ETypeData.FCT_PTR);
            } else {
                ETypes elemType = returnValueType.getTypeQualifier();
                structElementInitializer = InitializerObjectFactory.generateInitializer(returnValue.getName(),
                                                                                        elemType.getTypeData());
            }
            structElementInitializer.setValue(0);
            structElementInitializer.setLeaf(false);
            addInitializer(structElementInitializer);
        }
    }


    @Override
    public void actOnFunctionReturnValueEnd(FunctionReturnValue returnValue) {
        nameStack.pop();
    }


    /**
     * Temporary variables get no initializer objects; their children are skipped.
     */
    @Override
    public void actOnTemporaryVariableBegin(TemporaryVariable temporaryVariable) {
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    /**
     * Chooses the object type in order. EXTERNAL, GLOBAL_POU and IN_OUT variables first get a leaf
     * PTR. Any POU-typed variable then replaces that with a non-leaf FCT_PTR or FB_PTR. Everything
     * else is typed by its data type. Example: VAR_IN_OUT x : INT becomes PTR, while VAR fb :
     * SomeFb becomes FB_PTR. Both pointer branches skip the variable's children.
     */
    @Override
    public void actOnVariableBegin(Variable variable) {
        nameStack.push(variable.getName());
        IInitializerObjectIntern structElementInitializer = null;
        if (templateStack.size() == 0) {
            reportNodeProblem(variable, EProblemType.INTERNAL_ERROR,
                              "Unable to build initializer data because of missing template");
            setState(VisitorStateEnum.COMPLETE);
        } else {
            if ((variable.getSymbolClass() == SymbolClassEnum.EXTERNAL)
                    || (variable.getSymbolClass() == SymbolClassEnum.GLOBAL_POU)
                    || (variable.getSymbolClass() == SymbolClassEnum.IN_OUT)) {
                structElementInitializer = InitializerObjectFactory.generateInitializer(variable.getName(),
                                                                                        ETypeData.PTR);
                structElementInitializer.setValue(0);
                structElementInitializer.setLeaf(true);
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
            IType variableType = variable.getType();
            if (variableType == null) {
                throw new InternalCompilerException("Could not find variable type.");
            } else if (variableType.getTypeQualifier() == ETypes.POU) {
                // Only one level of redefinition is unwrapped before the cast to PouType.
                if (variableType instanceof RedefinedType) {
                    RedefinedType redefinedType = (RedefinedType)variableType;
                    variableType = redefinedType.getUnderlyingType();
                    if (variableType == null) {
                        throw new InternalCompilerException("Could not find underlying type.");
                    }
                }
                if (((PouType)variableType).getPouType() == PouTypeEnum.FUNCTION) {
                    structElementInitializer = InitializerObjectFactory.generateInitializer(variable.getName(),
                                                                                            ETypeData.FCT_PTR);
                } else {
                    structElementInitializer = InitializerObjectFactory.generateInitializer(variable.getName(),
                                                                                            ETypeData.FB_PTR);
                }
                if (structElementInitializer == null) {
                    throw new InternalCompilerException("Could not find variable instance.");
                }
                structElementInitializer.setValue(0);
                structElementInitializer.setLeaf(false);
                setState(VisitorStateEnum.NO_TRAVERSAL);
            }
            // Reached only when neither pointer branch created an object.
            if (structElementInitializer == null) {
                variableType = variable.getType();
                if (variableType == null) {
                    throw new InternalCompilerException("Could not find variable type.");
                }
                ETypes elemType = variableType.getTypeQualifier();
                structElementInitializer = InitializerObjectFactory.generateInitializer(variable.getName(),
                                                                                        elemType.getTypeData());
            }
            if (structElementInitializer == null) {
                throw new InternalCompilerException("Could not find varible instance.");
            }
            addInitializer(structElementInitializer);
        }
    }


    @Override
    public void actOnVariableEnd(Variable variable) {
        nameStack.pop();
    }


    /**
     * Flattens the referenced variable into a dotted path. Named segments contribute their names,
     * and index segments contribute each integer index. Example: inst[2,3].x becomes "inst.2.3.x".
     * Every index expression is cast to an operand expression holding an IntegerLiteral. The whole
     * path is pushed as one name entry, and resolution later splits it again.
     */
    @Override
    public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {
        VariableReference variableReference = instanceInitializer.getReferencedVariable();
        StringBuffer processedPath = new StringBuffer();
        List<ReferenceSegment> segments = variableReference.getContainedSegments();
        int count = segments.size();
        Iterator<ReferenceSegment> itSegments = segments.iterator();
        for (int i = 0; i < count; ++i) {
            ReferenceSegment segment = itSegments.next();
            if (segment instanceof NamedReferenceSegment) {
                NamedReferenceSegment namedSegment = (NamedReferenceSegment)segment;
                String name = namedSegment.getSegmentName();
                processedPath.append(name);
                processedPath.append(".");
            } else if (segment instanceof IndexReferenceSegment) {
                IndexReferenceSegment indexSegment = (IndexReferenceSegment)segment;
                List<Expression> containedExpressions = indexSegment.getContainedExpressions();
                for (Expression expression : containedExpressions) {
                    OperandExpression elementExpression = (OperandExpression)expression;
                    processedPath.append(((IntegerLiteral)elementExpression.getOperand()).getValue());
                    processedPath.append(".");
                }
            } else {
                throw new InternalCompilerException("Unexpected reference segment found");
            }
        }
        // Strips the trailing dot; an empty reference stays an empty string.
        if (processedPath.length() > 0) {
            processedPath.deleteCharAt(processedPath.length() - 1);
        }
        nameStack.push(processedPath.toString());
        ETypes referencedType = instanceInitializer.getDeclaredType().getReferencedType().getTypeQualifier();
        IInitializerObjectIntern variableInstance = InitializerObjectFactory.generateInitializer(processedPath.toString(),
                                                                                                referencedType.getTypeData());
        // Unlike the other handlers, a missing template only reports the problem and lets the walk
        // continue.
        if (templateStack.size() == 0) {
            reportProblem(EProblemType.INTERNAL_ERROR,
                          "Unable to build initializer data because of missing template");
        } else {
            addInitializer(variableInstance);
        }
    }


    @Override
    public void actOnInstanceInitializerEnd(InstanceInitializer instanceInitializer) {
        nameStack.pop();
    }


    /**
     * Pushes the type reference name so that nested initializer paths include it. If reading the
     * name fails, nothing is pushed and the walk is marked COMPLETE.
     */
    @Override
    public void actOnTypeReferenceBegin(TypeReference typeReference) {
        try {
            nameStack.push(typeReference.getName());
        } catch (InternalCompilerException e) {
            setState(VisitorStateEnum.COMPLETE);
            reportInternalError(e, typeReference);
        }
    }


    @Override
    public void actOnTypeReferenceEnd(TypeReference typeReference) {
        nameStack.pop();
    }


    /**
     * Mapped variables get a leaf PTR with value 0, except inside the global variables template,
     * where no object is added. In both cases the children are skipped. The template name is
     * compared case-insensitively.
     */
    @Override
    public void actOnMappedVariableBegin(MappedVariable mappedVariable) {
        nameStack.push(mappedVariable.getName());
        if ((templateStack.peek().getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) == false) {
            IInitializerObjectIntern variableInstance = InitializerObjectFactory.generateInitializer(mappedVariable.getName(),
                                                                                                    ETypeData.PTR);
            variableInstance.setValue(0);
            variableInstance.setLeaf(true);
            addInitializer(variableInstance);
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    @Override
    public void actOnMappedVariableEnd(MappedVariable mappedVariable) {
        nameStack.pop();
    }


    /**
     * Same handling as mapped variables: a leaf PTR outside the global variables template, none
     * inside it, and the children are skipped.
     */
    @Override
    public void actOnExtensionVariableBegin(ExtensionVariable externalVariable) {
        nameStack.push(externalVariable.getName());
        if ((templateStack.peek().getName().equalsIgnoreCase(PredefinedTemplateNames.GLOBAL_VARIABLES.toString())) == false) {
            IInitializerObjectIntern variableInstance = InitializerObjectFactory.generateInitializer(externalVariable.getName(),
                                                                                                    ETypeData.PTR);
            variableInstance.setValue(0);
            variableInstance.setLeaf(true);
            addInitializer(variableInstance);
        }
        setState(VisitorStateEnum.NO_TRAVERSAL);
    }


    @Override
    public void actOnExtensionVariableEnd(ExtensionVariable externalVariable) {
        nameStack.pop();
    }


    /**
     * A POU template is appended to the results as soon as it opens and stays on top of the stack
     * while its symbol table is walked. The POU name becomes the first path token for its members.
     */
    @Override
    public void actOnIec61131FunctionBegin(Iec61131Function function) {
        nameStack.push(function.getPouName());
        InitializerTemplate functionTemplate = new InitializerTemplate(function.getPouName(), ETypeData.POU);
        initializerData.add(functionTemplate);
        templateStack.push(functionTemplate);
    }


    /**
     * Runs only when the traversal state is WORKING, so a COMPLETE state leaves this POU's name
     * and template on the stacks.
     */
    @Override
    public void actOnIec61131FunctionEnd(Iec61131Function function) {
        nameStack.pop();
        templateStack.pop();
    }


    /**
     * Function blocks follow the same scheme as functions: the template is appended immediately
     * and the name becomes the path root.
     */
    @Override
    public void actOnIec61131FunctionBlockBegin(Iec61131FunctionBlock functionBlock) {
        nameStack.push(functionBlock.getPouName());
        InitializerTemplate functionBlockTemplate = new InitializerTemplate(functionBlock.getPouName(),
                                                                                 ETypeData.POU);
        initializerData.add(functionBlockTemplate);
        templateStack.push(functionBlockTemplate);
    }


    @Override
    public void actOnIec61131FunctionBlockEnd(Iec61131FunctionBlock functionBlock) {
        nameStack.pop();
        templateStack.pop();
    }


    /**
     * Programs follow the same scheme as functions and function blocks.
     */
    @Override
    public void actOnIec61131ProgramBegin(Iec61131Program program) {
        nameStack.push(program.getPouName());
        InitializerTemplate programTemplate = new InitializerTemplate(program.getPouName(),
                                                                            ETypeData.POU);
        initializerData.add(programTemplate);
        templateStack.push(programTemplate);
    }


    @Override
    public void actOnIec61131ProgramEnd(Iec61131Program program) {
        nameStack.pop();
        templateStack.pop();
    }


    /**
     * Objects go into the template named GLOBAL_VARIABLES, while paths start with the
     * CONFIGURATION_VARIABLES name. The mapped and extension variable handlers detect this
     * template by its name.
     */
    @Override
    public void actOnGlobalSymbolTableBegin(GlobalSymbolTable globalSymbolTable) {
        InitializerTemplate globalInitializerTemplate = new InitializerTemplate(PredefinedTemplateNames.GLOBAL_VARIABLES.toString(),
                                                                                ETypeData.POU);
        initializerData.add(globalInitializerTemplate);
        templateStack.push(globalInitializerTemplate);
        nameStack.push(PredefinedTemplateNames.CONFIGURATION_VARIABLES.toString());
    }


    @Override
    public void actOnGlobalSymbolTableEnd(GlobalSymbolTable globalSymbolTable) {
        templateStack.pop();
        nameStack.pop();
    }


    /**
     * The type name is pushed even for implicit types, whose children are skipped, because
     * actOnArrayTypeEnd pops unconditionally. No template is created for array types.
     */
    @Override
    public void actOnArrayTypeBegin(ArrayType arrayType) {
        if (arrayType.isImplicit()) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        }
        nameStack.push(arrayType.getTypeName());
    }


    @Override
    public void actOnArrayTypeEnd(ArrayType arrayType) {
        nameStack.pop();
    }


    @Override
    public void actOnStructTypeBegin(StructType structType) {
        nameStack.push(structType.getTypeName());
    }


    @Override
    public void actOnStructTypeEnd(StructType structType) {
        nameStack.pop();
    }


    /**
     * Implicit redefinitions are skipped and push nothing, which matches the isImplicit check in
     * the end hook. An explicit one gets a REDEFINED template holding one unnamed object of the
     * underlying type's data kind, and two names are pushed: the type name and the underlying
     * type's name.
     */
    @Override
    public void actOnRedefinedTypeBegin(RedefinedType redefinedType) {
        if (redefinedType.isImplicit()) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            nameStack.push(redefinedType.getTypeName());
            InitializerTemplate typeTemplate = new InitializerTemplate(redefinedType.getTypeName(),
                                                                                ETypeData.REDEFINED);
            initializerData.add(typeTemplate);
            templateStack.push(typeTemplate);
            IType derivedType = redefinedType.getUnderlyingType();
            if (derivedType == null) {
                throw new InternalCompilerException("Could not find concrete type.");
            }
            IInitializerObjectIntern typeInitializer = InitializerObjectFactory.generateInitializer(null,
                                                                                                    derivedType.getTypeQualifier().getTypeData());
            nameStack.push(derivedType.getTypeName());
            addInitializer(typeInitializer);
        }
    }


    /**
     * Pops both names pushed by the begin hook, but only for explicit types, mirroring the begin
     * hook's branch.
     */
    @Override
    public void actOnRedefinedTypeEnd(RedefinedType redefinedType) {
        if (!redefinedType.isImplicit()) {
            templateStack.pop();
            nameStack.pop();
            nameStack.pop();
        }
    }


    /**
     * An explicit enumeration gets an ENUM template holding one unnamed UDINT object. Implicit
     * enumerations push nothing and skip their children.
     */
    @Override
    public void actOnEnumerationTypeBegin(EnumerationType enumType) {
        if (enumType.isImplicit()) {
            setState(VisitorStateEnum.NO_TRAVERSAL);
        } else {
            nameStack.push(enumType.getTypeName());
            InitializerTemplate typeTemplate = new InitializerTemplate(enumType.getTypeName(), ETypeData.ENUM);
            initializerData.add(typeTemplate);
            templateStack.push(typeTemplate);
            IInitializerObjectIntern typeInitializer = InitializerObjectFactory.generateInitializer(null,
                                                                                                    ETypeData.UDINT);
            addInitializer(typeInitializer);
        }
    }


    @Override
    public void actOnEnumerationTypeEnd(EnumerationType enumType) {
        if (!enumType.isImplicit()) {
            templateStack.pop();
            nameStack.pop();
        }
    }


    /**
     * Joins the open names from outermost to innermost with dots. Example: pushing "Prog", then
     * "s", then "a" yields "Prog.s.a". An empty stack yields "".
     */
    private String joinedPath() {
        Iterator<String> elementIterator;
        StringBuffer stringBuffer;
        String retVal;
        stringBuffer = new StringBuffer();
        for (elementIterator = nameStack.descendingIterator(); elementIterator.hasNext(); ) {
            String element = elementIterator.next();
            stringBuffer.append(element);
            stringBuffer.append(".");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }
        retVal = stringBuffer.toString();
        return retVal;
    }


    /**
     * Visits only the program's symbol table. A NO_TRAVERSAL left behind by a variable is reset to
     * WORKING so that the end hook runs and sibling POUs are still visited. The same scheme
     * applies to the function block and function overrides below.
     */
    @Override
    public void traverseIec61131Program(Iec61131Program program) {
        this.actOnIec61131ProgramBegin(program);
        // Symbol tables:
        SymbolTable symbolTable = program.getSymbolTable();
        if ((this.getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
            symbolTable.acceptWalker(this);
        }
        // Body: Skipped!
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            this.actOnIec61131ProgramEnd(program);
        }
    }


    @Override
    public void traverseIec61131FunctionBlock(Iec61131FunctionBlock functionBlock) {
        this.actOnIec61131FunctionBlockBegin(functionBlock);
        // Symbol tables:
        SymbolTable symbolTable = functionBlock.getSymbolTable();
        if ((this.getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
            symbolTable.acceptWalker(this);
        }
        // Body: Skipped!
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            this.actOnIec61131FunctionBlockEnd(functionBlock);
        }
    }


    @Override
    public void traverseIec61131Function(Iec61131Function function) {
        this.actOnIec61131FunctionBegin(function);
        // Symbol tables:
        SymbolTable symbolTable = function.getSymbolTable();
        if ((this.getState() == VisitorStateEnum.WORKING) && (symbolTable != null)) {
            symbolTable.acceptWalker(this);
        }
        // Body: Skipped!
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            this.actOnIec61131FunctionEnd(function);
        }
    }


    /**
     * Walks the POU table before the software configuration, so POU templates are appended to the
     * results ahead of the global and instance configuration templates.
     */
    @Override
    public void traverseAst(Ast ast) {
        this.actOnAstBegin(ast);
        // POU table:
        PouTable pouTable = ast.getPouTable();
        // Software configuration:
        ISoftwareConfig softwareConfiguration = ast.getSWConfiguration();
        if ((this.getState() == VisitorStateEnum.WORKING) && (pouTable != null)) {
	        pouTable.acceptWalker(this);
        }
        if ((this.getState() == VisitorStateEnum.WORKING) && (softwareConfiguration != null)) {
            softwareConfiguration.acceptWalker(this);
        }
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            this.actOnAstEnd(ast);
        }
    }


    /**
     * Must be set before traversal; see typeTemplates.
     */
    public void setTypeTemplates(IInstanceTemplateList<IInstanceTemplate> typeTemplates) {
        this.typeTemplates = typeTemplates;
    }


    /**
     * After the global symbol table, an instance configuration template is pushed so that instance
     * initializers add their objects to it. The begin and end of that template run whatever the
     * state is, which keeps the stack balanced, but the initializers are walked only while
     * WORKING.
     */
    @Override
    public void traverseSoftwareConfiguration(ISoftwareConfig swConfiguration) {
        this.actOnSoftwareConfigurationBegin(swConfiguration);
        // Global symbol table:
        IGlobalSymbolTable globalSymbolTable = swConfiguration.getGlobalSymbolTable();
        if ((this.getState() == VisitorStateEnum.WORKING) && (globalSymbolTable != null)) {
            globalSymbolTable.acceptWalker(this);
        }
        // Additional instances:
        beginInstanceConfiguration();
        if (this.getState() == VisitorStateEnum.WORKING) {
            List<? extends IInstanceInitializer> initializers = swConfiguration.getInstanceInitializations();
            if (initializers != null) {
                for (IInstanceInitializer initializer: initializers) {
                    initializer.acceptWalker(this);
                }
            }
        }
        endInstanceConfiguration();
        if (this.getState() == VisitorStateEnum.NO_TRAVERSAL) {
            this.setState(VisitorStateEnum.WORKING);
        }
        if (this.getState() == VisitorStateEnum.WORKING) {
            this.actOnSoftwareConfigurationEnd(swConfiguration);
        }
    }


    /**
     * The template is appended to the results even when no initializers end up being walked.
     */
    private void beginInstanceConfiguration() {
        InitializerTemplate softwareTemplate = new InitializerTemplate(PredefinedTemplateNames.INSTANCE_CONFIGURATION.toString(),
                                                                             ETypeData.POU);
        initializerData.add(softwareTemplate);
        templateStack.push(softwareTemplate);
    }


    private void endInstanceConfiguration() {
        templateStack.pop();
    }


    /**
     * Optional; without it, path resolution has no fallback to the configuration's global data
     * template.
     */
    public void setGlobalDataInformation(RuntimeInstanceInformation globalDataInformation) {
        this.globalDataInformation = globalDataInformation;
    }

    /**
     * Every object addition goes through here so that currentInitializer always refers to the
     * object added last. The template stack must not be empty.
     */
    private void addInitializer(IInitializerObjectIntern initializer) {
        templateStack.peek().add(initializer);
        this.currentInitializer = initializer;
    }

}
