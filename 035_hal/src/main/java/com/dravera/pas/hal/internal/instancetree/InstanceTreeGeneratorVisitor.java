/*
 * Walks a parsed aspect syntax tree depth-first and builds instance-tree nodes for programs,
 * function blocks, functions and their variables, plus tables that describe the declared data
 * types. Each POU node is current while its subtree is visited, and every typed variable declared
 * inside it is attached as a child and also added to a flat list. Named type declarations fill a
 * name-to-base-type map, per-struct child lists and per-types-element node lists. Declarations met
 * inside a struct are recorded only as that struct's children and component types. When the
 * aspect's traversal finishes, two passes follow alias chains: aliases of structs get the struct's
 * child list, and aliases of array types get the array type node.
 */
package com.dravera.pas.hal.internal.instancetree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AEnumStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionblockPou;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalVariables;
import com.dravera.pas.hal.iec1131parsers.node.AIOVariables;
import com.dravera.pas.hal.iec1131parsers.node.AInputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOrdinaryVariables;
import com.dravera.pas.hal.iec1131parsers.node.AOutputVariables;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATempVariables;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUserTypeStructElementDeclaration;
import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.iec1131parsers.node.PStructureType;
import com.dravera.pas.hal.iec1131parsers.node.PVariable;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.IInstanceTreeNode;
import com.dravera.pas.hal.internal.visitors.NameAndTypeGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InstanceTreeGeneratorVisitor extends DepthFirstAdapter {

    /**
     * Flat list of POU nodes and typed variable nodes in visiting order; a POU is appended only
     * when its subtree is finished, so its variables come before it.
     */
    private final List<IInstanceTreeNode> nodes = new ArrayList<IInstanceTreeNode>();
    /**
     * Function block nodes only; each one is also in nodes.
     */
    private final List<InstanceTreeNodeInformation> fbNodes = new ArrayList<InstanceTreeNodeInformation>();
    /**
     * Every recorded named type declaration node, across all types elements.
     */
    private final List<IInstanceTreeNode> typeNodes = new ArrayList<IInstanceTreeNode>();
    /**
     * Mapping from the names of defined types to their base type. For struct types
     * the value is the space-separated list of the component types.
     */
    private final HashMap<String, String> userDefinedTypes = new HashMap<String, String>();
    /**
     * Filled only by mapUserDefinedArrays, mapping a type name to the array type node reached
     * along its alias chain.
     */
    private final HashMap<String, IInstanceTreeNode> userDefinedArrays = new HashMap<String, IInstanceTreeNode>();
    /**
     * Accumulators for the struct being visited; each element appends a space and its type, so INT
     * and REAL elements yield " INT REAL" with a leading space.
     */
    private String structName = "", structTypes = "";
    /**
     * Non-null exactly between inAStructureType and outAStructureType; the type handlers test it
     * to tell a top-level declaration from one inside a struct.
     */
    private List<InstanceTreeNodeInformation> currentStructChildren = null;
    /**
     * The POU being visited; set by beginNode and cleared by finishNode as a single slot, so
     * variables seen while it is null get no parent.
     */
    private InstanceTreeNodeInformation currentNode;
    /**
     * The struct being visited, used by outAStructureType for the children key and for the
     * struct's own node.
     */
    private PStructureType currentStructure = null;
    /**
     * Mapping from the name of struct types to lists of their children, see
     * {@link #structTypes} for details.
     */
    private final HashMap<String, List<InstanceTreeNodeInformation>> structChildren = new HashMap<String, List<InstanceTreeNodeInformation>>();
    private final List<IInstanceTreeNode> structs = new ArrayList<IInstanceTreeNode>();
    /**
     * Handed to each ArraySpecInitVisitor; the no-argument constructor leaves it null.
     */
    private AstController astController = null;
    /**
     * Type nodes of the current types element; a fresh list is made in inATypesElem and stored in
     * typeChildrenMap on exit.
     */
    private List<InstanceTreeNodeInformation> typesElemNodes = null;
    private final HashMap<TextNode, List<InstanceTreeNodeInformation>> typeChildrenMap = new HashMap<TextNode, List<InstanceTreeNodeInformation>>();
    
    /**
     * Named top-level array type nodes only, scanned by mapUserDefinedArrays.
     */
    private final List<IInstanceTreeNode> arrayTypeNodes = new ArrayList<IInstanceTreeNode>();

    /**
     * Returns the live map, not a copy; the getters below likewise expose the internal
     * collections.
     */
    public HashMap<TextNode, List<InstanceTreeNodeInformation>> get_typeChildrenMap() {
		return typeChildrenMap;
	}

	public InstanceTreeGeneratorVisitor(AstController astController) {
        this.astController = astController;
    }

    public InstanceTreeGeneratorVisitor() {
    }

    public List<IInstanceTreeNode> getListOfNodes() {
        return this.nodes;
    }
    
    public List<InstanceTreeNodeInformation> getListOfFBNodes() {
        return this.fbNodes;
    }

    public List<IInstanceTreeNode> getListOfTypeNodes() {
        return this.typeNodes;
    }

    public List<IInstanceTreeNode> getListOfStructs() {
        return this.structs;
    }

    public HashMap<String, List<InstanceTreeNodeInformation>> getMapOfStructChildren() {
        return this.structChildren;
    }

    public HashMap<String, String> getMapOfUserDefinedTypes() {
        return this.userDefinedTypes;
    }

    public HashMap<String, IInstanceTreeNode> getMapOfUserDefinedArrays() {
        return this.userDefinedArrays;
    }

    /**
     * Starts the node that variables collected before finishNode will be attached to.
     */
    private void beginNode(Node node) {
        this.currentNode = new InstanceTreeNodeInformation(node);
    }

    /**
     * The POU is stored after its variables, which collectVariables has already appended to nodes.
     */
    private void finishNode() {
        this.nodes.add(this.currentNode);
        this.currentNode = null;
    }

    @Override
    public void inAProgramPou(AProgramPou node) {
        beginNode(node);
        super.inAProgramPou(node);
    }

    @Override
    public void outAProgramPou(AProgramPou node) {
        finishNode();
        super.outAProgramPou(node);
    }

    @Override
    public void inATypesElem(ATypesElem node) {
        super.inATypesElem(node);
        // Created after super so each types element gets its own list.
        this.typesElemNodes = new ArrayList<InstanceTreeNodeInformation>();
    }
    
    @Override
    public void caseAArrayType(AArrayType node) {
    	// Unnamed array types return before super is called, so nothing in their subtree is
    	// visited.
    	if (node.getName() == null){
    		return;
    	}
        super.caseAArrayType(node);

        String baseType = "";
        // Consider built-in arrays.
        ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(this.astController);
        node.getArraySpecInit().apply(visitor);
        
        IType declaredBaseArrayType = visitor.getArrayType();
        
        // Nothing is recorded when the element type cannot be resolved.
        if(declaredBaseArrayType != null)
        {
	        baseType = declaredBaseArrayType.getTypeName();
	        
	        String arrayName = node.getName().getText();
	        InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
	
	        // Declarations carrying a recursion error are left out of every type table.
	        if (!info.hasRecursionError())
	        {
	            // Only top-level arrays are recorded here; arrays inside a struct are handled by
	            // caseAArrayStructElementDeclaration.
	            if (this.currentStructChildren == null)
	            {
	            	this.userDefinedTypes.put(arrayName, baseType);
	
	                this.typeNodes.add(info);
	                this.arrayTypeNodes.add(info);
	                this.typesElemNodes.add(info);
	            }
	        }
        }
    }
    
    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node) {
    	// The subtree is visited first; a declaration whose type has no IType is skipped.
    	super.caseASimpleTypeDecl(node);
    	
        final String typeName = node.getSimpleType().getName().getText();
        final IType typeUnit = node.getSimpleType().getType();
        if (typeUnit != null) {
	        InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
			if(!info.hasRecursionError())
			{
				if (this.currentStructChildren == null)
				{
		        	String baseType = typeUnit.getTypeName();
		        	
		        	this.userDefinedTypes.put(typeName, baseType);
					this.typeNodes.add(info);
					this.typesElemNodes.add(info);
				}
			}
        }
    }
    
    @Override
    public void caseAUserType(AUserType node) {
    	super.caseAUserType(node);
    	
    	InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
		if(!info.hasRecursionError())
		{
			if (this.currentStructChildren == null)
			{
	    		// Records the alias against the referenced name only; the chain to the final type
	    		// is followed later by the post-passes.
	    		String alias = node.getName().getText();
	    		String baseType = node.getUserType().getName().getText();
	    		
	    		this.userDefinedTypes.put(alias, baseType);
				this.typeNodes.add(info);
				this.typesElemNodes.add(info);
			}
		}
    }

    @Override
    public void caseAStringType(AStringType node) {
        // NOTE: do NOT add children to a string
        InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
        if (this.currentStructChildren == null)
        {
            String strName = node.getName().getText();
            
			String strBaseType = node.getType().getTypeName();
			this.userDefinedTypes.put(strName, strBaseType);

			this.typeNodes.add(info);
			this.typesElemNodes.add(info);
        }
    }

    @Override
    public void caseASubrangeType(ASubrangeType node) {
        // NOTE: do NOT add children to a subrange
        InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
        if (this.currentStructChildren == null)
        {
            final String subrangeName = node.getName().getText();
            final String definedBaseType = node.getType().getTypeName();
            // Store the mapping from the type name to the base type.
            
            this.userDefinedTypes.put(subrangeName, definedBaseType);

            this.typeNodes.add(info);
            this.typesElemNodes.add(info);
        }
    }

    @Override
    public void caseAEnumeratedType(AEnumeratedType node) {
    	// nothing to do here; type is only known by its name
		return;
    }

    @Override
    public void inAStructureType(AStructureType node) {
        
    	// Resets the per-struct accumulators that the element handlers append to until
    	// outAStructureType.
    	this.structName = node.getName().getText();
        this.structTypes = "";
        this.currentStructChildren = new ArrayList<InstanceTreeNodeInformation>();
        this.currentStructure = node;
        
        super.inAStructureType(node);
    }

    /*
     * Don't add struct children to array members
     */

    @Override
    public void caseAArrayStructElementDeclaration(AArrayStructElementDeclaration node) {
        super.caseAArrayStructElementDeclaration(node);

        String baseType = "";
        // Consider built-in arrays.
        ArraySpecInitVisitor visitor = new ArraySpecInitVisitor(this.astController);
        // Only the array's element type goes into structTypes; an unresolvable element type skips
        // the element entirely.
        node.getArrayType().getArraySpecInit().apply(visitor);
        
        IType declaredBaseArrayType = visitor.getArrayType();
        
        if(declaredBaseArrayType != null)
        {
	        baseType = declaredBaseArrayType.getTypeName();
	        this.structTypes += " " + baseType;

	        // Info object to hold all we know about the current struct element.
	        final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
	        if (this.currentStructChildren != null)
	        {
	            this.currentStructChildren.add(info);
	        }
        }
    }

    @Override
    public void caseAEnumStructElementDeclaration(AEnumStructElementDeclaration node) {
        // Enum elements become children but add nothing to structTypes.
        super.caseAEnumStructElementDeclaration(node);
        // Create new node to supply information to the child struct elements.
        final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
        if (this.currentStructChildren != null) {
            this.currentStructChildren.add(info);
        }
    }

    @Override
    public void caseASimpleStructElementDeclaration(ASimpleStructElementDeclaration node) {
        super.caseASimpleStructElementDeclaration(node);
        // Create new node to supply information to the child struct elements.
        final IType typeUnit = node.getSimpleType().getType();

		if (typeUnit != null)
		{
			// Elements whose type has no IType are skipped as both child and component.
			this.structTypes += " " + typeUnit.getTypeName();
			final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
			
			if (this.currentStructChildren != null)
			{
				this.currentStructChildren.add(info);
			}
			
			info.setTokenIndex(0);
		}
    }

    @Override
    public void caseASubrangeStructElementDeclaration(ASubrangeStructElementDeclaration node) {
        super.caseASubrangeStructElementDeclaration(node);
        
        // The child is added before its type is known; NameAndTypeGetter then supplies the base
        // type appended to structTypes.
        final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
        if (this.currentStructChildren != null)
        {
            this.currentStructChildren.add(info);
        }
        
        // Get the base type to update the list of struct types
        
        NameAndTypeGetter nameAndTypeGetter = new NameAndTypeGetter();
        if (node != null)
        {
        	node.apply(nameAndTypeGetter);
        }
        
        String baseType = nameAndTypeGetter.getBaseType();
        
        this.structTypes += " " + baseType;
    }

    @Override
    public void caseAUserTypeStructElementDeclaration(AUserTypeStructElementDeclaration node) {
    	// super is not called, so the referenced type's subtree is not visited; the name is
    	// appended as written and resolved later.
    	this.structTypes += " " + node.getUserType().getUserType().getName().getText();
        final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);
        
        if (this.currentStructChildren != null)
        {
            this.currentStructChildren.add(info);
        }
    }

    @Override
    public void caseAStringStructElementDeclaration(AStringStructElementDeclaration node) {
        super.caseAStringStructElementDeclaration(node);

        final IType typeUnit = node.getStringType().getType();
        
		if (typeUnit != null)
		{
			this.structTypes += " " + typeUnit.getTypeName();
			final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(node);

			if (this.currentStructChildren != null)
			{
				this.currentStructChildren.add(info);
			}
		}
    }

    @Override
    public void outAStructureType(AStructureType node) {
        super.outAStructureType(node);

        // Store the component types of the struct type.
        this.userDefinedTypes.put(this.structName, this.structTypes);

        // Store the children of the struct type.
        if (this.currentStructChildren != null)
        {
            // Upper-cased so propagateStructChildren can match it with upper-cased names taken
            // from userDefinedTypes.
            this.structChildren.put(this.currentStructure.getName().getText().toUpperCase(), this.currentStructChildren);
            this.currentStructChildren = null;
        }

        // The struct's own node is built after its elements and goes into structs, typeNodes and
        // the current types element list.
        final InstanceTreeNodeInformation info = new InstanceTreeNodeInformation(this.currentStructure);
        this.structs.add(info);
        this.typeNodes.add(info);
        this.typesElemNodes.add(info);
    }
    
    @Override
    public void outATypesElem(ATypesElem node) {
    	// Only a types element that created a list in inATypesElem stores one here.
    	if (this.typesElemNodes != null){
    		this.typeChildrenMap.put(node, this.typesElemNodes);
    	}
    	super.outATypesElem(node);
    }

    @Override
    public void inAFunctionblockPou(AFunctionblockPou node) {
        beginNode(node);
        super.inAFunctionblockPou(node);
    }

    @Override
    public void outAFunctionblockPou(AFunctionblockPou node) {
        // Must run before finishNode, which clears currentNode.
        this.fbNodes.add(this.currentNode);
        finishNode();
        super.outAFunctionblockPou(node);
    }

    @Override
    public void inAFunctionElem(AFunctionElem node) {
        beginNode(node);
        super.inAFunctionElem(node);
    }

    @Override
    public void outAFunctionElem(AFunctionElem node) {
        finishNode();
        super.outAFunctionElem(node);
    }

    /**
     * Follows each type's alias chain until it reaches a value containing a space or a name with
     * no mapping, keeping the last name followed. Example: MyStruct to " INT REAL", A1 to
     * MyStruct, A2 to A1; A2 walks A1, then MyStruct, stops at " INT REAL", finds MYSTRUCT and
     * maps A2 to the same list object. A struct's own key starts at a spaced value, so its loop
     * never runs.
     */
    private void propagateStructChildren() {
        // Iterate on all user struct-defined types.
        for (final String typeNameToCheck : this.userDefinedTypes.keySet())
        {
            String baseType = this.userDefinedTypes.get(typeNameToCheck);
            String currentTypeName = "";
            
            // Handle possible chain of inherited types.
            while (baseType != null && baseType.indexOf(' ') == -1)
            {
                currentTypeName = baseType;
                baseType = this.userDefinedTypes.get(baseType);
            }
            
            // If base type is a struct (i.e. we must have it in the structChildren
            // map), then set up link to its children to aliases.
            if (this.structChildren.containsKey(currentTypeName.toUpperCase()))
            {
                final List<InstanceTreeNodeInformation> children = this.structChildren.get(currentTypeName.toUpperCase());
                if (children != null)
                {
                    this.structChildren.put(typeNameToCheck.toUpperCase(), children);
                }
            }
        }
    }

    private void mapUserDefinedArrays() {
    	// Walks the chain starting from each type's mapped value and stops once some array node's
    	// name equals the current name, ignoring case; the inner continue keeps scanning, so a
    	// later match in the same scan overwrites the entry.
    	for (final String typeNameToCheck : this.userDefinedTypes.keySet()){
    		String userDefinedType = this.userDefinedTypes.get(typeNameToCheck);
    		boolean foundType = false;
    		// Example: array ARR of INT is stored as ARR to INT, alias B as B to ARR; if ARR's
    		// node reports the name ARR, B matches at once, while ARR itself starts at INT,
    		// matches nothing and stops when INT has no mapping.
    		while (userDefinedType != null && foundType == false){
    			Iterator<IInstanceTreeNode> iter = this.arrayTypeNodes.iterator();
    			while(iter.hasNext()){
    				IInstanceTreeNode typeNode = iter.next();
    				if (typeNode.getNodeName().equalsIgnoreCase(userDefinedType)){
    					foundType = true;
    					this.userDefinedArrays.put(typeNameToCheck, typeNode);
    					continue;
    				}
    			}
    			userDefinedType = this.userDefinedTypes.get(userDefinedType);
    		}
    	}
    }
    
    @Override
    public void outAAspect(AAspect node) {
        super.outAAspect(node);

        // Runs after the whole aspect is visited, since both passes need every type declaration
        // already in the maps.
        propagateStructChildren();
        mapUserDefinedArrays();
    }
    
    
    private void collectVariables(LinkedList<PVariable> variables)
    {
    	if(variables == null)
    	{
    		return;
    	}
    	
        for (final PVariable var : variables)
        {
            // One node is made for each name the declaration lists.
            final LinkedList<?> varNames = var.getVarNames();

            for (int i = 0; i < varNames.size(); i++)
            {
                InstanceTreeNodeInformation info = null;
                
                // A declaration like a, b : INT yields one node per name, the token index choosing
                // which name; a single name uses the default index 0.
                if (varNames.size() > 1)
                {
                    info = new InstanceTreeNodeInformation(var, i);
                }
                else
                {
                    info = new InstanceTreeNodeInformation(var);
                }
                // Variables without a resolved type produce no node at all.
                if(var.getType() != null)
                {
					// Outside any POU the node is added only to the flat list.
					if(this.currentNode != null)
					{
						this.currentNode.addChild(info);
					}
		            this.nodes.add(info);
                }
            }
        }
    }
     
    @Override
    public void caseAGlobalVariables(AGlobalVariables node) {
    	// Globals are collected even when no POU is current, so they get no parent then.
    	collectVariables(node.getVariable()); // collecting globals not within the function block or program
        super.caseAGlobalVariables(node);
    }

    @Override
    public void caseAInputVariables(AInputVariables node) {
        // Other variable blocks are collected only inside a program, function block or function.
        if (this.currentNode != null)
        {
            collectVariables(node.getVariable());
        }
        super.caseAInputVariables(node);
    }

    @Override
    public void caseAIOVariables(AIOVariables node) {
        if (this.currentNode != null)
        {
            collectVariables(node.getVariable());
        }
        super.caseAIOVariables(node);
    }

    @Override
    public void caseAOrdinaryVariables(AOrdinaryVariables node) {
        if (this.currentNode != null)
        {
            collectVariables(node.getVariable());
        }
        super.caseAOrdinaryVariables(node);
    }

    @Override
    public void caseAOutputVariables(AOutputVariables node) {
        if (this.currentNode != null)
        {
            collectVariables(node.getVariable());
        }
        super.caseAOutputVariables(node);
    }

    @Override
    public void caseATempVariables(ATempVariables node) {
        if (this.currentNode != null)
        {
            collectVariables(node.getVariable());
        }
        super.caseATempVariables(node);
    }
    
}
