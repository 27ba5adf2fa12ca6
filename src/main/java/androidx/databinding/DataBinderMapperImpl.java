package androidx.databinding;

/**
 * The app's binder mapper, as the data-binding compiler would generate it: DataBindingUtil
 * loads this class by name and asks it for each layout's binding. It merges the mappers of the
 * app's packages.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calberel.chinago.DataBinderMapperImpl());
        addMapper(new com.calberel.smy_basemodule.DataBinderMapperImpl());
        addMapper(new com.calberel.smy_homepage.DataBinderMapperImpl());
        addMapper(new com.calberel.smy_destination.DataBinderMapperImpl());
        addMapper(new com.calberel.smy_user.DataBinderMapperImpl());
    }
}
