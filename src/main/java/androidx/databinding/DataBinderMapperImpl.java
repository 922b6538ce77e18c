package androidx.databinding;

/** Hand-written, as the data binding compiler would generate it in the app: merges the module mappers. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
