package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: the app's mapper, which brings in the module mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.sp.helper.DataBinderMapperImpl());
  }
}
