package androidx.fragment.app;

/** A fragment transaction on a fragment manager: e replaces, c adds to the back stack, g commits. */
public final class a_2 {
    private final FragmentTransaction transaction;

    public a_2(FragmentManager fragmentManager) {
        transaction = fragmentManager.beginTransaction();
    }

    /** Replaces the fragment in container containerId with fragment, under tag. */
    public a_2 e(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
        return this;
    }

    /** Adds the transaction to the back stack under name. */
    public a_2 c(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** Commits, allowing state loss or not. */
    public int g(boolean allowStateLoss) {
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
