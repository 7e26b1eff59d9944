/*
 * Builds a link path for a variable reference by visiting its chain from the base variable
 * outward. It appends '/'-separated segments of the form name:type, and array subscripts become
 * index segments. Call reset with the reference of interest first; when that node is handled,
 * _stopVisiting is set, and later fields, subscripts and foreign POU variables are no longer
 * appended. Variable sections, types and global declaration elements are skipped. getLink wraps
 * the finished path in an IEC1131-domain Link.
 */
package com.dravera.pas.hal.astvisitors;

import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AConstantExpression;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AGlobalDeclarationsElem;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ATypesElem;
import com.dravera.pas.hal.iec1131parsers.node.AVarSection;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PExpression;
import com.dravera.pas.hal.iec1131parsers.node.PSubscripts;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.types.UserDefinedResolver;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import java.math.BigInteger;
import java.util.LinkedList;

/**
 * The VariableRefLinkGetter retrieves the link of the given variable, starting from the variable declaration
 * up to the component (typed or untyped) at the assignment-point.
 * 
 */
public class VariableRefLinkGetter extends DepthFirstAdapter {

	/**
	 * Written in place of any subscript that is not a constant expression.
	 */
	private static final String INDEX_WILDCARD_0 = "0";
	private StringBuilder _path = new StringBuilder();
	private TextNode _refOfInterest;
	
	
	/**
	 * Must be called before each use, since path and stop flag otherwise carry over from the
	 * previous reference.
	 */
	public void reset(TextNode refOfInterest) {
		_path = new StringBuilder();
		_refOfInterest = refOfInterest;
		_stopVisiting = false;
	}

	@Override
	public void caseAArrayVariableReference(AArrayVariableReference node) {
		// The base is visited first so its segments precede the subscripts.
		if (node.getVariableReference() != null) {
			node.getVariableReference().apply(this);
		}

		if (node.getSubscripts() != null && !_stopVisiting) {
			// The array reference's type comes from a separate VariableRefTypeRetriever and
			// supplies the type name appended after the indices.
			VariableRefTypeRetriever vrTypeRetriever = new VariableRefTypeRetriever(node.getAstControllerFor());
			node.apply(vrTypeRetriever);
			handleSubscripts(node.getSubscripts(), vrTypeRetriever.getType());
			
			if (_refOfInterest == node) {
				_stopVisiting = true;
			}
		}
	}

	private void handleSubscripts(PSubscripts pSubscripts, IType type) {
		// Without a known type, no index segment is written.
		if (type == null) {
			return;
		}
		
		StringBuilder arrayIdxStr = new StringBuilder();
		LinkedList<PExpression> exprList = pSubscripts.getExprList();
		
		if (!exprList.isEmpty()) {
			LiteralValueGetter lvg = new LiteralValueGetter();
			exprList.stream()
				.forEach(expr -> {
					if (expr instanceof AConstantExpression) {
						lvg.reset();
						expr.apply(lvg);
						if (lvg.getLiteralNumericValue() != null) {
							BigInteger arrayIdx = lvg.getLiteralNumericValue();
							// Only the first index becomes its own path segment; later ones are
							// joined with commas. For a[2,i] of type T the path gains "/2" and
							// then ",0:T", giving ".../2,0:T".
							if (exprList.indexOf(expr) > 0) { // 2 or more indices
								arrayIdxStr.append(new StringBuilder(",").append(arrayIdx.toString()).toString());
							} else {
								addToPath(arrayIdx.toString());
							}
						}
					} else { // wildcard
						if (exprList.indexOf(expr) > 0) { // 2 or more indices
							arrayIdxStr.append(",").append(INDEX_WILDCARD_0); 
						} else {							
							addToPath(INDEX_WILDCARD_0);
						}
					}
				});
			
		}
		
		if (!_stopVisiting) {
			_path.append(arrayIdxStr);
			// The ':' and type name close the index segment.
			_path.append(new StringBuilder(String.valueOf(':')).append(type.getTypeName()).toString());
		}
	}

	@Override
	public void caseASubVariableReference(ASubVariableReference node) {
		// Order is base, then field, then foreign POU variable, each skipped once the stop flag is
		// set.
		if (node.getVariableReference() != null) {
			node.getVariableReference().apply(this);
		}
		
		if (node.getField() != null && !_stopVisiting) {
			node.getField().apply(this);
		}
		
		if (node.getForeignPouVar() != null && !_stopVisiting) {
			node.getForeignPouVar().apply(this);
		}
	}

	@Override
	public void caseAVariableReference(AVariableReference node) {
		if (node.getName() != null) {
			addToPath(node.getName().getText(), node);
		}
		
		if (node.getStructElemRef() != null) {
			node.getStructElemRef().apply(this);
		}
		
		if (node.getEnumeratedValueRef() != null) {
			node.getEnumeratedValueRef().apply(this);
		}
	}
	
	@Override
	public void caseAParamVariableReference(AParamVariableReference node) {
		if (node.getVariable() != null) {
			// A parameter reference discards everything built so far and restarts from the name of
			// its variable's containing element.
			_path.setLength(0);
			String elemName = Utilities.getContainingPElemName(node.getVariable());
			if (elemName != null) {
				_path.append(elemName);
			}
			
			if (node.getName() != null) {
				addToPath(node.getName().getText());
			}
		}
		
		if (_refOfInterest == node) {
			_stopVisiting  = true;
		}
	}
	
	@Override
	public void caseAStructElemRef(AStructElemRef node) {
		if (node.getName() != null) {			
			addToPath(node.getName().getText(), node);
		}
	}
	

	private void addToPath(String name, AStructElemRef node) {
		if (node.getType() != null) {
			// Array types get their type part from Utilities.buildTypePartOfLink. Other types are
			// resolved, using the non-elementary type name when one exists and otherwise the
			// elementary one.
			if (node.getType() instanceof AArrayType) {
				addToPath(new StringBuilder(String.valueOf(name)).append(':').append(Utilities.buildTypePartOfLink(node.getType().getNode(), node.getType(), node.getType())).toString());
			} else	{
				UserDefinedResolver typeResolver = new UserDefinedResolver(node.getAstControllerFor());
				node.getType().recogniseType(typeResolver);
				String typeName = (typeResolver.getNonElementaryType() != null) ? typeResolver.getNonElementaryType().getTypeName() : typeResolver.getElementaryType();
				addToPath(new StringBuilder(String.valueOf(name)).append(':').append(typeName).toString());
			}
		}
		
		if (_refOfInterest == node) {
			_stopVisiting  = true;
		}			
	}
	
	/**
	 * Empty bodies keep declarations and type definitions out of the path.
	 */
	public void caseAVarSection(AVarSection node) {}
	@Override
	public void caseAFunctionVarSection(AFunctionVarSection node) {}
	@Override
	public void caseATypesElem(ATypesElem node) {}
	@Override
	public void caseAGlobalDeclarationsElem(AGlobalDeclarationsElem node) {}
	private void addToPath(String name, AVariableReference node) {
		// Without a variable or type, no segment is written, but the stop check below still runs.
		if (node.getVariable() != null && node.getVariable().getType() != null) {
			IType type = node.getVariable().getType();
			// The first segment is the containing element name written twice, so a variable x in
			// element Main starts "Main:Main/x:" followed by its type part.
			if (_path.length() == 0) {
				String fullyQualifiedPrefix = Utilities.getContainingPElemName(node);
				if (fullyQualifiedPrefix != null) {
					_path.append(new StringBuilder(String.valueOf(fullyQualifiedPrefix)).append(':').append(fullyQualifiedPrefix).toString());
				}
			}
			addToPath(new StringBuilder(String.valueOf(name)).append(':').append(Utilities.buildTypePartOfLink(node.getVariable(), type, type)).toString());
		}
		
		if (_refOfInterest == node) {
			_stopVisiting  = true;
		}
	}
	
	
	private void addToPath(String part) {
		// The separator goes only between parts, so the first part has no leading '/'.
		if (_path.length() > 0) {
			_path.append('/');
		}
		_path.append(part);
	}

	public Link getLink() {
		// Returns null while the path is empty, so getLinkAsString then returns
		// null as well.
		Link link = null;
		if (_path.length() > 0) {
			// The whole path becomes a single Link inside an IEC1131-domain builder.
			link = new LinkBuilder(Link.Domain.IEC1131).add(new Link(_path.toString())).toLink();
		}
		return link;
	}
	
	public String getLinkAsString() {
		Link link = getLink();
		return (link != null) ? link.toString() : null;
	}
}
