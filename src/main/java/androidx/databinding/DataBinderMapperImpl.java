/*
 * Registers three module binding mappers on the merged mapper, which asks each added mapper in
 * turn for a layout's binding.
 */
package androidx.databinding;

/** Hand-written, as the data binding compiler would generate it in the app: merges the module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // No other module lists these three; every other module mapper is reached through their
        // collectDependencies().
        addMapper(new com.zalnerix.login.DataBinderMapperImpl());
        addMapper(new com.zalnerix.profile.DataBinderMapperImpl());
        addMapper(new com.zalnerix.diary.DataBinderMapperImpl());
    }
}
