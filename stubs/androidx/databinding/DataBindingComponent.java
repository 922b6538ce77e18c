package androidx.databinding;

/** Stand-in for androidx.databinding (see ViewDataBinding). */
public interface DataBindingComponent { }
