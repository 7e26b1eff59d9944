package com.dravera.pas.iec1131.gui.editor.ld.internal.commands.notes;

import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Note;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.PathDepthFirstIterator;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;

/**
 * <p>
 * Persists the positional attributes of {@link Note} elements. For each POU a properties file is kept in the NonCRC folder of the project; its name is the lower case POU name followed by
 * the suffix <em>_notes.positions</em>.
 * </p>
 */
public class NotePropertiesManager {

	/**
	 * One shared manager per project; the map is not synchronized and entries are never removed.
	 */
	private static Map<IPasProject, NotePropertiesManager> notePropertyManagerInstances = new HashMap<IPasProject, NotePropertiesManager>();

	private static final String WIDTH_KEY_SUFFIX = "_w";
	private static final String HEIGHT_KEY_SUFFIX = "_h";
	private static final String XOFFSET_KEY_SUFFIX = "_x";
	private static final String YOFFSET_KEY_SUFFIX = "_y";

	/**
	 * The key must start with an underscore and end with one of the four attribute letters, e.g.
	 * "_abc_w" gives id "_abc" and attribute "w". Ids not starting with "_" are written but never
	 * read back.
	 */
	private static final Pattern ID_KEY_PATTERN = Pattern.compile("(_\\w+)_(x|y|w|h)");

	private static final String NOTE_PROPERTIES_FILE_SUFFIX = "_notes.positions";
	private String propertiesFilePath;

	/**
	 * Note manager constructor. Shared instances are provided by {@link #getNotePropertyManager(IPasProject)}
	 * 
	 * @param pasProject
	 */
	public NotePropertiesManager(IPasProject pasProject) {
		// The file lives in <project>/src/NonCRC.
		this.propertiesFilePath = new StringBuilder(String.valueOf(pasProject.getProjectDirectory())).append(File.separator).append("src").append(File.separator).append("NonCRC").toString();
	}

	/**
	 * Provides {@link NotePropertiesManager} instance
	 * 
	 * @param project
	 * @return the corresponding note property manager
	 */
	public static NotePropertiesManager getNotePropertyManager(IPasProject project) {

		if (notePropertyManagerInstances.containsKey(project)) {
			return notePropertyManagerInstances.get(project);
		}

		NotePropertiesManager npm = new NotePropertiesManager(project);
		notePropertyManagerInstances.put(project, npm);
		return npm;
	}

	/**
	 * Starting at the ladder diagram - find all notes in rungs using depth first search
	 * 
	 * @param ldDiagram
	 * @return collection of all notes from the ladder diagram of the program organisation unit
	 */
	public static Collection<Note> collectAllNotes(LadderDiagram ldDiagram) {

		// Comment rungs are left out, so notes on them are neither collected nor persisted.
		EList<Rung> allRungs = ldDiagram.getRungsExcludingComments();
		NoteCollector noteCollector = new NoteCollector();
		PathDepthFirstIterator dfi = null;
		for (Rung r : allRungs) {
			dfi = new PathDepthFirstIterator(r);
			// Every rung is walked with the same collector, so notes from all rungs end up in one
			// set.
			dfi.visitOnce(noteCollector);
		}
		return noteCollector.getNotes();
	}

	/**
	 * Iterates all persisted notes and returns them as map. Use noteID as key and positional data as value.
	 * 
	 * @return positional data for all persisted notes for the current POU
	 */
	public Map<String, Rectangle> getAllNotePositions(String pouName) {

		// A missing file is not created on read; an empty map is returned instead.
		Properties noteProperties = loadNotePropertiesFile(false, pouName);

		Map<String, Rectangle> notePositionalData = new HashMap<>();

		for (Object k : noteProperties.keySet()) {
			if (k instanceof String) {
				String positionalKey = (String) k;
				Matcher m = ID_KEY_PATTERN.matcher(positionalKey);

				if (m.matches()) {

					String noteId = m.group(1);
					String attribute = m.group(2);

					Rectangle positionalData = notePositionalData.get(noteId);

					if (positionalData == null) {
						// Attributes missing from the file keep their default values, e.g. a note
						// with only "_x" stored gets y -33, width 150 and height 33.
						positionalData = NoteConstants.DEFAULT_NOTE_POSITION_DATA.getCopy();
						notePositionalData.put(noteId, positionalData);
					}

					try {
						PositionalAttribute position = PositionalAttribute.valueOf(attribute);
						try {
							// A value that is not an integer is ignored and the default for that
							// attribute stays.
							int value = Integer.parseInt((String) noteProperties.get(k));

							switch (position) {
							case x:
								positionalData.setX(value);
								break;
							case y:
								positionalData.setY(value);
								break;
							case w:
								positionalData.setWidth(value);
								break;
							case h:
								positionalData.setHeight(value);
								break;
							}

						} catch (Exception e) {
							// unable to parse value of the key - we cant do anything anyway..
						}
					} catch (IllegalArgumentException e) {
						// invalid positional attribute, not expected
					}
				}
			}
		}
		return notePositionalData;
	}

	/**
	 * Replaces the content of the properties file of the POU with the positions of the given notes.
	 * 
	 * @param allNotes
	 */
	public void persistNotePositions(Collection<Note> allNotes, String pouName) {
		Properties properties = loadNotePropertiesFile(true, pouName);
		// The existing content is dropped, so notes no longer present in the diagram vanish from
		// the file.
		properties.clear();

		for (Note n : allNotes) {
			// Each note is written as four keys, id plus _x, _y, _w and _h, matching what
			// getAllNotePositions reads.
			properties.setProperty(new StringBuilder().append(n.getId()).append(XOFFSET_KEY_SUFFIX).toString(), String.valueOf(n.getOffsetX()));
			properties.setProperty(new StringBuilder().append(n.getId()).append(YOFFSET_KEY_SUFFIX).toString(), String.valueOf(n.getOffsetY()));
			properties.setProperty(new StringBuilder().append(n.getId()).append(WIDTH_KEY_SUFFIX).toString(), String.valueOf(n.getWidth()));
			properties.setProperty(new StringBuilder().append(n.getId()).append(HEIGHT_KEY_SUFFIX).toString(), String.valueOf(n.getHeight()));
		}
		writeProperties(properties, pouName);
	}

	/**
	 * Loads and parses the properties file for notes of the given POU
	 * 
	 * @param createIfAbsent
	 * @return loaded properties
	 */
	private Properties loadNotePropertiesFile(boolean createIfAbsent, String pouName) {

		Properties properties = new Properties();
		File propertiesFile = getPropertiesFile(pouName);

		try {
			// The file is created only when writing, and an I/O failure is logged while an empty
			// set of properties is returned.
			if (!propertiesFile.exists() && createIfAbsent) {
				propertiesFile.createNewFile();
			}
			if (propertiesFile.exists()) {
				try (FileInputStream fis = new FileInputStream(propertiesFile)) {
					properties.load(fis);
				}
			}
		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
		return properties;
	}

	/**
	 * @param pouName
	 * @return corresponding file for pou
	 */
	private File getPropertiesFile(String pouName) {
		// The POU name is lower-cased, so POUs whose names differ only in case share one file.
		return new File(new StringBuilder().append(propertiesFilePath).append(File.separator).append(pouName.toLowerCase()).append(NOTE_PROPERTIES_FILE_SUFFIX).toString());
	}

	/**
	 * Re-writes the properties to file for a specific POU.
	 * 
	 * @param properties
	 */
	private void writeProperties(Properties properties, String pouName) {

		// Opening the stream truncates the file, and store() then rewrites every key; failures are
		// only logged.
		try (OutputStream outStream = new FileOutputStream(getPropertiesFile(pouName))) {
			properties.store(outStream, null);

		} catch (FileNotFoundException e) {
			ExceptionLogger.logException(e);
		} catch (IOException e) {
			ExceptionLogger.logException(e);
		}
	}

	/**
	 * Attribute suffixes of a positional key
	 */
	private static enum PositionalAttribute {
		/**
		 * Constant names must equal the key letters, as valueOf parses the matched suffix.
		 */
		x, y, w, h
	}
}
