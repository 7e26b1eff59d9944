/*
 * Builds the back-end LNS configuration from the front-end configuration's root node by walking
 * that same node three times with an LnsWalker: first with an alignment visitor, then a
 * complex-type visitor, then a deletion visitor. The order is fixed, and a later pass runs only if
 * every earlier visitor reported no errors. The first visitor that reports errors ends the method
 * with an MscLnsConfigurationError holding those errors. If all three passes succeed, the node is
 * placed in a new LnsTree and returned as an MscLnsConfigurationBE whose byte order and target
 * come from the CPU architecture given to the constructor.
 */
package com.dravera.ssp.compiler.backend.generators.lns;

import com.dravera.ssp.compiler.backend.algorithms.LnsAlignmentVisitorDyn;
import com.dravera.ssp.compiler.backend.algorithms.LnsComplexTypeVisitorDyn;
import com.dravera.ssp.compiler.backend.interfaces.generators.ILnsConfigurationGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.lns.IMscLnsConfiguration;
import com.dravera.ssp.compiler.backend.model.lns.MscLnsConfigurationBE;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsConfigurationFE;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.constants.ECpuArchitecture;

/**
 * back-end implementation of {@link ILnsConfigurationGenerator}
 * 
 */
public class LnsConfigurationGeneratorBE implements ILnsConfigurationGenerator {

	/**
	 * Supplies both the byte order and the target of every configuration this generator returns.
	 */
	private final ECpuArchitecture cpuArchitecture;
	
	public LnsConfigurationGeneratorBE(final ECpuArchitecture cpuArchitecture) {
		this.cpuArchitecture = cpuArchitecture;
	}
	
	@Override
	public IMscLnsConfigurationResult generateLnsConfiguration(final ILnsConfigurationFE inputLns, final IMscAlignedData alignedData ) {
	
		// Missing input is thrown as an exception rather than returned as an error result, unlike
		// visitor errors.
		if(inputLns == null || alignedData == null) {
			throw new InternalCompilerException("generateLnsConfiguration - missing input data");
		}
		
		// The root is cast to ALnsNode because acceptWalker is called on it.
		final ALnsNode node = (ALnsNode) inputLns.getLnsTree().getRootNode();
		
		// alignment visitor
		ILnsVisitor alignmentVisitor = new LnsAlignmentVisitorDyn(alignedData);
		LnsWalker alignmentWalker = new LnsWalker(alignmentVisitor);
		node.acceptWalker(alignmentWalker);
		
		// A visitor may return null for its error list; null and empty both count as success.
		if(alignmentVisitor.getErrors() != null && alignmentVisitor.getErrors().size() > 0) {
			return new MscLnsConfigurationError(alignmentVisitor.getErrors());
		}
		
		// complex types visitor
		ILnsVisitor lnsComplexVisitor = new LnsComplexTypeVisitorDyn(alignedData);
		LnsWalker complexWalker = new LnsWalker(lnsComplexVisitor);
		
		node.acceptWalker(complexWalker);
		
		if(lnsComplexVisitor.getErrors() != null && lnsComplexVisitor.getErrors().size() > 0) {
			return new MscLnsConfigurationError(lnsComplexVisitor.getErrors());
		}
	
		// deletion visitor
		ILnsVisitor lnsDelVisitor = new LnsDeletionVisitor();
		final LnsWalker deletionWalker = new LnsWalker(lnsDelVisitor);
		node.acceptWalker(deletionWalker);
		
		if(lnsDelVisitor.getErrors() != null && lnsDelVisitor.getErrors().size() > 0) {
			return new MscLnsConfigurationError(lnsDelVisitor.getErrors());
		}
		
		// The walked root node is put into a new tree rather than returned inside the input
		// configuration.
		final LnsTree tree = new LnsTree();
		tree.setRootNode(node);
		final IMscLnsConfiguration mscLnsCfg = new MscLnsConfigurationBE(tree);
		mscLnsCfg.setByteOrder(this.cpuArchitecture.getByteOrder());
		mscLnsCfg.setTarget(this.cpuArchitecture);
		return mscLnsCfg;
	}
}
