package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.gui.utilities.SWTConstants;

import org.eclipse.draw2d.BorderLayout;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.draw2d.text.TextFlow;

/**
 * <p>
 * The {@link Figure} is used to show the information relating to a rung. This
 * consists of three sections:
 * </p>
 * <ul>
 * <li>TOP: This is used to show the rung number, label, the rung comment and
 * the rung suppression label</li>
 *
 * <li>CENTRE: Holds the {@link Figure Figures} of the rung in an XY layout.</li>
 * <li>BOTTOM: An empty spacer below the rung.</li>
 * </ul>
 *
 * @see RungWithFold
 */
public class RungFigure extends Figure {

    /**
     * A single column puts the number and label row, the comment and the suppression label one
     * below the other.
     */
    private final static int NUMBER_OF_COLUMNS = 1;

    private final static int BOTTOM_MARGIN = 15;

    /**
     * The starting text must stay a number because getRungNumber parses it back with
     * Integer.valueOf.
     */
    private static final String RUNG_NUMBER = "1";
    private ULabel _rungLabel;
    private Label _rungNumber;
    private Label _suppressionLabel;
    private CommentFigure _commentFigure;
    private Figure _center;

    public RungFigure() {
        setLayoutManager(new BorderLayout());
        // The top section must be built first because it creates the number, label, comment and
        // suppression fields that the accessors use.
        Figure top = createLabelAndCommentSection();
        add(top, BorderLayout.TOP);
        createCenterSection();
        createBottomSection();
    }

    private void createCenterSection() {
        _center = new Figure();
        XYLayout layout = new XYLayout();
        _center.setLayoutManager(layout);
        add(_center, BorderLayout.CENTER);
    }

    private void createBottomSection() {
        Figure bottomOfRung = new Figure();
        //add 15 units at the bottom of the rung
        bottomOfRung.setPreferredSize(0, 15);
        add(bottomOfRung, BorderLayout.BOTTOM);
    }

    /**
     * Despite its name, this adds to the centre XY section; rec gives the figure's position and
     * size there.
     */
    public void addFigureToBottomFigure(IFigure figure, Rectangle rec) {
        _center.add(figure, rec);
    }

    private Figure createLabelAndCommentSection() {
        RectangleFigure topSection = new RectangleFigure();
        RectangleFigure labelNumberComment = new RectangleFigure();
        // Two columns put the rung number and the rung label side by side.
        GridLayout layout1 = new GridLayout(2, false);
        labelNumberComment.setLayoutManager(layout1);
        GridData layoutData1 = new GridData();
        Label number = addRungNumber();
        labelNumberComment.add(number, layoutData1);
        GridData layoutData2 = new GridData();
        Figure label = addRungLabel();
        labelNumberComment.add(label, layoutData2);
        labelNumberComment.setOutline(false);

        topSection.setOutline(false);

        GridLayout layout2 = new GridLayout(NUMBER_OF_COLUMNS, false);
        topSection.setLayoutManager(layout2);

        GridData data1 = new GridData();
        topSection.add(labelNumberComment, data1);

        GridData data2 = new GridData();
        topSection.add(addRungComment(), data2);

        GridData data3 = new GridData();
        topSection.add(addSuppressionLabel(), data3);

        return topSection;
    }

    private Label addRungNumber() {
        _rungNumber = new Label();
        _rungNumber.setText(RUNG_NUMBER);
        _rungNumber.setFont(SWTConstants.COMMENT_FONT);
        return _rungNumber;
    }

    private CommentFigure addRungComment() {
        _commentFigure = new CommentFigure();
        _commentFigure.setComment(ResourceMessages.Initial_Rung_Comment);
        return _commentFigure;
    }

    private Label addSuppressionLabel() {
        _suppressionLabel = new Label();
        _suppressionLabel.setFont(SWTConstants.SMALL_FONT_COURIER);
        return _suppressionLabel;
    }

    /**
     * Get the label currently associated with the suppression label (if any).
     *
     * @return the text of the suppression label, or <code>null</code> if not defined
     */
    public String getRungSuppressionLabelText() {
        // Always set by the constructor, so after construction this returns the label text.
        if (_suppressionLabel != null) {
            String text = _suppressionLabel.getText();
            return text;
        } else {
            return null;
        }
    }

    private Label addRungLabel() {
        _rungLabel = new ULabel();
        _rungLabel.enableKeywordColoring(false);
        _rungLabel.setText(ResourceMessages.Initial_Rung_Label);
        _rungLabel.setFont(SWTConstants.COMMENT_FONT);
        // Holds the label row at 20 pixels high.
        int preferredHeight = 20;
        _rungLabel.setPreferredHeight(preferredHeight);
        return _rungLabel;
    }

    /**
     * Return the rung number.
     * 
     * @return the current rung number.
     */
    public int getRungNumber() {
        // Throws NumberFormatException if the label text is not a whole number.
        return Integer.valueOf(_rungNumber.getText());
    }

    /**
     * Set the rung number associated with this rung figure.
     * 
     * @param rungNumber
     *            the new rung number to use
     */
    public void setRungNumber(int rungNumber) {
        _rungNumber.setText(Integer.toString(rungNumber));
    }

    /**
     * Return the rung label (title ) associated with this rung figure
     * 
     * @return the rung title text
     */
    public String getRungLabelText() {
        return _rungLabel.getText();
    }

    /**
     * Set the title for this rung. If the label is <code>null</code> or empty, a default label is assigned.
     * 
     * @param label
     *            the new rung title
     */
    public void setRungLabelText(String label) {
        // Text that is only whitespace counts as empty, so the default label is used.
        if (label == null || label.trim().isEmpty()) {
            // if the given rung label is null or empty, use the default
            // rung label instead
            _rungLabel.setText(ResourceMessages.Initial_Rung_Label);
        } else {
            _rungLabel.setText(label);
        }
    }

    /**
     * gets the rung comment for this rung figure
     * 
     * @return the rung comment for this rung figure
     */
    public String getComment() {
        return _commentFigure.getComment();
    }

    /**
     * sets the suppression text
     * 
     * @param suppressionText
     *            the new suppression text
     */
    public void setSuppression(String suppressionText) {
        // Changes only the text; the Courier font is set when the label is created.
        _suppressionLabel.setText(suppressionText);
    }

    /**
     * Apply the active colour scheme. When active, the comment is shown in dark
     * green and the rung label in blue; otherwise both are shown in black.
     * 
     * @param isActive
     *            if true set colour schemes to active
     */
    public void setActiveColourScheme(boolean isActive) {
        if (isActive) {
            _commentFigure.getMessage().setForegroundColor(ColorConstants.darkGreen);
            _rungLabel.setForegroundColor(ColorConstants.blue);
        } else {
            _commentFigure.getMessage().setForegroundColor(ColorConstants.black);
            _rungLabel.setForegroundColor(ColorConstants.black);
        }
    }

    /**
     * Sets the rung comment to the specified new comment. Notice that the
     * default string for a null or empty comment is
     * {@link ResourceMessages#Initial_Rung_Comment}.
     * 
     * @param comment
     *            the new comment
     */
    public void setComment(String comment) {
        // Whitespace-only comments are replaced by the default comment, so the shown comment is
        // never blank.
        if (comment == null || comment.trim().isEmpty()) {
            // if the given rung comment is null or empty, use the default
            // rung comment instead
            _commentFigure.setComment(ResourceMessages.Initial_Rung_Comment);
        } else {
            _commentFigure.setComment(comment);
        }
    }

    /**
     * Child figures of the rung go into the XY centre section, not into this figure.
     */
    public IFigure getContentPane() {
        return _center;
    }

    /**
     * @return Returns the commentLabel.
     */
    public IFigure getCommentLabel() {
        return _commentFigure;
    }

    /**
     * @return Returns the rungLabel.
     */
    public ULabel getRungLabel() {
        return _rungLabel;
    }

    /**
     * @return Returns the rungNumberlabel.
     */
    public Label getRungNumberLabel() {
        return _rungNumber;
    }

    /**
     * @return Returns the center.
     */
    public Figure getCenter() {
        return _center;
    }

    /**
     * @return Returns the comment text figure.
     */
    public TextFlow getCommentText() {
        return _commentFigure.getText();
    }

    private static final int PREFERRED_HEIGHT = 20;

}
