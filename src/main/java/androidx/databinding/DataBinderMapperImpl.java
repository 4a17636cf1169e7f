package androidx.databinding;

/** Normally generated: DataBindingUtil instantiates this class by name; the app's mapper brings in the module mappers it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The constructor is package-private and found by class name, so the name and package must not
   * change.
   */
  DataBinderMapperImpl() {
    // Without this mapper, bindings for the com.pelmelio layouts cannot be resolved.
    addMapper(new com.pelmelio.DataBinderMapperImpl());
  }
}
