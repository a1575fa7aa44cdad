package androidx.databinding;

/** Loaded by name by DataBindingUtil: the app's mapper and, through it, the library ones. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.prinono.fruitlabapp.DataBinderMapperImpl());
  }
}
