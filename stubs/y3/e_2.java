// Stand-in for the ad service's ad request (not served); a_2 is its builder, c() builds.
package y3;

public class e_2 {

    public static class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
