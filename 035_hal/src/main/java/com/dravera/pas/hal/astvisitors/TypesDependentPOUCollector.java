/*
 * Walks a types element depth-first and, for each type node that carries type references, records
 * the types element containing that node paired with the element that holds each referenced node.
 * The first time a pair is seen, the visitor is applied to the referenced element too, so
 * dependencies are followed transitively. POU, function, global declaration and unrecognised
 * elements are not entered, so the chain stops when it reaches one of them. The POU and function
 * elements reached are kept in one set and the types elements in another. Call reset before
 * reusing the visitor.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AEnumeratedType;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.APouElem;
import com.dravera.pas.hal.iec1131parsers.node.ASimpleTypeDecl;
import com.dravera.pas.hal.iec1131parsers.node.AStringType;
import com.dravera.pas.hal.iec1131parsers.node.AStructureType;
import com.dravera.pas.hal.iec1131parsers.node.ASubrangeType;
import com.dravera.pas.hal.iec1131parsers.node.ATypeReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AUnrecognisedElem;
import com.dravera.pas.hal.iec1131parsers.node.AUserType;
import com.dravera.pas.hal.iec1131parsers.node.AUsertypeArraySpecification;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The TypesDependentPOUCollector works on the given TypesElem and delivers a set of the elements/subelements (typerefs) and the PElems
 * (PouElem, Function) the elements are used in (if used at all).
 */
public class TypesDependentPOUCollector extends DepthFirstAdapter {
    /**
     * POU and function elements that some collected type reference points into; a set, so each
     * element is stored once.
     */
    private HashSet<PElem>  _depPOUs          = new HashSet<PElem>();
    /**
     * Pairs of (containing types element, element of the referenced node); the partner is null for
     * a type without references. The set also serves as the visited marker that ends the
     * recursion.
     */
    private HashSet<AbstractMap.SimpleEntry<ATypesElem, PElem>> _depTypeElems    = new HashSet<AbstractMap.SimpleEntry<ATypesElem, PElem>>();


    @Override
    public void caseAUserType(AUserType node) {
    	// Nodes that ITUtils.isRecursionErrorOnNode flags are skipped entirely.
    	if (ITUtils.isRecursionErrorOnNode(node)) {
			return;
		}
    	
        // User types that are struct elements are not recorded.
        if (!Utilities.isStructElement(node) && node.getType() != null && node.getType().getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getType().getTypeRef(), node);
        }
    }

    @Override
    public void caseAArrayType(AArrayType node) {
    	if (ITUtils.isRecursionErrorOnNode(node)) {
			return;
		}
    	
        if (node.getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getTypeRef(), node);
        }
    }

    @Override
    public void caseAStructureType(AStructureType node) {
        if (node.getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getTypeRef(), node);
        }
    }

    @Override
    public void caseAUsertypeArraySpecification(AUsertypeArraySpecification node) {
    	if (ITUtils.isRecursionErrorOnNode(node)){
			return;
		}
    	
        if (node.getType() != null && node.getType().getType() != null && 
                node.getType().getType().getTypeRef() != null) {
            // The containing element is looked up from the resolved type's own node rather than
            // from this array specification.
            addDepenentTyperefPElemToSet(node.getType().getType().getTypeRef(), node.getType().getType().getNode());
        }
    }

    @Override
    public void caseASimpleTypeDecl(ASimpleTypeDecl node) {
        if (node.getSimpleType() != null && node.getSimpleType().getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getSimpleType().getTypeRef(), node);
        }
    }

    public void caseAEnumeratedType(AEnumeratedType node){
        if (node.getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getTypeRef(), node);
        }
    }

    public void caseAStringType(AStringType node){
        if (node.getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getTypeRef(), node);
        }
    }

    public void caseASubrangeType(ASubrangeType node){
        if (node.getTypeRef() != null) {
            addDepenentTyperefPElemToSet(node.getTypeRef(), node);
        }
    }

    /**
     * These empty bodies stop the descent, so applying this visitor to a referenced POU or
     * function records it but follows nothing inside it.
     */
    @Override
    /*
     * POU, global declaration and function elements are not visited here
     */
    public void caseAPouElem(APouElem node){}

    @Override
    public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node){}

    public void caseAFunctionElem(AFunctionElem node){}

    @Override
    // ignore
    public void caseAUnrecognisedElem(AUnrecognisedElem node){}

    /**
     * Adds the elements referenced by the given type references to the collected sets; struct elements are ignored.
     * @param node
     */

    private void addDepenentTyperefPElemToSet(ArrayList<ITypeReference> node, TextNode origNode) {
        // A null reference list records nothing, not even the containing element.
        if (node == null) {
            return;
        }
        // Struct elements are filtered here as well, for callers that do not check first.
        if (Utilities.isStructElement(origNode)) {
        	return;
        }
        PElem containingElem =  Utilities.getContainingElem(origNode);
        
        // An empty list still records the containing types element with a null partner, so a type
        // with no references still shows up in getDependentTypeElems.
        if (node.isEmpty()) {
            this.addToPElemList(containingElem, Optional.<ITypeReference>empty());
        }

        // Only ATypeReference items are followed; other ITypeReference kinds are ignored.
        for(ITypeReference item : node) {
            if (item instanceof ATypeReference) {
                this.addToPElemList((PElem)containingElem, Optional.of(item));
            }
        }        
    }
 
    private void addToPElemList(PElem curPElem, Optional<ITypeReference> typeRef) {
        // Pairs are only recorded when the container is a types element; any other container is
        // dropped.
        if (curPElem instanceof ATypesElem) {
            PElem refPElem = typeRef.isPresent() ? Utilities.getContainingElem(typeRef.get().getNode()) : null;
            // instanceof is false for null, so an absent reference never adds to _depPOUs.
            boolean elemOrPouDependency = refPElem instanceof APouElem || refPElem instanceof AFunctionElem;
            if (elemOrPouDependency) { 
                _depPOUs.add(refPElem);
            }
            
            AbstractMap.SimpleEntry<ATypesElem, PElem> entry = new AbstractMap.SimpleEntry<ATypesElem, PElem>((ATypesElem)curPElem, refPElem);
            
            // Checking before recursing makes types that reference each other terminate. For
            // example, with A→B→A, the pair (A,B) leads into B, (B,A) leads back into A, and the
            // repeated (A,B) is not followed again.
            if (!_depTypeElems.contains(entry)) {
                _depTypeElems.add(entry);
                if (refPElem != null) { // recursive call
                    // The recursion depth grows with the length of the dependency chain.
                    refPElem.apply(this);
                }
            }
        }
        
    }

    /**
     * Returns the internal set itself, so a later reset also empties what the caller holds.
     */
    public HashSet<PElem> getDependentPOUS() {
        return _depPOUs;
    }
    public Set<ATypesElem> getDependentTypeElems() {
        // Only the keys are kept, so a types element with several partners appears once.
        Set<ATypesElem> typeSet = _depTypeElems.stream().map(x -> x.getKey()).collect(Collectors.toSet());
        // A detached, read-only copy that a later reset does not change.
        return Collections.unmodifiableSet(new HashSet<ATypesElem>(typeSet));
    }

    /**
     * Without clearing, pairs from a previous run would block recursion into already-seen
     * elements.
     */
    public void reset(){
        _depPOUs.clear() ;
        _depTypeElems.clear();
    }
}
