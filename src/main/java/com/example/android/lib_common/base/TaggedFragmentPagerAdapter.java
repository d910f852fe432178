/*
 * Pager adapter that remembers the tag FragmentManager gave each position's fragment, so fragments
 * can be looked up by position and later dropped. removeFragmentAt forgets a position's tag and
 * triggers a refresh, after which getItemPosition reports that fragment as gone.
 */
package com.example.android.lib_common.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 按位置记录 fragment 的 tag，移除后的位置返回 POSITION_NONE 以刷新界面
 */
public abstract class TaggedFragmentPagerAdapter extends FragmentPagerAdapter {

    protected SparseArray<String> tags;
    private FragmentManager fragmentManager;

    public TaggedFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
        tags = new SparseArray<>();
        this.fragmentManager = fm;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        String fragmentTag = fragment.getTag();
        // Stored on each instantiation, so the tag for a position is known only after the pager
        // has built that page.
        tags.put(position, fragmentTag);
        return fragment;
    }

    public Fragment getFragment(int position) {
        String tag = tags.get(position);
        return fragmentManager.findFragmentByTag(tag);
    }

    public List<Fragment> getFragments() {
        return fragmentManager.getFragments();
    }

    public void removeFragmentAt(int position) {
        // remove takes a position key, not an index into the array. With keys 0,1,2, remove(0)
        // leaves keys 1,2; a later remove(1) then drops key 1.
        tags.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        Fragment fragment = (Fragment) object;
        int index = tags.indexOfValue(fragment.getTag());
        // Example: with tags {0:"a", 1:"b"}, after removeFragmentAt(0) the fragment tagged "a" is
        // not found, so POSITION_NONE makes the pager remove it, while "b" keeps the default
        // position result.
        return index > -1 ? super.getItemPosition(object) : POSITION_NONE;
    }

}
