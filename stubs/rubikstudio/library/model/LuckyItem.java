/*
 * Stand-in for the lucky-wheel library's item class, which no registry here serves: one slice of
 * the wheel, with the fields SpinActivity sets.
 */
package rubikstudio.library.model;

public class LuckyItem {
    /** The slice's text. */
    public String topText;
    /** The slice's colour. */
    public int color;
}
