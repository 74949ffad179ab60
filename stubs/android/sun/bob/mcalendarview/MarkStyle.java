// Replaces the app's modified copy of MCalendarView's MarkStyle (library not served by any registry here; written from
// the app's calls): a mark's colour and type (1 = selected, drawn filled; 0 = other, drawn as a ring).
package sun.bob.mcalendarview;

public class MarkStyle {
    private final int color;
    private final int type;

    /** style is always 1 (background) in the app, the only drawing kept here. */
    public MarkStyle(int style, int color, int type) {
        this.color = color;
        this.type = type;
    }

    public int getColor() {
        return color;
    }

    public int getType() {
        return type;
    }
}
