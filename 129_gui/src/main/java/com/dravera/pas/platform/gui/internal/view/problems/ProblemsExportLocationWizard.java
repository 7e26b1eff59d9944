package com.dravera.pas.platform.gui.internal.view.problems;

import au.com.bytecode.opencsv.CSVWriter;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that writes the given marker details to a UTF-8 CSV file at the location chosen on its
 * single page.
 */
public class ProblemsExportLocationWizard extends Wizard {

	private final ProblemsExportLocationPage layoutPage;

	private PlatformProblemView _problemView;
	private String _partName;
	private List<MarkerDetails> _markerDetails;

	private static final char SEP = ',';

	public ProblemsExportLocationWizard(List<MarkerDetails> md, PlatformProblemView problemView, String partName) {
		super();
		setWindowTitle(PASMessages.PAS4000_Title_ProblemsExport);
		_markerDetails = md;
		_problemView = problemView;
		_partName = partName;

		layoutPage = new ProblemsExportLocationPage(ProblemsExportLocationPage.class.getName(), _partName);
	}

	public void addPages() {
		addPage(layoutPage);
	}

	@Override
	public boolean performFinish() {
		// The wizard closes only when the page is complete. An IOException is logged, shown to the
		// user and keeps the wizard open.
		boolean finish = layoutPage.isPageComplete();
		if (finish) {
			try {
				File file = new File(layoutPage.getFileLocation());
				if (!file.exists()) {
					file.createNewFile();
				}

				OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file),
						StandardCharsets.UTF_8);

				// Excel reads text files with the defined separator
				// if the first line looks like this ("sep=" + the separator char)
				writer.write(String.format("sep=%c\n", SEP));

				// write the marker details as CSV
				CSVWriter csvOutput = new CSVWriter(writer, SEP);

				// Content description
				String[] desc = { _problemView.getContentDescription() };
				csvOutput.writeNext(desc);

				// Filter applied (if there is one)
				String filterText = _problemView.getStatusDescription().getText();
				// The filter line is written only when a filter text exists, so the header row may
				// be on line 3 or line 4.
				if (filterText != null && !filterText.isEmpty()) {
					String[] filter = { filterText };
					csvOutput.writeNext(filter);
				}

				// Column headers
				String[] headers = _problemView.getOutputColumnHeaders();
				csvOutput.writeNext(headers);

				// Items
				for (final MarkerDetails markerDetails : _markerDetails) {
					csvOutput.writeNext(markerDetails.getAsStringArray());
				}

				csvOutput.flush();
				writer.flush();
				// Closing the CSVWriter already closes the wrapped writer, so the later close call
				// acts on a closed stream.
				csvOutput.close();

				writer.close();

			} catch (IOException e) {
				ExceptionLogger.logException(e);
				MessageDialog.openError(getShell(), PASMessages.PAS4000_Title_ProblemsExport, e.toString());
				finish = false;
			}

		}
		return finish;

	}
}
