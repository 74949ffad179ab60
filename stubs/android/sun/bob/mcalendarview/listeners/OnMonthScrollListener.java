// Replaces MCalendarView's OnMonthScrollListener (library not served by any registry here; written from the app's
// calls).
package sun.bob.mcalendarview.listeners;

public interface OnMonthScrollListener {
    /** month is 1-based. */
    void onMonthChange(int year, int month);

    void onMonthScroll(float positionOffset);
}
