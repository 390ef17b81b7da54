/*
 * Holds a single int constant, zero, in class BR.
 */
package move.car;

public class BR {
  public static final int _all = 0;
}
