/*
 * Keeps a persistent, AES-ciphered XMI log of unit transfers between projects, stored in one file
 * under the all-users application data folder. instance() builds a single shared logger. Its
 * constructor registers the XMI factory for the log's extension, makes sure the folder and file
 * exist, then creates a resource for the file URI and loads it. A transfer goes through the string
 * overload of savePASunitTransfer. That overload builds a Transaction and sets its amount through
 * an editing-domain command, then hands it to the Transaction overload, which appends it to the
 * resource, saves it and notifies observers. getTransferLog reads the entries back from the same
 * resource.
 */
package com.dravera.pas.platform.license.logic;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.jna.Windows;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.license.logic.commands.SetTransferAmountCommand;
import com.dravera.pas.platform.license.logic.utils.PersistenceUtils;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.PASunitTransferLoggerFactory;
import com.dravera.pas.platform.license.pasUnitTransferLogger.model.Transaction;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.AESCipherImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * This class is used to Log the history of PAS units which have been
 * transferred between licences.
 */
public class PASunitsTransferLogger extends Observable {

	/**
	 * Used both as the encoding of the empty XMI skeleton written to disk and as OPTION_ENCODING
	 * in the load and save option maps.
	 */
	private static final String UTF_8 = "UTF-8";
	private static final String PAS_APPLICATION_FOLDER = "PAS4000";
	private static final String PILZ_FOLDER = "Pilz";
	private static final String PROJECT_TRANSFER_FILE_EXTENSION = "PTL";
	private static final String PROJECT_TRANSFER_FILE_NAME = "accountLog";
	/**
	 * Static and empty until the constructor sets it, so getResourceURI yields a proper absolute
	 * location only after the first construction.
	 */
	private static String folderPath = "";
	/**
	 * Gives "accountLog.PTL"; the extension must match the one registered in
	 * registerTransferLoggerXMI so EMF picks the XMI factory for this file.
	 */
	private static String FILE_NAME = PROJECT_TRANSFER_FILE_NAME + "." + PROJECT_TRANSFER_FILE_EXTENSION;
	/**
	 * Passed to AESCipherImpl in both getLoadOptions and getSaveOptions; reading and writing must
	 * use the same value or a saved log cannot be loaded back.
	 */
	private static final String KEY = "<CIPHER_KEY>";

	private static PASunitsTransferLogger _instance = null;
	/**
	 * The resource whose contents list is the log itself; reloadTransferLog replaces it when the
	 * file location no longer matches.
	 */
	private Resource _accountLogResource;
	private ResourceSet _accountLogResourceSet;
	private final int UUDI_SIZE = 1000000000;
	private final String CIPHHER_EXCEPTION = "error with ciphering of license log file!";

	private static Logger logger = null;

	/**
	 * Creates the logger lazily on first use and reuses it afterwards.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(PersistenceUtils.class);
		}
		return logger;
	}

	/**
	 * Default Constructor
	 */
	public PASunitsTransferLogger() {
		// Must run before createResource below, otherwise the .PTL extension would not resolve to
		// the XMI resource factory.
		registerTransferLoggerXMI();

		folderPath = getWindowsApplicationDataFolder() + File.separator + PILZ_FOLDER + File.separator
				+ PAS_APPLICATION_FOLDER;

		// Depends on folderPath, so it has to follow the assignment above.
		File transactionLogFile = createTransactionLogFile();

		getLogger().info(String.format("Transaction log file created: (%d bytes) %s", transactionLogFile.length(),
				transactionLogFile.getAbsolutePath()));

		URI transferURI = getResourceURI();
		_accountLogResourceSet = new ResourceSetImpl();
		// The resource set carries the cipher and encoding, so every resource it creates reads the
		// ciphered format.
		_accountLogResourceSet.getLoadOptions().putAll(getLoadOptions());

		// In a new instance the field is still null, so this branch always runs. The empty
		// resource is saved at once, with options holding the same encoding and cipher as the save
		// options, so the file is in ciphered form before the first load.
		if (_accountLogResource == null) {
			_accountLogResource = _accountLogResourceSet.createResource(transferURI);
			try {
				_accountLogResource.save(getLoadOptions());
			} catch (IOException e) {
				ExceptionLogger.logException(e);
			}
		}
		// A failed load here leads to the file being deleted and written again from the in-memory
		// contents.
		loadTransferLog(_accountLogResource);
	}

	private void registerTransferLoggerXMI() {
		Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
		Map<String, Object> m = reg.getExtensionToFactoryMap();
		m.put(PROJECT_TRANSFER_FILE_EXTENSION, new XMIResourceFactoryImpl());
	}

	/**
	 * Forces reloading of the transfer log from file
	 */
	public void reloadTransferLog() {

		// The URI differs only when the static folderPath has changed since this resource was
		// created; the resource is then recreated for the new location.
		if (!_accountLogResource.getURI().equals(getResourceURI())) {
			_accountLogResource = _accountLogResourceSet.createResource(getResourceURI());
		}
		loadTransferLog(_accountLogResource);
	}

	/**
	 * @return an ArrayList of Transactions
	 */
	public ArrayList<Transaction> getTransferLog() {
		// Builds a new list on each call. Only Transaction entries with a non-null source are
		// returned; other objects are logged as warnings, and transactions without a source are
		// skipped silently.
		ArrayList<Transaction> transferList = new ArrayList<Transaction>();
		for (EObject logObject : _accountLogResource.getContents()) {
			if (logObject instanceof Transaction) {
				Transaction transaction = (Transaction) logObject;
				if (transaction.getSource() != null) {
					transferList.add(transaction);
				}
			} else {
				getLogger()
						.warn("PASunitsTransferLogger: Found none transaction entry : " + logObject);
			}
		}
		return transferList;
	}

	/**
	 * Copies amount.getAmount() into pasUnit through a SetTransferAmountCommand on the workspace
	 * editing domain. A failed command is logged and not rethrown, so the caller continues with
	 * whatever value pasUnit already held.
	 */
	private static void setTransferAmount(PASunit pasUnit, PASunit amount) {

		TransactionalEditingDomain domain = PlatformTransactionUtils.getWorkspaceEditingDomain();
		SetTransferAmountCommand setTransferAmount;
		try {
			setTransferAmount = new SetTransferAmountCommand(pasUnit, domain, amount.getAmount());
			setTransferAmount.execute(new NullProgressMonitor(), null);

		} catch (ExecutionException myExecutionException) {
			ExceptionLogger.logException(myExecutionException);
			myExecutionException.printStackTrace();
			getLogger().error("SetSemanticCommand failed",
					myExecutionException);
		}

	}

	private String getWindowsApplicationDataFolder() {
		String applicationDataRegValue = Windows.getAllUsersAppDataDir();
		return applicationDataRegValue;
	}

	private File createTransactionLogFile() {
		Path path = new Path(folderPath);
		// Create the directory file first
		File fileFromPath = path.toFile();
		// mkdirs creates the whole folder chain; its result is not checked, so an already existing
		// folder is fine.
		fileFromPath.mkdirs();

		// Now check to see if the file itself exists already.
		path = new Path(folderPath + File.separator + FILE_NAME);
		File transactionLog = path.toFile();
		// Grants read and write to all users (ownerOnly false). On a file that does not yet exist
		// these calls have no effect, which is why they are repeated after createNewFile.
		transactionLog.setWritable(true, false);
		transactionLog.setReadable(true, false);

		File f = new File(getResourceURI().toFileString());

		// f points at the same file as transactionLog, reached through the resource URI.
		if (!f.exists()) {
			// Transaction log does not exist so create it.
			try {
				transactionLog.createNewFile();

				transactionLog.setWritable(true, false);
				transactionLog.setReadable(true, false);

				Writer output = null;
				// A minimal, unciphered XMI document; the constructor saves the ciphered empty
				// resource over it straight away.
				final String xmlMetaData = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
						+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\"/>";
				output = new BufferedWriter(new OutputStreamWriter(
						new FileOutputStream(transactionLog), UTF_8));
				output.write(xmlMetaData);
				output.close();
			} catch (IOException e) {
				ExceptionLogger.logException(e);
				e.printStackTrace();
				getLogger()
						.warn("licensing does not exist. Error dynamically creating PAS License Transaction log: "
								+ e);
			}
		}
		return transactionLog;
	}

	/**
	 * Static and built from folderPath on each call, so it follows any later change to that
	 * folder.
	 */
	private static URI getResourceURI() {
		URI uri = URI.createFileURI(folderPath + File.separator + FILE_NAME);
		return uri;
	}

	/**
	 * create an instance of PASunitsTransferLogger Singleton
	 * 
	 * @return PASunitsTransferLogger
	 */
	public static PASunitsTransferLogger instance() {
		// Creates the logger on first call only; later calls return the same object and its
		// resource.
		if (_instance == null) {
			_instance = new PASunitsTransferLogger();
		}
		return _instance;
	}

	/**
	 * There are three outcomes. An existing file that loads is kept. An existing file that fails
	 * to load is deleted and recreated. A missing file is written fresh through
	 * savePASunitsTransferLog.
	 */
	private boolean loadTransferLog(Resource accountLogResource) {
		File f = new File(getResourceURI().toFileString());

		if (f.exists()) {
			boolean hasLoaded = load(accountLogResource);
			// Determine if the load was successful, if not we need
			// to delete the file and recreate it.
			if (!hasLoaded) {
				removeLogAndReload(accountLogResource);
			}
		} else {
			savePASunitsTransferLog();
		}
		return true;
	}

	private void removeLogAndReload(Resource accountLogResource) {
		try {
			// Remove the log.
			accountLogResource.delete(null);

			// Reload the log
			loadTransferLog(accountLogResource);
		} catch (IOException ioException) {
			ExceptionLogger.logException(ioException);
			ioException.printStackTrace();
			getLogger().error(
					"Licensing: Error removing the existing PAS units transfer log", ioException);
		}
		getLogger().warn("Licensing: Log file successfully recreated following deletion.");
	}

	/**
	 * Returns false both when the file is missing and when loading throws an IOException, for
	 * example when the content cannot be deciphered.
	 */
	private boolean load(Resource accountLogResource) {
		File f = new File(getResourceURI().toFileString());

		if (f.exists()) {
			try {
				accountLogResource.load(getLoadOptions());
				return true;
			} catch (IOException e) {
				getLogger()
						.warn("Licensing: Error loading the project PAS units transfer log");
				getLogger()
						.warn("Licensing: Displaying the exception and will then attempt to remove log file and recreate the log");
				e.printStackTrace();
				getLogger().warn(
						"Licensing: Error loading the project PAS units transfer log", e);

				return false;
			}
		} else {
			getLogger().warn("Licensing: Account movement log file does not exist.");
			return false;
		}

	}

	/**
	 * Builds a new map on each call. If the AESCipherImpl constructor throws, the map returned
	 * holds only the encoding entry.
	 */
	private static Map<String, Object> getLoadOptions() {
		Map<String, Object> loadOptions = new HashMap<String, Object>();

		try {
			loadOptions.put(XMIResource.OPTION_ENCODING, UTF_8);
			loadOptions.put(XMIResource.OPTION_CIPHER, new AESCipherImpl(KEY));
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger()
					.error("Licensing: Error setting the load options for the PAS units transfer log",
							e);
		}

		return loadOptions;
	}

	private static Map<String, Object> getSaveOptions() {

		Map<String, Object> saveOptions = new HashMap<String, Object>();
		try {
			saveOptions.put(XMIResource.OPTION_ENCODING, UTF_8);
			saveOptions.put(XMIResource.OPTION_CIPHER, new AESCipherImpl(KEY));

		} catch (Exception e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("Licensing: Error persisting project costing", e);
		}

		return saveOptions;
	}

	/**
	 * Used to set a single PAS unit for this project in the transfer log
	 * 
	 * @param transaction
	 *            the transaction to log
	 */
	public void savePASunitTransfer(Transaction transaction) {

		// A null transaction, or a missing or non-positive amount, is dropped without saving or
		// notifying observers.
		if (transaction != null && transaction.getAmount() != null && transaction.getAmount().getAmount() > 0) {
			_accountLogResource.getContents().add(transaction);

			savePASunitsTransferLog();

			// Observable only delivers notifyObservers after setChanged, so both calls are needed
			// for listeners to refresh.
			setChanged();
			notifyObservers();

		}
		return;
	}

	/**
	 * Used to set a single PAS unit for this project in the transfer log
	 * 
	 * @param source
	 *            project
	 * @param destination
	 *            project
	 * @param transferAmount
	 * @return transaction
	 */
	public Transaction savePASunitTransfer(IPasProject source, IPasProject destination, PASunit transferAmount) {
		// Only the project names are recorded in the transaction.
		return savePASunitTransfer(source.getName(), destination.getName(), transferAmount);

	}

	/**
	 * Used to set a single PAS unit for this project in the transfer log
	 * 
	 * @param source
	 *            name
	 * @param destination
	 *            name
	 * @param transferAmount
	 * @return transaction
	 */
	public Transaction savePASunitTransfer(String source, String destination, PASunit transferAmount) {

		// The transaction is created before the amount check, so an invalid amount returns an
		// unfilled, unlogged transaction rather than null.
		Transaction transaction = PASunitTransferLoggerFactory.eINSTANCE.createTransaction();

		// For example, an amount of 0 skips all setters and the save; getTransferLog would ignore
		// such an entry anyway, because its source is null.
		if (transferAmount != null && transferAmount.getAmount() > 0) {
			Calendar cal = Calendar.getInstance();
			transaction.setDate(cal.getTime());

			transaction.setSource(source);
			transaction.setDestination(destination);

			// The license id is taken from the currently active project, not from source or
			// destination.
			transaction
					.setLicenseId(String.valueOf(PlatformLogicPlugin.getProjectManager().getActiveProject().getId()));
			transaction.setWindowLoginID(System.getProperty("user.name"));
			transaction.setPasUserID(System.getProperty("user.name"));

			// Writes the requested value into the transaction's own amount unit. The Transaction
			// overload then checks that value before logging.
			setTransferAmount(transaction.getAmount(), transferAmount);

			savePASunitTransfer(transaction);
		}
		return transaction;
	}

	/**
	 * If the file exists it is loaded first, then the resource is written with the ciphered save
	 * options; save failures are only logged.
	 */
	private void savePASunitsTransferLog() {
		File f = new File(getResourceURI().toFileString());

		if (f.exists()) {
			loadTransferLog(_accountLogResource);
		}
		try {
			_accountLogResource.save(getSaveOptions());
		} catch (IOException e) {
			ExceptionLogger.logException(e);
			e.printStackTrace();
			getLogger().error("PASunitsTransferLogger: Error saving transfer resource file", e);
		}
	}
}
