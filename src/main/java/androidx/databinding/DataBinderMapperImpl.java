package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It merges the app module's mapper, which brings in
 * the ones it depends on (base adapters, com.wellanix.framework) through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.drasarex.asset.DataBinderMapperImpl());
  }
}
