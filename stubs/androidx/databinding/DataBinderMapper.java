// Stand-in for androidx.databinding.DataBinderMapper (AndroidX Data Binding is not served here):
// maps layout names and BR ids of a module; only the members the module's mapper overrides.
package androidx.databinding;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public DataBinderMapper() {
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }

    public abstract String convertBrIdToString(int id);

    public abstract int getLayoutId(String tag);
}
