/*
 * Supplies the one further mapper this mapper delegates to: a fresh list holding a new androidx
 * base-adapters DataBinderMapperImpl.
 */
package com.alrilio.allvideodownloaderxenstudio;

import binding.EventCounters;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends EventCounters {
    static {
        new SparseIntArray(0);
    }

    @Override
    public final List<EventCounters> getDataBinners() {
        // Capacity 1 matches the single entry added below.
        List<EventCounters> result = new ArrayList<EventCounters>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
