package androidx.databinding;

/**
 * The runtime's entry to the app's binding mapper, as the data-binding compiler would generate it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lorvevia.b2b.DataBinderMapperImpl());
    }
}
