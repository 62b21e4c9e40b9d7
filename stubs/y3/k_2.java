// Stand-in for the ad service's load error (not served); c() is its message.
package y3;

public class k_2 {
    private final String message;

    public k_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
