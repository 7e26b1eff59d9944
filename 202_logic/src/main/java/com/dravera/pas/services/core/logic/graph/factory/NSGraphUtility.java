/*
 * Static helpers over a namespace graph of INSVertex nodes and ANSEdge edges held in a JUNG Graph.
 * updateGraphViaStringPaths splits string paths into segments and hangs them as vertex chains
 * under a join vertex, sharing vertices for equal prefixes through keys built by getPathKey. The
 * other methods scan a vertex path (a list ordered from the root side toward the leaf) for struct
 * types, resources, global roots or IEC 61131 blocks, pick variable vertices from it, or follow
 * successors to type and domain vertices. vonHaugwitzise rewrites namespace strings. The only
 * shared state is the two factory singletons.
 */
package com.dravera.pas.services.core.logic.graph.factory;

import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.traversal.INSVertexVisitor;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSBlockTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDomainVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSSimpleTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSStructTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.sspbuildsystem.model.Fsst;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

import edu.uci.ics.jung.graph.Graph;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NSGraphUtility {

	/**
	 * Matches a colon with a non-colon character on both sides, so "::" is left alone and a colon
	 * at either end of the string is not matched; group 1 is the colon itself.
	 */
	private static final Pattern PATTERN_SINGLE_COLON = Pattern.compile("(?<=[^:])(:{1})(?=[^:])");
	/**
	 * Group 1 is the dot directly after a leading "pss4000.net".
	 */
	private static final Pattern PATTERN_PSS_4000 = Pattern.compile("^pss4000\\.net(\\.)");
	private static NSVertexFactory _vf = NSVertexFactory.getInstance();
	private static NSEdgeFactory _ef = NSEdgeFactory.getInstance();

	public static void updateGraphViaStringPaths(
			Collection<String> paths,
			Pattern prefixPattern,
			Pattern intermediaryPartPattern,
			Graph<INSVertex, ANSEdge> graph,
			INSVertex joinVertex) {

		// Holds the vertices from joinVertex down to the current parent; peek() is the source of
		// each new edge, and the whole stack feeds the dedup key.
		Stack<INSVertex> verticesOnPath = new Stack<INSVertex>();
		// Local to one call, so vertices are shared between paths in the same collection but never
		// with vertices added by earlier calls.
		Map<String, INSVertex> itemPathToVertexMap = new HashMap<String, INSVertex>();

		verticesOnPath.push(joinVertex);

		for (String fqvn : paths) {

			StringBuilder pasNamespaceSb = new StringBuilder(fqvn);
			Matcher m = prefixPattern.matcher(pasNamespaceSb);

			// Only the first prefix match is removed.
			if (m.find()) {
				pasNamespaceSb.replace(m.start(), m.end(), "");
			}

			// erstmalig vollwertiger Vertex,
			// die weiteren "notchen" sich pro Instanz hinten ran
			m = intermediaryPartPattern.matcher(pasNamespaceSb);

			// intermediaryPartPattern must supply the separator as group 1 and the segment name as
			// group 2; each find consumes one segment.
			while (m.find()) {

				String separator = m.group(1);
				String intermediaryPart = m.group(2);

				INSVertex v = null;

				// The key joins the names of all stacked vertices with "$", e.g. join vertex "R"
				// with segments "a" then "b" gives "R$a$b" for the second segment.
				String pathKey = NSGraphUtility.getPathKey(intermediaryPart, verticesOnPath);

				if (itemPathToVertexMap.containsKey(pathKey)) {
					v = itemPathToVertexMap.get(pathKey);
				} else {
					// hitEnd reports whether this find touched the end of the input; then the
					// segment becomes a VAR vertex, otherwise a CONSTANT. A vertex reused from the
					// map keeps the type it was created with.
					boolean lastOnPath = m.hitEnd();
					
					v = _vf.create(
							intermediaryPart,
							lastOnPath ? VertexType.VAR : VertexType.CONSTANT);
					
					graph.addVertex(v);
	
					graph.addEdge(
							_ef.create(separator),
							verticesOnPath.peek(),
							v);
	
					itemPathToVertexMap.put(pathKey, v);
				}

				// Pushed even when reused, so deeper segments attach below the shared vertex.
				verticesOnPath.push(v);
			}

			// Reset so the next path starts again at joinVertex.
			verticesOnPath.clear();
			verticesOnPath.push(joinVertex);
		}

		// parse string path end
		itemPathToVertexMap.clear();
		itemPathToVertexMap = null;

		verticesOnPath.clear();
		verticesOnPath = null;
	}

	public static String getPathKey(
			String intermediaryPart,
			Collection<INSVertex> verticesOnPath) {

		return NSGraphUtility.getPathKeyAsAppendable(intermediaryPart, verticesOnPath).toString();
	}

	public static StringBuilder getPathKeyAsAppendable(
			String intermediaryPart,
			Collection<INSVertex> verticesOnPath) {

		StringBuilder sb = new StringBuilder();

		for (INSVertex v : verticesOnPath) {
			// For a Stack the iteration runs bottom to top, i.e. from joinVertex toward the
			// parent.
			sb.append(v.getName()).append("$");
		}

		sb.append(intermediaryPart);

		return sb;
	}
	
	/**
	 * Builds a key such as "[0..9,1..3]$INT" for type INT with ranges 0..9 and 1..3; null ranges
	 * are rejected.
	 */
	public static String getArrayTypeKey(String typeName, IRange[] ranges) {

		if (ranges == null) {
			throw new IllegalArgumentException("Cannot generate an array type key for a null ranges object!");
		}

		StringBuilder sb = new StringBuilder();
		sb.append("[");

		for (IRange r : ranges) {
			sb.append(r.lower()).append("..").append(r.upper()).append(",");
		}

		// Drops the trailing comma left by the loop.
		sb.replace(sb.length() - 1, sb.length(), "");
		sb.append("]").append("$");
		sb.append(typeName);

		return sb.toString();
	}
	
	/**
	 * Returns the last variable vertex seen before the first struct type vertex; null if no struct
	 * type is on the path or none precedes it.
	 */
	public static NSVariableVertex getStructVariableVertex(List<INSVertex> path) {
		
		NSVariableVertex lastVarVertex = null;
		
		for (INSVertex v : path) {
			if (v instanceof NSVariableVertex) {
				lastVarVertex = (NSVariableVertex) v;
			} else if (v instanceof NSStructTypeVertex) {
				return lastVarVertex;
			} 
		}
		
		return null;
	}

	public static boolean pathContainsStructTypeVertex(Collection<INSVertex> path) {

		for (INSVertex v : path) {
			if (v instanceof NSStructTypeVertex) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * pathContainsFSResource: the answer depends only on the first resource vertex's Fsst, even if
	 * later ones differ.
	 */
	public static boolean pathContainsFSResource(Collection<INSVertex> path) {
		
		// only the first resource vertex on the path is considered
		for (INSVertex v : path) {
			if (!(v instanceof NSResourceVertex)) {
				continue;
			}
			final NSResourceVertex rv = (NSResourceVertex) v;
			
			return rv.getFsst() == Fsst.FS;
		}
		
		return false;
	}

	public static boolean pathContainsGlobalRoot(Collection<INSVertex> path) {

		for (INSVertex v : path) {
			if (v instanceof NSGlobalRootVertex) {
				return true;
			}
		}

		return false;
	}

	public static boolean pathContains1131Block(Collection<INSVertex> path) {

		for (INSVertex v : path) {
			if (!(v instanceof NSBlockTypeVertex)) {
				continue;
			}

			if (((NSBlockTypeVertex) v).getOwnerDomain() == NSDomain.IEC61131) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Takes the first successor and casts it, so a non-type successor throws ClassCastException;
	 * with several successors the choice follows the collection's order.
	 */
	public static ITypeVertex getTypeVertex(NSVariableVertex variableVertex, Graph<INSVertex, ANSEdge> graph) {

		Collection<INSVertex> successors = graph.getSuccessors(variableVertex);

		if (successors == null || successors.isEmpty()) {
			return null;
		} else {
			return (ITypeVertex) successors.iterator().next();
		}
	}

	public static NSVariableVertex findSuccessorWithName(Collection<INSVertex> successors, String name) {
		
		for (INSVertex s : successors) {
			
			if (s instanceof NSVariableVertex && s.getName().equals(name)) {
				return (NSVariableVertex) s;
			}
		}
		
		return null;
	}
	
	public static NSVariableVertex getLeafVariableVertex(List<INSVertex> path) {
		NSVariableVertex v = null;

		if (path != null && !path.isEmpty()) {
			INSVertex lastVertexOnPath = path.get(path.size() - 1);
			
			if (lastVertexOnPath instanceof NSVariableVertex) {
				v = (NSVariableVertex) lastVertexOnPath;
			}
		}

		return v;
	}

	/**
	 * valueOf throws IllegalArgumentException when the upper-cased name is not a constant, so
	 * array vertices must also carry a name matching one.
	 */
	public static TYPESIEC61131 getTypeEnum(ITypeVertex typeVertex) throws IllegalArgumentException {

		String typeName = typeVertex.getName().toUpperCase();

		if (typeVertex instanceof NSSimpleTypeVertex
				|| typeVertex instanceof NSArrayTypeVertex) {
			return TYPESIEC61131.valueOf(typeName);
		} else {
			throw new IllegalArgumentException("The specified type vertex does not have a primitive type."
					+ " The type associated with the vertex is: "
					+ typeName);
		}
	}

	/**
	 * Applies the visitor to each vertex in path order.
	 */
	public static void applySwitchToPath(INSVertexVisitor adapter, Collection<INSVertex> path) {

		for (INSVertex v : path) {
			v.applyIn(adapter);
		}
	}

	public static String vonHaugwitzise(NSDomain domain, String namespace) {

		// Null and empty inputs are returned unchanged.
		if (namespace == null || namespace.isEmpty()) {
			return namespace;
		}

		// a) aus alle single colons muessen points werden
		StringBuilder builder = new StringBuilder(namespace);

		Matcher m = PATTERN_SINGLE_COLON.matcher(builder);

		// Each replacement swaps one character for one, so the length is kept and the matcher's
		// positions stay valid.
		while (m.find()) {
			builder.replace(m.start(1), m.end(1), ".");
		}

		// b) aus dem ersten punkt im pss4000.net wird ein ::
		if (domain == NSDomain.NET) {

			// Runs after the colon step, so "pss4000:net:x" becomes "pss4000.net.x" and then
			// "pss4000.net::x"; only the NET domain gets this step.
			m = PATTERN_PSS_4000.matcher(builder);

			if (m.find()) {
				builder.replace(m.start(1), m.end(1), "::");
			}
		}

		return builder.toString();
	}
	
	public static NSDomainVertex getDomainVertex(
			GraphWithRoot<INSVertex, ANSEdge> graph,
			NSDomain domain) {
		
		// Domain vertices are looked for only among the root's direct successors.
		Collection<INSVertex> domainVertices = graph.getSuccessors((INSVertex) graph.getRootVertex());
		
		for (INSVertex v : domainVertices) {
			
			if (v instanceof NSDomainVertex && ((NSDomainVertex) v).getDomain() == domain) {
				return (NSDomainVertex) v;
			}
		}
		
		return null;
	}
	
	public static ITypeVertex getComplexTypeSuccessorVertex(
			GraphWithRoot<INSVertex, ANSEdge> graph,
			NSArrayTypeVertex arrayVertex) {
		
		Collection<INSVertex> successors = graph.getSuccessors(arrayVertex);
		
		// Returns a value only when the array vertex has exactly one successor and it is a type
		// vertex.
		if (successors != null && successors.size() == 1) {
			
			INSVertex successorTypeVertex = successors.iterator().next();
			
			if (successorTypeVertex instanceof ITypeVertex) {
				return (ITypeVertex) successorTypeVertex;
			}
		}
		
		return null;
	}
	
	/**
	 * Scans from the end and returns the last variable vertex whose predecessor exists and is not
	 * a struct type; e.g. [Domain, Var a, StructType, Var b] skips b and returns a, and a variable
	 * at index 0 is never chosen.
	 */
	public static NSVariableVertex getAppropriateVariableVertexForVariableDeclaration(List<INSVertex> vertexPath) {
		
		for(int i = vertexPath.size() - 1; i >= 0; i--) {
			INSVertex currentVertex = vertexPath.get(i);
			
			if (currentVertex instanceof NSVariableVertex) {

				INSVertex predecessor = i == 0 ? null : vertexPath.get(i - 1);
				
				if (predecessor == null || predecessor instanceof NSStructTypeVertex) {
					continue;
				}
				
				return (NSVariableVertex) currentVertex;
			}
		}
		
		return null;
	}
}
