/*
 * Fills a graph node from an array type vertex. It copies the reference name, picks an element
 * type name, and copies each index range as a min/max pair. It then names the node with a type
 * string such as ARRAY [1..3,0..4] OF T, where T is the element type name. A function given to the
 * constructor decides whether the elements are complex, and so whether the vertex name or the
 * vertex's type enum value serves as T.
 */
package com.dravera.pas.services.core.logic.node.adapters;

import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.model.ArrayRange;
import com.dravera.pas.services.core.logic.graph.model.IArrayTypeNode;
import com.dravera.pas.services.core.logic.graph.model.INode;
import com.dravera.pas.services.core.logic.graph.model.ITypeNode;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.interfaces.ILnsGraphConstants;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import java.util.List;
import java.util.function.Function;

public class ArrayTypeNodeAdapter extends AbstractNodeAdapter {

    private static final String WORD_OF = " OF ";
    private static final String WORD_ARRAY = "ARRAY";
	private static final String NODE_TYPE = "arrayType";
    /**
     * Called once for each adapt call that reaches an IArrayTypeNode; a true result means the
     * vertex name is used as the element type.
     */
    private Function<NSArrayTypeVertex,Boolean> _isArrayOfComplexTypeTester;


    public ArrayTypeNodeAdapter(Function<NSArrayTypeVertex,Boolean> isArrayOfComplexTypeTester){
        super(NODE_TYPE);
        _isArrayOfComplexTypeTester = isArrayOfComplexTypeTester;
    }

	@Override
	public void adapt(INSVertex v, INode createNode) {

		// Any other vertex leaves the node completely unchanged, including its domain type.
		if (v instanceof ITypeVertex && v instanceof NSArrayTypeVertex) {
			if (((NSArrayTypeVertex) v).getReferenceName() != null) {
				// No type check is made before this cast, so a vertex with a reference name needs
				// a node that is an ITypeNode.
				ITypeNode iTypeNode = (ITypeNode) createNode;
				iTypeNode.setReferenceName(((NSArrayTypeVertex) v).getReferenceName());
			}

			if (createNode instanceof IArrayTypeNode){
				IArrayTypeNode arrayTypeNode = (IArrayTypeNode) createNode;
                //Check if this arrayTypeNode consists of complex type elements.If it is complex type, we need
                //to use the name of the vertex as simple type.
                boolean isArrayOfComplexType = _isArrayOfComplexTypeTester.apply((NSArrayTypeVertex)v);
                String typeName = isArrayOfComplexType ? v.getName() :
                        NSGraphUtility.getTypeEnum((ITypeVertex) v).value();

                arrayTypeNode.setSimpleType(typeName);
				IRange[] ranges = ((NSArrayTypeVertex) v).getRanges();
				// Ranges are appended in the order the vertex returns them, and that order fixes
				// the dimension order in the name. For example, ranges (1,3) and (0,4) become the
				// pairs 1/3 and 0/4.
				for (IRange iRange : ranges) {
					ArrayRange arrayRange = new ArrayRange();
					arrayRange.setMin(new Long(iRange.lower()));
					arrayRange.setMax(new Long(iRange.upper()));
					arrayTypeNode.getRanges().add(arrayRange);
				}
				// The name is built only after the ranges are added, because generateTypeString
				// reads them back from the node.
				String generateTypeString = generateTypeString(arrayTypeNode);
				createNode.setName(generateTypeString);
			}
			// This is set for every array type vertex, even when the node is not an
			// IArrayTypeNode.
			createNode.setDomainType(NSDomain.IEC61131.name());
		}
	}

    /**
     * From the collected fields builds the ssp style type string.
     *
     * @return
     */
    private String generateTypeString(IArrayTypeNode arrayTypeNode) {

        StringBuilder _typeBuilder = new StringBuilder();
        List<ArrayRange> ranges = arrayTypeNode.getRanges();

        generateArraySizesAndTypeString(_typeBuilder, arrayTypeNode.getSimpleType(), ranges);

        return _typeBuilder.toString();
    }

    /**
     * For ranges 1/3 and 0/4 and type T, the builder holds ARRAY [1..3,0..4, before trimming and
     * ARRAY [1..3,0..4] OF T at the end.
     */
    private void generateArraySizesAndTypeString(StringBuilder _typeBuilder, String typeName, List<ArrayRange> ranges) {

        _typeBuilder.append(WORD_ARRAY).append(' ');
        _typeBuilder.append('[');

        for(ArrayRange r : ranges) {
            _typeBuilder.append(r.getMin()).append(ILnsGraphConstants.DOUBLE_DOT)
                    .append(r.getMax()).append(ILnsGraphConstants.COMMA);
        }

        // Drops the last character, which is the comma written after the final range, so at least
        // one range is expected.
        _typeBuilder.replace(_typeBuilder.length()-1,_typeBuilder.length(),ILnsGraphConstants.ES);
        _typeBuilder.append(']').append(WORD_OF);

        _typeBuilder.append(typeName);
    }
}
