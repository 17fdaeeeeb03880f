package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name, generated on a Gradle build: it merges in the
 * app's own mapper, which brings the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brasania.discover.androidagent.DataBinderMapperImpl());
    }
}
