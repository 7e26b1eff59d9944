/*
 * Keeps a report template as a map from block type to block, loaded from and saved to an HTML file
 * through jsoup. loadTemplate parses a ".template" file, takes the name from its title element and
 * builds one block per BlockType: the style sheet type from a sibling "<name>.css" file, the
 * others from the element whose id matches the type. The setters change blocks already in the map
 * and mark the template dirty. save rebuilds a document from the target file or a blank page,
 * writes each block into a div by id in sequence order, writes the CSS file and its link, and
 * clears the dirty flag on success.
 */
package com.dravera.pas.platform.report.templates.events;

import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.templates.constants.PreviewConstants;
import com.dravera.pas.platform.report.templates.constants.ReportConstants;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSize;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.Size;
import com.dravera.pas.platform.report.templates.core.SizeType;
import com.dravera.pas.platform.report.templates.utils.HTMLUtils;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;
import com.dravera.pas.platform.report.templates.utils.UnitConversionUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.select.Elements;

public class HTMLTemplate implements ITemplate {

	/**
	 * Set by the three-argument constructor or by a successful loadTemplate; CSS reading uses its
	 * parent directory, as does CSS writing when the document has no location.
	 */
	private File templateFile;
	/**
	 * Replaced on load by the first title element's text; it also names the "<name>.css" file and
	 * the document title written by save.
	 */
	private String templateName;
	/**
	 * Charset used to parse the template on load and to write it on save.
	 */
	private final String encoding;
	/**
	 * Holds one block per type; loadTemplate fills an entry for every BlockType, and addBlock
	 * replaces any block of the same type.
	 */
	private final Map<BlockType, Block> blocks = new HashMap<BlockType, Block>();
	/**
	 * Set by the content and size setters and cleared only by a successful save; loading does not
	 * change it.
	 */
	private boolean dirty = false;
	/**
	 * Starting page for createDocument when the target file does not exist; its body is empty, so
	 * every block div is appended to it.
	 */
	private static final String BLANK_HTML_TEMPLATE = "<html><head><script type=\"text/javascript\">function zoomContent(value) {var clientHeight = document.body.clientHeight;var scrollHeight = document.body.scrollHeight;var zoomValue = (clientHeight/scrollHeight) * 100; document.body.style.zoom = Math.round(zoomValue) + '%';} function zoomContent(zoomValue){document.body.style.zoom = zoomValue;}</script>"
			+ " <title></title></head>"//
			+ "<body oncontextmenu=\"return false;\" style=\"overflow:hidden;\"></body></html>";

	/** Logger */
	private final Logger logger = Logger.getLogger(HTMLTemplate.class.getName());

	/**
	 * Constructor
	 */
	public HTMLTemplate() {
		// Uses ReportConstants.HTML_FILE_ENCODING, "UTF-8".
		this(ReportConstants.HTML_FILE_ENCODING);
	}

	/**
	 * Constructor
	 * 
	 * @param encoding
	 */
	public HTMLTemplate(String encoding) {
		// File and name stay null until loadTemplate succeeds.
		this.encoding = encoding;
	}

	/**
	 * Constructor
	 * 
	 * @param templateFile
	 * @param templateName
	 * @param encoding
	 */
	public HTMLTemplate(File templateFile, String templateName, String encoding) {
		this.templateFile = templateFile;
		this.templateName = templateName;
		this.encoding = encoding;
	}

	/**
	 * Method parses the supplied {@link Document} to create the block object.
	 * 
	 * @param htmlDoc
	 *            Document in which the data is loaded form the HTML file
	 * @param blockType
	 *            specifies the block element for which the contents needs to
	 *            loaded
	 * @return {@link Block} loaded
	 */
	private Block parseByBlockType(Document htmlDoc, BlockType blockType) {

		// A null result is still stored by loadTemplate as the value for that type.
		if (htmlDoc == null || blockType == null) {
			return null;
		}

		// Of the BlockType values only CSS is a style sheet; its content lives in a separate file,
		// not in the document.
		if (blockType.isStyleSheet()) {
			return readTemplateCSSFile(blockType);
		}
		return readTemplateBlock(htmlDoc, blockType);
	}

	/**
	 * Method reads the content and height of the specified block from the
	 * document.
	 */
	private Block readTemplateBlock(Document htmlDoc, BlockType blockType) {

		StringBuilder htmlResult = new StringBuilder();
		Block block = new HTMLBlock(blockType);
		// Looks up the id equal to the lower-cased enum name, e.g. HEADER gives "header", which
		// matches the id that createDocument writes.
		Elements blockList = htmlDoc.getElementsByAttributeValue(ReportConstants.HTML_ID_ATTRIBUTE_KEY,
				block.getBlockType().name().toLowerCase());

		// A missing element still yields a block, with empty content and no height, so the map
		// gets an entry for every type.
		if (blockList == null || blockList.size() <= 0) {
			block.setContent(htmlResult.toString());
			return block;
		}

		Element element = blockList.get(0);
		// Reads the height from the inline style; save writes it as the number from
		// BlockSize.toString followed by the unit, and TemplateUtil splits it back into number and
		// unit for the scale lookup.
		Map<String, String> styles = HTMLUtils.getStyleProperties(element);
		String styleValue = styles.get(ReportConstants.HEIGHT_ATTRIBUTE);

		if (styleValue != null) {
			block.setHeight(new BlockSize(TemplateUtil.getSize(styleValue), UnitConversionUtil.getUnitType(TemplateUtil.getUnit(styleValue))));
		}
		// Content is the element's inner HTML rebuilt from its child nodes, so the div's own tag
		// and style are not part of it; createDocument puts it back with element.html.
		List<Node> childNodesList = element.childNodes();
		Iterator<Node> nodeIterator = childNodesList.iterator();

		while (nodeIterator.hasNext()) {
			Node node = nodeIterator.next();
			htmlResult.append(node.toString());
		}
		block.setContent(htmlResult.toString());
		return block;
	}

	/**
	 * Method loads the CSS file content.
	 * 
	 * @param blockType
	 * @return {@link Block} holding the CSS styles loaded
	 */
	private Block readTemplateCSSFile(BlockType blockType) {

		StringBuilder htmlResult = new StringBuilder();
		Block block = new HTMLBlock(blockType);
		// The style sheet is "<templateName>.css" beside the template file; String.valueOf makes a
		// null name "null.css".
		File cssFile = new File(templateFile.getParentFile(), new StringBuilder(String.valueOf(templateName)).append(".css").toString());
		// A missing CSS file is not an error: the block gets empty content.
		if (!cssFile.exists()) {
			block.setContent(htmlResult.toString());
			return block;
		}

		try {
			String line = null;
			// Every line, the last one included, is ended with the platform line separator,
			// whatever line endings the file had.
			String newLine = System.getProperty("line.separator");
			Reader reader = new FileReader(cssFile);
			BufferedReader br = new BufferedReader(reader);
			while ((line = br.readLine()) != null) {
				htmlResult.append(new StringBuilder(line).append(newLine).toString());
			}
			br.close();
		} catch (FileNotFoundException e) {
			logger.log(Level.INFO, new StringBuilder("Failed to locate CSS file ").append(cssFile.getAbsolutePath()).toString(), e);
		} catch (IOException e) {
			logger.log(Level.INFO, new StringBuilder("Error occured while reading CSS file ").append(cssFile.getAbsolutePath()).toString(), e);
		}
		block.setContent(htmlResult.toString());
		return block;
	}

	/**
	 * @see ITemplate#getFile()
	 */
	@Override
	public File getFile() {
		return templateFile;
	}

	/**
	 * @see ITemplate#getName()
	 */
	@Override
	public String getName() {
		return templateName;
	}

	/**
	 * @see ITemplate#getBlock(BlockType)
	 */
	@Override
	public Block getBlock(final BlockType blockType) {
		return blocks.get(blockType);
	}

	/**
	 * @see ITemplate#getBlockSize(BlockType, SizeType)
	 */
	@Override
	public Size getBlockSize(final BlockType blockType, final SizeType sizeType) {
		// Null is returned for a missing block or a null size type, and also when the block never
		// had that size set.
		Size size = null;
		Block block = getBlock(blockType);
		if (block == null || sizeType == null) {
			return size;
		}

		switch (sizeType) {

			case HEIGHT:
				size = block.getHeight();
				break;
			case WIDTH:
				size = block.getWidth();
				break;
		}
		return size;
	}

	/**
	 * @see ITemplate#setBlockContent(BlockType, Object)
	 */
	@Override
	public void setBlockContent(BlockType blockType, Object content) {

		// The block must already exist, after load or addBlock; non-String content, null included,
		// is ignored and leaves the dirty flag unchanged.
		Block block = getBlock(blockType);
		if (block == null || !(content instanceof String)) {
			return;
		}

		block.setContent((String) content);
		this.dirty = true;
	}

	/**
	 * @see ITemplate#setBlockSize(BlockType, Size, SizeType)
	 */
	@Override
	public void setBlockSize(BlockType blockType, Size size, final SizeType sizeType) {

		Block block = getBlock(blockType);
		// A missing block type is ignored; for an existing block the template becomes dirty even
		// when the new size equals the old one.
		if (block != null) {
			switch (sizeType) {

				case HEIGHT:
					block.setHeight(size);
					break;
				case WIDTH:
					block.setWidth(size);
					break;
			}
			this.dirty = true;
		}
	}

	/**
	 * @see ITemplate#setBlockHeight(BlockType, Double)
	 */
	@Override
	public void setBlockHeight(BlockType blockType, Double pixels) {
		Size height = getBlockSize(blockType, SizeType.HEIGHT);
		// Keeps the block's current scale and falls back to inches when it has no height or scale
		// yet.
		PrintConstants.Scale scale = (height == null || height.getScale() == null) ? ReportConstants.DEFAULT_HEIGHT_UNITS
				: height.getScale();
		// Exact comparison after the float cast: if the block is at 1.0 and the pixels convert to
		// 1.0 in its scale, nothing is set; a result of 1.25 replaces the height and marks the
		// template dirty.
		float value = (float) UnitConversionUtil.convertPixeltoUnit(pixels, scale);
		// An unchanged height leaves the template clean.
		if (height == null || height.getValue() != value || height.getScale() != scale) {
			setBlockSize(blockType, new BlockSize(value, scale), SizeType.HEIGHT);
		}
	}

	/**
	 * @see ITemplate#loadTemplate(File)
	 */
	@Override
	public boolean loadTemplate(File htmlFile) {

		boolean status = false;
		// Only a file that is not a directory and whose name ends in ".template" is accepted;
		// otherwise a warning is logged, false is returned and no state changes.
		if ((htmlFile == null) || (htmlFile.isDirectory()) || (!htmlFile.getName().endsWith(".template"))) {
			logger.log(Level.WARNING, "Ignoring template file due to inavlid format!!!!");
			return status;
		}

		Document doc = null;
		try {
			// A parse failure returns false before any field is changed.
			doc = Jsoup.parse(htmlFile, encoding);
		} catch (IOException e) {
			logger.log(Level.WARNING, new StringBuilder("Failed to load template file : ").append(htmlFile.getAbsolutePath()).toString(), e);
			return status;
		}

		// The file is recorded before the blocks are read because readTemplateCSSFile finds the
		// CSS file beside it.
		this.templateFile = htmlFile;
		doc.outputSettings(HTMLUtils.documentSettings());

		String titleTag = ReportConstants.TEMPLATE_TAG.TITLE.name();

		// The name must be set before the block loop because the CSS file name depends on it;
		// without a title element the previous name is kept.
		Elements tempNameElement = doc.getElementsByTag(titleTag.toLowerCase());
		if (tempNameElement != null && tempNameElement.size() > 0) {
			templateName = tempNameElement.get(0).text();
		}

		// Load specified sections from the template file
		for (BlockType blockType : BlockType.values()) {
			// Every type gets a freshly read block, so blocks added earlier with addBlock are
			// replaced.
			blocks.put(blockType, parseByBlockType(doc, blockType));
		}
		status = true;
		return status;
	}

	/**
	 * @see ITemplate#save(File)
	 */
	@Override
	public boolean save(final File saveFile) throws IOException {

		boolean success = false;
		// createDocument sits outside the try, so its IOException, from parsing an existing target
		// or writing the CSS file, leaves save as an exception rather than a false return.
		Document doc = createDocument(saveFile);
		doc.outputSettings(HTMLUtils.documentSettings());

		try {
			Writer writer = new OutputStreamWriter(new FileOutputStream(saveFile), encoding);
			BufferedWriter bWriter = new BufferedWriter(writer);
			// Written in the template encoding, matching how loadTemplate reads it back.
			bWriter.write(new StringBuilder(doc.html()).toString());
			bWriter.close();
			success = true;
			// The dirty flag is cleared only here; on a write failure it is logged, false is
			// returned and the flag stays set.
			dirty = !success;
		} catch (IOException e) {
			logger.log(Level.WARNING, new StringBuilder("Failed to save template contents to file : ").append(saveFile.getAbsolutePath()).toString(), e);
		}
		return success;
	}

	/**
	 * Method creates the report template that needs to be saved to the target
	 * location. If the target file exists its contents are read, else the
	 * default blank template is used.
	 * 
	 * @param targetFile
	 * @return {@link Document}
	 * @throws IOException
	 */
	private Document createDocument(File targetFile) throws IOException {

		Document doc = null;

		// Read the existing target file, else start from the default blank
		// template.
		if (targetFile != null && targetFile.exists()) {
			// An existing target is parsed with the fixed HTML_FILE_ENCODING, not the template
			// encoding; its other markup, such as an existing stylesheet link, is kept and block
			// divs are updated in place.
			doc = Jsoup.parse(targetFile, ReportConstants.HTML_FILE_ENCODING);
		} else {
			// The base URI becomes doc.location(), which tells updateCSSBlock where to write the
			// CSS file; with no target it is empty.
			doc = Jsoup.parse(BLANK_HTML_TEMPLATE, targetFile == null ? "" : targetFile.getAbsolutePath());
		}

		// Writes the current name into the title so a later load restores it.
		doc.title(getName());

		BlockType[] editableBlocks = blocks.keySet().toArray(new BlockType[blocks.size()]);
		// Sorts by ascending sequence: HEADER 0, CONTENT 1, FOOTER 2, CSS 3, so new divs are
		// appended in header, content, footer order and the CSS file is written last.
		Arrays.sort(editableBlocks, new Comparator<BlockType>() {

			@Override
			public int compare(BlockType blockType1, BlockType blockType2) {
				return blockType1.getSequence() - blockType2.getSequence();
			}

		});

		// create the Sections (generally Header, Cover Content & Footer)
		for (BlockType blockType : editableBlocks) {

			if (blockType.isStyleSheet()) {
				updateCSSBlock(doc, blockType);
				continue;
			}

			// Every non-style-sheet type in BlockType is editable and displayable, so with the
			// current values none is skipped here.
			if (!blockType.isEditable() || !blockType.isDisplayable()) {
				continue;
			}

			// An existing element with the block's id is reused; otherwise a new div is appended
			// at the end of the body.
			Element element = doc.getElementById(blockType.getId());
			if (element == null) {
				element = doc.createElement(PreviewConstants.DIV_TAG_NAME);
				element.attr(ReportConstants.HTML_ID_ATTRIBUTE_KEY, blockType.getId());
				doc.body().appendChild(element);
			}

			Block htmlBlock = blocks.get(blockType);
			Size height = htmlBlock.getHeight();
			// Replaces the whole style attribute, e.g. "height:" followed by the height's string
			// form, so other style properties on the element are dropped; with no height the
			// existing style is kept.
			if (height != null) {
				element.attr(PreviewConstants.INLINE_CSS_STYLE, new StringBuilder(ReportConstants.HEIGHT_ATTRIBUTE).append(":").append(height.toString()).toString());
			}

			String content = htmlBlock.getContent();
			// Replaces the element's children; null content empties it.
			element.html(content == null ? "" : content);
		}
		return doc;
	}

	/**
	 * Method updates the the corresponding CSS file with the Block's content
	 * and adds the corresponding link to access the style in HTML page.
	 * 
	 * @param doc
	 * @param blockType
	 * @throws IOException
	 */
	private void updateCSSBlock(Document doc, BlockType blockType) throws IOException {

		// A missing block or null content writes an empty CSS file.
		String cssText = "";
		Block block = blocks.get(blockType);
		if (block != null && block.getContent() != null) {
			cssText = block.getContent();
		}

		// Create the CSS file
		File cssDir = doc.location().isEmpty() ? getFile().getParentFile() : new File(doc.location()).getParentFile();
		String path = new File(cssDir, getName()).getAbsolutePath();
		String fileName = new StringBuilder(path).append(".css").toString();
		// FileWriter replaces any existing file, and this happens before the HTML file itself is
		// written.
		Writer writer = new FileWriter(fileName);
		BufferedWriter bWriter = new BufferedWriter(writer);
		bWriter.write(cssText);
		bWriter.close();

		Element head = doc.head();
		Element styleElement = head.getElementsByTag("link").first();
		// A link is added only when the head has none; an existing first link keeps its href even
		// if the name has changed.
		if (styleElement == null) {
			styleElement = doc.createElement("link");
			head.appendChild(styleElement);
			styleElement.attr("rel", "stylesheet");
			styleElement.attr("type", "text/css");
			// A relative href, so the page finds the CSS file in its own directory.
			styleElement.attr("href", new StringBuilder(getName()).append(".css").toString());
		}
	}

	@Override
	public BlockType[] getBlockTypes() {
		// Returns the types currently in the map, all four after a load, in HashMap order rather
		// than by sequence.
		Set<BlockType> blockTypes = blocks.keySet();
		return blockTypes.toArray(new BlockType[blockTypes.size()]);
	}

	@Override
	public String getEncoding() {
		return encoding;
	}

	@Override
	public Block addBlock(Block block) {
		// Null returns null and leaves the map as it was; adding a block never sets the dirty
		// flag.
		if (block == null) {
			return block;
		}

		// Returns the block this one replaced, or null if the type had none.
		return blocks.put(block.getBlockType(), block);
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public Object getBlockContent(BlockType blockType) {
		// Null for a null type or a missing block; a block added without content also gives null.
		Object content = null;
		if (blockType == null) {
			return content;
		}

		Block block = blocks.get(blockType);
		if (block == null) {
			return content;
		}

		content = block.getContent();
		return content;
	}
}
