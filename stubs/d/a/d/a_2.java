/*
 * Stand-in for the lucky-wheel library's item class, which no registry here serves: one slice of
 * the wheel, with the fields SpinActivity sets.
 */
package d.a.d;

public class a_2 {
    /** The slice's text. */
    public String a;
    /** The slice's colour. */
    public int d;
}
