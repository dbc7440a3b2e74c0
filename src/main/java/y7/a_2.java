package y7;

import kotlin.random.Random;

/**
 * A kotlin Random that draws from a platform java.util.Random ({@link #g()}). The int argument is
 * the merge tag the subclasses pass.
 */
public abstract class a_2 extends Random {
    protected a_2(int tag) {
    }

    /** The platform generator the numbers come from. */
    public abstract java.util.Random g();

    /** A number in [from, until). */
    public int d(int from, int until) {
        return super.nextInt(from, until);
    }

    /** A number in [from, until). */
    public long f(long from, long until) {
        return super.nextLong(from, until);
    }

    @Override
    public int nextBits(int bitCount) {
        return (g().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return g().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return g().nextInt(until);
    }

    @Override
    public int nextInt(int from, int until) {
        return d(from, until);
    }

    @Override
    public long nextLong() {
        return g().nextLong();
    }

    @Override
    public long nextLong(long from, long until) {
        return f(from, until);
    }

    @Override
    public boolean nextBoolean() {
        return g().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return g().nextDouble();
    }

    @Override
    public float nextFloat() {
        return g().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        g().nextBytes(array);
        return array;
    }
}
