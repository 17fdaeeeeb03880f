/*
 * Connects the three fragment layouts to their binding classes in both directions. A
 * SparseIntArray turns a layout resource id into a local code from 1 to 3, and getDataBinder uses
 * that code to check the root view's tag against the expected "layout/<name>_0" string before
 * building the matching binding. getLayoutId runs the other way, from a tag to a resource id.
 * convertBrIdToString turns property ids into names. The two nested holder classes fill their
 * tables in static initializers, so those tables are built only when first used.
 */
package com.brasania.discover.androidagent;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brasania.discover.androidagent.databinding.FragmentConnectBindingImpl;
import com.brasania.discover.androidagent.databinding.FragmentExperimentalBindingImpl;
import com.brasania.discover.androidagent.databinding.FragmentMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_FRAGMENTCONNECT = 1;
    private static final int LAYOUT_FRAGMENTEXPERIMENTAL = 2;
    private static final int LAYOUT_FRAGMENTMAIN = 3;
    /**
     * SparseIntArray.get returns 0 for a missing key, and the local codes start at 1, so 0 can
     * only mean the layout is not one of these three.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brasania.discover.androidagent.R.layout.fragment_connect, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brasania.discover.androidagent.R.layout.fragment_experimental, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.brasania.discover.androidagent.R.layout.fragment_main, 3);
    }

    public DataBinderMapperImpl() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A foreign layout id yields 0 and falls through to the null return at the end.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout with an untagged root is an error, not a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch (localizedLayoutId) {
                    case 1:
                        // The tag must match exactly; a tag naming another layout, or with another
                        // suffix, throws with the received value.
                        if ("layout/fragment_connect_0".equals(tag)) {
                            return new FragmentConnectBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_connect is invalid. Received: " + tag);
                    case 2:
                        if ("layout/fragment_experimental_0".equals(tag)) {
                            return new FragmentExperimentalBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_experimental is invalid. Received: " + tag);
                    case 3:
                        if ("layout/fragment_main_0".equals(tag)) {
                            return new FragmentMainBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
                    // The table holds only codes 1 to 3, so this is reached only if a code is
                    // added without a case.
                    default:
                        return null;
                }
            }
        } else {
            return null;
        }
    }

    /**
     * No multi-view binding is ever built. For a known layout it only checks that the first view
     * has a tag, then returns null. A null or empty array returns null with no check.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    public int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, the same miss value the resource-id table
        // uses.
        if (null == tag) {
            return 0;
        }
        Integer layoutId = InnerLayoutIdLookup.layoutIdByTag.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    public String convertBrIdToString(int localId) {
        // SparseArray.get gives null for an id with no name, for example 2.
        return InnerBrLookup.brNames.get(localId);
    }

    public List<DataBinderMapper> collectDependencies() {
        // Chains the base adapters mapper as the only dependency.
        ArrayList<DataBinderMapper> result = new ArrayList(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> brNames = new SparseArray(2);

        InnerBrLookup() {
        }

        static {
            brNames.put(0, "_all");
            brNames.put(1, "viewModel");
        }
    }

    /**
     * Its keys match the tags checked in getDataBinder, so getLayoutId and getDataBinder agree on
     * each layout.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> layoutIdByTag = new HashMap(3);

        InnerLayoutIdLookup() {
        }

        static {
            layoutIdByTag.put("layout/fragment_connect_0", com.brasania.discover.androidagent.R.layout.fragment_connect);
            layoutIdByTag.put("layout/fragment_experimental_0", com.brasania.discover.androidagent.R.layout.fragment_experimental);
            layoutIdByTag.put("layout/fragment_main_0", com.brasania.discover.androidagent.R.layout.fragment_main);
        }
    }
}
