package f;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/** A registered activity result: the callback in {@link #a} and the contract that parses for it in {@link #b}. */
public final class d_2 {
    public final ActivityResultCallback<Object> a;
    public final ActivityResultContract<?, ?> b;

    public d_2(ActivityResultCallback<Object> callback, ActivityResultContract<?, ?> contract) {
        this.a = callback;
        this.b = contract;
    }
}
