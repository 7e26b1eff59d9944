package com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.ICleanupIDManager;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.iec1131.logic.editor.SourceFileUtils;
import com.dravera.pas.iec1131.logic.utils.EditorSections;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;

/**
 * Stores hidden state as task markers on the POU's code-section file; a block without a marker
 * shows its unused interfaces.
 */
public class LDBlockInterfaceVisibilityProvider implements IBlockInterfaceVisibilityProvider, ICleanupIDManager {

	/**
	 * Marks our task markers in the "markerInDomain" attribute so they are told apart from other
	 * task markers on the same file.
	 */
	private static final String LD_BLOCK_VISIBILITY_MARKER = "ld.visibility.marker";
	
	private POU _pou;
	
	
	public LDBlockInterfaceVisibilityProvider(POU pou) {
		_pou = pou;
	}
	
	
	
	@Override
	public void showAll() {
		deleteAllVisibilityMarkers();
	}
	
	@Override
	public void hideAll() {
		// Clearing first keeps one marker per block and drops markers of blocks no longer in the
		// diagram.
		deleteAllVisibilityMarkers();
		
		// Assumes the POU is a Program; any other POU type fails this cast.
		LadderDiagram ldModel = SourceFileUtils.getLadderDiagramModel((Program)_pou);
		
		CallSymbolIDCollector collector = new CallSymbolIDCollector();
		
		// Comment rungs are skipped; each rung is walked once so each block ID is collected, and
		// the set removes duplicates.
		for(Rung rung : ldModel.getRungsExcludingComments()) {
			PathDepthFirstIterator walker = new PathDepthFirstIterator(rung);
			walker.visitOnce(collector);
		}
		
		Set<String> callSymbolIDs = collector.getCallSymbolIDs();
		
		callSymbolIDs.forEach(this::hideInstance);
	}
	
	@Override
	public void hideInstance(String instanceId) {
		// this will make sure that there can only be one marker for every instance
		showInstance(instanceId);
		
		// When the file is missing or absent nothing is stored, so the block stays visible.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		IFile file = SourceFileUtils.retrieveEditorFile(pasProject, _pou, EditorSections.CODE_SECTION);
		if ( file != null && file.exists() ) {
			try {
				IMarker marker = file.createMarker(IMarker.TASK);
				
				Map<String, Object> attributes = new HashMap<>();
		
				// visibility of the unused interfaces
				attributes.put(IMarker.MESSAGE, false);
				
				// values identifying the visibility marker of the instance
				attributes.put(IMarker.SOURCE_ID, instanceId);
				// Together with SOURCE_ID this attribute is what the lookup matches on; the
				// message holds the visibility flag (false).
				attributes.put("markerInDomain", LD_BLOCK_VISIBILITY_MARKER);
				
				marker.setAttributes(attributes);
				
			} catch (CoreException e) {
				ExceptionLogger.logException(e);;
			}
		}
	}
	
	@Override
	public void showInstance(String instanceId) {
		Optional<IMarker> markerOptional = findVisibilityMarkerByID(instanceId);
		
		// delete marker if it exist
		markerOptional.ifPresent(this::deleteMarker);
	}
	
	/**
	 * Missing markers or a missing message attribute both mean visible.
	 */
	public boolean isUnusedInterfacesVisible(String instanceId) {
		// interfaces are always visible in a block instance when no marker exists
		
		Optional<IMarker> markerOptional = findVisibilityMarkerByID(instanceId);
		if ( markerOptional.isPresent() ) {
			IMarker marker = markerOptional.get();
			
			// visibility saved as message
			return marker.getAttribute(IMarker.MESSAGE, true);
		}
		
		// interfaces are visible as there is no marker which hides it
		return true;
	}
	
	
	/**
	 * First element holds input sockets fed by an unnamed PrimeInput, second holds output sockets
	 * feeding an unnamed PrimeOutput. A socket with several such links is added once per link.
	 */
	public static Pair<Collection<? extends ISocket>> getUnusedInterfaceSockets(CallSymbol cs) {
		// extract unused interface sockets from block instance
		// if there are output sockets that connect to a prime input node and the input name is not set
		//      its interfaces are free (e.g. subroutine instances). If input name is set, the interface is occupied!
		//      (e.g. user wants to initialize the output in a inline function block instance)
		// if there a input sockets that connect to a prime output node and the output name is not set, ...
		Collection<InputSocket> inputSocketsForRemoval = new ArrayList<>();
		Collection<OutputSocket> outputSocketsForRemoval = new ArrayList<>();
			
		
		Pair<Collection<? extends ISocket>> unusedInterfaceSockets = new Pair<>(inputSocketsForRemoval, outputSocketsForRemoval);

		// check input stuff
		for(InputSocket inputSocket : cs.getInputSockets()) {
			for( OutputSocket outputSocket : inputSocket.getOutputs()) {
				if ( outputSocket.getParent() instanceof PrimeInput ) {
					// we find the correct output sockets, can now check if name is set
					PrimeInput primeInput = (PrimeInput)outputSocket.getParent();
				
					// free interface only if name is not set
					if (primeInput.getVarName().getName() == null ||
						primeInput.getVarName().getName().isEmpty()) 
					{
						inputSocketsForRemoval.add(inputSocket);
					}				
				}
			}
		}
		
		// check output stuff
		for( OutputSocket outputSocket : cs.getOutputSockets()) {
			for( InputSocket inputSocket : outputSocket.getInputs() ) {
				if (inputSocket.getParent() instanceof PrimeOutput) {
					// we find the correct input socket, can now check if name is set
					PrimeOutput primeOutput = (PrimeOutput)inputSocket.getParent();
				
					// free interface only is name is not set
					if (primeOutput.getVarName().getName() == null ||
						primeOutput.getVarName().getName().isEmpty()) 
					{
						outputSocketsForRemoval.add(outputSocket);
					}
				}
			}
			
		}
		
		return unusedInterfaceSockets;
	}
	
	
	/**
	 * Check for marker that stores the interface visibility of a block instance.
	 * 
	 * @param instanceId ID of the block; the marker stores the visibility for the instance
	 * @return The visibility marker of the block instance, empty if none exists
	 */
	private Optional<IMarker> findVisibilityMarkerByID(String instanceId) {
		// Only the first matching marker is used; duplicates would be ignored here.
		Collection<IMarker> existingMarkerForID = getVisibilityMarkers(Optional.of(instanceId));
		
		return existingMarkerForID.isEmpty() ? Optional.empty() : Optional.of(existingMarkerForID.iterator().next());
	}
	
	private Collection<IMarker> getVisibilityMarkers(Optional<String> idMatcher) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_pou);
		IFile file = SourceFileUtils.retrieveEditorFile(pasProject, _pou, EditorSections.CODE_SECTION);
		
		if ( file != null && file.exists() ) {
			try {
				// DEPTH_ZERO looks only at the file itself; true includes subtypes of the task
				// marker type.
				List<IMarker> taskMarkers = Arrays.asList(file.findMarkers(IMarker.TASK, true, IResource.DEPTH_ZERO));
				
				if ( idMatcher.isPresent() ) {
					Optional<IMarker> matchingMarkerOptional = taskMarkers.stream()
												   .filter(marker -> isMatchingVisibilityMarker(marker, idMatcher))
												   .findFirst();
					
					// return marker for instance as one element in list
					return matchingMarkerOptional.isPresent() ? Collections.singletonList(matchingMarkerOptional.get()) : Collections.emptyList();
				} else {
					return taskMarkers.stream()
									  .filter(marker -> isMatchingVisibilityMarker(marker, idMatcher))
									  .collect(Collectors.toList());
				}	
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
				// Lookup failures are rethrown unchecked, unlike create and delete failures, which
				// are only logged.
				throw new RuntimeException(e);
			}
		}
		
		return Collections.emptyList();
		
		
	}
	
	private boolean isMatchingVisibilityMarker(IMarker marker, Optional<String> idMatcher) {
		// A deleted marker can remain in the array, so it is excluded before reading attributes.
		if ( !marker.exists() ) {
			return false;
		}
		
		String domain = marker.getAttribute("markerInDomain", null);
		boolean match = LD_BLOCK_VISIBILITY_MARKER.equals(domain);
		
		// An empty matcher accepts every visibility marker regardless of its instance ID.
		if ( idMatcher.isPresent() ) {
			String markerID = marker.getAttribute(IMarker.SOURCE_ID, null);
			
			match &= idMatcher.get().equals(markerID);
		}
		
		return match;
	}
	
	private String getMarkerID(IMarker marker) {
		if ( !marker.exists() ) {
			return null;
		}
		
		String domain = marker.getAttribute("markerInDomain", null);
		// Returns null for foreign markers so cleanup leaves them alone.
		return LD_BLOCK_VISIBILITY_MARKER.equals(domain) ? marker.getAttribute(IMarker.SOURCE_ID, null) : null;
	}
	
	private void deleteAllVisibilityMarkers() {
		Collection<IMarker> visibilityMarkers = getVisibilityMarkers(Optional.empty());
		
		visibilityMarkers.forEach(this::deleteMarker);
	}
	
	private void deleteMarker(IMarker marker) {
		if ( marker.exists() ) {
			try {
				marker.delete();
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}
	
	
	
	private class CallSymbolIDCollector extends LldSwitch<EObject> {

		private Set<String> _callSymbolIDs = new HashSet<>();
		
		
		@Override
		public EObject caseCallSymbol(CallSymbol cs) {
			_callSymbolIDs.add(cs.getId());
			return cs;
		}
		
		protected Set<String> getCallSymbolIDs() {
			return _callSymbolIDs;
		}
	}



	@Override
	public void cleanupRedundantIDs(Set<String> currentIDs) {
		Collection<IMarker> visibilityMarkers = getVisibilityMarkers(Optional.empty());
		
		// Collected first and deleted afterwards so deletion does not disturb the iteration.
		Collection<IMarker> markersForDeletion = new HashSet<>();
		for(IMarker marker : visibilityMarkers) {
			String markerId = getMarkerID(marker);
			
			// check for valid ID
			if (markerId != null && !currentIDs.contains(markerId)) {
				markersForDeletion.add(marker);
			}
		}
		
		
		markersForDeletion.forEach(this::deleteMarker);
	}
		
	
}
