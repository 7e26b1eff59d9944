/*
 * Renders a report template as HTML inside an embedded browser page and keeps that page in step
 * with template events. Each non-style-sheet block is formatted, merged with the style-sheet
 * block's CSS as inline styles, flattened onto one line and handed to the page's updateBody
 * script. The style-sheet content is held in cssContent rather than sent, so a style change
 * re-sends every other block. Listeners on the notification manager and the template selection
 * manager drive these updates. The page calls back through a browser function to report block
 * heights, which are cached, written to the active shell template and announced as height-change
 * events.
 */
package com.dravera.pas.platform.report.customize.ui;

import com.dravera.pas.platform.report.core.IProperties;
import com.dravera.pas.platform.report.core.extension.PrintConstants;
import com.dravera.pas.platform.report.customize.preview.IReportPreview;
import com.dravera.pas.platform.report.customize.resources.Messages;
import com.dravera.pas.platform.report.customize.template.BlockEditorCache;
import com.dravera.pas.platform.report.customize.template.PreviewCanvas;
import com.dravera.pas.platform.report.customize.template.TemplateSelectionManager;
import com.dravera.pas.platform.report.templates.core.Block;
import com.dravera.pas.platform.report.templates.core.BlockSelectionEvent;
import com.dravera.pas.platform.report.templates.core.BlockType;
import com.dravera.pas.platform.report.templates.core.IBlockHeightNotifier;
import com.dravera.pas.platform.report.templates.core.IBlockSelectionListener;
import com.dravera.pas.platform.report.templates.core.INotificationManager;
import com.dravera.pas.platform.report.templates.core.ITemplate;
import com.dravera.pas.platform.report.templates.core.ITemplateFormatter;
import com.dravera.pas.platform.report.templates.core.ITemplateManager;
import com.dravera.pas.platform.report.templates.events.BlockHeightChangeEvent;
import com.dravera.pas.platform.report.templates.events.BlockHeightNotifier;
import com.dravera.pas.platform.report.templates.events.ContentChangeEvent;
import com.dravera.pas.platform.report.templates.events.NotificationManager;
import com.dravera.pas.platform.report.templates.events.TemplateAdapter;
import com.dravera.pas.platform.report.templates.events.TemplateEvent;
import com.dravera.pas.platform.report.templates.events.TemplateManager;
import com.dravera.pas.platform.report.templates.utils.TemplateUtil;
import com.dravera.pas.platform.report.templates.utils.UnitConversionUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.browser.Browser;
import org.eclipse.swt.browser.BrowserFunction;
import org.eclipse.swt.browser.ProgressListener;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

/**
 * 
 * Composite showing an HTML preview of a report template, with an optional status bar
 * 
 */
public class HTMLPreviewer extends Composite implements IReportPreview {

	private Browser preview;
	private ITemplateFormatter templateFormatter;
	private Button markDefaultBtn;
	/**
	 * When false, markDefaultBtn is never created, so each use of the button is guarded by this
	 * flag.
	 */
	private boolean enableStatusBar = false;
	private ITemplate activeTemplate;
	/**
	 * The block whose updateBody call carries true as its last argument, letting the page mark it;
	 * set by block selection events and setDefaultSelection.
	 */
	private BlockType activeBlock = null;
	private BlockHeightTracker heightTracker; 

	private static Logger logger = Logger.getLogger(HTMLPreviewer.class.getName(), null);
	
	/**
	 * Content of the style-sheet block, inlined into each block as it is rendered; it is never
	 * sent to the page on its own.
	 */
	private String cssContent;
	
	/**
	 * Matches any run of carriage returns and line feeds; they are removed, so the HTML reaches
	 * the page as one line inside a single-quoted script argument, where a raw line break would
	 * end the JavaScript string.
	 */
	private static final String NEW_LINE_PATTERN_REGEX = "([\\r\\n]|[\\r]|[\\n])+";
	
	/**
	 * The browser and the optional status bar must exist before addEventListeners runs, because it
	 * attaches a listener to markDefaultBtn when the status bar is enabled.
	 */
	public HTMLPreviewer(Composite parent, int style, boolean enableStatusBar) {
		super(parent, style);
		this.enableStatusBar = enableStatusBar;
		
		GridLayout layout = new GridLayout(1, true);
		layout.marginHeight = 0;
		setLayout(layout);
		setLayoutData(new GridData(GridData.FILL_BOTH));

		createPreviewViewer();
		
		if (enableStatusBar) {
			createStatusBar();
		}
		
		addEventListeners();
	}

	private void createPreviewViewer() {
		Group previewGrp = new Group(this, SWT.NONE);
		previewGrp.setLayout(new GridLayout(1, true));
		previewGrp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		previewGrp.setText(Messages.HTMLPreviewer_Preview_Title);

		preview = new Browser(previewGrp, SWT.BORDER);
		preview.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		preview.setUrl(new File(IProperties.RESOURCES_FOLDER_PATH, "preview.html").getAbsolutePath()); //$NON-NLS-1$
		// Registers theJavaFunction in the page; the page script calls it with a block id and a
		// height, handled by BlockHeightTracker.function.
		heightTracker = new BlockHeightTracker(preview, "theJavaFunction");
	}

	private void addEventListeners() {
		INotificationManager notificationMgr = NotificationManager.getManager();
		notificationMgr.addTemplateListener(new TemplateAdapter() {

			// A style-sheet change re-renders all other blocks, while any other block updates only
			// itself; events without a block type are ignored.
			public void contentChanged(ContentChangeEvent event) {
				BlockType blockType = event.getBlockType();
				if (blockType == null) {
					return;
				}

				String content = (String) event.getChangedValue();
				updateBlockContent(blockType, content);
			}

			public void templateDeleted(TemplateEvent event) {
				clearPreview();
			}
			
			// Empties every block in the page and the held CSS, calls displayBlockBorder with no
			// id, and drops cached heights so the next reports count as changes.
			private void clearPreview() {
				for (BlockType blockType : BlockType.values()) {
					if (blockType.isStyleSheet()) {
						cssContent = ""; //$NON-NLS-1$
					} else {
						updateHTMLPreview(blockType, ""); //$NON-NLS-1$
					}
				}
				executeAsyncJavascript("displayBlockBorder"); //$NON-NLS-1$
				//also clear the cache
				heightTracker.clearCache();
			}
			
		});

		notificationMgr.addBlockSelectionListener(new IBlockSelectionListener() {
			public void selectionChanged(BlockSelectionEvent event) {
				BlockType blockType = event.getBlockType();
				// Block types with an empty id are ignored, so no border is drawn and the active
				// block stays as it was.
				if (blockType.getId().isEmpty()) {
					return;
				}
				executeAsyncJavascript("displayBlockBorder", blockType.getId()); //$NON-NLS-1$
				activeBlock = blockType;
			}
		});

		TemplateSelectionManager.getManager().addSelectionListener(
				new TemplateSelectionListener() {

					@Override
					public void selectionChanged(TemplateSelectionEvent event) {
						// A null or disposed canvas leaves template null, and previewContents then
						// returns without touching the page.
						ITemplate template = null;

						PreviewCanvas newSelection = (PreviewCanvas) event
								.getNewValue();
						if (newSelection != null && !newSelection.isDisposed()) {
							template = newSelection.getTemplate();
						}
						//clear the cache
						heightTracker.clearCache();
						previewContents(template);

					}
				});
		
		if (enableStatusBar) {
		markDefaultBtn.addSelectionListener(new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				IPreferenceStore preferenceStore = PlatformUI
						.getPreferenceStore();
				// Checked stores the active template's name as the default; unchecked stores an
				// empty name.
				if (markDefaultBtn.getSelection()) {
					preferenceStore.setValue(
							"DEFAULT_REPORT_TEMPLATE", //$NON-NLS-1$
							activeTemplate.getName());
				} else {
					preferenceStore.setValue(
							"DEFAULT_REPORT_TEMPLATE", //$NON-NLS-1$
							""); //$NON-NLS-1$
				}
			}
		});
		}
	}

	/**
	 * Only affects the flag sent with later updateBody calls; no border script is run here.
	 */
	public void setDefaultSelection(BlockType blockType) {
		activeBlock = blockType;
	}

	@Override
	public void previewContents(ITemplate template) {
		if (template == null) {
			return;
		}
		
		activeTemplate = template;
		
		for (BlockType blockType : BlockType.values()) {
			Block block = getBlock(blockType);
			if (blockType.isStyleSheet()) {
				cssContent = block.getContent();
			} else {
				updateBlockContent(block);
			}
		}

		updateStatusBar();
	}

	private void createStatusBar() {
		Composite composite = new Composite(this, SWT.NONE);
		// Three columns: the default checkbox, a right-aligned paper label and a read-only combo
		// holding one paper size.
		composite.setLayout(new GridLayout(3, false));
		composite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		markDefaultBtn = new Button(composite, SWT.CHECK);
		markDefaultBtn.setText(Messages.HTMLPreviewer_Button_MarkDefault);

		Label label = new Label(composite, SWT.NONE);
		label.setText(Messages.ReportLayoutPage_Label_PaperType);
		label.setLayoutData(new GridData(SWT.END, SWT.CENTER, true, false));

		CCombo cCombo = new CCombo(composite, SWT.READ_ONLY | SWT.BORDER
				| SWT.FLAT | SWT.DROP_DOWN);
		cCombo.setLayoutData(new GridData(3));
		cCombo.setItems(new String[] { "A4" }); //$NON-NLS-1$
	}

	/**
	 * Checks the box when the active template's name matches the default template's, ignoring
	 * case, and disables it when zero or one templates exist.
	 */
	private void updateStatusBar() {
		if (!enableStatusBar) {
			return;
		}
		ITemplate defaultTemplate = TemplateUtil.getDefaultTemplate();

		if (enableStatusBar && !markDefaultBtn.isDisposed()) {
			markDefaultBtn.setSelection(defaultTemplate.getName()
					.equalsIgnoreCase(activeTemplate.getName()));

		}
		
		ITemplate[] allTemplates = TemplateManager.getTemplateManager()
				.getAllTemplates();
		
		if (allTemplates.length <= 1) {
			markDefaultBtn.setEnabled(false);
		} else {
			markDefaultBtn.setEnabled(true);
		}
	}
	
	/**
	 * The loop variable shadows the field activeBlock. Each other block of activeTemplate is
	 * rendered through the non-style branch with the new CSS; the changed style-sheet type is
	 * skipped, so the recursion goes only one level deep.
	 */
	private void updateBlockContent(BlockType blockType, String content) {
		if (blockType.isStyleSheet()) {
			cssContent = content;
			
			//re-render every other block with the new style sheet
			for(BlockType activeBlock : activeTemplate.getBlockTypes()) {
				if (blockType == activeBlock) {
					continue;
				}
				
				updateBlockContent(activeBlock, getBlock(activeBlock).getContent());
			}
		} else {
			updateHTMLPreview(blockType, content);
		}
	}

	private void updateBlockContent(Block block) {
		if (block == null) {
			return;
		}
		updateBlockContent(block.getBlockType(), block.getContent());
	}
	
	/**
	 * Null content becomes empty, tags are replaced when a formatter is set, the CSS is inlined,
	 * backslashes become forward slashes and line breaks are dropped, e.g. "a\r\nb" becomes "ab",
	 * before updateBody gets the HTML, the block id and whether it is the active block.
	 */
	private void updateHTMLPreview(BlockType blockType, String content) {
		if (preview.isDisposed() || blockType == null) {
			return;
		}
		
		String htmlContent = content;
		if (content == null) {
			htmlContent = ""; //$NON-NLS-1$
		}
		
		if (templateFormatter != null) {
			htmlContent = templateFormatter.replaceTemplateTags(htmlContent);
		}

		htmlContent = TemplateUtil.convertBlockToInlineCSS(cssContent, htmlContent);

		// E.g. "C:\img\x.png" becomes "C:/img/x.png".
		htmlContent = htmlContent.replace("\\", "/"); //$NON-NLS-1$ //$NON-NLS-2$

		htmlContent = htmlContent.replaceAll(NEW_LINE_PATTERN_REGEX, ""); //$NON-NLS-1$

		executeSyncJavascript("updateBody", htmlContent, blockType.getId(), //$NON-NLS-1$
				blockType == activeBlock);
	}

	/**
	 * Queues the script on the UI thread through asyncExec; the runnable stores the browser's
	 * result in the one-element array and logs a failure.
	 */
	public boolean executeSyncJavascript(final String funcName,
			final Object... args) {
		final boolean result[] = new boolean[1];
		if (preview.isDisposed()) {
			return result[0];
		}
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				String jsMethod = buildJSFunction(funcName, args);
				result[0] = preview.execute(jsMethod); 
				if (!result[0]) {
					logger.log(Level.INFO, "Failed Executing Javascript : " + jsMethod);
				}
			}
		});
		return result[0];
	}

	/**
	 * Queues the call on the UI thread and logs when the browser reports failure; nothing is
	 * returned to the caller.
	 */
	public void executeAsyncJavascript(final String funcName,
			final Object... args) {
		if (preview.isDisposed()) {
			return;
		}
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				String jsMethod = buildJSFunction(funcName, args);
				boolean result = preview.execute(jsMethod);
				if (!result) {
					logger.log(Level.INFO, "Failed Executing Javascript : " + jsMethod);
				}
			}
		});
	}

	/**
	 * first try in the cache and then check in the template from the datastore
	 */
	private Block getBlock(BlockType blockType) {

		// Returns null when no template is active.
		Block block = null;
		if (activeTemplate == null) {
			return block;
		}
		BlockEditorCache editorCache = BlockEditorCache.getEditorCache();
		block = editorCache.getBlockFromCache(activeTemplate, blockType);
		if (block == null) {
			block = activeTemplate.getBlock(blockType);
		}
		return block;
	}

	/**
	 * Each argument becomes a single-quoted string through toString, with backslashes doubled and
	 * quotes escaped, so booleans arrive as strings: f with ("x", "a'b", true) gives
	 * f('x','a\'b','true'). A null or blank name yields an empty string.
	 */
	private String buildJSFunction(String funcName, Object... args) {
		StringBuilder builder = new StringBuilder();
		if (funcName == null || funcName.trim().isEmpty()) {
			return builder.toString();
		}

		if (args != null) {
			int length = args.length;
			for (int i = 0; i < length; ++i) {
				// escape so the argument stays inside its single-quoted JS string
				String value = args[i].toString().replace("\\", "\\\\").replace("'", "\\'");
				builder.append("'" + value + "'");
				if (i != length - 1) {
					builder.append(',');
				}
			}
		}
		return funcName + "(" + builder.toString() + ")";
	}

	/**
	 * Navigates the browser to the file, replacing the preview page; a null file is ignored.
	 */
	public void setContent(File templateFile) throws FileNotFoundException,
			IOException {
		if (templateFile == null) {
			return;
		}
		preview.setUrl(templateFile.getAbsolutePath());
	}

	public ITemplateFormatter getReplacementExtn() {
		return templateFormatter;
	}

	public void setTemplateReplacementExtn(ITemplateFormatter replacementExtn) {
		this.templateFormatter = replacementExtn;
	}

	public void addProgressListener(ProgressListener listener) {
		preview.addProgressListener(listener);
	}

	public void removeProgressListener(ProgressListener listener) {
		preview.removeProgressListener(listener);
	}

	/**
	 * Runs the script at once on the calling thread and returns the browser's own result.
	 */
	public boolean execute(String script) {
		return preview.execute(script);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Browser function through which the page reports the rendered height of each block.
	 */
	static class BlockHeightTracker extends BrowserFunction {

		/**
		 * Last height reported per block id, so a repeated report of an unchanged height returns
		 * early.
		 */
		private Map<String, Double> heightCache;

		BlockHeightTracker(Browser brwsr, String name) {
			super(brwsr, name);
			heightCache = new HashMap<>();
		}

		@Override
		public Object function(Object[] arguments) {
			String blockId = (String) arguments[0];
			Double blockHeight = (Double) arguments[1];
			
			final Double heightValue = heightCache.get(blockId);
			if (Objects.equals(heightValue, blockHeight)) {
				return null;
			}
			heightCache.put(blockId, blockHeight);
			
			Display.getCurrent().asyncExec(new Runnable() {

				public void run() {
					ITemplate currentTemplate = TemplateManager.getTemplateManager().getActiveShellTemplate();
					if (currentTemplate == null) {
						return;
					}
					ITemplateManager templateMgr = TemplateManager.getTemplateManager();
					BlockType blockType = getBlockType(blockId);
					if (blockType == null) {
						return;
					}
					
					IBlockHeightNotifier heightNotifier = BlockHeightNotifier.getNotifier();
					
					currentTemplate.setBlockHeight(blockType, blockHeight);
					
					heightNotifier.notifyBlockHeightChange(
							new BlockHeightChangeEvent(templateMgr, currentTemplate, blockType, heightValue, blockHeight));
				}
			});
			return null;
		}
		
		/**
		 * Ids match ignoring case; an unknown id gives null, and the posted runnable then drops
		 * the report.
		 */
		final BlockType getBlockType(String blockId) {
			BlockType blockType = null;
			
			for (BlockType type : BlockType.values()) {
				if (type.getId().equalsIgnoreCase(blockId)) {
					return type;
				}
			}
			
			return blockType;
		}
		
		public Double getHeight(String blockId) {
			return heightCache.get(blockId);
		}
		
		public void clearCache() {
			heightCache.clear();
		}
	}
	
	@Override
	public Double getBlockHeight(BlockType blockType, PrintConstants.Scale unit) {
		Double height = 0.0;
		
		if (blockType == null) {
			for (BlockType type : BlockType.values()) {
				Double value = heightTracker.getHeight(type.getId());
				if (value != null) {
					height += value;
				}
			}
		} else {
			height = heightTracker.getHeight(blockType.getId());
		}
		
		return UnitConversionUtil.convertPixeltoUnit(height, unit);
		
	}
}
