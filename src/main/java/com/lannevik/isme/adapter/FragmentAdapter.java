package com.lannevik.isme.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.ag;
import android.support.v4.app.aj;

import java.util.ArrayList;

public class FragmentAdapter extends aj {
    private ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(ag fm) {
        super(fm);
    }

    /**
     * Fragments are kept in insertion order, and c() runs after every add.
     */
    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        c();
    }

    /**
     * position must be below the count from b(), or get throws IndexOutOfBoundsException.
     */
    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }
}
