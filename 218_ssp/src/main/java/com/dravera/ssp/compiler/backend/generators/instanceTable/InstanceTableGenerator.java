package com.dravera.ssp.compiler.backend.generators.instanceTable;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.InstanceTableGenerationVisitor;
import com.dravera.ssp.compiler.backend.algorithms.instanceData.InstanceTableStandardWalker;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.generators.IInstanceTableGenerator;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IFlatInstanceTable;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTableResult;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTable;
import com.dravera.ssp.compiler.backend.model.instanceTable.MscInstanceTableError;
import com.dravera.ssp.compiler.backend.model.instanceTemplates.BackendInstanceTemplateList;
import com.dravera.ssp.compiler.backend.model.runtimeConfiguration.BackendInstanceTable;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTable.IInstanceTable;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.constants.EChannelIDs;
import com.dravera.ssp.compiler.constants.ETemplateListType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Implementation for the IInstanceTableGenerator interface.<br />
 * Generates instance tables based on specified input data.
 * 
 *
 */
public class InstanceTableGenerator implements IInstanceTableGenerator {

	/**
	 * Shared by every call and never cleared, so an error result also carries the exceptions from
	 * earlier failed calls on this generator.
	 */
	private final List<Exception> exceptions = new ArrayList<>();
	private final EChannelIDs channelId;
	

	/**
	 * Stores the given channelID for later reference.
	 * 
	 * @param channelID The channelID of the channel the instance table will be generated for.
	 */
	public InstanceTableGenerator(final EChannelIDs channelID) {
		this.channelId = channelID;
	}
		
	
	/**
	 * Traverses the given instance table (targetInstanceTable) using the InstanceTableStandardWalker and by applying the InstanceTableGenerationVisitor. 
	 * Generates corresponding flat instance tables. 
	 */
	@Override
	public IMscInstanceTableResult generateInstanceTable(final IInstanceTable targetInstanceTable, final IMscAlignedData alignmentData, final boolean iolinkDevice) {
		
		try {		
			// A null table is reported as an error result rather than thrown; a null alignmentData
			// is not checked and would throw outside the catch.
			if(targetInstanceTable == null) {
				throw new InternalCompilerBackendException("InstanceTableGenerator: Instance table is null");
			}
			
			// Merge order is defaults, globals, productions, then consumptions; what a later merge
			// does to an entry already present is decided by mergeWithList.
			final IBackendInstanceTemplateList<IInstanceTemplate> templateList = new BackendInstanceTemplateList<>(ETemplateListType.UNCLASSIFIED_TEMPLATE_LIST);
			templateList.mergeWithList(alignmentData.getDefaultTemplates());
			templateList.mergeWithList(alignmentData.getGlobalTemplates());
			templateList.mergeWithList(alignmentData.getProductions());
			templateList.mergeWithList(alignmentData.getConsumptions());
			

			final IBackendInstanceTable instanceTable = new BackendInstanceTable(targetInstanceTable);
			
			// If any global, consumption or production template has a size greater than 0,
			// the visitor is created with its flag set to true.
			final InstanceTableGenerationVisitor implAlgorithm;
			
			// Default templates are not counted here, so non-empty defaults alone still build the
			// visitor with its flag set to false.
			if (this.hasNonEmptyTemplate(alignmentData.getGlobalTemplates())
					|| this.hasNonEmptyTemplate(alignmentData.getConsumptions())
					|| this.hasNonEmptyTemplate(alignmentData.getProductions())) {
				implAlgorithm = new InstanceTableGenerationVisitor(templateList, true, iolinkDevice);
			}
			else {
				implAlgorithm = new InstanceTableGenerationVisitor(templateList, false, iolinkDevice);
			}
			
			// The walker drives the visitor over the wrapped table; the flat table is only
			// complete once acceptWalker returns.
			instanceTable.acceptWalker(new InstanceTableStandardWalker(implAlgorithm));
			
			final IFlatInstanceTable flatInstanceTable = implAlgorithm.getInstanceTable();
			
			// sort flat instances by instance number
			Collections.sort(flatInstanceTable.getInstances(), new InstanceTaskNumberComperator());
			
			return new MscInstanceTable(flatInstanceTable, channelId);
		}
		catch(final InternalCompilerBackendException e) {
			// Only InternalCompilerBackendException is turned into an error result; any other
			// exception propagates to the caller.
			exceptions.add(e);
			return new MscInstanceTableError(exceptions);
		}
	}


	/**
	 * Checks whether the given list contains at least one template with a size greater than 0. 
	 * 
	 * @param instanceTemplateList Instance template list to be checked.
	 * @return <tt>true</tt> if at least one template in the given list has a size greater than 0.
	 * @throws InternalCompilerBackendException 
	 */
	private boolean hasNonEmptyTemplate(final IBackendInstanceTemplateList<IInstanceTemplate> instanceTemplateList) throws InternalCompilerBackendException {
		// The double cast drops the element type from getElements so it can be iterated as
		// IInstanceTemplate, which is unchecked at compile time.
		for (final IInstanceTemplate iInstanceTemplate : (Collection<IInstanceTemplate>) (Collection) instanceTemplateList.getElements()) {
			// castInstanceTemplate may throw, which ends the scan and reaches the catch in
			// generateInstanceTable.
			if(InstanceDataConverter.castInstanceTemplate(iInstanceTemplate).getSize() > 0) {
				return true;
			}
		}
		return false;
	}
}
