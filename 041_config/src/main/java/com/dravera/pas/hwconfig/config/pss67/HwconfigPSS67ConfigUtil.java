package com.dravera.pas.hwconfig.config.pss67;

import au.com.bytecode.opencsv.CSVReader;

import com.dravera.pas.hwconfig.config.Activator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.io.File;
import java.io.FileReader;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;

/**
 * The Class HwconfigPSS67ConfigUtil
 */
public class HwconfigPSS67ConfigUtil {

	private static IDDFService _ddfService = (IDDFService) PASServicePlugin.getPASService(IDDFService.class);

	public static String TERMINAL_KEY = "slot%s_input%s";
	public static String STRUCT_KEY = "slot%s_input%s_struct%s";

	private static final HwconfigPSS67ConfigUtil _instance = new HwconfigPSS67ConfigUtil();

	private static Map<String, Map<String, PSS67ConfigItem>> _configItems = new HashMap<String, Map<String, PSS67ConfigItem>>();
	
	private HwconfigPSS67ConfigUtil() {
		// Empty.
	}

	/**
	 * Gets the single instance of HwconfigPSS67ConfigUtil.
	 * 
	 * @return single instance of HwconfigPSS67ConfigUtil
	 */
	public static HwconfigPSS67ConfigUtil getInstance() {
		return _instance;
	}

	/**
	 * Gets the terminal.
	 * 
	 * @param ppr
	 *            the ppr
	 * @param nodeString
	 *            the node string
	 * @return the terminal
	 */

	public String getTerminal(String ppr, String nodeString) {

		String productClass = _ddfService.getProductClass(ppr);
		// The parsed CSV is cached per product class on first use, so each file is read at most
		// once. The map is a plain HashMap with no synchronization.
		if (!_configItems.containsKey(productClass)) {
			_configItems.put(productClass, parseDataFor(productClass));
		}

		PSS67ConfigItem configItem = _configItems.get(productClass).get(nodeString);
		if (configItem == null) {
			throw new IllegalStateException();
		}

		String terminalName = configItem.getTerminalName();
		if (terminalName == null) {
			throw new IllegalStateException();
		}

		return terminalName;
	}

	/**
	 * Gets the struct name.
	 * 
	 * @param ppr
	 *            the ppr
	 * @param nodeString
	 *            the node string
	 * @return the struct name
	 */
	public String getStructName(String ppr, String nodeString) {

		String productClass = _ddfService.getProductClass(ppr);
		if (!_configItems.containsKey(productClass)) {
			_configItems.put(productClass, parseDataFor(productClass));
		}

		// Unlike getTerminal, an unknown node string here leads to a NullPointerException instead
		// of an IllegalStateException.
		String structName = _configItems.get(productClass).get(nodeString).getStructName();
		if (structName == null) {
			throw new IllegalStateException();
		}

		return structName;
	}

	/**
	 * Parses the data for.
	 * 
	 * @param productClass
	 *            the product class
	 * @return the map
	 */
	private Map<String, PSS67ConfigItem> parseDataFor(String productClass) {
		CSVReader reader = null;
		try {
			Map<String, PSS67ConfigItem> datum = new HashMap<String, HwconfigPSS67ConfigUtil.PSS67ConfigItem>();

			// The file is looked up inside this bundle under /data/static/PSS67, named after the
			// product class, for example "X.csv" for product class "X".
			URL url =
					FileLocator.find(Activator.getDefault().getBundle(),
							new Path(String.format("/data/static/PSS67/%s.csv", productClass)),
							null);
			// toFileURL gives a local file URL, so the data can be opened with a FileReader.
			File file = new File(FileLocator.toFileURL(url).getPath());

			reader = new CSVReader(new FileReader(file));
			List<String[]> csvConfigNodes = reader.readAll();
			reader.close();

			for (String[] line : csvConfigNodes) {
				// Blank rows and rows whose first field starts with "#" are skipped. A null row is
				// not skipped and fails when its first field is read.
				if ((line != null) && (line[0].equals("") || line[0].startsWith("#"))) {
					continue;
				}

				// A later row with the same node key replaces the earlier one in the map.
				String codex = line[0];
				String terminal = line[1];
				// The third column, the struct name, is optional. A row with only two fields is
				// stored with a null struct name, and getStructName then throws for that node.
				if (line.length > 2) {
					String structName = line[2];
					datum.put(codex, new PSS67ConfigItem(terminal, structName));
				} else {
					datum.put(codex, new PSS67ConfigItem(terminal, null));
				}
			}

			return datum;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			throw new IllegalStateException(String.format("Could not parse %s.csv", productClass));
		}
	}

	/**
	 * The Class PSS67ConfigItem.
	 */
	private final class PSS67ConfigItem {

		private final String _terminal;

		private final String _structName;

		/**
		 * Instantiates a new PSS67 config item.
		 * 
		 * @param terminal
		 *            the terminal
		 * @param structName
		 *            the struct name
		 */
		public PSS67ConfigItem(String terminal, String structName) {
			// Surrounding whitespace is removed from the CSV fields. The terminal must not be
			// null.
			_terminal = terminal.trim();
			if (structName != null) {
				_structName = structName.trim();
			} else {
				_structName = structName;
			}
		}

		/**
		 * Gets the terminal name.
		 * 
		 * @return the terminal name
		 */
		public String getTerminalName() {
			return _terminal;
		}

		/**
		 * Gets the struct name.
		 * 
		 * @return the struct name
		 */
		public String getStructName() {
			return _structName;
		}
	}
}
