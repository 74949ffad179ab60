// Replaces MCalendarView's OnDateClickListener (library not served by any registry here; written from the app's calls).
package sun.bob.mcalendarview.listeners;

import android.view.View;

import sun.bob.mcalendarview.vo.DateData;

public interface OnDateClickListener {
    void onDateClick(View view, DateData date);
}
