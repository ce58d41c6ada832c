/*
 * Draws one month as a grid under a row of weekday labels, with a ring around today, a small dot
 * under days that have schedules and a filled circle on the selected day, and lets a touch move
 * the selection. onDraw derives every size from the view's width, height and the calendar's row
 * count. drawCalendar then paints in three passes: header, days, selection. The selection lives as
 * a row and a column, which computeSelectedDay turns into a day of month stored in tempDate, the
 * object getSelectedDate returns. One Paint is shared, so each step first sets the color, style
 * and text size it needs.
 */
package com.lorrorex.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.format.Time;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lorrorex.common.vo.org.OCourseScheduleVO;
import com.lorrorex.mobile.model.AgendaTimeFormatter;
import com.lorrorex.mobile.util.ScheduleCalendar;

import java.util.HashMap;
import java.util.List;

public class MonthGridView extends View implements GestureDetector.OnGestureListener {
    /**
     * Holds the displayed month; drawCalendar walks its date through every day while painting and
     * finally onto the selected day, so its date does not stay where setDate put it.
     */
    private ScheduleCalendar calendar;
    private GestureDetector gestureDetector;

    public int height;

    /**
     * All of these are recomputed from the view size in onDraw; the 10 given to spacing lasts only
     * until the first draw.
     */
    private int width, cellWidth, cellHeight, rowCount, headerHeight,
            spacing = 10, circlePadding, textSize, smallTextSize,
            headerTextSize;

    private int markerSize;
    /**
     * Grid cell of the selection: column 0 is the first header column and row 0 the first week row
     * under the header.
     */
    private int selectedColumn, selectedRow;
    private int touchX, touchY;
    private Paint paint;
    /**
     * firstDayOffset is the column of day 1, so the first week row has that many empty cells
     * before it.
     */
    private int firstDayOffset, daysInMonth;
    /**
     * Keyed by dates written as year-MM-dd, the way hasSchedule builds them; setSchedules replaces
     * the whole map.
     */
    private HashMap<String, List<OCourseScheduleVO>> scheduleMap = new HashMap<String, List<OCourseScheduleVO>>();
    /**
     * today is fixed at construction; tempDate is the selected date handed out by getSelectedDate
     * and is overwritten by every computeSelectedDay call.
     */
    private AgendaTimeFormatter today, tempDate;

    /**
     * Loads the month of date into the calendar and moves the selection onto date's cell; date
     * itself changes, because its weekday is overwritten with the weekday the calendar reports for
     * its own date.
     */
    public void setDate(AgendaTimeFormatter date) {

        calendar.setDate(date);
        firstDayOffset = calendar.getFirstDayOffset();
        daysInMonth = calendar.getDaysInMonth();

        date.setWeekDay(calendar.getDate().getWeekDay());
        selectedRow = calendar.getWeekRow(date.getDay());

        // Day 1 sits in the first-day column; any other day uses the weekday value directly as its
        // column index.
        if (date.getDay() == 1)
            selectedColumn = firstDayOffset;
        else
            selectedColumn = (date.getWeekDay());

        // Keeps getSelectedDate in step with the new selection before any redraw.
        tempDate.copyFrom(date);
    }

    public void setSchedules(HashMap<String, List<OCourseScheduleVO>> map) {
        this.scheduleMap = map;
    }

    /**
     * Pads month and day to two digits, so month 3 and day 7 become 03 and 07; a day counts as
     * scheduled when its key maps to any non-null list, empty or not.
     */
    public boolean hasSchedule(int year, int month, int day) {
        String dateStr = year + "-" + (month > 9 ? month : "0" + month) + "-"
                + (day > 9 ? day : "0" + day);

        return scheduleMap.get(dateStr) != null ;
    }

    public MonthGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Time nowDate = new Time();
        nowDate.setToNow();
        int nowYear = nowDate.year;
        // Time counts months from 0, hence the +1 for the 1-based month passed to
        // AgendaTimeFormatter.
        int nowMonth = nowDate.month + 1;
        int nowDay = nowDate.monthDay;
        paint = new Paint();
        calendar = new ScheduleCalendar();
        today = new AgendaTimeFormatter();
        tempDate = new AgendaTimeFormatter();

        today.set(nowYear, nowMonth, nowDay);
        tempDate.copyFrom(today);
        // Offset and length come from a freshly built ScheduleCalendar until setDate loads a
        // month.
        firstDayOffset = calendar.getFirstDayOffset();
        daysInMonth = calendar.getDaysInMonth();
        // This view is the listener; onDown below is where a touch becomes a selection.
        gestureDetector = new GestureDetector(this);
    }

    /**
     * Each prepare method sets only the properties it names; style, stroke width and alignment
     * keep whatever the previous step left, which is why each stroked ring is followed by an
     * explicit switch back to FILL.
     */
    private void prepareGridPaint() {
        paint.setColor(Color.argb(0xFF, 0xCC, 0xCC, 0xCC));
        paint.setAntiAlias(false);
    }

    private void prepareTextPaint() {
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    private void prepareSmallGrayPaint() {
        paint.setColor(Color.argb(0xFF, 0xCC, 0xCC, 0xCC));
        paint.setAntiAlias(true);
        paint.setTextSize(smallTextSize);
    }

    private void prepareSmallRedPaint() {
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setTextSize(smallTextSize);
    }

    private void prepareRedTextPaint() {
        paint.setColor(Color.RED);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    private void prepareHeaderPaint() {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(headerTextSize);
    }

    private void prepareAccentPaint() {
        paint.setColor(Color.argb(0xFF, 0x66, 0xCC, 0xCC));
    }

    private void prepareWhiteTextPaint() {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    private void prepareSelectedFillPaint() {
        paint.setColor(Color.argb(0xFF, 0xE2, 0x54, 0x16));
        paint.setStyle(Paint.Style.FILL);
    }

    private void prepareLightTextPaint() {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
    }

    private void prepareRedStrokePaint() {
        paint.setColor(Color.RED);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Paints the header, then every day, then the selection on top, so the selected circle covers
     * that day's ordinary number, ring and dot.
     */
    private void drawCalendar(Canvas canvas) {

        int row = 0, column = 0;
        String[] wDays = new String[]{"周日", "周一", "周二", "周三", "周四", "周五",
                "周六"};
        Rect header;
        // Sets the header text size; the colors that follow are set again for each cell.
        prepareHeaderPaint();
        // 画标题块
        paint.setColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        header = new Rect(0, 0, cellWidth + 1, headerHeight);
        paint.setTextAlign(Paint.Align.CENTER);
        // Each header cell is a white box; the first and last columns get red labels and columns 1
        // to 5 black ones.
        canvas.drawRect(new Rect(0, 0, cellWidth + 1, headerHeight), paint);
        paint.setColor(Color.RED);
        canvas.drawText(wDays[0], header.centerX(), headerHeight * 4 / 5, paint);
        for (int i = 1; i < 6; i++) {
            paint.setColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
            header = new Rect(cellWidth * i + 1, 0, cellWidth * (i + 1) + 1,
                    headerHeight);
            canvas.drawRect(header, paint);
            // Restores the header text size on each pass; the label color is then forced to black.
            prepareHeaderPaint();
            paint.setColor(Color.BLACK);
            canvas.drawText(wDays[i], header.centerX(), headerHeight * 4 / 5,
                    paint);
        }
        paint.setColor(Color.argb(0xFF, 0xFF, 0xFF, 0xFF));
        header = new Rect(cellWidth * 6, 0, cellWidth * 7 + 1, headerHeight);
        canvas.drawRect(new Rect(cellWidth * 6, 0, cellWidth * 7 + 1,
                headerHeight), paint);
        paint.setColor(Color.RED);
        canvas.drawText(wDays[6], header.centerX(), headerHeight * 4 / 5, paint);

        // 画日历
        row = 0;
        // column is where the current week row starts (firstDayOffset for the first row, 0
        // afterwards), and temp counts the days already placed in that row, so each day's cell is
        // column + temp.
        column = firstDayOffset;
        int temp = 0;
        Rect gridRect;
        boolean isThisDay;
        for (int i = 0; i < daysInMonth; i++) {
            // Moves the calendar's date to day i + 1 of the same month; after the loop it stays on
            // the last day, still in the shown month, which computeSelectedDay reads for year and
            // month.
            AgendaTimeFormatter temDate = new AgendaTimeFormatter(
                    calendar.getDate());
            calendar.setDate(new AgendaTimeFormatter(temDate.getYear(),
                    temDate.getMonth(), i + 1));
            calendar.recalculate();

            // 判断当前日期
            if ((calendar.getDate().getYear() == today.getYear()
                    && calendar.getDate().getMonth() == today.getMonth() && today.getDay() == i + 1)) {
                isThisDay = true;
            } else {
                isThisDay = false;
            }
            boolean hasSchedule = hasSchedule(calendar.getDate().getYear(),
                    calendar.getDate().getMonth(), i + 1);
            // Position 6 is the last column: the day is drawn red and the next day starts a new
            // row. With firstDayOffset 3, days 1, 2 and 3 land in columns 3, 4 and 5, day 4 takes
            // this branch in column 6, and day 5 starts row 1 at column 0.
            if ((column + temp + 1) % 7 == 0) {
                if (isThisDay) {
                    prepareRedStrokePaint();
                    // Today's ring is centered in the cell with radius half a cell width minus
                    // half the padding, e.g. 50.5 - 12.5 = 38 when cellWidth is 101 and
                    // circlePadding 25.
                    canvas.drawCircle((float) ((column + temp + 0.5) * cellWidth),
                            (float) (headerHeight + (row + 0.5) * cellHeight),
                            (float) (0.5 * cellWidth - 0.5 * circlePadding), paint);
                    // Back to FILL so the number and the dot are not drawn as outlines.
                    paint.setStyle(Paint.Style.FILL);
                    prepareRedTextPaint();

                } else
                    prepareRedTextPaint();
                gridRect = new Rect((column + temp) * cellWidth + 1, headerHeight
                        + cellHeight * row + 1, (column + temp + 1) * cellWidth,
                        headerHeight + (row + 1) * cellHeight);
                paint.setTextAlign(Paint.Align.CENTER);
                // The baseline sits 0.4 text sizes below the cell's vertical center, which roughly
                // centers the digits.
                canvas.drawText(Integer.toString(i + 1), gridRect.centerX(),
                        (float) (headerHeight + 0.4 * textSize + (row + 0.5) * cellHeight), paint);

                if (hasSchedule) {
                    // The dot sits below the number, at the cell bottom minus half the height the
                    // text leaves free plus a quarter padding, with radius 0.2 padding; it takes
                    // the current text color.
                    canvas.drawCircle((float) ((temp + column + 0.5) * cellWidth), headerHeight
                            + (row + 1) * cellHeight - (cellHeight - textSize)
                            / 2 + circlePadding / 4, (float) (0.2 * circlePadding), paint);
                }
                column = 0;
                temp = 0;
                row = row + 1;
            } else if (temp == 0 && column == 0) {
                if (isThisDay) {
                    prepareRedStrokePaint();
                    canvas.drawCircle((float) ((column + temp + 0.5) * cellWidth),
                            (float) (headerHeight + (row + 0.5) * cellHeight),
                            (float) (0.5 * cellWidth - 0.5 * circlePadding), paint);
                    paint.setStyle(Paint.Style.FILL);
                    prepareRedTextPaint();

                } else
                    prepareRedTextPaint();
                gridRect = new Rect((column + temp) * cellWidth + 1, headerHeight
                        + cellHeight * row + 1, (column + temp + 1) * cellWidth,
                        headerHeight + (row + 1) * cellHeight);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(Integer.toString(i + 1), gridRect.centerX(),
                        (float) (headerHeight + 0.4 * textSize + (row + 0.5) * cellHeight),
                        paint);

                if (hasSchedule) {
                    canvas.drawCircle((float) ((column + temp + 0.5) * cellWidth), headerHeight
                            + (row + 1) * cellHeight - (cellHeight - textSize)
                            / 2 + circlePadding / 4, (float) (0.2 * circlePadding), paint);
                }
                temp += 1;
            } else {

                if (isThisDay) {
                    prepareRedStrokePaint();
                    canvas.drawCircle((float) ((column + temp + 0.5) * cellWidth),
                            (float) (headerHeight + (row + 0.5) * cellHeight),
                            (float) (0.5 * cellWidth - 0.5 * circlePadding), paint);
                    paint.setStyle(Paint.Style.FILL);
                    // Middle columns use black text.
                    prepareTextPaint();
                } else
                    prepareTextPaint();

                gridRect = new Rect((column + temp) * cellWidth + 1, headerHeight
                        + cellHeight * row + 1, (column + temp + 1) * cellWidth,
                        headerHeight + (row + 1) * cellHeight);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(Integer.toString(i + 1), gridRect.centerX(),
                        (float) (headerHeight + 0.4 * textSize + (row + 0.5) * cellHeight), paint);

                if (hasSchedule) {
                    canvas.drawCircle((float) ((column + temp + 0.5) * cellWidth), headerHeight
                            + (row + 1) * cellHeight - (cellHeight - textSize)
                            / 2 + circlePadding / 4, (float) (0.2 * circlePadding), paint);
                }
                temp += 1;
            }
        }

        // 画日历的选中块
        if (!(computeSelectedDay() <= 0) && !(computeSelectedDay() > daysInMonth)) {
            // Moves the calendar onto the selected day, which is the date it keeps after drawing.
            calendar.getDate().setDay(computeSelectedDay());
            calendar.recalculate();
            prepareSelectedFillPaint();
            gridRect = new Rect(selectedColumn * cellWidth + 1, headerHeight
                    + selectedRow * cellHeight + 1, (selectedColumn + 1)
                    * cellWidth, headerHeight + (selectedRow + 1) * cellHeight);
            // Same circle as today's ring but filled, so it hides the ordinary number beneath
            // before the white number is drawn.
            canvas.drawCircle((float) ((selectedColumn + 0.5) * cellWidth),
                    (float) (headerHeight + (selectedRow + 0.5) * cellHeight),
                    (float) (0.5 * cellWidth - 0.5 * circlePadding), paint);
            prepareWhiteTextPaint();
            canvas.drawText(Integer.toString(computeSelectedDay()), gridRect.centerX(),
                    (float) (headerHeight + 0.4 * textSize + (selectedRow + 0.5) * cellHeight),
                    paint);
            // 处理备忘
            if (hasSchedule(calendar.getDate().getYear(),
                    calendar.getDate().getMonth(), computeSelectedDay())) {
                // The paint is still white here, so the schedule dot shows inside the filled
                // circle.
                canvas.drawCircle((float) ((selectedColumn + 0.5) * cellWidth), (float) (headerHeight
                        + (selectedRow + 1) * cellHeight - 0.5
                        * (cellHeight - textSize) + 0.25 * circlePadding), (float) (0.2 * circlePadding), paint);
            }
        }
    }

    // Stores the day of month under the selected grid cell in tempDate and returns it
    private int computeSelectedDay() {
        // Year and month come from the calendar's current date, which drawCalendar keeps in the
        // shown month.
        tempDate.setYear(calendar.getDate().getYear());
        tempDate.setMonth(calendar.getDate().getMonth());

        // Cells are counted across rows of seven, less the leading empty cells: with
        // firstDayOffset 3, row 1 column 2 gives 7 - 3 + 2 + 1 = 7, and row 0 column 3 gives 1.
        tempDate.setDay(selectedRow * 7 - firstDayOffset + selectedColumn + 1);
        return tempDate.getDay();
    }

    public AgendaTimeFormatter getSelectedDate() {
        // Returns the shared tempDate itself, so later selections change the object a caller
        // already holds.
        return tempDate;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are derived again on every draw, so a resize or a month with a different row count
        // is picked up.
        width = this.getWidth();
        Log.i("WIDTH", Integer.toString(width));
        height = this.getHeight();
        cellWidth = width / 7;

        // 计算布局参数
        rowCount = calendar.getRowCount();
        // rowCount includes the header row: with height 700 and rowCount 7 the header is 700 / 14
        // = 50 high and each of the 6 week rows 650 / 6 = 108; this assumes getRowCount returns at
        // least 2.
        headerHeight = height / (rowCount * 2);
        cellHeight = (height - headerHeight) / (rowCount - 1);
        // Circle and text sizes scale with the cell width: cellWidth 100 gives padding 25, marker
        // 33 and text size 40.
        circlePadding = (int) (cellWidth / (float) (4));
        markerSize = cellWidth / 3;
        textSize = (int) (2.0 * cellWidth / 5);
        smallTextSize = (int) (cellHeight / (float) (5));
        spacing = smallTextSize / 3;
        headerTextSize = headerHeight * 2 / 3;
        // Widened by one only after the sizes above are derived, so cells are drawn and hit-tested
        // at width / 7 + 1, e.g. 101 for a 700-pixel view.
        cellWidth = cellWidth + 1;
        drawCalendar(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch goes to the gesture detector, and its result decides whether this view keeps
        // receiving the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The selection changes on the down event itself; returning false means the view takes no
        // further events of this gesture, so the remaining gesture callbacks are not reached for
        // it.
        touchX = (int) e.getX();
        touchY = (int) e.getY();
        // Integer division maps a point to its cell: with cellWidth 101, x = 250 gives column 2.
        selectedColumn = (int) (touchX / cellWidth);
        selectedRow = (int) (touchY - headerHeight) / cellHeight;
        computeSelectedDay();
        Log.i("lorrorex_app", "选择日期" + computeSelectedDay());
        // The redraw moves the filled circle to the new cell; a cell outside the month shows no
        // selection.
        invalidate();
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
