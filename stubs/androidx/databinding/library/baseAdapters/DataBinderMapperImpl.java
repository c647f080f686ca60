// Stand-in for the data binding library's own mapper
// (androidx.databinding.library.baseAdapters.DataBinderMapperImpl): it maps no layouts.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
    public DataBinderMapperImpl() {
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
