/*
 * Imports predefined blocks. A subclass's createBlock makes the block, then doImport gathers the
 * property changes into one composite transactional command and executes it once. updateBlock sets
 * safety type and comment. updateBlockInterfaces shows, types and hides inputs and outputs to
 * match the template. updateBlockParameters routes each template parameter to an attribute,
 * diagnostic-visibility or parameter-point update. The three update methods only queue commands;
 * the block is unchanged until the composite executes.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.datatypes.AIfaceDataType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateBlockAttributeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateBlockCommentCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateBlockDiagnosticInterfaceVisibleCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateBlockParameterPointCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateBlockSafetyTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateInputInterfaceCategoryCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateInputInterfaceNegatedCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateInputInterfaceSafetyTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateInputInterfaceTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateInputInterfaceVisibleCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateOutputInterfaceCategoryCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateOutputInterfaceNegatedCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateOutputInterfaceSafetyTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateOutputInterfaceTypeCommand;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.update.UpdateOutputInterfaceVisibleCommand;
import com.dravera.pas.pmulti.migration.model.MBlock;
import com.dravera.pas.pmulti.migration.model.MInterface;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.CompositeTransactionalCommand;

public abstract class AbstractPredefinedBlockImporter extends AbstractBlockImporter {

	public AbstractPredefinedBlockImporter(Project project) {
		super(project);
	}
  private static Logger _logger = PlatformCorePlugin.getLogger(AbstractPredefinedBlockImporter.class);
	@Override
	public final PObject doImport(MBlock template) {
		try {
			
			TransactionalEditingDomain ed = getEditingDomain();
			
			/*
			 * create block
			 */
			AbstractBlock block = createBlock(template);
			
			if(block!=null){
			/*
			 * create and execute composite command
			 */
			CompositeTransactionalCommand compositeCommand = new CompositeTransactionalCommand(
					ed, "Update AbstractBlock");

			updateBlock(compositeCommand, ed, block, template);
			updateBlockInterfaces(compositeCommand, ed, block, template);
			updateBlockParameters(compositeCommand, ed, block, template);			
			// The resulting status is only logged at debug level; the block is returned whatever
			// its severity.
			IStatus result = compositeCommand.execute(new NullProgressMonitor(),
					null);
			
			_logger.debug(result);			
			}

			return block;
		} catch (ExecutionException e) {
			_logger.error(e);
		}
		return null;
	}
	
	/**
	 * Must create the block in the model. Returning null skips every update step.
	 */
	protected abstract AbstractBlock createBlock(MBlock template);

	/**
	 * Update safety type and comment
	 * @param compositeCommand
	 * @param ed
	 * @param block
	 * @param template
	 * @return
	 */
	protected CompositeTransactionalCommand updateBlock(
			CompositeTransactionalCommand compositeCommand,
			TransactionalEditingDomain ed, AbstractBlock block, MBlock template) {
		// A null or empty safety type leaves the block's current value. Any other string must
		// equal a Safetytype constant name exactly, or valueOf throws.
		String safetyType = template.getSafetyType();
		if(safetyType!=null && !safetyType.isEmpty()){
			compositeCommand.add(new UpdateBlockSafetyTypeCommand(ed,
					block, Safetytype.valueOf(safetyType)));
		}
		// The comment is always queued, whatever its value. template.getInfo() must therefore be
		// non-null.
		compositeCommand.add(new UpdateBlockCommentCommand(ed,block,template.getInfo().getComment()));

		return compositeCommand;
	}	
	
	/**
	 * @param compositeCommand
	 * @param ed
	 * @param abstractBlock
	 * @param template
	 */
	private void updateBlockInterfaces(
			CompositeTransactionalCommand compositeCommand,
			TransactionalEditingDomain ed, AbstractBlock abstractBlock, MBlock template) {
		
		// interfaces of block type 1000 are left unchanged
		if(abstractBlock.getBlockType()==1000){
			return;
		}
		
		// Every interface the block type declares starts out marked hidden. Names found in the
		// template are removed below, so only those the template omits are hidden at the end. For
		// type inputs A, B and C and template inputs A and C, A and C are shown and updated, and B
		// is hidden.
		List<String> hiddenInputs = new ArrayList<String>();
		List<String> hiddenOutputs = new ArrayList<String>();

		for (InterfaceDescription iface : abstractBlock.getType().getInputParams()) {
			hiddenInputs.add(iface.getName());
		}
		for (InterfaceDescription iface : abstractBlock.getType().getOutputParams()) {
			hiddenOutputs.add(iface.getName());
		}
		
		List<MInterface> ifaces = new ArrayList<MInterface>() ;
		// Inputs and outputs share one loop. The containing feature checked below, not the list
		// they came from here, decides which commands apply.
		ifaces.addAll(template.getInputs());
		ifaces.addAll(template.getOutputs());
		
		for (MInterface iface : ifaces) {
			String name = iface.getName();
			boolean negated = iface.isNegated();
			InterfaceCategory category = InterfaceCategory.get(iface.getCategory());
			// As for the block, an empty or missing safety type keeps the interface's default; any
			// other value must match a Safetytype constant or valueOf throws.
			String safetyTypeName = iface.getSafetyType();
			Safetytype safetyType = (safetyTypeName == null || safetyTypeName.isEmpty()) ? null : Safetytype.valueOf(safetyTypeName);
			AIfaceDataType dataType = StructUtils.getDatatypeForString(abstractBlock, iface.getType());
			
			if(iface.eContainingFeature()==MigrationPackage.Literals.MBLOCK__INPUTS){
				// Removing a name the type does not declare leaves the list unchanged; the update
				// commands are still queued for that name.
				hiddenInputs.remove(name);
				compositeCommand.add(new UpdateInputInterfaceVisibleCommand(ed, abstractBlock, name, true));
				if(safetyType!=null){
					compositeCommand.add(new UpdateInputInterfaceSafetyTypeCommand(ed, abstractBlock, name, safetyType));
				}
				compositeCommand.add(new UpdateInputInterfaceCategoryCommand(ed, abstractBlock, name, category));
				compositeCommand.add(new UpdateInputInterfaceTypeCommand(ed, abstractBlock, name, dataType));
				compositeCommand.add(new UpdateInputInterfaceNegatedCommand(ed, abstractBlock, name, negated));
			}
			if(iface.eContainingFeature()==MigrationPackage.Literals.MBLOCK__OUTPUTS){
				hiddenOutputs.remove(name);
				compositeCommand.add(new UpdateOutputInterfaceVisibleCommand(ed, abstractBlock, name, true));
				if(safetyType!=null){
					compositeCommand.add(new UpdateOutputInterfaceSafetyTypeCommand(ed, abstractBlock, name, safetyType));
				}
				compositeCommand.add(new UpdateOutputInterfaceCategoryCommand(ed, abstractBlock, name, category));
				compositeCommand.add(new UpdateOutputInterfaceTypeCommand(ed, abstractBlock, name, dataType));
				compositeCommand.add(new UpdateOutputInterfaceNegatedCommand(ed, abstractBlock, name, negated));
			}
		}
		// Queued after all per-interface updates, so the hide commands for omitted interfaces run
		// last within the composite.
		for (String iface : hiddenInputs) {
			compositeCommand.add(new UpdateInputInterfaceVisibleCommand(ed, abstractBlock, iface, false));			
		}
		for (String iface : hiddenOutputs) {
			compositeCommand.add(new UpdateOutputInterfaceVisibleCommand(ed, abstractBlock, iface, false));
		}

	}
	
	private void updateBlockParameters(
			CompositeTransactionalCommand compositeCommand,
			TransactionalEditingDomain ed, 
			AbstractBlock block, MBlock template) {
		
		// Each parameter queues at most one command, chosen by how TypesController classifies the
		// key for this block. A classification outside the three cases below queues nothing.
		for (Map.Entry<String, String> parameter : template.getParameters())  {
			String key = parameter.getKey();
			String value = parameter.getValue();
			TypesController.BlockTypeFeature feature = TypesController.getInstance(block).getBlockFeature(block, key);
			switch (feature) {
			case ATTRIBUTE:
				_logger.debug(block.getName()+": found ATTRIBUTE:"+key);
				compositeCommand.add(new UpdateBlockAttributeCommand(ed, block, key, value));
				break;
			case DIAGNOSTIC_INTERFACE:
				String diagName=key;							
				// Checkbox keys carry a prefix that is stripped to get the diagnostic name;
				// "SHOW_DIAG_INTERFACE_CHECKBOX_FOO" becomes "FOO". Keys without the prefix are
				// used as they are.
				if(key.startsWith("SHOW_DIAG_INTERFACE_CHECKBOX_")){
					diagName= key.substring("SHOW_DIAG_INTERFACE_CHECKBOX_".length());

				}
				_logger.debug(block.getName()+": found DIAGNOSTIC:"+key);
				_logger.debug(" ------update Diagnostic:"+diagName);
				// Boolean.valueOf gives true only for "true" in any letter case. Every other
				// value, including null, sets visibility to false.
				compositeCommand.add(new UpdateBlockDiagnosticInterfaceVisibleCommand(ed, block, diagName, Boolean.valueOf(value)));
				break;
			case PARAMETER_POINT:
				_logger.debug(block.getName()+": found PARAMETER_POINT:"+key);
				// The value is passed as the raw string; its interpretation is left to the
				// command.
				compositeCommand.add(new UpdateBlockParameterPointCommand(ed, block, key, value));
				break;
			}
		}
	}	


}
