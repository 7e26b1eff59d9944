/*
 * Creates a ladder point interface on a diagram page from a migrated ladder point, then copies the
 * owning component's last modification date onto that page. doImport derives direction, safety
 * type, category, row and data type from the migrated object and runs a CreateLadderPointCommand.
 * Only when that command's result is OK does it call resetLastModifictionDate, which runs a second
 * transactional command on the project's editing domain. A failed creation returns null and leaves
 * the dates unchanged.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.edit.commands.create.CreateLadderPointCommand;
import com.dravera.pas.pmulti.migration.model.MComponent;
import com.dravera.pas.pmulti.migration.model.MLadderPoint;
import com.dravera.pas.pmulti.migration.model.MigrationPackage;
import com.dravera.pas.pmulti.migration.util.ImportUtils;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class LadderPointImporter extends AbstractImporter<MLadderPoint> {

	public LadderPointImporter(Project project) {
		super(project);
	}

	private static Logger _logger = PlatformCorePlugin.getLogger(LadderPointImporter.class);

	@Override
	public PObject doImport(MLadderPoint ladderPoint) {
		EReference sf = ladderPoint.eContainmentFeature();
		// The direction comes from where the ladder point is contained. isInput is true only when
		// the point is held in an MComponent's inputs feature; any other containment gives false.
		boolean isInput = sf == MigrationPackage.Literals.MCOMPONENT__INPUTS;
		Page page = findPage(ladderPoint);
		String dataType = ladderPoint.getType();
		String safetyTypeValue = ladderPoint.getSafetyType();
		// An explicit safety type wins. When it is null, the safety type is derived from the data
		// type string instead, so a point without one still gets a value matching its data type.
		safetyTypeValue = safetyTypeValue == null ? DatatypeUtilities.getSafetyType(dataType) : safetyTypeValue;
		Safetytype safetyType = Safetytype.valueOf(safetyTypeValue);
		// The row of the migrated point becomes the ladder index passed to the creation command.
		int ladderIndex = ladderPoint.getRow();
		String ladderPointName = ladderPoint.getName();
		InterfaceCategory category = InterfaceCategory.get(ladderPoint.getCategory());
		TransactionalEditingDomain ed = getEditingDomain();

		CreateLadderPointCommand command = new CreateLadderPointCommand(ed, page, category, safetyType, dataType,
				ladderPointName, isInput, ladderIndex);
		try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			_logger.error(e);
		}
		CommandResult result = command.getCommandResult();
		if (result != null && result.getStatus().getSeverity() == IStatus.OK) {
			// The return value is cast without a type check, so an OK result is expected to carry
			// a BlockInterface.
			BlockInterface ladderInterface = (BlockInterface) result.getReturnValue();
			resetLastModifictionDate(page, ladderPoint);
			return ladderInterface;
		}

		return null;
	}

	/**
	 * Sets the last modification date of the page, its type and its definition
	 * to the one of the component containing the ladder point.
	 */
	private void resetLastModifictionDate(final Page page, MLadderPoint ladderPoint) {
		// The cast requires the ladder point to sit directly inside an MComponent, whose info
		// supplies the date string.
		MComponent component = (MComponent) ladderPoint.eContainer();
		String lastModDateStr = component.getInfo().getLastModificationDate();
		final Date lastModDate = ImportUtils.parseDate(lastModDateStr);
		// When parseDate yields null, nothing is written and the page, its type and its definition
		// keep their current dates.
		if (lastModDate != null) {
			// The editing domain is looked up from the page's project rather than taken from
			// getEditingDomain. The three setters run inside one transactional command, so all the
			// date changes are made in a single model write.
			TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(page.getProject());
			AbstractTransactionalCommand atc = new AbstractTransactionalCommand(ted, "resetLastModDate", null) {

				@Override
				protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
						throws ExecutionException {
					page.setLastModificationDate(lastModDate);
					page.getCbType().setLastModificationDate(lastModDate);
					PageDefinition pageDefinition = page.getPageDefinition();
					pageDefinition.setLastModificationDate(lastModDate);
					return CommandResult.newOKCommandResult();
				}
			};
			try {
				atc.execute(null, null);
			} catch (ExecutionException e) {
				_logger.error(e);
			}
		}
	}
}
