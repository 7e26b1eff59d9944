/*
 * Base for importers of migration pages, adding updatePageInfo. That method copies author,
 * comment, dates, column spacing and grid size from the migration info onto an existing page. All
 * edits run inside one transactional command on the project's editing domain. An
 * ExecutionException is only logged, so callers get no sign that it failed.
 */
package com.dravera.pas.pmulti.migration.imp;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.PVersionObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.gui.common.MigrationToGraduatedEditorUtils;
import com.dravera.pas.pmulti.diagram.custom.palette.tools.ManageRowsColumnsTool;
import com.dravera.pas.pmulti.diagram.custom.properties.NewRowsAndColumnsUpdater;
import com.dravera.pas.pmulti.migration.model.MPage;
import com.dravera.pas.pmulti.migration.model.MPageInfo;
import com.dravera.pas.pmulti.migration.util.ImportUtils;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Date;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.swt.graphics.Point;

public abstract class AbstractPageImporter<T extends MPage> extends AbstractImporter<T> {

	public AbstractPageImporter(Project project) {
		super(project);
	}
	
	public abstract PObject doImport(T model);
	
	private static Logger _logger = PlatformCorePlugin.getLogger(AbstractPageImporter.class);
	
	/**
	 * Updates the rows, columns and infos
	 * @param page
	 * @param info
	 */
	@SuppressWarnings("restriction")
	protected void updatePageInfo(final Page page, final MPageInfo info) {
		// Model edits go through a transactional command on the page project's domain rather than
		// being set directly.
		final TransactionalEditingDomain ted = MultiModelUtils.getTransactionalEditingDomain(page.getProject());
		AbstractTransactionalCommand atc = new AbstractTransactionalCommand(ted,"UpdatePageInfo",null) {
			@Override
			protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
					IAdaptable adaptable) throws ExecutionException {

				String author = info.getAuthor();
				String comment = info.getComment();
				// Both date strings are parsed once here, so the definition, the page and the
				// block type all receive identical Date values.
				Date lastModificationDate = ImportUtils.parseDate(info.getLastModificationDate());
				Date creationDate = ImportUtils.parseDate(info.getCreationDate());
			
				PageDefinition pageDef = page.getPageDefinition();				
				// The same metadata goes to all three objects. updatePObjectInfo skips null, so a
				// page without a component block type still gets the rest.
				updatePObjectInfo(pageDef, creationDate, lastModificationDate, author, comment);
				updatePObjectInfo(page, creationDate, lastModificationDate, author, comment);
				updatePObjectInfo(page.getCbType(), creationDate, lastModificationDate, author, comment);

				page.setWidthBetweenColumns(info.getDistance());
				page.setIspregraduatededitor(MigrationToGraduatedEditorUtils.isPreGraduatedEditor());

				// The grid is resized by deltas. For a page of 4 rows by 3 columns and info of 6
				// by 5, the position (3,4) is passed with the column count as x and the row count
				// as y, with +2 rows and +2 columns in insert-multiple mode.
				int oldRows = page.getRows();
				int oldCols = page.getColumns();
				int newRows = info.getRows();
				int newCols = info.getColumns();
				
				NewRowsAndColumnsUpdater updater = new NewRowsAndColumnsUpdater(page);
				Point pos = new Point(oldCols,oldRows);
				updater.updateRowsAndColumns(pos, newRows - oldRows, newCols - oldCols, ManageRowsColumnsTool.ManageRowsColumnsToolType.INSERT_MULTIPLE);
				
				return CommandResult.newOKCommandResult();
			}

			private void updatePObjectInfo(PVersionObject pObject, Date creationDate,
					Date lastModificationDate, String author, String comment) {
				if(pObject != null) {
					pObject.setCreationDate(creationDate);
					pObject.setLastModificationDate(lastModificationDate);
					pObject.setAuthor(author);
					pObject.setComment(comment);
				}
			}
		};
		
		try {
			// Executed directly, with no progress monitor or adaptable, instead of through an
			// operation history.
			atc.execute(null, null);
		} catch (ExecutionException e) {
			_logger.error(e);
		}
	}
	

}
