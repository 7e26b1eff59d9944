package com.dravera.pas.iec1131.service.namespaceretrieval;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.astvisitors.VarContextGetter;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.ACodeSection;
import com.dravera.pas.hal.iec1131parsers.node.AExternalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.PExternalVariable;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.TypeRecogniserUtils;
import com.dravera.pas.hal.types.TypeRoleChecker;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.EdgeType;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSEdgeFactory;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.Range;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TypeNamespaceGenerator extends DepthFirstAdapter 
{
    // general
    private final GraphWithRoot<INSVertex, ANSEdge> _graph;
    private INSVertex _rootTypeVertex;
    
    private final INSVertex _globalVertex;
    /**
     * This map is shared with nested generators, so a type built in one is reused by all.
     */
    private final Map<String, INSVertex> _typeToVertex; // not the entire graph, just the type vertexes
    
    private final VarContextGetter _varContextGetter = new VarContextGetter();
    private final TypeRecogniserUtils _typeRecognizer = new TypeRecogniserUtils();
    private final ArraySpecInitVisitor _arrRangesGetter;
    private final SymbolClassEnum _symbClass;
    
    // type dependent flags
    private final Collection<String> _readProtPous;
    private final Collection<String> _sealedPous;
    /**
     * This holds the name of the type currently being visited, and it is null for an anonymous
     * array. The ignore and location checks read it.
     */
    private String _typeName;
    private final AstController _astCntrl;
    
    public TypeNamespaceGenerator(
        Collection<String> readProtPous, 
        Collection<String> sealedPous, 
        AstController astCntrl,
        Map<String, INSVertex> typeToVertex,
        INSVertex globalVertex,
        GraphWithRoot<INSVertex, ANSEdge> graph)
    {
        // The caller's protection collections are wrapped read-only, and nested generators share
        // those same wrappers.
        this(Collections.unmodifiableCollection(readProtPous), 
            Collections.unmodifiableCollection(sealedPous), 
            astCntrl, 
            typeToVertex, 
            globalVertex, 
            graph,
            SymbolClassEnum.UNDEFINED);
    }
    
    private TypeNamespaceGenerator(
        Collection<String> readProtPous, 
        Collection<String> sealedPous,
        AstController astCntrl,
        Map<String, INSVertex> processedTypes,
        INSVertex globalVertex,
        GraphWithRoot<INSVertex, ANSEdge> graph,
        SymbolClassEnum symbClass)
    {
        _readProtPous = readProtPous;
        _sealedPous = sealedPous;
        _astCntrl = astCntrl;
        _typeToVertex = processedTypes;
        _globalVertex = globalVertex;
        _graph = graph;
        _symbClass = symbClass;
        _arrRangesGetter = new ArraySpecInitVisitor(astCntrl);
    }
    
    @Override
    public void inAProgramPou(AProgramPou node)
    {
        _typeName = node.getTypeName();
        addTypeVertexToGraph(node.getTypeName(), VertexType.PROGRAM);
    }
    
    @Override
    public void inAFunctionblockPou(AFunctionblockPou node)
    {
        _typeName = node.getTypeName();
        addTypeVertexToGraph(node.getTypeName(), VertexType.BLOCK_TYPE);
    }
    
    @Override
    public void inAStructureType(AStructureType node)
    {
        _typeName = node.getTypeName();
        addTypeVertexToGraph(node.getTypeName(), VertexType.STRUCT_TYPE);
    }
    
    @Override
    public void caseAArrayType(AArrayType node)
    {
        _typeName = node.getTypeName();  
        
        // _typeName == null means anonymous type
        if (_sealedPous.contains(_typeName))
        {
            return;
        }
        
        _typeRecognizer.resetValues();
        node.getType().recogniseType(_typeRecognizer);
        String typeName = node.getType().getTypeName();
        if (_typeRecognizer.isElementary())
        {
            typeName = getStandardTypeName(typeName);
        }
        
        // create a new visitor, to avoid ranges merge
        ArraySpecInitVisitor rangesGetter = new ArraySpecInitVisitor(node.getAstControllerFor());
        node.apply(rangesGetter);
        
        IRange[] ranges = new IRange[rangesGetter.getSubRanges().size()];
        for (int i = 0; i < rangesGetter.getSubRanges().size(); i++)
        {
            ArraySpecInitVisitor.SubRange subRange = (ArraySpecInitVisitor.SubRange) rangesGetter.getSubRanges().get(i);
            // Bounds are narrowed to int by intValue(), so bounds outside the int range wrap.
            Range range = new Range(subRange.getLower().intValue(), subRange.getUpper().intValue());
            ranges[i] = range;
        }
        
        // The vertex is keyed on the element type name, not on _typeName. The array's own declared
        // name is attached separately as a reference name below, and only for a named array that
        // is not a struct element.
        NSArrayTypeVertex typeVertex = (NSArrayTypeVertex)addTypeVertexToGraph(typeName, VertexType.ARRAY_TYPE);
        typeVertex.setRanges(ranges);
        
        if (!Utilities.isStructElement(node) && _typeName != null)
        {
            typeVertex.setReferenceName(_typeName);
        }
        
        // Elementary element types need no link: they are represented by simple-type vertices
        // created on demand in getOrCreateTypeVertex.
        if (!_typeRecognizer.isElementary())
        {
            // connect array type vertex with its element type
            INSVertex innerTypeVertex = _typeToVertex.get(typeName);
            // A cache miss is handled by building the element type's namespace with a nested
            // generator. The nested generator shares this graph and map, so its vertices land in
            // the same graph.
            if (innerTypeVertex == null)
            {
                // The nested generator gets its own _typeName and root vertex, so this generator's
                // root and current-type state stay untouched.
                TypeNamespaceGenerator nsGen = new TypeNamespaceGenerator(_readProtPous, _sealedPous, _astCntrl,
                    _typeToVertex, _globalVertex, _graph, _symbClass);
                node.getType().getNode().apply(nsGen);
                innerTypeVertex = nsGen.getRootTypeVertex();
            }
            
            if(innerTypeVertex != null)
            {
                NSEdgeFactory ef = NSEdgeFactory.getInstance();
                _graph.addEdge(ef.create(".", EdgeType.TYPE), typeVertex,
                               innerTypeVertex);
            }
            
            // This stores the result even when it is null. A later lookup then gets null again and
            // rebuilds the element type.
            _typeToVertex.put(typeName, innerTypeVertex);            
        }
    }
    
    @Override
    public void caseAInputVariables(AInputVariables vars)
    {
        addFlattenedVarsInfo(vars.getVariable(), LocationTypeEnum.UNSPECIFIED_LOCATION, SymbolClassEnum.INPUT);
    }
    
    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables vars)
    {   
        addFlattenedVarsInfo(vars.getVariable(), SymbolClassEnum.LOCAL);
    }
    
    @Override
    public void caseAOutputVariables(AOutputVariables vars)
    {
        addFlattenedVarsInfo(vars.getVariable(), LocationTypeEnum.UNSPECIFIED_LOCATION, SymbolClassEnum.OUTPUT);
    }
    
    @Override
    public void caseAExternalVariables(AExternalVariables vars)
    {
        if (vars.getExternalVariable() == null || vars.getExternalVariable().isEmpty())
        {
            return;
        }
        
        Collection<VariableInfo> varsInfo = new ArrayList<VariableInfo>();
        for (PExternalVariable var : vars.getExternalVariable())
        {
            // External variables are always recorded as GLOBAL_RES. That lets addVariableVertex
            // reuse an existing global vertex of the same name.
            VariableInfo varInfo = new VariableInfo(
                var.getName().getText(), 
                var.getType(), 
                getLocationType(var), 
                SymbolClassEnum.GLOBAL_RES, 
                false);
            varsInfo.add(varInfo);
        }
        
        addVarsToGraph(varsInfo);
    }
    
    @Override
    public void caseAIOVariables(AIOVariables vars)
    {        
        addFlattenedVarsInfo(vars.getVariable(), LocationTypeEnum.UNSPECIFIED_LOCATION, SymbolClassEnum.IN_OUT);
    }
    
    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node)
    {
        addStructElemToGraph(node.getSimpleType().getTypeName(), node.getSimpleType().getType());
    }
    
    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node)
    {
        addStructElemToGraph(node.getUserType().getTypeName(), node.getUserType().getType());
    }
    
    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node)
    {
        String typeName = node.getArrayType().getTypeName();
        addStructElemToGraph(typeName, node.getArrayType());
    }
    
    /**
     * Adds the specified struct element info to the graph.
     * 
     * @param name
     *            The variable name.
     * @param type
     *            The variable type.
     * @return A new vertex collection.
     */
    private Collection<INSVertex> addStructElemToGraph(String name, IType type)
    {
        return addVarsToGraph(Collections.singletonList(new VariableInfo(
            name, type, LocationTypeEnum.UNSPECIFIED_LOCATION, _symbClass, true)));
    }
    
    private String getStandardTypeName(String typeName)
    {
        // This takes the first entry of the equivalence list as the canonical name. It throws if
        // the name has no entry in the map.
        return (String) ((List<?>) TypeRoleChecker.getInstance().getTypeEquivalentMap().get(typeName)).get(0);
    }
    
    /**
     * Adds to the graph each variable specified compound, deriving its location type from its first 
     * element. For all the elements in the compound, it generates the name and after adds them.
     * For example, it's forbidden to declare <code>v1,v2 AT %I* :BOOL</code>.
     * 
     * @param vars The compound.
     * @param symbClass Symbol class corresponding to the compound type.
     */
    private void addFlattenedVarsInfo(Collection<PVariable> vars, SymbolClassEnum symbClass)
    {
        if (vars == null || vars.isEmpty())
        {
            return;
        }
        
        Collection<VariableInfo> varsInfo = new ArrayList<VariableInfo>();
        for (PVariable var : vars)
        {
            LocationTypeEnum locType = getLocationType(var);
            for (TTkIdentifier tkName : var.getVarNames())
            {
                VariableInfo varInfo = new VariableInfo(tkName.getText(), var.getType(), locType, symbClass, false);
                varsInfo.add(varInfo);
            }
        }
        
        addVarsToGraph(varsInfo);
    }
    
    /**
     * Adds to the graph each variable specified compound. For all the elements in the compound, it
     * generates the name and after adds them.
     * 
     * @param vars The compound.
     * @param locType Location type corresponding to the compound type.
     * @param symbClass Symbol class corresponding to the compound type.
     */
    private void addFlattenedVarsInfo(Collection<PVariable> vars, LocationTypeEnum locType,
            SymbolClassEnum symbClass)
    {
        if (vars == null || vars.isEmpty())
        {
            return;
        }
        
        Collection<VariableInfo> varsInfo = new ArrayList<VariableInfo>();
        for (PVariable var : vars)
        {
            for (TTkIdentifier tkName : var.getVarNames())
            {
                VariableInfo varInfo = new VariableInfo(tkName.getText(), var.getType(), locType, symbClass, false);
                varsInfo.add(varInfo);
            }
        }
        
        addVarsToGraph(varsInfo);
    }
    
    /**
     * Adds the specified variables to the graph. If a variable is not safe, it will not be added.
     * 
     * @param varsInfo The variables info.
     * @return A new vertex collection.
     */
    private Collection<INSVertex> addVarsToGraph(Collection<VariableInfo> varsInfo)
    {
        Collection<INSVertex> vertexes = new ArrayList<INSVertex>();
        for (VariableInfo varInfo : varsInfo)
        {
            if (ignoreVariable(varInfo.getSymbClass(), varInfo.getLocType(), varInfo.getType()))
            {
                continue;
            }
            
            NSVariableVertex varVertex = addVariableVertex(varInfo.getName(), varInfo.getSymbClass(), varInfo.isElement());
            varVertex.setIoLocationClass(varInfo.getLocType());
            varVertex.setSymbolClass(varInfo.getSymbClass());
            
            INSVertex typeVertex = getOrCreateTypeVertex(varInfo.getType(), varInfo.getSymbClass());
            if (typeVertex != null)
            {
                NSEdgeFactory ef = NSEdgeFactory.getInstance();
                _graph.addEdge(ef.create(".", EdgeType.TYPE), varVertex, typeVertex);
            }
            
            vertexes.add(varVertex);
        }
        return vertexes;
    }

    /**
     * If the specified type hasn't a vertex in the graph, it will create one and add it to the graph.
     * 
     * @param type The type the vertex should represent.
     * @param symbolClass Symbol class corresponding to the type.
     * @return The type vertex.
     */
    private INSVertex getOrCreateTypeVertex(IType type, SymbolClassEnum symbolClass)
    {
        String typeName = getTypeName(type);
        INSVertex typeVertex = _typeToVertex.get(typeName);
        if (typeVertex == null)
        {
            NSVertexFactory vf = NSVertexFactory.getInstance();
            
            _typeRecognizer.resetValues();
            type.recogniseType(_typeRecognizer);
            if (_typeRecognizer.isElementary())
            {
                typeVertex = vf.create(typeName, VertexType.SIMPLE_TYPE);
            }
            else
            {
                // Compound types are built by a nested generator that shares the graph and map.
                // Its symbol class is passed on so that struct elements inside the type inherit
                // the variable's class.
                TypeNamespaceGenerator nsGen = new TypeNamespaceGenerator(_readProtPous, _sealedPous, _astCntrl,
                    _typeToVertex, _globalVertex, _graph, symbolClass);
                type.getNode().apply(nsGen);
                typeVertex = nsGen.getRootTypeVertex();
            }
            
            // The result is cached before returning, so later variables of the same type reuse the
            // vertex and do not build a duplicate. A null result is cached as null as well.
            _typeToVertex.put(typeName, typeVertex);
        }
        
        return typeVertex;
    }
    
    private String getTypeName(IType type)
    {
        _typeRecognizer.resetValues();
        type.recogniseType(_typeRecognizer);
        String typeName = type.getTypeName();
        // Only elementary types that TypeRoleChecker calls safe are mapped to their standard
        // equivalent name. Other elementary types keep the name as written.
        if (_typeRecognizer.isElementary() && TypeRoleChecker.getInstance().isSafe(type))
        {
            typeName = getStandardTypeName(typeName);
        }
        // unnamed array, derive the type name
        else if (_typeRecognizer.isArrayType()
            && (typeName == null || Utilities.isStructElement(type.getNode())))
        {
            // The shared ranges visitor keeps sub-ranges between uses, so it is reset before each
            // array is visited.
            _arrRangesGetter.reset();
            type.getNode().apply(_arrRangesGetter);
            StringBuilder sType = new StringBuilder();
            sType.append("[");
            for (int i = 0; i < _arrRangesGetter.getSubRanges().size(); i++)
            {
                ArraySpecInitVisitor.SubRange subRange = (ArraySpecInitVisitor.SubRange) _arrRangesGetter.getSubRanges()
                    .get(i);
                sType.append(subRange.getLower());
                sType.append("..");
                sType.append(subRange.getUpper());
                sType.append(",");
            }
            // Every range appends a trailing comma, so this drops the last one. With no sub-ranges
            // it would delete the "[" instead.
            sType.deleteCharAt(sType.length() - 1);
            sType.append("]");
            String elementTypeName = _arrRangesGetter.getArrayType().getTypeName();
            sType.append(_typeRecognizer.isElementary() ? getStandardTypeName(elementTypeName) : elementTypeName);
            typeName = sType.toString();
            
            return typeName;
        }
        return typeName;
    }
    
    /**
     * Verify if the given POU is Lib or Sealed POU and the variable of the visited node is an
     * ordinary variable with member of type other than FB.
     * 
     * @return true if the given POU is "Lib" or "Sealed" POU, and the symbol class of the node is
     *         not Input/Output and symbol class of the node is 'Local' and (type of the variable is
     *         not FB type)
     */
    private boolean ignoreVariable(SymbolClassEnum symbClass, LocationTypeEnum locType, IType type)
    {
        // Only ordinary (LOCAL) variables can be hidden. Every other symbol class is always added.
        if (symbClass != SymbolClassEnum.LOCAL)
        {
            return false;
        }
        // Located I/O variables stay visible even inside protected POUs.
        if (locType == LocationTypeEnum.INPUT_LOCATION || locType == LocationTypeEnum.OUTPUT_LOCATION)
        {
            return false;
        }
        
        // if the point is reached, we have an ordinary variable
        _typeRecognizer.resetValues();
        type.recogniseType(_typeRecognizer);
        // Read-protected and external-library POUs still show locals that are function blocks,
        // while sealed POUs hide every local. All three checks rely on _typeName, the POU
        // currently being visited.
        if (_readProtPous.contains(_typeName) && !_typeRecognizer.isFunctionBlock())
        {
            return true;
        }
        if (_sealedPous.contains(_typeName))
        {
            return true;
        }
        if (_astCntrl.getLibManager().isPOUInExternalLibraryByName(_typeName) && (!_typeRecognizer.isFunctionBlock()))
        {
            return true;
        }
        return false;
    }
    
    /**
     * Check whether the type is protected or not
     * 
     * @param typeName type name
     * @return true if the type is read protected, sealed or in an external library
     */
    private boolean isProtectedType(String typeName)
    {
        return _readProtPous.contains(typeName) || _sealedPous.contains(typeName)
            || _astCntrl.getLibManager().isPOUInExternalLibraryByName(typeName);
    }
    
    /**
     * @return A vertex that holds the entire type.
     */
    private INSVertex addTypeVertexToGraph(String name, VertexType vertexType)
    {
        NSVertexFactory vf = NSVertexFactory.getInstance();
        INSVertex vertex = vf.create(name, vertexType);
        
        _graph.addVertex(vertex);
        // The latest type vertex becomes the root. Variables visited afterwards are parented to
        // it, so the in-callbacks must run before the variable sections.
        _rootTypeVertex = vertex;
        return vertex;
    }
    
    /**
     * Retrieves the location type of the specified textnode.
     * <ul>
     * <li> If the variable has an input location, return <code>LocationTypeEnum.INPUT_LOCATION</code>
     * <li> If the variable has an output location, return <code>LocationTypeEnum.OUTPUT_LOCATION</code>
     * <li> else if the variable is extension and it's in the context of a safe POU return <code>LocationTypeEnum.INPUT_LOCATION</code>
     * <li> else return <code>LocationTypeEnum.UNSPECIFIED_LOCATION</code>
     * </ul>
     * 
     * @param var The textnode.
     * @return The location type of the variable.
     */
    private LocationTypeEnum getLocationType(TextNode var)
    {
        _varContextGetter.reset();
        LocationTypeEnum locType = LocationTypeEnum.UNSPECIFIED_LOCATION;
        if (_varContextGetter.isLocatedInputVariable(var))
        {
            locType = LocationTypeEnum.INPUT_LOCATION;
        }
        else if (_varContextGetter.isLocatedOutputVariable(var))
        {
            locType = LocationTypeEnum.OUTPUT_LOCATION;
        }
        else if (_varContextGetter.isExtensionVariable(var) && !isProtectedType(_typeName))
        {
            locType = LocationTypeEnum.INPUT_LOCATION;
        }
        
        return locType;
    }
    
    /**
     * @return A vertex holding the specified name and linked to its type.
     */
    private NSVariableVertex addVariableVertex(String name, SymbolClassEnum symbolClass, boolean isElement)
    {
        // a global resource variable can be reused
        if (symbolClass == SymbolClassEnum.GLOBAL_RES)
        {
            NSVariableVertex globalVarVertex = getGlobalVarVertex(name);
            if (globalVarVertex != null)
            {
                return globalVarVertex;
            }
        }
        
        NSVertexFactory vf = NSVertexFactory.getInstance();
        NSVariableVertex vertex = (NSVariableVertex) vf.create(name, VertexType.VAR);
        _graph.addVertex(vertex);
        
        NSEdgeFactory ef = NSEdgeFactory.getInstance();
        // Non-element globals hang under the global vertex. Everything else, struct elements
        // included, hangs under the current type's root, so a type vertex must already have been
        // added.
        if (symbolClass == SymbolClassEnum.GLOBAL_RES && !isElement)
        {
            _graph.addEdge(ef.create("."), _globalVertex, vertex);
        }
        else
        {
            _graph.addEdge(ef.create("."), _rootTypeVertex, vertex);
        }
        
        return vertex;
    }
    
    private NSVariableVertex getGlobalVarVertex(String name)
    {
        // When the global vertex has no successors, this yields null instead of an empty
        // collection.
        Collection<INSVertex> globalVarVertexes = _graph.getSuccessors(_globalVertex);
        if (globalVarVertexes == null)
        {
            return null;
        }
        
        NSVariableVertex vertex = null;
        for (INSVertex v : globalVarVertexes)
        {
            if (v.getName().equalsIgnoreCase(name))
            {
                // This cast assumes every successor of the global vertex is a variable vertex.
                vertex = (NSVariableVertex) v;
                break;
            }
        }
        return vertex;
    }
    
    /**
     * <b>ATTENTION:</b> never call super, because we don't want other types of sections.
     */
    @Override
    public void caseACodeSection(ACodeSection node)
    {
    }
    
    /**
     * <b>ATTENTION:</b> never call super, because we don't want other types of sections.
     */
    @Override
    public void caseATempVariables(ATempVariables vars)
    {
    }
    
    public GraphWithRoot<INSVertex, ANSEdge> getGraph()
    {
        return _graph;
    }
    
    public INSVertex getRootTypeVertex()
    {
        return _rootTypeVertex;
    }
    
    private class VariableInfo
    {
        private final String _name;
        private final IType _type;
        private final LocationTypeEnum _locType;
        private final SymbolClassEnum _symbClass;
        private final boolean _isElement;
        
        public VariableInfo(String name, IType type, LocationTypeEnum locType, SymbolClassEnum symbClass,
            boolean isElement)
        {
            _name = name;
            _type = type;
            _locType = locType;
            _symbClass = symbClass;
            _isElement = isElement;
        }
        
        public String getName()
        {
            return _name;
        }
        
        public IType getType()
        {
            return _type;
        }
        
        public LocationTypeEnum getLocType()
        {
            return _locType;
        }
        
        public SymbolClassEnum getSymbClass()
        {
            return _symbClass;
        }
        
        public boolean isElement()
        {
            return _isElement;
        }
    }
}
