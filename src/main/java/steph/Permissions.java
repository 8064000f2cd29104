/*
 * Names the permissions for starting and stopping; the constructor overwrites the static Game that
 * every instance shares.
 */
package steph;

public class Permissions {

    public static Game g;

    public String start = "ds.start";
    public String stop = "ds.stop";

    public Permissions(Game g) {
        Permissions.g = g;
    }
}
