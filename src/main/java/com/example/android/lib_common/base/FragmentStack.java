/*
 * Keeps one static list of fragments in push order; BaseFragment pushes itself in onCreate and
 * removes itself in onDestroy, so the list tracks created fragments. Only push creates the list,
 * so every method except push and remove expects at least one push to have happened first.
 */
package com.example.android.lib_common.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * fragment 集合，栈底在下标0，栈顶在集合的尾部
 */
public class FragmentStack {

    private static FragmentStack instance;

    public static FragmentStack getInstance() {
        if (instance == null) {
            instance = new FragmentStack();
        }
        return instance;
    }

    public static ArrayList<Fragment> fragments;

    // 放入fragment
    public void push(Fragment fragment) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(fragment);
    }

    // fragment remove
    public void remove(Fragment fragment) {
        if (fragments != null) {
            fragments.remove(fragment);
        }
    }

    // 删除除当前(栈顶)外所有的fragment
    public void destroyAllExceptTop() {
        // Starts one below the top and walks down: with three entries it visits 1, then 0. A
        // BaseFragment removes itself in onDestroy, and walking downward means that removal only
        // shifts entries that have already been visited.
        for (int i = fragments.size() - 2; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            fragment.onDetach();
            fragment.onDestroy();
        }
    }

    // 获得栈顶的fragment
    public static Fragment getTop() {
        // Throws IndexOutOfBoundsException when the list is empty.
        return fragments.get(fragments.size() - 1);
    }

    public static Fragment getAt(int i) {
        return fragments.get(i);
    }

    // 根据fragment 类对象，判断该fragment栈是否已经存在
    public boolean containsFragmentOfClass(Class<? extends Fragment> clazz) {
        for (Fragment fragment : fragments) {
            // Exact class match, so a subclass of clazz does not count.
            if (clazz == fragment.getClass()) {
                return true;
            }
        }
        return false;
    }

    // 清除fragment集合
    public static void clear() {
        // 销毁（遍历副本，onDestroy 会把自己从集合中移除）
        for (Fragment fragment : new ArrayList<>(fragments)) {
            if (fragment != null) {
                fragment.onDetach();
                fragment.onDestroy();
            }
        }

        fragments.clear();
    }

}
