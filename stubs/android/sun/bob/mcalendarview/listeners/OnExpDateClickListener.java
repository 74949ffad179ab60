// Replaces MCalendarView's OnExpDateClickListener (library not served by any registry here; written from the app's
// calls): the calendar's default click listener, which does nothing; the app sets it and then replaces it.
package sun.bob.mcalendarview.listeners;

import android.view.View;

import sun.bob.mcalendarview.vo.DateData;

public class OnExpDateClickListener implements OnDateClickListener {
    @Override
    public void onDateClick(View view, DateData date) {
    }
}
