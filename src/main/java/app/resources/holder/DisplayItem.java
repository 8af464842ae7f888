/*
 * Plain mutable holder whose four public fields callers read and write directly.
 */
package app.resources.holder;

public class DisplayItem {
    public String title;
    public String description;
    public int width;
    public int height;
}
