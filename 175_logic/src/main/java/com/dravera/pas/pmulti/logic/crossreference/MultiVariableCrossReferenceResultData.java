/*
 * Builds the cross-reference list for a variable used on Multi pages, from the request held in a
 * CrossReferenceBean. getContents asks handleVariableCrossReference for the block, component-block
 * and program instances behind the target link, keeping only those where the variable is
 * connected. It then turns each instance into result entries: ladder input/output blocks go
 * through handleLadderPt, and other blocks go through handleAbstractBlock. Each entry is either
 * the ladder block itself or a CallingBlockObject carrying a page name, a block name and a read or
 * write label. Nothing is cached, so every getContents or hasContents call repeats the whole
 * lookup.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.extractBlockName;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.extractLadderPtName;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.filterForOnlyConnected;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.findMatchingObjectForVarNameInCBT;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.getComponentBlockInstancesFor;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.getDirection;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.getPartialLinkForVar;
import static com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.getProgramInstancesFor;

import com.dravera.pas.platform.interaspect.interfaceModel.ILinkable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.CrossReferenceBean;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ICrossReferenceResultData;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.logic.crossreference.MultiCrossReferenceLogicUtils.MultiVarObject;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.ast.MultiDomainBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Cross reference data to show the usages of variables
 */
public class MultiVariableCrossReferenceResultData implements ICrossReferenceResultData {

	/**
	 * Taken from the bean in the constructor and used for the type lookup when the target link
	 * does not resolve to an interface.
	 */
	private IPasProject _project;
	/**
	 * Direction of the variable as computed for the instances; INPUT is reported as a write access
	 * and OUTPUT as a read access.
	 */
	public static enum Direction {INPUT, OUTPUT};
	/**
	 * Request details; each getContents call reads the applicable domains, target domain, target
	 * link, referenced object and project from it.
	 */
	CrossReferenceBean _bean;

	public IPasProject getProject() {
		return _project;
	}

	public MultiVariableCrossReferenceResultData(CrossReferenceBean bean) {
		_bean = bean;
		_project = _bean.getProject();
	}
	
	public CrossReferenceBean getCrossReferenceRequestDetails() {
		return _bean;
	}

	public String getName(){
		return PASmultiLogicMessages.PASMULTI_GUI_LABEL; 	
	}

	/**
	 * Runs the full getContents lookup just to test for emptiness.
	 */
	public boolean hasContents() {
		return !getContents().isEmpty();
	}

	public List<Object> getContents() {
		List<Object> rets = new ArrayList<Object>();
		
		//we have to differentiate - where does the cross reference come from? 
		List<MultiVarObject> myMultiVarObjects = handleVariableCrossReference(_bean.getApplicableDomains(), _bean.getTargetDomain(), 
				_bean.getTargetLink(), _bean.getReferencedObject(), _bean.getProject());
		//there should be only 1 multi var object if there is one at all
		if (!myMultiVarObjects.isEmpty()){
			// handleVariableCrossReference adds at most one entry, so the first one is the only
			// one.
			MultiVarObject myMultiVarObject = myMultiVarObjects.get(0);
			if (myMultiVarObject.getObject() != null){
				// Only a list of instances produces entries; any other object leaves the result
				// empty.
				if (myMultiVarObject.getObject() instanceof List<?>){
					LinkResolverService service = LinkResolverService.getInstance();
					@SuppressWarnings("unchecked")
					List<IMInterface> insts = (List<IMInterface>)myMultiVarObject.getObject();
					// The name comes from the target link and is matched against the pin names of
					// ordinary blocks; ladder blocks do not use it.
					String interfaceName = extractLadderPtName(myMultiVarObject.getTargetLink());
					//variable is connected to ladder pt
					for (IMInterface blockInstance : insts){
						if (blockInstance instanceof AbstractLadderBlock){
							handleLadderPt(rets, blockInstance);
						} else if (blockInstance instanceof AbstractBlock) {
							handleAbstractBlock(rets, service, interfaceName,
									blockInstance, myMultiVarObject);
						} 
					}	
				}
			}
		}
		if (!rets.isEmpty()) {
			return rets;
		}
		
		// An empty result returns the shared immutable empty list rather than the local one.
		return Collections.emptyList();
	}

	private void handleAbstractBlock(List<Object> rets,
			LinkResolverService service, String interfaceName,
			IMInterface blockInstance, MultiVarObject myMultiVarObject) {
		AbstractBlock ab = (AbstractBlock)blockInstance;
		Page p = MultiModelUtils.getPageFromChild(ab);
		// A null direction leaves the access label null.
		String rw = null;
		if (myMultiVarObject.getDirection() == Direction.INPUT){
			rw = PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_WRITE;
		}
		if (myMultiVarObject.getDirection() == Direction.OUTPUT){
			rw = PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_READ;
		}
		// The page name goes into the reference slot and the block name into the location slot;
		// the interface is null when no pin matches the name.
		rets.add(new CallingBlockObject(getBlockInterfaceForName(ab, interfaceName),
				p.getName(), ab.getName(), rw));
	}

	/**
	 * Adds the ladder block itself, then one entry for each block on the far side of its
	 * connection.
	 */
	private void handleLadderPt(List<Object> rets, IMInterface blockInstance) {
		AbstractLadderBlock inst = (AbstractLadderBlock)blockInstance;
		rets.add(inst);
		Page p = MultiModelUtils.getPageFromChild(inst);
		// An InputMulti feeds blocks through its first output interface, which may have several
		// connections; each connected block reads the variable, and its entry holds that block's
		// input interface.
		if (inst instanceof InputMulti){
			InputMulti im = (InputMulti)inst;
			if (!((OutputInterface)im.getOutputInterfaces().get(0)).getConnections().isEmpty()){				
				for(Object connObj: ((OutputInterface)im.getOutputInterfaces().get(0)).getConnections()){
					Connection conn = (Connection)connObj;
					// Dangling connections without a target interface or block are skipped.
					if (conn.getInputInterface() != null && 
							conn.getInputInterface().getBlock() != null){
						rets.add(new CallingBlockObject(conn.getInputInterface(),
								p.getName(), conn.getInputInterface().getBlock().getName(),  
								PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_READ));
					}
				}
			}
		} else if (inst instanceof OutputMulti){
			// An OutputMulti has a single incoming connection on its first input interface; the
			// source block writes the variable, and the entry holds the OutputMulti itself rather
			// than an interface.
			OutputMulti im = (OutputMulti)inst;
			if (((InputInterface)(im).getInputInterfaces().get(0)).getConnection() != null){
				Connection conn = ((InputInterface)(im).getInputInterfaces().get(0)).getConnection();
				if (conn.getOutputInterface() != null &&
						conn.getOutputInterface().getBlock() != null){
					rets.add(new CallingBlockObject(inst,
							p.getName(), conn.getOutputInterface().getBlock().getName(), PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_WRITE));
				}
			}
		}
	}
	
	/**
	 * Matches only the instance part of the link, ignoring case, over input interfaces and then
	 * output interfaces. An input therefore wins over an output of the same name, and null is
	 * returned when nothing matches.
	 */
	private BlockInterface getBlockInterfaceForName(AbstractBlock ab, String varName){
		Link link = new Link(varName);
		varName = link.getInstance();
		List<BlockInterface> biis = new ArrayList<BlockInterface>();
		biis.addAll(ab.getInputInterfaces());
		biis.addAll(ab.getOutputInterfaces());
		for (BlockInterface blockInterface : biis) {
			if (blockInterface.getName().equalsIgnoreCase(varName)) {
				return blockInterface;
			}
		}
		return null;
	}
	
	/**
	 * Result row for one block that uses the variable; this class fills reference with the page
	 * name, location with the block name, and readWrite with an access label or null.
	 */
	public class CallingBlockObject {
		String _location;
		String _readWrite;
		String _reference;
		Object _blockInterface;
		
		public CallingBlockObject(Object blockInterface, String reference, String location, String readWrite){
			_blockInterface = blockInterface;
			_location = location;
			_reference = reference;
			_readWrite = readWrite;
		}

		public String getLocation() {
			return _location;
		}

		public String getReference() {
			return _reference;
		}

		public String getReadWrite() {
			return _readWrite;
		}
		
		public Object getBlockInterface(){
			return _blockInterface;
		}
	}
	
	/**
	 * Collects the connected instances that use the variable addressed by the target link.
	 */
	private List<MultiVarObject> handleVariableCrossReference(List<Link.Domain> providers, Link.Domain targetDomain, Link target, ILinkable refObject, IPasProject project){
		List<MultiVarObject> objs = new ArrayList<MultiVarObject>();
		Link blockName = null;
		// This name drives the CBT search, the direction and the connection filtering below.
		String varName = extractLadderPtName(getPartialLinkForVar(target));
		boolean multi = false;
		//what provides variables?
		//iec1131 -> multi
		if (targetDomain == Link.Domain.IEC1131 && providers.contains(Link.Domain.MULTI) ||
				refObject.getLink().isCompound()){
			// Reached when the target is IEC1131 and MULTI is an applicable domain, or for any
			// compound referenced link, since && binds tighter than ||; getLink is only evaluated
			// when the first part is false.
			blockName  = extractBlockName(Link.Domain.IEC1131, target);
		//multi -> multi
		} else if (targetDomain == Link.Domain.MULTI){
			// Only a Multi target sets the flag that enables the direct CBT search below.
			blockName = extractBlockName(Link.Domain.MULTI, target);
			multi = true;
		} else{
			//this should never happen
			return objs;
		}
		//check if we have already an instance. If not, try to find one.
		IMInterface inter = null;
		LinkResolverService service = LinkResolverService.getInstance();
		// A null block name skips resolution; the else branch then adds nothing either.
		if (blockName != null) {
			LinkResult res = service.resolve(project, blockName);
			inter = res.getInterface();
		}
		if (inter != null){
			List<IMInterface> insts = new ArrayList<IMInterface>();
			//we have a cbt trying to import a multi var
			if (multi && inter instanceof ComponentBlockType){
				// A CBT resolved from a Multi target contributes the objects that match the
				// variable name.
				findMatchingObjectForVarNameInCBT(varName, insts, (ComponentBlockType)inter);
			}
			//we have a multi domain block, and it is a compound. so we search the cbt inside the compound
			if (inter instanceof MultiDomainBlock){
				MultiDomainBlock mdb = (MultiDomainBlock)inter;
				if (mdb.getAbstractBlock() instanceof CompoundBlock){
					CompoundBlock cb = (CompoundBlock)mdb.getAbstractBlock();
					findMatchingObjectForVarNameInCBT(varName, insts, cb.getCbType());
				}
				// The block behind the Multi domain block is added whether or not it is a
				// compound.
				insts.add(((MultiDomainBlock) inter).getAbstractBlock());
			}
			
			//handle instances
			insts.addAll(getComponentBlockInstancesFor(inter));
			insts.addAll(getProgramInstancesFor(inter));
			// Direction is computed over all collected instances before filtering, so unconnected
			// instances still take part.
			Direction direction = null;
			//do we have a direction?
			direction = getDirection(project, insts, varName);
			//keep only the instances where the variable is connected
			insts = filterForOnlyConnected(project, insts, varName);
			// At most one MultiVarObject is added, and only when some connected instance remains.
			if (!insts.isEmpty()) {
				objs.add(new MultiVarObject(insts, target, direction));
			}
			
		} else {
			//check if we have an instance of the interface. if so, check where that interface is connected
			List<IMInterface> insts = new ArrayList<IMInterface>();
			if (blockName != null) {
				// When the link does not resolve to an interface, every abstract block of the
				// link's type in the project model becomes a candidate instead.
				EList<AbstractBlock> blockList = TypesController.getInstance(getProject().getModel()).getAbstractBlocksForType(blockName.getType());
				insts.addAll(blockList);
				Direction direction = null;
				//get the direction from the instances referenced
				direction = getDirection(project, insts, varName);
				//keep only the instances where the variable is connected
				insts = filterForOnlyConnected(project, insts, varName);
				if (!insts.isEmpty()) {
					objs.add(new MultiVarObject(insts, target, direction));
				}
			}
		}
		return objs;
	}
	
}
