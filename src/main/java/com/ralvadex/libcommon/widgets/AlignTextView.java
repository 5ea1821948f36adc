package com.ralvadex.libcommon.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.component.R;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that supports text alignment
 * 1. wrapped lines are justify-aligned
 * 2. the last line of a paragraph is left-, center- or right-aligned
 *
 * limitations:
 * 1. Due to walking through the input text and breaking the long paragraphs into several simple lines,
 *    the textview may slow down on the large volume of text.
 * 2. A word longer than the view width is broken into several lines and it does not use hyphenations.
 */
public class AlignTextView extends TextView {
	/**
	 * alignment
	 *
	 */
	public enum Align {
		ALIGN_LEFT,
		ALIGN_CENTER,
		ALIGN_RIGHT
	}

	/** measured text line heights */
	private float lineHeight;
	/** additional space between lines */
	private float lineSpacing = 0;
	/** manually reparsed lines of text */
	private List<String> lines = new ArrayList<>();
	/** keeps track of the last lines of paragraphs, which are not justified */
	private List<Integer> justifiedLines = new ArrayList<>();
	/** TextView horizontal measurements */
	private int viewWidth;
	/** text alignment */
	private Align align = Align.ALIGN_LEFT;
	/** indicate the need to reparse the text in onLayout */
	private boolean needsLayout = true;

	private float lineSpacingMultiplier = 1.0f;
	private float lineSpacingExtra = 0.0f;
	private int textHeight = 0;
	private int lineCount = 0;
	private int bottomPadding = 0;

	private boolean paddingSetInternally = false;

	/**
	 * constructor
	 * @param context
	 */
	public AlignTextView(Context context) {
		super(context);
		setTextIsSelectable(false);
	}

	/**
	 * constructor
	 * @param context
	 * @param attrs
	 */
	public AlignTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextIsSelectable(false);

		// read additional layout attributes
		int[] androidAttrs = new int[]{
				android.R.attr.lineSpacingExtra,
				android.R.attr.lineSpacingMultiplier
		};
		TypedArray ta = context.obtainStyledAttributes(attrs, androidAttrs);
		lineSpacingExtra = ta.getDimensionPixelSize(0, 0);
		lineSpacingMultiplier = ta.getFloat(1, 1.0f);
		// XML bottom padding, kept as the base that onLayout adds extra space to.
		bottomPadding = getPaddingBottom();
		ta.recycle();

		ta = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
		// Values other than 0, 1 or 2 leave the default ALIGN_LEFT.
		switch(ta.getInt(R.styleable.AlignTextView_align, 0)) {
		case 0:
			align = Align.ALIGN_LEFT;
			break;
		case 1:
			align = Align.ALIGN_CENTER;
			break;
		case 2:
			align = Align.ALIGN_RIGHT;
			break;
		}
		ta.recycle();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	    super.onLayout(changed, left, top, right, bottom);
	    if (needsLayout) {
	    	viewWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
	    	String fullString = getText().toString();
	    	TextPaint textPaint = getPaint();

			lines.clear();
	    	justifiedLines.clear();

	    	for (String paragraph : fullString.split("\\n")) {
	    		wrapLine(textPaint, paragraph);
	    	}

			measureTextHeight(fullString, textPaint.getTextSize(), getMeasuredWidth() - getPaddingLeft() - getPaddingRight());

			// Average height of one line as the platform lays the text out, e.g. 120 px over 3
			// lines gives 40 px.
			lineHeight = textHeight * 1.0f /lineCount;
			lineSpacing = (lineHeight * (lineSpacingMultiplier - 1) + lineSpacingExtra);
			// Adds room for the lines this manual wrap makes beyond the platform's count, e.g. 5
			// vs 4 lines at 40 + 4 px adds 44 px.
			int extraPadding = (int) ((lineHeight + lineSpacing) * ((lines.size() - lineCount)));
			// Must be set just before setPadding so the override keeps bottomPadding as the base
			// value rather than the enlarged one.
			paddingSetInternally = true;
			this.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), extraPadding + bottomPadding);

		    // Only setText sets this back to true, so other changes do not trigger a reparse.
		    needsLayout = false;
	    }
	}

	@Override
	protected void onDraw(Canvas canvas) {

		TextPaint textPaint = getPaint();
		// super.onDraw is never called, so color and drawable state must be copied onto the paint
		// here.
		textPaint.setColor(getCurrentTextColor());
		textPaint.drawableState = getDrawableState();
		viewWidth = getMeasuredWidth();

		Paint.FontMetrics metrics = textPaint.getFontMetrics();
		float progressY = getTextSize() - (metrics.bottom - metrics.descent + metrics.ascent - metrics.top);

		if ((getGravity() & 0x1000) == 0) {
			progressY += (lineHeight - progressY)/2;
		}
		int paddingTop = getPaddingTop();
		int paddingLeft = getPaddingLeft();
		int paddingRight = getPaddingRight();

		viewWidth = viewWidth - paddingLeft - paddingRight;

		// per line placement
		for (int i = 0; i < lines.size(); i++) {
			float lineProgressY = progressY + i * lineHeight ;
			String line = lines.get(i);
			float progressX = paddingLeft;

			float toProgress = viewWidth - textPaint.measureText(line);
			// Leftover width spread over the gaps between characters, e.g. 20 px over 5 characters
			// gives 5 px per gap.
			float charOffset = toProgress/(line.length() - 1);

			// Last line of each paragraph is not stretched; it is shifted by the chosen alignment
			// instead.
			if (justifiedLines.contains(i)) {
				charOffset = 0;
				if (align == Align.ALIGN_CENTER) {
					progressX += toProgress/2;
				}
				else
				if (align == Align.ALIGN_RIGHT) {
					progressX += toProgress;
				}
			}

			// per char placement
			for (int j = 0; j < line.length(); j++) {
				// x offset is the measured width of the preceding characters plus j stretched
				// gaps.
				float jCharOffset = j*charOffset + textPaint.measureText(line.substring(0, j));
                // lineHeight excludes spacing, so lineSpacing is added once per preceding line.
                canvas.drawText(
                        line.substring(j, j + 1),
                        progressX + jCharOffset,
                        lineProgressY + paddingTop + lineSpacing * i,
                        textPaint
                );
			}
		}
	}


	/**
	 * sets the alignment of TextView
	 * @param align
	 */
	public void setAlign(Align align) {
		this.align = align;
		// Alignment only affects drawing, so a redraw is enough and no relayout is needed.
		invalidate();
	}


	//
	// private methods
	//

	/**
	 * breaks the line if it exceeds limits and populates justifiedLines
	 * Note: breaks by width between any characters, without hyphenation
	 * @param textPaint
	 * @param line
	 */
	private void wrapLine(Paint textPaint, String line) {
		if (line.length() == 0) {
			// Empty paragraphs still take one line, so blank lines keep their height.
			lines.add("\n");
			return;
		}
		float widthForOneChinese = textPaint.measureText("中");//估算一个汉字的占用的长度
		// Estimated characters per line from a wide glyph, e.g. 300 px / 30 px gives 10; the first
		// estNum + 1 characters are copied without measuring.
		int estNum = (int) (viewWidth / widthForOneChinese);

		StringBuilder buff = new StringBuilder(line.substring(0, Math.min(estNum + 1, line.length())));
		int lastBreak = 0;

		for (int j = estNum + 1; j < line.length(); j++) {

			// Measures from the start of the current line through character j.
			float lineSegmentWidth = textPaint.measureText(line.substring(lastBreak, j + 1));

			if (lineSegmentWidth > viewWidth) {
				lines.add(buff.toString());
				buff = new StringBuilder();

				// When no more than estNum characters remain, they become the last line without
				// further measuring.
				if (line.length() - j <= estNum) {
					lines.add(line.substring(j));
					break;
				}

				String next = line.substring(j, j + estNum);

				buff.append(next);

				lastBreak = j;
				// Together with the loop's j++, the next checked character is the first one after
				// the estNum just copied.
				j += estNum - 1;
			} else {
				buff.append(line.charAt(j));
			}
		}

		if (buff.length() > 0) {
			lines.add(buff.toString());
		}
		// Records the paragraph's last line so onDraw leaves it unjustified.
		justifiedLines.add(lines.size() - 1);
	}


	@Override
	public void setText(CharSequence text, BufferType type) {
		// Set before super.setText so the layout pass it triggers reparses the new text.
		needsLayout = true;
		super.setText(text, type);
	}

	@Override
	public void setPadding(int left, int top, int right, int bottom) {
		// Only outside calls update the base bottom padding; the internal call clears the flag
		// afterwards.
		if (!paddingSetInternally) {
			bottomPadding = bottom;
		}
		paddingSetInternally = false;
		super.setPadding(left, top, right, bottom);
	}

	private void measureTextHeight(String textContent, float textSize, int controlWidth) {
		// A throwaway TextView with the same pixel size and content width gives the platform's own
		// line count and height.
		TextView dummyTview =  new TextView(getContext());
		dummyTview.setText(textContent);
		dummyTview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
		int widthMeasureSpec =
				View.MeasureSpec.makeMeasureSpec(controlWidth, View.MeasureSpec.EXACTLY);
		int heightMeasureSpec =
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		dummyTview.measure(widthMeasureSpec, heightMeasureSpec);
		lineCount = dummyTview.getLineCount();
		textHeight = dummyTview.getMeasuredHeight();
	}

}
