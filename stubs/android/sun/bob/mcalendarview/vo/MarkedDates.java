// Replaces the app's modified copy of MCalendarView's MarkedDates (library not served by any registry here; written
// from the app's calls): the one store of marked days shared by every calendar, which redraw when it changes.
package sun.bob.mcalendarview.vo;

import java.util.ArrayList;

public class MarkedDates {
    private static MarkedDates instance;
    private final ArrayList<DateData> dates = new ArrayList<>();
    private final ArrayList<Runnable> observers = new ArrayList<>();

    public static MarkedDates getInstance() {
        if (instance == null) {
            instance = new MarkedDates();
        }
        return instance;
    }

    public ArrayList<DateData> getAll() {
        return new ArrayList<>(dates);
    }

    /** The stored entry for that day, or null. */
    public DateData find(DateData date) {
        int i = dates.indexOf(date);
        return i < 0 ? null : dates.get(i);
    }

    /** Marks a day, replacing an earlier mark of the same day. */
    public void add(DateData date) {
        dates.remove(date);
        dates.add(date);
        changed();
    }

    public void remove(DateData date) {
        dates.remove(date);
        changed();
    }

    /** Clears every mark. */
    public void removeAdd() {
        dates.clear();
        changed();
    }

    public void addObserver(Runnable observer) {
        observers.add(observer);
    }

    public void removeObserver(Runnable observer) {
        observers.remove(observer);
    }

    private void changed() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
