/*
 * Answers an API request for the fully qualified paths of every watchable variable in one deployed
 * program of a named project. startCommand first runs performValidations, which throws
 * IllegalStateException with a user-facing message on the first failed check; that exception
 * becomes MethodResult false with no VariablePaths entry. On success it builds a namespace graph
 * rooted at a project vertex and filled only with deployments of the requested program. It then
 * walks every leaf with NSLeafVertexNotifier, using FQVNNamespaceInfoResolver to shape each leaf's
 * runtime path and FQVNCollector to gather those paths. The paths are returned in visit order with
 * duplicates dropped.
 */
package com.dravera.pas.iec1131.integration.pasapicommand;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.astvisitors.PouTypeGetter;
import com.dravera.pas.hal.builder.runtimemodel.logic.POUNameToDeviceResource;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.types.PouSpecificType;
import com.dravera.pas.iec1131.integration.utils.Activator;
import com.dravera.pas.iec1131.service.namespaceretrieval.IEC1131NamespaceInfoResolver;
import com.dravera.pas.iec1131.service.namespaceretrieval.IEC1131NamespaceRetriever;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;
import com.dravera.pas.platform.passerver.pasapiserver.pasapicommand.interfaces.BasePASAPICommand;
import com.dravera.pas.services.core.logic.beans.NSStringTokenFactory;
import com.dravera.pas.services.core.logic.graph.DirectedGraphWithRoot;
import com.dravera.pas.services.core.logic.graph.edge.ANSEdge;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.enums.VertexType;
import com.dravera.pas.services.core.logic.graph.factory.NSVertexFactory;
import com.dravera.pas.services.core.logic.graph.traversal.INSLeafVisitor;
import com.dravera.pas.services.core.logic.graph.traversal.NSLeafVertexNotifier;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.interfaces.GraphWithRoot;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.IOPCDevice;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class PAS_getWatchableVariables extends BasePASAPICommand {

	@Override
	public String getCommandNamespace() {
		return "pas.server.api.project.getwatchablevariables";
	}

	@Override
	public Map<String, Object> startCommand() {
		
		Activator.getLogger().debug("PAS_getDeployedPrograms :: startCommand () method.");
		
		Map<String, Object> methodResult = new HashMap<String, Object>();
		
		String projectName = (String) this.getParamData().get("ProjectName");
		String programName = (String) this.getParamData().get("ProgramName");
		
		try {
			
			// Validation must come first: generateProgramNamespaceGraph dereferences the project
			// without a null check, and any failure here skips every later put.
			performValidations(projectName, programName);
			
			GraphWithRoot<INSVertex, ANSEdge> namespaceGraph = generateProgramNamespaceGraph(projectName, programName);

			IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
			FQVNCollector fqvnCollector = new FQVNCollector();
			// Only the IEC61131 domain is mapped to a resolver, so the namespace pair each leaf
			// receives comes from FQVNNamespaceInfoResolver.
			NSLeafVertexNotifier leafVisitor = new NSLeafVertexNotifier(pasProject, namespaceGraph, fqvnCollector, Collections.singletonMap(NSDomain.IEC61131, new FQVNNamespaceInfoResolver()));
			// With indexed visitation on, array leaves carry a current index location, which both
			// the resolver and the collector append to the path.
			leafVisitor.setArrayIndexedPathVisitation(true);
			leafVisitor.apply(namespaceGraph.getRootVertex());
			
			Collection<String> allPaths = fqvnCollector.getFQVNPaths();
			
			// The collector creates its set only on the first leaf, so a program with no leaves
			// yields null here; that case is mapped to an empty list so VariablePaths is always
			// present on success.
			methodResult.put("VariablePaths", allPaths == null ? new ArrayList<String>() : new ArrayList<String>(allPaths));
			methodResult.put("MethodResult", Boolean.TRUE);
			methodResult.put("MethodMessage", new StringBuilder("Variable paths were successfully retrieved for the program: ").append(programName).toString());
			
		} catch(IllegalStateException e) { 
			
			// Only IllegalStateException is turned into a failure result; any other runtime
			// exception reaches the caller unhandled.
			methodResult.put("MethodResult", Boolean.FALSE);
			methodResult.put("MethodMessage", e.getMessage());
			
		}
		
		return methodResult;
		
	}
	
	/**
	 * Builds a fresh graph per call, adds the project vertex as root, then has
	 * IEC1131NamespaceRetriever add the filtered deployments beneath it for the OPC UA address
	 * space.
	 */
	private GraphWithRoot<INSVertex, ANSEdge> generateProgramNamespaceGraph(String projectName, String programName) {
		
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		
		GraphWithRoot<INSVertex, ANSEdge> namespaceGraph = new DirectedGraphWithRoot();
		
		INSVertex projectVertex = NSVertexFactory.getInstance().create(pasProject.getModel().getName(), VertexType.PROJECT);
		namespaceGraph.addVertex(projectVertex);
		namespaceGraph.setRootVertex(projectVertex);
		
		IEC1131NamespaceRetriever namespaceRetriever = new IEC1131NamespaceRetriever();
		
		// Matching ignores case, so a ProgramName of "main" selects a deployment whose POU is
		// named "MAIN".
		Predicate<POUNameToDeviceResource> programOfInterestFilter = p -> p.getPouName().equalsIgnoreCase(programName);		
		namespaceRetriever.setDeploymentFilter(programOfInterestFilter);
		
		namespaceRetriever.updateNamespaceGraph(pasProject, namespaceGraph, IOPCDevice.OPCType.UA);
		
		NSStringTokenFactory.getInstance().teardown();
		
		return namespaceGraph;
		
	}

	/**
	 * Overrides two resolver hooks so that the runtime namespace (the second builder) starts with
	 * a dot and the program's simple name and carries array indices with whitespace stripped.
	 */
	private class FQVNNamespaceInfoResolver extends IEC1131NamespaceInfoResolver {
		
		@Override
        public void inProgramVertex(NSProgramVertex v) {
            // The first builder gets the bare program name with no separator, while the runtime
            // builder gets a leading dot.
            _pasNSBuilder.append(v.getName()); // Use simple name within FQVN, not namespace...
            _rtNSBuilder.append(".").append(v.getName());
        }

        @Override
        public void inArrayTypeVertex(NSArrayTypeVertex v) {
            // All whitespace is removed from the index text, so a rendering such as "[1, 2]" would
            // become "[1,2]".
            String arrayIndexedLocation = v.getCurrentIndexLocation().toString().replaceAll("\\s+","");
            _rtNSBuilder.append(arrayIndexedLocation);
        }
		
	}
	
	/** (Used as an INSLeafVisitor) Collector to obtain the FQVN for the visited leaf vertex. */
	private class FQVNCollector implements INSLeafVisitor {
		
		/**
		 * Insertion-ordered set, created lazily on the first visited leaf; null until then.
		 */
		private Collection<String> _fqvnPaths;
		
		@Override
		public boolean visitLeafVariableVertex(IPasProject project, List<INSVertex> currentPath, ITypeVertex typeVertex, INamespaceInfoResolver nsResolver) {
			
			if (_fqvnPaths == null) {
				_fqvnPaths = new LinkedHashSet<>();
			}
			
			// The second element of the resolver's pair, the runtime namespace, is taken as the
			// variable's path.
			Pair<String> nsPair = nsResolver.getNamespaces(currentPath, typeVertex);
			String currentFQVNPath = nsPair.getSecond();
			// For an array leaf, the current element index is appended with whitespace stripped,
			// giving one path per visited index position.
			if (typeVertex instanceof NSArrayTypeVertex) {
				NSArrayTypeVertex arrayTypeVertex = (NSArrayTypeVertex) typeVertex;
				String arrayIndexedLocation = arrayTypeVertex.getCurrentIndexLocation().toString().replaceAll("\\s+","");
				currentFQVNPath += arrayIndexedLocation;
			}
			
			// Adding to a set means a path produced twice is kept once, at its first position.
			_fqvnPaths.add(currentFQVNPath);

			return true;
			
		}
		
		/**
		 * Returns null if no leaf was ever visited.
		 */
		protected Collection<String> getFQVNPaths() {
			return _fqvnPaths;
		}
		
	}
	
	/**
	 * Performs all validation checks pertaining to whether or not the PAS_getWatchableVariables command
	 * will be executed. Throws an {@link IllegalStateException} if a validation check fails, otherwise
	 * does nothing.
	 * 
	 * @param projectName The project name.
	 * @param programName The program name.
	 * @throws IllegalStateException Thrown if a validation check fails.
	 */
	private void performValidations(String projectName, String programName) throws IllegalStateException {
		
		if(projectName == null) {
			throw new IllegalStateException("A project name was not specified, please ensure the ProjectName attribute is set.");
		}
		
		// Looks the project up again by name; the same lookup is repeated in startCommand and
		// generateProgramNamespaceGraph.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getProjectByName(projectName);
		
		if(pasProject == null) {
			throw new IllegalStateException(new StringBuilder("The specified project name [")
					.append(projectName)
					.append("] was not found in the workspace.").toString());			
		}
		
		if(!pasProject.isActive()) {
			throw new IllegalStateException(new StringBuilder("The project [")
					.append(projectName)
					.append("] is not currently active, please ensure it ")
					.append("is in an active state.").toString());
		}
		
		if(programName == null) {
			throw new IllegalStateException("A program name was not specified, please ensure the ProgramName attribute is set.");			
		}		
		
		// A null result means no POU of that name exists in the project's AST.
		PElem pouElem = derivePElem(programName, pasProject);	
		
		if(pouElem == null) {
			throw new IllegalStateException(new StringBuilder("The specified POU named [")
					.append(programName)
					.append("] was not found in the workspace.").toString());
		}
		
		// POUs that exist but are function blocks or other non-program kinds are rejected here.
		if(!isProgramPou(pouElem)) {
			throw new IllegalStateException(new StringBuilder("The specified POU named [")
					.append(programName)
					.append("] is not a Program POU.").toString());
		}
		
		// The deployment check uses an IEC1131 link whose instance and type are both the program
		// name.
		LinkBuilder linkBuilder = new LinkBuilder();
		Link programLink = linkBuilder.addDomain(Link.Domain.IEC1131).
				addInstance(programName).
				addType(programName).
				toLink();		
		boolean isDeployed = DeploymentUtilities.isDeployed(pasProject, programLink);
		
		if(!isDeployed) {
			throw new IllegalStateException(new StringBuilder("The specified POU named [")
					.append(programName)
					.append("] did not have any ")
					.append("resource assignment (was undeployed).")
					.toString());
		}
		
	}
	
	/**
	 * Walks the whole AST of the project's model with NamedPouGetter and returns the matching POU
	 * element, or null when none matches.
	 */
	private PElem derivePElem(String programName, IPasProject pasProject) {
		
		AstController astController = AstControllerFactory.getInstance().getAstController(pasProject.getModel());
		
		NamedPouGetter pouGetter = new NamedPouGetter(programName);
		astController.getAstRoot().apply(pouGetter);
		
		return pouGetter.getNamedPouAsElem();
		
	}
	
	/**
	 * Reads the POU kind with PouTypeGetter and returns true only for PouSpecificType.PROGRAM.
	 */
	private boolean isProgramPou(PElem pouElem) {
		
		PouTypeGetter typeGetter = new PouTypeGetter();
		pouElem.apply(typeGetter);
		
		if(typeGetter.getPouType() == PouSpecificType.PROGRAM) {
			return true;
		}
		
		return false;
		
	}

	@Override
	public Map<String, Object> inspectCommand(Map<String, Object> data) {
		// Not currently used.
		return null;
	}

	@Override
	public Map<String, Object> stopCommand(Map<String, Object> data) {
		// Not currently used.
		return null;
	}
	
	private List<Long> expandArrayIndexFrom(List<IRange> bounds) {
		
		// Halts base-case when zero.
		
		List<Long> indexArray = null;
		
		if( bounds != null ) {
			
			indexArray = new ArrayList<>( bounds.size() );
			
			if( bounds.size() != 0 ) {
			
				List<IRange> nextDims = new ArrayList<>(bounds);
				nextDims.remove(0); // Pop the most significant dimension, repeat for each.
				
				long upper = bounds.get(0).upper();
				List<Long> nextDimArray = expandArrayIndexFrom(nextDims); // Base-case is zero.
				
				for( long lower = bounds.get(0).lower(); lower <= upper; lower += 1 ) {
					
					indexArray.add(lower); // Add the location to the index array...
					
					if( nextDimArray != null ) {
						
						int indexCount = 1;
						for( long nextdimIndex : nextDimArray ) {
							
							indexArray.add(nextdimIndex);
							
							if( indexCount < nextDimArray.size() ) {
								
								if( indexCount % nextDims.size() == 0 ) {
									
									indexArray.add(lower);
									
								}
								
							}
							
							indexCount += 1;
						}
						
					}
					
				}
				
			}
			
		}
		
		return indexArray;
		
	}

}
