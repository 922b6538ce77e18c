package androidx.databinding;

/** An int that a binding reads; part of the data-binding runtime stand-in. */
public class ObservableInt {
    /**
     * Unlike androidx's ObservableInt, this stub has no set and notifies no callbacks, so a bound
     * view never hears of a new value.
     */
    private int value;

    public ObservableInt(int value) {
        this.value = value;
    }

    public int get() {
        return value;
    }
}
