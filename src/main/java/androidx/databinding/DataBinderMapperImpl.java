package androidx.databinding;

/**
 * androidx.databinding.DataBindingUtil does {@code new androidx.databinding.DataBinderMapperImpl()}:
 * the application must supply this class (the data-binding compiler normally generates it).
 * It merges the app's mapper with the mappers it depends on; addMapper also adds each mapper's
 * collectDependencies(), which brings in androidx.databinding.library.baseAdapters.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.fendalor.testahel.parent.DataBinderMapperImpl());
    }
}
