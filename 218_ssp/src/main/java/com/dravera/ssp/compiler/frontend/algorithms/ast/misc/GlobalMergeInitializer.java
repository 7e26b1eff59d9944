/*
 * Merges partial VAR_CONFIG entries into the initializer of the global variable they address, and
 * then rewrites the software configuration's list of instance initializations. The visitor first
 * stores the configuration in actOnSoftwareConfigurationBegin. For each global instance
 * initializer, actOnInstanceInitializerBegin finds the global variable's initializer, merges the
 * entry into it, and records the result in mergedInitializers under a dotted resource.variable
 * key. At configuration end, every entry whose path starts with a recorded key is replaced by the
 * shared merged initializer, which is listed once. The map is then cleared.
 */
package com.dravera.ssp.compiler.frontend.algorithms.ast.misc;

import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplateList;
import com.dravera.ssp.compiler.common.model.instanceTemplates.InstanceTemplate;
import com.dravera.ssp.compiler.constants.EProblemType;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.algorithms.ast.StateControlledVisitor;
import com.dravera.ssp.compiler.frontend.interfaces.IInstanceInitializer;
import com.dravera.ssp.compiler.frontend.interfaces.IResourceDeclaration;
import com.dravera.ssp.compiler.frontend.interfaces.ISoftwareConfig;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.NamedReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.ReferenceSegment;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.TypeReference;
import com.dravera.ssp.compiler.frontend.model.ast.code.common.references.VariableReference;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ABaseInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.ArrayInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.InitializerValue;
import com.dravera.ssp.compiler.frontend.model.ast.initializers.StructureInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.softwareConfig.InstanceInitializer;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.MappedVariable;
import com.dravera.ssp.compiler.frontend.model.ast.symbols.Variable;
import com.dravera.ssp.compiler.frontend.model.ast.types.IType;
import com.dravera.ssp.compiler.frontend.model.ast.types.TypeTable;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

/**
 * Look for partial VAR_CONFIG assignments and merge them with initializations of global variables
 */
public class GlobalMergeInitializer extends StateControlledVisitor {

	/**
	 * Stays null until actOnSoftwareConfigurationBegin runs, and findGlobalInitializer needs it,
	 * so the configuration must be entered before any instance initializer is visited.
	 */
	private ISoftwareConfig softwareConfig;
	/**
	 * Keyed by the first two segment names joined with a dot, such as "RES.gv". A full replacement
	 * stores the instance initializer itself, and a partial entry stores a synthetic initializer
	 * built around a copy of the global's initializer.
	 */
	private final HashMap<String, InstanceInitializer> mergedInitializers = new HashMap<>();
	private final TypeTable typeTable;
	private final IInstanceTemplateList<IInstanceTemplate> instanceTemplates;

	public GlobalMergeInitializer(IInstanceTemplateList<IInstanceTemplate> instanceTemplates, TypeTable typeTable) {
		this.instanceTemplates = instanceTemplates;
		this.typeTable = typeTable;
	}

	/**
	 * Joins the names of the first n segments with dots, and appends each of them to live when
	 * live is given. For segments RES, gv, a, b and n = 2, the result is "RES.gv" and live gains
	 * RES and gv. With n = 0 it returns an empty string.
	 */
	private String buildSegmentName(Vector<ReferenceSegment> segments, int n, VariableReference live) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < n; i++) {
			ReferenceSegment segment = segments.get(i);
			b.append(segment.getSegmentName());
			if (live != null) {
				live.addSegment(segment);
			}
			if (i < (n - 1)) {
				b.append(".");
			}
		}
		return b.toString();
	}

	@Override
	public void actOnInstanceInitializerBegin(InstanceInitializer instanceInitializer) {
		// Non-global instance initializers are ignored, but they still reach NO_TRAVERSAL at the
		// end.
		if (instanceInitializer.isGlobalInstance()) {
			if (instanceInitializer.getInitializer() != null) {
				if (instanceInitializer.getDeclaredType().getReferencedType().getInitializer() == null) {
					instanceInitializer.getDeclaredType().getReferencedType().acceptWalker(this);
				}

				// lookup global level (if there is any)
				List<ReferenceSegment> assignments = new LinkedList<>();
				// Fills assignments with every segment after the second, so RES.gv.a.b yields a
				// and b, and an empty list means the entry names the whole global.
				ABaseInitializer globalInitializer = findGlobalInitializer(instanceInitializer.getReferencedVariable(), assignments);

				if (globalInitializer != null) {
					// make at least a copy
					globalInitializer = globalInitializer.copy();

					String assignmentsKey = "";
					if (!assignments.isEmpty()) {
						// calculate the name of the part which is already declared
						int segmentCount = instanceInitializer.getReferencedVariable().getContainedSegments().size() - assignments.size();
						final VariableReference live = new VariableReference();
						Vector<ReferenceSegment> segments = instanceInitializer.getReferencedVariable().getContainedSegments();
						assignmentsKey = buildSegmentName(segments, segmentCount, live);
						// A later partial entry for the same global merges against the same stored
						// initializer object as the earlier ones, not against a fresh copy.
						if (mergedInitializers.containsKey(assignmentsKey)) {
							globalInitializer = mergedInitializers.get(assignmentsKey).getInitializer();
						} else {
							// resolve the declared type of the global variable
							TypeReference typeRef = resolveTypeReference(live);
							InstanceInitializer mergedInitializer = new InstanceInitializer();
							mergedInitializer.setReferencedVariable(live);
							mergedInitializer.setDeclaredType(typeRef);
							mergedInitializer.setInitializer(globalInitializer);
							mergedInitializers.put(assignmentsKey, mergedInitializer);
						}
					} else {
						// In this branch, findGlobalInitializer only returns with no assignments
						// when the path has exactly two segments, so the key has the same
						// resource.variable form as the partial keys.
						Vector<ReferenceSegment> allSegments = instanceInitializer.getReferencedVariable().getContainedSegments();
						assignmentsKey = buildSegmentName(allSegments, allSegments.size(), null);

						if (!assignmentsKey.isEmpty()) {
							// search in previously resolved global initializations
							InstanceInitializer matched = mergedInitializers.get(assignmentsKey);
							// An earlier full replacement of this global becomes the base, so the
							// latest entry builds on the value already merged.
							if (matched != null) {
								globalInitializer = matched.getInitializer();
							}
						}
					}

					if (globalInitializer != null) {
						// we will not modify the declaration, rather the instance, so we can rely on the instance model only
						instanceInitializer.setInitializer(MergeInitializers.redefinedWithAccess(instanceInitializer.getInitializer(), globalInitializer, instanceInitializer.getDeclaredType().getReferencedType(), assignments));
						// Bring back array entries to appropriate offsets. This is required for dangling arrays (i.e. arrays without def)
						ArrangeInitializerElements arrangeInitializerElements = new ArrangeInitializerElements();
						// Runs over the whole instance initializer after merging, and its errors
						// become problems of this visitor.
						instanceInitializer.acceptWalker(arrangeInitializerElements);
						if (arrangeInitializerElements.hasError()) {
							addProblems(arrangeInitializerElements.getErrors());
						}

						// A full entry replaces whatever was stored under its key, including a
						// synthetic partial initializer, so later entries for that global merge
						// against this one.
						if (assignments.isEmpty()) {
							// just a non-partial replacement
							mergedInitializers.put(assignmentsKey, instanceInitializer);
						}
					}

				} else {
					// Also reached when the path had fewer than two segments, because
					// findGlobalInitializer reports that case and returns null.
					throw new InternalCompilerException("Could not find initializer");
				}
			} else {
				final String message = "Missing initializer for VAR_CONFIG entry";
				reportNodeProblem(instanceInitializer, EProblemType.UNDECLARED_ELEMENT, message);
			}
		}
		// Set for every instance initializer, global or not, so this visitor never descends into
		// its children.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	/**
	 * Uses the second segment as the variable name. It looks that name up in the _configuration
	 * instance template, resolves the object's reference name in the type table, and wraps the
	 * first type found in a TypeReference that has a single named segment. Each missing step
	 * throws InternalCompilerException.
	 */
	private TypeReference resolveTypeReference(VariableReference ref) {
		TypeReference resolvedType;
		if (ref.getContainedSegments().size() >= 2) {
			String varName = ref.getContainedSegments().get(1).getSegmentName();
			InstanceTemplate instanceTemplate = (InstanceTemplate) instanceTemplates.getInstanceTemplateByName("_configuration");
			IInstanceObject o = instanceTemplate.getInstanceObjectByName(varName);
			if (o != null) {
				List<IType> dataTypes = typeTable.lookup(o.getReferenceName());
				if (dataTypes != null) {
					IType dataType = dataTypes.get(0);
					if (dataType != null) {
						resolvedType = new TypeReference();
						resolvedType.setReferencedType(dataType);
						resolvedType.addSegment(new NamedReferenceSegment(dataType.getTypeName()));
					} else {
						throw new InternalCompilerException("Type information not found");
					}
				} else {
					throw new InternalCompilerException("Type information not found");
				}
			} else {
				throw new InternalCompilerException("Could not find global variable in template");
			}
		} else {
			throw new InternalCompilerException("not a global variable reference");
		}
		return resolvedType;
	}

	@Override
	public void actOnSoftwareConfigurationBegin(ISoftwareConfig softwareConfig) {
		// Must run before any instance initializer is visited.
		this.softwareConfig = softwareConfig;
	}

	@Override
	public void actOnSoftwareConfigurationEnd(ISoftwareConfig softwareConfig) {
		// now we have to replace ALL existing/redirect the non existing initializations
		// just walk over all elements (in order).
		// Note: we cannot simply reuse the previously generated initializers, because the global depth might be deeper than all assignments.
		// this means we might redirect to the same initializer n times
		List<IInstanceInitializer> orderedInitializers = new LinkedList<>();
		HashSet<IInstanceInitializer> applied = new HashSet<>();
		// The original order is kept. For RES.gv.a, RES.gv.b and RES.x, the output is the merged
		// RES.gv followed by the entry for RES.x.
		for (IInstanceInitializer i : softwareConfig.getInstanceInitializations()) {
			InstanceInitializer instanceInitializer = (InstanceInitializer) i;
			Vector<ReferenceSegment> startSegments = instanceInitializer.getReferencedVariable().getContainedSegments();
			IInstanceInitializer matchedInitializer = null;
			for (IInstanceInitializer mi : mergedInitializers.values()) {
				InstanceInitializer cur = (InstanceInitializer) mi;
				Vector<ReferenceSegment> curSegments = cur.getReferencedVariable().getContainedSegments();
				// Keys always have two segments, so at most one merged initializer can be a
				// prefix, and the order of the HashMap does not matter.
				if (startsWithSegments(curSegments, startSegments)) {
					matchedInitializer = mi;
					break;
				}
			}
			if (matchedInitializer == null) {
				// no replacement, just the initializer
				matchedInitializer = instanceInitializer;
			}
			// The HashSet ensures a merged initializer shared by several entries is listed only at
			// the position of the first one.
			if (applied.add(matchedInitializer)) {
				orderedInitializers.add(matchedInitializer);
			}
		}
		softwareConfig.getInstanceInitializations().clear();
		softwareConfig.getInstanceInitializations().addAll(orderedInitializers);
		// Clearing the map stops merged state from carrying over into the next software
		// configuration walked by the same visitor.
		mergedInitializers.clear();
	}

	/**
	 * Tests whether curSegments is a prefix of startSegments, comparing segments with equals. An
	 * empty curSegments matches everything, and a longer curSegments never matches.
	 */
	private boolean startsWithSegments(Vector<ReferenceSegment> curSegments, Vector<ReferenceSegment> startSegments) {
		boolean startsWith = true;
		if (curSegments.size() <= startSegments.size()) {
			for (int i = 0; i < curSegments.size(); i++) {
				if (!curSegments.get(i).equals(startSegments.get(i))) {
					startsWith = false;
					break;
				}
			}
		} else {
			startsWith = false;
		}
		return startsWith;
	}

	/**
	 * Returns null for a null reference or a path of fewer than two segments; the second case
	 * reports a syntax error first. Otherwise it returns the initializer of the single Variable
	 * named by the second segment, which may itself be null.
	 */
	private ABaseInitializer findGlobalInitializer(VariableReference variableReference, List<ReferenceSegment> assignments) {
		ABaseInitializer matched = null;
		if (variableReference != null) {


			Vector<ReferenceSegment> containedSegments = variableReference.getContainedSegments();
			if (containedSegments.size() >= 2) {
				// first part must be a resource
				Collection<IResourceDeclaration> resources = softwareConfig.getResourceDeclarations();
				IResourceDeclaration resource = null;
				String resourceName = ((ReferenceSegment) containedSegments.elementAt(0)).getSegmentName();
				for (IResourceDeclaration r : resources) {
					// Resource names are compared without regard to case, and the first match is
					// used.
					if (r.getName().equalsIgnoreCase(resourceName)) {
						resource = r;
						break;
					}
				}

				if (resource == null) {
					throw new InternalCompilerException(String.format("Resource %s not declared", resourceName));
				}

				// second part must be a configuration level variable inside the resource
				String globalVariableName = ((ReferenceSegment) containedSegments.elementAt(1)).getSegmentName();
				List<?> symbolList = softwareConfig.getGlobalSymbolTable().lookup(globalVariableName);

				if (symbolList.size() == 1 && symbolList.get(0) instanceof MappedVariable) {
					throw new InternalCompilerException(String.format("Mapped variable '%s' does not suppport VAR_CONFIG", globalVariableName));
				}
				// Zero symbols or more than one symbol with that name both count as not found.
				if (symbolList.size() == 1 && symbolList.get(0) instanceof Variable) {
					Variable v = (Variable) symbolList.get(0);
					matched = v.getInitializer();
				} else {
					throw new InternalCompilerException(String.format("Could not find global variable: '%s'", globalVariableName));
				}
				// The remaining segments are collected only after the symbol checks pass, so
				// assignments stays empty whenever this method throws.
				for (int i = 2; i < containedSegments.size(); i++) {
					assignments.add(containedSegments.get(i));
				}
			} else {
				StringBuilder usedSegmentNames = new StringBuilder();
				for (ReferenceSegment s : containedSegments) {
					// Each name is followed by a dot, so a single segment RES is reported as
					// "RES.".
					usedSegmentNames.append(s.getSegmentName());
					usedSegmentNames.append(".");
				}
				reportProblem(EProblemType.SYNTAX_ERROR, String.format("Missing segment (at least 2 segments required), unable to address global variable: %s", usedSegmentNames.toString()));
			}
		}
		return matched;
	}


	@Override
	public void actOnInitializerValueBegin(InitializerValue initializerValue) {
		// Like the structure and array handlers below, it only sets NO_TRAVERSAL, because this
		// visitor does no work inside initializer trees.
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}


	@Override
	public void actOnStructureInitializerBegin(StructureInitializer structureInitializer) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

	@Override
	public void actOnArrayInitializerBegin(ArrayInitializer arrayInitializer) {
		setState(VisitorStateEnum.NO_TRAVERSAL);
	}

}
