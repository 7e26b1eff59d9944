/*
 * Abstract base for the platform's source text editors, built on a folding (projection) viewer
 * with hover popups, context menus and keyword formatting. createSourceViewer builds an
 * EditorProjectionViewer and asks the subclass for a folding provider. createPartControl then
 * installs projection support, an information presenter and the key, focus and mouse listeners,
 * and dispose removes them again. The ShowInformation action (InformationDispatchAction) reopens
 * the current text or annotation hover as a focusable popup. It depends on static fields of
 * SSPTextEditorTextHover and SSPTextEditorAnnotationHover, and on this class's static _text, which
 * the ruler hover control creator fills with a folded region's text. Context menus are trimmed by
 * item position and extended with actions from the editorActions extension point, filtered by
 * editor id and by what an IActionResolver reports for the word at the caret.
 */
package com.dravera.pas.platform.gui.texteditor;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASOperationHistory;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.TeamMenuManagement;
import com.dravera.pas.platform.gui.texteditor.action.IActionResolver;
import com.dravera.pas.platform.gui.texteditor.action.IEditorAction;
import com.dravera.pas.platform.gui.texteditor.folding.AbstractCodeFoldingProvider;
import com.dravera.pas.platform.gui.texteditor.format.SSPTextEditorFormattingStrategy;
import com.dravera.pas.platform.gui.texteditor.internal.resources.ResourceMessages;
import com.dravera.pas.platform.gui.texteditor.logic.AbstractReconciler;
import com.dravera.pas.platform.gui.texteditor.rcp.SourceEditorPlugin;
import com.dravera.pas.platform.gui.texteditor.utils.CustomSourceInformationControl;
import com.dravera.pas.platform.gui.texteditor.utils.KeywordsToUpperUtil;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorAnnotationHover;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorTextHover;
import com.dravera.pas.platform.gui.texteditor.utils.SSPTextEditorWordPartDetector;
import com.dravera.pas.platform.logic.pasevent.IPasEvent;
import com.dravera.pas.platform.logic.pasevent.IPasEventListener;
import com.dravera.pas.platform.logic.pasevent.PasNotifier;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.stream.Collectors;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.AbstractInformationControlManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.FindReplaceDocumentAdapter;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentExtension3;
import org.eclipse.jface.text.IInformationControl;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.ITextViewerExtension2;
import org.eclipse.jface.text.ITextViewerExtension5;
import org.eclipse.jface.text.IUndoManager;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.Region;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.information.IInformationProvider;
import org.eclipse.jface.text.information.IInformationProviderExtension;
import org.eclipse.jface.text.information.IInformationProviderExtension2;
import org.eclipse.jface.text.information.InformationPresenter;
import org.eclipse.jface.text.quickassist.IQuickAssistAssistant;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.DefaultCharacterPairMatcher;
import org.eclipse.jface.text.source.IAnnotationHover;
import org.eclipse.jface.text.source.IAnnotationHoverExtension;
import org.eclipse.jface.text.source.ICharacterPairMatcher;
import org.eclipse.jface.text.source.ILineRange;
import org.eclipse.jface.text.source.IOverviewRuler;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.jface.text.source.IVerticalRuler;
import org.eclipse.jface.text.source.SourceViewer;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.text.source.projection.ProjectionAnnotation;
import org.eclipse.jface.text.source.projection.ProjectionAnnotationModel;
import org.eclipse.jface.text.source.projection.ProjectionSupport;
import org.eclipse.jface.text.source.projection.ProjectionViewer;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ST;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.custom.VerifyKeyListener;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.CoolItemGroupMarker;
import org.eclipse.ui.texteditor.AbstractDecoratedTextEditor;
import org.eclipse.ui.texteditor.ContentAssistAction;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;
import org.eclipse.ui.texteditor.ITextEditorActionDefinitionIds;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.ui.texteditor.ResourceAction;
import org.eclipse.ui.texteditor.SourceViewerDecorationSupport;
import org.eclipse.ui.texteditor.TextEditorAction;
import org.eclipse.ui.texteditor.TextOperationAction;

/**
 * The editor registers itself as the text widget's focus and key listener in createPartControl.
 * Subclasses supply the editor id, the folding provider, the format strategy and, optionally,
 * keywords.
 */
public abstract class ASourceEditor extends AbstractDecoratedTextEditor implements FocusListener, KeyListener, IEC1131Editor
{

	/**
	 * Runs behind the ShowInformation command. It first tries to show the last text hover or
	 * annotation hover in fInformationPresenter. It runs the wrapped INFORMATION operation only
	 * when no viewer exists or no hover could be shown.
	 */
	private final class InformationDispatchAction extends TextEditorAction
	{
		/** The wrapped text operation action. */
		private final TextOperationAction fTextOperationAction;

		public InformationDispatchAction(final ResourceBundle resourceBundle, final String prefix, final TextOperationAction textOperationAction)
		{
			// Passing ASourceEditor.this binds the action to the enclosing editor, so
			// getSourceViewer here refers to that editor's viewer.
			super(resourceBundle, prefix, ASourceEditor.this);

			// A wrapped action is required because run falls back to it whenever no hover popup is
			// produced.
			if (textOperationAction == null)
			{
				throw new IllegalArgumentException();
			}

			fTextOperationAction = textOperationAction;
		}

		/**
		 * Turns a pixel location in the widget into a document (model) offset, or returns -1 when
		 * there is no document or SWT rejects the point. Widget offsets skip folded text, so
		 * ITextViewerExtension5 is used to map back to model offsets. Without that extension, the
		 * start of the visible region is added instead.
		 */
		private int computeOffsetAtLocation(final ITextViewer textViewer, final int x, final int y)
		{
			final StyledText styledText = textViewer.getTextWidget();
			final IDocument document = textViewer.getDocument();

			if (document == null)
			{
				return -1;
			}

			try
			{
				int widgetOffset = styledText.getOffsetAtLocation(new Point(x, y));
				final Point p = styledText.getLocationAtOffset(widgetOffset);
				// If the character found at the point begins to the right of x, the offset is
				// moved back one so that it names the character under the pointer.
				if (p.x > x)
				{
					widgetOffset--;
				}

				if (textViewer instanceof ITextViewerExtension5)
				{
					final ITextViewerExtension5 extension = (ITextViewerExtension5) textViewer;
					return extension.widgetOffset2ModelOffset(widgetOffset);
				}
				else
				{
					final IRegion visibleRegion = textViewer.getVisibleRegion();
					return widgetOffset + visibleRegion.getOffset();
				}

			}
			catch (final IllegalArgumentException e)
			{
				// SWT throws IllegalArgumentException when no character lies at the given point.
				// The exception is logged and the result is -1, which makes the caller give up on
				// the text hover.
				ExceptionLogger.logException(e);
				return -1;
			}
		}

		/**
		 * Tries to make the annotation hover information of the targeted viewer focusable.
		 * 
		 * @param sourceViewer
		 *            the targeted viewer
		 * @param annotationHover
		 *            the annotation hover
		 * @return <code>true</code> if the hover information could be presented, <code>false</code> otherwise
		 */
		private boolean makeAnnotationHoverFocusable(final ISourceViewer sourceViewer, final IAnnotationHover annotationHover, final ASourceEditor editor)
		{
			// Clearing hoverText lets the ruler control creator use fold text while this
			// annotation popup is built.
			hoverText = false;
			int line;
			// The cast assumes the configured hover is an SSPTextEditorAnnotationHover. Its hover
			// line is recorded by the ruler control creator, and a negative value means no line
			// was recorded, so the ruler's last clicked line is used instead.
			final int lastHoverLine = ((SSPTextEditorAnnotationHover) annotationHover).getHoverLine();
			if (lastHoverLine < 0)
			{
				line = editor.getVerticalRuler().getLineOfLastMouseButtonActivity();
			}
			else
			{
				line = lastHoverLine;
			}

			// -1 means neither the hover nor the ruler supplied a line, so nothing can be
			// anchored.
			if (line == -1)
			{
				return false;
			}

			try
			{
				Object info;
				// _text holds a folded region's text captured by the ruler hover. If it is empty,
				// the hover is asked directly. The extension variant first widens the request to
				// the hover's line range and passes Integer.MAX_VALUE so that no lines are cut
				// off.
				if (_text.equalsIgnoreCase(""))
				{
					if (annotationHover instanceof IAnnotationHoverExtension)
					{
						final IAnnotationHoverExtension extension = (IAnnotationHoverExtension) annotationHover;
						final ILineRange hoverLineRange = extension.getHoverLineRange(sourceViewer, line);
						if (hoverLineRange == null)
						{
							return false;
						}
						info = extension.getHoverInfo(sourceViewer, hoverLineRange, Integer.MAX_VALUE);
					}
					else
					{
						info = annotationHover.getHoverInfo(sourceViewer, line);
					}
				}
				else
				{
					info = _text;
				}

				final IDocument document = sourceViewer.getDocument();
				final int offset = document.getLineOffset(line);

				// The content type at the line start selects which presenter configuration
				// applies. It uses the same document partitioning as the rest of the
				// configuration.
				String contentType = TextUtilities.getContentType(document, editor.getSourceViewerConfiguration().getConfiguredDocumentPartitioning(getSourceViewer()), offset,
						true);

				// A presenter-specific control creator is preferred over the hover's own creator.
				// If the hover offers neither, the creator stays null.
				IInformationControlCreator controlCreator = null;
				if (annotationHover instanceof IInformationProviderExtension2)
				{
					controlCreator = ((IInformationProviderExtension2) annotationHover).getInformationPresenterControlCreator();
				}
				else if (annotationHover instanceof IAnnotationHoverExtension)
				{
					controlCreator = ((IAnnotationHoverExtension) annotationHover).getHoverControlCreator();
				}

				// The provider describes a zero-length region at the start of the hovered line,
				// carrying the info that was already computed.
				final IInformationProvider informationProvider = new InformationProvider(new Region(offset, 0), info, controlCreator);

				// Places the popup at the line start, anchored to its right with a 4-pixel
				// horizontal margin, then opens it.
				editor.fInformationPresenter.setOffset(offset);
				editor.fInformationPresenter.setAnchor(AbstractInformationControlManager.ANCHOR_RIGHT);
				editor.fInformationPresenter.setMargins(4, 0);
				editor.fInformationPresenter.setInformationProvider(informationProvider, contentType);
				editor.fInformationPresenter.showInformation();

				return true;
			}
			catch (final BadLocationException e)
			{
				ExceptionLogger.logException(e);
				return false;
			}
		}

		/**
		 * Tries to make the text hover information of the targeted viewer focusable.
		 * 
		 * @param sourceViewer
		 *            the targeted viewer
		 * @param textHover
		 *            the text hover
		 * @return <code>true</code> if the hover information could be presented, <code>false</code> otherwise
		 */
		private boolean makeTextHoverFocusable(final ISourceViewer sourceViewer, final ITextHover textHover)
		{

			// While hoverText is true, the control creator built in createPartControl does not
			// replace the popup with fold text. It is reset to false only after showInformation
			// returns.
			hoverText = true;
			// The cast requires the viewer to support ITextViewerExtension2. A coordinate of -1
			// means no hover event location is stored.
			final Point hoverEventLocation = ((ITextViewerExtension2) sourceViewer).getHoverEventLocation();

			if (hoverEventLocation.x == -1 || hoverEventLocation.y == -1)
			{
				return false;
			}

			final int offset = computeOffsetAtLocation(sourceViewer, hoverEventLocation.x, hoverEventLocation.y);
			if (offset == -1)
			{
				return false;
			}

			try
			{

				// The hover decides which region the offset belongs to. A null region means there
				// is no hover at that spot.
				final IRegion region = textHover.getHoverRegion(sourceViewer, offset);
				if (region == null)
				{
					return false;
				}

				final String info2 = textHover.getHoverInfo(sourceViewer, region);

				// A non-empty text hover result clears any fold text left in _text. The next
				// annotation promotion then asks the annotation hover instead of reusing old fold
				// text.
				if (!info2.equalsIgnoreCase(""))
				{
					_text = "";
				}
				IInformationControlCreator controlCreator = null;
				if (textHover instanceof IInformationProviderExtension2)
				{
					controlCreator = ((IInformationProviderExtension2) textHover).getInformationPresenterControlCreator();
				}

				final IInformationProvider informationProvider = new InformationProvider(region, info2, controlCreator);

				// Text hover popups are anchored below the offset with 6-pixel margins on both
				// axes, unlike the right-anchored annotation popups.
				fInformationPresenter.setOffset(offset);
				fInformationPresenter.setAnchor(AbstractInformationControlManager.ANCHOR_BOTTOM);
				fInformationPresenter.setMargins(6, 6);

				String contentType;

				contentType = TextUtilities.getContentType(sourceViewer.getDocument(), getSourceViewerConfiguration().getConfiguredDocumentPartitioning(getSourceViewer()), offset, true);

				fInformationPresenter.setInformationProvider(informationProvider, contentType);
				fInformationPresenter.showInformation();
				hoverText = false;
				return true;
			}
			catch (final Exception e)
			{
				ExceptionLogger.logException(e);
			}
			return false;
		}

		/*
		 * @see org.eclipse.jface.action.Action#run()
		 */
		@Override
		public void run()
		{
			// Without a viewer no hover can be promoted, so only the plain operation is attempted.
			ISourceViewer sourceViewer = getSourceViewer();
			if (sourceViewer == null)
			{
				if (fTextOperationAction.isEnabled())
				{
					fTextOperationAction.run();
				}
				return;
			}

			// The static isAnnotation flag is set by the ruler control creator when fold text was
			// captured. It chooses between annotation promotion and text hover promotion.
			final boolean ann = SSPTextEditorAnnotationHover.isAnnotation;

			if (!ann)
			{
				// The target editor is taken from the hover class's static _editor, not from this
				// action's editor. A null value means no editor has been recorded, and the action
				// then does nothing at all.
				final ASourceEditor editor = SSPTextEditorTextHover._editor;

				if (editor == null)
				{
					return;
				}

				final SourceEditorViewerConfiguration sv = (SourceEditorViewerConfiguration) editor.getSourceViewerConfiguration();
				sourceViewer = editor.getSourceViewer();

				final ITextHover textHover = sv.getTextHover(sourceViewer, "");

				if (textHover != null)
				{
					if (makeTextHoverFocusable(sourceViewer, textHover))
					{
						return;
					}
				}
			}
			else
			{
				final ASourceEditor editor = SSPTextEditorAnnotationHover._editor;

				if (editor == null)
				{
					return;
				}

				final SourceEditorViewerConfiguration sv = (SourceEditorViewerConfiguration) editor.getSourceViewerConfiguration();
				sourceViewer = editor.getSourceViewer();

				final IAnnotationHover annotationHover = sv.getAnnotationHover(sourceViewer);

				if (annotationHover != null)
				{
					// After a successful annotation popup, _text and isAnnotation are reset so the
					// next invocation starts from the text hover path.
					if (makeAnnotationHoverFocusable(sourceViewer, annotationHover, editor))
					{
						_text = "";
						SSPTextEditorAnnotationHover.isAnnotation = false;
						return;
					}
				}
			}

			// Reached when neither hover produced a popup.
			if (fTextOperationAction.isEnabled())
			{
				fTextOperationAction.run();
			}

		}

	}

	/**
	 * Fixed provider: it returns the same region, info and control creator for every viewer and
	 * offset. getInformation calls toString, so hoverInfo must not be null.
	 */
	private static final class InformationProvider implements IInformationProvider, IInformationProviderExtension, IInformationProviderExtension2
	{
		private IRegion fHoverRegion;
		private Object fHoverInfo;
		private IInformationControlCreator fControlCreator;

		/**
		 * Creates a new information provider.
		 * 
		 * @param hoverRegion
		 *            the hover region
		 * @param hoverInfo
		 *            the hover info
		 * @param controlCreator
		 *            the control creator
		 */
		InformationProvider(final IRegion hoverRegion, final Object hoverInfo, final IInformationControlCreator controlCreator)
		{
			fHoverRegion = hoverRegion;
			fHoverInfo = hoverInfo;
			fControlCreator = controlCreator;
		}

		/*
		 * @see org.eclipse.jface.text.information.IInformationProvider#getInformation(org.eclipse.jface.text.ITextViewer, org.eclipse.jface.text.IRegion)
		 */
		public String getInformation(final ITextViewer textViewer, final IRegion subject)
		{
			return fHoverInfo.toString();
		}

		/*
		 * @see org.eclipse.jface.text.information.IInformationProviderExtension#getInformation2(org.eclipse.jface.text.ITextViewer, org.eclipse.jface.text.IRegion)
		 */
		public Object getInformation2(final ITextViewer textViewer, final IRegion subject)
		{
			return fHoverInfo;
		}

		/*
		 * @see org.eclipse.jface.text.information.IInformationProviderExtension2#getInformationPresenterControlCreator()
		 */
		public IInformationControlCreator getInformationPresenterControlCreator()
		{
			return fControlCreator;
		}

		/*
		 * @see org.eclipse.jface.text.information.IInformationProvider#getSubject(org.eclipse.jface.text.ITextViewer, int)
		 */
		public IRegion getSubject(final ITextViewer textViewer, final int invocationOffset)
		{
			return fHoverRegion;
		}

	}

	/**
	 * Public flag read by the ruler control creator. It is true only while a text hover is being
	 * promoted.
	 */
	public boolean hoverText = false;

	/**
	 * Static, so every editor instance shares it. It holds fold text captured by the ruler hover
	 * until the next successful annotation promotion or any editor's dispose clears it.
	 */
	public static String _text = "";

	/**
	 * Created lazily by getLogger, and only when first needed.
	 */
	private static Logger logger = null;

	
	public static Logger getLogger() {
		if(logger==null) {
			logger = PlatformCorePlugin.getLogger(ASourceEditor.class);
		}
		return logger;
	}


	/**
	 * Property name fired to listeners of _listeners whenever the text widget gains focus.
	 */
	public static final String FOCUS_GAINED = "Gained";

	/**
	 * Keys under which the actions are registered. The _DOT variants are resource-bundle prefixes,
	 * from which the actions read their label, tooltip and image keys.
	 */
	private static final String STR_CONTENT_FORMAT_PROPOSAL = "ContentFormatProposal"; //$NON-NLS-1$
	private static final String STR_CONTENT_FORMAT_PROPOSAL_DOT = "ContentFormatProposal."; //$NON-NLS-1$
	private static final String STR_CONTENT_ASSIST_PROPOSAL = "ContentAssistProposal"; //$NON-NLS-1$
	private static final String STR_CONTENT_ASSIST_PROPOSAL_DOT = "ContentAssistProposal."; //$NON-NLS-1$
	private static final String STR_CONTENT_ASSIST_TIP = "ContentAssistTip"; //$NON-NLS-1$
	private static final String STR_CONTENT_ASSIST_TIP_DOT = "ContentAssistTip."; //$NON-NLS-1$

	/**
	 * Optional integer attribute on editorActions elements that moves them to the front of the
	 * menu order.
	 */
	private static final String ORDERPRIORITY = "orderPriority";

	private IPropertyChangeListener _preferenceListener;

	/**
	 * Undo manager taken from the viewer configuration in createPartControl. The Ctrl+z key
	 * handler uses the same instance.
	 */
	private IUndoManager _undoManager;

	/** [PAS] Attribute to store the IEC1131.Obj URI */
	private String _pouID;

	/** Attribute to store the project of the current POU */
	protected Project _project;

	/**
	 * Created in createPartControl from the shared control creator and set to null in dispose.
	 * Both hover promotion paths use it.
	 */
	private InformationPresenter fInformationPresenter;

	/**
	 * Holds listeners for FOCUS_GAINED and any other property events subclasses fire. It is set to
	 * null in dispose.
	 */
	protected PropertyChangeSupport _listeners;

	/**
	 * Created and installed in createPartControl and disposed in dispose. The same summarizable
	 * annotation types are registered on it and later removed.
	 */
	private ProjectionSupport _projectionSupport;

	/**
	 * When null, no contributed actions are added and getActionAttributes returns an empty map.
	 */
	private IActionResolver _actionResolver;

	/**
	 * Preference keys used by configureSourceViewerDecorationSupport to switch and colour
	 * bracket-match highlighting.
	 */
	public static final String EDITOR_MATCHING_BRACKETS = "matchingBrackets";

	public static final String EDITOR_MATCHING_BRACKETS_COLOR = "matchingBracketsColor";

	public static final String EDITOR_MATCHING_BRACKETS_COLOR_VALUE = "255,000,000"; // RED

	public abstract void handleListener(LineNumberChangeListener listener);

	/**
	 * The listener support is built here so that addPropertyChangeListener works even before
	 * createPartControl runs.
	 */
	public ASourceEditor()
	{
		_listeners = new PropertyChangeSupport(this);
	}

	/**
	 * Builds a word detector from the current selection and asks the resolver to classify that
	 * word at that offset within _project. The resulting map, for example its TYPE entry, drives
	 * which contributed actions are visible or enabled.
	 */
	public Map<String, Object> getActionAttributes()
	{
		if (_actionResolver != null)
		{
			final SSPTextEditorWordPartDetector dec = getWordDetector();
			final String variableString = dec.getString();
			final int offset = dec.getOffset();

			return _actionResolver.resolve(_project, variableString, offset);
		}
		else
		{
			// A new mutable map is returned each time, so callers may add to it.
			return new HashMap<String, Object>();
		}
	}

	/**
	 * [PAS] Extension point to add new menu items to the context menu of the editor
	 * 
	 * only support for one level of submenus navigation is not supported (e.g. menu -> submenu1 -> submenu2 ...)
	 * 
	 * @param menu
	 */
	private void addEditorActions(final IMenuManager menu)
	{
		// First, list the extensions of the com.dravera.pas.platform.gui.texteditor extension point
		final IExtensionRegistry registry = Platform.getExtensionRegistry();

		// Without a registry or extension point there is nothing to contribute, and the menu is
		// left as it is.
		if (registry == null)
		{
			return;
		}

		final IExtensionPoint extensionPoint = registry.getExtensionPoint("com.dravera.pas.platform.gui.texteditor.editorActions");

		if (extensionPoint == null)
		{
			return;
		}
		// first holds the id of the first entry contributed here. Submenus marked addAtStart are
		// inserted before it.
		boolean firstMenuSet = false;
		String first = "";
		IConfigurationElement[] points = extensionPoint.getConfigurationElements();

		//reorder the extension point elements if specified
		Deque<IConfigurationElement> pointsQueue = new ArrayDeque<IConfigurationElement>();
		// The deque keeps the registry order. Elements with a priority are moved to the front
		// below.
		pointsQueue.addAll(Arrays.asList(points));

		// Only elements whose orderPriority parses as an int get a priority; the others keep their
		// registry position.
		Map<IConfigurationElement, Integer> extensionPointElems = new HashMap<>();
		for (IConfigurationElement p : pointsQueue)
		{
			if (isNumeric(p.getAttribute(ORDERPRIORITY)))
			{
				extensionPointElems.put(p, Integer.parseInt(p.getAttribute(ORDERPRIORITY)));
			}
		}

		// Entries are sorted by priority, highest first, into a LinkedHashMap that keeps that
		// order. The merge function never runs because the keys come from a map and cannot repeat.
		Map<IConfigurationElement, Integer> extensionPointElemsSorted = extensionPointElems.entrySet().stream()
				.sorted(Collections.reverseOrder(Map.Entry.comparingByValue()))
				.collect(Collectors.toMap(e -> e.getKey(), e -> e.getValue(), (e1, e2) -> e2,
						LinkedHashMap::new));

		List<IConfigurationElement> menuItems = new ArrayList<IConfigurationElement>();
		// Copies the keys in sorted order into menuItems. it.remove empties the sorted map, which
		// is not read again.
		Iterator it = extensionPointElemsSorted.entrySet().iterator();
		while (it.hasNext())
		{
			Map.Entry pair = (Map.Entry) it.next();
			menuItems.add((IConfigurationElement) pair.getKey());
			it.remove(); // avoids a ConcurrentModificationException
		}

		// Each prioritized element is taken out of the deque and pushed to its front in sorted
		// order. Example: priorities 10, 5 and 1 are pushed as 10, then 5, then 1, so the deque
		// starts 1, 5, 10, followed by the unprioritized elements.
		if (extensionPointElems.isEmpty() == false)
		{
			pointsQueue.removeAll(menuItems);
			menuItems.forEach(item -> pointsQueue.addFirst(item));
		}
		points = pointsQueue.toArray(new IConfigurationElement[pointsQueue.size()]);
		// STATIC, INSTANCE, INSTANCE_METHOD, STRUCT, BLOCK
		final Map<String, Object> matchedAttributes = getActionAttributes();

		for (int i = 0; i < points.length; i++)
		{
			// Elements are used only when editorId equals this editor's id, ignoring case.
			// Elements without editorId are skipped, because equalsIgnoreCase(null) is false.
			if (getEditorId().equalsIgnoreCase(points[i].getAttribute("editorId")))
			{
				final String pointName = points[i].getName();
				if (pointName.compareTo("editorAction") == 0)
				{
					if (points[i].getAttribute("category") != null)
					{
						// Each categorized top-level action gets a separator after it, except
						// those in the InstanceTree category.
						getEditorActionFromEP(points[i], menu, matchedAttributes);

						if (points[i].getAttribute("category").equalsIgnoreCase("InstanceTree") == false)
						{
							menu.add(new Separator());
						}

					}
					// first takes the category of the first top-level action, even when that
					// category is null.
					if (!firstMenuSet)
					{
						first = points[i].getAttribute("category");
						firstMenuSet = true;
					}

				}
				else if (pointName.compareTo("editorSubMenu") == 0)
				{

					// For a submenu, first is set to "ID" plus the label, which is the id the
					// submenu manager is given just below.
					if (!firstMenuSet)
					{
						first = "ID" + points[i].getAttribute("label");
						firstMenuSet = true;
					}
					final MenuManager submenu = new MenuManager(points[i].getAttribute("label"), "ID" + points[i].getAttribute("label"));

					if (!submenu.getMenuText().equalsIgnoreCase("Refactor") || isEditable()) // the Refactor menu is only shown when editable
					{
						//if addAtStart is set, insert the submenu before the first entry
						boolean added = false;
						// With addAtStart="true" and the first entry present in the menu, the
						// submenu goes before it with a separator right after it. Otherwise it is
						// appended after a separator.
						if (points[i].getAttribute("addAtStart") != null && points[i].getAttribute("addAtStart").equals("true"))
						{
							IContributionItem contItem = menu.find(first);
							if (contItem != null)
							{
								menu.insertBefore(first, submenu);
								menu.insertAfter("ID" + points[i].getAttribute("label"), new Separator());
								added = true;
							}
						}

						if (added == false)
						{
							menu.add(new Separator());
							menu.add(submenu);
						}

						// Only direct children become submenu items. Each child goes through the
						// same attribute checks as a top-level action.
						final IConfigurationElement[] subpoints = points[i].getChildren();

						for (int k = 0; k < subpoints.length; k++)
						{
							subpoints[k].getAttributeNames();

							getEditorActionFromEP(subpoints[k], submenu, matchedAttributes);

						}
						menu.add(new Separator());
					}
				}

			}
		}

	}

	/**
	 * True only when Integer.parseInt accepts the string. For example, "-3" passes, while "3.0",
	 * "" and values outside the int range fail, and null returns false without parsing.
	 */
	private boolean isNumeric(String str)
	{
		if (str == null)
		{
			return false;
		}
		try
		{
			Integer.parseInt(str);
		}
		catch (NumberFormatException nfe)
		{
			return false;
		}
		return true;
	}

	/**
	 * Duplicate listeners are ignored, so each listener receives a given event at most once.
	 */
	public void addPropertyChangeListener(final PropertyChangeListener listener)
	{
		if (!containsPropertyChangeListener(listener))
		{
			_listeners.addPropertyChangeListener(listener);
		}
	}

	/**
	 * Checks, if the given listener is already part of the property change handler list of the editor
	 * 
	 * @param listener
	 *            The listener
	 * @return <code>true</code>, if the listener is already in the list, <code>false</code> otherwise
	 */
	private boolean containsPropertyChangeListener(final PropertyChangeListener listener)
	{
		// A listener counts as present if it is the same object or equals one in the list. A null
		// listener is never reported as present.
		if (listener != null)
		{
			for (PropertyChangeListener propertyChangeListener : _listeners.getPropertyChangeListeners())
			{
				if (propertyChangeListener == listener || propertyChangeListener.equals(listener))
				{
					return true;
				}
			}
		}

		return false;

	}

	/**
	 * Annotations of these types inside a folded region are summarized on the collapsed line.
	 * removeSummarizableAnnotationType removes the same list, so the two must be kept in step.
	 */
	private void addSummarizableAnnotationType(ProjectionSupport _projectionSupport)
	{
		_projectionSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.error");
		_projectionSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.warning");
		_projectionSupport.addSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.info");

		_projectionSupport.addSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myReconAnnotation");
		_projectionSupport.addSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myInfoAnnotation");
		_projectionSupport.addSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myWarnAnnotation");
		_projectionSupport.addSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myFixedAnnotation");
	}

	/**
	 * No-op override of the base hook, so revealing a range does not adjust the highlight range.
	 */
	protected void adjustHighlightRange(final int offset, final int length)
	{
	}

	/**
	 * The viewer is unconfigured first so the old configuration is removed before the new one is
	 * installed. Viewers that are not SourceViewer instances are left unchanged.
	 */
	public void configureSourceViewerConfiguration(final SourceViewerConfiguration configuration)
	{
		if (getSourceViewer() instanceof SourceViewer)
		{
			((SourceViewer) getSourceViewer()).unconfigure();

			getSourceViewer().configure(configuration);
		}
	}

	/**
	 * Creates the actions which are shared by different menus / context menus / etc. This method adds the following action to the base implementation:
	 * <ul>
	 * <li>Content Format</li>
	 * <li>Content Assist</li>
	 * <li>Content Assist Tip</li>
	 * </ul>
	 */
	@Override
	protected void createActions()
	{

		// The base actions must exist first, because CUT, COPY, PASTE and DELETE are looked up
		// below to get their images.
		super.createActions();

		final ResourceBundle bundle = SourceEditorPlugin.getDefault().getResourceBundle();

		TextOperationAction action;

		action = new TextOperationAction(bundle, STR_CONTENT_FORMAT_PROPOSAL_DOT, this, ISourceViewer.FORMAT);
		setAction(STR_CONTENT_FORMAT_PROPOSAL, action);

		action = new TextOperationAction(bundle, STR_CONTENT_ASSIST_PROPOSAL_DOT, this, ISourceViewer.CONTENTASSIST_PROPOSALS);

		setAction(STR_CONTENT_ASSIST_PROPOSAL, action);

		action = new TextOperationAction(bundle, STR_CONTENT_ASSIST_TIP_DOT, this, ISourceViewer.CONTENTASSIST_CONTEXT_INFORMATION);

		setAction(STR_CONTENT_ASSIST_TIP, action);

		// Set the images of the standard actions
		// cut, copy, paste and delete
		final ISharedImages sharedImages = PlatformUI.getWorkbench().getSharedImages();
		IAction a = getAction(ITextEditorActionConstants.CUT);
		a.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_CUT));
		a = getAction(ITextEditorActionConstants.COPY);
		a.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_COPY));
		a = getAction(ITextEditorActionConstants.PASTE);
		a.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_PASTE));
		a = getAction(ITextEditorActionConstants.DELETE);
		a.setImageDescriptor(sharedImages.getImageDescriptor(ISharedImages.IMG_TOOL_DELETE));

		// This ContentAssistAction replaces the TextOperationAction registered under the same key
		// just above. It carries the command id so the key binding reaches it. As a
		// state-dependent action, it is updated when the editor's editable state changes.
		a = new ContentAssistAction(bundle, STR_CONTENT_ASSIST_PROPOSAL_DOT, this);
		a.setActionDefinitionId(ITextEditorActionDefinitionIds.CONTENT_ASSIST_PROPOSALS);

		setAction(STR_CONTENT_ASSIST_PROPOSAL, a);
		markAsStateDependentAction(STR_CONTENT_ASSIST_PROPOSAL, true);

		// The final true lets the INFORMATION operation run in read-only editors. It is wrapped so
		// that ShowInformation first tries hover promotion.
		final TextOperationAction action1 = new TextOperationAction(bundle, "Editor.ShowInformation.", this, ISourceViewer.INFORMATION, true); //$NON-NLS-1$
		final ResourceAction resAction = new InformationDispatchAction(bundle, "Editor.ShowInformation.", action1); //$NON-NLS-1$
		resAction.setActionDefinitionId(ITextEditorActionDefinitionIds.SHOW_INFORMATION);
		setAction("ShowInformation", resAction); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().setHelp(a, "ContentAssistProposal");
	}

	/**
	 * Called from createSourceViewer with the new viewer, before projection support is installed
	 * in createPartControl.
	 */
	public abstract void createCodeFoldingProvider(final ASourceEditor editor, ProjectionViewer viewer);

	@Override
	public void createPartControl(final Composite parent)
	{
		// The base creates the viewer through createSourceViewer, so the cast to
		// EditorProjectionViewer below holds.
		super.createPartControl(parent);

		// Project activation events trigger validateState on the UI thread. dispose removes this
		// listener.
		PasNotifier.getInstance().addListener(_projectNotifier, "com.dravera.pas.platform.logic.project.activate");

		final EditorProjectionViewer viewer = (EditorProjectionViewer) getSourceViewer();

		_projectionSupport = new ProjectionSupport(viewer, getAnnotationAccess(), getSharedColors());
		final IVerticalRuler ruler = getVerticalRuler();
		final IDocument doc = getDocument();

		addSummarizableAnnotationType(_projectionSupport);

		// One control creator serves both the folded-region hover and the information presenter.
		// If the ruler has a clicked line and a fold annotation starts exactly at that line, the
		// creator stores the fold text in _text, marks the annotation path, and returns a control
		// showing that text. In every other case it returns a plain resizable, scrollable popup.
		final IInformationControlCreator informationControlCreator = new IInformationControlCreator()
		{
			public IInformationControl createInformationControl(final Shell shell)
			{
				IRegion region = null;

				int rulerIndex = ruler.getLineOfLastMouseButtonActivity();

				// -1 means the ruler has seen no mouse activity, so no line is tied to the popup.
				if (rulerIndex == -1)
				{
					int shellStyle = SWT.TOOL | SWT.RESIZE;
					int style = SWT.V_SCROLL | SWT.H_SCROLL;
					return new CustomSourceInformationControl(shell, shellStyle, style, new TextPresenter());
				}

				final IAnnotationHover annotationHover = getSourceViewerConfiguration().getAnnotationHover(getSourceViewer());

				// Recording the line lets makeAnnotationHoverFocusable reuse it later instead of
				// the ruler's last click.
				if (annotationHover instanceof SSPTextEditorAnnotationHover)
				{
					((SSPTextEditorAnnotationHover) annotationHover).setHoverLine(rulerIndex);
				}

				try
				{
					// On a bad line the region stays null, and the annotation search loop is
					// skipped.
					region = doc.getLineInformation(rulerIndex);
				}
				catch (final BadLocationException e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}

				final ProjectionAnnotationModel model = viewer.getProjectionAnnotationModel();
				final Iterator<ProjectionAnnotation> iter = (Iterator) model.getAnnotationIterator();
				while (region != null && iter.hasNext())
				{
					final ProjectionAnnotation annotation = iter.next();
					final Position position = model.getPosition(annotation);

					// A fold matches only when it starts exactly at the line's first character.
					if (region.getOffset() == position.getOffset())
					{

						// During text hover promotion the fold text is ignored and the plain popup
						// is returned.
						if (hoverText)
						{
							break;
						}

						_text = annotation.getText();
						SSPTextEditorAnnotationHover._editor = ASourceEditor.this;
						SSPTextEditorAnnotationHover.isAnnotation = true;
						return new CustomSourceInformationControl(shell, annotation.getText());
					}
				}

				int shellStyle = SWT.TOOL | SWT.RESIZE;
				int style = SWT.V_SCROLL | SWT.H_SCROLL;
				return new CustomSourceInformationControl(shell, shellStyle, style, new TextPresenter());
			}
		};

		_projectionSupport.setHoverControlCreator(informationControlCreator);

		_projectionSupport.install();

		// Projection starts off, so a single TOGGLE switches folding on. This works only after
		// install.
		viewer.doOperation(ProjectionViewer.TOGGLE);

		final IUndoManager undoManager = getSourceViewerConfiguration().getUndoManager(getSourceViewer());
		_undoManager = undoManager;

		getSourceViewer().getTextWidget().addVerifyKeyListener(new VerifyKeyListener()
		{
			public void verifyKey(final VerifyEvent event)
			{

				// Only Ctrl+z with no other modifier matches, because stateMask must equal
				// SWT.CONTROL exactly. Setting doit to false stops the widget from handling the
				// key as well, so the undo manager performs the undo.
				if (event.stateMask == SWT.CONTROL && event.keyCode == 'z')
				{
					undoManager.undo();
					event.doit = false;
				}
			}

		});

		getSourceViewer().getTextWidget().addFocusListener(this);

		getSourceViewer().getTextWidget().addKeyListener(this);

		getSourceViewer().getTextWidget().addMouseListener(new MoveOnRightClickListener(getSourceViewer()));

		super.doSave(null);

		setUpRulerContextMenu();

		// The presenter uses the same creator as the projection hover. Its popup is held at 60 by
		// 10 characters, as both the minimum and the maximum size.
		fInformationPresenter = new InformationPresenter(informationControlCreator);

		fInformationPresenter.setSizeConstraints(60, 10, true, true);
		fInformationPresenter.install(getSourceViewer());
		fInformationPresenter.setDocumentPartitioning(getSourceViewerConfiguration().getConfiguredDocumentPartitioning(getSourceViewer()));

		// Activating this context enables its key bindings while the editor is active. The service
		// may be absent, in which case the step is skipped.
		final IContextService contextService = (IContextService) getSite().getService(IContextService.class);
		if (contextService != null)
		{
			contextService.activateContext("com.dravera.pas.iec1131.gui.crossreference.context"); //$NON-NLS-1$
		}
	}

	@Override
	protected ISourceViewer createSourceViewer(final Composite parent, final IVerticalRuler ruler, final int styles)
	{

		final ISourceViewer viewer = new EditorProjectionViewer(parent, ruler, getOverviewRuler(), isOverviewRulerVisible(), styles);

		// ensure decoration support has been created and configured.
		getSourceViewerDecorationSupport(viewer);

		// Decoration support is set up before the subclass builds its folding provider on this
		// viewer.
		createCodeFoldingProvider(this, (EditorProjectionViewer) viewer);

		return viewer;
	}

	/*
	 * (non-Javadoc) Method declared on AbstractTextEditor
	 */
	@Override
	protected void overviewRulerContextMenuAboutToShow(final IMenuManager menu)
	{
		super.overviewRulerContextMenuAboutToShow(menu);
		// Relabels the item at index 2 of the base overview ruler menu. The cast expects that item
		// to be an action item.
		final ActionContributionItem preferences = (ActionContributionItem) menu.getItems()[2];
		preferences.getAction().setText(ResourceMessages.Text_Editor_RulerPreferenceslabel);
	}

	/**
	 * Only viewers of this editor's own type can format, so any other viewer is left untouched.
	 */
	public void formatViewer()
	{
		if (getSourceViewer() instanceof EditorProjectionViewer)
		{
			((EditorProjectionViewer) getSourceViewer()).format();
		}
	}

	/**
	 * Projection viewer that handles CUT itself, reformats after find/replace, and uppercases
	 * keywords on format.
	 */
	public class EditorProjectionViewer extends ProjectionViewer
	{

		public EditorProjectionViewer(final Composite parent, final IVerticalRuler ruler, final IOverviewRuler overviewRuler, final boolean showsAnnotationOverview, final int styles)
		{
			super(parent, ruler, overviewRuler, showsAnnotationOverview, styles);

		}

		@Override
		protected void handleVisibleDocumentChanged(final DocumentEvent event)
		{
			//Don't deselect
		}

		/*
		 * @see org.eclipse.jface.text.ITextOperationTargetExtension#doOperation(int)
		 */
		@Override
		public void doOperation(final int operation)
		{

			final StyledText textWidget = getTextWidget();
			if (textWidget == null)
			{
				return;
			}
			ITextSelection selection = null;
			// CUT is handled here only while redraw is on. If exposeModelRange returns true, the
			// selection touched folded text and has just been expanded, so the cut is skipped. An
			// empty selection cuts the marked region instead. Listeners then get the new widget
			// selection before the operation goes on to the base.
			if (operation == CUT && redraws())
			{
				selection = (ITextSelection) getSelection();
				if (exposeModelRange(new Region(selection.getOffset(), selection.getLength())))
				{
					return;
				}
				if (selection.getLength() == 0)
				{
					copyMarkedRegion(true);
				}
				else
				{
					getTextWidget().invokeAction(ST.CUT);
				}

				final Point range = textWidget.getSelectionRange();
				fireSelectionChanged(range.x, range.y);
			}

			super.doOperation(operation);

		}

		@Override
		protected FindReplaceDocumentAdapter getFindReplaceDocumentAdapter()
		{
			// The adapter is built once, over the full document in projection mode and otherwise
			// over the visible document.
			if (fFindReplaceDocumentAdapter == null)
			{
				final IDocument document = isProjectionMode() ? getDocument() : getVisibleDocument();

				fFindReplaceDocumentAdapter = new FindReplaceDocumentAdapter(document)
				{
					@Override
					public IRegion replace(final String text, final boolean regExReplace) throws BadLocationException
					{
						// After each replace the viewer is reformatted, and the replacement is
						// selected using the length of the replace string.
						final IRegion region = super.replace(text, regExReplace);
						formatViewer();
						selectAndReveal(region.getOffset(), text.length());
						return region;
					}
				};

			}

			return fFindReplaceDocumentAdapter;

		}

		/**
		 * Uppercases keywords across the whole document. When the result equals the current text
		 * nothing happens. Otherwise the document is replaced and the most recent operation is
		 * removed from the workspace operation history, whose type the cast assumes is
		 * PASOperationHistory.
		 */
		public void format()
		{
			final IDocument document = isProjectionMode() ? getDocument() : getVisibleDocument();
			final String docContent = document.get();
			final String formattedDocContent = KeywordsToUpperUtil.format(docContent, getKeywords());

			if (!formattedDocContent.equals(docContent))
			{
				document.set(formattedDocContent);
				((PASOperationHistory) PlatformTransactionUtils.getWorkspaceOperationHistory()).removeLastOperation();
			}

		}
	}

	@Override
	public void dispose()
	{
		// Removing the notifier first stops new project events from queuing validateState for this
		// editor.
		PasNotifier.getInstance().removeListener(_projectNotifier, "com.dravera.pas.platform.logic.project.activate");
		_projectNotifier = null;

		((AbstractReconciler) getReconciler()).dispose();

		IEditorInput editorInput = getEditorInput();
		((SourceEditorDocumentProvider) getDocumentProvider()).dispose(editorInput);

		final SourceEditorViewerConfiguration config = (SourceEditorViewerConfiguration) getSourceViewerConfiguration();

		// Hovers are cleared on both the configuration and the viewer before the configuration is
		// disposed.
		config.setAnnotationHover(null);

		config.dispose();

		((ProjectionViewer) getSourceViewer()).setAnnotationHover(null);
		((ProjectionViewer) getSourceViewer()).setOverviewRulerAnnotationHover(null);

		((ProjectionViewer) getSourceViewer()).disableProjection();

		PlatformUI.getPreferenceStore().removePropertyChangeListener(_preferenceListener);

		_preferenceListener = null;

		// The annotation types and creators are removed before dispose, matching what
		// createPartControl set up.
		removeSummarizableAnnotationType(_projectionSupport);

		_projectionSupport.setHoverControlCreator(null);
		_projectionSupport.setInformationPresenterControlCreator(null);
		_projectionSupport.dispose();

		_projectionSupport = null;

		fInformationPresenter = null;

		super.dispose();
		setPOUAndProject(null, null);

		removeListenerObject(super.getCursorListener());

		setPartName(null);

		// These static hover fields are cleared unconditionally, even when another open editor set
		// them.
		SSPTextEditorTextHover._editor = null;
		SSPTextEditorAnnotationHover._editor = null;
		SSPTextEditorAnnotationHover.isAnnotation = false;
		_listeners = null;
		_actionResolver = null;
		fOverviewRuler = null;

		super.clearListeners();

		editorInput = null;

		_text = "";
		_undoManager = null;
	}

	/**
	 * Runs the viewer operation directly when called on a UI thread, where Display.getCurrent is
	 * non-null. Otherwise it is queued with asyncExec, so the call returns before the operation
	 * runs, and failures are only logged.
	 */
	public void doOperation(final int operation)
	{
		final SourceViewer v = (SourceViewer) getSourceViewer();
		final Runnable r = new Runnable()
		{

			public void run()
			{
				try
				{
					v.doOperation(operation);
				}
				catch (final Exception e)
				{
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
			}
		};

		if (Display.getCurrent() != null)
		{
			r.run();
		}
		else
		{
			Display.getDefault().asyncExec(r);
		}

	}

	@Override
	public void doSave(final IProgressMonitor progressMonitor)
	{
		super.doSave(progressMonitor);
	}

	/*
	 * @see AbstractTextEditor#editorContextMenuAboutToShow
	 */
	@Override
	protected void editorContextMenuAboutToShow(final IMenuManager menu)
	{
		// Base menu items are removed by fixed position, and the indices are read before any
		// removal. When editable, items 2, 4 and 6 are removed, plus item 19, or item 18 when the
		// menu has exactly 19 items. When read-only, items 3 and 13 are removed.
		super.editorContextMenuAboutToShow(menu);
		IContributionItem revertFile = null;
		IContributionItem save = null;
		IContributionItem showIn = null;
		IContributionItem prefs = null;

		if (isEditable())
		{
			revertFile = menu.getItems()[2];
			save = menu.getItems()[4];
			showIn = menu.getItems()[6];

			int pref = 19;
			if (menu.getItems().length == 19)
			{
				pref = 18;
			}
			prefs = menu.getItems()[pref];
		}
		else
		{
			showIn = menu.getItems()[3];
			prefs = menu.getItems()[13];
		}

		if (revertFile != null)
		{
			menu.remove(revertFile);
		}
		if (save != null)
		{
			menu.remove(save);
		}
		menu.remove(showIn);

		menu.remove(prefs);

		// Contributed actions are added last, so they appear after the remaining base items.
		TeamMenuManagement.addListener(((MenuManager) menu).getMenu(), TeamMenuManagement.TEAM_ITEMS_TO_BE_REMOVED, true);
		addEditorActions(menu);
	}

	/*
	 * @see AbstractTextEditor#findTarget
	 */
	public String findTarget(final IRegion region)
	{
		// Returns the document text in the region. The result is null when the region is null or
		// lies outside the document.
		final ISourceViewer viewer = getSourceViewer();
		String text = null;
		if (region != null)
		{
			final IDocument document = viewer.getDocument();
			try
			{
				text = document.get(region.getOffset(), region.getLength());
			}
			catch (final BadLocationException e)
			{
				ExceptionLogger.logException(e);
			}
		}
		return text;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(final FocusEvent e)
	{
		// Update ruler action, because someone while the ruler was not focused might
		// have changed the selection of the associated editor
		updateRulerAction();
		// Focus may come back after the document or selection changed elsewhere, so state,
		// content-dependent actions and undo/redo actions are refreshed.
		updateState(getEditorInput());
		updateContentDependentActions();
		createUndoRedoActions();
		// PropertyChangeSupport fires only when old and new values differ, so the values 0 and 1
		// make the event fire on every focus gain.
		_listeners.firePropertyChange(FOCUS_GAINED, 0, 1);
	}

	private void updateRulerAction()
	{
		final IAction action = getAction("RulerClick"); //$NON-NLS-1$
		if (action instanceof IUpdate)
		{
			((IUpdate) action).update();
		}
	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(final FocusEvent e)
	{
		//		 nothing by default.
	}

	/**
	 * Looks the POU up through the data service on every call, using the project and id set by
	 * setPOUAndProject. Both are null after dispose.
	 */
	public EObject getPOU()
	{
		final IIEC1131DataService service = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		return service.getPOUFromProjectUsingId(_project, _pouID);
	}

	/**
	 * This is just a work-around to circumvent the protected access protection
	 * 
	 * @return
	 */
	public SourceViewerConfiguration getAbstractEditorSourceViewerConfiguration()
	{
		return getSourceViewerConfiguration();
	}

	public ISourceViewer getAbstractSourceViewer()
	{
		return getSourceViewer();
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractTextEditor#getAdapter(java.lang.Class)
	 */
	@Override
	public Object getAdapter(final Class adapterType)
	{
		// A Control adapter request gets the styled text widget; every other type goes to the
		// base.
		if (Control.class.equals(adapterType))
		{
			return getAbstractSourceViewer().getTextWidget();
		}
		return super.getAdapter(adapterType);
	}

	public abstract AbstractCodeFoldingProvider getCodeFoldingProvider();

	public int getCaretOffset()
	{
		return getSourceViewer().getTextWidget().getCaretOffset();
	}

	/**
	 * Fetched from the document provider on each call, so it follows input changes.
	 */
	public IDocument getDocument()
	{
		return getDocumentProvider().getDocument(getEditorInput());
	}

	/**
	 * Add a new command to the context menu
	 * 
	 * @param pElem
	 *            the extenstion plugin element
	 * @param menu
	 *            the rootMenu object to add the command to
	 * @param matchedAttributes
	 *            a map with matched chunk of code attributes, STATIC, INSTANCE, INSTANCE_METHOD, STRUCT, BLOCK, etc
	 */
	private void getEditorActionFromEP(final IConfigurationElement pElem, final IMenuManager menu, final Map<String, Object> matchedAttributes)
	{
		// An element without actionClass is skipped. So is any element when no resolver is set, or
		// when its editorId is present and differs from this editor's id. Submenu children with no
		// editorId are accepted.
		final String actionClass = pElem.getAttribute("actionClass");

		if (actionClass == null)
		{
			return;
		}

		final String editorId = pElem.getAttribute("editorId");
		if (_actionResolver == null || (editorId != null && editorId.compareToIgnoreCase(getEditorId()) != 0))
		{
			return;
		}

		final String category = pElem.getAttribute("category");
		final String contributeOn = pElem.getAttribute("contributeOn");
		final String disabledStatus = pElem.getAttribute("disabledStatus");

		final List<String> contributeList = new ArrayList<String>();
		// split the contributeOn string into individual types (STATIC, INSTANCE, INSTANCE_METHOD, STRUCT, BLOCK, etc)
		final StringTokenizer tokenizer = new StringTokenizer(contributeOn, "|,");
		while (tokenizer.hasMoreTokens())
		{
			contributeList.add(tokenizer.nextToken().trim());
		}

		boolean typeMatch = false;
		// typeMatch is true when the resolver's TYPE for the current word is one of the listed
		// types.
		if (contributeList.contains(matchedAttributes.get("TYPE")))
		{
			typeMatch = true;
		}

		try
		{
			// The action actually used is a new instance of the extension's class, made through
			// its no-argument constructor. Objects that are not IAction are silently dropped.
			final Object configElement = pElem.createExecutableExtension("actionClass");
			final Class provider = configElement.getClass();
			final Object actionObj = provider.newInstance();
			if (!(actionObj instanceof IAction))
			{

				return;
			}

			final IAction action = (IAction) actionObj;

			if (actionObj instanceof IEditorAction)
			{
				((IEditorAction) actionObj).setActionAttributes(matchedAttributes);
			}

			final String type = (String) matchedAttributes.get("TYPE");
			final ActionContributionItem actionItem = new ActionContributionItem(action);

			// Visibility rules: L1131_DIAG actions show only when TYPE_DIAG is present. Other
			// actions hide when TYPE is null. When TYPE is not listed, the action is hidden if
			// disabledStatus is "hidden" and disabled otherwise. Example: contributeOn "STATIC"
			// with TYPE "BLOCK" and disabledStatus "hidden" hides the item.
			if (contributeList.contains("L1131_DIAG")) // if diagram mode
			{
				if (matchedAttributes.get("TYPE_DIAG") == null) // if not in diagram mode
				{
					actionItem.setVisible(false);
				}
			}
			else
			{
				if (type == null)
				{
					actionItem.setVisible(false);
				}
				else
				{
					if (!typeMatch && "hidden".compareToIgnoreCase(disabledStatus) == 0)
					{
						actionItem.setVisible(false);
					}
					else if (!typeMatch)
					{
						action.setEnabled(false);
					}
				}
			}

			// Without a category the item is appended directly. With one, a group marker of that
			// name is added and the item is appended into that group.
			if (category == null || category.length() == 0)
			{
				menu.add(actionItem);
			}
			else
			{
				final CoolItemGroupMarker group = new CoolItemGroupMarker(category);
				group.setVisible(true);
				menu.add(group);
				menu.appendToGroup(category, actionItem);
			}
		}
		catch (final Exception e)
		{
			ExceptionLogger.logException(e);
			getLogger().error(e, e.fillInStackTrace());
		}
	}

	abstract public String getEditorId();

	abstract public String getPouHalId();

	abstract public Action getFindReplaceAction();

	abstract public SSPTextEditorFormattingStrategy getFormatStrategy();

	public ProjectionSupport getProjectionSupport()
	{
		return _projectionSupport;
	}

	protected PropertyChangeSupport getPropertyChangeSupport()
	{
		return _listeners;
	}

	/**
	 * Returns null when the editor has no viewer configuration.
	 */
	public IQuickAssistAssistant getQuickAssistAssistant()
	{

		final SourceEditorViewerConfiguration config = (SourceEditorViewerConfiguration) getSourceViewerConfiguration();
		if (config != null)
		{
			return config.getQuickAssistAssistant();
		}

		return null;
	}

	public IReconcilingStrategy getReconciler()
	{
		return ((SourceEditorViewerConfiguration) getSourceViewerConfiguration()).getReconciler();
	}

	/**
	 * Builds a detector spanning the current selection. For example, a selection at offset 12 with
	 * length 5 gives the range 12 to 17. The line lookup only checks the offset: its result is
	 * discarded, and a bad offset is logged.
	 */
	public SSPTextEditorWordPartDetector getWordDetector()
	{

		final ISourceViewer sourceViewer = getSourceViewer();

		final Point selection = sourceViewer.getSelectedRange();
		final Position rememberedSelection = new Position(selection.x, selection.y);
		final int endHighLightedOffset = selection.x + rememberedSelection.getLength();
		try
		{
			getSourceViewer().getDocument().getLineInformationOfOffset(selection.x);
		}
		catch (final BadLocationException e1)
		{
			ExceptionLogger.logException(e1);
			e1.printStackTrace();
		}
		final SSPTextEditorWordPartDetector dec = new SSPTextEditorWordPartDetector(sourceViewer, selection.x, endHighLightedOffset);

		return dec;
	}

	@Override
	protected void initializeEditor()
	{
		super.initializeEditor();

		// Create Listeners
		_preferenceListener = new IPropertyChangeListener()
		{

			// Changing either of these two preferences re-reconciles the whole document, from
			// offset 0 to its length. Other properties are ignored.
			public void propertyChange(final PropertyChangeEvent event)
			{
				switch (event.getProperty())
				{
					case "showApplicationParameters":
					case "showVarConnections":
						final IDocument document = getDocument();
						if (document != null)
						{
							getReconciler().reconcile(new Region(0, document.getLength()));
						}
						break;
				}
			}
		};
		// Registered on the workbench preference store; dispose removes it.
		PlatformUI.getPreferenceStore().addPropertyChangeListener(_preferenceListener);
	}

	/*
	 * NullPointerExceptions thrown by the base implementation are logged and ignored.
	 */
	@Override
	protected void handlePreferenceStoreChanged(final PropertyChangeEvent event)
	{
		try
		{
			super.handlePreferenceStoreChanged(event);
		}
		catch (final NullPointerException e)
		{
			ExceptionLogger.logException(e);
		}

	}

	@Override
	protected boolean isPrefQuickDiffAlwaysOn()
	{
		// Returning false keeps quick diff from being switched on automatically.
		return false;
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener)
	{
		_listeners.removePropertyChangeListener(listener);
	}

	private void removeSummarizableAnnotationType(ProjectionSupport _projectionSupport)
	{
		_projectionSupport.removeSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.error");
		_projectionSupport.removeSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.warning");
		_projectionSupport.removeSummarizableAnnotationType("org.eclipse.ui.workbench.texteditor.info");

		_projectionSupport.removeSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myReconAnnotation");
		_projectionSupport.removeSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myInfoAnnotation");
		_projectionSupport.removeSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myWarnAnnotation");
		_projectionSupport.removeSummarizableAnnotationType("com.dravera.pas.platform.gui.texteditor.myFixedAnnotation");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.texteditor.AbstractDecoratedTextEditor#rulerContextMenuAboutToShow(org.eclipse.jface.action.IMenuManager)
	 */
	@Override
	protected void rulerContextMenuAboutToShow(final IMenuManager manager)
	{

		// The line number toggle is retitled and its check state is synced with the ruler each
		// time the menu opens.
		final IAction lineNumberAction = getAction("Linenumbers.Toggle");
		lineNumberAction.setText(ResourceMessages.Text_Editor_Line_Number_TITLE);
		lineNumberAction.setChecked(isLineNumberRulerVisible());

		final IContributionItem[] items = manager.getItems();
		final List<IContributionItem> removeItems = new ArrayList<IContributionItem>();
		for (int i = 0; i < items.length; i++)
		{
			final IContributionItem item = items[i];
			if (item instanceof ActionContributionItem)
			{
				final ActionContributionItem actionItem = (ActionContributionItem) item;
				// Items are matched against the registered preferences action by equals. They are
				// collected first and removed after the scan.
				if (actionItem.getAction().equals(getAction("Preferences.RulerAction")))
				{
					removeItems.add(actionItem);
				}
			}
		}
		for (final IContributionItem item : removeItems)
		{
			manager.remove(item);
		}
	}

	/**
	 * Both values may be null, which dispose relies on to clear them.
	 */
	public void setPOUAndProject(final String pouID, final Project project)
	{
		_pouID = pouID;
		_project = project;
	}

	/**
	 * @param actionResolver
	 *            The actionResolver to set.
	 */
	protected void setActionResolver(final IActionResolver actionResolver)
	{
		_actionResolver = actionResolver;
	}

	protected void getActionResolver(final IActionResolver actionResolver)
	{
		_actionResolver = actionResolver;
	}

	/**
	 * Moves keyboard focus to the text widget, directly on a UI thread and through asyncExec
	 * otherwise.
	 */
	public void setCursorOffset()
	{
		final SourceViewer v = (SourceViewer) getSourceViewer();
		final Runnable r = new Runnable()
		{

			public void run()
			{
				v.getTextWidget().forceFocus();
			}
		};

		if (Display.getCurrent() != null)
		{
			r.run();
		}
		else
		{
			Display.getDefault().asyncExec(r);
		}

	}

	/**
	 * offset is a widget offset. Off the UI thread the caret moves later, through asyncExec.
	 */
	public void setCaretOffset(final int offset)
	{
		final SourceViewer v = (SourceViewer) getSourceViewer();
		final Runnable r = new Runnable()
		{

			public void run()
			{
				v.getTextWidget().setCaretOffset(offset);
			}
		};

		if (Display.getCurrent() != null)
		{
			r.run();
		}
		else
		{
			Display.getDefault().asyncExec(r);
		}

	}

	public void setReconciler(final IReconcilingStrategy reconciler)
	{
		((SourceEditorViewerConfiguration) getSourceViewerConfiguration()).setReconciler(reconciler);
	}

	/**
	 * Builds a separate ruler menu, attaches it to the ruler control and fills it once from the
	 * base. It then drops three base entries and appends QuickAssist followed by the line number
	 * toggle, so that toggle comes last.
	 */
	protected void setUpRulerContextMenu()
	{

		final MenuManager manager = new MenuManager(getRulerContextMenuId(), getRulerContextMenuId());
		manager.addMenuListener(getContextMenuListener());

		final Menu menu = manager.createContextMenu(getVerticalRuler().getControl());
		getVerticalRuler().getControl().setMenu(menu);

		super.rulerContextMenuAboutToShow(manager);

		manager.remove("Linenumbers.Toggle");

		manager.remove("QuickDiff.Toggle");
		manager.remove("Preferences.RulerAction");

		final IAction quickFixAction = getAction("QuickAssist");
		manager.add(quickFixAction);

		final IAction lineNumberAction = getAction("Linenumbers.Toggle");
		manager.add(lineNumberAction);
	}

	@Override
	protected void doSetInput(final IEditorInput input)
	{
		try
		{
			// CoreException is logged and not passed on to the caller.
			super.doSetInput(input);
		}
		catch (final CoreException e)
		{
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}

	public IUndoManager getUndoManager()
	{
		return _undoManager;
	}

	/*
	 * @see AbstractTextEditor#configureSourceViewerDecorationSupport(SourceViewerDecorationSupport)
	 */
	@Override
	protected void configureSourceViewerDecorationSupport(final SourceViewerDecorationSupport support)
	{
		super.configureSourceViewerDecorationSupport(support);

		// Only these three bracket pairs are matched, and only within the default partitioning.
		char[] matchChars = { '(', ')', '[', ']', '{', '}' }; //which brackets to match
		ICharacterPairMatcher matcher = new DefaultCharacterPairMatcher(matchChars, IDocumentExtension3.DEFAULT_PARTITIONING);
		support.setCharacterPairMatcher(matcher);
		support.setMatchingCharacterPainterPreferenceKeys(EDITOR_MATCHING_BRACKETS, EDITOR_MATCHING_BRACKETS_COLOR);

		//Enable bracket highlighting in the preference store
		IPreferenceStore store = getPreferenceStore();
		// Defaults turn bracket highlighting on, unless the store already holds a user value.
		store.setDefault(EDITOR_MATCHING_BRACKETS, true);
		store.setDefault(EDITOR_MATCHING_BRACKETS_COLOR, EDITOR_MATCHING_BRACKETS_COLOR_VALUE);
	}

	/**
	 * Created with the instance, before the constructor body runs. The revalidation is posted to
	 * the UI thread because events may arrive on other threads.
	 */
	private IPasEventListener _projectNotifier = new IPasEventListener()
	{

		public void handleEvent(IPasEvent event)
		{
			if (event.getType().equals("com.dravera.pas.platform.logic.project.activate"))
			{

				Display.getDefault().asyncExec(new Runnable()
				{

					public void run()
					{
						validateState(getEditorInput());
					}
				});

			}

		}
	};

	public void keyPressed(KeyEvent e)
	{
	}

	/**
	 * Default of no keywords. Subclasses override this to supply the keywords that format passes
	 * to KeywordsToUpperUtil.
	 */
	protected List<String> getKeywords()
	{
		return Collections.emptyList();
	}

	protected void createOverviewRulerContextMenu()
	{
		// Only sets the menu id used for the overview ruler's context menu.
		super.setOverviewRulerContextMenuId("#OverviewRulerContext");
	}
}
