package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; the Gradle plugin writes it in other builds. It hands every
 * layout lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.evdatix.qtt.DataBinderMapperImpl());
  }
}
