// Replaces the app's modified copy of MCalendarView's ExpCalendarView (library not served by any registry here;
// written from the app's calls): a ViewPager with one page per month of 6 x 7 clickable day cells, Sunday first.
package sun.bob.mcalendarview.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.vo.DateData;
import sun.bob.mcalendarview.vo.MarkedDates;

public class ExpCalendarView extends ViewPager {
    /** Page START shows the month of today; 100 years each way. */
    private static final int COUNT = 2400, START = 1200;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final int baseYear, baseMonth;
    private final int cellHeight;
    private OnDateClickListener onDateClickListener = new OnExpDateClickListener();
    private OnMonthScrollListener onMonthScrollListener;

    private final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            restyle(ExpCalendarView.this);
        }
    };

    public ExpCalendarView(Context context) {
        this(context, null);
    }

    public ExpCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        baseYear = today.get(Calendar.YEAR);
        baseMonth = today.get(Calendar.MONTH);
        cellHeight = (int) (40 * getResources().getDisplayMetrics().density);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return COUNT;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = buildMonth(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        super.setCurrentItem(START, false);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onMonthScrollListener != null) {
                    onMonthScrollListener.onMonthScroll(positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onMonthScrollListener != null) {
                    Calendar month = firstDay(position);
                    onMonthScrollListener.onMonthChange(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private Calendar firstDay(int position) {
        return new GregorianCalendar(baseYear, baseMonth + position - START, 1);
    }

    private View buildMonth(int position) {
        Calendar day = firstDay(position);
        int month = day.get(Calendar.MONTH);
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        LinearLayout header = row(page);
        for (String name : WEEK) {
            TextView label = new TextView(getContext());
            label.setText(name);
            label.setGravity(Gravity.CENTER);
            header.addView(label, new LinearLayout.LayoutParams(0, cellHeight, 1));
        }
        for (int r = 0; r < 6; r++) {
            LinearLayout week = row(page);
            for (int i = 0; i < 7; i++) {
                DayCell cell = new DayCell(getContext(), new DateData(day.get(Calendar.YEAR),
                        day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH)), day.get(Calendar.MONTH) == month);
                week.addView(cell, new LinearLayout.LayoutParams(0, cellHeight, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        restyle(page);
        return page;
    }

    private LinearLayout row(LinearLayout page) {
        LinearLayout row = new LinearLayout(getContext());
        page.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return row;
    }

    /** Redraws the marks of every day cell under view. */
    private static void restyle(View view) {
        if (view instanceof DayCell) {
            ((DayCell) view).restyle();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                restyle(group.getChildAt(i));
            }
        }
    }

    /** One day. Days of the neighbouring months are greyed but clickable. */
    private class DayCell extends TextView implements View.OnClickListener {
        private final DateData date;
        private final boolean inMonth;

        DayCell(Context context, DateData date, boolean inMonth) {
            super(context);
            this.date = date;
            this.inMonth = inMonth;
            setText(String.valueOf(date.getDay()));
            setGravity(Gravity.CENTER);
            setOnClickListener(this);
        }

        void restyle() {
            DateData marked = MarkedDates.getInstance().find(date);
            MarkStyle style = marked == null ? null : marked.getMarkStyle();
            int textColor = inMonth ? 0xFF333333 : 0xFFBBBBBB;
            GradientDrawable background = null;
            if (style != null) {
                background = new GradientDrawable();
                background.setShape(GradientDrawable.OVAL);
                if (style.getType() == 1) {
                    background.setColor(style.getColor());
                    textColor = Color.WHITE;
                } else {
                    background.setStroke(3, style.getColor());
                }
            }
            setBackground(background);
            setTextColor(textColor);
        }

        /** A marked day hands over its stored entry; any other day a fresh one with a type-0 style. */
        @Override
        public void onClick(View v) {
            DateData marked = MarkedDates.getInstance().find(date);
            if (marked == null) {
                marked = new DateData(date.getYear(), date.getMonth(), date.getDay())
                        .setMarkStyle(new MarkStyle(1, Color.TRANSPARENT, 0));
            }
            onDateClickListener.onDateClick(v, marked);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MarkedDates.getInstance().addObserver(refresh);
        restyle(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        MarkedDates.getInstance().removeObserver(refresh);
        super.onDetachedFromWindow();
    }

    public MarkedDates getMarkedDates() {
        return MarkedDates.getInstance();
    }

    public void markDate(DateData date) {
        MarkedDates.getInstance().add(date);
    }

    public void markDates(List<DateData> dates) {
        for (DateData date : dates) {
            MarkedDates.getInstance().add(date);
        }
    }

    public void unMarkDate(DateData date) {
        MarkedDates.getInstance().remove(date);
    }

    public ExpCalendarView setOnDateClickListener(OnDateClickListener listener) {
        onDateClickListener = listener;
        return this;
    }

    public ExpCalendarView setOnMonthScrollListener(OnMonthScrollListener listener) {
        onMonthScrollListener = listener;
        return this;
    }
}
