/*
 * Supplies the data binding mapper for this module. Its lookup tables are all empty except for the
 * single binding id name, so it resolves no layouts itself and hands on to the base adapters
 * mapper through collectDependencies. Both getDataBinder overloads return null whatever they are
 * given.
 */
package com.ralronia.aegis;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.ralronia.aegis.core.binding.BindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * This array is empty, so get falls back to 0 for every layout id and the tag checks below
     * never pass their first test.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP;

    public abstract static class LayoutIds {
        public static final HashMap layoutIdMap;

        static {
            layoutIdMap = new HashMap(0);
        }
    }

    public abstract static class BrIds {
        public static final SparseArray brIdNames;

        static {
            SparseArray sparseArray = new SparseArray(1);
            brIdNames = sparseArray;
            sparseArray.put(0, "_all");
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public String convertBrIdToString(int i) {
        // Id 0 gives "_all". Any other id is absent from the array, so SparseArray.get returns
        // null.
        return (String) DataBinderMapperImpl.BrIds.brIdNames.get(i);
    }

    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View view, int i) {
        if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && view.getTag() == null) {
            kotlin.uuid.a.j("view must have a tag");
            return null;
        }
        return null;
    }

    public ViewDataBinding getDataBinder(BindingComponent bindingComponent, View[] viewArr, int i) {
        // A null or empty array skips the tag check, which also keeps viewArr[0] from being read
        // out of range.
        if (!(viewArr == null || viewArr.length == 0)) {
            if (INTERNAL_LAYOUT_ID_LOOKUP.get(i) > 0 && viewArr[0].getTag() == null) {
                kotlin.uuid.a.j("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String str) {
        // Null returns 0 before the lookup, and with the map empty every other name also ends at
        // 0.
        if (str == null) {
            return 0;
        }
        Integer num = (Integer) DataBinderMapperImpl.LayoutIds.layoutIdMap.get(str);
        if (num == null) {
            return 0;
        }
        return num.intValue();
    }
}
