/*
 * Builds a pair of namespace strings for a path of vertices in an IEC 61131 namespace graph, and
 * classifies the variable on that path into a VariableDeclaration and a level of OPC service
 * support. getNamespaces clears the shared builders and counters, then has NSGraphUtility apply
 * this visitor to the path, so each in*Vertex callback appends its segment to one or both builders
 * in path order. The first builder is the "pas" form and the second is the runtime ("exec") form,
 * and the two differ in which vertices contribute. The builders, counter and global flag are
 * instance state reused by every call, so one instance serves one namespace computation at a time.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval;

import com.dravera.pas.platform.logic.util.Pair;
import com.dravera.pas.services.core.logic.beans.BlockInterfaceType;
import com.dravera.pas.services.core.logic.beans.VariableDeclaration;
import com.dravera.pas.services.core.logic.graph.enums.NSDomain;
import com.dravera.pas.services.core.logic.graph.factory.NSGraphUtility;
import com.dravera.pas.services.core.logic.graph.traversal.NSVertexAdapter;
import com.dravera.pas.services.core.logic.graph.vertex.INSVertex;
import com.dravera.pas.services.core.logic.graph.vertex.ITypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSArrayTypeVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSDeviceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSGlobalRootVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProgramVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSProjectVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSResourceVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSTaskVertex;
import com.dravera.pas.services.core.logic.graph.vertex.NSVariableVertex;
import com.dravera.pas.services.core.logic.interfaces.INamespaceInfoResolver;
import com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService.OpcServicesSupported;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Helper Class which provides the services to get specific namespace information.
 * Based on the path provided this class then gives out namespaces and variable declarations
 *
 */
public class IEC1131NamespaceInfoResolver extends NSVertexAdapter implements INamespaceInfoResolver {
	
	/**
	 * Filled by the in*Vertex callbacks during one getNamespaces call and emptied by reset before
	 * the next one.
	 */
	protected StringBuilder _pasNSBuilder  = new StringBuilder();
	protected StringBuilder _rtNSBuilder = new StringBuilder();
	
	/**
	 * Set once a global root vertex is visited, so the first variable after "var_global:" is
	 * appended without a leading dot.
	 */
	private boolean _isOnGlobalPath = false;
	/**
	 * Counts variable vertices seen in the current traversal; only the count of one matters, for
	 * the separator choice in inVariableVertex.
	 */
	private int _numVarVerticesFound;
	private boolean _includeArrayIndices = false;
	
	public IEC1131NamespaceInfoResolver() {
		_numVarVerticesFound = 0;
	}

	@Override
	public NSDomain getDomain() {
		return NSDomain.IEC61131;
	}

	@Override
	public BlockInterfaceType getBlockInterfaceType(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		return null;
	}

	@Override
	public OpcServicesSupported getServicesSupported(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		OpcServicesSupported servicesSupported = null;
		
		// Type vertex is not used
		
		if (NSGraphUtility.pathContainsFSResource(vertexPath)) {
			
			// Any path through an FS resource is read-only, whatever kind of variable it ends in.
			servicesSupported = OpcServicesSupported.READONLY;
		} else {
			// getVariableDeclaration returns null when the path has no suitable variable vertex;
			// such paths fall back to READONLY, like undeclared kinds in getServiceType.
			VariableDeclaration tmpVarDecl = getVariableDeclaration(vertexPath, typeVertex);
			servicesSupported = (tmpVarDecl == null) ? OpcServicesSupported.READONLY : getServiceType(tmpVarDecl);
		}
		
		return servicesSupported;
	}
	
	/**
	 * Groups the declarations so that FS symbolic, input and output kinds allow FS control, the ST
	 * counterparts allow ST control, and in-out, external and temporary kinds allow no service.
	 */
	private OpcServicesSupported getServiceType(VariableDeclaration declaration) {
		OpcServicesSupported services = null;
		
		switch(declaration) {
		case FS_NOT_PI_GLOBAL_SYMBOLIC:
		case FS_NOT_PI_SYMBOLIC:
		case FS_INPUT:
		case FS_OUTPUT:
			services = OpcServicesSupported.CONTROL_FS;
			break;
		case ST_NOT_PI_GLOBAL_SYMBOLIC:
		case ST_NOT_PI_SYMBOLIC:
		case ST_INPUT:
		case ST_OUTPUT:
			services = OpcServicesSupported.CONTROL_ST;
			break;
		case FS_IN_OUT:
		case ST_IN_OUT:
		case FS_EXTERNAL:
		case ST_EXTERNAL:
		case FS_TEMP:
		case ST_TEMP:
			services = OpcServicesSupported.INVALID;
			break;
		// Covers every kind not listed above, such as the direct I/O kinds and UNKNOWN, which are
		// only readable.
		default:
			services = OpcServicesSupported.READONLY;
			break;
		}
		
		return services;
	}

	@Override
	public Pair<String> getNamespaces(List<INSVertex> vertexPath, ITypeVertex typeVertex) {	
		// Without this, text from the previous path would stay at the front of both builders.
		reset();
		NSGraphUtility.applySwitchToPath(this, vertexPath);
		
		// The type vertex is visited after the path, so any array index text lands after the
		// variable names, and only in the pas builder.
		if (_includeArrayIndices) {
			Set<INSVertex> _temp = Collections.singleton( (INSVertex) typeVertex);
			NSGraphUtility.applySwitchToPath(this, _temp);
		}
		
		return new Pair<>(_pasNSBuilder.toString(), _rtNSBuilder.toString());
	}
	
	public void setArrayIndexPrinting(boolean includeArrayIndices) {
		_includeArrayIndices = includeArrayIndices;
	}
	
	/**
	 * Reset data 
	 */
	private void reset() {
		_pasNSBuilder.setLength(0);
		_rtNSBuilder.setLength(0);
		_isOnGlobalPath = false;
		_numVarVerticesFound = 0;
	}

	@Override
	public void inProjectVertex(NSProjectVertex v) {
		// For a project "P" this starts the pas form as "prj::P." and the runtime form as
		// "prj::P.exec:".
		_pasNSBuilder.append("prj::").append(v.getName()).append(".");
		_rtNSBuilder.append("prj::").append(v.getName()).append(".").append("exec").append(":");
	}

	@Override
	public void inDeviceVertex(NSDeviceVertex v) {
		// Device and resource names feed only the runtime form; device "D" followed by resource
		// "R" gives "D_R".
		_rtNSBuilder.append(v.getName());
	}

	@Override
	public void inResourceVertex(NSResourceVertex v) {
		_rtNSBuilder.append("_").append(v.getName());
	}

	@Override
	public void inGlobalRootVertex(NSGlobalRootVertex v){
		// Global variables sit under "user_prg:var_global:" in the pas form, while the runtime
		// form continues from the resource name with ".var_global:".
		_pasNSBuilder.append("user_prg:").append("var_global:");
		_rtNSBuilder.append(".").append("var_global:");
		
		_isOnGlobalPath = true;
	}
	
	@Override
	public void inTaskVertex(NSTaskVertex v) {
		// A task adds a fixed application prefix to the pas form, but its name appears only in the
		// runtime form.
		_pasNSBuilder.append("user_prg:").append("app:").append("IEC61131:");
		_rtNSBuilder.append(".").append("task").append(":").append(v.getName());
	}

	@Override
	public void inProgramVertex(NSProgramVertex v) {
		
		_pasNSBuilder.append(v.getName());
		// The "rtp" prefix is joined to the program name with no separator, so program "Main" adds
		// ".rtpMain" to the runtime form.
		_rtNSBuilder.append(".").append("rtp").append(v.getName());
	}

	
	@Override
	public void inVariableVertex(NSVariableVertex v) {
		
		_numVarVerticesFound++;
		
		// On a global path the first variable follows "var_global:" directly, giving
		// "var_global:x", while later members get dots, as in "var_global:x.y"; elsewhere every
		// variable gets a dot, so program "Main" with variable "x" gives "Main.x".
		String prefixSeparator = (_isOnGlobalPath && (_numVarVerticesFound == 1)) ? "" : ".";
		
		_pasNSBuilder.append(prefixSeparator).append(v.getName());
		_rtNSBuilder.append(prefixSeparator).append(v.getName());
		
	}
	
	@Override
	public void inArrayTypeVertex(NSArrayTypeVertex v) {
		
		if (_includeArrayIndices) {
			// Strip all whitespace from the index location (e.g. [0,0][1,1])
			String arrayIndexedLocation =  v.getCurrentIndexLocation().toString().replaceAll("\\s+","");
			// Only the pas form carries indices; the runtime form is never changed here.
			_pasNSBuilder.append(arrayIndexedLocation);
		}
	}


	@Override
	public VariableDeclaration getVariableDeclaration(List<INSVertex> vertexPath, ITypeVertex typeVertex) {
		
		VariableDeclaration varDeclaration = null;
		
		// When no suitable variable vertex is found, the method returns null, which
		// getServicesSupported turns into READONLY.
		NSVariableVertex variableVertex = NSGraphUtility.getAppropriateVariableVertexForVariableDeclaration(vertexPath);
		
		if (variableVertex != null) {
			
			LocationTypeEnum ioLocationClass = variableVertex.getIoLocationClass();
			SymbolClassEnum symbolClass = variableVertex.getSymbolClass();
			
			// Any global root anywhere in the path makes the variable count as global.
			boolean isGlobal = NSGraphUtility.pathContainsGlobalRoot(vertexPath);
			
			switch(ioLocationClass) {
				
				case INPUT_LOCATION:
					varDeclaration =  isGlobal ?
							VariableDeclaration.ST_I_PI_GLOBAL_DIRECT :
								VariableDeclaration.ST_I_PI_DIRECT;
					break;
					
				case OUTPUT_LOCATION:
					varDeclaration = isGlobal ?
							VariableDeclaration.ST_O_PI_GLOBAL_DIRECT: 
								VariableDeclaration.ST_O_PI_DIRECT;
					break;
					
				// Unspecified-location globals are always global symbolic, whatever their symbol
				// class; only non-global ones are split by symbol class.
				case UNSPECIFIED_LOCATION:
					varDeclaration = isGlobal ?
							VariableDeclaration.ST_NOT_PI_GLOBAL_SYMBOLIC :
								getVarDeclarationFromSymbolClass(symbolClass);
					break;
					
				default:
					varDeclaration = VariableDeclaration.UNKNOWN;
					break;
			}
			
			// Need to convert the enum property of st to fs (convention for st vs fs is st = fs + 1)
			if (NSGraphUtility.pathContainsFSResource(vertexPath)) {
				varDeclaration = VariableDeclaration.get(varDeclaration.getValue() - 1);
			}
		}
		
		return varDeclaration;
	}
	
	/**
	 * Gives the ST form of a non-global symbolic variable's kind; callers shift it to the FS form
	 * when the path holds an FS resource.
	 */
	private VariableDeclaration getVarDeclarationFromSymbolClass(SymbolClassEnum symbolClass) {
		
		VariableDeclaration varDeclaration = null;
		
		switch(symbolClass) {
		
		case INPUT:
			varDeclaration = VariableDeclaration.ST_INPUT;
			break;
			
		case OUTPUT:
			varDeclaration = VariableDeclaration.ST_OUTPUT;
			break;
			
		case IN_OUT:
			varDeclaration = VariableDeclaration.ST_IN_OUT;
			break;
			
		// Locals map to the non-process-image symbolic kind, which getServiceType treats as
		// controllable.
		case LOCAL:
			varDeclaration = VariableDeclaration.ST_NOT_PI_SYMBOLIC;
			break;
			
		case TEMPORARY:
			varDeclaration = VariableDeclaration.ST_TEMP;
			break;
		
		default:
			varDeclaration = VariableDeclaration.UNKNOWN;
			break;
		}
		
		return varDeclaration;
	}
}
