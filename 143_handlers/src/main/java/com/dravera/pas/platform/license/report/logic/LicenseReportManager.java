/*
 * Builds the licence certificate of the active project with the BIRT report engine. The dialog
 * first stores the issuer and licensee lists with the two setters. createReportTask then picks the
 * output file, fills the design parameters from getLicenseDetails and returns a LicenseReportTask
 * that runs the engine. The file name is cached per project until resetLicenseFileName, so
 * repeated calls for one licence reuse the same file instead of making a new one each time. The
 * remaining methods find, open or delete the PDF and DOC files in the project's
 * LicenseCertificates folder.
 */
package com.dravera.pas.platform.license.report.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.logic.ProjectCostCalculator;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.logic.helpers.LicenseDetailIndex;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.license.report.gui.handlers.LicenseReportTask;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.ReportType;

import java.io.File;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;
import java.util.logging.Level;

import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IRenderOption;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportRunnable;
import org.eclipse.birt.report.engine.api.IRunAndRenderTask;
import org.eclipse.birt.report.engine.api.PDFRenderOption;
import org.eclipse.birt.report.engine.api.RenderOption;
import org.eclipse.birt.report.engine.api.ReportEngine;

/**
 * Makes the licence certificate of the active project: the licensee and issuer details entered in
 * the licence dialog and the project's licence data, rendered with the certificate design.
 */
public class LicenseReportManager implements IProperties {

	/** Folder of the certificates, below the project's folder. */
	public static final String LICENSE_CERTIFICATES_FOLDER = "LicenseCertificates";

	private static final String DESIGN_FILE = "licenseCertificate.rptdesign";

	/**
	 * The single instance, made on the first call of getLicenseManger and kept for the life of the
	 * class.
	 */
	private static LicenseReportManager licenseReportManager;

	private IReportEngine reportEngine;
	/**
	 * Stays false when creating the engine threw, and createReportTask then refuses to work.
	 */
	private boolean engineReady;

	private List<String> basicLicenseInfo = new ArrayList<String>();
	private List<String> addressDetailsInfo = new ArrayList<String>();

	/** Name of the certificate being made, kept until resetLicenseFileName. */
	private String licenseFileName;
	/**
	 * The project the cached licenseFileName was made for; a different active project forces a new
	 * name.
	 */
	private String licenseFileProject;

	private LicenseReportManager() {
		init();
	}

	/**
	 * Lazily creates the single instance.
	 */
	public static synchronized LicenseReportManager getLicenseManger() {
		if (licenseReportManager == null) {
			licenseReportManager = new LicenseReportManager();
		}
		return licenseReportManager;
	}

	public boolean isInitialised() {
		return engineReady;
	}

	private void init() {
		try {
			EngineConfig engineConfig = new EngineConfig();
			// Lets the engine load classes through this bundle's class loader instead of its own.
			engineConfig.getAppContext().put("PARENT_CLASSLOADER", LicenseReportManager.class.getClassLoader());
			// No log directory is given; only warnings and worse are logged.
			engineConfig.setLogConfig(null, Level.WARNING);
			reportEngine = new ReportEngine(engineConfig);
			engineReady = true;
		} catch (RuntimeException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Issuer details, indexed as in {@link LicenseDetailIndex} (ISSUED_BY to SERIAL_NUMBER).
	 */
	public void setBasicLicenseInfo(List<String> basicInfo) {
		// The list is copied, so later edits by the dialog do not change the certificate; null
		// gives an empty list, whose fields all print as empty text.
		basicLicenseInfo = basicInfo != null ? new ArrayList<String>(basicInfo) : new ArrayList<String>();
	}

	/**
	 * Licensee details, indexed as in {@link LicenseDetailIndex} (COMPANY_NAME to COUNTRY).
	 */
	public void setAddressDetailsInfo(List<String> addressInfo) {
		addressDetailsInfo = addressInfo != null ? new ArrayList<String>(addressInfo) : new ArrayList<String>();
	}

	/**
	 * The next certificate gets a new file name.
	 */
	public synchronized void resetLicenseFileName() {
		licenseFileName = null;
		licenseFileProject = null;
	}

	/**
	 * Creates the task writing the certificate of the active project to REPORT_OUTPUT_LOCATION, as
	 * REPORT_TYPE (PDF by default). If that certificate exists already, the task only opens it.
	 */
	public LicenseReportTask createReportTask(Properties properties) {
		if (!engineReady) {
			throw new IllegalStateException("The report engine is not initialised");
		}
		// The certificate always belongs to the project that is active at this call.
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		String projectName = pasProject.getModel().getName();

		String outputLocation = properties.getProperty(REPORT_OUTPUT_LOCATION);
		// A missing or empty location falls back to the project's own certificate folder, the only
		// folder the lookup and delete methods search.
		File outputFolder = outputLocation != null && !outputLocation.isEmpty() ? new File(outputLocation)
				: getLicenseCertificatesFolder(pasProject);
		String reportTypeName = properties.getProperty(REPORT_TYPE);
		// An unknown type name throws IllegalArgumentException here, outside the try below.
		ReportType reportType = reportTypeName != null ? ReportType.valueOf(reportTypeName) : ReportType.PDF;

		// For a project named Line the name is Line, an underscore, a 14-digit timestamp and then
		// the type's extension.
		String outputFileName = new File(outputFolder, getLicenseFileName(projectName) + reportType.getFileExtn())
				.getAbsolutePath();
		// The cached name makes a second call for the same project land here once the first run
		// has written the file, so the engine is not run twice.
		if (new File(outputFileName).exists()) {
			return new LicenseReportTask(null, outputFileName);
		}

		// The design is loaded from this class's package; the stream is closed once the design is
		// open.
		try (InputStream design = LicenseReportManager.class.getResourceAsStream(DESIGN_FILE)) {
			IReportRunnable runnable = reportEngine.openReportDesign(DESIGN_FILE, design);
			IRunAndRenderTask task = reportEngine.createRunAndRenderTask(runnable);
			String[] details = getLicenseDetails(pasProject);
			// Index 0 is unused, so the first parameter is column1 and the last one matches the
			// highest column index.
			for (int column = 1; column < details.length; column++) {
				task.setParameterValue(getParameterName(column), details[column]);
			}
			// Only PDF gets its own option type; other types use the generic one, with the format
			// taken from the lower-cased type name, so PDF becomes pdf.
			IRenderOption renderOption = reportType == ReportType.PDF ? new PDFRenderOption() : new RenderOption();
			renderOption.setOutputFormat(reportType.name().toLowerCase());
			renderOption.setOutputFileName(outputFileName);
			task.setRenderOption(renderOption);
			return new LicenseReportTask(task, outputFileName);
		} catch (Exception e) {
			// Any failure, including a design that cannot be found, reaches the caller as
			// IllegalStateException with the cause attached.
			throw new IllegalStateException("The licence certificate task could not be created", e);
		}
	}

	private synchronized String getLicenseFileName(String projectName) {
		// A new name is made when none is cached yet or when the active project has changed since
		// the last one.
		if (licenseFileName == null || !projectName.equals(licenseFileProject)) {
			// Second-level precision, so two resets within the same second give the same name.
			licenseFileName = String.format("%s_%s", projectName, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
			licenseFileProject = projectName;
		}
		return licenseFileName;
	}

	/**
	 * The certificate's values by {@link LicenseDetailIndex} column (index 0 unused).
	 */
	String[] getLicenseDetails(IPasProject pasProject) {
		// Sized so the highest column index is valid; slot 0 is never filled.
		String[] details = new String[LicenseDetailIndex.DATA_COLUMN_SERIALNO + 1];
		details[LicenseDetailIndex.DATA_COLUMN_COMPANY_NAME] = get(addressDetailsInfo, LicenseDetailIndex.COMPANY_NAME);
		details[LicenseDetailIndex.DATA_COLUMN_COMPANY_ADDRESS1] = get(addressDetailsInfo, LicenseDetailIndex.ADDRESS_DETAIL1);
		details[LicenseDetailIndex.DATA_COLUMN_COMPANY_ADDRESS2] = get(addressDetailsInfo, LicenseDetailIndex.ADDRESS_DETAIL2);
		details[LicenseDetailIndex.DATA_COLUMN_COMPANY_ADDRESS3] = get(addressDetailsInfo, LicenseDetailIndex.ADDRESS_DETAIL3);
		details[LicenseDetailIndex.DATA_COLUMN_COMPANY_CITY] = get(addressDetailsInfo, LicenseDetailIndex.CITY);
		details[LicenseDetailIndex.DATA_COLUMN_COMPANY_COUNTRY] = get(addressDetailsInfo, LicenseDetailIndex.COUNTRY);

		// The licence data of the project feeds the value and credit fields below.
		ProjectLicense license = LicenseManager.getInstance(pasProject).getProjectLicense();
		details[LicenseDetailIndex.DATA_COLUMN_PROJECT_NAME] = pasProject.getModel().getName();
		details[LicenseDetailIndex.DATA_COLUMN_PROJECTCRC] = pasProject.getProperty(IPasProject.Prop.PROJ_CRC);
		details[LicenseDetailIndex.DATA_COLUMN_PROJECT_VALUE] = Long
				.toString(new ProjectCostCalculator().calculateProjectCost(license.getCatalogue()));
		PASunit credit = license.getProjectCredit();
		// A licence without credit prints 0 instead of an empty field.
		details[LicenseDetailIndex.DATA_COLUMN_PROJECT_CREDITS] = credit != null ? Long.toString(credit.getAmount()) : "0";
		details[LicenseDetailIndex.DATA_COLUMN_CREATEDBY] = pasProject.getProperty(IPasProject.Prop.AUTHOR);
		// Today's date in the long style of the default locale, so the text changes with the
		// machine's language settings.
		details[LicenseDetailIndex.DATA_COLUMN_DATEISSUED] = DateFormat.getDateInstance(DateFormat.LONG).format(new Date());

		details[LicenseDetailIndex.DATA_COLUMN_ISSUEDBY] = get(basicLicenseInfo, LicenseDetailIndex.ISSUED_BY);
		details[LicenseDetailIndex.DATA_COLUMN_CONTACT] = get(basicLicenseInfo, LicenseDetailIndex.CONTACT);
		details[LicenseDetailIndex.DATA_COLUMN_PHONE] = get(basicLicenseInfo, LicenseDetailIndex.PHONE);
		details[LicenseDetailIndex.DATA_COLUMN_FAX] = get(basicLicenseInfo, LicenseDetailIndex.FAX);
		details[LicenseDetailIndex.DATA_COLUMN_EMAIL] = get(basicLicenseInfo, LicenseDetailIndex.EMAIL);
		details[LicenseDetailIndex.DATA_COLUMN_INTERNET] = get(basicLicenseInfo, LicenseDetailIndex.WEB);
		details[LicenseDetailIndex.DATA_COLUMN_REFERENCENO] = get(basicLicenseInfo, LicenseDetailIndex.REFERENCE_NUMBER);
		details[LicenseDetailIndex.DATA_COLUMN_SERIALNO] = get(basicLicenseInfo, LicenseDetailIndex.SERIAL_NUMBER);
		// Replaces every null, including null entries in the dialog lists and unset project
		// properties, because every parameter gets a string.
		for (int column = 1; column < details.length; column++) {
			if (details[column] == null) {
				details[column] = "";
			}
		}
		return details;
	}

	/** The certificate design names its parameters column1 to column22. */
	static String getParameterName(int column) {
		return "column" + column;
	}

	private static String get(List<String> values, int index) {
		// An index past the end of a short or empty list gives empty text instead of throwing.
		return index < values.size() ? values.get(index) : "";
	}

	/**
	 * The newest certificate of the active project, or null if it has none.
	 */
	public File getLastGenerateLicenseFile() {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
		if (pasProject == null) {
			return null;
		}
		File[] certificates = getCertificates(pasProject);
		File latest = null;
		for (File certificate : certificates) {
			// The strictly greater test keeps the first file listed when two files have the same
			// time.
			if (latest == null || certificate.lastModified() > latest.lastModified()) {
				latest = certificate;
			}
		}
		return latest;
	}

	/**
	 * Opens the newest certificate of the active project, if it has one.
	 */
	public void openLatestLicenseCertificate() {
		File certificate = getLastGenerateLicenseFile();
		if (certificate != null) {
			LicenseReportTask.startProcess(certificate);
		}
	}

	/**
	 * Deletes the certificates of the project (a copy saved under another name is not licensed).
	 */
	public void removeLicenseCertificates(IPasProject pasProject) {
		// A file that cannot be deleted is only logged, and the loop goes on with the rest.
		for (File certificate : getCertificates(pasProject)) {
			if (!certificate.delete()) {
				PlatformCorePlugin.getLogger(LicenseReportManager.class).warn("Could not delete " + certificate); //$NON-NLS-1$
			}
		}
	}

	private File[] getCertificates(IPasProject pasProject) {
		// Names are lower-cased before matching, so the test only matches upper-case files if the
		// extension strings are lower-case.
		File[] certificates = getLicenseCertificatesFolder(pasProject).listFiles(file -> {
			String name = file.getName().toLowerCase();
			return file.isFile() && (name.endsWith(ReportType.PDF.getFileExtn()) || name.endsWith(ReportType.DOC.getFileExtn()));
		});
		// listFiles gives null when the folder is missing or cannot be read; an empty array lets
		// callers loop without checks.
		return certificates != null ? certificates : new File[0];
	}

	private static File getLicenseCertificatesFolder(IPasProject pasProject) {
		// The project folder is rebuilt from the parent location and the project name, so a
		// renamed project gets a different certificate folder.
		File projectFolder = new File(pasProject.getProjectParentFolderLocation().toOSString(), pasProject.getModel().getName());
		return new File(projectFolder, LICENSE_CERTIFICATES_FOLDER);
	}
}
