package com.dravera.pas.iec1131.gui.editor.ld.internal.figures.dnd;

import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.InvisibleRectangleFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.ULabel;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.LadderNodeEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.INode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithTwoVars;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.IWithVarName;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Jmp;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.util.LldSwitch;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.GhostImageFigure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.TitleBarBorder;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;

/**
 * A visual of what a dropped ladder nodes can appear like when dragged over a
 * target 'drop' figure.
 */
public class LadderDragFeedbackFigure extends RectangleFigure
{
	/**
	 * Offset of the mouse cursor from the feedback figure.
	 */
	public static final int MOUSE_CURSOR_OFFSET_FROM_FEEDBACK = 13;

	/**
	 * The width of the dnd feedback figure.
	 */
	public static final int FEEDBACK_FIGURE_WIDTH = 70;

	/**
	 * The height of the dnd feedback figure.
	 */
	public static final int FEEDBACK_FIGURE_HEIGHT = 65;

	/**
	 * Alpha value passed to both ghost figure variants.
	 */
	private static final int TRANSPARENCY_ALPHA_LEVEL = 200;

	/**
	 * Created in initBorder, so updateHeader must not run before the constructor has finished.
	 */
	private TitleBarBorder _titleBorder;

	/**
	 * Collects label information (both names and text) for the labels of a
	 * node figure.  Label text is shortened to meet requirements for length.
	 */
	private class LabelInfoCollector<T> extends LldSwitch<EObject>
	{
		private InvisibleRectangleFigure sourceFigure;
		private List<LabelInfo> labelInfos;
		private static final String ELLIPSIS_CHARS = "...";
		private static final int NUM_CHARS_PRIOR_TO_ELLIPSIS = 6;

		public LabelInfoCollector(InvisibleRectangleFigure sourceFigure)
		{
			this.sourceFigure = sourceFigure;
			this.labelInfos = new ArrayList<LabelInfo>();
		}

		public List<LabelInfo> getLabelInfos()
		{
			return this.labelInfos;
		}

		@Override
		public EObject caseIWithVarName(IWithVarName node)
		{
			// Only one label is collected for variable-name nodes; a null name adds no entry, so
			// that label keeps its text.
			String origText = node.getVarName().getName();
			if (origText != null)
			{
				LabelInfo topLabelInfo = new LabelInfo(sourceFigure.getLabel(), origText, getModText(origText));
				labelInfos.add(topLabelInfo);
			}
			return node;
		}

		@Override
		public EObject caseJmp(Jmp node)
		{
			String origText = node.getLabel().getName();
			if (origText != null)
			{
				LabelInfo topLabelInfo = new LabelInfo(sourceFigure.getLabel(), origText, getModText(origText));
				labelInfos.add(topLabelInfo);
			}
			return node;
		}

		@Override
		public EObject caseIWithTwoVars(IWithTwoVars node)
		{
			String origText = node.getFirstVar().getName();
			if (origText != null)
			{
				LabelInfo topLabelInfo = new LabelInfo(sourceFigure.getLabel(), origText, getModText(origText));
				labelInfos.add(topLabelInfo);

				// Only a compare contact shows a second, bottom label, and it is read only when
				// the first name is not null.
				if (sourceFigure instanceof CompareContactFigure)
				{
					origText = node.getSecondVar().getName();
					if (origText != null)
					{
						LabelInfo bottomLabelInfo = new LabelInfo(((CompareContactFigure) sourceFigure).getBottomLabel(), origText,
								getModText(origText));
						labelInfos.add(bottomLabelInfo);
					}
				}
			}
			return node;
		}

		// If string is too long, create ellipsis
		private String getModText(String originalText)
		{
			// Text is cut only when the source figure is wider than the feedback figure and the
			// text is longer than 10 characters; for example, "MotorStartRequest" becomes
			// "MotorS...".
			if (originalText != null && sourceFigure.getBounds().width() > FEEDBACK_FIGURE_WIDTH && originalText.length() > 10)
			{
				return new StringBuilder(originalText.substring(0, NUM_CHARS_PRIOR_TO_ELLIPSIS)).append(ELLIPSIS_CHARS).toString();
			}
			return originalText;
		}

	}

	/**
	 * Create a new drag feedback figure of the currently selected node.
	 * 
	 * @param representsMultiple
	 *            True indicates that the drag feedback figure should
	 *            represent multiple selected node figures that are
	 *            being dragged.
	 */
	public LadderDragFeedbackFigure(LadderNodeEditPart selectedEditPart, boolean representsMultiple)
	{
		setLineStyle(SWT.LINE_DOT);
		setLayoutManager(new StackLayout());
		setBackgroundColor(SWTConstants.RUNG_SELECTION_COLOR);

		initBorder(representsMultiple);
		initDraggedFigure(selectedEditPart, representsMultiple);
	}

	/**
	 * Sets up the padding and header for the feedback shown on rung
	 * targets.
	 * 
	 * @param text
	 * @param bgColour
	 */
	public void updateHeader(String text, Color bgColour)
	{
		_titleBorder.setLabel(text);
		_titleBorder.setFont(SWTConstants.SMALL_FONT_BOLD);
		_titleBorder.setBackgroundColor(bgColour);
	}

	/**
	 * Creates the ghost figure shown while dragging. Nodes other than call
	 * symbols get a clipped ghost with shortened label texts; anything else
	 * gets an unclipped ghost of the whole figure.
	 * 
	 * @param representsMultiple
	 *            Feedback represents multiple parts.
	 */
	private IFigure getDragSymbolFigure(LadderNodeEditPart selectedEditPart, boolean representsMultiple)
	{

		// Call symbols and models that are not nodes are ghosted whole, without clipping or label
		// shortening.
		if (!sourceFigureCopyNeeded(selectedEditPart))
		{
			// basic (unclipped) version of feedback
			GhostImageFigure dragFigure = new GhostImageFigure(selectedEditPart.getFigure(), TRANSPARENCY_ALPHA_LEVEL, null);
			dragFigure.setOpaque(true);
			return dragFigure;
		}

		// used "clipped" version of drag feedback
		final InvisibleRectangleFigure sourceFigure = (InvisibleRectangleFigure) selectedEditPart.getFigure();

		final EObject model = (EObject) selectedEditPart.getModel().getModel();
		final List<LabelInfo> labelInfos = collectLabelInfo(sourceFigure, model);
		// temporarily set modified label text to labels First step in this process is to
		// modify label's text so that clipping is done correctly.
		for (LabelInfo labelInfo : labelInfos)
		{
			// The shortened texts must be in the labels before the ghost is built so that the
			// ghost captures them; labels that were not collected keep their full text.
			labelInfo.setModTextToLabel();
		}
		// create rectangle which will be used as clipping area

		Rectangle sourceClipRect = sourceFigure.getBounds().getCopy();
		// The clip is centred on the source figure and is 70 pixels wide, the feedback width. For
		// a figure at x 100 with width 200, the clip runs from 165 to 235.
		sourceClipRect.x = sourceClipRect.x() + sourceClipRect.width() / 2 - 35;
		sourceClipRect.width = 70;

		GhostFigureWithClipRect dragFigure = new GhostFigureWithClipRect(selectedEditPart.getFigure(), TRANSPARENCY_ALPHA_LEVEL, null,
				sourceClipRect);

		// revert text back to default text
		for (LabelInfo labelInfo : labelInfos)
		{
			// The real labels get their original text back right away, so the editor figure is
			// left as it was and only the ghost shows shortened text.
			labelInfo.setOrigTextToLabel();
		}
		dragFigure.setOpaque(true);
		return dragFigure;
	}

	private List<LabelInfo> collectLabelInfo(InvisibleRectangleFigure sourceFigure, EObject model)
	{
		final LabelInfoCollector<INode> labelCollector = new LabelInfoCollector<INode>(sourceFigure);
		// The switch calls whichever case method matches the model's type, and only those methods
		// add entries; a model that matches none gives an empty list, and nothing is shortened.
		labelCollector.doSwitch(model);
		return labelCollector.getLabelInfos();
	}

	/**
	 * This method helps determine if the source node figure(of the edit part)
	 * should be shown clipped, with shortened label texts.
	 * 
	 * @return True, if the model is a node other than a call symbol. This
	 *         returns false if the whole source node figure should be used
	 *         via a GhostImage.
	 */
	private boolean sourceFigureCopyNeeded(LadderNodeEditPart selectedEditPart)
	{
		Object model = selectedEditPart.getModel().getModel();
		if (model instanceof INode && !(model instanceof CallSymbol))
		{
			return true;
		}
		return false;
	}

	private void initBorder(boolean representsMultiple)
	{
		_titleBorder = new TitleBarBorder("");
		Border primaryBorder = new CompoundBorder(new LineBorder(ColorConstants.black, 1), _titleBorder);
		// When several nodes are dragged, the cascade is the outermost border, placed around the
		// line border and the title bar.
		setBorder(representsMultiple ? new CompoundBorder(new CascadingStyleBorder(), primaryBorder) : primaryBorder);
	}

	private void initDraggedFigure(LadderNodeEditPart selectedEditPart, boolean representsMultiple)
	{
		IFigure dragFigure = getDragSymbolFigure(selectedEditPart, representsMultiple);
		this.add(dragFigure);
	}

	/**
	 * Remembers a label's original and shortened text so that the label can be switched between
	 * them.
	 */
	private class LabelInfo
	{
		private ULabel label;
		private String origLabelText;
		private String modLabelText;

		public LabelInfo(ULabel label, String origLabelText, String modLabelText)
		{
			this.label = label;
			this.origLabelText = origLabelText;
			this.modLabelText = modLabelText;
		}

		protected void setModTextToLabel()
		{
			label.setText(modLabelText);
		}

		protected void setOrigTextToLabel()
		{
			label.setText(origLabelText);
		}

	}

}
