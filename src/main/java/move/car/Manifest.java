/*
 * Exposes one permission name as a string constant.
 */
package move.car;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "move.car.permission.MIPUSH_RECEIVE";
  }
}
