package v0;

/** Message building: b(x, y, a, b, c) is a + x + b + y + c. */
public final class b_2 {
    private b_2() {
    }

    public static String b(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
